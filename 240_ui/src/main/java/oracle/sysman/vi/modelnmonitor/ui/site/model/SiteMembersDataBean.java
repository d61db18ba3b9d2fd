/*
 * Loads the member targets of a site for a members page, either as virtual platforms or as
 * clusters, depending on the managed-by-Exalogic flag. regionPreTask records the site name, type
 * and flag, and asks ViHomeDataStore for the child members of the chosen type. It then builds one
 * member object per child from that child's general info counts. Cluster results go to members and
 * virtual platform results go to vpMembers, and the other list is left as it was. The getters then
 * expose these lists and the member target type names and display names to the page.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.TargetGeneralInfo;
import oracle.sysman.vi.modelnmonitor.ui.cluster.model.VirtPlatformMember;

/**
 * This is the data bean for site member page
 * It provides data to UI elements.
 */
public class SiteMembersDataBean {

    /**
     * The Logger for this class
     */
    private static final Logger _logger = Logger.getLogger(SiteMembersDataBean.class);
        
    /**
     * Target name of the Site.
     */
    private String targetName;
    
    /**
     * Target type of the Site.
     */
    private String targetType;
    
    /**
     * Flag indicating whether target is managed by Exalogic.
     */
    private boolean managedByExalogic;    

    /**
     * Each list is assigned a new list only when its query returns at least one row, so otherwise
     * it keeps its earlier value, which is null on a new bean.
     */
    private List<ClusterMember> members;
    private List<VirtPlatformMember> vpMembers;
    
    public SiteMembersDataBean() {
    }
    
    public String regionPreTask(String targetName, String targetType) {
        // Passes false for the flag, so this form always takes the cluster path.
        return regionPreTask(targetName, targetType, false);
    }
    
    public String regionPreTask(String targetName, String targetType, Boolean managedByExalogic) {
        
        // With a null name or type, nothing is stored or loaded, but the method still returns the
        // same outcome string.
        if(null == targetName || null == targetType) {
            _logger.severe("Target name or Target Type is null, it can not initialize the model");            
        } else {
            setTargetName(targetName);
            setTargetType(targetType);
            // The Boolean is unboxed here, outside the try, so a null flag is not handled by the
            // catch below.
            setManagedByExalogic(managedByExalogic);
            try{
                ViHomeDataStore viDataStore = new ViHomeDataStore();
                if(this.managedByExalogic) {
                    //Get the members of this site
                    List<String[]> virtPlatformInfos = viDataStore.getChildMemberInfo(this.targetName, this.targetType, "oracle_si_virtual_platform");                
                    if (null != virtPlatformInfos && !virtPlatformInfos.isEmpty()) {
                        // The list is assigned before the loop, so if a lookup fails partway the
                        // exception is only logged and the field keeps the members built up to
                        // that point.
                        this.vpMembers = new ArrayList<VirtPlatformMember>();
                        VirtPlatformMember mem = null;
                        for(String[] infos : virtPlatformInfos) {
                            // Each row holds the member's target name in slot 0, which is used for
                            // the lookup, and a second value in slot 1 that is passed straight to
                            // the member constructor.
                            TargetGeneralInfo genInfo = viDataStore.getTargetGenInfo(infos[0], "oracle_si_virtual_platform");                        
                            mem = new VirtPlatformMember(infos[0], infos[1], genInfo.getNumOfUpVirtualServers(), genInfo.getNumOfDownVirtualServers());
                            vpMembers.add(mem);
                        }
                    }
                } else {
                    List<String[]> clusterInfos = viDataStore.getChildMemberInfo(this.targetName, this.targetType, "oracle_nimbula_cluster");                
                    if (null != clusterInfos && !clusterInfos.isEmpty()) {
                        this.members= new ArrayList<ClusterMember>();
                        ClusterMember mem = null;
                        for(String[] infos : clusterInfos) {
                            TargetGeneralInfo genInfo = viDataStore.getTargetGenInfo(infos[0], "oracle_nimbula_cluster");                        
                            // Cluster members also carry up and down virtual platform counts,
                            // which virtual platform members do not.
                            mem = new ClusterMember(infos[0], infos[1], genInfo.getNumOfUpVirtualPlatforms(), genInfo.getNumOfDownVirtualPlatforms(), genInfo.getNumOfUpVirtualServers(), genInfo.getNumOfDownVirtualServers());
                            members.add(mem);
                        }
                    }           
                }
                
            } catch(Exception e) {
                _logger.severe("Initialize Site Members data error!", e);
            }
            
        }

        // Returned on every path, including null input and caught failures, so this value alone
        // does not tell a caller whether loading succeeded.
        return "init_model";
    }    
    
    /**
     * Get Nimbula Cluster target type
     */
    public String getOracleNimbulaClusterType() {
        return "oracle_nimbula_cluster";
    }    
    
    /**
     * Get Virtual Platform target type
     */
    public String getOracleVirtualPlatformType() {
        return "oracle_si_virtual_platform";
    }    
    
    
    public String getOracleNimbulaClusterTargetTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_nimbula_cluster");
    }    
    
    public String getOracleVirtPlatformTargetTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_platform");
    }    
    
    public String getOracleVirtServerTargetTypeDisplay() {
        return SdkViTargetUtil.getTargetTypeDisplayName("oracle_si_virtual_server");
    }
    
    /**
     * Set Cluster Members
     */
    public void setMembers(List<ClusterMember> members) {
        this.members = members;
    }

    /**
     * Get Cluster Members
     */
    public List<ClusterMember> getMembers() {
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

    public void setManagedByExalogic(boolean managedByExalogic) {
        this.managedByExalogic = managedByExalogic;
    }

    public boolean isManagedByExalogic() {
        return managedByExalogic;
    }

    public void setVpMembers(List<VirtPlatformMember> vpMembers) {
        this.vpMembers = vpMembers;
    }

    public List<VirtPlatformMember> getVpMembers() {
        return vpMembers;
    }

}
