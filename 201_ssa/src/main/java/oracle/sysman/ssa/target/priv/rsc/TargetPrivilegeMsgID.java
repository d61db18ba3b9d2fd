/*
 * Holds the lookup keys for the strings in TargetPrivilegeMsg, so callers can fetch that text
 * without typing literal keys.
 */
package oracle.sysman.ssa.target.priv.rsc;

public class TargetPrivilegeMsgID
{
  /**
   * Each privilege has two keys, one for its display name and one for its description, and each
   * constant's value equals its own name.
   */
  public static final String GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME = "GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME";
  public static final String GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC = "GRANT_VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC";
  public static final String VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME = "VIEW_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME";
  public static final String VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC = "VIEW_ORACLE_CLOUD_ZONE_PRIV_DESC";
  public static final String VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME = "VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DISP_NAME";
  public static final String VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC = "VIEW_ANY_ORACLE_CLOUD_ZONE_PRIV_DESC";
}
