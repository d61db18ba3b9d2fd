/*
 * Holds SQL text constants with positional '?' bind parameters, read from the management
 * repository tables by other classes. They fetch a server's general and topology data, chart
 * metric series, gateway properties, top component usage, version, and workflow status and
 * metrics. There are no methods; callers bind values in the order the '?' marks appear. Several
 * queries keep only the last day, through sysdate-1 or the UTC system timestamp minus 1, and the
 * failed-instance query also takes the last 1/8 day, which is three hours.
 */
package oracle.sysman.siebel.siebelhome;

/**
 * getSieSerGenInfo takes eight parameters as four name/type pairs. getSiebelServerGateHost matches
 * a siebel_gateway target against the part of the server's SIEBEL_GATEWAY property before the
 * first colon, so "a:b" matches "a" and a value without a colon is used whole. getTopUsageValues
 * ranks member components by their one-day average, keeps the top three through rownum, then
 * returns all of their last-day samples. getFailedInstances binds six values twice, twelve in all;
 * getWorkflowChartData binds nine.
 */
public class SiebelHomeSqls {

	// get topology and status information
	public static final String getSieSerGenInfo = "SELECT c.current_status ,"
			+ " t.timezone_region ,"
			+ " t.host_name , "
			+ " tgt.target_name gateway ,"
			+ " p2.property_value installdir ,"
			+ " tgt1.target_name enterprise, c1.current_status gateway_status "
			+ " FROM mgmt_targets t ,"
			+ " mgmt_current_availability c ,"
			+ " mgmt_targets tgt ,"
			+ " mgmt_target_properties p2 ,"
			+ "mgmt_targets tgt1, mgmt_current_availability c1 "
			+ " WHERE t.target_name = ? "
			+ " AND t.target_type = ? "
			+ "  AND t.target_guid = c.target_guid "
			+ " AND t.target_guid = p2.target_guid "
			+ " AND UPPER(p2.property_name) = UPPER('filesystem:installdir') "
			+ " AND p2.property_type = 'INSTANCE' "
			+ " AND tgt.target_guid  =   ( "
			+ " select distinct dest_me_guid from gc_assoc_instances assoc, mgmt_targets tgt where assoc.source_me_guid= " +
			" (    Select target_guid from mgmt_targets where target_name=? AND target_type = ? " +
			" )   " +
			" and tgt.target_type='siebel_gateway' and tgt.target_guid=assoc.dest_me_guid ) "
			+ " AND tgt1.target_guid  =   ( " +
			" select distinct source_me_guid from gc_assoc_instances assoc, mgmt_targets tgt where assoc.dest_me_guid= " +
			" (    Select target_guid from mgmt_targets where target_name=? AND target_type = ? " +
			" )   " +
			" and tgt.target_type='siebel_enterprise' and assoc.assoc_type='app_composite_contains' and tgt.target_guid=assoc.source_me_guid ) " +
			" AND c1.target_guid  =   ( " +
			" select distinct dest_me_guid from gc_assoc_instances assoc, mgmt_targets tgt where assoc.source_me_guid= " +
			" (    Select target_guid from mgmt_targets where target_name=? AND target_type = ? " +
			" )   " +
			" and tgt.target_type='siebel_gateway' and tgt.target_guid=assoc.dest_me_guid ) ";

	// get metric values of the last day for charts
	public static final String getSiebelServerChartValues = "SELECT "
			+ "TO_CHAR(collection_time,'yyyy-MM-dd HH24:mi') collection_timestamp,"
			+ " value, values_varray "
			+ " FROM gc_metric_values where entity_name = ? AND  entity_type = ? "
			+ " AND   metric_group_name = ? AND   metric_column_name = ?"
			+ " AND  collection_time > sysdate-1 "
			+ " ORDER BY collection_time ";

	// get instance properties of a target
	
	public static final String getSiebelServerGateCreds = 
		"SELECT d.property_name AS NAME, d.property_value AS VALUE "
		+ " FROM mgmt_target_properties d, mgmt_targets m "
		+ " WHERE d.property_type = 'INSTANCE'"
		+ " AND        d.target_guid = m.target_guid"
	        + " AND        m.target_name = ?"
		 +" AND        m.target_type = ? ";

