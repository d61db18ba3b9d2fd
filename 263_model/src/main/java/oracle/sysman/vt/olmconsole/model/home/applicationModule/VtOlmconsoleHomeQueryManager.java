package oracle.sysman.vt.olmconsole.model.home.applicationModule;

/**
 * VtOlmconsoleHomeQueryManager contains all Query Type Strings
 * for 
 * 1. getting General Host Info
 * 2. target Flux Info
 * 3. Host Perf Data 
 *
 */
public class VtOlmconsoleHomeQueryManager
{

  /**
   * Query is used to fetch General Host Information of Oracle Linux Versions
   * 
   * 
   * @return String
   */
  public static String getHostsInfoQuery()
  {
    StringBuilder query = new StringBuilder();

    // The column order must match the getString/getInt indices 1 to 5 in getHostsInfo.
    query.append(" SELECT f.HOST_NAME, f.OS_SUMMARY, a.CURRENT_STATUS, a.CURRENT_SUB_STATUS, a.BROWNOUT_STATUS ");
    query.append(" FROM MGMT$OS_HW_SUMMARY f, mgmt_current_availability a, MGMT_TARGET_PROPERTIES PROPS ");
    query.append(" WHERE f.TARGET_GUID = a.TARGET_GUID AND ");
    query.append(" PROPS.TARGET_GUID = f.TARGET_GUID AND  PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ");
    query.append(" ORDER BY PROPS.PROPERTY_VALUE ");
    return query.toString();
  }

  /**
   * Query is used to fetch the latest value of a given Load metric column
   * of Oracle Linux HOSTS
   * 
   * 
   * @return String
   */
  public static String getHostPerfQuery()
  {
    StringBuilder query = new StringBuilder();

    // The aliases host_name and metric_value are read by name in getHostPerf.
    query.append(" SELECT t.target_name as host_name, m.value as metric_value ");
    query.append(" FROM gc_metric_values_latest m, mgmt_targets t, MGMT_TARGET_PROPERTIES PROPS ");
    query.append(" WHERE t.target_guid = m.entity_guid(+) AND m.entity_type(+) = 'host' ");
    query.append(" AND t.target_type = 'host' AND m.metric_group_name(+) = 'Load' ");
    // The single placeholder takes the Load metric column name. Only values collected within the
    // last day are returned.
    query.append(" AND m.metric_column_name(+) = ? AND m.COLLECTION_TIME > (SYSDATE - 1) ");
    query.append(" AND PROPS.TARGET_GUID = t.TARGET_GUID AND  PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ");


    return query.toString();
  }

  /**
   * getHostFluxInfoQuery is to get the number of created and deleted Oracle
   * Linux hosts per day since a given date, based on
   * gc_manageable_entities_hist table
   * 
   * @return String
   */
  public static String getHostFluxInfoQuery()
  {
    StringBuilder query = new StringBuilder();

    // The first column is the literal that getHostFluxInfo tests for, and the third is the day the
    // counts are grouped by.
    query.append(" (select 'created', count(*) as no_targets, trunc(h.created_date,'dd') as create_delete_date ");
     query.append(" from gc_manageable_entities_hist h, MGMT_TARGET_PROPERTIES PROPS ");
    // Both placeholders take the same timestamp, and dates must be strictly after it.
    query.append(" where h.created_date > ? AND h.entity_type='host' ");
    query.append("   AND PROPS.TARGET_GUID = h.ENTITY_GUID AND  PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ");
    query.append(" group by trunc(h.created_date,'dd')) ");
    query.append("union all ");
    // The 'deleted' branch returns the same three-column shape so that the union's rows can be
    // read uniformly.
    query.append(" (select 'deleted', count(*) as no_targets, trunc(h.deleted_date,'dd') ");
    query.append(" from gc_manageable_entities_hist h, MGMT_TARGET_PROPERTIES PROPS ");
    query.append(" where h.deleted_date is not null AND h.deleted_date > ? AND h.entity_type='host' ");
    query.append("   AND PROPS.TARGET_GUID = h.ENTITY_GUID AND  PROPS.PROPERTY_NAME = 'Version' AND  PROPS.PROPERTY_TYPE = 'INSTANCE' AND  PROPS.PROPERTY_VALUE LIKE '%Oracle Linux%' ");
    query.append(" group by trunc(h.deleted_date,'dd')) ");

    return query.toString();
  }


}
