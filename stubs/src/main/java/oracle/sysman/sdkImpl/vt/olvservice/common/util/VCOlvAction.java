// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.common.util;

public enum VCOlvAction {
    DEREGISTER_OLV_MANAGER, EDIT_OLV_MANAGER, MANAGE_MEMBERS_CLUSTER, MANAGE_MEMBERS_DATACENTER, MANAGE_MEMBERS_OLV_CLOUD, MANAGE_MEMBERS_OLV_MANAGER, MANAGE_MEMBERS_VIRTUAL_SERVER, MANAGE_NETWORK_OLV_MANAGER, MANAGE_STORAGE_OLV_MANAGER, REGISTER_OLV_MANAGER, REMOVETGT_CLUSTER, REMOVETGT_DATACENTER, REMOVETGT_GUEST_VM, REMOVETGT_VIRTUAL_SERVER, SYNC_OLV_MANAGER;
    public java.lang.String getId() { return null; }
    public int getSelectType() { return 0; }
    public java.lang.String getTargetType() { return null; }
}
