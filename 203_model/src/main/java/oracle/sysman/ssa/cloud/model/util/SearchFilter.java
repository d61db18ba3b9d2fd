/*
 * Describes one search condition as a property, an operator and a value, and is serializable.
 */
package oracle.sysman.ssa.cloud.model.util;

import java.io.Serializable;

import oracle.sysman.ssa.cloud.model.admin.instance.search.SearchOperator;

public interface SearchFilter extends Serializable {
	public SearchProperty getSearchProperty();
	public SearchOperator getSelectedSearchOperator();
	public Object getValue();
}
