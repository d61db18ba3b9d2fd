/*
 * Holds the discovered attributes of one deployment entry as plain mutable fields with getter and
 * setter pairs, and links to child entries through a set of the same type, so entries can be
 * nested. No method validates, converts or derives a value: every setter stores its argument as
 * given, null included, and every getter returns the stored reference. The copy constructor makes
 * a second object with the same field values but shares the product set and the child set with its
 * source. Related fields kept apart, such as the products string and the product set, or the
 * metric web service parts and its URL, are not kept in step here, so callers must set each one
 * themselves.
 */
package oracle.sysman.emfa.model.discovery;

import java.util.Set;

public class FusionAppsAttributes
{
    private String m_name;

    private String m_type;

    private String m_version;

    private String m_moduleId;

    private String m_applicationType;

    private String m_products;

    /**
     * Kept apart from m_products: setProducts and setProductSet each change only their own field,
     * so the string and the set can disagree.
     */
    private Set<String> m_productSet;

    private String m_applicationDeploymentCode;

    private String m_applicationServerName;

    private String m_applicationServerVersion;

    private String m_description;

    private String m_userApplDeploymentName;

    private String m_appShortName;

    private String m_dbHost;

    /**
     * Held as a String with no parsing or range check, so any text, including an empty or
     * non-numeric value, is stored as given.
     */
    private String m_dbPort;

    private String m_dbSID;

    private String m_dbUserName;
    
    private String m_userModuleName;

    /**
     * Carried over by the copy constructor like every other field, so each copy holds the same
     * password value.
     */
    private String m_dbPassword;

    private String m_pillarName;

    private String m_pillarShortName;

    private String m_pillarDbUrl;

    private String m_topologyMBeanName;

    /**
     * First of five metric web service parts (protocol, host, port, context root, deployed app
     * name); nothing in this class builds m_metricWebServiceURL from them.
     */
    private String m_protocol4MetricWebService;

    private String m_host4MetricWebService;

    private String m_port4MetricWebService;

    private String m_contextRoot4MetricWebService;

    private String m_deployedAppName4MetricWebService;

    private String m_pfModuleKey;

    /**
     * Set on its own through setMetricWebServiceURL; it is not derived from, or checked against,
     * the separate protocol, host and port fields.
     */
    private String m_metricWebServiceURL;

    // ESS related
    private String m_ESSHostingApp;

    private String m_ESSHostingAppShortName;

    /**
     * One String, not a collection; any separator format between server names is left to the
     * callers, since nothing here splits it.
     */
    private String m_ESSWeblogicServerNames;
    
    // Children of this instance
    private Set<FusionAppsAttributes> m_children;

    /**
     * Leaves every field null, so getChildren and getProductSet return null rather than empty sets
     * until they are set.
     */
    public FusionAppsAttributes()
    {
    }
    
    /**
     * Shallow copy: strings are immutable so sharing them is harmless, but both sets are shared by
     * reference. A null argument throws NullPointerException on the first field read.
     */
    public FusionAppsAttributes(FusionAppsAttributes other)
    {
        m_name = other.m_name;
        m_type = other.m_type;
        m_version = other.m_version;
        m_moduleId = other.m_moduleId;
        m_applicationType = other.m_applicationType;
        m_products = other.m_products;
        // The copy and the source now point at one Set, so adding a product through either object
        // shows up in both.
        m_productSet = other.m_productSet;
        m_applicationDeploymentCode = other.m_applicationDeploymentCode;
        m_applicationServerName = other.m_applicationServerName;
        m_applicationServerVersion = other.m_applicationServerVersion;
        m_description = other.m_description;
        m_userApplDeploymentName = other.m_userApplDeploymentName;
        m_appShortName = other.m_appShortName;
        m_dbHost = other.m_dbHost;
        m_dbPort = other.m_dbPort;
        m_dbSID = other.m_dbSID;
        m_dbUserName = other.m_dbUserName;
        m_userModuleName = other.m_userModuleName;
        m_dbPassword = other.m_dbPassword;
        m_pillarName = other.m_pillarName;
        m_pillarShortName = other.m_pillarShortName;
        m_pillarDbUrl = other.m_pillarDbUrl;
        m_topologyMBeanName = other.m_topologyMBeanName;
        m_protocol4MetricWebService = other.m_protocol4MetricWebService;
        m_host4MetricWebService = other.m_host4MetricWebService;
        m_port4MetricWebService = other.m_port4MetricWebService;
        m_contextRoot4MetricWebService = other.m_contextRoot4MetricWebService;
        m_deployedAppName4MetricWebService = other.m_deployedAppName4MetricWebService;
        m_pfModuleKey = other.m_pfModuleKey;
        m_metricWebServiceURL = other.m_metricWebServiceURL;
        m_ESSHostingApp = other.m_ESSHostingApp;
        m_ESSHostingAppShortName = other.m_ESSHostingAppShortName;
        m_ESSWeblogicServerNames = other.m_ESSWeblogicServerNames;
        // Shares the child set itself, so adding a child to the copy adds it to the source too,
        // and the children are the same objects, not copies.
        m_children = other.m_children;
    }

