// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class ProvCommonMultipartHandler {
    public ProvCommonMultipartHandler() {}
    public ProvCommonMultipartHandler(oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.ProvCommonBaseCtlr a0) {}
    public oracle.sysman.emSDK.svlt.PageInfo processMultipartRequest(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return new oracle.sysman.emSDK.svlt.PageInfo(); }
}
