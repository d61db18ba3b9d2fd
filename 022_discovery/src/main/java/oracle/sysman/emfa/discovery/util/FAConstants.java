/*
 * Collects the string keys that discovery code uses for target property names, credential types
 * and sets, association names and topology attributes. It also holds a fixed map from module short
 * code to diagnostic dashboard name. Because this is an interface, every field is implicitly
 * public, static and final, and any class can read them by name or by implementing it. Several
 * constants hold identical strings under different names, so either name gives the same key.
 */
package oracle.sysman.emfa.discovery.util;

import java.util.HashMap;
import java.util.Map;

public interface FAConstants {

  public static final String FA_PLUGIN_ID = "oracle.sysman.emfa";
 
  public static final String PROP_APPLTOP = "applTop";
  public static final String APPLICATIONS = "applications";  
  public static final String PROP_APPLTOP_SHARED = "isApplTopShared";
  
  /** Workflow Client config property**/
  public static final String  PROP_WF_CLEINT_CONFIG = "DirWFClientConfig";
  public static final String  PROP_ONAME_MEBAN_TAXNO = "TaxonomyMBeanObjectName";
  
  /** Instance properties**/
  public static final String  PROP_PRODUCTS = "Products";
  
  
  public static final String  PROP_FS = "functionally_setup";
  public static final String  PROP_DB_HOST = "DbHost";
  public static final String  PROP_DB_PORT = "DbPort";
  public static final String  PROP_DB_SID = "DbSID";
  public static final String  PROP_DB_USERNAME = "DbUserName";
  public static final String  PROP_DB_PSWD = "DbPassword";
  public static final String  PROP_DB_CONNECT_STRING = "DbConnectString";
  public static final String  PROP_MODULE_ID = "ModuleId";
  public static final String  PROP_PILLAR_NAME = "PillarName";

  public static final String  PROP_MODULE_KEY = "ModuleKey";
  public static final String  PROP_ODF_URL = "ODFUrl"; 
  public static final String  PROP_IS_MAIN_PF = "IsMainPf";
  /**
   * Same string as CREDS_TYPE_PRODUCT_ALIAS_CSF_KEY below; the two are interchangeable wherever
   * keys are compared by value.
   */
  public static final String    PROP_CSF_KEY ="CSFKey";

  /** Instance CSFKey Credential **/
  public static final String  CREDS_TYPE_PRODUCT_ALIAS ="CSFKeyCredential";
  public static final String  CREDS_TYPE_PRODUCT_ALIAS_CSF_KEY ="CSFKey";
  public static final String  CREDS_SET_PRODUCT_ALIAS ="BusMonCredentialSet";

  /** Static Properties*/
  public static final String PROP_SECURITY_POLICY = "SecurityPolicy";
  public static final String PROP_SECURITY_POLICY_VALUE = "username_token";

  public static final String PROP_REC_ALIAS_KEY = "RecipientKeyAlias";
  public static final String PROP_REC_ALIAS_KEY_VALUE = "orakey";

  /** Instance properties **/
  public static final String PROP_JPS_CONFIG = "JpsConfig"; 

  /**
   * METRIC_WS_HOST, METRIC_WS_PORT and METRIC_WS_URI hold the same strings as
   * MetricWebServiceHost, MetricWebServicePort and MetricWebServiceURI below, so both spellings
   * name the same property.
   */
  public static final String  METRIC_WS_HOST = "MetricWebServiceHost"; 
  public static final String  METRIC_WS_PORT = "MetricWebServicePort"; 
  public static final String  METRIC_WS_URI = "MetricWebServiceURI"; 
  public static final String  PRODUCT_SHORT_NAME = "PRODUCT_SHORT_NAME"; 
  public static final String  MetricWebServiceHost = "MetricWebServiceHost"; 
  public static final String  MetricWebServicePort = "MetricWebServicePort"; 
  public static final String  MetricWebServiceProtocol = "MetricWebServiceProtocol"; 
  public static final String  MetricWebServiceURI = "MetricWebServiceURI"; 
  public static final String MetricWebServiceURL = "MetricWebServiceURL";
  /**
   * Same string as ASSOC_PROVIDED_BY.
   */
  public static final String ProvideByAssociation = "provided_by";	
  public static final String AppShortName = "AppShortName";	
  public static final String ESSHostingApp = "ESSHostingApp";	
  public static final String ESSHostingAppShortName = "ESSHostingAppShortName";
  public static final String EssServerNames = "EssServerNames";
  public static final String HcmHwrMetricWebServiceURL = "HcmHwrMetricWebServiceURL";
  
  public static final String PROP_UNAVAILABLE = "Unavailable";


  
  public static final String ATTR_LICENSING_ENABLED = "LicensingEnabled";
  

  public static final String PROP_SHARED_APP_CONFIG_DIR = "SharedAppConfigDir";
  
  public static final String ASSOC_PF = "ProductFamily";
  public static final String ASSOC_PROVIDED_BY="provided_by";

  public static final String SID="SID";
  public static final String DBNAME = "DBName";
  public static final String DBINSTANCE = "DBInstance";
  public static final String DB_UNIQUE_NAME="DBUniqueName";
  /**
   * KEY_PDB_NAME and PROP_PDB_NAME both hold the same string.
   */
  public static final String KEY_PDB_NAME="PDBName";

  public static final String PROP_PDB_NAME = "PDBName";
  public static final String PROP_FA_MAIN_DOMAINS_LIST = "MainDomainList";
  
//Topology related
  public static final String TAX_ATTR_PLLAR_DBINFO = "PillarDBInfo";
  public static final String ALL_PF_DOMAINS="AllProductFamilyAndDomains";
  

  public final static String GET_END_PT_INFO_FROM_MODULE = "getEndPointInfoFromModule";
  public final static String WORK_FORCE_REPUTATION_SVC_CORE = "WORKFORCEREPUTATIONSERVICECORE";
  public final static String INTERNAL_END_POINT = "InternalEndPoint";
  /**
   * Starts with a slash, so it is a path part rather than a whole URL.
   */
  public final static String WF_WEB_SERVICE_URL = "/WorkforceReputationMetricService";
  public final static String FUSION_APPS_PRODUCT_HCM_HWR = "fusion_apps_product_hcm_hwr";
  
  
//Diagnostic Dashboard Module mapping
public static final Map<String, String> MODULE_KEY_DIAG_DASH = new HashMap <String, String>(){{
		
	// Built with double-brace initialization: an anonymous HashMap subclass whose instance
	// initializer runs these puts once, when the interface is initialized. The final modifier
	// fixes only the reference, so the map's contents can still be changed at run time by anyone
	// holding it. Lookups are case-sensitive, and an unlisted code such as fin or XYZ yields null,
	// so callers need a fallback.
	put("FIN", "FinancialsDiagnosticDashboard");	
	put("PRJ", "ProjectsDiagnosticDashboard");
	put("SCM", "ScmDiagnosticDashboard");
	put("CRM", "CrmDiagnosticDashboard");
	put("PRC", "ProcurementDiagnosticDashboard");
	put("HCM", "HcmDiagnosticDashboard");
	put("IC", "IncentiveCompensationDiagnosticDashboard");
	// FS, GRC, COM and ATF all map to the same dashboard, so the map is not one-to-one and cannot
	// be inverted back to a single code.
	put("FS", "SetupDiagnosticDashboard");
	put("GRC", "SetupDiagnosticDashboard");
	put("COM", "SetupDiagnosticDashboard");
	put("ATF", "SetupDiagnosticDashboard");
		
}};

}
