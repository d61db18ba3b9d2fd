// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.service.impl;

public class AssetsPositionMgmtSFsFactory {
    public AssetsPositionMgmtSFsFactory() {}
    public AssetsPositionMgmtSFsFactory(javax.persistence.EntityManager em) {}
    public oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF createTargetLocationSF() { return new oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF(); }
}
