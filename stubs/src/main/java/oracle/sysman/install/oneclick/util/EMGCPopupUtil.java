// Stand-in for a class of the project's own package install.oneclick.util (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick.util;

public class EMGCPopupUtil {
    public EMGCPopupUtil() {}
    public static java.lang.String getInstallLogFileName() { return null; }
    public static java.lang.String getPrereqLogLocation(java.lang.String a0) { return null; }
    public static void showError(java.lang.Object a0, java.lang.Object a1) {}
    public static void showHTMLError(java.lang.Object a0, java.lang.String a1) {}
    public static void showInfoDlg(oracle.bali.ewt.wizard.WizardFrame a0, java.lang.String a1) {}
    public static void showProcessingDialog(oracle.bali.ewt.wizard.WizardFrame a0, java.lang.String a1) {}
    public static void showWarning(java.awt.Container a0, java.lang.Object a1) {}
    public static int showWarning(java.lang.Object dynamicWizard, java.lang.String message, java.lang.String[] buttonsNames) { return 0; }
    public static int showWarning(oracle.bali.ewt.wizard.WizardFrame wizardFrame, java.lang.String a1, java.lang.String[] a2, java.lang.String a3) { return 0; }
    public static int showWarningRetryContinue(java.lang.Object a0, java.lang.String a1, java.lang.String[] a2, java.lang.String a3) { return 0; }
    public static void stopProcessingDialog() {}
}
