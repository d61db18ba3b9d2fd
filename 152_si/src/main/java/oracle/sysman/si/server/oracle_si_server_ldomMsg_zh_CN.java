/*
 * Supplies zh_CN text for the ldom message keys as a static table of key and text pairs.
 * ResourceBundle.getBundle picks this class by its _zh_CN suffix, ListResourceBundle loads the
 * table through getContents, and getString returns the text stored for a key. Texts containing {0}
 * to {2} are java.text.MessageFormat patterns for the caller to fill in. Keys missing here fall
 * through to any parent bundle that getBundle chains in.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor so that getBundle can create it by
 * reflection.
 */
public class oracle_si_server_ldomMsg_zh_CN extends ListResourceBundle
{


    /**
     * The Chinese text is written as Unicode escape sequences, so the file compiles the same under
     * any source encoding. For example, EMAGENT_DEFAULT_MESSAGE_WITH_KEY formatted with the
     * arguments a, b, c puts b before a and ends with c, which works only because the placeholders
     * are numbered.
     */
    static final Object[][] contents={

      //==================================== Begin ResBundle Templates ======================================= 

   
        { "EMAGENT_DEFAULT_MESSAGE", "{0}\u7684\u503c\u4e3a{1}"}, 
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u7684{0}\u503c\u4e3a{2}"},
      
   
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u7684\u9884\u8b66\u5df2\u6e05\u9664"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u7684{0}\u7684\u9884\u8b66\u5df2\u6e05\u9664"},

  //==================================== End ResBundle Templates ======================================= 
  

        {"server_ldom","\u7cfb\u7edf\u57fa\u7840\u7ed3\u6784\u670d\u52a1\u5668 - LDOM \u63a5\u5165\u70b9"}, 

        {"response","\u54cd\u5e94"}, 
      
        {"response_status","\u72b6\u6001"},
        {"EM_SYS_STANDARD_STATUS_NA","NA"},   

        {"Capabilities","\u76ee\u6807\u5bb9\u91cf"}, 

        {"capabilities_type","\u7c7b\u578b"}, 
        {"EM_SYS_STANDARD_COUNT_NA","NA"},

        {"capabilities_name","\u540d\u79f0"}, 
        {"EM_SYS_STANDARD_NAME_NA","NA"},

        {"capabilities_priority","\u4f18\u5148\u7ea7"}, 

        {"capabilities_disable_flag","\u7981\u7528"}, 
      
        {"correlation_identifier","\u5173\u8054\u6807\u8bc6\u7b26"}, 

        {"correlation_key","\u5173\u8054\u952e"}, 

        {"correlation_value","\u5173\u8054\u503c"}, 
        {"EM_SYS_STANDARD_PROPERTY_NA","NA"},

        {"credential_type_ssh_creds","SSH \u8eab\u4efd\u8bc1\u660e"}, 

        {"ssh_username","\u7528\u6237\u540d"}, 

        {"ssh_password","\u5bc6\u7801"}, 

        {"ssh_rolename","\u89d2\u8272\u540d\u79f0"}, 

        {"ssh_rolepass","\u89d2\u8272\u53e3\u4ee4"}, 
      
        {"credential_type_ssh_key_auth_creds","SSH \u5bc6\u94a5\u9a8c\u8bc1\u8eab\u4efd\u8bc1\u660e"}, 

        {"ssh_key_auth_username","\u7528\u6237\u540d"}, 

        {"ssh_key_auth_keyfile","SSH \u79c1\u6709\u5bc6\u94a5\u6587\u4ef6"}, 

        {"ssh_key_auth_passphrase","SSH \u79c1\u6709\u5bc6\u94a5\u5bc6\u7801\u77ed\u8bed"}, 

        {"ssh_key_auth_rolename","\u89d2\u8272\u540d\u79f0"}, 

        {"ssh_key_auth_rolepass","\u89d2\u8272\u53e3\u4ee4"}, 

        {"ssh_key_auth_proxyhost","\u4ee3\u7406\u670d\u52a1\u5668\u4e3b\u673a\u540d"}, 

        {"ssh_key_auth_proxyport","\u4ee3\u7406\u670d\u52a1\u5668\u7aef\u53e3"}, 

        {"credential_set_ssh","SSH \u76d1\u89c6\u8eab\u4efd\u8bc1\u660e"},

        {"credential_set_admin_ssh","SSH \u7ba1\u7406\u8eab\u4efd\u8bc1\u660e"},

        {"dispatch_url","\u5206\u6d3e URL"}, 

        {"is_preferred","\u662f\u9996\u9009\u63a5\u5165\u70b9"}, 

        {"is_preferred_desc","\u662f\u9996\u9009\u63a5\u5165\u70b9"}, 

        {"response_target_status_down","{0} \u5df2\u5173\u95ed"}, 

        {"response_target_status_clear","{0}\u5df2\u542f\u52a8"}, 
      
  };

    /**
     * Returns the shared static array, not a copy; ListResourceBundle reads it once, on the first
     * lookup.
     */
    public Object[][] getContents() {return contents;}
};
