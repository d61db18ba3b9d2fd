// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, typed as 032's MOSFacade declares them so that its methods answer; the defaults do no real work.
package oracle.sysman.emInternalSDK.core.mos.model.facade;

public interface IMOSFacade {
    default oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession createMOSSession(java.sql.Connection conn) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return new oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession(); }
    default oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession createMOSSession(java.lang.String mosLoginId, char[] mosPassword) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return new oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession(); }
    default void deleteMOSPreferredCredentials(java.sql.Connection dbConn) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException {}
    default void destroyMOSSession(oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession mosSession) {}
    default oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade getIMOSCertifyFacade() { return null; }
    default oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSKMFacade getIMOSKMFacade() { return null; }
    default oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade getIMOSPatchFacade() { return null; }
    default oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSSelfUpdateFacade getIMOSSelfUpdateFacade() { return null; }
    default java.lang.Object[] getMOSPreferredCredentials(java.sql.Connection dbConn) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException { return new java.lang.Object[0]; }
    default boolean isBasicImpl() { return false; }
    default boolean isOnlineMode(java.sql.Connection dbConn) { return false; }
    default void saveMOSPreferredCredentials(java.sql.Connection dbConn, java.lang.String mosUser, char[] mosPassword) throws oracle.sysman.emInternalSDK.core.mos.model.MOSException {}
}
