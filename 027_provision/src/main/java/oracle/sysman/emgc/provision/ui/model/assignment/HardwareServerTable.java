/*
 * Backs a table of hardware servers for a provisioning assignment page, and answers the table's
 * data requests through selectValue with column specs and one row object per server. Rows live in
 * a single list that every method works on: the constructor may fill it from the assignment's
 * provisioning targets, addHardwareServer and the two removeHardwareServer methods change it, and
 * setSelection marks rows by index. Each row wraps a HardwareServer and resolves its image and
 * network components once, when the row is built. The two nested calling pages handle the return
 * from the hardware chooser and from the per-server property editor, write the results back, and
 * forward to the calling page.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareChooserContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareTableItem;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class HardwareServerTable implements DataObject
{
    /**
     * Looked up once per table instance and used for every server and target lookup below.
     */
    HardwareManagerFactory FACTORY                     = HardwareManagerFactory.getInstance();

    public static final String COLUMN_FORMATS_KEY      = "columnFormats";
    public static final String HARDWARE_TABLE_DATA_KEY = "hardwareTableData";

    /**
     * Four left-aligned columns with no further format data; selectValue converts them on each
     * columnFormats request.
     */
    private static final TableColumnData[] COLUMN_SPECS =
                                                             {
                                                                     new TableColumnData( AssignModelRsrc.LBL_LABEL, TableColumnData.LEFT_ALIGNED,
                                                                             null ),
                                                                     new TableColumnData( AssignModelRsrc.LBL_CURR_HOSTNAME,
                                                                             TableColumnData.LEFT_ALIGNED, null ),
                                                                     new TableColumnData( AssignModelRsrc.LBL_CURR_IMAGE,
                                                                             TableColumnData.LEFT_ALIGNED, null ),
                                                                     new TableColumnData( AssignModelRsrc.LBL_CURR_NETWORK,
                                                                             TableColumnData.LEFT_ALIGNED, null )
                                                             };

    /**
     * Holds HardwareServerDataObject rows in display order, and the row index is the position used
     * by setSelection, getTargetUrn and the index-based remove. It becomes null when loading
     * targets in the constructor fails. In that case getHardwareServersData, setSelection and
     * getHardwareServerURN return early, and addHardwareServer starts a new list.
     */
    ArrayList _hardwareServers = new ArrayList();

    ProvisioningAssignmentState _assignmentState = null;
    CreateEditViewType _viewMode;

    AddHardware _addPage = new AddHardware();

    /**
     * Keeps the assignment state for later property lookups and for the image-replace rule in
     * addHardwareServer.
     */
    HardwareServerTable( ProvisioningAssignmentState assignmentState, CreateEditViewType viewMode )
    {
        _assignmentState = assignmentState;
        _viewMode = viewMode;
        ProvisioningAssignmentState parent = _assignmentState.getParentAssignmentState();
        ProvisioningAssignmentSubtype asnSubtype = _assignmentState.getAssignmentSubtype();
        // && binds tighter than ||, so servers are loaded unless the view is CREATE and the
        // subtype is CREATE, ADD_NODE, or DELETE with either no parent or a DELETE parent.
        // Example: a CREATE view with subtype ADD_NODE leaves the list empty, while a VIEW view
        // with the same subtype loads the servers.
        if ( !CreateEditViewType.CREATE.equals( _viewMode )
                || !ProvisioningAssignmentSubtype.CREATE.equals( asnSubtype )
                && !ProvisioningAssignmentSubtype.ADD_NODE.equals( asnSubtype )
                && ( !ProvisioningAssignmentSubtype.DELETE.equals( asnSubtype )
                        || parent != null && !ProvisioningAssignmentSubtype.DELETE.equals( parent
                                .getAssignmentSubtype() ) ) )
        {
            // Load the servers of the current provisioning targets
            _hardwareServers = getHardwareServersFromTgtURN( assignmentState.getProvisioningTargets() );
        }
    }


    /**
     * Shares the same row list object with the source rather than copying it, so in-place changes
     * such as the URN-based remove show in both tables; the copy gets its own AddHardware handler.
     */
    HardwareServerTable( HardwareServerTable other )
    {
        _hardwareServers = other._hardwareServers;
        _assignmentState = other._assignmentState;
        _viewMode = other._viewMode;
    }


    public CallingPage getAddHardwarePage()
    {
        return _addPage;
    }


    public CallingPage getHwPropertySetterCallingPage( ProvisioningAssignmentState assignmentState, URN targetUrn )
    {
        return new HwPropertySetterCallingPage( assignmentState, targetUrn );
    }


    /**
     * Wraps the current rows in a fresh ListDataObjectList on every request, so the table renders
     * the list as it is at that moment; a null row list gives null data.
     */
    private DataObjectList getHardwareServersData()
    {
        if ( _hardwareServers == null )
        {
            return null;
        }
        ListDataObjectList rows = new ListDataObjectList();
        for ( int i = 0; i < _hardwareServers.size(); i++ )
        {
            rows.addItem( ( HardwareServerDataObject ) _hardwareServers.get( i ) );
        }
        return rows;
    }


    private ArrayList getHardwareServersFromURN( URN[] hardwareServers )
    {
        if ( hardwareServers == null )
        {
            return null;
        }
        ArrayList list = new ArrayList( hardwareServers.length );
        for ( int i = 0; i < hardwareServers.length; i++ )
        {
            HardwareServerDataObject server = getFromUrn( hardwareServers[ i ] );
            if ( server != null )
            {
                list.add( server );
            }
        }
        return list;
    }


    /**
     * Only the first URN decides the kind of target. If it is a cluster, the rows are its cluster
     * nodes and the remaining URNs are ignored; otherwise each URN is resolved on its own. Any
     * exception outside the per-URN lookup, including a failing first lookup, is logged and yields
     * null, which leaves the table with a null row list. A null or empty array also yields null.
     */
    private ArrayList getHardwareServersFromTgtURN( URN[] tgtUrns )
    {
        if ( tgtUrns == null || tgtUrns.length < 1 )
        {
            return null;
        }
        try
        {
            HardwareServer[] servers;
            HardwareManager mgr = FACTORY.getHardwareManager();
            ProvisionTarget tgt = mgr.getProvisionTarget( tgtUrns[ 0 ] );
            if ( ProvisionTargetType.CLUSTER.equals( tgt.getTargetType() ) )
            {
                Cluster cluster = ( Cluster ) tgt;
                servers = cluster.getClusterNodes();
            }
            else
            {
                // The array keeps one slot per URN, so a URN that fails to resolve or is not a
                // hardware server leaves a null slot. That slot is skipped when the rows are
                // built below.
                servers = new HardwareServer[tgtUrns.length];
                for ( int i = 0; i < tgtUrns.length; i++ )
                {
                    tgt = null;
                    // A failing lookup for one URN is swallowed so that the remaining URNs still
                    // load.
                    try
                    {
                        tgt = mgr.getProvisionTarget( tgtUrns[ i ] );
                    }
                    catch ( Exception e )
                    {
                    }
                    if ( tgt == null || !ProvisionTargetType.HARDWARE_SERVER.equals( tgt.getTargetType() ) )
                    {
                        continue;
                    }
                    servers[ i ] = ( HardwareServer ) tgt;
                }
            }
            // Covers a null node array from the cluster branch; the per-URN branch always
            // allocates an array.
            if ( servers == null )
            {
                return null;
            }
            ArrayList list = new ArrayList();
            for ( int i = 0; i < servers.length; i++ )
            {
                if ( servers[ i ] != null )
                {
                    list.add( new HardwareServerDataObject( servers[ i ] ) );
                }
            }
            return list;

        }
        catch ( Exception err )
        {
            ProvisionContext.LOGGER.error( err );
            return null;
        }
    }


    /**
     * Sets each row's flag to whether its index appears in selection, which also clears rows that
     * are not listed. Example: with three rows and selection {0, 2}, rows 0 and 2 are marked and
     * row 1 is unmarked. Indices past the last row have no effect.
     */
    public void setSelection( int[] selection )
    {
        if ( _hardwareServers == null )
        {
            return;
        }
        for ( int i = 0; i < _hardwareServers.size(); i++ )
        {
            ( ( HardwareServerDataObject ) _hardwareServers.get( i ) ).setSelection( intInSet( i, selection ) );
        }
    }


    /**
     * Any failure, such as an index out of range or a null row list, returns null instead of
     * throwing.
     */
    public URN getTargetUrn( int index )
    {
        try
        {
            return ( ( HardwareServerDataObject ) _hardwareServers.get( index ) ).getServer().getUrn();
        }
        catch ( Exception err )
        {
            return null;
        }
    }


    /**
     * Gets the target specific properties for the selected hardware server
     * 
     * @param targetIndex The selected row indexes; exactly one is expected
     * @return Property setter for set of properties
     */
    public PropertySetter getTargetSpecificProperties( int[] targetIndex ) throws LocalizedException
    {
        URN hwUrn = null;
        if ( targetIndex == null || targetIndex.length == 0 )
        {
            throw new LocalizedException( AssignModelRsrc.MSG_NO_HARDWARE_SERVER_SEL, new Object[] { AssignModelRsrc.OP_EDIT_HW_PROP } );
        }
        if ( targetIndex.length > 1 )
        {
            throw new LocalizedException( AssignModelRsrc.MSG_MULT_HARDWARE_SERVER_SEL, new Object[] { AssignModelRsrc.OP_EDIT_HW_PROP } );
        }
        else
        {
            hwUrn = ( ( HardwareServerDataObject ) _hardwareServers.get( targetIndex[ 0 ] ) ).getServer().getUrn();
        }
        // The chosen row's server URN is the key under which the assignment state keeps that
        // server's properties.
        return _assignmentState.getTargetSpecificProperties( hwUrn );
    }


    /**
     * Returns null on any lookup failure, and callers drop such URNs instead of adding a row.
     */
    private HardwareServerDataObject getFromUrn( URN urn )
    {
        try
        {
            HardwareManager mgr = FACTORY.getHardwareManager();
            HardwareServer server = mgr.getHardwareServer( urn );
            return new HardwareServerDataObject( server );
        }
        catch ( Exception e )
        {
            return null;
        }
    }


    public ArrayList getHardwareServers()
    {
        return _hardwareServers;
    }


    /**
     * Appends a row for each URN that is not already shown and returns the resulting list; a null
     * array leaves the table unchanged.
     */
    public ArrayList addHardwareServer( URN[] hardwareServerUrns )
    {
        int hwServersLength;
        if ( hardwareServerUrns == null )
        {
            return _hardwareServers;
        }
        // The list is rebuilt from empty when it is null, or when this is an IMAGE assignment with
        // a parent state and at least one URN arrives. In the second case the chosen servers
        // replace the existing rows instead of being appended.
        if ( _hardwareServers == null
                || ( _assignmentState.getParentAssignmentState() != null
                        && ProvisioningAssignmentType.IMAGE.equals( _assignmentState.getAssignmentType() )
                        && hardwareServerUrns != null && hardwareServerUrns.length > 0 ) )
        {
            _hardwareServers = new ArrayList();
        }
        // Captured before the loop, so duplicates are checked only against rows that existed on
        // entry. Example: rows [A] and input [A, B, B] skip A and append B twice.
        hwServersLength = _hardwareServers.size();
        for ( int i = 0; i < hardwareServerUrns.length; i++ )
        {
            boolean alreadyExists = false;
            for ( int j = 0; j < hwServersLength; j++ )
            {
                HardwareServer server = ( ( HardwareServerDataObject ) _hardwareServers.get( j ) ).getServer();
                if ( server.getUrn().equals( hardwareServerUrns[ i ] ) )
                {
                    alreadyExists = true;
                    break;
                }
            }
            if ( !alreadyExists )
            {
                // getFromUrn can return null; such a URN is not appended as a row.
                HardwareServerDataObject added = getFromUrn( hardwareServerUrns[ i ] );
                if ( added != null )
                {
                    _hardwareServers.add( added );
                }
            }
        }
        return _hardwareServers;
    }


    /**
     * For each given item, removes the first row with the same URN; items with no matching row are
     * ignored. Stopping at the first match means a URN shown twice loses one row per item. An
     * exception for one item is swallowed, and the loop goes on with the next.
     */
    public ArrayList removeHardwareServer( HardwareTableItem[] hardwareServers )
    {
        if ( hardwareServers == null )
        {
            return _hardwareServers;
        }
        for ( int i = 0; i < hardwareServers.length; i++ )
        {
            try
            {
                for ( int j = 0; j < _hardwareServers.size(); j++ )
                {
                    HardwareServer server = ( ( HardwareServerDataObject ) _hardwareServers.get( j ) ).getServer();
                    if ( server.getUrn().equals( hardwareServers[ i ].getUrn() ) )
                    {
                        _hardwareServers.remove( j );
                        break;
                    }
                }
            }
            catch ( Exception e )
            {
            }
        }
        return _hardwareServers;
    }


    /**
     * URNs come back in row order, so index i matches row i; a null row list gives null.
     */
    public URN[] getHardwareServerURN()
    {
        if ( _hardwareServers == null )
        {
            return null;
        }
        URN[] urn = new URN[_hardwareServers.size()];
        for ( int i = 0; i < _hardwareServers.size(); i++ )
        {
            urn[ i ] = ( ( HardwareServerDataObject ) _hardwareServers.get( i ) ).getServer().getUrn();
        }
        return urn;
    }


    /**
     * Builds a new list of the rows whose index is not listed. Every index therefore refers to a
     * position before removal, and no shifting occurs. Example: rows [A, B, C] with {0, 2} leave
     * [B]. A null row list yields an empty list, and the field is replaced rather than edited in
     * place.
     */
    public ArrayList removeHardwareServer( int[] hardwareServers )
    {
        if ( hardwareServers == null )
        {
            return _hardwareServers;
        }
        ArrayList newHardwareServers = new ArrayList();
        for ( int i = 0; _hardwareServers != null && i < _hardwareServers.size(); i++ )
        {
            if ( !intInSet( i, hardwareServers ) )
            {
                newHardwareServers.add( _hardwareServers.get( i ) );
            }
        }
        _hardwareServers = newHardwareServers;
        return newHardwareServers;
    }


    /**
     * Answers the two table keys, and any other key yields null. An exception while building the
     * value is written to the rendering context's error log, and the result stays null.
     */
    public Object selectValue( RenderingContext rc, Object key )
    {
        Object result = null;
        rc.getLocaleContext().getLocale();

        try
        {
            if ( COLUMN_FORMATS_KEY.equals( key ) )
            {
                result = TableColumnData.toDataObjectList( COLUMN_SPECS );
            }
            else if ( HARDWARE_TABLE_DATA_KEY.equals( key ) )
            {
                result = getHardwareServersData();
            }
        }
        catch ( Exception err )
        {
            rc.getErrorLog().logError( err );
        }

        return result;
    }


    // --------------------------------------------------------------------------
    // Static implementation
    // --------------------------------------------------------------------------
    private static final boolean intInSet( int item, int[] set )
    {
        for ( int i = 0; i < set.length; i++ )
        {
            if ( item == set[ i ] ) { return true; }
        }
        return false;
    }

    /**
     * Non-static inner row object that the table reads by key. Image and network components are
     * looked up once in the constructor, so an existing row keeps showing the components that were
     * resolved when it was built.
     */
    class HardwareServerDataObject implements DataObject
    {
        final String LABEL_KEY           = "label";
        final String CURR_HOSTNAME_KEY   = "currHostName";
        final String CURR_IMG_KEY        = "currImg";
        final String CURR_NETWORK_KEY    = "currNetwork";
        final String IS_SELECTED_KEY     = "isSelected";
        Component    _imageComponent     = null;
        Component    _networkComponent   = null;
        HardwareServer _server           = null;

        boolean _isSelected              = false;


        /**
         * If a component lookup fails, getComponentFromURN logs it and gives null; the matching
         * cell then fails on the null component, and selectValue logs that and returns null.
         */
        HardwareServerDataObject( HardwareServer server )
        {
            _server = server;

            try
            {
                _imageComponent = getComponentFromURN( _server.getImageUrn() );
                _networkComponent = getComponentFromURN( server.getNetworkUrn() );
            }
            catch ( Exception e )
            {

            }

        }


        /**
         * Copies the server and the resolved components but not the selection flag, so the copy
         * starts unselected.
         */
        HardwareServerDataObject( HardwareServerDataObject other )
        {
            _server = other._server;
            _imageComponent = other._imageComponent;
            _networkComponent = other._networkComponent;
        }


        public void setSelection( boolean isSelected )
        {
            _isSelected = isSelected;
        }


        public HardwareServer getServer()
        {
            return _server;
        }


        /**
         * Logs any lookup failure and returns null, so one missing component does not stop the row
         * from being built.
         */
        private Component getComponentFromURN( URN compUrn )
        {
            try
            {
                ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
                return mgr.getComponent( compUrn );
            }
            catch ( Exception err )
            {
                ProvisionContext.LOGGER.error( err );
                return null;
            }
        }


        /**
         * Keys map to the server's display name and hostname, the cached components' display
         * names, and the selection flag as a Boolean; an unknown key gives null.
         */
        public Object selectValue( RenderingContext rc, Object key )
        {
            Object result = null;
            rc.getLocaleContext().getLocale();
            try
            {
                if ( LABEL_KEY.equals( key ) )
                {
                    result = _server.getDisplayName();
                }
                else if ( CURR_HOSTNAME_KEY.equals( key ) )
                {
                    result = _server.getHostname();
                }
                else if ( CURR_IMG_KEY.equals( key ) )
                {
                    result = _imageComponent.getDisplayName();
                }
                else if ( CURR_NETWORK_KEY.equals( key ) )
                {
                    result = _networkComponent.getDisplayName();
                }
                else if ( IS_SELECTED_KEY.equals( key ) )
                {
                    result = _isSelected ? Boolean.TRUE : Boolean.FALSE;
                }
            }
            catch ( Exception err )
            {
                rc.getErrorLog().logError( err );
            }
            return result;
        }
    }

    /**
     * Static handler for leaving the hardware chooser. It writes to whichever table the calling
     * wizard currently holds, not to the table instance that created it.
     */
    private static class AddHardware implements CallingPage
    {

        /**
         * Requires the chooser page to be a HardwareChooserContext and its caller to be a
         * CreateWizardContext, and the casts throw otherwise. Selected URNs go through
         * addHardwareServer, so the duplicate check and the image-replace rule apply.
         */
        public final PageForward onOk( AbstractPageContext page, PageInfo pageInfo ) throws LocalizedException
        {
            HardwareChooserContext chooser = ( HardwareChooserContext ) page;
            URN[] selectedHardwareUrns = chooser.getSelectedHardwareUrns();
            CreateWizardContext createCtx = ( CreateWizardContext ) getCallingPage( page, pageInfo );

            createCtx.getCurrentPropertyData().getHardwareServerTable()
                    .addHardwareServer( selectedHardwareUrns );

            createCtx.clearLevelNPage();

            return new PageForward( createCtx.getPage(), true );
        }


        public final PageForward onCancel( AbstractPageContext page, PageInfo pageInfo ) throws LocalizedException
        {
            // Return to the calling page
            AbstractPageContext pageCtx = getCallingPage( page, pageInfo );

            if ( null == pageCtx ) { throw new NullPointerException( "pageCtx" ); }

            pageCtx.clearLevelNPage();

            return new PageForward( pageCtx.getPage(), true );
        }


        private static final AbstractPageContext getCallingPage( AbstractPageContext page, PageInfo pageInfo )
        {
            ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
            AbstractPageContext pageCtx = ctx.getCallingPage( page );
            return pageCtx;
        }

    }


    /**
     * Handles the return from the property editor for one hardware server; the assignment state
     * and server URN are fixed when getHwPropertySetterCallingPage creates the page.
     */
    private class HwPropertySetterCallingPage implements CallingPage
    {
        private ProvisioningAssignmentState _assignmentState;
        private URN _hwUrn;


        public HwPropertySetterCallingPage( ProvisioningAssignmentState assignmentState, URN hwUrn )
        {
            _assignmentState = assignmentState;
            _hwUrn = hwUrn;
        }


        public PageForward onOk( AbstractPageContext pageContext, PageInfo pageInfo ) throws LocalizedException
        {
            // Get the view mode information
            ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
            PropertyEditContext propCtx = ( PropertyEditContext ) pageContext;

            AbstractPageContext callingPageCtx = ctx.getCallingPage( pageContext );
            CreateEditViewType viewType = propCtx.getPropertyData().getViewType();

            if ( CreateEditViewType.VIEW.equals( viewType ) )
            {// If called in view mode, return without any updates
                callingPageCtx.clearLevelNPage();
                // The view-mode path never reads the form, so nothing entered on the page is kept.
                return new PageForward( callingPageCtx.getPage() );
            }

            // Update the page context with data received from the page form
            pageContext.setFormValues( pageInfo );

            // Validate the form values
            pageContext.assertValidFormValues();

            // Add/Update table with the HW profile URN and it's Property Setter
            PropertySetter hwProps = propCtx.getPropertyData().getPropertySetter();
            // Reached only after the form values were loaded and then validated, in that order; a
            // validation exception leaves the stored properties and the calling page's message
            // untouched. The setter is stored under the server URN, which is the key
            // getTargetSpecificProperties reads back.
            _assignmentState.setTargetSpecificProperties( _hwUrn, hwProps );

            // Prepare success message & move to calling page
            PageMessageData successMsg = new PageMessageData( PageMessageData.CONFIRMAITON,
                    AssignModelRsrc.MSG_HW_PROP_EDIT_SUC, null );
            callingPageCtx.setMessage( successMsg );
            callingPageCtx.clearLevelNPage();

            return new PageForward( callingPageCtx.getPage(), true );
        }


        /**
         * Discards any edits: nothing is written to the assignment state before returning.
         */
        public final PageForward onCancel( AbstractPageContext page, PageInfo pageInfo ) throws LocalizedException
        {
            ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );

            // Return to the calling page
            AbstractPageContext pageCtx = ctx.getCallingPage( page );
            pageCtx.clearLevelNPage();

            return new PageForward( pageCtx.getPage(), true );
        }

    }
}
