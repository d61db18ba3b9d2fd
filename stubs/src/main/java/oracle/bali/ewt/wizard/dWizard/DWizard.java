// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.wizard.dWizard;

public class DWizard {
    public DWizard() {}
    public DWizard(oracle.bali.ewt.wizard.dWizard.WizardSequence sequence) {}
    public void addWizardListener(oracle.bali.ewt.wizard.WizardAdapter a0) {}
    public void doClose() {}
    public int getCurrentPageIndex() { return 0; }
    public oracle.bali.ewt.wizard.WizardPage getPageAt(int a0) { return new oracle.bali.ewt.wizard.WizardPage(); }
    public void goForward() {}
    public void loadWizardProperties(java.net.URL a0, java.net.URL a1) {}
    public void restart() {}
    public void setBillboard(java.awt.Component billBoardPanel) {}
    public void setBottomContentMode(int a0) {}
    public void setDefaultWizardSize(int a0) {}
    public void setEndOfProcessWizardPage(oracle.bali.ewt.wizard.WizardPage installUpdatesPage) {}
    public void setFinishMnemonic(char a0) {}
    public void setFinishText(java.lang.String a0) {}
    public void setHelpAvailable(boolean a0) {}
    public void setLogoImage(java.lang.Object a0) {}
    public void setProgressWizardPage(oracle.bali.ewt.wizard.WizardPage installProgressPage) {}
    public void setRoadmapVisible(boolean a0) {}
    public void setSequence(oracle.bali.ewt.wizard.dWizard.SequenceSeries2 emgcseries) {}
    public void setValidationMessagePane(oracle.bali.ewt.validate.ValidationMessagePane a0) {}
}
