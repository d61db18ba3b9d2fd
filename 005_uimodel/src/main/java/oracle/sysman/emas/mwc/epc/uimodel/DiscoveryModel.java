/*
 * Backs a discovery page that collects admin-server connection details and managed-server hosts
 * for a named service, then submits the MWC_EPC_DISCOVER_WL_DOMAIN procedure with them. After
 * injection, initializeData loads the site's stored credentials. It fills the connection fields
 * either from an existing weblogic_domain target or from the service manager's REST API. It then
 * lists the managed servers, flags hosts that already have an agent, and loads any discovery run
 * still in progress. The page edits the fields through the setters, and discover copies them, plus
 * one host target for each server without an agent, into a procedure configuration. The nested
 * ServerInfo carries one row of per-server data.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.epc.uimodel.util.DiscoveryUtil;

public class DiscoveryModel extends EMObject
  {
    /**
     * Key into the map from Utils.getSiteInfos and name of the oracle_nimbula_site target; it must
     * be set before initializeData runs.
     */
    private String m_site;
    private String m_serviceManagerUrl;
    private String m_serviceName;
    private String m_identityDomain;
    private String m_host;
    private String m_port;
    private String m_userName;
    /**
     * Kept as a char array and only turned into a String when read or when handed to the
     * procedure.
     */
    private char[] m_password;
    private String m_protocol;
    /**
     * Decides the protocol at submit time: true gives t3s, false gives t3.
     */
    private boolean m_isSSLEnabled;

    public String getSite()
      {
        return m_site;
      }

    public void setSite(String site)
      {
        m_site = site;
      }

    public String getServiceManagerUrl()
      {
        return m_serviceManagerUrl;
      }

    public void setServiceManagerUrl(String smUrl)
      {
        m_serviceManagerUrl = smUrl;
      }

    public String getServiceName()
      {
        return m_serviceName;
      }

    public void setServiceName(String name)
      {
        m_serviceName = name;
      }

    public String getIdentityDomain()
      {
        return m_identityDomain;
      }

    public void setIdentityDomain(String identDmn)
      {
        m_identityDomain = identDmn;
      }

    public String getHost()
      {
        return m_host;
      }

    /**
     * Null is ignored, so a page binding that posts null cannot wipe a host loaded during
     * initialization; the port and user name setters below behave the same way.
     */
    public void setHost(String pHost)
      {
        if (pHost != null)
          (m_host) = pHost;
      }

    public String getPort()
      {
        return m_port;
      }

    public void setPort(String pPort)
      {
        if (pPort != null)
          (m_port) = pPort;
      }

    public String getUserName()
      {
        return m_userName;
      }

    public void setUserName(String pUserName)
      {
        if(pUserName != null)
          (m_userName) = pUserName;
      }

    /**
     * Returns an empty string rather than null when no password has been set, so the page always
     * has something to bind to.
     */
    public String getPassword()
      {
        if(m_password == null)
          return "";
        return String.valueOf(m_password);
      }

    /**
     * Null, empty and the masked placeholder are all ignored. A form that posts back the mask
     * therefore keeps the previously stored password instead of replacing it with asterisks.
     */
    public void setPassword(String pPassword)
      {
        if(pPassword != null && !pPassword.isEmpty() && !"******".equals(pPassword))
          (m_password) = pPassword.toCharArray();
      }

    public void setSSLEnabled(boolean isSSLEnabled)
      {
        (m_isSSLEnabled) = isSSLEnabled;
      }
    
    public boolean isSSLEnabled()
      {
        return m_isSSLEnabled;
      }
    
    /**
     * Filled by initManagedServerHosts, which appends one entry per server reported by the service
     * manager; discover walks this list to build host targets.
     */
    private List<ServerInfo> m_managedServers = new ArrayList<ServerInfo>();
    private String m_extParam;
    private String m_pushAgentMode;

    /**
     * Returns the live list, so changes made by the caller are seen by discover.
     */
    public List getManagedServers()
      {
        return m_managedServers;
      }

    /**
     * Null is ignored; otherwise the list reference is replaced, not copied into.
     */
    public void setManagedServers(List<ServerInfo> pServers)
      {
        if(pServers != null)
          (m_managedServers) = pServers;
      }   

    public String getExtParam()
      {
        return m_extParam;
      }

    public void setExtParam(String pExtParam)
      {
        if(pExtParam != null)
          m_extParam = pExtParam;
      }

    public String getPushAgentMode()
      {
        return m_pushAgentMode;
      }

    /**
     * Null and empty values are ignored and others are trimmed, e.g. " fresh " is stored as
     * "fresh". initializeData falls back to shared when nothing was set.
     */
    public void setPushAgentMode(String pMode)
      {
        if(pMode != null && !pMode.isEmpty())
          (m_pushAgentMode) = pMode.trim();
      }

    /**
     * Steps of a discovery run still in progress, as returned by DiscoveryStatusModel; null or
     * empty means nothing is pending.
     */
    private List<StatusNodeDisc> m_statusNodes = null;
    public List<StatusNodeDisc> getStatusNodes() {
        return m_statusNodes;
    }

    public void setStatusNodes(List<StatusNodeDisc> pStatus) {
        if (pStatus != null)
            (m_statusNodes) = pStatus;
    }

    private  StatusNodeDisc m_rootStatusNode = null;
    /**
     * Survives resetDetails while stepSelected is true, so a refresh keeps the step the user
     * picked.
     */
    private  StatusNodeDisc m_selectedStatusNode;

    public StatusNodeDisc getRootStatusNode() {
        return m_rootStatusNode;
    }

    public void setRootStatusNode(StatusNodeDisc pStatus) {
        if (pStatus != null)
            (m_rootStatusNode) = pStatus;
    }

    public StatusNodeDisc getSelectedStatusNode() {
        return m_selectedStatusNode;
    }

    public void setSelectedStatusNode(StatusNodeDisc pStatus) {
        if (pStatus != null)
            (m_selectedStatusNode) = pStatus;
    }
    
    private boolean stepSelected = false;

    public void setStepSelected(boolean stepSelected) {
        this.stepSelected = stepSelected;
    }

    public boolean isStepSelected() {
        return stepSelected;
    }
    
    /**
     * Built in initializeData with exactly two choices, fresh and shared.
     */
    private List<SelectItem> m_modeList;
    /**
     * Localized text of the most recent failure in the REST lookups; a later failure overwrites an
     * earlier one.
     */
    private String m_error;

    public void setModeList(List<SelectItem> pmodeList) {
        (m_modeList) = pmodeList;
    }

    public List<SelectItem> getModeList() {
        return m_modeList;
    }

    private static Logger s_log = Logger.getLogger(DiscoveryModel.class);
    /**
     * An admin URL using https maps to t3s and one using http maps to t3.
     */
    private static String HTTPS = "https";
    private static String HTTP = "http";
    private static String T3S = "t3s";
    private static String T3 = "t3";
    /**
     * Internal procedure name; discover always uses its latest version.
     */
    private static String DP_NAME = "MWC_EPC_DISCOVER_WL_DOMAIN";
    /**
     * Agent port and location given to every ServerInfo built from the REST response.
     */
    private static String  DEFAULT_AGENT_PORT = "3872";
    private static String DEFAULT_AGENT_LOCATION = "/opt/emagent_instance";
    private static String ROOT_USER = "root";
    private static String OPC_USER = "opc";
    private static String ORACLE_USER = "oracle";

    /**
     * The site's user name and password are used for Basic authentication against the service
     * manager.
     */
    private SiteInfo m_siteInfo;
    private String m_siteUsername;
    private String m_sitePassword;
    
    /**
     * Becomes true when initUseCase finds an existing domain target; initAdminHost then keeps the
     * host, port and protocol read from that target.
     */
    private boolean m_isUseCaseRefresh = false;
    private TargetInstance m_domainTarget = null;
    private static String WEBLOGIC_DOMAIN_TARGET_TYPE = "weblogic_domain";
    private static String ORACLE_NIMBULA_SITE_TARGET_TYPE = "oracle_nimbula_site";
    private static String PROP_SERVICE_MNGR_URL = "ServiceManagerEndpointUrl";
    /**
     * Admin port used when the admin URL carries no explicit port.
     */
    private static String DEFAULT_PORT = "9001";
    /**
     * Keyed by host name; a non-null value means an agent already runs on that host, and discover
     * skips such hosts.
     */
    private Map m_agMap = null;

    private DiscoveryStatusModel m_discModel = null;
    
    private static final String FRESH_MODE = "fresh";
    private static final String SHARED_MODE = "shared";
    
    /*
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.model.EMObject#initializeData()
     */
    @Override
    @PostConstruct
    public void initializeData()
      {
        // The site named by m_site must be present in this map; otherwise m_siteInfo is null and
        // the next line throws.
        Map<String, SiteInfo> lMap = Utils.getSiteInfos(getConnection());
        m_siteInfo = lMap.get(m_site);
        m_siteUsername = m_siteInfo.getUserName();
        m_sitePassword = m_siteInfo.getPassword();
        m_discModel = new DiscoveryStatusModel();
        m_modeList = new ArrayList<SelectItem>();
        m_modeList.add(new SelectItem(FRESH_MODE));
        m_modeList.add(new SelectItem(SHARED_MODE));
        // Keeps a mode that was set before initialization and only defaults to shared when none
        // was given.
        if(m_pushAgentMode == null)
          m_pushAgentMode = SHARED_MODE;
        // Order matters. initUseCase may set m_isUseCaseRefresh, the service manager URL and the
        // identity domain, which initAdminHost and initManagedServerHosts depend on. initDPStatus
        // runs last because it looks up runs by the final m_host and m_port.
        initUseCase();
        initAdminHost();
        initManagedServerHosts();
        initDPStatus();
      }

    public void discover()
    throws Exception
      {
        Connection lCon = getConnection();
        // Returns silently without submitting anything when the required plugin is absent.
        if(!DiscoveryUtil.isFMWPluginExists(lCon))
          return;
        // Recomputes the protocol from the SSL flag, so the page's checkbox overrides whatever
        // protocol initialization loaded.
        if(m_isSSLEnabled)
          m_protocol = T3S;
        else if(!m_isSSLEnabled)
          m_protocol = T3;
        //get proc manager factory
        ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory.instance(getConnection());
        //Get the procedure manager
        ProcedureManager procMgr = procMngrFactory.getManager();
        // Get the procedure with the given internal name.
        Procedure lProcedure = procMgr.getLatestProcedureByName(DP_NAME);
        // Create the procedure configuration.
        ProcedureConfiguration lProcConfig = procMgr.createProcedureConfiguration(DP_NAME, lProcedure);
        // Each value is written into the procedure variable of the same role, looked up by its
        // fixed name in the configuration data.
        ConfigData configData = lProcConfig.getConfigData();
        Variable adminHost = configData.getVar("ADMIN_HOST");
        adminHost.setValue(procMgr.createScalarValue(m_host));
        Variable adminPort = configData.getVar("ADMIN_PORT");
        adminPort.setValue(procMgr.createScalarValue(m_port));
        Variable adminUserName = configData.getVar("ADMIN_USERNAME");
        adminUserName.setValue(procMgr.createScalarValue(m_userName));
        Variable adminPassword = configData.getVar("ADMIN_PASSWORD");
        // When no password is held, ADMIN_PASSWORD is left as the configuration created it.
        if(m_password != null)
          adminPassword.setValue(procMgr.createScalarValue(String.valueOf(m_password)));
        Variable adminProtocol = configData.getVar("ADMIN_PROTOCOL");
        adminProtocol.setValue(procMgr.createScalarValue(m_protocol));
        Variable epcServiceName = configData.getVar("EPC_SERVICE_NAME");
        epcServiceName.setValue(procMgr.createScalarValue(m_serviceName));
        Variable epcSiteName = configData.getVar("EPC_SITE_NAME");
        epcSiteName.setValue(procMgr.createScalarValue(m_site));
        Variable epcIdentityName = configData.getVar("EPC_IDENTITY_DOMAIN");
        epcIdentityName.setValue(procMgr.createScalarValue(m_identityDomain));
        Variable pushMode = configData.getVar("PUSH_AGENT_MODE");
        pushMode.setValue(procMgr.createScalarValue(m_pushAgentMode));
        // EXTERNAL_PARAM is only filled when the page supplied a value.
        if(m_extParam != null)
          {
            Variable externalParam = configData.getVar("EXTERNAL_PARAM");
            externalParam.setValue(procMgr.createScalarValue(m_extParam));
          }
        // One host target per managed server goes into the epcHosts list.
        TargetList hostsList = configData.getTargetList("epcHosts");
        for (int i = 0; i < m_managedServers.size(); i++) {
        ServerInfo serverInfo = m_managedServers.get(i);  
        // Servers whose host already has an agent are skipped. If m_agMap is null because the
        // agent lookup never ran, every server is added.
        if(m_agMap == null || (m_agMap.get(serverInfo.getHostName())) == null)
        {
            Target hostTarget =hostsList.createTarget();
            hostTarget.setName(serverInfo.getHostName());
            hostTarget.setType("host"); 
            hostTarget.setProperty("Host", procMgr.createScalarValue(serverInfo.getHostName()));
            hostTarget.setProperty("Port", procMgr.createScalarValue(serverInfo.getPort()));
            hostTarget.setProperty("Location", procMgr.createScalarValue(serverInfo.getLocation()));
            // Each host gets the opc user for both SSH user properties, and the server's opc key
            // pair for both the root and the oracle key properties.
            hostTarget.setProperty("RootSSHUser", procMgr.createScalarValue(OPC_USER));
            hostTarget.setProperty("OracleSSHUser", procMgr.createScalarValue(OPC_USER));
            hostTarget.setProperty("RootSSHPubKey", procMgr.createScalarValue(serverInfo.getOpcSshPubKey()));
            hostTarget.setProperty("RootSSHPvtKey", procMgr.createScalarValue(serverInfo.getOpcSshPvtKey()));
            hostTarget.setProperty("OracleSSHPubKey", procMgr.createScalarValue(serverInfo.getOpcSshPubKey()));
            hostTarget.setProperty("OracleSSHPvtKey", procMgr.createScalarValue(serverInfo.getOpcSshPvtKey()));
            hostsList.add(hostTarget);
         }
        } //end for loop
        // Any failure while building or submitting the configuration propagates to the caller,
        // since this method declares Exception.
        procMgr.submitProcedure(lProcConfig);
      }
    
    /**
     * Reads the service instance record from the service manager and derives the admin host, port
     * and protocol from its wls_admin_url field. For identity domain dom1 and service svc1, the
     * request path is the service manager URL followed by /jaas/api/v1.1/instances/dom1/svc1.
     */
    private void initAdminHost()
      {
        InputStream inputStream = null;
        try
        {
            String lUrl = this.m_serviceManagerUrl + "/jaas/api/v1.1/instances/" + this.m_identityDomain + "/" + this.m_serviceName;
            HttpURLConnection connection = getHttpConnection(lUrl, m_siteUsername, m_sitePassword, this.m_identityDomain );
            // On a non-200 reply only m_error is set; the connection fields keep their earlier
            // values.
            if (connection.getResponseCode() != 200) {
                // We're unable to get the admin host details
                String error = connection.getResponseMessage();
                ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
                                                                 NLSUtil.getClientLocale());
                (m_error) = MessageFormat.format(bundle.getString("ERROR_GETTING_ADMIN_HOST"), error);
                if (s_log.isFineEnabled())
                    s_log.fine("Attempt to get admin host details from Service Manager failed: ServiceManager URL: " + lUrl +
                               " HTTP Status Code: " + connection.getResponseCode());
            }
            else
            {
                ObjectMapper mapper = new ObjectMapper();
                JsonFactory  f = mapper.getJsonFactory();
                inputStream = connection.getInputStream();
                JsonParser jp = f.createJsonParser(inputStream);
                JsonNode rootNode = mapper.readTree(jp);
                // A response without wls_admin_url leads to a NullPointerException, which the
                // catch below reports as ERROR_GETTING_INSTANCES.
                String adminUrl = rootNode.get("wls_admin_url").asText();
                URL url = new URL(adminUrl);
                // In the refresh case the values taken from the domain target are kept, and the
                // REST response is only parsed.
                if (!m_isUseCaseRefresh)
                  {
                    (m_host) = url.getHost();
                    (m_port) = (url.getPort() == -1) ? DEFAULT_PORT : String.valueOf(url.getPort());
                    String lprtl = url.getProtocol();
                    // Any other scheme leaves m_protocol and m_isSSLEnabled unchanged.
                    if(HTTPS.equals(lprtl))
                      {
                        (m_protocol) = T3S;
                        (m_isSSLEnabled) = true;
                      }
                    else if(HTTP.equals(lprtl))
                      {
                        (m_protocol) = T3;
                        (m_isSSLEnabled) = false;
                      }
                  }
                jp.close();
            }
        }
        catch (Exception e)
        {
            String error = e.getMessage();
            ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());
            m_error = MessageFormat.format(bundle.getString("ERROR_GETTING_INSTANCES"), error);
            if (s_log.isFineEnabled())
                s_log.fine(m_error, e);
        }
        finally
        {
            // The stream is only non-null once the success branch opened it; errors on close are
            // ignored so they cannot replace the real error.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (Exception e) {
                }

            }
        }
      }

    /**
     * Appends the service's managed servers, taken from the servers array at the instance path
     * plus /servers, to m_managedServers without clearing it first. It then asks DiscoveryUtil
     * which of their hosts already run an agent.
     */
    private void initManagedServerHosts()
      {
        InputStream inputStream = null;
        try
        {
            String lUrl = this.m_serviceManagerUrl + "/jaas/api/v1.1/instances/" + this.m_identityDomain + "/" + this.m_serviceName + "/servers";
            HttpURLConnection connection = getHttpConnection(lUrl, m_siteUsername, m_sitePassword, this.m_identityDomain );
            // A non-200 reply sets m_error, but the agent lookup below still runs over whatever
            // servers the list already holds.
            if (connection.getResponseCode() != 200) {
                // We're unable to get the managed servers
                String error = connection.getResponseMessage();
                ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
                                                                 NLSUtil.getClientLocale());
                (m_error) = MessageFormat.format(bundle.getString("ERROR_GETTING_INSTANCES"), error);
                if (s_log.isFineEnabled())
                    s_log.fine("Attempt to get managed servers from Service Manager failed: ServiceManager URL: " + lUrl +
                               " HTTP Status Code: " + connection.getResponseCode());
            }
            else
            {
                ObjectMapper mapper = new ObjectMapper();
                JsonFactory  f = mapper.getJsonFactory();
                inputStream = connection.getInputStream();
                JsonParser jp = f.createJsonParser(inputStream);
                JsonNode rootNode = mapper.readTree(jp);
                // A missing servers field makes size() throw, and the catch reports
                // ERROR_GETTING_HOSTS.
                JsonNode serversNode = rootNode.get("servers");
                int numServers = serversNode.size();
                for(int i = 0; i < numServers; i++) {
                  JsonNode serverNode = serversNode.get(i);
                  JsonNode node = serverNode.get("status");
                  String serverName = serverNode.get("name").asText();
                  String host = serverNode.get("hostname").asText();
                  String status = node.asText();
                  ServerInfo server = new ServerInfo(serverName);
                  server.setHostName(host);
                  server.setStatus(status);
                  // The service manager gives no agent settings, so every server starts with the
                  // default agent port and location, which the page may change.
                  server.setPort(DEFAULT_AGENT_PORT);
                  server.setLocation(DEFAULT_AGENT_LOCATION);
                  m_managedServers.add(server);
              }
             jp.close();
            }
            // Several servers on one host add the same name more than once; since m_agMap is keyed
            // by host, all of them get flagged together.
            List<String> lHosts = new ArrayList<String>();
            for (int cnt = 0; cnt < m_managedServers.size(); cnt++) {
                ServerInfo serverInfo = m_managedServers.get(cnt);
                lHosts.add(serverInfo.getHostName());
            }
           m_agMap = DiscoveryUtil.getAgentTargets(getConnection(), lHosts);
           for (int cnt = 0; cnt < m_managedServers.size(); cnt++) {
           ServerInfo serverInfo = m_managedServers.get(cnt);
           // A found agent replaces the status reported by the service manager with the localized
           // AGENT_EXISTS text.
           if((m_agMap.get(serverInfo.getHostName())) != null)
             {
               ResourceBundle lBundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());
               serverInfo.setStatus(lBundle.getString("AGENT_EXISTS"));
               serverInfo.setIsAgentExists(true);
             }
         }
      }
      catch(Exception e)
      {
        // Failures in the REST call and in the agent lookup both end here, leaving m_agMap null if
        // the lookup had not yet returned.
        String error = e.getMessage();
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
                                                         NLSUtil.getClientLocale());
        m_error = MessageFormat.format(bundle.getString("ERROR_GETTING_HOSTS"), error);
        if(s_log.isFineEnabled())
          s_log.fine(m_error, e);
      }
    finally
    {
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch (Exception e) {
            }

        }
    }
  }

  /**
   * Prepares but does not send the request; HttpURLConnection connects lazily, so the first
   * getResponseCode call performs the request. The Basic header carries base64 of user, colon and
   * password (user u and password p encode "u:p"), and the tenant header carries the identity
   * domain.
   */
  private HttpURLConnection getHttpConnection(String url, String username, String password, String domain)
    throws Exception {
    HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
    String lUsername = username;
    String lPassword = password;
    Base64 b64 =  new Base64();
    String encodedCreds = b64.encode(lUsername + ":" + lPassword);
    connection.setRequestProperty("Authorization", "Basic " + encodedCreds);
    connection.setRequestProperty("X-ID-TENANT-NAME",domain);
    return connection;
  }
    /**
     * Handles rediscovery of an existing domain. It only acts when a target name is set and a
     * weblogic_domain target of that name exists. In that case it loads host, port, protocol and
     * the monitoring credentials from that target, and takes the service manager URL from the site
     * target.
     */
    private void initUseCase()
      {
        if(this.getTargetName() == null)
            return;
        try
        {
            TargetManager lMngr = TargetManager.getInstance();
            Connection lCon = getConnection();
            m_domainTarget = lMngr.getTargetInstance(this.getTargetName(), WEBLOGIC_DOMAIN_TARGET_TYPE, lCon);
            if(m_domainTarget == null)
              return;
            (m_isUseCaseRefresh) = true;
            (m_host) = m_domainTarget.getProperty("MachineName");
            (m_port) = m_domainTarget.getProperty("Port");
            (m_protocol) = m_domainTarget.getProperty("Protocol");
            // Only the exact value t3 counts as non-SSL; any other protocol, including null, sets
            // SSL on.
            if(T3.equals(m_protocol))
              (m_isSSLEnabled) = false;
            else
              (m_isSSLEnabled) = true;
            EMCredential credentials = null;
            EMSecurityContext.getSecurityContext();
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            // Credentials come from the target's DomainCredsMonitoring monitoring credential set,
            // read back as username and password attributes.
            credentials = cs.getMonitoringCredential(lCon, this.getTargetName(), WEBLOGIC_DOMAIN_TARGET_TYPE,
              "DomainCredsMonitoring");

            (m_userName) = new String(credentials.getAttributeValue("typeUsername"));
            String lPswd = new String(credentials.getAttributeValue("typePassword"));
            (m_password) = lPswd.toCharArray();
            TargetInstance siteTgt = lMngr.getTargetInstance(m_site, ORACLE_NIMBULA_SITE_TARGET_TYPE, lCon);
            // Without a site target the service manager URL and identity domain stay as the page
            // set them.
            if(siteTgt != null)
              {
                (m_serviceManagerUrl) = siteTgt.getProperty(PROP_SERVICE_MNGR_URL);
                (m_identityDomain) = m_siteInfo.getIdentityDomain();
              }
            
        }
        catch(Exception e)
        {
            String lMsg = e.getMessage();
            if (s_log.isFineEnabled())
                s_log.fine(m_error, e);
        }
      }
    
    public void setIsUseCaseRefresh(boolean isUseCaseRefresh)
      {
        (m_isUseCaseRefresh) = isUseCaseRefresh;
      }
    
    public boolean isUseCaseRefresh()
      {
        return m_isUseCaseRefresh;
      }

    /**
     * Clears the previous status and reloads any discovery run still in progress for the current
     * host and port, with its dates reformatted. When one is found, it shows an informational
     * dialog. A failure in the lookup is only logged, leaves the nodes null, and so shows no
     * dialog.
     */
    public void initDPStatus()
      {
        resetDetails();
        try {
            m_statusNodes = m_discModel.getDPInProgress(getConnection(), m_host, m_port, getLocale());
            m_rootStatusNode = m_discModel.getRootStatusNode();
            formatDate();
        } catch (Exception e) {
                String lMsg = e.getMessage();
                if (s_log.isFineEnabled())
                    s_log.fine(m_error, e);
            }
        if(!isRequestNotPending())
        {
          ResourceBundle bundle =
                  ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION,
                                    bundle.getString("DISCOVERY_IN_PROGRESS"), null, true,
                                    "emT:inlineMsgParentLayout");
        }
    }

    /**
     * True when there are no status nodes, i.e. no run is pending for this host and port.
     */
    public boolean isRequestNotPending() {
        boolean retu = true;
        if (m_statusNodes == null || m_statusNodes.size() <= 0)
            return retu;
        return false;
    }

    /**
     * Clears the loaded run before a reload; the selected step is kept only while stepSelected is
     * true.
     */
    private void resetDetails() {
        m_statusNodes = null;
        m_rootStatusNode = null;
        if(stepSelected != true)
            m_selectedStatusNode = null;
    }

    /**
     * Parses a timestamp in yyyy-MM-dd HH:mm:ss.S form and returns it as MMM dd, yyyy HH:mm:ss in
     * the client locale. Null or unparsable input is returned unchanged, so a value that was
     * already reformatted passes through untouched on a second pass.
     */
    public String getDateString(String pDate) {
        String retu = pDate;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", NLSUtil.getClientLocale());
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
            Date d1Date = d.parse(pDate);
            retu = dateFormat.format(d1Date);
        } catch (Exception e) {
            if (s_log.isFineEnabled())
                s_log.fine(e.getMessage(), e);
            retu = pDate;
        }
        return retu;
    }

    /**
     * The root node gets its start, end and created dates reformatted. Top-level steps and their
     * direct children get start and end dates only, and deeper levels are left as they are.
     */
    private void formatDate() {
        if (m_rootStatusNode != null) {
            m_rootStatusNode.setStartDate(getDateString(m_rootStatusNode.getStartDate()));
            m_rootStatusNode.setEndDate(getDateString(m_rootStatusNode.getEndDate()));
            m_rootStatusNode.setCreatedOn(getDateString(m_rootStatusNode.getCreatedOn()));
        }
        if (m_statusNodes == null) {
            return;
        }
        for (int i = 0; i < m_statusNodes.size(); i++) {
            StatusNodeDisc lNode = m_statusNodes.get(i);
            lNode.setStartDate(getDateString(lNode.getStartDate()));
            lNode.setEndDate(getDateString(lNode.getEndDate()));
            if (lNode.getChildSteps() != null && lNode.getChildSteps().size() > 0) {
                List<StatusNodeDisc> lChildSteps = lNode.getChildSteps();
                for (int p = 0; p < lChildSteps.size(); p++) {
                    StatusNodeDisc lChildNode = lChildSteps.get(p);
                    lChildNode.setStartDate(getDateString(lChildNode.getStartDate()));
                    lChildNode.setEndDate(getDateString(lChildNode.getEndDate()));
                }
            }
        }
    }
    /**
     * One row per managed server: its name, host, status and the agent port and location, plus SSH
     * key fields, of which discover reads only the opc pair. The constructor also loads the
     * message bundle for the client locale.
     */
    public static class ServerInfo 
      {
        private String m_name;
        private String m_hostName;
        private String m_status;
        private String m_location;
        private String m_port;
        /**
         * Set by initManagedServerHosts when an agent already runs on this server's host; such
         * rows are left out of the procedure's host targets.
         */
        private boolean m_isAgentExists = false;
        private ResourceBundle m_bundle;
        private String m_rootSshPubKey;
        private String m_rootSshPvtKey;
        private String m_oracleSshPubKey;
        private String m_OracleSshPvtKey;
        private String m_opcSshPubKey;
        private String m_OpcSshPvtKey;
        
        public ServerInfo(String name)
          {
            m_name = name;
            m_bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());
          }

        public void setName(String name)
          {
            m_name = name;
          }

        public String getName()
          {
            return m_name;
          }

        public void setHostName(String pHostName)
          {
            (m_hostName) = pHostName;
          }

        public String getHostName()
          {
            return m_hostName;
          }

        public void setStatus(String pStatus)
          {
            (m_status) = pStatus;
          }
          
        public String getStatus()
          {
            return m_status;
          }
    
        public void setLocation(String pLocation)
          {
            (m_location) = pLocation;
          }
          
        public String getLocation()
          {
            return m_location;
          }

        public void setPort(String pPort)
          {
            (m_port) = pPort;
          }
          
        public String getPort()
          {
            return m_port;
          }

        public void setRootSshPubKey(String pKey)
          {
            m_rootSshPubKey = pKey;
          }
          
        public String getRootSshPubKey()
          {
            return m_rootSshPubKey;
          }

        public void setRootSshPvtKey(String pKey)
          {
            m_rootSshPvtKey = pKey;
          }
          
        public String getRootSshPvtKey()
          {
            return m_rootSshPvtKey;
          }

        public void setOracleSshPubKey(String pKey)
          {
            m_oracleSshPubKey = pKey;
          }
          
        public String getOracleSshPubKey()
          {
            return m_oracleSshPubKey;
          }

        public void setOracleSshPvtKey(String pKey)
          {
            m_OracleSshPvtKey = pKey;
          }
          
        public String getOracleSshPvtKey()
          {
            return m_OracleSshPvtKey;
          }

        public void setOpcSshPubKey(String pKey)
          {
            m_opcSshPubKey = pKey;
          }
          
        public String getOpcSshPubKey()
          {
            return m_opcSshPubKey;
          }

        public void setOpcSshPvtKey(String pKey)
          {
            m_OpcSshPvtKey = pKey;
          }
          
        public String getOpcSshPvtKey()
          {
            return m_OpcSshPvtKey;
          }

        public void setIsAgentExists(boolean pExists)
          {
            m_isAgentExists = pExists;
          }
          
        public boolean getIsAgentExists()
          {
            return m_isAgentExists;
          }
    
      }
}
