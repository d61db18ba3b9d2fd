// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class ProvisionContextImpl implements oracle.sysman.emSDK.swlib.context.ProvisionContext {
    public ProvisionContextImpl() {}
    public ProvisionContextImpl(java.sql.Connection a0, java.lang.String a1) {}
}
