// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 092) that is not in this source tree: it runs 191's enterprise discovery on the connection each step is given: initialiseBean caches a 191 TDBean of the discovery data (gateway host, port and location, enterprise, Siebel and store logins, automatic components) under a new key the current request names, with the data's fields as its parameters (as 191's EnterpriseUIHandler caches it), for a 191 TDProcConfig; gatewayCheck checks those fields and refuses an enterprise the repository holds as 191's EnterpriseUIHandler.validatePage does; discoveryCheck discovers the targets from the gateway host's agent (TDProcConfig.doDiscovery) for a precheck, and for a discovery runs TDProcConfig.doConfiguration (discovery, the enterprise added, its targets pushed to their agents and their preferred credentials set), which saveTargetsToRep runs after a precheck; each step answers 191's messages and throws the error 191 recorded; it keeps the precheck flag set on it.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

import oracle.sysman.siebel.discovery.enterprise.TDProcConfig;

public class SiebelDiscovery {
    private boolean preCheck;
    private boolean m_configured;
    private TDProcConfig m_proc;
    private oracle.sysman.emSDK.svlt.PageInfo m_page;
    public SiebelDiscovery() {}
    public java.lang.Object discoveryCheck(oracle.jdbc.OracleConnection conn) {
        m_proc.setConnection(conn);
        if (!preCheck) return saveTargetsToRep(conn);
        try {
            java.lang.reflect.Method discover = TDProcConfig.class.getDeclaredMethod("doDiscovery", oracle.sysman.emSDK.page.prog.ProcessBean.class);
            discover.setAccessible(true);
            discover.invoke(m_proc, oracle.sysman.emSDK.page.prog.ProcessBean.getProcessBean());
        } catch (java.lang.ReflectiveOperationException e) { throw new java.lang.IllegalStateException(e); }
        return message();
    }
    public java.lang.Object enterpriseCheck(oracle.jdbc.OracleConnection conn) { return message(); }
    /** 191's EnterpriseUIHandler.validatePage of the data's fields (protected there, so reached by reflection): its first error thrown as "label: message". */
    public java.lang.Object gatewayCheck(oracle.jdbc.OracleConnection conn) {
        java.util.ArrayList errors;
        try {
            java.lang.reflect.Method validate = oracle.sysman.siebel.discovery.enterprise.EnterpriseUIHandler.class.getDeclaredMethod("validatePage", oracle.sysman.emSDK.svlt.PageInfo.class);
            validate.setAccessible(true);
            errors = (java.util.ArrayList) validate.invoke(new oracle.sysman.siebel.discovery.enterprise.EnterpriseUIHandler(), m_page);
        } catch (java.lang.ReflectiveOperationException e) { throw new java.lang.IllegalStateException(e); }
        if (!errors.isEmpty()) {
            oracle.cabo.ui.data.DictionaryData error = (oracle.cabo.ui.data.DictionaryData) errors.get(0);
            throw new oracle.sysman.emSDK.util.jdk.EMException(error.selectValue((oracle.cabo.ui.RenderingContext) null, "label") + ": " + error.selectValue((oracle.cabo.ui.RenderingContext) null, "message"));
        }
        return bundle().getString("DISCOVERY_VALIDATE_INFO");
    }
    public java.lang.Object getPrecheckResult() { return null; }
    public java.lang.Object hostCheck(oracle.jdbc.OracleConnection conn) throws oracle.sysman.emSDK.agent.comm.TMCommException { return message(); }
    public void initialiseBean(oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData discoveryData) throws java.lang.IllegalAccessException {
        oracle.sysman.siebel.discovery.enterprise.TDBean bean = new oracle.sysman.siebel.discovery.enterprise.TDBean();
        bean.setGatewayHost(discoveryData.gateway);
        bean.setGatewayPort(discoveryData.port);
        bean.setGatewayLocation(discoveryData.gtwyLoc);
        bean.setSiebelEnt(discoveryData.getEntName());
        bean.setSiebelUser(discoveryData.siebelUser);
        bean.setSiebelPass(discoveryData.siebelPass);
        bean.setDBUser(discoveryData.dbUser);
        bean.setDBPass(discoveryData.dbPass);
        bean.setDiscoverAutoTargets(discoveryData.discoverAutoComp);
        final java.util.Map<java.lang.String, java.lang.String> params = new java.util.HashMap<>();
        params.put("ssnKey", oracle.sysman.siebel.util.SiebelUtil.getGuid());
        params.put("gatewayHost", discoveryData.gateway);
        params.put("gatewayPort", discoveryData.port);
        params.put("gatewayLocation", discoveryData.gtwyLoc);
        params.put("siebelEnt", discoveryData.getEntName());
        params.put("siebelUser", discoveryData.siebelUser);
        params.put("siebelPass", discoveryData.siebelPass);
        params.put("siebelDBUser", discoveryData.dbUser);
        params.put("siebelDBPass", discoveryData.dbPass);
        javax.servlet.http.HttpServletRequest request = new javax.servlet.http.HttpServletRequestWrapper((javax.servlet.http.HttpServletRequest) oracle.sysman.emSDK.view.util.AdfUtil.servletRequest()) {
            public java.lang.String getParameter(java.lang.String name) { return params.containsKey(name) ? params.get(name) : super.getParameter(name); }
        };
        oracle.sysman.siebel.util.SiebelUtil.setCachedData(request, params.get("ssnKey"), bean);
        m_page = new oracle.sysman.emSDK.svlt.PageInfo(null, null, null, request.getSession().getServletContext(), request, null);
        m_proc = new TDProcConfig(m_page);
        m_proc.setGatewayPort(discoveryData.port);
        m_proc.setSiebelUser(discoveryData.siebelUser);
        m_proc.setSiebelPass(discoveryData.siebelPass);
    }
    public boolean isPreCheck() { return preCheck; }
    public java.lang.Object populatePrecheckResults() { return message(); }
    public java.lang.Object savePrefferedCredentials(oracle.jdbc.OracleConnection conn) { return message(); }
    /** Runs 191's TDProcConfig.doConfiguration once (discovery, the enterprise and its targets saved, their preferred credentials set). */
    public java.lang.Object saveTargetsToRep(oracle.jdbc.OracleConnection conn) {
        m_proc.setConnection(conn);
        if (!m_configured) m_proc.doConfiguration();
        m_configured = true;
        return message();
    }
    public java.lang.Object serverCheck(oracle.jdbc.OracleConnection conn) { return message(); }
    public void setPreCheck(boolean preCheck) { this.preCheck = preCheck; }
    public java.lang.Object srvrmgCredentialCheck() { return message(); }
    private java.util.ResourceBundle bundle() { return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.siebel.rsc.SiebelMsg.class.getName(), m_page.getServletRequest()); }
    /** The errors 191 recorded (thrown), else its messages, each in their order by text. */
    private java.lang.Object message() {
        java.util.HashMap messages = m_proc.getMessages();
        java.lang.String errors = java.lang.String.join(" ", new java.util.TreeSet<java.lang.String>(((java.util.HashMap<java.lang.String, java.lang.String>) messages.get("ERROR")).keySet()));
        if (!errors.isEmpty()) throw new oracle.sysman.emSDK.util.jdk.EMException(errors);
        return java.lang.String.join(" ", new java.util.TreeSet<java.lang.String>(((java.util.HashMap<java.lang.String, java.lang.String>) messages.get("INFO")).keySet()));
    }
}
