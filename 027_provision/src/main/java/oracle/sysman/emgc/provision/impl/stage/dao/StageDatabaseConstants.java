/*
 * Holds the SQL text and column names the staging DAO uses against two repository tables:
 * MGMT_PROV_STAGING_DIRS, where each row is one storage area of a stage host, and
 * MGMT_PROV_STAGED_COMPS, which maps a stage row id and component URN to a directory. All members
 * are package-private, so only classes in this package can read them. Row ids cross the JDBC
 * boundary as hex text and are turned into raw values with hextoraw, so callers pass ids as
 * strings.
 */
package oracle.sysman.emgc.provision.impl.stage.dao;

//Command Constants
public class StageDatabaseConstants
{


	  /**
	   * Column list shared by the three SELECTs; the column-name constants below must match these
	   * names because rows are read by name.
	   */
	  static final String STAGE_SERVICE_FIND_ALL_SQL         = "SELECT STAGE_GUID, STAGE_SERVER_HOSTNAME, NFS_EXPOSED_DIR,BASE_URL,SIZE_LIMIT, CURRENT_SIZE,LAST_MODIFIED_TIME " +
                                                       " from MGMT_PROV_STAGING_DIRS";

	  static final String STAGE_SERVICE_FIND_BY_GUID_SQL     = "SELECT STAGE_GUID, STAGE_SERVER_HOSTNAME, NFS_EXPOSED_DIR,BASE_URL,SIZE_LIMIT, CURRENT_SIZE,LAST_MODIFIED_TIME " +
                                                       " from MGMT_PROV_STAGING_DIRS where STAGE_GUID=hextoraw(?)";

	  /**
	   * Filters by host, so it returns every storage row of that host.
	   */
	  static final String STAGE_SERVICE_FIND_BY_HOST_SQL     = "SELECT STAGE_GUID, STAGE_SERVER_HOSTNAME, NFS_EXPOSED_DIR,BASE_URL,SIZE_LIMIT, CURRENT_SIZE,LAST_MODIFIED_TIME " +
	                                                       " from MGMT_PROV_STAGING_DIRS where STAGE_SERVER_HOSTNAME=?";


	  /**
	   * STAGE_GUID comes from SYS_GUID() and LAST_MODIFIED_TIME from SYSTIMESTAMP; the five
	   * markers bind host, mount dir, base URL, size limit and current size in that order.
	   */
	  static final String STAGE_SERVICE_CREATE_SQL           = "INSERT into MGMT_PROV_STAGING_DIRS  (STAGE_GUID, STAGE_SERVER_HOSTNAME, " +
	                                                        "NFS_EXPOSED_DIR, BASE_URL,SIZE_LIMIT, CURRENT_SIZE, LAST_MODIFIED_TIME) " +
	                                                        "values (SYS_GUID()" +
		                                                            ",?,?,?,?,?,SYSTIMESTAMP)";



	  static final String STAGE_SERVICE_DELETE_SQL           = "DELETE from MGMT_PROV_STAGING_DIRS  where STAGE_GUID = hextoraw(?)";

	  /**
	   * Same text as the create statement: adding storage inserts another row under the same host
	   * with a fresh SYS_GUID.
	   */
	  static final String STAGE_STORAGE_ADD_SQL              = "INSERT into MGMT_PROV_STAGING_DIRS  (STAGE_GUID, STAGE_SERVER_HOSTNAME, " +
	                                                        "NFS_EXPOSED_DIR, BASE_URL,SIZE_LIMIT, CURRENT_SIZE, LAST_MODIFIED_TIME) " +
	                                                        "values (SYS_GUID()" +
		                                                            ",?,?,?,?,?,SYSTIMESTAMP)";


	  /**
	   * Bind order differs from the insert: mount dir, size limit, current size, base URL, then
	   * the row id; LAST_MODIFIED_TIME is left unchanged.
	   */
	  static final String STAGE_STORAGE_UPDATE_SQL           = "UPDATE MGMT_PROV_STAGING_DIRS set  NFS_EXPOSED_DIR = ?, " +
                          	                                 " SIZE_LIMIT = ?, CURRENT_SIZE = ?, BASE_URL = ?  " +
                          	                                 " where STAGE_GUID = hextoraw(?) ";

	  /**
	   * Removes a single row by id, the same condition the service delete uses.
	   */
	  static final String STAGE_STORAGE_DELETE_SQL           = "DELETE from MGMT_PROV_STAGING_DIRS " +
                          	                                 " where STAGE_GUID =hextoraw(?) ";


	  static final String STAGED_COMPONENTS_FIND_COMP_ALL_SQL     = "SELECT COMP_URN" +
                                                     		        " from MGMT_PROV_STAGED_COMPS " +
	                                                     		    " where STAGE_GUID=hextoraw(?)";

	  static final String STAGED_COMPONENTS_FIND_DIR_BY_COMP_SQL  = "SELECT COMP_DIR" +
  		                                                            " from MGMT_PROV_STAGED_COMPS " +
  		                                                            " where STAGE_GUID = hextoraw(?) and COMP_URN=?";

	  /**
	   * Stores the row id through hextoraw, so it expects the id as hex text.
	   */
	  static final String STAGED_COMPONENTS_INSERT_DIR_SQL        = "INSERT into MGMT_PROV_STAGED_COMPS (STAGE_GUID, COMP_URN, COMP_DIR)" +
	                                                                     " values (hextoraw(?),?,?)";

	  static final String STAGED_COMPONENTS_DELETE_DIR_SQL        = "DELETE from MGMT_PROV_STAGED_COMPS " +
	                                                                     " where STAGE_GUID = hextoraw(?) and COMP_URN =? ";

	  // Generic constants-
	  static final String STAGE_GUID                = "STAGE_GUID";
	  static final String STAGE_HOST_NAME           = "STAGE_SERVER_HOSTNAME";
	  static final String STAGE_MOUNT_POINT         = "NFS_EXPOSED_DIR";
	  static final String STAGE_BASE_URL            = "BASE_URL";
	  static final String STAGE_SIZE_LIMIT          = "SIZE_LIMIT";
	  static final String STAGE_CURRENT_SIZE        = "CURRENT_SIZE";
	  static final String LAST_MODIFIED_TIME        = "LAST_MODIFIED_TIME";
	  static final String STAGED_COMPONENTS_COMP    = "COMP_URN";
	  static final String STAGED_COMPONENTS_DIR     = "COMP_DIR";
}
