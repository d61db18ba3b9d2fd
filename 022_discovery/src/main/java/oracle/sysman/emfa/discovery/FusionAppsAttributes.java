/*
 * Holds the attributes gathered for one discovered Fusion Applications entity as plain mutable
 * fields, read and written through paired getters and setters that store and return values
 * unchanged, with no checks. The copy constructor copies every field by assignment. As a result,
 * the two collection fields, the product set and the children set, are shared between the copy and
 * the source rather than duplicated. Children are themselves instances of this class, so a set of
 * them links entities into a tree whose shape is whatever the caller builds. Nothing here derives
 * one field from another; each value must be set on its own.
 */
package oracle.sysman.emfa.discovery;

import java.util.Set;

public class FusionAppsAttributes {

	private String m_name;
	private String m_type;
	private String m_version;
	private String m_moduleId;
	private String m_applicationType;
	/**
	 * Products are kept twice, as this single string and as m_productSet. Each setter touches only
	 * its own field, so a caller must fill both if both are read later.
	 */
	private String m_products;
	private Set<String> m_productSet;
	private String m_applicationDeploymentCode;
	private String m_applicationServerName;
	private String m_applicationServerVersion;
	private String m_description;
	private String m_userApplDeploymentName;
	private String m_appShortName;
	private String m_dbHost;
	/**
	 * Ports are held as strings, here and for the metric web service below; nothing in this class
	 * parses or range-checks them.
	 */
	private String m_dbPort;
	private String m_dbSID;
	private String m_dbUserName;
	private String m_userModuleName;
	/**
	 * Held as a plain String and copied by reference in the copy constructor, like every other
	 * field.
	 */
	private String m_dbPassword;
	private String m_pillarName;
	private String m_pillarShortName;	
	private String m_pillarDbUrl;
	/**
	 * Held as a string, not an ObjectName; nothing here checks that it parses as one.
	 */
	private String m_topologyMBeanName;
	private String m_protocol4MetricWebService;
	private String m_host4MetricWebService;
	private String m_port4MetricWebService;
	private String m_contextRoot4MetricWebService;
	private String m_deployedAppName4MetricWebService;
	private String m_pfModuleKey;
	/**
	 * The full URL is stored apart from the protocol, host, port and context-root fields above.
	 * This class never builds it from them, so the values can disagree if they are set separately.
	 */
	private String m_metricWebServiceURL;
    private String m_ESSHostingApp;	
    private String m_ESSHostingAppShortName;
    /**
     * Held as one string; no splitting into separate server names is done here.
     */
    private String m_ESSWeblogicServerNames;
    
	// Children
	private Set<FusionAppsAttributes> m_children;

