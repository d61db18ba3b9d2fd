/*
 * Backs a read-only page for one provisioning assignment, plus one section for each child when it
 * is a suite. The constructor turns the assignment state into an array of property data that
 * selectValue serves to the page as one row or as a list. The OK button closes the level-one page.
 * The Edit button, enabled only outside the active or scheduled statuses, opens the create wizard
 * in edit mode for the same state.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ViewAssignmentContext extends AbstractPageContext
{

  private static final String FORM_NAME = "dummyForm";
  private static final String DATA_OBJ_KEY = "data";
  private static final String DATA_LIST_OBJ_KEY = "dataList";
  private ProvisioningAssignmentState _assState;
  /**
   * Entry 0 always describes the assignment itself; entries after it, when present, are its child
   * assignments in the order the state returns them.
   */
  private AssignmentPropertyData[] _data = null;
  
  private static final PageButton[] BUTTONS = { 
    new EditButton(), 
    new OKButton()};
    
    
  public ViewAssignmentContext( ProvisioningAssignmentState assState )
  {
    super( FORM_NAME, CreateEditViewType.VIEW, AssignModelRsrc.LBL_VIEW_ASSIGNMENT, BUTTONS );
    _assState = assState;
    populateViewData();
  }

  /**
   * The property data array is shared with the source, not copied, so both contexts see the same
   * entries.
   */
  public ViewAssignmentContext( ViewAssignmentContext other )
  {
    super( other );
    _assState = other._assState;
    _data = other._data;
  }
  
  /**
   * For example, a suite with two children gives three entries: the suite, then child 1, then
   * child 2. A non-suite assignment, or a suite whose child list is null or empty, gives a single
   * entry.
   */
  private void populateViewData()
  {
    AssignmentPropertyData data = new AssignmentPropertyData(_assState, CreateEditViewType.VIEW);
    
    _data = new AssignmentPropertyData[] { data };
    if (!ProvisioningAssignmentType.SUITE.equals(_assState.getAssignmentType())) { return; }
    ProvisioningAssignmentState[] childStates = _assState.getChildAssignmentStates();
    
    if (childStates == null || childStates.length < 1) { return; }

    _data = new AssignmentPropertyData[1 + childStates.length];
    _data[0] = data;
    for (int i = 0 ; i < childStates.length ; i++)
    {      
      _data[i+1] = new AssignmentPropertyData(childStates[i], CreateEditViewType.VIEW);
    }
  }
  
  public ProvisioningAssignmentState getAssignmentState()
  {
    return (_assState);
  }
    
  public AssignmentPropertyData[] getData()
  {
    return (_data);
  }
  
  public final Object clone()
  {
    return (new ViewAssignmentContext(this));
  }
  
  public String getPage()
  {
    return (_consolePath + "/" + "provision/assignments/view_assignment");
  }

  /**
   * "dataList" wraps the whole array, "data" returns only the top-level entry, and any other key
   * goes to the superclass. Failures are logged, and null is returned for them.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    rc.getLocaleContext().getLocale();
    try
    {
      if (DATA_LIST_OBJ_KEY.equals(key))
      {
        result = new ArrayDataSet(_data);
      }
      else if (DATA_OBJ_KEY.equals(key))
      {
        result = _data[0];
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    return (result);
  }
  
  
  
  private static class OKButton extends AbstractPageButton
  {
    private OKButton()
    {
      super(AssignModelRsrc.LBL_OK_BUTTON, AssignModelRsrc.LBL_OK_BUTTON);
    }

    public PageForward handleClickEvent(AbstractPageContext  pageContext, PageInfo pageInfo)
      throws LocalizedException
    {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      ctx.clearLevelOnePage();
      return (ctx.getSelectedSubtabPage());
    }
    
 }
 private static class EditButton extends AbstractPageButton
  {
    private EditButton()
    {
      super(AssignModelRsrc.OP_EDIT, AssignModelRsrc.OP_EDIT);
    }
    
    /**
     * Editing is blocked while the assignment is staging, resetting, installing or scheduled;
     * every other status, including a null one, leaves the button enabled.
     */
    public boolean isEnabled( AbstractPageContext pageContext )
    throws LocalizedException
    {
      ProvisioningAssignmentState state = ((ViewAssignmentContext) pageContext).getAssignmentState();
      ProvisionStatusType status = state.getStatus();
      if (ProvisionStatusType.STAGING.equals(status)
        || ProvisionStatusType.RESET.equals(status)
        || ProvisionStatusType.INSTALLING.equals(status)
        || ProvisionStatusType.SCHEDULED.equals(status)
      )
      {
        return (false);
      }
  
      return (true);
    }
    
    
    /**
     * The wizard context becomes the level-one page before the forward, so the create page opens
     * on this assignment in EDIT mode; suites go to the suite wizard page.
     */
    public PageForward handleClickEvent(AbstractPageContext  pageContext, PageInfo pageInfo)
      throws LocalizedException
    {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      ProvisioningAssignmentState state = ((ViewAssignmentContext) pageContext).getAssignmentState();
      boolean isSuite = ProvisioningAssignmentType.SUITE.equals(state.getAssignmentType());
      CreateWizardContext createCtx = new CreateWizardContext(state, CreateEditViewType.EDIT);
      
      ctx.setLevelOnePage(createCtx);  
      PageForward nextPage = null;
      if (isSuite)
        nextPage = new PageForward("provision/assignments/create_suite_assignment");
      else
        nextPage =  new PageForward("provision/assignments/create_assignment");
      return (nextPage);
    }
  }
}
