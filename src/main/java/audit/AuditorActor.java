/*
 * Relays each AuditMessage to its actor system's event stream, where the receiver subscribed by
 * Audit.initialize picks it up. Any other message goes to the unhandled method inherited from
 * BaseActor.
 */
package audit;

import audit.messages.AuditMessage;

import dna.BaseActor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditorActor extends BaseActor {
    public static final String ACTOR_NAME = "auditor-actor";

    private static final Logger logger = LoggerFactory.getLogger(AuditorActor.class);

    public AuditorActor() {
    }

    @Override
    public void onReceive(Object message) throws Exception {
        if (message instanceof AuditMessage) {
            getContext().system().eventStream().publish(message);
        } else {
            unhandled(message);
        }
    }
}
