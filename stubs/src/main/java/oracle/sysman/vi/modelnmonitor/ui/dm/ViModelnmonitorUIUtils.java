// Stand-in for a class of the project's own package vi.modelnmonitor.ui.dm (parts 240, 241) that is not in this source tree: it holds only the members this code uses and does no real work, except getConnection, which is 240's ViModelnmonitorUiUtil.getConnection (the user's connection), getViModelnmonitorUIMsg and getJobConfirmationMessage, which are its getLocalizedMsg (the text of the key in 240's ViModelnmonitorUiMsg, with the arguments given), getJobPageUrl, which is 240's ViDiscoveryUtil.getJobPageUrlByJobName for the job's name, and the address and host name checks, written as 260's UIUtils checks an address and a host name (a range is an address and a last octet not below its own, as ViRegisterVSView expands it).
package oracle.sysman.vi.modelnmonitor.ui.dm;

public class ViModelnmonitorUIUtils {
    public ViModelnmonitorUIUtils() {}
    public static void clearSelectedRows(oracle.adf.view.rich.component.rich.data.RichTable vsTable) {}
    public static java.sql.Connection getConnection() throws java.sql.SQLException { return oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil.getConnection(); }
    public static java.lang.Object getCurrentUserLocale() { return null; }
    public static java.lang.String getFileContents(java.io.InputStream a0) { return null; }
    public static java.lang.String getJobConfirmationMessage(java.lang.String messageKey) { return oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil.getLocalizedMsg(messageKey); }
    public static java.lang.Object getJobPageUrl(oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViJobExecutionData jobExeData, boolean targetLess) { return oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil.getJobPageUrlByJobName(jobExeData.getJobName(), targetLess); }
    public static java.lang.String getMessageDescription(java.lang.Object a0, java.lang.String a1, java.lang.String msgId) { return null; }
    public static java.lang.String getMessageDescription(java.lang.Object a0, java.lang.String a1, java.lang.String msgId, java.lang.Object[] params) { return null; }
    public static java.lang.String getViModelnmonitorUIMsg(java.lang.String messageKey) { return oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil.getLocalizedMsg(messageKey); }
    public static java.lang.String getViModelnmonitorUIMsg(java.lang.String messageKey, java.lang.String[] messageArgs) { return oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil.getLocalizedMsg(messageKey, messageArgs); }
    public static java.lang.Object getViModelnmonitorUIRscBundle() { return null; }
    public static void setJobActivityPageParams(java.lang.Object a0) {}
    public static void showErrorMessage(oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult validationResult, java.lang.String a1) {}
    public static void showErrorMessage(oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult validationResult, java.lang.Object a1, java.lang.String a2) {}
    public static void showFacesErrorMessage(oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult validationResult, java.lang.String a1) {}
    public static void showFacesErrorMessage(oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult validationResult, java.lang.Object a1, java.lang.String a2) {}
    public static void showPopup(javax.faces.component.UIComponent uiComponent, java.lang.String a1) {}
    public static boolean validateHostname(java.lang.String vs) {
        return vs.trim().length() <= 255 && vs.matches(".*[a-zA-Z]+.*")
            && vs.matches("[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?");
    }
    private static final java.lang.String OCTET = "((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])";
    public static boolean validateIP(java.lang.String vs) {
        return vs.matches("\\b" + OCTET + "\\." + OCTET + "\\." + OCTET + "\\." + OCTET + "\\b");
    }
    public static boolean validateIPRange(java.lang.String vs) {
        java.lang.String[] range = vs.split("-");
        if (range.length != 2 || !validateIP(range[0]) || !range[1].matches(OCTET)) {
            return false;
        }
        java.lang.String[] octets = range[0].split("\\.");
        return Integer.parseInt(range[1]) >= Integer.parseInt(octets[3]);
    }
    public static class ValidationResult {
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult DUPLICATE_VIRTUAL_SERVER = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult EMPTY_LINE_VIRTUAL_SERVER = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult EMPTY_VIRTUAL_SERVER = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult INVALID_FAILOVER_MONITORING_AGENT = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult INVALID_MONITORING_AGENT = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult INVALID_VS_FORMAT = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult MANDATORY_FIELDS_MSG = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult MONITORING_AGENT_STATUS_DOWN = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public static final oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult VALIDATION_SUCCEEDED = new oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils.ValidationResult();
        public ValidationResult() {}
    }
}