	// get properties of the Siebel Gateway referenced by a Siebel Server
        public static final String getSiebelServerGateHost=
	    "SELECT d.property_name AS NAME, d.property_value AS VALUE"
	    +" FROM mgmt_target_properties d"  
            +" WHERE  d.target_guid =( "    
            +"SELECT distinct d.target_guid AS VALUE"   
	    +" FROM mgmt_target_properties d,mgmt_targets m "  
            +" WHERE d.property_type = 'INSTANCE' and "
            +" UPPER(d.property_name) = ('SIEBEL_GATEWAY')"  
            +" AND  d.target_guid = m.target_guid"
            +" and m.target_type='siebel_gateway' and d.property_value="
            +" (SELECT DECODE(INSTR(d.property_value,':'),0,d.property_value,"
            +"SUBSTR(d.property_value,1,INSTR(d.property_value,':',1,1)-1)) AS VALUE"
            +" FROM mgmt_target_properties d, mgmt_targets m "  
            +" WHERE d.property_type = 'INSTANCE' and "
            +" UPPER(d.property_name) = ('SIEBEL_GATEWAY')"
            +" AND  d.target_guid = m.target_guid"
            +" AND  m.target_name = ? and m.target_type=?))";
	// get values of the last day for the top 3 components of a Siebel Server
	public static final String  getTopUsageValues=
	    " SELECT  b.entity_name target,"
	        + " TO_CHAR(c.collection_time,'yyyy-mm-dd hh24:mi') collection_timestamp,"
	        + " c.value" + " FROM ("
	        + "  SELECT  *"
	        + " FROM ("
	        + "  SELECT  metric.entity_name,"
		+ " metric.entity_type,"
                + "metric.entity_guid,metric.metric_group_guid,metric.metric_column_guid,"
                +"avg(metric.value) "
		+" FROM mgmt_flat_target_memberships a,"
		+ " gc_metric_values metric" + " WHERE  a.composite_target_type = 'siebel_server'"
		+ " AND  a.composite_target_name = ?" + " AND  a.member_target_type = 'siebel_component'"
              
                 + " AND  metric.entity_guid=a.member_target_guid"
		+ " AND  metric.entity_type='siebel_component' "
		+ " AND  metric.metric_group_name=?"
		+ " AND  metric.metric_column_name=?"
                +" AND  metric.collection_time > (sysdate - 1) "
                +" GROUP BY metric.entity_name,metric.entity_type,metric.entity_guid,"
                +"metric.metric_group_guid,metric.metric_column_guid "
		+ " ORDER BY AVG(metric.value) DESC  )" 
		+ " WHERE rownum <= 3) b, "
                
		+ " gc_metric_values c"
		+ " WHERE  b.entity_name=c.entity_name"
		+ " AND  b.entity_type=c.entity_type"
                +" AND  b.entity_guid=c.entity_guid"
		  +" AND  b.metric_group_guid=c.metric_group_guid"
                  +" AND  b.metric_column_guid=c.metric_column_guid"
		 +" AND  c.collection_time > (sysdate - 1) "
		+ " ORDER BY c.entity_name, c.collection_time ";

	// get Siebel version for Siebel Server
	public static final String getSiebelVer = "SELECT property_value version FROM mgmt_target_properties "
			+ " WHERE target_guid  =   ( "
			+ " SELECT target_guid "
			+ " FROM mgmt_targets " + " WHERE target_name = ? " + " AND target_type = ? " + " ) "
			+ " AND UPPER(property_name) = UPPER('version') "
			+ " AND property_type = 'INSTANCE' ";

	
	// get workflow topology information
	
	/*select enterprise where workflow deployed */
	
	public final static String getWorkflowInfo=
	"select target_name from mgmt_targets a, gc_assoc_instances b where a.target_guid=b.source_me_guid and "+ 
	" b.dest_me_guid=(mgmt_target.get_target_guid(?, ?)) and b.assoc_type='app_composite_contains'"+
	" and a.target_type='siebel_enterprise'";

	/*get all component groups for enterprise that have a component running workflow*/	
	public final static String getWorkflowCompGroups=
	"select t.target_name, t.target_type, "+
         " mgmt_avail.GET_AVAIL_CURRENT_STATUS(t.target_name, t.target_type) status " +
         " from mgmt_targets t where t.target_guid in (select distinct dest_me_guid " +
         " from gc_assoc_instances where source_me_guid= "+
         " (mgmt_target.GET_TARGET_GUID(?, ?))) and t.target_type='siebel_component_group'";

	//get metric values for workflow
	public final static String getWorkflowMetricData=
	"SELECT metric_group_name METRIC_NAME, metric_column_name METRIC_COLUMN, value METRIC_VALUE "+
        " FROM gc_metric_values_latest  WHERE entity_type=?  AND entity_name=?  AND metric_group_name=? " +
        " AND metric_column_name=?";
	
	//get failed workflow instances per process for the last 3 hours and the last day
	
