// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its factories answer a property of the name and default value given.
package oracle.sysman.emSDK.agent.config;

public class Config {
    public Config() {}
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Boolean> newBooleanProperty(java.lang.String a0, java.lang.Object a1) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(a0, (java.lang.Boolean) a1); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Double> newDoubleProperty(java.lang.String a0, float a1) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(a0, (double) a1); }
    public static <E extends java.lang.Enum<E>> oracle.sysman.emSDK.agent.config.ConfigProperty<E> newEnumProperty(java.lang.String a0, java.lang.Class<E> a1, E a2) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(a0, a2); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Integer> newIntProperty(java.lang.String a0, int a1) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(a0, a1); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Long> newLongProperty(java.lang.String a0, long a1) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(a0, a1); }
    public static oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.String> newStringProperty(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.agent.config.ConfigProperty<>(a0, a1); }
}
