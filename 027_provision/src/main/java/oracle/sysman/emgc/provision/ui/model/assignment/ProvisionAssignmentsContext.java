/*
 * Backs a provisioning page that starts provisioning for assignments chosen in a table. The
 * editor's root node children are the table rows. The context also holds a lazily built schedule
 * bean and the registration password and confirmation that setParameter captures, and selectValue
 * exposes these values to the renderer. In view mode the page shows Cancel plus a Provision
 * button; in edit mode it shows OK/Cancel buttons built for the calling page. Clicking Provision
 * reads the schedule, validates the passwords and gives each selected assignment the start time.
 * It then initiates provisioning with the password, refreshes the editor and the tree, and
 * forwards to the selected subtab with a confirmation listing a link per assignment.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Page context for provisioning the selected assignments.
 */
public class ProvisionAssignmentsContext extends AbstractPageContext
{
  /**
   * Form name given both to the superclass and to the schedule bean, so the schedule fields are
   * part of the same form.
   */
  public static final String PROPERTY_FORM_NAME = "propertyForm";
  
  /**
   * Key under which selectValue returns the assignments editor.
   */
  private static final String  DATA_OBJ_KEY = "data";
  /**
   * Table id used to build the request data set; the selected row indices read from it are
   * positions in the editor root node's children array.
   */
  public static final String TABLE_ID_KEY = "assignmentsTable";
  public static final String SCHEDULED_TIME_KEY = "sheduledTime";
  public static final String SCHEDULED_TIME_I_KEY = "scheduledTimeImmediate";
  public static final String SCHEDULED_TIME_L_KEY = "scheduledTimeLater";
  public static final String START_DATE_KEY = "startDate";
  public static final String HOUR_KEY = "timeHour";
  public static final String MIN_KEY = "timeMin";
  public static final String AMPM_KEY = "AMPM";
  public static final String IS_AM_KEY = "isAM";
  public static final String IS_PM_KEY = "isPM";
  /**
   * Parameter and selectValue key for the registration password; the next constant plays the same
   * role for its confirmation.
   */
  public static final String REG_PASSWORD_KEY = "regPassword";
  public static final String REG_PASSWORD_CONF_KEY = "regPasswordConf";
  
  
  /**
   * Query parameter names and value put into each "view assignment" link of the success message.
   */
  private static final String EVENT_PARAM_KEY = "event";
  private static final String VIEW_ASSIGNMENT_EVENT_KEY = "viewAssignment";
  private static final String ASSIGNMENT_URN_KEY = "assignmentUrn";
  
  /**
   * Shared by every view-mode instance: Cancel first, then Provision.
   */
  private static final AbstractPageButton[]  PAGE_BUTTONS = {AbstractPageButton.CANCEL_BUTTON,new ProvisionButton()};
  
  static final String LOCALIZE_KEY = "localize";
  /**
   * Returned by selectValue for LOCALIZE_KEY so the page can resolve localized strings.
   */
  static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject( AssignModelRsrc.LOCALIZER );

  /**
   * Supplies the table rows; the copy constructor shares this same reference.
   */
  private AssignmentsEditor _search;
  private boolean _isNow = false;
  private String _startDate = null;
  private String _timeHour = null;
  private String _timeMin = null;
  private String _timeAMPM = null;
  private Locale _timeLocale = null;
  /**
   * Null until getScheduleBean first runs; the copy constructor shares the reference, so a copy
   * and its source use one bean.
   */
  private ScheduleSegmentBean _scheduleBean = null;
  /**
   * Null until setParameter receives REG_PASSWORD_KEY; assertValidFormValues requires it to be
   * non-blank and equal to the confirmation.
   */
  private String _regPassword = null;
  private String _regPasswordConf = null;

  /**
   * View mode, with the static Cancel/Provision buttons.
   */
  public ProvisionAssignmentsContext(AssignmentsEditor search)
  {
    super(PROPERTY_FORM_NAME, CreateEditViewType.VIEW, AssignModelRsrc.LBL_PROVISION_ASSIGNMENT,PAGE_BUTTONS);
    _search = search;
  }
  /**
   * Edit mode, with OK/Cancel buttons derived from the calling page.
   */
  public ProvisionAssignmentsContext(AssignmentsEditor search,CallingPage callingPage)
  {
    super(PROPERTY_FORM_NAME, CreateEditViewType.EDIT, AssignModelRsrc.LBL_PROVISION_ASSIGNMENT,AbstractPageButton.getOkCancelButtons(callingPage));
    _search = search;
  }
  
  /**
   * Copies the editor and schedule bean references only; the password fields start null again in
   * the copy.
   */
  public ProvisionAssignmentsContext(ProvisionAssignmentsContext other)
  {
    super(other);
    _search = other._search;
    _scheduleBean = other._scheduleBean;
  }
  
  public AssignmentsEditor getSearchData(){
    return _search;
  }
  
