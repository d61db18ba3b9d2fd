/*
 * Collects the names, thresholds, status codes, region table and SQL text that the dashboard model
 * uses to read sites, storage, services, accounts, incidents, capacity and availability history
 * from the management repository tables. Most queries come in families: a base form, a
 * _WITH_ACCOUNT form that filters on the account type read from the location property, a
 * _WITH_CUSTOMER form that filters on account entity names, and a combined _ACCOUNT_N_CUSTOMER
 * form. Each family also has _DRILL forms that add a target GUID column and pin one group value.
 * The SQL holds textual tokens such as :GROUP, a quoted ':1', (:1) to (:3), $timePeriod, $status,
 * $targetTypes and $account_condition, which a caller must replace before execution, next to a few
 * JDBC "?" markers that are bound normally. Fields built only from literals and other constants
 * are compile-time constants, while the history queries call Utils and are built once, when the
 * interface is initialised.
 */
package oracle.sysman.vi.cloudem.model;

/**
 * Every field here is implicitly public, static and final, so the explicit modifiers on later
 * fields change nothing. Constant-expression fields are inlined into the classes that read them,
 * so editing one requires recompiling those classes as well as this one.
 */
public interface ViCEMConstants {

	//Paths
	String MODEL_PROPERTIES_FILE =  "oracle.sysman.vi.cloudem.model.ViCloudEmModelMsg";
	/**
	 * A dotted base name with no file extension, in the same form as MODEL_PROPERTIES_FILE above
	 * it.
	 */
	String UI_PROPERTIES_FILE = "oracle.sysman.vi.cloudem.ui.ViCloudEmUiMsg";
	/**
	 * A third base name in the same dotted form, placed in a dashboard subpackage of the model
	 * package.
	 */
	String REGION_MAPPING_PROPERTIES_FILE =  "oracle.sysman.vi.cloudem.model.dashboard.ViCloudEmRegionDCenterMapping";

	//Miscellaneous
	String OMS_OPC_MODE = "oracle.sysman.vi.enable_opc_mode";
	/**
	 * Setting keys that share the oracle.sysman.vi. prefix with OMS_OPC_MODE; only the key text is
	 * defined here, not a default value.
	 */
	String OMS_OPC_UI_TEST_MODE = "oracle.sysman.vi.enable_opc_ui_test_mode";
	/**
	 * Another key under the same prefix, again with no value supplied by this interface.
	 */
	String OMS_OPC_PAAS_TARGET_TYPES= "oracle.sysman.vi.opc_dashboard_paas_target_types";
	
	/**
	 * The two int thresholds that follow are declared next to this key as plain numbers.
	 */
	String OMS_OPC_CAPACITY_THRESHOLDS= "oracle.sysman.vi.opc_capacity_thresholds";
	
	/**
	 * The pair is ordered, 70 below 85, so any value falls under the lower bound, between the two,
	 * or over the upper bound.
	 */
	int CAPACITY_LOWER_THRESHOLD=70;
	
	/**
	 * Keep this above CAPACITY_LOWER_THRESHOLD, or the band between the two becomes empty.
	 */
	int CAPACITY_UPPER_THRESHOLD=85;
	
	// Dashboard
	
	public static final String CUST_SERV_INFRA = "CustomerServiceInfra";
	/**
	 * Section labels sit next to CUST_SERV_INFRA; they are plain identifiers with no spaces.
	 */
	public static final String PAAS = "PaaS";
	/**
	 * This is the section label. RAW_COMPUTE_TT below is the matching target type string, which is
	 * different text.
	 */
	public static final String RAW_COMPUTE="RawCompute";
	/**
	 * A target type in the lower-case underscore form of the entity_type and target_type values
	 * the queries compare against.
	 */
	public static final String RAW_COMPUTE_TT="oracle_cloud_raw_compute_cs";
    /**
     * The dedicated counterpart of RAW_COMPUTE_TT.
     */
    public static final String DEDICATED_COMPUTE_TT="oracle_cloud_dedicated_compute_cs";

	/**
	 * RAW_COMPUTE_TT wrapped in single quotes, a form that can be spliced as an SQL literal into a
	 * textual IN list such as (:3) in SERVICE_DATA. Keep it identical to RAW_COMPUTE_TT apart from
	 * the quotes.
	 */
	public static final String RAW_COMPUTE_TT_WITH_QUOTE="'oracle_cloud_raw_compute_cs'";
    /**
     * Quoted counterpart of DEDICATED_COMPUTE_TT; its name ends in _QUOTE, not _WITH_QUOTE.
     */
    public static final String DEDICATED_COMPUTE_TT_QUOTE="'oracle_cloud_dedicated_compute_cs'";

    
	/**
	 * Section label, distinct from the type string DEDICATED_COMPUTE_TT.
	 */
	public static final String DEDICATED_COMPUTE = "DedicatedCompute";
	public static final String INFRASTRUCTURE = "Infrastructure";
	
	
	
	// View Content
	public static final String GLOBALMAP = "DataCenters";
	/**
	 * Mode words in lower case, unlike the capitalised view names. String equality is case
	 * sensitive, so "Edit" would not match.
	 */
	public static final String EDIT = "edit";
	public static final String ADD = "add";

	/**
	 * MODEL_LOADING and MODEL_LOADED are two distinct state strings, so an equality check tells
	 * the two states apart.
	 */
	public static final String MODEL_LOADING = "model_loading";
	public static final String MODEL_LOADED = "model_loaded";
	public static final int MIN_LOAD_TIME_MILSEC = 2000;	// Minimum loading time in milliseconds.
	
	//Additional Reports
	public static final String ADDITIONAL_REPORT1_URL = "https://reports.example/dashboards/cloudemlist.html";
	/**
	 * Base address on the same report host as ADDITIONAL_REPORT1_URL, without that constant's page
	 * path.
	 */
	public static final String ADDITIONAL_REPORT2_URL = "https://reports.example/dashboards";
	/**
	 * Display name for SAMPLE_REPORT1_URL; the two are kept as a pair.
	 */
	public static final String SAMPLE_REPORT1_NAME = "GH3 - OPC Compute - Global Dashboard";
	/**
	 * The parameters travel in the query part of the request string. The report identifier is
	 * opaque and must be copied exactly.
	 */
	public static final String SAMPLE_REPORT1_URL = "https://reports2.example/em/console/reports/render?action=restore&versionID=latest_copy&reportID=085099BAE8AA4AABE0530390C10AC7FC";
	
	
	
	//Views
	public static final String DATACENTERS = "DataCenters";
	/**
	 * DATACENTERS holds the same text as GLOBALMAP, so the two compare equal.
	 */
	public static final String REGIONS = "Regions";
	public static final String SERVICES = "Services";
	public static final String CUSTOMERS = "Customers";

	//Status
	public static final String UP = "Up";
	/**
	 * Display words for the four states, pairing by name with the integer codes below. The history
	 * queries emit the same states in upper case ('UP', 'DOWN', 'BLACKOUT', 'OTHER'), so a
	 * comparison between the two forms must ignore case.
	 */
	public static final String DOWN = "Down";
	public static final String BLACKOUT = "Blackout";
	public static final String OTHER = "Other";
	
