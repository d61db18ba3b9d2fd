/*
 * Holds per-virtual-platform CPU and memory utilization lists for a cluster home page, filled by
 * initializeData from the target name and type supplied by the inherited EMObject state. For each
 * child platform, initializeData reads the latest Dom0 CPU and memory metric values and wraps
 * them, truncated to int, in UtilizationMemberInfo entries. The remaining getters return fixed
 * metric names and columns, localized titles and two mode flags.
 */
package oracle.sysman.vi.modelnmonitor.ui.cluster.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;
import oracle.sysman.vi.modelnmonitor.ui.comm.utilization.pojo.UtilizationMemberInfo;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class ClusterHomePageModelBean extends EMObject {
	private static final Logger _logger = Logger.getLogger(ClusterHomePageModelBean.class);

	List<UtilizationMemberInfo> cpuUtilMembers;
	List<UtilizationMemberInfo> memUtilMembers;
	/**
	 * initializeData does not fill this list; only setStorageUtilMembers assigns it.
	 */
	List<UtilizationMemberInfo> storageUtilMembers;
	
	/**
	 * Starts true; only the setter changes it.
	 */
	private boolean nimbulaMonitoring = true;
	private boolean ssaMode;
	
	
	public ClusterHomePageModelBean() {
	}             
	
	/**
	 * If the target name or type is missing, an inline error dialog is shown, using the same
	 * bundle message as both title and text, and the method returns without touching the lists.
	 * Any exception during the lookups is logged and swallowed, which can leave the lists partly
	 * filled.
	 */
	public void initializeData(){
		try{
			
			if (null == getTargetName() || null == getTargetType()) {
				_logger.severe("Target name or Target Type is null, it can not initialize the model");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
						ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"), true, "emT:inlineMsgParentLayout");
				return;
			}
			
			ViHomeDataStore dataStore = new ViHomeDataStore();
			
			List<String[]> virtPlatformInfos = dataStore.getChildMemberInfo(getTargetName(), getTargetType(), "oracle_si_virtual_platform");	
			
			// The lists are replaced only when children exist; with a null or empty result they
			// keep their previous contents, which are null on a fresh bean.
			if ( virtPlatformInfos !=null && !virtPlatformInfos.isEmpty() ){
				cpuUtilMembers = new ArrayList<UtilizationMemberInfo>();
				memUtilMembers = new ArrayList<UtilizationMemberInfo>();			
				double metricValue = 0;				
				
				for(String[] infos: virtPlatformInfos){	
					
					// infos[0] is used as the platform's target name for the metric lookup, and
					// both infos[0] and infos[1] are passed into each entry. The cast truncates,
					// so 42.7 becomes 42.
					metricValue = dataStore.getLatestMetricValue( infos[0], "oracle_si_virtual_platform", "VirtualPlatform_LoadDomZero", "domzero_cpuUtil");
					cpuUtilMembers.add( new UtilizationMemberInfo(infos[0], infos[1], (int) metricValue ));

					metricValue = dataStore.getLatestMetricValue( infos[0], "oracle_si_virtual_platform", "VirtualPlatform_LoadDomZero", "domzero_memUtil");
					memUtilMembers.add( new UtilizationMemberInfo(infos[0], infos[1], (int) metricValue ));
				}
			}

		}catch(Exception e){
			_logger.severe("Initialize Cluster Homepage data error!", e);
		}
	}
	
	
	/**
	 * Returns two comma-separated metric names, one for each of the two columns returned by
	 * getMetricOfCpuMemoryStorageColumns.
	 */
	public String getMetricOfCpuMemoryStorageNames(){
		return "Load,Load";
	}
	public String getMetricOfCpuMemoryStorageColumns(){
		return "cpuUtil,memUtil";
	}
	public String getMetricOfStorageNames(){
		return "Load";
	}
	public String getMetricOfStorageColumns(){
		return "local_diskSpaceUtil";
	}
	public List<UtilizationMemberInfo> getCpuUtilizationData(){
		return cpuUtilMembers;
	}
	public List<UtilizationMemberInfo> getMemUtilizationData(){
		return memUtilMembers;
	}
	public List<UtilizationMemberInfo> getStorageUtilizationData(){
		return storageUtilMembers;
	}
	public String getTargetTitle(){
		return ViModelnmonitorUiUtil.getLocalizedMsg("ORACLE_VIRTUAL_PLATFORM");
	}
	public String getCpuUtilTitle(){
		return ViModelnmonitorUiUtil.getLocalizedMsg("CPU_UTILIZATION_UNIT");
	}
	public String getMemoryUtilTitle(){
		return ViModelnmonitorUiUtil.getLocalizedMsg("MEM_UTILIZATION_UNIT");
	}
	
	public String getStorageUtilTitle(){
		return ViModelnmonitorUiUtil.getLocalizedMsg("STORAGE_UTILIZATION_UNIT");
	}
	
	public void setCpuUtilMembers(List<UtilizationMemberInfo> cpuUtilMembers) {
		this.cpuUtilMembers = cpuUtilMembers;
	}

	public List<UtilizationMemberInfo> getCpuUtilMembers() {
		return cpuUtilMembers;
	}

	public void setMemUtilMembers(List<UtilizationMemberInfo> memUtilMembers) {
		this.memUtilMembers = memUtilMembers;
	}

	public List<UtilizationMemberInfo> getMemUtilMembers() {
		return memUtilMembers;
	}

	public void setStorageUtilMembers(List<UtilizationMemberInfo> storageUtilMembers) {
		this.storageUtilMembers = storageUtilMembers;
	}

	public List<UtilizationMemberInfo> getStorageUtilMembers() {
		return storageUtilMembers;
	}

	public void setNimbulaMonitoring(boolean nimbulaMonitoring) {
		this.nimbulaMonitoring = nimbulaMonitoring;
	}

	public boolean isNimbulaMonitoring() {
		return nimbulaMonitoring;
	}

	public void setSsaMode(boolean ssaMode) {
		this.ssaMode = ssaMode;
	}

	public boolean isSsaMode() {
		return ssaMode;
	}
}
