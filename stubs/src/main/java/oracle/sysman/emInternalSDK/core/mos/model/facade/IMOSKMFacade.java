// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public interface IMOSKMFacade {
    default boolean isBasicImpl() { return false; }
    default oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults queryKM(oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession mosSession, oracle.sysman.emInternalSDK.core.mos.model.data.km.KMQuery kmQuery) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return new oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults(); }
    default oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacets queryKMFacets(oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession mosSession, oracle.sysman.emInternalSDK.core.mos.model.data.km.KMQuery kmQuery) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return new oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacets(); }
}
