/*
 * Holds the fixed strings that this code shares with database-side code: database object and
 * collection type names, status and purpose codes, anonymous PL/SQL blocks whose ? markers are
 * filled by position, and two SQL queries. Every field is a public static final String, so callers
 * read values directly and nothing here keeps state or needs a call order. The nested
 * MaintenancePurpose enum repeats most purpose strings as typed constants whose toString gives the
 * code string.
 */
package oracle.sysman.ssa.dbaas.model.gis.constants;

public class SQLConstants {

	  /**
	   * Each object type name is followed by a collection type name whose value is the same text
	   * plus _ARRAY, except for the history pair noted below.
	   */
	  public static final String TYPE_NAME_EM_GI_OBJ = "DB_GI_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_OBJ_ARRAY = "DB_GI_OBJ_ARRAY";   
	  public static final String TYPE_NAME_EM_GI_VERSION_OBJ = "DB_GI_VERSION_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_VERSION_OBJ_ARRAY = "DB_GI_VERSION_OBJ_ARRAY";   
	  public static final String TYPE_NAME_EM_GI_DEPLOYMENTS_OBJ = "DB_GI_DEPLOYMENTS_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_DEPLOYMENTS_OBJ_ARRAY = "DB_GI_DEPLOYMENTS_OBJ_ARRAY";   
	  public static final String TYPE_NAME_EM_GI_SUBSCRIPTION_OBJ = "DB_GI_SUBSCRIPTION_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_SUBSCRIPTION_OBJ_ARRAY = "DB_GI_SUBSCRIPTION_OBJ_ARRAY";
	  public static final String TYPE_NAME_EM_GI_PATCH_INFO_OBJ = "DB_GI_PATCH_INFO_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_PATCH_INFO_OBJ_ARRAY = "DB_GI_PATCH_INFO_OBJ_ARRAY";
	  public static final String TYPE_NAME_EM_GI_AUDIT_INFO_OBJ = "DB_GI_AUDIT_INFO_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_AUDIT_INFO_OBJ_ARRAY = "DB_GI_AUDIT_INFO_OBJ_ARRAY";
	  public static final String TYPE_NAME_EM_GI_TGT_LCM_HISTORY_OBJ = "DB_GI_TGT_LCM_HISTORY_OBJ";
	  /**
	   * This pair breaks the _ARRAY pattern: the collection value shortens HISTORY to HIS, and the
	   * constant name says GIS where its scalar partner says GI.
	   */
	  public static final String TYPE_TABLE_NAME_EM_GIS_TGT_LCM_HIS_OBJ_ARRAY = "DB_GI_TGT_LCM_HIS_OBJ_ARRAY";
	  public static final String TYPE_NAME_EM_GI_MAINT_DEF_OBJ = "DB_GI_MAINT_DEF_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_MAINT_DEF_OBJ_ARRAY = "DB_GI_MAINT_DEF_OBJ_ARRAY";
	  public static final String TYPE_NAME_EM_GI_MAINT_TGTS_OBJ = "DB_GI_MAINT_TGTS_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_MAINT_TGTS_OBJ_ARRAY = "DB_GI_MAINT_TGTS_OBJ_ARRAY";
	  /**
	   * The value says VERSIONS while the constant name says VERSION, so callers get the plural
	   * form.
	   */
	  public static final String TYPE_NAME_EM_GI_VERSION_INFO_OBJ= "DB_GI_VERSIONS_INFO_OBJ";
	  public static final String TYPE_TABLE_NAME_EM_GI_VERSION_INFO_OBJ_ARRAY = "DB_GI_VERSIONS_INFO_OBJ_ARRAY";
	  
	  
	  /**
	   * Window-level status codes. SCHEDULED, RUNNING, FAILED and COMPLETED have the same values
	   * as the target-level codes below, so a bare string cannot show which set it came from.
	   */
	  public static final String MAINT_STATUES_PREPARATION = "PREPARATION";
	  public static final String MAINT_STATUES_PENDING = "PENDING";
	  public static final String MAINT_STATUES_SCHEDULED = "SCHEDULED";
	  public static final String MAINT_STATUES_RUNNING = "RUNNING";
	  public static final String MAINT_STATUES_FAILED = "FAILED";
	  public static final String MAINT_STATUES_SKIPPED = "SKIPPED";
	  public static final String MAINT_STATUES_COMPLETED = "COMPLETED";
      public static final String MAINT_STATUES_ROLLBACK_COMPLETED = "ROLLBACK_COMPLETED";
	  public static final String MAINT_STATUES_COMPLETED_WITH_ERRORS = "COMPLETED_WITH_ERRORS";
	  public static final String MAINT_STATUES_FORCE_CLOSED = "FORCE_CLOSED";
	  
