/*
 * Fetches the cloud service instances of one site from a service manager REST endpoint and turns
 * each one with a recognised status into an InstanceInfo row with localized texts. It then matches
 * those rows, by service name, against 'weblogic_domain' targets in the repository database to
 * attach a target name, display name and availability status. initializeData loads the site list
 * from the repository connection and must run first, because getJcsInstances returns at once while
 * m_sites is empty. The rows and the last error are kept in fields that the getters read; each
 * getJcsInstances call replaces both.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class InstancesModel extends EMObject
{
  private static Logger s_log = Logger.getLogger(InstancesModel.class);
  /**
   * Parsed with Locale.ENGLISH so day and month names are read in English whatever the client
   * locale; kk is the 1-24 hour field.
   */
  private static final String SERVICE_MANAGER_DATE_FORMAT = "EEE MMM dd kk:mm:ss z yyyy";

  /**
   * Its keys are the only service statuses kept; services with any other status are dropped. Each
   * value is the message key for the localized status text, and the capacity of 4 matches the four
   * entries.
   */
  private static Map<String, String> s_statusMsgIdMap = new HashMap<String, String>(4);
  static {
    s_statusMsgIdMap.put(Utils.STATUS_RUNNING, "RUNNING");
    s_statusMsgIdMap.put(Utils.STATUS_IN_PROGRESS, "IN_PROGRESS_BADGE_ICON_TIP");
    s_statusMsgIdMap.put(Utils.STATUS_TERMINATING, "TERMINATING_BADGE_ICON_TIP");
    s_statusMsgIdMap.put(Utils.STATUS_MAINTENANCE, "MAINTENANCE_BADGE_ICON_TIP");
  }

  /**
   * Selects 'weblogic_domain' targets whose EpcServiceName property gives the service name (column
   * 3) and whose EpcIdentityDomain property equals the bound parameter. It then joins their member
   * clusters and servers through membership associations, with the current availability status of
   * each member. The outer join on isAdminServer drops only members flagged 'YES'. One row comes
   * back per member, and ORDER BY keeps each domain's rows together, which setJcsTargets relies
   * on.
   */
  private static final String TARGETS_QUERY =
  "SELECT d.target_name, d.display_name, p.property_value, t.target_type, a.current_status FROM mgmt_targets d, mgmt_targets t, " +
  "mgmt_target_properties p, mgmt_target_properties pp, mgmt_flat_target_assoc assoc, " +
  "mgmt_target_properties ppp, mgmt_current_availability a " +
  "WHERE d.target_type = 'weblogic_domain' AND d.target_guid = p.target_guid AND p.property_name = 'EpcServiceName' AND " +
  "pp.property_name = 'EpcIdentityDomain' AND pp.property_value = ? AND pp.target_guid = p.target_guid AND " +
  "assoc.source_target_guid = d.target_guid AND assoc.is_membership = 1 AND t.target_guid = assoc.assoc_target_guid AND " +
  "t.target_type IN ('weblogic_cluster', 'weblogic_j2eeserver') AND a.target_guid = t.target_guid AND " +
  "ppp.property_name (+) = 'isAdminServer' AND ppp.target_guid (+) = t.target_guid AND " +
  "(ppp.property_value IS NULL OR NOT ppp.property_value = 'YES') " +
  "ORDER BY d.target_name";

  private String m_site;
  private List<InstanceInfo> m_instanceInfo;
  private List<String> m_sites;
  /**
   * Keyed by site name; initializeData copies the keys into m_sites.
   */
  private Map<String, SiteInfo> m_siteInfos;
  /**
   * Null after a successful fetch; otherwise holds either the service manager's error text or the
   * formatted ERROR_GETTING_INSTANCES message.
   */
  private String m_instancesError;

  public InstancesModel()
  {
    super();
  }

  public String getSite()
  {
    return m_site;
  }

  public void setSite(String site)
  {
    m_site = site;
  }

  public List<InstanceInfo> getInstanceInfo()
  {
    return m_instanceInfo;
  }

  public List<String> getSites()
  {
    return m_sites;
  }

  public Map<String, SiteInfo> getSiteInfos()
  {
    return m_siteInfos;
  }

  public String getInstancesError()
  {
    return m_instancesError;
  }
  
  @Override
  @PostConstruct
  public void initializeData()
  {
    super.initializeData();
    m_sites = new ArrayList<String>();
    m_instancesError = null;
    m_siteInfos = Utils.getSiteInfos(getConnection());
    m_sites.addAll(m_siteInfos.keySet());
  }

  /**
   * Maps the edition codes EE, SUITE and SE to localized text and wraps it in the JCS_EDITION
   * pattern. A null or unknown code still yields that pattern, with an empty string as its
   * argument.
   */
  private String getEditionValue(String edition)
  {
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());
    String val = "";
    if ("EE".equals(edition))
      val = bundle.getString("EDITION_EE");
    else if ("SUITE".equals(edition))
      val = bundle.getString("EDITION_SUITE");
    else if ("SE".equals(edition))
      val = bundle.getString("EDITION_SE");

    return MessageFormat.format(bundle.getString("JCS_EDITION"), val);
  }
  
  // get the JCS instances for the given site
  public void getJcsInstances(SiteInfo siteInfo)
  {
    // Reset first, so an early return or a failure leaves an empty list rather than rows from the
    // previous site.
    m_instanceInfo = new ArrayList<InstanceInfo>();
    m_instancesError = null;

    // With no sites or no site, the method returns with no rows and no error, and setJcsTargets is
    // not called.
    if (m_sites.isEmpty() || siteInfo == null)
      return;

    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());

    String userName = siteInfo.getUserName();
    String password = siteInfo.getPassword();
    String identityDomain = siteInfo.getIdentityDomain();
    String smInstancesUrl = siteInfo.getServiceManagerUrl() + "/jaas/api/v1.1/instances/" + identityDomain + "?outputLevel=verbose";

    InputStream inputStream = null;
    try {
      StringBuffer errorMsg = new StringBuffer();
      // Utils.getInputStream reports failure by filling errorMsg, not by throwing. A non-empty
      // buffer means the response is not parsed and the text becomes the error as it stands.
      inputStream = Utils.getInputStream(smInstancesUrl, userName, password, identityDomain, errorMsg);

      if (errorMsg.length() > 0) {
        m_instancesError = errorMsg.toString();
      }
      else {
        ObjectMapper mapper = new ObjectMapper();
        JsonFactory f = mapper.getJsonFactory();
        JsonParser jp = f.createJsonParser(inputStream);
        // The whole response is read into a tree; a top-level "services" array is expected, whose
        // elements carry status, service_name, wlsVersion, edition and creation_time.
        JsonNode rootNode = mapper.readTree(jp);

        JsonNode servicesNode = rootNode.get("services");
        int numServices = servicesNode.size();
        for (int i = 0; i < numServices; ++i) {
          JsonNode serviceNode = servicesNode.get(i);

          JsonNode node = serviceNode.get("status");
          String status = node.asText();
          if (!s_statusMsgIdMap.containsKey(status))
            continue;

          String serviceName = serviceNode.get("service_name").asText();
          String version = serviceNode.get("wlsVersion").asText();
          String edition = serviceNode.get("edition").asText();
          // Resource sizes are not read from the response, so each row gets zero vCPUs, memory and
          // storage.
          Long vcpus = new Long(0L);
          Double memory = new Double(0.0d);
          Double storage = new Double(0.0d);
          InstanceInfo info = new InstanceInfo(serviceName);
          // Status text and badge icon are set only for the in-progress, terminating and
          // maintenance states; a running service keeps both null.
          info.setJcsStatus(bundle.getString(s_statusMsgIdMap.get(status)));
          if (Utils.STATUS_IN_PROGRESS.equals(status)) {
            info.setStatusTxt(bundle.getString("STATUS_IN_PROGRESS"));
            info.setStatusBadgeIcon("/images/badge_hourglass_24.png");
          }
          else if (Utils.STATUS_TERMINATING.equals(status)) {
            info.setStatusTxt(bundle.getString("STATUS_TERMINATING"));
            info.setStatusBadgeIcon("/images/badge_warning-yellow_24.png");
          }
          else if (Utils.STATUS_MAINTENANCE.equals(status)) {
            info.setStatusTxt(bundle.getString("STATUS_MAINTENANCE"));
            info.setStatusBadgeIcon("/images/badge_warning-yellow_24.png");
          }
          info.setVersion(version);
          info.setEditionTxt(getEditionValue(edition));
          info.setVcpus(vcpus);
          info.setMemory(memory);
          info.setStorage(storage);

          String creationDateStr = serviceNode.get("creation_time").asText();
          try {
            // A creation_time that does not fit the pattern is logged only at fine level; the row
            // is still added, with a null creation date.
            Date creationDate = new SimpleDateFormat(SERVICE_MANAGER_DATE_FORMAT, Locale.ENGLISH).parse(creationDateStr);
            info.setCreationDate(creationDate);
          }
          catch (Exception pe) {
            if (s_log.isFineEnabled())
              s_log.fine("Error parsing creation_time: " + creationDateStr, pe);
          }

          m_instanceInfo.add(info);
        }

        // Only the parser is closed here; the stream itself is closed in the finally block on
        // every path.
        jp.close();
      }
    }
    catch (Exception e) {
      // Any exception while parsing ends the loop. Rows added before it stay in the list, and the
      // error is replaced by the ERROR_GETTING_INSTANCES message.
      String error = Utils.getExceptionMessage(e);
      m_instancesError = MessageFormat.format(bundle.getString("ERROR_GETTING_INSTANCES"), new Object[] {error});
      if (s_log.isFineEnabled())
        s_log.fine(m_instancesError, e);
    }
    finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        }
        catch (Exception e) {
          // ignore
        }
      }
    }

    // Runs after errors too, matching targets against whatever rows were built, possibly none.
    setJcsTargets(siteInfo);
  }

  /**
   * Walks the query rows domain by domain and records each domain's target and display name under
   * its service name. The status rule is this: exactly one cluster gives the cluster's status; no
   * cluster gives the status of the last server row read; two or more clusters give no status.
   * Example: rows cluster (1), server (0), server (1) give 1. Rows server (1), server (0) give 0.
   */
  private void setJcsTargets(SiteInfo siteInfo)
  {
    String identityDomain = siteInfo.getIdentityDomain();

    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;

    Map<String, String> serviceToTargetNameMap = new HashMap<String, String>();
    Map<String, String> serviceToTargetDisplayNameMap = new HashMap<String, String>();
    Map<String, Integer> serviceToTargetStatusMap = new HashMap<String, Integer>();

    // These carry the current domain from row to row and are flushed into the status map when the
    // domain name changes, and once more after the loop.
    String currentDomain = null;
    int numClustersInDomain = 0;
    String domainName = null;
    String serviceName = null;
    Integer serverStatus = null;
    Integer clusterStatus = null;
    try {
      stmt = (OraclePreparedStatement) getConnection().prepareStatement(TARGETS_QUERY);
      // Rows are fetched from the database 100 at a time.
      stmt.setFetchSize(100);
      stmt.clearParameters();
      stmt.setString(1, identityDomain);
      result = (OracleResultSet) stmt.executeQuery();

      while (result.next()) {
        domainName = result.getString(1);
        // A changed name marks a new domain only because the query orders rows by domain name.
        if (!domainName.equals(currentDomain)) {
          // new domain
          if (serviceName != null) {
            // determine the status for the previous domain
            if (numClustersInDomain == 1)
              serviceToTargetStatusMap.put(serviceName, clusterStatus);
            else if (numClustersInDomain == 0)
              serviceToTargetStatusMap.put(serviceName, serverStatus);
          }

          // set info for the new domain
          currentDomain = domainName;
          numClustersInDomain = 0;
          String domainDisplayName = result.getString(2);
          // Service name from the EpcServiceName property; when two domains share it, the later
          // domain's entries overwrite the earlier ones.
          serviceName = result.getString(3);
          serviceToTargetNameMap.put(serviceName, domainName);
          serviceToTargetDisplayNameMap.put(serviceName, domainDisplayName);
        }

        // count clusters; otherwise remember the server status
        String memberType = result.getString(4);
        // Per JDBC, getInt returns 0 for an SQL NULL status.
        Integer memberStatus = result.getInt(5);
        if ("weblogic_cluster".equals(memberType)) {
          ++numClustersInDomain;
          clusterStatus = memberStatus;
        }
        else {
          serverStatus = memberStatus;
        }
      }
    }
    catch (SQLException ex) {
      // A database error is only logged; entries read before it are still applied below.
      if (s_log.isFineEnabled())
        s_log.fine("Error getting Java Cloud Service targets for identityDomain: " + identityDomain, ex);
    }
    finally {
      JDBCUtil.close(stmt, result);
    }
    
    // Needed because the loop flushes a domain's status only when the next domain starts.
    if (serviceName != null) {
      // determine the status for the last domain
      if (numClustersInDomain == 1)
        serviceToTargetStatusMap.put(serviceName, clusterStatus);
      else if (numClustersInDomain == 0)
        serviceToTargetStatusMap.put(serviceName, serverStatus);
    }

    // Instances with no matching domain get a null target name, display name and status. The
    // display name falls back to the target name when the domain has none.
    if (serviceToTargetNameMap.size() > 0) {
      for (InstanceInfo info : m_instanceInfo) {
        String svcName = info.getName();
        String dName = serviceToTargetNameMap.get(svcName);
        String dDisplayName = serviceToTargetDisplayNameMap.get(svcName);
        Integer status = serviceToTargetStatusMap.get(svcName);
        info.setTargetName(dName);
        info.setTargetDisplayName(dDisplayName == null ? dName : dDisplayName);
        info.setStatus(status);
      }
    }
  }

  /**
   * Holds one display row for a service instance. The message bundle is loaded once, for the
   * client locale, in the constructor and used by setVersion.
   */
  public static class InstanceInfo
  {
    private String m_name;
    private String m_version;
    private String m_versionTxt;
    private String m_editionTxt;
    private String m_jcsStatus;
    private String m_statusTxt;
    private String m_statusBadgeIcon;
    private Long m_vcpus;
    private Double m_memory;
    private Double m_storage;
    private Date m_creationDate;
    private String m_targetName;
    private String m_targetDisplayName;
    /**
     * Availability status of the matching domain; null when no domain matched or the domain has
     * two or more clusters.
     */
    private Integer m_status;
    private ResourceBundle m_bundle;
    
    public InstanceInfo(String name)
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
    
    public void setStatusTxt(String statusTxt)
    {
      m_statusTxt = statusTxt;
    }
    
    public String getStatusTxt()
    {
      return m_statusTxt;
    }

    public void setJcsStatus(String jcsStatus)
    {
      m_jcsStatus = jcsStatus;
    }
    
    public String getJcsStatus()
    {
      return m_jcsStatus;
    }

    public void setStatusBadgeIcon(String statusBadgeIcon)
    {
      m_statusBadgeIcon = statusBadgeIcon;
    }
    
    public String getStatusBadgeIcon()
    {
      return m_statusBadgeIcon;
    }
    
    public void setVersion(String version)
    {
      m_version = version;
      // Derives the localized version text at the same time, so the version text follows the
      // version only when it is set through this setter.
      m_versionTxt = MessageFormat.format(m_bundle.getString("JCS_VERSION"), new Object[] {version });
    }
    
    public String getVersion()
    {
      return m_version;
    }

    public String getVersionTxt()
    {
      return m_versionTxt;
    }
    
    public void setEditionTxt(String editionTxt)
    {
      m_editionTxt = editionTxt;
    }
    
    public String getEditionTxt()
    {
      return m_editionTxt;
    }

    public void setVcpus(Long vcpus)
    {
      m_vcpus = vcpus;
    }
    
    public Long getVcpus()
    {
      return m_vcpus;
    }

    public void setMemory(Double memory)
    {
      m_memory = memory;
    }
    
    public Double getMemory()
    {
      return m_memory;
    }

    public void setStorage(Double storage)
    {
      m_storage = storage;
    }
    
    public Double getStorage()
    {
      return m_storage;
    }

    public void setCreationDate(Date creationDate)
    {
      m_creationDate = creationDate;
    }
    
    public Date getCreationDate()
    {
      return m_creationDate;
    }
    
    public void setTargetName(String targetName)
    {
      m_targetName = targetName;
    }
    
    public String getTargetName()
    {
      return m_targetName;
    }
    
    public void setTargetDisplayName(String targetDisplayName)
    {
      m_targetDisplayName = targetDisplayName;
    }
    
    public String getTargetDisplayName()
    {
      return m_targetDisplayName;
    }

    public void setStatus(Integer status)
    {
      m_status = status;
    }
    
    public Integer getStatus()
    {
      return m_status;
    }
  }
}
