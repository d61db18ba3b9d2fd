// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Values {
    public Values() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target get(int a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.Target(); }
    public boolean isEmpty() { return false; }
}
