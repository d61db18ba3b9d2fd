// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class UndeployedPluginsForAddOMS {
    public UndeployedPluginsForAddOMS() {}
    public static oracle.sysman.install.oneclick.UndeployedPluginsForAddOMS get(int indexcopy) { return new oracle.sysman.install.oneclick.UndeployedPluginsForAddOMS(); }
    public java.lang.Object getPluginLocation() { return null; }
}
