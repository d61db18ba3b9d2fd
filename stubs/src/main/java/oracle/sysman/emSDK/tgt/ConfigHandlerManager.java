// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt;

public class ConfigHandlerManager {
    public ConfigHandlerManager() {}
    public oracle.sysman.emSDK.tgt.TargetConfigHandler getConfigHandler(java.lang.String targetType) { return new oracle.sysman.emSDK.tgt.TargetConfigHandler(); }
    public static oracle.sysman.emSDK.tgt.ConfigHandlerManager getInstance(javax.servlet.ServletContext servletContext) { return new oracle.sysman.emSDK.tgt.ConfigHandlerManager(); }
    public void setConfigHandler(java.lang.String service, java.lang.Object a1) {}
}
