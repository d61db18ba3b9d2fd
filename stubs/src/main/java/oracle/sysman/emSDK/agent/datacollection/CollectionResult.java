// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a table result keeps the rows added to it and hands them back in order; splitCSV splits one CSV line into its values (commons-lang's CSV tokenizer).
package oracle.sysman.emSDK.agent.datacollection;

public class CollectionResult {
    private final java.util.List<oracle.sysman.emSDK.agent.datacollection.CollectionRow> rows = new java.util.ArrayList<>();
    public enum COLLECTION_TYPE {
        TABLE;
    }
    public int CollectionResultRowCnt() { return rows.size(); }
    public void addCollectionRow(oracle.sysman.emSDK.agent.datacollection.CollectionRow row) { rows.add(row); }
    public java.util.Iterator<oracle.sysman.emSDK.agent.datacollection.CollectionRow> getCollectionRow() { return rows.iterator(); }
    public static java.lang.String[] splitCSV(java.lang.Object input) { return input == null ? new java.lang.String[0] : org.apache.commons.lang.text.StrTokenizer.getCSVInstance(input.toString()).getTokenArray(); }
}
