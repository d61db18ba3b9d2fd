/*
 * Supplies the HTTP support layer with the per-request credentials, proxy settings, read timeout,
 * realm and base URLs it needs to reach the "mos" and "aru" servers. Session data comes from the
 * MOSSession held in MafThreadLocal under CURRENT_MOS_SESSION, and its OAuth session is renewed in
 * place when a token has expired. The proxy lookup and the online-mode check each take the
 * execution context's repository connection, fall back to a private connection from
 * ConnectionService, and close it in a finally block. Configured values are read through
 * ConfigWorker, with the constants below as defaults.
 */
package oracle.sysman.emmos.mos.model.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.httpsupport.ISupportConnPropertyProvider;
import oracle.mos.fwk.httpsupport.SupportConnProxy;
import oracle.mos.fwk.httpsupport.SupportSession;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.proxy.Proxy;
import oracle.sysman.emInternalSDK.core.patch.proxy.ProxyHelper;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.mos.MOSARUOAuthLoginHelper;
import oracle.sysman.emSDK.core.mos.model.oauth.MOSARUOAuthSession;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * Implementation of the ISupportConnPropertyProvider
 */
public class MosAdfSupportConnPropertyProvider implements ISupportConnPropertyProvider
{
  private static final ILogger logger = Maf.getLogger(MosAdfSupportConnPropertyProvider.class);

  /**
   * MOS Repository URL property.
   */
  private static final String PROP_NAME_MOS_URL = "oracle.sysman.emSDK.core.mos.mos_url";

  /**
   * Default base URL for MOS portal.
   */
  private static final String PROP_DEFAULT_MOS_URL = "https://support.oracle.com";

  /**
   * Default base URL for the ARU servlet.
   */
  private static final String DEFAULT_ARU_URL = "https://updates.oracle.com";

  /**
   * SSO logout URL property.
   */
  private static final String PROP_NAME_MOS_LOGOUT_URL = "oracle.sysman.emSDK.core.mos.mos_logout_url";

  /**
   * Default MOS logout URL.
   */
  private static final String PROP_DEFAULT_MOS_LOGOUT_URL =
    "https://login.oracle.com/pls/orasso/orasso.wwsso_app_admin" + ".ls_logout";

  /**
   * SSO domain name property.
   */
  private static final String PROP_NAME_MOS_REALM = "oracle.sysman.emSDK.core.mos.mos_realm";

  /**
   * ARU URL property.
   */
  private static final String PROP_NAME_ARU_URL = "oracle.sysman.emSDK.core.mos.aru_url";

  /**
   * Default base URL for the ARU servlet.
   */
  private static final String PROP_DEFAULT_ARU_URL = "https://updates.oracle.com";

  /**
   * A negative value, returned unchanged by getConnectionTimeout when the read timeout property is
   * absent or does not parse as a number.
   */
  private static final float DEFAULT_READ_TIMEOUT = -1;

  /**
   * Read timeout property.
   */
  private static final String PROP_NAME_READ_TIMEOUT = "oracle.sysman.emmos.read_timeout";

