// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ListValue<T> extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    public ListValue() {}
    public java.util.List<T> getValues() { return new java.util.ArrayList<>(); }
}
