/*
 * Supplies the message bundle for this UI flow from the current request.
 */
package oracle.sysman.pp.dn.ui;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.pp.dn.ui.rb.DeleteNodeMsg;

/**
 * Utility class to support DN UI related common functions.
 * 
 *
 */
public class DeleteNodeUtil extends ProvCommonUtil
{
  /**
   * The private constructor keeps the class static-only.
   */
  private DeleteNodeUtil()
  {
  }

  public static ResourceBundle getResourceBundle(HttpServletRequest request)
  {
    // The bundle is looked up by the fully qualified name of DeleteNodeMsg together with the
    // request.
    String baseName = DeleteNodeMsg.class.getName();
    ResourceBundle hpRB = NLSUtil.getBundle(baseName, request);
    return hpRB;
  }
}
