/*
 * Holds the fixed strings the DBaaS code shares: a resource bundle name, the target types for
 * zone, schema and PDB pools, the service family and service type codes, and a set of procedure
 * and step names. Private values are reached only through their static getters, while the public
 * names are read as fields directly. Nothing here holds mutable state.
 */
package oracle.sysman.ssa.dbaas.util;

public final class DbaasService
{
  /**
   * Resource bundle name
   */
  private static final String RES_BUNDLE                  = "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg";
  /**
   * Each private value below has exactly one getter, so callers depend on the getter and not on
   * the constant's name.
   */
  private static final String POOL_TARGET_TYPE            = "oracle_cloud_zone";
  private static final String SCHEMA_POOL_TARGET_TYPE     = "schaas_pool";
  private static final String PDB_POOL_TARGET_TYPE        = "pdbaas_pool";
  private static final String SERVICE_FAMILY              = "DBAAS";
  private static final String SERVICE_TYPE                = "DB";
  private static final String SCHEMA_SERVICE_TYPE         = "SCHEMA";
  private static final String PDB_SERVICE_TYPE            = "PDB";
  /**
   * These public constants carry the exact string used wherever they are referenced, so changing a
   * value changes that string at every use.
   */
  public static final String SI_OUTER_DP_NAME             = "Database_as_a_Service";
  public static final String RAC_OUTER_DP_NAME            = "RAC_Database_as_a_Service";
  public static final String SCHEMA_OUTER_DP_NAME         = "Schema_as_a_Service";
  public static final String PDB_OUTER_DP_NAME            = "Pdb_as_a_Service";
  public static final String PDB_CLEANUP_DP_NAME          = "Pdb_as_a_Service_CleanUp";
  public static final String CLEANUP_DP_NAME              = "DbaasCleanupDP";
  public static final String DBAAS_OUTER_DP_NAME          = "Create_Database_as_a_Service";
  /**
   * These three values are spelled the same as their constant names.
   */
  public static final String DB_PROFILE_BUILDER           = "DB_PROFILE_BUILDER";
  public static final String DB_THIN_RESTORE              = "DB_THIN_RESTORE";
  public static final String DB_PROFILE_CLEANUP_PROC      = "DB_PROFILE_CLEANUP_PROC";
  public static final String DBAAS_ADD_STANDBY_DP_NAME    = "Add_Standby_Database";
  public static final String DBAAS_REMOVE_STANDBY_DP_NAME = "Remove_Standby_Database";
  public static final String DBAAS_REFRESH_DATABASE_DP_NAME = "Refresh_Database";


  public static String getResBundle()
  {
    return RES_BUNDLE;
  }

  public static String getPoolTargetType()
  {
    return POOL_TARGET_TYPE;
  }
  
  public static String getSchemaPoolTargetType()
  {
    return SCHEMA_POOL_TARGET_TYPE;
  } 
  
  public static String getPDBPoolTargetType()
  {
    return PDB_POOL_TARGET_TYPE;
  } 


  public static String getServiceFamily()
  {
    return SERVICE_FAMILY;
  }

  public static String getServiceType()
  {
    return SERVICE_TYPE;
  }
  
  public static String getSchemaServiceType()
  {
    return SCHEMA_SERVICE_TYPE;
  }
  
  public static String getPDBServiceType()
  {
    return PDB_SERVICE_TYPE;
  }


}
