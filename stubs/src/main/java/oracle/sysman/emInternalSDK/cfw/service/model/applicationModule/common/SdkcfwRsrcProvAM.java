// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.model.applicationModule.common;

public class SdkcfwRsrcProvAM {
    public SdkcfwRsrcProvAM() {}
    public void applyFilterParams(oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam m_cfwFilterParam) {}
    public void initializeResProvTypeLOV(java.lang.String listString) {}
}
