// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps a value holder per configuration variable name (made on first use, replaced by one set under that name) and gives it back; a holder handed out is kept, so setting it back without a name does no more work.
package oracle.sysman.emInternalSDK.cfw.core.action;

public class CfwActionConfiguration {
    private final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> variables = new java.util.HashMap<>();
    public CfwActionConfiguration() {}
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder getConfigurationVariable(java.lang.String variableName) { return variables.computeIfAbsent(variableName, k -> new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>()); }
    public void setConfigurationVariable(java.sql.Connection a0, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder vhopid) {}
    public void setConfigurationVariable(java.sql.Connection connection, java.lang.String variableName, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder newValue) { variables.put(variableName, newValue); }
}
