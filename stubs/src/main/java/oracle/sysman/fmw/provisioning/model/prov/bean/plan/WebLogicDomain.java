// Stand-in for a class of the project's own package fmw.provisioning.model.prov.bean.plan (part 008) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov.bean.plan;

public class WebLogicDomain {
    public WebLogicDomain() {}
    public boolean isAdminPortEnabled() { return false; }
    public void setAdminPort(int a0) {}
    public void setName(java.lang.String domainName) {}
}
