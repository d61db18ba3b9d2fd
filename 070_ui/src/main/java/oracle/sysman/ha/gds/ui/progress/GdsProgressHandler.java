/*
 * Drives a framework progress dialog as a small state machine on behalf of a registered
 * IGdsProgressIntg consumer. launchProgress pulls the consumer's display messages and builds a
 * fresh ProgressHandler whose EL bindings point back at this object's performProgressAction and
 * onReturnFromProgress, then opens the dialog. Each performProgressAction call reads the handler's
 * value as a phase code: STARTING shows the start text, RUNNING runs the action once or one step
 * per call, and a completion code shows the final message and resets the value to COMPLETE. When
 * the dialog closes, onReturnFromProgress picks the consumer's success or failure callback from
 * the last recorded status.
 */
package oracle.sysman.ha.gds.ui.progress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ha.gds.ui.util.HaGdsUtil;

public class GdsProgressHandler {

    /**
     * Choice of how the dialog closes, mapped onto ProgressHandler.CloseDlgBehavior by
     * getCloseDlgBhvr whenever a handler is built.
     */
    public static enum CloseDlgBehavior {
        CLOSE_ON_COMPLETE, SHOW_AUTOCLOSE_OPTION, NONE;
    }

    private static String RETURN_FROM_PROGRESS = "return_from_progress";

    private ProgressHandler m_progressHandler = null;
    private IGdsProgressIntg m_progressConsumer = null;
    private ResourceBundle m_gdsBundle = null;
    /**
     * Exception caught during RUNNING, held until the next poll hands it to onProgressException.
     */
    private Exception m_lastActionException = null;
    /**
     * Outcome read by onReturnFromProgress; it stays COMPLETE until an action finishes, and a
     * multi-step run leaves it RUNNING while steps remain.
     */
    private int m_lastActionStatus = COMPLETE;
    private HashMap<String, String> m_statusMessages = null;
    /**
     * Phase codes stored as the handler's value; the running and terminal codes are negative and
     * distinct, so COMPLETE (0) marks a finished dialog.
     */
    private static int COMPLETE = 0;
    private static int STARTING = -5;
    private static int RUNNING = -9;
    private static int COMPLETED_WITH_EXCEPTION = -8;
    private static int COMPLETED_WITH_WARNINGS = -7;
    private static int COMPLETED_SUCCESSFULLY = -6;
    private static int COMPLETED_WITH_IGNORE_WARNINGS = -10;
    /**
     * Persists between launches, so the no-argument launchProgress reuses the mode last set.
     */
    private boolean m_multiStep = false;
    private CloseDlgBehavior m_closeBehvr = CloseDlgBehavior.NONE;

    /**
     * Logger to log the message
     */
    private static final Log4jLogger s_log = Log4jLogger.getInstance(GdsProgressHandler.class);

    public GdsProgressHandler() {
        Locale locale = NLSUtil.getClientLocale();
        m_gdsBundle = ResourceBundle.getBundle("oracle.sysman.ha.gds.ui.HaGdsUiMsg", locale);
    }

    public String launchProgress() {
        // registerProgressConsumer must have been called first; the messages are fetched before
        // renewProgressHandler because it reads TASK_NAME and FAILED_MESSAGE from them.
        m_statusMessages = m_progressConsumer.getDisplayMessages();
        renewProgressHandler();
        // Clears the previous run's outcome, so closing the dialog before any action finishes
        // makes onReturnFromProgress return null.
        m_lastActionException = null;
        m_lastActionStatus = COMPLETE;
        m_progressHandler.launchProgress();
        s_log.info("launchProgress : progress dialog launched.");
        return null;
    }

    public String launchProgress(boolean isMultiStep) {
        m_multiStep = isMultiStep;
        return launchProgress();
    }

