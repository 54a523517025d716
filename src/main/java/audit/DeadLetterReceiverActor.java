package audit;

import akka.actor.DeadLetter;

import dna.BaseActor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each DeadLetter it gets from the event stream as a warning; anything else goes to unhandled
 * in BaseActor.
 */
public class DeadLetterReceiverActor extends BaseActor {
    private static final Logger logger = LoggerFactory.getLogger(DeadLetterReceiverActor.class);

    @Override
    public void onReceive(Object message) throws Exception {
        // Only DeadLetter is logged. Other messages go to unhandled, and a Status.Failure among
        // them is logged as an error.
        if (message instanceof DeadLetter) {
            DeadLetter deadLetter = (DeadLetter) message;
            // The recipient's path shows which actor was missing.
            logger.warn("Dead letter : message={} sender={} recipient={}", deadLetter.message(),
                    deadLetter.sender(), deadLetter.recipient());
        } else {
            unhandled(message);
        }
    }
}
