// Stand-in for a class of the project's own package emas.mwc.wlaas.model.func (part 008) that is not in this source tree: it holds only the members this code uses. It is the procedure steps' base as 006's soaaas CommonComputeStep shows it: a Function whose execute(context, args) takes the step's connection, managers and execution data and hands on to the step's execute(args); variables are read and set in the execution data (or the config data given), job log messages go to the context's writers and throwException logs and throws; object2String and string2Object hand on to 008's WlaasUtil, and getFileSeperator, getHosts, getManagedServerList, getNameFromEMTargetName, isNullOrEmpty, removeTrailingSlash, lbrToBeUsed, registerExecutionIdWithCfw, getZonePreferredCredentialGuid, getCurrentInstancesOnHost, getHttpOriginServerList, getHttpsOriginServerList, setTargetOwnership, getMiddlewarePoolName (006's getPoolName), getAgentStagingDirectory (006's getAgentDir without its closing separator), getEMCredRef (a named credential "name:owner", else the preferred credential of a target in a credential set), getProfilePath (the library path of the request's profile, also kept in profilePath), getSsaUser (the request's owner) and the request, port and pool updates (updateRequestStatus2Completed, updateRequestWithPortsReserved, updateHostAssocWithPool) to 006's CommonComputeStep run on the same execution context, and prepareLbrHostList to 006's LbrComputeBase run on that context; setPreferredCredentials2Host makes the named credential of the GUID given the host's preferred HostCredsNormal credential in the credential service; getEntry answers the load balancer mapped to the request's pool (006's LbrComputeBase.getLbrId over the pool's GUID, which getPoolGuidFromPoolName reads as the mwaas_zone target's from EntityManager) as 040's LBRUtil reads it, NoSuchLBRConfiguredException for none; updateRequestStatus hands on to 116's SsaDbaasCommonUtil.updateRequestStatus (the cloud framework's request manager); getDomainMembers answers the domain's members (name, type, host) as 006's CommonComputeStep reads them from the target manager, getAdminServerHostNameFromDomain the host of the member that isAdminServer answers, and isAdminServer a server whose own isAdminServer property is YES (a registered target's, else the repository's as 037's ProcessControlSQLUtil reads it); getDomainName answers the weblogic_domain member of the service's composite application, getNumberOfManagedServersInDomain counts the domain's servers that are no administration server, requireHighAvailability reads the procedure's requireHighAvailability (1: yes; the argument where unset) and getConfigDataPostCreate answers the procedure's execution data; getIndex and getLastCharIndex read the number a server name ends in as 006's ProcessFreePortsStep does, and getServerWithLeastIndex answers the managed server of least index; its other members do no real work.
package oracle.sysman.emas.mwc.wlaas.model.func;

