package oracle.sysman.emfa.view.scaleOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.scaleOut.domain.Credentials;
import oracle.sysman.emfa.model.scaleOut.domain.DestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerHost;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 *         View class for the host details step
 */
public class ScaleOutDomainHostDetailsView
{
    /**
     * Handles the host details wizard step: opens and reads the host credential dialogs for
     * destination hosts and web server hosts.
     */
    private final static Logger s_log= Logger.getLogger( ScaleOutDomainHostDetailsView.class );

    private final static String BUNDLE= "oracle.sysman.emfa.view.rsc.EMFAViewMsg";

    private final static String ATTRIBUTE_WEB_SERVER_HOST = "webServerHost";

    private RichTable destinationHostDetailsTableUI;
    private RichCommandToolbarButton destinationHostDetailsTableCredentialsUI;
    private UIComponent destinationWebServerHostTableUI;
    private RichInputText destinationWebServerHostTableDisplayNameUI;
    private RichInputText destinationWebServerHostTableInstanceNameUI;
    private RichInputText destinationWebServerHostTableInstancePortUI;
    private RichInputText destinationWebServerHostTableInstanceHomeUI;
    private RichInputText destinationWebServerHostTableMiddlewareHomeUI;
    private RichInputText destinationWebServerHostTableOracleHomeUI;
    private RichInputText destinationWebServerHostTableWorkUI;

    private ScaleOutDomainTrainBean trainBean;
    private ScaleOutDomainCredentialsBean credentialsBean;

    ResourceBundle bundle;

    /**
     * Constructor
     */
    public ScaleOutDomainHostDetailsView()
    {
        // Both beans are looked up once here, so this view must be created where the page-flow
        // scope already holds them.
        trainBean= ScaleOutDomainTrainBean.getInstance();
        credentialsBean= ScaleOutDomainCredentialsBean.getInstance();
        Locale locale= NLSUtil.getClientLocale();
        bundle= ResourceBundle.getBundle( BUNDLE, locale );
    }

    /**
     * Prepare host credentials for the destination hosts
     *
     * @param 	actionEvent
     */
    public void prepareDestinationHostCredentials( ActionEvent actionEvent )
    {
        List<DestinationHost> selectedDestinationHosts= getSelectedDestinationHosts();
        String targetName= null;

        // A default target is given only when exactly one host is selected; with none or several,
        // an empty name is used so no single host's credential is preselected.
        if( selectedDestinationHosts.size() == 1 ) {
            targetName= selectedDestinationHosts.get( 0 ).getName();
        }

        try {
            credentialsBean.initializeHostCredsSegmentBean( bundle.getString( "SELECT_DESTINATION_HOST_CREDENTIALS" ), targetName == null ? "" : targetName );
        }
        catch( EMCredentialException e1 ) {
            // Retried once with no target, so a failure tied to the chosen host still opens the
            // dialog; only a second failure is reported.
            try {
                credentialsBean.initializeHostCredsSegmentBean( bundle.getString( "SELECT_DESTINATION_HOST_CREDENTIALS" ), "" );
            }
            catch( EMCredentialException e2 ) {
                String errorMessage= bundle.getString( "INITIALIZE_CREDENTIALS_ERROR" );
                throw new EMSystemException( MessageType.ERROR, new LocalizedMessage( errorMessage ), new LocalizedMessage( e2.getLocalizedMessage() ), e2 );
            }
        }
    }

    /**
     * Return host credentials for the destination hosts
     *
     * @param 	returnEvent
     */
    public void returnDestinationHostCredentials( ReturnEvent returnEvent )
    {
        Boolean submitValues= (Boolean)returnEvent.getReturnParameters().get( "submitValues" );
        // Only a submitted dialog changes the hosts; a cancel returns with no changes.
        if( Boolean.TRUE.equals( submitValues ) ) {
            RequestContext adfContext= RequestContext.getCurrentInstance();
            adfContext.addPartialTarget( getDestinationHostDetailsTableUI() );

            String errorMessage= null;
            EMCredentialException error= null;
            // Every selected host gets the credential for its own name. A failure does not stop
            // the loop; only the last error is kept and reported after the save.
            for( DestinationHost destinationHost : getSelectedDestinationHosts() ) {
                Credentials destinationHostCredentials= null;
                try {
                    destinationHostCredentials= credentialsBean.getHostCredentials( destinationHost.getName() );
                    destinationHost.setCredentials( destinationHostCredentials );
                }
                catch( EMCredentialException e ) {
                    errorMessage= bundle.getString( "DESTINATION_HOST_CREDENTIALS_ERROR" );
                    error= e;
                }
            }

            try {
                // Saving runs even if a host lookup above failed. Save errors are logged and
                // reported to the user.
                if( credentialsBean.getHostCredsSegmentBean().isSaveCredSelected() ) {
                    EMCredentialReference credentialReference= credentialsBean.saveCredentials( credentialsBean.getHostCredsSegmentBean() );

                    for( DestinationHost destinationHost : getSelectedDestinationHosts() ) {
                        // Each host's Credentials was set in the loop above; a host whose lookup
                        // threw keeps its earlier credentials, which may be null.
                        if( destinationHost.getCredentials() != null ) {
                            destinationHost.getCredentials().setCredentialReference( credentialReference );
                        }
                    }
                }
            }
            catch( Exception e ) {
                s_log.severe( "Error", e );
                if( error == null ) {
                    throw new EMSystemException( MessageType.ERROR, new LocalizedMessage( bundle.getString( "DESTINATION_HOST_CREDENTIALS_ERROR" ) ), new LocalizedMessage( e.getLocalizedMessage() ), e );
                }
            }

            if( error != null ) {
                throw new EMSystemException( MessageType.ERROR, new LocalizedMessage( errorMessage ), new LocalizedMessage( error.getLocalizedMessage() ), error );
            }
        }
    }

