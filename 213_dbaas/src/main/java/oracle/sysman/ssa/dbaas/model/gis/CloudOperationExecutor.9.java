package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchSearchCriteria;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreException;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

/**
 * Runs one cloud operation as EMWork; doWork stores the code from performOperation in retCode,
 * which callers read back through getRetCode.
 */
public class CloudOperationExecutor implements EMWork {
    Properties mProperties = null;
    Connection mConnection = null;
    private GIManager mGIManager = null;
    private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
    private PrintStream mOutPrintStream = null;
    private String maintWindowId = null;
    private String pool_name = null;
    private String pool_type = null;
    private String versionId = null;
    private String maintenanceWindowPurpose = null;
    private List<String> targetNameList = null;
    private List<String> targetGuidList = new ArrayList<>();
    private Map<String, String> targetGuidNameMap = new HashMap<>();
    private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);
    private String m_targetType;
    private DbaasBasicOperation dbaasBasicOperation;
    private long requestId;
    private int retCode;
    private String propFileDetails = null;
    private RequestContext requestContext = null;

    public CloudOperationExecutor(Properties props, Connection conn, DbaasBasicOperation dbaasBasicOperation,
            PrintStream out) {
        mProperties = props;
        mConnection = conn;
        mOutPrintStream = out;
        // Both managers share the connection passed in, so they work within the same session as
        // this executor.
        mGIMaintenanceWindowManager = new GIMaintenanceWindowManager(mConnection);
        mGIManager = new GIManager(mConnection);
        this.dbaasBasicOperation = dbaasBasicOperation;
    }

    /**
     * A null stream is allowed and simply drops the message.
     */
    private void writeMessage(String message) {
        if (mOutPrintStream != null) {
            mOutPrintStream.println(message);
        }
    }

    public void doWork() throws Exception {
        retCode = performOperation();
    }

    private String getDatabaseCredList(List<String> targetNameList) {
        // Builds a comma-separated list of SYSDBA credential owners, one per target in list order,
        // e.g. "c1,c2".
        String retVal = "";
        for (String targetName : targetNameList) {
            try {
                String dbCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(targetName, m_targetType,
                        "DBCredsSYSDBA");
                retVal = retVal + dbCredStr + ",";
            } catch (ServiceRequestException e) {
                return null;
            }
        }
        // Drops the trailing comma, so "c1,c2," becomes "c1,c2".
        retVal = retVal.substring(0, retVal.length() - 1);
        return retVal;
    }

    // Matches platId as a whole token of the space-separated platform id list.
    public static boolean isWindows(String platId) {
        // Null or blank ids are never reported as Windows.
        if (null != platId && (null == platId || platId.trim().length() != 0)) {
            int platformIndex = "233 912 176 208 100 244 50 215 207 206".indexOf(platId);
            if (platformIndex != -1) {
                // A match that stops short of the end of the list counts only when a space follows
                // it.
                if (platformIndex + platId.length() < "233 912 176 208 100 244 50 215 207 206".length()) {
                    if ("233 912 176 208 100 244 50 215 207 206".charAt(platformIndex + platId.length()) == ' ') {
                        return true;
                    }
                    return false;
                }
                // A match that runs to the end of the list is checked by the character before it
                // instead.
                if ("233 912 176 208 100 244 50 215 207 206".charAt(platformIndex - 1) == ' ') {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns null for a null or empty guid without querying; the guid is given as hex text and
     * converted by hextoraw.
     */
    public static String getTargetNamebyGUID(Connection conn, String guid) throws SQLException {
        String targetName = null;
        if (guid != null && !guid.isEmpty()) {
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            String query = "select TARGET_NAME TARGET_NAME from MGMT$TARGET where target_guid=hextoraw(?)";
            try {
                pStmt = conn.prepareStatement(query);
                pStmt.clearParameters();
                pStmt.setString(1, guid);
                rs = pStmt.executeQuery();
                // If several rows come back the last one wins; no rows leaves the name null.
                while (rs.next()) {
                    targetName = rs.getString("TARGET_NAME");
                }
            } finally {
                JDBCUtil.close(pStmt, rs);
                pStmt = null;
            }
        }
        return targetName;
    }

    private void submitServiceInstanceRequest(String serviceType, String actionName,
            DbaasBasicOperation dbaasBasicOperation) throws ProcedureException {
        Object executable = null;
        // Any purpose other than "discover" (case-insensitive), or no purpose at all, takes the
        // action path; discovery builds its context from the destination pool further down.
        if (!mProperties.containsKey("purpose") || !((String) mProperties.get("purpose")).equalsIgnoreCase("discover")) {
            // When only parameters are being set, the operation already carries a request context,
            // so it is reused rather than built again with a new schedule.
            if (dbaasBasicOperation.isSetParametersOnly()) {
                requestContext = dbaasBasicOperation.getRequestContext();
            } else {
                s_log.info("Fetching executable object from cfw APIs", new Object[0]);
                requestContext = SsaDbLifecycleOperationHelper.createRequestContextForAction(serviceType, actionName,
                        dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType());
                Schedule sch = dbaasBasicOperation.getOperationSchedule();
                requestContext.setStartSchedule(sch);
                EMExecutionContext.getExecutionContext().getEMUser();
            }
            try {
                RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
                executable = svcConfig.getConfigDataObject();
                Map<String, Object> inputParams = new HashMap<>();
                // The action procedure receives the maintenance window id; the discovery path
                // passes the property file details instead.
                inputParams.put("MAINTENANCE_WINDOW_ID", maintWindowId);
                ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
                SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
                        dbaasBasicOperation.getOperationSchedule(), null, null, false, null, procedureConfiguration);
                requestId = ServiceRequestCore.submitServiceInstanceRequest(requestContext);
                return;
            } catch (ServiceRequestException e) {
                RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
                executable = svcConfig.getConfigDataObject();
                try {
                    Map<String, Object> inputParams = new HashMap<>();
                    inputParams.put("MAINTENANCE_WINDOW_ID", maintWindowId);
                    ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
                    SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
                            dbaasBasicOperation.getOperationSchedule(), null, null, false, null, procedureConfiguration);
                    // The default name is "Update database"; the three PDB purposes below replace
                    // it, matched case-insensitively.
                    procedureConfiguration.setName("Update database");
                    procedureConfiguration.setDescription("Update database");
                    if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB")) {
                        procedureConfiguration.setName("Update Pluggable Database");
                        procedureConfiguration.setDescription("Update Pluggable Database");
                    } else if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")) {
                        procedureConfiguration.setName("Rollback Pluggable Database");
                        procedureConfiguration.setDescription("Rollback Pluggable Database");
                    } else if (maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")) {
                        procedureConfiguration.setName("Upgrade Pluggable Database");
                        procedureConfiguration.setDescription("Upgrade Pluggable Database");
                    }
                    s_log.info("Calling Service request core to submit request", new Object[0]);
                    // No request is submitted on this path, so requestId keeps whatever value it
                    // had.
                    return;
                } catch (ServiceRequestException e1) {
                    s_log.severe("Error while creating service instance request", e1);
                    return;
                }
            }
        }
        String poolName = null;
        String poolType = null;
        // A DB source takes both pool name and type from the properties; a PDB source uses the CDB
        // pool name with the type fixed to pdbaas_pool.
        if (mProperties.getProperty("DATABASE_TYPE") != null
                && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("DB")) {
            poolName = (String) mProperties.get("DEST_POOL_NAME");
            poolType = (String) mProperties.get("DEST_POOL_TYPE");
        } else if (mProperties.getProperty("DATABASE_TYPE") != null
                && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("PDB")) {
            poolName = (String) mProperties.get("DEST_CDB_POOL_NAME");
            poolType = "pdbaas_pool";
        }
        String serviceName = null;
        // Any other DATABASE_TYPE, or a missing one, leaves the pool type empty and stops here.
        if (SsaCommonUtil.isNullOrEmpty(poolType)) {
            s_log.severe("Pool type are missing.", new Object[0]);
            throw new ProcedureException(" Pooltype are missing.");
        }
        // Only these two pool types map to a service name; any other type leaves serviceName null.
        if ("oracle_cloud_zone".equalsIgnoreCase(poolType)) {
            serviceName = "DB";
        } else if ("pdbaas_pool".equalsIgnoreCase(poolType)) {
            serviceName = "PDB";
        }
        s_log.info("Fetching executable object from cfw APIs", new Object[0]);
        try {
            requestContext = SsaDbLifecycleOperationHelper.createRequestContextForDiscover(serviceName, actionName,
                    dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType(), poolName,
                    poolType);
            Schedule sch = dbaasBasicOperation.getOperationSchedule();
            requestContext.setStartSchedule(sch);
            RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
            ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
            executable = svcConfig.getConfigDataObject();
            Map<String, Object> inputParams = new HashMap<>();
            inputParams.put("PROPERTY_FILE_DETAILS", propFileDetails);
            ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
            SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
                    dbaasBasicOperation.getOperationSchedule(), null, null, false, null, procedureConfiguration);
            requestId = ServiceRequestCore.submitServiceInstanceRequest(requestContext);
            return;
        } catch (ServiceRequestException e) {
            s_log.severe("Error while creating service instance request", e);
            throw new ProcedureException("Exception occurred" + e.getMessage());
        } catch (Exception e) {
            s_log.severe("Error while creating service instance request", e);
            throw new ProcedureException("Exception occurred" + e.getMessage());
        }
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }

    /**
     * Returns 0 only when the pool's version was raised and saved; -96 when newVersion is null, no
     * version characteristic is found, the new version is not higher, or the update fails.
     */
    private int updatePoolVersion(String poolName, String poolType, String newVersion) {
        int result = -96;
        if (newVersion == null) {
            return result;
        }
        OperationContext opContext = new OperationContext(OperationContext.OPERATION_TYPE.UPDATE);
        ResourceProviderOperation operation = null;
        // The flag from setCfwContext is handed back to removeCfwContext in finally so cleanup
        // matches what this call set up; it stays true if setting the context throws.
        boolean isContextSetAlready = true;
        try {
            isContextSetAlready = SsaCommonUtil.setCfwContext();
            ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
            ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());
            ResourceProvider rsrcProv = rsrcProvManager.getResourceProviderDetail(poolName, poolType);
            List<Characteristic> characList = rsrcProv.getCharacteristics();
            Characteristic versionCharacteristic = null;
            for (Characteristic charac : characList) {
                if ("ORACLE.SYSMAN.CFW.VERSION".equals(charac.getSummary().getName())) {
                    String oldVersion = charac.getSimpleValue().getSingleValue();
                    String[] oldVersionParts = oldVersion.split("\\.");
                    String[] newVersionParts = newVersion.split("\\.");
                    int i = 0;
                    while (true) {
                        if (i >= 4) {
                            break;
                        }
                        if (oldVersionParts[i].compareTo(newVersionParts[i]) < 0) {
                            versionCharacteristic = charac;
                            break;
                        }
                        // The old version is already newer at this position
                        if (oldVersionParts[i].compareTo(newVersionParts[i]) > 0) {
                            break;
                        }
                        i++;
                    }
                    // Only the first version characteristic is examined.
                    break;
                }
            }
            if (versionCharacteristic != null) {
                ReferencedSimpleValue val = new ReferencedSimpleValue();
                val.setSingleValue(newVersion);
                versionCharacteristic.setSimpleValue(val);
                operation = new ResourceProviderOperation(rsrcProv, opContext);
                rsrcProvManager.updateResourceProvider(operation);
                result = 0;
            }
            return result;
        } catch (CfwException e) {
            mOutPrintStream.println("Unable to update the version, check the OMS log for details.");
            s_log.severe("Unable to update the version, check the OMS log for details:" + e.getMessage(), new Object[0]);
            return result;
        } catch (SQLException e) {
            mOutPrintStream.println("Unable to update the version, check the OMS log for details.");
            s_log.severe("Unable to update the version, check the OMS log for details:" + e.getMessage(), new Object[0]);
            return result;
        } finally {
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getRetCode() {
        return retCode;
    }

    private List<String> getHostsForDeploy() throws TargetException {
        // Returns null rather than an empty list when there are no target GUIDs.
        List<String> hostList = null;
        if (null != targetGuidList && targetGuidList.size() > 0) {
            hostList = new ArrayList<>();
        }
        for (String targetGuid : targetGuidList) {
            // Names come from targetGuidNameMap, so every GUID in targetGuidList is expected to
            // have an entry there.
            String targetName = targetGuidNameMap.get(targetGuid);
            s_log.info("Target Name is " + targetName, new Object[0]);
            TargetInstance hostTarget = TargetManager.getInstance().getHostForTarget(targetName, "oracle_home");
            // Targets with no host for their oracle_home are skipped, so the list can be shorter
            // than the GUID list.
            if (null != hostTarget) {
                hostList.add(hostTarget.getHost());
            }
        }
        return hostList;
    }

    /**
     * A null or empty host list passes with 0; otherwise -20 if any host lacks privilege
     * delegation or the check itself fails.
     */
    private int validatePDPSettingsForHosts(Connection conn, List<String> hosts) {
        s_log.info("Method entry validatePDPSettingsForHosts ", new Object[0]);
        if (null != hosts && hosts.size() > 0) {
            List<String> errorList = new ArrayList<>();
            try {
                // All hosts are checked before failing so that every host without delegation is
                // printed, not just the first.
                for (String host : hosts) {
                    s_log.info("Checking if PDP is set for " + host, new Object[0]);
                    boolean isPdpSet = TestHostCredential.isPdpUsed(conn, host, "host");
                    s_log.info("Checking if PDP is set for " + host + " :" + isPdpSet, new Object[0]);
                    if (!isPdpSet) {
                        mOutPrintStream.println("Privilege delegation is not set for host " + host);
                        errorList.add(host);
                    }
                }
            } catch (SQLException e) {
                s_log.severe("Checking for PDP Settings", e);
                return -20;
            }
            if (null != errorList && errorList.size() > 0) {
                s_log.info("Some hosts do not have the PDP settings updated. Throwing the exception", new Object[0]);
                return -20;
            }
        }
        s_log.info("Method exit validatePDPSettingsForHosts ", new Object[0]);
        return 0;
    }

    /**
     * Returns 0 when the software library holds patches for the release and platform, -22 when the
     * search finds none, and -21 when the patch store cannot be searched.
     */
    private int validatePatchesInSwlib() {
        s_log.info("Method entry validatePDPSettingsForHosts ", new Object[0]);
        ResourceProvider m_resourceProvider = SsaCommonUtil.getResourceProvider(pool_name, pool_type);
        Map<ResourceConstraint, Double> resourceDetails = null;
        resourceDetails = new HashMap<>();
        String product = null;
        String version = null;
        String platform = null;
        List<Characteristic> characteristicList = m_resourceProvider.getCharacteristics();
        for (Characteristic characteristic : characteristicList) {
            String name = characteristic.getSummary().getName();
            String constraintRetValue = characteristic.getSimpleValue().getSingleValue();
            if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(name)) {
                product = constraintRetValue;
            }
            if ("ORACLE.SYSMAN.CFW.PLATFORM".equalsIgnoreCase(name)) {
                platform = constraintRetValue;
            }
            if ("ORACLE.SYSMAN.CFW.VERSION".equalsIgnoreCase(name)) {
                version = constraintRetValue;
            }
        }
        PatchSearchCriteria patchSearchCriteria = new PatchSearchCriteria("", "", "");
        // The release comes from versionId, while the platform comes from the pool's platform
        // characteristic; the product id is fixed.
        patchSearchCriteria.setReleaseID(getReleaseId(versionId));
        patchSearchCriteria.setPlatformID(platform);
        patchSearchCriteria.setProductID("9480");
        PatchStoreManager patchStoreMgr = PatchManagerFactory.instance().getPatchStoreManager();
        try {
            List<Patch> patchesFoundInSWLIB = patchStoreMgr.searchPatches(patchSearchCriteria);
            // A null result and an empty list are both treated as no patches found.
            if (null == patchesFoundInSWLIB || null != patchesFoundInSWLIB && patchesFoundInSWLIB.size() == 0) {
                s_log.info("Patches required for the update action is not downloaded to software library",
                        new Object[0]);
                return -22;
            }
        } catch (PatchStoreException e) {
            s_log.severe("Unable to retrieve the patches in swlib", e);
            return -21;
        }
        s_log.info("Method exit validatePDPSettingsForHosts ", new Object[0]);
        return 0;
    }

    /**
     * Looks up the release by both short and long name, e.g. version "19.0.0.0.0" must also match
     * rel_long_name "Oracle 19.0.0.0.0".
     */
    private String getReleaseId(String version) {
        String sql = "select release_id from mgmt$aru_releases where release_name = ? and rel_long_name = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String releaseId = null;
        try {
            stmt = mConnection.prepareStatement(sql);
            stmt.setString(1, version);
            stmt.setString(2, "Oracle " + version);
            rs = stmt.executeQuery();
            // With several matching rows the last one wins; no match leaves the id null.
            while (rs.next()) {
                releaseId = rs.getString(1);
            }
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        } catch (SQLException se) {
            writeMessage("Error getting product ID. Check OMS logs for more details.");
            s_log.severe("Error getting product ID." + se.getMessage(), new Object[0]);
            return releaseId;
        } catch (Exception se) {
            writeMessage("Error getting product ID. Check OMS logs for more details.");
            s_log.severe("Error getting product ID." + se.getMessage(), new Object[0]);
            return releaseId;
        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return releaseId;
    }
}
