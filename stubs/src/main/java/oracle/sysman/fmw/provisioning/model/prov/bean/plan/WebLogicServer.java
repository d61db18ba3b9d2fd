// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicServer extends oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean {
    public WebLogicServer() {}
    public java.lang.String getHost() { return null; }
    public java.lang.Object getListenPort() { return null; }
    public oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine getMachine() { return new oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine(); }
    public java.lang.Object getSslListenPort() { return null; }
    public java.lang.String getStartArguments() { return null; }
    public void initializeValues(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, int a3, int a4, int a5, java.lang.Object a6) {}
    public boolean isAdmin() { return false; }
    public boolean isCoherenceEnabled() { return false; }
    public boolean isJocEnabled() { return false; }
    public boolean isNonSslEnabled() { return false; }
    public boolean isSslEnabled() { return false; }
    public void setCluster(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicCluster cluster) {}
    public void setCoherenceEnabled(boolean a0) {}
    public void setCoherenceListenPort(java.lang.Object a0) {}
    public void setHost(java.lang.String adminServerHost) {}
    public void setJocListenPort(java.lang.Object a0) {}
    public void setListenAddress(java.lang.String sAddress) {}
    public void setListenPort(java.lang.Object a0) {}
    public void setMachine(oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine a0) {}
    public void setName(java.lang.String prevMsName) {}
    public void setNonSslEnabled(boolean isNonSSLEnabledMs) {}
    public void setSslEnabled(boolean isSSLEnabledMs) {}
    public void setSslListenPort(java.lang.Object a0) {}
    public void setStartArguments(java.lang.String startupArgs) {}
}
