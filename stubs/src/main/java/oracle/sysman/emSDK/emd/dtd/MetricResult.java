// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the value rows added to it and gives them back; made from an agent collection result it holds a value row per row of it, with the text of each named column's value (read as 053's CxlUtils and 154's NetworkHelper read a collection result), and does no other work.
package oracle.sysman.emSDK.emd.dtd;

public class MetricResult {
    private oracle.sysman.emSDK.emd.dtd.TypeHeader m_typeHdr = new oracle.sysman.emSDK.emd.dtd.TypeHeader();
    private final java.util.List<oracle.sysman.emSDK.emd.dtd.ValueRow> valueRows = new java.util.ArrayList<>();
    public MetricResult() {}
    public MetricResult(oracle.sysman.emSDK.agent.client.TMCollectionResult result) {
        for (java.util.Iterator<oracle.sysman.emSDK.agent.datacollection.CollectionRow> rows = result.getRowIterator(); rows.hasNext(); ) {
            oracle.sysman.emSDK.agent.datacollection.CollectionRow row = rows.next();
            oracle.sysman.emSDK.emd.dtd.ValueRow valueRow = addValueRow(result.getColumnMetadata().size());
            for (java.util.Iterator<oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata> columns = result.getColumnIterator(); columns.hasNext(); ) {
                java.lang.String name = columns.next().getName();
                if (name != null) valueRow.values.put(name, oracle.sysman.emSDK.agent.client.TMCollectionResult.toString(result.getColumnValue(row, name)));
            }
        }
    }
    public oracle.sysman.emSDK.emd.dtd.ValueRow addValueRow(int a0) { oracle.sysman.emSDK.emd.dtd.ValueRow row = new oracle.sysman.emSDK.emd.dtd.ValueRow(); valueRows.add(row); return row; }
    public oracle.sysman.emSDK.emd.dtd.TypeHeader getTypeHdr() { return m_typeHdr; }
    public java.util.List getValueRows() { return valueRows; }
    public void setComputeTime(long a0) {}
    public void setTypeHdr(oracle.sysman.emSDK.emd.dtd.TypeHeader cpuGraphHeader) { this.m_typeHdr = cpuGraphHeader; }
}
