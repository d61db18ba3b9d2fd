// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; its collection type is TABLE (the only type named: 053's CxlUtils reads its results into a table result); it does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMCollectionResult {
    private java.lang.String targetName;
    private java.lang.String targetType;
    private java.lang.String metricName;
    private java.util.Calendar collectionTimestamp;
    private java.lang.String m_timestampColumn;
    public TMCollectionResult() {}
    public TMCollectionResult(java.lang.String targetName, java.lang.String targetType, java.lang.String metricName, java.util.Calendar collectionTimestamp) { this.targetName = targetName; this.targetType = targetType; this.metricName = metricName; this.collectionTimestamp = collectionTimestamp; }
    public java.lang.Object getCollectionTimestamp() { return collectionTimestamp; }
    public oracle.sysman.emSDK.agent.datacollection.CollectionResult.COLLECTION_TYPE getCollectionType() { return oracle.sysman.emSDK.agent.datacollection.CollectionResult.COLLECTION_TYPE.TABLE; }
    public java.util.Iterator<oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata> getColumnIterator() { return java.util.Collections.emptyIterator(); }
    public java.util.List getColumnMetadata() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue getColumnValue(oracle.sysman.emSDK.agent.datacollection.CollectionRow row, java.lang.Object columnPos) { return new oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue(); }
    public java.lang.String getMetricName() { return metricName; }
    public oracle.sysman.emSDK.agent.datacollection.CollectionRow getRow(int a0) { return new oracle.sysman.emSDK.agent.datacollection.CollectionRow(); }
    public java.util.Iterator<oracle.sysman.emSDK.agent.datacollection.CollectionRow> getRowIterator() { return java.util.Collections.emptyIterator(); }
    public int getRowSize() { return 0; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.String getTimestampColumn() { return m_timestampColumn; }
    public static boolean isColumnDataHidden(oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata column) { return false; }
    public oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata newColumnMetadata(java.lang.String columnName, oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType columnType) { return new oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata(); }
    public void printRowAsCSV(oracle.sysman.emSDK.agent.datacollection.CollectionRow row, java.io.StringWriter buf) {}
    public void setContents(java.util.ArrayList<oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata> columns, oracle.sysman.emSDK.agent.datacollection.CollectionResult rows) {}
    public void setTimestampColumn(java.lang.String timestampColumn) { this.m_timestampColumn = timestampColumn; }
    public static java.lang.String toString(oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue value) { return null; }
    public static class ColumnMetadata {
        public ColumnMetadata() {}
        public java.lang.String getName() { return null; }
        public oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType getType() { return null; }
    }
    public enum ColumnType {
        STRING;
        public static oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue toCollectionValue(java.lang.Object sVal) { return new oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue(); }
    }
}
