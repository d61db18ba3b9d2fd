/*
 * Backs a minicluster summary view. Given the minicluster name, it fetches member counts, memory
 * and compute power, and total disk size from the SiMiniclusterSFImpl service on first request and
 * keeps them for later calls. The name must be set before the first getter call, because each
 * lookup passes it along.
 */
package oracle.sysman.si.minicluster.ui.dashlet;

import java.util.Map;

import oracle.sysman.si.minicluster.model.pojo.McMemoryComputePower;
import oracle.sysman.si.minicluster.model.service.impl.SiMiniclusterSFImpl;

public class SiMiniclusterSummaryBean {

	private String miniclusterName;
	
	private Map<String, Long> membersCount = null;
	private McMemoryComputePower mcMemoryComputePower = null;
	private Long mcSummaryDiskSize = null;
		    
    public SiMiniclusterSummaryBean() {
        super();
    }	
    
    public void setMiniclusterName(String miniclusterName) {
        this.miniclusterName = miniclusterName;
    }

    public String getMiniclusterName() {
        return this.miniclusterName;
    }
    
    /**
     * Lazy cache: a null answer from the service is not remembered, so the lookup repeats on the
     * next call. A non-null value is never refreshed, even if the name changes later.
     */
    public Map<String, Long> getMembersCount() {
    	if (membersCount == null) {
    		membersCount = SiMiniclusterSFImpl.getInstance().getMembersCount(miniclusterName);
    	}
    	return membersCount;
    }
    
    public McMemoryComputePower getMcMemoryComputePower() {
    	if (mcMemoryComputePower == null) {
    		mcMemoryComputePower = SiMiniclusterSFImpl.getInstance().getMemoryComputePower(miniclusterName);
    	}
    	return mcMemoryComputePower;
    }
    
    public Long getMcSummaryDiskSize() {
    	if (mcSummaryDiskSize == null) {
    		mcSummaryDiskSize = SiMiniclusterSFImpl.getInstance().getSummaryDiskSize(miniclusterName);
    	}
    	return mcSummaryDiskSize;
    }
    
	public String getServerTargetType() {
		return "oracle_si_server_map";
	}
	
	public String getDiskShelfTargetType() {
		return "oracle_si_diskshelf";
	}
    
}
