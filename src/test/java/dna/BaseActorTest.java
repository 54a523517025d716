/*
 * Checks how BaseActor reports failures: a restart caused by an exception is published as an
 * ErrorMessage and logged, and preRestart with no message still publishes the reason. An ordinary
 * unhandled message stays a plain UnhandledMessage event, but a Status.Failure ends up in the
 * error log. The tests share one system with Audit initialized and System.err captured; some read
 * the log, others subscribe a probe to the event stream.
 */
package dna;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Props;
import akka.actor.Status;
import akka.actor.UnhandledMessage;
import akka.testkit.JavaTestKit;
import akka.testkit.TestActorRef;

import audit.Audit;
import audit.AuditorActor;
import audit.LogCapture;
import audit.messages.ErrorMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import scala.Option;
import scala.concurrent.duration.Duration;

public class BaseActorTest {
    private static ActorSystem system;

    /**
     * Throws on every message, so its supervisor restarts it and the failing message is passed
     * along with the restart.
     */
    public static class FailingActor extends BaseActor {
        @Override
        public void onReceive(Object message) throws Exception {
            throw new IllegalStateException("restart-test reason");
        }
    }

    @BeforeClass
    public static void initialize() {
        LogCapture.start();
        system = ActorSystem.create("base-actor-test");
        Audit.initialize(system);
    }

    @AfterClass
    public static void shutdown() {
        system.shutdown();
    }

    @Test
    public void restartPublishesAnErrorThatIsLogged() throws Exception {
        system.actorOf(new Props(FailingActor.class)).tell("restart-test message");
        LogCapture.awaitLine("ErrorMessageReceiverActor", "message=restart-test message");
        LogCapture.awaitLine("IllegalStateException: restart-test reason");
    }

    @Test
    public void preRestartWithoutMessagePublishesAnErrorWithNoMessage() {
        JavaTestKit probe = new JavaTestKit(system);
        system.eventStream().subscribe(probe.getRef(), ErrorMessage.class);
        TestActorRef<FailingActor> ref = TestActorRef.create(system, new Props(FailingActor.class), "no-message");
        RuntimeException reason = new RuntimeException("no message");

        // Calling this directly on the underlying instance with Option.empty() covers a restart
        // that has no current message; the published ErrorMessage must then carry a null message.
        ref.underlyingActor().preRestart(reason, Option.empty());

        ErrorMessage error = probe.expectMsgClass(ErrorMessage.class);
        assertSame(reason, error.getReason());
        assertNull(error.getMessage());
    }

    @Test
    public void unhandledPublishesOnlyAFailureAsAnError() throws Exception {
        JavaTestKit probe = new JavaTestKit(system);
        system.eventStream().subscribe(probe.getRef(), ErrorMessage.class);
        system.eventStream().subscribe(probe.getRef(), UnhandledMessage.class);
        ActorRef auditor = system.actorFor("/user/" + AuditorActor.ACTOR_NAME);

        auditor.tell("not an audit message");
        assertSame("not an audit message", probe.expectMsgClass(UnhandledMessage.class).getMessage());
        // Waits 300 ms to show that no ErrorMessage follows an ordinary unhandled message.
        probe.expectNoMsg(Duration.create(300, "millis"));

        // A Status.Failure also goes unhandled, but unlike the string it must reach the error log
        // together with its reason.
        auditor.tell(new Status.Failure(new IllegalArgumentException("failure-test")));
        LogCapture.awaitLine("IllegalArgumentException: failure-test");
    }
}
