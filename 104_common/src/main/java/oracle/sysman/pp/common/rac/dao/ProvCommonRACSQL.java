/*
 * Holds the SQL text and result-column aliases for reading agent homes, agent-to-home pairings,
 * Oracle home inventory and listener homes from the management repository. Each query names its
 * selected columns with the values of the FIELD_ constants, so code that reads a row by these
 * names breaks if an alias in the SQL and its constant drift apart. Most queries are used as they
 * are, some bind JDBC ? parameters, and ORACLE_HOME_PROPERTY_QUERY_SQL_2 must be formatted before
 * any binding.
 */
package oracle.sysman.pp.common.rac.dao;

/**
 * Only static constants and a main method, so nothing here keeps state between calls.
 */
public class ProvCommonRACSQL
{

  /**
   * Each constant's value is the exact alias written in the SQL, which is how one name serves the
   * agent queries and all three Oracle home queries.
   */
  public static final String FIELD_TGT_HOST = "FIELD_TGT_HOST";

  /**
   * Carries the OracleHome property of the oracle_emd target. AGENT_HOME_LOCATION_QUERY_SQL has no
   * bind parameters, so it returns a row for every host and the caller must pick by
   * FIELD_TGT_HOST.
   */
  public static final String FIELD_TGT_OH = "FIELD_TGT_OH";

  // SQL to Query the agent HOME location by host name.

  public static final String AGENT_HOME_LOCATION_QUERY_SQL = "SELECT distinct t1.HOST_NAME FIELD_TGT_HOST, "
      + "emd_oh.PROPERTY_VALUE FIELD_TGT_OH "
      + "FROM "
      + " MGMT_TARGETS t1, MGMT_TARGETS t2, GC_ASSOC_INSTANCES a "
      + " , (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='oracle_emd') emd_oh "
      + "WHERE a.ASSOC_TYPE='installed_at' "
      + "  and a.SOURCE_ME_GUID =t1.TARGET_GUID "
      + "  and t2.TARGET_TYPE='oracle_home' "
      + " and t1.TARGET_TYPE='oracle_emd' "
      + " and t2.TARGET_GUID =a.DEST_ME_GUID"
      + " and t1.TARGET_NAME=emd_oh.TARGET_NAME";

  /**
   * Carries t2.TARGET_NAME, the oracle_home target that the installed_at association points to.
   * Like the query above, the SQL below takes no host parameter.
   */
  public static final String FIELD_TGT_AGENT = "FIELD_TGT_AGENT";

  // SQL to Query the Agent Target Name by host name.
  public static final String AGENT_TARGET_NAME_QUERY_SQL = "SELECT distinct  t1.HOST_NAME FIELD_TGT_HOST,  t2.TARGET_NAME FIELD_TGT_AGENT "
      + "FROM "
      + " MGMT_TARGETS t1, MGMT_TARGETS t2, GC_ASSOC_INSTANCES a "
      + "WHERE  a.ASSOC_TYPE='installed_at' "
      + "and a.SOURCE_ME_GUID =t1.TARGET_GUID "
      + " and t2.TARGET_TYPE='oracle_home'"
      + " and t1.TARGET_TYPE='oracle_emd' "
      + " and t2.TARGET_GUID =a.DEST_ME_GUID";

  /**
   * Alias for OUI_HOME_GUID. ORACLE_HOME_PROPERTY_QUERY_SQL_3 does not select it, so rows from
   * that query have no column by this name.
   */
  public static final String FIELD_ORACLE_HOME_PROPERTY = "ORACLE_HOME_PROPERTY";

  public static final String FIELD_ORACLE_HOME_LOCATION = "ORACLE_HOME_LOCATION";

  /**
   * SQL_2 is filled first, for example with "?,?" for two hosts, giving "in (?,?)" and turning
   * each doubled quote into one. The home location is then bound to the first ?, and the host
   * names to the rest in order. All three queries keep only snapshots marked current.
   */
  public static final String FIELD_ORACLE_HOME_NAME = "ORACLE_HOME_NAME";

  // SQL to Query ORACLE_HOME getting PROPERTY, LOCATION and NAME of all current oracle home snapshots
  public static final String ORACLE_HOME_PROPERTY_QUERY_SQL = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, "
      + "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION, mgmt_inv.OUI_HOME_GUID ORACLE_HOME_PROPERTY " +
      "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.TARGET_GUID=snap.TARGET_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' " +
      "and snap.target_type='oracle_home' and snap.is_current='Y' ";

