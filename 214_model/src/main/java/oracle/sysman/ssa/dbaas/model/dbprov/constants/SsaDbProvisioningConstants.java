package oracle.sysman.ssa.dbaas.model.dbprov.constants;

/**
 * Constants of the database provisioning procedures.
 */
public class SsaDbProvisioningConstants
{
  /**
   * Reserved database account names that cannot be chosen as the master account user name (the
   * list 116's DbaasInitialization holds for the same check).
   */
  public static final String[] oracleDefaultAccountNames = { "USER", "SYS", "SYSTEM", "DBSNMP", "OUTLN", "MGMT_VIEW",
    "FLOWS_FILES", "MDSYS", "ORDSYS", "EXFSYS", "WMSYS", "APPQOSSYS", "APEX_030200", "OWBSYS_AUDIT", "ORDDATA",
    "CTXSYS", "ANONYMOUS", "SYSMAN", "XDB", "ORDPLUGINS", "OWBSYS", "SI_INFORMTN_SCHEMA", "OLAPSYS", "SCOTT",
    "ORACLE_OCM", "XS$NULL", "MDDATA", "DIP", "APEX_PUBLIC_USER", "SPATIAL_CSW_ADMIN_USR", "SPATIAL_WFS_ADMIN_USR" };
}
