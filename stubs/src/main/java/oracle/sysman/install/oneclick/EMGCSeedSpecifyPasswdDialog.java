// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class EMGCSeedSpecifyPasswdDialog {
    public EMGCSeedSpecifyPasswdDialog() {}
    public static oracle.sysman.install.oneclick.EMGCSeedSpecifyPasswdDialog getInstance() { return new oracle.sysman.install.oneclick.EMGCSeedSpecifyPasswdDialog(); }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
}
