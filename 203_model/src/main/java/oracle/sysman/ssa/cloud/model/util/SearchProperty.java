package oracle.sysman.ssa.cloud.model.util;

import oracle.sysman.ssa.cloud.model.admin.instance.search.SearchOperator;

/**
 * Interface class representing a single Search property.
 * Its SearchType holds information about what type of search operators are applicable for it.
 * 
 */
public interface SearchProperty  {
	
	public String getName();
	public SearchType getSearchType();
	public String getColumnAlias();
	/**
	 * Builds a filter by delegating to the property's SearchType, which decides how the value is
	 * shaped.
	 */
	public SearchFilter getFilter(SearchOperator searchOperator, Object  value);

}
