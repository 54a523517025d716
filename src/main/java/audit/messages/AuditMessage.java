/*
 * Carries one audit record to the actor that logs it: the four fields are set once in the
 * constructor and read back through getters, and toString prints them in the same order.
 */
package audit.messages;

import org.joda.time.DateTime;

/**
 * Immutable audit record for the event stream; when is given by the caller.
 */
public class AuditMessage {
    private final String uniqueId;
    private final String type;
    /**
     * A null when is stored as is, and toString and the receiver's log line then print null.
     */
    private final DateTime when;
    private final String description;

    public AuditMessage(String uniqueId, String type, DateTime when, String description) {
        this.uniqueId = uniqueId;
        this.type = type;
        this.when = when;
        this.description = description;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getType() {
        return type;
    }

    public DateTime getWhen() {
        return when;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AuditMessage{" +
                "uniqueId=" + uniqueId +
                ", type=" + type +
                ", when=" + when +
                ", description=" + description +
                '}';
    }
}