	//Status from Database
	public static final int NO_STATUS = -1;
	/**
	 * Zero marks a down target. GET_DOWN_SVC_ORCHESTRATION_STATES concatenates this value into its
	 * SQL text as '0', so changing it also changes that query.
	 */
	public static final int DOWN_STATUS = 0;
	/**
	 * One means up; the CASE in the history queries maps 1 to 'UP' and 0 to 'DOWN' in the same
	 * way.
	 */
	public static final int UP_STATUS = 1;
	/**
	 * Two lands in the CASE's ELSE branch as 'OTHER', together with 3, 4, 6 and 7 from the 0 to 7
	 * range the history queries accept.
	 */
	public static final int OTHER_STATUS = 2;
	/**
	 * Five means blackout in that CASE. NO_STATUS, -1, lies outside the codes 0 to 7 that the
	 * history queries filter on, so those queries never return it.
	 */
	public static final int BLACKOUT_STATUS = 5;

	/**
	 * Maps short region codes to a group key and a display name. Several constants share one pair:
	 * APAC, AS, SP and JP all give ('APAC', 'Asia Pacific'), and US4 and US9 both give
	 * ('USA_WASHINGTON', 'Sterling'). A lookup from key or display name back to a constant is
	 * therefore not unique. valueOf("UK") returns UK, and an unknown code throws
	 * IllegalArgumentException.
	 */
	public static enum REGION {

		APAC ("APAC", "Asia Pacific"),
		/**
		 * Aliases in the APAC group. getName() returns 'APAC' for each of them, while Enum.name()
		 * returns the identifier, for example 'AS'.
		 */
		AS ("APAC", "Asia Pacific"),
		SP ("APAC", "Asia Pacific"),	
		JP ("APAC", "Asia Pacific"),
		
		NA ("NA", "USA and Canada"),
		/**
		 * US and NA make up the 'NA' group.
		 */
		US ("NA", "USA and Canada"),
		
		EMEA ("EMEA", "Europe Mideast Africa"),
		/**
		 * UK, NL and DU share the 'EMEA' group with EMEA itself.
		 */
		UK ("EMEA", "Europe Mideast Africa"),
		NL ("EMEA", "Europe Mideast Africa"),
		DU ("EMEA", "Europe Mideast Africa"),
		
		LAT ("LAT", "Latin America"),
		/**
		 * LAD and BR fall into the 'LAT' group with LAT.
		 */
		LAD ("LAT", "Latin America"),
		BR ("LAT", "Latin America"),
		
		//USA Regions
		US1 ("USA_DALLAS", "Austin"),
		/**
		 * From here on, the name is a country-and-city key and the display name is a site city.
		 * The two need not agree: US1 has the key USA_DALLAS with the display name 'Austin'.
		 */
		US2 ("USA_CHICAGO", "Chicago"),
		US3 ("USA_WASHINGTON", "Ashburn"),
		US4 ("USA_WASHINGTON", "Sterling"),
		US5("USA_PHOENIX", "Phoenix"),
		/**
		 * US6 repeats US3's pair and US9 repeats US4's, so the two constants in each pair render
		 * identically.
		 */
		US6("USA_WASHINGTON", "Ashburn"),
		US9("USA_WASHINGTON", "Sterling"),
		
		//User Test Region
		PP1 ("USA_CHICAGO", "Chicago"),
		
		
		//EMEA Regions
		UK3("GBR_LONDON", "London"),
		UK5("GBR_GLASGOW", "Glasgow"),
		EM2("NLD_AMSTERDAM","Amsterdam"),
		
		/**
		 * EM1 and EM3 share ('GBR_LONDON', 'Slough'), and UK3 uses the same key with 'London', so
		 * the key alone does not determine the display name.
		 */
		EM1("GBR_LONDON", "Slough"),
		EM3("GBR_LONDON", "Slough"),
		EM4("DEU_COLOGNE","Frankfurt"),
		EM5("DEU_MUNICH","Munich"),
		
		//Asia-Pacific Regions
		AP1("AUS_CANBERRA", "Sydney"),
		AP2("SGP_SINGAPORE", "Singapore"),
		AP3("JPN_OSAKA", "Kitakyshu"),
		/**
		 * AP1 and AP4 share the key AUS_CANBERRA but have different display names.
		 */
		AP4("AUS_CANBERRA", "Melbourne"),
		
		//Latin America Regions
		LA1("BRA_SAO_PAULO", "Sao Paulo");
		
		
		
		/**
		 * Holds the group or location key. Enum.name() is final and still returns the identifier,
		 * so getName() and name() give different strings.
		 */
		private String name;
		/**
		 * The human-readable label passed as the second constructor argument.
		 */
		private String displayName;
		
		/**
		 * Enum constructors are implicitly private. Each constant's two arguments are stored as
		 * given, and nothing in the enum reassigns them afterwards.
		 */
		private REGION(String name, String displayName){
			this.name = name;
			this.displayName = displayName;
		}
		
		/**
		 * Returns the stored key, for example 'EMEA' for UK, not the identifier 'UK'.
		 */
		public String getName(){
			return this.name;
		}
		
		/**
		 * Returns the label, for example 'Latin America' for BR.
		 */
		public String getDisplayName(){
			return this.displayName;
		}
	}

	
	/**
	 * Five matches the dot-separated segments the SQL reads from the location property.
	 * regexp_substr(value, '[^.]+', 1, n) returns the nth run of non-dot characters, so
	 * 'p.q.r.s.t' yields 'r' at position 3, 's' at 4 and 't' at 5.
	 */
	public static final int LOC_SIZE = 5;
	/**
	 * Zero-based index 4 is the fifth segment, the one BY_DATACENTER extracts with position 5.
	 */
	public static final int LOC_DC_INDEX = 4;
	/**
	 * Index 3 is the fourth segment, matching BY_REGION's position 4.
	 */
	public static final int LOC_REG_INDEX = 3;
	/**
	 * Index 2 is the third segment, which the queries alias as account_type.
	 */
	public static final int LOC_ACNT_INDEX = 2;
	
	public static final int ANY_SVC = 0;
	
	//Entity Types for Query
	public static final String NIMBULA = "oracle_nimbula_site";
	/**
	 * The aggregate type that groups NIMBULA sites. CSI_DATA and the _WITH_CUSTOMER site queries
	 * reach member sites from it through mgmt$target_flat_members.
	 */
	public static final String GENERIC_SYSTEM = "generic_system";
	
