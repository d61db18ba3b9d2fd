// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.sidb.ui.beans;

public class SidbBasePageBean {
    public SidbBasePageBean() {}
    public SidbBasePageBean(java.lang.String procGUID) throws java.sql.SQLException {}
    public java.lang.String getInstanceName() { return null; }
    public java.util.Map getIntvwCtxtMap() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.core.paf.Procedure getProcedure() { return new oracle.sysman.emSDK.core.paf.Procedure(); }
    public java.lang.Object getProcedureGUID() { return null; }
    public java.lang.String getReturnURL() { return null; }
    public oracle.sysman.emSDK.core.paf.RuntimeData getRuntimeData() { return new oracle.sysman.emSDK.core.paf.RuntimeData(); }
    public boolean isDpVerLessThan10205() { return false; }
    public boolean isInContext() { return false; }
    public void saveToRuntimeData(oracle.sysman.emSDK.svlt.PageInfo pageInfo) {}
    public void setInContext(boolean isInCtxt) {}
    public void setInstanceName(java.lang.String procInstName) {}
    public void setIntvwCtxtMap(java.util.Map inCtxtMap) {}
    public void setReturnURL(java.lang.String returnUrl) {}
}
