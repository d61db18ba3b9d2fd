package oracle.sysman.emfa.view.region;

import java.net.URI;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.region.FASupportRegionModel;
import oracle.sysman.emfa.model.region.TargetInfo;
import oracle.sysman.emfa.model.util.FAUtil;

public class FASupportRegionView
{
    private static Logger s_log = Logger.getLogger(FASupportRegionView.class);

    private List<SelectItem>    m_databases;
    private List<SelectItem>    m_domains;
    private List<SelectItem>    m_clusters;
    private List<SelectItem>    m_servers;
    private List<SelectItem>    m_apps;

    private String              m_selectedDatabase;
    private String              m_selectedDomain;
    private String              m_selectedCluster;
    private String              m_selectedServer;
    private String              m_selectedApp;

    private TargetInfo          m_selectedDatabaseInfo;
    private TargetInfo          m_selectedDomainInfo;
    private TargetInfo          m_selectedClusterInfo;
    private TargetInfo          m_selectedServerInfo;
    private TargetInfo          m_selectedAppInfo;

    private String              m_customerName;
    private String              m_service;
    private String              m_version;
    private String              m_podId;
    private Boolean             m_isOPCPluginInstalled;

    private String              m_healthStatusUrl;

    public static final String SQL_WORKSHEET_WINDOW_NAME_PREFIX = "sqlWorksheetWindow_";
    private static final char   CHAR_UNDERSCORE                 = '_';

    private FASupportRegionModel m_model;


    /**
     * Constructor for the FASupportRegionView
     */
    public FASupportRegionView()
    {
    }

    /**
     * Returns a List of SelectItems of database names on the EM Home
     * 
     * @return database name targets
     */
    public List<SelectItem> getDatabases()
    {
        return m_databases;
    }

    /**
     * Returns a List of SelectItems of domain names on the EM Home
     * 
     * @return domain name targets
     */
    public List<SelectItem> getDomains()
    {
        return m_domains;
    }

    /**
     * Returns a List of SelectItems of cluster names on the EM Home
     * 
     * @return cluster name targets
     */
    public List<SelectItem> getClusters()
    {
        return m_clusters;
    }

    /**
     * Returns a List of SelectItems of server names on the EM Home
     * 
     * @return server name targets
     */
    public List<SelectItem> getServers()
    {
        return m_servers;
    }

    /**
     * Returns a List of SelectItems of Fusion App names on the EM Home
     * 
     * @return Fusion App name targets
     */
    public List<SelectItem> getApps()
    {
        return m_apps;
    }


    /**
     * Returns the target info of the selected database
     * 
     * @return TargetInfo for database
     */
    public TargetInfo getSelectedDatabaseInfo()
    {
        return m_selectedDatabaseInfo;
    }

    /**
     * Returns the target info of the selected domain
     * 
     * @return TargetInfo for domain
     */
    public TargetInfo getSelectedDomainInfo()
    {
        return m_selectedDomainInfo;
    }

    /**
     * Returns the target info of the selected cluster
     * 
     * @return TargetInfo for cluster
     */
    public TargetInfo getSelectedClusterInfo()
    {
        return m_selectedClusterInfo;
    }

    /**
     * Returns the target info of the selected server
     * 
     * @return TargetInfo for server
     */
    public TargetInfo getSelectedServerInfo()
    {
        return m_selectedServerInfo;
    }

    /**
     * Returns the target info of the selected Fusion App
     * 
     * @return TargetInfo for Fusion App
     */
    public TargetInfo getSelectedAppInfo()
    {
        return m_selectedAppInfo;
    }

    /**
     * Returns the customer name of the current Fusion Instance Home
     * 
     * @return customer name
     */
    public String getCustomerName()
    {
        return m_customerName;
    }

    /**
     * Returns the service of the current Fusion Instance Home
     * 
     * @return service
     */
    public String getService()
    {
        return m_service;
    }

    /**
     * Returns the version of the current Fusion Instance Home
     * 
     * @return version
     */
    public String getVersion()
    {
        return m_version;
    }

