/*
 * Supplies the page with the address of the ExaCloud discovery wizard's JET page through
 * getJetUrl, which builds that address on each call instead of reading the stored field.
 */
package oracle.sysman.xa.csdiscovery.ui.view;

import java.util.Map;
import java.util.logging.Logger;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.svlt.PageInfo;

public class ExaCloudDiscWizardViewBean
{
   
  // URL for the ExaCloud discovery wizard.
  private String jetUrl;
  
  // Private logger instance.
  private Logger logger = Logger.getLogger(ExaCloudDiscWizardViewBean.class.getName());
  
  // Constructor for the class
  public ExaCloudDiscWizardViewBean()
  {
    
  }

  /**
   * Getter for the JET URL of the discovery wizard.
   * @return jetUrl 
   */
  public String getJetUrl()
  {
    // The casts below need the JSF external context to be backed by a servlet container; any other
    // request, response or context type raises ClassCastException here.
    ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
    PageInfo pageInfo = new PageInfo (
                                      externalContext.getRequestServletPath()
                    ,externalContext.getRequestMap()
                    ,externalContext.getRequestParameterMap()
                    ,(ServletContext)externalContext.getContext()
                    ,(HttpServletRequest)externalContext.getRequest()
                    ,(HttpServletResponse)externalContext.getResponse());
    
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    Map urlParamsMap = pageContext.getParamMap();
    // The path has no leading slash, so it is resolved relative to the page that renders it, and
    // the result is the same fixed string on every call.
    StringBuffer url = new StringBuffer("xa/discapp/exaCloudDiscovery.html");
    
    return url.toString();
  }
  
  /** 
   * Setter for the JET URL.
   * @param jetUrl
  */
  public void setJetUrl(String jetUrl)
  {
     this.jetUrl = jetUrl;
  }
  
}
