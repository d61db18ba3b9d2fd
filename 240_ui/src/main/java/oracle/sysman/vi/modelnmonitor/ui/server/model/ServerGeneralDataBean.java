/*
 * Backs a physical server's general-information region. regionPreTask takes the target name, type
 * and nimbula-monitoring flag and reads general info from a new ViHomeDataStore. It fills the
 * site, cluster, virtual-platform, model and CPU-frequency fields, then calls initVSConfigData to
 * copy configuration values into the ServerConfigDataBean found in page-flow scope. On the nimbula
 * path it also looks up site and cluster target properties and display names. Constant getters
 * give the view target-type strings and their display names.
 */
package oracle.sysman.vi.modelnmonitor.ui.server.model;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.ServerConfigInfo;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.ServerGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class ServerGeneralDataBean {
	
	private static final Logger _logger = Logger.getLogger(ServerGeneralDataBean.class);

	private String targetName;
	private String targetType;
	private String displayName;
	private boolean nimbulaMonitoring;
	private String serverType;
	private String siteName;
	private String nimbulaSiteName;
	private String clusterName;
	private String nimbulaClusterName;
	private String virtPlatformName;
	private String virtualPlatformDisplayName;
	private String pModelName;
	private double pCpuFrequency;

	/**
	 * Fills the descriptive fields directly without reading the data store. The target name,
	 * target type and nimbula-specific fields stay unset.
	 */
	public ServerGeneralDataBean(String serverType, String siteName, String clusterName,String virtPlatformName, String modelName, double cpuFrequency) {
		super();
		this.serverType = serverType;		
		this.siteName = siteName;
		this.clusterName = clusterName;
		this.virtPlatformName = virtPlatformName;
		this.pModelName =modelName; 
		this.pCpuFrequency = cpuFrequency;
	}
		
	public ServerGeneralDataBean() {
		super();
	}
	
	/**
	 * Returns "init_model" in every case: null inputs, a successful load or a logged exception.
	 * The return value therefore does not tell the caller whether loading worked.
	 */
	public String regionPreTask(String tn, String tt, Boolean nimbulaMontioring){
		// get objects here based on the target name passed and set it to local variables
		if ((null == tn) || (null == tt)|| (null == nimbulaMontioring)) {
	        _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[0]);
			return "init_model";
		}

		// The target fields must be set first, because the lookups below read targetName and
		// targetType from the fields rather than from the parameters.
		setTargetName(tn);
		setTargetType(tt);
		setNimbulaMonitoring(nimbulaMontioring);
		try{
		// One data store per call. Its connection is reused for both target-property lookups
		// below.
		ViHomeDataStore viDataStore = new ViHomeDataStore();
		ServerGeneralInfo genInfo = viDataStore.getPhysicalServerGenInfo(this.targetName, nimbulaMontioring);
		
		if(nimbulaMonitoring){
			setSiteName(genInfo.getSiteName());
			setClusterName(genInfo.getClusterName());
			// Both names must be non-null and non-empty. Otherwise the nimbula site name, nimbula
			// cluster name and display name keep their earlier values, which are null on a fresh
			// bean.
			if(null != siteName && !siteName.equals("") && null != clusterName && !clusterName.equals("")){
				// Reads the SiteName property of the site target here, and on the next line the
				// Subnet property of the cluster target.
				setNimbulaSiteName(SdkViTargetUtil.getTargetProperty(siteName, "oracle_nimbula_site", "SiteName", viDataStore.getConnection()));
				setNimbulaClusterName(SdkViTargetUtil.getTargetProperty(clusterName, "oracle_nimbula_cluster", "Subnet", viDataStore.getConnection()));
				// displayName is assigned only on this path; the direct path never sets it.
				setDisplayName(ViMonitorUtil.getTargetDisplayName(targetName, targetType));
			}
		}
		setVirtPlatformName(genInfo.getVirtPlatformName());
		
        // Nimbula targets resolve a display name for the virtual platform, while the direct path
        // shows the raw name.
        if(nimbulaMonitoring){
			setVirtualPlatformDisplayName(ViMonitorUtil.getTargetDisplayName(virtPlatformName, "oracle_si_virtual_platform"));
		} else {
		setVirtualPlatformDisplayName(virtPlatformName);
	}
		setPModelName(genInfo.getModelName());
		// The stored frequency is divided by 1000, so 2000 becomes 2.0 in the next larger unit.
		setPCpuFrequency(genInfo.getCpuFrequency()/1000.0);
		// Runs last, after targetName is set, because the config lookup reads that field.
		initVSConfigData(nimbulaMonitoring);
		} catch (Exception e) {
	      // Any failure, such as a null genInfo, is logged here. Fields set before the failure
	      // keep their new values, fields after it keep their old ones, and the method still
	      // returns normally.
	      _logger.severe("Initialize Server General info error!", e);
	    }

		return "init_model";
		
	}
	
	/**
	 * Looks up the shared config bean in page-flow scope on every call instead of holding a
	 * reference to it.
	 */
	public ServerConfigDataBean getServerConfigDataBean(){
	  return (ServerConfigDataBean) AdfUtil.resolveVariable("pageFlowScope.serverConfigDataBean");
	}
	
	/**
	 * Copies counts, memory, disk size and vendor from the chosen config source into the page-flow
	 * bean. Only the nimbula source supplies a node count.
	 */
	private void initVSConfigData (boolean nimbulaMonitoring) {
	  
	  // Fetched before the try, so an exception from this lookup reaches regionPreTask's handler
	  // rather than the one below.
	  ServerConfigDataBean serverConfigDataBean = this.getServerConfigDataBean();
	  
	  try {
	    ServerConfigInfo configInfo = null;
	    ViHomeDataStore viDataStore = new ViHomeDataStore();
	    
	    // Nimbula and direct monitoring read the configuration through different data-store
	    // queries.
	    if(nimbulaMonitoring){
          configInfo = viDataStore.getNimbulaPhysicalServerConfigInfo(targetName);
          serverConfigDataBean.setPNumOfNodes(configInfo.getNumOfNodes());
	    }else{
          configInfo = viDataStore.getDirectPhysicalServerConfigInfo(targetName);
	    }
	    
	    serverConfigDataBean.setPNumOfCores(configInfo.getNumOfCores());
	    serverConfigDataBean.setPNumOfSocks(configInfo.getNumOfSocks());
        serverConfigDataBean.setPNumCoresPerSock(configInfo.getNumCoresPerSock());
        serverConfigDataBean.setPNumThreadsPerCore(configInfo.getNumThreadsPerCore());
        serverConfigDataBean.setPNumOfEnabledCpuCores(configInfo.getEnabledCPUCores());
        serverConfigDataBean.setVendorName(configInfo.getVendorName());
        serverConfigDataBean.setPTotalMemory(configInfo.getTotalMemory());
        serverConfigDataBean.setPLocalDiskSize(configInfo.getLocalDiskSize()); 
	      
      } catch (Exception e) {
        // A null config bean or config info ends up here as an exception. Setters that already ran
        // keep their values.
        _logger.severe("Initialize Server config data error!", e);
      }
	}

	/**
	 * Constant target-type strings for the view. The site, cluster and virtual-platform literals
	 * match those used in regionPreTask.
	 */
	public String getOracleNimbulaSiteType(){
		return "oracle_nimbula_site";
	}
	
    public String getOracleNimbulaClusterType(){
	return "oracle_nimbula_cluster";
	}
    
    public String getOracleServerType(){
    	return "oracle_si_server";
    }
        
    public String getOracleVirtualPlatformType(){
    	return "oracle_si_virtual_platform";
    }


	/**
	 * @param serverType the serverType to set
	 */
	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	/**
	 * @return the serverType
	 */
	public String getServerType() {
		return serverType;
	}

	/**
	 * @param siteName the siteName to set
	 */
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * @return the siteName
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * @param clusterName the clusterName to set
	 */
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	/**
	 * @return the clusterName
	 */
	public String getClusterName() {
		return clusterName;
	}

	/**
	 * @param virtPlatformName the virtPlatformName to set
	 */
	public void setVirtPlatformName(String virtPlatformName) {
		this.virtPlatformName = virtPlatformName;
	}

	/**
	 * @return the virtPlatformName
	 */
	public String getVirtPlatformName() {
		return virtPlatformName;
	}

	/**
	 * @param modelName the pModelName to set
	 */
	public void setPModelName(String modelName) {
		this.pModelName = modelName;
	}

	/**
	 * @return the pModelName
	 */
	public String getPModelName() {
		return pModelName;
	}

	/**
	 * @param cpuFrequency the pCpuFrequency to set
	 */
	public void setPCpuFrequency(double cpuFrequency) {
		this.pCpuFrequency = cpuFrequency;
	}

	/**
	 * @return the pCpuFrequency
	 */
	public double getPCpuFrequency() {
		return pCpuFrequency;
	}

	/**
	 * Formats the frequency after the division by 1000 in regionPreTask, using the client locale.
	 */
	public String getLocalizedPCpuFrequency() {
	  return NLSUtil.formatNumber(NLSUtil.getClientLocale(), pCpuFrequency,2,0);
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setNimbulaMonitoring(boolean nimbulaMonitoring) {
		this.nimbulaMonitoring = nimbulaMonitoring;
	}

	public boolean isNimbulaMonitoring() {
		return nimbulaMonitoring;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setNimbulaSiteName(String siteDisplayName) {
		this.nimbulaSiteName = siteDisplayName;
	}

	public String getNimbulaSiteName() {
		return nimbulaSiteName;
	}

	public void setNimbulaClusterName(String clusterDisplayName) {
		this.nimbulaClusterName = clusterDisplayName;
	}

	public String getNimbulaClusterName() {
		return nimbulaClusterName;
	}

	public void setVirtualPlatformDisplayName(String virtPlatformDisplayName) {
		this.virtualPlatformDisplayName = virtPlatformDisplayName;
	}

	public String getVirtualPlatformDisplayName() {
		return virtualPlatformDisplayName;
	}
	
	/**
	 * Asks SdkViTargetUtil for the type's display name on every call; nothing is cached here.
	 */
	public String getOracleNimbulaSiteTypeDisplay(){
		return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_site");
	}
	
    public String getOracleNimbulaClusterTypeDisplay(){
	return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_cluster");
	}
    
    public String getOracleVirtPlatformTypeDisplay(){
    	return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_platform");
    }
	
}
