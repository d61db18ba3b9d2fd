/*
 * Searchable properties, each tied to a SearchType and a column alias; getFilter hands the
 * property to its type, which builds the Filter.
 */
package oracle.sysman.vt.olvcentral.model.search;

public enum SearchProperty {

    /**
     * The three constants use only NUMBER and STRING, and their aliases come from ColumnAlias.
     */
    VT_PERF_MEMUTIL("VT_PERF_MEMUTIL", SearchType.NUMBER, ColumnAlias.VT_PERF_MEMUTIL), VT_PERF_CPUUTIL("VT_PERF_CPUUTIL", SearchType.NUMBER,
            ColumnAlias.VT_PERF_CPUUTIL), VT_TARGET_STATUS("VT_TARGET_STATUS", SearchType.STRING, ColumnAlias.VT_TARGET_STATUS);

    private String m_propertyName;
    private SearchType m_searchType;
    private String m_columnAlias;

    SearchProperty(String name, SearchType searchType, String columnAlias) {
        m_propertyName = name;
        m_searchType = searchType;
        m_columnAlias = columnAlias;
    }

    public String getName() {
        return m_propertyName;
    }

    public SearchType getSearchType() {
        return m_searchType;
    }

    public String getColumnAlias() {
        return m_columnAlias;
    }

    /**
     * May return null, for example when a STRING list operator is given a non-List value.
     */
    public Filter getFilter(SearchOperator searchOperator, Object value) {
        return getSearchType().getFilter(this, searchOperator, value);
    }
}
