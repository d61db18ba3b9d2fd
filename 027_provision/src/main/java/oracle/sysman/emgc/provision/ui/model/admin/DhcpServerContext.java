/*
 * Backs the page for adding or editing a DHCP server entry, or for confirming its removal. It
 * answers the EL keys the page renders and handles the page's buttons. The constructor picks the
 * title and button set from the operation type. Each button handler looks up the live context with
 * ProvisionContext.getLevelOnePage() and works on its DhcpServerState and AdminData. To leave the
 * page, a handler refreshes AdminData, stores it as the "AdminData" request attribute, clears the
 * level one page and returns the selected subtab page. To stay on the page, it does the same
 * refresh and storing but returns null.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.AdminUpdateConflictException;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class DhcpServerContext extends AbstractPageContext
{
  // ----------------------------------------------------------
  //	Class Data
  // ----------------------------------------------------------

  // Admin Manager Factory
  private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();

  /**
   * Serves both as an EL key answered by selectValue and as the request attribute name under which
   * every button handler stores the refreshed AdminData.
   */
  private static final String ADMIN_DATA_KEY = "AdminData";

  // Purpose EL Key and Constants
  private static final String PURPOSE_KEY = "purpose";

  // Form Name
  private static final String PROPERTIES_FORM_NAME = "propertiesForm";

  // Instruction Keys
  private static final String INSTRUCTION_EDIT_KEY = "instructionEdit";
  private static final String INSTRUCTION_DELETE_KEY = "instructionDelete";
  private static final String INSTRUCTION_ADD_KEY = "instructionAdd";
  private static final String HOST_NAME_KEY = "hostname";
  private static final String DHCP_DIR_KEY = "dir";
  /**
   * Query parameter names that OkButton reads from the submitted form; they differ from the
   * "hostname" and "dir" EL keys used for rendering.
   */
  private static final String HOST_NAME_ENTRY_KEY = "DHCPServerHostname";
  private static final String DHCP_DIR_ENTRY_KEY = "DhcpConfigDir";
  /**
   * EL key whose Boolean value is FALSE only when a server is held and its host name is non-null.
   */
  private static final String DISABLED_DIR_RFS_KEY = "dirDisable";

  // Buttons for adding and editing
  public static final AbstractPageButton OK_BUTTON = new OkButton();
  /**
   * Button instances are static and shared by every context; they keep no state and reach the
   * current page through ProvisionContext on each click.
   */
  public static final AbstractPageButton DHCP_CANCEL_BUTTON = new CancelButton();

  // For removing DHCP
  public static final AbstractPageButton YES_BUTTON = new YesButton();
  /**
   * No and Yes are the CONFIRM_PAGE_BUTTONS used when the constructor receives DELETE.
   */
  public static final AbstractPageButton NO_BUTTON = new NoButton();

  // Array of Buttons
  private static final AbstractPageButton[] PAGE_BUTTONS = {
      DHCP_CANCEL_BUTTON, OK_BUTTON
    };

  // Buttons for Confirmation
  private static final AbstractPageButton[] CONFIRM_PAGE_BUTTONS = {
    NO_BUTTON, YES_BUTTON
  };

  // ----------------------------------------------------------
  //	Instance Data
  // ----------------------------------------------------------

  // Who's being serviced
  DhcpServerState _dhcpServer;

  // Have we overridden concurrent edit problems?
  AdminUpdateConflictException _override;  
  
  // To refresh the page
  private AdminData _adminData; 
  
  // Keep track of where we came from...
  private String _purpose;

  // ----------------------------------------------------------
  //	Constructors
  // ----------------------------------------------------------

  public DhcpServerContext(
    CreateEditViewType opType, DhcpServerState dhcpServer, AdminData adminData, String purpose)
  {
    //
    // A delete uses the confirmation buttons and box.
    //
    super(
      PROPERTIES_FORM_NAME,
      opType,
              CreateEditViewType.EDIT.equals(opType) ? AdminModelRsrc.LBL_EDIT_DHCP_PAGE :
              (CreateEditViewType.ADD.equals(opType) ? AdminModelRsrc.LBL_ADD_DHCP_PAGE :
                                              AdminModelRsrc.LBL_CONFIRMATION_PAGE),
      CreateEditViewType.DELETE.equals(opType) ? CONFIRM_PAGE_BUTTONS : PAGE_BUTTONS,
      CreateEditViewType.DELETE.equals(opType) ? "confirmation" : "none");
    // The title chosen above is the edit label for EDIT, the add label for ADD, and the
    // confirmation label for anything else. DELETE alone gets the No/Yes buttons and the
    // "confirmation" box; every other type gets Cancel/OK. No conflict is pending on a fresh
    // context.
    _dhcpServer = dhcpServer;
    _override = null;
    _adminData = adminData;
    _purpose = purpose;
  }

  /**
   * Copies field references, so the copy shares the same DhcpServerState, AdminData and pending
   * conflict exception with the original.
   */
  public DhcpServerContext(DhcpServerContext other)
  {
    super(other);
    _dhcpServer = other._dhcpServer;
    _override = other._override;
    _adminData = other._adminData;
    _purpose = other._purpose;
  }

  /**
   * Cloning goes through the copy constructor, so the clone shares state in the same way.
   */
  public final Object clone() {
    return new DhcpServerContext(this);
  }

  // ----------------------------------------------------------
  //	Getters
  // ----------------------------------------------------------

  public void  setDhcpServer(DhcpServerState dhcp)
  {
    _dhcpServer = dhcp;
  }

  public DhcpServerState  getDhcpServer()
  {
    return _dhcpServer;
  }

  public AdminUpdateConflictException  getConflictException()
  {
    return _override;
  }

  public AdminData getAdminData()
  {
    return _adminData;
  }

  /**
   * Does nothing when no server state is held; the same null guard applies to the directory setter
   * below.
   */
  public void setDhcpServerHostname(String name)
  {
    if( null != _dhcpServer )
    {
      _dhcpServer.setDhcpHostname(name);
    }
  }

  public void setDhcpServerDir(String name)
  {
    if( null != _dhcpServer )
    {
      _dhcpServer.setDhcpConfigDirectory(name);
    }
  }

  /**
   * Returns null when no server is held, whereas selectValue renders an empty string in that case.
   */
  public String getDhcpServerHostname()
  {
    if( null != _dhcpServer )
    {
      return _dhcpServer.getDhcpHostname();
    }

    return null;
  }

  public String getDhcpServerDir()
  {
    if( null != _dhcpServer )
    {
      return _dhcpServer.getDhcpConfigDirectory();
    }

    return null;
  }

  public String getPurpose()
  {
    return _purpose;
  }

  // ----------------------------------------------------------
  //	Setters
  // ----------------------------------------------------------
  public void setConflictException(AdminUpdateConflictException e)
  {
    // A non-null value makes the next OK on the edit page pass this exception to overrideConflict
    // before updating.
    _override = e;
  }

  // ----------------------------------------------------------
  //	Overrides of superclasses' methods
  // ----------------------------------------------------------

  /**
   * Get the value to be rendered for an EL expression.
   * This routine returns values for custom EL keys; all other
   * keys are passed to the superclass.
   * @param  rc - an object that provided the error log.
   * @param  key - an arbitrary object that represents
   *         the identifier in an EL expression.
   * @return  the object that will fill in for the EL expression.
   *          By default, this method returns the value of the PageContext.
   */
  public Object selectValue(
    final RenderingContext  rc,
    final Object            key
    )
  {
    Object result    = null;
    // The locale is only needed to localize the remove-server instruction.
    Locale   locale = rc.getLocaleContext().getLocale();

    try
    {
      // Handle those extra variable first and call
      // super.selectValue() for the rest.

      if( HOST_NAME_KEY.equals(key) )
      {
        if( null != _dhcpServer )
        {
          result = _dhcpServer.getDhcpHostname();
        }
        else
        {
          // An absent server renders as an empty field rather than null.
          result = "";
        }
      }
      else if( DHCP_DIR_KEY.equals(key) )
      {
        if( null != _dhcpServer )
        {
          result = _dhcpServer.getDhcpConfigDirectory();
        }
        else
        {
          result = "";
        }
      }
      else if( DISABLED_DIR_RFS_KEY.equals(key) )
      {
        // Example: an add page with a new state whose host name is still null yields TRUE; once a
        // host name is set, it yields FALSE.
        if( (null != _dhcpServer) && (null != _dhcpServer.getDhcpHostname()) )
          result = Boolean.FALSE;
        else
          result = Boolean.TRUE;
      }
      else if (PURPOSE_KEY.equals(key))
      {
        result = _purpose;
      }
      else if( ADMIN_DATA_KEY.equals(key) )
      {
        result = _adminData;
      }
      else if ("LBL_InstrRemoveDhcpServer".equals(key))
      {
        // Uses _dhcpServer without a null check; if it is null, the resulting exception is logged
        // by the catch below and null is returned.
        Object args[] = new Object [1];
        args[0] = _dhcpServer.getDhcpHostname();
        result = AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_DHCP_SERVER.localize(locale, args);
      }
      else
      {
        // Keys not handled here, including the instruction keys, are resolved by the superclass.
        result = super.selectValue(rc, key);
      }
    }
    catch(Exception err)
    {
      // Any failure is logged rather than thrown, and the value assigned so far (usually null) is
      // returned.
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  // ---------------------------------------------------------------------
  //  Page Buttons (inner classes)
  // ---------------------------------------------------------------------

  //========================================================================
  private static class CancelButton extends AbstractPageButton
  //========================================================================
  {
    private CancelButton()
    {
      super(AdminModelRsrc.LBL_CANCEL_BUTTON, AdminModelRsrc.LBL_CANCEL_DESC);
    }

    public PageForward handleClickEvent(
      AbstractPageContext pageContext,
      PageInfo            pageInfo)
      throws LocalizedException
    {
      if (ProvisionContext.LOGGER.isDebugEnabled()) {
        ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
      }


      // The handler reads the context registered as the level one page, not the pageContext
      // argument, to reach this page's state.
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      DhcpServerContext dhcpCtx = (DhcpServerContext)ctx.getLevelOnePage();


      // Refresh the data and return to the selected subtab
      dhcpCtx.getAdminData().refreshData();
      // The refreshed data is put on the request so the subtab page renders current entries.
      pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
      // Clearing the level one page ends this page's lifetime; the subtab page is returned as the
      // next view.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }  

  //========================================================================
  private static class NoButton extends AbstractPageButton
  //========================================================================
  {
    private NoButton()
    {
      super(AdminModelRsrc.LBL_NO_BUTTON, AdminModelRsrc.LBL_NO_DESC);
    }

    public PageForward handleClickEvent(
      AbstractPageContext pageContext,
      PageInfo            pageInfo)
      throws LocalizedException
    {
      if (ProvisionContext.LOGGER.isDebugEnabled()) {
        ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
      }

      // Leaves the delete confirmation without calling the admin manager, using the same
      // refresh-and-return steps as Cancel.
      ProvisionContext  ctx = ProvisionContext.getProvisionContext(pageInfo);
      DhcpServerContext dhcpCtx = (DhcpServerContext)ctx.getLevelOnePage();

      // Refresh the data and return to the selected subtab
      dhcpCtx.getAdminData().refreshData();
      pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }  

  //========================================================================
  private static class YesButton extends AbstractPageButton
  //========================================================================
  {
    private YesButton()
    {
      super(AdminModelRsrc.LBL_YES_BUTTON, AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC);
    }

    public PageForward handleClickEvent(
      AbstractPageContext pageContext,
      PageInfo            pageInfo)
      throws LocalizedException
    {
      if (ProvisionContext.LOGGER.isDebugEnabled()) {
        ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
      }

      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      DhcpServerContext dhcpCtx = (DhcpServerContext)ctx.getLevelOnePage();
      DhcpServerState dhcpState = dhcpCtx.getDhcpServer();

      try
      {
        // The server is removed by its URN, so the held state must carry the URN of the entry
        // being deleted.
        AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
        adminMgr.removeDhcpServer(dhcpState.getUrn());
      }
      catch(AdminException e)
      {
        // On failure, the page shows the exception's own message key and still returns to the
        // subtab page instead of staying on the confirmation.
        ProvisionContext.LOGGER.error("AdminException while removing a dhcp server. (1@DhcpServerContext)", e);
        ctx.setMessage(new PageMessageData(
          PageMessageData.ERROR,
          e.getMessageKey(),
          null));
        // Refresh the data and return to the selected subtab
        dhcpCtx.getAdminData().refreshData();
        pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
        ctx.clearLevelOnePage();        
        return ctx.getSelectedSubtabPage();
      }
      Object[] args = new Object[1];
      // The success message takes the removed host name as its single argument.
      args[0] = dhcpState.getDhcpHostname();
      ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
        AdminModelRsrc.MSG_SUCCESS_DHCP_DELETE, args));

      // Refresh the data, the server has been removed
      dhcpCtx.getAdminData().refreshData();

      // After a removal, the first row is selected whenever a table object exists.
      if (null != dhcpCtx.getAdminData().getDhcpServerTable())
      {
        // Select first entry in list
        dhcpCtx.getAdminData().setIndexDhcpServer(0);
      }
      
      pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }  

  //========================================================================
  private static class OkButton extends AbstractPageButton
  //========================================================================
  {
    private OkButton()
    {
      super(AdminModelRsrc.LBL_OK_BUTTON, AdminModelRsrc.LBL_GENERIC_OK_BUTTON_DESC);
    }

    /**
     * Checks whether the host name or the directory is empty or only
     * whitespace, and sets an error message naming the missing fields.
     * @return true if a required field is blank
     */
    private boolean ifBlank(String hostName, String dhcpDir, PageInfo pageInfo)
    {
    	// Builds three message arguments: [0] host-name label, [1] separator, [2] directory label.
    	// Both blank gives [host, ", ", dir]; only host blank gives [host, "", ""]; only dir blank
    	// gives ["", "", dir]. When nothing is blank, all three are empty and no message is set.
    	ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      DhcpServerContext dhcpCtx = (DhcpServerContext)ctx.getLevelOnePage();
      Object[] args = new Object[3];
      boolean blank = false;
      args[1] = " ";
      if(null == hostName || "".equals(hostName)){
        args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_HOST_NAME;
        blank = true;
      }
      if(null == dhcpDir || "".equals(dhcpDir)){
        args[1] = ", ";
        args[2] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_DHCP_DIR;
        blank = true;
      }
      if(null != hostName && !"".equals(hostName)){
        // StringTokenizer with default delimiters (space, tab, newline, carriage return, form
        // feed) finds no token in a whitespace-only value such as "  ", so that value counts as
        // blank.
        StringTokenizer st = new StringTokenizer(hostName);
        if(!st.hasMoreTokens()){
          args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_HOST_NAME;
          blank = true;
        }
      }
      if( null != dhcpDir && !"".equals(dhcpDir) ){
        StringTokenizer st = new StringTokenizer(dhcpDir);
        if( !st.hasMoreTokens() ){
          args[1] = ", ";
          args[2] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_DHCP_DIR;
          blank = true;
        }
      }
      if(null==args[0]){
        args[0] = "";
        args[1] = "";
      }
      if(null==args[2]){
        args[1] = "";
        args[2] = "";
      }
      if(blank){
          // The error is attached to the page's own context, because this path keeps the user on
          // the same page.
          dhcpCtx.setMessage(new PageMessageData(
            PageMessageData.ERROR,
            AdminModelRsrc.ERR_REQUIRED_DHCP_DATA_MISSING,
            args));
      }
      return blank;
    }
    
    /**
     * Determine if this entry is a duplicate of existing entries
     */
    private boolean isDuplicateEntry(DhcpServerState dhcpState, DhcpServerContext dhcpCtx, boolean isEdit)
    {
      // Candidates are compared against AdminData's current server state table; a missing or empty
      // table means no duplicates.
      DhcpServerState[] allDhcps = dhcpCtx.getAdminData().getDhcpServerStateTable();
      if ((null == allDhcps) || (0 == allDhcps.length))
        return false;
        
      boolean isDupl = false;
      // Only called after ifBlank has passed. Matching uses exact, case-sensitive equality on both
      // host name and directory.
      String newHost = dhcpState.getDhcpHostname();
      String newDir = dhcpState.getDhcpConfigDirectory();
      for (int i=0; i< allDhcps.length; i++)
      {
        if (newHost.equals(allDhcps[i].getDhcpHostname()) &&
            newDir.equals(allDhcps[i].getDhcpConfigDirectory()) )
        {
          // If this is an add
          if (!isEdit)
          {
            isDupl = true;
            break;
          }
          // It's an edit, ensure we're not editing the matching entry
          else if (isEdit && !dhcpState.getUrn().equals(allDhcps[i].getUrn()))
          {
            isDupl = true;
          	break;
          }
        }
      }
      if (isDupl)
      {
        dhcpCtx.setMessage(new PageMessageData(
          PageMessageData.ERROR,
          AdminModelRsrc.ERR_FOUND_DUPLICATES,
          null));
          
      }
    	return isDupl;
    }
    
    public PageForward handleClickEvent(
      AbstractPageContext pageContext,
      PageInfo            pageInfo)
      throws LocalizedException
    {
      if (ProvisionContext.LOGGER.isDebugEnabled()) {
        ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
      }

      // Control flow: read the form, pick edit or add from the page name, check blanks, check
      // duplicates, call the admin manager, then set a message and return.
      ProvisionContext  ctx = ProvisionContext.getProvisionContext(pageInfo);
      NLSUtil.getClientLocale(pageInfo.getServletRequest());
      pageInfo.getServletRequest();
      String hostName = null;
      String dhcpDir = null;


      // Get values from the form fields

      Map params = pageInfo.getQueryParams();
      if( null != params)
      {
        // A missing parameter map or key leaves the value null, which ifBlank then reports.
        hostName = (String)params.get(HOST_NAME_ENTRY_KEY);
        dhcpDir = (String)params.get(DHCP_DIR_ENTRY_KEY);
      }

      DhcpServerContext dhcpCtx = (DhcpServerContext)ctx.getLevelOnePage();

      // Did we get called when processing edit?
      if (AdminModelRsrc.LBL_EDIT_DHCP_PAGE.toString().equals(pageContext.getName()))
      {
        DhcpServerState dhcpState = dhcpCtx.getDhcpServer();
        // An empty host field keeps the stored host name, while the directory is always
        // overwritten, even with null. ifBlank therefore checks the stored host name but the raw
        // directory parameter.
        if(null != hostName && hostName.length()>0){
          dhcpState.setDhcpHostname(hostName);
        }
        dhcpState.setDhcpConfigDirectory(dhcpDir);
        if ( ifBlank(dhcpState.getDhcpHostname(), dhcpDir, pageInfo) ) 
        {
          // Refresh this page
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
        	return null;
        }
      
        if( null != dhcpCtx.getConflictException())
        {
          // A conflict caught on an earlier OK is handed to the state and then cleared, so this
          // retry carries the override and the next conflict starts fresh.
          dhcpState.overrideConflict(dhcpCtx.getConflictException());
          dhcpCtx.setConflictException(null);
        }
        if (isDuplicateEntry(dhcpState, dhcpCtx, true))
        {
          // Refresh this page
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          return null;
        }
        try
        {
          AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
          adminMgr.updateDhcpServer(dhcpState);
        }
        catch(AdminUpdateConflictException e){
          // Unlike the generic failure below, a conflict keeps the user on the edit page and
          // stores the exception, so pressing OK again retries with an override.
          dhcpCtx.setConflictException(e);
          dhcpCtx.setMessage(new PageMessageData(
            PageMessageData.ERROR,
            AdminModelRsrc.ERR_ADMIN_CONFLICT_EXCEPTION,
            null));
          // Refresh this page
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          return null;
        }
        catch(AdminException e)
        {
          ProvisionContext.LOGGER.error("AdminException while attempting to edit dhcp server. (1@DhcpServerContext)", e);

          // Any other admin failure shows a generic error and leaves the page, discarding the
          // edit.
          ctx.setMessage(new PageMessageData(
            PageMessageData.ERROR,
            AdminModelRsrc.ERR_ADMIN_EXCEPTION,
            null));
          
          // Refresh the data and return to the selected subtab
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          ctx.clearLevelOnePage();
          return ctx.getSelectedSubtabPage();
        }
        Object[] args = new Object[1];
        // The success message names the host name as saved in the state.
        args[0] = dhcpState.getDhcpHostname();  
        ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
          AdminModelRsrc.MSG_SUCCESS_DHCP_EDIT, args));
          
        // Refresh the data, the server has been updated
        dhcpCtx.getAdminData().refreshData();
        pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          
        ctx.clearLevelOnePage();
        return ctx.getSelectedSubtabPage();
      }
      else if (AdminModelRsrc.LBL_ADD_DHCP_PAGE.toString().equals(pageContext.getName()))
      {
        DhcpServerState newState = null;
        // Reuses the state held by the context, which can be one stored by an earlier OK on this
        // same page, or starts a new one.
        if (null == dhcpCtx.getDhcpServer())
          newState = new DhcpServerState();
        else
          newState = dhcpCtx.getDhcpServer();

        if(null != hostName && hostName.length()>0){
          newState.setDhcpHostname(hostName);
        }
        newState.setDhcpConfigDirectory(dhcpDir);
        
        // The state is stored before validation, so when the page re-renders after a validation
        // error, the "hostname" and "dir" EL keys show what was entered.
        dhcpCtx.setDhcpServer(newState);
          
        if ( ifBlank(newState.getDhcpHostname(), dhcpDir, pageInfo) ) 
        {
          // Refresh this page
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
        	return null;
        }

        // For an add, any matching host and directory pair is a duplicate.
        if (isDuplicateEntry(newState, dhcpCtx, false))
        {
          // Refresh this page
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          return null;
        }
        

        try
        {
          AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
          adminMgr.addDhcpServer(newState);
        }
        catch(AdminException e)
        {
          ProvisionContext.LOGGER.error("AdminException while trying to add a dhcp server. (2@DhcpServerContext)", e);
            
          ctx.setMessage(new PageMessageData(
            PageMessageData.ERROR,
            AdminModelRsrc.ERR_ADMIN_EXCEPTION,
            null));

          // Refresh the data and return to the selected subtab
          dhcpCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          ctx.clearLevelOnePage();
          return ctx.getSelectedSubtabPage();
        }
        Object[] args  = new Object[1];
        args[0] = newState.getDhcpHostname();  
        // The success message takes the new host name as its single argument.
        ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
          AdminModelRsrc.MSG_SUCCESS_DHCP_ADD, args));

        // Refresh the data, the server has been added
        dhcpCtx.getAdminData().refreshData();

        // After an add, the last row of the refreshed table is selected as the newly added entry.
        if (null != dhcpCtx.getAdminData().getDhcpServerTable())
        {
          // Select newly added entry in list
          dhcpCtx.getAdminData().setIndexDhcpServer(dhcpCtx.getAdminData().getDhcpServerTable().length-1);
        }
        
        pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());
          
        ctx.clearLevelOnePage();
        return ctx.getSelectedSubtabPage();
          
      }         
      // Refresh the data and return to the selected subtab
      dhcpCtx.getAdminData().refreshData();
      pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, dhcpCtx.getAdminData());

      // Clear the page cache
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }  

}
