// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.extensibility.pluginca;

public class PluginConfigContext {
    public PluginConfigContext() {}
    public oracle.sysman.emSDK.util.logging.Logger getLog() { return new oracle.sysman.emSDK.util.logging.Logger(); }
    public java.io.File getOracleHome() { return null; }
}
