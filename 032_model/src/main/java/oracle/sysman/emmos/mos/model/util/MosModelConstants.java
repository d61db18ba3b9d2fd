/*
 * Holds the constants shared across the MOS model: the server names matched by
 * MosAdfSupportConnPropertyProvider, typed thread-local keys, and property names stored in a
 * MOSSession.
 */
package oracle.sysman.emmos.mos.model.util;

import oracle.mos.fwk.foundation.util.TypedName;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;

public class MosModelConstants
{
  public static final String SERVER_MOS = "mos";

  public static final String SERVER_ARU = "aru";

  public static final String STR_CURRENT_MOS_SESSION  = "facade.MOSHttpFacade.mosSession";
  /**
   * Typed key under which the current MOSSession is read from MafThreadLocal.
   */
  public static final TypedName<MOSSession> CURRENT_MOS_SESSION = new TypedName<MOSSession>(STR_CURRENT_MOS_SESSION);
  
  public static final String STR_MOS_ONLINE_MODE = "facade.MOSHttpFacade.mosOnlineMode";
  public static final TypedName<Boolean> MOS_ONLINE_MODE = new TypedName<Boolean>(STR_MOS_ONLINE_MODE);
  

  //MOS Session related properties
  public static final String STR_MOS_SECURE_TOKEN = "mos.secureToken";
  public static final String STR_MOS_AUTH_SESSION = "mos.authSession";
  
}
