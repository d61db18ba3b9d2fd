/*
 * Backs a family home page. On construction it clears the summary counters, checks one family
 * privilege through a per-thread framework context, and loads site information keyed by site.
 * populateGraphData then calls a chosen site's service manager instances endpoint with that site's
 * credentials, counts the services by status, and fills two parallel lists, chart rows and slice
 * colors, which the caller reads through the getters. Failures are kept as a localized message in
 * m_instancesError instead of being thrown. initializeData must run before populateGraphData,
 * because the latter reads m_siteInfos.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

import java.awt.Color;
import java.io.InputStream;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManager;
import oracle.sysman.emInternalSDK.cfw.core.servicefamily.ServiceFamilyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JCS Family Home page Model.
 *
 */
public class FamilyHomeModel extends EMObject
{
  // Get a Logger for this class
  private static Logger s_log = Logger.getLogger(FamilyHomeModel.class);

  // Colors for service instances status pie chart
  private static Color COLOR_RUNNING = GraphConstants.STATE_COLOR_UP;
  /**
   * Each status has its own color, and populateGraphData appends it at the same time as that
   * status's data row.
   */
  private static Color COLOR_IN_PROGRESS = GraphConstants.WARNING_THRESHOLD_COLOR;
  private static Color COLOR_TERMINATING = GraphConstants.STATE_COLOR_DOWN;
  private static Color COLOR_MAINTENANCE = GraphConstants.STATE_COLOR_BLACKOUT;

  // Site
  private String m_site;

  // Does the user have the NIMBULA_INFRASTRUCTURE=VIEW_CFW_SVC_FAMILY privilege?
  private boolean m_hasNimbulaInfraPriv;

  // Graph 1 data
  private Integer m_numJcsInstances;
  private Integer m_numVcpus;
  private Double m_memory;
  private Double m_storage;

  // Graph 2 data (instances status chart)
  private List<Object[]> m_serviceStatusData;
  /**
   * Parallel to m_serviceStatusData: the color at index i belongs to the row at index i, and only
   * statuses with a nonzero count get an entry.
   */
  private List<Color> m_serviceStatusPieColors;

  // Sites and site info
  private List<String> m_sites;
  /**
   * Stays null until initializeData runs, so populateGraphData depends on that order.
   */
  private Map<String, SiteInfo> m_siteInfos;

  // Calling /jaas/api/v1.1/instances error
  private String m_instancesError;

  public String getSite()
  {
    return m_site;
  }

  public void setSite(final String site)
  {
    m_site = site;
  }

  public boolean getHasNimbulaInfraPriv()
  {
    return m_hasNimbulaInfraPriv;
  }

  public Integer getNumJcsInstances()
  {
    return m_numJcsInstances;
  }

  public Integer getNumVcpus()
  {
    return m_numVcpus;
  }

  public Double getMemory()
  {
    return m_memory;
  }

  public Double getStorage()
  {
    return m_storage;
  }

  public List<Object[]> getServiceStatusData()
  {
    return m_serviceStatusData;
  }

  public List<Color> getServiceStatusPieColors()
  {
    return m_serviceStatusPieColors;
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

  /**
   * Nothing.
   */
  public void reset()
  {
    // nothing
  }

  /**
   * Initializes the privilege flag, the graph counters and the site information.
   */
  @PostConstruct
  @Override
  public void initializeData()
  {
    super.initializeData();

    // Defaults are set before the try, so if the privilege check throws, the flag stays false.
    m_hasNimbulaInfraPriv = false;
    m_sites = new ArrayList<String>();
    m_instancesError = null;

    m_numJcsInstances = 0;
    m_memory = 0.0;
    m_storage = 0.0;
    m_numVcpus = 0;

    try
    {
      // The context is set on the current thread before the manager is obtained, because the
      // factory reads it back through CfwContext.getContext(). The finally removes it whether or
      // not the check succeeds.
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(),
        EMExecutionContext.getExecutionContext().getEMUser());

      ServiceFamilyManager familyMgr =
        ServiceFamilyManagerFactory.getFactoryInstance().getServiceFamilyManager(
          CfwContext.getContext());

      m_hasNimbulaInfraPriv = familyMgr
        .checkPrivilegeOnFamily("NIMBULA_INFRASTRUCTURE", "VIEW_CFW_SVC_FAMILY");
    }
    catch (Exception e)
    {
      // A failure is only logged at fine level and leaves the privilege false, so the page still
      // initializes.
      if (s_log.isFineEnabled())
        s_log.fine("Error checking for NIMBULA_INFRASTRUCTURE privilege", e);
    }
    finally
    {
      CfwContext.removeContext();
    }

    // The site list is copied from the map's key set, so its order follows the map's iteration
    // order.
    m_siteInfos = Utils.getSiteInfos(getConnection());
    m_sites.addAll(m_siteInfos.keySet());
  }

  /**
   * Populate the JCS instances graph and put the data into m_serviceStatusData, to be used by the
   * caller later on to fill the ViewData object for the pie chart.
   *
   * @param site <code>String</code> Site
   */
  public void populateGraphData(final String site)
  {
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg",
      NLSUtil.getClientLocale());

    // Each call clears the previous results first. An unknown site or a failed request therefore
    // leaves empty lists and zero counts rather than data from an earlier site.
    m_instancesError = null;
    m_numJcsInstances = 0;
    m_numVcpus = 0;
    m_memory = 0.0;
    m_storage = 0.0;

