// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class PluginsNeededForMigrate {
    public PluginsNeededForMigrate() {}
    public static oracle.sysman.install.oneclick.util.EMGCPluginModel get(int index1) { return null; }
    public java.lang.Object getPluginID() { return null; }
    public java.lang.Object getPluginName() { return null; }
}
