// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a column description keeps its type, and the column types are distinct constants.
package oracle.sysman.emSDK.agent.fetchlet;

public interface Fetchlet {
    default void CloseFetchlet(oracle.sysman.emSDK.agent.fetchlet.CacheableFetchlet.REASONCODE reasoncode) {}
    default void InitializeFetchlet() {}
    default oracle.sysman.emSDK.agent.datacollection.CollectionResult getMetric(java.util.Properties properties, java.util.ArrayList<oracle.sysman.emSDK.agent.fetchlet.Fetchlet.ColumnDesc> arrayList, oracle.sysman.emSDK.agent.datacollection.CollectionFactory collectionFactory, oracle.sysman.emSDK.agent.fetchlet.FetchletContext fetchletContext, oracle.sysman.emSDK.agent.TargetID targetID, java.util.Map<java.lang.String, oracle.sysman.emSDK.agent.credential.Credential> map) throws oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException { return null; }
    public static class ColumnDesc {
        public ColumnDesc() {}
        private java.lang.Object columnType;
        public ColumnDesc(java.lang.String s, java.lang.Object columnType) { this.columnType = columnType; }
        public java.lang.Object getColumnType() { return columnType; }
    }
    public enum ColumnType {
        STRING;
    }
    public static class RemoteEnvProperty {
        public static final java.lang.Object REMOTE_APH = null;
        public static final java.lang.Object REMOTE_HOSTNAME = null;
        public static final java.lang.Object REMOTE_OS = null;
        public static final java.lang.Object REMOTE_PASSWORD = null;
        public static final java.lang.Object REMOTE_PORT = null;
        public static final java.lang.Object REMOTE_USERNAME = null;
        public RemoteEnvProperty() {}
    }
}
