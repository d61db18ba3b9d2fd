// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the base of a procedure configuration's values, each kind answering its own value type.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ValueObject {
    public ValueObject() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return null; }
}
