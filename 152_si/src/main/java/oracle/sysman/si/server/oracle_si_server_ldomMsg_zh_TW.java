/*
 * Supplies zh_TW text for the same keys that the zh_CN table holds, loaded the same way: getBundle
 * selects the class by its _zh_TW suffix, and ListResourceBundle builds its lookup map from
 * getContents. Placeholders {0} to {2} are MessageFormat arguments, and missing keys fall through
 * to any parent bundle that getBundle chains in.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Public with an implicit no-argument constructor, which ResourceBundle needs in order to
 * instantiate it by reflection.
 */
public class oracle_si_server_ldomMsg_zh_TW extends ListResourceBundle
{

    /**
     * Unlike zh_CN, the EM_SYS_STANDARD_*_NA entries here hold escaped Chinese text rather than
     * the Latin letters NA. In both WITH_KEY templates {1} comes before {0}, so
     * EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY with the arguments a, b yields the escaped
     * prefix, then b, then a, then the escaped suffix. Every row needs a non-null key and text, or
     * ListResourceBundle throws NullPointerException on load.
     */
    static final Object[][] contents={

      //==================================== Begin ResBundle Templates ======================================= 

   
        { "EMAGENT_DEFAULT_MESSAGE","{0} \u7684\u503C\u70BA {1}"},
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY","{1} \u4E4B {0} \u7684\u503C\u70BA {2}"},   

        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A"},

      //==================================== End ResBundle Templates ======================================= 
    

        { "server_ldom","\u7CFB\u7D71\u57FA\u790E\u67B6\u69CB\u4F3A\u670D\u5668 - LDOM \u5B58\u53D6\u9EDE"}, 

        { "response","\u56DE\u61C9"}, 

        {"response_status","\u72C0\u614B"},
        {"EM_SYS_STANDARD_STATUS_NA","\u7121"},  

        {"Capabilities","\u76EE\u6A19\u529F\u80FD"},
        
        {"capabilities_type","\u985E\u578B"}, 
        {"EM_SYS_STANDARD_COUNT_NA","\u7121"},

        {"capabilities_name","\u540D\u7A31"},
        {"EM_SYS_STANDARD_NAME_NA","\u7121"}, 

        {"capabilities_priority","\u512A\u5148\u9806\u5E8F"}, 

        {"capabilities_disable_flag","\u505C\u7528"},
      
        {"correlation_identifier","\u95DC\u806F ID"}, 

        {"correlation_key","\u95DC\u806F\u7D22\u5F15\u9375"}, 

        {"correlation_value","\u95DC\u806F\u503C"}, 
        {"EM_SYS_STANDARD_PROPERTY_NA","\u7121"},

        {"credential_type_ssh_creds","SSH \u8B49\u660E\u8CC7\u6599"},

        {"ssh_username","\u4F7F\u7528\u8005\u540D\u7A31"}, 

        {"ssh_password","\u5BC6\u78BC"},  

        {"ssh_rolename","\u89D2\u8272\u540D\u7A31"}, 

        {"ssh_rolepass","\u89D2\u8272\u5BC6\u78BC"}, 
      
        {"credential_type_ssh_key_auth_creds","SSH \u91D1\u9470\u8A8D\u8B49\u8B49\u660E\u8CC7\u6599"}, 

        {"ssh_key_auth_username","\u4F7F\u7528\u8005\u540D\u7A31"},    

        {"ssh_key_auth_keyfile","SSH \u79C1\u5BC6\u91D1\u9470\u6A94\u6848"},

        {"ssh_key_auth_passphrase","SSH \u79C1\u5BC6\u91D1\u9470\u5BC6\u78BC\u8A5E\u7D44"},

        {"ssh_key_auth_rolename","\u89D2\u8272\u540D\u7A31"},

        {"ssh_key_auth_rolepass","\u89D2\u8272\u5BC6\u78BC"}, 

        {"ssh_key_auth_proxyhost","\u4EE3\u7406\u4E3B\u6A5F\u4F3A\u670D\u5668\u4E3B\u6A5F\u540D\u7A31"}, 

        {"ssh_key_auth_proxyport","\u4EE3\u7406\u4E3B\u6A5F\u4F3A\u670D\u5668\u9023\u63A5\u57E0"},        

        {"credential_set_ssh","SSH \u76E3\u7763\u8B49\u660E\u8CC7\u6599"},
    

        {"credential_set_admin_ssh","SSH \u7BA1\u7406\u8B49\u660E\u8CC7\u6599"},

        {"dispatch_url","\u5206\u914D URL"}, 

        {"is_preferred","\u504F\u597D\u7684\u5B58\u53D6\u9EDE"}, 

        {"is_preferred_desc","\u504F\u597D\u7684\u5B58\u53D6\u9EDE"},     
 
        {"response_target_status_down","{0} \u5DF2\u7D93\u505C\u6B62"},  

        {"response_target_status_clear","{0} \u5DF2\u7D93\u555F\u52D5"}, 

  };
  
    /**
     * Returns the static array itself; ListResourceBundle reads it once, on the first lookup, and
     * serves later lookups from its own map.
     */
    public Object[][] getContents() {return contents;}
};
