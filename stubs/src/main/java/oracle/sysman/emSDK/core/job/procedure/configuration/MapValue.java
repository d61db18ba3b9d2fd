// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a map value of a procedure configuration, keeping its properties by name (a property never set answers null).
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class MapValue extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject> m_properties = new java.util.LinkedHashMap<>();
    public MapValue() {}
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) {
        for (java.util.Map.Entry<java.lang.String, oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject> e : m_properties.entrySet()) ((oracle.sysman.emSDK.core.job.procedure.configuration.MapValue) copy).m_properties.put(e.getKey(), e.getValue() == null ? null : e.getValue().copy());
    }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject getProperty(java.lang.String mapEntry) { return m_properties.get(mapEntry); }
    public java.util.Set<java.lang.String> getPropertyNames() { return m_properties.keySet(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.MAP; }
    public void setProperty(java.lang.Object prop, java.lang.Object value) { m_properties.put(prop == null ? null : prop.toString(), (oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject) value); }
}
