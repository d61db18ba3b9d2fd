// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class TargetList<T> extends oracle.sysman.emSDK.core.job.procedure.configuration.Value {
    public TargetList() {}
    public void add(oracle.sysman.emSDK.core.job.procedure.configuration.MapValue hostTarget) {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target createTarget() { return new oracle.sysman.emSDK.core.job.procedure.configuration.Target(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target createTarget(java.lang.Object hostName, java.lang.Object a1) { return new oracle.sysman.emSDK.core.job.procedure.configuration.Target(); }
    public java.lang.String getName() { return null; }
    public void remove(int a0) {}
    public void setTrusted(boolean a0) {}
}