    public String getHealthStatusUrl()
    {
        return m_healthStatusUrl;
    }

    /**
     * Initializes the customer name, service, and version and all drop down menus for targets
     * Defaults the database menu to its first item, and the domain menu to its only item
     * when there is exactly one domain
     */
    @PostConstruct
    public void initializeData()
    {
        // Cleared so the plugin check runs again on the next call after reinitialisation.
        m_isOPCPluginInstalled = null;
        
        m_model =
                (FASupportRegionModel)AdfUtil.evaluateExpression(
                    "#{viewScope.FASupportRegionModel}", FASupportRegionModel.class);

        /*****************************************************************************
         * Extract customer name, service, version and pod id from the properties
         * The pod id is the department value up to its last '.'
         ******************************************************************************/
        String[] values = m_model.getValues();
        
        // Values are positional: index 0 customer, 1 service, 2 version, 3 department; the array
        // needs at least four entries.
        m_customerName = values[0];
        m_service = values[1];
        m_version = values[2];
        m_podId = null;
        
        String department = values[3];
        if (department != null)
        {
            int idx = department.lastIndexOf('.');
            // A dot at position 0 or no dot leaves the pod id null; for "pod12.dept" the pod id is
            // "pod12".
            if (idx > 0) {
                m_podId = department.substring(0, idx);
            }
        }

        /**************************************************************************************
         *  Populate the database info
         ************************************************************************************/
        List<TargetInfo> databaseInfos = m_model.getDatabaseInfos();

        m_databases = new ArrayList<SelectItem>();
        for (TargetInfo database : databaseInfos)
        {
            m_databases.add(new SelectItem(database.getTargetName(), database.getTargetName()));
        }

        // Default the database menu to the first item
        if (databaseInfos.size() > 0)
        {
            // The first database is preselected so the SQL Worksheet link works without a user
            // choice.
            m_selectedDatabaseInfo = databaseInfos.get(0);
            m_selectedDatabase = m_selectedDatabaseInfo.getTargetName();
        }

        /************************************************************************************
         *  Populate the domains menu
         ***********************************************************************************/
        m_model.populateDomains();

        List<TargetInfo> domainInfo = m_model.getDomainTargetNames();

        m_domains = new ArrayList<SelectItem>();
        for (TargetInfo domain : domainInfo)
        {
            m_domains.add(new SelectItem(domain.getDisplayName(), domain.getDisplayName()));
        }

        // If we only have 1 domain name, default to selecting it
        if (domainInfo.size() == 1)
        {
            m_selectedDomainInfo = domainInfo.get(0);
            m_selectedDomain = m_selectedDomainInfo.getDisplayName();

            processSelectedDomain();            
        }

        // Build the value for the health status link
        if (m_podId != null)
        {
            try
            {
                HttpServletRequest request =
                    (HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext()
                                                    .getRequest();
                URI emURI = new URI(request.getRequestURL().toString());
                // Keeps scheme, host and port of the current request and swaps in the report path;
                // the spaces in the path are encoded by the URI constructor.
                URI healthStatusURI =
                    new URI(emURI.getScheme(), emURI.getUserInfo(), emURI.getHost(),
                            emURI.getPort(),
                            "/xmlpserver/Enterprise Manager Cloud Control/SaaS Reports/" +
                            "SaaS_FA_POD_HEALTH_RPT.xdo", emURI.getQuery(), emURI.getFragment());

                // The pod id is appended unencoded into the query and into the quoted JavaScript
                // string.
                String url = healthStatusURI.toString() + "?_xpt=1&_paramsPARA_POD_NAME=" + m_podId;
                m_healthStatusUrl =
                        "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                        "(top, '" + url + "','HSWin', {})";
            }
            catch (Exception e)
            {
                // Failures are only logged at fine level; the health status link then stays null.
                s_log.fine("Error getting Health Status URL for Fusion Instance: " +
                          m_model.getTargetName(), e);
            }
        }

    }

    /**
     * Method for setting the database target info based on the name that has been selected
     * in the UI
     * 
     * @param selectedDatabase name of the selected database target
     */
    public void setSelectedDatabase(String selectedDatabase)
    {
        m_selectedDatabase = selectedDatabase;
        if (m_selectedDatabase != null)
        {
            List<TargetInfo> databaseInfos = m_model.getDatabaseInfos();
            for (TargetInfo databaseInfo : databaseInfos)
            {
                // If no database matches, the previous database info stays selected.
                if (m_selectedDatabase.equals(databaseInfo.getTargetName()))
                {
                    m_selectedDatabaseInfo = databaseInfo;
                    break;
                }
            }
        }
    }

    /**
     * Returns the the name of the selected database
     * 
     * @return name of the selected database
     */
    public String getSelectedDatabase()
    {
        return m_selectedDatabase;
    }

    /**
     * Method for setting the domain name that has been selected in the UI
     * 
     * @param selectedDomain name of the selected domain target
     */
    public void setSelectedDomain(String selectedDomain)
    {
        // The domain info and menus are updated by setSelectedDomainInfo.
        if (selectedDomain == null ? m_selectedDomain != null : !selectedDomain.equals(m_selectedDomain))
        {
            m_selectedClusterInfo = null;
            m_selectedServerInfo = null;
            m_selectedAppInfo = null;
            m_apps = null;
        }
        m_selectedDomain = selectedDomain;
        
        // Reset dependent targets
        m_selectedCluster = null;
        m_selectedServer = null;
        m_selectedApp = null;        
    }

    /**
     * Method for setting the cluster name that has been selected in the UI
     * 
     * @param selectedCluster name of the selected cluster target
     */
    public void setSelectedCluster(String selectedCluster)
    {
        if (selectedCluster == null ? m_selectedCluster != null : !selectedCluster.equals(m_selectedCluster))
        {
            m_selectedClusterInfo = null;
            m_selectedServerInfo = null;
            m_selectedAppInfo = null;
            m_apps = null;
        }
        m_selectedCluster = selectedCluster;
        
        // Reset dependent targets
        m_selectedServer = null;
        m_selectedApp = null;        
    }

    /**
     * Returns the name of the selected cluster
     * 
     * @return name of the selected cluster
     */
    public String getSelectedCluster()
    {
        return m_selectedCluster;
    }

    /**
     * Returns the name of the selected domain
     * 
     * @return name of the selected domain
     */
    public String getSelectedDomain()
    {
        return m_selectedDomain;
    }

    /**
     * Method for setting the server name that has been selected in the UI
     * 
     * @param selectedServer name of the selected server target
     */
    public void setSelectedServer(String selectedServer)
    {
        m_selectedServer = selectedServer;
        
        // Reset dependent targets
        m_selectedApp = null;
    }

    /**
     * Returns the name of the selected server
     * 
     * @return name of the selected server
     */
    public String getSelectedServer()
    {
        return m_selectedServer;
    }

    /**
     * Method for setting the Fusion App name that has been selected in the UI
     * 
     * @param selectedApp name of the selected Fusion App target
     */
    public void setSelectedApp(String selectedApp)
    {
        m_selectedApp = selectedApp;
    }

    /**
     * Returns the name of the selected Fusion App
     * 
     * @return name of the selected Fusion App
     */
    public String getSelectedApp()
    {
        return m_selectedApp;
    }

    /**
     * Returns the URL for the Fleet Manager to get capacity management information on the Pod
     */
    public String getFleetManagerURL()
    {
        // Fleet Manager, like the health link, needs a pod id; with none the page gets null.
        if (m_podId != null)
        {
            String url = "https://capacity.example/customerPod/faces/environmentPod" +
                            "?podName=" + m_podId;
            String fmURL = "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                        "(top, '" + url + "','FMWin', {})";
            return fmURL;
        }

        // Without a pod id, don't supply a URL for Fleet Manager
        return null;
    }

    /**
     * Returns the URL for the domain log viewer in EM
     */
    public String getDomainLogURL() {
        if (m_selectedDomainInfo == null)
            return null;

        String targetName = m_selectedDomainInfo.getTargetName();

        FacesContext context = FacesContext.getCurrentInstance();

        HttpServletRequest request =
            (HttpServletRequest)context.getExternalContext().getRequest();

        String domainLogLink =
                "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                "(top, '" +
                request.getContextPath() +
                "/faces/logmgmt/msgs/logMessages" +
                "?target=" + URLUtil.encode(targetName) +
                "&type=weblogic_domain','DomainLogs', {})";

        return domainLogLink;
    }

    /**
     * Returns the URL for the cluster log viewer in EM
     */
    public String getClusterLogURL() {
        if (m_selectedClusterInfo == null)
            return null;

        String targetName = m_selectedClusterInfo.getTargetName();

        FacesContext context = FacesContext.getCurrentInstance();

        HttpServletRequest request =
            (HttpServletRequest)context.getExternalContext().getRequest();

        String clusterLogLink =
                "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                "(top, '" +
                request.getContextPath() +
                "/faces/logmgmt/msgs/logMessages" +
                "?target=" + URLUtil.encode(targetName) +
                "&type=weblogic_cluster','ClusterLogs', {})";

        return clusterLogLink;
    }

    /**
     * Returns the URL for the server log viewer in EM
     */
    public String getServerLogURL() {
        if (m_selectedServerInfo == null)
            return null;

        String targetName = m_selectedServerInfo.getTargetName();

        FacesContext context = FacesContext.getCurrentInstance();

        HttpServletRequest request =
            (HttpServletRequest)context.getExternalContext().getRequest();

        String serverLogLink =
                "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                "(top, '" +
                request.getContextPath() +
                "/faces/logmgmt/msgs/logMessages" +
                "?target=" + URLUtil.encode(targetName) +
                "&type=weblogic_j2eeserver','ServerLogs', {})";

        return serverLogLink;
    }

    /**
     * Returns the URL for the application log viewer in EM
     */
    public String getApplicationLogURL() {
        if (m_selectedAppInfo == null)
            return null;

        String targetName = m_selectedAppInfo.getTargetName();

        FacesContext context = FacesContext.getCurrentInstance();

        HttpServletRequest request =
            (HttpServletRequest)context.getExternalContext().getRequest();

        String appLogLink =
                "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                "(top, '" +
                request.getContextPath() +
                "/faces/logmgmt/msgs/logMessages" +
                "?target=" + URLUtil.encode(targetName) +
                "&type=fusion_apps_j2ee_app','AppLogs', {})";

        return appLogLink;
    }


    /**
     * Returns the fully formed URL for the SQL Worksheet to connect to the selected
     * Fusion Application Database. The URL will be a JavaScript expression, that when
     * encountered by a JSF command link will try to open a custom browser window
     * with the URL corresponding to the SQL Worksheet page
     * 
     * @return URL expression for opening the SQL Worksheet based on the target selected
     */
    public String getSQLWorksheetURL()
    {
        if (m_selectedDatabaseInfo == null)
        {
            return null;
        }

        String targetName = m_selectedDatabaseInfo.getTargetName();
        String targetType = m_selectedDatabaseInfo.getTargetType();

        // Window name per database, so each target opens its own worksheet window and a repeat
        // click reuses it.
        String windowName = SQL_WORKSHEET_WINDOW_NAME_PREFIX + encodeTargetName(targetName);

        FacesContext context = FacesContext.getCurrentInstance();

        HttpServletRequest request =
            (HttpServletRequest)context.getExternalContext().getRequest();

        String sqlWorksheetLink =
                "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
                "(top, '" +
                request.getContextPath() +
                "/console/database/instance/sqlWorksheet?event=doLoad" +
                "&target=" + URLUtil.encode(targetName) +
                "&type=" + URLUtil.encode(targetType) + "','" +
                windowName + "', {})";

        return sqlWorksheetLink;
    }

    public String getForumsURL() {
        String forumsURL =
            "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
            "(top, 'http://discussion.example/jive3/forum.jspa?forumID=5451','ForumsWin', {})";
        return forumsURL;
    }

    public String getKMURL() {
        String kmURL =
            "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
            "(top, 'https://kb.example/epmos/faces/DocumentDisplay?id=1941535.1','KMWin', {})";
        return kmURL;
    }

    public String getEMStatusURL() {
        String emStatusURL =
            "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
            "(top, 'https://status.example/ords/f?p=CLOUDEMSITE:STATUS:','EMStatusWin', {})";
        return emStatusURL;
    }

    public String getSqlHcURL() {
        String sqlhcURL =
            "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))"+
            "(top, 'https://tools.example/CSIdev01/sqlhc','SQLHCWin', {})";
        return sqlhcURL;
    }

    private String encodeTargetName(String orig)
    {
        StringBuffer newStr = new StringBuffer();

       // Keep only letters, digits and underscores for use in the window name
        StringCharacterIterator iter = new StringCharacterIterator(orig);
        // Drops every other character; "db-1.x" gives "db1x", and distinct names can map to the
        // same window.
        for (char c = iter.first(); c != CharacterIterator.DONE; c = iter.next())
        {
            if (Character.isLetterOrDigit(c) || c == CHAR_UNDERSCORE)
                newStr.append(c);
        }

        return newStr.toString();
    }


    /**
     * Private helper method that populates information when a new domain is selected
     */
    private void processSelectedDomain()
    {
        // Requires m_selectedDomainInfo to be set; both callers set it first.
        String domainTargetName = m_selectedDomainInfo.getTargetName();

        // Populate the clusters menu
        m_model.populateClusters(domainTargetName);

        // Populate all servers for the domain
        m_model.populateServers(domainTargetName);

        // Cluster and server menus are replaced with new lists rather than modified in place.
        m_clusters = new ArrayList<SelectItem>();

        List<TargetInfo> clusterInfo = m_model.getClusterTargetNames();
        for (TargetInfo cluster : clusterInfo)
        {
            m_clusters.add(new SelectItem(cluster.getDisplayName(), cluster.getDisplayName()));
        }

        m_servers = new ArrayList<SelectItem>();

        List<TargetInfo> serverInfo = m_model.getServerTargetNames();
        for (TargetInfo server : serverInfo)
        {
            m_servers.add(new SelectItem(server.getDisplayName(), server.getDisplayName()));
        }

        // Populate the ESS and SOA application properties
        m_model.populateEssApp(domainTargetName);
        // ESS and SOA names shown by getEssName and getSoaName come from these calls.
        m_model.populateSoaApp(domainTargetName);
    }


    /**
     * Method that populates the clusters, servers and the ESS and SOA properties when a domain
     * is selected in the UI
     * 
     * @param valueChangeEvent change event triggered by the client
     */
    public void setSelectedDomainInfo(ValueChangeEvent valueChangeEvent)
    {
        // Apply the submitted value to this bean before reading it
        valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());

        // Cleared selection leaves the previous domain info and menus in place.
        if (m_selectedDomain == null)
        {
            return;
        }

        List<TargetInfo> domainTargetInfo = m_model.getDomainTargetNames();

        for (TargetInfo domainInfo : domainTargetInfo)
        {
            // Matching is by display name, so duplicate display names resolve to the first entry.
            if (m_selectedDomain.equals(domainInfo.getDisplayName()))
            {
                m_selectedDomainInfo = domainInfo;

                processSelectedDomain();

                break;
            }
        }
    }

    /**
     * Method that populates the servers when a cluster is selected in the UI
     * 
     * @param valueChangeEvent change event triggered by the client
     */
    public void setSelectedClusterInfo(ValueChangeEvent valueChangeEvent)
    {
        // Apply the submitted value to this bean before reading it
        valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());

        // If we have a selected cluster, then update the server list to only show servers in that cluster
        if (m_selectedCluster != null)
        {
            List<TargetInfo> clusterTargetInfo = m_model.getClusterTargetNames();

            for (TargetInfo clusterInfo : clusterTargetInfo)
            {
                if (m_selectedCluster.equals(clusterInfo.getDisplayName()))
                {
                    m_selectedClusterInfo = clusterInfo;

                    String clusterTargetName = m_selectedClusterInfo.getTargetName();

                    // Populate the servers in this cluster and update the server list
                    m_model.populateServersInCluster(clusterTargetName);

                    m_servers = new ArrayList<SelectItem>();

                    List<TargetInfo> serverInfo = m_model.getServerTargetNames();
                    for (TargetInfo server : serverInfo)
                    {
                        m_servers.add(new SelectItem(server.getDisplayName(), server.getDisplayName()));
                    }                    
                    break;
                }
            }
        }
        else // Otherwise, populate the servers list to include all servers in the domain
        {
            // With no domain selected the server menu stays as it was.
            if (m_selectedDomainInfo != null)
            {
                // Populate all servers for the domain and update the server list
                m_model.populateServers(m_selectedDomainInfo.getTargetName());

                m_servers = new ArrayList<SelectItem>();

                List<TargetInfo> serverInfo = m_model.getServerTargetNames();
                for (TargetInfo server : serverInfo)
                {
                    m_servers.add(new SelectItem(server.getDisplayName(), server.getDisplayName()));
                }
            }
        }
    }

    /**
     * Method that populates the applications when a server is selected in the UI
     * 
     * @param valueChangeEvent change event triggered by the client
     */
    public void setSelectedServerInfo(ValueChangeEvent valueChangeEvent)
    {
        // Apply the submitted value to this bean before reading it
        valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());

        if (m_selectedServer == null)
        {
            return;
        }

        List<TargetInfo> serverTargetInfo = m_model.getServerTargetNames();

        for (TargetInfo serverInfo : serverTargetInfo)
        {
            if (m_selectedServer.equals(serverInfo.getDisplayName()))
            {
                m_selectedServerInfo = serverInfo;

                String serverTargetName = m_selectedServerInfo.getTargetName();

                // Populate the Fusion Apps for this server and update the application list
                m_model.populateApps(serverTargetName);

                // Apps menu is rebuilt only when the chosen server name matches an entry.
                m_apps = new ArrayList<SelectItem>();


                List<TargetInfo> appInfo = m_model.getAppTargetNames();
                for (TargetInfo app : appInfo)
                {
                    m_apps.add(new SelectItem(app.getDisplayName(), app.getDisplayName()));
                }

                break;
            }
        }
    }

    /**
     * Method that sets the selected application's target info when an application is
     * selected in the UI
     * 
     * @param valueChangeEvent change event triggered by the client
     */
    public void setSelectedAppInfo(ValueChangeEvent valueChangeEvent)
    {
        // Apply the submitted value to this bean before reading it
        valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());

        if (m_selectedApp == null)
        {
            return;
        }

        List<TargetInfo> appTargetInfo = m_model.getAppTargetNames();

        for (TargetInfo appInfo : appTargetInfo)
        {
            if (m_selectedApp.equals(appInfo.getDisplayName()))
            {
                m_selectedAppInfo = appInfo;
                break;
            }
        }
    }


    /**
     * Returns the name of the ESS application
     * 
     * @return ESS name
     */
    public String getEssName()
    {
        return m_model.getEssName();
    }

    /**
     * Returns the name of the SOA application
     * 
     * @return SOA name
     */
    public String getSoaName()
    {
        return m_model.getSoaName();
    }

    /**
     * Method that indicates if the OPC plugin is installed
     * @return true if the OPC plugin is installed, and false otherwise
     */
    public boolean getHasOPCplugin()
    {
        // Checked lazily once per initialisation and cached in the Boolean.
        if (null == m_isOPCPluginInstalled)
        {
            m_isOPCPluginInstalled = FAUtil.isOPCPluginInstalled();
        }
        
        return m_isOPCPluginInstalled.booleanValue();
    }
}
