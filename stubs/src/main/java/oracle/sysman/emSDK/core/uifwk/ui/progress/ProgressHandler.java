// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; the Status constants are distinct values.
package oracle.sysman.emSDK.core.uifwk.ui.progress;

public class ProgressHandler {
    public ProgressHandler() {}
    public java.lang.Object getFailureMessage() { return null; }
    public long getMaximum() { return 0; }
    public static oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler getStoredProgressHandler() { return new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler(); }
    public java.lang.Object getSuccessAction() { return null; }
    public int getValue() { return 0; }
    public void launchProgress() {}
    public void setArgTypes(java.lang.Class[] a0) {}
    public void setArgs(java.lang.Object[] a0) {}
    public void setCancelButtonVisible(boolean a0) {}
    public void setCloseDlgBehavior(oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior a0) {}
    public void setCurrentMessage(java.lang.Object lMsg) {}
    public void setDisplayAllProgressTexts(boolean a0) {}
    public void setFailureMessage(java.lang.String a0) {}
    public void setMaximum(long lAllTestsCount) {}
    public void setMethod(java.lang.String a0) {}
    public void setOnCancelMethod(java.lang.String a0) {}
    public void setOnDlgCloseMethod(java.lang.String a0) {}
    public void setRefreshBasePage(boolean a0) {}
    public void setStatus(java.lang.Object a0) {}
    public void setSuccessAction(java.lang.String action) {}
    public void setSuccessMessage(java.lang.String a0) {}
    public void setTaskName(java.lang.String a0) {}
    public void setValue(long a0) {}
    public static class CloseDlgBehavior {
        public static final oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior CLOSE_ON_COMPLETE = new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior();
        public static final oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior NONE = new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior();
        public static final oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior SHOW_AUTOCLOSE_OPTION = new oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior();
        public CloseDlgBehavior() {}
    }
    public static class Status {
        public static final java.lang.Object CANCELLED = new Status();
        public static final java.lang.Object COMPLETED = new Status();
        public static final java.lang.Object FAILED = new Status();
        public static final java.lang.Object RUNNING = new Status();
        public Status() {}
    }
}
