/*
 * Builds the list of a cluster's virtual-platform members for display. regionPreTask takes a
 * target name and type, fetches the child virtual platforms, then fetches each platform's general
 * info and records its up and down virtual-server counts in a VirtPlatformMember. The remaining
 * getters expose that list and the display names of the platform and server target types.
 */
package oracle.sysman.vi.modelnmonitor.ui.cluster.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.TargetGeneralInfo;

public class ClusterMemberDataBean {
	private static final Logger _logger = Logger.getLogger(ClusterMemberDataBean.class);
	
	private String targetName;
	private String targetType;
	/**
	 * regionPreTask does not set this field; only setClusterName assigns it.
	 */
	private String clusterName;
	
	private List<VirtPlatformMember> members = new ArrayList<VirtPlatformMember>();	
	
	public ClusterMemberDataBean() {
	}
	
	/**
	 * Always returns "init_model". Null inputs are only logged and leave the previous target and
	 * member list in place. An exception is logged and swallowed, so members may hold only the
	 * platforms processed before the failure.
	 */
	public String regionPreTask(String tn, String tt) {
		if(null==tn || null==tt){
			_logger.severe("Target name or Target Type is null, it can not initialize the model");
			return "init_model";
		}
		
		setTargetName(tn);
		setTargetType(tt);
		members = new ArrayList<VirtPlatformMember>();
		try{
			ViHomeDataStore viDataStore = new ViHomeDataStore();
		
			List<String[]> virtPlatformInfos = viDataStore.getChildMemberInfo(targetName, targetType, "oracle_si_virtual_platform");
			
			// The list is cleared before the lookup, so an empty or null result leaves it
			// empty.
			if(null!= virtPlatformInfos && !virtPlatformInfos.isEmpty()){
				for(String[] infos: virtPlatformInfos){
					// One general-info lookup runs per platform, keyed by the child's name in
					// infos[0]; infos[1] becomes the member's display name.
					TargetGeneralInfo genInfo = viDataStore.getTargetGenInfo(infos[0], "oracle_si_virtual_platform");
					VirtPlatformMember mem = new VirtPlatformMember(infos[0], infos[1], genInfo.getNumOfUpVirtualServers(),
							genInfo.getNumOfDownVirtualServers());
					members.add(mem);
				}
			}
		}catch(Exception e){
			_logger.severe("Initialize Cluster members info error!", e);
		}

		return "init_model";
	}
	
	public String getOracleVirtualPlatformType(){
		return "oracle_si_virtual_platform";
	}
	
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setMembers(List<VirtPlatformMember> members) {
		this.members = members;
	}

	public List<VirtPlatformMember> getMembers() {
		return members;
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
	
	public String getOracleVirtPlatformTypeDisplay(){
		return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_platform");
	}
	
	public String getOracleVirtServerTypeDisplay(){
		return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_server");
	}
}
