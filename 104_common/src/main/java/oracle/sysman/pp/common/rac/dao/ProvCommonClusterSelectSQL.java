/*
 * Holds the SQL text and the column labels that cluster provisioning uses to read cluster, RAC
 * database, instance, ASM and host details from the management repository views. A caller prepares
 * one of the query strings, binds target names to its ? placeholders from left to right, and reads
 * each row by the FIELD_ constants, which spell the column aliases given in the SELECT lists. The
 * two host queries are format patterns instead: their {0} slot is filled with a list of names
 * before execution. Every member is a static final constant, so no state is shared between
 * callers.
 */
package oracle.sysman.pp.common.rac.dao;

/**
 * 
 *ProvCommonClusterSelectSQL is a class used to put all the common select queries and all the 
 * related fields for the queries needed by Cluster provisioning.
 */

public class ProvCommonClusterSelectSQL {

		/**
		 * Column aliases produced by SELECTED_CLUSTERS_QUERY_SQL; a result read by label only
		 * works while each constant matches the alias text inside that query, so renaming either
		 * side alone makes the lookup fail.
		 */
		public static final String FIELD_CRS_NAME = "CRS_NAME";
		public static final String FIELD_CRS_ORACLE_HOME = "CRS_ORACLE_HOME";
		public static final String FIELD_CRS_ORACLE_HOME_NAME = "CRS_OH_NAME";
		public static final String FIELD_CRS_VERSION = "CRS_VERSION";
		public static final String FIELD_CRS_PLATFORM_ARU_ID ="CRS_ARU_ID";
		
		/**
		 * CLUSTERWARE_NAME is the alias for the cluster's ClusterName property in
		 * SELECTED_CLUSTERS_QUERY_SQL, while PROPERTY_VALUE is the raw column name returned by the
		 * two single-property lookups below.
		 */
		public static final String FIELD_CLUSTERWARE_NAME = "CLUSTERWARE_NAME";
		public static final String FIELD_PROPERTY_VALUE = "PROPERTY_VALUE";
		
		
		/**
		 * Column label for the one column returned by GET_OMSCLUSTER_BY_CUSTDB_SQL, which selects
		 * tag2.TARGET_NAME without an alias.
		 */
		public static final String FIELD_TARGET_NAME ="TARGET_NAME";
		/**
		 * Takes one bind value, the rac_database target name, and returns its DBDomain property
		 * under PROPERTY_VALUE; a database without that property gives no row rather than a null
		 * value.
		 */
		public static final String GET_DOMAIN_BY_CUSTDB_SQL="select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_TYPE='rac_database' and PROPERTY_NAME='DBDomain' and TARGET_NAME=? ";
		/**
		 * Same shape as the domain lookup but for the DBName property, so callers read the result
		 * with FIELD_PROPERTY_VALUE and must handle an empty result set.
		 */
		public static final String GET_DBNAME_BY_CUSTDB_SQL="select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_TYPE='rac_database' and PROPERTY_NAME='DBName' and TARGET_NAME=? ";

		/**
		 * Given a rac_database target name, follows gc_assoc_instances rows of type 'stores_on'
		 * whose source is that database and whose destination is an osm_cluster target, returning
		 * the destination names; a database with several such associations yields several rows.
		 */
		public static final String GET_OMSCLUSTER_BY_CUSTDB_SQL="select tag2.TARGET_NAME from MGMT$TARGET tag1, MGMT$TARGET tag2 ,gc_assoc_instances gc1 where tag1.target_type='rac_database' "+
                                                           "and tag2.target_type='osm_cluster' and tag1.target_name=? and tag1.target_guid=gc1.source_me_guid " + 
		                                                   "and gc1.dest_me_guid=tag2.target_guid and gc1.assoc_type='stores_on'";
		

