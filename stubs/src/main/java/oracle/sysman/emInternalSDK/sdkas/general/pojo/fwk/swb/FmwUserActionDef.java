// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwUserActionDef extends oracle.sysman.emSDK.swb.drivers.core.CoreUserActionDef {
    public FmwUserActionDef() {}
    public FmwUserActionDef(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDriver driver, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String desc, int a5, java.util.ArrayList a6, int a7) {}
}
