// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it that it gives back (the progress value, current message and status among them), and the handler launched last is the stored one; it runs no dialog.
package oracle.sysman.emSDK.core.uifwk.ui.progress;

public class ProgressHandler {
    private java.lang.String failureMessage;
    private long maximum;
    private java.lang.String successAction;
    private long value;
    private java.lang.Object currentMessage;
    private java.lang.Object status;
    private static oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler s_stored;
    public ProgressHandler() {}
    public java.lang.Object getCurrentMessage() { return currentMessage; }
    public java.lang.Object getFailureMessage() { return failureMessage; }
    public long getMaximum() { return maximum; }
    public static oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler getStoredProgressHandler() { return s_stored != null ? s_stored : new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler(); }
    public java.lang.Object getStatus() { return status; }
    public java.lang.Object getSuccessAction() { return successAction; }
    public int getValue() { return (int) value; }
    public void launchProgress() { s_stored = this; }
    public void setArgTypes(java.lang.Class[] a0) {}
    public void setArgs(java.lang.Object[] a0) {}
    public void setCancelButtonVisible(boolean a0) {}
    public void setCloseDlgBehavior(oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior a0) {}
    public void setCurrentMessage(java.lang.Object lMsg) { this.currentMessage = lMsg; }
    public void setDisplayAllProgressTexts(boolean a0) {}
    public void setFailureMessage(java.lang.String failureMessage) { this.failureMessage = failureMessage; }
    public void setMaximum(long lAllTestsCount) { this.maximum = lAllTestsCount; }
    public void setMethod(java.lang.String a0) {}
    public void setOnCancelMethod(java.lang.String a0) {}
    public void setOnDlgCloseMethod(java.lang.String a0) {}
    public void setRefreshBasePage(boolean a0) {}
    public void setStatus(java.lang.Object status) { this.status = status; }
    public void setSuccessAction(java.lang.String action) { this.successAction = action; }
    public void setSuccessMessage(java.lang.String a0) {}
    public void setTaskName(java.lang.String a0) {}
    public void setValue(long value) { this.value = value; }
    public static class CloseDlgBehavior {
        public static final oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior CLOSE_ON_COMPLETE = new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior();
        public static final oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior NONE = new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior();
        public static final oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior SHOW_AUTOCLOSE_OPTION = new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior();
        public CloseDlgBehavior() {}
    }
    public enum Status {
        CANCELLED, COMPLETED, FAILED, RUNNING;
    }
}
