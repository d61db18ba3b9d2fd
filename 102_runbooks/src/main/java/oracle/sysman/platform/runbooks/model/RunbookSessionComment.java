package oracle.sysman.platform.runbooks.model;

/**
 * A comment kept with a runbook session, listed in the session's comments.
 */
public class RunbookSessionComment {
}
