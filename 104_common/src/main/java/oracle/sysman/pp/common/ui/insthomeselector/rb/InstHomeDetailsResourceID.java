/*
 * Defines the string keys for the installed home selector's labels, column headers and messages.
 * Each value equals its constant name and is looked up in InstHomeDetailsResourceBundle, whose
 * table pairs every key here with its English text.
 */
package oracle.sysman.pp.common.ui.insthomeselector.rb;

/**
 * This class contains all the keys used in the Oracle Home selection UI.
 *
 */
public class InstHomeDetailsResourceID
{
  public static final String SRCH_FIELD_LBL_NAME = "SRCH_FIELD_LBL_NAME";
  public static final String SRCH_VALUE_LBL_NAME = "SRCH_VALUE_LBL_NAME";
  public static final String SIMPLE_SEARCH = "SIMPLE_SEARCH";
  public static final String COL_SEL_ORACLE_HOME = "COL_SEL_ORACLE_HOME";
  /**
   * COL_HOST_NAME, COL_HOME_LOC, COL_PLATFORM and COL_PRODUCT also key each table row built by
   * InstalledHomeUIUtil, so renaming one changes both the lookup and the row key.
   */
  public static final String COL_HOST_NAME = "COL_HOST_NAME";
  public static final String COL_HOME_LOC = "COL_HOME_LOC";
  public static final String COL_PLATFORM = "COL_PLATFORM";
  public static final String COL_PRODUCT = "COL_PRODUCT";
  public static final String HOME_LOCATION = "HOME_LOCATION";
  public static final String PLATFORM = "PLATFORM";
  public static final String HOST_NAME = "HOST_NAME";
  public static final String SEARCH_HOMES_BTN = "SEARCH_HOMES_BTN";
  public static final String ORACL_HOME_TBL_EMPTY_TXT = "ORACL_HOME_TBL_EMPTY_TXT";
  public static final String INST_HOMESEL_HDR_TXT = "INST_HOMESEL_HDR_TXT";
  public static final String INST_HOMESEL_TIP_TEXT = "INST_HOMESEL_TIP_TEXT";
  public static final String ORACL_HOME_EXCEED_LIMITATION_TXT = "ORACL_HOME_EXCEED_LIMITATION_TXT";

}
