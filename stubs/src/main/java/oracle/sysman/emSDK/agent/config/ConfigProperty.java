// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name and default; get reads the property of its name from the agent's properties (052's ConfigManager, whose load reads such a property after the new ones are in place), as a value of its default's type, else answers the default; a change listener is handed on to that ConfigManager.
package oracle.sysman.emSDK.agent.config;

public class ConfigProperty<T> {
    private java.lang.String name;
    private T value;
    public ConfigProperty() {}
    public ConfigProperty(java.lang.String name, T value) { this.name = name; this.value = value; }
    public void addChangeListener(final oracle.sysman.emSDK.agent.config.ConfigProperty.ChangeListener<T> listener) {
        oracle.sysman.gcagent.util.config.ConfigManager.getInstance().addChangeListener(name, new ConfigService.ChangeListener() {
            @Override public void onChange(java.lang.String oldValue, java.lang.String newValue) { listener.onChange(valueOf(oldValue), valueOf(newValue)); }
        });
    }
    public T get() { return valueOf(oracle.sysman.gcagent.util.config.ConfigManager.getInstance().getProperty(name)); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private T valueOf(java.lang.String text) {
        if (text == null) return value;
        if (value instanceof java.lang.Boolean) return (T) java.lang.Boolean.valueOf(text.trim());
        if (value instanceof java.lang.Integer) return (T) java.lang.Integer.valueOf(text.trim());
        if (value instanceof java.lang.Long) return (T) java.lang.Long.valueOf(text.trim());
        if (value instanceof java.lang.Double) return (T) java.lang.Double.valueOf(text.trim());
        if (value instanceof java.lang.Enum) return (T) java.lang.Enum.valueOf(((java.lang.Enum) value).getDeclaringClass(), text.trim());
        return (T) text;
    }
    public java.lang.Object getName() { return name; }
    public interface ChangeListener<T> {
        void onChange(T oldValue, T newValue);
    }
}
