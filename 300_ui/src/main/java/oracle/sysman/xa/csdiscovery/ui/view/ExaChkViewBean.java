package oracle.sysman.xa.csdiscovery.ui.view;

import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.xa.csdiscovery.ui.XaAHFFeatureMenuCommand;

/**
 * ExaChkViewBean object is used to hold the display information for the Exachk Page. Currently it contains only the Jet URL which is required to
 * render the Exachk Page using client side Jet APIs.
 */
public class ExaChkViewBean
{
  /**
   * Never read; getJetUrl builds the URL on each call, so setJetUrl has no visible effect.
   */
  private String                jetUrl;                                                           //Jet URL for ExaChk Page which is rendered using client side Jet APIs
  private Logger                logger               = Logger.getLogger(ExaChkViewBean.class.getName());

  /**
   * Gets the Jet URL required to display the Exachk Page
   * @return Jet URL
   */
  public String getJetUrl()
  {
    // Requires an active JSF request; FacesContext.getCurrentInstance() is null outside one.
    ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
    PageInfo pageInfo = new PageInfo(ec.getRequestServletPath(), ec.getRequestMap(), ec.getRequestParameterMap(), (ServletContext) ec.getContext(),
        (HttpServletRequest) ec.getRequest(), (HttpServletResponse) ec.getResponse());
    String loggedUser = LoginUtil.getUserName(pageInfo.getServletRequest());
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    pageContext.getParamMap(); 
    StringBuffer url = new StringBuffer("/xa/ahf/exachk.html");
    // When the feature is off the page name becomes "exachk.htmlerr" and no user name is passed.
    if(!XaAHFFeatureMenuCommand.isAHFFeatureMenuEnabled())
    {
      url = url.append("err");
    }
    else
    {
      // The logged-in user name is passed in the URL fragment, which browsers do not send to the
      // server.
      url= url.append("#"+loggedUser);
    }    
    return url.toString();
  }

  //Setter Method for Jet URL
  public void setJetUrl(String jetUrl)
  {
    this.jetUrl = jetUrl;
  }

}
