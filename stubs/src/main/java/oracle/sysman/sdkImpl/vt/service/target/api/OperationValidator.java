// Stand-in for a class of the project's own package sdkImpl.vt.service.target.api (part 257) that is not in this source tree: it holds only the members this code uses; canDoAction answers as canDoActionEx rules (which accepts every action here); it does no other work.
package oracle.sysman.sdkImpl.vt.service.target.api;

public class OperationValidator {
    public OperationValidator() {}
    /** True where canDoActionEx accepts the action (the same rule, answered as a flag). */
    public boolean canDoAction(oracle.sysman.vt.central.model.region.view.VTTarget target, oracle.sysman.sdkImpl.vt.service.common.util.VCAction action) { canDoActionEx(target, action); return true; }
    public void canDoActionEx(oracle.sysman.vt.central.model.region.view.VTTarget target, oracle.sysman.sdkImpl.vt.service.common.util.VCAction action) {}
    public void canDoActionExtraEx(java.lang.String a0, java.lang.String a1, java.lang.String a2, oracle.sysman.sdkImpl.vt.service.common.util.VCAction action) {}
}
