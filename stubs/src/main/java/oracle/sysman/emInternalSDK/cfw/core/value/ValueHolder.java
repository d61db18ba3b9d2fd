// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.value;

public class ValueHolder<T> {
    private oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<java.lang.Double> valueDescriptor = new oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<>();
    private java.lang.Object m_value;
    public ValueHolder() {}
    public ValueHolder(oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor valueDescriptor1, java.lang.Object a1) {}
    public ValueHolder(oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor<java.lang.Double> valueDescriptor, java.lang.Object memUsed, java.lang.Object memoryUnit) { this.valueDescriptor = valueDescriptor; }
    public <T> T getValue() { return (T) m_value; }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor getValueDescriptor() { return (oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor) valueDescriptor; }
    public void setValue(java.lang.Object a0) { this.m_value = a0; }
}
