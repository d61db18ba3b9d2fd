package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * This class provides context for the hardware operation history page. It includes assignment information as well
 * as a table of the operations that have executed.
 *
 */
public class HardwareOpHistoryContext extends AbstractPageContext
{
   // ============================= static data  ===============================
   
   // static component manager
   private static final ComponentManagerFactory COMPONENT_FACTORY = 
                                    ComponentManagerFactory.getInstance();
   
   // form name
   private static final String HISTORY_OP_FORM_NAME = "opHistoryForm";
   
   // used for retrieving the hostname value
   private static final String HOSTNAME_KEY         = "hostname";
   
   // used for binding the history table data
   private static final String OPERATION_HISTORY_DATA = "opHistoryData";

   // =============================== member data ===============================
  
   
   // used to render assignemnt state
   private        String                            ASSIGN_NAME_KEY = "assgnName";
   private        String                            ASSIGN_TYPE_KEY = "assgnType";
   private        String                            NET_PROFILE_PATH_KEY = "networkPath";
   private        String                            IMAGE_SUITE_PATH_KEY = "imagePath";
   private        String                            PROVISION_TIME_KEY = "provTime";
   private        String                            PROV_STATUS_KEY = "provStatus";
   private        String                            USERNAME_KEY = "username";
   
   // page button
   public static final AbstractPageButton           OK_BUTTON     = new OkButton();
   
   // assignment state 
   // state to retrieve. 
   private        String                            _hostname;
   
   // the ProvisioningAssignmentState object for this host
   private        ProvisioningAssignmentState       _assignState;
   
   // expose the operation history sequence to the .jsf page
   private        HardwareOpHistTableItem[]         _histTable;
   
   // values of the assignment state saved at construction
   private        String                        _assgnName;
   private        String                        _assignType;
   private        String                        _provTime;
   private        String                        _imagePath;
   private        String                        _networkPath;
   private        String                        _provStatus;
   private        String                        _username;
   /**
    * Set up the page buttons used by the page.
    */
   private static final AbstractPageButton[] PAGE_BUTTONS =
                  new AbstractPageButton[] { HardwareOpHistoryContext.OK_BUTTON };
   
   
   /**
    * Constructor
    *  
    * @param   opType      the view type of the page
    * @param   hostname    the host whose history is shown
    * @param   opHist      the operation history of the host
    * @param   assgnState  the assignment state of the host
    */
   public HardwareOpHistoryContext (final CreateEditViewType        opType,
                                    final String                    hostname,
                                    final OperationStatus[]         opHist,
                                    final ProvisioningAssignmentState   assgnState)
   {
      super (HISTORY_OP_FORM_NAME, 
      		 opType, 
      		 HardwareModelRsrc.LBL_OP_HISTORY_PAGE,
             PAGE_BUTTONS);       

      // save the hostname for assignment manager lookups
      _hostname = hostname;
      
      _assignState = assgnState;
      
      // save the values of the assignment state
      _assgnName = assgnState.getLabel();
      // Only the image and network paths are guarded here; a null assignment state, start time,
      // status or assignment type throws before them and fails the whole constructor.
      _provTime = assgnState.getStartTime().toString();
      _provStatus = assgnState.getStatus().toString();
      _assignType = assgnState.getAssignmentType().toString();
      _username = assgnState.getUsername();
      
      // Now get all the component paths
      ComponentManager compMgr = null;
      try
      {
      	compMgr = COMPONENT_FACTORY.getComponentManager();
      	if (null != compMgr) 
      	{
      		// A ComponentException leaves the image path null, and so does a null component
      		// manager, so the page shows an empty value instead of the page failing to build.
      		_imagePath = compMgr.getComponentPath(assgnState.getImageUrn());
      	}
      }
      catch (ComponentException ce)
      {
      	_imagePath = null;
      }
      
      // Get the network profile path
      try
      {
      	// Fetched again so the network profile path is tried on its own; a failure on the image
      	// path leaves this lookup unaffected.
      	compMgr = COMPONENT_FACTORY.getComponentManager();
      	if (null != compMgr) 
      	{
      		_networkPath = compMgr.getComponentPath(assgnState.getNetworkProfileUrn());
      	}
      }
      catch (ComponentException ce)
      {
      	// Null here means only the network profile field renders empty; the rest of the assignment
      	// values are still shown.
      	_networkPath = null;
      }
      
      // build the operation history table
      createOpHistoryData(opHist);
   }

   
   /**
    * Copy constructor
    * 
    * @param   other
    */
   public HardwareOpHistoryContext (final HardwareOpHistoryContext other)
   {
      super (other);

      _hostname    = other._hostname;  
      _assignState  = other._assignState;
      // The history array is shared with the source context rather than copied, so both contexts
      // see the same table items.
      _histTable = other._histTable;
      _assgnName = other._assgnName;
      _assignType = other._assignType;
      _provTime = other._provTime;
      _imagePath = other._imagePath;
      _networkPath = other._networkPath;
      _provStatus = other._provStatus;
      _username = other._username;
   }

   
   /**
    * Create the data structure needed for the operation sequence table.
    * 
    * @param   history
    */
   public void createOpHistoryData (final OperationStatus[] history)
   {
      // make sure the entire history is initially empty
      _histTable  = null;       
      // A null history leaves the table null, which selectValue turns into a null binding rather
      // than an empty data set.
      if (null == history)
         return;
      
      // create an array of HardwareOpHistTableItems that is bound to a data set
      try
      {
         // A null entry, or any entry whose type or timestamp is null, throws inside this block
         // and drops the whole table to null rather than showing a partial history.
         _histTable = new HardwareOpHistTableItem[history.length];
         for (int i=0; i<history.length; i++)
         {
            // Column order matters to the table item: type, timestamp, job id, fraction complete
            // as text, then status message. A fraction of 0.5f renders as "0.5".
            _histTable[i] =
                  new HardwareOpHistTableItem (history[i].getType().toString(),
                                               history[i].getTimestamp().toString(),
                                               history[i].getJobId(),
                                               (new Float(history[i].getFractionComplete())).toString(),
                                               history[i].getStatusMessage());
         }
      }
      catch (Exception err)
      {
         // Any failure discards the rows built so far, so the page either shows every operation or
         // none.
         _histTable  = null;
      }
      
      return;
   }
   