    m_serviceStatusPieColors = new ArrayList<Color>();
    m_serviceStatusData = new ArrayList<Object[]>();

    SiteInfo siteInfo = m_siteInfos.get(site);

    // An unknown site, or one whose info carries a bad user name message, returns with empty lists
    // and without setting m_instancesError.
    if (siteInfo == null || !SDKUtil.isEmpty(siteInfo.getBadSiteUserNameMsg()))
      return;

    InputStream inputStream = null;

    try
    {
      String userName = siteInfo.getUserName();
      String password = siteInfo.getPassword();
      String identityDomain = siteInfo.getIdentityDomain();

      // The URL is the site's service manager URL, then the fixed instances path, then the
      // identity domain.
      String smInstancesUrl =
        siteInfo.getServiceManagerUrl() + "/jaas/api/v1.1/instances/" + identityDomain;

      StringBuffer errMsg = new StringBuffer();
      // Utils.getInputStream reports failure by appending to errMsg. A nonempty buffer means the
      // stream is not parsed and the text becomes m_instancesError unchanged.
      inputStream = Utils.getInputStream(smInstancesUrl, userName, password, identityDomain, errMsg);

      if (errMsg.length() > 0)
      {
        m_instancesError = errMsg.toString();
      }
      else
      {
        // extract JSON parsed info
        ObjectMapper mapper = new ObjectMapper();
        JsonFactory f = mapper.getJsonFactory();
        JsonParser jp = f.createJsonParser(inputStream); // Throws IOException
        JsonNode rootNode = mapper.readTree(jp); // Throws JsonProcessingException

        // A response without a services entry leaves this null, so the size call below throws and
        // the catch reports it as ERROR_GETTING_INSTANCES.
        JsonNode servicesNode = rootNode.get("services");

        int runningCount = 0;
        int inProgressCount = 0;
        int terminatingCount = 0;
        int maintenanceCount = 0;

        for (int i = 0; i < servicesNode.size(); i++)
        {
          JsonNode serviceNode = servicesNode.get(i);

          // status, e.g., "Running"
          JsonNode node = serviceNode.get("status");
          String status = node.getTextValue();

          // A status that matches none of the four constants is not counted, so it is left out of
          // both m_numJcsInstances and the chart.
          if (Utils.STATUS_RUNNING.equals(status))
            runningCount++;
          else if (Utils.STATUS_IN_PROGRESS.equals(status))
            inProgressCount++;
          else if (Utils.STATUS_TERMINATING.equals(status))
            terminatingCount++;
          else if (Utils.STATUS_MAINTENANCE.equals(status))
            maintenanceCount++;
        }

        // Example: 3 running, 1 in progress, 0 terminating and 2 maintenance give 6 instances and
        // three rows, in the order running, in progress, maintenance, each with its matching
        // color.
        m_numJcsInstances += (runningCount + inProgressCount + terminatingCount + maintenanceCount);
        jp.close();

        if (m_numJcsInstances > 0)
        {
          // Every row has the same STATUS_COUNT label as its first element. The second element is
          // the localized status text with the count filled in by MessageFormat, and the third is
          // the raw count.
          String statusCountMsg = bundle.getString("STATUS_COUNT");

          if (runningCount > 0)
          {
            String runningMsg = java.text.MessageFormat.format(
              bundle.getString("RUNNING"),
              runningCount);
            m_serviceStatusData.add(new Object[] { statusCountMsg, runningMsg, runningCount });
            m_serviceStatusPieColors.add(COLOR_RUNNING);
          }

          if (inProgressCount > 0)
          {
            String inProgressMsg = java.text.MessageFormat.format(
              bundle.getString("IN_PROGRESS"),
              inProgressCount);
            m_serviceStatusData.add(new Object[] { statusCountMsg, inProgressMsg, inProgressCount });
            m_serviceStatusPieColors.add(COLOR_IN_PROGRESS);
          }

          if (terminatingCount > 0)
          {
            String terminatingMsg = java.text.MessageFormat.format(
              bundle.getString("TERMINATING"),
              terminatingCount);
            m_serviceStatusData
              .add(new Object[] { statusCountMsg, terminatingMsg, terminatingCount });
            m_serviceStatusPieColors.add(COLOR_TERMINATING);
          }

          if (maintenanceCount > 0)
          {
            String maintenanceMsg = java.text.MessageFormat.format(
              bundle.getString("MAINTENANCE"),
              maintenanceCount);
            m_serviceStatusData
              .add(new Object[] { statusCountMsg, maintenanceMsg, maintenanceCount });
            m_serviceStatusPieColors.add(COLOR_MAINTENANCE);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception from the request or the parsing becomes a localized message that includes
      // the exception text, so callers check getInstancesError instead of catching anything.
      String error = Utils.getExceptionMessage(e);
      m_instancesError = java.text.MessageFormat.format(
        bundle.getString("ERROR_GETTING_INSTANCES"),
        error);

      if (s_log.isFineEnabled())
        s_log.fine(m_instancesError, e);
    }
    finally
    {
      // The stream is closed on every path. A failure to close is ignored, so it cannot replace
      // the result or error already set.
      if (inputStream != null)
        try
        {
          inputStream.close();
        }
        catch (Exception e)
        {
          // Ignore
        }
    }
  }
}
