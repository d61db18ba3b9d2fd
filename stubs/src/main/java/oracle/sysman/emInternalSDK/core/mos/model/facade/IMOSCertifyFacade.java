// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public interface IMOSCertifyFacade {
    default java.lang.String getCertification(java.lang.String product_id, java.lang.String version) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return null; }
    default boolean newerCertificationAvailable(java.lang.String product_id, java.lang.String version, java.lang.String timestamp) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return false; }
}
