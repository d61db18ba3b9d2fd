/*
 * Property-name keys for target records, plus two ordered arrays of them: the set for database
 * targets and the set for cluster (RAC) targets.
 */
package oracle.sysman.pp.common.targetaccess;

public class TargetAccessConstants
{
  public static final String TGT_PROP_MC_NAME = "MachineName";
  public static final String TGT_PROP_PORT = "Port";
  public static final String TGT_PROP_SID = "SID";
  public static final String TGT_PROP_OR_HOME = "OracleHome";
  public static final String TGT_PROP_DB_VERSION = "DBVersion";
  public static final String TGT_PROP_DOMAIN = "DBDomain";
  public static final String TGT_PROP_RAC_OPTION = "RACOption";
  public static final String TGT_PROP_DB_NAME = "DBName";
  public static final String TGT_PROP_CLUSTER_NAME = "ClusterName";

  public static final String[] DATABASE_TARGET_PROPS = {
    TGT_PROP_MC_NAME,
    TGT_PROP_PORT,
    TGT_PROP_SID,
    TGT_PROP_OR_HOME,
    TGT_PROP_DB_VERSION,
    TGT_PROP_DOMAIN,
    TGT_PROP_RAC_OPTION,
    TGT_PROP_DB_NAME
  };

  /**
   * Lists the same eight names in the same order as DATABASE_TARGET_PROPS, with ClusterName added
   * as the ninth and last entry.
   */
  public static final String[] RAC_TARGET_PROPS = {
    TGT_PROP_MC_NAME,
    TGT_PROP_PORT,
    TGT_PROP_SID,
    TGT_PROP_OR_HOME,
    TGT_PROP_DB_VERSION,
    TGT_PROP_DOMAIN,
    TGT_PROP_RAC_OPTION,
    TGT_PROP_DB_NAME,
    TGT_PROP_CLUSTER_NAME
  };
}
