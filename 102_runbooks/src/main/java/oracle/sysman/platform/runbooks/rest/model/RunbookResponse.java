/*
 * Plain holder that pairs a Runbook with a RunbookSession through getters and setters; both fields
 * start null and are filled only by the setters.
 */
package oracle.sysman.platform.runbooks.rest.model;

import oracle.sysman.platform.runbooks.model.Runbook;
import oracle.sysman.platform.runbooks.model.RunbookSession;

/**
 * The model bean holding a runbook and its session
 */
public class RunbookResponse {
    private Runbook runbook;
    private RunbookSession session;

    public Runbook getRunbook() {
        return runbook;
    }

    public void setRunbook(Runbook runbook) {
        this.runbook = runbook;
    }

    public RunbookSession getSession() {
        return session;
    }

    public void setSession(RunbookSession session) {
        this.session = session;
    }
}
