// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.pojo.lbr;

public class LbrConfigBean {
    public LbrConfigBean() {}
    public int getLbrId() { return 0; }
    public void setDescription(java.lang.String a0) {}
    public void setLbrHost(java.lang.String a0) {}
    public void setLbrId(int lbrId) {}
    public void setLbrName(java.lang.String a0) {}
    public void setLbrType(oracle.sysman.fmw.lbr.pojo.enums.LBRTypes lbrType) {}
    public void setLbrTypeDisplayName(java.lang.String a0) {}
    public void setOwner(java.lang.String a0) {}
    public void setPoolTargetBeans(java.util.Set<oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean> a0) {}
}
