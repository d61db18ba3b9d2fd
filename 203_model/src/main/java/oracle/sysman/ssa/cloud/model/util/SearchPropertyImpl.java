/*
 * Describes a searchable property by its name, SearchType and column alias, all fixed at
 * construction, and builds search filters for that property.
 */
package oracle.sysman.ssa.cloud.model.util;

import oracle.sysman.ssa.cloud.model.admin.instance.search.SearchOperator;

public class SearchPropertyImpl implements SearchProperty  {

	private String name;
	private SearchType searchType;
	private String columnAlias;
	
	
	/**
	 * @param name
	 * @param searchType
	 * @param columnAlias
	 */
	public SearchPropertyImpl(String name, SearchType searchType, String columnAlias) {
		this.name = name;
		this.searchType = searchType;
		this.columnAlias = columnAlias;
	}


	public String getName() {
		return this.name;
	}


	public SearchType getSearchType() {
		return this.searchType;
	}


	public String getColumnAlias() {
		return this.columnAlias;
	}


	@Override
	public SearchFilter getFilter(SearchOperator searchOperator, Object value) {
		// Passes itself to its SearchType, so the type decides how the value is handled and the
		// resulting filter refers back to this property.
		return getSearchType().getFilter(this, searchOperator, value);
	}

}