    /**
     * Handler for selection changes in the destination host details table
     *
     * @param	selectionEvent
     */
    public void destinationHostDetailsSelectionHandler( SelectionEvent selectionEvent )
    {
        // Refresh the credentials button so that it is only enabled when an element is selected in the table
        RequestContext adfContext= RequestContext.getCurrentInstance();
        // The button is refreshed so that its enabled state, taken from
        // isDestinationHostDetailsSelected, follows the new selection.
        adfContext.addPartialTarget( getDestinationHostDetailsTableCredentialsUI() );
    }

    /**
     * Return true if an element is selected in the destination host details table
     *
     * @return  true if an element is selected in the table, otherwise false
     */
    public boolean isDestinationHostDetailsSelected()
    {
        // Before the table is bound, this reports no selection.
        RichTable table= getDestinationHostDetailsTableUI();
        if( table != null ) {
            RowKeySet selectedRowKeys= table.getSelectedRowKeys();
            if( selectedRowKeys != null && selectedRowKeys.size() > 0 ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get the selected destination hosts in the destination host details table
     *
     * @return  the selected destination host elements
     */
    private List<DestinationHost> getSelectedDestinationHosts()
    {
        List<DestinationHost> selectedDestinationHosts= new ArrayList<DestinationHost>();

        RichTable table= getDestinationHostDetailsTableUI();
        if( table != null ) {
            RowKeySet selectedRowKeys= table.getSelectedRowKeys();
            if( selectedRowKeys != null ) {
                for( Object selectedRowKey : selectedRowKeys ) {
                    // Moving the table's current row is needed so that getRowData returns the
                    // selected row. It leaves the table's current row key at the last selected
                    // row.
                    table.setRowKey( selectedRowKey );
                    selectedDestinationHosts.add( (DestinationHost)table.getRowData() );
                }
            }
        }

        // Never null: empty when the table is not bound or nothing is selected.
        return selectedDestinationHosts;
    }

    /**
     * Prepare host credentials for the destination web server hosts
     *
     * @param actionEvent
     */
    public void prepareDestinationWebServerHostCredentials( ActionEvent actionEvent )
    {
        String hostTargetName= null;
        UIComponent component= (UIComponent)actionEvent.getSource();
        Map<String, Object> attributes= component.getAttributes();
        WebServerHost webServerHost= (WebServerHost)attributes.get( ATTRIBUTE_WEB_SERVER_HOST );

        // When a single web server host is attached to the component, use its name as the target name
        if( webServerHost != null ) {
            hostTargetName= webServerHost.getName();
        }

        // Initialize the host credentials segment
        String errorMessage= null;
        EMCredentialException error= null;

        try {
            credentialsBean.initializeHostCredsSegmentBean( bundle.getString( "SELECT_DESTINATION_WEB_SERVER_HOST_CREDENTIALS" ), hostTargetName == null ? "" : hostTargetName );
        }
        catch( EMCredentialException e1 ) {
            // Same retry as for destination hosts: a second attempt with no target, and only a
            // failure of that is reported.
            try {
                credentialsBean.initializeHostCredsSegmentBean( bundle.getString( "SELECT_DESTINATION_WEB_SERVER_HOST_CREDENTIALS" ), "" );
            }
            catch( EMCredentialException e2 ) {
                errorMessage= bundle.getString( "INITIALIZE_CREDENTIALS_ERROR" );
                error= e2;
            }
        }

        if( error != null ) {
            throw new  EMSystemException( MessageType.ERROR, new LocalizedMessage( errorMessage ), new LocalizedMessage( error.getLocalizedMessage() ), error );
        }
    }

    /**
     * Return host credentials for the destination web server hosts
     *
     * @param	 returnEvent
     */
    public void returnDestinationWebServerHostCredentials( ReturnEvent returnEvent )
    {
        Boolean submitValues= (Boolean)returnEvent.getReturnParameters().get( "submitValues" );
        if( Boolean.TRUE.equals( submitValues ) ) {

            RequestContext adfContext= RequestContext.getCurrentInstance();

            String errorMessage= null;
            EMCredentialException error= null;

            // Get the destination web server host list and refresh the affected component
            UIComponent component= (UIComponent)returnEvent.getSource();
            Map<String, Object> attributes= component.getAttributes();
            List<WebServerHost> destinationWebServerHosts= null;
            WebServerHost webServerHost= (WebServerHost)attributes.get( ATTRIBUTE_WEB_SERVER_HOST );
            // A button tied to one host updates only that host and refreshes its parent; otherwise
            // every host in the train bean's model is updated and the whole table is refreshed.
            if( webServerHost != null ) {
                destinationWebServerHosts= new ArrayList<WebServerHost>();
                destinationWebServerHosts.add( webServerHost );
                adfContext.addPartialTarget( component.getParent() );
            }
            else {
                destinationWebServerHosts= trainBean.getDestinationWebServerHostModel();
                adfContext.addPartialTarget( getDestinationWebServerHostTableUI() );
            }

            // As for destination hosts, lookups continue after a failure and only the last error
            // is thrown, after the save is tried.
            for( WebServerHost destinationWebServerHost : destinationWebServerHosts ) {
                Credentials destinationWebServerHostCredentials= null;
                try {
                    destinationWebServerHostCredentials= credentialsBean.getHostCredentials( destinationWebServerHost.getName() );
                    destinationWebServerHost.setCredentials( destinationWebServerHostCredentials );
                }
                catch( EMCredentialException e ) {
                    errorMessage= bundle.getString( "WEB_SERVER_HOST_CREDENTIALS_ERROR" );
                    error= e;
                }
            }

            try {
                if( credentialsBean.getHostCredsSegmentBean().isSaveCredSelected() ) {
                    EMCredentialReference credentialReference= credentialsBean.saveCredentials( credentialsBean.getHostCredsSegmentBean() );

                    for( WebServerHost destinationWebServerHost : destinationWebServerHosts ) {
                        if( destinationWebServerHost.getCredentials() != null ) {
                            destinationWebServerHost.getCredentials().setCredentialReference( credentialReference );
                        }
                    }
                }
            }
            catch( Exception e ) {
                s_log.severe( "Error", e );
                if( error == null ) {
                    throw new EMSystemException( MessageType.ERROR, new LocalizedMessage( bundle.getString( "WEB_SERVER_HOST_CREDENTIALS_ERROR" ) ), new LocalizedMessage( e.getLocalizedMessage() ), e );
                }
            }

            if( error != null ) {
                throw new EMSystemException( MessageType.ERROR, new LocalizedMessage( errorMessage ), new LocalizedMessage( error.getLocalizedMessage() ), error );
            }
        }
    }

    /**
     * Set the destination host details table
     *
     * @param destinationHostDetailsTableUI
     */
    public void setDestinationHostDetailsTableUI( RichTable destinationHostDetailsTableUI )
    {
        this.destinationHostDetailsTableUI= destinationHostDetailsTableUI;
        // Each binding call adds the table to the train bean's list again; nothing here removes an
        // earlier instance.
        trainBean.getTables().add( destinationHostDetailsTableUI );
    }

    /**
     * Get the destination host details table
     *
     * @return	the destination host details table
     */
    public RichTable getDestinationHostDetailsTableUI()
    {
        return destinationHostDetailsTableUI;
    }

    /**
     * Set the credentials button for the destination host details table
     *
     * @param 	destinationHostDetailsTableCredentialsUI
     */
    public void setDestinationHostDetailsTableCredentialsUI( RichCommandToolbarButton destinationHostDetailsTableCredentialsUI )
    {
        this.destinationHostDetailsTableCredentialsUI= destinationHostDetailsTableCredentialsUI;
    }

    /**
     * Get the credentials button for the destination host details table
     *
     * @return	the destination host details table credentials
     */
    public RichCommandToolbarButton getDestinationHostDetailsTableCredentialsUI()
    {
        return destinationHostDetailsTableCredentialsUI;
    }

    /**
     * Set the display name for the destination web server host table
     *
     * @param destinationWebServerHostTableDisplayNameUI
     */
    public void setDestinationWebServerHostTableDisplayNameUI( RichInputText destinationWebServerHostTableDisplayNameUI )
    {
        this.destinationWebServerHostTableDisplayNameUI= destinationWebServerHostTableDisplayNameUI;
    }

    /**
     * Get the display name for the destination web server host table
     *
     * @return the display name for the destination web server host table
     */
    public RichInputText getDestinationWebServerHostTableDisplayNameUI()
    {
        return destinationWebServerHostTableDisplayNameUI;
    }

    /**
     * Set the instance name for the destination web server host table
     *
     * @param destinationWebServerHostTableInstanceNameUI
     */
    public void setDestinationWebServerHostTableInstanceNameUI( RichInputText destinationWebServerHostTableInstanceNameUI )
    {
        this.destinationWebServerHostTableInstanceNameUI= destinationWebServerHostTableInstanceNameUI;
    }

    /**
     * Get the instance name for the destination web server host table
     *
     * @return the instance name for the destination web server host table
     */
    public RichInputText getDestinationWebServerHostTableInstanceNameUI()
    {
        return destinationWebServerHostTableInstanceNameUI;
    }

    /**
     * Set the instance port for the destination web server host table
     *
     * @param destinationWebServerHostTableInstancePortUI
     */
    public void setDestinationWebServerHostTableInstancePortUI( RichInputText destinationWebServerHostTableInstancePortUI )
    {
        this.destinationWebServerHostTableInstancePortUI= destinationWebServerHostTableInstancePortUI;
    }

    /**
     * Get the instance port for the destination web server host table
     *
     * @return the instance port for the destination web server host table
     */
    public RichInputText getDestinationWebServerHostTableInstancePortUI()
    {
        return destinationWebServerHostTableInstancePortUI;
    }

    /**
     * Set the instance home for the destination web server host table instance
     *
     * @param destinationWebServerHostTableInstanceHomeUI
     */
    public void setDestinationWebServerHostTableInstanceHomeUI( RichInputText destinationWebServerHostTableInstanceHomeUI )
    {
        this.destinationWebServerHostTableInstanceHomeUI= destinationWebServerHostTableInstanceHomeUI;
    }

    /**
     * Get the instance home for the destination web server host table instance
     *
     * @return the instance home for the destination web server host table instance
     */
    public RichInputText getDestinationWebServerHostTableInstanceHomeUI()
    {
        return destinationWebServerHostTableInstanceHomeUI;
    }

    /**
     * Set the middleware home for the destination web server host table instance
     *
     * @param destinationWebServerHostTableMiddlewareHomeUI
     */
    public void setDestinationWebServerHostTableMiddlewareHomeUI( RichInputText destinationWebServerHostTableMiddlewareHomeUI )
    {
        this.destinationWebServerHostTableMiddlewareHomeUI= destinationWebServerHostTableMiddlewareHomeUI;
    }

    /**
     * Get the middleware home for the destination web server host table instance
     *
     * @return the middleware home for the destination web server host table instance
     */
    public RichInputText getDestinationWebServerHostTableMiddlewareHomeUI()
    {
        return destinationWebServerHostTableMiddlewareHomeUI;
    }

    /**
     * Set the oracle home for the destination web server host table instance
     *
     * @param destinationWebServerHostTableOracleHomeUI
     */
    public void setDestinationWebServerHostTableOracleHomeUI( RichInputText destinationWebServerHostTableOracleHomeUI )
    {
        this.destinationWebServerHostTableOracleHomeUI= destinationWebServerHostTableOracleHomeUI;
    }

    /**
     * Get the oracle home for the destination web server host table instance
     *
     * @return the oracle home for the destination web server host table instance
     */
    public RichInputText getDestinationWebServerHostTableOracleHomeUI()
    {
        return destinationWebServerHostTableOracleHomeUI;
    }

    /**
     * Set the work for the destination web server host table instance
     *
     * @param destinationWebServerHostTableWorkUI
     */
    public void setDestinationWebServerHostTableWorkUI( RichInputText destinationWebServerHostTableWorkUI )
    {
        this.destinationWebServerHostTableWorkUI= destinationWebServerHostTableWorkUI;
    }

    /**
     * Get the work for the destination web server host table instance
     *
     * @return the work for the destination web server host table instance
     */
    public RichInputText getDestinationWebServerHostTableWorkUI()
    {
        return destinationWebServerHostTableWorkUI;
    }

    /**
     * Set the destination web server host table
     *
     * @param destinationWebServerHostTableUI
     */
    public void setDestinationWebServerHostTableUI( UIComponent destinationWebServerHostTableUI )
    {
        this.destinationWebServerHostTableUI= destinationWebServerHostTableUI;
    }

    /**
     * Get the destination web server host table
     *
     * @return the destination web server host table
     */
    public UIComponent getDestinationWebServerHostTableUI()
    {
        return destinationWebServerHostTableUI;
    }

}
