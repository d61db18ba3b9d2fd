// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class Context {
    public Context() {}
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setIsAgentAsyncMode(boolean a0) {}
    public void setPcaJobShortRunningTimeout(int pcaJobShortRunningTimeout) {}
}
