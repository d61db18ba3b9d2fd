// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class DefaultCLIControllerContext {
    public DefaultCLIControllerContext() {}
    public DefaultCLIControllerContext(oracle.sysman.emSDK.emCLI.DefaultVerbHandler dvh, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a1, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a2, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a3) {}
    public DefaultCLIControllerContext(oracle.sysman.emSDK.emCLI.DefaultVerbHandler dvh, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a1, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a2, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a3, oracle.sysman.emSDK.emCLI.DefaultVerbHandler a4) {}
    public void registerHelpGroup(java.lang.String fmwgroup, oracle.sysman.emSDK.emCLI.NLSKey fmwGroupName) {}
    public void registerVerbResourceProvider(java.lang.String a0, java.lang.Object a1) {}
}
