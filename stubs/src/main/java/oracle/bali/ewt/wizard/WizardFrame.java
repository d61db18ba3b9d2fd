// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.wizard;

public class WizardFrame extends javax.swing.JFrame {
    public WizardFrame() {}
    public void setIconImage(java.lang.Object a0) {}
    public void setWizard(oracle.sysman.install.oneclick.EMGCDWizard dynamicWizard) {}
    public void setWizardTitle(java.lang.String a0) {}
}