	  /**
	   * Per-target status codes; NOT_SCHEDULED has no window-level counterpart.
	   */
	  public static final String TGT_MAINT_STATUS_NOT_SCHEDULED = "NOT_SCHEDULED";
	  public static final String TGT_MAINT_STATUS_SCHEDULED = "SCHEDULED";
	  public static final String TGT_MAINT_STATUS_RUNNING = "RUNNING";
	  public static final String TGT_MAINT_STATUS_FAILED = "FAILED";
	  public static final String TGT_MAINT_STATUS_COMPLETED = "COMPLETED";

	  
	  /**
	   * These purpose strings are separate from the MaintenancePurpose enum. Ten of them (the four
	   * UNDEPLOY codes, DEPLOY_SIHA_SOFTWARE, UPDATE_SIHA, ROLLBACK_SIHA and the three PS_ROLLBACK
	   * codes) have no enum constant, so MaintenancePurpose.valueOf on any of them throws
	   * IllegalArgumentException.
	   */
	  public static final String  MAINT_PURPOSE_DEPLOY_DB_SOFTWARE = "DEPLOY_DB_SOFTWARE";
      public static final String  MAINT_PURPOSE_UNDEPLOY_DB_SOFTWARE = "UNDEPLOY_DB_SOFTWARE";
	  public static final String  MAINT_PURPOSE_DEPLOY_RAC_SOFTWARE = "DEPLOY_RAC_SOFTWARE";
	  public static final String  MAINT_PURPOSE_UNDEPLOY_RAC_SOFTWARE = "UNDEPLOY_RAC_SOFTWARE";
	  public static final String  MAINT_PURPOSE_DEPLOY_GI_SOFTWARE = "DEPLOY_GI_SOFTWARE";
	  public static final String  MAINT_PURPOSE_UNDEPLOY_GI_SOFTWARE = "UNDEPLOY_GI_SOFTWARE";
      public static final String  MAINT_PURPOSE_DEPLOY_SIHA_SOFTWARE = "DEPLOY_SIHA_SOFTWARE";
      public static final String  MAINT_PURPOSE_UNDEPLOY_SIHA_SOFTWARE = "UNDEPLOY_SIHA_SOFTWARE";	  
	  public static final String  MAINT_PURPOSE_CLEANUP_SOFTWARE = "CLEANUP_SOFTWARE";
	  public static final String  MAINT_PURPOSE_CLEANUP = "CLEANUP";
	  
	  public static final String  MAINT_PURPOSE_UPDATE_DB = "UPDATE_DB";
      public static final String  MAINT_PURPOSE_PS_UPDATE_DB = "PS_UPDATE_DB";
      public static final String  MAINT_PURPOSE_ROLLBACK_DB = "ROLLBACK_DB";
      public static final String  MAINT_PURPOSE_PS_ROLLBACK_DB = "PS_ROLLBACK_DB";
	  
      public static final String  MAINT_PURPOSE_PS_UPDATE_RACDB = "PS_UPDATE_RACDB";
      public static final String  MAINT_PURPOSE_ROLLBACK_RACDB = "ROLLBACK_RACDB";
      public static final String  MAINT_PURPOSE_PS_ROLLBACK_RACDB = "PS_ROLLBACK_RACDB";
      /**
       * The constant name ends in LSNR, but the value is ROLLBACK_LISTENER, the same as the enum
       * constant ROLLBACK_LISTENER.
       */
      public static final String  MAINT_PURPOSE_ROLLBACK_LSNR = "ROLLBACK_LISTENER";
      public static final String  MAINT_PURPOSE_UPDATE_RACDB = "UPDATE_RACDB";
 	  
