// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.value;

public class ValueHolder<T extends java.io.Serializable> {
    public ValueHolder() {}
    public ValueHolder(oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor descriptor, java.io.Serializable a1) {}
    public T getValue() { return null; }
    public oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<T> getValueDescriptor() { return new oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<>(); }
    public void reset() {}
    public void setValue(java.lang.Object value) {}
}
