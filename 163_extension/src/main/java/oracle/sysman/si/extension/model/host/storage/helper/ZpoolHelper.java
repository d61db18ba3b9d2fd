/*
 * Builds ZFS pool display nodes for the host. getZpoolComponents walks xHost's zpool list and
 * skips pools without a summary config. For each remaining pool it reads the summary statistics
 * and extended statistics when present, then counts the pool's local filesystems and local volumes
 * by matching them to the pool's entity name. Each pool becomes a ZpoolOsNode with a sequential id
 * that also holds the Zpool component itself. All nodes go into one StorageZpoolOsNodes container,
 * so the returned list always has exactly one element.
 */
package oracle.sysman.si.extension.model.host.storage.helper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.Response;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.StorageZpoolOsNodes;
import oracle.sysman.si.extension.model.host.storage.ZpoolOsNode;
import oracle.sysman.si.extension.model.host.storage.utils.StorageOsUtils;

/**
 *
 * Zpool host component helper
 */
public class ZpoolHelper {
    private XHost xHost;

    /**
     *
     * @param xHost XHost
     */
    public ZpoolHelper(XHost xHost) {
        if(xHost == null)
            throw new IllegalArgumentException("xHost == null");

        this.xHost = xHost;
    }

    /**
     *
     * @return zpool components of the host
     */
    public List<StorageZpoolOsNodes>  getZpoolComponents() throws ParseException {
        List<StorageZpoolOsNodes> strgNodesList = new ArrayList<StorageZpoolOsNodes>();
        // Container built with placeholder values and shared by all pools; it is returned even
        // when empty.
        StorageZpoolOsNodes strgNode  = new StorageZpoolOsNodes(0, "dummy", 0);
        String zpoolIdentifier   = null;
        // The per-pool values are reset for each pool, so a pool lacking a block gets the defaults
        // for size, status, free space, utilization or dedup ratio.
        Number response  = 0;
        String name  = null;
        String status  = null;
        double sizeOfPool  = 0;
        double freeSpaceInBytes  = 0;
        Number usedSpacePercent = null;
        double dedupRatio =  0;
        // Advances only for pools that produce a node, so pools skipped for lacking a summary
        // config leave no gap in the ids.
        int id  = 0;

        List<Zpool> zpoolList = xHost.getTCzpoolList();
        for (Zpool zpool: zpoolList){

            // The status comes from the host-level response, so every pool gets the same value; it
            // stays 0 when the host has none.
            Response zpoolResp = xHost.getResponse();
            if (zpoolResp != null){
                response = zpoolResp.getStatus();
            }

            ZPoolSummaryConfig zpoolSummaryConf = zpool.getZPoolSummaryConfig();
            if (zpoolSummaryConf == null)
                continue;
            // The summary config name fills both the identifier and the name slots of the node.
            zpoolIdentifier  =  zpoolSummaryConf.getName();
            name  =  zpoolSummaryConf.getName();
            status  = null;
            sizeOfPool  = 0;
            freeSpaceInBytes  = 0;
            usedSpacePercent = null;
            dedupRatio =  0;

            // A missing size keeps 0; otherwise it goes through StorageOsUtils.convertBytesToGB,
            // while free space below is stored as the raw byte value.
            if(zpoolSummaryConf.getSizeInBytes() != null){
                sizeOfPool =  StorageOsUtils.convertBytesToGB(zpoolSummaryConf.getSizeInBytes().doubleValue());
            }

            ZPoolSummaryStatistics zpoolSummaryStat = zpool.getZPoolSummaryStatistics();
            if ( zpoolSummaryStat != null ){
                // When statistics exist, their status must be non-null; it is lower-cased and
                // trimmed, so "ONLINE " becomes "online".
                status  = zpoolSummaryStat.getStatus().toLowerCase().trim();
                if ( zpoolSummaryStat.getFreeSizeInBytes() != null ){
                    freeSpaceInBytes =  zpoolSummaryStat.getFreeSizeInBytes().doubleValue();
                }
            }

            ZPoolExtendedSummaryStatistics zpoolExtSummaryStats = zpool.getZPoolExtendedSummaryStatistics() ;
            // The dedup ratio is read only when utilization is present, so a pool with a ratio but
            // no utilization reports 0.
            if ( zpoolExtSummaryStats != null && (zpoolExtSummaryStats.getStrgUtilization() != null) ){
                usedSpacePercent  = zpoolExtSummaryStats.getStrgUtilization();
                if (zpoolExtSummaryStats.getDedupRatio() != null){
                    dedupRatio = zpoolExtSummaryStats.getDedupRatio().doubleValue();
                }
            }

            // Filesystems and volumes are matched by the component's entity name, not by the
            // summary config name.
            String entityName = zpool.getEntityName();
            String targetType = zpool.getEntityType();
            //Get the no of volumes and filesystems of the pool
            Number fsNum = getFilesystemCountForZpool(entityName);
            Number volNum = getVolumeCountForZpool(entityName);

            // The four literal zeros fill the constructor slots between free space and the dedup
            // ratio.
            ZpoolOsNode zpoolOsNode = new ZpoolOsNode(id, zpoolIdentifier, entityName, targetType, response, usedSpacePercent,
                                                      name, status, sizeOfPool, freeSpaceInBytes, 0, 0, 0, 0,
                                                      dedupRatio,  fsNum, volNum, zpool);
            strgNode.addZpool(zpoolOsNode);

            id++;
        }
        strgNodesList.add(strgNode);

        return strgNodesList;
    }