		/**
		 * One bind value: the cluster target name. The cluster must have an OracleHome property,
		 * because crs_oh is an inner join; version, ClusterName and the current oracle_home
		 * inventory entry are outer joins. A missing CRSVersion comes back as a single space
		 * through NVL, while a missing home name or ARU id comes back null. The inventory subquery
		 * removes exact duplicates only, so two current home entries at the same location with
		 * different names produce two rows for one cluster.
		 */
		public static final String SELECTED_CLUSTERS_QUERY_SQL ="select mgmt_tgt.TARGET_NAME CRS_NAME, "
				+ "crs_oh.PROPERTY_VALUE CRS_ORACLE_HOME, inv.OUI_HOME_NAME CRS_OH_NAME,"
				+ " NVL(crs_ver.PROPERTY_VALUE, ' ') CRS_VERSION, crs_name.PROPERTY_VALUE CLUSTERWARE_NAME,"
				+ " inv.OUI_PLATFORM_ID CRS_ARU_ID from MGMT_TARGETS mgmt_tgt, "
				+ "(select unique OUI_HOME_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
				+ "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE = 'oracle_home_config' and snap.target_type = 'oracle_home' and snap.is_current = 'Y') inv,"
				+ " (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "
				+ "where PROPERTY_NAME='CRSVersion' and TARGET_TYPE='cluster') crs_ver, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' "
				+ "and TARGET_TYPE='cluster') crs_oh, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "
				+ "where PROPERTY_NAME='ClusterName' and TARGET_TYPE='cluster') crs_name where mgmt_tgt.TARGET_TYPE = 'cluster' "
				+ "and inv.CONTAINER_LOCATION(+)=crs_oh.PROPERTY_VALUE"+
				" and mgmt_tgt.TARGET_NAME=crs_ver.TARGET_NAME (+)" + 
				" and mgmt_tgt.TARGET_NAME=crs_oh.TARGET_NAME " + 
				"and mgmt_tgt.TARGET_NAME=? and mgmt_tgt.TARGET_NAME=crs_name.TARGET_NAME (+)";
		
		//Cluster Database Section related metrics and fields --
		public static final String FIELD_RAC_CRS_NAME = "RAC_CRS_NAME";
		/**
		 * Aliases shared by SELECTED_CLUSTER_DATABASES_QUERY_SQL and
		 * SINGLE_CLUSTER_DATABASE_QUERY_SQL; the two queries have identical select lists, so one
		 * row reader can serve both.
		 */
		public static final String FIELD_RAC_TGT_NAME ="RAC_TGT_NAME";
		public static final String FIELD_RAC_DB_VER = "RAC_DB_VER";
		public static final String FIELD_RAC_ORACLE_HOME = "RAC_ORACLE_HOME";
		public static final String FIELD_RAC_SID = "RAC_SID";
		public static final String FIELD_RAC_SERVICE_NAME = "RAC_SERVICE_NAME";
		public static final String FIELD_RAC_HOME_NAME = "RAC_HOME_NAME";
		public static final String FIELD_RAC_ARU_ID = "RAC_ARU_ID";
		/**
		 * Holds the file name of a datafile in the TEMP tablespace, or a single space when the
		 * database has none, because the datafile join is outer and wrapped in NVL.
		 */
		public static final String FIELD_TEMP_DATA_FILE ="TEMP_DATA_FILE";
		/**
		 * One bind value: the cluster target name. Matches every rac_database whose ClusterName
		 * property equals the ClusterName property of that cluster target, so the link is by
		 * shared property value, not by association. OracleHome, SID and ServiceName are inner
		 * joins, so a database missing any of them is left out. Each TEMP datafile adds a row: a
		 * database with two TEMP files returns two rows that differ only in TEMP_DATA_FILE. The
		 * single-database query that follows repeats this text with a second placeholder for the
		 * RAC database name, bound after the cluster name.
		 */
		public static final String SELECTED_CLUSTER_DATABASES_QUERY_SQL ="select tgt_prop1.TARGET_NAME RAC_CRS_NAME, "
				+ "tgt_prop.TARGET_NAME RAC_TGT_NAME, NVL(rac_dbversion.PROPERTY_VALUE, ' ') RAC_DB_VER, "
				+ "rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, rac_sid.PROPERTY_VALUE RAC_SID, rac_sName.PROPERTY_VALUE "
				+ "RAC_SERVICE_NAME, inv.CONTAINER_NAME RAC_HOME_NAME, inv.OUI_PLATFORM RAC_ARU_ID, NVL(df.FILE_NAME, ' ') TEMP_DATA_FILE from "
				+ "MGMT$TARGET_PROPERTIES tgt_prop, MGMT$TARGET_PROPERTIES tgt_prop1,  (select unique OUI_HOME_NAME "
				+ "as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from "
				+ "MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID "
				+ "and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' and snap.is_current='Y') inv,"
				+ " (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='DBVersion' "
				+ "and TARGET_TYPE='rac_database') rac_dbversion, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' "
				+ "and TARGET_TYPE='rac_database') rac_oh, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and "
				+ "TARGET_TYPE='rac_database') rac_sid, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "
				+ "where PROPERTY_NAME='ServiceName' and TARGET_TYPE='rac_database') rac_sName, (select TARGET_GUID, FILE_NAME from "
				+ "MGMT$DB_DATAFILES where TABLESPACE_NAME='TEMP') df, MGMT_TARGETS tgts "
				+ "where tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME (+) "
				+"and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME "
				+"and tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME  "
				+"and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME " 
				+"and tgt_prop.TARGET_TYPE='rac_database' and tgt_prop.PROPERTY_NAME='ClusterName' "
				+"and inv.CONTAINER_LOCATION(+)=rac_oh.PROPERTY_VALUE "
				+"and tgt_prop1.PROPERTY_NAME= tgt_prop.PROPERTY_NAME "
				+"and tgt_prop1.PROPERTY_VALUE=tgt_prop.PROPERTY_VALUE " 
				+"and tgt_prop1.TARGET_TYPE='cluster' " 
				+"and tgt_prop1.TARGET_NAME IN (select TARGET_NAME from MGMT_TARGETS where TARGET_TYPE = 'cluster') and tgt_prop1.TARGET_NAME=? and tgts.TARGET_GUID=df.target_guid (+) and tgts.TARGET_NAME=tgt_prop.TARGET_NAME";
		
