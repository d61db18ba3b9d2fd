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
        { "AR8ISO8859P6", "AR8ISO8859P6" },
        { "AR8MSWIN1256", "AR8MSWIN1256" },
        { "BLT8ISO8859P13", "BLT8ISO8859P13" },
        { "BLT8MSWIN1257", "BLT8MSWIN1257" },
        { "CL8ISO8859P5", "CL8ISO8859P5" },
        { "CL8MSWIN1251", "CL8MSWIN1251" },
        { "DBAAS_UNKNOW_REQUEST_TYPE", "DBAAS unknow request type: {0}" },
        { "EE8ISO8859P2", "EE8ISO8859P2" },
        { "EE8MSWIN1250", "EE8MSWIN1250" },
        { "EL8ISO8859P7", "EL8ISO8859P7" },
        { "EL8MSWIN1253", "EL8MSWIN1253" },
        { "FORMAT_INCORRECT", "Format incorrect" },
        { "IW8ISO8859P8", "IW8ISO8859P8" },
        { "IW8MSWIN1255", "IW8MSWIN1255" },
        { "JA16EUC", "JA16EUC" },
        { "JA16EUCTILDE", "JA16EUCTILDE" },
        { "JA16SJIS", "JA16SJIS" },
        { "JA16SJISTILDE", "JA16SJISTILDE" },
        { "KO16MSWIN949", "KO16MSWIN949" },
        { "NE8ISO8859P10", "NE8ISO8859P10" },
        { "NEE8ISO8859P4", "NEE8ISO8859P4" },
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
        { "TH8TISASCII", "TH8TISASCII" },
        { "TR8MSWIN1254", "TR8MSWIN1254" },
        { "UNICODE", "Unicode" },
        { "VN8MSWIN1258", "VN8MSWIN1258" },
        { "WE8ISO8859P15", "WE8ISO8859P15" },
        { "WE8ISO8859P9", "WE8ISO8859P9" },
        { "WE8MSWIN1252", "We 8 mswin 1252" },
        { "WORKLOAD_ATTR_NATURALNUMBER_REGEX_ERR", "Workload attr naturalnumber regex err" },
        { "WORKLOAD_ATTR_NUMBER_REGEX_ERR", "Workload attr number regex err" },
        { "ZHS16GBK", "ZHS16GBK" },
        { "ZHT16HKSCS", "ZHT16HKSCS" },
        { "ZHT16MSWIN950", "ZHT16MSWIN950" },
        { "ZHT32EUC", "ZHT32EUC" },
      };
}
