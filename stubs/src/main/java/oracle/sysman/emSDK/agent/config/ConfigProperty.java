// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.config;

public class ConfigProperty<T> {
    public ConfigProperty() {}
    public void addChangeListener(oracle.sysman.emSDK.agent.config.ConfigProperty.ChangeListener<T> a0) {}
    public T get() { return null; }
    public java.lang.Object getName() { return null; }
    public interface ChangeListener<T> {
        void onChange(T oldValue, T newValue);
    }
}
