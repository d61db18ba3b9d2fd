/*
 * Builds the URL of the dn/SelectNodes page with a SelectNodesBean attached as an inter-page
 * message. It also reads such a bean back from whatever message the current request carries.
 */
package oracle.sysman.pp.dn.ui.util;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.beans.SelectNodesBean;

public class SelectNodesUtil extends ProvCommonUtil
{

  /**
   * Wraps the bean in an InterPageMessage and lets the request's MessageManager append it to the
   * dn/SelectNodes URL, so the page opened from that URL can consume the bean.
   */
  public static String getselNodePopUpURL(HttpServletRequest request,
      SelectNodesBean selNodeBean)
  {
    InterPageMessage ipMessage = new InterPageMessage();
    ipMessage.setBody(selNodeBean);
    MessageManager mManager = MessageManager.getInstance(request);
    String url = getURL(request, "dn/SelectNodes", null, null);
    url = mManager.appendToURL(url, ipMessage);
    return url;
  }

  public static String getselNodePopUpURL(PageInfo pageInfo,
      SelectNodesBean selNodeBean)
  {
    return getselNodePopUpURL(pageInfo.getServletRequest(), selNodeBean);
  }

  /**
   * Returns null when the request carries no message. Otherwise it casts the message body to
   * SelectNodesBean, so a body of any other type fails the cast.
   */
  public static SelectNodesBean getSelectNodeCompletion(PageInfo pageInfo)
  {
    SelectNodesBean selNodeBean = null;

    InterPageMessage ipMsg = MessageManager.consumeMessage(pageInfo
        .getServletRequest());
    if (ipMsg != null)
      selNodeBean = (SelectNodesBean) ipMsg.getBody();

    return selNodeBean;
  }

}
