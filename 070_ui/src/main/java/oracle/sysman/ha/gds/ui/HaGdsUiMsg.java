package oracle.sysman.ha.gds.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by AddGdsComponentsTrainBean, CreateGDSTrainBean, GdsProgressHandler and the shard data beans.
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
        { "NONE", "None" },
        { "PROC_SUBMIT_FAILED", "Proc submit failed" },
        { "PROTECTION_MODE_MAX_AVAILABILITY", "Protection mode max availability" },
        { "PROTECTION_MODE_MAX_PERFORMANCE", "Protection mode max performance" },
        { "PROTECTION_MODE_MAX_PROTECTION", "Protection mode max protection" },
        { "REPLICATION_TYPE_DG", "Replication type DG" },
        { "REPLICATION_TYPE_OGG", "Replication type OGG" },
        { "REPLICATION_TYPE_RAFT", "Replication type raft" },
        { "SHARDED_DATABASE_TARGET_TYPE", "Sharded database target type" },
        { "SHARDGROUP_TARGET_TYPE", "Shardgroup target type" },
        { "SHARDING_TYPE_COMPOSITE", "Sharding type composite" },
        { "SHARDING_TYPE_NONE", "Sharding type none" },
        { "SHARDING_TYPE_SYSTEM", "Sharding type system" },
        { "SHARDING_TYPE_USER", "Sharding type user" },
        { "SHARDSPACE_TARGET_TYPE", "Shardspace target type" },
        { "SHARD_DIRECTOR_TARGET_TYPE", "Shard director target type" },
        { "UNDISCOVERED_SHARD", "Undiscovered shard: {0}" },
        { "UNDISCOVERED_SHARDS", "Undiscovered shards: {0}" },
      };
}
