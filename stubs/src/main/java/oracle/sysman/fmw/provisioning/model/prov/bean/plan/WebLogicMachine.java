// Stand-in for a class of the project's own package fmw.provisioning.model.prov.bean.plan (part 006) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicMachine extends oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean {
    private java.lang.String host;
    private java.lang.Object nmListenPort;
    public WebLogicMachine() {}
    public java.lang.Object getHost() { return host; }
    public java.lang.Object getNmListenPort() { return nmListenPort; }
    public void initializeValues(int a0, java.lang.Object a1) {}
    public void setHost(java.lang.String destHost) { this.host = destHost; }
    public void setName(java.lang.String mName) {}
    public void setNmListenAddress(java.lang.String nmAddress) {}
    public void setNmListenPort(java.lang.Object nmListenPort) { this.nmListenPort = nmListenPort; }
}