      public static final String  MAINT_PURPOSE_UPDATE_GI = "UPDATE_GI";
      public static final String  MAINT_PURPOSE_PS_UPDATE_GI = "PS_UPDATE_GI";
      public static final String  MAINT_PURPOSE_ROLLBACK_GI = "ROLLBACK_GI";
      public static final String  MAINT_PURPOSE_PS_ROLLBACK_GI = "PS_ROLLBACK_GI";

      public static final String  MAINT_PURPOSE_UPDATE_SIHA = "UPDATE_SIHA";
      public static final String  MAINT_PURPOSE_ROLLBACK_SIHA = "ROLLBACK_SIHA";

      public static final String  MAINT_PURPOSE_DEPLOY_CDB = "DEPLOY_CDB";
	  public static final String  MAINT_PURPOSE_ACTIVATE_CDB  = "ACTIVATE_CDB" ;
	  public static final String  MAINT_PURPOSE_DEACTIVATE_CDB  = "DEACTIVATE_CDB" ;
	  public static final String  MAINT_PURPOSE_UPDATE_PDB   =  "UPDATE_PDB";
	  public static final String  MAINT_PURPOSE_ROLLBACK_PDB   =  "ROLLBACK_PDB";
	  public static final String  MAINT_PURPOSE_UPGRADE_PDB    =  "UPGRADE_PDB";
	  public static final String  MAINT_PURPOSE_ATTACH_POOL    =  "ATTACH_POOL";
	  public static final String  MAINT_PURPOSE_ATTACH_ST  =  "ATTACH_ST";
	  public static final String  MAINT_PURPOSE_ATTACH_CDB  = "ATTACH_CDB";
	  
	  /**
	   * This value equals what MaintenancePurpose.PS_MIGRATE_LISTENER.toString() returns, even
	   * though that enum constant has a different name.
	   */
	  public static final String  MAINT_PURPOSE_MIGRATE_LISTENER = "MIGRATE_LISTENER";
	  /**
	   * The value is ACTIVATE_OH, which matches both the name and the toString of the enum
	   * constant ACTIVATE_OH.
	   */
	  public static final String  MAINT_PURPOSE_ACTIVATE_ORACLE_HOME ="ACTIVATE_OH";
	  
	  /**
	   * The three status values are all distinct; SKIP_ROOT sits next to them but has its own
	   * value.
	   */
	  public static final String  OH_STATUS_ACTIVE = "ACTIVE";
	  public static final String  OH_STATUS_PASSIVE = "PASSIVE";
      public static final String  OH_STATUS_INACTIVE = "INACTIVE";
	  public static final String  SKIP_ROOT = "SKIP_ROOT";
	  
