package dna;

import akka.actor.Status;
import akka.actor.UntypedActor;

import audit.messages.ErrorMessage;

import scala.Option;

public abstract class BaseActor extends UntypedActor {

    /**
     * Is called when an {@code Actor} is restarted and will publish to eventStream
     * an ErrorMessage object to ensure that someone will listen and handle it.
     */
    @Override
    public void preRestart(Throwable reason, Option<Object> message) {
        // The parent's preRestart runs first and may stop the children before the error is
        // published.
        super.preRestart(reason, message);

        ErrorMessage errorMessage = null;

        // Akka passes the failing message only when there was one, so the null-message constructor
        // covers the empty case.
        if (message.isDefined()) {
            errorMessage = new ErrorMessage(reason, message.get());
        } else {
            errorMessage = new ErrorMessage(reason);
        }

        getContext().system().eventStream().publish(errorMessage);
    }

    /**
     * Publishes an unhandled {@code Status.Failure} to eventStream as an ErrorMessage object
     * to ensure that someone will log the error; any other message gets the default behavior.
     */
    @Override
    public void unhandled(Object message) {
        // A Status.Failure reply nobody handled would otherwise be lost; publishing it lets the
        // error receiver log the cause.
        if (message instanceof Status.Failure) {
            Status.Failure failure = (Status.Failure) message;
            ErrorMessage errorMessage = new ErrorMessage(failure.cause());
            getContext().system().eventStream().publish(errorMessage);
        } else {
            super.unhandled(message);
        }
    }
}
