// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class EMGCPortDlg {
    public oracle.sysman.install.oneclick.PortsTable portsTable;
    public EMGCPortDlg() {}
    public static oracle.sysman.install.oneclick.EMGCPortDlg getAdvanceInstance() { return new oracle.sysman.install.oneclick.EMGCPortDlg(); }
    public static oracle.sysman.install.oneclick.EMGCPortDlg getInstance() { return new oracle.sysman.install.oneclick.EMGCPortDlg(); }
    public oracle.bali.ewt.wizard.WizardPage getWizardPage() { return new oracle.bali.ewt.wizard.WizardPage(); }
    public java.lang.Object m_createMainPanel() { return null; }
}
