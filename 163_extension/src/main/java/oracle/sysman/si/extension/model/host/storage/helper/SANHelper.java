/*
 * Lists the host's SAN initiators. getSANComponent first creates one SANInitiatorComponent per
 * iSCSI extended config and then one per Fibre Channel extended config, so iSCSI entries come
 * first in the result. For each initiator it scans the host's target disk paths whose initiator
 * identifier equals the initiator's identifier. From those paths it counts the distinct target
 * identifiers and the distinct LUN identifiers.
 */
package oracle.sysman.si.extension.model.host.storage.helper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.si.target.metrics.FCExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ISCSIExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.TargetDiskPathConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.host.storage.SANInitiatorComponent;

/**
 *
 * iSCSI and Fibre Channel host component helper
 */
public class SANHelper {
    private XHost xHost;

    /**
     *
     * @param xHost XHost
     */
    public SANHelper(XHost xHost) {
        if(xHost == null)
            throw new IllegalArgumentException("xHost == null");

        this.xHost = xHost;
    }

    /**
     *
     * @return iSCSI and Fibre Channel initiator components of the host
     */
    public List<SANInitiatorComponent> getSANComponent() {
        List<SANInitiatorComponent> sanCompList = new ArrayList<SANInitiatorComponent>();

        // These locals are shared by both loops; the iSCSI times are cleared before the Fibre
        // Channel loop, and iSCSI entries carry null port values.
        String identifier                     = null;
        // Type applies to the iSCSI loop only; the Fibre Channel loop passes its own literal type.
        String type                           = "iSCSI";
        Number iSCSISessionResponseTime       = null;
        Number iSCSIMaxConnRetryTime          = null;
        String fcPortId                       = null;
        String fcPortState                    = null;
        // The two sets are reused for every initiator and cleared at the start of each pass; only
        // their sizes reach the component, so one initiator's paths never inflate another's
        // counts.
        Set<String> targetsConnectedSet       = new HashSet<String>();
        Set<String> devicesAttachedSet        = new HashSet<String>();


        //iSCSI
        List<ISCSIExtendedConfig> iscsiExtList =  xHost.getISCSIExtendedConfigList();
        for (ISCSIExtendedConfig iscsiExt : iscsiExtList){
            identifier                = iscsiExt.getIdentifier();
            iSCSISessionResponseTime  = iscsiExt.getLoginResponseTime();
            iSCSIMaxConnRetryTime     = iscsiExt.getConnectionRetryTime();
            targetsConnectedSet.clear();
            devicesAttachedSet.clear();

            //iscsi path
            List<TargetDiskPathConfig> tgtPathList =  xHost.getTargetDiskPathConfigList();

            for(TargetDiskPathConfig tgtPath: tgtPathList ){
                // The initiator identifier must be non-null; two paths to the same target over
                // different LUNs count as one target and two devices.
                if(identifier.equals(tgtPath.getInitiatorIdentifier())){
                    targetsConnectedSet.add(tgtPath.getTargetIdentifier());
                    devicesAttachedSet.add(tgtPath.getLunIdentifier());
                }
            }

            // The identifier is passed as both the first and the second constructor argument.
            SANInitiatorComponent sanInitiatorComp = new SANInitiatorComponent(identifier, identifier, type,
                                                                               iSCSISessionResponseTime,
                                                                               iSCSIMaxConnRetryTime,
                                                                               fcPortId,  fcPortState,
                                                                               targetsConnectedSet.size(),
                                                                               devicesAttachedSet.size());
            sanCompList.add(sanInitiatorComp);
        }

        //Fc
        iSCSISessionResponseTime  = null;
        iSCSIMaxConnRetryTime     = null;
        List<FCExtendedConfig> fcExtList =  xHost.getFCExtendedConfigList();
        for (FCExtendedConfig fcExt : fcExtList){
            identifier                = fcExt.getIdentifier();
            fcPortId                  = fcExt.getPortID();
            fcPortState               = fcExt.getPortState();
            targetsConnectedSet.clear();
            devicesAttachedSet.clear();

            //fc path
            List<TargetDiskPathConfig> tgtPathList =  xHost.getTargetDiskPathConfigList();
            for(TargetDiskPathConfig tgtPath: tgtPathList ){
                // Uses the same matching as the iSCSI loop, so an identifier shared by an iSCSI
                // initiator and an FC initiator gives both entries the same counts.
                if(identifier.equals(tgtPath.getInitiatorIdentifier())){
                    targetsConnectedSet.add(tgtPath.getTargetIdentifier());
                    devicesAttachedSet.add(tgtPath.getLunIdentifier());
                }
            }

            SANInitiatorComponent sanInitiatorComp = new SANInitiatorComponent(identifier, identifier, "Fibre Channel",
                                                                               iSCSISessionResponseTime,
                                                                               iSCSIMaxConnRetryTime,
                                                                               fcPortId,  fcPortState,
                                                                               targetsConnectedSet.size(),
                                                                               devicesAttachedSet.size());
            sanCompList.add(sanInitiatorComp);

        }
        // Each loop adds one entry per config, with no deduplication across the two loops; a host
        // with neither kind gives an empty list.
        return sanCompList;
    }
}
