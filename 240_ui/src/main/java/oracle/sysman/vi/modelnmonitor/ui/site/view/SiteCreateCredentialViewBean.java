/*
 * Saves site preferred credentials through the SiteCreateCredentialModelBean held in view scope.
 * It then redirects the browser to the URL that the target login service reports. The save and the
 * redirect happen only when the model accepts the user.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.view;

import java.io.IOException;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.site.model.SiteCreateCredentialModelBean;

/**
 * 
 * This View Bean shall be responsible for rendering page contents and also for user operations (in this case save Site preferred credentials),
 *
 */
public class SiteCreateCredentialViewBean
{
  private final static Logger _logger = Logger.getLogger(SiteCreateCredentialViewBean.class);
   
  private SiteCreateCredentialModelBean getModelBean()
  {
    return  (SiteCreateCredentialModelBean)AdfUtil.resolveVariable("viewScope.vi_create_creds_model_bean");      
  }
  
  /**
   * Action Listener for Save Credential action
   * @param actionEvent
   */
  public void savePreferredCredentialsActionListener(ActionEvent actionEvent)
  {
    SiteCreateCredentialModelBean modelBean = getModelBean();
    
    boolean isValidUser = modelBean.checkIfValidUser();
    
    // An invalid user gets neither a save nor a redirect.
    if (!isValidUser)
    {
      return;
    }

    modelBean.saveCredentials();

    // Credentials saved, now redirect
    String targetUrl = EMSecurityContext.getSecurityContext().getTargetLoginService()
        .getTargetUrl();
    FacesContext fc = FacesContext.getCurrentInstance();
    ExternalContext extContext = fc.getExternalContext();
    HttpServletResponse response = (HttpServletResponse) extContext.getResponse();

    try
    {
      // With no target URL, the request renders normally after the save.
      if (targetUrl != null)
      {
        response.sendRedirect(EMEncodeUtil.encodeRedirectURL(targetUrl));
        // Marks the response complete so that JSF renders nothing over the redirect.
        fc.responseComplete();
      }
    }
    catch (IOException e)
    {
      // A failed redirect is only logged, and the credentials stay saved.
      _logger.severe("Error occurred during redirect to the target URL.", e);
    }
  }
}
