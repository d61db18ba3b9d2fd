/*
 * Backs the admin dialogs that add, edit and delete software library locations. The constructor
 * picks the title, the buttons and a "confirmation" or "none" mode from the operation type, and
 * selectValue supplies the bound field values to the renderer. Each button handler reads the
 * stored SoftwareLibContext from the ProvisionContext level-one page, checks the entered directory
 * (existence, permissions, visibility from every OMS) and rewrites the component manager's list of
 * library directories. It then sets a result message, refreshes AdminData, puts it on the request
 * under "AdminData", clears the level-one page and returns to the selected subtab. Adding the
 * first location also checks free space and deploys PAR files through a progress page driven by a
 * PARDeployBean.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds the location being edited or deleted, the directory text shown in the form, the admin data
 * and a purpose string. The button classes below read these back through the level-one page.
 */
public class SoftwareLibContext extends AbstractPageContext
{
  /**
   * Both factories are fetched once, when the class loads, and shared by every instance and
   * button.
   */
  private static final AdminManagerFactory ADMIN_FACTORY= AdminManagerFactory.getInstance();
  private static final ComponentManagerFactory COMPONENT_FACTORY
  = ComponentManagerFactory.getInstance();
 

  // Keys for fields used in the data binding.
  private static final String ADMIN_DATA_KEY = "AdminData"; //NOI18N
  /**
   * Keys that selectValue compares against the bound field name. Any other key goes to the
   * superclass.
   */
  private static final String PURPOSE_KEY = "purpose"; //NOI18N
  
  //Constants used in editing a software library location
  private static final String PROPERTIES_FORM_NAME = "propertiesForm"; //NO I18N
  private static final String INSTRUCTION_EDIT_KEY = "instructionEdit"; //NO I18N
  private static final String INSTRUCTION_DELETE_KEY = "instructionDelete"; //NO I18N
  private static final String INSTRUCTION_ADD_KEY = "instructionAdd"; //NO I18N
  private static final String SOFTWARE_LIB_DIR_KEY = "dir"; //NO I18N
  private static final String SOFTWARE_LIB_DIR_ENTRY_KEY = "SoftwareLibDirLoc"; //NO I18N
  /**
   * Bound key whose value tells the page whether adding a location will also deploy PAR files.
   */
  private static final String PAR_DEPLOY_KEY = "parDeploy";
  /**
   * These two event names are handed to the ProcessBean as its success and error events once the
   * PAR deployment finishes.
   */
  public static final String PAR_DEPLOY_SUCCESS = "parDeploySuccess";
  public static final String PAR_DEPLOY_FAILURE = "parDeployFailure";
  
  

  // Declare all of the page buttons used on these dialogs.

  public static final AbstractPageButton OK_BUTTON = new OkButton();
  /**
   * One shared instance per button serves every dialog, so the handlers keep their working state
   * in locals and in the level-one page context.
   */
  public static final AbstractPageButton SOFTWARE_LIB_CANCEL_BUTTON = new CancelButton();
  public static final AbstractPageButton YES_BUTTON = new YesButton();
  public static final AbstractPageButton NO_BUTTON = new NoButton();
  
  final static Category LOGGER = Category.getInstance(SoftwareLibContext.class.getName());
  // Build list of page buttons.
 
  private static final AbstractPageButton[] PAGE_BUTTONS = {SOFTWARE_LIB_CANCEL_BUTTON, OK_BUTTON};
  /**
   * The delete confirmation shows No/Yes. Add and edit dialogs show Cancel/OK.
   */
  private static final AbstractPageButton[] CONFIRM_PAGE_BUTTONS = {NO_BUTTON, YES_BUTTON};
  /**
   * Null on the add path, where no existing location is chosen.
   */
  SoftwareLibData _dirLoc;
  /**
   * Text bound to the "dir" field. It starts as the location's directory, or empty for add, and is
   * overwritten with the user's input on OK, so a failed validation redisplays what was typed.
   */
  private String _dirString;
  private AdminData _adminData;
  private String _purpose;
 

  /**
   * EDIT gets the edit title and ADD the add title. Every other type, DELETE included, gets the
   * confirmation title. Only DELETE gets the No/Yes buttons and the "confirmation" mode; all
   * others use Cancel/OK and "none".
   */
  public SoftwareLibContext(CreateEditViewType opType, SoftwareLibData dirLocData,
      AdminData adminData, String purpose)
  { // Call Superclass Constructor.
    super(PROPERTIES_FORM_NAME, // Form to bind to.
        opType,// Whether this is an edit/add/delete op.
        // Title of this page.
        CreateEditViewType.EDIT.equals(opType) ? 
            AdminModelRsrc.LBL_EDIT_SOFTWARE_LIB_PAGE
            : CreateEditViewType.ADD.equals(opType) ? 
                AdminModelRsrc.LBL_ADD_SOFTWARE_LIB_PAGE
                : AdminModelRsrc.LBL_CONFIRMATION_PAGE,
        (CreateEditViewType.DELETE.equals(opType)) ? CONFIRM_PAGE_BUTTONS : PAGE_BUTTONS, // This page's buttons.
        CreateEditViewType.DELETE.equals(opType) ? "confirmation" //NOI18N
            : "none"); //NOI18N
    // Save constructor parameters locally for future use.
    _dirLoc = dirLocData;
    _adminData = adminData;
    _purpose = purpose;
   
    // An add dialog passes no location, so the field starts as an empty string instead of null.
    if(null != dirLocData)
    {
      _dirString = dirLocData.getLibDir();
    }
    else
    {
      _dirString = ""; //NOI18N
    }
    
  }

