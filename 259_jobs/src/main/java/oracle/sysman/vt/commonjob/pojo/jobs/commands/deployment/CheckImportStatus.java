/*
 * Decides, for a deployment request, which already-imported copy of a Software Library component
 * each destination target should use, and which targets still need the component auto-imported.
 * executeDeploymentCommand branches on the request's source binary type. An already-imported
 * identifier is stored directly as a job parameter. A Software Library URN instead leads to a walk
 * over the destination zone, server pool or server and its connected repositories. For each
 * target, checkAvailabilityOnTarget looks for repositories holding the component; when several do,
 * selectRepository draws one at random, weighted by free space, thin-clone support and a
 * five-entry usage history shared by all instances. Results go back as job parameters through the
 * command manager.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Runs as a deployment command step. executeDeploymentCommand returns {4, 7} from each caught
 * failure and {5, 0} otherwise.
 */
public class CheckImportStatus extends AbstractDeploymentCommand
{
    /**
     * Shared by every instance and seeded from the clock when the class loads, so repository draws
     * differ between runs. It feeds the roulette draw in selectRepository.
     */
    private static final Random rnd;
    /**
     * Holds the most recently picked repositories, newest first, capped at five by
     * updateSRUsageHistoryList. A repository's position in it sets its usage weight: one just used
     * weighs 1, and one absent weighs 10000.
     */
    private static final LinkedList<EMRepository> srUsageHistoryList;
    
    static
    {
        rnd = new Random(System.currentTimeMillis());
        srUsageHistoryList = new LinkedList<EMRepository>();
    }
    
