// Stand-in for a class of the project's own package pa.siebel.model.discovery (part 092) that is not in this source tree: it runs 191's service discovery steps one web server at a time on the execution context's connection: the first doConfiguration caches the service bean for a 191 ServiceProcessBean under a new key the current request names (as 191's service pages cache it) and adds the enterprise's repository components (DiscoveryUtils.addSiebelReposComps); discoverXML runs the discovery script on the web server's host (ServiceProcessBean.getDiscoveryXML), processWebserverXML reads that server's applications (ServiceXMLProcessor.processWebServerXML), and createService creates the services of all of them with the beacons, and their hierarchy (ServiceManager, as ServiceProcessBean.doConfiguration calls it); each answers the last step 191 added, and throws the error 191 records for a failed step.
package oracle.sysman.pa.siebel.model.discovery;

import oracle.sysman.siebel.discovery.service.ServiceProcessBean;

public class SvcDiscoveryModel {
    private ServiceProcessBean m_proc;
    private final oracle.sysman.emSDK.page.prog.ProcessBean m_steps = new oracle.sysman.emSDK.page.prog.ProcessBean();
    private javax.servlet.http.HttpServletRequest m_request;
    private java.lang.String m_webserver;
    private final java.util.HashMap<java.lang.String, java.lang.String> m_xml = new java.util.HashMap<>();
    private final java.util.HashMap m_apps = new java.util.HashMap();
    public SvcDiscoveryModel() {}
    public java.lang.Object createService() {
        java.util.HashMap beacons = m_proc.m_serviceBean.getBeacons();
        java.util.HashSet beaconSet = new java.util.HashSet();
        for (java.lang.Object name : beacons.keySet()) { java.lang.String[] value = (java.lang.String[]) beacons.get(name); beaconSet.add(new java.lang.String[] {(java.lang.String) name, value[0], "N", value[5]}); }
        java.lang.String ent = m_proc.m_serviceBean.getSiebelEnt();
        oracle.sysman.siebel.discovery.service.ServiceManager manager = new oracle.sysman.siebel.discovery.service.ServiceManager(m_proc.m_connection, m_apps, ent.replaceAll(":", "-") + ServiceProcessBean.AGGREGATE_SERVICE, beaconSet, ent, m_proc.m_serviceBean.getTestUserName(), m_proc.m_serviceBean.getTestPassword(), ServiceProcessBean.getMessages(), bundle());
        m_steps.addStep(null, "Creating the Service Hierarchy");
        try {
            if (!manager.createService()) ServiceProcessBean.setMessage("ERROR", bundle().getString("CREATE_SVC_ERROR"));
            else if (manager.getCreatedServiceList().size() > 0) manager.createServiceHierarchy();
        } catch (java.sql.SQLException e) { throw new oracle.sysman.emSDK.util.jdk.EMException(e.getMessage()); }
        return message();
    }
    public java.lang.Object discoverXML() {
        m_xml.put(m_webserver, m_proc.getDiscoveryXML(m_steps, m_webserver));
        return message();
    }
    public void doConfiguration(oracle.sysman.pa.siebel.model.discovery.ServiceBean sBean, java.lang.String webserver) throws java.sql.SQLException {
        m_webserver = webserver;
        if (m_proc != null) return;
        final java.lang.String key = oracle.sysman.siebel.util.SiebelUtil.getGuid();
        m_request = new javax.servlet.http.HttpServletRequestWrapper((javax.servlet.http.HttpServletRequest) oracle.sysman.emSDK.view.util.AdfUtil.servletRequest()) {
            public java.lang.String getParameter(java.lang.String name) { return "ssnKey".equals(name) ? key : super.getParameter(name); }
        };
        oracle.sysman.siebel.util.SiebelUtil.setCachedData(m_request, key, sBean);
        m_proc = new ServiceProcessBean(new oracle.sysman.emSDK.svlt.PageInfo(null, null, null, null, m_request, null));
        m_proc.setConnection(oracle.sysman.pa.siebel.model.TargetUtil.getConnection());
        oracle.sysman.siebel.discovery.utils.DiscoveryUtils.addSiebelReposComps(m_proc.m_connection, sBean.getSiebelEnt());
    }
    public java.lang.Object processWebserverXML() {
        java.lang.String xml = m_xml.get(m_webserver);
        if (xml != null) m_apps.putAll(new oracle.sysman.siebel.discovery.service.ServiceXMLProcessor(m_proc.m_connection, oracle.sysman.emSDK.sec.auth.LoginUtil.getUserName(m_request), bundle(), m_steps.getNumSteps(), ServiceProcessBean.getMessages(), m_steps, m_proc.m_serviceBean.getSiebelEnt()).processWebServerXML(xml));
        return message();
    }
    private java.util.ResourceBundle bundle() { return oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.siebel.rsc.SiebelMsg.class.getName(), m_request); }
    /** The error 191 recorded (thrown), else the last step it added. */
    private java.lang.Object message() {
        java.util.HashMap errors = (java.util.HashMap) ServiceProcessBean.getMessages().get("ERROR");
        if (!errors.isEmpty()) throw new oracle.sysman.emSDK.util.jdk.EMException((java.lang.String) errors.keySet().iterator().next());
        return m_steps.getNumSteps() == 0 ? null : m_steps.getDescriptions().get(m_steps.getNumSteps() - 1);
    }
}
