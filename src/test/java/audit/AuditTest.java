/*
 * Runs Audit against one shared actor system that is initialized before any test, with System.err
 * captured. Receivers log asynchronously, so each test polls the captured output for the expected
 * line instead of asserting at once.
 */
package audit;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import akka.actor.ActorSystem;

import exceptions.ServiceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuditTest {
    private static ActorSystem system;

    @BeforeClass
    public static void initialize() {
        LogCapture.start();
        system = ActorSystem.create("audit-test");
        Audit.initialize(system);
    }

    @AfterClass
    public static void shutdown() {
        system.shutdown();
    }

    @Test
    public void initializeRejectsNullAndKeepsTheFirstSystem() {
        try {
            Audit.initialize(null);
            fail("initialize(null) must throw");
        } catch (ServiceException expected) {
        }

        ActorSystem other = ActorSystem.create("other");
        try {
            Audit.initialize(other);
            // A terminated reference at the auditor's path means the second initialize created no
            // auditor in other, so the first system stays in use.
            assertTrue(other.actorFor("/user/" + AuditorActor.ACTOR_NAME).isTerminated());
        } finally {
            other.shutdown();
        }
    }

    @Test
    public void auditIsLoggedByTheAuditReceiver() throws Exception {
        Audit.audit("audit-test-id", "login", "user logged in");
        // when=20 only checks that a timestamp was filled in, by its leading year digits.
        LogCapture.awaitLine("AuditReceiverActor", "uniqueId=audit-test-id", "type=login", "when=20",
                "description=user logged in");
    }

    @Test
    public void errorIsLoggedWithItsCause() throws Exception {
        Audit.error(new IllegalStateException("error-test reason"), "error-test message");
        LogCapture.awaitLine("ErrorMessageReceiverActor", "message=error-test message");
        LogCapture.awaitLine("IllegalStateException: error-test reason");
        // The exception was created in this method, so this frame shows that the receiver logged
        // the reason's stack trace and not just its text.
        LogCapture.awaitLine("at audit.AuditTest.errorIsLoggedWithItsCause");
    }

    @Test
    public void deadLetterIsLogged() throws Exception {
        system.actorFor("/user/nobody-home").tell("dead-letter-test");
        LogCapture.awaitLine("DeadLetterReceiverActor", "message=dead-letter-test",
                "recipient=Actor[akka://audit-test/user/nobody-home]");
    }
}
