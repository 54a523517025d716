/*
 * Carries a failure, the message being handled when it occurred, and its creation time.
 * Audit.error and actor restarts publish it on the event stream. The single-argument constructor
 * leaves the message null.
 */
package audit.messages;

import org.joda.time.DateTime;

public class ErrorMessage {
    private final Throwable reason;
    private final Object message;
    private final DateTime when;

    public ErrorMessage(Throwable reason, Object message) {
        this.reason = reason;
        this.message = message;
        // The time is stamped when this object is built, not read from the Throwable.
        this.when = DateTime.now();
    }

    public ErrorMessage(Throwable reason) {
        this.reason = reason;
        this.message = null;
        this.when = DateTime.now();
    }

    public Throwable getReason() {
        return reason;
    }

    public Object getMessage() {
        return message;
    }

    public DateTime getWhen() {
        return when;
    }

    @Override
    public String toString() {
        return "ErrorMessage{" +
                "reason=" + reason +
                ", message=" + message +
                ", when=" + when +
                '}';
    }
}
