/*
 * Extends the service-layer VT target with a GUID, a platform state and parent and child
 * navigation. It also names the target type strings that VTTargetComparator ranks, in order: zone,
 * server pool, server, guest.
 */
package oracle.sysman.vt.central.model.region.view;

import java.util.List;

import oracle.jbo.domain.Raw;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;

public interface VTTarget extends oracle.sysman.sdkImpl.vt.service.target.entity.VTTarget {

    public static final String ZONE_TYPE_NAME = "oracle_vm_zone";
    public static final String VSP_TYPE_NAME = "oracle_vm_server_pool";
    public static final String VS_TYPE_NAME = "oracle_vm_server";
    public static final String GVM_TYPE_NAME = "oracle_vm_guest";
    /**
     * The snapshot type has no rank in VTTargetComparator, so snapshot targets sort after all
     * ranked types.
     */
    public static final String GVM_SNAPSHOT_TYPE_NAME = "oracle_vm_gvm_snapshot";
    
    Raw getTargetGuid();
    
    VTTargetStatus getVtPlatformState();
    
    List<VTTarget> getChildTarget();
    
    VTTarget getParentTarget();
    
}
