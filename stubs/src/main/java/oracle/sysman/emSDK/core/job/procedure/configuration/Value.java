// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Value {
    public Value() {}
    public void setActualValue(java.lang.String trialID) {}
    public <E extends oracle.sysman.emSDK.core.job.procedure.configuration.Target> java.util.List<E> getValues() { return new java.util.ArrayList<>(); }
}