   // convenience lookups
   
   /**
    *  Get the hostname
    */
   public String getHostname()
   {
      return _hostname;
   }
   
   /**
    * Get the state of the assignment
    */
   public ProvisioningAssignmentState getAssgnState()
   {
      return _assignState;
   }

   /**
    * Get the histTable
    */
   public HardwareOpHistTableItem[] getHwHistTable()
   {
      return _histTable;
   }
   
   /**
    * Clone this context.
    *
    * @return a clone of the context.
    */
   @Override
   public final Object clone ()
   {
      // Goes through the copy constructor, so the clone shares the assignment state and history
      // array with this context.
      return new HardwareOpHistoryContext (this);
   }

   
   /**
    * It's a life time chooser context
    * 
    * @param   pageInfo
    * @return  Chooser context
    */
   public final static  HardwareOpHistoryContext  getChooserContext (final PageInfo  pageInfo)
   {
      // The cast fails with ClassCastException if the stored context for this page is of another
      // type.
      return (HardwareOpHistoryContext) getPageContext (pageInfo);
   }

   
   /**
    * Return the page url.
    * 
    * @return the page url.
    */
   @Override
   public String getPage ()
   {
      // Relies on the base class console path prefix; the page name carries no extension.
      return  _consolePath + "/" + "provision/hardware/view_hardware_prov_history";
   }
   
   
   /**
    * Provide bindings for the assignment elements.
    */
   @Override
   public Object selectValue (final RenderingContext rc, final Object key)
   {
      Object   result = null;
      
      try
      {
         // The keys are checked with the key string as receiver, so a null key falls through to
         // the base class instead of throwing.
         if (ASSIGN_NAME_KEY.equals(key))
         {
            result = _assgnName;
         }
         else if (ASSIGN_TYPE_KEY.equals(key))
         {
            result = _assignType;
         }
         else if (IMAGE_SUITE_PATH_KEY.equals(key))
         {
            result = _imagePath;
         }
         else if (NET_PROFILE_PATH_KEY.equals(key))
         {
            result = _networkPath;
         }
         else if (PROVISION_TIME_KEY.equals(key))
         {
            result = _provTime;
         }
         else if (PROV_STATUS_KEY.equals(key))
         {
            result = _provStatus;
         }
         else if (USERNAME_KEY.equals(key))
         {
            result = _username;
         }
         else if (HOSTNAME_KEY.equals(key))
         {
            result = _hostname;
         }
         
         // bind the operation sequence history table
         else if (OPERATION_HISTORY_DATA.equals(key))
         {
            // A fresh ArrayDataSet wraps the same array on each lookup, so any change to the table
            // items shows on the next render.
            if (null == _histTable)
               result = null;
            else
               result = new ArrayDataSet (_histTable);
         }
         
         // this isn't a page-specific item. use the base as a fallback
         else
            result = super.selectValue (rc, key);
      }
      catch (Exception err)
      {
         // Errors are logged to the rendering context and the binding resolves to null instead of
         // breaking the page render.
         rc.getErrorLog().logError(err);
      }
      
      return result;
   }
   
   
   /**
    * Implements the "OK" button on the chooser page.
    */
   private static class OkButton extends AbstractPageButton
   {
      private OkButton ()
      {
         // The null second argument gives the button no extra value beyond its label.
         super (HardwareModelRsrc.LBL_OK_BUTTON, null);
      }
      
      /**
       * Handles the button click on OK.  This returns to the calling page.
       * 
       * @param   pageContext  the page context associated with this view
       * @param   pageInfo     the page info used to traverse stored contexts
       * @return  a page forward to the calling page
       * @throws  LocalizedException any errors that occurred along the way
       */
      @Override
      public PageForward handleClickEvent (final AbstractPageContext    pageContext,
                                           final PageInfo               pageInfo)
      throws LocalizedException
      {
         if (ProvisionContext.LOGGER.isDebugEnabled())
            ProvisionContext.LOGGER.debug ("OK button clicked on page, " + pageContext.getName());
         
         // return to the calling page
         AbstractPageContext prevPageCtx = getCallingPage(pageContext, pageInfo);
         // Clearing the calling page's level-N state before forwarding lets it render as it was
         // before this history page was opened.
         prevPageCtx.clearLevelNPage();
         // The true flag is passed on with the forward to the calling page's own url.
         return new PageForward (prevPageCtx.getPage(), true);
      }
      
      
      /**
       * Return the calling page context.
       * 
       * @param   page         the context of the current page
       * @param   pageInfo     the page navigator
       * @return  the context of the calling page
       */
      private final static AbstractPageContext getCallingPage (final AbstractPageContext    page,
                                                     final PageInfo               pageInfo)
      {
         final ProvisionContext  ctx = ProvisionContext.getProvisionContext(pageInfo);
         // The provision context tracks the page chain; a missing calling page here causes a
         // NullPointerException in the click handler.
         return ctx.getCallingPage(page);            
      }
   }
}