    public void performProgressAction() throws Exception {
        s_log.info("performProgressAction : in");
        // Each poll advances at most one phase; the value set in a branch decides what the next
        // poll does.
        if (m_progressHandler.getValue() == STARTING) {
            String strtMsg = "";
            // Single-step mode lists every step name on its own line, e.g. steps A and B give
            // "\nA\nB"; multi-step mode shows the consumer's current message instead.
            if (!m_multiStep) {
                ArrayList<String> stepNames = m_progressConsumer.getProgressStepNames();
                for (String stepName : stepNames) {
                    strtMsg += "\n" + stepName;
                }
            } else
                strtMsg = m_progressConsumer.getCurrentMessage();
            m_progressHandler.setCurrentMessage(strtMsg);
            m_progressHandler.setValue(RUNNING);
            m_progressHandler.setStatus(ProgressHandler.Status.RUNNING);
        } else if (m_progressHandler.getValue() == RUNNING) {
            try {
                if (!m_multiStep) {
                    // A false result is not treated as failure: it finishes as
                    // COMPLETED_WITH_IGNORE_WARNINGS and still leads to the success callback.
                    if (m_progressConsumer.performAction()) {
                        m_lastActionStatus = COMPLETED_SUCCESSFULLY;
                        m_progressHandler.setValue(m_lastActionStatus);
                    } else {
                        m_lastActionStatus = COMPLETED_WITH_IGNORE_WARNINGS;
                        m_progressHandler.setValue(m_lastActionStatus);
                    }
                    if (!HaGdsUtil.isNullOrEmpty(m_progressConsumer.getProgressOutput()))
                        m_progressHandler.setCurrentMessage(m_progressConsumer.getProgressOutput());
                } else {
                    String result = m_progressConsumer.performStepAction();
                    m_progressHandler.setCurrentMessage(m_progressConsumer.getCurrentMessage());
                    m_progressHandler.setTaskName((String) m_progressConsumer.getDisplayMessages().get("TASK_NAME"));
                    // CONTINUE keeps the value at RUNNING so the next poll runs the following
                    // step; an unrecognised result ends as ignore-warnings, and a null result
                    // throws into the catch below.
                    if (result.equals("CONTINUE"))
                        m_lastActionStatus = RUNNING;
                    else if (result.equals("COMPLETED_SUCCESSFULLY"))
                        m_lastActionStatus = COMPLETED_SUCCESSFULLY;
                    else if (result.equals("COMPLETED_UNSUCCESSFULLY"))
                        m_lastActionStatus = COMPLETED_WITH_WARNINGS;
                    else
                        m_lastActionStatus = COMPLETED_WITH_IGNORE_WARNINGS;
                    m_progressHandler.setValue(m_lastActionStatus);
                }
            } catch (Exception ex) {
                // The value becomes COMPLETED_WITH_EXCEPTION, so the next poll reports the stored
                // exception and marks the dialog failed.
                m_lastActionStatus = COMPLETED_WITH_EXCEPTION;
                m_progressHandler.setFailureMessage(ex.getMessage());
                m_progressHandler.setValue(m_lastActionStatus);
                m_progressHandler.setCurrentMessage(m_statusMessages.get("FAILED_MESSAGE") + " : " + ex.getMessage());
                m_lastActionException = ex;
                s_log.error("performProgressAction Exception : " + ex.getMessage());
            }
        } else if (m_progressHandler.getValue() == COMPLETED_SUCCESSFULLY) {
            // Terminal phases show their final message, set the value to COMPLETE and end the
            // dialog; COMPLETE matches no branch, so later polls do nothing.
            m_progressHandler.setCurrentMessage((String) m_progressConsumer.getDisplayMessages().get("COMPLETED_MESSAGE"));
            m_progressHandler.setValue(COMPLETE);
            m_progressHandler.setStatus(ProgressHandler.Status.COMPLETED);
        } else if (m_progressHandler.getValue() == COMPLETED_WITH_EXCEPTION) {
            // This is the only terminal phase that sets FAILED; both warning phases still end as
            // COMPLETED.
            m_progressConsumer.onProgressException(m_lastActionException);
            m_progressHandler.setValue(COMPLETE);
            m_progressHandler.setStatus(ProgressHandler.Status.FAILED);
        } else if (m_progressHandler.getValue() == COMPLETED_WITH_WARNINGS) {
            m_progressHandler.setCurrentMessage((String) m_progressConsumer.getDisplayMessages().get("COMPLETED_WITH_WARNINGS_MESSAGE"));
            m_progressHandler.setValue(COMPLETE);
            m_progressHandler.setStatus(ProgressHandler.Status.COMPLETED);
        } else if (m_progressHandler.getValue() == COMPLETED_WITH_IGNORE_WARNINGS) {
            m_progressHandler.setCurrentMessage(
                    (String) m_progressConsumer.getDisplayMessages().get("COMPLETED_WITH_IGNORE_WARNINGS_MESSAGE"));
            m_progressHandler.setValue(COMPLETE);
            m_progressHandler.setStatus(ProgressHandler.Status.COMPLETED);
        }
        s_log.info("performProgressAction : out");
    }

