/*
 * Supplies English display names and descriptions for three Database Pool privileges as a list
 * resource bundle. ListResourceBundle calls getContents and looks up each string by the key in the
 * first column.
 */
package oracle.sysman.ssa.target.priv.rsc;

import java.util.ListResourceBundle;

public class TargetPrivilegeMsg extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key/value pair. The keys must match the constants in TargetPrivilegeMsgID
   * exactly, or lookups through those constants fail.
   */
  static final Object[][] contents =
  {
    {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",
     "Grant View Database Pool Privilege"},
    {"GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",
     "Ability to grant view privilege on Database Pool targets"},
    {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",
     "View Database Pool"},
    {"VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC",
     "Ability to view Database Pool"},
    {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME",
     "View any Database Pool"},
    {"VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC",
     "Ability to view any Database Pool"}
  };

}
