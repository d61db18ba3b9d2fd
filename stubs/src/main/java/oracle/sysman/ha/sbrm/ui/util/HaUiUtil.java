// Stand-in for a class of the project's own HA UI part 076 whose logic no file shows for most members: it holds only the members this code uses and does no real work, except isSoftwareLibraryDirectoriesConfigured, addMessage, getRepositoryConnection, getTargetHost and configTableEmpty (no backup configuration exists), which hand on to 067's HaFabrWizardUtil, the same utility of the application-suite backup wizard.
package oracle.sysman.ha.sbrm.ui.util;

public class HaUiUtil {
    public HaUiUtil() {}
    public static void addMessage(java.lang.Object componentId, javax.faces.application.FacesMessage.Severity severity, java.lang.Object errSummaryMsg, java.lang.String errMsgDesc) { oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.addMessage((java.lang.String) componentId, severity, (java.lang.String) errSummaryMsg, errMsgDesc); }
    public static java.util.List<oracle.sysman.ha.sbrm.ui.util.HaUiUtil.TargetInfo> checkOAMTargets() { return new java.util.ArrayList<>(); }
    public static boolean configTableEmpty() { return !oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.doesOneBackupConfigExist(); }
    public static oracle.sysman.emo.hamanager.HASchedule createImmediateSchedule(java.lang.String m_procedureName, java.lang.String a1) { return new oracle.sysman.emo.hamanager.HASchedule(); }
    public static javax.faces.component.UIComponent findComponentInRoot(java.lang.String a0) { return null; }
    public static java.lang.String getDefaultProcedureName(java.lang.String a0, java.lang.String m_targetName) { return null; }
    public static oracle.sysman.emSDK.core.util.jdbc.EMConnection getRepositoryConnection() throws java.sql.SQLException { return oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.getRepositoryConnection(); }
    public static java.lang.String getTargetHost(java.lang.String m_target, java.lang.String m_targetType) { return oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.getTargetHost(m_target, m_targetType); }
    public static java.lang.Object getViewProcedureUrl(java.lang.Object execId) { return null; }
    public static boolean isFromCloud() { return false; }
    public static boolean isRCUsedInDB(java.sql.Connection repConn, java.lang.String a1, java.lang.Object a2, java.lang.String a3) { return false; }
    public static boolean isSoftwareLibraryDirectoriesConfigured() { return oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.isSoftwareLibraryDirectoriesConfigured(); }
    public static oracle.sysman.ha.sbrm.ui.util.HaUiUtil.ProcSubmissionInfo parseStatusInfo(java.lang.String statusXML) { return new oracle.sysman.ha.sbrm.ui.util.HaUiUtil.ProcSubmissionInfo(); }
    public static void refreshPage() {}
    public static void resolveMethodExpression(java.lang.String a0, java.lang.Object a1, java.lang.Class[] a2, java.lang.Object[] a3) {}
    public static class ProcSubmissionInfo {
        public java.lang.Object execId;
        public java.lang.Object status;
        public ProcSubmissionInfo() {}
    }
    public static class TargetInfo {
        public TargetInfo() {}
        public TargetInfo(java.lang.String target_name, java.lang.String target_type, java.lang.String target_guid, java.lang.String owner) {}
    }
}
