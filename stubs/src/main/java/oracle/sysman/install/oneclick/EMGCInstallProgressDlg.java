// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses; getInstance answers one shared page, which keeps one progress bar; it does no other work.
package oracle.sysman.install.oneclick;

public class EMGCInstallProgressDlg {
    public static final javax.swing.ImageIcon configProgressImage = null;
    public static final oracle.sysman.install.oneclick.InstallProgressLogFileThread installProgressLogFileThread = new oracle.sysman.install.oneclick.InstallProgressLogFileThread();
    public javax.swing.JScrollPane installProgressTableSCrollPane;
    public javax.swing.JButton m_RetryButton = new javax.swing.JButton();
    public javax.swing.JProgressBar m_installProgressBar;
    public javax.swing.JLabel m_installProgressBarLabel;
    public oracle.sysman.install.oneclick.EMGCInstallProgressTable m_installProgressTable;
    public static final javax.swing.ImageIcon progressImage = null;
    private static oracle.sysman.install.oneclick.EMGCInstallProgressDlg instance;
    private final oracle.sysman.install.oneclick.InstallProgressBar installProgressBar = new oracle.sysman.install.oneclick.InstallProgressBar();
    public EMGCInstallProgressDlg() {}
    public oracle.sysman.install.oneclick.InstallProgressBar getInstallProgressBar() { return installProgressBar; }
    public javax.swing.JLabel getInstallProgressLabel() { return new javax.swing.JLabel(); }
    public static oracle.sysman.install.oneclick.EMGCInstallProgressDlg getInstance() { if (instance == null) instance = new oracle.sysman.install.oneclick.EMGCInstallProgressDlg(); return instance; }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
    public java.lang.Object m_createMainPanel() { return null; }
    public void showlogFrame_if_FrameisAlreadyVisible(java.lang.Object a0) {}
}
