// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the parameters put in it by name and gives them back, and does no other work.
package oracle.sysman.emSDK.core.job.procedure.ui;

public class InterviewParams {
    private final java.util.Map<java.lang.String, java.lang.Object> params = new java.util.HashMap<>();
    public InterviewParams() {}
    public java.lang.Object get(java.lang.String key) { return params.get(key); }
    public void put(java.lang.String key, java.lang.Object value) { params.put(key, value); }
}
