/*
 * Reads a guest VM's network identities from its OVM Manager. It records the first usable IP
 * address, plus the hostname when one is present, as properties on the oracle_vm_guest target, and
 * sets FirstBootPending to False. The order is: set the virtualization and OMS read contexts,
 * resolve the guest's UUID, query the GuestVMManager, then save the properties through
 * EntityManager on the job's connection. A context or processing failure returns {4, 2}. Success
 * returns {5, 0}, including the case where no IP is found and nothing is saved.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * A job command that adds the network identity (IP address and hostname) of a Guest VM
 * of type oracle_vm_guest as target properties once its network is configured.
 */
public class AddVMTargetPropertyPostNetworkConfig extends AbstractVTCommand {


    /*
     * (non-Javadoc)
     * @see
     * oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand
     * (java.util.HashMap)
     */
    @Override
    public int[] executeVTCommand(HashMap cmdParams) {
        /* Getting Guest VM name */
        String gvmName = (String) cmdParams.get("targetName");
        // gvmName is not checked for null before it is used in the context and lookups below.
        writeOutput("AddVMTargetPropertyPostNetworkConfig Being initialized for " + gvmName);
        LOGGER.info("AddVMTargetPropertyPostNetworkConfig Being initialized for " + gvmName);

        String hostName = null;
        String ipAddress = null;

        // Set before any service call below, on the same connection that later saves the
        // properties.
        VirtualizationContext.setContext(getConnection(), "VT", Locale.getDefault());

        try {
            /* Setting the OMS read context */
            setOMSReadContext(gvmName, "oracle_vm_guest");
        } catch (Exception e) {
            writeError("Execution Failed: Error while setting the ovm manager communication context. Check log files for details.");
            LOGGER.error("Execution Failed: Error while setting the ovm manager communication context.", e);
            // A context failure ends the command before any manager lookup or property work.
            return new int[]
                           {
                            4,
                            2
                           };
        }
        try {

            EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
            // The cast assumes the "guestVM" id maps to a GuestVMManager; any other class throws
            // ClassCastException, caught below as a general failure.
            GuestVMManager gvmManager = (GuestVMManager)emOVMIntegrationService.getManagerById("guestVM");
            String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName,"oracle_vm_guest");

            // Keys are interface names; in each value array, index 0 is read as the IP address and
            // index 1 as the hostname.
            Map<String,String[]> identities = gvmManager.getNetworkIdentities(gvmUUID);

            if( identities != null)
            {
                /* Take the identity of the first interface that has an IP address */
                for( int ifNum =0; ifNum< 8; ++ifNum)
                {
                    String[] identityList = identities.get("eth" + ifNum);
                    if( ( identityList != null) && (identityList.length>0) && ( identityList[0] != null) && ( identityList[0].trim().length() > 0))
                    {
                        ipAddress = identityList[0];
                        writeOutput("Retrieved Ipaddress for eth" + ifNum + " :: " + ipAddress);

                        // The hostname is taken here without a blank check; a blank hostname is
                        // filtered when the property array is sized.
                        if( identityList.length >1)
                        {
                            hostName = identityList[1];
                            writeOutput("Retrieved Hostname for eth" + ifNum + " :: " + hostName);
                        }

                        break;
                    }
                }
            }

            // ipAddress is still null when the map was null or no checked interface had a
            // non-blank first entry.
            if( ( ipAddress != null) && ( ipAddress.trim().length() > 0))
            {
                /* The hostname property is only added when a hostname is available */
                TargetProperty[] targetProperties = ( ( hostName != null) &&  ( hostName.trim().length() > 0)) ? new TargetProperty[3] : new TargetProperty[2];

                /* Creating the TargetProperty objects for VM ip address and Hostname */
                targetProperties[0] = new TargetProperty(VM_IPADDRESS_TARGET_PROPERTY,ipAddress);

                /* Also setting the FirstBootPending property to false since it has now been powered on for the first time */
                targetProperties[1] = new TargetProperty("FirstBootPending","False");

                // True only for the three-slot array, which exists only when the hostname is
                // non-blank, so index 2 is valid.
                if( targetProperties.length >2 )
                    targetProperties[2] = new TargetProperty(VM_HOSTNAME_TARGET_PROPERTY, hostName);

                /* Creating the OracleVmTargetManageableEntity for guest */
                OracleVmTargetManageableEntity[] guests =  new OracleVmTargetManageableEntity[1];
                // Identifies the guest by type, name and the UUID resolved above for the save.
                guests[0] = new OracleVmTargetManageableEntity("oracle_vm_guest", gvmName, gvmUUID);

                /* Now adding the target properties */
                if( guests[0] == null)
                {
                    throw new Exception("OracleVmTargetManageableEntity obtained as null for Guest VM");
                }
                writeOutput("Adding target properties to Guest :: " + gvmName);
                // Properties are attached to the entity first, then the one-element array is
                // passed to saveProperties on the job's connection.
                guests[0].setProperties(targetProperties);
                EntityManager eMgr = EntityManager.instance();
                if( eMgr != null)
                {
                    eMgr.saveProperties(getConnection(), guests);
                }
                else
                {
                    throw new Exception("Target properties can't be saved as EntityManager is Null");
                }
            }
            else
            {
                // Not treated as an error: execution continues to the success return.
                writeOutput("No target properties were added in this step since none were available");
            }
        } catch (Exception e) {
            // Lookup, query and save failures all land here and return the same pair as a context
            // failure.
            writeError("Execution Failed: Error while setting properties for GVM. Check log files for details." + e.getMessage());
            LOGGER.error("Execution Failed: Error while setting properties for GVM.", e);
            return new int[]
                           {
                            4,
                            2
                           };
        }

        return new int[]
                       {
                        5,
                        0
                       };
    }

    /**
     * Property names under which the hostname and IP address are stored on the guest target.
     */
    public static final String VM_HOSTNAME_TARGET_PROPERTY = "VMHostname";
    public static final String VM_IPADDRESS_TARGET_PROPERTY = "VMIpaddress";

}
