// Stand-in for a class of the project's own package gcagent.metadata (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class PluginManager {
    public PluginManager() {}
    public static oracle.sysman.gcagent.metadata.PluginManager getInstance() { return new oracle.sysman.gcagent.metadata.PluginManager(); }
    public oracle.sysman.gcagent.metadata.PluginEnvironment getPluginEnvironment(java.lang.String pluginId) { return new oracle.sysman.gcagent.metadata.PluginEnvironment(); }
    public java.lang.Object getPluginIdForTarget(oracle.sysman.gcagent.metadata.TargetInstance targetInstance) { return null; }
    public void setPluginClassLoader(java.lang.Object a0, java.lang.String fetchletId) {}
}
