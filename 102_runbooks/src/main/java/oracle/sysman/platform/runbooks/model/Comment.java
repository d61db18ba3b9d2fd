package oracle.sysman.platform.runbooks.model;

/**
 * A comment on a runbook session or one of its steps.
 */
public class Comment
{
    private String id;
    private String message;
    private String createdBy;
    private long timeCreatedMillis;
    private long timeUpdatedMillis;

    public String getId() { return id; }
    public String getMessage() { return message; }
    public String getCreatedBy() { return createdBy; }
    public long getTimeCreatedMillis() { return timeCreatedMillis; }
    public long getTimeUpdatedMillis() { return timeUpdatedMillis; }
}