	/**
	 * Queries link this storage type to sites through 'relies_on_resource' associations, with the
	 * site as source and the server as destination.
	 */
	public static final String ZFSSA = "oracle_si_zfssa_storage_server";
	/**
	 * This type and the two metric names below are spliced into GET_DOWN_SVC_ORCHESTRATION_STATES.
	 * That query reads the latest string value of the state metric for each orchestration that
	 * provides a service whose availability equals DOWN_STATUS.
	 */
	public static final String NIMBULA_ORCHESTRATION="oracle_nimbula_orchestration";
	public static final String METRIC_GROUP_ORCHESTRATION_STATE="Orchestration_State";
	public static final String METRIC_COLUMN_STATE="State";
	public static final String ORCHESTARTION_ERROR="error";
	/**
	 * 	Queries to get account, customer, service, site and storage server information.
	 */
	public static final String SERVICE_DATA = " select acctnames.entity_name,custnames.entity_name, srvcnames.entity_type,srvcnames.entity_name, srvcavail.current_status , sitenames.entity_name,strgnames.entity_name, sitemtp.property_value,  regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) account_type, srvcnames.entity_guid \n from GC_MANAGEABLE_ENTITIES sitenames \n    inner join mgmt_current_availability siteavail on siteavail.target_guid=sitenames.entity_guid and  sitenames.entity_type='"+NIMBULA+"'    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"'    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource'    left join mgmt_target_properties sitemtp on sitemtp.target_guid=sitenames.entity_guid and sitemtp.property_name like '%orcl_gtp_location%'    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= srvc2site.source_me_guid     inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)     on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid    left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains'     inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid  and custnames.entity_type = 'oracle_cloud_customer'     inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid  and acctnames.entity_type='oracle_cloud_account')      on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains'  where srvcnames.entity_type in (:3) \n";
	/**
	 * Like SERVICE_DATA above, this joins sites to storage, services, accounts and customers. It
	 * starts from sites that are members of generic systems and reads availability and location
	 * from the aggregate system, so siteavail is the system's status, and the inner join on
	 * location drops systems without that property. Columns are: account, customer, account type,
	 * service name, service type, service status, site, system status, storage name, storage
	 * status, service GUID and system name. It has no WHERE clause, whereas SERVICE_DATA ends with
	 * a (:3) service-type filter that drops sites lacking a listed service.
	 */
	public static final String CSI_DATA = " select acctnames.entity_name,custnames.entity_name,regexp_substr(sitemtp.property_value,'[^.]+', 1, 3),srvcnames.entity_name,srvcnames.entity_type, srvcavail.current_status,sitenames.entity_name,siteavail.current_status,strgnames.entity_name,strgavail.current_status,srvcnames.entity_guid,mem.aggregate_target_name from GC_MANAGEABLE_ENTITIES sitenames \n    inner join mgmt$target_flat_members mem on mem.member_target_name = sitenames.entity_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"'    inner join mgmt_current_availability siteavail on siteavail.target_guid=mem.aggregate_target_guid    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"'    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource'    inner join mgmt_target_properties sitemtp on sitemtp.target_guid=mem.aggregate_target_guid and sitemtp.property_name like '%orcl_gtp_location%'    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= srvc2site.source_me_guid     inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)     on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid    left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains'     inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid  and custnames.entity_type = 'oracle_cloud_customer'     inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid  and acctnames.entity_type='oracle_cloud_account')      on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains' ";

	
	//By Datacenter and By Region Types
	public static final String BY_DATACENTER = "regexp_substr(mtp.property_value,'[^.]+', 1, 5)";
	/**
	 * Fragments for the :GROUP token. Both read mtp.property_value, and every :GROUP query below
	 * aliases mgmt_target_properties as mtp. For 'p.q.r.s.t', BY_DATACENTER yields 't' and this
	 * fragment yields 's'.
	 */
	public static final String BY_REGION = "regexp_substr(mtp.property_value,'[^.]+', 1, 4)";
	
	//Queries
	
	/**
	 * 	Queries for the dashboard 
	 */
	public static final String INFRA_SITE = "select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' ) paas_targets GROUP BY grpby,account_type,cs,tt,tn";
	/**
	 * INFRA_SITE above selects generic systems that have a non-null location and the
	 * 'IaaS-Root-Model [DO NOT MODIFY]' comment property, grouped by the :GROUP fragment. This
	 * drill form adds the target GUID as tg and keeps only rows whose group equals ':1'. Inside
	 * quotes, ':1' is SQL string text, not a bind marker, so it must be replaced textually. Each
	 * row counts 1, or 0 when grpby is null, because the outer GROUP BY repeats the columns the
	 * inner DISTINCT made unique.
	 */
	public static final String INFRA_SITE_DRILL = "select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and :GROUP = ':1' ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg";
	/**
	 * (:1) takes the account types, matched against segment 3 of the location. An empty list would
	 * leave "in ()", which is invalid SQL, so at least one value is needed.
	 */
	public static final String INFRA_SITE_WITH_ACCOUNT = "select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt,regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn ";
	/**
	 * Token order: ':1' is the group value and (:2) the account types, the reverse of
	 * INFRA_SITE_WITH_ACCOUNT, where (:1) holds the account types.
	 */
	public static final String INFRA_SITE_WITH_ACCOUNT_DRILL = "select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp,  mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and :GROUP = ':1' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg ";
	/**
	 * Goes from each system through mgmt$target_flat_members to its member sites, then along
	 * 'provided_by' to services and 'app_composite_contains' to accounts, and filters on account
	 * names in (:2); there is no (:1). The inner DISTINCT keeps each system once per group and
	 * status even when several services or accounts lead to it.
	 */
	public static final String INFRA_SITE_WITH_CUSTOMER ="select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
																					   					"and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
																					   					"and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn ";
	/**
	 * ':1' is the group value and (:2) the account names: the non-drill customer form plus the
	 * pinned group.
	 */
	public static final String INFRA_SITE_WITH_CUSTOMER_DRILL = "select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
			   					"and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
			   					"and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and :GROUP = ':1' and acctnames.entity_name in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg ";
	/**
	 * Applies both filters, so a system must match (:1) on account type and (:2) on account name.
	 */
	public static final String INFRA_SITE_WITH_ACCOUNT_N_CUSTOMER ="select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
																							"and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
																							"and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and acctnames.entity_name in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn ";
	/**
	 * Here the group value moves to ':3', after (:1) account types and (:2) account names. Using
	 * another drill form's numbering would put values in the wrong clause without raising any SQL
	 * error.
	 */
	public static final String INFRA_SITE_WITH_ACCOUNT_N_CUSTOMER_DRILL ="select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
			   "and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
			   "and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and acctnames.entity_name in (:2) and :GROUP = ':3') paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg ";
	/**
	 * Counts storage servers instead of systems. Each storage server tied to a NIMBULA site by
	 * 'relies_on_resource' appears with its own availability, while the group and account type
	 * come from the site's location. A server reached from two sites in different groups yields a
	 * row for each.
	 */
	public static final String INFRA_ZFS = " select count(grpby),grpby,tt,cs,account_type,tn from \n"+
							   "                (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt,  \n"+  
							   "                regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail ,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames\n"+
							   "                where tar.entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=avail.target_guid \n"+
							   "                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+
							   "                    ) paas_targets  GROUP BY grpby,account_type,cs,tt,tn \n";
	/**
	 * tg here is the site's GUID (tar.entity_guid), not the storage server's, so a drill row
	 * identifies the site the server hangs from.
	 */
	public static final String INFRA_ZFS_DRILL = " select count(grpby),grpby,tt,cs,account_type,tn,tg from \n"+
			   "                (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n"+  
			   "                regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail ,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames\n"+
			   "                where tar.entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=avail.target_guid \n"+
			   "                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+
			   "                and :GROUP = ':1' ) paas_targets  GROUP BY grpby,account_type,cs,tt,tn,tg \n";
	/**
	 * (:1) takes the account types, as in INFRA_SITE_WITH_ACCOUNT.
	 */
	public static final String INFRA_ZFS_WITH_ACCOUNT = "select count(grpby),grpby,tt,cs,account_type,tn from \n"+
					 "             (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, \n"+  
					 "             regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames \n"+
					 "             where tar.entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid  and strgnames.entity_guid=avail.target_guid\n"+
					 "                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+
					 "                 and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn \n";
	/**
	 * ':1' is the group and (:2) the account types, matching INFRA_SITE_WITH_ACCOUNT_DRILL.
	 */
	public static final String INFRA_ZFS_WITH_ACCOUNT_DRILL = "select count(grpby),grpby,tt,cs,account_type,tn,tg from \n"+
			 "             (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n"+  
			 "             regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames \n"+
			 "             where tar.entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid  and strgnames.entity_guid=avail.target_guid\n"+
			 "                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+
			 "                and :GROUP = ':1' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg \n";
	/**
	 * Walks from the site entity to services and accounts directly, without passing through a
	 * generic system as the INFRA_SITE customer forms do, and filters on account names in (:2).
	 */
	public static final String INFRA_ZFS_WITH_CUSTOMER = " select count(grpby),grpby,tt,cs,account_type,tn from  \n"+
	                  "                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt,  \n"+ 
	                  "                      regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type  \n"+
	                  "                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n"+
	                  "                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.Entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and strgnames.entity_guid=avail.target_guid and property_name like '%orcl_gtp_location%'  \n"+
	                  "                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+	                  "                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+
	                  "                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
	                  "                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) and tar.entity_guid=site2strg.source_me_guid \n"+
	                  "                      ) paas_targets GROUP BY grpby,account_type,cs,tt,tn  \n";
	
	/**
	 * ':1' is the group and (:2) the account names; tg again holds the site GUID.
	 */
	public static final String INFRA_ZFS_WITH_CUSTOMER_DRILL  = " select count(grpby),grpby,tt,cs,account_type,tn,tg from  \n"+
			 "                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n"+  
			 "                      regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type  \n"+
			 "                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n"+
			 "                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.Entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and strgnames.entity_guid=avail.target_guid and property_name like '%orcl_gtp_location%'  \n"+
			 "                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+	                  "                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+
			 "                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
			 "                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and :GROUP = ':1' and acctnames.entity_name in (:2) and tar.entity_guid=site2strg.source_me_guid \n"+
			 "                      ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg  \n";
	/**
	 * Requires both (:1) account types and (:2) account names.
	 */
	public static final String INFRA_ZFS_WITH_ACCOUNT_N_CUSTOMER = " select count(grpby),grpby,tt,cs,account_type,tn from  \n"+
				  "                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt,  \n"+ 
				  "                      regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type  \n"+
				  "                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n"+
				  "                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%'  \n"+
				  "                          and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)  and strgnames.entity_guid=avail.target_guid\n"+
				  "                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+	                  "                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+
				  "                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
				  "                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) and tar.entity_guid=site2strg.source_me_guid \n"+
				  "                      ) paas_targets GROUP BY grpby,account_type,cs ,tt,tn \n";
	
	/**
	 * The group moves to ':3', as in INFRA_SITE_WITH_ACCOUNT_N_CUSTOMER_DRILL.
	 */
	public static final String INFRA_ZFS_WITH_ACCOUNT_N_CUSTOMER_DRILL = " select count(grpby),grpby,tt,cs,account_type,tn,tg from  \n"+
			  "                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n"+  
			  "                      regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type  \n"+
			  "                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n"+
			  "                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.entity_TYPE='"+NIMBULA+"' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%'  \n"+
			  "                          and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)  and strgnames.entity_guid=avail.target_guid\n"+
			  "                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+	                  "                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+
			  "                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
			  "                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) and :GROUP = ':3' and tar.entity_guid=site2strg.source_me_guid \n"+
			  "                      ) paas_targets GROUP BY grpby,account_type,cs ,tt,tn,tg \n";
	
	
	
	
	/**
	 * Lists the source types allowed to point at a NIMBULA site through a 'provided_by'
	 * association, that is, the types that can appear as services in the queries above. The second
	 * and third returned columns are fixed by the filter.
	 */
	public static final String SERVICE_TYPES = "select SOURCE_TYPE, ASSOC_TYPE, DESTINATION_TYPE from GC_ASSOC_TYPE_ALLOWED_PAIRS where destination_type='"+NIMBULA+"' and assoc_type='provided_by'";
	

	
	/**
	 * Returns one row per availability code with the number of matching marked systems, limited to
	 * the names in (:1). For example, three systems up and one down give the rows (3, 1) and (1,
	 * 0).
	 */
	public static final String INFRA_STATUS = "select count(cs),cs from (select  avail.current_status cs from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and tar.target_guid=mtp.target_guid and tar.target_name in (:1) and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and tar.target_guid=avail.target_guid) paas_targets GROUP BY cs ";
	/**
	 * Lists each marked system's name, type, account type, status and GUID. It has no tokens and
	 * no name list, so it covers every marked system.
	 */
	public static final String INFRA_STATUS_DRILL = "select tn,tt,account_type,cs,tg from (select avail.current_status cs,tar.target_name tn, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and tar.target_guid=mtp.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and tar.target_guid=avail.target_guid) paas_targets ";
	/**
	 * Token order: (:2) system names, (:1) account types.
	 */
	public static final String INFRA_STATUS_WITH_ACCOUNT = "select count(cs),cs from (select  avail.current_status cs from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid and tar.target_name in (:2) and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets GROUP BY cs ";
	/**
	 * Only (:1), the account types, applies here; there is no name list.
	 */
	public static final String INFRA_STATUS_WITH_ACCOUNT_DRILL = "select tn,tt,account_type,cs,tg from (select  avail.current_status cs,tar.target_name tn, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets ";
	
	/**
	 * (:3) holds system names and (:2) account names. The inner DISTINCT on status and system name
	 * counts each system once even when several services or accounts link to it.
	 */
	public static final String INFRA_STATUS_WITH_CUSTOMER = "select count(cs),cs from (select distinct avail.current_status cs,tar.target_name from mgmt_targets tar, mgmt_target_properties mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and tar.target_guid=mtp.target_guid and tar.target_guid=avail.target_guid and tar.target_name in (:3) and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by' "+ 
																											"and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' "+
																											"and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets GROUP BY cs ";
	/**
	 * The numbering differs from the non-drill form: account names are (:1) here instead of (:2),
	 * and there is no name list.
	 */
	public static final String INFRA_STATUS_WITH_CUSTOMER_DRILL = "select tn,tt,account_type,cs,tg from (select distinct tar.target_name tn, avail.current_status cs,  tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar ,mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and tar.target_guid=mtp.target_guid and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
		    "and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
		    "and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:1) ) paas_targets  ";
	/**
	 * (:1) account types, (:2) account names and (:3) system names, each a textual list that must
	 * not be empty.
	 */
	public static final String INFRA_STATUS_WITH_ACCOUNT_N_CUSTOMER = "select count(cs),cs from (select distinct avail.current_status cs,tar.target_name from mgmt_targets tar , mgmt_target_properties mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and tar.target_name in (:3) and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
			"and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
			"and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets GROUP BY cs ";
	/**
	 * The same filters as the form above minus the system-name list, so only (:1) and (:2) appear.
	 */
	public static final String INFRA_STATUS_WITH_ACCOUNT_N_CUSTOMER_DRILL = "select tn,tt,account_type,cs,tg from (select distinct tar.target_name tn, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem,GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='"+GENERIC_SYSTEM+"' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = '"+NIMBULA+"' and mem.aggregate_target_type = '"+GENERIC_SYSTEM+"' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+ 
			"and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
			"and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets ";


	//Capacity can be obtained from DataCenter, Region and Customer
	
	public static final String INFRA_CAPACITY = "select value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar ,mgmt_target_properties  mtp where tar.target_type='"+NIMBULA+"' and met.entity_guid=tar.target_guid \n and tar.target_guid=mtp.target_guid and tar.target_name in (:1) and property_name like '%orcl_gtp_location%'          and metric_group_name like 'SiteCapacityEnhanced' and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem') ";
	/**
	 * INFRA_CAPACITY above and this form return up to four rows per site, one for each metric
	 * column of the 'SiteCapacityEnhanced' group, each tagged with the site GUID. A per-site
	 * figure therefore means collecting rows by GUID. That LIKE has no wildcard and acts as
	 * equality. Here (:2) holds site names and (:1) account types.
	 */
	public static final String INFRA_CAPACITY_WITH_ACCOUNT = "select value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar,mgmt_target_properties mtp where met.entity_guid=tar.target_guid and  tar.target_type='"+NIMBULA+"' and tar.target_guid=mtp.target_guid \n"+ 
															 "and tar.target_name in (:2) and property_name like '%orcl_gtp_location%' and metric_group_name like 'SiteCapacityEnhanced' and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')  and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)";
	
	/**
	 * Filters on account names in (:2) and site names in (:3) through the site-service-account
	 * associations. DISTINCT removes repeated metric rows when a site reaches several matching
	 * services or accounts. There is no join to mgmt_target_properties, so no location property is
	 * required.
	 */
	public static final String INFRA_CAPACITY_WITH_CUSTOMER = "select distinct value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar,  GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames  where met.entity_guid=tar.target_guid and tar.target_name in (:3) and  tar.target_type='"+NIMBULA+"'  \n"+
	" and metric_group_name like 'SiteCapacityEnhanced'  and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')   and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+
	" and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
	" and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ";
	
	/**
	 * Adds the location join back, so (:1) account types, (:2) account names and (:3) site names
	 * all apply.
	 */
	public static final String INFRA_CAPACITY_WITH_ACCOUNT_N_CUSTOMER = "select distinct value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar, mgmt_target_properties mtp,  GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames  where met.entity_guid=tar.target_guid and tar.target_name in (:3) and  tar.target_type='"+NIMBULA+"' and tar.target_guid=mtp.target_guid \n"+ 
	" and property_name like '%orcl_gtp_location%' and metric_group_name like 'SiteCapacityEnhanced'  and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')  and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n"+
	" and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n"+
	" and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ";
	
	

