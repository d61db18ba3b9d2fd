package oracle.sysman.ssa.cloud.model.admin.region.search;

/**
 * Constants for basic operations used by a filter.
 */
public enum SsaCloudadminMembersSearchOperator
  {
  /**
   * Each search type accepts only a subset of these operators; NUMERIC_NULL is not in either set.
   */
  EQUALS,
  NOT_EQUALS,
  IN,
  NOT_IN,
  NUMERIC_EQUALS,
  NUMERIC_GT,
  NUMERIC_LT,
  NUMERIC_GT_EQUAL_TO,
  NUMERIC_LT_EQUAL_TO,
  NUMERIC_BETWEEN,
  NUMERIC_NULL
  }
