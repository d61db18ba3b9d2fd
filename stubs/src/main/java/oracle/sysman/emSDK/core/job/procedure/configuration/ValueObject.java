// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the base of a procedure configuration's values, each kind answering its own value type; a copy of a value is one of its own, of the same kind and holding the same (what a request's data made from a template's holds).
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ValueObject {
    public ValueObject() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return null; }
    oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy() {
        try {
            oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy = getClass().getConstructor().newInstance();
            copyTo(copy);
            return copy;
        } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    /** Puts what this value holds into its copy, each value it holds copied. */
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) {}
}
