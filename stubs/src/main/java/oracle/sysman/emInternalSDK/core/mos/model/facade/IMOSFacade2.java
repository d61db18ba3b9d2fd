// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public interface IMOSFacade2 {
    default oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade getIMOSCertifyFacade() { return null; }
    default oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade2 getIMOSPatchFacade2() { return null; }
}