/*
 * CPU metrics and availability of the virtual platforms that are members of a cluster.
*/
public static final String NODE_CAPACITY	= "select tar.target_guid, m.member_target_name, tar.display_name, avail.current_status, met.metric_column_name, met.value from mgmt_targets tar, mgmt$target_flat_members m, mgmt_target_properties  mtp, mgmt_current_availability avail, gc_metric_values_latest_nover met where tar.TARGET_TYPE='oracle_si_virtual_platform' and tar.target_guid=mtp.target_guid "+ 
"  and m.aggregate_target_name = ':1' "+ 
"  and m.aggregate_target_type = 'oracle_nimbula_cluster' "+ 
"  and tar.target_name = m.member_target_name "+ 
"  and tar.target_type = m.member_target_type "+ 
"  and metric_column_name in ( 'domzero_cpuUtil', 'physical_vcpusTotal' ) "+ 
"  and tar.target_guid=avail.target_guid and met.entity_guid=tar.target_guid order by tar.display_name";


/**
 * Returns the GUIDs of members of the cluster named by ':1' that carry either reserved property
 * name. Only the presence of the property row is checked, not its value, so a member with both
 * properties comes back twice. As in NODE_CAPACITY above, which reads CPU metrics and availability
 * for the same cluster's virtual platforms, the quoted ':1' is string text and must be replaced
 * with the cluster name.
 */
