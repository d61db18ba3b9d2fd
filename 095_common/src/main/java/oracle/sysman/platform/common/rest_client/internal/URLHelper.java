package oracle.sysman.platform.common.rest_client.internal;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class URLHelper
{
  private static Logger log = LoggerFactory.getLogger(URLHelper.class);

  /**
   * Embedded in EM, the URL comes from ConfigManager. Otherwise the flag chooses between the
   * thread-local prefix, which may be null, and the repository lookup.
   */
  public static String getHostUrlWithProtocol(boolean callJEEAppWhenNotEmbeddedInEM)
  {
    if (ExecutionContext.isEmbeddedInEM())
    {
      return EmbeddedURLHelper.getHostUrlWithProtocol();
    }
    else
    {
      if(callJEEAppWhenNotEmbeddedInEM)
      {
        // URL prefix recorded for the REST API call on the current thread
        return LocalURLHelper.getUrlPrefixForCurrentRestApiCall();
      }
      else
      {
        // URL of the active console app as recorded in the repository
        return LocalURLHelper.getHostUrlWithProtocolFromRepo();
      }
    }
  }
}
