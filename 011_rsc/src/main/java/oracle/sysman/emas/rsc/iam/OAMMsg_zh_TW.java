/*
 * Supplies the Traditional Chinese (Taiwan) text for the IAM plugin pages as a
 * java.util.ListResourceBundle. A static table of key/value rows is handed to the library through
 * getContents, and the library then answers getString and getObject lookups from it. The class
 * keeps no per-instance state, because everything lives in the one static array built when the
 * class initializes. ResourceBundle.getBundle picks this class by its _zh_TW suffix for a matching
 * locale, and keys not found here are looked up in whatever parent bundle getBundle links. A key
 * renamed here changes lookups only for this locale, so a lookup still using the old name falls
 * through to the parent, or throws MissingResourceException if no bundle in the chain has it.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Message Bundle for IAM plugin pages in Traditional Chinese
 */
public class OAMMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each row is a two-element {key, value} pair. ListResourceBundle casts the first element to
   * String and throws NullPointerException if either element is null. When it builds its lookup
   * map, a repeated key replaces the earlier row, so the last occurrence wins. Otherwise row order
   * has no effect on lookups, and the block comments only group rows for readers. Values split
   * with + are joined at compile time into one string, and BLANK maps to a single space rather
   * than an empty string. The {0} to {2} placeholders follow java.text.MessageFormat syntax, while
   * STS_PARTNER_DETAILS uses %s from java.util.Formatter, so each needs the matching formatter and
   * argument count.
   */
  static final Object[][] contents = {                
                /**
                 * Static strings
                 */
                { "BLANK", " " },
                { "NA", "n/a" },              
                { "OAM_SERVER", "Oracle Access Management Server" },
                { "OAM_CLUSTER", "Oracle Access Management Cluster" },
                
                /**
                 * Page titles
                 */                       
                { "OAM_HOME_PAGETITLE", "Access Management Server" }, 
                { "OAM_CLUSTER_HOME_PAGETITLE", "Access Manager \u53e2\u96c6" }, 
                { "OAM_SERVICES_PAGETITLE", "Access Manager \u5143\u4ef6" },                  
                { "ORACLE_ACCESS_MANAGER", "Access Manager" },                 
                { "OAM_SERVICES_MENU", "\u5143\u4ef6\u6548\u80fd" },               
                { "OAMHOME_OIF_MENU", "Identity Federation" }, 
                { "SSO_MENUITEM", "\u55ae\u4e00\u767b\u5165" },
                { "KEY_METRICS", "\u4e3b\u8981\u5ea6\u91cf" },
                
                /**
                 * Region labels and subtitles
                 */
                
                { "OAM_WEBSSO", "Web \u55ae\u4e00\u767b\u5165"},
                { "OIF_PERF", "Identity Federation \u6548\u80fd" },
                { "STS_PERF", "Security Token Service \u6548\u80fd" },      
                { "MOBILE_AND_SOCIAL", "Mobile And Social" },
                { "REGION_NOT_CONF", "\u672a\u8a2d\u5b9a\u5340\u57df" },
                
                /**
                 * General messages
                 */
                
                { "TABLE_EMPTY_TEXT", "\u627e\u4e0d\u5230\u8cc7\u6599" },
                { "PAGE_NOT_SUPPORTED", "\u6b64\u7248\u672c\u7684 OAM \u4e0d\u652f\u63f4\u6b64\u9801\u9762" },
                { "MISSING_PROP_MSG", "\u907a\u6f0f\u90e8\u5206\u300c\u76e3\u7763\u7d44\u614b\u300d\u7279\u6027.  " +
                  "\u5fc5\u9808\u5148\u63d0\u4f9b\u907a\u6f0f\u7684\u7279\u6027\u5f8c, \u624d\u80fd\u5920\u6536\u96c6 Oracle Access Manager \u53e2\u96c6\u8981\u6c42\u548c\u8abf\u7bc0\u5ea6\u91cf.  " +
                  "\u8acb\u5f9e\u76ee\u6a19\u529f\u80fd\u8868\u524d\u5f80\u300c\u76ee\u6a19\u8a2d\u5b9a\u300d\u5e95\u4e0b\u7684\u300c\u76e3\u7763\u7d44\u614b\u300d\u9801\u9762\u4f86\u8a2d\u5b9a\u9019\u4e9b\u7279\u6027." },
                
              	{ "NO_DB_FOUND","Oracle Access Manager \u4f7f\u7528\u7684\u8cc7\u6599\u5eab\u672a\u53d7 Oracle Enterprise Manager \u76e3\u7763.  \u53ea\u6709\u5728\u4ee5\u300c\u4e00\u822c\u89d2\u8272\u300d\u5c0b\u627e\u53ca\u76e3\u7763\u8cc7\u6599\u5eab\u76ee\u6a19\u4e4b\u5f8c, \u624d\u6703\u986f\u793a\u8cc7\u6599\u5eab\u6548\u80fd\u8cc7\u8a0a." },
								{ "NON_NORMAL_ROLE","\u672a\u8a2d\u5b9a OAM \u8cc7\u6599\u5eab\u4f7f\u7528\u8005\u7684\u76e3\u7763\u8b49\u660e\u8cc7\u6599. " +
								  "\u7cfb\u7d71\u5c07\u4e0d\u6703\u6536\u96c6\u300c\u5e38\u7528 SQL\u300d\u3001\u300c\u5e38\u7528\u8868\u683c\u300d\u4e4b\u985e\u7684\u8cc7\u6599\u5eab\u5ea6\u91cf. "+
                  "\u8acb\u5b58\u53d6\u300c\u8a2d\u5b9a\u300d->\u300c\u5b89\u5168\u300d->\u300c\u76e3\u7763\u8b49\u660e\u8cc7\u6599\u300d->\u300cOracle Access Manager \u53e2\u96c6\u300d" +
								  "\u4ee5\u8f38\u5165\u76e3\u7763\u8b49\u660e\u8cc7\u6599."},                
                
                /**
                 * OAM Core Service metric labels
                 */            
                
                { "AUTHENTICATIONS_HEADER", "\u8a8d\u8b49" },                   
                { "AUTHENTICATIONS_RATE", "\u8a8d\u8b49 (\u6bcf\u79d2)" }, 
                { "AVERAGE_AUTHENTICATIONS_LATENCY", "\u5e73\u5747\u8a8d\u8b49\u5ef6\u9072 (\u6beb\u79d2)" }, 
                { "AUTHENTICATIONS_SUCCESS_RATE", "\u6210\u529f\u7387 (\u6210\u529f\u8a8d\u8b49\u767e\u5206\u6bd4)" }, 
                { "AUTHORIZATIONS_HEADER", "\u6388\u6b0a" }, 
                { "AUTHORIZATIONS_RATE", "\u6388\u6b0a (\u6bcf\u79d2)" }, 
                { "AVERAGE_AUTHORIZATIONS_LATENCY", "\u5e73\u5747\u6388\u6b0a\u5ef6\u9072 (\u6beb\u79d2)" }, 
                { "AUTHORIZATIONS_SUCCESS_RATE", "\u6210\u529f\u7387 (\u6210\u529f\u6388\u6b0a\u767e\u5206\u6bd4)" }, 
                { "LDAP_SERVERS_HEADER", "LDAP \u4f3a\u670d\u5668" },
                { "LDAP_SERVER_NAME", "\u4f3a\u670d\u5668\u540d\u7a31" },
                { "LDAP_SERVER_STATUS", "\u72c0\u614b" },
                { "LDAP_SERVER_TYPE", "\u4f3a\u670d\u5668\u985e\u578b" },
                { "LDAP_SERVER_HOST", "\u4e3b\u6a5f\u540d\u7a31" },
                { "LDAP_SERVER_PORT", "\u9023\u63a5\u57e0" },
                { "LDAP_SERVER_OPERATIONS_RATE", "LDAP \u4f5c\u696d\u6578\u76ee (\u6bcf\u79d2)" },
                { "LDAP_SERVER_OPERATIONS_LATENCY", "LDAP \u5ef6\u9072 (\u6beb\u79d2)" },
                { "LDAP_SERVER_OPERATIONS_SUCCESS_RATE", "LDAP \u6210\u529f\u7387" }, 
                { "LDAP_PROVIDERS_TABLE_SUMMARY_TEXT", "\u70ba\u6b64 OAM \u57f7\u884c\u8655\u7406\u8a2d\u5b9a\u7684\u6240\u6709 LDAP \u4f3a\u670d\u5668\u6e05\u55ae." },
      
                
                /**
                 * Access Clients metric labels
                 */                
                { "ACCESS_CLIENTS_HEADER", "Access \u5f9e\u5c6c\u7aef" },                
                { "APPLICATION_DOMAINS_HEADER" , "\u61c9\u7528\u7a0b\u5f0f\u7db2\u57df" },
                { "APPLICATION_DOMAIN_ID" , "\u61c9\u7528\u7a0b\u5f0f\u7db2\u57df\u540d\u7a31" },
                { "ACCESS_CLIENT_ID", "\u5f9e\u5c6c\u7aef ID" },
                { "ACCESS_CLIENT_STATUS", "\u72c0\u614b" },
                { "ACCESS_CLIENT_TYPE", "\u985e\u578b" },
                { "ACCESS_CLIENT_HOST", "\u4e3b\u6a5f\u540d\u7a31" },
                { "ACCESS_CLIENT_PORT", "\u9023\u63a5\u57e0" },
                { "ACCESS_CLIENT_AUTHN_OPERATIONS_RATE", "\u8a8d\u8b49 (\u6bcf\u79d2)" },
                { "ACCESS_CLIENT_AUTHN_OPERATIONS_LATENCY", "\u5ef6\u9072 (\u6beb\u79d2)" },
                { "ACCESS_CLIENT_AUTHN_SUCCESS_FAIL_RATIO", "\u6210\u529f\u7387 (%)" },
                { "ACCESS_CLIENT_AUTHZ_OPERATIONS_RATE", "\u6388\u6b0a (\u6bcf\u79d2)" },
                { "ACCESS_CLIENT_AUTHZ_OPERATIONS_LATENCY", "\u5ef6\u9072 (\u6beb\u79d2)" },
                { "ACCESS_CLIENT_AUTHZ_SUCCESS_FAIL_RATIO", "\u6210\u529f\u7387 (%)" },
                { "ACCESS_CLIENT_TABLE_SUMMARY_TEXT", "\u70ba\u6b64 OAM \u57f7\u884c\u8655\u7406\u8a2d\u5b9a\u7684\u6240\u6709 Web Access \u5f9e\u5c6c\u7aef\u6e05\u55ae." },
                { "APPLICATION_DOMAINS_TABLE_SUMMARY_TEXT", "\u70ba\u6b64 OAM \u57f7\u884c\u8655\u7406\u8a2d\u5b9a\u7684\u6240\u6709\u61c9\u7528\u7a0b\u5f0f\u7db2\u57df\u6e05\u55ae." },
                
                { "ACCESS_CLIENT_TYPE_OSSO_10G", "OSSO 10G" },
                { "ACCESS_CLIENT_TYPE_OAM_10G", "OAM WebGate" },
                { "ACCESS_CLIENT_TYPE_APPLICATIONS", "\u61c9\u7528\u7a0b\u5f0f" } ,
                
                /**
                 * Security Token Service metric labels
                 */     
                { "ACCESS_SUITE_SERVICES", "\u5143\u4ef6\u6548\u80fd" },                 
                { "ACCESS_SUITE_TOKEN_SERVICE", "\u5b89\u5168\u6b0a\u6756\u670d\u52d9" },
                
                { "TOKEN_ISSUANCE_HEADER", "\u6b0a\u6756\u767c\u51fa" },
                { "TOKEN_VALIDATION_HEADER", "\u6b0a\u6756\u9a57\u8b49" }, 
                { "STS_ISSUANCE_RATE", "\u8981\u6c42 (\u6bcf\u79d2)" },
                { "STS_TOKEN_ISSUANCE_RATE", "\u6b0a\u6756\u767c\u51fa (\u6bcf\u79d2)" },
                { "STS_ISSUANCE_LATENCY", "\u5e73\u5747\u767c\u51fa\u5ef6\u9072 (\u6beb\u79d2)" },
                { "STS_ISSUANCE_SUCCESS_RATE", "\u767c\u51fa\u6210\u529f\u7387 (%)" },
                { "STS_VALIDATION_RATE", "\u8981\u6c42 (\u6bcf\u79d2)" },
                { "STS_TOKEN_VALIDATION_RATE", "\u6b0a\u6756\u9a57\u8b49 (\u6bcf\u79d2)" },
                { "STS_VALIDATION_LATENCY", "\u5e73\u5747\u9a57\u8b49\u5ef6\u9072 (\u6beb\u79d2)" },
                { "STS_VALIDATION_SUCCESS_RATE", "\u9a57\u8b49\u6210\u529f\u7387 (%)" },
                { "STS_ISSUANCE_BINDING", "\u767c\u51fa\u9023\u7d50 (WS-Trust)" },
                { "STS_VALIDATION_BINDING", "\u9a57\u8b49\u9023\u7d50 (WS-Trust)" }, 
                
                { "STS_CORE_TOKEN_OPERATIONS", "\u6b0a\u6756\u4f5c\u696d" },
                { "STS_CORE_TOKEN_OPERATIONS_AGGREGATED", "\u6b0a\u6756\u4f5c\u696d (\u805a\u7e3d)" },
                { "STS_PARTNERS", "\u8981\u6c42\u8005\u5925\u4f34" },
                { "STS_PARTNER_ID", "\u5925\u4f34 ID" },
                { "STS_PARTNERS_AGGREGATED", "\u8981\u6c42\u8005\u5925\u4f34 (\u805a\u7e3d)" },         
                { "STS_PARTNER_DETAILS_MESSAGE", "\u9078\u53d6\u5925\u4f34\u4f86\u6aa2\u8996\u5176\u4ed6\u8a73\u7d30\u8cc7\u8a0a." },
                { "STS_PARTNER_DETAILS", "%s \u7684\u4fe1\u8cf4\u6191\u8b49\u8005\u8a73\u7d30\u8cc7\u8a0a" },               
                { "RELYING_PARTY_PARTNER_ID", "\u5925\u4f34 ID" },  
                { "NO_RELYING_PARTNER_FOUND","\u627e\u4e0d\u5230\u4fe1\u8cf4\u6191\u8b49\u8005." },
                { "NO_STS_PARTNER_FOUND","\u627e\u4e0d\u5230\u5b89\u5168\u6b0a\u6756\u670d\u52d9\u5925\u4f34." },
                { "NO_CORE_TOKENS_FOUND","\u6c92\u6709\u6b0a\u6756\u4f5c\u696d\u8cc7\u6599." },
                
                { "STS_TOKEN_TYPE","\u6b0a\u6756\u985e\u578b" },                               
                { "STS_TOKEN_CREATED", "\u5df2\u7522\u751f\u7684\u6b0a\u6756\u7e3d\u6578" },
                { "STS_TOKEN_VALIDATED", "\u5df2\u9a57\u8b49\u7684\u6b0a\u6756\u7e3d\u6578" },
                { "STS_TOKEN_VALIDATION_FAILURE_RATE", "\u5931\u6557\u7387" },                 
                
                /**
                 * Federation connect metric labels
                 */
                
                { "TOKEN_REQUESTS", "\u8981\u6c42\u7e3d\u6578" },                
                { "TOKEN_REQUEST_RATE", "\u8981\u6c42 (\u6bcf\u79d2)" },
                { "IDP_FED_SSO", "IdP \u540c\u76df\u55ae\u4e00\u767b\u5165" }, 
                { "SP_FED_SSO", "SP \u540c\u76df\u55ae\u4e00\u767b\u5165" },
                
                { "OIF_TOTAL_FedSSORequestProcessing_COMPLETED", "\u8eab\u5206\u8b58\u5225\u63d0\u4f9b\u8005Federated Single Sign-On \u7e3d\u6578 (\u81ea\u555f\u52d5\u5f8c)" },
                { "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "\u8eab\u5206\u8b58\u5225\u63d0\u4f9b\u8005Federated Single Sign-On \u7e3d\u6578 (\u6bcf\u79d2)" },
                { "OIF_TOTAL_FedSSORequestProcessing_AVG", "\u8eab\u5206\u8b58\u5225\u63d0\u4f9b\u8005 Federated Single Sign-On \u5ef6\u9072\u7e3d\u6578 (\u6beb\u79d2)" },                
                
                { "OIF_TOTAL_FedSSOResponseProcessing_COMPLETED", "\u670d\u52d9\u63d0\u4f9b\u8005\u540c\u76df\u55ae\u4e00\u767b\u5165\u7e3d\u8a08 (\u81ea\u555f\u52d5\u5f8c)" },
                { "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "\u670d\u52d9\u63d0\u4f9b\u8005\u540c\u76df\u55ae\u4e00\u767b\u5165\u7e3d\u8a08 (\u6bcf\u79d2)" },
                { "OIF_TOTAL_FedSSOResponseProcessing_AVG", "\u670d\u52d9\u63d0\u4f9b\u8005\u540c\u76df\u55ae\u4e00\u767b\u5165\u5ef6\u9072\u7e3d\u8a08" },                
                { "FEDSSO_NOT_CONF","\u672a\u8a2d\u5b9a\u540c\u76df SSO \u5340\u57df" },
                { "IDENTITY_PROVIDERS","\u8eab\u5206\u8b58\u5225\u63d0\u4f9b\u8005" },
                { "SERVICE_PROVIDERS","\u670d\u52d9\u63d0\u4f9b\u8005" },
                { "FEDREGIONTITLE", "Access \u5f9e\u5c6c\u7aef\u548c\u5b89\u5168\u6b0a\u6756\u670d\u52d9\u4e4b\u9593\u7684\u540c\u76df" }, 
                { "PARTNER","\u5925\u4f34" },
                { "TOTAL_OPS","\u4f5c\u696d\u7e3d\u6578" },                
                { "REQ_PER_SEC", "\u8981\u6c42 (\u6bcf\u79d2)" },
                { "LATENCY", "\u5ef6\u9072 (\u6beb\u79d2)" }, 
                
                /**
                 * Data Identity Stores Metrics                
                 */                
                { "DATA_IDENTITY_HEADER","\u8b58\u5225\u8207\u8cc7\u6599\u5b58\u653e\u5340" },                
                { "DATA_IDENTITY_DB","\u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406" },
                { "DATA_IDENTITY_OVD","Oracle Virtual Directory" },
                { "DATA_IDENTITY_SOA","Oracle SOA \u57fa\u790e\u67b6\u69cb" },
                { "NO_LDAP_IDENTITY_FOUND","\u627e\u4e0d\u5230\u8b58\u5225\u8207\u8cc7\u6599\u5b58\u653e\u5340" },
                { "DATA_IDENTITY_TABLE_SUMMARY_TEXT","Oracle Access Manager \u53e2\u96c6\u7684\u8cc7\u6599\u8207\u8b58\u5225\u5b58\u653e\u5340\u6e05\u55ae." },
                { "TYPE", "\u985e\u578b" },
                
                { "LOCAL_LOGIN_USER_REG", "\u672c\u6a5f\u767b\u5165\u548c\u4f7f\u7528\u8005\u8a3b\u518a" },
                { "MOBILE_TOKEN_SERVICE","\u884c\u52d5\u6b0a\u6756\u670d\u52d9"},
                
                /**
                 * Token operation latency labels
                 */
                { "OIC_CreateOAMAccessToken_AVG", "\u5b58\u53d6\u5efa\u7acb\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_CreateOAMUserToken_AVG", "\u4f7f\u7528\u8005\u5efa\u7acb\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_CreateOAMClientToken_AVG", "\u5f9e\u5c6c\u7aef\u5efa\u7acb\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_GetOAMToken_AVG", "\u53d6\u5f97\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_TerminateOAMToken_AVG", "\u7d42\u6b62\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_CreateJWTAccessToken_AVG", "JWT \u5b58\u53d6\u5efa\u7acb\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_CreateJWTUserToken_AVG", "JWT \u4f7f\u7528\u8005\u5efa\u7acb\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_CreateJWTClientToken_AVG", "JWT \u5f9e\u5c6c\u7aef\u5efa\u7acb\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_GetJWTToken_AVG", "JWT \u53d6\u5f97\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },
                { "OIC_TerminateJWTToken_AVG", "JWT \u7d42\u6b62\u6b0a\u6756\u5ef6\u9072 (\u6beb\u79d2)" },

                { "OPERATIONS", "\u4f5c\u696d (\u6bcf\u79d2)" },
                { "USER_PROFILE_SERVICE", "\u4f7f\u7528\u8005\u8a2d\u5b9a\u6a94\u670d\u52d9" },
                { "CREATIONS", "\u5efa\u7acb" },
                { "READ", "\u8b80\u53d6" },
                { "DELETE", "\u522a\u9664" },
                { "UPDATE", "\u66f4\u65b0" },
                { "SEARCH", "\u641c\u5c0b" },
                { "INTERNET_ID_SERVICE", "\u7db2\u969b\u7db2\u8def\u8b58\u5225\u670d\u52d9" },
                { "PROTOCOL", "\u5354\u5b9a" },
                { "PROVIDER", "\u63d0\u4f9b\u8005" },
                { "AUTHENTICATION", "\u8a8d\u8b49 (\u6bcf\u79d2)" },
                
                /**
                 * OAM Deployments metric labels
                 */
                { "DEPLOYMENTS_HEADER", "\u90e8\u7f72\u9805\u76ee" },
                { "DEPLOYMENT_INSTANCE_NAME", "\u57f7\u884c\u8655\u7406\u540d\u7a31" },
                { "DEPLOYMENT_STATUS", "\u72c0\u614b" },
                { "DEPLOYMENTS_TABLE_SUMMARY_TEXT", "\u6b64 OAM \u5b89\u88dd\u7684\u6240\u6709\u90e8\u7f72\u9805\u76ee\u6e05\u55ae." },

                /**
                 * Server Resource Usage label
                 */
                { "SERVER_RESOURCE_USAGE", "\u4f3a\u670d\u5668\u8cc7\u6e90\u4f7f\u7528\u72c0\u6cc1" },
                { "CPU_USAGE", "CPU \u4f7f\u7528\u91cf (%)" },
                { "MEMORY_USAGE", "\u8a18\u61b6\u9ad4\u4f7f\u7528\u91cf (%)" },

                /**
                 * Response Load Service metric labels
                 */
                { "RESPONSE_LOAD_HEADER", "\u8a8d\u8b49\u548c\u6388\u6b0a\u8981\u6c42" },                
                
                /**
                 * Misc error, warning and info messages
                 */
                { "NO_LDAP_PROVIDERS_FOUND","\u627e\u4e0d\u5230 LDAP \u4f3a\u670d\u5668" },
                { "NO_ACCESS_CLIENTS_FOUND","\u627e\u4e0d\u5230 Access \u5f9e\u5c6c\u7aef" },
                { "NO_DEPLOYMENTS_FOUND","\u627e\u4e0d\u5230\u90e8\u7f72\u9805\u76ee" },
                { "NO_APPLICATION_DOMAINS_FOUND","\u627e\u4e0d\u5230\u61c9\u7528\u7a0b\u5f0f\u7db2\u57df" },
                { "METRICS_COLLECTION_ERROR","\u53d6\u5f97\u6b64\u76ee\u6a19\u7684\u6548\u80fd\u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4." },                
                { "SWB","\u652f\u63f4\u5de5\u4f5c\u53f0" },
                { "GET_ASSOCTARGETS_ERROR","\u7121\u6cd5\u70ba\u76ee\u6a19 {1} \u64f7\u53d6\u8207\u540d\u7a31 {0} \u7684\u95dc\u806f "},
                { "DB_CONNECTION_ERROR","\u53d6\u5f97\u5132\u5b58\u5340\u57df\u9023\u7dda\u6642\u767c\u751f\u932f\u8aa4." },
                { "ADR_BASE","ADR \u57fa\u672c\u76ee\u9304" },
                { "ADR_HOME","ADR \u672c\u4f4d\u76ee\u9304" },
                { "OIC_LOCATION","OIC \u4f4d\u7f6e" },                
                { "SERVICE_STATUS", "\u670d\u52d9\u72c0\u614b" },
                { "SERVICES","\u670d\u52d9" },
                { "ENABLED","\u5df2\u555f\u7528" }, 
                { "HOME","\u672c\u4f4d\u76ee\u9304" },                
                
                /**
                 * Target home page labels
                 */
                
                { "DB_PERF","\u8cc7\u6599\u5eab\u6548\u80fd" },
                { "STORAGE","\u5132\u5b58" },
                { "OAM_SESSION","OAM \u5df2\u904e\u671f\u968e\u6bb5\u4f5c\u696d" },
                { "STORAGE_NOT_CONF","\u672a\u8a2d\u5b9a\u300c\u5132\u5b58\u300d\u5340\u57df." },
                { "KEY_TABLES","\u9802\u7aef\u8868\u683c" },
                { "KEY_TABLES_EMPTY","\u627e\u4e0d\u5230\u300c\u9802\u7aef\u8868\u683c\u300d." },
                { "OSI_NOTE","\u5132\u5b58\u4f5c\u696d.  \u4f7f\u7528\u300c\u4f5c\u696d\u5b58\u6a94\u300d\u516c\u7528\u7a0b\u5f0f\u5b58\u6a94\u5b8c\u6210\u7684\u4f5c\u696d." },
                { "REQUEST_NOTE","\u5132\u5b58\u8981\u6c42.  \u4f7f\u7528\u300c\u8981\u6c42\u5b58\u6a94\u300d\u516c\u7528\u7a0b\u5f0f\u5b58\u6a94\u5b8c\u6210/\u5df2\u7d50\u6848\u7684\u8981\u6c42." },
                { "RECON_EVENTS_NOTE","\u5132\u5b58\u540c\u6b65\u8abf\u6574\u4e8b\u4ef6. \u8acb\u4f7f\u7528\u300c\u8abf\u7bc0\u5b58\u6a94\u300d\u516c\u7528\u7a0b\u5f0f\u5c07\u5df2\u8abf\u7bc0\u7684\u8cc7\u6599\u5b58\u6a94." },
                { "ORCHPROCESS_NOTE","\u5132\u5b58\u5354\u8abf\u8655\u7406\u4f5c\u696d\u8cc7\u6599.  \u8acb\u4f7f\u7528\u300c\u5354\u8abf\u8655\u7406\u4f5c\u696d\u6e05\u9664\u300d\u6392\u5b9a\u7684\u4f5c\u696d\u5c07\u5b8c\u6210\u7684\u8655\u7406\u4f5c\u696d\u6c38\u4e45\u6e05\u9664." },
                { "CONTEXT_NOTE","\u5132\u5b58\u5354\u8abf\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u8cc7\u6599.  \u8acb\u4f7f\u7528\u300c\u5354\u8abf\u8655\u7406\u4f5c\u696d\u6e05\u9664\u300d\u6392\u5b9a\u7684\u4f5c\u696d\u5c07\u5b8c\u6210\u7684\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u6c38\u4e45\u6e05\u9664." },
                { "UPA_NOTE","\u5132\u5b58\u4f7f\u7528\u8005\u8a2d\u5b9a\u6a94\u7a3d\u6838\u8cc7\u6599.  \u8acb\u4f7f\u7528\u300c\u7a3d\u6838\u5b58\u6a94\u8207\u6c38\u4e45\u6e05\u9664\u300d\u516c\u7528\u7a0b\u5f0f\u5c07\u820a\u7684\u7a3d\u6838\u8cc7\u6599\u5b58\u6a94/\u6c38\u4e45\u6e05\u9664." },
                { "TABLE_NAME","\u8868\u683c\u540d\u7a31" },
                { "TABLESPACE_NAME","\u8868\u683c\u7a7a\u9593\u540d\u7a31" },
                { "GROWTH_RATE","\u5340\u6bb5\u5927\u5c0f\u6210\u9577\u7387 (MB)" },
                { "TOTAL_ROWS","\u8cc7\u6599\u5217\u7e3d\u6578" },
                { "SEG_SIZE","\u5340\u6bb5\u5927\u5c0f (MB)" },
                { "ENT_USED","\u4f7f\u7528\u7684\u64f4\u5145\u5340\u584a" },
                { "LAST_ANALYZED_DATE","\u4e0a\u6b21\u5206\u6790\u65e5\u671f" },
                { "NOTE","\u9644\u8a3b" },
                { "EXECUTION","\u57f7\u884c" },
                { "EXECUTION_NOT_CONF","\u672a\u8a2d\u5b9a\u300c\u57f7\u884c\u300d\u5340\u57df." },
                { "TOP_SQL","\u5e38\u7528 SQL" },
                { "TOP_SQL_EMPTY","\u627e\u4e0d\u5230 SQL." },
                { "TOP_SQL_ERROR","\u64f7\u53d6\u300c\u5e38\u7528 SQL \u67e5\u8a62\u300d\u767c\u751f\u932f\u8aa4. \u8acb\u78ba\u8a8d Oracle Access Manager \u8cc7\u6599\u5eab\u4f7f\u7528\u8005\u76e3\u7763\u8b49\u660e\u8cc7\u6599\u5df2\u8a2d\u5b9a\u4e14\u53ef\u9023\u7dda\u8cc7\u6599\u5eab." },
                { "TOP_SQL_DESC","\u6b64\u8868\u683c\u986f\u793a\u300c\u4f5c\u7528\u4e2d\u968e\u6bb5\u4f5c\u696d\u300d\u7d50\u679c\u4e2d\u7684\u300c\u5e38\u7528 SQL\u300d. " +
                                "\u5c07\u6703\u986f\u793a Oracle Access Manager \u7684\u5373\u6642\u8cc7\u6599\u5eab\u6548\u80fd." },                
                { "SQL_ID","SQL ID" },
                { "DB_TIME_PCT","\u8cc7\u6599\u5eab\u6642\u9593 (%)" },
                { "DB_TIME_SEC","\u8cc7\u6599\u5eab\u6642\u9593\u7e3d\u8a08 (\u79d2)" },
                { "CPU_SEC","CPU (\u79d2)" },
                { "IO_WAITS_SEC","I/O \u7b49\u5f85 (\u79d2)" },
                { "OTHER_WAITS_SEC","\u5176\u4ed6\u7b49\u5f85 (\u79d2)" },
                { "QUERY","\u67e5\u8a62" },
                { "PERF","\u6548\u80fd" },
                { "CPU","CPU" }, 
                { "CPU_CORE","CPU \u6838\u5fc3" }, 
                { "IO_WAIT","I/O \u7b49\u5f85" }, 
                { "OTHER_WAIT","\u5176\u4ed6\u7b49\u5f85" }, 
                { "ACTIVE_SESSION","\u4f5c\u7528\u4e2d\u968e\u6bb5\u4f5c\u696d" },
                { "SUMMARY","\u6458\u8981" },
                { "SUMMARY_NOT_CONF","\u672a\u8a2d\u5b9a\u300c\u6458\u8981\u300d\u5340\u57df." },
                { "GENERAL","\u4e00\u822c" },
                { "DB_NAME","\u8cc7\u6599\u5eab\u540d\u7a31" },
                { "DB_SCHEMA","\u7db1\u8981\u540d\u7a31" }, 
                { "JDBC_DRIVER","JDBC \u9a45\u52d5\u7a0b\u5f0f\u540d\u7a31" },
                { "THROUGHPUT","\u8655\u7406\u91cf" },
                { "THROUGHPUT_EMPTY","\u627e\u4e0d\u5230\u8655\u7406\u91cf\u9805\u76ee." },
                { "NO_OF_TRANSACTION_SEC","\u7570\u52d5\u6578\u76ee (\u6bcf\u79d2)" },
                { "PHYSICAL_READ_SEC","\u5be6\u9ad4\u8b80\u53d6 (\u6bcf\u4e00\u7570\u52d5)" },
                { "PHYSICAL_WRITE_SEC","\u5be6\u9ad4\u5beb\u5165 (\u6bcf\u4e00\u7570\u52d5)" },
                { "COMMITS_SEC","\u4f7f\u7528\u8005\u78ba\u8a8d (\u6bcf\u4e00\u7570\u52d5)" },
                { "WAIT_BOTTLENECKS","\u7b49\u5f85\u74f6\u9838" },
                { "WAIT_BOTTLENECKS_EMPTY","\u627e\u4e0d\u5230\u300c\u7b49\u5f85\u74f6\u9838\u300d\u9805\u76ee." },                
                { "TABLESPACE_EMPTY","\u627e\u4e0d\u5230\u8868\u683c\u7a7a\u9593." },
                { "TABLESPACE_ALLOCATION","\u8868\u683c\u7a7a\u9593\u914d\u7f6e" },
                { "SPACE_ALLOCATED","\u914d\u7f6e\u7684\u7a7a\u9593 (MB)" },
                { "SPACE_FREE","\u53ef\u7528\u7a7a\u9593 (MB)" },
                { "SPACE_USED","\u5df2\u4f7f\u7528\u7a7a\u9593 (MB)" },
                { "SPACE_FREE_PCT","\u53ef\u7528\u7a7a\u9593 (%)" }, 
                { "SPACE_USED_PCT","\u5df2\u4f7f\u7528\u7a7a\u9593 (%)" }, 
                { "GROWTH","\u524d\u5e7e\u540d\u6210\u9577" },
                { "GROWTH_NOT_CONF","\u672a\u8a2d\u5b9a\u300c\u524d\u5e7e\u540d\u6210\u9577\u300d\u5340\u57df." },
                { "GROWTH_TOP_TS_USAGE","\u524d\u5e7e\u540d\u8868\u683c\u7a7a\u9593\u4f7f\u7528\u72c0\u6cc1" },
                { "GROWTH_TOP_ROW_GROWTH","\u524d\u5e7e\u540d\u8868\u683c\u8cc7\u6599\u5217\u6210\u9577" },                
                
                /**
                 * Generic
                 */
                { "METRIC_COLL_ERROR_HOME_PAGE","\u6b64\u76ee\u6a19\u6709\u5ea6\u91cf\u6536\u96c6\u932f\u8aa4. \u8acb\u67e5\u770b\u300c\u76e3\u7763\u300d->\u300c\u5ea6\u91cf\u6536\u96c6\u932f\u8aa4\u300d\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a." },
                { "COMP_TEMPLATE_DEFAULT_OAM_DESC_ID", "Oracle \u91dd\u5c0d Oracle Access Manager \u53e2\u96c6\u6240\u63d0\u4f9b\u7684\u9810\u8a2d\u7d44\u614b\u6bd4\u8f03\u6a23\u677f" }, 
                { "COMP_TEMPLATE_DEFAULT_OAM_NAME_ID", "\u9810\u8a2d Oracle Access Manager \u53e2\u96c6" },
                { "AGENT_PLUGIN_VER_ERR", "\u6b64\u9801\u9762\u4e0a\u7684\u529f\u80fd\u9700\u8981 Fusion Middleware Plug-in \u7248\u672c\u70ba {0} \u6216\u66f4\u65b0\u7248\u672c. " +
                								"\u5c07\u4e3b\u6a5f {2} \u4e0a\u7684 Fusion Middleware Plug-in \u5347\u7d1a\u70ba\u7248\u672c {1} \u6216\u66f4\u65b0\u7248\u672c." },
                { "AGENT_PLUGIN_VERSION_ERR", "\u6240\u9078\u4ee3\u7406\u7a0b\u5f0f\u4e0a\u90e8\u7f72\u7684 Fusion Middleware Plug-in \u7248\u672c\u8207 OMS Fusion Middleware Plug-in \u4e0d\u76f8\u5bb9. "+
								               "\u8acb\u5c07\u4ee3\u7406\u7a0b\u5f0f\u66f4\u65b0\u6210 Fusion Middleware Plug-in \u7248\u672c 12.1.0.5.0 \u6216\u66f4\u65b0\u7684\u7248\u672c."
                }                              
        };

  
  /**
   * ListResourceBundle calls this the first time a key is looked up or the keys are listed. It
   * copies the rows into its own map and keeps that map for the life of the bundle instance.
   * ResourceBundle.getBundle also caches instances, so the table is normally read once per loaded
   * bundle. Returning the static array itself instead of a fresh copy works because nothing in
   * this class writes to it after initialization. A caller that changed the returned array would
   * not alter a bundle whose map is already built, but it would affect any bundle instance built
   * afterwards.
   */
  @Override
  public Object[][] getContents()
  {
    // Every instance returns the same array reference, so the result does not depend on which
    // instance or thread calls it. It is never null, because the static initializer assigns the
    // field before any instance can exist. If the table had zero rows, the bundle would still be
    // valid but empty, and every lookup would fall through to the parent bundle.
    return contents;
  }

  
  } // end OAMMsg_zh_TW class
