// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class WorkWrapper {
    public WorkWrapper() {}
    public void setArgTypes(java.lang.Class[] a0) {}
    public void setArgs(java.lang.Object[] a0) {}
    public void setMethod(java.lang.String a0) {}
    public void setProcessingObject(java.lang.Object deleteModel) {}
}