    @Override
    protected int[] executeDeploymentCommand(final HashMap cmdParams, final Request request) {
        final Request.SourceBinary sbin = request.getSourceBinary();
        boolean importIsRequired = false;
        String importedElementUUID = null;
        final List<String> requiredAutoImportTargets = new ArrayList<String>();
        // An already-imported binary needs no repository lookup. Its identifier is saved as
        // imported_element_uuid and the method falls through to the {5, 0} result.
        if (Request.SourceBinary.Type.TYPE_IMPORTED.equals(sbin.getType())) {
            try {
                this.setImportedElementUUIDsForTarget(sbin.getIdentifier(), false);
            }
            catch (Exception e) {
                writeError("Error while setting the imported element uuid.", e);
                // Any failure while storing the parameter ends the command here instead of
                // continuing.
                return new int[] { 4, 7 };
            }
        }
        else {
            writeOutput("Checking import status for the Software Library binary identified by " + sbin.getIdentifier());
            // In this branch the identifier is a Software Library URN. It is later parsed by
            // URN.fromString when repository space is checked.
            final String swlibURN = sbin.getIdentifier();
            try {
                this.setEMOVMReadContext();
                // Collects comma-terminated guid,uuid pairs, for example "g1,u1,g2,u2," for two
                // pools. It is stored even when empty.
                StringBuffer importedElementUUIDInfoForTargets = new StringBuffer();
                // 1. Get the deployment targets
                writeOutput("\nDetermining the set of destination targets for the request......");
                // Only the first destination GUID is examined; any further destinations in the
                // array are not looked at by this command.
                final String depTargetGuid = request.getDestTargetGUIDs()[0];
                String[] depTargetDetails = RequestDAO.getTargetDetails(depTargetGuid);
                // Details are read as name then type. Any other shape skips every target check, so
                // only an empty pair string is saved and no import is flagged.
                if (depTargetDetails != null && depTargetDetails.length == 2) {
                    String destTargetName = depTargetDetails[0];
                    String destTargetType = depTargetDetails[1];
                    writeOutput("\nThe destination target for the request is: " + destTargetName + "(" + destTargetType + ")");

                    EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
                    StorageManager sMgr = (StorageManager) emOVMIntegrationService.getManagerById("storage");
                    // compare the Agent side VT plugin version
                    int compareVersion = -1;
                    try {
                        compareVersion = VtServiceUtil.compareAgentVtPluginVersion(destTargetName, destTargetType, "12.1.0.3.0");
                    }
                    catch (Exception se) {
                        writeError("Error occurred while comparing the Agent side VT plugin version");
                        CheckImportStatus.LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. The older startGuestVM method with single param will be used.", se);
                    }
                    // 2.1) If destination target is a zone, 
                    if (destTargetType.equals("oracle_vm_zone")) {
                        writeOutput("Checking whether all the Server Pool(s) in the " + destTargetName + " can access the source image from its connected Repositories:");
                        // Each returned GUID is a pool associated with the zone. The loop records,
                        // per pool, the repository UUIDs it reaches and whether any of them
                        // already holds the component.
                        List<String> poolGuids = getServerPoolsByZoneName(destTargetName);
                        List<String> noCompnentPools = new ArrayList<String>();
                        final Map<String, List<String>> poolSRsMappings = new HashMap<String, List<String>>();
                        if (poolGuids != null && poolGuids.size() > 0) {
                            for (String poolGuid : poolGuids) {
                                depTargetDetails = RequestDAO.getTargetDetails(poolGuid);
                                final String poolName = depTargetDetails[0];
                                List<EMRepository> srsConnectedToPool;
                                try {
                                    srsConnectedToPool = getConnectedSRsForTarget("oracle_vm_server_pool", poolName);
                                }
                                catch (VtServiceException noRepo) {
                                    // A pool with no connected repository makes
                                    // getConnectedSRsForTarget throw. Catching it turns that into
                                    // an empty list, so the remaining pools are still checked, and
                                    // the empty list later yields null from
                                    // checkAvailabilityOnTarget.
                                    srsConnectedToPool = new ArrayList<EMRepository>();
                                }
                                if (srsConnectedToPool != null && srsConnectedToPool.size() > 0) {
                                    List<String> srUuidsConnectedToPool = new ArrayList<String>();
                                    for (EMRepository sr : srsConnectedToPool) {
                                        srUuidsConnectedToPool.add(sr.getUUID());
                                    }
                                    // Only pools with at least one repository get an entry. Pools
                                    // missing here are reported and left out when import planning
                                    // starts.
                                    poolSRsMappings.put(poolGuid, srUuidsConnectedToPool);
                                }
                                else {
                                    writeOutput("No available Repository which connected to Pool " + poolName);
                                }
                                // Only a newer agent plugin, meaning a positive comparison, gets
                                // the storage manager, which lets selectRepository favour
                                // thin-clone capable repositories. Otherwise that weight is 1 for
                                // every repository.
                                if (compareVersion > 0) {
                                    importedElementUUID = checkAvailabilityOnTarget(swlibURN, srsConnectedToPool, sMgr);
                                }
                                else {
                                    importedElementUUID = checkAvailabilityOnTarget(swlibURN, srsConnectedToPool, null);
                                }
                                if (importedElementUUID != null) {
                                    importedElementUUIDInfoForTargets.append(poolGuid);
                                    importedElementUUIDInfoForTargets.append(",");
                                    importedElementUUIDInfoForTargets.append(importedElementUUID);
                                    importedElementUUIDInfoForTargets.append(",");
                                }
                                else {
                                    // One pool without the component is enough to flag the request
                                    // for auto-import. The pool is queued for repository selection
                                    // below.
                                    importIsRequired = true;
                                    noCompnentPools.add(poolGuid);
                                    writeOutput("(No available component imported into any Repository which connected to " + poolName + ", Auto-import component step will be triggered for it)");
                                }
                            }
                            if (noCompnentPools.size() > 0) {
                                // Keeps only queued pools that have repositories, so the greedy
                                // loop below works only on pools it can cover.
                                final Map<String, List<String>> noCompnentPoolSRsMappings = new HashMap<String, List<String>>();
                                for (String poolGuid : noCompnentPools) {
                                    final List<String> srsConnectedPool = poolSRsMappings.get(poolGuid);
                                    if (srsConnectedPool != null && srsConnectedPool.size() > 0) {
                                        noCompnentPoolSRsMappings.put(poolGuid, srsConnectedPool);
                                    }
                                    else {
                                        depTargetDetails = RequestDAO.getTargetDetails(poolGuid);
                                        final String poolName = depTargetDetails[0];
                                        writeOutput("No Repository connected to Pool " + poolName);
                                    }
                                }
                                // Greedy cover: each pass picks the repository reaching the most
                                // remaining pools with room for the component, removes every pool
                                // it reaches and records its UUID. The chosen repository comes
                                // from some remaining pool's list, so each pass removes at least
                                // one pool and the loop ends. Example: P1 reaches {S1,S2} and P2
                                // reaches {S2}; S2 covers both, so one pass adds S2 and empties
                                // the map.
                                while (noCompnentPoolSRsMappings.size() > 0) {
                                    String repoUuid = null;
                                    repoUuid = getSRHasMaxCoveredPoolNum(noCompnentPoolSRsMappings, swlibURN);
                                    // Null means no remaining repository passed the space check,
                                    // so the exception fails the whole command through the outer
                                    // catch.
                                    if (repoUuid == null) {
                                        writeError("No available Repository found connected to " + destTargetName + " with enough space to import the component. Can not proceed with deployment.");
                                        throw new VtServiceException("No available Repository found connected to " + destTargetName + " with enough space to import the component. Can not proceed with deployment.", new Object[0]);
                                    }
                                    List<String> poolsCanBeExcluded = new ArrayList<String>();
                                    for (String poolGuid2 : noCompnentPoolSRsMappings.keySet()) {
                                        final List<String> srList = noCompnentPoolSRsMappings.get(poolGuid2);
                                        if (srList.contains(repoUuid)) {
                                            poolsCanBeExcluded.add(poolGuid2);
                                        }
                                    }
                                    if (poolsCanBeExcluded.size() > 0) {
                                        for (String poolGuid2 : poolsCanBeExcluded) {
                                            if (noCompnentPoolSRsMappings.containsKey(poolGuid2)) {
                                                noCompnentPoolSRsMappings.remove(poolGuid2);
                                            }
                                        }
                                    }
                                    // In the zone case the import targets are repository UUIDs,
                                    // whereas the pool and server branches add the target's own
                                    // GUID.
                                    requiredAutoImportTargets.add(repoUuid);
                                }
                            }
                        }
                        else {
                            writeOutput("No Pools under Zone " + destTargetName);
                        }
                    }
                    else if (destTargetType.equals("oracle_vm_server_pool")) {
                        writeOutput("Checking whether " + destTargetName + " can access the source image from its connected Repositories:");
                        // Throws when the pool has no repository, failing the command. In the zone
                        // branch such a pool is tolerated instead.
                        final List<EMRepository> srsConnectedToPool2 = getConnectedSRsForTarget("oracle_vm_server_pool", destTargetName);
                        if (compareVersion > 0) {
                            importedElementUUID = checkAvailabilityOnTarget(swlibURN, srsConnectedToPool2, sMgr);
                        }
                        else {
                            importedElementUUID = checkAvailabilityOnTarget(swlibURN, srsConnectedToPool2, null);
                        }
                        // The pool's GUID, looked up from name and type, keys both the pair string
                        // entry and the import list entry.
                        String poolGuid3 = VtEntityManagerUtil.getTargetGuid(destTargetName, destTargetType, this.getConnection());
                        if (importedElementUUID != null) {
                            importedElementUUIDInfoForTargets.append(poolGuid3);
                            importedElementUUIDInfoForTargets.append(",");
                            importedElementUUIDInfoForTargets.append(importedElementUUID);
                            importedElementUUIDInfoForTargets.append(",");
                        }
                        else {
                            importIsRequired = true;
                            requiredAutoImportTargets.add(poolGuid3);
                            writeOutput("(No available component imported into any Repository which connected to " + destTargetName + ", Auto-import component step will be triggered for it)");
                        }
                    }
                    else if (destTargetType.equals("oracle_vm_server")) {
                        writeOutput("Checking whether " + destTargetName + " can access the source image from its connected Repositories:");
                        // For a server, repositories come from the server-specific manager call.
                        // The remaining steps mirror the pool branch.
                        final List<EMRepository> srsConnectedToServer = getConnectedSRsForTarget("oracle_vm_server", destTargetName);
                        if (compareVersion > 0) {
                            importedElementUUID = checkAvailabilityOnTarget(swlibURN, srsConnectedToServer, sMgr);
                        }
                        else {
                            importedElementUUID = checkAvailabilityOnTarget(swlibURN, srsConnectedToServer, null);
                        }
                        String serverGuid = VtEntityManagerUtil.getTargetGuid(destTargetName, destTargetType, this.getConnection());
                        if (importedElementUUID != null) {
                            importedElementUUIDInfoForTargets.append(serverGuid);
                            importedElementUUIDInfoForTargets.append(",");
                            importedElementUUIDInfoForTargets.append(importedElementUUID);
                            importedElementUUIDInfoForTargets.append(",");
                        }
                        else {
                            importIsRequired = true;
                            requiredAutoImportTargets.add(serverGuid);
                            writeOutput("No available component imported into any Repository which connected to " + destTargetName + ", Auto-import component step will be triggered for it)");
                        }
                    }
                }
                // Save the uuid or the targets and imported uuid that can be used.
                this.setImportedElementUUIDsForTarget(importedElementUUIDInfoForTargets.toString(), true);
                // The import parameters are written only when at least one target lacks the
                // component, so otherwise autoImportRequired is absent rather than false.
                if (importIsRequired) {
                	writeOutput("\n\nImport is required on some targets. Setting the import requirement information.");
                    // Set the list of targets that will need an auto import.
                    setAutoImportRequirement(requiredAutoImportTargets.toArray(new String[requiredAutoImportTargets.size()]));
                }
            }
            catch (Exception e2) {
            	writeError("Execution Failed: Error while determining the  imported component id. Check log files for details.", e2);
            	CheckImportStatus.LOGGER.error("Execution Failed: Error while determining the  imported component id. Check log files for details.", e2);
            	// Any exception in the URN branch, including the VtServiceExceptions thrown above,
            	// ends here and yields {4, 7}.
            	return new int[] { 4, 7 };
            }
        }
        return new int[] { 5, 0 };
    }
    
