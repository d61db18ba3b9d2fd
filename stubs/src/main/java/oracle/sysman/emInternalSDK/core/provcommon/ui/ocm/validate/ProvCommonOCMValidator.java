// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.validate;

public class ProvCommonOCMValidator {
    public ProvCommonOCMValidator() {}
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.validate.ProvCommonOCMValidator getInstance() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.validate.ProvCommonOCMValidator(); }
    public void validate(oracle.sysman.emSDK.page.seg.PageSegmentContext ctxt) {}
}
