/*
 * Builds filesystem views for the host. getLocalFilesystems turns each filesystem component that
 * has both statistics and a target component config into a LocalFilesystemComponent. Compression
 * and snapshot data come from the first host extended config whose identifier matches the
 * filesystem identifier, and sizes are divided by KB_VALUE before they are handed over.
 * getFilesystemDistribution separately counts the host's filesystem target configs per type. It
 * returns one LocalFilesystemTypeDistribution per distinct type, in HashMap iteration order.
 */
package oracle.sysman.si.extension.model.host.storage.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemComponent;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemTypeDistribution;
import oracle.sysman.si.extension.model.host.storage.utils.StorageOsUtils;

/**
 *
 * Local Filesystem host component helper
 */
public class LocalFilesystemHelper {
    /**
     * Divisor applied to the available, free and used sizes; for example, 2048 bytes become 2.0.
     */
    private static double KB_VALUE = 1024;
    
    private XHost xHost;

    /**
     *
     * @param xHost XHost
     */
    public LocalFilesystemHelper(XHost xHost) {
        if(xHost == null)
            throw new IllegalArgumentException("xHost == null");

        this.xHost = xHost;
    }

    /**
     *
     * @return local filesystem components of the host
     */
    public List<LocalFilesystemComponent> getLocalFilesystems() {
        List<Filesystem> fsList         = xHost.getTCfilesystemList();
        List<LocalFilesystemComponent> localFSCompList = new ArrayList<LocalFilesystemComponent>();
        for(Filesystem fs : fsList) {
            FilesystemStatistics fsStats = fs.getFilesystemStatistics();
            if(fsStats == null)
                continue;
            // Used and free sizes are read without null checks, so the statistics must supply
            // both; available space is optional and stays 0 when it is missing.
            double fsUsedSize = fsStats.getUsedSpaceInBytes().doubleValue();
            double fsFreeSize = fsStats.getFreeSpaceInBytes().doubleValue();
            double fsSize = 0;
            if (fsStats.getAvailableSpaceInBytes() != null){
                fsSize = fsStats.getAvailableSpaceInBytes().doubleValue();
            }
            Number percentSpaceUsed = fsStats.getSpaceUtilPct();
            // Used plus free is the base for the snapshot percentage, not the available size; for
            // example, 600 used and 400 free give a base of 1000.
            double fsTotalSize = fsUsedSize + fsFreeSize;
            String fsID                    = null;
            String fsName                  = null;
            String fsType                  = null;
            String fsMountPoint            = null;
            String compression             = null;
            Number compressionRatio        = null;
            // Never assigned afterwards, so every component receives a null snapshot count.
            Number snapshotCount           = null;
            Number snapshotUsage           = null;
            Number isLocal                 = 1;
            String fsTrimPoolName          = null;



            FilesystemTargetComponentConfig fsCompConfig = fs.getFilesystemTargetComponentConfig();
            // A filesystem with statistics but no target component config is dropped, just like
            // one without statistics.
            if(fsCompConfig == null)
                continue;

            fsID               = fsCompConfig.getIdentifier();
            fsName             = fsCompConfig.getName();
            fsType             = fsCompConfig.getType();
            // The mount point is taken from the identifier, so both fields carry the same value.
            fsMountPoint       = fsID;
            isLocal            =  fsCompConfig.getIsLocal();
            fsTrimPoolName     =  StorageOsUtils.getEntityName(fsName);

            List<FilesystemExtendedConfig> fsExtList = xHost.getFilesystemExtendedConfigList();
            for (FilesystemExtendedConfig fsExt: fsExtList ){
                // Every extended entry must have a non-null identifier; the break below means only
                // the first match is used.
                if (!fsExt.getIdentifier().equals(fsID)){
                    continue;
                }
                compression       =  fsExt.getCompression();
                compressionRatio  =  fsExt.getCompressionRatio();
                Number snapshotUsageInBytes = fsExt.getSnapSpaceUsageInBytes();
                // Snapshot usage is a percentage of used plus free space; a null snapshot size
                // leaves it null.
                if (snapshotUsageInBytes != null)
                    snapshotUsage =  StorageOsUtils.getPercentage(snapshotUsageInBytes.doubleValue(), fsTotalSize);
                break;

            }

            // Sizes are scaled by KB_VALUE here; for example, an available size of 1048576 bytes
            // is passed as 1024.0, while the percentage is passed through unchanged.
            LocalFilesystemComponent localFSComp = new LocalFilesystemComponent(fsID, fsName, fsMountPoint, fsType,
                                                                                fsSize/KB_VALUE,  fsFreeSize/KB_VALUE,  fsUsedSize/KB_VALUE, percentSpaceUsed,
                                                                                compression, compressionRatio,  snapshotCount,  snapshotUsage,  isLocal);
            localFSCompList.add(localFSComp);
        }
        return localFSCompList;
    }

    /**
     *
     * @return number of filesystems per filesystem type
     */
    public List<LocalFilesystemTypeDistribution> getFilesystemDistribution() {
        List<LocalFilesystemTypeDistribution> localFSDistList = new ArrayList<LocalFilesystemTypeDistribution>();
        List<FilesystemTargetComponentConfig> fsCompConfigList = xHost.getFilesystemTargetComponentConfigList();
        Map<String, Integer> distrTypeMap = new HashMap<String, Integer>();
        // Prepare Filesystem distribution
        for(FilesystemTargetComponentConfig fs : fsCompConfigList) {
            String fsType = fs.getType();
            // Each type starts at 0 and is then incremented, so three ext4 configs and one xfs
            // config give ext4=3 and xfs=1; a null type is counted under a null key.
            if(!distrTypeMap.containsKey(fsType))
                distrTypeMap.put(fsType, 0);
            distrTypeMap.put(fsType, distrTypeMap.get(fsType) + 1);
        } // for (FilesystemTargetComponentConfig ...

        // prepare response
        for(Map.Entry<String, Integer> entry : distrTypeMap.entrySet())
            localFSDistList.add(new LocalFilesystemTypeDistribution(entry.getKey(), entry.getValue()));
        // An empty config list gives an empty list.
        return localFSDistList;
    }
}
