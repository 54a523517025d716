package audit;

import audit.messages.ErrorMessage;

import dna.BaseActor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each ErrorMessage it gets from the event stream with its reason and stack trace; anything
 * else goes to unhandled in BaseActor.
 */
public class ErrorMessageReceiverActor extends BaseActor {
    private static final Logger logger = LoggerFactory.getLogger(ErrorMessageReceiverActor.class);

    @Override
    public void onReceive(Object message) throws Exception {
        if (message instanceof ErrorMessage) {
            ErrorMessage errorMessage = (ErrorMessage) message;
            // The reason has no placeholder, so slf4j takes it as the exception and prints its
            // stack trace after the line.
            logger.error("Error : message={} when={}", errorMessage.getMessage(), errorMessage.getWhen(),
                    errorMessage.getReason());
        } else {
            unhandled(message);
        }
    }
}
