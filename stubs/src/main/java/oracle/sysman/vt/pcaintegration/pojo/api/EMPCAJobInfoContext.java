// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class EMPCAJobInfoContext {
    public EMPCAJobInfoContext() {}
    public static oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext getJobInfo() { return new oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext(); }
    public java.lang.Object getManagerId() { return null; }
    public java.lang.Object getMethodName() { return null; }
    public static void removeContext() {}
    public static void setContext(java.lang.String emJobId, java.lang.String emJobName) {}
    public static void setContextJobLess(java.lang.String manager_id, java.lang.String method_name) {}
}
