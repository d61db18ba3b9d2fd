/*
 * Names shared by the installed home selector's page and session bean: a session attribute name,
 * the table's rows per block, column and search option keys, form field and event names, message
 * keys and an intermediate page path. InstalledHomeDetailsBean builds its table with BLOCK_SIZE
 * rows per block. It reads the four COL_ values in the order host, home location, platform,
 * product. Each value is both the resource bundle key for a header label and the name given to
 * that column's NamedStringComparator, so a renamed value needs a matching bundle entry.
 */
package oracle.sysman.pp.common.ui.insthomeselector;

public class InstHomeSelectorUIConstants
{
  //**************************************************************************
  // Data Members
  //**************************************************************************

  // Session parameter name for inst home selector page session bean
  public static final String INST_HOME_SEL_BEAN           = "instHomeSelBean";
  
  // no of rows shown in the inst home selector table
  public static final int BLOCK_SIZE                      = 10;
  
  // constants for deciding which column of the inst home table selected
  public static final String COL_HOST_NAME                = "COL_HOST_NAME";

  public static final String COL_HOME_LOC                 = "COL_HOME_LOC";

  public static final String COL_PLATFORM                 = "COL_PLATFORM";

  public static final String COL_PRODUCT                  = "COL_PRODUCT";
  
  // search criteria options
  public static final String HOME_LOCATION         = "HOME_LOCATION";
  
  public static final String PLATFORM         = "PLATFORM";

  /**
   * InstalledHomeDetailsBean's constructor selects this search option by default, before the user
   * picks any other.
   */
  public static final String HOST_NAME         = "HOST_NAME";

  public static final String SRCH_CRITERIA_DROP_DOWN_NAME = "srchCriteriaList";

  public static final String SRCH_VALUE_FIELD_NAME        = "srchFieldValue";

  public static final String SRCH_CRITERIA_KEY            = "srchKey";

  public static final String SRCH_CRITERIA_VALUE          = "srchValue";
  
  public static final String INST_HOME_SEL_INTERMEDIATE_PAGE = "common/insthome/instHomeIntermediatePage";
  
  public static final String KEY_SELECTED_INDEX                     =":selected";
  
  public static final String HEADER_TEXT              ="pageHeader";
  
  public static final String INFORMATION_TEXT         ="instHomeInfText";
  
  public static final String EVENT_SELECT             ="select";
  
  public static final String EVENT_CANCEL             ="cancel";
  
  public static final String EVENT_GO                 ="goEvent";
  
  public static final String CALLING_PAGE_URL ="callingPageURL";
  
  public static final String INST_HPME_LIST_TABLE_NAME="INST_HPME_LIST_TABLE";
  public static final String ERROR = "error";
  public static final String MSG_TYPE="msgType";
  public static final String ERROR_MSG="errorMsg";
  public static final String MSG_INFO="msgInfo";
  public static final String RENDER="render";
}
