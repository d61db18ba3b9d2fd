/*
 * Builds the data sets behind a home region for one site: tenant quota bars with tooltips, the
 * instances with the most allocated CPUs, and status pie slices for orchestrations and VM
 * instances. populateGraphData resets every output list and map, then fills them in a fixed order
 * through four private setters. Each setter pulls raw data from the repository database or from
 * the site's web service. Quota totals come from getQuotaUsage, which reduces the user's quotas to
 * top-level ones and sums them in computeUsage. Status counts come from listResources, which
 * resolves the endpoint with getWebserviceEndpoint. The getters hand the built collections to the
 * view, so they are meant to be read after populateGraphData returns; a failure shows up as a
 * localized message in m_nimbulaDataError.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.epc;

import java.awt.Color;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.resource.Provider;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.custom.NimbulaCustomizedInteraction;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.sdkImpl.vi.regions.ui.util.SdkviRegionsUtil;

/**
 * Holds per-request graph state in instance fields. Each populateGraphData call assigns new
 * collections rather than clearing the old ones, so references the view already holds keep their
 * earlier contents.
 */
public class ViEpcHomeRegionModel
{
  /**
   * Shared logger: the list and query methods log at severe before rethrowing, while
   * populateGraphData logs its caught exception only at fine level.
   */
  private static Logger s_log = Logger.getLogger(ViEpcHomeRegionModel.class);
  
  /**
   * A single shared instance is enough because the comparator has no fields.
   */
  private static final TopVmInstancesComparator S_TOPVMINSTANCES_COMPARATOR = new TopVmInstancesComparator();
  
  /**
   * Slice colors returned by getPieColor; COLOR_OTHER is also added directly for the combined
   * other slice.
   */
  private static Color COLOR_RUNNING = GraphConstants.STATE_COLOR_UP;
  private static Color COLOR_STOPPED = GraphConstants.STATE_COLOR_DOWN;
  private static Color COLOR_SHUT_DOWN = GraphConstants.STATE_COLOR_BLACKOUT;
  private static Color COLOR_ERROR = GraphConstants.CRITICAL_LINE_COLOR;
  private static Color COLOR_OTHER = GraphConstants.STATE_COLOR_STATUSPENDING;
  
  /**
   * Raw status values as the site reports them; they are the keys of both NLS maps and are matched
   * exactly, case included, by getPieColor.
   */
  private static String STATUS_READY = "ready";
  private static String STATUS_RUNNING = "running";
  private static String STATUS_STOPPED = "stopped";
  private static String STATUS_SHUT_DOWN = "shut_down";
  private static String STATUS_ERROR = "error";
  
  private String m_site;
  /**
   * Totals of all slices built by the last populateGraphData call, the other slice included; they
   * stay 0 when a failure comes before the matching step.
   */
  private Integer m_numOrchestrations = 0;
  private Integer m_numVmInstances = 0;
  
  private List<String> m_sites = new ArrayList<String>();
  /**
   * Null unless the last populateGraphData call caught an exception; then it holds the localized
   * message built from it.
   */
  private String m_nimbulaDataError = null;
  
  /**
   * Rows of {resource label, used or free label, amount}, two per resource in network, storage,
   * memory, CPU order.
   */
  private List<Object[]> m_tenantQuotaData;
  /**
   * Outer key is the used or free label, inner key the resource label, value the tooltip text for
   * that bar segment; free tips can be null.
   */
  private Map<String, Map<String, String>> m_tenantQuotaTooltipMap;
  
  /**
   * Rows of {instance name, null, allocated CPUs}, sorted by the CPU count.
   */
  private List<Object[]> m_topInstanceCpuData;
  
  /**
   * Rows of {status-count label, formatted status label, count}. m_orchestrationPieColors holds
   * the color of row i at index i, so both lists are appended together.
   */
  private List<Object[]> m_orchestrationData;
  private List<Color> m_orchestrationPieColors;
  /**
   * Insertion-ordered map from raw status to localized label pattern. Its order fixes slice order,
   * and any status not in it counts as other.
   */
  private Map<String, String> m_orchestrationStatusNLSMap;
  
  private List<Object[]> m_instanceData;
  private List<Color> m_instancePieColors;
  /**
   * Same role as the orchestration map, for VM instance states.
   */
  private Map<String, String> m_instanceStatusNLSMap;

  /** return target instance in context */
  public String getSite()
  {
    return m_site;
  }

  public void setSite(String site)
  {
    m_site = site;
  }

  public Integer getNumOrchestrations()
  {
    return m_numOrchestrations;
  }

  public Integer getNumVmInstances()
  {
    return m_numVmInstances;
  }

  public List<Object[]> getTenantQuotaData()
  {
    return m_tenantQuotaData;
  }

  public Map<String, Map<String, String>> getTenantQuotaTooltipMap()
  {
    return m_tenantQuotaTooltipMap;
  }

  public List<Object[]> getTopInstanceCpuData()
  {
    return m_topInstanceCpuData;
  }

