/*
 * Searchable properties, each pairing a name equal to its constant, a SearchType and a ColumnAlias
 * value. getFilter hands the operator and value to the property's SearchType, which formats the
 * value and builds the Filter.
 */
package oracle.sysman.ssa.console.model.search;

public enum SearchProperty {


	/**
	 * Request ids are searched as a list with IN, the other two as single strings.
	 */
	SSA_REQ_REQUEST_ID ("SSA_REQ_REQUEST_ID", SearchType.LIST, ColumnAlias.SSA_REQ_REQUEST_ID),
	SSA_REQ_REQUEST_NAME("SSA_REQ_REQUEST_NAME", SearchType.STRING, ColumnAlias.SSA_REQ_REQUEST_NAME),
	SSA_REQ_DEST_TARGET_GUID("SSA_REQ_DEST_TARGET_GUID", SearchType.STRING, ColumnAlias.SSA_REQ_DEST_TARGET_ID);
	
	private String m_propertyName = null;
	
	private SearchType m_searchType = null;
	
	private String m_columnAlias;
	
	SearchProperty(String name, SearchType searchType,String columnAlias){
		m_propertyName = name;
		m_searchType = searchType;
		m_columnAlias = columnAlias;
	}
	
	public String getName(){
		return m_propertyName;
	}
	
	public SearchType getSearchType(){
		return m_searchType;
	}
	
	public String getColumnAlias(){
		return m_columnAlias;
	}

	public Filter getFilter(SearchOperator searchOperator,Object value){
		return getSearchType().getFilter(this, searchOperator,value);
	}
}
