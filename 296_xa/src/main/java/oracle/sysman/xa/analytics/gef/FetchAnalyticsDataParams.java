/*
 * Parameter key names used when fetching analytics data: target identity, user credentials,
 * command, XML use, self-signed certificate trust, HTTPS protocol, port, debug flag, staging
 * directory, EM id and output file name.
 */
package oracle.sysman.xa.analytics.gef;

public class FetchAnalyticsDataParams {

   public static final String TARGET_NAME_PARAM = "target_name";

   public static final String TARGET_TYPE_PARAM = "target_type";

   public static final String USER_NAME_PARAM = "user_name";

   public static final String PWD_PARAM = "password";

   public static final String COMMAND_PARAM = "command";

   public static final String USE_XML_PARAM = "use_xml";

   public static final String CERT_PARAM = "trust_self_signed";

   public static final String HTTPS_PROTOCOL_PARAM = "https_protocol";

   public static final String PORT_PARAM = "port";
   public static final String DEBUG_PARAM = "is_debug";
   public static final String STAGING_DIR_PARAM = "staging_dir";

   public static final String EM_ID_PARAM = "em_id";

   public static final String FILE_NAME_PARAM = "file_name";

}
