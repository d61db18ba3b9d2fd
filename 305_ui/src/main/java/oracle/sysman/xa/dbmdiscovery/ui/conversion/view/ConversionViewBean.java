/*
 * Backs a conversion page by exposing two status image paths and by opening the conversion wizard.
 * navToConvWizard stores the current URL, reads the target and type from the view-scoped
 * conversion model, and puts them into the inter-page parameters. Only after that does it trigger
 * the navigation outcome.
 */
package oracle.sysman.xa.dbmdiscovery.ui.conversion.view;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.dbmdiscovery.ui.DbmdiscoveryUiUtil;

public class ConversionViewBean
{
  /**
   * Static, so every instance shares and returns this same array: index 0 is the error image path
   * and index 1 the checkmark image path.
   */
  private static String[]     convStatus = {"/images/title_error.png", "/images/checkmark.png"};

  public String[] getConvertStatus()
  {
    return convStatus;
  }
  
  public void navToConvWizard()
  {
    TrainNavigationUtil.storeCurrentURL();
    FacesContext context = FacesContext.getCurrentInstance();
    NavigationHandler nh = context.getApplication().getNavigationHandler();
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // Parameters are placed before handleNavigation runs, so they are already present when the
    // wizard page is reached.
    ipmBean.getParams().put("target", this.getModel().getTarget());
    ipmBean.getParams().put("type", this.getModel().getType());
    nh.handleNavigation(context, null, "goto_conversion-wizard");
  }
  
  /**
   * Overload taking a client event; the event is ignored and the work is delegated to the
   * no-argument version.
   */
  public void navToConvWizard(ClientEvent ce)
  {
    navToConvWizard();
  }
  
  private ConversionModel getModel()
  {
    // Resolved again on each call; the view-scoped bean must exist in the current view, because
    // navToConvWizard dereferences the result directly.
    return (ConversionModel)DbmdiscoveryUiUtil.resolveExpression("#{viewScope.xa_dmbdiscovery_conversionModel}");
  }
}
