/*
 * Supplies English message texts keyed by the GISMsgID constants, as a ListResourceBundle that
 * ResourceBundle lookups can load. Texts containing {0} take one argument in
 * java.text.MessageFormat syntax, filled in by whoever formats them; the rest are used as they
 * stand.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

public class GISMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a key and copies the pairs into its own
   * lookup map, so the array handed back is the shared static one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, text}; the key must equal a GISMsgID value exactly, and a null key or text
   * makes the bundle throw NullPointerException when it loads.
   */
  static final Object[][] contents = {
    {GISMsgID.DBAAS_QUOTA_CREATE_SUCCESS,      "Quota for Role \"{0}\" setup successfully."},
    {GISMsgID.DBAAS_QUOTA_UNSUPPORTED_OPERATION,"You are not authorized to perform this operation. Only SSA Administrators can manage quota. Please contact your SSA Administrator."},
    {GISMsgID.DBAAS_QUOTA_CREATE_FAILURE,       "Internal Error occurred while creating the quota."},
    {GISMsgID.DBAAS_QUOTA_UPDATE_SUCCESS,       "Quota for Role \"{0}\" updated successfully."},
    {GISMsgID.DBAAS_QUOTA_UPDATE_FAILURE,       "Internal Error occurred while updating the quota."},
    {GISMsgID.DBAAS_QUOTA_DELETE_SUCCESS,       "Quota for Role \"{0}\" deleted successfully."},
    {GISMsgID.DBAAS_QUOTA_DELETE_FAILURE,       "Internal Error occurred while deleting the quota."},
    {GISMsgID.DBAAS_QUOTA_GET_SUCCESS,          "Quotas for Roles retrieved successfully."},
    {GISMsgID.DBAAS_QUOTA_GET_FAILURE,          "Internal Error occurred while retrieving quotas."},
    {GISMsgID.DBAAS_REQ_SETTINGS_GET_SUCCESS,   "Request Settings retrieved successfully."},
    {GISMsgID.DBAAS_REQ_SETTINGS_GET_FAILURE,   "Internal Error occurred while retrieving request settings."},
    {GISMsgID.DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION,"You are not authorized to perform this operation. Only SSA Administrators can manage request settings. Please contact your SSA Administrator."},
    {GISMsgID.DBAAS_REQ_SETTINGS_UPDATE_SUCCESS,"Request settings updated successfully."},
    {GISMsgID.DBAAS_REQ_SETTINGS_UPDATE_FAILURE,"Internal Error occurred while updating request settings."},
    {GISMsgID.DEFAULT_SCH , "Schedule not specified, defaults to immediate"},
    {GISMsgID.ERROR, "Error: "},
    {GISMsgID.INVALID_TIMEZONE, "Invalid TimeZone"},
    {GISMsgID.INVALID_DATE, "Invalid Date"},
    {GISMsgID.INVALID_GRACE_PERIOD, "Invalid Grace Period"},
    {GISMsgID.INVALID_TIME, "Invalid Time"}
  };

};