  public List<Object[]> getOrchestrationData()
  {
    return m_orchestrationData;
  }

  public List<Color> getOrchestrationPieColors()
  {
    return m_orchestrationPieColors;
  }

  public List<Object[]> getInstanceData()
  {
    return m_instanceData;
  }

  public List<Color> getInstancePieColors()
  {
    return m_instancePieColors;
  }
  
  /** return list of all target instances */
  public List<String> getSites()
  {
    return m_sites;
  }
  
  public String getNimbulaDataError()
  {
    return m_nimbulaDataError;
  }

  /**
   * Builds both status label maps once, using the client locale current at construction; later
   * populateGraphData calls reuse them as built.
   */
  public ViEpcHomeRegionModel()
  {
    // initialize localized status maps
    m_orchestrationStatusNLSMap = populateOrchestrationStatusNLSMap();
    m_instanceStatusNLSMap = populateInstanceStatusNLSMap();
  }

  /**
   * The four setters share the fresh collections assigned below. An exception in one setter skips
   * the setters after it, so earlier steps keep their rows and later lists stay empty.
   */
  public void populateGraphData(String site)
  {
    ResourceBundle bundle = 
      ResourceBundle.getBundle("oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg", 
                               NLSUtil.getClientLocale());

    // reset values
    m_nimbulaDataError = null;
    // Fresh collections are assigned instead of cleared, so a repeat call never appends to rows
    // from the previous call.
    m_numVmInstances = 0;
    m_numOrchestrations = 0;
    m_tenantQuotaData = new ArrayList<Object[]>();
    m_tenantQuotaTooltipMap = new HashMap<String, Map<String, String>> (2);
    m_topInstanceCpuData = new ArrayList<Object[]>();
    m_orchestrationData = new ArrayList<Object[]>();
    m_orchestrationPieColors = new ArrayList<Color>();
    m_instanceData = new ArrayList<Object[]>();
    m_instancePieColors = new ArrayList<Color>();    
    
      // get all nimbula data
      try
      {
        // Order matters only for failure: quota, top instances, orchestration status, then
        // instance status; the first exception ends the sequence.
        setTenantQuotaData(site);
        
        setTopVmInstancesData(site);
        
        setOrchestrationData(site);
        
        setInstanceStatusData(site);
      }

      catch(Exception e)
      {
        // The exception text becomes argument {0} of the bundle's ERROR_GETTING_NIMBULA_DATA
        // pattern; the stack trace is logged only when fine logging is enabled.
        String error = SdkviRegionsUtil.getExceptionMessage(e);
        m_nimbulaDataError = MessageFormat.format( 
                bundle.getString("ERROR_GETTING_NIMBULA_DATA"), error);
        
        if( s_log.isFineEnabled() )
        {
          s_log.fine(m_nimbulaDataError, e); 
        }
      }
  }
  
