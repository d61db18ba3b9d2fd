package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ConfigSetterCallingPage implements CallingPage
{
  private ProvisioningAssignmentState _assignmentState;

  /**
   * The assignment state receives the edited configuration properties when OK is pressed in edit
   * mode.
   */
  public ConfigSetterCallingPage(ProvisioningAssignmentState assignmentState)
  {
    _assignmentState = assignmentState;
  }

  /**
   * Handle the event where the user selects the OK button, thus indicating that the user wants
   * to return to the calling page. In edit mode the configuration properties are stored.
   * 
   * @param pageContext  Provides a handle to the property edit page
   * @param pageInfo Provides a PageInfo instance that encapsulates the current request.
   * 
   * @return Returns a page forward to return to the calling page or throws an exception.
   * 
   * @see oracle.sysman.emgc.provision.ui.model.CallingPage#onOk(oracle.sysman.emgc.provision.ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public PageForward onOk(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    AbstractPageContext callingPage = ctx.getCallingPage(pageContext);
    // Assumes this calling page is only used from a property edit page; another page context
    // throws ClassCastException.
    PropertyEditContext propCtx = (PropertyEditContext)pageContext;
    CreateEditViewType viewType = propCtx.getPropertyData().getViewType();

    // Only in edit mode are the form values read and saved; in other view types OK just returns to
    // the calling page.
    if (CreateEditViewType.EDIT.equals(viewType))
    {
      // Form values must be loaded before they are validated, and validated before they are
      // stored; a validation failure throws before the assignment state changes.
      pageContext.setFormValues(pageInfo);
      pageContext.assertValidFormValues();
      _assignmentState.setConfigurationProperties(propCtx.getPropertyData().getPropertySetter());
    }
    
    // The level-N page is cleared before returning, so the calling page is shown without it.
    callingPage.clearLevelNPage();

    // Return to the calling page
    return new PageForward(callingPage.getPage(), true);
  }

  /**
   * Default method to handle the event where the user selects the Cancel button.
   * 
   * @param page  Provides a handle to the current page
   * @param pageInfo Provides a PageInfo instance that encapsulates the current request.
   * 
   * @return Returns a page forward to return to the calling page or throws an exception.
   * 
   * @see oracle.sysman.emgc.provision.ui.model.CallingPage#onCancel(oracle.sysman.emgc.provision.ui.model.AbstractPageContext, oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public final PageForward onCancel(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
  {
    // Cancel never stores anything; it only clears the level-N page and goes back to the calling
    // page.
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    AbstractPageContext callingPage = ctx.getCallingPage(page);
    callingPage.clearLevelNPage();

    // Return to the calling page
    return new PageForward(callingPage.getPage(), true);
  }

}
