// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class MapValue extends oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue {
    public MapValue() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject getProperty(java.lang.String mapEntry) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject(); }
    public java.util.Set<java.lang.String> getPropertyNames() { return new java.util.HashSet<>(); }
    public void setProperty(java.lang.Object prop, java.lang.Object a1) {}
}