    /**
     * Returns the imported element UUID from one repository that already holds the component, or
     * null when none of the given repositories does. A single holder is taken directly; several go
     * through the weighted draw in selectRepository, where storageManager may be null. The chosen
     * repository moves to the front of the usage history, lowering its weight in later draws.
     * Throws when the holder yields an empty UUID, and rethrows any failure after logging it.
     */
    private String checkAvailabilityOnTarget(final String swlibURN, final List<EMRepository> srsConnectedToTarget, final StorageManager storageManager) throws Exception {
        final List<EMRepository> srHasComp = new ArrayList<EMRepository>();
        try {
            // An empty list never enters the loop, so the method returns null and the target is
            // marked for import.
            for (EMRepository sr : srsConnectedToTarget) {
                if (ImportedComponentsDAO.isSwlibComponentImportedToRepository(swlibURN, sr.getUUID())) {
                    writeOutput("Found source component in Repository " + sr.getName());
                    srHasComp.add(sr);
                }
            }
            if (srHasComp.size() == 0) {
                // Return null here indictes that no availability of component found.
                // so import is required.
                return null;
            }
            if (srHasComp.size() == 1) {
                EMRepository pickedSR = srHasComp.get(0);
                writeOutput("\nOnly one Repository found. Pick up Repository " + pickedSR.getName() + " as source component location for deployment.");
                // Only the first element UUID recorded for this URN on the repository is used.
                final String importedCompUUID = ImportedComponentsDAO.getRepElementForSwlibUrnOnRepository(swlibURN, pickedSR.getUUID()).get(0);
                if (importedCompUUID != null && !importedCompUUID.equals("")) {
                    updateSRUsageHistoryList(pickedSR);
                    return importedCompUUID;
                }
                writeError("Unable to find imported component uuid");
                CheckImportStatus.LOGGER.error("Unable to find imported component uuid");
                throw new VtServiceException("Unable to find imported component uuid", new Object[0]);
            }
            else {
                EMRepository pickedSR = selectRepository(srHasComp, storageManager);
                writeOutput("\nMultiple Repositories found. Pick up Repository " + pickedSR.getName() + " as source component location for deployment.");
                final String importedCompUUID = ImportedComponentsDAO.getRepElementForSwlibUrnOnRepository(swlibURN, pickedSR.getUUID()).get(0);
                if (importedCompUUID != null && !importedCompUUID.equals("")) {
                    updateSRUsageHistoryList(pickedSR);
                    return importedCompUUID;
                }
                writeError("Unable to find imported component uuid");
                CheckImportStatus.LOGGER.error("Unable to find imported component uuid");
                throw new VtServiceException("Unable to find imported component uuid", new Object[0]);
            }
        }
        catch (Exception e) {
            writeError("Error while determining the import status of component on target. " + e.getMessage());
            CheckImportStatus.LOGGER.error("Error while determining the import status of component on target. " + e.getMessage());
            throw e;
        }
    }
    
