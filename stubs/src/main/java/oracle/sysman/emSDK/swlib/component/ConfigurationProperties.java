// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ConfigurationProperties {
    public ConfigurationProperties() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public java.lang.String getAsString(java.lang.String a0) { return null; }
}