	/** Default Constructor */
	public FusionAppsAttributes()  {
		// Leaves every field null, including both sets. Getters such as getChildren return null
		// until a setter runs.
		super();
	}
	
	
	// Copy Constructor
	public FusionAppsAttributes(FusionAppsAttributes FusionAppsAttributesToCopy)  {
		// Dereferences the argument on the first line, so passing null throws
		// NullPointerException. A field added to the class must also be added to this list, or
		// copies will leave it null.
		this.m_name = FusionAppsAttributesToCopy.m_name;
		this.m_type = FusionAppsAttributesToCopy.m_type;
		this.m_version = FusionAppsAttributesToCopy.m_version;
		this.m_moduleId = FusionAppsAttributesToCopy.m_moduleId;
		this.m_applicationType = FusionAppsAttributesToCopy.m_applicationType;
		this.m_products = FusionAppsAttributesToCopy.m_products;
		// Shares the same Set object rather than making a new one, so adding a product through
		// either instance shows up in both.
		this.m_productSet = FusionAppsAttributesToCopy.m_productSet;
		this.m_applicationDeploymentCode = FusionAppsAttributesToCopy.m_applicationDeploymentCode;
		this.m_applicationServerName = FusionAppsAttributesToCopy.m_applicationServerName;
		this.m_applicationServerVersion = FusionAppsAttributesToCopy.m_applicationServerVersion;
		this.m_description = FusionAppsAttributesToCopy.m_description;
		this.m_userApplDeploymentName = FusionAppsAttributesToCopy.m_userApplDeploymentName;
		this.m_appShortName = FusionAppsAttributesToCopy.m_appShortName;
		this.m_dbHost = FusionAppsAttributesToCopy.m_dbHost;
		this.m_dbPort = FusionAppsAttributesToCopy.m_dbPort;
		this.m_dbSID = FusionAppsAttributesToCopy.m_dbSID;
		this.m_dbUserName = FusionAppsAttributesToCopy.m_dbUserName;
		this.m_userModuleName = FusionAppsAttributesToCopy.m_userModuleName;
		this.m_dbPassword = FusionAppsAttributesToCopy.m_dbPassword;
		this.m_pillarName = FusionAppsAttributesToCopy.m_pillarName;
		this.m_pillarShortName = FusionAppsAttributesToCopy.m_pillarShortName;
		this.m_pillarDbUrl = FusionAppsAttributesToCopy.m_pillarDbUrl;
		this.m_topologyMBeanName = FusionAppsAttributesToCopy.m_topologyMBeanName;
	    this.m_protocol4MetricWebService = FusionAppsAttributesToCopy.m_protocol4MetricWebService;
	    this.m_host4MetricWebService = FusionAppsAttributesToCopy.m_host4MetricWebService;
	    this.m_port4MetricWebService = FusionAppsAttributesToCopy.m_port4MetricWebService;
	    this.m_contextRoot4MetricWebService = FusionAppsAttributesToCopy.m_contextRoot4MetricWebService;
		this.m_deployedAppName4MetricWebService = FusionAppsAttributesToCopy.m_deployedAppName4MetricWebService;
		this.m_pfModuleKey = FusionAppsAttributesToCopy.m_pfModuleKey;
		this.m_metricWebServiceURL = FusionAppsAttributesToCopy.m_metricWebServiceURL;
	    this.m_ESSHostingApp = FusionAppsAttributesToCopy.m_ESSHostingApp;
	    this.m_ESSHostingAppShortName = FusionAppsAttributesToCopy.m_ESSHostingAppShortName;
	    this.m_ESSWeblogicServerNames = FusionAppsAttributesToCopy.m_ESSWeblogicServerNames;
		// Children are shared the same way: the copy points at the source's child set and at the
		// child objects in it. Editing the tree through the copy therefore edits the source too.
		this.m_children = FusionAppsAttributesToCopy.m_children;

	}

	public void setName(String pValue) {
		this.m_name = pValue;
	}
	
	public String getName() {
		return this.m_name;
	}

	public void setType(String pType) {
		this.m_type = pType;
	}
	
	public String getType() {
		return this.m_type;
	}

	public void setVersion(String pValue) {
		this.m_version = pValue;
	}
	
	public String getVersion() {
		return this.m_version;
	}

	public void setModuleId(String pValue) {
		this.m_moduleId = pValue;
	}
	
	public String getModuleId() {
		return this.m_moduleId;
	}
	
	public void setProducts(String pProducts) {
		this.m_products = pProducts;
	}
	
	public String getProducts() {
		return this.m_products;
	}
	
	public void setDbHost(String pValue) {
		this.m_dbHost = pValue;
	}
	
	public String getDbHost() {
		return this.m_dbHost;
	}

	public void setDbPort(String pValue) {
		this.m_dbPort = pValue;
	}
	
	public String getDbPort() {
		return this.m_dbPort;
	}

	public void setDbSID(String pValue) {
		this.m_dbSID = pValue;
	}
	
	public String getDbSID() {
		return this.m_dbSID;
	}
	
	public void setDbUserName(String pValue) {
		this.m_dbUserName = pValue;
	}
	
	public String getDbUserName() {
		return this.m_dbUserName;
	}

	public void setDbPassword(String pValue) {
		this.m_dbPassword = pValue;
	}
	
	public String getDbPassword() {
		return this.m_dbPassword;
	}

	public void setPillarName(String pPillarName) {
		this.m_pillarName = pPillarName;
	}
	
	public String getPillarName() {
		return this.m_pillarName;
	}

	public void setTopologyMBeanName(String pValue) {
		this.m_topologyMBeanName = pValue;
	}
	
	public String getTopologyMBeanName() {
		return this.m_topologyMBeanName;
	}
	
	/**
	 * Keeps the caller's set itself, so later changes the caller makes to that set are seen
	 * through this object.
	 */
	public void setChildren(Set<FusionAppsAttributes> pValue) {
		this.m_children = pValue;
	}
	
	/**
	 * Returns the live set, or null if it was never set; code walking the tree must check for null
	 * before iterating.
	 */
	public Set<FusionAppsAttributes> getChildren() {
		return this.m_children;
	}
	public void setApplicationDeploymentCode(String pApplicationDeploymentCode) {
		this.m_applicationDeploymentCode = pApplicationDeploymentCode;
	}
	
