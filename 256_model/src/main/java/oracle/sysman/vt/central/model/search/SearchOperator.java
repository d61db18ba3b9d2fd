package oracle.sysman.vt.central.model.search;

/**
 * Contains all the search operators. Applicable search operator values will be provided in SearchType
 *
 */
public enum SearchOperator
{
  EQUALS,
  NOT_EQUALS,
  IN,
  AGGREGATE_IN,
  NOT_IN,
  NUMERIC_EQUALS,
  NUMERIC_GT,
  NUMERIC_LT,
  NUMERIC_GT_EQUAL_TO,
  NUMERIC_LT_EQUAL_TO,
  NUMERIC_BETWEEN;
}
