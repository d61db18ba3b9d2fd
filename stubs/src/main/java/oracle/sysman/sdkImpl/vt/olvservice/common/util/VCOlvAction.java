// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.common.util (part 266) that is not in this source tree: it holds only the members this code uses; each action carries the target type of the 266 menu that offers it (VTOlvTargetMenuHandler), its select type (the count rule VCOlvValidator applies: 1 any, 2 one, 4 one or more, as 257's VCAction has them for the like actions; one target for all but a guest VM's removal, as 266's DeleteOlvTargetConfirmationView takes them) and its name as its id.
package oracle.sysman.sdkImpl.vt.olvservice.common.util;

public enum VCOlvAction {
    DEREGISTER_OLV_MANAGER(VCOlvAction.MANAGER, 2), EDIT_OLV_MANAGER(VCOlvAction.MANAGER, 2), MANAGE_MEMBERS_CLUSTER(VCOlvAction.CLUSTER, 2),
    MANAGE_MEMBERS_DATACENTER(VCOlvAction.DATACENTER, 2), MANAGE_MEMBERS_OLV_CLOUD(VCOlvAction.CLOUD, 1), MANAGE_MEMBERS_OLV_MANAGER(VCOlvAction.MANAGER, 2),
    MANAGE_MEMBERS_VIRTUAL_SERVER(VCOlvAction.SERVER, 2), MANAGE_NETWORK_OLV_MANAGER(VCOlvAction.MANAGER, 2), MANAGE_STORAGE_OLV_MANAGER(VCOlvAction.MANAGER, 2),
    REGISTER_OLV_MANAGER(VCOlvAction.CLOUD, 1), REMOVETGT_CLUSTER(VCOlvAction.CLUSTER, 2), REMOVETGT_DATACENTER(VCOlvAction.DATACENTER, 2),
    REMOVETGT_GUEST_VM(VCOlvAction.GUEST, 4), REMOVETGT_VIRTUAL_SERVER(VCOlvAction.SERVER, 2), SYNC_OLV_MANAGER(VCOlvAction.MANAGER, 2);
    private static final java.lang.String CLOUD = "oracle_vt_olv_cloud";
    private static final java.lang.String MANAGER = "oracle_vt_olv_manager";
    private static final java.lang.String DATACENTER = "oracle_vt_olv_datacenter";
    private static final java.lang.String CLUSTER = "oracle_vt_olv_cluster";
    private static final java.lang.String SERVER = "oracle_vt_olv_server";
    private static final java.lang.String GUEST = "oracle_vt_olv_guest";
    private final java.lang.String targetType;
    private final int selectType;
    VCOlvAction(java.lang.String targetType, int selectType) { this.targetType = targetType; this.selectType = selectType; }
    public java.lang.String getId() { return name(); }
    public int getSelectType() { return selectType; }
    public java.lang.String getTargetType() { return targetType; }
}
