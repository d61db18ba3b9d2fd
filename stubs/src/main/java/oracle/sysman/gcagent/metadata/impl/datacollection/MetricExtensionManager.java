// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class MetricExtensionManager {
    public MetricExtensionManager() {}
    public static oracle.sysman.gcagent.metadata.impl.datacollection.MetricExtensionManager getInstance() { return new oracle.sysman.gcagent.metadata.impl.datacollection.MetricExtensionManager(); }
    public java.lang.String getScriptDir(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.String callerName, java.lang.String a2, java.lang.String a3) { return null; }
    public boolean isAttached(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems.DataItem item) { return false; }
    public void loadExtensionsForInstance(oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems targetType, oracle.sysman.gcagent.metadata.TargetInstance targetInstance) {}
    public static class NoSuchMetricExtensionExists extends java.lang.RuntimeException {
        public NoSuchMetricExtensionExists() {}
    }
}
