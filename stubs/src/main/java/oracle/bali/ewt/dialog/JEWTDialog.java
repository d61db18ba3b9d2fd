// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.dialog;

public class JEWTDialog {
    public JEWTDialog() {}
    public JEWTDialog(oracle.bali.ewt.wizard.WizardFrame wizardFrame, java.lang.String a1) {}
    public boolean runDialog() { return false; }
    public void setButtonMask(int a0) {}
    public void setContent(javax.swing.JPanel contentPanel) {}
    public void setDefaultCloseOperation(int a0) {}
}