		//Single RAC database parameters ...
		public static final String SINGLE_CLUSTER_DATABASE_QUERY_SQL ="select tgt_prop1.TARGET_NAME RAC_CRS_NAME, "
				+ "tgt_prop.TARGET_NAME RAC_TGT_NAME, NVL(rac_dbversion.PROPERTY_VALUE, ' ') RAC_DB_VER, "
				+ "rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, rac_sid.PROPERTY_VALUE RAC_SID, rac_sName.PROPERTY_VALUE "
				+ "RAC_SERVICE_NAME, inv.CONTAINER_NAME RAC_HOME_NAME, inv.OUI_PLATFORM RAC_ARU_ID, NVL(df.FILE_NAME, ' ') TEMP_DATA_FILE from "
				+ "MGMT$TARGET_PROPERTIES tgt_prop, MGMT$TARGET_PROPERTIES tgt_prop1,  (select unique OUI_HOME_NAME "
				+ "as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, OUI_PLATFORM_ID as OUI_PLATFORM from "
				+ "MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID "
				+ "and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' and snap.is_current='Y') inv,"
				+ " (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='DBVersion' "
				+ "and TARGET_TYPE='rac_database') rac_dbversion, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' "
				+ "and TARGET_TYPE='rac_database') rac_oh, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and "
				+ "TARGET_TYPE='rac_database') rac_sid, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "
				+ "where PROPERTY_NAME='ServiceName' and TARGET_TYPE='rac_database') rac_sName, (select TARGET_GUID, FILE_NAME from "
				+ "MGMT$DB_DATAFILES where TABLESPACE_NAME='TEMP') df, MGMT_TARGETS tgts "
				+ "where tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME (+) "
				+"and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME "
				+"and tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME  "
				+"and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME " 
				+"and tgt_prop.TARGET_TYPE='rac_database' and tgt_prop.PROPERTY_NAME='ClusterName' "
				+"and inv.CONTAINER_LOCATION(+)=rac_oh.PROPERTY_VALUE "
				+"and tgt_prop1.PROPERTY_NAME= tgt_prop.PROPERTY_NAME "
				+"and tgt_prop1.PROPERTY_VALUE=tgt_prop.PROPERTY_VALUE " 
				+"and tgt_prop1.TARGET_TYPE='cluster' " 
				+"and tgt_prop1.TARGET_NAME IN (select TARGET_NAME from MGMT_TARGETS where TARGET_TYPE = 'cluster') and tgt_prop1.TARGET_NAME=? and tgts.TARGET_GUID=df.target_guid (+) and tgt_prop.TARGET_NAME=? and tgts.TARGET_NAME=tgt_prop.TARGET_NAME";
		