  @Override
  public SupportSession getSupportConnSession(String serverName)
  {

    // A new object is built on every call; nothing is cached between requests.
    SupportSession supportSession = new SupportSession();
    // In EMGC , MOS authentication is done with the username/password as basic username password
    MOSSession mosSession = MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);
    // A session without a login id is handled the same as no session at all, and ends in the
    // RuntimeException below.
    if(mosSession != null && mosSession.getMOSLoginId() != null)
    {
      supportSession.setMosLoginId(mosSession.getMOSLoginId());
      supportSession.setMosPassword(mosSession.getMOSPassword());
      supportSession.setCookieStoreId(mosSession.getCookieStoreId());

      // The secure token and the OAuth session are read from the MOSSession property map under the
      // keys defined in MosModelConstants.
      String secureToken = (String) mosSession.getProperty(MosModelConstants.STR_MOS_SECURE_TOKEN);
      supportSession.setSecureToken(secureToken);

      MOSARUOAuthSession authSession =
        (MOSARUOAuthSession) mosSession.getProperty(MosModelConstants.STR_MOS_AUTH_SESSION);

      try
      {
        // If either the MOS token or the ARU token has expired, a new login with the stored
        // credentials replaces both. The new session is written back through the setter and the
        // property map so that later calls on the same thread see it.
        if(authSession.getMOSOAuth().isExpired() || authSession.getARUOAuth().isExpired())
        {
          authSession = MOSARUOAuthLoginHelper.createSession(mosSession.getMOSLoginId(), mosSession.getMOSPassword());
          mosSession.setAuthSession(authSession);
          mosSession.setProperty(MosModelConstants.STR_MOS_AUTH_SESSION, authSession);
        }
      }
      catch(MOSException e)
      {
        // A failed renewal is only logged, and the old, expired session is still passed on below.
        logger.log(ILogger.Level.SEVERE, "Exception caught trying to renew OAuth session", e);
      }
      supportSession.setAuthSession(authSession);
    }
    else
    {
      throw new RuntimeException("Cannot create SupportSession - no Valid MOS Session");
    }
    return supportSession;
  }

  /**
   * Returns the HTTPS URL used to log out of the SSO service.
   * 
   * @return The configured logout URL, or the default one
   */
  @Override
  public String getSsoLogoutUrl()
  {
    return ConfigWorker.getPropertyValue(PROP_NAME_MOS_LOGOUT_URL, PROP_DEFAULT_MOS_LOGOUT_URL);
  }

  @Override
  public SupportConnProxy getSupportConnectionProxy(String serverName, String protocol)
  {

    SupportConnProxy supportConnProxy = new SupportConnProxy();

    Connection conn = null;
    EMExecutionContext emexc = EMExecutionContext.getExecutionContext();
    try
    {
      // The execution context's connection is preferred; a private connection is requested only
      // when the context has none.
      conn = emexc.getConnection();

      if(conn == null)
      {
        ConnectionService connService = ConnectionService.getInstance();
        conn = connService.getPrivateConnection();
      }

      //use internal ProxyHelper interface to get proxy details given a 
      //connection which can be repository connection or agent connection.
      ProxyHelper proxyHelper = PatchHelperFactory.getProxyHelper();
      // A null proxy means a direct connection, and the returned SupportConnProxy then has no host
      // or port set.
      Proxy proxy = proxyHelper.getProxyForMOS(conn);
      if(proxy != null)
      {
        supportConnProxy.setProxyHostName(proxy.getHost());
        supportConnProxy.setProxyPort(proxy.getPort());

        // The authentication details are copied only when realm, user and password are all
        // present; otherwise only the host and port are set.
        if(proxy.getProxyRealm() != null && proxy.getProxyUser() != null && proxy.getProxyPasswd() != null)
        {
          //create ProxyAuthentication object from proxy.
          supportConnProxy.setProxyRealm(proxy.getProxyRealm());
          supportConnProxy.setProxyUserName(proxy.getProxyUser());
          supportConnProxy.setProxyPassword(proxy.getProxyPasswd().toCharArray());
        }
      }
    }
    catch(SQLException e)
    {
      // The SQL failure is only logged, and the proxy object is still returned, possibly empty.
      logger.log(ILogger.Level.SEVERE, "Exception caught trying to retrieve Proxy data", e);
    }
    finally
    {
      // This closes whichever connection was used, including one taken from the execution context.
      JDBCUtil.close(conn);
    }

    return supportConnProxy;
  }

  /**
   * @return the value of the read timeout property if defined, -1 otherwise
   */
  @Override
  public float getConnectionTimeout(String serverName)
  {
    // Passing float.class makes ConfigWorker return a Float built from the parsed double. For
    // example, "30" becomes 30.0f, which is unboxed here.
    float readTimeoutFloat =
      ConfigWorker.getPropertyValueAsNumber(float.class, PROP_NAME_READ_TIMEOUT, DEFAULT_READ_TIMEOUT);

    return readTimeoutFloat;
  }

  /**
   * @return true if there is domain name defined (a basic authentication will be done when communicating with MOS/ARU)
   */
  @Override
  public boolean enableBasicAuthentication(String serverName)
  {
    // Basic authentication is enabled exactly when the realm property is set, whatever the server
    // name.
    if(getRealmName(serverName) != null) { return true; }
    return false;
  }

  /**
   * @return domain name or null
   */
  @Override
  public String getRealmName(String serverName)
  {
    return ConfigWorker.getPropertyValue(PROP_NAME_MOS_REALM, null);
  }

  @Override
  public URL getServerUrl(String serverName)
  {
    IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();

    Connection conn = null;
    EMExecutionContext emexc = EMExecutionContext.getExecutionContext();
    try
    {
      conn = emexc.getConnection();

      if(conn == null)
      {
        ConnectionService connService = ConnectionService.getInstance();
        conn = connService.getPrivateConnection();
      }
      // The online check runs before any URL is chosen, so in offline mode even an unrecognised
      // server name produces the offline exception.
      if(!mosFacade.isOnlineMode(conn)) { throw new RuntimeException("EMGC is in Offline Mode, cannot access "
        + serverName); }
    }
    catch(SQLException ex)
    {
      // Only the message of the SQLException is kept in the new exception, not the exception
      // itself as the cause.
      throw new RuntimeException(
        "Exception caught when trying to determine if EMGC is in offline mode: " + ex.getMessage());
    }
    finally
    {
      JDBCUtil.close(conn);
    }

    // Matching ignores case, so "MOS" and "mos" both select the MOS URL property.
    if(MosModelConstants.SERVER_MOS.equalsIgnoreCase(serverName))
    {
      // MOS Repository Base URL - default: https://support.oracle.com

      String strUrl = ConfigWorker.getPropertyValue(PROP_NAME_MOS_URL, PROP_DEFAULT_MOS_URL);
      return getURL(strUrl);
    }
    else if(MosModelConstants.SERVER_ARU.equalsIgnoreCase(serverName))
    {
      // ARU Base URL default: https://updates.oracle.com
      String strUrl = ConfigWorker.getPropertyValue(PROP_NAME_ARU_URL, PROP_DEFAULT_ARU_URL);
      return getURL(strUrl);
    }
    else
    {
      throw new RuntimeException("Unrecognized server name: " + serverName);
    }

  }

  private URL getURL(String strUrl)
  {
    try
    {
      return new URL(strUrl);
    }
    catch(MalformedURLException e)
    {
      // A malformed configured URL becomes an unchecked RuntimeException that wraps the
      // MalformedURLException.
      throw new RuntimeException(e);
    }
  }

}
