// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public interface IMOSSelfUpdateFacade {
    default java.lang.String getSelfUpdateMD(oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession mosSession) { return null; }
}
