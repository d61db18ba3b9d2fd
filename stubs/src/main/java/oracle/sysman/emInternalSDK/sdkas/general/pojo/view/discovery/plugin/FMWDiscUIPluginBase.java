// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin;

public class FMWDiscUIPluginBase {
    public FMWDiscUIPluginBase() {}
    public java.lang.String getClassNameForUIPlugin() { return null; }
    public java.lang.String getDiscoveryPageViewId() { return null; }
    public java.lang.String getNavButtonMessage() { return null; }
    public java.lang.String getNavButtonText() { return null; }
    public boolean isCustomDiscoveryUIExist() { return false; }
}
