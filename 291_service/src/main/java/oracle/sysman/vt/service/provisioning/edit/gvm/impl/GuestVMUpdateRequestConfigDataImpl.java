package oracle.sysman.vt.service.provisioning.edit.gvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

public class GuestVMUpdateRequestConfigDataImpl extends RequestConfigDataImpl implements GuestVMUpdateRequestConfigData{

    static final long serialVersionUID = -4824288300020260954L;
    /**
     * This starts non-null, but setGuestVMConfig accepts null, and generateResourceUsageSummary
     * then fails and falls back to an empty summary.
     */
    private  GuestVMConfig vmConfig = new GuestVMConfigImpl();
    private  static final Logger LOGGER = Logger.getLogger( GuestVMUpdateRequestConfigDataImpl.class );
    @Override
    public GuestVMConfig getGuestVMConfig() {
        return vmConfig;
    }

    @Override
    public void setGuestVMConfig(GuestVMConfig guestVMConfig) {
       this.vmConfig = guestVMConfig;
    }

    @Override
    public String toString(DataFormat dataFormat) {
        // Every data format yields null; callers must handle that.
        return null;
    }

    @Override
    protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
        return new ResourceUsageDetailsImpl[ 0 ];
    }

    
    /**
     * Calculates summary of the resources(shared/non-shared storage)
     * which will be created for this deployment.
     *
     * @return ResourceUsageSummary object using which caller can get the details of the resources created for this deployment.
     */
    public Request.ResourceUsageSummary generateResourceUsageSummary() {
        RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();
        // Counter to denote the what number of disk
        // is currently getting processed.
        // Given as part of name
        long disk_counter = 0;

        try {
                summary.setAmtMemory(this.vmConfig.getBasicConfig().getMemory());
                summary.setNumCPUs(this.vmConfig.getBasicConfig().getNumCPUs());

                if (this.vmConfig.getStorageConfg() != null) {

                    // VM name is used to generate name of the
                    // every non-shared disks
                    String vmName = vmConfig.getBasicConfig().getVmName();
                    for (VirtualDiskConfiguration disk : this.vmConfig.getStorageConfg()) {
                        String uuid = disk.getDiskUuid();
                        // If it is newly created,
                        // then generate disk name using
                        // VmName_disk_X where X = disk number.
                        // Disk number starts from 0
                        if (disk.isNewCreated()) {
                            uuid = vmName + "_disk_" + disk_counter;
                            disk_counter++;
                        }

                        // Determine if it is shared disk or non-shared disk
                        // and add accordingly
                        boolean isShared = VirtualDiskConfiguration.Type.Shared.equals(disk.getType());
                        // Existing disks are recorded under their own UUID.
                        summary.getStorage().addStorage(isShared, uuid, disk.getSizeInMB());
                    }
                }
            return summary;
        } catch (Exception ex) {
            LOGGER.severe(ex.getMessage(), ex);
            return new RequestImpl.ResourceUsageSummaryImpl();

        }
    }
  
}
