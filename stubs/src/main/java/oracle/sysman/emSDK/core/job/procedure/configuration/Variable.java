// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Variable<T> {
    public Variable() {}
    public java.lang.Object getName() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getValue() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public boolean isLocked() { return false; }
    public void lock() {}
    public void setValue(oracle.sysman.emSDK.core.job.procedure.configuration.MapValue a0) {}
    public void unlock() {}
}
