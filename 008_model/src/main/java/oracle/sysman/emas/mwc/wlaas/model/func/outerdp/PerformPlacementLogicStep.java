package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.common.pojo.exception.InvalidParameterException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicDomain;

/**
 * Job step that picks hosts and Middleware Home for a new domain, then builds the "domainHosts"
 * target list used to find free ports on each chosen host.
 */
public class PerformPlacementLogicStep  extends CommonComputeStep{

    /**
     * Set by executePlacementOperation; prepareTargetListForFindingFreePorts reads it, so
     * placement must run first.
     */
    private String adminServerHost;
    /**
     * Holds every selected host, including the first one that also serves as admin host;
     * duplicates are kept.
     */
    private List<String>    managedServerHostList;

    /*****************************************************************************
     * Performs placement logic by accessing user specified parameters from JobData
     * and invoking the placement operation. Output values are stored at JobData
     * after placement logic execution.
     * 
     * @param args NA.
     * @return empty string.
     * @throws ProcedureException
     ****************************************************************************/
    @Override
     public Object execute(Object[] args) throws ProcedureException {
        try {
            // Get ZoneTarget info
            String zoneTargetName = getVariableValueAsString("zoneTargetName");
            writelnDebugMsgToJobLog("ZoneTarget Name: "+zoneTargetName);
            String zoneTargetType = getVariableValueAsString("zoneTargetType");
            writelnDebugMsgToJobLog("ZoneTarget Type: '"+zoneTargetType+"'");
            // Throws NumberFormatException if the request id is missing or not numeric, which is
            // reported as an internal error.
            int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
            writelnDebugMsgToJobLog("RequestId: "+ssaRequestId);
            String ssaUser = getVariableValueAsString("ssaUser");
            writelnDebugMsgToJobLog("SSA User Name: "+ssaUser);
            String profileVersion = getProfileVersion("");
            setScalarData("profileVersion", profileVersion);
            writelnDebugMsgToJobLog("Executing placement logic");
            // Must run before the port target list is built, because it fills adminServerHost and
            // managedServerHostList.
            this.executePlacementOperation();
            writelnDebugMsgToJobLog("Placement logic executed successfully");
            // Collect the distinct selected hosts
            Set<String> uniqueHosts = new HashSet<String>();
            // The resulting set is not used afterwards; the port target list below is built from
            // the full list, duplicates included.
            for (String host : managedServerHostList) {
                if (!uniqueHosts.contains(host)) {
                    uniqueHosts.add(host);
                }
            }
            writelnDebugMsgToJobLog("Prepare target list for finding free ports on selected host");
            prepareTargetListForFindingFreePorts();
            writelnDebugMsgToJobLog("Target list for finding free ports created successfully");
        } catch (ProcedureException pe) {
            throwException("Error in placement logic: ", pe);
        } catch (Exception e) {
            throwException("Internal Error in placement logic", e);
        }

        return "";
    }
    
