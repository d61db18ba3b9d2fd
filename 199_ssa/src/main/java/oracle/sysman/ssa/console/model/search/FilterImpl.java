/*
 * Filter whose three values are fixed at construction; SearchType passes a prepared SQL fragment,
 * or null, as the value.
 */
package oracle.sysman.ssa.console.model.search;

public class FilterImpl implements Filter{
	
	private SearchProperty m_searchProperty = null;
	
	private SearchOperator m_searchOperator = null;
	
	private Object m_value = null;

	public FilterImpl(SearchProperty searchProperty, SearchOperator searchOperator,Object value) {
		m_searchProperty = searchProperty;
		m_searchOperator = searchOperator;
		m_value = value;
	}
	
	public SearchProperty getSearchProperty()
	{
		return this.m_searchProperty;
	}

	public SearchOperator getSelectedSearchOperator()
	{
		return this.m_searchOperator;
	}
	
	public Object getValue()
	{
		return m_value;
	}
}
