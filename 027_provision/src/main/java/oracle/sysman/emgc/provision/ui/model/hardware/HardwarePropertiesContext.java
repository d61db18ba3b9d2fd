/*
 * Backs the page that shows a hardware server's properties, and lets the user edit them, in either
 * VIEW or EDIT mode. The page renderer asks selectValue for display values by key, and it answers
 * from the identifiers, hostname, status, image, network and MAC addresses given to the
 * constructor. The page is held as the level-one page of ProvisionContext. The Edit button
 * replaces it with an EDIT-mode copy whose identifiers and MAC addresses are reloaded from the
 * HardwareManager. The OK button either reselects the server's row in the search table or writes
 * the edited label, RFID, purpose and description back to the backend. It then reruns the current
 * search so the table shows the change, and returns to the selected subtab page.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.HardwareServerState;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetPurposeType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchResults;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class HardwarePropertiesContext
  extends AbstractPageContext
{
  private static final HardwareManagerFactory   HARDWARE_FACTORY  = HardwareManagerFactory.getInstance();
  private static final ComponentManagerFactory  COMPONENT_FACTORY = ComponentManagerFactory.getInstance();

  /**
   * Each label is localized both when the purpose is rendered and when the submitted purpose is
   * read back, so rendering and parsing must agree on the locale's text.
   */
  private static final HardwareViewOptionType   TEST_SERVERS        = HardwareViewOptionType.TEST_HARDWARE_SERVERS;
  private static final HardwareViewOptionType   PRODUCTION_SERVERS  = HardwareViewOptionType.PRODUCTION_HARDWARE_SERVERS;

  private static final String                   PROPERTIES_FORM_NAME = "propertiesForm";
  /**
   * selectValue matches the requested key against these strings, so they must equal the keys the
   * page definition asks for.
   */
  private static final String                   INSTRUCTION_EDIT_KEY = "instructionEdit";
  private static final String                   INSTRUCTION_VIEW_KEY = "instructionView";
  private static final String                   LABEL_KEY            = "label";
  private static final String                   HOSTNAME_KEY         = "hostname";
  private static final String                   STATUS_KEY           = "status";
  private static final String                   IMAGE_NAME_KEY       = "image";
  private static final String                   NETWORK_NAME_KEY     = "network";
  private static final String                   SERIAL_NO_KEY        = "serial";
  private static final String                   RFID_KEY             = "rfid";
  private static final String                   PURPOSE_KEY          = "purpose";
  private static final String                   SELECTED_PURPOSE_KEY = "selectedPurpose";
  private static final String                   PURPOSE_OPTIONS_KEY  = "purposeOptions";
  private static final String                   DESC_KEY             = "description";
  private static final String                   MAC_ADDRESS_1_KEY    = "mac1";
  private static final String                   MAC_ADDRESS_2_KEY    = "mac2";
  private static final String                   MAC_ADDRESS_3_KEY    = "mac3";
  private static final String                   MAC_ADDRESS_4_KEY    = "mac4";
  private static final String                   TABLE_NAME           = "HardwareServerTable";
  private static final String                   SELECTION_BUTTON_KEY = "SelectionButtonName";

  /**
   * Both buttons are shared across all pages and keep no instance fields; each click reads its
   * state from the ProvisionContext of the request.
   */
  public static final AbstractPageButton        OK_BUTTON            = new OkButton();
  public static final AbstractPageButton        EDIT_BUTTON          = new EditButton();

  /**
   * EDIT mode offers Cancel and OK, and VIEW mode offers Edit and OK; the constructor picks one of
   * these arrays.
   */
  private static final AbstractPageButton[]     EDIT_PAGE_BUTTONS    = { AbstractPageButton.CANCEL_BUTTON,
                                                                     OK_BUTTON
                                                                   };

  private static final AbstractPageButton[]     VIEW_PAGE_BUTTONS    = { EDIT_BUTTON,
                                                                     OK_BUTTON
                                                                   };

  /**
   * Label, RFID, purpose, description and URN come from this object; the OK button changes it in
   * place when saving edits.
   */
  private HardwareServerState                   _serverIdentifiers;
  private String                                _hostname;
  private ProvisionTargetStatusType             _status;
  private String                                _network;
  private String                                _image;
  private URN                                   _currAssignmentUrn;
  /**
   * Addresses are in network-adapter order as the Edit button builds them; only indexes 0 to 3 can
   * be shown.
   */
  private String[]                              _macAddresses;

  public HardwarePropertiesContext( final CreateEditViewType opType,
                                    final HardwareServerState serverIdentifiers,
                                    final String hostname,
                                    final ProvisionTargetStatusType status,
                                    final String network,
                                    final String image,
                                    final URN currAssignmentUrn,
                                    final String[] macAddresses )
  {
    // Only VIEW picks the view title and buttons; EDIT and any other type get the edit title and
    // buttons. The OK button later uses the page name to tell the two modes apart.
    super( PROPERTIES_FORM_NAME, opType, CreateEditViewType.VIEW.equals( opType ) ?
    		HardwareModelRsrc.LBL_HW_VIEW_TITLE : HardwareModelRsrc.LBL_HW_EDIT_TITLE,
          CreateEditViewType.VIEW.equals( opType ) ? VIEW_PAGE_BUTTONS : EDIT_PAGE_BUTTONS );
    this._serverIdentifiers = serverIdentifiers;
    this._hostname = hostname;
    this._status = status;
    this._network = network;
    this._image = image;
    this._currAssignmentUrn = currAssignmentUrn;
    this._macAddresses = macAddresses;
  }

  /**
   * Copy constructor
   */
  public HardwarePropertiesContext( final HardwarePropertiesContext other )
  {
    super( other );
    // Fields are copied by reference, so the copy and the original share the same server state
    // object and MAC array.
    this._serverIdentifiers = other._serverIdentifiers;
    this._hostname = other._hostname;
    this._status = other._status;
    this._network = other._network;
    this._image = other._image;
    this._currAssignmentUrn = other._currAssignmentUrn;
    this._macAddresses = other._macAddresses;
  }

  @SuppressWarnings( "ClassReferencesSubclass" )
  @Override
  public final Object clone()
  {
    // Returns a copy made by the copy constructor instead of calling super.clone().
    return new HardwarePropertiesContext( this );
  }

  public HardwareServerState getServerIdentifier()
  {
    return _serverIdentifiers;
  }

  public String getHostname()
  {
    return _hostname;
  }

  @Override
  public Object selectValue( final RenderingContext rc,
                             final Object key )
  {
    Object result = null;
    // Localized purpose labels and instruction messages use the locale of the rendering context.
    Locale locale = rc.getLocaleContext().getLocale();
    try
    {
      if( LABEL_KEY.equals( key ) )
      {
        // A null identifiers object yields "" for label, RFID, purpose, selected purpose and
        // description, so the page never renders a missing row object.
        result = ( null == _serverIdentifiers ) ? "" : _serverIdentifiers.getLabel();
      }
      else if( HOSTNAME_KEY.equals( key ) )
      {
        result = _hostname;
      }
      else if( STATUS_KEY.equals( key ) )
      {
        result = ( null == _status ) ? "" : _status.toString();
      }
      else if( IMAGE_NAME_KEY.equals( key ) )
      {
        result = _image;
      }
      else if( NETWORK_NAME_KEY.equals( key ) )
      {
        result = _network;
      }
      else if( RFID_KEY.equals( key ) )
      {
        result = ( null == _serverIdentifiers ) ? "" : _serverIdentifiers.getRFIdentifier();
      }
      else if( PURPOSE_OPTIONS_KEY.equals( key ) )
      {
        result = HardwareViewOptionType.getAllPurposeOptions();

      }
      else if( SELECTED_PURPOSE_KEY.equals( key ) )
      {
        String purposeChoice = ( null == _serverIdentifiers ) ? "" :
            ( ( null == _serverIdentifiers.getPurpose() ) ? "" : _serverIdentifiers.getPurpose().toString() );

        // Matching ignores case. A purpose whose string is "test" becomes "TEST" and selects the
        // localized test-servers label. Any other purpose, including "", leaves result null.
        if( "TEST".equals( purposeChoice.toUpperCase() ) )
        {
          result = TEST_SERVERS.toString( locale );
        }
        else if( "PRODUCTION".equals( purposeChoice.toUpperCase() ) )
        {
          result = PRODUCTION_SERVERS.toString( locale );
        }
      }
      else if( PURPOSE_KEY.equals( key ) )
      {
        result = ( null == _serverIdentifiers ) ? "" :
            ( ( null == _serverIdentifiers.getPurpose() ) ? "" : _serverIdentifiers.getPurpose().toString() );
      }
      else if( DESC_KEY.equals( key ) )
      {
        result = ( null == _serverIdentifiers ) ? "" : _serverIdentifiers.getDescription();
      }
      else if( INSTRUCTION_EDIT_KEY.equals( key ) )
      {
        Object[] args = new Object[1];
        args[0] = _hostname;
        // The hostname is the only message argument for both the edit and the view instruction.
        result = HardwareModelRsrc.MSG_EDIT_HARDWARE_PROPS.localize( locale, args );

      }
      else if( INSTRUCTION_VIEW_KEY.equals( key ) )
      {
        Object[] args = new Object[1];
        args[0] = _hostname;
        result = HardwareModelRsrc.MSG_VIEW_HARDWARE_PROPS.localize( locale, args );
      }
      else if( MAC_ADDRESS_1_KEY.equals( key ) )
      {
        // mac1 to mac4 map to indexes 0 to 3. With two adapters, mac1 and mac2 show addresses,
        // while mac3 and mac4 show "". A null array shows "" for all four.
        if( ( null != _macAddresses ) && ( _macAddresses.length >= 1 ) )
        {
          result = _macAddresses[0];
        }
        else
        {
          result = "";
        }
      }
      else if( MAC_ADDRESS_2_KEY.equals( key ) )
      {
        if( ( null != _macAddresses ) && ( _macAddresses.length >= 2 ) )
        {
          result = _macAddresses[1];
        }
        else
        {
          result = "";
        }
      }
      else if( MAC_ADDRESS_3_KEY.equals( key ) )
      {
        if( ( null != _macAddresses ) && ( _macAddresses.length >= 3 ) )
        {
          result = _macAddresses[2];
        }
        else
        {
          result = "";
        }
      }
      else if( MAC_ADDRESS_4_KEY.equals( key ) )
      {
        if( ( null != _macAddresses ) && ( _macAddresses.length >= 4 ) )
        {
          result = _macAddresses[3];
        }
        else
        {
          result = "";
        }
      }
      else
      {
        // Keys not handled here fall through to the base page context.
        result = super.selectValue( rc, key );
      }
    }
    catch( Exception err )
    {
      // Any exception while building a value is logged to the rendering error log, and the key
      // renders as null.
      rc.getErrorLog().logError( err );
    }

    return result;
  }

  private static class EditButton
    extends AbstractPageButton
  {
    private EditButton()
    {
      // Built with the Edit label and null as the second argument; the click behaviour comes from
      // handleClickEvent.
      super( HardwareModelRsrc.LBL_EDIT_BUTTON, null );
    }

    /**
     * Rebuilds the page as EDIT. Identifiers and MAC addresses are read fresh from the backend,
     * while hostname, status, network, image and assignment come from the current view page.
     */
    @Override
    public PageForward handleClickEvent( final AbstractPageContext pageContext,
                                         final PageInfo pageInfo )
                                  throws LocalizedException
    {
      if( ProvisionContext.LOGGER.isDebugEnabled() )
      {
        ProvisionContext.LOGGER.debug( "EDIT button clicked on page, " + pageContext.getName() );
      }

      ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );

      // Get the current level one page and make sure the current selection is correct
      HardwarePropertiesContext hardwareCtx = (HardwarePropertiesContext) ctx.getLevelOnePage();
      // Assumes the level-one page is this class and that its identifiers are not null, because
      // the URN is read without a check.
      HardwareServerState serverIds = hardwareCtx.getServerIdentifier();
      URN urnServer = serverIds.getUrn();
      // The page is cleared before any backend call, so a failed lookup returns to the subtab
      // without leaving the stale view page in place.
      ctx.clearLevelOnePage();

      try
      {
        HardwareManager hwMgr = HARDWARE_FACTORY.getHardwareManager();
        HardwareServer hwSrvr = null;
        hwSrvr = hwMgr.getHardwareServer( urnServer );

        String[] macAddresses = null;
        // A null list of adapter names leaves macAddresses null, which the edit page shows as four
        // empty MAC fields.
        String[] adapterNames = hwSrvr.getNetworkAdapterDeviceNames();
        if( null != adapterNames )
        {
          // The array runs in the same order as the adapter names; for example, adapters [a, b]
          // give [mac(a), mac(b)].
          macAddresses = new String[adapterNames.length];
          for( int i = 0; i < adapterNames.length; i++ )
          {
            macAddresses[i] = hwSrvr.getMacAddress( adapterNames[i] );
          }
        }

        // Only the identifiers are reloaded; the status, network, image and assignment shown on
        // the edit page are carried over from the view page.
        serverIds = hwMgr.getHardwareServerIdentifiers( urnServer );
        HardwarePropertiesContext pageCtx = new HardwarePropertiesContext( CreateEditViewType.EDIT,
          serverIds, hardwareCtx._hostname, hardwareCtx._status, hardwareCtx._network,
          hardwareCtx._image, hardwareCtx._currAssignmentUrn, macAddresses );
        ctx.setLevelOnePage( pageCtx );

        // On success the request goes to the edit page, whose level-one page is now the EDIT-mode
        // context.
        return new PageForward( "provision/hardware/edit_hardware_properties" );
      }
      catch( HardwareException err )
      {
    	ProvisionContext.LOGGER.error( "HardwareException while getting data in edit hardware properties for view page.",
                                        err );
        ctx.setMessage( new PageMessageData( PageMessageData.ERROR, HardwareModelRsrc.ERR_HARDWARE_EXCEPTION,
          null ) );
        // On a backend failure the error message is posted and the user goes back to the subtab
        // page, since the level-one page was already cleared.
        return ctx.getSelectedSubtabPage();
      }
    }
  }

  private static class OkButton
    extends AbstractPageButton
  {
    private OkButton()
    {
      // Built with the OK label and null as the second argument; the click behaviour comes from
      // handleClickEvent.
      super( HardwareModelRsrc.LBL_OK_BUTTON, null );
    }

    @Override
    public PageForward handleClickEvent( final AbstractPageContext pageContext,
                                         final PageInfo pageInfo )
                                  throws LocalizedException
    {
      if( ProvisionContext.LOGGER.isDebugEnabled() )
      {
        ProvisionContext.LOGGER.debug( "OK button clicked on page, " + pageContext.getName() );
      }

      ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
    
      // The submitted purpose is compared with labels localized for the client locale of the
      // request.
      Locale locale = NLSUtil.getClientLocale( pageInfo.getServletRequest() );

      // If the view page was clicked
      if( HardwareModelRsrc.LBL_HW_VIEW_TITLE.toString().equals( pageContext.getName() ) )
      {
        // Make sure the selection is on the right host even if user changed it on the view page
        AbstractTableSearch tableSearch = (AbstractTableSearch) ctx.getSearch();
        // Assumes the current search is a table search whose result data is a list of
        // HardwareTableItem rows.
        ListResultDataSet tblDataSet = (ListResultDataSet) tableSearch.getResultData();
        ListElementDataItem[] tblDataList = tblDataSet.getList();

        // Get the current level one page and make sure the current selection is correct
        HardwarePropertiesContext hardwareCtx = (HardwarePropertiesContext) ctx.getLevelOnePage();
        HardwareServerState serverIds = hardwareCtx.getServerIdentifier();
        URN urnServer = serverIds.getUrn();
        // Each row is selected exactly when its URN equals the viewed server's URN, so selection
        // changes made on the view page are undone.
        for( int j = 0; j < tblDataList.length; j++ )
        {
          HardwareTableItem currentItem = (HardwareTableItem) tblDataList[j];
          if( !currentItem.getUrn().equals( urnServer ) )
          {
            currentItem.setSelection( false );
          }
          else
          {
            currentItem.setSelection( true );
          }
        }

        // Clears the view page before returning, so the subtab shows the table again.
        ctx.clearLevelOnePage();
        return ctx.getSelectedSubtabPage();
      }
      else if( HardwareModelRsrc.LBL_HW_EDIT_TITLE.toString().equals( pageContext.getName() ) )
      {
        // If the edit pages ok was clicked then read and send the new values to the backend
        Map params = pageInfo.getQueryParams();
        // Without query parameters nothing is saved, and control falls to the clear-and-return at
        // the end of the method.
        if( null != params )
        {
          // These request parameter names must match the input names on the edit page.
          String newLabel = (String) params.get( "LabelInput" );
          String newRfid = (String) params.get( "RfidInput" );
          String newPurpose = (String) params.get( "PurposeInput" );
          String newDesc = (String) params.get( "DescInput" );

          HardwarePropertiesContext hardwareCtx = (HardwarePropertiesContext) ctx.getLevelOnePage();
          HardwareServerState serverIds = hardwareCtx.getServerIdentifier();
          URN urnServer = serverIds.getUrn();
          // Changes the server state shared with the level-one page; the backend is updated only
          // by the setHardwareServerIdentifiers call below.
          serverIds.setLabel( newLabel );
          serverIds.setRFIdentifier( newRfid );
          serverIds.setDescription( newDesc );

          // A submitted purpose that matches neither localized label leaves the current purpose
          // unchanged.
          if( TEST_SERVERS.toString( locale ).equals( newPurpose ) )
          {
            serverIds.setPurpose( ProvisionTargetPurposeType.TEST );
          }
          else if( PRODUCTION_SERVERS.toString( locale ).equals( newPurpose ) )
          {
            serverIds.setPurpose( ProvisionTargetPurposeType.PRODUCTION );
          }

          try
          {
            HardwareManager hwMgr = HARDWARE_FACTORY.getHardwareManager();
            // If the save fails, the table is not refreshed and no confirmation is shown; only the
            // error message is posted.
            hwMgr.setHardwareServerIdentifiers( serverIds );
          }
          catch( HardwareException err )
          {
            ProvisionContext.LOGGER.error( "HardwareException while getting data from backend", err );
            ctx.setMessage( new PageMessageData( PageMessageData.ERROR, HardwareModelRsrc.ERR_HARDWARE_EXCEPTION,
              null ) );
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
          }

          // Set the table back in its correct state
          AbstractTableSearch tableSearch = (AbstractTableSearch) ctx.getSearch();
          // Rebuilds the backend criteria from the table's filter, choosing the simple or advanced
          // form to match the active search mode.
          HardwareTableFilter filter = (HardwareTableFilter) tableSearch.getTableSearchCriteria();

          AbstractSearchFactory.SearchModeType currMode = ctx.getCurrentSearchMode();
          ProvisionTargetSearchCriteria searchCriteria = null;

          if( AbstractSearchFactory.SEARCH_SIMPLE.equals( currMode ) )
          {
            searchCriteria = filter.getProvisionSearchCriteriaSimple();
          }
          else
          {
            searchCriteria = filter.getProvisionSearchCriteriaAdvanced();
          }

          // Make sure the table refreshes
          setSearchResults( tableSearch, searchCriteria, pageInfo, urnServer );

          // The confirmation names the hostname held by the edited page context.
          Object[] args = new Object[1];
          args[0] = hardwareCtx.getHostname();
          ctx.setMessage( new PageMessageData( PageMessageData.CONFIRMAITON,
            HardwareModelRsrc.MSG_SUCCESS_HARDWARE_EDIT, args ) );
        }
      }

      // Reached after a successful save, after a request with no parameters, or when the page name
      // matches neither title.
      ctx.clearLevelOnePage();
      return ctx.getSelectedSubtabPage();
    }

    /**
     * Reruns the search and replaces the table rows, marking the row whose URN equals urnServer as
     * selected. Each failure posts an error message to the ProvisionContext instead of throwing,
     * so the caller goes on to its confirmation.
     */
    public void setSearchResults( AbstractTableSearch tableSearch,
                                  ProvisionTargetSearchCriteria searchCriteria,
                                  PageInfo pageInfo,
                                  URN urnServer )
    {
      Locale locale = NLSUtil.getClientLocale( pageInfo.getServletRequest() );
      String rootPage;

      if( ProvisionContext.LOGGER.isDebugEnabled() )
      {
        ProvisionContext.LOGGER.debug( "HardwarePropertiesContext.OkButton.setSearchResults" );
      }

      try
      {
        HardwareManager hwMgr = HARDWARE_FACTORY.getHardwareManager();
        ComponentManager compMgr = COMPONENT_FACTORY.getComponentManager();

        // Without a HardwareManager the table keeps its old data.
        if( hwMgr == null )
        {
          ProvisionContext.LOGGER.error( "Got null HardwareManager in getHardwareManager" );
          ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
          ctx.setMessage( new PageMessageData( PageMessageData.ERROR, HardwareModelRsrc.ERR_NULL_HARDWARE_MANAGER,
            null ) );
          return;
        }

        // Without a ComponentManager the search still runs, and the image and network columns show
        // " ".
        if( compMgr == null )
        {
          ProvisionContext.LOGGER.error( "Got null ComponentManager in getComponentManager" );
          ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
          ctx.setMessage( new PageMessageData( PageMessageData.ERROR, HardwareModelRsrc.ERR_NULL_COMPONENT_MANAGER,
            null ) );
          // continue execution even if componentManager is null
        }

        // The count stays -2 when the backend returns no search results
        ProvisionTargetSearchResults searchResults = null;
        ProvisionTargetSummary[] targetsRecvd = null;
        int targetCount = -2;

        // Assumes the criteria are not null; a null result set is logged below, and the table
        // keeps its old rows.
        searchResults = hwMgr.getProvisionTargets( searchCriteria );

        if( null != searchResults )
        {
          targetsRecvd = searchResults.getMatchingTargetSummary();
          targetCount = searchResults.getAllMatchingTargetCount();
        }

        if( null != targetsRecvd )
        {
          ProvisionSubtabData subtab = ProvisionContext.getProvisionContext( pageInfo ).getSubtab();
          // Combining the context path with the servlet path gives the root that the subtab uses
          // to build each row's page link.
          rootPage = pageInfo.getServletRequest().getContextPath() + pageInfo.getServletRequest().getServletPath();

          HardwareTableItem[] list = new HardwareTableItem[targetsRecvd.length];
          HardwareServerState tempHwState = null;

          for( int i = 0; i < targetsRecvd.length; i++ )
          {
            // Makes one extra backend call per row to get the description, which the summary does
            // not hold.
            tempHwState = hwMgr.getHardwareServerIdentifiers( targetsRecvd[i].getUrn() );

            // The image and network columns show " " when there is no ComponentManager or the URN
            // is null; otherwise they show the localized component path. Each row also gets its
            // index and the total row count.
            list[i] = new HardwareTableItem( subtab.getPage( rootPage ),
              targetsRecvd[i].getUrn(),
              targetsRecvd[i].getDisplayName(),
              targetsRecvd[i].getHostname(),
              targetsRecvd[i].getTargetStatus(),
              ( null == compMgr ) ? ( " " ) :
                  ( ( null == targetsRecvd[i].getImageUrn() ) ? ( " " ) :
                      compMgr.getComponentPath( targetsRecvd[i].getImageUrn(), locale ) ),
              targetsRecvd[i].getCurrentAssignment(),
              ( null == compMgr ) ? ( " " ) :
                  ( ( null == targetsRecvd[i].getNetworkUrn() ) ? ( " " ) :
                      compMgr.getComponentPath( targetsRecvd[i].getNetworkUrn(), locale ) ),
              tempHwState.getDescription(),
              i,
              targetsRecvd.length );

            // If the edited server is no longer among the results, no row is selected.
            if( urnServer.equals( targetsRecvd[i].getUrn() ) )
            {
              list[i].setSelection( true );
            }
          }

          tableSearch.setResultData( new ListResultDataSet( list ) );
          // The last index is the total count of matching targets the backend reports, which can
          // be larger than the number of rows on this page.
          tableSearch.setLastIndex( targetCount );
        }
        else
        {
          ProvisionContext.LOGGER.error( "Got null result set from the backend in getProvisionTargets" );
        }
      }
      catch( HardwareException e )
      {
        // Rows already built are discarded, because the result data is set only after the whole
        // loop finishes.
        ProvisionContext.LOGGER.error( "HardwareException while getting data from backend", e );
        ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
        ctx.setMessage( new PageMessageData( PageMessageData.ERROR, HardwareModelRsrc.ERR_HARDWARE_EXCEPTION,
          null ) );
      }
      catch( ComponentException err )
      {
        ProvisionContext.LOGGER.error( "ComponentException while getting data from backend", err );
        ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
        ctx.setMessage( new PageMessageData( PageMessageData.ERROR, HardwareModelRsrc.ERR_COMPONENT_EXCEPTION,
          null ) );
      }
    }
  }
}