    /**
     * Resolves the target's OVM UUID from its OVMTargetUuid property and asks the repository
     * manager for connected repositories. Server pools use the pool call; any other type uses the
     * server call. Throws VtServiceException when none are found, so callers never get an empty
     * list. The list is reordered by sortRepositoriesOnAvailableSpace before it is returned, and
     * callers iterate it in that order.
     */
    private List<EMRepository> getConnectedSRsForTarget(final String destTargetType, String destTargetName) throws Exception {
        List<EMRepository> srList = null;
        String ovmTargetUUID = getTargetProperty(destTargetName, destTargetType, "OVMTargetUuid");
        EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
        StorageRepositoryManager srMgr = (StorageRepositoryManager) emOVMIntegrationService.getManagerById("storagerepository");
        final ArrayList<String> tgtNameList = new ArrayList<String>();
        tgtNameList.add(ovmTargetUUID);
        if (destTargetType.equals("oracle_vm_server_pool")) {
            srList = srMgr.getRepositories(tgtNameList);
        }
        else {
            srList = srMgr.getRepositoriesOnServers(tgtNameList);
        }
        if (srList == null || srList.size() == 0) {
            writeError("No Repository found connected to " + destTargetName + ". Can not proceed with deployment.");
            throw new VtServiceException("No Repository found connected to " + destTargetName + ". Can not proceed with deployment.", new Object[0]);
        }
        final StringBuffer sb = new StringBuffer();
        for (EMRepository sr : srList) {
            sb.append(sr.getName()).append("; ");
        }
        writeOutput("\nRepositories connected to " + destTargetName + ": " + sb.toString());
        sortRepositoriesOnAvailableSpace(srList, true);
        return srList;
    }
    