	  /**
	   * Each block is an anonymous PL/SQL call for JDBC prepareCall, and each ? is bound by its
	   * 1-based position. The marker count fixes how many parameters a caller must set or
	   * register; for example, upsert_gold_image needs two. A count changed here has to match
	   * every caller and the procedure signature.
	   */
	  public static final String PROCEDURE_upsert_gold_image =  "BEGIN EM_GOLD_IMAGE.upsert_gold_image(?, ?); END;";
	  public static final String PROCEDURE_delete_gold_image =  "BEGIN EM_GOLD_IMAGE.delete_gold_image(?); END;";
	  /**
	   * get_images takes a single marker, while get_image takes two.
	   */
	  public static final String PROCEDURE_get_images  = "BEGIN EM_GOLD_IMAGE.get_images(?); END;";  
	  public static final String PROCEDURE_get_image  = "BEGIN EM_GOLD_IMAGE.get_image(?,?); END;";
	  public static final String PROCEDURE_get_image_subscriptions   =  "BEGIN EM_GOLD_IMAGE.get_image_subscriptions(?, ?); END;";
      public static final String PROCEDURE_get_subscriptions4container     =  "BEGIN EM_GOLD_IMAGE.get_subscriptions4container(?, ?, ?); END;";
	  /**
	   * Both subscription upserts take seven markers, so positions 1 to 7 must be bound in the
	   * same order for each.
	   */
	  public static final String PROCEDURE_upsert_target_subscription =  "BEGIN EM_GOLD_IMAGE.upsert_target_subscription(?, ?, ?, ?, ?, ?, ?); END;";  
	  public static final String PROCEDURE_upsert_all_target_subscription =  "BEGIN EM_GOLD_IMAGE.upsert_all_target_subscription(?, ?, ?, ?, ?, ?, ?); END;";
	  public static final String PROCEDURE_get_target_subscription = "BEGIN EM_GOLD_IMAGE.get_target_subscription(?, ?, ?); END;";
	  public static final String PROCEDURE_get_pdb_target_subscription = "BEGIN EM_GOLD_IMAGE.get_pdb_target_subscription(?, ?, ?); END;";
	  public static final String PROCEDURE_get_gold_image_audit = "BEGIN EM_GOLD_IMAGE.get_gold_image_audit(?); END;";
 	  public static final String PROCEDURE_upsert_version = "BEGIN EM_GOLD_IMAGE.upsert_version(?, ?); END;";
 	  public static final String PROCEDURE_get_version = "BEGIN EM_GOLD_IMAGE.get_version( ?, ?); END;";
 	  /**
 	   * get_versions and get_version_deployments take three markers; the pool variant takes four.
 	   */
 	  public static final String PROCEDURE_get_versions="BEGIN EM_GOLD_IMAGE.get_versions( ?, ?, ?); END;"; 
 	  public static final String PROCEDURE_get_version_deployments="BEGIN EM_GOLD_IMAGE.get_version_deployments( ?, ?, ?); END;";
 	  public static final String PROCEDURE_get_version_deployments_pool="BEGIN EM_GOLD_IMAGE.get_version_deployments_pool( ?, ?,?, ?); END;";
 	  public static final String PROCEDURE_get_patch_info="BEGIN EM_GOLD_IMAGE.get_patch_info( ?, ?); END;";
 	  /**
 	   * search_gold_image takes seven markers.
 	   */
 	  public static final String PROCEDURE_search_gold_image="BEGIN EM_GOLD_IMAGE.search_gold_image(?, ?, ?, ?, ?, ?, ?); END;";
 	  /**
 	   * Unlike its neighbours, this block calls the EM_SSA_GOLD_IMAGE package rather than
 	   * EM_GOLD_IMAGE, and the procedure name is spelled canditate there as well.
 	   */
 	  public static final String PROCEDURE_get_canditate_homes_deletion ="BEGIN EM_SSA_GOLD_IMAGE.get_canditate_homes_deletion(?, ?, ?); END;";
  
 	  /**
 	   * The maintenance window blocks take from one to five markers: create and status update take
 	   * two, adding targets takes one, and the definition read takes two.
 	   */
 	  public static final String PROCEDURE_create_maint_window ="BEGIN EM_GOLD_IMAGE.create_maint_window(?, ?); END;";
 	  public static final String PROCEDURE_update_maint_window_status="BEGIN EM_GOLD_IMAGE.update_maint_window_status(?, ?); END;";
 	  public static final String PROCEDURE_add_tgts_to_maint_window ="BEGIN EM_GOLD_IMAGE.add_tgts_to_maint_window(?); END;";  
 	  public static final String PROCEDURE_get_maint_window_def ="BEGIN EM_GOLD_IMAGE.get_maint_window_def(?,?); END;";
 	  public static final String PROCEDURE_get_maint_tgts ="BEGIN EM_GOLD_IMAGE.get_maint_tgts(?,?,?); END;";

