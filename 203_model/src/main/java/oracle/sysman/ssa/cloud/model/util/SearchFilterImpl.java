/*
 * Holds a single search condition whose three parts are set in the constructor and only read
 * afterwards; SearchType builds these and passes a String or a List as the value.
 */
package oracle.sysman.ssa.cloud.model.util;

import oracle.sysman.ssa.cloud.model.admin.instance.search.SearchOperator;

public class SearchFilterImpl implements SearchFilter {
	
	private SearchProperty m_searchProperty;
	private SearchOperator m_searchOperator;
	/**
	 * Typed as Object because SearchType stores either a String or, for list operators, a List
	 * here.
	 */
	private Object m_value;

	public SearchFilterImpl(SearchProperty searchProperty, SearchOperator searchOperator, Object value) {
		m_searchProperty = searchProperty;
		m_searchOperator = searchOperator;
		m_value = value;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.cloud.model.util.SearchFilter#getSearchProperty()
	 */
	@Override
	public SearchProperty getSearchProperty() {
		return m_searchProperty;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.cloud.model.util.SearchFilter#getSelectedSearchOperator()
	 */
	@Override
	public SearchOperator getSelectedSearchOperator() {
		return m_searchOperator;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.ssa.cloud.model.util.SearchFilter#getValue()
	 */
	@Override
	public Object getValue() {
		return m_value;
	}

}
