// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ConfiguredStatusType {
    public ConfiguredStatusType() {}
    public static oracle.sysman.emSDK.swlib.component.Complete getComplete() { return new oracle.sysman.emSDK.swlib.component.Complete(); }
    public static oracle.sysman.emSDK.swlib.component.ConfiguredStatusType getIncomplete() { return new oracle.sysman.emSDK.swlib.component.ConfiguredStatusType(); }
    public java.lang.Object getKey() { return null; }
}