	public static final String getFailedInstances =
	" SELECT proc_name, " +
	        "SUM(three_hrs_failed) threehrs,         " + 
	        "SUM(one_day_failed) oneday  " + 
	        "FROM  (                " + 
	        "SELECT   metric_key_value proc_name,                " + 
	        "MAX(value) three_hrs_failed,                " + 
	        "0 AS one_day_failed       " +
	        "FROM gc_metric_values        "  + 
	        "WHERE entity_guid       = mgmt_target.get_target_guid(?,?)         " +
	        "AND entity_type = ?         "+
	        "AND metric_column_guid = mgmt_metric.get_metric_guid(?,?,?)        "+
	        "AND value IS NOT NULL         " +
	        "AND value > 0        "+
	        "AND collection_time_utc >= (CAST(sys_extract_utc(systimestamp) AS DATE) - 1/8)         " +
	        "GROUP BY metric_key_value      " + 
	        "UNION       " +
	        "SELECT   metric_key_value proc_name,                " + 
	        "0 AS three_hrs_failed,                " + 
	        "MAX(value) one_day_failed       "+
	        "FROM gc_metric_values        "+ 
	        "WHERE entity_guid       = mgmt_target.get_target_guid(?,?)         " +
	        "AND entity_type = ?         " +
	        "AND metric_column_guid = mgmt_metric.get_metric_guid(?,?,?)        " +
	        "AND value IS NOT NULL         " +
	        "AND  value > 0        " +
	        "AND collection_time_utc >= (CAST(sys_extract_utc(systimestamp) AS DATE) - 1)        " + 
	        "GROUP BY metric_key_value  " +
	        ")  " +
	        "GROUP BY  proc_name  " +
	        "ORDER BY threehrs DESC, oneday DESC, proc_name ASC ";

	// get total count of failed instances of the last day
	
	public static final String totalFailedInstCount=
	" SELECT SUM(one_day_failed) total_failed  FROM     " + 
	"( SELECT metric_key_value proc_name, MAX(value) one_day_failed       "   +
	"FROM gc_metric_values        " +
	"WHERE entity_guid = mgmt_target.get_target_guid(?,?)         " +
	"AND entity_type = ?         " +
	"AND metric_column_guid   =   mgmt_metric.get_metric_guid(?,?,?)        "+
	"AND value IS NOT NULL        " +
	"AND collection_time_utc >= (CAST(sys_extract_utc(systimestamp) AS DATE) - 1)       "+      
	"GROUP BY metric_key_value     )  " +
	"HAVING      SUM(one_day_failed)>0 ";

	// get workflow values for last 24hours 
	
	public static final String getWorkflowChartData =
	" SELECT metric_column_label column_label,   " +
	"TO_CHAR(collection_time_utc,'yyyy-MM-dd HH24:mi') TIMESTAMP,   "+
	"value metric_value  " +
	"FROM gc_metric_values  "+
	"WHERE entity_guid        = mgmt_target.get_target_guid(?, ?)  " +
	"AND entity_type = ?   "+ 
	"AND metric_column_guid  IN              " +
	"( mgmt_metric.get_metric_guid(?,?,?) ,                 " +
	"mgmt_metric.get_metric_guid(?,?,?) )  " +
	"AND collection_time_utc > (CAST(sys_extract_utc(systimestamp) AS DATE) - 1)  " + 
	"ORDER BY metric_column_label, collection_time_utc ";

	// get host name and bin directory of the workflow component groups on the host of a target

        public final static String getWFRemoteOperParams=
        "select mt.host_name, mtp.property_value " +
         " from mgmt_targets mt, mgmt_target_properties mtp " +
         " where mt.target_guid=mtp.target_guid " +
         " and mt.target_type='siebel_component_group' " +
         " and mt.host_name=(select host_name from mgmt_targets where target_name=? and target_type=?) " +
         " and mtp.property_name='SIEBEL_BINDIR' " +
         " and mt.target_name like 'Workflow%'";


    // get workflow policy values for last 24hours
    public static final String getWorkflowPolicyChartData =
	" SELECT metric_column_label column_label,   " +
	"TO_CHAR(collection_time_utc,'yyyy-MM-dd HH24:mi') TIMESTAMP,   "+
	"value metric_value  " +
	"FROM gc_metric_values  "+
	"WHERE entity_guid      = mgmt_target.GET_TARGET_GUID(?, ?)    " + 
	"AND entity_type = ?     "+  
	"AND metric_column_guid = mgmt_metric.GET_METRIC_GUID(?,?,?)    " + 
	"AND collection_time_utc > (CAST(sys_extract_utc(systimestamp) AS DATE) - 1)     " + 
	"ORDER BY collection_time_utc ";

}
