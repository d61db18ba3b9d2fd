// Stand-in for a class of the project's own package fmw.provisioning.model.prov.bean.plan (part 047) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicServer extends oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean {
    private boolean coherenceEnabled;
    private java.lang.String host;
    private java.lang.Object listenPort;
    private oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine machine = new oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine();
    private boolean nonSslEnabled;
    private boolean sslEnabled;
    private java.lang.Object sslListenPort;
    private java.lang.String startArguments;
    public WebLogicServer() {}
    public java.lang.String getHost() { return host; }
    public java.lang.Object getListenPort() { return listenPort; }
    public oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine getMachine() { return machine; }
    public java.lang.Object getSslListenPort() { return sslListenPort; }
    public java.lang.String getStartArguments() { return startArguments; }
    public void initializeValues(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, int a3, int a4, int a5, java.lang.Object a6) {}
    public boolean isAdmin() { return false; }
    public boolean isCoherenceEnabled() { return coherenceEnabled; }
    public boolean isJocEnabled() { return false; }
    public boolean isNonSslEnabled() { return nonSslEnabled; }
    public boolean isSslEnabled() { return sslEnabled; }
    public void setCluster(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicCluster cluster) {}
    public void setCoherenceEnabled(boolean coherenceEnabled) { this.coherenceEnabled = coherenceEnabled; }
    public void setCoherenceListenPort(java.lang.Object a0) {}
    public void setHost(java.lang.String adminServerHost) { this.host = adminServerHost; }
    public void setJocListenPort(java.lang.Object a0) {}
    public void setListenAddress(java.lang.String sAddress) {}
    public void setListenPort(java.lang.Object listenPort) { this.listenPort = listenPort; }
    public void setMachine(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine machine) { this.machine = machine; }
    public void setName(java.lang.String prevMsName) {}
    public void setNonSslEnabled(boolean isNonSSLEnabledMs) { this.nonSslEnabled = isNonSSLEnabledMs; }
    public void setSslEnabled(boolean isSSLEnabledMs) { this.sslEnabled = isSSLEnabledMs; }
    public void setSslListenPort(java.lang.Object sslListenPort) { this.sslListenPort = sslListenPort; }
    public void setStartArguments(java.lang.String startupArgs) { this.startArguments = startupArgs; }
}
