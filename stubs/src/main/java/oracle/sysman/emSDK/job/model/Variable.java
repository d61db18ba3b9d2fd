// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it gives back the name and value its subclass was made with.
package oracle.sysman.emSDK.job.model;

public class Variable {
    java.lang.String name;
    oracle.sysman.emSDK.job.model.Value value = new oracle.sysman.emSDK.job.model.Value();
    public Variable() {}
    public java.lang.String getName() { return name; }
    public java.lang.Object getType() { return null; }
    public oracle.sysman.emSDK.job.model.Value getValue() { return value; }
}
