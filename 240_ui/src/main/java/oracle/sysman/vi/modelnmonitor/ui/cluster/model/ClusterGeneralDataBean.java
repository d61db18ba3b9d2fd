/*
 * Backs a cluster's general-information region with values gathered by regionPreTask. That method
 * takes a target name and type, looks up a general-info record, a Dom0 memory total, several
 * target properties and the latest memory-utilization metric, and copies them into fields. The
 * getters then serve those fields to the page, some formatted for the client locale and some
 * derived. Used and free Dom0 memory come from the Dom0 total and memoryUtil, and the total target
 * count comes from the up and down counts. On a fresh bean, before regionPreTask runs, numbers are
 * zero and strings null.
 */
package oracle.sysman.vi.modelnmonitor.ui.cluster.model;

import java.sql.Connection;

import oracle.dss.dataView.ComponentHandle;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.TargetGeneralInfo;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class ClusterGeneralDataBean {
	private static final Logger _logger = Logger.getLogger(ClusterGeneralDataBean.class);
	
	private String targetName;
	private String targetType;
	private String nimbulaName;
	private String siteName;
	private String nimbulaSiteName;
	
	private String subnetAddress;
	
	private int numOfUpTargets;
	private int numOfDownTargets;
	private int numOfTotalTargets;
	
	private int numOfVirtPlatforms;
	private int numOfServers;
	private int numOfCpuSockets;
		
	private double totalMemorySize;
	private double totalDom0MemorySize;
	private double totalStorageSize;
	
	/**
	 * Memory utilization as a whole percentage; it drives the used and free Dom0 memory arithmetic
	 * below.
	 */
	private int memoryUtil;
	private int storageUtil;
	
	private String monitoringAgent;
	private String availabilityDomainName;
	private String clusterType;
	
	public ClusterGeneralDataBean() {
	}

	/**
	 * Sets every field except totalDom0MemorySize, availabilityDomainName and clusterType, which
	 * stay at their defaults until regionPreTask or their setters run.
	 */
	public ClusterGeneralDataBean(String targetName, String targetType, String nimbulaName,
			String siteName, String nimbulaSiteName, String subnetAddress,
			int numOfUpTargets, int numOfDownTargets, int numOfTotalTargets,
			int numOfVirtPlatforms, int numOfServers, int numOfCpuSockets,
			double totalMemorySize, double totalStorageSize, int memoryUtil,
			int storageUtil, String monitoringAgent) {
		this.targetName = targetName;
		this.targetType = targetType;
		this.nimbulaName = nimbulaName;
		this.siteName = siteName;
		this.nimbulaSiteName = nimbulaSiteName;
		this.subnetAddress = subnetAddress;
		this.numOfUpTargets = numOfUpTargets;
		this.numOfDownTargets = numOfDownTargets;
		this.numOfTotalTargets = numOfTotalTargets;
		this.numOfVirtPlatforms = numOfVirtPlatforms;
		this.numOfServers = numOfServers;
		this.numOfCpuSockets = numOfCpuSockets;
		this.totalMemorySize = totalMemorySize;
		this.totalStorageSize = totalStorageSize;
		this.memoryUtil = memoryUtil;
		this.storageUtil = storageUtil;
		this.monitoringAgent = monitoringAgent;
	}
	
	/**
	 * Always returns "init_model", whether the inputs are null, every lookup succeeds, or an
	 * exception is thrown; failures show only in the log. Fields assigned before an exception keep
	 * their new values and later ones keep their old values, so a partly failed call leaves a mix
	 * of fresh and stale data.
	 */
	public String regionPreTask(String tn, String tt) {
		if(null==tn || null==tt){
			_logger.severe("Target name or Target Type is null, it can not initialize the model");
			return "init_model";
		}
		
		setTargetName(tn);
		setTargetType(tt);
		
		try{
			// The one connection is shared by all the target-property lookups below.
			Connection conn = ViMonitorUtil.getConnection();
			ViHomeDataStore viDataStore = new ViHomeDataStore();
			
			TargetGeneralInfo genInfo = viDataStore.getTargetGenInfo(targetName, targetType);

			setSiteName(genInfo.getSiteName());
			setSubnetAddress(genInfo.getSubnetAddress());
			
			setNumOfUpTargets(genInfo.getNumOfUpTargets());
			setNumOfDownTargets(genInfo.getNumOfDownTargets());
			
			setNumOfVirtPlatforms(genInfo.getNumOfVirtPlatforms());
			setNumOfServers(genInfo.getNumOfVirtServers());
			setNumOfCpuSockets(genInfo.getNumOfCpuSockets());
			// Scales the raw total by 1024, so 2048 becomes 2.0. The Dom0 total below gets the
			// same scaling, while storage is stored unscaled.
			setTotalMemorySize(genInfo.getTotalMemory()/1024.0);
			setTotalStorageSize(genInfo.getTotalStorage());
			
			setTotalDom0MemorySize(viDataStore.getTotalDom0MemoryValue(targetName, targetType)/1024.0);
			setNimbulaName(SdkViTargetUtil.getTargetProperty(targetName, targetType, "Subnet", conn));
			
			// The site-name property is looked up only for a non-empty site name; otherwise
			// nimbulaSiteName keeps whatever it held before, which is null on a fresh bean.
			if (siteName != null && !siteName.equals("")) {
				setNimbulaSiteName(SdkViTargetUtil.getTargetProperty(siteName,
						"oracle_nimbula_site", "SiteName", conn));
			}

			// Assigned directly rather than through the setter. The cast truncates, so 57.9
			// becomes 57, and this whole percentage feeds the used and free Dom0 memory figures.
			memoryUtil = (int) viDataStore.getLatestMetricValue( targetName, targetType, "Load", "memUtil");
			setMonitoringAgent(genInfo.getMonitoringAgent());
			
			setAvailabilityDomainName(SdkViTargetUtil.getTargetProperty(targetName, targetType, "AvailabilityDomainName", conn));//TODO: do not use hard coded String
			// The raw property string is stored unchanged; getClusterType turns it into a label.
			setClusterType(SdkViTargetUtil.getTargetProperty(targetName, targetType, "IsAdminCluster", conn));//TODO: do not use hard coded String
		}catch(Exception e){
			_logger.severe("Initialize Cluster Gernal info error!", e);
		}
		
		return "init_model";
	}
	
	/**
	 * Returns the same target-type string that regionPreTask uses for the site-name lookup.
	 */
	public String getOracleNimbulaSiteType(){
		return "oracle_nimbula_site";
	}
	
	public void setNimbulaName(String nimubulaDisplayName) {
		this.nimbulaName = nimubulaDisplayName;
	}

	public String getNimbulaName() {
		return nimbulaName;
	}
	
	public void setSiteName(String nimbulaSiteName) {
		this.siteName = nimbulaSiteName;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSubnetAddress(String subnetAddress) {
		this.subnetAddress = subnetAddress;
	}

	public String getSubnetAddress() {
		return subnetAddress;
	}

	public void setNumOfVirtPlatforms(int numOfVirtPlatforms) {
		this.numOfVirtPlatforms = numOfVirtPlatforms;
	}

	public int getNumOfVirtPlatforms() {
		return numOfVirtPlatforms;
	}

	public void setNumOfServers(int numOfServers) {
		this.numOfServers = numOfServers;
	}

	public int getNumOfServers() {
		return numOfServers;
	}

	public void setNumOfCpuSockets(int numOfCpuSockets) {
		this.numOfCpuSockets = numOfCpuSockets;
	}

	public int getNumOfCpuSockets() {
		return numOfCpuSockets;
	}	
	
	public void setTotalMemorySize(double memorySize) {
		this.totalMemorySize = memorySize;
	}

	public double getTotalMemorySize() {
		return totalMemorySize;
	}
	
	/**
	 * Formats the memory total, already scaled by regionPreTask, for the client's locale.
	 */
	public String getLocalizedTotalMemorySize(){
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalMemorySize, 2, 0);
	}
	
	public String getLocalizedTotalDom0MemorySize(){
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalDom0MemorySize, 2, 0);
	}
	
	public void setTotalStorageSize(double diskSize) {
		this.totalStorageSize = diskSize;
	}

	public double getTotalStorageSize() {
		return totalStorageSize;
	}
	
	public String getLocalizedTotalStorageSize(){
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), totalStorageSize, 2, 0);
	}
	
	
	public void setMonitoringAgent(String monitoringAgent) {
		this.monitoringAgent = monitoringAgent;
	}

	public String getMonitoringAgent() {
		return monitoringAgent;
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

	public void setNimbulaSiteName(String nimbulaSiteDisplayName) {
		this.nimbulaSiteName = nimbulaSiteDisplayName;
	}

	public String getNimbulaSiteName() {
		return nimbulaSiteName;
	}

	public void setMemoryUtil(int memoryUtil) {
		this.memoryUtil = memoryUtil;
	}

	public int getMemoryUtil() {
		return memoryUtil;
	}

	public void setStorageUtil(int storageUtil) {
		this.storageUtil = storageUtil;
	}

	public int getStorageUtil() {
		return storageUtil;
	}

	public void setNumOfUpTargets(int numOfUpTargets) {
		this.numOfUpTargets = numOfUpTargets;
	}

	public int getNumOfUpTargets() {
		return numOfUpTargets;
	}

	public void setNumOfDownTargets(int numOfDownTargets) {
		this.numOfDownTargets = numOfDownTargets;
	}

	public int getNumOfDownTargets() {
		return numOfDownTargets;
	}

	public void setNumOfTotalTargets(int numOfTotalTargets) {
		this.numOfTotalTargets = numOfTotalTargets;
	}

	/**
	 * Computed as down plus up, so 3 up and 2 down gives 5. The value passed to
	 * setNumOfTotalTargets or the constructor is not read here.
	 */
	public int getNumOfTotalTargets() {
		return numOfDownTargets + numOfUpTargets;
	}

	public void setTotalDom0MemorySize(double totalDom0MemorySize) {
		this.totalDom0MemorySize = totalDom0MemorySize;
	}

	public double getTotalDom0MemorySize() {
		return totalDom0MemorySize;
	}
	
	/**
	 * Used Dom0 memory is the Dom0 total times memoryUtil percent, so a total of 8.0 at 25 gives
	 * 2.0. That value is formatted for the client locale and inserted as the single parameter of
	 * the localized message.
	 */
	public String getUsedDom0MemorySize(ComponentHandle handle) {
		String usedMemorySize = NLSUtil.formatNumber(NLSUtil.getClientLocale(),
				(totalDom0MemorySize * memoryUtil) / 100, 2, 0);
		String[] params = {usedMemorySize};
		return ViMonitorUtil.getLocalizedString("USED_DOMZERO_MEMORY_GB", params);
	}

	/**
	 * Free memory is the total minus the same used share computed in getUsedDom0MemorySize, so a
	 * total of 8.0 at 25 gives 6.0.
	 */
	public String getFreeDom0MemorySize(ComponentHandle handle) {
		String freeMemorySize = NLSUtil.formatNumber(NLSUtil.getClientLocale(),
				totalDom0MemorySize - ((totalDom0MemorySize * memoryUtil) / 100), 2, 0);
		String[] params = {freeMemorySize};
		return ViMonitorUtil.getLocalizedString("FREE_DOMZERO_MEMORY_GB", params);
	}
	
	public String getOracleNimbulaSiteTargetTypeDisplay(){
		return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_site");
	}

	public void setAvailabilityDomainName(String availabilityDomainName) {
		this.availabilityDomainName = availabilityDomainName;
	}

	public String getAvailabilityDomainName() {
		return availabilityDomainName;
	}

	public void setClusterType(String clusterType) {
		this.clusterType = clusterType;
	}

	public String getClusterType() {
		// Only the exact, case-sensitive string "true" gives "Admin Cluster"; null, "TRUE",
		// "false" or any other value gives "Guest Cluster". Both labels are fixed English strings
		// rather than localized messages.
		return "true".equals(clusterType) ? "Admin Cluster" : "Guest Cluster";
	}
}
