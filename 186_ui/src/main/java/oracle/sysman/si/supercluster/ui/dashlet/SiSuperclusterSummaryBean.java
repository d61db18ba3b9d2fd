/*
 * Backs a supercluster summary view: once a supercluster name is set, it looks up member counts
 * and core and memory totals through the shared SiSuperclusterSFImpl instance and caches each
 * result in a field. It also hands out fixed target-type strings for the kinds of members shown.
 * setSuperclusterName must run before the first data getter.
 */
package oracle.sysman.si.supercluster.ui.dashlet;

import java.util.Map;

import oracle.sysman.si.supercluster.model.pojo.SscMemoryComputePower;
import oracle.sysman.si.supercluster.model.service.SiSuperclusterSFImpl;

public class SiSuperclusterSummaryBean {
    
    public static final String CELL_TARGET_TYPE = "oracle_exadata";

    private String superclusterName;
    private Map<String, Long> membersCount = null;
    private SscMemoryComputePower sscMemoryComputePower = null;

    public Map<String, Long> getMembersCount() {
        
        // Queried once per bean: a later name change does not refresh the cached map, and a null
        // result is looked up again on the next call.
        if (membersCount == null) {
            membersCount = SiSuperclusterSFImpl.getInstance().findCountOfMembers(superclusterName);
        }
        return membersCount;
    }

    private SscMemoryComputePower getSscMemoryComputePower() {
        // One cached lookup serves both getCoresCount and getMemorySizeMb, so reading both costs a
        // single service call.
        if (sscMemoryComputePower == null) {
            sscMemoryComputePower = SiSuperclusterSFImpl.getInstance().findSscMemoryComputePower(superclusterName);
        }
        return sscMemoryComputePower;
    }

    public Integer getCoresCount() {
        return getSscMemoryComputePower().getCoresCount();
    }

    public Integer getMemorySizeMb() {
        return getSscMemoryComputePower().getMemorySizeMb();
    }

    public void setSuperclusterName(final String superclusterName) {
        this.superclusterName = superclusterName;
    }

    public String getSuperclusterName() {
        return superclusterName;
    }

    /**
     * These target-type getters return constants that do not depend on the supercluster name.
     */
    public String getRackTargetType() {
        return "oracle_si_rack";
    }

    public String getPduTargetType() {
        return "oracle_si_pdu";
    }

    public String getServerTargetType() {
        return "oracle_si_server_map";
    }

    public String getSwitchTargetType() {
        return "oracle_si_netswitch";
    }
    
    public String getCellTargetType() {
        return CELL_TARGET_TYPE;
    }

	public String getDiskShelfTargetType() {
		return "oracle_si_diskshelf";
	}

	public String getZfsaaControllerTargetType() {
		return "oracle_si_zfssa_storage_server";
	}

}