public static final String RAC_NODES = "select  tar.cm_target_guid from  mgmt$vi_nm_vp_property_cfg tar, mgmt$target_flat_members m where  (tar.property_name = '/oracle/compute/rac_reserved' OR tar.property_name = '/oracle/compute/reserved1') "+
"  and m.aggregate_target_name = ':1' "+
"  and m.aggregate_target_type = 'oracle_nimbula_cluster' "+
"  and tar.cm_target_guid = m.member_target_guid ";


	                   
	/**
	 * Counts open incidents (open_status = 1) of severity Fatal, Critical or Warning on located
	 * NIMBULA sites, one row per severity and escalation flag. Two Critical incidents, one
	 * escalated, give two Critical rows with count 1, and summing them gives the per-severity
	 * total.
	 */
	public static final String INFRA_INCIDENTS = "select severity,count(severity),is_escalated from mgmt$incidents inci, mgmt_targets targets,mgmt_target_properties  mtp \n"+
												"where targets.target_type='"+NIMBULA+"' and inci.target_guid = targets.target_guid and targets.target_guid=mtp.target_guid and severity in ('Fatal','Critical','Warning') and open_status =1 \n"+
												"and property_name like '%orcl_gtp_location%' \n"+
												"group by severity, is_escalated";
	
	/**
	 * The same count, limited to the account types in (:1).
	 */
	public static final String INFRA_INCIDENTS_WITH_ACCOUNT = "select severity,count(severity),is_escalated \n"+
			 "from mgmt$incidents inci, mgmt_targets tar,mgmt_target_properties  mtp\n"+
			 "where target_type='"+NIMBULA+"' and inci.target_guid = tar.target_guid  and tar.target_guid=mtp.target_guid \n"+
			 "and severity in ('Fatal','Critical','Warning') and open_status =1 \n"+
			 "and property_name like '%orcl_gtp_location%' \n"+
			 "and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)\n" +
			 "group by severity, is_escalated";


	/**
	 * Counts incidents on sites linked through services to the account names in (:2). The inner
	 * DISTINCT on incident_id counts each incident once however many service or account paths
	 * reach its site.
	 */
	public static final String INFRA_INCIDENTS_WITH_CUSTOMER =  "select severity,count(severity),is_escalated  \n"+
			 "from  (select  distinct(inci.incident_id),inci.severity severity,inci.is_escalated is_escalated \n"+
			 "from mgmt_targets tar, mgmt$incidents inci ,GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames \n"+
			 "where tar.target_type='"+NIMBULA+"' and tar.target_guid=inci.target_guid  \n"+
			 " and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by' \n"+
			 " and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' \n"+
			 " and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) \n"+
			 ")\n"+
			 "group by severity, is_escalated";
							 
	/**
	 * Combines (:1) account types with (:2) account names, again counting each incident_id once.
	 */
	public static final String INFRA_INCIDENTS_WITH_ACCOUNT_N_CUSTOMER =  "select severity,count(severity),is_escalated  \n"+
			 "from  (select  distinct(inci.incident_id),inci.severity severity,inci.is_escalated is_escalated\n"+
			 "from mgmt_targets tar, mgmt_target_properties mtp, mgmt$incidents inci, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames \n"+
			 "where tar.target_type='"+NIMBULA+"' and tar.target_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.target_guid=inci.target_guid  and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by' \n"+
			 " and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' \n"+
			 " and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) \n"+
			 " and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)\n"+
			 ")\n"+
			 "group by severity, is_escalated ";
	
	
	/**
	 * Counts incidents raised on service targets (cs_tar), not on sites. A service of a type in
	 * (:3) that is 'provided_by' a located NIMBULA site contributes its incidents. A list of type
	 * literals such as RAW_COMPUTE_TT_WITH_QUOTE fits (:3).
	 */
	public static final String PAAS_INCIDENTS =  "select severity,count(severity),is_escalated\n"+
			 "from  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\n"+
			 "from mgmt_targets tar , mgmt_targets cs_tar, GC_ASSOC_INSTANCES srvc2site, mgmt$incidents inci,mgmt_target_properties  mtp \n"+
			 "where tar.target_type='"+NIMBULA+"' and tar.target_guid=srvc2site.dest_me_guid and tar.target_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and srvc2site.assoc_type = 'provided_by' and cs_tar.target_type in (:3) \n"+
			 "and cs_tar.target_guid=srvc2site.source_me_guid and cs_tar.target_guid=inci.target_guid  \n"+
			 ")\n"+
	   "group by severity, is_escalated";

