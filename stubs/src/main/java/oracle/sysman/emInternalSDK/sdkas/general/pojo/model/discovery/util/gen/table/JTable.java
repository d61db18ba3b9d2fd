// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a table of named string columns: it keeps the rows added, answers a column's values or several columns joined by a delimiter (each value once when asked), removes rows by their values and updates a column of the rows a key matches.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.gen.table;

public class JTable {
    private final java.util.List<java.util.Map<java.lang.String, java.lang.String>> rows = new java.util.ArrayList<>();
    public JTable() {}
    public JTable(java.lang.String[] lCols) {}
    public void addRow(java.lang.String[] lCols, java.lang.String[] lData) {
        java.util.Map<java.lang.String, java.lang.String> row = new java.util.HashMap<>();
        for (int i = 0; i < lCols.length; i++) row.put(lCols[i], lData[i]);
        rows.add(row);
    }
    /** One row per text, its values split at the delimiter in the order of the columns (the last column keeps the rest). */
    public void addRows(java.lang.String[] lCols, java.util.List<java.lang.String> pListOH, java.lang.String sDelDiscOracleHomeData) {
        for (java.lang.String text : pListOH) addRow(lCols, text.split(java.util.regex.Pattern.quote(sDelDiscOracleHomeData), lCols.length));
    }
    /** The column's values in row order; each once when unique. */
    public java.util.List<java.lang.String> getColumn(java.lang.String lCol, boolean lUnique) { return getColumns(new java.lang.String[] {lCol}, lUnique, ""); }
    /** Per row, the columns' values joined by the delimiter; each once when unique. */
    public java.util.List<java.lang.String> getColumns(java.lang.String[] lColsPr, boolean lUnique, java.lang.String sDelDiscOracleHomeData) {
        java.util.Collection<java.lang.String> values = lUnique ? new java.util.LinkedHashSet<>() : new java.util.ArrayList<>();
        for (java.util.Map<java.lang.String, java.lang.String> row : rows) values.add(join(row, lColsPr, sDelDiscOracleHomeData));
        return new java.util.ArrayList<>(values);
    }
    /** Removes the rows whose column value is one of those given, and answers them. */
    public java.util.List<java.util.Map<java.lang.String, java.lang.String>> removeRowsIfContains(java.lang.String lCol, java.util.List<java.lang.String> lListTNWithAssoc) {
        java.util.List<java.util.Map<java.lang.String, java.lang.String>> removed = new java.util.ArrayList<>();
        for (java.util.Map<java.lang.String, java.lang.String> row : rows) if (lListTNWithAssoc.contains(row.get(lCol))) removed.add(row);
        rows.removeAll(removed);
        return removed;
    }
    /** Removes the rows whose columns, joined by the delimiter, are none of the values given. */
    public void removeRowsIfContainsNo(java.lang.String[] lCols, java.util.List<java.lang.String> pListOH, java.lang.String sDelDiscOracleHomeData) {
        rows.removeIf(row -> !pListOH.contains(join(row, lCols, sDelDiscOracleHomeData)));
    }
    public int rowsCount() { return rows.size(); }
    /** Sets the column on each row whose key column holds the key value. */
    public void updateRow(java.lang.String lKeyCol, java.lang.String lTN, java.lang.String lCol, java.lang.String lIAtLoc) {
        for (java.util.Map<java.lang.String, java.lang.String> row : rows) if (java.util.Objects.equals(lTN, row.get(lKeyCol))) row.put(lCol, lIAtLoc);
    }
    private static java.lang.String join(java.util.Map<java.lang.String, java.lang.String> row, java.lang.String[] cols, java.lang.String delimiter) {
        java.util.StringJoiner text = new java.util.StringJoiner(delimiter);
        for (java.lang.String col : cols) text.add(row.get(col));
        return text.toString();
    }
}
