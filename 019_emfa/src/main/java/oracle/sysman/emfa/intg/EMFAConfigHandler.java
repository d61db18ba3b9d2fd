package oracle.sysman.emfa.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 *  A Config Handler which supports
 *  the ability to delete a target.
 */
public class EMFAConfigHandler extends TargetConfigHandler 
{

  /**
   * Builds the URL of the page that deletes the target.
   * 
   * @param sc
   * @param req
   * @param targetInfo - information about the target, passed on as URL parameters
   * @return The URL of the delete page.
   */
  public String getDeleteURL(ServletContext sc, ServletRequest req, Map targetInfo)
  {    
    // The delete path is appended to the Faces servlet path, so it only resolves under that
    // servlet; the target info map becomes the URL parameters.
    String target_url = EMServletUtil.getFacesServletPath( sc );
    target_url = target_url + "/fa-delete-deleteFATargets";
    return URLUtil.getURL( target_url, targetInfo);
  }  

}