    public void setName(String stName)
    {
        this.m_name = stName;
    }

    public String getName()
    {
        return m_name;
    }

    public void setType(String stType)
    {
        this.m_type = stType;
    }

    public String getType()
    {
        return m_type;
    }

    public void setVersion(String stVersion)
    {
        this.m_version = stVersion;
    }

    public String getVersion()
    {
        return m_version;
    }

    public void setModuleId(String stModuleId)
    {
        this.m_moduleId = stModuleId;
    }

    public String getModuleId()
    {
        return m_moduleId;
    }

    /**
     * Changes only the products string; the product set keeps whatever value it held before.
     */
    public void setProducts(String m_Products)
    {
        this.m_products = m_Products;
    }

    public String getProducts()
    {
        return m_products;
    }

    public void setDbHost(String m_dbHost)
    {
        this.m_dbHost = m_dbHost;
    }

    public String getDbHost()
    {
        return m_dbHost;
    }

    public void setDbPort(String m_dbPort)
    {
        this.m_dbPort = m_dbPort;
    }

    public String getDbPort()
    {
        return m_dbPort;
    }

    public void setDbSID(String m_dbSID)
    {
        this.m_dbSID = m_dbSID;
    }

    public String getDbSID()
    {
        return m_dbSID;
    }

    public void setDbUserName(String m_dbUserName)
    {
        this.m_dbUserName = m_dbUserName;
    }

    public String getDbUserName()
    {
        return m_dbUserName;
    }

    public void setDbPassword(String m_dbPassword)
    {
        this.m_dbPassword = m_dbPassword;
    }

    public String getDbPassword()
    {
        return m_dbPassword;
    }

    public void setPillarName(String m_PillarName)
    {
        this.m_pillarName = m_PillarName;
    }

    public String getPillarName()
    {
        return m_pillarName;
    }

    public void setTopologyMBeanName(String m_topologyMBeanName)
    {
        this.m_topologyMBeanName = m_topologyMBeanName;
    }

    public String getTopologyMBeanName()
    {
        return m_topologyMBeanName;
    }

    /**
     * Stores the caller's set, not a copy, so later changes the caller makes to that set show
     * through getChildren.
     */
    public void setChildren(Set<FusionAppsAttributes> m_children)
    {
        this.m_children = m_children;
    }

    /**
     * Returns the live set, or null if none was set; callers should check for null before
     * iterating.
     */
    public Set<FusionAppsAttributes> getChildren()
    {
        return m_children;
    }

    public void setApplicationDeploymentCode(String m_applicationDeploymentCode)
    {
        this.m_applicationDeploymentCode = m_applicationDeploymentCode;
    }

    public String getApplicationDeploymentCode()
    {
        return m_applicationDeploymentCode;
    }

    public void setApplicationServerName(String m_applicationServerName)
    {
        this.m_applicationServerName = m_applicationServerName;
    }

    public String getApplicationServerName()
    {
        return m_applicationServerName;
    }

    public void setApplicationServerVersion(String m_applicationServerVersion)
    {
        this.m_applicationServerVersion = m_applicationServerVersion;
    }

    public String getApplicationServerVersion()
    {
        return m_applicationServerVersion;
    }

