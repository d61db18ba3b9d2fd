// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.target.api;

public class OlvOperationValidator {
    public OlvOperationValidator() {}
    public boolean canDoAction(oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget target, oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction action) { return false; }
    public void canDoActionEx(oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget target, oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction action) {}
}