  /**
   * Turns the summed used (index 0) and allowed (index 1) quota elements into two bar rows per
   * resource plus tooltips. Null usage or allowance values read as 0, and a resource without an
   * allowance gets free 0 and only a used tooltip of the no-quota kind.
   */
  private void setTenantQuotaData(String site) throws Exception
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
        "oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg", 
        NLSUtil.getClientLocale());
    
    // Locale-aware formatter for tooltip numbers, so with an English locale 12345 shows as 12,345.
    final NumberFormat numberFormat = 
      NumberFormat.getInstance(NLSUtil.getClientLocale());
    
    // Two items from cloud - used and allocated quotas.
    QuotaElement[] quota = getQuotaUsage(site);

    // The following code prepares the data in a way the
    // UI grapher needs it.
    
    // network quotas
    Long networkUsed = (quota[0].getVnetReservations() == null) ? 
      0 : quota[0].getVnetReservations();
    Long networkAllocated = (quota[1].getVnetReservations() == null) ? 
      0 : quota[1].getVnetReservations();
    // Free is derived only when an allowance exists. Example: allowance 10 and used 4 give free 6
    // with used and free tips; allowance null gives free 0; allowance 3 and used 5 give free -2,
    // which also takes the no-quota branch and leaves the free tip null.
    Long networkFree = (quota[1].getVnetReservations() == null) ? 
      0 : networkAllocated - networkUsed;
    String networkUsedTip = null;
    String networkFreeTip = null;
    if (networkFree > 0)
    {
      networkUsedTip = MessageFormat.format(bundle.getString("USED_TIP"), 
                                            numberFormat.format(networkUsed));
      networkFreeTip = MessageFormat.format(bundle.getString("FREE_TIP"), 
                                            numberFormat.format(networkFree));
    }
    else
    {
      networkUsedTip = 
          MessageFormat.format(bundle.getString("USED_NO_QUOTA_TIP"), 
                               numberFormat.format(networkUsed));
    }

    // storage quotas
    Long storageUsed = (quota[0].getTotalStorageVolinMB() == null) ? 0 : 
      quota[0].getTotalStorageVolinMB();
    Long storageAllocated = (quota[1].getTotalStorageVolinMB() == null) ? 
      0 : quota[1].getTotalStorageVolinMB();
    // Storage follows the same null and free rules as network.
    Long storageFree = (quota[1].getTotalStorageVolinMB() == null) ? 
      0 : storageAllocated - storageUsed;
    String storageUsedTip = null;
    String storageFreeTip = null;
    if (storageFree > 0)
    {
      storageUsedTip = MessageFormat.format(bundle.getString("USED_TIP"), 
                                            numberFormat.format(storageUsed));
      storageFreeTip = MessageFormat.format(bundle.getString("FREE_TIP"), 
                                            numberFormat.format(storageFree));
    }
    else
    {
      storageUsedTip =   MessageFormat.format(bundle.getString("USED_NO_QUOTA_TIP"), 
                                            numberFormat.format(storageUsed));
    }

    // cpu quotas
    Long cpuUsed = (quota[0].getComputeCPUs() == null) ? 0 : 
      quota[0].getComputeCPUs();
    Long cpuAllocated = (quota[1].getComputeCPUs() == null) ? 0 : 
      quota[1].getComputeCPUs();
    // CPUs follow the same rules; allowance 8 and used 8 give free 0, so only the no-quota used
    // tip is set.
    Long cpuFree = (quota[1].getComputeCPUs() == null) ? 0 : 
      cpuAllocated - cpuUsed;
    String cpuUsedTip = null;
    String cpuFreeTip = null;
    if (cpuFree > 0)
    {
      cpuUsedTip = MessageFormat.format(bundle.getString("USED_TIP"), 
                                        numberFormat.format(cpuUsed));
      cpuFreeTip = MessageFormat.format(bundle.getString("FREE_TIP"), 
                                        numberFormat.format(cpuFree));
    }
    else
    {
      cpuUsedTip = MessageFormat.format(bundle.getString("USED_NO_QUOTA_TIP"), 
                                        numberFormat.format(cpuUsed));
    }

    // memory quotas
    Long memoryUsed = (quota[0].getRAMSize() == null) ? 0 : 
      quota[0].getRAMSize();
    Long memoryAllocated = (quota[1].getRAMSize() == null) ? 0 : 
      quota[1].getRAMSize();
    // Memory follows the same rules as the other three resources.
    Long memoryFree = (quota[1].getRAMSize() == null) ? 0 : 
      memoryAllocated - memoryUsed;
    String memoryUsedTip = null;
    String memoryFreeTip = null;
    if (memoryFree > 0)
    {
      memoryUsedTip = MessageFormat.format(bundle.getString("USED_TIP"), 
                                           numberFormat.format(memoryUsed));
      memoryFreeTip = MessageFormat.format(bundle.getString("FREE_TIP"), 
                                           numberFormat.format(memoryFree));
    }
    else
    {
      memoryUsedTip = MessageFormat.format(bundle.getString("USED_NO_QUOTA_TIP"), 
                                           numberFormat.format(memoryUsed));
    }

    // load rows for quota bars
    String networkMsg = bundle.getString("NETWORK");
    String storageMsg = bundle.getString("STORAGE");
    String memoryMsg = bundle.getString("MEMORY");
    String cpuMsg = bundle.getString("CPUS");
    String usedMsg = bundle.getString("USED");
    String freeMsg = bundle.getString("FREE");
    // Eight rows, network, storage, memory and CPUs, each with its used row before its free row.
    this.m_tenantQuotaData.add(new Object[] { networkMsg, usedMsg, networkUsed });
    this.m_tenantQuotaData.add(new Object[] { networkMsg, freeMsg, networkFree });
    this.m_tenantQuotaData.add(new Object[] { storageMsg, usedMsg, storageUsed });
    this.m_tenantQuotaData.add(new Object[] { storageMsg, freeMsg, storageFree });
    this.m_tenantQuotaData.add(new Object[] { memoryMsg, usedMsg, memoryUsed });
    this.m_tenantQuotaData.add(new Object[] { memoryMsg, freeMsg, memoryFree });
    this.m_tenantQuotaData.add(new Object[] { cpuMsg, usedMsg, cpuUsed });
    this.m_tenantQuotaData.add(new Object[] { cpuMsg, freeMsg, cpuFree });

    // create tooltip map for x-axis values
    Map<String, String> usedTipMap = new HashMap<String, String> (4);
    usedTipMap.put(networkMsg, networkUsedTip);
    usedTipMap.put(storageMsg, storageUsedTip);
    usedTipMap.put(memoryMsg, memoryUsedTip);
    usedTipMap.put(cpuMsg, cpuUsedTip);
    // Free tips are stored even when null, so a resource with no allowance has a key whose value
    // is null.
    Map<String, String> freeTipMap = new HashMap<String, String> (4);
    freeTipMap.put(networkMsg, networkFreeTip);
    freeTipMap.put(storageMsg, storageFreeTip);
    freeTipMap.put(memoryMsg, memoryFreeTip);
    freeTipMap.put(cpuMsg, cpuFreeTip);
    
    // add the tooltip maps
    m_tenantQuotaTooltipMap.put(usedMsg, usedTipMap);
    m_tenantQuotaTooltipMap.put(freeMsg, freeTipMap);
  }
  
  /**
   * Keys ready, stopped, shut_down and error in that order; each label is a pattern whose {0}
   * later receives the count.
   */
  private Map<String, String> populateOrchestrationStatusNLSMap()
  {
    Map<String, String> map = new LinkedHashMap<String, String> (4);
    ResourceBundle bundle = ResourceBundle.getBundle(
        "oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg", 
        NLSUtil.getClientLocale());

    map.put(STATUS_READY, bundle.getString("READY"));
    map.put(STATUS_STOPPED, bundle.getString("STOPPED"));
    map.put(STATUS_SHUT_DOWN, bundle.getString("DOWN"));
    map.put(STATUS_ERROR, bundle.getString("ERROR"));
    return map;
  }

  /**
   * Maps a raw status to a slice color. Ready and running share the running color, and null or
   * unknown values fall back to COLOR_OTHER because equals is called on the constants.
   */
  private Color getPieColor(String statusVal)
  {
    Color color = COLOR_OTHER;
    if (STATUS_READY.equals(statusVal) || STATUS_RUNNING.equals(statusVal))
    {
      color = COLOR_RUNNING;
    }
    else if (STATUS_STOPPED.equals(statusVal))
    {
      color = COLOR_STOPPED;
    }
    else if (STATUS_SHUT_DOWN.equals(statusVal))
    {
      color = COLOR_SHUT_DOWN;
    }
    else if (STATUS_ERROR.equals(statusVal))
    {
      color = COLOR_ERROR;
    }
    return color;
  }

  /**
   * Asks for the 5 instances with the most allocated CPUs, skips entries with a null count, then
   * sorts the rows because the fetched HashMap carries no order.
   */
  private void setTopVmInstancesData(String site) throws Exception
  {
    Map<String, Integer> topInstancesMap =
      getTopVMInstanceByCPUAllocated( site, 5 );

    // A null or empty map leaves m_topInstanceCpuData as the empty list set by the reset.
    if( (topInstancesMap != null) && (topInstancesMap.size() > 0) )
    {
      for( Entry<String, Integer> entry : topInstancesMap.entrySet() )
      {
        String instName = entry.getKey();
        Integer cpusAllocated = entry.getValue();
        if (cpusAllocated != null)
        {
          m_topInstanceCpuData.add(new Object[] { instName, null, cpusAllocated });
        }
      }

      // sort the instances by CPUs allocated
      Collections.sort(m_topInstanceCpuData, S_TOPVMINSTANCES_COMPARATOR);
    }
  }
  
  /**
   * Counts orchestrations by status in two passes. The first pass sums every status absent from
   * m_orchestrationStatusNLSMap into one other count. The second emits a row for each known status
   * with a positive count, in map order, and the other row comes last. Example: counts {ready 3,
   * stopped 1, running 2} give rows ready 3 and stopped 1, then other 2 because running is not a
   * key here, and m_numOrchestrations becomes 6.
   */
  private void setOrchestrationData(String site) throws Exception
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
        "oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg", 
        NLSUtil.getClientLocale());
    String statusCountMsg = bundle.getString("STATUS_COUNT");
    String otherMsg = bundle.getString("OTHER");

    // get orchestration status
    m_numOrchestrations = 0;
    Map<String, Integer> orchestrationStatusMap = listOrchestrationStatus( site );

    // count all orchestrations with other statuses
    Integer otherCount = 0;
    for( Entry<String, Integer> entry : orchestrationStatusMap.entrySet() )
    {
      String statusVal = entry.getKey();
      if( !m_orchestrationStatusNLSMap.containsKey(statusVal) )
      {
        Integer count = entry.getValue();
        if (count != null)
        {
          otherCount += count;
        }
      }
    }

    // construct the data sets for the graph
    for (Entry<String, String> entry : m_orchestrationStatusNLSMap.entrySet())
    {
      String statusVal = entry.getKey();
      // Statuses that are missing or have count 0 get neither a row nor a color, which keeps the
      // data and color lists the same length.
      Integer statusCount = orchestrationStatusMap.get(statusVal);

      if (statusCount != null && statusCount > 0)
      {
        String statusLabel = entry.getValue();
        m_numOrchestrations += statusCount;
        // The label pattern receives the count as {0}; only the local copy is formatted, so the
        // map keeps the raw pattern for later calls.
        statusLabel = MessageFormat.format(statusLabel, statusCount);
        m_orchestrationData.add(new Object[] { statusCountMsg, statusLabel, statusCount });
        m_orchestrationPieColors.add(getPieColor(statusVal));
      }
    }
    if (otherCount > 0)
    {
      m_numOrchestrations += otherCount;
      // The bundle's OTHER pattern is formatted with the sum of all unknown statuses.
      otherMsg = MessageFormat.format(otherMsg, otherCount);
      m_orchestrationData.add(new Object[] { statusCountMsg, otherMsg, otherCount });
      m_orchestrationPieColors.add(COLOR_OTHER);
    }
  }
  
  /**
   * Same layout as the orchestration map, but running comes first instead of ready, so a VM
   * instance reported as ready counts as other.
   */
  private Map<String, String> populateInstanceStatusNLSMap()
  {
    Map<String, String> map = new LinkedHashMap<String, String> (4);
    ResourceBundle bundle = ResourceBundle.getBundle(
        "oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg", 
        NLSUtil.getClientLocale());

    map.put(STATUS_RUNNING, bundle.getString("RUNNING"));
    map.put(STATUS_STOPPED, bundle.getString("STOPPED"));
    map.put(STATUS_SHUT_DOWN, bundle.getString("DOWN"));
    map.put(STATUS_ERROR, bundle.getString("ERROR"));
    
    return map;
  }

  /**
   * Mirrors setOrchestrationData for VM instance states and fills m_instanceData,
   * m_instancePieColors and m_numVmInstances with the same two-pass counting.
   */
  private void setInstanceStatusData(String site) throws Exception
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
        "oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg", 
        NLSUtil.getClientLocale());
    String statusCountMsg = bundle.getString("STATUS_COUNT");
    String otherMsg = bundle.getString("OTHER");

    // get VM instance status
    m_numVmInstances = 0;
    Map<String, Integer> instanceStatusMap = listVmInstanceStatus( site );

    // count all instances with other statuses
    Integer otherCount = 0;
    for( Entry<String, Integer> entry : instanceStatusMap.entrySet() )
    {
      String statusVal = entry.getKey();
      if( !m_instanceStatusNLSMap.containsKey(statusVal) )
      {
        Integer count = entry.getValue();
        if (count != null)
        {
          otherCount += count;
        }
      }
    }
    
    // construct the data sets for the graph
    for (Entry<String, String> entry : m_instanceStatusNLSMap.entrySet())
    {
      String statusVal = entry.getKey();
      Integer statusCount = instanceStatusMap.get(statusVal);

      if (statusCount != null && statusCount > 0)
      {
        String statusLabel = entry.getValue();
        m_numVmInstances += statusCount;
        statusLabel = MessageFormat.format(statusLabel, statusCount);
        m_instanceData.add(new Object[] { statusCountMsg, statusLabel, statusCount });
        m_instancePieColors.add(getPieColor(statusVal));
      }
    }
    if (otherCount > 0)
    {
      m_numVmInstances += otherCount;
      otherMsg = MessageFormat.format(otherMsg, otherCount);
      m_instanceData.add(new Object[] { statusCountMsg, otherMsg, otherCount });
      m_instancePieColors.add(COLOR_OTHER);
    }
  }

  /**
   * Get quota for a top-level tenant
   * 
   * @param rp - nimbula site name
   * @return array containing both used quota (at index 0) and 
   *   allocated quota (at index 1)
   * @throws ViServiceException
   * @throws SQLException
   * @throws Exception
   */
  public  QuotaElement[] getQuotaUsage(String rp) 
          throws ViServiceException, SQLException, Exception
  {
    QuotaElement[] all = new QuotaElement[2];
    Map<String, Quota> validTopLevelQuotas = new HashMap<String, Quota>();

    // The preferred credential decides whose quotas are listed and which tenant's quota is
    // preferred below.
    ViCredential viCred = SdkviRegionsUtil.getNimbulaPreferredCredential(rp);
    TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
    QuotaManager qm = tmf.getQuotaManager();
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    EMTarget emTarget = new EMTarget(rp, "oracle_nimbula_site");
    VirtualizationContext vc = new VirtualizationContext(conn, emTarget, viCred);
    List<Quota> quotas = qm.listAllQuotasForUser(vc);

    Map<String, Quota> quotaMap = new HashMap<String, Quota>();
    // The tenant is the first path segment of the user name. For '/t1/u1' the split gives ['',
    // 't1', 'u1'] and the tenant is '/t1'; a name without a second segment makes tokens[1] throw
    // ArrayIndexOutOfBoundsException.
    String[] tokens = viCred.getUserName().split("/");
    StringBuffer tenant = new StringBuffer();
    tenant.append("/");
    tenant.append(tokens[1]);
    List<Quota> quotaList = new ArrayList<Quota>();
    // Only the first quota whose name equals the tenant path exactly is taken.
    for( Quota quota : quotas )
    {
      if( quota.getName().equals(tenant.toString()) )
      {
        quotaList.add(quota);
        break;
      }
    }
    
    // If the tenant's own quota was found, the list shrinks to it alone. Otherwise every listed
    // quota goes on to the top-level pass.
    if( quotaList.size() > 0 )
    {
      /*
       * keep only the quota of the user's own tenant
       */
      quotas.clear();
      quotas.addAll(quotaList);
    }
    // Name-to-quota index used to test which ancestor paths exist; a later quota with the same
    // name replaces the earlier one.
    for( Quota quota : quotas )
    {
      quotaMap.put(quota.getName(), quota);
    }

    // For each quota, its shortest existing ancestor name (including itself) is recorded once as a
    // top-level quota. For example, "/a/b/c" is tried as "/a", then "/a/b", then "/a/b/c". The
    // first name present in quotaMap is taken and recorded only once. This keeps a child
    // quota from being counted on top of its parent.
    for (Quota quota : quotas)
    {
      List<String> possibleQuotaNames = generatePossibleQuotaNames(quota.getName());
      for( String quotaName : possibleQuotaNames )
      {
        // The first name present in quotaMap ends the search, so a child whose parent is already
        // recorded adds no entry of its own.
        if( quotaMap.containsKey(quotaName) )
        {
          if( !validTopLevelQuotas.containsKey(quotaName) )
          {
            validTopLevelQuotas.put(quotaName, quotaMap.get(quotaName));
          }
          break;
        }
      }
    }

    // computeUsage fills all in place: index 0 gets the summed usage and index 1 the summed
    // allowances.
    computeUsage(all, validTopLevelQuotas);
    return all;
  }

  /**
   * Lists every prefix path of a quota name, shortest first. StringTokenizer drops empty segments,
   * so '/a//b' gives '/a' and '/a/b', and a name with no segments gives an empty list.
   */
  private List<String> generatePossibleQuotaNames(String quotaName)
  {
    List<String> possibleQuotaNames = new ArrayList<String>();
    StringTokenizer st = new StringTokenizer(quotaName, "/");

    List<String> tokens = new ArrayList<String>();
    while( st.hasMoreTokens() )
    {
      tokens.add(st.nextToken());
    }

    for( int i = 0; i < tokens.size(); i++ )
    {
      StringBuffer sb = new StringBuffer();
      sb.append("/");
      sb.append(tokens.get(0));
      for( int j = 1; j <= i; j++ )
      {
        sb.append("/");
        sb.append(tokens.get(j));
      }
      possibleQuotaNames.add(sb.toString());
    }
    return possibleQuotaNames;
  }

  /**
   * Sums the usage and allowance of each top-level quota. Used totals start at 0 and add every
   * quota's usage value. An allowed total turns null as soon as any quota lacks that allowance and
   * stays null; setTenantQuotaData treats null as no quota. Example: CPU allowances 4 and 6 sum to
   * 10, while 4 and null give null. With no quotas at all, every allowance total stays 0 rather
   * than null.
   */
  private void computeUsage(QuotaElement[] all, 
      Map<String, Quota> validTopLevelQuotas)
  {
    // Only the five fields set below carry the sums; both elements are then stored in the caller's
    // array.
    QuotaElement totalUsed = new QuotaElement(new Long(0), new Long(0), new Long(0), new Long(0), new Long(0), null,
        new Long(0), new Long(0), new Long(0));
    QuotaElement totalAllowed = new QuotaElement(null, null, null, null, null, null, null, null, null);

    Long totalVserverUsed = new Long(0);
    Long totalCpusUsed = new Long(0);
    Long totalMemoryUsed = new Long(0);
    Long totalStorageUsed = new Long(0);
    Long totalVNetReservationsUsed = new Long(0);

    Long totalVserverAllowed = new Long(0);
    Long totalCpusAllowed = new Long(0);
    Long totalMemoryAllowed = new Long(0);
    Long totalStorageAllowed = new Long(0);
    Long totalVNetReservationsAllowed = new Long(0);

    // Compute the total from all the top-level quotas.
    for( Quota validTopLevelQuota : validTopLevelQuotas.values() )
    {
      totalVserverUsed += validTopLevelQuota.getUsage().getInstances();
      if( totalVserverAllowed != null )
      {
        if( validTopLevelQuota.getAllowance().getInstances() != null )
        {
          totalVserverAllowed += validTopLevelQuota.getAllowance().getInstances();
        }
        else
        {
          totalVserverAllowed = null;
        }
      }

      totalCpusUsed += validTopLevelQuota.getUsage().getComputeCPUs();
      if( totalCpusAllowed != null )
      {
        if( validTopLevelQuota.getAllowance().getComputeCPUs() != null )
        {
          totalCpusAllowed += validTopLevelQuota.getAllowance().getComputeCPUs();
        }
        else
        {
          totalCpusAllowed = null;
        }
      }

      totalMemoryUsed += validTopLevelQuota.getUsage().getRAMSize();
      if( totalMemoryAllowed != null )
      {
        if( validTopLevelQuota.getAllowance().getRAMSize() != null )
        {
          totalMemoryAllowed += validTopLevelQuota.getAllowance().getRAMSize();
        }
        else
        {
          totalMemoryAllowed = null;
        }
      }

      totalStorageUsed += validTopLevelQuota.getUsage().getTotalStorageVolinMB();
      if( totalStorageAllowed != null )
      {
        if( validTopLevelQuota.getAllowance().getTotalStorageVolinMB() != null )
        {
          totalStorageAllowed += validTopLevelQuota.getAllowance().getTotalStorageVolinMB();
        }
        else
        {
          totalStorageAllowed = null;
        }
      }

      totalVNetReservationsUsed += validTopLevelQuota.getUsage().getVnetReservations();
      if( totalVNetReservationsAllowed != null )
      {
        if( validTopLevelQuota.getAllowance().getVnetReservations() != null )
        {
          totalVNetReservationsAllowed += validTopLevelQuota.getAllowance().getVnetReservations();
        }
        else
        {
          totalVNetReservationsAllowed = null;
        }
      }
    }

    totalUsed.setComputeCPUs(totalCpusUsed);
    totalUsed.setInstances(totalVserverUsed);
    totalUsed.setRamSize(totalMemoryUsed);
    totalUsed.setTotalStorageVolumeinMBs(totalStorageUsed);
    totalUsed.setVnetReservations(totalVNetReservationsUsed);
    all[0] = totalUsed;

    totalAllowed.setComputeCPUs(totalCpusAllowed);
    totalAllowed.setInstances(totalVserverAllowed);
    totalAllowed.setRamSize(totalMemoryAllowed);
    totalAllowed.setTotalStorageVolumeinMBs(totalStorageAllowed);
    totalAllowed.setVnetReservations(totalVNetReservationsAllowed);
    all[1] = totalAllowed;
  }

  /**
   * Fetches every Orchestration resource of the site and counts them per status string, so each
   * key present has a count of at least 1. Errors are logged at severe and rethrown to the caller.
   */
  public Map<String, Integer> listOrchestrationStatus(String siteName)
            throws Exception
  {
    // Count the orchestrations of the site by status.
    Map<String, Integer> orchestrationStatusMap = new HashMap<String, Integer>();
    try
    {
      List<ResourceObject> listResources = this.listResources(siteName, "Orchestration");

      for( ResourceObject object : listResources )
      {
        String status = new Orchestration(object).getStatus().getValue();
        int intCount = 1;
        if( orchestrationStatusMap.containsKey(status) )
        {
          intCount = orchestrationStatusMap.get(status).intValue() + 1;
        }

        orchestrationStatusMap.put(status, intCount);
      }
      return orchestrationStatusMap;
    }
    catch( Exception e )
    {
      s_log.severe("Failed to get Orchestration status.", e);
      throw e;
    }
  }

  /**
   * Same counting as listOrchestrationStatus, over Instance resources and keyed by each instance's
   * state value.
   */
  public Map<String, Integer> listVmInstanceStatus(String siteName)
           throws Exception
  {
    // Count the VM instances of the site by state.
    Map<String, Integer> vmInstanceStatusMap = new HashMap<String, Integer>();
    try
    {
      List<ResourceObject> objects = this.listResources(siteName, "Instance");

      for( ResourceObject instance : objects )
      {
        String status = new NimbulaInstance(instance).getState().getValue();
        int intCount = 1;
        if( vmInstanceStatusMap.containsKey(status) )
        {
          intCount = vmInstanceStatusMap.get(status).intValue() + 1;
        }
        vmInstanceStatusMap.put(status, intCount);
      }
      return vmInstanceStatusMap;
    }
    catch( Exception e )
    {
      s_log.severe("Failed to get VM Instance status.", e);
      throw e;
    }
  }

  /***
   * Get Top VM Instances by CPU Allocated.
   * 
   * @param siteName
   * @param numOfInstances
   * @return VM Top Instances By CPU Allocated.
   * @throws Exception
   */
  public Map<String, Integer> getTopVMInstanceByCPUAllocated(String siteName, int numOfInstances)
         throws Exception
  {
    // The inner query orders the site's virtual servers by allocated CPU, highest first, and the
    // outer ROWNUM filter keeps the first numOfInstances rows.
    String SQL_GET_TOPVM_CPUs_NUM = "SELECT * FROM (SELECT tgt.DISPLAY_NAME,cfg.ALLOCATED_CPU FROM MGMT_TARGETS tgt,GP_VI_NM_OSV_CFG_DETAILS cfg WHERE tgt.TARGET_GUID = cfg.CM_TARGET_GUID AND cfg.CM_TARGET_NAME LIKE ? AND cfg.CM_TARGET_TYPE = 'oracle_si_virtual_server' ORDER BY cfg.ALLOCATED_CPU DESC) WHERE ROWNUM < = ?";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Connection m_conn = null;
    ViCredential m_credential = null;
    Map<String, Integer> vmTopInstanceByCpuMap = new HashMap<String, Integer>();
    try
    {
      String resourceProvider = siteName;
      m_credential = SdkviRegionsUtil.getNimbulaPreferredCredential(siteName);
      m_conn = EMExecutionContext.getExecutionContext().getConnection();

      stmt = m_conn.prepareStatement(SQL_GET_TOPVM_CPUs_NUM);
      String userName = m_credential.getUserName();
      String instanceNameFormat = null;

      // The two administrator accounts match every name under the site; any other user matches
      // only names under site/tenant. Example: site 's1' and user '/t1/u1' give the pattern
      // 's1/t1%'.
      if( "/root/root".equalsIgnoreCase(userName) || "/cloud/administrator".equalsIgnoreCase(userName) )
      {
        instanceNameFormat = resourceProvider + "%";
      }
      else
      {
        instanceNameFormat = resourceProvider + "/" + userName.split("/")[1] + "%";
      }

      stmt.setString(1, instanceNameFormat);
      if( numOfInstances > 0 )
      {
        stmt.setInt(2, numOfInstances);
      }
      rs = stmt.executeQuery();
      if( rs != null )
      {
        while( rs.next() )
        {
          // Rows are keyed by display name, so rows sharing a name keep the last value, and the
          // HashMap drops the SQL order. The CPU column is read as text and parsed, so a
          // non-integer value throws NumberFormatException.
          vmTopInstanceByCpuMap.put(rs.getString(1), new Integer(rs.getString(2)));
        }
      }
    }
    catch( Exception e )
    {
      s_log.severe("Failed to get Top VM Instance By Cpu Utilization.", e);
      throw e;
    }
    finally
    {
      // Only the result set and statement are closed here; the connection from the execution
      // context is left open.
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return vmTopInstanceByCpuMap;
  }

  
  /**
   * Orders rows by the Integer CPU count at index 2, ascending, so the smallest of the top
   * instances comes first. setTopVmInstancesData adds only rows with non-null counts.
   */
  private static class TopVmInstancesComparator
                 implements Comparator<Object[]>
  {
    public int compare(Object[] inst1, Object[] inst2)
    {
      Integer inst1NumCpus = (Integer) inst1[2];
      Integer inst2NumCpus = (Integer) inst2[2];
      return inst1NumCpus.compareTo(inst2NumCpus);
    }
  }

  /**
   * Lists the site's resources of one model through its web service. Non-administrator users are
   * scoped to '/<tenant>/public/', for example '/t1/public/' for user '/t1/u1'. The two
   * administrator accounts and a null user name query from '/'. Any failure is logged and returned
   * as null instead of an exception.
   */
  public List<ResourceObject> listResources(String resourceProvider, String modelName)
  {
    ManageableEntity entityInContext = new ManageableEntity(
        "oracle_nimbula_site", resourceProvider);
    int[] numberOfCalls = { 0, 0 };
    try
    {
      URI endpoint = this.getWebserviceEndpoint(entityInContext, Provider.Type.Nimbula);
      ResourceManager rm = ResourceManager.getResourceManager(ResourceManager.Type.Nimbula,
          null, endpoint);
      ViCredential viCredentials = SdkviRegionsUtil.getNimbulaPreferredCredential(resourceProvider);
      URI relativeURI = new URI("/");
      String userName = viCredentials.getUserName();
      if( (userName != null) && !("/root/root".equalsIgnoreCase(userName) || "/cloud/administrator".equalsIgnoreCase(userName)) )
      {
        relativeURI = new URI("/" + viCredentials.getUserName().split("/")[1] + "/public/");
      }
      ResourceManager.Credential cred = new ResourceManager.Credential(viCredentials.getUserName(), viCredentials.getPassword());
      return NimbulaCustomizedInteraction.getResourcesSmartly(rm, modelName,
          relativeURI, cred, null, numberOfCalls);
    }
    catch( Exception e )
    {
      s_log.severe("Null username or password recieved from EMCRedential object.", new Object[0]);
      return null;
    }
  }


  /**
   * Resolves the site's service URL through a repository function chosen by provider type, and any
   * other type keeps the management URL query. It throws when no connection is available or when
   * no row or a null URL comes back, and it wraps any SQLException.
   */
  private URI getWebserviceEndpoint(ManageableEntity entityInContext, Provider.Type type) throws Exception
  {
    EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // connect to sysman repository
      conn = executionContext.getConnection();
      if (conn == null)
      {
        throw new Exception("Error occurred while obtaining database connection.", null);
      }

      // sql to prepare
      String query = "select vi_util.get_management_url(?,?) from dual";
      switch (type)
      {
      case Nimbula:
        query = "select vi_util.get_management_url(?,?) from dual";
        break;
      case Graphite:
        query = "select vi_util.get_metric_url(?,?) from dual";
        break;
      case Ovabd:
        query = "select vi_util.get_ovabd_url(?,?) from dual";
        break;
      default:
        break;
      }

      ps = conn.prepareStatement(query);
      ps.setString(1, entityInContext.getName());
      ps.setString(2, entityInContext.getType());
      // query management url
      rs = ps.executeQuery();

      String url = null;
      if (rs.next())
      {
        url = rs.getString(1);
      }

      if (url == null)
      {
        throw new Exception("Could not determine webservice url", null);
      }
      return URI.create(url);
    }
    catch (SQLException exception)
    {
      throw new Exception("Error occurred while determining webservice url", exception);
    }
    finally
    {
      // Closes the statement and result set only; the connection from the execution context stays
      // open.
      JDBCUtil.close(ps, rs);
    }
  }

}
