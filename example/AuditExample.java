/*
 * Drives each logging path of Audit once against a new actor system: two audit records and an
 * error go out through Audit, a message to a stopped actor becomes a dead letter, and a throwing
 * actor and an unhandled Status.Failure show how actor failures reach the error log.
 * Audit.initialize must run before any other Audit call.
 */
import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.PoisonPill;
import akka.actor.Props;
import akka.actor.Status;

import audit.Audit;

import dna.BaseActor;

/**
 * A caller's part: hands Audit an actor system and uses each thing that it logs.
 */
public class AuditExample {

    public static class FlakyActor extends BaseActor {
        @Override
        public void onReceive(Object message) throws Exception {
            if ("fail".equals(message)) {
                throw new IllegalStateException("flaky actor failed on purpose");
            }
            unhandled(message);
        }
    }

    public static void main(String[] args) throws Exception {
        ActorSystem system = ActorSystem.create("example");
        Audit.initialize(system);

        Audit.audit("user-42", "login", "user 42 logged in");
        Audit.audit("order-7", "purchase", "order 7 paid");
        Audit.error(new IllegalArgumentException("amount must be positive"), "order-8");

        ActorRef stopped = system.actorOf(new Props(FlakyActor.class), "stopped-actor");
        stopped.tell(PoisonPill.getInstance());
        // Without this pause the stop may not have happened yet, and the next message would be
        // handled instead of becoming a dead letter.
        Thread.sleep(200);
        stopped.tell("hello, is anyone there?");

        ActorRef flaky = system.actorOf(new Props(FlakyActor.class), "flaky-actor");
        flaky.tell("fail");
        // onReceive does not match a Status.Failure, so it goes to unhandled; BaseActorTest
        // expects such a failure to be logged as an error.
        flaky.tell(new Status.Failure(new RuntimeException("remote call timed out")));

        // The receivers log asynchronously: give them time before shutting down.
        Thread.sleep(1000);
        system.shutdown();
        system.awaitTermination();
    }
}
