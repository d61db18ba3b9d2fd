/*
 * Comparison operators a search filter can use, grouped into string and numeric.
 */
package oracle.sysman.ssa.cloud.model.admin.instance.search;

public enum SearchOperator
{
  // String related
  EQUALS,
  NOT_EQUALS,
  IN,
  NOT_IN,
  
  // Numeric searches
  NUMERIC_EQUALS,
  NUMERIC_GT,
  NUMERIC_LT,
  NUMERIC_GT_EQUAL_TO,
  NUMERIC_LT_EQUAL_TO,
  NUMERIC_BETWEEN
}
