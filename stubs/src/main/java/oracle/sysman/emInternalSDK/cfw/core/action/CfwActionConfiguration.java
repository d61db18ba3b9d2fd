// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.action;

public class CfwActionConfiguration {
    public CfwActionConfiguration() {}
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder getConfigurationVariable(java.lang.String a0) { return new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>(); }
    public void setConfigurationVariable(java.sql.Connection a0, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder vhopid) {}
    public void setConfigurationVariable(java.sql.Connection connection, java.lang.String a1, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder newValue) {}
}
