// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class EMGCAdminPwdDlg {
    public EMGCAdminPwdDlg() {}
    public static oracle.sysman.install.oneclick.EMGCAdminPwdDlg getInstance() { return new oracle.sysman.install.oneclick.EMGCAdminPwdDlg(); }
    public oracle.bali.ewt.wizard.WizardPage getwizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
}
