/*
 * Runs readiness checks for a warehouse setup and gathers their results as ValidationMsg entries
 * marked SEVERE or INFO, each worded through CommonUtil.getGefMsg with a message key and a
 * parameter array. runDBMPrechecks checks one source target: credentials on its compute-node hosts
 * and cells, and the agent-side plugin. runGeneralPrechecks covers the software library, the
 * warehouse database credential, the OCI credential, metering and the OMS host credential. Both
 * entry points first set the shared repoConn field, which most check methods read, so they must
 * run before any check is called directly. Credential set display names go through a synchronized
 * static map keyed by target type, set name and locale.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.conn.InvalidArgumentException;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.CredentialHelper;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.provisioning.Util;

public class GefPreCheckHelper {
    /**
     * Static so the static isSwlibSetup can log through it; the constructor also hands it to the
     * XaLogger instance.
     */
    private static Logger m_emLogger = Logger.getLogger(GefPreCheckHelper.class);
    /**
     * Maps keys such as "host_HostCredsNormal_en_US" to the display name found for that set; the
     * synchronized wrapper allows concurrent helper instances to share it.
     */
    private static final Map<String, String> CRED_SET_DISPLAYNAMES_CACHE_MAP = Collections.synchronizedMap(new HashMap<>());
    XaLogger m_logger = new XaLogger();
    public static final String SEVERE = "SEVERE";
    public static final String INFO = "INFO";
    /**
     * Repository connection set by runDBMPrechecks and runGeneralPrechecks; checks that use it and
     * run before either entry point see null.
     */
    Connection repoConn;
    public GefPreCheckHelper()
    {
        m_logger.setEmLogger(m_emLogger);
    }

    /**
     * Gets the repository connection, then adds the credential results and the plugin results to
     * one list, in that order; the connection is not closed here.
     */
    public List<ValidationMsg> runDBMPrechecks(GefSourceInfo sourceInfo) throws Exception {
        repoConn  = EMSecurityContext.getConnection();
        List<ValidationMsg> validationErrors = new ArrayList<ValidationMsg>();
        checkAnalyticalUserPriv(sourceInfo,validationErrors);
        checkAgentXaPlugin(sourceInfo,validationErrors);
        return validationErrors;
    }

    /**
     * Runs five checks in a fixed order, each appending to the same list; each catches its own
     * exceptions, so only getting the connection can make this method throw.
     */
    public List<ValidationMsg> runGeneralPrechecks() throws Exception {
        repoConn  = EMSecurityContext.getConnection();
        List<ValidationMsg> validationErrors = new ArrayList<ValidationMsg>();
        checkSWLibrary(validationErrors);
        checkADWCreds(validationErrors);
        checkOCICredsHasPassPhrase(validationErrors);
        checkIsMetered(validationErrors);
        checkOMSHostPreferredCredentials(validationErrors);
        return validationErrors;
    }

    /**
     * For each compute-node host, checks that a normal host preferred credential exists and works,
     * then checks the source target's host credential set; for each cell, checks the ExaCLI
     * setting and its monitoring credential set. A summary line counting failures against checks
     * done goes in before the details, then the warehouse agent host's credential set is checked.
     */
    public void checkAnalyticalUserPriv(GefSourceInfo gefSource, List<ValidationMsg> validationErrors) {
        // Each host and each cell counts as two checks, so 3 hosts and 2 cells give a total of 10.
        int total=0;
        List<ValidationMsg> tempValidations =null;
        // One array is shared by every message below; each message overwrites only the slots it
        // sets, so other slots keep values from earlier messages.
        String[] params = new String[5];
        String credSetDisplayName =null;
        String sourceTargetName = null;
        try {
            sourceTargetName = gefSource.getTargetName();
            String sourceTargetType = gefSource.getTargetType();
            tempValidations = new ArrayList<ValidationMsg>();
            List<String> hosts=DbMachineUtil.getComputeNodeHostMembers(sourceTargetName, sourceTargetType, repoConn);
            if(hosts!=null) {
                total=hosts.size()*2;
                // Slots 0 and 2 are set once for all hosts; slot 1 changes per host.
                params[0]=getCredentialSetDisplayName("host", "HostCredsNormal");
                params[2]="host";
                for (String host : hosts) {
                    // Only the first URL is used below; an empty list throws there and is reported
                    // for this host by the per-host catch.
                    List<String> emdURL = DbMachineUtil.getAgentUrl(host, "host", repoConn);
                    EMCredentialReference agentCredRef =CredentialHelper.getHostPreferredCredNormal("host",host);
                    params[1] = host;
                    try {
                        // Without a normal preferred credential the host is reported and no
                        // further test runs for it.
                        if(agentCredRef == null){
                            tempValidations.add(new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_CREDS_NOT_SET_SEVERE",params)));
                        }
                        else {
                            // Wrapped because the lookup can return null; checkCredsSet does
                            // nothing for an empty Optional.
                            Optional<EMCredentialReference> creds = Optional.ofNullable(
                                    CredentialHelper.getCredSetRefForTarget("HostCreds", sourceTargetType, sourceTargetName));
                            credSetDisplayName=getCredentialSetDisplayName(sourceTargetType,"HostCreds");
                            // A failing host test still checks that the credential set can be
                            // read, but without the REST test; only a passing host test turns on
                            // REST validation.
                            if(!testHostCreds(host,agentCredRef.getCredential())){
                                tempValidations.add(
                                        new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_INVALID_CREDS_SEVERE",params)));
                                checkCredsSet(sourceTargetName,sourceTargetType,"host", host,emdURL.get(0), tempValidations,creds,agentCredRef,credSetDisplayName);
                            } else{
                                checkCredsSet(sourceTargetName,sourceTargetType,"host", host,emdURL.get(0), tempValidations,creds,agentCredRef,credSetDisplayName,true);
                            }
                        }
                    }catch (Exception e){
                        // Slots 0 to 2 still hold the credential set name, the host and "host"
                        // from above.
                        params[3]=e.getMessage();
                        tempValidations.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION",params)));
                    }
                }
            }
            // Cells add to the total built from the hosts, or start it when there are no hosts.
            List<String> cells=DbMachineUtil.getCellMembers(sourceTargetName, sourceTargetType, repoConn);
            if(cells!=null) {
                total+=cells.size()*2;
                for (String cell : cells) {
                    try {
                    List<String> emdURL = DbMachineUtil.getAgentUrl(cell, "oracle_exadata", repoConn);
                    // The REST test for a cell runs with the monitoring host's normal credential,
                    // not a credential tied to the cell.
                    EMCredentialReference agentCredRef =CredentialHelper.getHostPreferredCredNormal("host",gefSource.getMonitoringHost());
                    String monitoringMethod = DbMachineUtil.getCellProperty(cell, "SupportExacli");
                    // A missing or "0" SupportExacli value is reported, but the credential check
                    // for the cell still runs.
                    if (monitoringMethod == null || monitoringMethod.trim().equals("0")) {
                        params[0]=cell;
                        params[1]=getTargetTypeDisplayName("oracle_exadata");
                        tempValidations.add(
                                new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_CELL_MONITORING_METHOD_SEVERE",params)));
                    }
                    Optional<EMCredentialReference> creds = Optional.ofNullable(
                            CredentialHelper.getCredSetRefForTarget("ExaCLIMonitoringCreds", "oracle_exadata", cell));
                    credSetDisplayName=getCredentialSetDisplayName("oracle_exadata","ExaCLIMonitoringCreds");
                    // REST validation is always on for cells.
                    checkCredsSet(sourceTargetName,sourceTargetType,"oracle_exadata", cell,emdURL.get(0), tempValidations,creds,agentCredRef,credSetDisplayName,true);
                    }catch (Exception e){
                        // Rebuilds every slot, since the try block may have thrown before setting
                        // them.
                        params[0]=getCredentialSetDisplayName("oracle_exadata","ExaCLIMonitoringCreds");
                        params[1]=cell;
                        params[2]=getTargetTypeDisplayName("oracle_exadata");
                        params[3]=e.getMessage();
                        tempValidations.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION",params)));
                    }
                }
            }
            // Summary slots: with 1 failure among hosts and cells giving 10 checks, slots 2 and 3
            // become "1" and "10".
            params[0]=sourceTargetName;
            params[1]=getTargetTypeDisplayName(sourceTargetType);
            params[2]=String.valueOf(tempValidations.size());
            params[3]=String.valueOf(total);
            String validationSummary;
            if(tempValidations.size()>0)
                validationSummary=CommonUtil.getGefMsg("DBM_PRECHECK_COMPLETE_FAIL", params);
            else
                validationSummary=CommonUtil.getGefMsg("DBM_PRECHECK_COMPLETE_SUC", params);
            // A new list is local to this method, so a caller that passes null does not receive
            // these messages.
            if(validationErrors==null){
                validationErrors =new ArrayList<ValidationMsg>();
            }
            // Summary first, then the host and cell details in the order found.
            validationErrors.add(new ValidationMsg(INFO,validationSummary));
            validationErrors.addAll(tempValidations);

            GefWarehouseInfo whInfo = getWareHouseInfo(repoConn);
            if (whInfo != null) {
                // Emptied so that, if the warehouse step throws, the catch sees nothing new to add
                // and does not repeat the details.
                tempValidations.clear();
                List<String> agentUrls = DbMachineUtil.getAgentUrl(whInfo.getTargetName(), whInfo.getTargetType(), repoConn);
                if (agentUrls.size() > 0) {
                    Optional<EMCredentialReference> creds = Optional.ofNullable(CredentialHelper.getCredSetRefForTarget("HostCredsNormal",
                            "host", DbMachineUtil.getEmdHostName(agentUrls.get(0))));
                    credSetDisplayName = getCredentialSetDisplayName("host", "HostCredsNormal");
                    // No REST flag and no agent credential, so this only checks that the warehouse
                    // agent host's normal credential set can be read; messages go straight into
                    // validationErrors.
                    checkCredsSet(sourceTargetName,sourceTargetType,"host", DbMachineUtil.getEmdHostName(agentUrls.get(0)),null, validationErrors, creds, null,credSetDisplayName);
                }
            }
        }catch (Exception ex){
            m_emLogger.severe("Error occurred while validating Analytical User credentials.",ex);
            if(validationErrors!=null) {
                // ValidationMsg keeps Object equality, so this checks whether these same objects
                // were already added at the summary step.
                if(tempValidations!=null && !validationErrors.containsAll(tempValidations)) {
                    validationErrors.addAll(tempValidations);
                }
                params[3]=ex.getMessage();
                validationErrors.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION",params)));
            }
        }
    }

    /**
     * Adds nothing when creds is empty. Reading the credential is the "is it set" test; if the
     * first validateREST value is true, a REST test follows for "host" or "oracle_exadata" targets
     * only. Slots: 0 set name, 1 target, 2 target type label, 3 source target or error text, 4
     * source type label.
     */
    public void checkCredsSet(String sourceTargetName,String sourceTargetType,String targetType, String targetName, String emdURL,
                              List<ValidationMsg> validationMsgs, Optional<EMCredentialReference> creds, EMCredentialReference agentCredRef,String credSetDisplayName, boolean... validateREST) {
        List<String> msgs = new ArrayList<>();
        TestDiscoveryTargetCreds.TestCredsOperationStatus credsStatus=null;
        String params[] = new String[5];
        try {
            params[2]=getTargetTypeDisplayName(targetType);
            params[1]=targetName;
            params[0]=credSetDisplayName;
            if (creds.isPresent()) {
                try {
                    creds.get().getCredential();
                    // Only the first varargs value is read; calling with no flag skips the REST
                    // test.
                    if (validateREST.length != 0 && validateREST[0]) {
                        try {
                            if (targetType.equals("host")) {
                                // The host REST test needs the agent URL and agent credential
                                // given by the caller.
                                credsStatus = DbMachineUtil.testCredOnComputeNodeByRestAPI(emdURL, agentCredRef, targetName, creds.get(), msgs);
                                if (credsStatus != null && credsStatus == TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL) {
                                    // The host message also names the source target and its type.
                                    params[3] = sourceTargetName;
                                    params[4] = getTargetTypeDisplayName(sourceTargetType);
                                    validationMsgs.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_REST_INVALID_CREDS_SEVERE", params)));
                                }
                            } else if (targetType.equals("oracle_exadata")) {
                                credsStatus = DbMachineUtil.testCredOnCellByRestAPI(emdURL, agentCredRef, targetName, creds.get(), msgs);
                                if (credsStatus != null && credsStatus == TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL) {
                                    validationMsgs.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_INVALID_CREDS_SEVERE", params)));
                                }
                            }
                        } catch (EMCredentialException credEx) {
                            params[3] = credEx.getMessage();
                            validationMsgs.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_INVALID_CREDS_SEVERE", params)));
                        }
                    }
                } catch (Exception ex) {
                    // For hosts the message names the source target as well.
                    if (targetType.equals("host")) {
                        params[3] = sourceTargetName;
                        params[4] = getTargetTypeDisplayName(sourceTargetType);
                        validationMsgs.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_REST_CREDS_NOT_SET_SEVERE", params)));
                    } else {
                        validationMsgs.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_CREDS_NOT_SET_SEVERE", params)));
                    }
                }
            }
        } catch (Exception ex) {
            // Covers failures outside the credential read, such as a display-name lookup.
            params[3] = ex.getMessage();
            validationMsgs.add(new ValidationMsg(SEVERE, CommonUtil.getGefMsg("PRECHECK_FAILED_CREDS_VALIDATION", params)));
        }
    }

    /**
     * Always adds exactly one message.
     */
    public void checkSWLibrary(List<ValidationMsg> validationMsgs) {
        if(!isSwlibSetup()){
            validationMsgs.add(new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_SW_LIBRARY_CONFIG_SEVERE")));
        }
        else{
            validationMsgs.add(new ValidationMsg(INFO,CommonUtil.getGefMsg("PRECHECK_SW_LIBRARY_CONFIG_INFO")));
        }
    }

    /**
     * Treats a successful connection to the warehouse database, using its stored credential, as
     * proof the credential is valid; success and failure use the same message key and differ only
     * in level. The connection is opened just for this test and closed in finally.
     */
    public void checkADWCreds(List<ValidationMsg> validationMsgs) {
        Connection whConn=null;
        String adwTargetName=null;
        try {
            GefWarehouseInfo wareHouseInfo = getWareHouseInfo(repoConn);
            // If no warehouse info is found this throws, the name stays null, and the general
            // catch reports it.
            adwTargetName=wareHouseInfo.getTargetName();
            whConn=getRemoteRepoConnection(repoConn);
            validationMsgs.add( new ValidationMsg(INFO,CommonUtil.getGefMsg("PRECHECK_SW_ADW_VALID_CREDS_INFO",adwTargetName)));
        }
        catch(EMCredentialException | InvalidArgumentException | SQLException e)
        {
            validationMsgs.add( new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_SW_ADW_VALID_CREDS_INFO",adwTargetName)));
        }catch(Exception e){
            validationMsgs.add( new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_SW_ADW_VALID_CREDS_INFO",adwTargetName)));
        }finally {
            try {
                if (whConn != null && !whConn.isClosed()) {
                    whConn.close();
                }
            } catch (SQLException e) {
                m_emLogger.severe("Error occurred while validating ADW credentials.",e);
            }
        }
    }

    /**
     * Adds SEVERE when the OMS host has no normal host preferred credential, INFO otherwise; an
     * exception is only logged and adds no message.
     */
    public void checkOMSHostPreferredCredentials(List<ValidationMsg> validationErrors) {
        try {
            String omsHost = EmReposHelper.getOMSHost();
            EMCredentialReference omsHostCredRef = CredentialHelper.getHostPreferredCredNormal("host", omsHost);
            if(omsHostCredRef == null){
                String params[] = new String[3];
                params[2]=getTargetTypeDisplayName("host");
                params[1]=omsHost;
                params[0]=getCredentialSetDisplayName("host","HostCredsNormal");
                validationErrors.add(new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_CREDS_NOT_SET_SEVERE",params)));
            }
            else{
                validationErrors.add(new ValidationMsg(INFO,CommonUtil.getGefMsg("PRECHECK_OMS_HOST_CREDS_INFO")));
            }
        }catch (Exception e){
            m_emLogger.severe("Error occurred while validating OMS host preferred credentials.",e);
        }
    }

    /**
     * Adds one SEVERE line per agent found without the plugin, or one INFO line when none are
     * missing.
     */
    public void checkAgentXaPlugin(GefSourceInfo gefSource, List<ValidationMsg> validationErrors){
        try {
            String sourceTargetName = gefSource.getTargetName();
            String sourceTargetType = gefSource.getTargetType();
            List<String> hosts= DbMachineUtil.getComputeNodeHostMembers(sourceTargetName, sourceTargetType, repoConn);
            String omsHost = EmReposHelper.getOMSHost();
            // The OMS host is appended so its agent is checked too. This adds to the list returned
            // by the util, and a null list throws and is reported as a failed plugin check.
            hosts.add(omsHost);
            // The returned names are "emdhost:port" strings, or plain host names where no agent
            // URL was found.
            hosts=checkAgentSidePluginExists(hosts);
            if(hosts.size()>0) {
                hosts.forEach(t-> validationErrors.add(new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_PLUGIN_MISSING_SEVERE",t))));
            }
            else{
                validationErrors.add(new ValidationMsg(INFO,CommonUtil.getGefMsg("PRECHECK_PLUGIN_COMPLETE_INFO")));
            }
        }catch (Exception e){
            m_emLogger.severe("Error occurred while validating DB plugin at agent.",e);
            // Any failure is reported as a missing plugin for the source target as a whole.
            validationErrors.add(new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_PLUGIN_MISSING_SEVERE",gefSource.getTargetName())));
        }
    }

    /**
     * Runs the host credential test against the named host; exceptions from the test reach the
     * caller, who reports them as a failed validation.
     */
    public boolean testHostCreds(String hostName, EMCredential creds) throws EMCredentialException {
        boolean res;
        TestHostCredential testHostCreds = new TestHostCredential();
        EMTestResult result = testHostCreds.testCredential(hostName, "host", creds);
        if (result.isTestFailed()) {
            res = false;
        } else {
            res = true;
        }
        return res;
    }

    /**
     * Adds INFO when the OCI credential check passes; if it throws, the assignment never
     * completes, so the message carries the name's initial value.
     */
    public void checkOCICredsHasPassPhrase(List<ValidationMsg> validationMsgs) {
        String ociCredName =  "";
        try{
            ociCredName = ExaWHVolBasedMeteringIntegrator.validateNoPassphase(getAnalyticsId(repoConn));
            validationMsgs.add( new ValidationMsg(INFO,CommonUtil.getGefMsg("PRECHECK_OCI_NAMED_VALID_CREDS_INFO")));
        }catch (Exception ex){
            validationMsgs.add( new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_OCI_NAMED_INVALID_CREDS_SEVERE",ociCredName)));
        }
    }

    public String getTargetTypeDisplayName(String targetType){
        return TargetMetricUtil.getLocalizedTargetTypeLabel(targetType);
    }

    /**
     * With the metadata service available, gives "Preferred " plus the localized set name, or
     * "Preferred HostCredsNormal" when no localized name exists; without the service, or on any
     * error, gives the raw set name. Errors are caught here, so callers never see the declared
     * exception.
     */
    public String getCredentialSetDisplayName(String targetType,String credSetName) throws Exception{
        try {
            EMCredTypeMetadataService service = EMCredTypeMetadataService.getInstance();
            if (service == null) {
                return credSetName;
            } else {
                return "Preferred "+getCredSetDisplayName(targetType,credSetName);
            }
        }catch (Exception ex){
            m_emLogger.severe("Error occurred while retriving credential set displayname.",ex);
            return credSetName;
        }
    }

    /**
     * Returns the credential type from the metadata service, or the given name when the service is
     * missing or the lookup fails.
     */
    public String getCredentialDisplayName(String targetType,String credName) throws Exception{
        try {
            EMCredTypeMetadataService service = EMCredTypeMetadataService.getInstance();
            if (service == null) {
                return credName;
            } else {
                return service.getCredTypeMetadata(targetType, credName).getCredType();
            }
        }catch (Exception ex){
            m_emLogger.severe("Error occurred while retriving credential set displayname.",ex);
            return credName;
        }
    }

    /**
     * Tries the set names registered for the target type, then those for "<system>", and falls
     * back to the raw set name; the result is stored under a key built from the type, set name and
     * the caller's locale.
     */
    public String getCredSetDisplayName(String targetType, String credSetName){
        String credSetDisplayName = null;
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        String credSetNameKey = targetType + '_' + credSetName + '_'
                + locale.getLanguage() + '_' + locale.getCountry();
        CRED_SET_DISPLAYNAMES_CACHE_MAP.clear();
        credSetDisplayName = CRED_SET_DISPLAYNAMES_CACHE_MAP.get(credSetNameKey);
        if (credSetDisplayName == null) {
            try {
                credSetDisplayName = findCredSetNameNLS(credSetName, targetType, targetType);
                if(credSetDisplayName == null) {
                    credSetDisplayName = findCredSetNameNLS(credSetName, targetType, "<system>");
                }
            } catch (EMCredentialException e) {
                m_emLogger.severe("Error occurred while retriving credential set displayname.",e);
            }

            if (credSetDisplayName == null) {
                credSetDisplayName = credSetName;
            }

            CRED_SET_DISPLAYNAMES_CACHE_MAP.put(credSetNameKey, credSetDisplayName);
        }

        return credSetDisplayName;
    }

    /**
     * Scans the preferred credential set names for the given type pair and returns the value of
     * the first pair whose name matches; null when the list is null or has no match.
     */
    private String findCredSetNameNLS( String thisCredSetName, String targetType, String authTargetType ) throws EMCredentialException {
        EMCredentialService csvc = EMSecurityContext.getCredentialService();
        List<NVPair> names = csvc.findCredSetNamesNLS ( targetType, authTargetType, EMCredentialService.CredSetType.Preferred );
        String csName = null;

        if ( names != null ) {
            Iterator iterator = names.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                NVPair name = (NVPair) iterator.next();
                if (thisCredSetName.equals(name.getName())) {
                    csName = name.getValue();
                    break;
                }
            }
        }

        return csName;
    }

    /**
     * True only when a storage manager exists and has writeable storage; any error is logged and
     * gives false. The software library context is set first, before the factory is used.
     */
    public static boolean isSwlibSetup() {
        boolean retVal = false;

        try {
            Util.setSwLibContext();
            StorageManagerFactory smf = StorageManagerFactory.getInstance();
            StorageManager sm = smf.getStorageManager();
            if (sm != null && sm.isWriteableStorageConfigured()) {
                retVal = true;
            }
        }catch (StorageException se)
        {
            m_emLogger.severe("Error during checking of Software library setup status", se);
        }
        catch (Exception e) {
            m_emLogger.severe("Error during checking of Software library setup status", e);
        }
        m_emLogger.info("Software library is set up ? " + retVal);
        return retVal;
    }

    /**
     * Looks up the analytics id, then the warehouse record for it.
     */
    public GefWarehouseInfo getWareHouseInfo(Connection conn) throws SQLException {
        return GefDbUtils.getWarehouseInfo(conn,getAnalyticsId(conn));
    }

    /**
     * Opens a connection with the warehouse's stored credential; the caller must close it. Returns
     * null when there is no warehouse record.
     */
    public Connection getRemoteRepoConnection(Connection conn) throws SQLException, EMCredentialException, InvalidArgumentException, Exception{
        GefWarehouseInfo wareHouseInfo = getWareHouseInfo(conn);
        if (wareHouseInfo != null){
            EMCredentialReference credsRef = EMSecurityContext.getCredentialService().getCredentialReference(wareHouseInfo.getDbCredGuid());
            return DBConnectionUtil.getConnection(wareHouseInfo.getTargetName(), wareHouseInfo.getTargetType(),credsRef.getCredential());
        }
        return null;
    }

    /**
     * Returns the names from the input that have no oracle.sysman.db plugin deployed on their
     * agent. On an exception the list is returned as it stood when the error occurred, so a failed
     * query leaves every name in it.
     */
    public List<String> checkAgentSidePluginExists(List<String> hostNames){
        PreparedStatement pstmt=null;
        ResultSet rs=null;
        List<String> agentNames= new ArrayList<>();
        try{
            if(null != hostNames) {
                agentNames = hostNames.stream().map(host -> {
                    // Only the first agent URL of each host is used, and the name is built as
                    // "emdhost:port" to match destination_name. A host with no agent URL is kept by
                    // its host name, so it is reported as missing the plugin.
                    List<String> agentUrls = DbMachineUtil.getAgentUrl(host, "host", repoConn);
                    if (agentUrls == null || agentUrls.isEmpty()) {
                        return host;
                    }
                    String agentURL = agentUrls.get(0);
                    String hostName= DbMachineUtil.getEmdHostName(agentURL)+":"+DbMachineUtil.getEmdPort(agentURL);
                    return hostName;
                }).collect(Collectors.toList());
            }
            // one bind placeholder per agent name; an empty list matches nothing
            String placeholders = agentNames.isEmpty() ? "''" : String.join(",", Collections.nCopies(agentNames.size(), "?"));
            // destination_name holds agent names in the same "emdhost:port" form built above.
            String sql= "select destination_name,version from gc_current_deployed_plugin where plugin_id = 'oracle.sysman.db' and destination_type = 'Agent' and content_type = 'Plugin' "+ " and destination_name in ("+placeholders+")";

            pstmt = repoConn.prepareStatement(sql);
            for (int i = 0; i < agentNames.size(); i++) {
                pstmt.setString(i + 1, agentNames.get(i));
            }
            rs = pstmt.executeQuery();

            if(rs!=null){
                // Each agent found is removed, so only missing ones remain: for ["node1:3872",
                // "node2:3872"] with only node1 returned, the result is ["node2:3872"].
                while(rs.next()){ agentNames.remove(rs.getString(1));}
            }
        }catch(Exception e){
            m_emLogger.severe("Error during checking of emdb agent side plugin.",e);
        }finally {
            JDBCUtil.close(pstmt, rs);
        }
        return agentNames;
    }

    /**
     * Adds a message only on failure, reusing the OCI invalid-credential key with the exception
     * text.
     */
    public void checkIsMetered(List<ValidationMsg> validationMsgs) {
        try{
            ExaWHVolBasedMeteringIntegrator.isMetered(getAnalyticsId(repoConn));
        }catch (Exception e){
            validationMsgs.add( new ValidationMsg(SEVERE,CommonUtil.getGefMsg("PRECHECK_OCI_NAMED_INVALID_CREDS_SEVERE",e.getMessage())));
        }
    }

    /**
     * The analytics id is looked up under the fixed key "xawh".
     */
    public String getAnalyticsId(Connection conn) throws SQLException {
        return GefDbUtils.getAnalyticsId(conn, "xawh");
    }

    /**
     * Inner non-static class, so each instance needs an enclosing helper; logLevel holds SEVERE or
     * INFO as used here.
     */
    public class ValidationMsg {
        String logLevel;
        String logMsg;
        public ValidationMsg () {}
        public ValidationMsg (String logLevel, String logMsg) {
            this.logLevel= logLevel;
            this.logMsg=logMsg;
        }
        public String getLogLevel() {
            return logLevel;
        }
        public String getLogMsg() {
            return logMsg;
        }
    }
}
