// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.config;

public class ConfigProperty<T> {
    public ConfigProperty() {}
    public void addChangeListener(java.util.function.BiConsumer a0) {}
    public boolean get() { return false; }
    public java.lang.Object getName() { return null; }
    public interface ChangeListener<T> {
        default void onChange(java.lang.Integer oldValue, java.lang.Integer newValue) {}
    }
}
