/*
 * Answers capability and mode queries for the external-service layer: whether MOS access is
 * online, whether the current EM user is a super user, whether that user has a software library
 * configured, and whether the user may upload patches. It also returns the thread's current MOS
 * session and the configured MOS URL. Most checks take a repository connection from the
 * EMExecutionContext, delegate to a patch or MOS helper, and close the connection in a finally
 * block. In every boolean check, an exception is logged and the answer becomes false. Between
 * calls, no state is kept beyond the static logger and constants.
 */
package oracle.sysman.emmos.mos.model.extsvc;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.extsvc.common.IExtSvcUtils;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.foundation.util.TypedName;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchContext;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.mos.model.util.ConfigWorker;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;
import oracle.sysman.emmos.patch.util.PatchUtils;

public class ExtSvcUtils implements IExtSvcUtils {


   private static final Logger logger = Logger.getLogger(ExtSvcUtils.class);

   private static final String URL_TYPE = "mos";
   /**
    * Configuration key read by getDefaultMosUrl; the constant after it is passed to
    * ConfigWorker.getPropertyValue as the default value.
    */
   private static final String MOS_URL_PROP = "oracle.sysman.emSDK.core.mos.mos_url";
   private static final String MOS_URL_DEFAULT = "https://support.oracle.com";

    
   /**
    * Uses the caller's connection and does not close it. Any failure is logged only at fine level
    * and is reported as offline (false).
    */
   @Override
   public boolean isOnlineMode(Connection conn)
   {
       try
       {
           IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
           return mosFacade.isOnlineMode(conn);           
       }
       catch(Exception ex)
       {
           if(logger.isFineEnabled())
              logger.fine("Exception in isOnlineMode: " + ex);
           return false;
       }
   }
   
   /**
    * First asks the HTTP facade using the ADF servlet request. If any step of that throws, it
    * falls back to checking online mode through a repository connection.
    */
   @Override
   public boolean isOnlineMode()
   {
       try
       {
           HttpServletRequest request = (HttpServletRequest)AdfUtil.servletRequest();
           IMOSHttpFacade mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
           return mosHttpFacade.isOnlineMode(request);
       }
       catch(Exception ex)
       {
           if(logger.isFineEnabled())
              logger.fine("Exception in isOnlineMode: " + ex);

           // Prefers the execution context's connection. A private connection is taken from
           // ConnectionService only when the context has none.
           Connection conn = null;
           try {
                   EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
                   conn =   ctxt.getConnection();
                   if(conn == null)
                   {
                       ConnectionService connService = ConnectionService.getInstance();
                       conn = connService.getPrivateConnection();
                   }
                   IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
                   return mosFacade.isOnlineMode(conn);
                } catch(Exception ex1) {
                    logger.log(Level.SEVERE,"ExtSvcUtils.isOnlineMode: Caught exception: ", ex1);
                 
                } finally {
                    // The connection is closed here whichever source it came from. Errors from
                    // close, including when no connection was obtained, are ignored.
                    try{ conn.close();} catch (Exception ig) {} 
                }              
       }
       // Reached only when both the request-based check and the connection-based check have
       // failed.
       return false;
   }   

   /**
    * Builds a new map on each call. It holds the thread-local MOS session under
    * CURRENT_MOS_SESSION when one is bound to this thread; otherwise it is empty.
    */
   @Override
   public Map<TypedName, Object> getExtSvcSession()
   {
       Map<TypedName, Object> data = new HashMap<>();

       MOSSession mosSession = (MOSSession)MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
       if(mosSession != null)
           data.put(MosModelConstants.CURRENT_MOS_SESSION, mosSession);

       return data;
   }


   /**
    * There is no private-connection fallback here, unlike isOnlineMode(). A null context
    * connection is logged as a warning and yields false.
    */
   @Override
   public boolean isSuperUser()
   {
       Connection conn = null;

        try {
            EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
            conn = ctxt.getConnection();
            if(conn != null) {
                return PatchUtils.isSuperUser(conn);
            }
            else
                logger.warning("ExtSvcUtils:isSuperUser: Connection was null");
        } catch(Exception ex) {
            logger.log(Level.SEVERE,"ExtSvcUtils.isSuperUser: Caught exception: ", ex);
        } finally {
          try {conn.close();} catch (Exception ig) {}
        }

       return false;
   }


   /**
    * Needs both the connection and the EM user from the execution context. If either is null, it
    * logs a warning and returns false instead of calling PAUtils.
    */
   @Override
   public boolean isSoftwareLibraryConfigured()
   {
       Connection conn = null;

        try {
            EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
            conn = ctxt.getConnection();
            String user = ctxt.getEMUser();
            if (conn != null  &&  user != null){
              return PAUtils.isSoftwareLibraryConfigured(conn, user);
            }
            else {
               logger.warning("ExtSvcUtils:isSoftwareLibraryConfigured: Connection and/or user were null");
            }
        } catch(Exception ex) {
            logger.log(Level.SEVERE,"ExtSvcUtils.isSoftwareLibraryConfigured: Caught exception: ", ex);
        } finally {
          try {conn.close();} catch (Exception ig) {}
        }

       return false;
   }


    /**
     * Forwards directly to the HTTP facade with no exception handling, so any failure reaches the
     * caller.
     */
    public void destroyMOSSession(HttpServletRequest request) {
        IMOSHttpFacade mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
       mosHttpFacade.destroyMOSSession(request);    
    }

   @Override
   public String getDefaultMosUrl() {
       return ConfigWorker.getPropertyValue(MOS_URL_PROP, MOS_URL_DEFAULT);
   }

   /**
    * Builds a PatchContext from the context's connection and EM user, then gets a
    * PatchStoreManager through PatchManagerFactory. It asks that manager for the upload privilege
    * and repeats all of this on every call.
    */
   @Override
   public boolean hasUploadPatchPriv() {
       Connection conn = null;

       try {
           EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
           conn = ctxt.getConnection();
           String user = ctxt.getEMUser();
           if (conn != null && user != null) {
               PatchContext patchContext = new PatchContext(conn, user);
               PatchManagerFactory patchManagerFactory = PatchManagerFactory.instance(patchContext);
               PatchStoreManager paStoreMgr = patchManagerFactory.getPatchStoreManager();
               return paStoreMgr.hasUploadPatchPriv();
           }
           else {
               logger.warning("ExtSvcUtils:hasUploadPatchPriv: Connection and/or user were null");
           }
       } catch(Exception ex) {
           logger.log(Level.SEVERE,"ExtSvcUtils.hasUploadPatchPriv: Caught exception: ", ex);
       } finally {
           try {conn.close();} catch (Exception ig) {}
       }

       return false;
   }

}
