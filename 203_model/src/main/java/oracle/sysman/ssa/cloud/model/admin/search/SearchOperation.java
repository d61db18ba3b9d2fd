/*
 * Comparison operators for filters; SearchType decides which ones each property type allows.
 */
package oracle.sysman.ssa.cloud.model.admin.search;

public enum SearchOperation
{
	EQUALS,
	NOT_EQUALS,
	IN,
	NOT_IN,
	NUMERIC_EQUALS,
	NUMERIC_GT,
	NUMERIC_LT,
	NUMERIC_GT_EQUAL_TO,
	NUMERIC_LT_EQUAL_TO,
	NUMERIC_BETWEEN
}