    public void setDescription(String m_description)
    {
        this.m_description = m_description;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setUserApplDeploymentName(String m_userApplDeploymentName)
    {
        this.m_userApplDeploymentName = m_userApplDeploymentName;
    }

    public String getUserApplDeploymentName()
    {
        return m_userApplDeploymentName;
    }

    /**
     * Stores the given set by reference, like setChildren, and leaves the products string
     * unchanged.
     */
    public void setProductSet(Set<String> m_productSet)
    {
        this.m_productSet = m_productSet;
    }

    public Set<String> getProductSet()
    {
        return m_productSet;
    }

    public void setPillarShortName(String m_pillarShortName)
    {
        this.m_pillarShortName = m_pillarShortName;
    }

    public String getPillarShortName()
    {
        return m_pillarShortName;
    }

    public void setPillarDbUrl(String m_pillarDbUrl)
    {
        this.m_pillarDbUrl = m_pillarDbUrl;
    }

    public String getPillarDbUrl()
    {
        return m_pillarDbUrl;
    }

    public void setApplicationType(String m_applicationType)
    {
        this.m_applicationType = m_applicationType;
    }

    public String getApplicationType()
    {
        return m_applicationType;
    }

    public void setProtocol4MetricWebService(String m_protocol4MetricWebService)
    {
        this.m_protocol4MetricWebService = m_protocol4MetricWebService;
    }

    public String getProtocol4MetricWebService()
    {
        return m_protocol4MetricWebService;
    }

    public void setHost4MetricWebService(String m_host4MetricWebService)
    {
        this.m_host4MetricWebService = m_host4MetricWebService;
    }

    public String getHost4MetricWebService()
    {
        return m_host4MetricWebService;
    }

    public void setPort4MetricWebService(String m_port4MetricWebService)
    {
        this.m_port4MetricWebService = m_port4MetricWebService;
    }

    public String getPort4MetricWebService()
    {
        return m_port4MetricWebService;
    }

    public void setContextRoot4MetricWebService(String m_contextRoot4MetricWebService)
    {
        this.m_contextRoot4MetricWebService = m_contextRoot4MetricWebService;
    }

    public String getContextRoot4MetricWebService()
    {
        return m_contextRoot4MetricWebService;
    }

    public void setDeployedAppName4MetricWebService(String m_deployedAppName4MetricWebService)
    {
        this.m_deployedAppName4MetricWebService = m_deployedAppName4MetricWebService;
    }

    public String getDeployedAppName4MetricWebService()
    {
        return m_deployedAppName4MetricWebService;
    }

    public void setAppShortName(String m_appShortName)
    {
        this.m_appShortName = m_appShortName;
    }

    public String getAppShortName()
    {
        return m_appShortName;
    }

    public void setPfModuleKey(String m_pfModuleKey)
    {
        this.m_pfModuleKey = m_pfModuleKey;
    }

    public String getPfModuleKey()
    {
        return m_pfModuleKey;
    }

    /**
     * Stores the URL as given; it does not read or update the separate protocol, host, port or
     * context root fields.
     */
    public void setMetricWebServiceURL(String m_metricWebServiceURL)
    {
        this.m_metricWebServiceURL = m_metricWebServiceURL;
    }

    public String getMetricWebServiceURL()
    {
        return m_metricWebServiceURL;
    }

    public void setESSHostingAppShortName(String m_ESSHostingAppShortName)
    {
        this.m_ESSHostingAppShortName = m_ESSHostingAppShortName;
    }

    public String getESSHostingAppShortName()
    {
        return m_ESSHostingAppShortName;
    }

    public void setESSHostingApp(String m_ESSHostingApp)
    {
        this.m_ESSHostingApp = m_ESSHostingApp;
    }

    public String getESSHostingApp()
    {
        return m_ESSHostingApp;
    }

	public void setUserModuleName(String userModuleName) {
		m_userModuleName = userModuleName;
	}

	public String getUserModuleName() {
		return m_userModuleName;
	}
	
    /**
     * Stores the names string as given, without splitting or trimming it.
     */
    public void setESSWeblogicServerNames(String essWeblogicServerNames)
	{
		this.m_ESSWeblogicServerNames = essWeblogicServerNames;
	}

	public String getESSWeblogicServerNames()
	{
		return m_ESSWeblogicServerNames;
	}

}
