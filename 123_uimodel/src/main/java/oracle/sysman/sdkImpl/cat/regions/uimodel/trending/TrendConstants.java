/*
 * String keys shared by the trending code: the names of the regression models it can fit, and the
 * Java type names it accepts for the x column.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

public class TrendConstants {
  public static final String LINEAR_MODEL = "linear";
  public static final String NLOG_MODEL = "nlog";
  public static final String EXPONENT_MODEL = "exponent";
  public static final String QUADRATIC_MODEL = "quadratic";
  public static final String DATE_X_COL_TYPE = "java.util.Date";
  public static final String TIMESTAMP_X_COL_TYPE = "java.sql.Timestamp";
  public static final String NUMBER_X_COL_TYPE = "java.lang.Number";
  public static final String ODATE_X_COL_TYPE = "oracle.jbo.domain.Date";
}
