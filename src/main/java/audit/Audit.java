/*
 * Provides a static audit facade over an Akka actor system. initialize creates an auditor actor,
 * plus three receiver actors subscribed on the system event stream to AuditMessage, DeadLetter and
 * ErrorMessage events. audit sends an AuditMessage to the auditor actor, which republishes it on
 * the event stream for the audit receiver. error publishes an ErrorMessage straight onto the
 * stream. Both calls require initialize to have run first.
 */
package audit;

import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.DeadLetter;
import akka.actor.Props;

import audit.messages.AuditMessage;
import audit.messages.ErrorMessage;

import exceptions.ServiceException;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Audit {
    private static final Logger logger = LoggerFactory.getLogger(Audit.class);

    private static ActorSystem system;
    private static ActorRef auditorActor;

    public static void initialize(ActorSystem actorSystem) {
        if (actorSystem == null) {
            throw new ServiceException("actorSystem is null", null);
        }

        // A repeated call returns early, so a later, different actor system is ignored and the
        // first one stays in use.
        if (system != null && auditorActor != null) {
            logger.info("Audit : already initialized");
            return;
        }

        logger.info("Audit : initialize with actor system");

        system = actorSystem;

        // Auditor Actor
        auditorActor = system.actorOf(new Props(AuditorActor.class), AuditorActor.ACTOR_NAME);

        // Audit Receiver Actor
        ActorRef auditReceiverActor = system.actorOf(new Props(AuditReceiverActor.class), "audit-receiver-actor");
        // The stream delivers by event class, so this receiver gets every AuditMessage published
        // on it, from the auditor actor or elsewhere.
        system.eventStream().subscribe(auditReceiverActor, AuditMessage.class);

        // Dead Letter Actor
        ActorRef deadLetterReceiverActor = system.actorOf(new Props(DeadLetterReceiverActor.class),
                "dead-letter-receiver-actor");
        system.eventStream().subscribe(deadLetterReceiverActor, DeadLetter.class);

        // Error Message Receiver
        ActorRef errorMessageReceiverActor = system.actorOf(new Props(ErrorMessageReceiverActor.class),
                "error-message-receiver-actor");
        system.eventStream().subscribe(errorMessageReceiverActor, ErrorMessage.class);
    }

    /**
     * Guards audit and error, which throw ServiceException instead of a NullPointerException when
     * initialize was never called.
     */
    private static void checkInitialized() {
        if (system == null || auditorActor == null) {
            throw new ServiceException("Audit has not been initialized correctly", null);
        }
    }

    public static void audit(String uniqueId, String type, String description) {
        checkInitialized();
        // The timestamp is taken here in the caller's thread, before the message is queued.
        AuditMessage message = new AuditMessage(uniqueId, type, DateTime.now(), description);
        auditorActor.tell(message);
    }

    public static void error(Throwable reason, Object message) {
        checkInitialized();

        ErrorMessage errorMessage = new ErrorMessage(reason, message);

        // Unlike audit, this skips the auditor actor and publishes directly.
        system.eventStream().publish(errorMessage);
    }

}
