// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.service;

public class AssetsPositionMgmtValidationSF {
    public AssetsPositionMgmtValidationSF() {}
    public void checkPositionNotOccupied(java.lang.String a0, java.lang.String a1, java.lang.Object a2, int a3, java.lang.Object a4) {}
    public void checkPositionValid(java.lang.String a0, java.lang.String a1, java.lang.Object a2, int a3, java.lang.Object a4) {}
}
