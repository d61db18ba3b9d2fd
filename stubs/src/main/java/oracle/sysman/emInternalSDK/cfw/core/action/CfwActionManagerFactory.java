// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.action;

public class CfwActionManagerFactory {
    public CfwActionManagerFactory() {}
    public oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManager getCfwActionManager(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManager(); }
    public static oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory(); }
}
