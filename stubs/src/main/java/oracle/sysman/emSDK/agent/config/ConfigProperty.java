// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name and value (nothing changes it, so no listener is called).
package oracle.sysman.emSDK.agent.config;

public class ConfigProperty<T> {
    private java.lang.String name;
    private T value;
    public ConfigProperty() {}
    public ConfigProperty(java.lang.String name, T value) { this.name = name; this.value = value; }
    public void addChangeListener(oracle.sysman.emSDK.agent.config.ConfigProperty.ChangeListener<T> a0) {}
    public T get() { return value; }
    public java.lang.Object getName() { return name; }
    public interface ChangeListener<T> {
        void onChange(T oldValue, T newValue);
    }
}
