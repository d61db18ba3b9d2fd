// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work: it builds no metric definitions from the metrics it is made with, so findItemType finds none for a metric (null, which 052's TargetInstanceItem reads as no such metric definition) and getAllMetrics lists none.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class TargetTypeDataItems {
    public TargetTypeDataItems(java.lang.Iterable<oracle.sysman.gcagent.jaxb.targetmd.JaxbMetric> a0, oracle.sysman.gcagent.metadata.impl.TargetTypeImpl a1) {}
    public void checkDescriptors(java.util.List<oracle.sysman.gcagent.metadata.impl.TargetTypeImpl.PropertyCheck> propCheck) {}
    public java.util.ArrayList<oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems.DataItem> findItemType(java.lang.String a0) { return null; }
    public java.util.ArrayList<oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId> getAllMetrics() { return new java.util.ArrayList<>(); }
    public void lint(oracle.sysman.gcagent.metadata.lint.LintWriter writer, oracle.sysman.gcagent.metadata.lint.LintContext context) {}
    public static class DataItem {
        public DataItem() {}
        public java.lang.Object getAgentMode() { return null; }
        public java.lang.Object getExecutionDescList() { return null; }
        public oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem.INCREMENTAL_ALGORITHM getIncrementalAlgorithm() { return null; }
        public boolean getKeysFromMultColls() { return false; }
        public java.lang.String getMetricExtensionName() { return null; }
        public java.lang.String getMetricExtensionVersion() { return null; }
        public boolean getMetricExtenstion() { return false; }
        public java.lang.String getMetricLabel() { return null; }
        public java.lang.String getMetricLabelNLSID() { return null; }
        public java.lang.String getMetricType() { return null; }
        public int getNumCacheValues() { return 0; }
        public java.lang.Iterable<oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems.PD> getPushDescList() { return new java.util.ArrayList<>(); }
        public java.lang.Object getQueryDescList() { return null; }
        public java.lang.Object getTableDesc() { return null; }
        public oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem.ITEM_USAGE_TYPE getUsageType() { return null; }
        public java.util.List<oracle.sysman.gcagent.jaxb.targetmd.JaxbValidIf> getValidIf() { return new java.util.ArrayList<>(); }
        public java.util.List<oracle.sysman.gcagent.jaxb.targetmd.JaxbValidMidTierVersions> getValidMidTier() { return new java.util.ArrayList<>(); }
        public boolean isConfig() { return false; }
        public boolean isCorrleationKeysMetric() { return false; }
        public boolean isDeletionAllowed() { return false; }
        public boolean isExternal() { return false; }
        public boolean isForceCache() { return false; }
        public boolean isIncremental() { return false; }
        public boolean isKeysOnly() { return false; }
        public boolean isLongRunning() { return false; }
        public boolean isMaster() { return false; }
        public boolean isRaw() { return false; }
        public boolean isRemote() { return false; }
        public boolean isTestMetric() { return false; }
    }
    public static class PD {
        public PD() {}
        public java.lang.Object getValidIf() { return null; }
    }
}