 	  /**
 	   * The ex variant takes five markers, compared with three for get_maint_tgts.
 	   */
 	  public static final String PROCEDURE_get_maint_tgts_ex ="BEGIN EM_GOLD_IMAGE.get_maint_tgts_ex(?,?,?,?,?); END;";
 	  public static final String PROCEDURE_get_maint_tgt_type ="BEGIN EM_GOLD_IMAGE.get_maint_tgt_type(?,?); END;";
 	  /**
 	   * The constant name begins with gupdate, but the block calls update_tgts_to_maint_window.
 	   */
 	  public static final String PROCEDURE_gupdate_tgts_to_maint_window ="BEGIN EM_GOLD_IMAGE.update_tgts_to_maint_window(?); END;";
 	  public static final String PROCEDURE_upsert_database_lcm_records ="BEGIN EM_GOLD_IMAGE.upsert_database_lcm_records(?); END;";
 	
 	
 	  /**
 	   * The upsert takes three markers, the upsert-all takes four and the delete takes three.
 	   */
 	  public static final String PROCEDURE_upsert_subscription = "BEGIN EM_GOLD_IMAGE.upsert_subscription(?,?,?); END;";  
	  public static final String PROCEDURE_upsert_all_subscription = "BEGIN EM_GOLD_IMAGE.upsert_all_subscription(?,?,?,?); END;";
	  public static final String PROCEDURE_delete_subscription = "BEGIN EM_GOLD_IMAGE.delete_subscription(?,?,?); END;";
	  
	  
	  public static final String PROCEDURE_upsert_version_info = "BEGIN EM_GOLD_IMAGE.upsert_version_info(?); END;";
 	  /**
 	   * The constant name is singular, but the block calls get_versions_info.
 	   */
 	  public static final String PROCEDURE_get_version_info = "BEGIN EM_GOLD_IMAGE.get_versions_info( ?, ?); END;";
 	  public static final String PROCEDURE_delete_version="BEGIN EM_GOLD_IMAGE.delete_version(?); END;";
 	  public static final String PROCEDURE_update_version_status="BEGIN EM_GOLD_IMAGE.update_version_status(?,?); END;";
 	  public static final String PROCEDURE_get_maint_window_defs="BEGIN EM_GOLD_IMAGE.get_maint_window_defs(?,?,?); END;";
 	  
 	  /**
 	   * The lineage upsert takes two markers; the delete and get_all_lineage take three each.
 	   */
 	  public static final String PROCEDURE_upsert_oh_lineage = "BEGIN EM_GOLD_IMAGE.upsert_oh_lineage(?,?); END;";
 	  public static final String PROCEDURE_delete_oh_lineage = "BEGIN EM_GOLD_IMAGE.delete_oh_lineage(?,?,?); END;";
 	  public static final String PROCEDURE_add_oh_target_properties = "BEGIN EM_GOLD_IMAGE.add_oh_target_properties(?,?); END;";
 	  public static final String PROCEDURE_get_all_lineage = "BEGIN EM_GOLD_IMAGE.get_all_lineage(?,?,?); END;";
 	  
 	  /**
 	   * From here to the end of this group, the blocks call GP_DB_INTSDK_GIS_METADATA instead of
 	   * EM_GOLD_IMAGE.
 	   */
 	  public static final String PROCEDURE_property_id_exists = "BEGIN GP_DB_INTSDK_GIS_METADATA.property_id_exists(?,?); END;";
	  public static final String PROCEDURE_property_name_exists = "BEGIN GP_DB_INTSDK_GIS_METADATA.property_name_exists(?,?); END;";
 	  public static final String PROCEDURE_upsert_gis_property_name_def = "BEGIN GP_DB_INTSDK_GIS_METADATA.upsert_gis_property_name_def(?,?); END;";
	  /**
	   * The constant named for id calls delete_gis_property_name, and the constant named for name
	   * below calls delete_gis_property_id, so choose by the procedure called rather than by the
	   * constant name.
	   */
	  public static final String PROCEDURE_delete_property_def_id = "BEGIN GP_DB_INTSDK_GIS_METADATA.delete_gis_property_name(?); END;";
	  public static final String PROCEDURE_delete_property_def_name = "BEGIN GP_DB_INTSDK_GIS_METADATA.delete_gis_property_id(?); END;";
 
 	  public static final String PROCEDURE_get_property_id = "BEGIN GP_DB_INTSDK_GIS_METADATA.get_gis_property_id(?,?); END;";
 
 	  public static final String PROCEDURE_add_image_property = "BEGIN GP_DB_INTSDK_GIS_METADATA.add_image_property(?,?,?); END;";
 	  public static final String PROCEDURE_delete_image_property = "BEGIN GP_DB_INTSDK_GIS_METADATA.delete_image_property(?,?); END;";
 	  
