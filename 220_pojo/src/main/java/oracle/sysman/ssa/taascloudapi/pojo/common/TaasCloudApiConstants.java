package oracle.sysman.ssa.taascloudapi.pojo.common;

/**
 * TaasCloudApiConstants.
 * Define constants to be used across for Taas Resources
 */
public class TaasCloudApiConstants {

	/** the web service root path version 1 **/
	public static final String BASE_PATH_V1 = "extws/cloudservices/taas/v1/";
	
	/** path seperater **/
	public static final String PATH_SEPERATOR = "/";
	
	/** operations sub resource for Taas **/
	public static final String OPERATIONS_PATH = "operations";
	
	/** Define supported olt trial types   **/
	public static final String TYPE_OLT = "OLT";  
	
	/** Sub path of oft trial executions **/
	public static final String OFT_TRIAL_EXECUTIONS_PATH = "executions";
	
	/** Sub path of oft script details for a trial **/
	public static final String OFT_SCRIPT_DETAILS_PATH = "oft_script_details";
	
	/** Sub path of oft script files for a trial **/
	public static final String OFT_SCRIPT_FILE_PATH = "oft_script_file";
	
	/** Sub path of oft playback settings for a trial **/
	public static final String OFT_PLAYBACK_SETTINGS_PATH = "playback_settings";
	
	/** Sub path of oft csv databank for a trial **/
	public static final String OFT_CSV_DATABANKS_PATH = "csv_data_banks";

	/** Sub path of oft DB databank for a trial **/
	public static final String OFT_DB_DATABANKS_PATH = "db_data_banks";

	/** Local result storage  **/
	public static final String RESULT_STORAGE_LOCAL = "local";
	
	/** Remote result storage  **/
	public static final String RESULT_STORAGE_RFS = "rfs";

}
