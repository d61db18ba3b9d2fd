// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCLI;

public class EMCLIExtensionManager {
    public EMCLIExtensionManager() {}
    public void addExtensionChangeListener(org.python.util.InteractiveConsole instance) {}
    public java.lang.ClassLoader getExtensionClassLoader() { return null; }
    public static oracle.sysman.emCLI.EMCLIExtensionManager getInstance() { return new oracle.sysman.emCLI.EMCLIExtensionManager(); }
    public void removeExtensionChangeListener(org.python.util.InteractiveConsole a0) {}
    public interface EMCLIExtensionChangeListener {
    }
}
