// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back: its columns (name and type) and rows, a row's value read by column position or name; its collection type is TABLE (the only type named: 053's CxlUtils reads its results into a table result); a value is written as its number or text, a row as one CSV line (commons-lang's CSV escaping, as CollectionResult.splitCSV reads it); a STRING column's value is a CollectionStringValue of the text; it does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMCollectionResult {
    private java.lang.String targetName;
    private java.lang.String targetType;
    private java.lang.String metricName;
    private java.util.Calendar collectionTimestamp;
    private java.lang.String m_timestampColumn;
    private java.util.List<oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata> columns = new java.util.ArrayList<>();
    private oracle.sysman.emSDK.agent.datacollection.CollectionResult rows = new oracle.sysman.emSDK.agent.datacollection.CollectionResult();
    public TMCollectionResult() {}
    public TMCollectionResult(java.lang.String targetName, java.lang.String targetType, java.lang.String metricName, java.util.Calendar collectionTimestamp) { this.targetName = targetName; this.targetType = targetType; this.metricName = metricName; this.collectionTimestamp = collectionTimestamp; }
    public java.lang.Object getCollectionTimestamp() { return collectionTimestamp; }
    public oracle.sysman.emSDK.agent.datacollection.CollectionResult.COLLECTION_TYPE getCollectionType() { return oracle.sysman.emSDK.agent.datacollection.CollectionResult.COLLECTION_TYPE.TABLE; }
    public java.util.Iterator<oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata> getColumnIterator() { return columns.iterator(); }
    public java.util.List getColumnMetadata() { return columns; }
    public oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue getColumnValue(oracle.sysman.emSDK.agent.datacollection.CollectionRow row, java.lang.Object columnPos) {
        int idx = columnPos instanceof java.lang.Integer ? (java.lang.Integer) columnPos : -1;
        for (int i = 0; i < columns.size() && idx < 0; i++) if (columnPos.equals(columns.get(i).getName())) idx = i;
        return idx < 0 ? null : row.getCollectionValueIdx(idx);
    }
    public java.lang.String getMetricName() { return metricName; }
    public oracle.sysman.emSDK.agent.datacollection.CollectionRow getRow(int index) {
        java.util.Iterator<oracle.sysman.emSDK.agent.datacollection.CollectionRow> it = getRowIterator();
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }
    public java.util.Iterator<oracle.sysman.emSDK.agent.datacollection.CollectionRow> getRowIterator() { return rows.getCollectionRow(); }
    public int getRowSize() { return rows.CollectionResultRowCnt(); }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.String getTimestampColumn() { return m_timestampColumn; }
    public static boolean isColumnDataHidden(oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata column) { return false; }
    public oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata newColumnMetadata(java.lang.String columnName, oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType columnType) { return new oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata(columnName, columnType); }
    public void printRowAsCSV(oracle.sysman.emSDK.agent.datacollection.CollectionRow row, java.io.StringWriter buf) {
        for (int i = 0; i < row.getColumnCount(); i++) {
            java.lang.String text = toString(row.getCollectionValueIdx(i));
            buf.append(i > 0 ? "," : "").append(text == null ? "" : org.apache.commons.lang.StringEscapeUtils.escapeCsv(text));
        }
    }
    public void setContents(java.util.ArrayList<oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata> columns, oracle.sysman.emSDK.agent.datacollection.CollectionResult rows) { this.columns = columns; this.rows = rows; }
    public void setTimestampColumn(java.lang.String timestampColumn) { this.m_timestampColumn = timestampColumn; }
    public static java.lang.String toString(oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue value) {
        if (value == null) return null;
        java.lang.Number number = value.collectionNumberValue();
        return number != null ? number.toString() : value.collectionStringValue();
    }
    public static class ColumnMetadata {
        private java.lang.String name;
        private oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType type;
        public ColumnMetadata() {}
        ColumnMetadata(java.lang.String name, oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType type) { this.name = name; this.type = type; }
        public java.lang.String getName() { return name; }
        public oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType getType() { return type; }
    }
    public enum ColumnType {
        STRING;
        public static oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue toCollectionValue(java.lang.Object sVal) { return new oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionStringValue(sVal == null ? null : sVal.toString()); }
    }
}
