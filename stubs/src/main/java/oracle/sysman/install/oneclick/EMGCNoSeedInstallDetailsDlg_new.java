// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class EMGCNoSeedInstallDetailsDlg_new {
    public EMGCNoSeedInstallDetailsDlg_new() {}
    public static oracle.sysman.install.oneclick.EMGCNoSeedInstallDetailsDlg_new getInstance() { return new oracle.sysman.install.oneclick.EMGCNoSeedInstallDetailsDlg_new(); }
    public static oracle.sysman.install.oneclick.EMGCNoSeedInstallDetailsDlg_new getReposUpgradeOmsConfigInstance() { return new oracle.sysman.install.oneclick.EMGCNoSeedInstallDetailsDlg_new(); }
    public static oracle.sysman.install.oneclick.EMGCNoSeedInstallDetailsDlg_new getUpgradeInstance() { return new oracle.sysman.install.oneclick.EMGCNoSeedInstallDetailsDlg_new(); }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
    public void setValuesToMakeDDMPDisabled() {}
    public void setValuesToMakeNonEditable(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String keyStoreLocation, java.lang.String a5) {}
}