public abstract class CommonComputeStep implements oracle.sysman.emSDK.core.job.procedure.Function {
    private oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext m_context;
    private oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData m_cd;
    private oracle.sysman.emSDK.core.job.procedure.ProcedureManager m_m;
    private oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager m_cm;
    public java.lang.Object execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext context, java.lang.Object[] args) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException {
        try {
            m_cm = oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory.instance(getConn()).getConfigurationManager();
            m_m = oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory.instance(getConn()).getManager();
            m_cd = context.getExecutionData();
            m_context = context;
        } catch (java.sql.SQLException e) {
            writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
            throw new oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
        }
        m_soaaas.execute(context, args);
        return execute(args);
    }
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
    public abstract java.lang.Object execute(java.lang.Object[] params) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
    public java.lang.String getAdminServerDetailsForDomain(java.lang.String domainTargetName) { return null; }
    /** The host of the domain's administration server (as 006's getDomainInfoString finds it), null for none. */
    public java.lang.String getAdminServerHostNameFromDomain(java.lang.String domainTargetName) throws java.sql.SQLException {
        for (ExtendedTarget member : getDomainMembers(domainTargetName)) if ("weblogic_j2eeserver".equals(member.getType()) && isAdminServer(member.getName())) return member.getHost();
        return null;
    }
    /** The host's agent state directory without the separator 006's getAgentDir ends it with ("." for none). */
    public java.lang.String getAgentStagingDirectory(java.lang.String targetHost) throws java.sql.SQLException {
        java.lang.String dir = m_soaaas.getAgentDir(targetHost);
        return ".".equals(dir) ? dir : dir.substring(0, dir.length() - 1);
    }
    /** The procedure's data, which the execution context holds as its execution data (a blank one without it). */
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getConfigDataPostCreate() { return m_cd != null ? m_cd : new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan getConfigPlan() { return new oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan(); }
    public java.sql.Connection getConn() throws java.sql.SQLException { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(); }
    public java.lang.String getCredential() { return null; }
    public int getCurrentInstancesOnHost(java.lang.String host) throws java.sql.SQLException { return m_soaaas.getCurrentInstancesOnHost(host); }
    public java.lang.String getDPTargetPropertyAsString(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, java.lang.String a1) { return null; }
    public java.lang.String getDefaultValue() { return null; }
    public java.lang.Object getDomainInfoString(java.lang.String domainName) { return null; }
    /** The domain's members, as 006's CommonComputeStep reads them from the target manager. */
    public java.util.List<oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep.ExtendedTarget> getDomainMembers(java.lang.String domainTargetName) {
        java.util.List<oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep.ExtendedTarget> members = new java.util.ArrayList<>();
        for (oracle.sysman.emSDK.emd.dtd.TargetInstance member : oracle.sysman.emSDK.tgt.targetaccess.TargetManager.getInstance().getMembers(domainTargetName, "weblogic_domain")) members.add(new ExtendedTarget(member));
        return members;
    }
    /** The service's domain: the first weblogic_domain member of its composite application (006's scaledown InitializeDataStep.getDomainName), null for none. */
    public java.lang.String getDomainName() {
        for (oracle.sysman.emSDK.tgt.Target member : oracle.sysman.emSDK.compositeapp.CompositeAppUtil.getMembers(getVariableValueAsString("ssaTargetName"), getVariableValueAsString("ssaTargetType"))) {
            if (member != null && "weblogic_domain".equals(member.getType())) return member.getName();
        }
        return null;
    }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getEMCredRef(java.lang.Object credName, java.lang.String lbrHost, java.lang.String targetType, java.lang.String prefCredSetName) throws java.sql.SQLException { return m_soaaas.getEMCredRef((java.lang.String) credName, lbrHost, targetType, prefCredSetName); }
    /** The load balancer mapped to the request's pool (006's LbrComputeBase.getLbrId), as 040's LBRUtil reads it; NoSuchLBRConfiguredException for a pool without one. */
    public oracle.sysman.fmw.lbr.pojo.util.LBREntry getEntry() throws java.sql.SQLException, oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException, oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException, oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException, oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException {
        java.lang.String lbrId = oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase.getLbrId(getPoolGuidFromPoolName(getMiddlewarePoolName()));
        if (lbrId == null) throw new oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException("LBR_ID_FOUND_NULL");
        return oracle.sysman.fmw.lbr.pojo.util.LBRUtil.getLBREntry(getConn(), lbrId);
    }
    public java.lang.String getExalogicMultiRackPoolValue() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getExecData() { return m_cd; }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return m_context; }
    public java.lang.String getFileName(oracle.sysman.emSDK.swlib.component.Component overridePlanComponent) { return null; }
    public java.lang.String getFileSeperator(java.lang.String agentStageDirectory) { return m_soaaas.getFileSeperator(agentStageDirectory); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredentialsRef(java.lang.String svcInstanceOwner, java.lang.String a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.util.List<java.lang.String> getHosts(java.lang.String hostsList) { return m_soaaas.getHosts(hostsList); }
    public java.lang.Object getHttpOriginServerList(java.lang.String domainName) { return m_soaaas.getHttpOriginServerList(domainName); }
    public java.lang.Object getHttpsOriginServerList(java.lang.String domainName) { return m_soaaas.getHttpsOriginServerList(domainName); }
    /** The number a server name ends in, -1 for none (006's ProcessFreePortsStep.getIndex). */
    public int getIndex(java.lang.String server) {
        try {
            return Integer.parseInt(server.substring(getLastCharIndex(server) + 1));
        } catch (java.lang.NumberFormatException ne) {
            return -1;
        }
    }
    /** The index of the last character that is not a digit, -1 for none (006's ProcessFreePortsStep.getLastCharIndex). */
    public int getLastCharIndex(java.lang.String value) {
        int i = value.length() - 1;
        while (i >= 0 && value.charAt(i) >= '0' && value.charAt(i) <= '9') i--;
        return i;
    }
    public java.lang.String getManagedServerList(java.lang.String httpServerListBeforeScaleUp, java.lang.String originHttpServersList) { return m_soaaas.getManagedServerList(httpServerListBeforeScaleUp, originHttpServersList); }
    public java.lang.String getMiddlewarePoolName() throws java.sql.SQLException { return m_soaaas.getPoolName(); }
    public java.lang.String getMsPorts() { return null; }
    public java.lang.String getMsTargetProperty(java.lang.Object a0, java.lang.String a1) { return null; }
    public java.lang.String getNameFromEMTargetName(java.lang.String appName) { return m_soaaas.getNameFromEMTargetName(appName); }
    /** The domain's servers that are no administration server (006's scaleup InitializeDataStep.getServerCount). */
    public int getNumberOfManagedServersInDomain(java.lang.String domainName) throws java.sql.SQLException {
        int count = 0;
        for (ExtendedTarget member : getDomainMembers(domainName)) if ("weblogic_j2eeserver".equals(member.getType()) && !isAdminServer(member.getName())) count++;
        return count;
    }
    public java.lang.String getOraHomeGuid(java.lang.String host, java.lang.String mwLoc, boolean isNextGenHome) { return null; }
    public int getParentRequestId() { return 0; }
    public java.lang.String getPhysicalProfileUrn() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getPoolCharacteristics() { return new java.util.HashMap<>(); }
    /** The GUID of the middleware pool (an mwaas_zone target, as CreateServiceInstanceStep registers its provider) of that name. */
    public java.lang.String getPoolGuidFromPoolName(java.lang.String poolName) throws java.sql.SQLException { return oracle.sysman.emSDK.core.target.EntityManager.instance().getEntityGuid(getConn(), new oracle.sysman.emSDK.core.target.ManageableEntity("mwaas_zone", poolName)); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getPreferredCredentials(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getPrivateHostName(java.lang.String adminServerHost) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager getProcedureConfigManager() { return m_cm; }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureManager getProcedureManager() { return m_m; }
    public java.lang.String getProfilePath() throws java.sql.SQLException { return profilePath = m_soaaas.getProfilePath(); }
    public java.lang.String getProfileVersion(java.lang.String domainTargetName) { return null; }
    public oracle.sysman.emas.mwc.wlaas.model.func.RemoteCtrl getRemoteCtrl(java.lang.String hostName) throws java.sql.SQLException { return new oracle.sysman.emas.mwc.wlaas.model.func.RemoteCtrl(); }
    /** The short name (after the last '/') of the managed server whose name ends in the least number, the first of equal ones; null for none. */
    public java.lang.String getServerWithLeastIndex(java.util.List domainMembers) throws java.sql.SQLException {
        java.lang.String least = null;
        for (java.lang.Object o : domainMembers) {
            ExtendedTarget member = (ExtendedTarget) o;
            java.lang.String name = getNameFromEMTargetName(member.getName());
            if ("weblogic_j2eeserver".equals(member.getType()) && !isAdminServer(member.getName()) && (least == null || getIndex(name) < getIndex(least))) least = name;
        }
        return least;
    }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getSsaUser() throws java.sql.SQLException { return m_soaaas.getSsaUser(); }
    public java.lang.Object getVariableValue(java.lang.String a0) { return getVariableValue(a0, null); }
    public java.lang.Object getVariableValue(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData outerCdpData) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cData = outerCdpData == null ? m_cd : outerCdpData;
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = cData == null ? null : cData.getVar(a0);
        return v == null ? null : v.getValue();
    }
    public java.util.List<java.lang.String> getVariableValueAsList(java.lang.String a0) {
        java.util.List<java.lang.String> result = null;
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = m_cd == null ? null : m_cd.getVar(a0);
        oracle.sysman.emSDK.core.job.procedure.configuration.ListValue lv = v == null ? null : (oracle.sysman.emSDK.core.job.procedure.configuration.ListValue) v.getValue();
        java.util.List values = lv == null ? null : lv.getValues();
        if (values != null && values.size() > 0) {
            result = new java.util.ArrayList<java.lang.String>();
            for (Object sv : values) {
                result.add(((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) sv).getActualValue());
            }
        }
        return result;
    }
    public java.lang.String getVariableValueAsString(java.lang.String a0) { return getVariableValueAsString(a0, null); }
    public java.lang.String getVariableValueAsString(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData outerCdpData) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cData = outerCdpData == null ? m_cd : outerCdpData;
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = cData == null ? null : cData.getVar(a0);
        return v == null ? null : ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) v.getValue()).getActualValue();
    }
    public java.lang.Object getZoneCredentialsRef() { return null; }
    public java.lang.String getZonePreferredCredentialGuid() throws java.sql.SQLException { return m_soaaas.getZonePreferredCredentialGuid(); }
    public void initializeMemoryAndCPUUsagePerInstance(boolean a0) {}
    public void invokeLogViewerApi(java.lang.String domainTargetName, java.lang.String ssaUser) {}
    /** A server whose own isAdminServer property is YES (006's getDomainInfoString): that of the target registered in this run, else the repository's (037's ProcessControlSQLUtil.isAdminServer). */
    public boolean isAdminServer(java.lang.Object wlsServerName) throws java.sql.SQLException {
        oracle.sysman.emSDK.emd.dtd.TargetInstance server = null;
        try {
            server = oracle.sysman.emSDK.tgt.targetaccess.TargetManager.getInstance().getTargetInstance(wlsServerName, "weblogic_j2eeserver");
        } catch (oracle.sysman.emSDK.tgt.targetaccess.TargetException notRegistered) {
        }
        if (server != null) return "YES".equalsIgnoreCase(server.getProperty(oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep.IS_ADMIN_SERVER));
        return getConn() != null && oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil.isAdminServer((java.lang.String) wlsServerName, getConn());
    }
    public boolean isNullOrEmpty(java.lang.String appUrn) { return m_soaaas.isNullOrEmpty(appUrn); }
    /** Given the outer procedure's configuration data, its enableLoadBalancer decides (as 006's LbrComputeBase reads it), else the execution data's (006). */
    public boolean lbrToBeUsed(java.lang.Object outerCdpData) {
        if (!(outerCdpData instanceof oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData)) return m_soaaas.lbrToBeUsed();
        try {
            return Integer.parseInt(getVariableValueAsString("enableLoadBalancer", (oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData) outerCdpData)) == 1;
        } catch (Exception e) {
            return false;
        }
    }
    public java.lang.Object object2String(java.lang.Object host2OraHomeGuidMap) { return oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil.object2String(host2OraHomeGuidMap); }
    /** Adds the load balancer's host to the lbrHost targets: 006's LbrComputeBase.prepareLbrHostList, run on the same execution context. */
    public void prepareLbrHostList() { new LbrStep().execute(m_context, new java.lang.Object[0]); }
    public void registerExecutionIdWithCfw() { m_soaaas.registerExecutionIdWithCfw(); }
    public java.lang.String removeTrailingSlash(java.lang.String home) throws java.lang.Exception { return m_soaaas.removeTrailingSlash(home); }
    public java.lang.String replaceSpecialChars(java.lang.String domainName, char a1) { return null; }
    /** Whether the procedure's requireHighAvailability is 1, as 008's scaledown PerformPlacementLogicStep reads requireHighAvailabilityOnMultiRack; the argument where it is not set. */
    public boolean requireHighAvailability(boolean a0) {
        try {
            return Integer.parseInt(getVariableValueAsString("requireHighAvailability", getConfigDataPostCreate())) == 1;
        } catch (Exception e) {
            return a0;
        }
    }
    public void setConfigData(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData) { if (m_cd != null) m_cd.getVar(a0).setValue(configData); }
    public void setHomeDirsAndAdminServerHostForDomain(java.lang.String domainName) {}
    public void setListData(java.lang.String a0, java.util.List<java.lang.String> stopNMHostList) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = m_cd == null ? null : m_cd.getVar(a0);
        oracle.sysman.emSDK.core.job.procedure.configuration.ListValue lv = v == null ? null : (oracle.sysman.emSDK.core.job.procedure.configuration.ListValue) v.getValue();
        if (lv != null) {
            for (java.lang.String val : stopNMHostList) {
                lv.add(m_m.createScalarValue(val));
            }
        }
    }
    public void setListValue(java.lang.String a0, java.util.List<java.lang.String> hostList, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ListValue mlist = m_cm.createListValue();
        for (java.lang.String dir : hostList) {
            mlist.add(m_cm.createScalarValue(dir));
        }
        fmwCdpData.getVar(a0).setValue(mlist);
    }
    /** Makes the named credential of that GUID (the load balancer agent's) the host's preferred normal host credential. */
    public void setPreferredCredentials2Host(java.lang.String lbrHost, java.lang.String lbrAgentCredGuid) throws java.sql.SQLException {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialService cs = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService();
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info = ((oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName) cs.getCredentialReference(lbrAgentCredGuid)).getCredentialInfo();
        cs.setPreferredCredential(getConn(), lbrHost, "host", "HostCredsNormal", info.getCredOwner(), info.getCredName());
    }
    public void setScalarData(java.lang.String a0, java.lang.Object a1) { setScalarData(a0, a1 == null ? null : a1.toString(), null); }
    public void setScalarData(java.lang.String a0, java.lang.String profilePath, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData fmwCdpData) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cData = fmwCdpData == null ? m_cd : fmwCdpData;
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = cData == null ? null : cData.getVar(a0);
        if (v != null && v.getValue() != null) {
            ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) v.getValue()).setActualValue(profilePath);
        }
    }
    public void setSwlibRef(java.lang.String a0, java.lang.String directiveURN) {
        oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = m_cd == null ? null : m_cd.getVar(a0);
        if (v != null && v.getValue() != null) {
            ((oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue) v.getValue()).setURNString(directiveURN);
        }
    }
    public void setTargetOwnership(java.sql.Connection conn, java.lang.String tgtGuid, java.lang.String ssaUser) throws java.sql.SQLException { m_soaaas.setTargetOwnership(conn, tgtGuid, ssaUser); }
    public java.lang.Object string2Object(java.lang.String str) { return oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil.string2Object(str); }
    public void throwException(java.lang.String message, java.lang.Exception ex) {
        writeErrMsgToJobLog(message + " " + ex);
        throw new oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException(message, ex);
    }
    public java.lang.Object toScalar(java.lang.String lbrWorkDirectory) { return m_cm.createScalarValue(lbrWorkDirectory); }
    public void updateHostAssocWithPool(java.util.Set<java.lang.String> hostsWithoutManagedServers, boolean isScaleUp) { m_soaaas.updateHostAssocWithPool(new java.util.ArrayList<java.lang.String>(hostsWithoutManagedServers), isScaleUp); }
    public void updateRequestStatus(java.lang.String requestId, oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus requestStatus) throws java.sql.SQLException { oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil.updateRequestStatus(requestId, requestStatus); }
    public void updateRequestStatus2Completed() throws java.sql.SQLException { m_soaaas.updateRequestStatus2Completed(); }
    public void updateRequestWithManagedServers(java.lang.String a0, java.lang.String assignedHost) throws java.sql.SQLException {}
    public void updateRequestWithPortsReserved(java.lang.String hostName, java.lang.String[] ports) throws java.sql.SQLException { m_soaaas.updateRequestWithPortsReserved(hostName, ports); }
    public void verifyPortRanges() {}
    public void writeDebugMsgToJobLog(java.lang.String message) { writeToJobLog("[" + new java.sql.Timestamp(System.currentTimeMillis()) + "] " + message, false); }
    private void writeToJobLog(java.lang.String message, boolean bStderr) {
        if (m_context == null) {
            return;
        }
        try (java.io.Writer writer = bStderr ? m_context.getErrorWriter(getConn()) : m_context.getOutputWriter(getConn())) {
            if (writer != null) {
                writer.write(message);
            }
        } catch (java.io.IOException | java.sql.SQLException e) {
            // a message that cannot be logged does not stop the step
        }
    }
    public void writeErrMsgToJobLog(java.lang.String message) { writeToJobLog("[" + new java.sql.Timestamp(System.currentTimeMillis()) + "] " + message, true); }
    public void writelnDebugMsgToJobLog(java.lang.String message) { writeToJobLog("[" + new java.sql.Timestamp(System.currentTimeMillis()) + "] " + message + "\n", false); }
    public void writelnSeparatorMsgToJobLog() {}
    /** 006's steps' base, run on the same execution context, whose helpers and request, port and pool updates these steps share. */
    private static final class SoaaasStep extends oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep {
        public java.lang.Object execute(java.lang.Object[] params) { return null; }
        public java.util.List<java.lang.String> getHosts(java.lang.String hostsList) { return super.getHosts(hostsList); }
        public int getCurrentInstancesOnHost(java.lang.String hostName) throws java.sql.SQLException { return super.getCurrentInstancesOnHost(hostName); }
        public void updateRequestWithPortsReserved(java.lang.String hostName, java.lang.String[] ports) throws java.sql.SQLException { super.updateRequestWithPortsReserved(hostName, ports); }
    }
    private final SoaaasStep m_soaaas = new SoaaasStep();
    /** 006's load balancer step, whose execute(args) prepares the load balancer's host list. */
    private static final class LbrStep extends oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase {
        public java.lang.Object execute(java.lang.Object[] params) { prepareLbrHostList(); return null; }
    }
    public static class ExtendedTarget {
        private java.lang.String host, name, type;
        public ExtendedTarget() {}
        ExtendedTarget(oracle.sysman.emSDK.emd.dtd.TargetInstance target) { host = target.getHost(); name = target.getName(); type = target.getType(); }
        public java.lang.String getHost() { return host; }
        public java.lang.String getName() { return name; }
        public java.lang.String getType() { return type; }
    }
}
