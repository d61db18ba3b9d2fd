// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ValueObject extends oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue {
    public ValueObject() {}
    public java.util.List getValues() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return null; }
}
