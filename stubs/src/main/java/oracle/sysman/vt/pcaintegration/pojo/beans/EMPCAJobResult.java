// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.beans;

public class EMPCAJobResult {
    public EMPCAJobResult() {}
    public java.lang.String getError() { return null; }
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
    public java.lang.String getMessage() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getUUID() { return null; }
    public boolean isSuccessful() { return false; }
    public void setError(java.lang.Object a0) {}
    public void setMessage(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setSuccessful(boolean a0) {}
    public void setUUID(java.lang.String uuid) {}
}
