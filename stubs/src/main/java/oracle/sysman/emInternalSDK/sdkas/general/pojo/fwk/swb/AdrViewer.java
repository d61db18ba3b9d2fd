// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class AdrViewer {
    public AdrViewer() {}
    public oracle.sysman.emSDK.swb.drivers.core.IADRResult query(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.swb.drivers.core.IADRResult(); }
}
