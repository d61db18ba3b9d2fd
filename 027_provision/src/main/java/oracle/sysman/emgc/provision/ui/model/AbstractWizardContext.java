/*
 * Base model for multi-step wizard pages. It keeps a NavigationContext holding the zero-based
 * current step and builds the title from the wizard title plus the current step. It also exposes
 * Cancel, Save and Finish buttons to the renderer through selectValue. Steps are changed with
 * gotoNextStep and gotoPriorStep. Each button click stores the submitted form values and validates
 * them, except on Cancel. It then calls the matching handle*Event hook on the wizard, clears the
 * level-one page and forwards to the selected subtab page.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public abstract class AbstractWizardContext extends AbstractPageContext
{
  private static final String WIZARD_FORM_NAME   = "wizardForm";

  private static final String TITLE_KEY = "title";
  private static final String NAV_KEY = "nav";

  private static final String CANCEL_BUTTON_KEY = "cancel";
  private static final String SAVE_BUTTON_KEY = "save";
  private static final String FINISH_BUTTON_KEY = "finish";

  /**
   * These button instances are shared by every wizard. The button classes below declare no fields,
   * receive the page context on each call and cast it to AbstractWizardContext.
   */
  private static final AbstractPageButton SAVE_BUTTON = new SaveButton();
  private static final AbstractPageButton FINISH_BUTTON = new FinishButton();
  private static final AbstractPageButton CANCEL_BUTTON = new CancelButton();

  private static final PageButton[] ALL_WIZARD_NAV_BUTTONS = new PageButton[] {CANCEL_BUTTON, SAVE_BUTTON, FINISH_BUTTON};

  private final NavigationContext _nav;
  private final boolean _supportsSave;

	protected AbstractWizardContext(ResourceKey title, boolean supportsSave, Enumerated[] steps)
	{
	  // Every wizard starts in CREATE mode at step 0, with steps.length - 1 as the last step
	  // index, so an empty steps array leaves no step that getStep can return.
	  super(WIZARD_FORM_NAME, CreateEditViewType.CREATE, title, ALL_WIZARD_NAV_BUTTONS);
	  _nav = new NavigationContext(steps);
	  _supportsSave = supportsSave;
	}

	protected AbstractWizardContext(AbstractWizardContext other)
	{
	  super(other);
	  // A new NavigationContext, so moving through steps on the copy does not move the original,
	  // though the steps array itself is shared.
	  _nav = new NavigationContext(other._nav);
	  _supportsSave = other._supportsSave;
	}
	  
  public String getStepTitle(Locale locale)
  {
    // The pattern gets two arguments: the wizard title and the current step's localized name.
    return ProvModelRsrc.MSG_WIZARD_TITLE_PATTERN.localize(locale, new Object[] {getTitle(locale), _nav.getStep().toString(locale)});
  }

  public final void setSteps(Enumerated[] steps)
  {
    _nav.setSteps(steps);
  }
  
  public final boolean isPriorStep(int stepIndex)
  {
    // Compares against the zero-based current index: at index 2, index 1 is prior and index 2 is
    // neither prior nor subsequent.
    return stepIndex < _nav.getStepIndex();
  }

  public final boolean isSubsequentStep(int stepIndex)
  {
    return stepIndex > _nav.getStepIndex();
  }

  public final int getStepIndex()
  {
    return _nav.getStepIndex();
  }

  public void gotoNextStep()
  {
    if ( ProvisionContext.LOGGER.isDebugEnabled() )
    {
    	ProvisionContext.LOGGER.debug( "AbstractWizardContext.gotoNextStep" );
        printNav( "gotoNextStep", _nav );
    }
    // The index moves without a range check, so callers must keep it within 0..steps.length-1, or
    // getStep throws ArrayIndexOutOfBoundsException.
    _nav.setStepIndex(_nav.getStepIndex() + 1);
  }

  public void gotoPriorStep()
  {
    if ( ProvisionContext.LOGGER.isDebugEnabled() )
    {
    	ProvisionContext.LOGGER.debug( "AbstractWizardContext.gotoPriorStep" );
        printNav( "gotoPriorStep", _nav );
    }
    _nav.setStepIndex(_nav.getStepIndex() - 1);
  }

  private void printNav( String context, NavigationContext nav )
  {
  	String message = "AbstractWizardContext. " + context;

    ProvisionContext.LOGGER.debug( message + " stepindex=" + nav.getStepIndex()+ ". IsLastStep="+ nav.isLastStep() );
    ProvisionContext.LOGGER.debug( message + " step=" + nav.getStep().toString() );	  
  }
  
  public final Enumerated getStep()
  {
    return _nav.getStep();
  }

  public final boolean supportsSave()
  {
    return _supportsSave;
  }

  @Override
  public void setParameter(String name, String value, Locale locale) throws LocalizedException
  {
    super.setParameter(name, value, locale);
  }

  @Override
  public Object selectValue(RenderingContext rc, Object key)
  {
    Locale locale = rc.getLocaleContext().getLocale();
    
    Object result = null;
    try
    {
      // The title key returns the step title rather than the plain page title, so each step shows
      // its own heading.
      if (TITLE_KEY.equals(key))
      {
        result = getStepTitle(locale);
      }
      else if (NAV_KEY.equals(key))
      {
        result = _nav;
      }
      else if (CANCEL_BUTTON_KEY.equals(key))
      {
        result = new PageButtonData(CANCEL_BUTTON, this);
      }
      else if (SAVE_BUTTON_KEY.equals(key))
      {
        result = new PageButtonData(SAVE_BUTTON, this);
      }
      else if (FINISH_BUTTON_KEY.equals(key))
      {
        result = new PageButtonData(FINISH_BUTTON, this);
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      // A failing lookup is logged to the render error log and yields null instead of aborting the
      // render.
      rc.getErrorLog().logError(err);
    }
    
    return result;
  }
  
  public boolean canFinish()
  {
    // Finish is offered only when the current index equals the last step index.
    return _nav.isLastStep();
  }
  
  public void handleSaveEvent(PageInfo pageInfo)  throws LocalizedException
  {
    // The default hook only logs a warning naming the runtime class, so nothing is saved unless a
    // subclass overrides it.
    ProvisionContext.LOGGER.warn("The handleSaveEvent method was called but is not implemented for class, " + getClass().getName());
  }
  
  public void handleFinishEvent(PageInfo pageInfo)  throws LocalizedException
  {
    ProvisionContext.LOGGER.warn("The handleFinishEvent method was called but is not implemented for class, " + getClass().getName());
  }
  
  public void handleCancelEvent(PageInfo pageInfo)  throws LocalizedException
  {
  }
  
  private static class SaveButton extends AbstractPageButton
  {
    private SaveButton()
    {
      super(ProvModelRsrc.LBL_SAVE_BUTTON, ProvModelRsrc.LBL_SAVE_DESC);
    }
  
    @Override
    public boolean isRendered(AbstractPageContext pageContext) throws LocalizedException
    {
      return ((AbstractWizardContext)pageContext).supportsSave();
    }
  
    @Override
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
    {
      //set the page's user input data
      pageContext.setFormValues(pageInfo);
      
      // Form values are stored before validation so the checks see the submitted input.
      // handleSaveEvent runs only if assertValidFormValues returns without throwing.
      if (ProvisionContext.LOGGER.isDebugEnabled())
        ProvisionContext.LOGGER.debug("Save Button Clicked on page, " + pageContext.getName());
  
      //let page validate their form values
      pageContext.assertValidFormValues();
      
      ((AbstractWizardContext)pageContext).handleSaveEvent(pageInfo);
  
      //go back to the subtab
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // The wizard is dropped as the level-one page, and the forward goes to whichever subtab page
      // is currently selected.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }

  private static class FinishButton extends AbstractPageButton
  {
    private FinishButton()
    {
      super(ProvModelRsrc.LBL_FINISH_BUTTON, ProvModelRsrc.LBL_FINISH_DESC);
    }
   
    @Override
    public boolean isRendered(AbstractPageContext pageContext) throws LocalizedException
    {
      return ((AbstractWizardContext)pageContext).canFinish();
    }
 
    @Override
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
    {
      //set the page's user input data
      pageContext.setFormValues(pageInfo);
      
      // As with Save, an exception from validation stops the click before handleFinishEvent runs.
      if (ProvisionContext.LOGGER.isDebugEnabled())
        ProvisionContext.LOGGER.debug("Finish Button Clicked on page, " + pageContext.getName());
  
      //let page validate their form values
      pageContext.assertValidFormValues();
      
      ((AbstractWizardContext)pageContext).handleFinishEvent(pageInfo);
  
      //go back to the subtab
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }
 
  private static class CancelButton extends AbstractPageButton
  {
    private CancelButton()
    {
      super(ProvModelRsrc.LBL_CANCEL_BUTTON, ProvModelRsrc.LBL_CANCEL_DESC);
    }
  
    @Override
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
    {
      //set the page's user input data
      pageContext.setFormValues(pageInfo);
      
      // Cancel still stores the form values but skips validation, so it works even when the
      // current step's input is invalid.
      if (ProvisionContext.LOGGER.isDebugEnabled())
        ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
      
      ((AbstractWizardContext)pageContext).handleCancelEvent(pageInfo);
  
      //go back to the subtab
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }  
 }