  // SQL to Query ORACLE_HOME getting PROPERTY, LOCATION and NAME by home location and host names.
  // MessageFormat pattern: quotes are doubled and {0} takes the list of host names.
  public static final String ORACLE_HOME_PROPERTY_QUERY_SQL_2 = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, "
      + "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION, mgmt_inv.OUI_HOME_GUID ORACLE_HOME_PROPERTY " +
      "from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where snap.SNAPSHOT_TYPE=''oracle_home_config'' " +
      "and snap.target_type=''oracle_home'' and snap.is_current=''Y'' and mgmt_inv.TARGET_GUID=snap.TARGET_GUID and mgmt_inv.HOME_LOCATION=? " +
      "and mgmt_inv.HOST_NAME in ({0})";

  // SQL to Query ORACLE_HOME getting NAME and LOCATION by home location
  public static final String ORACLE_HOME_PROPERTY_QUERY_SQL_3 = "select mgmt_inv.HOST_NAME FIELD_TGT_HOST, mgmt_inv.OUI_HOME_NAME ORACLE_HOME_NAME, "
      + "mgmt_inv.HOME_LOCATION ORACLE_HOME_LOCATION from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.TARGET_GUID=snap.TARGET_GUID " +
      "and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' and snap.is_current='Y' and mgmt_inv.HOME_LOCATION=?";


  /**
   * The listener query matches a listener to a RAC database when their Port properties are equal.
   * It binds the host name first and the database name second, and it lowercases only the columns,
   * so both values must already be lower case to match.
   */
  public static final String FIELD_LISTENER_ORACLE_HOME = "ORACLE_HOME";

  /**
   * The listener query writes 'Target Up' as its own literal and does not use this constant, so
   * editing one leaves the other as it was.
   */
  public static final String STR_TARGET_UP = "Target Up";

  // SQL to Query the oracle home of an up listener from MGMT_TARGET_PROPERTIES by host name and RAC database name.
  public static final String LISTENER_ORACLE_HOME_QUERY_SQL = "select listener_oh.PROPERTY_VALUE ORACLE_HOME from "
      + "( select MGMT_TARGETS.TARGET_NAME, MGMT_TARGETS.HOST_NAME, MGMT_TARGET_PROPERTIES.PROPERTY_VALUE "
      + "from MGMT_TARGET_PROPERTIES, MGMT_TARGETS where MGMT_TARGETS.TARGET_GUID=MGMT_TARGET_PROPERTIES.TARGET_GUID "
      + "and MGMT_TARGETS.TARGET_TYPE='oracle_listener' and MGMT_TARGET_PROPERTIES.PROPERTY_NAME='Port' ) listener_port, "
      + "( select MGMT_TARGETS.TARGET_NAME, MGMT_TARGET_PROPERTIES.PROPERTY_VALUE "
      + "from MGMT_TARGET_PROPERTIES, MGMT_TARGETS where MGMT_TARGETS.TARGET_GUID=MGMT_TARGET_PROPERTIES.TARGET_GUID "
      + "and MGMT_TARGETS.TARGET_TYPE='oracle_listener' and MGMT_TARGET_PROPERTIES.PROPERTY_NAME='OracleHome' ) listener_oh, "
      + "( select MGMT_TARGETS.TARGET_NAME, MGMT_TARGET_PROPERTIES.PROPERTY_VALUE "
      + "from MGMT_TARGET_PROPERTIES, MGMT_TARGETS where MGMT_TARGETS.TARGET_GUID=MGMT_TARGET_PROPERTIES.TARGET_GUID "
      + "and MGMT_TARGETS.TARGET_TYPE='rac_database' and MGMT_TARGET_PROPERTIES.PROPERTY_NAME='Port' ) rac_port, "
      + "MGMT$AVAILABILITY_CURRENT status where "
      + "listener_port.TARGET_NAME=listener_oh.TARGET_NAME "
      + "and listener_port.PROPERTY_VALUE=rac_port.PROPERTY_VALUE "
      + "and LOWER(listener_port.HOST_NAME)=? "
      + "and LOWER(rac_port.TARGET_NAME)=? "
      + "and status.TARGET_NAME=listener_oh.TARGET_NAME "
      + "and status.AVAILABILITY_STATUS='Target Up'";

  /**
   * None of the queries here select these aliases.
   */
  public static final String FIELD_TARGET_NAME = "TARGET_NAME";

  public static final String FIELD_TARGET_TYPE = "TARGET_TYPE";

  public static final String FIELD_CREDS_TYPE = "CREDS_TYPE";

  public static final String FIELD_USERNAME = "USERNAME";

  public static final String FIELD_PASSWORD = "PASSWORD";

  public static final String FIELD_HOST = "HOST";

  // prints two of the above query statements
  public static void main ( String[] args )
  {

    // The constants are concatenated when compiled, so this prints the exact statement text,
    // spaces and all.
    System.out.println( ORACLE_HOME_PROPERTY_QUERY_SQL );
    System.out.println( LISTENER_ORACLE_HOME_QUERY_SQL );

  }
}
