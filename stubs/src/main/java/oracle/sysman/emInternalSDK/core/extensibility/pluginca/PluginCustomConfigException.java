// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.core.extensibility.pluginca;

public class PluginCustomConfigException extends java.lang.Exception {
    public PluginCustomConfigException() {}
    public PluginCustomConfigException(java.lang.String a0) { super(a0); }
    public PluginCustomConfigException(java.lang.String a0, java.lang.Exception e) { super(a0, e); }
}
