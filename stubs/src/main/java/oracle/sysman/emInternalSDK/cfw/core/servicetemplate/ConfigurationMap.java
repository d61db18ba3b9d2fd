// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ConfigurationMap {
    public ConfigurationMap() {}
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder get(java.lang.String a0) { return new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>(); }
}