  /**
   * The bean belongs to this context. The first caller creates and
   * configures it with a single default time zone, this form's name, no duration or repeat-until
   * options, and frequency code 1.
   */
  public ScheduleSegmentBean getScheduleBean(){
    if (_scheduleBean == null){
      // lazily created once for this context
      _scheduleBean = new ScheduleSegmentBean();
        _scheduleBean.setTimezoneList( new TimeZoneInfo[]{new TimeZoneInfo()});
        _scheduleBean.setFormName( PROPERTY_FORM_NAME );
        _scheduleBean.setShowDurationOptions(false);
        _scheduleBean.setShowRepeatUntilOptions(false);
        _scheduleBean.setFrequencyCode(1);
    }
    return _scheduleBean;
  }
  
  public String getRegPassword(){
    return _regPassword;
  }

  /**
   * Goes through the copy constructor, so a clone carries no entered passwords.
   */
  public final Object clone()
  {
    return new ProvisionAssignmentsContext(this);
  }

  public String getPage()
  {
    // Page path is relative to the console path held by the superclass.
    return _consolePath+"/"+"provision/assignments/provision_assignment";
  }
  
  /**
   * Only the two password names are stored; any other name is ignored without error.
   */
  public void setParameter(String name, String value, Locale locale) throws LocalizedException {
    if(REG_PASSWORD_KEY.equals(name)){
      _regPassword = value;
    }
    else if (REG_PASSWORD_CONF_KEY.equals(name)){
      _regPasswordConf = value;
    }
  }

  /**
   * Checks run in order: password missing, confirmation missing, then mismatch. Whitespace-only
   * values count as missing, but the comparison uses the untrimmed values, so "abc " and "abc" are
   * reported as a mismatch.
   */
  public void assertValidFormValues() throws LocalizedException
  {
    //check if typed passwords value are ok
    if ( _regPassword == null || "".equals(_regPassword.trim()) ){
      throw new LocalizedException(AssignModelRsrc.MSG_MISSING_FIELD,new Object[]{AssignModelRsrc.LBL_REG_PASSWORD});
    }
    if ( _regPasswordConf == null || "".equals(_regPasswordConf.trim()) ){
      throw new LocalizedException(AssignModelRsrc.MSG_MISSING_FIELD,new Object[]{AssignModelRsrc.LBL_REG_PASSWORD_CONF});
    }
    if ( ! _regPassword.equals(_regPasswordConf)){
      throw new LocalizedException(AssignModelRsrc.MSG_PASSWORDS_MISMATCH);
    }
    
  }

