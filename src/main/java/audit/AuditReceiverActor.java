package audit;

import audit.messages.AuditMessage;

import dna.BaseActor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes each AuditMessage it gets from the event stream to the log; anything else goes to
 * unhandled in BaseActor.
 */
public class AuditReceiverActor extends BaseActor {
    private static final Logger logger = LoggerFactory.getLogger(AuditReceiverActor.class);

    @Override
    public void onReceive(Object message) throws Exception {
        // Only AuditMessage is logged; anything else goes to unhandled, and a Status.Failure sent
        // there is logged as an error.
        if (message instanceof AuditMessage) {
            AuditMessage auditMessage = (AuditMessage) message;
            // Null fields are printed as null.
            logger.info("Audit : uniqueId={} type={} when={} description={}", auditMessage.getUniqueId(),
                    auditMessage.getType(), auditMessage.getWhen(), auditMessage.getDescription());
        } else {
            unhandled(message);
        }
    }
}