/**
 * (:1) takes the account types read from the providing site's location, and (:3) the service
 * types.
 */
public static final String PAAS_INCIDENTS_WITH_ACCOUNT = "select severity,count(severity),is_escalated\n"+
		 "from  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\n"+
		 "from mgmt_targets tar , mgmt_targets cs_tar, GC_ASSOC_INSTANCES srvc2site, mgmt_target_properties  mtp,mgmt$incidents inci \n"+
		 "where tar.target_guid=mtp.target_guid  and cs_tar.target_guid=inci.target_guid and property_name like '%orcl_gtp_location%'  \n"+ 
		 "and tar.target_type='"+NIMBULA+"' and  tar.target_guid=srvc2site.dest_me_guid  \n"+
		 "and cs_tar.target_guid=srvc2site.source_me_guid and cs_tar.target_type in (:3) \n"+
		 "and srvc2site.assoc_type = 'provided_by'   \n"+
		 "and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)\n"+
		 ")\n"+
		 "group by severity, is_escalated";
   
   /**
    * Reaches accounts from the service itself through 'app_composite_contains' and filters on
    * account names in (:2) and service types in (:3). The site only has to be a NIMBULA target,
    * with no location needed.
    */
   public static final String PAAS_INCIDENTS_WITH_CUSTOMER = "select severity,count(severity),is_escalated  \n"+
		 "from  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\n"+
		 "from mgmt_targets tar , mgmt_targets cs_tar, mgmt$incidents inci, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames\n"+
		 "where  cs_tar.target_guid=inci.target_guid  and tar.target_type='"+NIMBULA+"' and  tar.target_guid=srvc2site.dest_me_guid  \n"+
		 "and cs_tar.target_guid=srvc2site.source_me_guid and srvc2site.assoc_type = 'provided_by' and cs_tar.target_type in (:3) \n"+
		 "and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' \n"+ 
		 "and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_guid=acct2srvc.source_me_guid  and acctnames.entity_name in (:2) )\n"+
		 "group by severity, is_escalated     ";
   
   /**
    * All three lists apply: (:1) account types, (:2) account names and (:3) service types.
    */
   public static final String PAAS_INCIDENTS_WITH_ACCOUNT_N_CUSTOMER = "select severity,count(severity),is_escalated  \n"+
	 "from  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\n"+
	 "from mgmt_targets tar , mgmt_targets cs_tar, mgmt_target_properties mtp, mgmt$incidents inci, \n"+
	 "GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames \n"+
	 "where tar.target_guid=mtp.target_guid and cs_tar.target_guid=inci.target_guid  and property_name like '%orcl_gtp_location%'  \n"+
	 "and tar.target_type='"+NIMBULA+"' and  tar.target_guid=srvc2site.dest_me_guid and cs_tar.target_guid=srvc2site.source_me_guid  \n"+
	 "and srvc2site.assoc_type = 'provided_by' and cs_tar.target_type in (:3) and  acct2srvc.dest_me_guid=srvc2site.source_me_guid  \n"+ 
	 "and acctnames.entity_type ='oracle_cloud_account' and acct2srvc.assoc_type like 'app_composite_contains' \n"+
	 "and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_name in (:2) )"+
	 "\n group by severity, is_escalated";
	
	/**
	 *  Query to get target details from mgmt$target_flat_members view
	 */
	public static final String TARGET_DETAILS_QUERY	= " select f.member_target_type, a.current_status, count(f.member_target_type)\n" +
												      "         from mgmt$target_flat_members f, mgmt_current_availability a \n" +
												      "         where f.member_target_guid = a.target_guid(+) \n" +
												      "         and f.aggregate_target_name =? \n" +
												      "         and f.member_target_type in ('oracle_si_virtual_server', 'oracle_si_virtual_platform', 'oracle_si_server', 'oracle_nimbula_cluster', '"+NIMBULA+"')            \n" +
												      "         group by f.member_target_type, a.current_status order by f.member_target_type ";
	
	/**
	 *  Query to get metric for a particular target GUID
	 */
	public static final String GET_METRIC_LATEST_VALUE =  " SELECT m.value, m.metric_column_name FROM GC_METRIC_VALUES_LATEST_NOVER m WHERE m.entity_guid = ?  AND m.metric_group_name like 'SiteCapacityEnhanced' AND m.metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')";
	
	/**
	 *  Query to get the IaaS generic systems with their site members
	 */
	public static final String GET_ALL_IAAS_GENERIC_SYSTEMS = "select m.target_name, m.target_type, iaasavail.current_status, props.property_value, mem.member_target_name, mem.member_target_type, mem.member_target_guid from mgmt$target m inner join mgmt_current_availability iaasavail on m.target_guid = iaasavail.target_guid " + 
											                  "inner join mgmt$target_properties props on m.target_name = props.target_name and props.property_name like '%orcl_gtp_location%' and props.property_value is not null " + 
											                  "inner join mgmt$target_properties props1 on props.target_guid = props1.target_guid and props1.property_name = 'orcl_gtp_comment' and props1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' " + 
											                  "inner join mgmt$target_flat_members mem on mem.aggregate_target_name = m.target_name and mem.aggregate_target_type = m.target_type and mem.member_target_type = '"+NIMBULA+"' and m.target_type = '"+GENERIC_SYSTEM+"'";
	
	
	/**
	 * Covers both site and storage-server targets. Unlike the other queries, it takes the group
	 * from segment 2 and the account type from segment 1, so 'p.q.r.s.t' gives grpby 'q' and
	 * account_type 'p'. It has no tokens.
	 */
	public static final String INFRA_STATUS_QUERY_REGION = "select target_name,grpby,account_type,cs from (select distinct(target_name),regexp_substr(mtp.property_value,'[^.]+', 1, 2) grpby, avail.current_status cs, regexp_substr(mtp.property_value,'[^.]+', 1, 1) account_type from mgmt_targets tar , mgmt_target_properties  mtp,mgmt_current_availability avail where tar.TARGET_TYPE in ('"+NIMBULA+"','"+ZFSSA+"') and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and property_name like '%orcl_gtp_location%' ) paas_targets GROUP BY target_name,grpby,account_type,cs ";
	

	/**
	 *  Availability history queries; $targetTypes, $account_condition, $timePeriod and $status are replaced before use.
	 */
	public static final String GET_PAAS_UP_TARGET_HISTORY = "select count(start_time),start_time,end_time,status from  \n"+
	"        (SELECT to_char(A.START_TIMESTAMP,'DD-MON-YYYY HH24:MI') start_time,to_char(A.END_TIMESTAMP,'DD-MON-YYYY HH24:MI') end_time, case A.availability_status_code \n"+
	"        when 1 then 'UP' \n"+ 
	"        when 0 then 'DOWN' \n"+
	"        when 5 then 'BLACKOUT' \n"+
	"        Else 'OTHER' END   status\n"+
	"        FROM mgmt$availability_history A , GC_ASSOC_INSTANCES srvc2site, GC_MANAGEABLE_ENTITIES ename,  mgmt_targets tar,mgmt_target_properties  mtp            \n"+
	"        where tar.target_guid=mtp.target_guid  and srvc2site.source_me_guid=A.target_guid and property_name like '%orcl_gtp_location%' \n"+
	"         and tar.target_guid=srvc2site.dest_me_guid and tar.target_guid=ename.entity_guid and tar.target_name=ename.entity_name\n"+
	"         and A.target_type in ($targetTypes)  \n"+
	"         and srvc2site.assoc_type = 'provided_by'    and  A.availability_status_code in (0,1,2,3,4,5,6,7) $account_condition \n"+
	"          and (END_TIMESTAMP is NULL \n"+
	"         or  MGMT_VIEW_UTIL.ADJUST_TZ(START_TIMESTAMP,tar.TIMEZONE_REGION,'"+Utils.getLocalTimeZone().getDisplayName(false,0)+"')>=(current_timestamp - INTERVAL '$timePeriod'  HOUR) \n"+
	"         or MGMT_VIEW_UTIL.ADJUST_TZ(END_TIMESTAMP,tar.TIMEZONE_REGION,'"+Utils.getLocalTimeZone().getDisplayName(false,0)+"')>=(current_timestamp - INTERVAL '$timePeriod' HOUR) )   \n"+
	"         ) Up_targets                  \n"+
	"         group by start_time,end_time,status\n"+
	"         order by start_time";
	
	/**
	 * GET_PAAS_UP_TARGET_HISTORY above reads history for services whose types are in $targetTypes;
	 * this form reads history for the generic systems named in (:1). An interval stays if it is
	 * open (END_TIMESTAMP null) or if its start or end, shifted from the target's TIMEZONE_REGION
	 * to the local zone, falls within the last $timePeriod hours. With 24, an interval that ended
	 * 10 hours ago stays and one that ended 30 hours ago drops. $account_condition sits where a
	 * further AND clause goes, so it must be empty or start with 'and'.
	 */
	public static final String GET_UP_TARGET_HISTORY = "select count(start_time),start_time,end_time,status from  \n"+
	"        (SELECT to_char(A.START_TIMESTAMP,'DD-MON-YYYY HH24:MI') start_time,to_char(A.END_TIMESTAMP,'DD-MON-YYYY HH24:MI') end_time, case A.availability_status_code \n"+
	"        when 1 then 'UP' \n"+ 
	"        when 0 then 'DOWN' \n"+
	"        when 5 then 'BLACKOUT' \n"+
	"        Else 'OTHER' END   status\n"+
	"        FROM mgmt$availability_history A ,mgmt_targets a_tar, mgmt_target_properties  mtp \n"+
	"        where a_tar.target_type='"+GENERIC_SYSTEM+"' and a_tar.target_guid=mtp.target_guid and a_tar.target_name in (:1) and A.TARGET_GUID =a_tar.Target_guid and property_name like '%orcl_gtp_location%'" +
	"          and A.availability_status_code in (0,1,2,3,4,5,6,7) $account_condition \n"+
	"          and (END_TIMESTAMP is NULL \n"+
	"         or  MGMT_VIEW_UTIL.ADJUST_TZ(START_TIMESTAMP,a_tar.TIMEZONE_REGION,'"+Utils.getLocalTimeZone().getDisplayName(false,0)+"')>=(current_timestamp - INTERVAL '$timePeriod'  HOUR) \n"+
	"         or MGMT_VIEW_UTIL.ADJUST_TZ(END_TIMESTAMP,a_tar.TIMEZONE_REGION,'"+Utils.getLocalTimeZone().getDisplayName(false,0)+"')>=(current_timestamp - INTERVAL '$timePeriod' HOUR) )   \n"+
	"         ) Up_targets                  \n"+
	"         group by start_time,end_time,status\n"+
	"         order by start_time";

	
	/**
	 * Returns only the distinct labels of the codes listed in $status for the named systems, with
	 * no time window; for example 'UP' and 'DOWN' come back when both codes occur. $status must be
	 * a non-empty comma-separated list of codes.
	 */
	public static final String GET_UP_TARGET_HISTORY_LITE = "select case status   \n"+
	"        when 1 then 'UP' \n"+ 
	"        when 0 then 'DOWN' \n"+
	"        when 5 then 'BLACKOUT' \n"+
	"        Else 'OTHER' END   from \n"+
	"        (SELECT distinct(A.availability_status_code) status \n"+
	"        FROM mgmt$availability_history A , mgmt_targets a_tar,mgmt_target_properties  mtp           \n"+
	"        where a_tar.target_type='"+GENERIC_SYSTEM+"' and a_tar.target_name in (:1) and a_tar.target_guid=mtp.target_guid  and A.TARGET_GUID =a_tar.Target_guid and property_name like '%orcl_gtp_location%'" +
	"          and A.availability_status_code in ($status) $account_condition ) Up_targets                  \n"; 

	
	
	/**
	 * Reads the history of storage servers attached by 'relies_on_resource' to the sites named in
	 * (:1), using the same window and labels as GET_UP_TARGET_HISTORY. The zone name from Utils is
	 * evaluated once, at interface initialisation, so a later change of local zone does not reach
	 * this string.
	 */
	public static final String GET_UP_ZFS_TARGET_HISTORY = "select count(start_time),start_time,end_time,status from  \n"+
	"        (SELECT to_char(A.START_TIMESTAMP,'DD-MON-YYYY HH24:MI') start_time,to_char(A.END_TIMESTAMP,'DD-MON-YYYY HH24:MI') end_time, case A.availability_status_code \n"+
	"        when 1 then 'UP' \n"+ 
	"        when 0 then 'DOWN' \n"+
	"        when 5 then 'BLACKOUT' \n"+
	"        Else 'OTHER' END   status\n"+
	"        FROM mgmt$availability_history A ,GC_MANAGEABLE_ENTITIES a_tar, mgmt_target_properties  mtp,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames \n"+
	"        where a_tar.entity_type='"+NIMBULA+"' and a_tar.entity_guid=mtp.target_guid and a_tar.entity_name in (:1) and property_name like '%orcl_gtp_location%'  and a_tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=A.target_guid \n"+
    "        and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+
	"        and A.availability_status_code in (0,1,2,3,4,5,6,7) $account_condition \n"+
	"          and (END_TIMESTAMP is NULL \n"+
	"         or  MGMT_VIEW_UTIL.ADJUST_TZ(START_TIMESTAMP,a_tar.TIMEZONE_REGION,'"+Utils.getLocalTimeZone().getDisplayName(false,0)+"')>=(current_timestamp - INTERVAL '$timePeriod'  HOUR) \n"+
	"         or MGMT_VIEW_UTIL.ADJUST_TZ(END_TIMESTAMP,a_tar.TIMEZONE_REGION,'"+Utils.getLocalTimeZone().getDisplayName(false,0)+"')>=(current_timestamp - INTERVAL '$timePeriod' HOUR) )   \n"+
	"         ) Up_targets                  \n"+
	"         group by start_time,end_time,status\n"+
	"         order by start_time";
	
	/**
	 * Returns the distinct status labels for those storage servers, limited to the codes in
	 * $status and with no time window.
	 */
	public static final String GET_UP_ZFS_TARGET_HISTORY_LITE = "select case status   \n"+
	"        when 1 then 'UP' \n"+ 
	"        when 0 then 'DOWN' \n"+
	"        when 5 then 'BLACKOUT' \n"+
	"        Else 'OTHER' END   from \n"+
	"        (SELECT distinct(A.availability_status_code) status \n"+
	"        FROM mgmt$availability_history A , GC_MANAGEABLE_ENTITIES a_tar,mgmt_target_properties  mtp ,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames          \n"+
	"        where a_tar.entity_type='"+NIMBULA+"' and a_tar.entity_name in (:1) and a_tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%'  and a_tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=A.target_guid \n"+
    "        and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = '"+ZFSSA+"' and site2strg.assoc_type='relies_on_resource'\n"+
	"        and A.availability_status_code in ($status) $account_condition ) Up_targets                  \n"; 
	

	/**
	 * Pairs every NIMBULA site with each storage server it points to through any association type,
	 * with the site as source. Storage of either listed type is included, and each row carries the
	 * name and type of both ends. It has no tokens.
	 */
	public static final String GET_ASSOC = "select\n" + 
			"            storage_server.entity_name storage_server_name, storage_server.entity_type storage_server_type,\n" + 
			"            site.entity_name site_name, site.entity_type site_type\n" + 
			"        from\n" + 
			"            gc_manageable_entities storage_server,\n" + 
			"            gc_manageable_entities site,\n" + 
			"            gc_assoc_instances storage_server_site\n" + 
			"        where\n" + 
			"            storage_server_site.source_me_guid = site.entity_guid\n" + 
			"            and storage_server_site.dest_me_guid = storage_server.entity_guid\n" + 
			"            and site.entity_type = '"+NIMBULA+"'\n" + 
			"            and storage_server.entity_type in ( '"+ZFSSA+"', 'sun_storage_7000' ) ";

	/**
	 * Returns each account contained in a customer, with the customer name and the account type
	 * taken from segment 3 of a linked site's location. The left joins keep accounts that have no
	 * service, site or location; for those, the third column is null. An account with several
	 * sites gives one row per site.
	 */
	public static final String GET_ALL_CUSTOMERS = "select acctnames.entity_name,custnames.entity_name,regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) from GC_MANAGEABLE_ENTITIES acctnames" +
												   "  inner join GC_ASSOC_INSTANCES cust2acc on cust2acc.dest_me_guid=acctnames.entity_guid and cust2acc.assoc_type='app_composite_contains'" +
												   "  inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid= cust2acc.source_me_guid and custnames.entity_type='oracle_cloud_customer'" +
				 								   "  left join (GC_ASSOC_INSTANCES acct2srvc inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= acct2srvc.dest_me_guid )" + 
												   "               on acct2srvc.assoc_type='app_composite_contains' and acct2srvc.source_me_guid = acctnames.entity_guid and acctnames.entity_type='oracle_cloud_account'" + 
												   "  left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES sitenames on sitenames.entity_guid= srvc2site.dest_me_guid and " +
												   "              sitenames.entity_type='oracle_nimbula_site') on srvc2site.assoc_type='provided_by' and srvc2site.source_me_guid = srvcnames.entity_guid" +
												   "  left join MGMT_TARGET_PROPERTIES sitemtp on sitemtp.target_guid=srvc2site.dest_me_guid and sitemtp.property_name like '%orcl_gtp_location%'";
	
	/**
	 * Services that are down, with the state reported by the orchestration that provides them.
	 */
	public static final String GET_DOWN_SVC_ORCHESTRATION_STATES="select a.source_me_guid, v.value from MGMT_TARGETS m "+
	" inner join GC_ASSOC_INSTANCES a on a.dest_me_guid = m.target_guid and a.assoc_type = 'provided_by' "+
	" and m.target_type ='"+NIMBULA_ORCHESTRATION+"' "+
	" inner join MGMT_CURRENT_AVAILABILITY avail on avail.target_guid = a.source_me_guid "+
	"and avail.current_status = '"+DOWN_STATUS+"' "+
	" inner join GC_METRIC_STR_VALUES_LATEST v on v.entity_name = m.target_name "+
	"and v.entity_type = m.target_type and v.metric_group_name = '"+METRIC_GROUP_ORCHESTRATION_STATE+"' "+
	"and v.metric_column_name = '"+METRIC_COLUMN_STATE+"'";

}
