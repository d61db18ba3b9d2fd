/*
 * Read-only contract for a target's identity, status, VM state, parent and child targets. Its type
 * constants are the strings that getTargetType values are compared against.
 */
package oracle.sysman.ssa.console.model;

import java.io.Serializable;
import java.util.List;

public interface SSATarget extends Serializable {
	public static final String ZONE_TYPE ="oracle_vm_zone";
	/**
	 * Absent from SSAServerTarget's display-label mapping, so an Exalogic zone gets an empty type
	 * label there, as does KUBECLUSTER_TYPE.
	 */
	public static final String EXALOGIC_ZONE_TYPE = "oracle_exalogic_zone";
	public static final String ASSEMBLY_INST_TYPE = "oracle_assembly_instance";
	public static final String TIER_INST_TYPE ="oracle_tier_instance";
	public static final String GVM_TYPE ="oracle_vm_guest";
	public static final String KUBECLUSTER_TYPE ="oracle_vt_kubernetes_cluster";
	
    public String getTargetName();
    public String getTargetType(); 
    public String getTargetGuid();
    public String getStatusStr();
    public String getGvmState();
    public String getParentName();
    public String getParentType();
    public String getParentGuid();
    public boolean isExalogic();
    public List<SSATargetSummary> getChildTargets();
}
