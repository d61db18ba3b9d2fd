// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its extension class loader is the one that loads the command-line controller (no extensions are here), and it does no other work.
package oracle.sysman.emCLI;

public class EMCLIExtensionManager {
    public EMCLIExtensionManager() {}
    public void addExtensionChangeListener(org.python.util.InteractiveConsole instance) {}
    public java.lang.ClassLoader getExtensionClassLoader() { return oracle.sysman.emSDK.emCLI.CLIController.class.getClassLoader(); }
    public static oracle.sysman.emCLI.EMCLIExtensionManager getInstance() { return new oracle.sysman.emCLI.EMCLIExtensionManager(); }
    public void removeExtensionChangeListener(org.python.util.InteractiveConsole a0) {}
    public interface EMCLIExtensionChangeListener {
    }
}
