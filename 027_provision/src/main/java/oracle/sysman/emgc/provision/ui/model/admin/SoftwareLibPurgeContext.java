/*
 * Backs a confirmation page that asks whether to purge deleted Software Library components. The
 * context holds the AdminData and a confirmation ResourceKey. selectValue localizes that text for
 * the page and passes any other key to the base class. The Yes button submits a purge job and
 * posts a confirmation or error message; the No button submits nothing. Both buttons fetch this
 * context as the level-one page of the ProvisionContext, refresh AdminData into the "AdminData"
 * request attribute, clear the level-one page, and forward to the selected subtab page.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.util.UIUtil;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 This class is a data transfer object that holds data related to 
 * the purging of the list of Software Library Components.
 *
 * */
public class SoftwareLibPurgeContext extends AbstractPageContext
{

  /** Unique name of form for confirming the purge */
   private static final String CONFIRM_PURGE_FORM = "confirmPurgeForm"; 

   /** Yes action button (purge) */
   public static final AbstractPageButton YES_BUTTON = new YesButton();

   /** No action button (cancel) */
    public static final AbstractPageButton NO_BUTTON = new NoButton();
  
  /** Admin Data */
  private AdminData _adminData;
  
  /** Confirmation text */
  private ResourceKey _confirmationText; 
  
  /**
   * Key the page uses to ask selectValue for the localized confirmation text.
   */
  private static final String CONFIRMATION_TEXT_KEY  = "confirmationText";
  
  private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

  /**
   * Job type handed to JobManager.submitJob; the name and description below go with it.
   */
  private static final String PURGE_JOB_TYPE = "PurgeDepLibJob";

  /**
   * Base name that UIUtil.getJobName combines with the caller's user name to build the submitted
   * job's name.
   */
  private static final String PURGE_JOB_NAME = "Purge";
  
  private static final String HOST_TYPE = "host";

  private static final String PURGE_JOB_DESC = "Purges all deleted components from Software Library and their associated binaries";
  
  /** Buttons for this page */
  private static final AbstractPageButton[] CONFIRM_PAGE_BUTTONS = { NO_BUTTON, YES_BUTTON };
  
     
  /**
   * Construct object with page messages
   * @param adminData Admin Data 
   * @param confirmationText Confirmation text to display
   */
  public SoftwareLibPurgeContext(AdminData adminData,
                                 ResourceKey confirmationText)
  {
      // Gives the base context the form name, a DELETE view type, the page title, and the button
      // order, No first and then Yes.
      super(CONFIRM_PURGE_FORM,
            CreateEditViewType.DELETE,
            AdminModelRsrc.LBL_PURGE_SOFTWARE_LIB_PAGE,
            CONFIRM_PAGE_BUTTONS);
    
    _adminData = adminData;
    _confirmationText = confirmationText;
  }
  

  /**
   * Copy constructor used by clone; it takes the same AdminData and ResourceKey references that
   * other's getters return.
   */
  public SoftwareLibPurgeContext(SoftwareLibPurgeContext other)
  {
    super(other);
    _adminData = other.getAdminData();
    _confirmationText = other.getConfirmationText();
  }

  /**
   * Creates a copy of this context
   */
  public final Object clone()
  { return new SoftwareLibPurgeContext(this);  }

  public AdminData getAdminData()
  { return _adminData; }
  
  public ResourceKey getConfirmationText()
  { return _confirmationText; }

  /* (non-Javadoc)
   * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      // Only the confirmation key is handled here. If _confirmationText is null, the resulting
      // exception is caught and logged, and null is returned.
      if( CONFIRMATION_TEXT_KEY.equals(key) )
      { result = _confirmationText.localize(locale); }

      else
      { result = super.selectValue(rc, key); }
    }
    catch(Exception err)
    { rc.getErrorLog().logError(err); }

    // Stays null when an exception was logged, or when the base class yields null.
    return result;
  }


  /**
   * This class represents the button that will purge all deleted Software Library components
   *
   */
  private static class YesButton extends AbstractPageButton
  {
     private YesButton()
    {
      super(AdminModelRsrc.LBL_YES_BUTTON, 
    		  AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC);
    }

