/*
 * Turns the host's LVM volume group components into display nodes. getLVMComponents walks xHost's
 * LVM list and builds one LVMOsNode for each group that has a summary config. It combines that
 * config with the group's extended config, summary statistics and extended statistics when they
 * are present. Each node gets a sequential id and a logical-volume count from
 * getVolumeCountForPool, which matches the group name against the host's volume configs by origin
 * identifier. All nodes go into one StorageLVMOsNodes container, so the returned list always holds
 * exactly one element, even when no group qualifies.
 */
package oracle.sysman.si.extension.model.host.storage.helper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.host.component.Lvm;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.Response;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.LVMOsNode;
import oracle.sysman.si.extension.model.host.storage.StorageLVMOsNodes;
import oracle.sysman.si.extension.model.host.storage.utils.StorageOsUtils;

/**
 *
 * LVM volume group host component helper
 */
public class LVMVolGroupHelper {
    private static final double KB_VALUE = 1024.0;
    private static final double MB_VALUE = KB_VALUE * 1024.0;
    private static final double GB_VALUE = MB_VALUE * 1024.0;

    /**
     * Host whose component and metric lists every method reads; the constructor rejects null, so
     * later calls use it without a check.
     */
    private XHost xHost;

    /**
     * Constructor for LVMVolGroupHelper
     * @param xHost XHost
     */

    public LVMVolGroupHelper(XHost xHost) {
        if(xHost == null)
            throw new IllegalArgumentException("xHost == null");

        this.xHost = xHost;
    }

    /**
     * get LVM components
     * @return strgNodesList
     */

    public List<StorageLVMOsNodes> getLVMComponents() throws ParseException {
        List<StorageLVMOsNodes> strgNodesList = new ArrayList<StorageLVMOsNodes>();
        List<Lvm> lvgs = xHost.getTClvmList();
        // Single container shared by every group; it is built with placeholder id, name and count,
        // and is returned even when it stays empty.
        StorageLVMOsNodes storageLVMNode = new StorageLVMOsNodes(0, "dummy", 0) ;
        // Starts at 0 and is overwritten from the host-level response on each pass, so every group
        // in one call carries the same status value.
        Number response  = 0;
        String status  = null;
        double sizeInBytes = 0;
        String name = null;
        double freeSpaceInBytes = 0;
        Number maxLogicalVols = 0;
        Number maxPhysicalVols =  0;
        String maxLogicalVolsStr =  "Unlimited";
        String maxPhysicalVolsStr =  "Unlimited";
        String tags = null;
        Number usedSpacePercent  = null;
        // Id of the next node; it advances only when a node is added, so skipped groups leave no
        // gaps: three groups with the middle one lacking a summary config give ids 0 and 1.
        int id  = 0;

        // The limit strings, status, free space, tags and utilization are reset per group, so a
        // group lacking a block reports empty values.
        for (Lvm lvg : lvgs) {
            maxLogicalVolsStr =  "Unlimited";
            maxPhysicalVolsStr =  "Unlimited";
            status = null;
            freeSpaceInBytes = 0;
            tags = null;
            usedSpacePercent = null;

            Response lvmResp = xHost.getResponse();
            if (lvmResp != null){
                response = lvmResp.getStatus();
            }

            LVMSummaryConfig lvmSummaryConf = lvg.getLVMSummaryConfig();

            // A group without a summary config adds no node and is not counted in the ids.
            if (lvmSummaryConf == null)
                continue;

            name = lvmSummaryConf.getName();
            // The size must be present in the summary config; it is passed through
            // StorageOsUtils.convertBytesToGB before it is stored.
            sizeInBytes = StorageOsUtils.convertBytesToGB(lvmSummaryConf.getSizeInBytes().doubleValue());

            LVMExtendedSummaryConfig extSummaryCfg = lvg.getLVMExtendedSummaryConfig();
            
            if (extSummaryCfg != null) {
                maxLogicalVols = extSummaryCfg.getMaxNumberOfLogicalVols();
                // A limit of null or 0 keeps the string Unlimited; a limit of 256 becomes the
                // string "256".
                if (maxLogicalVols != null && maxLogicalVols.longValue() != 0) {
                	maxLogicalVolsStr=maxLogicalVols.toString();
                }
                maxPhysicalVols = extSummaryCfg.getMaxNumberOfPhysicalVols();
                if (maxPhysicalVols != null && maxPhysicalVols.longValue() != 0) {
                	maxPhysicalVolsStr=maxPhysicalVols.toString();
                }
                tags = extSummaryCfg.getTags();
            }

            LVMSummaryStatistics lvmSummaryStat = lvg.getLVMSummaryStatistics();
            if(lvmSummaryStat != null){
                if (lvmSummaryStat.getStatus() != null) {
                    // Status is lower-cased and trimmed, so " Active" becomes "active"; with
                    // statistics present, the free size must also be present.
                    status = lvmSummaryStat.getStatus().toLowerCase().trim();
                }
                freeSpaceInBytes = StorageOsUtils.convertBytesToGB(lvmSummaryStat.getFreeSizeInBytes().doubleValue());
            }

            LVMExtendedSummaryStatistics  lvmExtStatistics = lvg.getLVMExtendedSummaryStatistics();
            if (lvmExtStatistics != null){
                if (lvmExtStatistics.getStrgUtilization() != null){
                    usedSpacePercent = lvmExtStatistics.getStrgUtilization();
                }
            }

            //Get the no of volumes of the pool
            Number volNum = getVolumeCountForPool(name);
            // The name comes from the summary config, but the entity name and type come from the
            // Lvm component itself; the volume count is matched by the group name.
            LVMOsNode lvmVolComponent = new LVMOsNode(id, name, lvg.getEntityName(), lvg.getEntityType(),
                                                      response, usedSpacePercent, status, sizeInBytes,
                                                      freeSpaceInBytes, maxLogicalVolsStr, maxPhysicalVolsStr,
                                                      tags, volNum);
            storageLVMNode.addLVM(lvmVolComponent);
            id++;
        }
        strgNodesList.add(storageLVMNode);

        return strgNodesList;
    }

    //Returns no of volumes of a volume group
    private int getVolumeCountForPool(String poolName){

        // Counts volume configs whose origin identifier equals the group name exactly; entries
        // with a null origin are skipped, and an empty host list gives 0.
        int num = 0;
        List<VolumeTargetComponentConfig> volConfigList  =  xHost.getVolumeTargetComponentConfigList();

        for (VolumeTargetComponentConfig volConfig:volConfigList){

            if (volConfig.getOriginIdentifier() != null &&
                volConfig.getOriginIdentifier().equals(poolName)){
                num++;
            }
        }      
      return num;
    }
}
