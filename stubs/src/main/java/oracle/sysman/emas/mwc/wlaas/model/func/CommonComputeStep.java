// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.func;

public class CommonComputeStep {
    public java.lang.Object cpuUsagePerInstance;
    public java.lang.Object maxInstancesPerHost;
    public java.lang.Object memoryUsagePerInstance;
    public java.lang.String portsRangeEndValue;
    public java.lang.String portsRangeStartValue;
    public java.lang.String profilePath;
    public CommonComputeStep() {}
    public void addHostsToTargetList(oracle.sysman.emSDK.core.job.procedure.configuration.TargetList hostTargetList, java.util.List<java.lang.String> a1, java.lang.Object emHostCredsRef) {}
    public void cleanUpFailedRequests() {}
    public java.lang.String createFmwHome(java.util.Map<java.lang.String, java.lang.String> poolChars) { return null; }
    public java.lang.Object execute(java.lang.Object[] params) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    public java.lang.String getAdminServerDetailsForDomain(java.lang.String domainTargetName) { return null; }
    public java.lang.String getAdminServerHostNameFromDomain(java.lang.String domainTargetName) { return null; }
    public java.lang.String getAgentStagingDirectory(java.lang.String targetHost) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getConfigDataPostCreate() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan getConfigPlan() { return new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan(); }
    public java.sql.Connection getConn() throws java.sql.SQLException { return null; }
    public java.lang.String getCredential() { return null; }
    public int getCurrentInstancesOnHost(java.lang.String host) { return 0; }
    public java.lang.String getDPTargetPropertyAsString(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, java.lang.String a1) { return null; }
    public java.lang.String getDefaultValue() { return null; }
    public java.lang.Object getDomainInfoString(java.lang.String domainName) { return null; }
    public java.util.List<oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep.ExtendedTarget> getDomainMembers(java.lang.String domainTargetName) { return new java.util.ArrayList<>(); }
    public java.lang.String getDomainName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getEMCredRef(java.lang.Object a0, java.lang.String lbrHost, java.lang.String a2, java.lang.String a3) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.fmw.lbr.pojo.util.LBREntry getEntry() throws java.sql.SQLException, oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException, oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException, oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException, oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException { return null; }
    public java.lang.String getExalogicMultiRackPoolValue() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getExecData() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext(); }
    public java.lang.String getFileName(oracle.sysman.emSDK.swlib.component.Component overridePlanComponent) { return null; }
    public java.lang.String getFileSeperator(java.lang.String agentStageDirectory) { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredentialsRef(java.lang.String svcInstanceOwner, java.lang.String a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.util.List<java.lang.String> getHosts(java.lang.String hostsList) { return new java.util.ArrayList<>(); }
    public java.lang.Object getHttpOriginServerList(java.lang.String domainName) { return null; }
    public java.lang.Object getHttpsOriginServerList(java.lang.String domainName) { return null; }
    public int getIndex(java.lang.String server) { return 0; }
    public int getLastCharIndex(java.lang.String value) { return 0; }
    public java.lang.String getManagedServerList(java.lang.String httpServerListBeforeScaleUp, java.lang.String originHttpServersList) { return null; }
    public java.lang.String getMiddlewarePoolName() { return null; }
    public java.lang.String getMsPorts() { return null; }
    public java.lang.String getMsTargetProperty(java.lang.Object a0, java.lang.String a1) { return null; }
    public java.lang.String getNameFromEMTargetName(java.lang.String appName) { return null; }
    public int getNumberOfManagedServersInDomain(java.lang.String domainName) { return 0; }
    public java.lang.String getOraHomeGuid(java.lang.String host, java.lang.String mwLoc, boolean isNextGenHome) { return null; }
    public int getParentRequestId() { return 0; }
    public java.lang.String getPhysicalProfileUrn() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getPoolCharacteristics() { return new java.util.HashMap<>(); }
    public java.lang.String getPoolGuidFromPoolName(java.lang.String poolName) { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getPreferredCredentials(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getPrivateHostName(java.lang.String adminServerHost) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager getProcedureConfigManager() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager(); }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureManager getProcedureManager() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureManager(); }
    public java.lang.String getProfilePath() { return null; }
    public java.lang.String getProfileVersion(java.lang.String domainTargetName) { return null; }
    public oracle.sysman.emas.mwc.wlaas.model.func.RemoteCtrl getRemoteCtrl(java.lang.String hostName) throws java.sql.SQLException { return new oracle.sysman.emas.mwc.wlaas.model.func.RemoteCtrl(); }
    public java.lang.String getServerWithLeastIndex(java.util.List domainMembers) { return null; }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getSsaUser() { return null; }
    public java.lang.Object getVariableValue(java.lang.String a0) { return null; }
    public java.lang.Object getVariableValue(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData outerCdpData) { return null; }
    public java.util.List<java.lang.String> getVariableValueAsList(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public java.lang.String getVariableValueAsString(java.lang.String a0) { return null; }
    public java.lang.String getVariableValueAsString(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData outerCdpData) { return null; }
    public java.lang.Object getZoneCredentialsRef() { return null; }
    public java.lang.String getZonePreferredCredentialGuid() { return null; }
    public void initializeMemoryAndCPUUsagePerInstance(boolean a0) {}
    public void invokeLogViewerApi(java.lang.String domainTargetName, java.lang.String ssaUser) {}
    public boolean isAdminServer(java.lang.Object a0) { return false; }
    public boolean isNullOrEmpty(java.lang.String appUrn) { return false; }
    public boolean lbrToBeUsed(java.lang.Object a0) { return false; }
    public java.lang.Object object2String(java.lang.Object host2OraHomeGuidMap) { return null; }
    public void prepareLbrHostList() {}
    public void registerExecutionIdWithCfw() {}
    public java.lang.String removeTrailingSlash(java.lang.String a0) { return null; }
    public java.lang.String replaceSpecialChars(java.lang.String domainName, char a1) { return null; }
    public boolean requireHighAvailability(boolean a0) { return false; }
    public void setConfigData(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData) {}
    public void setHomeDirsAndAdminServerHostForDomain(java.lang.String domainName) {}
    public void setListData(java.lang.String a0, java.util.List<java.lang.String> stopNMHostList) {}
    public void setListValue(java.lang.String a0, java.util.List<java.lang.String> hostList, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData) {}
    public void setPreferredCredentials2Host(java.lang.String lbrHost, java.lang.String lbrAgentCredGuid) {}
    public void setScalarData(java.lang.String a0, java.lang.Object a1) {}
    public void setScalarData(java.lang.String a0, java.lang.String profilePath, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData) {}
    public void setSwlibRef(java.lang.String a0, java.lang.String directiveURN) {}
    public void setTargetOwnership(java.sql.Connection conn, java.lang.String tgtGuid, java.lang.String ssaUser) {}
    public java.lang.Object string2Object(java.lang.String a0) { return null; }
    public void throwException(java.lang.String a0, java.lang.Exception ex) {}
    public java.lang.Object toScalar(java.lang.String lbrWorkDirectory) { return null; }
    public void updateHostAssocWithPool(java.util.Set<java.lang.String> hostsWithoutManagedServers, boolean a1) {}
    public void updateRequestStatus(java.lang.String requestId, oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus a1) {}
    public void updateRequestStatus2Completed() {}
    public void updateRequestWithManagedServers(java.lang.String a0, java.lang.String assignedHost) throws java.sql.SQLException {}
    public void updateRequestWithPortsReserved(java.lang.String hostName, java.lang.String[] a1) {}
    public void verifyPortRanges() {}
    public void writeDebugMsgToJobLog(java.lang.String a0) {}
    public void writeErrMsgToJobLog(java.lang.String a0) {}
    public void writelnDebugMsgToJobLog(java.lang.String a0) {}
    public void writelnSeparatorMsgToJobLog() {}
    public static class ExtendedTarget {
        public ExtendedTarget() {}
        public java.lang.String getHost() { return null; }
        public java.lang.String getName() { return null; }
        public java.lang.String getType() { return null; }
    }
}
