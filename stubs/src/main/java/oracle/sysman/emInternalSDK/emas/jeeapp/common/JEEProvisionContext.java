// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.emas.jeeapp.common;

public class JEEProvisionContext implements oracle.sysman.emSDK.swlib.context.ProvisionContext {
    public JEEProvisionContext() {}
    public JEEProvisionContext(java.sql.Connection a0) {}
}