 	  /**
 	   * The constant names say imageVersion, but the blocks call add_version_property,
 	   * delete_version_property and update_version_property.
 	   */
 	  public static final String PROCEDURE_add_imageVersion_property = "BEGIN GP_DB_INTSDK_GIS_METADATA.add_version_property(?,?,?); END;";
 	  public static final String PROCEDURE_delete_imageVersion_property = "BEGIN GP_DB_INTSDK_GIS_METADATA.delete_version_property(?,?); END;";
 	  public static final String PROCEDURE_update_imageVersion_property = "BEGIN GP_DB_INTSDK_GIS_METADATA.update_version_property(?,?,?); END;";
 	  
 	  
	  /**
	   * Unlike the blocks above, this is a bare qualified name with no BEGIN/END wrapper and no
	   * markers.
	   */
	  public static final String MAINT_DP_STATUS_CHANGE_UPDATE = "EM_GOLD_IMAGE.DP_STATUS_CHANGE_UPDATE";
      
	  /**
	   * Takes one bind value: the name of an oracle_database target whose role is PHYSICAL STANDBY
	   * or LOGICAL STANDBY. Returns the hex GUID and the name of each oracle_database or
	   * rac_database target whose db_unique_name equals that standby's prmy_db_unique_name. Any
	   * oracle_database entity with promote_status 3 that a rac_database contains through
	   * cluster_contains is left out. A rac_database standby name, or the name of a non-standby,
	   * returns no rows. If the exclusion subquery yields a null entity_name, NOT IN removes every
	   * row.
	   */
	  public static final String GET_PRIMARY_DB_WITH_STANDBY = "SELECT "+
	           "rawtohex(tgt.target_guid), "+
	           "tgt.target_name "+
	            "FROM mgmt$ha_dg_target_summary dg, "+
	          "mgmt_targets tgt "+
	          "WHERE dg.target_guid=tgt.target_guid "+
	          "AND (tgt.target_type='oracle_database' "+
	          "OR tgt.target_type='rac_database') "+
	      "AND dg.db_unique_name IN "+
	      "(SELECT prmy_db_unique_name "+
	      "FROM mgmt$ha_dg_target_summary dg1, "+
	      "mgmt_targets tgt1 "+
	      "WHERE dg1.target_guid=tgt1.target_guid "+
	      "AND tgt1.target_type='oracle_database' "+
	      "AND tgt1.target_name=? "+
	      "AND (dg1.role='PHYSICAL STANDBY' "+
	      "OR dg1.role='LOGICAL STANDBY')"+
	      ") "+
	      "AND tgt.target_name NOT IN ( "+
	                  "SELECT distinct e2.entity_name"+
	                  " FROM gc_assoc_instances,gc_manageable_entities e1,gc_manageable_entities e2"+
	                  " WHERE source_me_guid = e1.entity_guid"+
	                  " AND dest_me_guid = e2.entity_guid"+
	                  " AND e1.entity_type='rac_database'"+
	                  " AND e2.entity_type='oracle_database'" + 
	                  " AND e2.promote_status = 3"+ 
	                  " AND assoc_type='cluster_contains')";
	     
	        /**
	         * Takes one bind value, a target name; the inner query reads its standby_database
	         * request property to get standby names. For each standby, the value of its
	         * STANDBY_POOL property is matched as a substring of pool target names, so a value p1
	         * matches pools p1 and p10 and yields one row for each. The standby is then joined to
	         * gc_manageable_entities by name. Returns POOLGUID, which is not wrapped in rawtohex
	         * as in the query above, plus STANDBY_ENTITY_GUID and STANDBY_ENTITY_NAME. The inner
	         * alias req shadows the outer one. Each fragment needs a boundary space, or the words
	         * fuse together.
	         */
	        public static final String GET_STANDBY_POOL_GUID_FROM_PRIMARY_DB  = "SELECT pool.target_guid POOLGUID , targets.entity_guid STANDBY_ENTITY_GUID, "+
	        		                                                             " targets.entity_name STANDBY_ENTITY_NAME"+
	                                                                             " FROM mgmt$target pool ,  gc_manageable_entities targets,  "+
	                                                                             " ssa_dbaas$request_properties req"+
	                                                                             " WHERE req.target_name IN "+
                                                                                 "  (SELECT req.property_value "+
                                                                                 "  FROM ssa_dbaas$request_properties req "+
                                                                                 "  WHERE req.target_name       = ? "+
                                                                                 "  AND upper(req.property_name)=upper('standby_database') "+
                                                                                 "  ) "+
                                                                                 "AND upper(req.property_name)='STANDBY_POOL' "+
                                                                                 "AND pool.target_name LIKE '%'||req.property_value||'%' "+
                                                                                 "and req.target_name = targets.entity_name ";
                                                                                    
	                                                                             
	        
