package oracle.sysman.ssa.cloud.model.admin.search;

/**
 * Filter represents search conditions typically used within queries
 */
public interface Filter
{
	/**
	 * Accessors for one search condition: the property searched, the operator chosen and the value
	 * to compare with.
	 */
	SearchProperty getSearchProperty();
	SearchOperation getSelectedSearchOperator();
	Object getValue();
}
