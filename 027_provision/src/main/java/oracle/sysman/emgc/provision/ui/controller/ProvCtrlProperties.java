package oracle.sysman.emgc.provision.ui.controller;

import java.util.ListResourceBundle;

/**
 * <code>ProvCtrlProperties</code> contains the list of localizable resources for
 * this package.
 */
public class ProvCtrlProperties
  extends ListResourceBundle
{
  /**
   * Constructor.
   */
  public ProvCtrlProperties()
  {
  } // ProvCtrlProperties()
  
  
  /**
   * Gets contents of resource bundle
   */
  public Object[][] getContents()
  {
    // The caller receives the shared array itself, not a copy.
    return CONTENTS;
  } // getContents()

  
  /**
   * The content representing the unlocalized keys followed by the localized value.
   */
  private static final String[][] CONTENTS = {
	{"ERR_DatabaseCommit", "An error occurred while committing the database operation."},
	{"ERR_DatabaseRollback", "An error occurred while recovering from a database failure."},
	{"ERR_retrievingComp", "Software component selected \'\'{0}\'\' is set for update. Try after the update is complete. You can find a detailed report in the log file at OMS ORACLE_HOME/sysman/log/emoms.trc."},
	{"ERR_SwlibLocNotSet", "The Software Library has not been configured. Component/Directive/Image/Network/Suite creation will fail if Software Library is not configured. To configure, click on the 'Provisioning' sub-tab, go to the 'Administration' page and set the path for Software Library."}
  };

} // class ProvCtrlProperties