  /**
   * Copies the field references only, so the copy shares the same SoftwareLibData and AdminData
   * objects with the original.
   */
  public SoftwareLibContext(SoftwareLibContext other)
  {
    super(other);
    this._dirLoc = other._dirLoc;
    this._adminData = other._adminData;
    this._purpose = other._purpose;
    this._dirString = other._dirString;
  }

  /**
   * Cloning goes through the copy constructor, so it is as shallow as that constructor.
   */
  public final Object clone()
  {
    SoftwareLibContext newObj = new SoftwareLibContext(this);
    return newObj;
  }

  
  public void setSoftwareLibDir(SoftwareLibData dirLoc)
  {
    _dirLoc = dirLoc;
  }

  public SoftwareLibData getSoftwareLibDir()
  {
    return _dirLoc;
  }

  public AdminData getAdminData()
  {
    return _adminData;
  }

  public String getPurpose()
  {
    return _purpose;
  }
  
 
  public String getDirString()
  {
    return _dirString;
  }
  
  /**
   * Changes only the displayed text. _dirLoc keeps the original location, which the edit path
   * needs in order to find the old entry.
   */
  public void setDirString( String dirString)
  {
	  _dirString = dirString;
  }

  /**
   * Resolves a bound field by key. Any exception is written to the rendering context's error log,
   * and null is returned for that field.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();
    try
    {
      // Key is field name.  Node found.
      if (SOFTWARE_LIB_DIR_KEY.equals(key))
      {
        result = _dirString;
      }
        else  if (PAR_DEPLOY_KEY.equals(key))
        {
          // PARs are deployed only when no library location exists yet.
        	String[] dirpaths = null;
        	ComponentManager mgr = null;
        	// Asks the component manager for its current directories. The answer is the string
        	// "true" only when that list is null or empty, which matches the add path, where only
        	// the first location triggers PAR deployment.
        	mgr = COMPONENT_FACTORY.getComponentManager();
        	dirpaths = mgr.getLibraryContentDirectories();
          	if ( null != dirpaths && dirpaths.length != 0)
          	{
          		result = "false"; //NO I18N	
          	}
          	else
          	{
          		result = "true"; //NO I18N
          	}
        }
     //Key is field name.  Node found.
      else if (PURPOSE_KEY.equals(key))
      {
        result = _purpose;
      }

      /*
       * key is field name. Node found.
       */
      else if (ADMIN_DATA_KEY.equals(key))
      {
        result = _adminData;
      }

