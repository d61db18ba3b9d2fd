// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.pojo.lbr;

public class LbrTargetBean {
    public LbrTargetBean() {}
    public LbrTargetBean(java.lang.String name, java.lang.Object a1, java.lang.String a2) {}
    public java.lang.Object getData() { return null; }
    public java.lang.String getPoolGuid() { return null; }
    public oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean.Type getType() { return new oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean.Type(); }
    public void setDescription(java.lang.String desc) {}
    public void setTypeDisplayName(java.lang.String a0) {}
    public static class Type {
        public static final java.lang.Object POOL = null;
        public Type() {}
    }
}
