// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the value and descriptor it is made with or given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.value;

public class ValueHolder<T> {
    private java.lang.Object m_value;
    private oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor m_descriptor = new oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<>();
    public ValueHolder() {}
    public ValueHolder(oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor valueDescriptor1, java.lang.Object value) { m_descriptor = valueDescriptor1; m_value = value; }
    public ValueHolder(oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<java.lang.Double> valueDescriptor, java.lang.Object memUsed, java.lang.Object memoryUnit) { m_descriptor = valueDescriptor; m_value = memUsed; }
    public <T> T getValue() { return (T) m_value; }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor getValueDescriptor() { return m_descriptor; }
    public void setValue(java.lang.Object value) { this.m_value = value; }
}