    /**
     * Stores uuidInfo as a single job parameter. A directly imported binary uses
     * imported_element_uuid; the guid,uuid pair string built from repository checks uses
     * imported_element_uuid_target.
     */
    private void setImportedElementUUIDsForTarget(final String uuidInfo, final boolean perTarget) throws SQLException {
        Parameter param = null;
        if (perTarget) {
            param = new Parameter("imported_element_uuid_target", uuidInfo);
        }
        else {
            param = new Parameter("imported_element_uuid", uuidInfo);
        }
        this.getCommandManager().addJobParams(new Parameter[] { param });
    }
    
    /**
     * Adds two job parameters in one call: autoImportRequired set to the string true, and
     * autoImportTargets holding the given array. For a zone destination the array holds repository
     * UUIDs; otherwise it holds the pool or server GUID.
     */
    private void setAutoImportRequirement(final String[] targets) throws SQLException {
        writeOutput("Setting the targets that require import to be done.");
        Parameter param_ai_req = null;
        Parameter param_ai_targets = null;
        param_ai_req = new Parameter("autoImportRequired", "true");
        param_ai_targets = new Parameter("autoImportTargets", targets);
        this.getCommandManager().addJobParams(new Parameter[] { param_ai_req, param_ai_targets });
    }
    
    @Override
    protected RequestType getValidRequestType() {
        return null;
    }
    
