// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pp.sidb.ui.beans;

public class SidbBasePageBean {
    private boolean inContext;
    private java.lang.String instanceName;
    private java.util.Map intvwCtxtMap = new java.util.HashMap<>();
    private java.lang.String returnURL;
    public SidbBasePageBean() {}
    private java.lang.String procedureGUID;
    public SidbBasePageBean(java.lang.String procGUID) throws java.sql.SQLException { this.procedureGUID = procGUID; }
    public java.lang.String getInstanceName() { return instanceName; }
    public java.util.Map getIntvwCtxtMap() { return intvwCtxtMap; }
    public oracle.sysman.emSDK.core.paf.Procedure getProcedure() { return new oracle.sysman.emSDK.core.paf.Procedure(); }
    public java.lang.String getProcedureGUID() { return procedureGUID; }
    public java.lang.String getReturnURL() { return returnURL; }
    public oracle.sysman.emSDK.core.paf.RuntimeData getRuntimeData() { return new oracle.sysman.emSDK.core.paf.RuntimeData(); }
    public boolean isDpVerLessThan10205() { return false; }
    public boolean isInContext() { return inContext; }
    public void saveToRuntimeData(oracle.sysman.emSDK.svlt.PageInfo pageInfo) {}
    public void setInContext(boolean isInCtxt) { this.inContext = isInCtxt; }
    public void setInstanceName(java.lang.String procInstName) { this.instanceName = procInstName; }
    public void setIntvwCtxtMap(java.util.Map inCtxtMap) { this.intvwCtxtMap = inCtxtMap; }
    public void setReturnURL(java.lang.String returnUrl) { this.returnURL = returnUrl; }
}
