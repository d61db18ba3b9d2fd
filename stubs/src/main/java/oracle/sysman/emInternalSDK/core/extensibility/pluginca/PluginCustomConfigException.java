// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.extensibility.pluginca;

public class PluginCustomConfigException extends java.lang.Exception {
    public PluginCustomConfigException() {}
    public PluginCustomConfigException(java.lang.String message) { super(message); }
    public PluginCustomConfigException(java.lang.String message, java.lang.Exception e) { super(message, e); }
}
