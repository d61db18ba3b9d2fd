/*
 * Holds the editable settings of a guest VM: one basic configuration object and ordered lists of
 * disks and NICs, all created empty with the instance. The list getters return read-only views, so
 * callers see later changes but can change the lists only through the add and delete methods.
 */
package oracle.sysman.vt.service.provisioning.edit.gvm.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;

public class GuestVMConfigImpl implements GuestVMConfig {
    static final long serialVersionUID = 3680244655497232152L;

    /**
     * There is no setter, so callers edit the returned object in place.
     */
    private VMBasicConfiguration basicConfig = new VMBasicConfiguration();

    List<VirtualDiskConfiguration> storageConfig = new ArrayList<VirtualDiskConfiguration>();

    List<VirtualNicConfiguration>  networkConfig = new ArrayList<VirtualNicConfiguration>();

    @Override
    public VMBasicConfiguration getBasicConfig() {
        return this.basicConfig;
    }

    public List<VirtualNicConfiguration> getNetworkConfig() {
        // Calling add or remove on the returned view throws UnsupportedOperationException.
        return Collections.unmodifiableList(networkConfig);
    }
    
    public void addNic(VirtualNicConfiguration virtualNicConfiguration)
    {
       // Duplicates are kept; each call appends one more entry.
       this.networkConfig.add(virtualNicConfiguration);
    }
    
    public void deleteNic(VirtualNicConfiguration virtualNicConfiguration)
    {
       // Removes only the first entry equal to the argument by equals; if no entry matches, the
       // list is unchanged.
       this.networkConfig.remove(virtualNicConfiguration);
    }

    @Override
    public List<VirtualDiskConfiguration> getStorageConfg() {
        return Collections.unmodifiableList(storageConfig);
        
    }
    
    @Override
    public void addDisk(VirtualDiskConfiguration virtualDiskConfiguration)
    {
       this.storageConfig.add(virtualDiskConfiguration);
    }
    
    @Override
    public void deleteDisk(VirtualDiskConfiguration virtualDiskConfiguration)
    {
       this.storageConfig.remove(virtualDiskConfiguration);
    }

}
