/*
 * Supplies the English text for the replay client provisioning pages as a ListResourceBundle keyed
 * by the constants in DbReplayClientProvisioningRBID. The review controller reads entries by
 * passing this class to PAUtil.getResourceString, for example the review header, the intro text
 * and the NO_VALUE_SPECIFIED fallback.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui.rb;

import java.util.ListResourceBundle;

public class DbReplayClientProvisioningRB extends ListResourceBundle
{

  /**
   * Returns the shared static table itself, which ListResourceBundle reads to answer key lookups.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and the keys come from DbReplayClientProvisioningRBID so
   * callers and this table use one spelling. A key absent from this table has no text in this
   * bundle. NO_VALUE_SPECIFIED maps to "--Unspecified--", which the review page shows in place of
   * empty additional parameters.
   */
  static final Object[][] contents = { 
    {
      DbReplayClientProvisioningRBID.SRC_TGT_SEL_PAGE_HDR,
      "Select Source and Destination"
    },
    {
      DbReplayClientProvisioningRBID.REVIEW_PAGE_HDR, "Review"
    },
    {
      DbReplayClientProvisioningRBID.PROPERTIES_HEADER, "Custom Step Parameters"
    },
    {
      DbReplayClientProvisioningRBID.SRC_SEL_COMP_DBCLIENT_COMP,
      "Oracle Database Software Clone"
    },
    {
      DbReplayClientProvisioningRBID.SRC_SEL_COMP_DBCLIENT_COMP_IM,
      "Installation Media"
    },
    {
      DbReplayClientProvisioningRBID.SRC_SEL_COMP_SEL_POUP_HDR,
      "Oracle Database Replay Client"
    },
    {
      DbReplayClientProvisioningRBID.TGT_SEL_POUP_HDR,
      "Oracle Database Replay Client"
    },
    {
      DbReplayClientProvisioningRBID.REVIEW_PAGE_INTR_TXT,
      "Review your selections in the summary displayed below."
    },
    {
      DbReplayClientProvisioningRBID.REVIEW_HEADER_SCHEDULE,
      "Schedule"
    },
    {
      DbReplayClientProvisioningRBID.NAV_BAR, 
      "navBar"
    },
    {
      DbReplayClientProvisioningRBID.ERROR, 
      "Error"
    },
    {
      DbReplayClientProvisioningRBID.ERROR_MSG, 
      "Please fix the following error and retry."
    },

    {
      DbReplayClientProvisioningRBID.WARN, 
      "Warning"
    },
    {
      DbReplayClientProvisioningRBID.WARN_MSG, 
      "Please fix the following warning and retry."
    },
    
    {
      DbReplayClientProvisioningRBID.ERROR_SUBMIT_PROCEDURE, 
      "Unable to submit procedure"
    },
   
    {
      DbReplayClientProvisioningRBID.DBCLIENT_INST_HOMESEL_HDR_TXT,
      "Select an existing Oracle Database Replay Client Home"
    },
    {
      DbReplayClientProvisioningRBID.DBCLIENT_INST_HOMESEL_TIP_TEXT,
      "Select an Oracle Database Replay Client Home you want to clone. " +
      "Restricting the criteria may help you narrow down your search."
    },
    {
      DbReplayClientProvisioningRBID.DBCLIENT_SRC_SEL_INST_HOME_OPT_TXT, 
      "Existing Database Replay Client Installation"
    },
    {
      DbReplayClientProvisioningRBID.DBCLIENT_INSTR_WORKINGDIR,
      "A working directory on the source host, is required to stage files for cloning."
    },
    {
      DbReplayClientProvisioningRBID.DBCLIENT_INSTR_FILESTOEXCLUDE_TIP,
      "Separate files using a comma. Use * for wildcarding. " +
      "Example: *.log,*dbf"
    },
    {
      DbReplayClientProvisioningRBID.DBCLIENT_VERSION_TIP, 
      "Example: 11.2.0.1.0"
    },
    
    { DbReplayClientProvisioningRBID.NO_VALUE_SPECIFIED,   
    "--Unspecified--"   }
    
  };
}