    /******************************************************************************
     * Executes placement operation to select host for admin server and managed
     * servers as well as Middleware Home to be used for provisioning on the
     * selected host. In case middleware pool is used for provisioning then first
     * hosts from the list of hosts are selected which are assumed to have common
     * Middleware Home path. 
     * @throws Exception
     ******************************************************************************/
    private void executePlacementOperation() throws Exception{
         // Create instance of Placement SPI interface
        MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
        // If placement rejects a parameter the step fails with that parameter error.
        List<SelectedHostInfo> targetMwHosts = Collections.emptyList();
        try {
            // Perform placement operation
            targetMwHosts = mwcResourceManager.performPlacement();
        } catch (InvalidParameterException e) {
            writeErrMsgToJobLog("One of the parameter is invalid : " + e.getMessage());
            throw new ProcedureException("One of the parameter is invalid : " + e.getMessage(), e);
        }
        

        String createMWHCapable = getVariableValueAsString("isCreateMWHCapable");
        writelnDebugMsgToJobLog("Profile includes MWH binaries: "+createMWHCapable);
        Map<String, String> poolChars = getPoolCharacteristics();
        String baseInstallDir = poolChars.get("ORACLE.SYSMAN.EMAS.MWC.WLAAS.BASEINSTALLDIR");
        writelnDebugMsgToJobLog("Middleware Home Base Directory from MW Pool: '"+baseInstallDir+"'");
        // Without a base install directory on the pool, a new Middleware Home cannot be created,
        // so the flag is forced off for later steps.
        if(isNullOrEmpty(baseInstallDir)) {
            writelnDebugMsgToJobLog("Middleware Home Base Directory not set at MW Pool; dynamic MW Home provisioing not possible. Setting isCreateMWHCapable = false.");
            setScalarData("isCreateMWHCapable", "false");
        }
        // Both the profile flag and a non-empty pool base directory are required; either missing
        // means an existing common home must be found.
        boolean isCreateMWHCapable = Boolean.parseBoolean(createMWHCapable) && !isNullOrEmpty(poolChars.get("ORACLE.SYSMAN.EMAS.MWC.WLAAS.BASEINSTALLDIR"));
        String commonMwPath = null;
        // When no new home is created, every pool member must share one Middleware Home path, or
        // the step fails here.
        if (!isCreateMWHCapable) {
            // Get pool details
            String poolName = this.getMiddlewarePoolName();
            String poolGuid = this.getPoolGuidFromPoolName(poolName);
            String profVersion = this.getVariableValueAsString("profileVersion");
            String profileUrn = this.getPhysicalProfileUrn();
            try {
                commonMwPath = BaseUtil.getCommonMWHomeLoc(poolGuid, profVersion, profileUrn);
            } catch (Exception e) {
                writelnDebugMsgToJobLog("Error while finding common MW Home path on all its member hosts "+e.getMessage());
                throw new ProcedureException("Error while finding common MW Home path on all its member hosts" + e.getMessage(), e);
            }
            if (isNullOrEmpty(commonMwPath)) {
                // An empty result means the pool members have no shared path, which would break
                // provisioning across hosts.
                throw new ProcedureException("Selected MW Pool " + poolName + "' do not have common MW Home path on all its member hosts");
            } else {
                writelnDebugMsgToJobLog("Common Middleware Home path is : '" + commonMwPath + "'");
            }
        }        
        // Process returned SelectedHostInfo array
        // Create lists for Admin and Managed Server host and Middleware Home directory
        SelectedHostInfo adminServerMw = targetMwHosts.get(0);
        adminServerHost = adminServerMw.getHost();
        setScalarData("adminServerHost", adminServerHost);
        writelnDebugMsgToJobLog("Host for admin server: '"+adminServerHost+"'");
        String fmwHome = null;
        // A common pool path takes precedence over the admin host's own Middleware Home.
        if (!isNullOrEmpty(commonMwPath)) {
            fmwHome = commonMwPath;
        } else {
            fmwHome = adminServerMw.getMwHome();
        }
        String wlsHome = adminServerMw.getWlsHome();
        setScalarData("fmwHome", fmwHome);
        setScalarData("wlsHome", wlsHome);
        writelnDebugMsgToJobLog("WebLogic Home: '"+wlsHome+"'");
        writelnDebugMsgToJobLog("Middleware Home: '"+fmwHome+"'");
        managedServerHostList = new ArrayList<String>();
        // All selected hosts, the first one included, receive managed servers, so the admin host
        // appears twice in the port target list.
        for (SelectedHostInfo mwHome : targetMwHosts) {
            managedServerHostList.add(mwHome.getHost());
        }        
        // Store list of target MW Home details for use in subsequent steps
        setScalarData("targetMwHosts", object2String(targetMwHosts));        
    }
    

    
    /**********************************************************************************
     * Populates target list for finding free ports on the selected host for managed
     * servers. The "portsCount" property is populated with the value of number of 
     * ports to be found on that host.
     * @throws Exception
     *********************************************************************************/
    private void prepareTargetListForFindingFreePorts() throws Exception {
        // Base port counts per host; enabling the domain admin port adds one to each, e.g. 2 to 3
        // for admin and 3 to 4 per managed server.
        int portsCountAdmin = 2;
        int portsCountMs = 3;
        // Determine if admin port is enabled for domain
        ConfigPlan plan = this.getConfigPlan();
        WebLogicDomain domain = plan.getDomain();
        if(domain.isAdminPortEnabled()) {    
            setScalarData("isDomainAdminPortEnabled", "true");
            portsCountAdmin++;
            portsCountMs++;
        } else {
            setScalarData("isDomainAdminPortEnabled", "false");
        }
        TargetList hostsList = getExecData().getTargetList("domainHosts");
        // Populate for admin server host
        Target adminServerTarget = hostsList.createTarget();
        // The admin host target comes first in the list, followed by one target per managed server
        // host entry.
        hostsList.add(adminServerTarget);
        adminServerTarget.setName(this.adminServerHost);
        adminServerTarget.setType("host");
        adminServerTarget.addCredential("defaultHostCred", this.getZoneCredentialsRef());
        adminServerTarget.setProperty("portsCount", toScalar(String.valueOf(portsCountAdmin)));
        
        // Populate for managed server hosts
        for (String host : managedServerHostList) {
            Target managedServerTarget = hostsList.createTarget();
            hostsList.add(managedServerTarget);
            managedServerTarget.setName(host);
            managedServerTarget.setType("host");
            managedServerTarget.addCredential("defaultHostCred", this.getZoneCredentialsRef());
            managedServerTarget.setProperty("portsCount", toScalar(String.valueOf(portsCountMs)));
        }        
    }
}
