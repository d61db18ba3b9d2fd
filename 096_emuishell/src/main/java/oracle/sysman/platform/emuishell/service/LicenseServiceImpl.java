/*
 * Flips the session attribute showPackMsg between the strings "true" and "false", returns the new
 * value, and sets showPackDirtyFlag to "true" on every call.
 */
package oracle.sysman.platform.emuishell.service;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.msg.CommonMsgID;

public class LicenseServiceImpl implements LicenseService, CommonMsgID{
  private static final Logger                           log                 = LoggerFactory.getLogger(LicenseServiceImpl.class);
  

  @Override
  public String toggleAnnotations(HttpServletRequest request) throws Exception {
    // Obtain existing session variable and toggle
    String showPackMsgSessVal = (String) request.getSession().getAttribute("showPackMsg");
    // A missing attribute counts as false, so the first call in a session stores and returns
    // "true".
    if( showPackMsgSessVal == null )
      showPackMsgSessVal = "true";
    else {
      // Any stored value other than "true", including unexpected strings, flips to "true".
      if( showPackMsgSessVal.equals("true") )
        showPackMsgSessVal = "false";
      else
        showPackMsgSessVal = "true";
    }
    
    // Store the toggled value and mark it as changed
    request.getSession().setAttribute("showPackMsg", showPackMsgSessVal);
    // Nothing here clears this flag.
    request.getSession().setAttribute("showPackDirtyFlag", "true");
    
    return showPackMsgSessVal;
  }
}
