package oracle.sysman.emmos.mos.model.facade;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSKMFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSPatchFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSSelfUpdateFacade;
import oracle.sysman.emmos.mos.model.login.MOSCredentialsWorker;
import oracle.sysman.emmos.mos.model.login.MOSLoginWorker;
import oracle.sysman.emmos.mos.model.util.ConfigWorker;

/**
 * Facade for MOS related operations.
 * Class is instantiated by calling MOSFacadeFactory.create*() methods
 * Objects of this class should not be used by calling its constructor.
 * This class is not thread safe.
 */
public class MOSFacade implements IMOSFacade
{
     public MOSFacade()
     {
     }

     /**
      * @return true if this object has basic implementation of this class
      */
     @Override
     public boolean isBasicImpl() {
           // False marks this as the full implementation rather than a basic stub.
           return false;
     }
    /**
     * Get the MOS Credentials that user may have saved as preferred
     * @param dbConn JDBC connection associated with EM repository
     * @return 2 element Object array
     *           [0] MOS User id as String
     *           [1] Password as char[] (array should be overwritten immediately once request using this is complete)
     *         may return null if no MOS preferred credentials have been set
     * @throws MOSException
     */
    @Override
    public Object[]  getMOSPreferredCredentials( Connection dbConn) throws MOSException
    {
       // Null here means no preferred credentials are saved.
       Object[] creds = null;
       creds = MOSCredentialsWorker.getMOSPreferredCredentials(dbConn);
       return creds;
    }


    /**
     * Create a MOS session using user supplied credentials<br>
     *
     * <b>Important:</b> Invoke destroyMOSSession(mosSession) when MOSSession object is no longer required<br>
     *
     * @param mosLoginId
     * @param mosPassword  char array contain MOS Password<br>
     *                     IS cleaned up as soon as call is made, so subsequent use of this parameter is not allowed
     *
     * @return MOSSession  object that is used for subsequent calls, such as upload and downloading certificates or patches<br>
     *                     <b>Important:</b> invoke destroyMOSSession(MOSSession) when mosSession object is no longer required
     *
     * @throws MOSException
     */
     @Override
     public MOSSession createMOSSession( String mosLoginId,
                                 char[] mosPassword)  throws MOSException
     {
        // Sessions made through this facade are never cached in the HTTP session, so the caller
        // owns teardown through destroyMOSSession.
        boolean cachedinHttpSession = false;
        return MOSLoginWorker.createMOSSession(mosLoginId, mosPassword, cachedinHttpSession);
     }


     /**
      * Create a MOS session using preferred credentials saved to Enterprise Manager repository<br>
      * To set preferred credentials:
      *  <ul>
      *   <li> Use saveMOSPreferredCredentials method of this interface
      *   <li> Login to Enterprise Manager website and save newly created MOS preferred credentials<br>
      *        You may require certain roles and characters to use this feature (see <u>MOSFacadeErrorCodes</u>)
      *  </ul>
      *
      *  <b>Important:</b> invoke destroyMOSSession(MOSSession) when mosSession object is no longer required<br>
      *
      * @param dbConn JDBC connection associated with EM repository which has preferred mos credentials<br>
      * @return MOSSession object that is used for subsequent calls, such as upload and downloading certificates or patches<br>
      *         or null if no preferred credentials are set<br>
      * <b>Important:</b> invoke destroyMOSSession(MOSSession) when mosSession object is no longer required<br>
      * @throws MOSException
      */
     public MOSSession createMOSSession(Connection dbConn) throws MOSException
     {
        // Returns null rather than throwing when no preferred credentials exist, so callers must
        // check for null.
        Object[] creds = getMOSPreferredCredentials(dbConn);
        if (creds == null)
          return null;

        // The credentials array layout is fixed: index 0 is the login id and index 1 is the
        // password char array. The overload called next is documented to clean up that password
        // array.
        String  mosLoginId  = (String)  creds[0];
        char[]  mosPassword = (char[])  creds[1];

         return createMOSSession(mosLoginId, mosPassword);
     }

     /**
      * Destroy session
      */
     @Override
     public void destroyMOSSession(MOSSession mosSession)
     {
         MOSLoginWorker.destroyMOSSession(mosSession);
     }

     /**
      * @return IMOSKMFacade for retrieving Knowledge Management data (aka Community discussions)
      */
     @Override
     public IMOSKMFacade getIMOSKMFacade()
     {
       return MOSFacadeFactory.createMOSKMFacade();
     }

     @Override
     public boolean isOnlineMode(Connection dbConn) {
        return ConfigWorker.isOnlineMode(dbConn);
     }

     @Override
     public void saveMOSPreferredCredentials(Connection dbConn, String mosUser, char[] mosPassword) throws MOSException {
       MOSCredentialsWorker.saveMOSPreferredCredentials(dbConn, mosUser, mosPassword);
     }

     @Override
     public void deleteMOSPreferredCredentials(Connection dbConn) throws MOSException {
      MOSCredentialsWorker.deleteMOSPreferredCredentials(dbConn);
     }

  @Override
  public IMOSPatchFacade getIMOSPatchFacade()
  {
    return MOSFacadeFactory.createMOSPatchFacade();
  }

   @Override
   public IMOSSelfUpdateFacade getIMOSSelfUpdateFacade()
   {
     return MOSFacadeFactory.createMOSSelfUpdateFacade();
   }

   @Override
   public IMOSCertifyFacade getIMOSCertifyFacade()
   {
     return MOSFacadeFactory.createMOSCertifyFacade();
   }

}