    /**
     * Returns the target GUIDs associated with the named zone in vt_vsp_zone_assoc, limited to
     * rows whose status is 1. The list is empty, not null, when nothing matches. The statement and
     * result set are closed in finally even if the query fails.
     */
    private List<String> getServerPoolsByZoneName(final String zoneName) throws SQLException {
        final List<String> serverList = new ArrayList<String>();
        final String SQL = "SELECT target_guid FROM vt_vsp_zone_assoc WHERE parent_target_name = ? and status = 1";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        final Connection conn = this.getConnection();
        try {
            pStmt = conn.prepareStatement(SQL);
            pStmt.setString(1, zoneName);
            rSet = pStmt.executeQuery();
            while (rSet.next()) {
                serverList.add(rSet.getString(1));
            }
        }
        finally {
            JDBCUtil.close(pStmt, rSet);
        }
        return serverList;
    }
    
    /**
     * Counts, for each repository UUID, how many pools in srPoolMap list it. It then scans counts
     * from the pool total downward and returns the first repository at that count with enough free
     * space for the component, or null. Example: three pools list {A,B}, {A} and {C}, giving A=2,
     * B=1, C=1. With i=3 nothing matches; with i=2, A is returned if it has room; with i=1, B or C
     * is tried in map order.
     */
    private String getSRHasMaxCoveredPoolNum(final Map<String, List<String>> srPoolMap, final String swlibURN) throws Exception {
        final Map<String, Integer> srCoveredPoolNumMap = new HashMap<String, Integer>();
        final Iterator it = srPoolMap.values().iterator();
        String rtnVal = null;
        // The Software Library context is set before the storage repository manager is obtained
        // and used for the space check.
        oracle.sysman.vt.service.common.util.VtServiceUtil.setSwLibContext();
        VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
        VtStorageRepositoryManager mgr = factory.getVtStorageRepositoryManager();
        while (it.hasNext()) {
            final List<String> repos = (List<String>)it.next();
            for (String srUuid : repos) {
                if (srCoveredPoolNumMap.containsKey(srUuid)) {
                    srCoveredPoolNumMap.put(srUuid, (int) srCoveredPoolNumMap.get(srUuid) + 1);
                }
                else {
                    srCoveredPoolNumMap.put(srUuid, 1);
                }
            }
        }
        for (int i = srPoolMap.size(); i > 0; --i) {
            for (String key : srCoveredPoolNumMap.keySet()) {
                if ((int) srCoveredPoolNumMap.get(key) == i && mgr.hasEnoughSpaceForSwlibComp(key, URN.fromString(swlibURN))) {
                    rtnVal = key;
                    // This break leaves only the inner loop; the null check after it stops the
                    // outer countdown.
                    break;
                }
            }
            if (rtnVal != null) {
                break;
            }
        }
        return rtnVal;
    }
    
