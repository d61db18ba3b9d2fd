/*
 * Holds SQL text as constants with JDBC ? placeholders that callers bind by position. The listener
 * and RAC host queries read repository tables, while the redo-source query reads the broker view
 * v$dg_broker_config on the database itself.
 */
package oracle.sysman.ha.dataguard.model;

public class DataGuardSqlList
{
    // Dataguard queries
    public static final String GET_LISTENERS_ON_HOME =

    "SELECT distinct tgt.target_name name " +
        "FROM mgmt_target_properties mtp, " +
        "mgmt_targets tgt, " +
        "GC_TARGET_PROP_DEFS defs " +
        "WHERE  tgt.target_type = 'oracle_listener' " +
        "AND  tgt.host_name = ? " +
        "AND  tgt.target_guid = mtp.target_guid " +
        "AND  tgt.target_type = defs.target_type " +
        "AND  tgt.type_meta_ver = defs.type_meta_ver " +
        "AND  mtp.property_name ='OracleHome' " +
        "AND  rtrim(mtp.property_value, '/') = ?";

    /**
     * Returns the names of standby members whose REDO_SOURCE differs from the primary's database
     * name; if no PRIMARY row exists, the comparison is null and no rows come back.
     */
    public static final String GET_STANDBYS_WITH_REDO_SOURCE_NOT_PRIMARY =
      "select database from v$dg_broker_config where REDO_SOURCE != (select database from v$dg_broker_config where dataguard_role = 'PRIMARY') and DATAGUARD_ROLE like '%STANDBY%'";
    
    /**
     * Binds the member target name and then its type, and yields the host_name and emd_url of that
     * RAC member.
     */
    public static final String GET_HOST_FOR_RAC_INSTANCE = "select t.host_name, t.emd_url from mgmt_targets t, mgmt$rac_memberships m "+
            "where m.member_target_name = t.target_name and m.member_target_type= t.target_type and m.member_target_name = ? and m.member_target_type = ?";
}