		/**
		 * Aliases shared by the three instance queries below; each of them selects the same
		 * thirteen columns in the same order, so these labels read any of them.
		 */
		public static final String FIELD_DB_RAC_PARENT = "DB_RAC_PARENT";
		public static final String FIELD_DB_TARGET = "DB_TARGET";
		public static final String FIELD_DB_ORACLE_HOME ="DB_ORACLE_HOME";
		public static final String FIELD_DB_SID ="DB_SID";
		/**
		 * Holds the OSMInstance property of a database instance, which is outer-joined and may be
		 * null when the instance uses no ASM.
		 */
		public static final String FIELD_DB_ASM ="DB_ASM";
		public static final String FIELD_ASM_TARGET_NAME ="ASM_TARGET_NAME";
		public static final String FIELD_ASM_ORACLE_HOME ="ASM_ORACLE_HOME";
		public static final String FIELD_ASM_SID = "ASM_SID";
		public static final String FIELD_ASM_HOME_NAME = "ASM_HOME_NAME";
		/**
		 * ARU ids are platform identifiers taken from the Oracle home inventory; in the two
		 * association-based instance queries both ASM_ARU_ID and DB_ARU_ID are read from the same
		 * ohinfo row.
		 */
		public static final String FIELD_ASM_ARU_ID = "ASM_ARU_ID";
		
		public static final String FIELD_DB_HOME_NAME = "DB_HOME_NAME";
		public static final String FIELD_DB_ARU_ID = "DB_ARU_ID";
		/**
		 * Carries availability_status from mgmt$availability_current; it is outer-joined, so a
		 * target without a current availability row yields null.
		 */
		public static final String FIELD_DB_AVAILABILITY = "DB_AVAILABILITY";
		
		/**
		 * Has no placeholders and no filter on a cluster or database, so it returns every instance
		 * linked to a rac_database by a rac_instance association, along with its RAC parent.
		 * Instance OracleHome and SID are inner joins, so an instance without both is left out.
		 * ASM details are found by host: each instance is paired with every osm_instance
		 * associated with its host, so an instance on a host with two ASM instances appears twice,
		 * and one on a host with none appears once with null ASM columns.
		 */
		public static final String SELECTED_DATABASES_INSTANCES_QUERY_SQL = "SELECT rac_parent.SOURCE_TARGET_NAME DB_RAC_PARENT, "
				+ "db_oh.TARGET_NAME DB_TARGET, db_oh.PROPERTY_VALUE DB_ORACLE_HOME, db_sid.PROPERTY_VALUE DB_SID, "
				+ "db_osm.PROPERTY_VALUE DB_ASM, osm_oh.TARGET_NAME as ASM_TARGET_NAME, osm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, "
				+ "osm_sid.PROPERTY_VALUE ASM_SID, inv_asm.CONTAINER_NAME ASM_HOME_NAME, inv_asm.OUI_PLATFORM ASM_ARU_ID, inv.CONTAINER_NAME DB_HOME_NAME,"
				+ " inv.OUI_PLATFORM DB_ARU_ID, avail.availability_status DB_AVAILABILITY FROM  MGMT_TARGETS, " 
				+ "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where "
				+ "source_target_type = 'osm_instance' AND assoc_target_type = 'host') osm_host, "
				+ "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where "
				+ "SOURCE_TARGET_TYPE='rac_database' and ASSOC_TARGET_TYPE='oracle_database' and "
				+ "ASSOC_DEF_NAME='rac_instance') rac_parent, "
				+ "(select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, "
				+ "OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
				+ "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' "
				+ "and snap.target_type='oracle_home' and snap.is_current='Y') inv, "
				+ " (select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, "
				+ "OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
				+ "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config' "
				+ "and snap.target_type='oracle_home' and snap.is_current='Y') inv_asm, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome'"
				+ " and TARGET_TYPE='oracle_database') db_oh, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and "
				+ "TARGET_TYPE='oracle_database') db_sid, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OSMInstance' and "
				+ "TARGET_TYPE='oracle_database') db_osm, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome'" 
				+ " and TARGET_TYPE='osm_instance') osm_oh, "
				+ "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='osm_instance') osm_sid,"
				+ " mgmt$availability_current avail WHERE db_oh.TARGET_NAME=rac_parent.ASSOC_TARGET_NAME"
				+" and db_oh.TARGET_NAME=db_sid.TARGET_NAME " 
				+" and db_oh.TARGET_NAME=db_osm.TARGET_NAME (+) " +
				"and osm_sid.TARGET_NAME=osm_oh.TARGET_NAME (+) and osm_oh.PROPERTY_VALUE=inv_asm.CONTAINER_LOCATION (+) "
				+"and inv.CONTAINER_LOCATION(+)=db_oh.PROPERTY_VALUE and mgmt_targets.target_name=db_oh.target_name "
				+"and mgmt_targets.host_name=OSM_HOST.assoc_target_name (+) and mgmt_targets.target_name=avail.target_name (+) and OSM_HOST.source_target_name=osm_sid.target_name (+)";
				