  /**
   * Any exception from a lookup is logged to the rendering context's error log and the method
   * returns null instead of throwing.
   */
  public Object selectValue(RenderingContext rc, Object key)
  { 
    Object result = null;
    rc.getLocaleContext().getLocale();

    try
    {
      if ( DATA_OBJ_KEY.equals(key) )
      {
        result = _search;
      }
      else if (REG_PASSWORD_KEY.equals(key))
      { 
        result = _regPassword;
      }
      else if (REG_PASSWORD_CONF_KEY.equals(key))
      { 
        result = _regPasswordConf;
      }
      else if ( LOCALIZE_KEY.equals(key) )
      { // Localization support
        result = RESOURCE_BUNDLE;
      }
      else
      {
        // Keys not handled here fall through to the superclass lookup.
        result = super.selectValue(rc,key);
      }
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    return result;
  }

  static private class ProvisionButton extends AbstractPageButton
  {
    private ProvisionButton()
    {
      // Label and description resource keys for the button.
      super(AssignModelRsrc.LBL_PROVISION,AssignModelRsrc.LBL_PROVISION_DESC);
    }

    /**
     * Enabled only when the root node has at least one child; a null children array also disables
     * the button.
     */
    public boolean isEnabled(AbstractPageContext page) throws LocalizedException{
      boolean result = false;
      ProvisionAssignmentsContext provAssignmentCtx = (ProvisionAssignmentsContext)page;
      AssignmentsEditor search = provAssignmentCtx.getSearchData();

      //check if assignments is not null and  length >= 1 means list is not empty
      if( search.getRootNode().getChildren() == null || search.getRootNode().getChildren().length < 1)
      {
    	  result = false;
      }
      else
      {
    	  result = true;
      }
    	
      return result;    

    }
    /**
     * Starts provisioning for the assignments selected in the table.
     */
    public PageForward handleClickEvent(AbstractPageContext context, PageInfo pageInfo) throws LocalizedException
    {
      // The provisioning context supplies the locale for message text, the assignments tree and
      // the console path used below.
      ProvisionContext ctx =  ProvisionContext.getProvisionContext(pageInfo);
      Locale locale = ctx.getLocale();

      ProvisionAssignmentsContext provAssignmentCtx = (ProvisionAssignmentsContext)context;
      ScheduleSegmentBean sch = provAssignmentCtx.getScheduleBean();
      // The schedule is checked before form values are read, so a schedule error is reported even
      // when the passwords are missing.
      if(sch == null || sch.getErrors() != null){
        throw new LocalizedException(AssignModelRsrc.MSG_INVALID_SCHEDULE);
      }
      Date startDate = null;
      // Start type "now" uses the current time; otherwise the bean's start time is used, and any
      // exception while reading it becomes an invalid-schedule error.
      if("now".equals(sch.getStartType())){
        startDate = new Date();
      }
      else{
        try{
          startDate = sch.getStartTime().getTime();
        }catch (Exception err)
        {
          throw new LocalizedException(AssignModelRsrc.MSG_INVALID_SCHEDULE);
        }
      }
      // Form values must be applied first, because setParameter is what fills the password fields
      // that assertValidFormValues checks.
      context.setFormValues(pageInfo);
      context.assertValidFormValues();

      AssignmentsEditor search = provAssignmentCtx.getSearchData();
      AbstractSearch assignmentsTree = ctx.getSearch();
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, TABLE_ID_KEY);
      List asmtStateList = new ArrayList();
      if(null != dataSet)
      {
        // Indices of the rows checked in the table; an empty or null result leads to the
        // no-selection error.
        int [] selIndices = SelectionUtils.getSelectedIndices(dataSet);

        if((selIndices!=null)&&(selIndices.length>0))
        {
          // One manager instance serves every selected assignment in the loop.
          AssignmentManager mgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
          AssignmentTreeNode childNodes[] = (AssignmentTreeNode[]) search.getRootNode().getChildren();
          for(int i=0; i<selIndices.length; i++)
            {
              try
              {
                  // Each selected index maps to the child node at that position. A fresh copy of
                  // the assignment is read to get its editable state.
                  ProvisioningAssignment assignment = childNodes[selIndices[i]].getRefreshedAssignment();
                 ProvisioningAssignmentState assignmentState = assignment.getEditableAssignment();
                 // The shared start time is set on every selected assignment, and that state is
                 // then saved through the manager.
                 assignmentState.setStartTime(startDate);
                if (ProvisioningAssignmentType.SUITE.equals(assignment.getAssignmentType())){
                  mgr.updateProvisioningAssignment(assignmentState);
                }
                else{
                  mgr.updateProvisioningAssignment(assignmentState);
                }
                // Fetched again after the update, so provisioning is initiated on the refreshed
                // object rather than the one read before saving.
                assignment = childNodes[selIndices[i]].getRefreshedAssignment();
                assignment.initiateProvisioning(provAssignmentCtx.getRegPassword());
                // Saved only after provisioning starts without error; the list feeds the links in
                // the success message.
                asmtStateList.add(assignmentState);
              }
              catch (LocalizedException err)
              {
                // an assignment failed - refresh the table and the tree so they
                // stay in sync before reporting the error
                search.refresh();
                assignmentsTree.refresh();
                throw(err);
              }
            }
          // Reached only when every selected assignment succeeded; the editor and the tree are
          // refreshed just as on failure.
          search.refresh();
          assignmentsTree.refresh();
          HashMap bodyItems = new HashMap();
          // One parameter table is reused; both keys are overwritten each pass before
          // getDestination is called for that assignment.
          Hashtable param = new Hashtable();
          Iterator it= asmtStateList.iterator();
          while(it.hasNext())
          {
            ProvisioningAssignmentState assignmentState = (ProvisioningAssignmentState)it.next();
            param.put(EVENT_PARAM_KEY, VIEW_ASSIGNMENT_EVENT_KEY);
            param.put(ASSIGNMENT_URN_KEY, assignmentState.getUrn().toString());
            // The map key is the localized link text built from the assignment label, so two
            // assignments with the same label leave only the later link in the map.
            bodyItems.put(AssignModelRsrc.MSG_VIEW_ASSIGNMENT.localize(locale, new Object[]{assignmentState.getLabel()}), PageUtil.getDestination(ctx.getConsolePath()+"/"+"provision/assignments/assignments", null, param));
          }

          // Confirmation message whose body items are the link-text-to-destination pairs built
          // above.
          PageMessageData successMsg = new PageMessageData(PageMessageData.CONFIRMAITON,AssignModelRsrc.MSG_PROVISION_SUCCESS,null,bodyItems);
          ctx.setMessage(successMsg);
          // The level-one page is cleared before forwarding to the currently selected subtab page.
          ctx.clearLevelOnePage();
          return ctx.getSelectedSubtabPage();
        }
      else
      {
        //no assignment selected, throw the localized exception
        throw new LocalizedException(AssignModelRsrc.MSG_NO_ASSIGNMENT_SELECTED,new Object[]{AssignModelRsrc.LBL_PROVISION});
      }
    }
    else
    {
      //no data set for the table, throw the localized exception
      throw new LocalizedException(AssignModelRsrc.MSG_NO_ASSIGNMENT_SELECTED,new Object[]{AssignModelRsrc.LBL_PROVISION});
    }
    }
  }
}
