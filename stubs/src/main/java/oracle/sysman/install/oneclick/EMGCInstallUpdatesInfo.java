// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses; getInstance answers one shared page (its public fields keep what is set on them); it does no other work.
package oracle.sysman.install.oneclick;

public class EMGCInstallUpdatesInfo {
    public static final int clickedSearchForUpdates = 9;
    public javax.swing.JLabel updatesFoundLink;
    public java.lang.String updatesFoundLinkMsg;
    private static oracle.sysman.install.oneclick.EMGCInstallUpdatesInfo instance;
    public EMGCInstallUpdatesInfo() {}
    public static oracle.sysman.install.oneclick.EMGCInstallUpdatesInfo getInstance() { if (instance == null) instance = new oracle.sysman.install.oneclick.EMGCInstallUpdatesInfo(); return instance; }
    public static oracle.bali.ewt.wizard.WizardPage getNoSeedInstance() { return new oracle.bali.ewt.wizard.WizardPage(); }
    public javax.swing.JPanel getUpdatesPanel() { return null; }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
    public java.lang.Object getmainPanel() { return null; }
    public void loadOneClickProperty() {}
    public void loadXMLSFromDownloadLocation() {}
    public void restartInstaller() {}
    public void setDownLoadFromMetaLink(boolean a0) {}
}