    //Returns no of local filesystems of a pool
    private int getFilesystemCountForZpool(String poolName){
        int num = 0;
        List<Filesystem> fsList  =  xHost.getTCfilesystemList();
        for (Filesystem fs: fsList ){
            if(fs == null){
                continue;
            }
            FilesystemTargetComponentConfig fsCompConfig = fs.getFilesystemTargetComponentConfig();
            // Each non-null filesystem must have a component config with a name and a locality
            // value; neither is null-checked.
            String fsName  = fsCompConfig.getName().trim();
            Number isLocal         = fsCompConfig.getIsLocal().intValue();
            // A local filesystem belongs to a pool when its trimmed name has a slash after the
            // first character and the text before that slash equals the pool name; "tank/home"
            // counts for tank, while "/export" and "tank" count for no pool.
            if (isLocal.intValue()==1 && fsName.indexOf("/") > 0){
                String fsPool   =  fsName.substring(0 , fsName.indexOf("/"));
                if (fsPool !=  null && fsPool.equals(poolName)){
                    num++;
                }
            }
        }
      // Returns the count of matches; for example, two matching filesystems give 2.
      return num++;

    }

    //Returns no of local volumes of a pool, raw devices excluded
    private int getVolumeCountForZpool(String poolName){

        int num = 0;
        List<VolumeTargetComponentConfig> volConfigList  =  xHost.getVolumeTargetComponentConfigList();
        for (VolumeTargetComponentConfig volConfig:volConfigList){

            volConfig.getName().trim();
            String volId  = volConfig.getIdentifier().trim();
            Number isLocal  = volConfig.getIsLocal().intValue();
            // Only local volumes with an origin identifier are counted, and the origin must equal
            // the pool name exactly.
            if (isLocal.intValue()==1 && volConfig.getOriginIdentifier() != null){
                String volPool  =  volConfig.getOriginIdentifier();
                // Identifiers containing "/rdsk/" are excluded: of two local volumes from tank
                // identified as "a/dsk/v1" and "a/rdsk/v1", only the first counts.
                if (volPool !=  null && volPool.equals(poolName) && !volId.contains("/rdsk/")){
                    num++;
                }
            }
        }      
      return num;
    }
}
