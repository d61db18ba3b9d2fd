// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its factories answer a property of the name and default value given.
package oracle.sysman.emSDK.agent.config;

public class Config {
    public Config() {}
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Boolean> newBooleanProperty(java.lang.String name, java.lang.Object value) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(name, (java.lang.Boolean) value); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Double> newDoubleProperty(java.lang.String name, float value) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(name, (double) value); }
    public static <E extends java.lang.Enum<E>> oracle.sysman.emSDK.agent.config.ConfigProperty<E> newEnumProperty(java.lang.String name, java.lang.Class<E> a1, E value) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(name, value); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Integer> newIntProperty(java.lang.String name, int value) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(name, value); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Long> newLongProperty(java.lang.String name, long value) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(name, value); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.String> newStringProperty(java.lang.String name, java.lang.String value) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(name, value); }
}
