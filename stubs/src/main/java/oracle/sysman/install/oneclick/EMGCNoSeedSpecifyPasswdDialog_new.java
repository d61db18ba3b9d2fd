// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class EMGCNoSeedSpecifyPasswdDialog_new {
    public javax.swing.JTextField m_configDataTBSpaceTF = new javax.swing.JTextField();
    public javax.swing.JTextField m_jvmDiagonosticsTBSpaceTF = new javax.swing.JTextField();
    public javax.swing.JTextField m_mgmtTBSpaceTF = new javax.swing.JTextField();
    public EMGCNoSeedSpecifyPasswdDialog_new() {}
    public static oracle.sysman.install.oneclick.EMGCNoSeedSpecifyPasswdDialog_new getInstance() { return new oracle.sysman.install.oneclick.EMGCNoSeedSpecifyPasswdDialog_new(); }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
}
