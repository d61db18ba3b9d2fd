/*
 * Operators a filter may use; STRING applies the first two, LIST only IN.
 */
package oracle.sysman.ssa.console.model.search;

public enum SearchOperator {	
	EQUALS, NOT_EQUALS, IN;
}
