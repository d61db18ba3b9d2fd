/*
 * Holds the SQL text that DblraUtil runs. Most queries run on a managed database: its DBID, counts
 * of password-file users or ALL_USERS entries, and the databases whose X$DRC role is
 * BACKUP_APPLIANCE or ORS. One query runs on the repository and lists oracle_dblra targets.
 */
package oracle.sysman.ha.dblra.model;

public class DblraSQLList
{

    public static final String FETCH_DATABASE_PARAMETERS  = "select 'DBID' as name, to_char(DBID) as value from v$database";
    /**
     * The single placeholder is bound to a user name, and both sides are upper-cased, so the match
     * ignores case.
     */
    public static final String FETCH_USER_SYSOPER = "select count(1) from v$pwfile_users where UPPER(username)=UPPER(?) and UPPER(SYSOPER)='TRUE'";
    public static final String FETCH_USER = "select count(1) from v$pwfile_users where UPPER(username)=UPPER(?)";
    public static final String RTU_EXISTS = "SELECT COUNT(1) FROM ALL_USERS where lower(username) = lower(?)";
    public static final String FETCH_DBLRA_DBS = "SELECT VALUE AS DBLRA FROM X$DRC WHERE ATTRIBUTE='DATABASE' and OBJECT_ID IN (SELECT OBJECT_ID FROM X$DRC WHERE ATTRIBUTE='role' AND (VALUE='BACKUP_APPLIANCE' OR VALUE='ORS'))";
    public static final String FETCH_DBLRAS = "SELECT TARGET_NAME FROM MGMT_TARGETS WHERE TARGET_TYPE='oracle_dblra'";
}
