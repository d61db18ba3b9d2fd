// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getIncomplete answers a bare one, whose key is that of the incomplete status of the project's own ConfiguredStatusType (027), the same status under its older name.
package oracle.sysman.emSDK.swlib.component;

public class ConfiguredStatusType {
    public ConfiguredStatusType() {}
    public static oracle.sysman.emSDK.swlib.component.Complete getComplete() { return new oracle.sysman.emSDK.swlib.component.Complete(); }
    public static oracle.sysman.emSDK.swlib.component.ConfiguredStatusType getIncomplete() { return new oracle.sysman.emSDK.swlib.component.ConfiguredStatusType(); }
    public java.lang.Object getKey() { return oracle.sysman.emgc.provision.component.ConfiguredStatusType.getIncomplete().getKey(); }
}
