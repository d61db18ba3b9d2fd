package oracle.sysman.ha.gds.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by AddGdsComponentsTrainBean, CreateGDSTrainBean and GdsProgressHandler.
 */
public class HaGdsUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CREATE_SHARDDIRECTORS_SHARDSPACES_AND_SHARDGROUPS_TITLE", "Create sharddirectors shardspaces and shardgroups title" },
        { "CREATE_SHARDING_CONFIG", "Create sharding config" },
        { "CREDS_SET_DB_CREDS_NORMAL", "Creds set DB creds normal" },
        { "CRED_SET_DB_CREDS_SYSDBA", "Cred set DB creds sysdba" },
        { "CRED_SET_HOST_CREDS_NORMAL", "Cred set host creds normal" },
        { "CRED_SET_HOST_CREDS_PRIV", "Cred set host creds priv" },
        { "DB_EXISTS_IN_ANOTHER_POOL_ERROR", "DB exists in another pool error: {0}" },
        { "GDS_ADMIN_CRED_SET", "GDS admin cred set" },
        { "GDS_CLOUD_MON_CRED_SET", "GDS cloud mon cred set" },
        { "PROC_SUBMIT_FAILED", "Proc submit failed" },
        { "SHARDED_DATABASE_TARGET_TYPE", "Sharded database target type" },
        { "SHARDGROUP_TARGET_TYPE", "Shardgroup target type" },
        { "SHARDSPACE_TARGET_TYPE", "Shardspace target type" },
        { "SHARD_DIRECTOR_TARGET_TYPE", "Shard director target type" },
        { "UNDISCOVERED_SHARD", "Undiscovered shard: {0}" },
        { "UNDISCOVERED_SHARDS", "Undiscovered shards: {0}" },
      };
}
