// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicMachine extends oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean {
    public WebLogicMachine() {}
    public java.lang.Object getHost() { return null; }
    public java.lang.Object getNmListenPort() { return null; }
    public void initializeValues(int a0, java.lang.Object a1) {}
    public void setHost(java.lang.String destHost) {}
    public void setName(java.lang.String mName) {}
    public void setNmListenAddress(java.lang.String nmAddress) {}
    public void setNmListenPort(java.lang.Object a0) {}
}
