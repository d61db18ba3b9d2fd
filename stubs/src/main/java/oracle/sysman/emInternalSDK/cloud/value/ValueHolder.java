// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value and descriptor it is made with or given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.value;

public class ValueHolder<T extends java.io.Serializable> {
    private java.lang.Object m_value;
    private oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<T> m_descriptor = new oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<>();
    public ValueHolder() {}
    public ValueHolder(oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor descriptor, java.io.Serializable value) { m_descriptor = descriptor; m_value = value; }
    public T getValue() { return (T) m_value; }
    public oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<T> getValueDescriptor() { return m_descriptor; }
    public void reset() {}
    public void setValue(java.lang.Object value) { this.m_value = value; }
}
