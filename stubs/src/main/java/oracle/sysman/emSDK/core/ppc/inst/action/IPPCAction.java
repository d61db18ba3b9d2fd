// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ppc.inst.action;

public interface IPPCAction {
    default oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult perform(oracle.sysman.emSDK.core.ppc.EMTarget[] targets, oracle.sysman.emSDK.sch.Schedule sch, oracle.sysman.emSDK.core.ppc.inst.action.Parameter[] params, java.lang.Object a3) { return new oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult(); }
    default oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult perform(oracle.sysman.emSDK.core.ppc.EMTarget[] targets, oracle.sysman.emSDK.sch.Schedule sch, oracle.sysman.emSDK.core.ppc.inst.action.Parameter[] params) throws oracle.sysman.emSDK.core.ppc.inst.action.PPCActionException { return new oracle.sysman.emSDK.core.ppc.inst.action.PPCActionResult(); }
}