		/**
		 * One bind value: the rac_database target name. Instances are reached through
		 * 'cluster_contains' associations from that database, and every property join carries its
		 * property_name condition with (+), so a missing SID, OracleHome or OSMInstance gives null
		 * instead of dropping the instance. ASM details come from a 'stores_on' association from
		 * each instance. DB_AVAILABILITY is joined on the RAC database name, so every row of one
		 * result carries the same value.
		 */
		public static final String SELECTED_DATABASES_INSTANCES_BYDBNAME_QUERY_SQL="SELECT tag1.TARGET_NAME DB_RAC_PARENT, "+
		"rac_inst.TARGET_NAME DB_TARGET, db_oh.PROPERTY_VALUE DB_ORACLE_HOME, db_sid.PROPERTY_VALUE DB_SID, "+
		"db_osm.PROPERTY_VALUE DB_ASM, asmtgt.target_name ASM_TARGET_NAME, asm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, asm_sid.PROPERTY_VALUE" + 
		" ASM_SID, asminv.OH_TARGET_NAME ASM_HOME_NAME, ohinfo.ARU_ID ASM_ARU_ID, inv.OH_TARGET_NAME DB_HOME_NAME,"+ 
		" ohinfo.ARU_ID DB_ARU_ID, avail.availability_status DB_AVAILABILITY FROM  MGMT_TARGETS tag1 , "+
		"gc_assoc_instances racassoc, MGMT$TARGET rac_inst, MGMT$OH_HOME_INFO ohinfo, MGMT$OH_INSTALLED_TARGETS inv, "+
		"MGMT$TARGET_PROPERTIES db_oh, MGMT$TARGET_PROPERTIES db_osm, MGMT$TARGET_PROPERTIES db_sid, gc_assoc_instances asmassoc, "+
		"mgmt$target asmtgt, MGMT$OH_INSTALLED_TARGETS asminv, MGMT$TARGET_PROPERTIES asm_sid, MGMT$TARGET_PROPERTIES asm_oh, "+
		"mgmt$availability_current avail where tag1.target_name=? and tag1.target_type='rac_database' and tag1.target_guid=racassoc.source_me_guid "+
		"and racassoc.ASSOC_TYPE='cluster_contains' and rac_inst.target_guid=racassoc.dest_me_guid "+
		"and racassoc.dest_me_guid=db_osm.target_guid(+)  "+
		"and racassoc.dest_me_guid=db_sid.target_guid(+) and racassoc.dest_me_guid=db_oh.target_guid(+) and db_osm.property_name(+)='OSMInstance' "+
		"and db_sid.property_name(+)='SID' and db_oh.property_name(+)='OracleHome' and rac_inst.target_name=inv.inst_target_name(+)"+ 
		" and rac_inst.target_type=inv.inst_target_type(+) and ohinfo.target_guid(+) = inv.OH_TARGET_GUID and asmassoc.assoc_type(+) = 'stores_on'"+
		" and racassoc.dest_me_guid = asmassoc.source_me_guid(+) and asmassoc.dest_me_guid = asmtgt.target_guid(+) "+
		"and asmtgt.target_name=asminv.inst_target_name(+) and asmtgt.target_type=asminv.inst_target_type(+) "+
		"and asmtgt.target_guid=asm_sid.target_guid(+) and asmtgt.target_guid=asm_oh.target_guid(+) "+
		"and asm_oh.PROPERTY_NAME(+)='OracleHome' and asm_sid.property_name(+)='SID' "+
		"and tag1.target_name=avail.target_name (+) ";
		
