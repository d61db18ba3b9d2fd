// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class CurrentTarget {
    public CurrentTarget() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getProperty(java.lang.String tgtListKey) { return null; }
    public void setProperty(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue a1) {}
}
