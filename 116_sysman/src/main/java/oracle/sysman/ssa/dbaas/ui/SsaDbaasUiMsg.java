package oracle.sysman.ssa.dbaas.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by BuildPdbXMLObject, DbaasPoolMemberTargetBean and PdbaasPoolMemberBean.
 */
public class SsaDbaasUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AL32UTF8", "Al 32 utf 8" },
        { "DBAAS_UNKNOW_REQUEST_TYPE", "DBAAS unknow request type: {0}" },
        { "FORMAT_INCORRECT", "Format incorrect" },
        { "PASSWORD_NOT_MATCH", "Password not match" },
        { "SSA_DBAAS_CLOUD_HOME_ALL_BOX", "SSA DBAAS cloud home all box" },
        { "SSA_DBAAS_CLOUD_HOME_PERF_REGION_GRAPH_CPU_TEXT", "SSA DBAAS cloud home perf region graph CPU" },
        { "SSA_DBAAS_CLOUD_HOME_PERF_REGION_GRAPH_MEM_TEXT", "SSA DBAAS cloud home perf region graph mem" },
        { "SSA_DBAAS_CLOUD_HOME_PERF_REGION_GRAPH_ST_TEXT", "SSA DBAAS cloud home perf region graph st" },
        { "SSA_DBAAS_CLOUD_HOME_PERF_REGION_REPORT_TOP_INST_COL", "SSA DBAAS cloud home perf region report top inst col" },
        { "SSA_DBAAS_CLOUD_HOST_TARGET_TYPE", "SSA DBAAS cloud host target type" },
        { "SSA_DBAAS_CLOUD_ORACLE_DB_TARGET_TYPE", "SSA DBAAS cloud oracle DB target type" },
        { "SSA_DBAAS_CLOUD_ORACLE_HOME_TARGET_TYPE", "SSA DBAAS cloud oracle home target type" },
        { "SSA_DBAAS_CLOUD_RAC_DB_TARGET_TYPE", "SSA DBAAS cloud RAC DB target type" },
        { "SSA_DBAAS_CLOUD_TARGET_TYPE", "SSA DBAAS cloud target type" },
        { "SSA_DBAAS_CLOUD_ZONE_TARGET_TYPE", "SSA DBAAS cloud zone target type" },
        { "SSA_DBAAS_DATA_SOURCES", "SSA DBAAS data sources" },
        { "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE", "SSA DBAAS pool creation targets status active" },
        { "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE", "SSA DBAAS pool creation targets status inactive" },
        { "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE", "SSA DBAAS pool creation targets status passive" },
        { "SSA_DBAAS_UNKNOWN_REQUEST_TYPE", "SSA DBAAS unknown request type: {0}" },
        { "SSA_REQUEST_PDB_COMMON_USER_ERR_DESC", "SSA request PDB common user err desc" },
        { "SSA_REQUEST_PDB_COMMON_USER_ERR_HEADER", "SSA request PDB common user err header" },
        { "SSA_USERHOME_QUOTA_LOAD_ERROR", "SSA userhome quota load error" },
        { "UNICODE", "Unicode" },
        { "WE8MSWIN1252", "We 8 mswin 1252" },
      };
}
