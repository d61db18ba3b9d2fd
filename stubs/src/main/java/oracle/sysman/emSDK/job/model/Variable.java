// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class Variable {
    public Variable() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getType() { return null; }
    public oracle.sysman.emSDK.job.model.Value getValue() { return new oracle.sysman.emSDK.job.model.Value(); }
}
