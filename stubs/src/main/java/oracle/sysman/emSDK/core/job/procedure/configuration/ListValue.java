// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a list value of a procedure configuration, keeping the values added to it in order.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ListValue<T extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject> extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    private final java.util.List<T> m_values = new java.util.ArrayList<>();
    public ListValue() {}
    @SuppressWarnings("unchecked")
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) { for (T value : m_values) ((oracle.sysman.emSDK.core.job.procedure.configuration.ListValue<T>) copy).m_values.add((T) value.copy()); }
    public void add(T value) { m_values.add(value); }
    public java.util.List<T> getValues() { return m_values; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.LIST; }
    public void remove(int index) { m_values.remove(index); }
}