		/**
		 * Labels for the host-mapping queries. Those two strings are format patterns: doubled
		 * quotes collapse to one when the pattern is formatted, and the {0} names are inserted as
		 * text rather than bound, so each name must arrive already quoted and comma-separated, for
		 * example 'db1','db2'.
		 */
		public static final String FIELD_TYPE = "TYPE";
		public static final String FIELD_TGT_NAME = "TGT_NAME";
		public static final String FIELD_TGT_HOST = "TGT_HOST";
		
	/**
	 * One bind value: the rac_database target name. Returns the names of all cluster targets whose
	 * ClusterName property equals that database's ClusterName property, under the CRS_NAME alias;
	 * no match gives an empty result, and two clusters sharing the name give two rows.
	 */
	public static final String CLUSTER_FOR_RAC_DB_SQL = "select  tgt_prop2.TARGET_NAME CRS_NAME from "
					+ "MGMT$TARGET_PROPERTIES tgt_prop1,  MGMT$TARGET_PROPERTIES tgt_prop2  where  tgt_prop1.PROPERTY_NAME= "
					+ "tgt_prop2.PROPERTY_NAME and tgt_prop1.PROPERTY_VALUE=tgt_prop2.PROPERTY_VALUE "
					+ "and  tgt_prop2.TARGET_TYPE='cluster'  and tgt_prop1.TARGET_NAME=? and tgt_prop1.PROPERTY_NAME='ClusterName'";
					
	// Format pattern: quotes are doubled and {0} takes the list of database instance names.
	public static final String CLUSTER_RAC_DB_HOSTS = "SELECT mtm.aggregate_target_type TYPE, mtm.aggregate_target_name TGT_NAME, "+
            "mtm.MEMBER_TARGET_NAME TGT_HOST "+
            "FROM mgmt$target_members mtm "+
            "WHERE mtm.aggregate_target_type=''cluster'' "+
            "and mtm.MEMBER_TARGET_NAME in (SELECT TARGET_NAME from MGMT$METRIC_CURRENT where TARGET_TYPE=''host''"+
           " and METRIC_NAME=''CRSStatus'') "+
            "UNION ALL "+
            "SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, ASSOC_TARGET_NAME TGT_HOST "+
            "FROM MGMT$TARGET_ASSOCIATIONS "+
            "WHERE SOURCE_TARGET_TYPE=''rac_database'' AND ASSOC_TARGET_TYPE=''host'' AND ASSOC_DEF_NAME=''hosted_by'' "+
            "UNION ALL "+
            "SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, ASSOC_TARGET_NAME TGT_HOST "+
            "FROM MGMT$TARGET_ASSOCIATIONS "+
            "WHERE SOURCE_TARGET_TYPE=''oracle_database'' AND ASSOC_TARGET_TYPE=''host'' AND ASSOC_DEF_NAME=''hosted_by'' "+
            "AND SOURCE_TARGET_NAME IN ({0}) "+
            " ORDER BY TYPE, TGT_NAME, TGT_HOST";
            
