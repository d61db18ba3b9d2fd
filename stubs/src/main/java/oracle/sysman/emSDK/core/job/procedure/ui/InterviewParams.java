// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.ui;

public class InterviewParams {
    public InterviewParams() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public void put(java.lang.String a0, java.lang.Object a1) {}
}
