// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.extensibility.plugin.unziphelper;

public class PluginLifecycleStatus {
    public PluginLifecycleStatus() {}
    public java.lang.Object getMessage() { return null; }
    public boolean isDeprecated() { return false; }
    public boolean isObsolete() { return false; }
}
