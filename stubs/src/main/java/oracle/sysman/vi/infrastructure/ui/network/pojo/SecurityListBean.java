// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class SecurityListBean {
    public SecurityListBean() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getURI() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setName(java.lang.Object a0) {}
    public void setOutboundCIDRPolicy(java.lang.Object a0) {}
    public void setPolicy(java.lang.Object a0) {}
    public void setURI(java.lang.Object a0) {}
    public void setVmNum(java.lang.String a0) {}
}
