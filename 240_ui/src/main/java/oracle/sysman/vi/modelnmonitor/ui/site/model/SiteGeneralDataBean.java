/*
 * Holds summary figures for one site target and fills them in regionPreTask, which must be called
 * with a target name and type before the getters show loaded data. That method reads target
 * properties through SdkViTargetUtil, counts and sizes through ViHomeDataStore, and the latest
 * metric values for memory use, vCPUs and IP pool usage. The IsExalogic property, read first,
 * picks the branch. Non-Exalogic sites load vCPU and NAT and non-NAT IP pool figures, while
 * Exalogic sites look up their associated opcm_system target. The label getters then turn the
 * stored numbers into client-locale strings and derive free amounts from totals and used amounts.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.model;

import oracle.dss.dataView.ComponentHandle;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.TargetGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class SiteGeneralDataBean
{
  private static final Logger _logger =
      Logger.getLogger(SiteGeneralDataBean.class);
  /**
   * Set by regionPreTask before any loading; every store and property lookup there reads these
   * fields, not the method parameters.
   */
  private String targetName;
  private String targetType;
  private String nimbulaDisplayName;
  // the opcm_system target this exalogic site is associated with.
  private String associatedExalogicTarget;
  
  private String adminCluster;
  /**
   * Set from the IsExalogic property by regionPreTask; when that property is absent it keeps its
   * earlier value, false on a new instance.
   */
  private boolean isExalogicPresent;
  private int status;
  private int numOfUpTargets;
  private int numOfDownTargets;
  /**
   * Not read by getNumOfTotalTargets, which adds the up and down counts instead.
   */
  private int numOfTotalTargets;
  private int numOfClusters;
  private int numOfVirtPlatforms;
  private int numOfVirtualServers;
  @Deprecated
  private String version;
  private int totalServerCPUCores;
  private int totalVCPUs;
  /**
   * Holds the store's total memory divided by 1024.0 when loaded by regionPreTask;
   * totalDom0MemorySize is scaled the same way.
   */
  private double totalMemorySize;
  private double totalDom0MemorySize;
  /**
   * Stored unscaled, as returned by the general info.
   */
  private double totalStorageSize;
  /**
   * Latest memUtil metric as a whole number, used as a percentage in the Dom0 memory labels.
   */
  private int memoryUtil;
  /**
   * Only set through setStorageUtil; regionPreTask does not load it.
   */
  private int storageUtil;
  private String endpointUrl;
  private String graphiteUrl;

  /**
   * IP pool figures are loaded only for non-Exalogic sites; otherwise they stay 0 on a new
   * instance or keep earlier values.
   */
  private int totalNatIP;
  private int totalNonNatIP;
  private int usedNatIP;
  private int usedNonNatIP;

  public void setTotalVCPUs(int totalVCPUs)
  {
    this.totalVCPUs = totalVCPUs;
  }

  public int getTotalVCPUs()
  {
    return totalVCPUs;
  }
  
  /**
   * Numbers start at 0 and strings at null until regionPreTask or the setters fill them.
   */
  public SiteGeneralDataBean()
  {
  }

  /**
   * Sets display fields directly, without target name or type; the int memory and storage sizes
   * are widened to double with no 1024 scaling.
   */
  public SiteGeneralDataBean(int status, String nimbulaDisplayName,
      int numOfClusters, int numOfVirtPlatforms, int numOfServers,
      String version, int memorySize, int storageSize, String url)
  {
    this.status = status;
    this.nimbulaDisplayName = nimbulaDisplayName;
    this.numOfClusters = numOfClusters;
    this.numOfVirtPlatforms = numOfVirtPlatforms;
    this.numOfVirtualServers = numOfServers;
    this.version = version;
    this.totalMemorySize = memorySize;
    this.totalStorageSize = storageSize;
    this.endpointUrl = url;
  }
  
  /**
   * Returns init_model on both paths, whether or not loading succeeded; a null name or type only
   * logs and leaves every field as it was.
   */
  public String regionPreTask(String tn, String tt)
  {
    if((null != tn) && (null != tt))
    {
      // generaldb is this same instance, so setter calls and direct field writes below update one
      // object.
      SiteGeneralDataBean generaldb = this;
      
      generaldb.setTargetName(tn);
      generaldb.setTargetType(tt);
      
      try
      {
        // Read first because its result decides which metrics are loaded further down.
        String isExalogicProperty =  SdkViTargetUtil.getTargetProperty(targetName, targetType,
            "IsExalogic", EMExecutionContext.getExecutionContext()
                .getConnection());
        
        if (null != isExalogicProperty)
        {
          this.isExalogicPresent = isExalogicProperty.equalsIgnoreCase("true");
        }
        
        ViHomeDataStore viDataStore = new ViHomeDataStore();
        
        // Load the site data
        TargetGeneralInfo genInfo =
            viDataStore.getTargetGenInfo(targetName, targetType);
        
          generaldb.setNumOfUpTargets(genInfo.getNumOfUpTargets());
          generaldb.setNumOfDownTargets(genInfo.getNumOfDownTargets());
          generaldb.setNumOfClusters(genInfo.getNumOfNimbulaClusters());
          generaldb.setNumOfVirtPlatforms(genInfo.getNumOfVirtPlatforms());
          generaldb.setNumOfVirtualServers(genInfo.getNumOfVirtServers());
          // Scaled by 1024.0 for display, e.g. a total of 8192 becomes 8.0.
          generaldb.setTotalMemorySize(genInfo.getTotalMemory()/1024.0);
          generaldb.setTotalStorageSize(genInfo.getTotalStorage());
          generaldb
          .setTotalDom0MemorySize(viDataStore.getTotalDom0MemoryValue(targetName, targetType)/1024.0);
          // CPU cores are looked up by target name alone, unlike the other store calls.
          generaldb
              .setTotalServerCPUCores(viDataStore.getSiteTotalServerCpuCoresValue(targetName));
          
          // The int cast drops any fractional part of the metric value.
          memoryUtil = (int)viDataStore.getLatestMetricValue(targetName, targetType, "Load", "memUtil");
          
          if (!isExalogicPresent)
          {
            // vCPU and IP pool values come from the latest metric values, keyed by pool name NAT
            // IP or Non-NAT IP and by column total or used.
            totalVCPUs = (int) viDataStore.getLatestMetricValue(
                targetName, targetType, "SiteCapacityEnhanced",
                "siteTotalCPU");
            totalNatIP =
                (int) viDataStore.getLatestMetricKeyValue(targetName,
                    targetType, "NAT IP", "IPPoolUsageCapacity", "total");
            totalNonNatIP =
                (int) viDataStore.getLatestMetricKeyValue(targetName,
                    targetType, "Non-NAT IP", "IPPoolUsageCapacity", "total");
            usedNatIP =
                (int) viDataStore.getLatestMetricKeyValue(targetName,
                    targetType, "NAT IP", "IPPoolUsageCapacity", "used");
            usedNonNatIP =
                (int) viDataStore.getLatestMetricKeyValue(targetName,
                    targetType, "Non-NAT IP", "IPPoolUsageCapacity", "used");
          }
          generaldb.setVersion(genInfo.getVersion());
          // Each property read fetches the connection from the execution context again.
          generaldb.setEndpointUrl(SdkViTargetUtil.getTargetProperty(targetName, targetType,
              "NimbulaEndpointUrl", EMExecutionContext.getExecutionContext()
                  .getConnection()));

          generaldb.setGraphiteUrl(SdkViTargetUtil.getTargetProperty(targetName, targetType,
              "GraphiteEndpointUrl", EMExecutionContext.getExecutionContext()
                  .getConnection()));
          generaldb.setNimbulaDisplayName(SdkViTargetUtil.getTargetProperty(targetName, targetType,
              "SiteName", EMExecutionContext.getExecutionContext()
                  .getConnection()));

          if (isExalogicPresent)
          {
            // Only Exalogic sites get an associated opcm_system target; for others the field keeps
            // its earlier value.
            associatedExalogicTarget =  SdkViTargetUtil.getAssociatedExalogic(targetName);
          }
          
          // Set last, so any failure above leaves the admin cluster at its earlier value.
          generaldb.setAdminCluster(genInfo.getAdminCluster());
      }
      catch(Exception e)
      {
        // Loading stops at the failing step: values written before it stay, later fields keep
        // their earlier values.
        _logger.severe("Initialize Site General info error!", e);
      }
      
      return "init_model";   
    }
    else
    {
      _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[0]);
    }
    return "init_model";
  }
  
  /**
   * @param status the status to set
   */
  public void setStatus(int status)
  {
    this.status = status;
  }

  /**
   * @return the status
   */
  public int getStatus()
  {
    return status;
  }

  /**
   * @param nimbulaDisplayName the nimbulaDisplayName to set
   */
  public void setNimbulaDisplayName(String nimbulaDisplayName)
  {
    this.nimbulaDisplayName = nimbulaDisplayName;
  }

  /**
   * @return the nimbulaDisplayName
   */
  public String getNimbulaDisplayName()
  {
    return this.nimbulaDisplayName;
  }

  /**
   * @param adminCluster the adminCluster to set
   */
  public void setAdminCluster(String adminCluster)
  {
    this.adminCluster = adminCluster;
  }

  /**
   * @return the adminCluster
   */
  public String getAdminCluster()
  {
    return this.adminCluster;
  }

  /**
   * @param numOfClusters the numOfClusters to set
   */
  public void setNumOfClusters(int numOfClusters)
  {
    this.numOfClusters = numOfClusters;
  }

  /**
   * @return the numOfClusters
   */
  public int getNumOfClusters()
  {
    return this.numOfClusters;
  }

  /**
   * @param numOfVirtPlatforms the numOfVirtPlatforms to set
   */
  public void setNumOfVirtPlatforms(int numOfVirtPlatforms)
  {
    this.numOfVirtPlatforms = numOfVirtPlatforms;
  }

  /**
   * @return the numOfVirtPlatforms
   */
  public int getNumOfVirtPlatforms()
  {
    return this.numOfVirtPlatforms;
  }

  /**
   * @param numOfServers the numOfVirtualServers to set
   */
  public void setNumOfVirtualServers(int numOfServers)
  {
    this.numOfVirtualServers = numOfServers;
  }

  /**
   * @return the numOfVirtualServers
   */
  public int getNumOfVirtualServers()
  {
    return this.numOfVirtualServers;
  }

  /**
   * @param version the version to set
   */
  public void setVersion(String version)
  {
    this.version = version;
  }

  /**
   * @return the version
   */
  public String getVersion()
  {
    return this.version;
  }

  /**
   * @param memorySize the totalMemorySize to set
   */
  public void setTotalMemorySize(double memorySize)
  {
    this.totalMemorySize = memorySize;
  }

  /**
   * @return the totalMemorySize
   */
  public double getTotalMemorySize()
  {
    return this.totalMemorySize;
  }

  /**
   * @return the totalMemorySize with format
   */
  public String getLocalizedTotalMemorySize()
  {
    // Formatted for the client's locale instead of the server's, like the other localized size
    // getters.
    return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalMemorySize, 2,
        0);
  }

  /**
   * @return the totalDom0MemorySize with format
   */
  public String getLocalizedTotalDom0MemorySize()
  {
    return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalDom0MemorySize,
        2, 0);
  }

  /**
   * @param storageSize the totalStorageSize to set
   */
  public void setTotalStorageSize(double storageSize)
  {
    this.totalStorageSize = storageSize;
  }

  /**
   * @return the totalStorageSize
   */
  public double getTotalStorageSize()
  {
    return this.totalStorageSize;
  }

  /**
   * @return the totalStorageSize with format
   */
  public String getLocalizedTotalStorageSize()
  {
    return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalStorageSize, 2,
        0);
  }

  /**
   * @param url the endpointUrl to set
   */
  public void setEndpointUrl(String url)
  {
    this.endpointUrl = url;
  }

  /**
   * @return the endpointUrl
   */
  public String getEndpointUrl()
  {
    return this.endpointUrl;
  }

  /**
   * @param targetName the targetName to set
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * @return the targetName
   */
  public String getTargetName()
  {
    return this.targetName;
  }

  /**
   * @param targetType the targetType to set
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * @return the targetType
   */
  public String getTargetType()
  {
    return this.targetType;
  }
  
  /**
   * @param numOfUpTargets the numOfUpTargets to set
   */
  public void setNumOfUpTargets(int numOfUpTargets)
  {
    this.numOfUpTargets = numOfUpTargets;
  }

  /**
   * @return the numOfUpTargets
   */
  public int getNumOfUpTargets()
  {
    return numOfUpTargets;
  }

  public void setNumOfDownTargets(int numOfDownTargets)
  {
    this.numOfDownTargets = numOfDownTargets;
  }

  /**
   * @return the numOfDownTargets
   */
  public int getNumOfDownTargets()
  {
    return numOfDownTargets;
  }

  public void setNumOfTotalTargets(int numOfTotalTargets)
  {
    this.numOfTotalTargets = numOfTotalTargets;
  }

  /**
   * @return the numOfTotalTargets
   */
  public int getNumOfTotalTargets()
  {
    // Adds the up and down counts, e.g. 7 up and 2 down give 9, whatever setNumOfTotalTargets was
    // given.
    return numOfDownTargets + numOfUpTargets;
  }
  
  /**
   * @return the numOfMonitoredTargets
   */
  public int getNumOfMonitoredTargets()
  {
    // Adds the cluster count to the up and down targets, e.g. 3 clusters, 7 up and 2 down give 12.
    return numOfClusters + numOfDownTargets + numOfUpTargets;
  }

  /**
   * @param memoryUtil the memoryUtil to set
   */
  public void setMemoryUtil(int memoryUtil)
  {
    this.memoryUtil = memoryUtil;
  }

  /**
   * @return the memoryUtil
   */
  public int getMemoryUtil()
  {
    return memoryUtil;
  }
 
  /**
   * @param storageUtil the storageUtil to set
   */
  public void setStorageUtil(int storageUtil)
  {
    this.storageUtil = storageUtil;
  }

  /**
   * @return the storageUtil
   */
  public int getStorageUtil()
  {
    return storageUtil;
  }
  
  public void setGraphiteUrl(String graphiteUrl)
  {
    this.graphiteUrl = graphiteUrl;
  }

  /**
   * @return the graphiteUrl
   */
  public String getGraphiteUrl()
  {
    return this.graphiteUrl;
  }
  
  /**
   * @param totalDom0MemorySize the totalDom0MemorySize to set
   */
  public void setTotalDom0MemorySize(double totalDom0MemorySize)
  {
    this.totalDom0MemorySize = totalDom0MemorySize;
  }
  
  /**
   * @return the totalDom0MemorySize
   */
  public double getTotalDom0MemorySize()
  {
    return totalDom0MemorySize;
  }

  /**
   * @param totalServerCPUCores the totalServerCPUCores to set
   */
  public void setTotalServerCPUCores(int totalServerCPUCores)
  {
    this.totalServerCPUCores = totalServerCPUCores;
  }

  /**
   * @return the totalServerCPUCores
   */
  public int getTotalServerCPUCores()
  {
    return totalServerCPUCores;
  }

  /**
   * @param totalNatIP the totalNatIP to set
   */
  public void setTotalNatIP(int totalNatIP)
  {
    this.totalNatIP = totalNatIP;
  }

  /**
   * @return the totalNatIP
   */
  public int getTotalNatIP()
  {
    return totalNatIP;
  }

  public void setTotalNonNatIP(int totalNonNatIP)
  {
    this.totalNonNatIP = totalNonNatIP;
  }

  public int getTotalNonNatIP()
  {
    return totalNonNatIP;
  }
  
  public void setUsedNonNatIP(int usedNonNatIP)
  {
    this.usedNonNatIP = usedNonNatIP;
  }

  public int getUsedNonNatIP()
  {
    return usedNonNatIP;
  }

  public void setUsedNatIP(int usedNatIP)
  {
    this.usedNatIP = usedNatIP;
  }

  public int getUsedNatIP()
  {
    return usedNatIP;
  }

  /// Used NAT IP BEGIN
  public String getUsedNatIPLabel(ComponentHandle handle)
  {
    // Formats the used NAT count for the client locale and inserts it into the USED_NAT_IPS
    // message.
    String usedIPSize = NLSUtil.formatNumber(NLSUtil.getClientLocale(), usedNatIP);
    String[] params = {usedIPSize};
    return ViMonitorUtil.getLocalizedString("USED_NAT_IPS", params);
  }
  /// Used NAT IP END

  /// Free NAT IP BEGIN
  public String getFreeNatIPLabel(ComponentHandle handle)
  {
    // Free is total minus used, e.g. 254 total and 10 used give 244; both are 0 unless a
    // non-Exalogic site was loaded.
    String freeIPSize = NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalNatIP - usedNatIP);
    String[] params = {freeIPSize};
    return ViMonitorUtil.getLocalizedString("FREE_NAT_IPS", params);
  }
  /// Free NAT IP END

  /// Used NON NAT IP BEGIN
  public String getUsedNonNatIPLabel(ComponentHandle handle)
  {
    // Formats the used non-NAT count for the client locale and inserts it into the
    // USED_NON_NAT_IPS message.
    String usedIPSize = NLSUtil.formatNumber(NLSUtil.getClientLocale(), usedNonNatIP);
    String[] params = {usedIPSize};
    return ViMonitorUtil.getLocalizedString("USED_NON_NAT_IPS", params);
  }
  /// Used NON NAT IP END

  /// Free NON NAT IP BEGIN
  public String getFreeNonNatIPLabel(ComponentHandle handle)
  {
    // Free is total minus used, computed the same way as for the NAT pool.
    String freeIPSize = NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalNonNatIP - usedNonNatIP);
    String[] params = {freeIPSize};
    return ViMonitorUtil.getLocalizedString("FREE_NON_NAT_IPS", params);
  }
  /// Free NON NAT IP END

  /// Used Domzero Memory BEGIN
  public String getUsedDom0MemorySize(ComponentHandle handle)
  {
    // Used Dom0 memory is the total times the memUtil percentage, e.g. 64.0 at 25 gives 16.0.
    String usedMemorySize = NLSUtil.formatNumber(NLSUtil.getClientLocale(),
        totalDom0MemorySize * memoryUtil / 100.0, 2, 0);
    String[] params = {usedMemorySize};
    return ViMonitorUtil.getLocalizedString("USED_DOMZERO_MEMORY_GB", params);
  }
  /// Used Domzero Memory END

  /// Free Domzero Memory BEGIN
  public String getFreeDom0MemorySize(ComponentHandle handle)
  {
    // Free is the total minus the used share, e.g. 64.0 at 25 percent gives 48.0; used and free
    // add back up to the total.
    String freeMemorySize = NLSUtil.formatNumber(NLSUtil.getClientLocale(),
        totalDom0MemorySize - (totalDom0MemorySize * memoryUtil / 100.0), 2, 0);
    String[] params = {freeMemorySize};

    return ViMonitorUtil.getLocalizedString("FREE_DOMZERO_MEMORY_GB", params);
  }
  /// Free Domzero Memory END

  
  /**
   * @return the Exalogic system target type
   */
  public String getExalogicTargetType()
  {
    // Fixed type string that pairs with associatedExalogicTarget when the page builds a target
    // reference.
    return "opcm_system";
  }
  
  /**
   * @param associatedOpcmSystemTarget the associatedExalogicTarget to set
   */
  public void setAssociatedExalogicTarget(String associatedOpcmSystemTarget)
  {
    this.associatedExalogicTarget = associatedOpcmSystemTarget;
  }

  /**
   * @return the associatedExalogicTarget
   */
  public String getAssociatedExalogicTarget()
  {
    return this.associatedExalogicTarget;
  }
  
  /**
   * @return the display name of the Exalogic system target type
   */
  public String getExalogicTargetTypeDisplay()
  {
    // Display name looked up for the same fixed opcm_system type that getExalogicTargetType
    // returns.
    return SdkViTargetUtil.getTargetTypeDisplayName("opcm_system");
  }

  /**
   * @param isExalogic the isExalogicPresent to set
   */
  public void setIsExalogicPresent(boolean isExalogic)
  {
    this.isExalogicPresent = isExalogic;
  }

  /**
   * @return the isExalogicPresent
   */
  public boolean isIsExalogicPresent()
  {
    return isExalogicPresent;
  }
}
