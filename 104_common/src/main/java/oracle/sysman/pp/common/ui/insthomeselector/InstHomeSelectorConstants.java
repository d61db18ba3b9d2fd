/*
 * Shared string constants for the installed home selector: four home type values whose text equals
 * their own names, an event name, and a flag constant holding the single letter y.
 */
package oracle.sysman.pp.common.ui.insthomeselector;

public class InstHomeSelectorConstants
{
  //**************************************************************************
  // Data Members
  //**************************************************************************

  public static final String DB_HOME_TYPE        = "DB_HOME_TYPE";

  public static final String CRS_HOME_TYPE       = "CRS_HOME_TYPE";

  public static final String IAS_HOME_TYPE       = "IAS_HOME_TYPE";
  
  public static final String DB_CLIENT_HOME_TYPE = "DB_CLIENT_HOME_TYPE";

  // event raised when returning from the installed home selector page
  public static final String EVENT_RET_FROM_INST_HOME_PAGE = "retFromInstHomePage";
  
  public static final String CHCECK_ORACLE_HOME_EXCEEDS = "y";

}
