/*
 * Narrows per-host target maps, keyed by host name, to the hosts a process-control run should
 * touch, based on the tier and component choices in a FusionInstanceProcessControlInput. Each
 * public method returns its input unchanged when neither all tiers nor its own tier (FA, IDM or
 * OSN) is chosen. Otherwise it builds a new map: it keeps hosts, removes hosts of unchosen tiers
 * or components, and adds hosts of chosen components with empty target maps. A missing local agent
 * is recorded in errorMessage rather than thrown.
 */
package oracle.sysman.fa.processcontrol.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class TargetSelectionUpdator {
    private static LoggerWrapper s_logger = LoggerWrapper.getLogger(TargetSelectionUpdator.class);
    private String etcHostsContent = null;
    private String osnPropertiesContent = null;
    private Connection connection = null;
    private FusionInstanceProcessControlInput pcsInput = null;
    /**
     * Set by isLocalAgentExistsOnHost when a host lacks a local agent. Each such host overwrites
     * it, so only the last one is reported, and nothing here clears it.
     */
    private String errorMessage = null;

    public TargetSelectionUpdator(FusionInstanceProcessControlInput pcsInput, Connection connection) {
        this.pcsInput = pcsInput;
        this.connection = connection;
        etcHostsContent = pcsInput.getEtcHostContent();
        osnPropertiesContent = pcsInput.getOsnPropertiesContent();
    }

    public Map<String, Map<String, String>> getUpdatedFaTargets(Map<String, Map<String, String>> inputTargetsPerHostMap) throws SQLException {
        // The caller gets its own map object back, not a copy.
        if (pcsInput.isAllTiers() == false && pcsInput.isFaTier() == false)
            return inputTargetsPerHostMap;

        s_logger.info("getUpdatedFaTargets input hosts " + inputTargetsPerHostMap.keySet());
        Map<String, Map<String, String>> newSelectedFAHostTargetsMap = new HashMap<>();
        Map<String, String> targetsMap = null;

        String hostName = null;
                
        /* Keep every host that has targets; hosts without targets
         * are kept only when node managers are selected.
         */
        Iterator<String> hosts = inputTargetsPerHostMap.keySet().iterator();
        while (hosts.hasNext()) {
            hostName = hosts.next();
            targetsMap = inputTargetsPerHostMap.get(hostName);
            if (targetsMap == null) {
                targetsMap = new HashMap<>();
            }
            if (!targetsMap.isEmpty()) {
                newSelectedFAHostTargetsMap.put(hostName, targetsMap);
                continue;
            }
            if (pcsInput.isNodeManager()) {
              newSelectedFAHostTargetsMap.put(hostName, targetsMap);
            }
        }

        // Application OHS hosts stay only when all tiers are chosen, or when the FA tier is chosen
        // either in full or with the OHS component. For example, the FA tier with components but
        // OHS unchecked gives false, so those hosts are dropped.
        boolean appOhsSelected =
          (pcsInput.isAllTiers() ||
           (pcsInput.isFaTier() &&
            (pcsInput.isFullFATier() ||
             (pcsInput.isComponents() && pcsInput.isOhs())))) ? true : false;
        if (appOhsSelected == false) {
            removeFromMap(pcsInput.getAppOhsHostTargets(), newSelectedFAHostTargetsMap);
        }
        // Admin-servers-only runs drop every host on the primary, secondary, app OHS and OSN
        // lists, leaving only hosts not on these lists.
        if (pcsInput.isAdminServersOnly()) {
            removeFromMap(pcsInput.getPrimaryHostTargets(), newSelectedFAHostTargetsMap);
            removeFromMap(pcsInput.getSecondaryHostTargets(), newSelectedFAHostTargetsMap);
            removeFromMap(pcsInput.getAppOhsHostTargets(), newSelectedFAHostTargetsMap);
            removeFromMap(pcsInput.getOsnHostTargets(), newSelectedFAHostTargetsMap);
        }
        // Identity-tier hosts (OIM, OID and auth OHS) are removed from the FA result;
        // getUpdatedIdmTargets decides on them.
        removeFromMap(pcsInput.getOimHostTargets(), newSelectedFAHostTargetsMap);
        removeFromMap(pcsInput.getOidHostTargets(), newSelectedFAHostTargetsMap);
        removeFromMap(pcsInput.getAuthOhsHostTargets(), newSelectedFAHostTargetsMap);
        
        // Runs after all removals, so a chosen component's hosts come back even if a removal above
        // dropped them, keeping an existing target map or getting an empty one. For example,
        // admin-servers-only with OHS chosen removes app OHS hosts and then re-adds them.
        if (pcsInput.isComponents()) {
          addComponentIfSelected(pcsInput.isIir(), pcsInput.getSecondaryHostTargets(), newSelectedFAHostTargetsMap);
          addComponentIfSelected(pcsInput.isBi(), pcsInput.getBiHostTargets(), newSelectedFAHostTargetsMap);
          addComponentIfSelected(pcsInput.isOhs(), pcsInput.getAppOhsHostTargets(), newSelectedFAHostTargetsMap);
          addComponentIfSelected(pcsInput.isWebchat(), pcsInput.getWebchatHostTargets(), newSelectedFAHostTargetsMap);
          addComponentIfSelected(pcsInput.isGop(), pcsInput.getAdminAppsHostTargets(), newSelectedFAHostTargetsMap);
        }
        
        s_logger.info("getUpdatedFaTargets output hosts " + newSelectedFAHostTargetsMap.keySet());
        
        return newSelectedFAHostTargetsMap;
    }

    public Map<String, Map<String, String>> getUpdatedIdmTargets(Map<String, Map<String, String>> inputTargetsPerHostMap) throws SQLException {
        if (pcsInput.isAllTiers() == false && pcsInput.isIdmTier() == false)
            return inputTargetsPerHostMap;
        
        s_logger.info("getUpdatedIdmTargets input hosts " + inputTargetsPerHostMap.keySet());
        Map<String, Map<String, String>> newIdmHostTargetsMap = new HashMap<>();
        // Hosts with null or empty target maps are dropped here, unlike the FA path, which keeps
        // empty ones when node managers are chosen.
        addNonEmptyHostTargetsToMap(inputTargetsPerHostMap, newIdmHostTargetsMap);
        
        List<HostTarget> oidHostTargets = pcsInput.getOidHostTargets();
        List<HostTarget> oimHostTargets = pcsInput.getOimHostTargets();
        List<HostTarget> authOhsHostTargets = pcsInput.getAuthOhsHostTargets();
        
        // Each list either adds its hosts (only when absent and a local agent exists) or removes
        // them all, depending on whether that part is selected.
        addRemoveHost(newIdmHostTargetsMap, oidHostTargets, isOidSelected());
        addRemoveHost(newIdmHostTargetsMap, oimHostTargets, isOimSelected());
        addRemoveHost(newIdmHostTargetsMap, authOhsHostTargets, isAuthOhsSelected());
        
        // OIM hosts are kept for admin-servers-only runs, while OID and auth OHS hosts are
        // removed.
        if (pcsInput.isAdminServersOnly()) {
            removeFromMap(oidHostTargets, newIdmHostTargetsMap);
            removeFromMap(authOhsHostTargets, newIdmHostTargetsMap);
        }
        
        s_logger.info("getUpdatedIdmTargets output hosts " + newIdmHostTargetsMap.keySet());
        return newIdmHostTargetsMap;
    }
    
    public Map<String, Map<String, String>> getUpdatedOsnTargets(Map<String, Map<String, String>> inputTargetsPerHostMap) throws SQLException {
        if (pcsInput.isAllTiers() == false && pcsInput.isOsnTier() == false)
            return inputTargetsPerHostMap;
        
        
        s_logger.info("getUpdatedOsnTargets input hosts " + inputTargetsPerHostMap.keySet());
        Map<String, Map<String, String>> newOsnHostTargetsMap = new HashMap<>();
        
        Iterator<String> hostItr = inputTargetsPerHostMap.keySet().iterator();
        while (hostItr.hasNext()) {
            String hostName = hostItr.next();
            Map<String, String> targetsMap = inputTargetsPerHostMap.get(hostName);
            Iterator<String> targetItr = targetsMap.keySet().iterator();
            
            // Scans a host's targets until one decides the host. An admin server keeps it when OSN
            // node managers or the admin server are chosen. Any other target keeps it when the run
            // is not admin-servers-only and node managers or managed servers are chosen. The break
            // stops further database checks for that host.
            while (targetItr.hasNext()) {
                boolean isAdmin = ProcessControlSQLUtil.isAdminServer(targetItr.next(), connection);
                boolean isNM = isOsnNodeManagerSelected();
                    
                if (isAdmin) {
                    if (isNM || isOsnAdminSelected()) {
                        newOsnHostTargetsMap.put(hostName, targetsMap);
                        break;
                    }
                } else {
                    if (pcsInput.isAdminServersOnly() == false &&
                        (isNM || isOsnManagedSelected())) {
                        newOsnHostTargetsMap.put(hostName, targetsMap);
                        break;
                    }
                }
            }
        }
        
        // Looked up even when OHS is not chosen, because its host keys are needed to remove OHS
        // hosts that the scan above may have kept.
        Map<String, Map<String, String>> osnOhsHostTargetsMap = 
            ProcessControlSQLUtil.getOsnOHSHostTargetsMap(connection, pcsInput.getOsnDomainName());
        // putAll replaces any entry the scan added for the same host with the OHS target map.
        if (pcsInput.isAdminServersOnly() == false &&
            isOsnOhsSelected())
           newOsnHostTargetsMap.putAll(osnOhsHostTargetsMap);
        if (isOsnOhsSelected() == false) {
            Iterator <String> itr = osnOhsHostTargetsMap.keySet().iterator();
            while (itr.hasNext())
                newOsnHostTargetsMap.remove(itr.next());
        }
        
        s_logger.info("getUpdatedOsnTargets output hosts " + newOsnHostTargetsMap.keySet());
        return newOsnHostTargetsMap;
    }
    
    /**
     * Copies references to the inner maps, not their contents, so later changes to an inner map
     * are seen through both outer maps.
     */
    private void addNonEmptyHostTargetsToMap(Map<String, Map<String, String>> inputTargetsPerHostMap,
                                             Map<String, Map<String, String>> newHostTargetsMap) {
    
        Map<String, String> targetsMap = null;
        String hostName = null;
        Iterator<String> hosts = inputTargetsPerHostMap.keySet().iterator();
        
        while (hosts.hasNext()) {
            hostName = hosts.next();
            targetsMap = inputTargetsPerHostMap.get(hostName);
            if (targetsMap != null && !targetsMap.isEmpty())
                newHostTargetsMap.put(hostName, targetsMap);
        }
    }
    
    /**
     * When selected, an existing host entry is left as is, and a missing one is added empty only
     * if a local agent is confirmed. When not selected, every host in the list is removed whatever
     * its targets.
     */
    private void addRemoveHost(Map<String, Map<String, String>> hostTargetsMap, List<HostTarget> hostTargets, boolean isSelected) {
        String host = null;
        
        for (HostTarget hostTarget : hostTargets) {
            host = hostTarget.getTargetName();
            if(isSelected) {
                if ((hostTargetsMap.get(host) == null) && isLocalAgentExistsOnHost(host))
                        hostTargetsMap.put(host, new HashMap<String, String>());
            }
            else
                hostTargetsMap.remove(host);
        }
    }

    /**
     * Returns false for a null host without touching errorMessage. Otherwise a failed check
     * records the formatted MISSING_LOCAL_AGENT_ON_HOST message for that host and returns false.
     */
    private boolean isLocalAgentExistsOnHost(String host) {
        if (host != null) {
            boolean localAgentExists = ProcessControlUtil.checkIfLocalAgentExistsOnHost(host, connection); 
            if (localAgentExists)
                return true;
            
            errorMessage = ProcessControlUtil.getFormattedMessage("MISSING_LOCAL_AGENT_ON_HOST", new Object[] { host });
        }
        return false;
    }

    /**
     * Puts every listed host into the map, keeping its existing target map or adding an empty one,
     * so no host of a chosen component is missing afterwards.
     */
    private void addComponentIfSelected(boolean selected, List<HostTarget> hostTargets, Map<String, Map<String, String>> hostTargetsMap) {
        if (selected) {
          Map<String, String> targetsMap = null;
          for (HostTarget hostTarget : hostTargets) {
              String targetName = hostTarget.getTargetName();
              targetsMap = hostTargetsMap.get(targetName);
              if (targetsMap == null)
                  targetsMap = new HashMap<>();
              hostTargetsMap.put(targetName, targetsMap);
          }
        }
    }    
    
    /**
     * True for all tiers or a full IDM tier. With a partial IDM tier, release 7 onwards needs IDM
     * components with OID checked, while earlier releases need the OID domain flag. For example,
     * partial tier, release 7 and components without OID gives false.
     */
    private boolean isOidSelected() {
        return (pcsInput.isAllTiers() ||
                (pcsInput.isIdmTier() && pcsInput.isFullIDMTier()))
                ? true
                : ((pcsInput.isIdmTier() && pcsInput.isIdmTier() && pcsInput.isPartialIDMTier())
                  ? (pcsInput.isRel7Onwards() 
                    ? pcsInput.isIdmComponents() && pcsInput.isOid()
                    : pcsInput.isOidDomain())
                  : false);
    }

    /**
     * Same shape as isOidSelected, but on release 7 onwards OIM hosts also count as chosen for IDM
     * servers or domains, for ODSM or OIF components, or for IDM node managers. Before release 7,
     * the OIM domain flag alone decides.
     */
    private boolean isOimSelected() {
        return (pcsInput.isAllTiers() ||
               (pcsInput.isIdmTier() && pcsInput.isFullIDMTier()))
                ? true
                : ((pcsInput.isIdmTier() && pcsInput.isIdmTier() && pcsInput.isPartialIDMTier())
            
                   ? (pcsInput.isRel7Onwards() ? 
                           (pcsInput.isIdmServersOrDomains() &&
                           (pcsInput.isIdmDomains() || pcsInput.isIdmServers())) ||
                           (pcsInput.isIdmComponents() && (pcsInput.isOdsm() || pcsInput.isOif())) ||
                           pcsInput.isIdmNodeManagers()
                         : pcsInput.isOimDomain())
                   : false);
    }

    /**
     * There is no release split here: a partial IDM tier needs only the auth OHS flag.
     */
    private boolean isAuthOhsSelected() {
        return pcsInput.isAllTiers() ||
               (pcsInput.isIdmTier() && pcsInput.isFullIDMTier()) ||
               (pcsInput.isIdmTier() && pcsInput.isPartialIDMTier() && pcsInput.isAuthOhs());
    }

    /**
     * All four OSN checks share one pattern: all tiers, a full OSN tier, or a partial OSN tier
     * with the matching flag set.
     */
    private boolean isOsnAdminSelected() {
        return pcsInput.isAllTiers() ||
               (pcsInput.isOsnTier() && pcsInput.isFullOSNTier()) ||
               (pcsInput.isOsnTier() && pcsInput.isPartialOSNTier() && pcsInput.isOsnAdminServer());
    }

    private boolean isOsnNodeManagerSelected() {
        return pcsInput.isAllTiers() ||
               (pcsInput.isOsnTier() && pcsInput.isFullOSNTier()) ||
               (pcsInput.isOsnTier() && pcsInput.isPartialOSNTier() && pcsInput.isOsnNodeManagers());
    }

    private boolean isOsnManagedSelected() {
        return pcsInput.isAllTiers() ||
               (pcsInput.isOsnTier() && pcsInput.isFullOSNTier()) ||
               (pcsInput.isOsnTier() && pcsInput.isPartialOSNTier() && pcsInput.isOsnManagedServers());
    }
    
    private boolean isOsnOhsSelected() {
        return pcsInput.isAllTiers() ||
               (pcsInput.isOsnTier() && pcsInput.isFullOSNTier()) ||
               (pcsInput.isOsnTier() && pcsInput.isPartialOSNTier() && pcsInput.isOsnOhs());
    }

    public String getErrorMessage() {
        return errorMessage;
    }
    
    /**
     * Removing a host that is not in the map has no effect, so the lists may overlap.
     */
    private void removeFromMap(List<HostTarget> hosts, Map<String, Map<String, String>> map) {
        for (HostTarget hostTarget : hosts) {
            map.remove(hostTarget.getTargetName());
        }
    }
}
