// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.discover;

public class FMWDAgentPluginInfo {
    public FMWDAgentPluginInfo() {}
    public void setAddOnName(java.lang.String a0) {}
    public void setAgentPlugInClassName(java.lang.String a0) {}
    public void setAgentPlugInClassPath(java.lang.String a0) {}
    public void setPlugInName(java.lang.String a0) {}
}
