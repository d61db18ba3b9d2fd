// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class AlreadyInstalledPlugins {
    public AlreadyInstalledPlugins() {}
    public static oracle.sysman.install.oneclick.AlreadyInstalledPlugins get(java.lang.Object ii) { return new oracle.sysman.install.oneclick.AlreadyInstalledPlugins(); }
    public java.lang.String getPluginVersion() { return null; }
}
