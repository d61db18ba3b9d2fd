// Stand-in for a class of the project's own package pp.sidb.ui.beans (part 112) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; made for a procedure, it keeps that procedure and one runtime data, both from the ProcedureManager (as 113's SihaBasePageBean and 107's DbClientBasePageBean); it does no other work.
package oracle.sysman.pp.sidb.ui.beans;

public class SidbBasePageBean {
    private boolean inContext;
    private java.lang.String instanceName;
    private java.util.Map intvwCtxtMap = new java.util.HashMap<>();
    private java.lang.String returnURL;
    public SidbBasePageBean() {}
    private java.lang.String procedureGUID;
    private oracle.sysman.emSDK.core.paf.Procedure procedure;
    private oracle.sysman.emSDK.core.paf.RuntimeData runtimeData;
    public SidbBasePageBean(java.lang.String procGUID) throws java.sql.SQLException {
        this.procedureGUID = procGUID;
        procedure = oracle.sysman.emSDK.core.paf.ProcedureManager.instance().getProcedure(procGUID);
        runtimeData = oracle.sysman.emSDK.core.paf.ProcedureManager.instance().createRuntimeData();
    }
    public java.lang.String getInstanceName() { return instanceName; }
    public java.util.Map getIntvwCtxtMap() { return intvwCtxtMap; }
    public oracle.sysman.emSDK.core.paf.Procedure getProcedure() { return procedure; }
    public java.lang.String getProcedureGUID() { return procedureGUID; }
    public java.lang.String getReturnURL() { return returnURL; }
    public oracle.sysman.emSDK.core.paf.RuntimeData getRuntimeData() { return runtimeData; }
    public boolean isDpVerLessThan10205() { return false; }
    public boolean isInContext() { return inContext; }
    public void saveToRuntimeData(oracle.sysman.emSDK.svlt.PageInfo pageInfo) {}
    public void setInContext(boolean isInCtxt) { this.inContext = isInCtxt; }
    public void setInstanceName(java.lang.String procInstName) { this.instanceName = procInstName; }
    public void setIntvwCtxtMap(java.util.Map inCtxtMap) { this.intvwCtxtMap = inCtxtMap; }
    public void setReturnURL(java.lang.String returnUrl) { this.returnURL = returnUrl; }
}
