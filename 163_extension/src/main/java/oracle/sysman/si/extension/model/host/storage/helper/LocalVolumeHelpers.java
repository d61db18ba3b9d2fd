/*
 * Converts the host's volume components into LocalVolumeComponent objects, skipping volumes
 * without a target component config. getAllVolumes reads identity, size, type and locality from
 * that config. It takes the state from the volume's statistics only when the statistics identifier
 * equals the volume name. Compression, tags and snapshot usage come from the first host extended
 * config whose identifier equals the volume name. Shared, snapshot count and origin are never
 * assigned, so they reach each component as null.
 */
package oracle.sysman.si.extension.model.host.storage.helper;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.component.Volume;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.LocalVolumeComponent;
import oracle.sysman.si.extension.model.host.storage.utils.StorageOsUtils;

/**
 *
 * Local Volume host component helper
 */
public class LocalVolumeHelpers {
    private XHost xHost;

    /**
     *
     * @param xHost XHost
     */
    public LocalVolumeHelpers(XHost xHost) {
        if(xHost == null)
            throw new IllegalArgumentException("xHost == null");

        this.xHost = xHost;
    }

    /**
     *
     * @return volume components of the host
     */
    public List<LocalVolumeComponent> getAllVolumes() {
        List<LocalVolumeComponent> localVolCompList = new ArrayList<LocalVolumeComponent>();
        List<Volume> volList         = xHost.getTCvolumeList();

        for(Volume vol : volList){
            VolumeTargetComponentConfig volConfig = vol.getVolumeTargetComponentConfig();

            if (volConfig == null)
                continue;

            String compression        =  null;
            Number compressionRatio   =  null;
            Number snapshotCount      =  null;
            String shared             =  null;
            String volTag             =  null;
            String volState           =  null;
            String volOrigin           =  null;
            Number snapshotUsage       = null;

            String identifier          = volConfig.getIdentifier();
            String name                = volConfig.getName();
            String type                = volConfig.getType();
            Number size                = volConfig.getSizeInBytes();
            Number isLocal             = volConfig.getIsLocal();
            String subType             = volConfig.getSubtype();
            String vendor              = volConfig.getVendorType();

            //get volume statistics
            VolumeStatistics volStat = vol.getVolumeStatistics();
            // Statistics are matched on the volume name, not on the config identifier; a mismatch
            // or a missing identifier leaves the state null.
            if (volStat != null && volStat.getIdentifier() != null && volStat.getIdentifier().equals(name)){
                volState = volStat.getVolumeState();
            }

            //VolumeExtendedConfig
            List<VolumeExtendedConfig> volExtList = xHost.getVolumeExtendedConfigList();
            for (VolumeExtendedConfig volExt: volExtList ){
                // Extended configs are keyed by name here, and each extended identifier must be
                // non-null for equals to be called on it.
                if (!volExt.getIdentifier().equals(name)){
                    continue;
                }
                Number snapshotUsageInBytes = volExt.getSnapSpaceUsageInBytes();
                // Snapshot usage needs both sizes, for example 250 snapshot bytes of a 1000-byte
                // volume passed to StorageOsUtils.getPercentage; otherwise it stays null while
                // compression and tags are still copied.
                if(size != null && snapshotUsageInBytes != null){
                    snapshotUsage      = StorageOsUtils.getPercentage(snapshotUsageInBytes.doubleValue(), size.doubleValue());
                }
                compression       =  volExt.getCompression();
                compressionRatio  =  volExt.getCompressionRatio();
                volTag            =  volExt.getTags();
                // Only the first matching entry is used; later entries with the same name are
                // ignored.
                break;

            }

            // The size is passed as the raw Number from the config, with no unit scaling.
            LocalVolumeComponent localVolComp = new LocalVolumeComponent(identifier, name, vendor, type,
                                                                         subType, shared, size, snapshotCount,
                                                                         snapshotUsage, compression, compressionRatio,
                                                                         volTag, volState, volOrigin, isLocal);
            localVolCompList.add(localVolComp);
        }
        return localVolCompList;
    }
}
