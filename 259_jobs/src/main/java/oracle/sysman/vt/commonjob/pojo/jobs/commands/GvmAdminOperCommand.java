/*
 * Adds the setup shared by admin operations on one guest VM before a subclass's
 * doGvmAdminOperation runs. initParams extends the base checks by looking up the guest's UUID and
 * its OVM manager name, and fails initialization when either is missing. doGvmOperation then sets
 * the OMS write context for the guest and fetches the GvmAdminOperManager into adminOperMgr.
 * Because executeVTCommand calls initParams before doGvmOperation, subclasses can rely on gvmUuid,
 * ovmMgrName and adminOperMgr being set.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.GvmAdminOperManager;

public abstract class GvmAdminOperCommand extends GvmOperCommand
{
    /**
     * Called last by doGvmOperation, after the context and adminOperMgr are set; its result pair
     * becomes the job's result.
     */
    protected abstract int[] doGvmAdminOperation(HashMap cmdParams);

    @Override
    protected boolean initParams(HashMap cmdParams)
    {
        // The base method validates targetName and targetType first; when it fails, no lookups are
        // made.
        boolean retVal = super.initParams(cmdParams);
        if (retVal) {
            try {
                // The UUID is read as the OVMTargetUuid property using the fixed type
                // oracle_vm_guest, not the targetType parameter.
                gvmUuid =
                        getTargetProperty(
                                gvmName,
                                "oracle_vm_guest",
                                "OVMTargetUuid");
                if (gvmUuid == null) {
                    writeError("GVM UUID cannot be null for the target "
                            + gvmName);
                    LOGGER.error("GVM UUID cannot be null for the target "
                            + gvmName);
                    return false;
                }
                try {
                    // getOvmManagerName reports its own errors and returns null, so this null
                    // check covers both a missing manager and a failed query.
                    ovmMgrName = getOvmManagerName();
                    if (ovmMgrName == null) {
                        writeError("No OVM Manager found for the target "
                                + gvmName);
                        LOGGER.error("No OVM Manager found for the target "
                                + gvmName);
                        return false;
                    }
                    writeOutput("Initialization succeeded.");
                    return true;
                }
                catch (Exception e) {
                    writeError("Unexpected Error."
                            + e.getMessage()
                            + " . "
                            + "Check log for more details.");
                    LOGGER.error("Unexpected Error.", e);
                    return false;
                }
            }
            catch (TargetException te) {
                writeError("Error retrieving details of target "
                        + gvmName
                        + " . "
                        + te.getMessage()
                        + " . "
                        + "Check log for more details.");
                LOGGER.error("Error retrieving details of target "
                        + gvmName, te);
                return false;
            }
            catch (Exception e) {
                writeError("Unexpected Error."
                        + e.getMessage()
                        + " . "
                        + "Check log for more details.");
                LOGGER.error("Unexpected Error.", e);
                return false;
            }
        }
        // Reached only when the base check returned false.
        return retVal;
    }

    @Override
    public int[] doGvmOperation(HashMap cmdParams)
    {
        try {
            // The write context is set for the guest before the manager is fetched; a failure in
            // either step returns {4, 1} without calling the subclass.
            setOMSWriteContext(gvmName, "oracle_vm_guest");
        }
        catch (EMOVMCommunicationServiceException e) {
            writeError("Error setting OMS context.");
            LOGGER.error("Error setting OMS context.", e);
            return new int[] {
                    4,
                    1
            };
        }
        try {
            adminOperMgr =
                    (GvmAdminOperManager) getIntegrationManager("GvmAdminOperManager");
            if (adminOperMgr == null) {
                writeError("Admin operation manager cannot be null.");
                LOGGER.error("Admin operation manager cannot be null.");
                return new int[] {
                        4,
                        1
                };
            }
        }
        catch (EMOVMCommunicationServiceException e) {
            writeError("Error getting admin operation manager.");
            LOGGER.error("Error getting admin operation manager.", e);
            return new int[] {
                    4,
                    1
            };
        }
        return doGvmAdminOperation(cmdParams);
    }
}