	      /**
	       * Each constant overrides toString to return its code, and the code equals name() for
	       * every constant except PS_MIGRATE_LISTENER, whose toString returns MIGRATE_LISTENER.
	       * Use toString to get the code. valueOf resolves by name, so valueOf("MIGRATE_LISTENER")
	       * throws IllegalArgumentException while valueOf("PS_MIGRATE_LISTENER") works.
	       * Declaration order sets ordinal() and compareTo, so inserting a constant in the middle
	       * shifts both.
	       */
	      public static enum MaintenancePurpose {
	    	  CLEANUP_SOFTWARE  { public String toString() {return "CLEANUP_SOFTWARE"; } },                                                                     
	    	  DEPLOY_DB_SOFTWARE { public String toString() {return "DEPLOY_DB_SOFTWARE"; } },
	    	  DEPLOY_RAC_SOFTWARE { public String toString() {return  "DEPLOY_RAC_SOFTWARE"; }},
	    	  UPDATE_DB {public String toString () {return "UPDATE_DB";}},
	    	  UPDATE_RACDB { public String toString() {return "UPDATE_RACDB"; } },
	    	  UPDATE_GI { public String toString() {return "UPDATE_GI"; } },
		      ROLLBACK_DB { public String toString() {return "ROLLBACK_DB"; } },
			  ROLLBACK_RACDB { public String toString() {return "ROLLBACK_RACDB"; } },
			  ROLLBACK_GI { public String toString() {return "ROLLBACK_GI"; } },
	    	  ACTIVATE_OH { public String toString() {return "ACTIVATE_OH"; } },
	    	  DEPLOY_GI_SOFTWARE { public String toString() {return "DEPLOY_GI_SOFTWARE"; } },
	    	  PS_UPDATE_DB { public String toString() {return "PS_UPDATE_DB"; } },
	    	  PS_UPDATE_GI { public String toString() {return "PS_UPDATE_GI"; } },
	    	  PS_UPDATE_RACDB { public String toString() {return "PS_UPDATE_RACDB"; } },
	    	  /**
	    	   * This is the only constant whose name and code differ; its code equals
	    	   * MAINT_PURPOSE_MIGRATE_LISTENER.
	    	   */
	    	  PS_MIGRATE_LISTENER { public String toString() {return "MIGRATE_LISTENER"; } },
	    	  ROLLBACK_LISTENER { public String toString() {return "ROLLBACK_LISTENER"; } },
	    	  DEPLOY_CDB { public String toString() {return "DEPLOY_CDB"; } },
	    	  ACTIVATE_CDB { public String toString() {return "ACTIVATE_CDB"; } },	    	  
	    	  DEACTIVATE_CDB { public String toString() {return "DEACTIVATE_CDB"; } },	    	  
	    	  UPDATE_PDB   { public String toString() {return  "UPDATE_PDB"; }},
	    	  ATTACH_CDB  {public String toString() {return "ATTACH_CDB";}},
	    	  ROLLBACK_PDB {public String toString() {return "ROLLBACK_PDB";}},
    	      UPGRADE_PDB {public String toString() {return "UPGRADE_PDB";}},	    	  
	    	  ATTACH_POOL {public String toString() {return "ATTACH_POOL";}},
	    	  ATTACH_ST  {public String toString() {return "ATTACH_ST";}},
	    	  /**
	    	   * The semicolon closes the constant list; CLEANUP and CLEANUP_SOFTWARE are two
	    	   * distinct codes.
	    	   */
	    	  CLEANUP {public String toString() {return "CLEANUP";}};
	    	  }

	   
}