     else if ("LBL_InstrRemoveAddSoftwareLibDir".equals(key)) //NOI18N
      {
        Object[] args = new Object[1];
        args[0] = _dirLoc.getLibDir();
        result = AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_SOFTWARE_LIB_DIR.localize(locale, args);
      }
     else
      {
        // Use default processing from parent component.
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      // Errors are logged and not rethrown, so a failed lookup renders as an empty value.
      rc.getErrorLog().logError(err);
    }
    return result;
  }

 

  /**
   * Define button for canceling edit or add action for
   * a software library location.
   */
  private static class CancelButton extends AbstractPageButton
  {
    /** Constructor. */
    private CancelButton()
    {
      super(AdminModelRsrc.LBL_CANCEL_BUTTON, // Button label.
          AdminModelRsrc.LBL_CANCEL_DESC); // Description when button has focus.
    }

    /** Event Handler for a click on "Cancel" button.*/
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
        throws LocalizedException
    { if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Cancel Button Clicked on page, "
          + pageContext.getName());
    }
      // Cancel discards the input. Unlike No, it does not refresh AdminData before exposing it to
      // the subtab page.
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // level_one_page(SoftwareLibContext) is used to get list from adminData. 
      SoftwareLibContext softwareLibCtx = (SoftwareLibContext) ctx.getLevelOnePage();
      pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
      // Clearing the level-one page drops this dialog's context, so the next dialog starts from
      // new state.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }
 
  /**
   * Declines a delete confirmation. No library directories are changed.
   */
  private static class NoButton extends AbstractPageButton
  {
    /** Constructor. */
    private NoButton()
    {
      super(AdminModelRsrc.LBL_NO_BUTTON,// Button label.
          AdminModelRsrc.LBL_NO_DESC); // Description when button has focus.
    }

    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
        throws LocalizedException
    {
      if (LOGGER.isDebugEnabled())
        LOGGER.debug("No Button Clicked on page, " //NOI18N
            + pageContext.getName());
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      SoftwareLibContext softwareLibCtx = (SoftwareLibContext)ctx.getLevelOnePage();
      // Refreshes the data so the subtab page shows the current state before it is put on the
      // request.
      softwareLibCtx.getAdminData().refreshData(); // Pick up changes for page
     pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }
  }

  
  // Define button for deleting the current software library location.
  private static class YesButton extends AbstractPageButton
  {
    /** Constructor. */
    private YesButton()
    {
      super(AdminModelRsrc.LBL_YES_BUTTON, // Button label.
          AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC); // Description when button has focus.
    }

    // Event Handler for a click on "Yes" button.
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
        throws LocalizedException
    {
      if (LOGGER.isDebugEnabled())
        LOGGER.debug("OK button clicked on page for delete confirmation, " //NOI18N
            + pageContext.getName());
      
      // Handles the confirmed delete of the location stored in the level-one context.
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      SoftwareLibContext softwareLibCtx = (SoftwareLibContext)ctx.getLevelOnePage();
      // The directory to remove comes from the stored location, not from request parameters.
      String libDir = softwareLibCtx.getSoftwareLibDir().getLibDir();
      ComponentManager mgr = null;
      String[] dirpaths = null;
      String[] newDirPaths = null;
      try {
      	mgr = COMPONENT_FACTORY.getComponentManager();
      	dirpaths = mgr.getLibraryContentDirectories();
      	
      	// With more than one location, every entry equal to libDir is filtered out, along with
      	// null entries.
      	if(dirpaths.length > 1)
      	{
	      	// Copies every non-null entry that differs from libDir. For example, ["/a","/b","/a"]
	      	// with libDir "/a" becomes ["/b"], so every duplicate of the entry goes.
	      	List kept = new ArrayList();
	      	for(int i = 0; i < dirpaths.length; i++ )
	      	{
	      		if(null != dirpaths[i] && !dirpaths[i].equals(libDir))
	      		{
	      			kept.add(dirpaths[i]);
	      		}
	      	}
	      	newDirPaths = (String[]) kept.toArray(new String[kept.size()]);
      	}
      	else
      	{
      		//use the same list.
      		newDirPaths = dirpaths;
      	}
      	// With one directory or fewer, the original list is written back unchanged, and the
      	// message below then reports the delete as invalid. This keeps the last location in place.
      	mgr.setLibraryContentDirectories(newDirPaths); 
      } 
      catch (ComponentException e) { 
        // On a ComponentException the user sees a generic component error, and the page returns to
        // the subtab with refreshed data.
        LOGGER.error("ComponentException while deleting/refreshing information (SoftwareLib@AdminData).",e); 
       ctx.setMessage(new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_COMPONENT_EXCEPTION, null));
      softwareLibCtx.getAdminData().refreshData();
      pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
        } 
      Object[] args = new Object[1];
      args[0]= libDir;
      
      // The message is chosen from the count before filtering: more than one directory counts as a
      // successful delete.
      if (dirpaths.length > 1)
      {
    	  ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_SOFTWARE_LIB_DELETE, args));
      }
      else
      {
    	  ctx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.MSG_INVALID_SOFTWARE_LIB_DELETE, args));
      }
		softwareLibCtx.getAdminData().refreshData();
		// After a delete the table selection is reset to the first row, but only when a table
		// exists.
		if ( null != softwareLibCtx.getAdminData().getSoftwareLibTable())
    	{
			softwareLibCtx.getAdminData().setIndexSoftwareLib(0);
    	}
		pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
		ctx.clearLevelOnePage();
		return ctx.getSelectedSubtabPage();
	}
  }
  /**
   * Define button for OK in the add or edit dialogs. The same
   * instance handles both the "Add" and "Edit" cases.
   */
  private static class OkButton extends AbstractPageButton
  {
    /** Constructor. */
    private OkButton()
    {
      // A single OK instance handles both dialogs and tells them apart by page name in
      // handleClickEvent.
      super(AdminModelRsrc.LBL_OK_BUTTON, // Button label.
          AdminModelRsrc.LBL_GENERIC_OK_BUTTON_DESC); // Description when button has focus.
    }
    
    
    /**
     * Static, so one value is shared by every OkButton. It is passed as is to deployParFiles.
     */
    static int semaphr = 0;
    Process child;
    String[]commands ;
    
    /**
     * Builds the path from the directory, the platform separator and the current time in
     * milliseconds. It writes that path as the file's content and returns the path.
     */
    private String createTempFile(String dirLoc)throws IOException
    {
    	String filepath = dirLoc + System.getProperty("file.separator")+ new Date().getTime();
    	OutputStream os = new BufferedOutputStream(new FileOutputStream(filepath)) ;
    	os.write(filepath.getBytes());
    	os.flush();
    	os.close();
    	return filepath;
    }
    
    /**
     * The boolean result of delete is not checked, so a file that cannot be removed stays without
     * any report.
     */
    private void deleteTempFile(String filepath) 
    {
    	File f  = new File(filepath);
    	f.delete();
    }

    /** Validates the directory entered by the user.*/
    
    private boolean validateDir( final String libDir,SoftwareLibContext swLibCtx, final PageInfo pageInfo, List omsDownList)
    {
  	  
    	// Runs the checks in order: non-empty, is a directory, writable, readable, OMS list
    	// fetched, then visibility from every OMS when there is more than one. The first failure
    	// sets an error message on swLibCtx and returns false. omsDownList is an output list that
    	// the caller uses for warnings.
    	Object[] args = new Object[3];
    	boolean validDir = true;
    	  // Null and the empty string both fall to the final else, which reports missing data with
    	  // blank detail arguments.
    	  if(null != libDir && !"".equals(libDir))
          {
          	File directory = new File(libDir);
          	if(!directory.isDirectory())
          	{
                // Directory does not exist, put up error message.
              validDir = false;
              // Three message arguments: the field label, the reason and " : " followed by the
              // directory.
              args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_SOFTWARE_LIB_DIR_2;
              args[1] = AdminModelRsrc.LBL_INVALID_SOFTWARE_LIB_DIR;
              args[2] = " : " + libDir;
              swLibCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_SOFTWARE_LIB_DATA_MISSING, args));
              return validDir;
          	}
          	else
          	{
          		// Write permission is tested before read, so a directory that is neither writable
          		// nor readable reports only the write error.
          		if(!directory.canWrite())
          		{
          			validDir = false;
                    args = new String[1];
                    args[0] = libDir;
                    swLibCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_SOFTWARE_LIB_DIR_NO_WRITE_PERM, args));
                    return validDir;
          		}
          		else if(!directory.canRead()) 
          		{
          			validDir = false;
          			args = new String[1];
          			args[0] = libDir;
          			swLibCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_SOFTWARE_LIB_DIR_NO_READ_PERM, args));
          			return validDir;
          		}
          	}
          // Fetch the list of all OMS machines.
          List omsDataList = null;
          try
          {
            // If this fails, the message gets the still unfilled three-slot args array.
            omsDataList = AdminUtil.getOMSDataList();
           }
          catch (AdminException e)
          {
          	validDir = false;
            swLibCtx.setMessage(new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_FETCHING_MUTIPLE_OMS_INFO, args));
          	return validDir;
          }
          	
          //Check if it multi OMS environment
          if (omsDataList.size() == 1)
          {
          	//It is single OMS environment, so no need to check for all the OMS machines.
          	return validDir;
          }
          // It is Multi OMS environment, check if the libDir is accessible from all the OMS machines.
          SoftwareLibraryLocCheckResults swlibLocCheck = null;
          // In a multi-OMS setup, the directory must be visible from every OMS in the list. An
          // IOException from the check is reported as an invalid directory.
          try
          {
              swlibLocCheck = AdminUtil.isDirLocVisible(libDir, omsDataList);
          }
          catch (IOException e)
          {
          	validDir = false;
              args = new Object[3];
              args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_SOFTWARE_LIB_DIR_2;
              args[1] = AdminModelRsrc.LBL_INVALID_SOFTWARE_LIB_DIR;
              args[2] = " : " + libDir;
              swLibCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_SOFTWARE_LIB_DATA_MISSING, args));
          	return validDir;
          }

          // Unreachable OMS names are collected before the error test, so they reach the caller
          // even when validation passes and become a warning there.
          omsDownList.addAll(swlibLocCheck.getOMSDownList());
          boolean error = swlibLocCheck.isError();

          if (error)
          {
			// The error text is localized for the client's locale from the request.
			Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
			String message = swlibLocCheck.getErrorMessage(locale);	
			if (LOGGER.isDebugEnabled())
				LOGGER.debug(message);
				
			PageMessageData pmd = new PageMessageData(PageMessageData.ERROR,message); 
			
			// Host preferred credentials are missing.
			if (swlibLocCheck.isHostPrefCredMissing())
			{
				// Create a link to credentials page
				HashMap queryParams = new HashMap();
				// When host preferred credentials are missing, a link to the host credentials page
				// is added to the message body, keyed by the localized label.
				String prefCredUrl = URLUtil.getURL("pref/setCredentials$targetType=host", null, queryParams);
				String prefCredPage = ServletUtil.getServletContextPath(pageInfo.getServletRequest(),prefCredUrl);
				
				// Give the link to credentials page along with the error message
				HashMap links = pmd.getBodyItemsMap();
				links.put(AdminModelRsrc.LBL_CREDS_SET_PAGE.localize(locale), prefCredPage);
				pmd.setBodyItemList(links);
			}
			swLibCtx.setMessage(pmd);
			// Returning false makes the caller stay on the dialog with this message.
			return false;
          }
          // Reached only in a multi-OMS setup where the visibility check reported no error.
          return true;
          }
    	  else
          {
    		// Missing input: the label plus two single-space arguments fill the same three-slot
    		// message.
    		validDir = false;
            // Null String back provide error message
            args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_SOFTWARE_LIB_DIR_2;
            args[1] = " ";
            args[2] = " ";
            swLibCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_REQUIRED_SOFTWARE_LIB_DATA_MISSING, args));
          	return validDir;
          }
      }
    /**
     * Chooses a path by page name: the edit dialog, the add dialog, or any other page, which only
     * refreshes and goes back to the subtab.
     */
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
        throws LocalizedException
    {     
    	if (LOGGER.isDebugEnabled())
        LOGGER.debug("OK button clicked on page, " + pageContext.getName() ); //NOI18N
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      NLSUtil.getClientLocale(pageInfo.getServletRequest());
      pageInfo.getServletRequest();
      String libDir =null;
      Map params = pageInfo.getQueryParams();
      if ( null !=  params )
      {
    	  // The typed directory comes from the "SoftwareLibDirLoc" query parameter. It stays null
    	  // when there are no parameters, and validateDir then rejects it.
    	  libDir = (String)params.get(SoftwareLibContext.SOFTWARE_LIB_DIR_ENTRY_KEY);
      }
      // User context stored from previous state so we can edit it
    	
      SoftwareLibContext softwareLibCtx = (SoftwareLibContext) ctx.getLevelOnePage();
    
    
      SoftwareLibData oldDir = softwareLibCtx.getSoftwareLibDir();
      
      boolean swlibEntryFlag = false;
      List omsDownList = new ArrayList();
      // Validate user input where applicable.
      if (AdminModelRsrc.LBL_EDIT_SOFTWARE_LIB_PAGE.toString().equals(
          pageContext.getName()))
      {
    	  // Keep the user input in the context
    	  softwareLibCtx.setDirString( libDir);
    	  // The input is stored before validation so it survives a redisplay. Returning null keeps
    	  // the user on the same dialog with the error message.
    	  if( !validateDir( libDir, softwareLibCtx, pageInfo, omsDownList))
    	  {
    		  pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
    		  return null;
    	  }
    	  // If the new directory is already listed, the old entry is dropped;
    	  // otherwise the old entry is replaced by the new directory.
    	  
    	  String oldLibDir  = oldDir.getLibDir();
    	  ComponentManager mgr = null;
    	  String[] dirpaths = null;
    	  String[] newDirPaths = null;
          try {
          	mgr = COMPONENT_FACTORY.getComponentManager();
          	dirpaths = mgr.getLibraryContentDirectories();
          	// Records whether the new directory is already one of the configured locations.
          	for(int i = 0; i < dirpaths.length; i++ )
          	{
          		if(dirpaths[i].equals(libDir))
          		{
          			swlibEntryFlag = true;
          		}
          	}
          if(!swlibEntryFlag)
          {
        	// New directory not yet listed: every slot equal to the old directory is replaced in
        	// place. For example, ["/a","/b"] with old "/a" and new "/c" becomes ["/c","/b"].
        	for(int i = 0; i < dirpaths.length ; i++)
          	{
          		if(dirpaths[i].equals(oldLibDir))
          		{
          			dirpaths[i] = libDir;
          		}
          	}
          	newDirPaths = dirpaths;
          }
          else
          {
          	// Already listed and the same as the old entry: the unchanged list is written back.
          	if(oldLibDir.equals(libDir))
        	{
        		newDirPaths = dirpaths;
        	}
        	else
        	{
        		// Already listed under another entry: the old entry is dropped. For example,
        		// ["/a","/b"] with old "/a" and new "/b" becomes ["/b"]. The array has room for
        		// exactly one removed entry, so the list must hold oldLibDir exactly once.
        		newDirPaths = new String[dirpaths.length - 1];
        		int j = 0;
		      	for(int i = 0; i < dirpaths.length; i++ )
		      	{
		      		if(!dirpaths[i].equals(oldLibDir) )
		      		{
		      			newDirPaths[j] = dirpaths[i];
		      			j++;
		      		}
		      	}
		      	
        	}
          }
          mgr.setLibraryContentDirectories(newDirPaths);
               
          } 
          catch (ComponentException e) { 
          		LOGGER.error("ComponentException while deleting/refreshing information (SoftwareLib@AdminData).",e); 
               ctx.setMessage(new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_COMPONENT_EXCEPTION, null));
          softwareLibCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
          ctx.clearLevelOnePage();
          return ctx.getSelectedSubtabPage();
            } 

          Object[] args = new Object[1];
          args[0]= libDir;
          
          // With every OMS reachable the edit is confirmed. Otherwise a warning names the
          // unreachable OMSs as its second argument.
          if (omsDownList.size() == 0)
          {
          	ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_SOFTWARE_LIB_EDIT, args));
          }
          else
          {
          	args = new Object[2];
          	args[0] = libDir;
          	// The unreachable OMS names are joined in list order, for example "oms1, oms2".
          	String omsName = getNamesInOrder(omsDownList);
          	args[1] = omsName;
          	ctx.setMessage(new PageMessageData(PageMessageData.WARNING, AdminModelRsrc.MSG_WARNING_SOFTWARE_LIB_EDIT, args));
          }
          // Refreshed so the subtab table shows the rewritten list.
          softwareLibCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,softwareLibCtx.getAdminData());
          ctx.clearLevelOnePage();
          return ctx.getSelectedSubtabPage();
          
        }
      else if (AdminModelRsrc.LBL_ADD_SOFTWARE_LIB_PAGE.toString().equals(
          pageContext.getName()))
      {
    	  // The same validation as in edit, including keeping the typed text for a redisplay.
    	  softwareLibCtx.setDirString( libDir);
    	  if( !validateDir( libDir, softwareLibCtx, pageInfo, omsDownList))
    	  {
    		  pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
    		  return null;
    	  }
          ComponentManager mgr = null;
    	  String[] dirpaths = null;
    	  String[] newDirPaths = null;
    	  boolean parFlag = false;
          try {
          	mgr = COMPONENT_FACTORY.getComponentManager();
          	dirpaths = mgr.getLibraryContentDirectories();
          	// An existing list gets the new directory appended, unless it is already present.
          	if ( null != dirpaths && dirpaths.length != 0)
          	{
          		for(int i = 0; i < dirpaths.length; i++ )
              	{
              		if(dirpaths[i].equals(libDir))
              		{
              			swlibEntryFlag = true;
              		}
              	}
          		if( !swlibEntryFlag )
              	{
	              	// Copies the existing entries and puts the new one last. For example, ["/a"]
	              	// plus "/b" becomes ["/a","/b"].
	              	newDirPaths = new String[dirpaths.length + 1];
	              	for( int i = 0; i < dirpaths.length; i++)
	              	{
	              		newDirPaths[i] = dirpaths[i];
	              	}
	              	newDirPaths[dirpaths.length] = libDir;
              	}
              	
          	}
          	else
          	{
          		// First location: the PAR files get deployed to it.
          		newDirPaths = new String[1];
          		// No locations yet, so the new directory becomes the only entry.
          		newDirPaths[0] = libDir;
          		// parFlag marks the first location, which is the only case that deploys PAR files.
          		parFlag = true;
          	}
          	// When the directory is already listed, nothing is written or committed, and control
          	// falls through to postAddLocation, which still reports an add.
          	if( !swlibEntryFlag )
          	{
          File[] parFiles =null;
          if(parFlag)
          {
	          
	          	// PAR files are gathered only when this is the first location.
	          	parFiles = getPARFiles();
	          	
	          //Calculate the total PAR size
	            int size = 0;            
	            // The free-space check only runs when at least one PAR file was found.
	            if(parFiles != null && parFiles.length > 0 )
	            { for(int i=0; i<parFiles.length; i++)
	            {  InputStream is = null;
	            try 
	            { is = new FileInputStream(parFiles[i]);
	            // Adds up the byte count that available() reports for each file. A file that
	            // cannot be opened is logged and left out of the total.
	            size += is.available();
	            }
	            catch (IOException e)
	            {
	            	LOGGER.error("Error occurred while computing size of "+ parFiles[i]+ " file. Continuing to compute size of next PAR file.", e);
	            }
	            finally
	            {
	            	if (is != null)
	            	{
	            		try { is.close(); } catch (IOException e) { /* nothing left to release */ }
	            	}
	            }
	          	
	            } 
	            // Integer division truncates to whole KB. For example, 2,500,000 bytes gives 2441
	            // KB.
	            int sizeInKB = size/1024; 
	                
	                // -1 stays as a marker when the free-space lookup throws. It is then reported
	                // as a failure to compute free space, and the user stays on the dialog.
	                long freeSpaceinKB = -1;
	                try {
	                	freeSpaceinKB = mgr.getFreeSpaceInKB(libDir);
	                } catch (ComponentException e) {
	                	LOGGER.error("Unexpected error occurred while computing free space in "+libDir+" directory.", e);
	                }
	                
	                if ( -1 == freeSpaceinKB)
	                {
	               	 pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
	                 softwareLibCtx.setMessage(
	                     new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_COMPUTING_FREE_SPACE, new Object[] {libDir}));
	                  return null;
	                }
	                
	                // Too little room for the PAR files stops the add before anything is written,
	                // and the user stays on the dialog with the error.
	                if (freeSpaceinKB < sizeInKB)
	                {
	                   pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
	                   softwareLibCtx.setMessage(
	                       new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_FREE_SPACE_NOT_SUFF_FOR_UPL_PARS, new Object[] {libDir}));
	                   return null;
	                }
	               } 
	               }
	            
             
          // The list is saved and the request's repository connection committed before any PAR
          // deployment, so the location persists even if deployment later fails.
          mgr.setLibraryContentDirectories(newDirPaths);
          ProvisioningRequest.getContext().getRepositoryConnection().commit();
          if(parFlag)
          {
              // The first location hands off to the progress page, so postAddLocation is not
              // reached on that path.
              return deployParFiles(semaphr, omsDownList, pageInfo, softwareLibCtx, libDir, parFiles);
          }
             }
          } catch (SQLException e) { 
          	// A commit failure shows the generic component error and goes back to the refreshed
          	// subtab.
          	LOGGER.error("SQLException while committing to database", e);
              ctx.setMessage(new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_COMPONENT_EXCEPTION, null));
              softwareLibCtx.getAdminData().refreshData();
              pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
              ctx.clearLevelOnePage();
              return ctx.getSelectedSubtabPage();
		} catch (ComponentException e) { 
          LOGGER.error("ComponentException while deleting/refreshing information (SoftwareLib@AdminData).",e); 
         ctx.setMessage(new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_COMPONENT_EXCEPTION, null));
        softwareLibCtx.getAdminData().refreshData();
        pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
        ctx.clearLevelOnePage();
        return ctx.getSelectedSubtabPage();
          } 
          // Reached when an existing list was extended, or when the directory was already listed.
          return postAddLocation(omsDownList, parFlag, libDir, ctx, softwareLibCtx, pageInfo);
      }
      else
      {
    	  // Any page other than the edit or add dialog just refreshes and goes back to the subtab.
    	  softwareLibCtx.getAdminData().refreshData();
          pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
          ctx.clearLevelOnePage();
          return ctx.getSelectedSubtabPage();
      }
      
    }
  }
  
  /**
   * Joins the entries with ", " in list order. For example, ["oms1","oms2"] gives "oms1, oms2".
   * Both callers check that the list is not empty before calling.
   */
  private static String getNamesInOrder(List list)
  {
	  String name = "";
	  int listSize =  list.size();
	  
	  if(listSize == 1)
	  {
		  name += list.get(0);
	  }
	  else
	  {
		  name += list.get(0);
		  for(int i = 1; i < listSize; i++)
		  {
			  name += (", "+list.get(i));
		  }
	  }
	  return name;
  }
  
  /**
   * Builds the add result message: args[0] is the directory and, when some OMS was unreachable,
   * args[1] is their joined names.
   */
  private static PageForward postAddLocation(List omsDownList,
        boolean parFlag, String libDir, ProvisionContext ctx,
        SoftwareLibContext softwareLibCtx, PageInfo pageInfo)
  {
    Object[] args;
    if (omsDownList.size() == 0)
    {
        args = new Object[1];
    }
    else
    {
        args = new Object[2];
        String omsName = getNamesInOrder(omsDownList);
        args[1] = omsName;
    }
    args[0] = libDir;
    
  if (omsDownList.size() == 0)
  {
  	// No unreachable OMS gives a confirmation. Otherwise a warning is shown.
  	ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUCCESS_SOFTWARE_LIB_ADD, args));
  }
  else
  {
  	ctx.setMessage(new PageMessageData(PageMessageData.WARNING, AdminModelRsrc.MSG_WARNING_SOFTWARE_LIB_ADD, args));
  }

    softwareLibCtx.getAdminData().refreshData();
    // Moves the table selection forward by one after the data refresh, but only when a table
    // exists.
    if ( null != softwareLibCtx.getAdminData().getSoftwareLibTable())
	{
		softwareLibCtx.getAdminData().setIndexSoftwareLib(softwareLibCtx.getAdminData().getIndexSoftwareLib()+1);
	}
  pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
  ctx.clearLevelOnePage();
  return ctx.getSelectedSubtabPage();
  }
  
  /**
   * Opens a private repository connection with auto-commit on and wraps it in a
   * UserProvisionContext for the PAR deploy bean. On SQLException it closes any connection it got,
   * sets an error message and returns null.
   */
  private static PARDeployBean getPARDeployBean(PageInfo pageInfo)
  {
	  ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
	        ConnectionService.class.getName());
	  Connection conn = null;
	  try
	  {
		  conn = connSvc.getPrivateConnection();
		  conn.setAutoCommit(true);
	  }
	  catch(SQLException e)
	  {
		  LOGGER.error("An error occured while fetching repository connection.",e);
		  if (conn != null)
		  {
			  try { conn.close(); } catch (SQLException ce) { /* nothing left to release */ }
		  }
		  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		  ctx.setMessage(new PageMessageData(PageMessageData.ERROR,AdminModelRsrc.ERR_CANNOT_GET_REPOS_CONN, null));
		  return null;
	  }
	
	  // The bean owns this connection from here on; it is not closed in this method.
	  UserProvisionContext pctx = new UserProvisionContext(conn);
	  NLSUtil.getClientLocale(pageInfo.getServletRequest());
	  return new PARDeployBean(pctx);
  }
  
  /**
   * A minimal ProvisionContext around one fixed connection. It reports no caller username and
   * ignores requests to roll back.
   */
  static class UserProvisionContext implements oracle.sysman.emgc.provision.context.ProvisionContext 
  {
	private Connection conn = null;
	
	private UserProvisionContext()
	{
		
	}
	
	public UserProvisionContext(Connection conn)
	{
		this.conn = conn;
	}
	
	public Connection getRepositoryConnection()
		throws ProvisionContextException
	{
		return this.conn;
	}
	
	public String getCallerUsername()
	{
		return null;
	}
	
	public void setRollbackOnly()
	{
		return;
	}
  }
  
  /**
   * Looks for files ending in ".par" (case-sensitive) in two directories under the ORACLE_HOME
   * system property: sysman/prov/paf and sysman/admin/deploymentprocedures. A directory that is
   * missing or holds no PARs is logged and skipped, so the result may be empty but is never null.
   */
  protected static File[] getPARFiles()
  {
	  String oraHome = System.getProperty("ORACLE_HOME").trim();
      if (LOGGER.isDebugEnabled())
      {
      	LOGGER.debug("ORACLE_HOME is set to: "+oraHome);
      }
      
      String pafParDir = oraHome + File.separator + "sysman" + File.separator + "prov" + File.separator + "paf";
      String addonParDir = oraHome + File.separator + "sysman" + File.separator + "admin" + File.separator
            + "deploymentprocedures";
      
      List<String> parDirs = new ArrayList<String>();
      parDirs.add(pafParDir);
      parDirs.add(addonParDir);
      List<File> parFiles = new ArrayList<File>();
      
      for (String parDir : parDirs)
      {
        if (LOGGER.isInfoEnabled())
  		LOGGER.info("Finding PAR files in ''"+parDir+"'' directory.");
        
        File file = new File(parDir);
        
        if(file.exists())
        {
        	// listFiles can return null when the directory cannot be read, and the check below
        	// treats that like an empty directory.
        	File[] files = file.listFiles(new FilenameFilter()
        		{
        			public boolean accept(File dir, String name)
  			        {
  			           if (name.endsWith(".par"))
  			           {
  			              return true;
  			           }
  			        return false;
  			        }
  			});
        	if (files != null && files.length > 0)
        	{
        		if (LOGGER.isInfoEnabled())
        			LOGGER.info("["+files.length+"] PAR Files found in ''"+parDir+"'' directory.");
        		parFiles.addAll(Arrays.asList(files));
        	}
        	else
        	{
        		if (LOGGER.isInfoEnabled())
        			LOGGER.info("No PAR file exists in ''"+parDir+"'' directory.");
        	}
        }
        else
        {
        	if (LOGGER.isInfoEnabled())
        		LOGGER.info("The ''"+parDir+"'' directory doesn't exist.");
        }
      }
      
      if (parFiles.size() == 0 && (LOGGER.isInfoEnabled()))
      {
      	LOGGER.info("No PAR files found. No PAR file will be uploaded while adding first Software Library location.");
      }
      
      return parFiles.toArray(new File[parFiles.size()]);
  }
  
  /**
   * Sorts the PAR files, builds the deploy bean and a ProcessBean with one progress step per file,
   * and returns a forward to the progress page. That page invokes the bean's execPARDeploy and
   * fires the success or failure event at the end.
   */
  private static PageForward deployParFiles(int semaphr, List omsDownList, PageInfo pageInfo, 
        SoftwareLibContext softwareLibCtx, String libDir, File[] parFiles)
  {
	  Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
	     
      // Sort the PAR files by path and upload them using the progress page
      
      if(parFiles != null && parFiles.length > 0)
      {
               
           List parFilesList = Arrays.asList(parFiles);
           // Arrays.asList is backed by the array, so sorting reorders parFiles itself. The order
           // compares full path strings, for example ".../paf/a.par" before ".../paf/b.par".
           Collections.sort(parFilesList, new Comparator(){
        	   public int compare(Object o1, Object o2)
        	   {
        		   File f1 = (File)o1;
        		   File f2 = (File)o2;
        		   return (f1.getPath().compareTo(f2.getPath()));
        	   }
        	   
        	   public boolean equals(Object o2)
        	   {
        		   return false;
        	   }
        	   
           });
           parFiles = (File[])parFilesList.toArray(new File[0]);
      }
                  
	  // A null bean means the connection failed and the error message is already set, so the
	  // handler only refreshes and returns to the subtab.
	  PARDeployBean parDeployBean = getPARDeployBean(pageInfo);
	  if (parDeployBean == null)
	  {
		  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
		  softwareLibCtx.getAdminData().refreshData();
		  pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, softwareLibCtx.getAdminData());
		  ctx.clearLevelOnePage();
		  return ctx.getSelectedSubtabPage();
	  }
	  parDeployBean.setOmsDownList(omsDownList);
      parDeployBean.setPageInfo(pageInfo);
	  parDeployBean.setSoftwareLibCtx(softwareLibCtx);
      parDeployBean.setParFiles(parFiles);
      parDeployBean.setLibraryLocation(libDir);
      ProcessBean pb = new ProcessBean();
      pb.setProcessingObject(parDeployBean);
      // Only a null array gets the single "no PAR files" step. An empty array adds no steps at
      // all.
      if(parFiles != null)
      {
	      for(int i=0; i < parFiles.length; i++)
	      {
	    	  pb.addStep(null,AdminModelRsrc.MSG_PAR_FILE_UPLOAD.localize(locale,
	                  new Object[] { parFiles[i].getPath() }));
	      }
      }
      else
      {
    	  pb.addStep(null,AdminModelRsrc.MSG_NO_PAR_FILES_FOUND.localize(locale,new Object[] {}));
      }
      pb.setClientUpdatedStatus(true);
      pb.setMethodName("execPARDeploy");
      pb.setPageHeader(AdminModelRsrc.MSG_PAR_FILES_DEPLOYMENT_HEADER.localize(locale, 
              new Object[0] ));
      pb.setPrimaryMessage(AdminModelRsrc.MSG_PAR_FILES_DEPLOYMENT_MSG_2.localize(locale,new Object[] {}));
      // A single space is used instead of an empty secondary message.
      pb.setSecondaryMessage(" ");

      //Event to call when Job is finished successfully
      pb.setSuccessEventName(PAR_DEPLOY_SUCCESS);
      //Event to call when Job gets failed
      pb.setErrorEventName(PAR_DEPLOY_FAILURE);
      
      //Setting Return URL
      String url = ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
            "provision/admin/admin");
      // When the progress page finishes, it sends the user back to the provisioning admin page.
      pb.setReturnURL(url);

     pb.setSelectedGlobalTabOrButton("functions"); //NO I18N
     pb.setSelectedGlobalHeader("provision/provisioning"); //NO I18N
      pb.setShowCancelButton(false);

      // Stores the ProcessBean in the request so the progress page reached by the forward below
      // can find it.
      pb.storeData(pageInfo.getServletRequest());

      PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(pageInfo
            .getServletRequest(), pb);
      return pageForward;
  }

  
}
