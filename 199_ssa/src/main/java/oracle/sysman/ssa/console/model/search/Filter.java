/*
 * A search condition: the property, chosen operator and value.
 */
package oracle.sysman.ssa.console.model.search;

public interface Filter {
	
	public SearchProperty getSearchProperty();
	public SearchOperator getSelectedSearchOperator();
	public Object getValue();

}
