/*
 * Mutable holder tying a runbook id to the author's RunbookSession and to a flag saying whether
 * the draft is associated with a runbook.
 */
package oracle.sysman.platform.runbooks.model;

public class RunbookDraft {

    private String runbookId;
    private RunbookSession authorRunbookSession;
    /**
     * A primitive, so it reads false until the setter is called.
     */
    private boolean associatedWithRunbook;

    public String getRunbookId() {
        return runbookId;
    }

    public void setRunbookId(String runbookId) {
        this.runbookId = runbookId;
    }


    public boolean isAssociatedWithRunbook() {
        return associatedWithRunbook;
    }

    public void setAssociatedWithRunbook(boolean associatedWithRunbook) {
        this.associatedWithRunbook = associatedWithRunbook;
    }

    public RunbookSession getAuthorRunbookSession() {
        return authorRunbookSession;
    }

    public void setAuthorRunbookSession(RunbookSession authorRunbookSession) {
        this.authorRunbookSession = authorRunbookSession;
    }
}