	/**
	 * One bind value: the cluster target name. Walks from the cluster to each RAC database through
	 * 'runs_on_cluster' associations that point at the cluster, then from those databases to their
	 * instances through 'cluster_contains'. The select list matches
	 * SELECTED_DATABASES_INSTANCES_BYDBNAME_QUERY_SQL, so rows from both are read with the same
	 * FIELD_ labels; here DB_AVAILABILITY is joined on the cluster's name.
	 */
	public static final String SELECTED_DATABASES_INSTANCES_BYCLNAME_QUERY_SQL = "SELECT t2.TARGET_NAME DB_RAC_PARENT, rac_inst.TARGET_NAME DB_TARGET, db_oh.PROPERTY_VALUE DB_ORACLE_HOME, db_sid.PROPERTY_VALUE DB_SID, db_osm.PROPERTY_VALUE DB_ASM, asmtgt.target_name ASM_TARGET_NAME, asm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, asm_sid.PROPERTY_VALUE ASM_SID, asminv.OH_TARGET_NAME ASM_HOME_NAME, ohinfo.ARU_ID ASM_ARU_ID, inv.OH_TARGET_NAME DB_HOME_NAME, ohinfo.ARU_ID DB_ARU_ID, avail.availability_status DB_AVAILABILITY FROM  MGMT_TARGETS tag1 , MGMT_TARGETS t2 , gc_assoc_instances racassoc, gc_assoc_instances asso, MGMT$TARGET rac_inst, MGMT$OH_HOME_INFO ohinfo, MGMT$OH_INSTALLED_TARGETS inv, MGMT$TARGET_PROPERTIES db_oh, MGMT$TARGET_PROPERTIES db_osm, MGMT$TARGET_PROPERTIES db_sid, gc_assoc_instances asmassoc, mgmt$target asmtgt, MGMT$OH_INSTALLED_TARGETS asminv, MGMT$TARGET_PROPERTIES asm_sid, MGMT$TARGET_PROPERTIES asm_oh, mgmt$availability_current avail where tag1.target_name=? and tag1.target_type='cluster' and tag1.target_guid=racassoc.dest_me_guid and racassoc.ASSOC_TYPE='runs_on_cluster' and asso.source_me_guid=racassoc.source_me_guid and t2.target_guid=asso.source_me_guid and asso.ASSOC_TYPE='cluster_contains' and rac_inst.target_guid=asso.dest_me_guid and asso.dest_me_guid=db_osm.target_guid(+)  and asso.dest_me_guid=db_sid.target_guid(+) and asso.dest_me_guid=db_oh.target_guid(+) and db_osm.property_name(+)='OSMInstance' and db_sid.property_name(+)='SID' and db_oh.property_name(+)='OracleHome' and rac_inst.target_name=inv.inst_target_name(+) and rac_inst.target_type=inv.inst_target_type(+) and ohinfo.target_guid(+) = inv.OH_TARGET_GUID and asmassoc.assoc_type(+) = 'stores_on' and asso.dest_me_guid = asmassoc.source_me_guid(+) and asmassoc.dest_me_guid = asmtgt.target_guid(+) and asmtgt.target_name=asminv.inst_target_name(+) and asmtgt.target_type=asminv.inst_target_type(+) and asmtgt.target_guid=asm_sid.target_guid(+) and asmtgt.target_guid=asm_oh.target_guid(+) and asm_oh.PROPERTY_NAME(+)='OracleHome' and asm_sid.property_name(+)='SID' and tag1.target_name=avail.target_name (+) ";
	
	
		/**
		 * Format pattern whose {0} is replaced by quoted oracle_database target names; it returns
		 * each named database with its HOST_NAME from MGMT_TARGETS under the TYPE, TGT_NAME and
		 * TGT_HOST labels, ordered by those three columns. Names not found as oracle_database
		 * targets simply produce no row.
		 */
		public static final String CLUSTER_RAC_DB_HOSTS_NEW = "SELECT TARGET_TYPE TYPE, TARGET_NAME TGT_NAME, HOST_NAME TGT_HOST FROM MGMT_TARGETS"+
	" "+
	"WHERE TARGET_TYPE=''oracle_database'' "+
	"AND TARGET_NAME IN ({0})  "+
	  
	 "ORDER BY TYPE, TGT_NAME, TGT_HOST";
}
