/*
 * String keys used to name the parameters of an analytics data fetch: the target, credentials,
 * connection options, staging directory limits, upload size, EM id and file name.
 */
package oracle.sysman.xa.analytics.gef;

public class FetchAnalyticsDataParams {
	
	   public static final String TARGET_NAME_PARAM                   = "target_name";
	   public static final String TARGET_TYPE_PARAM                   = "target_type"; 
	   public static final String USER_NAME_PARAM                     = "user_name";
	   /**
	    * Key under which the password is passed, not the password itself.
	    */
	   public static final String PWD_PARAM                           = "password";
	   public static final String COMMAND_PARAM                       = "command";
	   public static final String USE_XML_PARAM                       = "use_xml";
	   public static final String CERT_PARAM                          = "trust_self_signed";
	   public static final String HTTPS_PROTOCOL_PARAM               = "https_protocol";
	   public static final String PORT_PARAM                          = "port";
	   public static final String DEBUG_PARAM                         = "is_debug";
	   /**
	    * The staging_dir_limit_pct and max_file_count_per_upload keys that follow set limits on
	    * this same staging directory and on how many files go into one upload.
	    */
	   public static final String STAGING_DIR_PARAM                   = "staging_dir";     // this is the output staging directory
	   public static final String STAGING_DIR_LIMIT_PCT_PARAM         = "staging_dir_limit_pct";
	   public static final String MAX_FILE_COUNT_PER_UPLOAD_PARAM     = "max_file_count_per_upload";
	   public static final String EM_ID_PARAM                         = "em_id";
	   public static final String FILE_NAME_PARAM                     = "file_name";
	 

}