	public String getApplicationDeploymentCode() {
		return m_applicationDeploymentCode;
	}
	public void setApplicationServerName(String pApplicationServerName) {
		this.m_applicationServerName = pApplicationServerName;
	}
	
	public String getApplicationServerName() {
		return m_applicationServerName;
	}
	public void setApplicationServerVersion(String pApplicationServerVersion) {
		this.m_applicationServerVersion = pApplicationServerVersion;
	}
	
	public String getApplicationServerVersion() {
		return m_applicationServerVersion;
	}
	public void setDescription(String pDescription) {
		this.m_description = pDescription;
	}
	
	public String getDescription() {
		return m_description;
	}
	public void setUserApplDeploymentName(String pUserApplDeploymentName) {
		this.m_userApplDeploymentName = pUserApplDeploymentName;
	}
	
	public String getUserApplDeploymentName() {
		return m_userApplDeploymentName;
	}
	/**
	 * Stored by reference like the children set, with no link to the m_products string.
	 */
	public void setProductSet(Set<String> pProductSet) {
		this.m_productSet = pProductSet;
	}
	
	/**
	 * Returns the stored set itself. A caller that modifies it changes this object and any copy
	 * made with the copy constructor.
	 */
	public Set<String> getProductSet() {
		return m_productSet;
	}

	public void setPillarShortName(String pPillarShortName) {
		this.m_pillarShortName = pPillarShortName;
	}
	
	public String getPillarShortName() {
		return this.m_pillarShortName;
	}
	

	public void setPillarDbUrl(String pPillarDbUrl) {
		this.m_pillarDbUrl = pPillarDbUrl;
	}
	
	public String getPillarDbUrl() {
		return this.m_pillarDbUrl;
	}
	public void setApplicationType(String pApplicationType) {
		this.m_applicationType = pApplicationType;
	}
	
	public String getApplicationType() {
		return m_applicationType;
	}
	public void setProtocol4MetricWebService(String pValue) {
		this.m_protocol4MetricWebService = pValue;
	}
	
	public String getProtocol4MetricWebService() {
		return this.m_protocol4MetricWebService;
	}

	public void setHost4MetricWebService(String pValue) {
		this.m_host4MetricWebService = pValue;
	}
	
	public String getHost4MetricWebService() {
		return this.m_host4MetricWebService;
	}

	public void setPort4MetricWebService(String pValue) {
		this.m_port4MetricWebService = pValue;
	}
	
	public String getPort4MetricWebService() {
		return this.m_port4MetricWebService;
	}

	public void setContextRoot4MetricWebService(String pValue) {
		this.m_contextRoot4MetricWebService = pValue;
	}
	
	public String getContextRoot4MetricWebService() {
		return this.m_contextRoot4MetricWebService;
	}

	public void setDeployedAppName4MetricWebService(String pValue) {
		this.m_deployedAppName4MetricWebService = pValue;
	}
	
	public String getDeployedAppName4MetricWebService() {
		return this.m_deployedAppName4MetricWebService;
	}

	public void setAppShortName(String pAppShortName) {
		this.m_appShortName = pAppShortName;
	}
	
	public String getAppShortName() {
		return this.m_appShortName;
	}
	
	public void setPfModuleKey(String pPfModuleKey) {
		this.m_pfModuleKey = pPfModuleKey;
	}
	
	public String getPfModuleKey() {
		return this.m_pfModuleKey;
	}

	public void setMetricWebServiceURL(String pMetricWebServiceURL) {
		this.m_metricWebServiceURL = pMetricWebServiceURL;
	}
	
	public String getMetricWebServiceURL() {
		return this.m_metricWebServiceURL;
	}
	
	
	public void setESSHostingAppShortName(String pESSHostingAppShortName) {
		this.m_ESSHostingAppShortName = pESSHostingAppShortName;
	}
	
	public String getESSHostingAppShortName() {
		return this.m_ESSHostingAppShortName;
	}

	public void setESSHostingApp(String pESSHostingApp) {
		this.m_ESSHostingApp = pESSHostingApp;
	}
	
	public String getESSHostingApp() {
		return this.m_ESSHostingApp;
	}
	
	public void setUserModuleName(String pUserModuleName) {
		this.m_userModuleName = pUserModuleName;
	}
	
	public String getUserModuleName() {
		return m_userModuleName;
	}
	
    public void setESSWeblogicServerNames(String pValue)
    {
      m_ESSWeblogicServerNames = pValue;
    }
    
    public String getESSWeblogicServerNames()
    {
      return m_ESSWeblogicServerNames;
    }
}
