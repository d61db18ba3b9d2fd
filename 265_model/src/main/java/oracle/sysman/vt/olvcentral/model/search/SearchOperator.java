/*
 * Comparison kinds; each SearchType lists which of them it accepts.
 */
package oracle.sysman.vt.olvcentral.model.search;

public enum SearchOperator {
    EQUALS, NOT_EQUALS, IN, AGGREGATE_IN, NOT_IN, NUMERIC_EQUALS, NUMERIC_GT, NUMERIC_LT, NUMERIC_GT_EQUAL_TO, NUMERIC_LT_EQUAL_TO, NUMERIC_BETWEEN,
}
