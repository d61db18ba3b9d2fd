/*
 * Prepares a guest VM display bean from a deployment request. It starts in master-config mode and
 * switches to editing the single VM's own config when only one instance is requested. init then
 * preselects the first NIC and the first disk of the master config, and initUIComponnet builds the
 * UI state last.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pojo;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;

public class MasterGuestVMDisplayBean extends GuestVMDisplayBean {
    public MasterGuestVMDisplayBean() {
        super();
        setIsMasterConfig(true);
    }

    @Override
    public void init(DeploymentRequest templateRequest) {
        // single instance: edit the one VM's own config instead of a master config
        if (templateRequest.getRequestConfigData().getNumInstances().intValue() == 1) {
            setIsMasterConfig(false);
            // getNumInstances must be non-null for the test above. With one instance, the config
            // is looked up in getVmConfigs by the first individual VM name and marked as not
            // following the master.
            setVmInstanceConfig((VMConfig) templateRequest.getRequestConfigData().getVmConfigs()
                    .get(templateRequest.getRequestConfigData().getIndividualVMNames().get(0)));
            getVmInstanceConfig().setFollowsMaster(false);
        }

        // The master config is read even for a single instance, so the preselection below runs in
        // both cases.
        setVmMasterConfig(templateRequest.getRequestConfigData().getMasterConfig());

        if (getVmMasterConfig() != null) {
            // A null or empty NIC list leaves no NIC selected; otherwise entry 0 becomes the
            // edited row and its name is copied for editing.
            if (getVmMasterConfig().getNetworkConfig() != null && getVmMasterConfig().getNetworkConfig().size() > 0) {

                VirtualNicConfiguration pxeNic = (VirtualNicConfiguration) getVmMasterConfig().getNetworkConfig().get(0);
                setCurrentSelectedNic(pxeNic);
                setNicTableEditableRowSelected(true);
                setEditingNicName(pxeNic.getNicName());
            }
            // The same rule applies to storage: entry 0, if present, becomes the selected disk
            // row.
            if (getVmMasterConfig().getStorageConfig() != null && getVmMasterConfig().getStorageConfig().size() > 0) {

                VirtualDiskConfiguration primaryDisk = (VirtualDiskConfiguration) getVmMasterConfig().getStorageConfig().get(0);
                setCurrentSelectedStorage(primaryDisk);
                setStorageTableRowSelected(true);
                setEditingStorageName(primaryDisk.getDiskName());
            }
        }

        // Runs last so it sees the configs and selections set above.
        initUIComponnet();
    }

}
