// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.install.commons.activehelp;

public class ActiveHelpManager {
    public ActiveHelpManager() {}
    public void attachTo(oracle.bali.ewt.wizard.WizardFrame wizardFrame) {}
    public static oracle.install.commons.activehelp.ActiveHelpManager getInstance() { return new oracle.install.commons.activehelp.ActiveHelpManager(); }
    public static void registerComponent(javax.swing.JTextField m_sharedFSLocTF, java.lang.String a1) {}
}
