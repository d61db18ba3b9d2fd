// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.target.api (part 266) that is not in this source tree: it holds only the members this code uses; canDoAction answers as canDoActionEx rules (which accepts every action here); it does no other work.
package oracle.sysman.sdkImpl.vt.olvservice.target.api;

public class OlvOperationValidator {
    public OlvOperationValidator() {}
    /** True where canDoActionEx accepts the action (the same rule, answered as a flag). */
    public boolean canDoAction(oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget target, oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction action) { canDoActionEx(target, action); return true; }
    public void canDoActionEx(oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget target, oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction action) {}
}
