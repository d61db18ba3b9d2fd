/*
 * Searchable properties, each bound to a name equal to its constant, a SearchType and a
 * ColumnAlias value. Filter creation goes through getFilter, which hands the property itself to
 * its SearchType, so the type decides how the value is stored and whether a filter is built at
 * all.
 */
package oracle.sysman.ssa.cloud.model.admin.search;

public enum SearchProperty
{
	REQ_REQUEST_TYPE("REQ_REQUEST_TYPE",
		SearchType.STRING,
		ColumnAlias.REQ_REQUEST_TYPE),
	REQ_SOURCE_BINARY_TYPE("REQ_SOURCE_BINARY_TYPE",
		SearchType.STRING,
		ColumnAlias.REQ_SOURCE_BINARY_TYPE),
	REQ_SOURCE_BINARY_ID("REQ_SOURCE_BINARY_ID",
		SearchType.GUID,
		ColumnAlias.REQ_SOURCE_BINARY_ID),
	REQ_DEST_TARGET_GUID("REQ_DEST_TARGET_GUID",
		SearchType.GUID,
		ColumnAlias.REQ_DEST_TARGET_GUID),
	REQ_REQUEST_STATUS("REQ_REQUEST_STATUS",
		SearchType.STRING,
		ColumnAlias.REQ_REQUEST_STATUS),
	
	VT_PERF_MEMUTIL("VT_PERF_MEMUTIL",
		SearchType.NUMBER,
		ColumnAlias.VT_PERF_MEMUTIL),
	VT_PERF_CPUUTIL("VT_PERF_CPUUTIL",
		SearchType.NUMBER,
		ColumnAlias.VT_PERF_CPUUTIL),
	
	VT_TARGET_STATUS("VT_TARGET_STATUS",
		SearchType.STRING,
		ColumnAlias.VT_TARGET_STATUS),
	
	

	;

	private String		propertyName;
	private SearchType	searchType;
	private String		columnAlias;

	private SearchProperty(String propertyName, SearchType searchType, String columnAlias)
	{
		this.propertyName = propertyName;
		this.searchType = searchType;
		this.columnAlias = columnAlias;
	}

	public String getName()
	{
		return this.propertyName;
	}

	public SearchType getSearchType()
	{
		return this.searchType;
	}

	public String getColumnAlias()
	{
		return this.columnAlias;
	}

	/**
	 * Returns null when the type rejects the value, for example IN on a STRING property with a
	 * non-List value.
	 */
	public Filter getFilter(SearchOperation searchOperator, Object value)
	{
		return getSearchType().getFilter(this, searchOperator, value);
	}

}
