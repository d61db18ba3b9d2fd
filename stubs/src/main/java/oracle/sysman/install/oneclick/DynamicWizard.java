// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class DynamicWizard {
    public DynamicWizard() {}
    public static oracle.sysman.install.oneclick.CurrentPage getCurrentPage() { return new oracle.sysman.install.oneclick.CurrentPage(); }
    public static int getCurrentPageIndex() { return 0; }
    public static oracle.bali.ewt.wizard.WizardPage getPageAt(java.lang.Object a0) { return new oracle.bali.ewt.wizard.WizardPage(); }
    public static void goForward() {}
    public static void setBillboard(java.lang.Object a0) {}
    public static void setValidationMessagePane(java.lang.Object a0) {}
}
