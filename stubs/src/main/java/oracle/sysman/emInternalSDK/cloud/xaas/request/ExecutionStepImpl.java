// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.request;

public class ExecutionStepImpl extends oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStep {
    public ExecutionStepImpl() {}
    public void setBeginDate(java.lang.Object a0) {}
    public void setEndDate(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setStatus(oracle.sysman.emSDK.job.model.Status a0) {}
    public void setStepId(java.lang.String a0) {}
}
