// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class HardwareConfiguration {
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration rootSshKey = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration oracleSshKey = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration();
    private java.util.Map<java.lang.String, java.lang.String> attributes = new java.util.HashMap<>();
    private java.lang.String label;
    private boolean shapeLocked;
    private java.lang.String imageList;
    private boolean imageListLocked;
    private java.lang.String imageListEntry;
    private boolean imageListEntryLocked;
    private boolean haEnabled;
    private boolean haLocked;
    private boolean virtio;
    private boolean virtioLocked;
    private java.lang.String account;
    private java.lang.String quota;
    private java.lang.String priority;
    private java.lang.String sshKey;
    private boolean sshKeyLocked;
    private boolean tagsLocked;
    private boolean attributesLocked;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> diskList = new java.util.ArrayList<>();
    private boolean diskListLocked;
    private boolean nicListLocked;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration nisConfiguration = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration();
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> m_nicList = new java.util.ArrayList<>();
    private java.lang.String m_shape;
    public HardwareConfiguration() {}
    public HardwareConfiguration(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.util.Set<java.lang.String> tags, java.util.Set<java.lang.String> placement, java.util.Map<java.lang.String, java.lang.String> attributes, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> disks, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> nics, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration a15) { this.attributes = attributes; }
    public HardwareConfiguration(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration rootSshKey, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration oracleSshKey, java.util.Set<java.lang.String> a12, java.util.Set<java.lang.String> a13, java.util.Map<java.lang.String, java.lang.String> a14, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> a15, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> a16, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration a17) { this.rootSshKey = rootSshKey; this.oracleSshKey = oracleSshKey; }
    public HardwareConfiguration(java.lang.String label, java.lang.String shape, boolean shapeLocked, java.lang.String imageList, boolean imageListLocked, java.lang.String imageListEntry, boolean imageListEntryLocked, boolean haEnabled, boolean haLocked, boolean virtio, boolean virtioLocked, java.lang.String account, java.lang.String quota, java.lang.String priority, java.lang.String sshKey, boolean sshKeyLocked, java.util.Set<java.lang.String> tags, boolean tagsLocked, java.util.Set<java.lang.String> placeReqs, boolean placeReqsLocked, java.util.Map<java.lang.String, java.lang.String> attributes, boolean attributesLocked, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> diskList, boolean diskListLocked, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> nicList, boolean nicListLocked, java.lang.Object a26, boolean a27) { this.label = label; this.m_shape = shape; this.shapeLocked = shapeLocked; this.imageList = imageList; this.imageListLocked = imageListLocked; this.imageListEntry = imageListEntry; this.imageListEntryLocked = imageListEntryLocked; this.haEnabled = haEnabled; this.haLocked = haLocked; this.virtio = virtio; this.virtioLocked = virtioLocked; this.account = account; this.quota = quota; this.priority = priority; this.sshKey = sshKey; this.sshKeyLocked = sshKeyLocked; this.tagsLocked = tagsLocked; this.attributes = attributes; this.attributesLocked = attributesLocked; this.diskList = diskList; this.diskListLocked = diskListLocked; this.m_nicList = nicList; this.nicListLocked = nicListLocked; }
    public HardwareConfiguration(java.lang.String label, java.lang.String vmCurrentShape, boolean vmCurrentShapeLocked, java.lang.String currentImageList, boolean vmCurrentImgListLocked, java.lang.String imageListEntry, boolean imageListEntryLocked, boolean haEnabled, boolean haLocked, boolean virtio, boolean virtioLocked, java.lang.String account, java.lang.String quota, java.lang.String priority, java.lang.String sshKey, boolean sshKeyLocked, java.lang.Object a16, java.lang.Object a17, java.util.Set<java.lang.String> tags, boolean tagsLocked, java.util.Set<java.lang.String> placement, boolean placeReqsLocked, java.util.Map<java.lang.String, java.lang.String> attributes, boolean attributesLocked, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> disks, boolean vmStorageLocked, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> nics, boolean vmNetworkLocked, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration nisConfiguration, boolean a29) { this(label, vmCurrentShape, vmCurrentShapeLocked, currentImageList, vmCurrentImgListLocked, imageListEntry, imageListEntryLocked, haEnabled, haLocked, virtio, virtioLocked, account, quota, priority, sshKey, sshKeyLocked, tags, tagsLocked, placement, placeReqsLocked, attributes, attributesLocked, disks, vmStorageLocked, nics, vmNetworkLocked, nisConfiguration, a29); this.nisConfiguration = nisConfiguration; }
    public java.lang.Object getAccount() { return account; }
    public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return attributes; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration> getDiskList() { return diskList; }
    public java.lang.String getImageList() { return imageList; }
    public java.lang.String getImageListEntry() { return imageListEntry; }
    public java.lang.String getLabel() { return label; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> getNicList() { return m_nicList; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration getNisConfiguration() { return nisConfiguration; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration getOracleSshKey() { return oracleSshKey; }
    public java.util.Collection<java.lang.String> getPlacementRequirements() { return new java.util.ArrayList<>(); }
    public java.lang.String getPriority() { return priority; }
    public java.lang.Object getQuota() { return quota; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration getRootSshKey() { return rootSshKey; }
    public java.lang.String getShape() { return m_shape; }
    public java.lang.String getSshKey() { return sshKey; }
    public java.util.Collection<java.lang.String> getTags() { return new java.util.ArrayList<>(); }
    public boolean isAttributesLocked() { return attributesLocked; }
    public boolean isDiskListLocked() { return diskListLocked; }
    public boolean isHaEnabled() { return haEnabled; }
    public boolean isHaLocked() { return haLocked; }
    public boolean isImageListEntryLocked() { return imageListEntryLocked; }
    public boolean isImageListLocked() { return imageListLocked; }
    public boolean isNicListLocked() { return nicListLocked; }
    public boolean isNisConfigurationLocked() { return false; }
    public boolean isPlacementRequirementsLocked() { return false; }
    public boolean isShapeLocked() { return shapeLocked; }
    public boolean isSshKeyLocked() { return sshKeyLocked; }
    public boolean isTagsLocked() { return tagsLocked; }
    public boolean isVirtio() { return virtio; }
    public boolean isVirtioLocked() { return virtioLocked; }
    public void setNicList(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> nics) { this.m_nicList = nics; }
    public void setShape(java.lang.String shape) { this.m_shape = shape; }
}