    public String onReturnFromProgress() {
        s_log.info("onReturnFromProgress in : m_lastActionStatus = " + m_lastActionStatus);
        // Success covers full completion and ignored warnings, while warnings and exceptions go to
        // the failure callback; the returned outcome comes from the consumer.
        if (m_lastActionStatus == COMPLETED_SUCCESSFULLY || m_lastActionStatus == COMPLETED_WITH_IGNORE_WARNINGS) {
            s_log.info("onReturnFromProgress : returning onSuccessfulAction");
            return m_progressConsumer.onProgressActionSuccess();
        } else if ((m_lastActionStatus == COMPLETED_WITH_WARNINGS)
                || (m_lastActionStatus == COMPLETED_WITH_EXCEPTION)) {
            s_log.info("onReturnFromProgress : returning onUnsuccessfulAction");
            return m_progressConsumer.onProgressActionFailure();
        }

        // Reached when no action finished, e.g. the status is still COMPLETE or RUNNING.
        s_log.info("onReturnFromProgress : returning null");
        s_log.info("onReturnFromProgress : returning null");
        return null;
    }

    public void registerProgressConsumer(IGdsProgressIntg progressConsumer) {
        m_progressConsumer = progressConsumer;
    }

    /**
     * Replaces any earlier handler, so each launch starts at STARTING with fresh settings; it
     * needs a registered consumer and loaded status messages.
     */
    public void renewProgressHandler() {
        s_log.info("renewProgressHandler : in");
        m_progressHandler = null;
        m_progressHandler = new ProgressHandler();
        String progHandlerEL = m_progressConsumer.getProgressHandlerEL();
        // Default EL path used when the consumer gives none; both dialog callbacks are bound
        // through this same path.
        if (progHandlerEL == null)
            progHandlerEL = "viewScope.progressHandler";
        m_progressHandler.setMethod("#{" + progHandlerEL + ".performProgressAction}");
        m_progressHandler.setOnDlgCloseMethod("#{" + progHandlerEL + ".onReturnFromProgress}");
        m_progressHandler.setDisplayAllProgressTexts(true);
        m_progressHandler.setTaskName(m_statusMessages.get("TASK_NAME"));
        m_progressHandler.setValue(STARTING);
        m_progressHandler.setFailureMessage(m_statusMessages.get("FAILED_MESSAGE"));
        m_progressHandler.setSuccessAction(RETURN_FROM_PROGRESS);
        m_progressHandler.setCloseDlgBehavior(getCloseDlgBhvr(m_closeBehvr));
        s_log.info("renewProgressHandler : out");
    }

    public void setGdsBundle(ResourceBundle m_gdsBundle) {
        this.m_gdsBundle = m_gdsBundle;
    }

    public void setStatusMessages(HashMap<String, String> m_statusMessages) {
        this.m_statusMessages = m_statusMessages;
    }

    public HashMap getStatusMessages() {
        return m_statusMessages;
    }

    public void setCloseBehvr(CloseDlgBehavior closeBehvr) {
        m_closeBehvr = closeBehvr;
    }

    public CloseDlgBehavior getCloseBehvr() {
        return m_closeBehvr;
    }

    /**
     * Any value other than NONE or SHOW_AUTOCLOSE_OPTION, null included, maps to
     * CLOSE_ON_COMPLETE.
     */
    private ProgressHandler.CloseDlgBehavior getCloseDlgBhvr(CloseDlgBehavior closeBehvr) {
        if (closeBehvr == CloseDlgBehavior.NONE)
            return ProgressHandler.CloseDlgBehavior.NONE;
        else if (closeBehvr == CloseDlgBehavior.SHOW_AUTOCLOSE_OPTION)
            return ProgressHandler.CloseDlgBehavior.SHOW_AUTOCLOSE_OPTION;
        else
            return ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE;
    }
}