    public PageForward handleClickEvent(AbstractPageContext pageContext,
                                        PageInfo pageInfo) throws LocalizedException
    {
      if( ProvisionContext.LOGGER.isDebugEnabled() )
      { ProvisionContext.LOGGER.debug( "OK button clicked on page for delete confirmation, " +
                                        pageContext.getName()); }
      
      // Both the message target and the page to return to come from the ProvisionContext, not from
      // the pageContext argument.
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // The cast assumes the level-one page is this purge context, because the dialog was opened
      // as that page.
      SoftwareLibPurgeContext softwareLibCtx = (SoftwareLibPurgeContext) ctx.getLevelOnePage();      
      DateFormat dFormat = new SimpleDateFormat (DATE_FORMAT);
      Date date = new Date();
      dFormat.format(date);
      String user = ProvisionContext.getProvisionContext(pageInfo).getCallerUserName(); 
      String jobName = UIUtil.getJobName(user, PURGE_JOB_NAME);
      String[] jobInfo = null;
      // The purge job is submitted with no targets and, below, no parameters.
      Target[] targets = new Target[0];
      
      try
      {
        // The returned jobInfo[1] is later used as the execution id, both in the message keyword
        // and in the job page link.
        jobInfo = JobManager.instance().submitJob( ctx.getConnection(),
                                                   jobName,
                                                   PURGE_JOB_TYPE,
                                                   PURGE_JOB_DESC,
                                                   targets,
                                                   new Parameter[0]);        
      }
      catch(SQLException e)
      {
        ProvisionContext.LOGGER.error("SQLException while submitting Purge Job.", e);
        // Even on failure the admin data is refreshed and republished, so the subtab page shows
        // current data. Unlike refreshAdminData, this path does not reset the software library
        // index.
        softwareLibCtx.getAdminData().refreshData();            
        pageInfo.getServletRequest().setAttribute("AdminData",
                                                  softwareLibCtx.getAdminData()); 
        // Posts an error message with no arguments, which the subtab page displays after the
        // forward.
        ctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                                           AdminModelRsrc.ERR_SUBMITTING_PURGE_JOB,
                                           null));
        ctx.clearLevelOnePage();
        return ctx.getSelectedSubtabPage();
      }      
      
      // Keyword in the message
      HashMap bodyItems = new HashMap();
      // The localized execution-id text is the keyword, mapped to a link to that job's page under
      // the console path.
      bodyItems.put( 
          AdminModelRsrc.MSG_JOB_EXEC_ID.localize(ctx.getLocale(), new Object[] {jobInfo[1]}),
          UIUtil.getLinkToJobPage(ctx.getConsolePath(),jobInfo[1]));
    
      ctx.setMessage( new PageMessageData( PageMessageData.CONFIRMAITON,
                                           AdminModelRsrc.MSG_PURGE_JOB_SUBMITTED,
                                           null,
                                           bodyItems));
      
      // Refresh the AdminData object
      softwareLibCtx.refreshAdminData( softwareLibCtx, pageInfo);           
      // Clearing the level-one page closes the confirmation dialog, so the forward below lands on
      // the subtab page itself.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }
  
  /**
   * This class represents the button cancel the dialog.
   *
   */
  private static class NoButton extends AbstractPageButton
  {
    private NoButton()
    {
      super(AdminModelRsrc.LBL_NO_BUTTON, 
    		  AdminModelRsrc.LBL_NO_DESC);                           
    }

    /**
     * Cancels the purge: no job is submitted, but the admin data is still refreshed before
     * returning.
     */
    public PageForward handleClickEvent(AbstractPageContext pageContext,
                                        PageInfo pageInfo) throws LocalizedException
    {
      if( ProvisionContext.LOGGER.isDebugEnabled() )
      { ProvisionContext.LOGGER.debug( "No Button Clicked on page, " + pageContext.getName()); }
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        SoftwareLibPurgeContext softwareLibCtx = (SoftwareLibPurgeContext) ctx.getLevelOnePage();
        softwareLibCtx.refreshAdminData( softwareLibCtx, pageInfo);
        ctx.clearLevelOnePage();
        return ctx.getSelectedSubtabPage();
    }
  }
  
  /**
   * Helper method to refresh the admin data
   * 
   * @param softwareLibCtx
   * @param pageInfo  
   */
  private void refreshAdminData( SoftwareLibPurgeContext softwareLibCtx,
                                  PageInfo pageInfo )
  {
    // Reloads the admin data before it is republished, so the subtab shows the library's current
    // state.
    softwareLibCtx.getAdminData().refreshData();
    
    // The selected software library row is reset to the first only when a table exists; with a
    // null table the index stays as it was.
    if( null !=  softwareLibCtx.getAdminData().getSoftwareLibTable() )
    {
      softwareLibCtx.getAdminData().setIndexSoftwareLib(0);
    }
    
    // The subtab page reads the admin data from this request attribute.
    pageInfo.getServletRequest().setAttribute("AdminData",
                                              softwareLibCtx.getAdminData());
    
  }
}