    /**
     * Picks one repository by roulette selection. Each weight is the product of size,
     * usage-history and thin-clone weights, and a draw r in [0,1) selects the first repository
     * whose cumulative share reaches r. Example: A has 6000 GiB free and was just used
     * (10×1×1=10); B is small and absent from history (1×10000×1=10000). The total is 10010, so A
     * wins only when r ≤ 10/10010, about 0.1 percent of draws.
     */
    private EMRepository selectRepository(final List<EMRepository> repoList, final StorageManager sMgr) throws EMOVMCommunicationServiceException {
        EMRepository rtnVal = null;
        final float[] repoWeight = new float[repoList.size()];
        long totalWeight = 0L;
        int index = 0;
        for (EMRepository sr : repoList) {
            repoWeight[index] = this.getAvailableSizeWeight(sr) * this.getSRUsageHistoryWeight(sr) * this.getThinCloneSupportsWeight(sr, sMgr);
            totalWeight = (long)(totalWeight + repoWeight[index]);
            ++index;
        }
        final float r = CheckImportStatus.rnd.nextFloat();
        float stub = 0.0f;
        // The loop stops one short of the end and the last repository is returned after it, so
        // rounding in the cumulative shares never leaves the result unset.
        for (int i = 0; i < repoWeight.length - 1; ++i) {
            if (r <= repoWeight[i] / totalWeight + stub) {
                rtnVal = repoList.get(i);
                return rtnVal;
            }
            stub += repoWeight[i] / totalWeight;
        }
        rtnVal = repoList.get(repoWeight.length - 1);
        return rtnVal;
    }
    
    private void updateSRUsageHistoryList(final EMRepository selectedSR) {
        EMRepository srInList = null;
        // The history list is static and shared by every command instance, so both the search and
        // the reordering run under its lock. getSRUsageHistoryWeight reads the list under the same
        // lock.
        synchronized (CheckImportStatus.srUsageHistoryList) {
            for (EMRepository sr : CheckImportStatus.srUsageHistoryList) {
                // UUIDs are compared by value. An entry or selection with a null UUID never
                // matches and is treated as new.
                if (sr.getUUID() != null && selectedSR.getUUID() != null && sr.getUUID().equals(selectedSR.getUUID())) {
                    srInList = sr;
                    break;
                }
            }
            if (srInList != null) {
                // A repeat pick moves to the front without changing the list size.
                CheckImportStatus.srUsageHistoryList.remove(srInList);
                CheckImportStatus.srUsageHistoryList.addFirst(selectedSR);
            }
            else if (CheckImportStatus.srUsageHistoryList.size() == 5) {
                CheckImportStatus.srUsageHistoryList.removeLast();
                CheckImportStatus.srUsageHistoryList.addFirst(selectedSR);
            }
            else {
                CheckImportStatus.srUsageHistoryList.addFirst(selectedSR);
            }
        }
    }
    
    /**
     * Returns 10 raised to the repository's position in the history: 1 for the newest pick, up to
     * 10000 for the fifth. An absent repository also gets 10000, the same as the oldest entry.
     */
    private float getSRUsageHistoryWeight(final EMRepository selectedSR) {
        Float rtnVal = new Float(Math.pow(10.0, 4.0));
        synchronized (CheckImportStatus.srUsageHistoryList) {
        for (EMRepository sr : CheckImportStatus.srUsageHistoryList) {
            if (sr.getUUID() != null && selectedSR.getUUID() != null && sr.getUUID().equals(selectedSR.getUUID())) {
                final int index = CheckImportStatus.srUsageHistoryList.indexOf(sr);
                return new Float(Math.pow(10.0, index));
            }
        }
        }
        return rtnVal;
    }
    
    private float getThinCloneSupportsWeight(final EMRepository selectedSR, final StorageManager sMgr) throws EMOVMCommunicationServiceException {
        // A thin-clone capable repository weighs 10 only when a storage manager was supplied. With
        // null, the older-plugin path, every repository weighs 1.
        if (sMgr != null && sMgr.isThinCloneSupported(selectedSR.getUUID())) {
            return 10.0f;
        }
        return 1.0f;
    }
    
    private float getAvailableSizeWeight(final EMRepository selectedSR) {
        // Free space is allocated minus used, divided by 2^30 to give GiB. At 5000 or more the
        // weight is 10; below that it is 1. Example: 6000 GiB free gives 10, and 4999 GiB gives 1.
        final double availableSizeInGB = (selectedSR.getAllocatedSize() - selectedSR.getUsedSize()) / 1.073741824E9;
        if (availableSizeInGB >= 5000.0) {
            return 10.0f;
        }
        return 1.0f;
    }
}
