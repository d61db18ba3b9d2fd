/*
 * Supplies the English text for the patch automation ADF pages as a ListResourceBundle, where each
 * row of contents pairs a key constant from EmmosAdfResourceMsgID with its display string. The
 * JDK's ResourceBundle machinery calls getContents on the first lookup and builds its key map from
 * the rows. It then answers getString calls from that map, so a new message needs both its key
 * constant and its row here.
 */
package oracle.sysman.mos.patchauto.rb;

import java.util.ListResourceBundle;

/*
 * ADF Enabled Resource Strings class. This is used by ADF enabled pages to get
 * the resource string. Any new message should be added here as well as in the
 * msg_id class.
 */

public class EmmosAdfResourceMsg extends ListResourceBundle
{

  /**
   * ListResourceBundle reads this array once and copies each pair into its own lookup map, so
   * later changes to the array's rows are not seen. A null key or value in any row makes that load
   * throw NullPointerException, and a repeated key keeps only the later row's text.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. The exception rows end in ': ' so they
    // serve as prefixes. CREDS_SEGMENT_DESC's three literals are joined at compile time into one
    // string that begins with a space.
    return contents;
  }

  /**
   * Key is the resource bundle id. Value is the message
   *
   */
  static final Object[][] contents =
    {
      { EmmosAdfResourceMsgID.ORACLE_HOME_CREDENTIALS,      "Oracle Home Credentials"},
      { EmmosAdfResourceMsgID.ALL_HOMES,                  "All Homes"},
      { EmmosAdfResourceMsgID.EACH_HOME,                  "Each Home"},
      { EmmosAdfResourceMsgID.COL_HDR_ORACLE_HOME,  "Oracle Home"},
      { EmmosAdfResourceMsgID.COL_HDR_HOST,         "Host"},
      { EmmosAdfResourceMsgID.COL_HDR_DATABASES,    "Databases"},
      { EmmosAdfResourceMsgID.COL_HDR_NORMAL_CREDS,  "Normal Credentials"},
      { EmmosAdfResourceMsgID.COL_HDR_PRIV_CREDS,   "Privileged Credentials"},
      { EmmosAdfResourceMsgID.NORMAL_OH_CREDS, "Normal Oracle Home Credentials"},
      { EmmosAdfResourceMsgID.PRIV_OH_CREDS,  "Privileged Oracle Home Credentials"},
      { EmmosAdfResourceMsgID.CLUSTER_OH_CREDS, "Cluster Oracle Home Credentials"},
      { EmmosAdfResourceMsgID.COL_HDR_CLUSTER_TARGET_NAME, "Cluster"},
      { EmmosAdfResourceMsgID.COL_HDR_CLUSTER_OH, "Cluster Oracle Home"},
      { EmmosAdfResourceMsgID.COL_HDR_CLUSTER_NODES, "Cluster Nodes"},
      { EmmosAdfResourceMsgID.RAC_OH_CREDS, "RAC Oracle Home Credentials"},
      { EmmosAdfResourceMsgID.COL_HDR_RAC_TARGET_NAME, "RAC Databases"},
      { EmmosAdfResourceMsgID.COL_HDR_DB_INSTANCES, "Database Instances"},
      { EmmosAdfResourceMsgID.COL_HDR_HOSTS, "Hosts"},
      { EmmosAdfResourceMsgID.CREDS_SEGMENT_DESC,           " If you choose Preferred Credentials, the job will use your preferred credentials for each target at the time job runs, " +
                                                                   "and therefore requires credentials for all targets to be set. " +
                                                                   "If you choose to override the preferred credentials, one set of credentials will be used for all targets of each type."},

      { EmmosAdfResourceMsgID.DEPLOYMENT_OPTIONS_STEP_NAME, "Deployment Options"},
      { EmmosAdfResourceMsgID.UPDATE_PLAN_STATUS_EXCEPTION, "Update Plan Status Failed - Exception in method updatePlanStatus(): "},
      { EmmosAdfResourceMsgID.PERFORM_ANALYSIS_EXCEPTION, "Analysis Failed - Exception in method performAnalysis(): " },
      { EmmosAdfResourceMsgID.SUBMIT_ANALYSIS_EXCEPTION,  "Analysis Failed - Exception in method submitAnalysis(): " },
      { EmmosAdfResourceMsgID.PRE_DEPLOY_EXCEPTION, "Preparation Failed - Exception in method performPreDeploy(): "},
      { EmmosAdfResourceMsgID.DEPLOY_EXCEPTION, "Deployment Failed - Exception in method performDeploy(): " },
      { EmmosAdfResourceMsgID.SWITCHBACK_EXCEPTION, "Switchback Failed - Exception in method performSwitchBack(): " },
      { EmmosAdfResourceMsgID.TEMPLATE_NAME_NOT_UNIQUE, "Name already exists. Enter another name."},
      { EmmosAdfResourceMsgID.COMPLIANCE_NAME_NOT_UNIQUE, "Name already exists. Enter another name."},
    };
}
