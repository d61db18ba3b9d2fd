/*
 * Holds the editable settings of one guest VM for the UI, either blank, seeded with a name and
 * uuid, or copied from a GuestVM. The GuestVM constructor copies the VM into flat fields and falls
 * back to the current CPU count or memory when the VM reports a limit of 0. It joins tags into a
 * comma string that setGvmTags then trims and tidies. It also builds one GVMDiskStoragesBean per
 * VirtualDisk and one GVMNetworkInterfaceBean per VirtualInterface. All other members are plain
 * accessors, so lists passed in or returned are shared references, not copies.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;

public class GVMInfoBean {

    private String uuid;
    private int gvmMaxMemory;
    private int gvmMemory;
    private int gvmMaxCpuUtilization;
    private int gvmMaxNumberOfProcessors;
    private int gvmNumberOfProcessors;
    private int gvmPriority;
    private String gvmName;
    private String gvmOSType;
    private String gvmDescription;
    private String gvmVNCPassword;
    private String gvmVNCConfirmPassword;
    private boolean gvmHighAvailability;
    private boolean gvmViridian;
    private boolean gvmShowViridian;
    private String gvmKeyMapName;
    private String gvmKeyboard;
    private String gvmMouse;
    private String gvmBootMode;
    private String gvmDomainType;
    private String networkBootPath;
    private String vmSize;
    /**
     * Starts as the empty string, so a VM with no tags or a bean from the no-arg constructor
     * reports "" rather than null; only setGvmTags with null or blank input replaces it.
     */
    private String gvmTags = "";
    private String gvmStartPolicy;
    /**
     * Taken straight from GuestVM.getBootOrder() by reference, so edits to this list also change
     * the list that GuestVM returned.
     */
    private List<String> gvmBootOrder;
    /**
     * Null unless the GuestVM constructor sees a non-null disk list or setStorages is called; an
     * empty source list gives an empty list, not null.
     */
    private List<GVMDiskStoragesBean> storages;
    private List<GVMNetworkInterfaceBean> vifs;

    /**
     * Leaves every field at its Java default except gvmTags, which is "".
     */
    public GVMInfoBean() {
    }

    /**
     * Sets only name and uuid; storages, vifs and boot order stay null.
     */
    public GVMInfoBean(String name, String uuid) {
        setGvmName(name);
        setUuid(uuid);
    }

    /**
     * gvm must not be null, since its getters are called with no check; the only null checks are
     * on its tags, start policy, disk list and interface list.
     */
    public GVMInfoBean(GuestVM gvm) {
        setUuid(gvm.getUUID());
        setGvmName(gvm.getGvmName());
        setGvmKeyMapName(gvm.getKeymapName());
        setGvmDescription(gvm.getGvmDescription());
        setGvmNumberOfProcessors(gvm.getCpuCount());
        setGvmMaxCpuUtilization(gvm.getCpuUtilizationCap());
        setGvmPriority(gvm.getCpuPriority());
        setGvmMemory(gvm.getMemory());
        setVmSize(gvm.getVmSize());
        setGvmHighAvailability(gvm.getHAFlag());
        setGvmViridian(gvm.getViridianFlag());
        setGvmOSType(gvm.getOSType());
        setGvmMouse(gvm.getMouseType());
        setGvmBootOrder(gvm.getBootOrder());
        setGvmDomainType(gvm.getDomainType());
        setNetworkBootPath(gvm.getNetworkInstallPath());

        // A limit of 0 means no separate maximum is reported, so the current count is used: count
        // 2 with limit 0 gives a maximum of 2, while limit 4 gives 4.
        if (gvm.getCpuCountLimit() == 0) {
            setGvmMaxNumberOfProcessors(gvm.getCpuCount());
        } else {
            setGvmMaxNumberOfProcessors(gvm.getCpuCountLimit());
        }

        // Same rule as the CPU maximum: memory 2048 with limit 0 gives a maximum of 2048, and a
        // non-zero limit is used as-is.
        if (gvm.getMemoryLimit() == 0) {
            setGvmMaxMemory(gvm.getMemory());
        } else {
            setGvmMaxMemory(gvm.getMemoryLimit());
        }
        
        // Builds a string with a trailing comma, such as "web, db ," from the tags "web" and " db
        // ", and relies on setGvmTags to store "web,db". With null or no tags, gvmTags keeps its
        // initial "".
        if (gvm.getTags() != null && gvm.getTags().size() > 0) {
            StringBuffer tagString = new StringBuffer();
            for (String tag : gvm.getTags()) {
                tagString.append(tag);
                tagString.append(",");
            }
            setGvmTags(tagString.toString());
        }

        // Both the policy object and its name are checked, so a policy with no name leaves
        // gvmStartPolicy null.
        if ((null != gvm.getVMStartPolicy()) && (null != gvm.getVMStartPolicy().getName())) {
            setGvmStartPolicy(gvm.getVMStartPolicy().getName());
        }

        // Pre-sizes the list to the disk count, and keeps disks in the order the VM returns them.
        if (gvm.getVirtualDisks() != null) {
            storages = new ArrayList<GVMDiskStoragesBean>(gvm.getVirtualDisks().size());

            GVMDiskStoragesBean disk = null;
            for (VirtualDisk d : gvm.getVirtualDisks()) {
                disk = new GVMDiskStoragesBean();
                disk.setGvmDiskUuid(d.getUuid());
                disk.setGvmDiskName(d.getDiskName());
                disk.setGvmDiskDescription(d.getDescription());
                disk.setGvmDiskDevice(d.getDevice());
                disk.setGvmDiskSize(d.getDiskSize());
                // isReadOnly is tested first, so a disk reporting both read-only and read-write is
                // shown as ReadOnly; one reporting neither keeps a null mode.
                if (d.isReadOnly())
                    disk.setGvmDiskMode(VirtualDiskConfiguration.Mode.ReadOnly.getValue());
                else if (d.isReadWrite())
                    disk.setGvmDiskMode(VirtualDiskConfiguration.Mode.ReadWrite.getValue());

                // Any disk not marked shared is labelled Local; there is no third outcome.
                if (d.isShared())
                    disk.setGvmDiskType(VirtualDiskConfiguration.Type.Shared.getValue());
                else
                    disk.setGvmDiskType(VirtualDiskConfiguration.Type.Local.getValue());

                disk.setGvmDiskTarget(d.getDiskTarget());
                disk.setGvmDiskStorage(d.getStorageName());
                disk.setGvmDiskStorageType(d.getStorageType());
                disk.setGvmDiskStorageUuid(d.getStorageUuid());
                storages.add(disk);
            }
        }

        // Mirrors the disk loop: a null interface list leaves vifs null, and an empty one gives an
        // empty list.
        if (gvm.getVirtualInterfaces() != null) {
            vifs = new ArrayList<GVMNetworkInterfaceBean>(gvm.getVirtualInterfaces().size());
            GVMNetworkInterfaceBean vif = null;
            for (VirtualInterface i : gvm.getVirtualInterfaces()) {
                vif = new GVMNetworkInterfaceBean();
                vif.setGvmInterfaceName(i.getInterfaceName());
                vif.setGvmInterfaceNetworkUuid(i.getNetworkUuid());
                vif.setGvmInterfaceDescription(i.getDescription());
                vif.setGvmInterfaceMAC(i.getMac());
                vif.setGvmInterfaceNetwork(i.getNetwork());
                // The rate limit is not copied, so it stays null on every interface built here.
                vif.setGvmInterfaceType(i.getNetworkType());
                vifs.add(vif);
            }
        }
    }

    public void setGvmName(String gvmName) {
        this.gvmName = gvmName;
    }

    public String getGvmName() {
        return gvmName;
    }

    public void setGvmMaxMemory(int gvmMaxMemory) {
        this.gvmMaxMemory = gvmMaxMemory;
    }

    public int getGvmMaxMemory() {
        return gvmMaxMemory;
    }

    public void setGvmMemory(int gvmMemory) {
        this.gvmMemory = gvmMemory;
    }

    public int getGvmMemory() {
        return gvmMemory;
    }

    public void setGvmMaxCpuUtilization(int gvmMaxCpuUtilization) {
        this.gvmMaxCpuUtilization = gvmMaxCpuUtilization;
    }

    public int getGvmMaxCpuUtilization() {
        return gvmMaxCpuUtilization;
    }

    public void setGvmNumberOfProcessors(int gvmNumberOfProcessors) {
        this.gvmNumberOfProcessors = gvmNumberOfProcessors;
    }

    public int getGvmNumberOfProcessors() {
        return gvmNumberOfProcessors;
    }

    public void setGvmDescription(String gvmDescription) {
        this.gvmDescription = gvmDescription;
    }

    public String getGvmDescription() {
        return gvmDescription;
    }

    public void setGvmVNCPassword(String gvmVNCPassword) {
        this.gvmVNCPassword = gvmVNCPassword;
    }

    public String getGvmVNCPassword() {
        return gvmVNCPassword;
    }

    public void setGvmVNCConfirmPassword(String gvmVNCConfirmPassword) {
        this.gvmVNCConfirmPassword = gvmVNCConfirmPassword;
    }

    public String getGvmVNCConfirmPassword() {
        return gvmVNCConfirmPassword;
    }

    public void setGvmPriority(int gvmPriority) {
        this.gvmPriority = gvmPriority;
    }

    public int getGvmPriority() {
        return gvmPriority;
    }

    public void setGvmHighAvailability(boolean gvmHighAvailability) {
        this.gvmHighAvailability = gvmHighAvailability;
    }

    public boolean getGvmHighAvailability() {
        return gvmHighAvailability;
    }

    public void setGvmViridian(boolean gvmViridian) {
        this.gvmViridian = gvmViridian;
    }

    public boolean getGvmViridian() {
        return gvmViridian;
    }

    public void setGvmShowViridian(boolean gvmShowViridian) {
        this.gvmShowViridian = gvmShowViridian;
    }

    public boolean getGvmShowViridian() {
        return gvmShowViridian;
    }

    public void setGvmKeyMapName(String gvmKeyMapName) {
        this.gvmKeyMapName = gvmKeyMapName;
    }

    public String getGvmKeyMapName() {
        return gvmKeyMapName;
    }

    public void setGvmOSType(String gvmOSType) {
        this.gvmOSType = gvmOSType;
    }

    public String getGvmOSType() {
        return gvmOSType;
    }

    public void setGvmKeyboard(String gvmKeyboard) {
        this.gvmKeyboard = gvmKeyboard;
    }

    public String getGvmKeyboard() {
        return gvmKeyboard;
    }

    public void setGvmMouse(String gvmMouse) {
        this.gvmMouse = gvmMouse;
    }

    public String getGvmMouse() {
        return gvmMouse;
    }

    public void setGvmBootMode(String gvmBootMode) {
        this.gvmBootMode = gvmBootMode;
    }

    public String getGvmBootMode() {
        return gvmBootMode;
    }

    /**
     * Stores the caller's list itself; the getter below returns that same reference.
     */
    public void setStorages(List<GVMDiskStoragesBean> storages) {
        this.storages = storages;
    }

    public List<GVMDiskStoragesBean> getStorages() {
        return storages;
    }

    public void setVifs(List<GVMNetworkInterfaceBean> vifs) {
        this.vifs = vifs;
    }

    public List<GVMNetworkInterfaceBean> getVifs() {
        return vifs;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setGvmBootOrder(List<String> gvmBootOrder) {
        this.gvmBootOrder = gvmBootOrder;
    }

    public List<String> getGvmBootOrder() {
        return gvmBootOrder;
    }

    public void setGvmDomainType(String gvmDomainType) {
        this.gvmDomainType = gvmDomainType;
    }

    public String getGvmDomainType() {
        return gvmDomainType;
    }

    public void setNetworkBootPath(String networkBootPath) {
        this.networkBootPath = networkBootPath;
    }

    public String getNetworkBootPath() {
        return networkBootPath;
    }

    public void setVmSize(String vmSize) {
        this.vmSize = vmSize;
    }

    public String getVmSize() {
        return vmSize;
    }

    public void setGvmMaxNumberOfProcessors(int gvmMaxNumberOfProcessors) {
        this.gvmMaxNumberOfProcessors = gvmMaxNumberOfProcessors;
    }

    public int getGvmMaxNumberOfProcessors() {
        return gvmMaxNumberOfProcessors;
    }

    /**
     * Normalizes a comma-separated tag string by trimming each tag and dropping empty ones.
     * Example: " a, ,b ," splits into " a", " ", "b ", builds "a,b," and stores "a,b".
     */
    public void setGvmTags(String gvmTags) {
        StringBuffer tagStr = new StringBuffer();
        
        // Null or whitespace-only input skips normalization and is stored unchanged, so gvmTags
        // can become null or "  " here.
        if(null != gvmTags && !gvmTags.trim().equals("")) {
            String [] tagsArray = gvmTags.split(",");
              // String.split drops trailing empty pieces, so ",,," yields an array of length 0,
              // tagStr stays empty and "" is stored.
              if (tagsArray.length > 0) {
                 for (String tag : tagsArray) {
                     if (!tag.trim().equals("")) {
                         tagStr.append(tag.trim());
                         tagStr.append(",");
                     }
                 }
             }
            
            // When tagStr is non-empty it always ends with a comma, because one is appended after
            // each kept tag. The length test stops charAt from running on an empty buffer.
            if (tagStr.length() > 0 && tagStr.charAt(tagStr.length()-1) == ',')
                this.gvmTags =  tagStr.substring(0,tagStr.length()-1);
            else
                this.gvmTags = tagStr.toString();
            
        } else {
            this.gvmTags = gvmTags;
        }
    }

    public String getGvmTags() {
        return gvmTags;
    }

    public void setGvmStartPolicy(String gvmStartPolicy) {
        this.gvmStartPolicy = gvmStartPolicy;
    }

    public String getGvmStartPolicy() {
        return gvmStartPolicy;
    }
    
    /**
     * Pairs a name with a sequence number held as a String, both set through the constructor and
     * changeable afterwards; it keeps no link to gvmBootOrder.
     */
    public static class BootType {

        private String name;
        private String sequenceNum;

        public BootType(String name, String sequenceNum) {
            this.name = name;
            this.sequenceNum = sequenceNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
        
        public void setSequenceNum(String sequenceNum) {
            this.sequenceNum = sequenceNum;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }
    }
}
