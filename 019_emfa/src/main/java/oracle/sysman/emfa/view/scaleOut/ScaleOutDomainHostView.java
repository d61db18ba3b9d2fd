package oracle.sysman.emfa.view.scaleOut;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emfa.model.scaleOut.domain.AdminServerHost;
import oracle.sysman.emfa.model.scaleOut.domain.Cluster;
import oracle.sysman.emfa.model.scaleOut.domain.Credentials;
import oracle.sysman.emfa.model.scaleOut.domain.DestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.Domain;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerDestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerHost;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing view for the host steps of the scale-out domain wizard. It holds no host data of its
 * own: every host list and flag lives in the train bean, and this class only changes that model
 * and asks ADF to re-render the affected components.
 */
public class ScaleOutDomainHostView {

    private static final Logger s_log = Logger.getLogger(ScaleOutDomainHostView.class);

    // constants for the names of the different resource bundles used for this class
    private static final String BUNDLE = "oracle.sysman.emfa.view.rsc.EMFAViewMsg";

    // constants for the names of the attributes
    /** Removed destination host attribute name */
    public static final String REMOVED_DESTINATION_HOST_ATTRIBUTE_NAME = "removedDestinationHost";

    // UI Component Binding Fields
    private UIComponent          sameDestinationHostUI;
    private RichTable            destinationHostTableUI;
    private RichTable            webServerHostTableUI;
    private RichTable            destinationWebServerHostTableUI;
    private RichCommandToolbarButton        destinationHostTableCredentialsUI;
    private RichCommandToolbarButton        addDestinationHostUI;
    private RichCommandToolbarButton        removeDestinationHostUI;
    private RichCommandToolbarButton        webServerHostTableCredentialsUI;
    private RichCommandToolbarButton        removeWebServerHostUI;
    private RichCommandToolbarButton        removeWebServerDestinationHostUI;
    private UIComponent          webServerDestinationHostTableDetailsUI;
    private RichInputText        sourceWebServerHostInstanceHomeUI;
    private RichInputText        sourceWebServerHostMiddlewareHomeUI;
    private RichInputText        sourceWebServerHostOracleHomeUI;
    private RichInputText        sourceWebServerHostWorkUI;
    private RichInputText        adminServerPortUI;

    // objects to the beans that this view will reference
    private ScaleOutDomainCredentialsBean credentialsBean             = ScaleOutDomainCredentialsBean.getInstance();
    private ScaleOutDomainTrainBean       trainBean                   = ScaleOutDomainTrainBean.getInstance();

    // resource bundle for the client locale
    ResourceBundle                      bundle;

    /**
     * The bundle is resolved once, for the client locale at construction time. All error keys and
     * dialog titles below come from this one bundle.
     */
    public ScaleOutDomainHostView() {
        Locale locale = NLSUtil.getClientLocale();
        bundle        = ResourceBundle.getBundle(BUNDLE, locale);
    }

    /** Process a value change of same destination host.
     * @param valueChangeEvent The value change event.
     */
    public void sameDestinationHostChanged(ValueChangeEvent valueChangeEvent) {

        // The new value is a Boolean that is unboxed in the test below.
        Boolean sameDestinationHost = (Boolean) valueChangeEvent.getNewValue();

        // Copy the name of the 1st named host to the other host model values
        if (sameDestinationHost) {
            // determine the 1st host name that is set and copy this value to the other destination host values
            // and clear out all the ports
            String destinationHostName = null;
            // Finds the first host whose name is non-null. If every host is unnamed, the loop ends
            // with a null name, which the check below handles.
            for (DestinationHost destinationHost : trainBean.getDestinationHostModel()) {
                destinationHostName = destinationHost.getName();
                if (destinationHostName != null) {
                    break;
                }
            }

            // With no named host there is nothing to copy, so only the flag is stored.
            if (destinationHostName == null) {
                setSameDestinationHost(sameDestinationHost);
                return;
            }

            // clear out values for others
            for (DestinationHost destinationHost : trainBean.getDestinationHostModel()) {
                // Hosts that already carry the chosen name keep their server ports. Only renamed
                // hosts lose them, because a port chosen for another machine no longer applies.
                // Example: for names "a", null and "b", the first name is "a", and the second and
                // third hosts become "a" with their ports cleared.
                if (!destinationHostName.equals(destinationHost.getName())) {
                    destinationHost.setName(destinationHostName);
                    clearServerPorts(destinationHost.getDomain().getClusters());
                }
            }
        }

        setSameDestinationHost(sameDestinationHost);
    }

    /** Set the same destination host flag.
     * @param sameDestinationHost Same Destination Host flag.
     */
    public void setSameDestinationHost(boolean sameDestinationHost) {
        trainBean.setSameDestinationHost(sameDestinationHost);
    }

    /** Determine if it is the same destination host flag.
     * @return <B>true</B> if it is the same destination host.
     * <p>
     * <B>false</B> if it is a different destination host.
     */
    public boolean isSameDestinationHost() {
        return trainBean.isSameDestinationHost();
    }

    /** Add one destination host.
     * @param actionEvent The ActionEvent.
     */
    public void addDestinationHost(ActionEvent actionEvent) {

        UIComponent component = (UIComponent) actionEvent.getSource();
        Map<String, Object> attributes = component.getAttributes();
        
        // A non-null attribute on the source component restores just that one host. Without it,
        // every removed host is restored.
        DestinationHost removedDestinationHost = (DestinationHost) attributes.get(REMOVED_DESTINATION_HOST_ATTRIBUTE_NAME);
        
        // add removed destination hosts back to the destination host table
        if (removedDestinationHost != null) {
            // add only the removed destination host back to the original table
            trainBean.getDestinationHostModel().add(removedDestinationHost);
            // Restored hosts leave the removed model, so isDestinationHostRemoved turns false once
            // that list is empty.
            trainBean.getRemovedDestinationHostModel().remove(removedDestinationHost);

            // update by adding the destination host table as a partial target
            RequestContext adfContext = RequestContext.getCurrentInstance();
            // The table is refreshed only in the single-host branch.
            adfContext.addPartialTarget(getDestinationHostTableUI());
        } else {
            // add all removed destination hosts back to the original destination host table
            trainBean.getDestinationHostModel().addAll(trainBean.getRemovedDestinationHostModel());
            
            // clear out the removed model
            trainBean.getRemovedDestinationHostModel().clear();
        }

        // update the same destination host flag
        {
            // This event carries the current flag as both old and new value. Re-running the
            // handler applies same-host renaming to the hosts just restored, so they cannot keep a
            // different name while the flag is set.
            ValueChangeEvent valueChangeEvent = new ValueChangeEvent((UIComponent) actionEvent.getSource(),
                                                                      trainBean.isSameDestinationHost(),
                                                                      trainBean.isSameDestinationHost());
            sameDestinationHostChanged(valueChangeEvent);
        }

        // reset wizard navigation bindings
        trainBean.refresh();
    }

    /** Remove the selected destination hosts.
     * @param actionEvent The ActionEvent.
     */
    public void removeDestinationHost(ActionEvent actionEvent) {
        // The selection is copied into a list first, so clearing the selected keys inside the loop
        // does not affect which hosts are removed.
        List <DestinationHost> destinationHosts = getSelectedDestinationHosts();

        // remove each selected destination host
        for (DestinationHost destinationHost : destinationHosts) {
            // remove this destination host from the destination host table
            trainBean.getDestinationHostModel().remove(destinationHost);
            // Removed hosts are kept rather than discarded, so addDestinationHost can put them
            // back.
            trainBean.getRemovedDestinationHostModel().add(destinationHost);
            
            // remove selection from the table
            RowKeySet selectedRowKeySet = getDestinationHostTableUI().getSelectedRowKeys();
            if (selectedRowKeySet != null) {
                selectedRowKeySet.clear();
            }
            
            // reset wizard navigation bindings
            trainBean.refresh();
        }
    }

    /** Add one web server host.
     * @param actionEvent The ActionEvent.
     */
    public void addWebServerHost(ActionEvent actionEvent) {
        // Each new row gets its own empty Credentials, so the credential dialogs can store values
        // into it without a null check.
        WebServerHost webServerHost = new WebServerHost();
        webServerHost.setCredentials(new Credentials());
        trainBean.getWebServerHostModel().add(webServerHost);
    }

    /** Remove the selected web server hosts.
     * @param actionEvent The ActionEvent.
     */
    public void removeWebServerHost(ActionEvent actionEvent) {
        RichTable table = getWebServerHostTableUI();
        if (table != null) {
            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                // All selected hosts are collected first and then taken out of the model together,
                // so removing one row does not shift the rows the other keys point to.
                trainBean.getWebServerHostModel().removeAll(getSelectedWebServerHosts());
                
                // remove row selection
                rowKeySet.removeAll();
            }
        }
    }

    /** Initialize the selected Domain/AdminServer host credentials into the ScaleOutDomainCredentialsBean.
     * @param actionEvent The ActionEvent.
     */
    public void prepareDomainAdminServerHostCredentials(ActionEvent actionEvent) {
        List <DestinationHost> destinationHosts = getSelectedDestinationHosts();
        String domainTargetName = null;
        String hostTargetName   = null;

        // Target names are prefilled only when exactly one host is selected. With zero or several,
        // the segments start from an empty name.
        if (destinationHosts.size() == 1) {
            DestinationHost destinationHost = destinationHosts.get(0);
            
            domainTargetName = destinationHost.getDomain().getTargetName();
            hostTargetName = destinationHost.getAdminServerHost().getName();
        }

        // initialize the domain credentials section
        {
            String errorMessageKey = null;
            EMCredentialException emce = null;
            
            try {
                // A domain failure is recorded but does not stop the host segment from being
                // initialized. The error is thrown only after both attempts.
                credentialsBean.initializeDomainCredsSegmentBean(bundle.getString("SELECT_WEBLOGIC_ADMIN_CREDENTIALS"),
                                                                  (domainTargetName == null) ? "" : domainTargetName);
            } catch (EMCredentialException e) {
                errorMessageKey = "INITIALIZE_CREDENTIALS_ERROR";
                emce      = e;
            }

            try {
                credentialsBean.initializeHostCredsSegmentBean(bundle.getString("SELECT_ADMIN_SERVER_HOST_CREDENTIALS"),
                                                                (hostTargetName == null) ? "" : hostTargetName);
            } catch (EMCredentialException e) {
                // A named host lookup that fails is retried with an empty name before it counts as
                // an error.
                try {
                    // try with a blank host name to get preferred/default credentials
                    credentialsBean.initializeHostCredsSegmentBean(bundle.getString("SELECT_ADMIN_SERVER_HOST_CREDENTIALS"), "");
                } catch (EMCredentialException e1) {
                    errorMessageKey = "INITIALIZE_CREDENTIALS_ERROR";
                    emce      = e1;
                }
            }
            
            // If both segments fail, the host error replaces the domain error, since both use the
            // same message key.
            if (emce != null) {
                throw new EMSystemException(MessageType.ERROR,
                                            new LocalizedMessage(bundle.getString(errorMessageKey)),
                                            new LocalizedMessage(emce.getLocalizedMessage()),
                                            emce);
            }
        }
    }

    /** Store the domain and/or host credentials into each selected Domain/Host object.
     * @param returnEvent The Return Event
     */
    public void returnDomainAdminServerHostCredentials(ReturnEvent returnEvent) {
        // Credentials are stored only when the dialog returns submitValues set to TRUE. A
        // cancelled dialog or a missing parameter changes nothing.
        Boolean submit = (Boolean) returnEvent.getReturnParameters().get("submitValues");
        if (Boolean.TRUE.equals(submit)) {
            // update by adding the destination host table as a partial target
            RequestContext adfContext = RequestContext.getCurrentInstance();
            adfContext.addPartialTarget(getDestinationHostTableUI());

            // set the domain and source host credentials
            {
                String errorMessageKey = null;
                EMCredentialException emce = null;
                // Each selected host is processed even after an earlier one fails. Only the last
                // failure is kept and reported.
                for (DestinationHost destinationHost : getSelectedDestinationHosts()) {

                    Domain domain = destinationHost.getDomain();
                    AdminServerHost adminServerHost = destinationHost.getAdminServerHost();

                    // set the domain credentials
                    Credentials domainCredentials = null;
                    try {
                        domainCredentials = credentialsBean.getDomainCredentials(domain.getTargetName());
                    
                        // store the loaded credentials into the Domain
                        domain.setCredentials(domainCredentials);
                    } catch (EMCredentialException e) {
                        errorMessageKey = "DOMAIN_CREDENTIALS_ERROR";
                        emce =  e;
                    }

                    // set the host credentials
                    Credentials hostCredentials = null;
                    try {
                        hostCredentials = credentialsBean.getHostCredentials(adminServerHost.getName());
                    
                        // store the loaded credentials into the AdminServerHost
                        adminServerHost.setCredentials(hostCredentials);
                    } catch (EMCredentialException e) {
                        errorMessageKey = "ADMIN_SERVER_HOST_CREDENTIALS_ERROR";
                        emce =  e;
                    }
                }

                // save the domain credentials to the repository
                try {
                    // Saving runs after all loads, whether or not some of them failed. A save
                    // failure is only logged and never reaches the user.
                    if (credentialsBean.getDomainCredsSegmentBean().isSaveCredSelected()) {
                        EMCredentialReference domainCredentialReference = credentialsBean.saveCredentials(credentialsBean.getDomainCredsSegmentBean());
                        
                        for (DestinationHost destinationHost : getSelectedDestinationHosts()) {
                            Domain domain = destinationHost.getDomain();
                            // All selected domains share the single reference from one save. This
                            // relies on each domain having received Credentials in the loop above.
                            domain.getCredentials().setCredentialReference(domainCredentialReference);
                        }
                    }
                } catch (Exception e) {
                    s_log.severe("Error", e);
                }

                // save the host credentials to the repository
                try {
                    if (credentialsBean.getHostCredsSegmentBean().isSaveCredSelected()) {
                        EMCredentialReference hostCredentialReference = credentialsBean.saveCredentials(credentialsBean.getHostCredsSegmentBean());
                        
                        for (DestinationHost destinationHost : getSelectedDestinationHosts()) {
                            AdminServerHost adminServerHost = destinationHost.getAdminServerHost();
                            // All selected admin server hosts share the single reference from one
                            // save.
                            adminServerHost.getCredentials().setCredentialReference(hostCredentialReference);
                        }
                    }
                } catch (Exception e) {
                    s_log.severe("Error", e);
                }
                
                // The error is raised only after the saves, so credentials that loaded and saved
                // remain stored even when the user sees an error.
                if (emce != null) {
                    throw new EMSystemException(MessageType.ERROR,
                                                new LocalizedMessage(bundle.getString(errorMessageKey)),
                                                new LocalizedMessage(emce.getLocalizedMessage()),
                                                emce);
                }
            }
        }
    }

    /** Initialize the selected web server host credentials into the ScaleOutDomainCredentialsBean.
     * @param actionEvent The ActionEvent.
     */
    public void prepareWebServerHostCredentials(ActionEvent actionEvent) {
        List <WebServerHost> webServerHosts = getSelectedWebServerHosts();
        String hostTargetName = null;

        // As for destination hosts, the host name is prefilled only when exactly one web server
        // host is selected.
        if (webServerHosts.size() == 1) {
            WebServerHost webServerHost = webServerHosts.get(0);
            
            hostTargetName = webServerHost.getName();
        }
        
        // initialize the host credentials section
        {
            try {
                credentialsBean.initializeHostCredsSegmentBean(bundle.getString("SELECT_OHS_HOST_CREDENTIALS"),
                                                                (hostTargetName == null) ? "" : hostTargetName);
            } catch (EMCredentialException e) {
                // Fallback to an empty host name. Only a failure of this second attempt is shown
                // to the user.
                try {
                    // try with a blank host name to get preferred/default credentials
                    credentialsBean.initializeHostCredsSegmentBean(bundle.getString("SELECT_OHS_HOST_CREDENTIALS"), "");
                } catch (EMCredentialException e1) {
                    String errorMessage = bundle.getString("INITIALIZE_CREDENTIALS_ERROR");
                    throw new EMSystemException(MessageType.ERROR,
                                                new LocalizedMessage(errorMessage),
                                                new LocalizedMessage(e1.getLocalizedMessage()),
                                                e1);
                }
            }
        }
    }

    /** Store the web server host credentials back into each selected web server host.
     * @param returnEvent The Return Event
     */
    public void returnWebServerHostCredentials(ReturnEvent returnEvent) {
        Boolean submit = (Boolean) returnEvent.getReturnParameters().get("submitValues");
        if (Boolean.TRUE.equals(submit)) {
            // update by adding the web server host table as a partial target
            RequestContext adfContext = RequestContext.getCurrentInstance();
            adfContext.addPartialTarget(getWebServerHostTableUI());

            // set the web server host credentials
            {
                String errorMessageKey = null;
                EMCredentialException emce = null;
                // Each selected web server host is tried in turn. The last failure wins and is
                // thrown after the save step.
                for (WebServerHost webServerHost : getSelectedWebServerHosts()) {

                    // set the host credentials
                    Credentials hostCredentials = null;
                    try {
                        hostCredentials = credentialsBean.getHostCredentials(webServerHost.getName());

                        // store the loaded credentials into the WebServerHost
                        webServerHost.setCredentials(hostCredentials);
                    } catch (EMCredentialException e) {
                        errorMessageKey = "WEB_SERVER_HOST_CREDENTIALS_ERROR";
                        emce = e;
                    }
                }

                // save the host credentials to the repository
                try {
                    if (credentialsBean.getHostCredsSegmentBean().isSaveCredSelected()) {
                        // One saved reference is shared by every selected web server host.
                        EMCredentialReference hostCredentialReference = credentialsBean.saveCredentials(credentialsBean.getHostCredsSegmentBean());
                        for (WebServerHost webServerHost : getSelectedWebServerHosts()) {
                            if (webServerHost.getCredentials() != null) {
                                webServerHost.getCredentials().setCredentialReference(hostCredentialReference);
                            }
                        }
                    }
                } catch (Exception e) {
                    s_log.severe("Error", e);
                    if (emce == null) {
                        throw new EMSystemException(MessageType.ERROR,
                                                    new LocalizedMessage(bundle.getString("WEB_SERVER_HOST_CREDENTIALS_ERROR")),
                                                    new LocalizedMessage(e.getLocalizedMessage()),
                                                    e);
                    }
                }

                if (emce != null) {
                    throw new EMSystemException(MessageType.ERROR,
                                                new LocalizedMessage(bundle.getString(errorMessageKey)),
                                                new LocalizedMessage(emce.getLocalizedMessage()),
                                                emce);
                }
            }
        }
    }

    /** Set the single host target selector properties.
     * @param actionEvent The ActionEvent
     */
    public void prepareDestinationHostTargetSelector(ActionEvent actionEvent) {
        // Single-select picker restricted to the "host" target type. Its result is handled by
        // returnDestinationHost.
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        List<String> targetSelectorTypes = new ArrayList<String>();
        targetSelectorTypes.add("host");

        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetSelectorTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetSelectorTypes);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /** Set the selected destination host name.
     * @param returnEvent The Return Event
     */
    public void returnDestinationHost(ReturnEvent returnEvent) {
        RequestContext adfContext = RequestContext.getCurrentInstance();
        // The same-host component is refreshed on every return, even when the dialog returns
        // nothing.
        adfContext.addPartialTarget(getSameDestinationHostUI());
        
        TargetSelectorUIBean targetSelectorUIBean = (TargetSelectorUIBean)returnEvent.getReturnValue();

        if (targetSelectorUIBean != null) {
            List <TargetSelectorTarget> selectedTargets = targetSelectorUIBean.getSelectedTargets();

            if ((selectedTargets != null) && (selectedTargets.size() > 0)) {
                // Only the first selected target is used.
                TargetSelectorTarget targetSelectorTarget = selectedTargets.get(0);

                String newHostName = targetSelectorTarget.getHostName();
                if (newHostName != null) {
                    // find the destination_host_name UI component so that we can determine
                    // what host we are updating
                    RichInputText inputText = (RichInputText)((UIComponent) returnEvent.getSource()).findComponent("destination_host_name");
                    if (inputText != null) {

                        // In same-host mode the picked name goes to every row and the whole table
                        // is refreshed. Otherwise only the row bound to the input field changes.
                        if (isSameDestinationHost()) {
                            // copy this value to other destination host values if not the same value
                            for (DestinationHost destinationHost : trainBean.getDestinationHostModel()) {
                                // skip same values
                                if (newHostName.equals(destinationHost.getName())) {
                                    // A host that already has this name keeps its ports.
                                    continue;
                                }

                                // set the new host name
                                destinationHost.setName(newHostName);
                                
                                // clear out the server ports
                                clearServerPorts(destinationHost.getDomain().getClusters());
                            }

                            // update the destination host table
                            adfContext.addPartialTarget(getDestinationHostTableUI());
                        } else {
                            // determine the destination host associated with the UI component
                            DestinationHost destinationHost = (DestinationHost) inputText.getAttributes().get("destination_host");

                            // Picking the name the host already has is a no-op, so its ports
                            // survive.
                            if (!newHostName.equals(destinationHost.getName())) {
                                destinationHost.setName(newHostName);
                                
                                // clear out the server ports
                                clearServerPorts(destinationHost.getDomain().getClusters());
                                
                                // update only the destination host name
                                adfContext.addPartialTarget(inputText);
                            }
                        }
                    }
                }
            }
        }
    }

    /** Set the single host target selector properties.
     * @param actionEvent The ActionEvent
     */
    public void prepareWebServerHostTargetSelector(ActionEvent actionEvent) {
        // Single-select picker restricted to "oracle_apache" targets. Its result is handled by
        // returnWebServerHost.
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        List<String> targetSelectorTypes = new ArrayList<String>();
        targetSelectorTypes.add("oracle_apache");

        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetSelectorTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetSelectorTypes);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /** Set the selected web server host.
     * @param returnEvent The Return Event
     */
    public void returnWebServerHost(ReturnEvent returnEvent) {
        TargetSelectorUIBean targetSelectorUIBean = (TargetSelectorUIBean)returnEvent.getReturnValue();
        RequestContext adfContext = RequestContext.getCurrentInstance();

        if (targetSelectorUIBean != null) {
            List <TargetSelectorTarget> selectedTargets = targetSelectorUIBean.getSelectedTargets();

            if ((selectedTargets != null) && (selectedTargets.size() > 0)) {
                TargetSelectorTarget targetSelectorTarget = selectedTargets.get(0);

                // The name, type and host are read before the display name check, but they are
                // applied only when a display name is present.
                String targetName = targetSelectorTarget.getTargetName();
                String targetType = targetSelectorTarget.getTargetType();
                String hostName   = targetSelectorTarget.getHostName();
                
                String newDisplayName = targetSelectorTarget.getDisplayName();
                if (newDisplayName != null) {
                    // find the web_server_host_display_name UI component so that we can determine
                    // what web server host we are updating
                    RichInputText inputText = (RichInputText)((UIComponent) returnEvent.getSource()).findComponent("web_server_host_display_name");
                    if (inputText != null) {
                        // determine the web server host associated with the UI component
                        WebServerHost webServerHost = (WebServerHost) inputText.getAttributes().get("web_server_host");
                        
                        // update this web server host with the new display name
                        webServerHost.setDisplayName(newDisplayName);
                        // The row's name becomes the machine the web server runs on, and its
                        // target name becomes the web server target's name.
                        webServerHost.setName(hostName);
                        webServerHost.setTargetName(targetName);
                        
                        // update the instance home
                        if (targetName != null && targetType != null) {
                            // Target details are looked up only when both the name and the type
                            // are known. A lookup failure is only logged, and the fields set above
                            // stay in place.
                            TargetManager tm = TargetManager.getInstance();
                            try {
                                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                                TargetInstance webServerAgentTarget = tm.getTargetInstance(targetName, targetType, conn);
                                // The home directory comes from the target's OracleInstance
                                // property.
                                webServerHost.setHomeDirectory(webServerAgentTarget.getProperty("OracleInstance"));
                                String compName = webServerAgentTarget.getProperty("ComponentName");
                                // A non-blank component name replaces the display name just set
                                // from the picker.
                                if (compName != null && !compName.trim().equals("")) {
                                    // use the component name as the display name
                                    webServerHost.setDisplayName(compName);
                                }
                            } catch (Exception ex) {
                                s_log.severe("Error", ex);
                            }
                        }
                        
                        // update the display name
                        adfContext.addPartialTarget(inputText);
                        
                        // update the host name
                        inputText = (RichInputText)((UIComponent) returnEvent.getSource()).findComponent("web_server_host_name");
                        if (inputText != null) {
                            adfContext.addPartialTarget(inputText);
                        }
                        
                        // update the web server host home name
                        inputText = (RichInputText)((UIComponent) returnEvent.getSource()).findComponent("web_server_host_home_directory");
                        if (inputText != null) {
                            // The submitted value is overwritten so the field shows the new
                            // directory instead of whatever the user last typed into it.
                            inputText.setSubmittedValue(webServerHost.getHomeDirectory());
                            adfContext.addPartialTarget(inputText);
                        }
                    }
                }
            }
        }
    }

    /** Update the list of selectable components when the selection of destination hosts
     * changes in the table.
     * @param selectionEvent The SelectionEvent.
     */
    public void destinationHostSelectionHandler(SelectionEvent selectionEvent) {
        // always update the credential and remove buttons
        RequestContext adfContext = RequestContext.getCurrentInstance();
        // Both buttons are refreshed on every selection change, so their enabled state can follow
        // the selection.
        adfContext.addPartialTarget(getDestinationHostTableCredentialsUI());
        adfContext.addPartialTarget(getRemoveDestinationHostUI());
    }

    /** Update the list of selectable components when the selection of web server hosts
     * changes in the table.
     * @param selectionEvent The SelectionEvent
     */
    public void webServerHostSelectionHandler(SelectionEvent selectionEvent) {
        // always update the credential and remove buttons
        RequestContext adfContext = RequestContext.getCurrentInstance();
        adfContext.addPartialTarget(getWebServerHostTableCredentialsUI());
        adfContext.addPartialTarget(getRemoveWebServerHostUI());
    }

    /** Update the remove destination web server host button when the destination web server host selection changes.
     * @param selectionEvent The SelectionEvent.
     */
    public void destinationWebServerHostSelectionHandler(SelectionEvent selectionEvent) {
        RequestContext adfContext = RequestContext.getCurrentInstance();
        adfContext.addPartialTarget(getRemoveWebServerDestinationHostUI());
    }

    /** Determine if the destination hosts have been removed.
     * @return <B>true</B> destination host have been removed.
     * <p>
     * <B>false</B> if no destination hosts have been removed.
     */
    public boolean isDestinationHostRemoved() {
        // True while at least one removed host is waiting to be restored.
        return (trainBean.getRemovedDestinationHostModel().size() > 0);
    }

    /** Determine if a destination host has been selected.
     * @return <B>true</B> if a destination host has been selected.
     * <p>
     * <B>false</B> if no destination hosts are selected.
     */
    public boolean isDestinationHostSelected() {
        // A table that is not yet bound, or has no selection set, counts as having nothing
        // selected.
        RichTable table = getDestinationHostTableUI();
        if (table != null) {
            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                return (rowKeySet.size() > 0);
            }
        }
        return false;
    }

    /** Determine if a web server host is selected.
     * @return <B>true</B> if a web server host is selected.
     * <p>
     * <B>false</B> web server hosts are not selected.
     */
    public boolean isWebServerHostHostSelected() {
        RichTable table = getWebServerHostTableUI();
        if (table != null) {
            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                return (rowKeySet.size() > 0);
            }
        }
        return false;
    }

    /** Get the list of selected destination hosts.
     * @return The list of selected destination hosts.
     */
    private List <DestinationHost> getSelectedDestinationHosts() {

        // Never returns null. An unbound table or a missing selection gives an empty list.
        List <DestinationHost> destinationHosts = new ArrayList<DestinationHost>();

        RichTable table = getDestinationHostTableUI();
        if (table != null) {
            // loop thru the list of selected rows

            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                for (Object key : rowKeySet) {
                    // This moves the table's current row to each selected key in turn, so the
                    // current row changes as a side effect.
                    table.setRowKey(key);
                    destinationHosts.add((DestinationHost) table.getRowData());
                }
            }
        }

        return destinationHosts;
    }

    /** Get the list of selected web server hosts.
     * @return The list of selected web server hosts.
     */
    private List <WebServerHost> getSelectedWebServerHosts() {

        List <WebServerHost> webServerHosts = new ArrayList<WebServerHost>();

        RichTable table = getWebServerHostTableUI();
        if (table != null) {
            // loop thru the list of selected rows

            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                for (Object key : rowKeySet) {
                    table.setRowKey(key);
                    webServerHosts.add((WebServerHost) table.getRowData());
                }
            }
        }

        return webServerHosts;
    }

    /** Get the list of selected destination web server hosts.
     * @return The list of selected destination web server hosts.
     */
    private List <WebServerDestinationHost> getSelectedDestinationWebServerHosts() {

        // Same rules as the other selection helpers: the result is empty, never null, when nothing
        // is bound or selected.
        List <WebServerDestinationHost> destinationWebServerHosts = new ArrayList<WebServerDestinationHost>();

        RichTable table = getDestinationWebServerHostTableUI();
        if (table != null) {
            // loop thru the list of selected rows

            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                for (Object key : rowKeySet) {
                    table.setRowKey(key);
                    destinationWebServerHosts.add((WebServerDestinationHost) table.getRowData());
                }
            }
        }

        return destinationWebServerHosts;
    }

    /** Get the web server destination host to work with
     * @return The WebServerDestinationHost object.
     */
    public WebServerDestinationHost getWebServerDestinationHost() {
        return trainBean.getWebServerDestinationHost();
    }

    /** Clear out the server ports when the destination host has been transitioned.
     * @param clusters The list of clusters to clear out the server ports.
     */
    private void clearServerPorts(List<Cluster> clusters) {
        // A null port marks the port as not yet chosen for the new host.
        for (Cluster cluster : clusters) {
            cluster.setServerPort(null);
        }
    }

    /** Remove the selected destination web server hosts.
     * @param actionEvent The ActionEvent.
     */
    public void removeDestinationWebServerHost(ActionEvent actionEvent) {
        RichTable table = getDestinationWebServerHostTableUI();
        if (table != null) {
            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                // get all destination web server hosts to remove first before removing
                // them so that the model data does not get out of sync
                List selectedRowData = new ArrayList();
    
                for (Object key : rowKeySet) {
                    table.setRowKey(key);
    
                    // get the selected row data
                    selectedRowData.add(table.getRowData());
                }
    
                // remove the destination web server hosts from the table
                trainBean.getDestinationWebServerHostModel().removeAll(selectedRowData);
                
                // remove row selection
                rowKeySet.removeAll();
            }
        }

        // reset the navigation
        trainBean.refresh();
    }

    /** Determine if a destination web server host has been selected.
     * @return <B>true</B> if a destination web server host has been selected.
     * <p>
     * <B>false</B> if no destination web server hosts are selected.
     */
    public boolean isDestinationWebServerHostSelected() {
        RichTable table = getDestinationWebServerHostTableUI();
        if (table != null) {
            RowKeySet rowKeySet = table.getSelectedRowKeys();
            if (rowKeySet != null) {
                return (rowKeySet.size() > 0);
            }
        }
        return false;
    }

    /** Determine if a target is still available before allowing the addition of the
     * destination web server host.
     * @return <B>true</B> if additional destination server hosts can be added.
     * <p>
     * <B>false</B> no additional destination webs server hosts can be added.
     */
    public boolean isWebServerTargetFound() {
        return trainBean.isWebServerTargetFound();
    }

    /** Set the host target selector properties and initialize the hidden filter
     * with a list of the hosts.
     * @param actionEvent The ActionEvent
     */
    public void prepareDestinationWebServerHostSelector(ActionEvent actionEvent) {
        // Unlike the other pickers, this one is not single-select, so several hosts can come back
        // at once.
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        List<String> targetSelectorTypes = new ArrayList<String>();
        targetSelectorTypes.add("host");

        targetSelectorUIBean.getSearchBean().setTargetTypes(targetSelectorTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetSelectorTypes);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
        
        // add a hidden filter to the dialog so that duplicates are not selected
        TargetHostFilter targetHostFilter = new TargetHostFilter();
        // Hosts already in the destination list are hidden from the picker so the same host cannot
        // be added twice. Without a list, no filter is set.
        List<WebServerHost> dupWebServerHosts = getWebServerDestinationHost().getDestinationWebServerHosts();
        if (dupWebServerHosts != null) {
            List<String> dupedHosts = new ArrayList<String>();
            for (WebServerHost dupHost : dupWebServerHosts) {
                dupedHosts.add(dupHost.getName());
            }
            targetHostFilter.setSelectedHosts(dupedHosts);
            // The list is sized for exactly one filter.
            List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>(1);
            filters.add(targetHostFilter);
            (targetSelectorUIBean.getSearchBean()).setHiddenFilters(filters);
        }
    }

    /** Set the selected destination web server host for processing and add the destination web server host to the
     * list of destination web server hosts.
     * @param returnEvent The ReturnEvent.
     */
    public void returnDestinationWebServerHost(ReturnEvent returnEvent) {
        RequestContext adfContext = RequestContext.getCurrentInstance();
        
        TargetSelectorUIBean targetSelectorUIBean = (TargetSelectorUIBean)returnEvent.getReturnValue();

        if (targetSelectorUIBean != null) {
            List <TargetSelectorTarget> selectedTargets = targetSelectorUIBean.getSelectedTargets();

            if ((selectedTargets != null) && (selectedTargets.size() > 0)) {
                Iterator<TargetSelectorTarget> targetSelectorTargets = selectedTargets.iterator();

                // Each returned target becomes its own destination row. The table refresh and
                // navigation reset run once per target.
                while (targetSelectorTargets.hasNext()) {
                    TargetSelectorTarget targetSelectorTarget = targetSelectorTargets.next();

                    String newHostName = targetSelectorTarget.getHostName();
                    // Targets without a host name are skipped, but the refresh still runs for
                    // them.
                    if (newHostName != null) {
                        // get the destination web server host
                        WebServerDestinationHost webServerDestinationHost = getWebServerDestinationHost();

                        // create a new destination web server host and add this to the destination web server host list
                        WebServerHost destinationWebServerHost = new WebServerHost();
                        destinationWebServerHost.setCredentials(new Credentials());
                        destinationWebServerHost.setName(newHostName);
                        
                        webServerDestinationHost.getDestinationWebServerHosts().add(destinationWebServerHost);

                        // when adding the first, populate the domain and admin server data of the source web server
                        if (webServerDestinationHost.getDestinationWebServerHosts().size() == 1) {
                            String webServerInstanceTargetName = webServerDestinationHost.getSourceWebServerHost().getTargetName();

                            if (webServerInstanceTargetName != null) {
                                // get the web server agent target data
                                TargetManager tm = TargetManager.getInstance();
                                try {
                                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                                    // The source is always looked up as an "oracle_apache" target.
                                    // Any failure here, including one with no associated target,
                                    // is only logged.
                                    TargetInstance webServerAgentTarget = tm.getTargetInstance(webServerInstanceTargetName, "oracle_apache", conn);

                                    getAssociatedTargetData(webServerAgentTarget, webServerDestinationHost, tm, conn);
                                } catch (Exception ex) {
                                    s_log.severe("Error", ex);
                                }
                            }
                        }
                    }

                    // update the web server host table
                    adfContext.addPartialTarget(getDestinationWebServerHostTableUI());
            
                    // reset the navigation bindings
                    trainBean.refresh();
                }
            }
        }
    }

    /** Add a destination web server host to the list of destination web server hosts.
     * @param actionEvent The ActionEvent.
     */
    public void addDestinationWebServerHost(ActionEvent actionEvent) {
        // get the destination web server host
        WebServerDestinationHost webServerDestinationHost = getWebServerDestinationHost();

        // create a new destination web server host and add this to the destination web server host list
        WebServerHost destinationWebServerHost = new WebServerHost();
        // This adds an unnamed row. The user fills it in later through the selector.
        destinationWebServerHost.setCredentials(new Credentials());
        webServerDestinationHost.getDestinationWebServerHosts().add(destinationWebServerHost);

        // when adding the first, populate the domain and admin server data of the source web server
        if (webServerDestinationHost.getDestinationWebServerHosts().size() == 1) {
            String webServerInstanceTargetName = webServerDestinationHost.getSourceWebServerHost().getTargetName();
    
            if (webServerInstanceTargetName != null) {
                // get the web server agent target data
                TargetManager tm = TargetManager.getInstance();
                try {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    TargetInstance webServerAgentTarget = tm.getTargetInstance(webServerInstanceTargetName, "oracle_apache", conn);
                    
                    getAssociatedTargetData(webServerAgentTarget, webServerDestinationHost, tm, conn);
                } catch (Exception ex) {
                    s_log.severe("Error", ex);
                }
            }
        }
        
        // prepare the destination web server host selector
        prepareDestinationWebServerHostSelector(actionEvent);

        // reset the navigation bindings
        trainBean.refresh();
    }

    /** Initialize the source web server host credentials into the ScaleOutDomainCredentialsBean.
     * @param actionEvent The ActionEvent.
     */
    public void prepareDomainSourceWebServerHostCredentials(ActionEvent actionEvent) {
        WebServerDestinationHost webServerDestinationHost = getWebServerDestinationHost();

        // determine the selected domain and host names
        String domainTargetName = null;
        String hostTargetName   = null;

        // Unlike the selected-host variant, both names are always read from the single web server
        // destination host.
        domainTargetName = webServerDestinationHost.getDomain().getTargetName();
        hostTargetName = webServerDestinationHost.getSourceWebServerHost().getName();

        // initialize the domain credentials section
        {
            String errorMessageKey = null;
            EMCredentialException emce = null;

            try {
                credentialsBean.initializeDomainCredsSegmentBean(bundle.getString("SELECT_WEBLOGIC_ADMIN_CREDENTIALS"),
                                                                  (domainTargetName == null) ? "" : domainTargetName);
            } catch (EMCredentialException e) {
                errorMessageKey = "INITIALIZE_CREDENTIALS_ERROR";
                emce = e;
            }

            try {
                // The host segment is initialized even when the domain one failed. A named lookup
                // that fails is retried with an empty name.
                credentialsBean.initializeHostCredsSegmentBean(bundle.getString("SELECT_SOURCE_WEB_SERVER_HOST_CREDENTIALS"),
                                                                (hostTargetName == null) ? "" : hostTargetName);
            } catch (EMCredentialException e) {
                try {
                    // try and pick up preferred or named credentials keyed off a blank target name
                    credentialsBean.initializeHostCredsSegmentBean(bundle.getString("SELECT_SOURCE_WEB_SERVER_HOST_CREDENTIALS"), "");
                } catch (EMCredentialException e1) {
                    errorMessageKey = "INITIALIZE_CREDENTIALS_ERROR";
                    emce = e1;
                }
            }
            
            if (emce != null) {
                throw new EMSystemException(MessageType.ERROR,
                                            new LocalizedMessage(bundle.getString(errorMessageKey)),
                                            new LocalizedMessage(emce.getLocalizedMessage()),
                                            emce);
            }
        }
    }

    /** Store domain and/or source web server host credentials for the source web server host.
     * @param returnEvent The Return Event
     */
    public void returnDomainSourceWebServerHostCredentials(ReturnEvent returnEvent) {
        Boolean submit = (Boolean) returnEvent.getReturnParameters().get("submitValues");
        if (Boolean.TRUE.equals(submit)) {
            // update by adding the web server destination host details as a partial target
            RequestContext adfContext = RequestContext.getCurrentInstance();
            adfContext.addPartialTarget(getWebServerDestinationHostTableDetailsUI());

            // set the domain and source host credentials
            {
                String errorMessageKey = null;
                EMCredentialException emce = null;

                WebServerDestinationHost webServerDestinationHost = getWebServerDestinationHost();
                if (webServerDestinationHost != null) {
                    Domain domain = webServerDestinationHost.getDomain();
                    WebServerHost sourceWebServerHost = webServerDestinationHost.getSourceWebServerHost();
                    
                    // set the domain credentials
                    Credentials domainCredentials = null;
                    try {
                        // Here domain credentials are looked up by the domain's target name.
                        domainCredentials = credentialsBean.getDomainCredentials(domain.getTargetName());
                    
                        // store the loaded credentials into the Domain
                        domain.setCredentials(domainCredentials);
                    } catch (EMCredentialException e) {
                        errorMessageKey = "DOMAIN_CREDENTIALS_ERROR";
                        emce = e;
                    }

                    // save the domain credentials to the repository
                    try {
                        // The domain is saved only when its credentials loaded. A save failure is
                        // logged with its message and not shown to the user.
                        if ((domainCredentials != null) && (credentialsBean != null) && (credentialsBean.getDomainCredsSegmentBean() != null) &&
                            credentialsBean.getDomainCredsSegmentBean().isSaveCredSelected()) {
                            EMCredentialReference domainCredentialReference = credentialsBean.saveCredentials(credentialsBean.getDomainCredsSegmentBean());
                            domainCredentials.setCredentialReference(domainCredentialReference);
                        }
                    } catch (Exception e) {
                        s_log.severe("Exception while saving credentials: " + e.getMessage(), e);
                    }

                    // set the host credentials
                    Credentials hostCredentials = null;
                    try {
                        // Host credentials are saved inside this try, so a failed load also skips
                        // the save.
                        hostCredentials = credentialsBean.getHostCredentials(sourceWebServerHost.getName());
                        
                        // store the loaded credentials into the WebServerHost
                        sourceWebServerHost.setCredentials(hostCredentials);
                        
                        // save the host credentials to the repository
                        try {
                            if (credentialsBean.getHostCredsSegmentBean().isSaveCredSelected()) {
                                EMCredentialReference hostCredentialReference = credentialsBean.saveCredentials(credentialsBean.getHostCredsSegmentBean());
                                hostCredentials.setCredentialReference(hostCredentialReference);
                            }
                        } catch (Exception e) {
                            s_log.severe("Error", e);
                        }
                    } catch (EMCredentialException e) {
                        errorMessageKey = "WEB_SERVER_HOST_CREDENTIALS_ERROR";
                        emce = e;
                    }
                }
                
                // At most one error is thrown. If both loads failed, the host error replaces the
                // domain error.
                if (emce != null) {
                    throw new EMSystemException(MessageType.ERROR,
                                                new LocalizedMessage(bundle.getString(errorMessageKey)),
                                                new LocalizedMessage(emce.getLocalizedMessage()),
                                                emce);
                }
            }
        }
    }

    /** Set the single web server target selector properties.
     * @param actionEvent The ActionEvent
     */
    public void prepareSourceWebServerHostSourceSelector(ActionEvent actionEvent) {
        // Single-select "oracle_apache" picker for the source web server. Its result is handled by
        // returnSourceWebServerHostSource.
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        List<String> targetSelectorTypes = new ArrayList<String>();
        targetSelectorTypes.add("oracle_apache");

        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetSelectorTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetSelectorTypes);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /** Set the selected source web server host.
     * @param returnEvent The Return Event
     */
    public void returnSourceWebServerHostSource(ReturnEvent returnEvent) {
        TargetSelectorUIBean targetSelectorUIBean = (TargetSelectorUIBean)returnEvent.getReturnValue();
        RequestContext adfContext = RequestContext.getCurrentInstance();

        if (targetSelectorUIBean != null) {
            List <TargetSelectorTarget> selectedTargets = targetSelectorUIBean.getSelectedTargets();

            if ((selectedTargets != null) && (selectedTargets.size() > 0)) {
                // only the first selected target is used
                TargetSelectorTarget targetSelectorTarget = selectedTargets.get(0);

                // All values are read from the first target only. Nothing is applied unless it has
                // a display name.
                String targetName = targetSelectorTarget.getTargetName();
                String targetType = targetSelectorTarget.getTargetType();
                String newDisplayName = targetSelectorTarget.getDisplayName();
                String hostName   = targetSelectorTarget.getHostName();
                if (newDisplayName != null) {
                    // update the web server host
                    WebServerDestinationHost webServerDestinationHost = getWebServerDestinationHost();
                    if (webServerDestinationHost != null) {
                        WebServerHost sourceWebServerHost = webServerDestinationHost.getSourceWebServerHost();
                        
                        // update this web server host with the new display name
                        sourceWebServerHost.setDisplayName(newDisplayName);
                        sourceWebServerHost.setName(hostName);
                        sourceWebServerHost.setTargetName(targetName);
                        
                        // update the source, domain, and admin server directories
                        if (targetName != null && targetType != null) {
                            TargetManager tm = TargetManager.getInstance();
                            try {
                                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                                TargetInstance webServerAgentTarget = tm.getTargetInstance(targetName, targetType, conn);
                                sourceWebServerHost.setHomeDirectory(webServerAgentTarget.getProperty("OracleInstance"));
                                sourceWebServerHost.setOracleHomeDirectory(webServerAgentTarget.getProperty("OracleHome"));
                                // The submitted value is written directly so the field re-renders
                                // with the looked-up path instead of stale input.
                                this.getSourceWebServerHostInstanceHomeUI().setSubmittedValue(sourceWebServerHost.getHomeDirectory());
                                String compName = webServerAgentTarget.getProperty("ComponentName");
                                if (compName != null && !compName.trim().equals("")) {
                                    // use the component name as the display name
                                    sourceWebServerHost.setDisplayName(compName);
                                }
                                String mwHome = webServerAgentTarget.getProperty("MiddlewareHome");
                                // With no MiddlewareHome property, the middleware home falls back
                                // to the parent directory of the Oracle home. For example, an
                                // Oracle home of /u01/mw/ohs gives /u01/mw. That value goes only
                                // into the field, not into the model.
                                if (mwHome == null || mwHome.equals("")) {
                                    getSourceWebServerHostMiddlewareHomeUI().setSubmittedValue(ScaleOutViewUtil.getParentDirectory(sourceWebServerHost.getOracleHomeDirectory()));
                                } else {
                                    getSourceWebServerHostMiddlewareHomeUI().setSubmittedValue(mwHome);
                                }
                                this.getSourceWebServerHostOracleHomeUI().setSubmittedValue(sourceWebServerHost.getOracleHomeDirectory());
                                // This must run before the port is read, because it fills in the
                                // admin server host whose port is shown next.
                                getAssociatedTargetData(webServerAgentTarget, webServerDestinationHost, tm, conn);
                                getAdminServerPortUI().setSubmittedValue(webServerDestinationHost.getAdminServerHost().getPort());
                            } catch (Exception ex) {
                                s_log.severe("Error", ex);
                            }
                        }
                        
                        // update the web server destination host table
                        adfContext.addPartialTarget(getWebServerDestinationHostTableDetailsUI());
                    }
                }
            }
        }
    }

    /** Load the domain and admin server host of the given web server target into the web server destination host.
     */
    private void getAssociatedTargetData(TargetInstance webServerTargetInstance,
                                         WebServerDestinationHost webServerDestinationHost,
                                         TargetManager tm,
                                         Connection conn) throws TargetException {
        // Fills the domain and admin server host of the given destination in place. Callers catch
        // every exception, including the one thrown when an association returns nothing.
        Domain domain = webServerDestinationHost.getDomain();
        AdminServerHost adminServerHost = webServerDestinationHost.getAdminServerHost();
        
        Collection<TargetInstance> targetsAssociated;
        
        // The "managedBy" association is taken as the admin server. Only its host is used.
        targetsAssociated = tm.getAssociatedTargets(webServerTargetInstance.getName(),
                                                    webServerTargetInstance.getType(),
                                                    "managedBy",
                                                    conn);
        // only the first associated admin server is used
        TargetInstance adminServerTarget = targetsAssociated.iterator().next();
        adminServerTarget.getDisplayName();
        String targetAdminHostName = adminServerTarget.getHost();
        
        // The "farm" association gives the domain.
        targetsAssociated = tm.getAssociatedTargets(webServerTargetInstance.getName(),
                                                    webServerTargetInstance.getType(),
                                                    "farm",
                                                    conn);
        // only the first associated domain is used
        TargetInstance farmTarget = targetsAssociated.iterator().next();
        String targetDomainDisplayName = farmTarget.getDisplayName();
        String targetDomainName = farmTarget.getName();
        
        // The domain's name takes the farm's display name, while its target name takes the farm's
        // target name.
        domain.setName(targetDomainDisplayName);
        domain.setTargetName(targetDomainName);
        domain.setFarmPrefix(farmTarget.getProperty("farmPrefix"));

        // The admin server host is named after the machine the managed-by target runs on.
        adminServerHost.setName(targetAdminHostName);
    }


    // accessor method to the same destination host UI component
    public void setSameDestinationHostUI(UIComponent sameDestinationHostUI) {
        this.sameDestinationHostUI = sameDestinationHostUI;
    }

    public UIComponent getSameDestinationHostUI() {
        return sameDestinationHostUI;
    }

    // accessor method to the destination host table UI component
    public void setDestinationHostTableUI(RichTable destinationHostTableUI) {
        // Each call also appends the table to the train bean's table list. Binding the table again
        // adds it again.
        this.destinationHostTableUI = destinationHostTableUI;
        
        // add this table component to the list of tables in the train bean
        trainBean.getTables().add(destinationHostTableUI);
    }

    public RichTable getDestinationHostTableUI() {
        return destinationHostTableUI;
    }

    // accessor method to the web server host table UI component
    public void setWebServerHostTableUI(RichTable webServerHostTableUI) {
        // Also registers the table with the train bean on every call.
        this.webServerHostTableUI = webServerHostTableUI;
        
        // add this table component to the list of tables in the train bean
        trainBean.getTables().add(webServerHostTableUI);
    }

    public RichTable getWebServerHostTableUI() {
        return webServerHostTableUI;
    }

    // accessor method to the destination host credentials UI component
    public void setDestinationHostTableCredentialsUI(RichCommandToolbarButton destinationHostTableCredentialsUI) {
        this.destinationHostTableCredentialsUI = destinationHostTableCredentialsUI;
    }

    public RichCommandToolbarButton getDestinationHostTableCredentialsUI() {
        return destinationHostTableCredentialsUI;
    }

    // accessor method to the web server host credentials UI component
    public void setWebServerHostTableCredentialsUI(RichCommandToolbarButton webServerHostTableCredentialsUI) {
        this.webServerHostTableCredentialsUI = webServerHostTableCredentialsUI;
    }

    public RichCommandToolbarButton getWebServerHostTableCredentialsUI() {
        return webServerHostTableCredentialsUI;
    }

    // accessor method to the remove web server host UI component
    public void setRemoveWebServerHostUI(RichCommandToolbarButton removeWebServerHostUI) {
        this.removeWebServerHostUI = removeWebServerHostUI;
    }

    public RichCommandToolbarButton getRemoveWebServerHostUI() {
        return removeWebServerHostUI;
    }

    // accessor method to the add destination host UI component
    public void setAddDestinationHostUI(RichCommandToolbarButton addDestinationHostUI) {
        this.addDestinationHostUI = addDestinationHostUI;
    }

    public RichCommandToolbarButton getAddDestinationHostUI() {
        return addDestinationHostUI;
    }

    // accessor method to the remove destination host UI component
    public void setRemoveDestinationHostUI(RichCommandToolbarButton removeDestinationHostUI) {
        this.removeDestinationHostUI = removeDestinationHostUI;
    }

    public RichCommandToolbarButton getRemoveDestinationHostUI() {
        return removeDestinationHostUI;
    }

    // accessor method to the remove web server destination UI component
    public void setRemoveWebServerDestinationHostUI(RichCommandToolbarButton removeWebServerDestinationHostUI) {
        this.removeWebServerDestinationHostUI = removeWebServerDestinationHostUI;
    }

    public RichCommandToolbarButton getRemoveWebServerDestinationHostUI() {
        return removeWebServerDestinationHostUI;
    }

    // accessor method to the destination web server host table UI component
    public void setDestinationWebServerHostTableUI(RichTable destinationWebServerHostTableUI) {
        // Also registers the table with the train bean on every call.
        this.destinationWebServerHostTableUI = destinationWebServerHostTableUI;
        
        // add this table to the table list in the train bean
        trainBean.getTables().add(destinationWebServerHostTableUI);
    }

    public RichTable getDestinationWebServerHostTableUI() {
        return destinationWebServerHostTableUI;
    }

    // accessor method to the webServerDestinationHostTableDetails UI component
    public void setWebServerDestinationHostTableDetailsUI(UIComponent webServerDestinationHostTableDetailsUI) {
        this.webServerDestinationHostTableDetailsUI = webServerDestinationHostTableDetailsUI;
    }

    public UIComponent getWebServerDestinationHostTableDetailsUI() {
        return webServerDestinationHostTableDetailsUI;
    }

    // accessor method to the source web server host instance home UI component
    public void setSourceWebServerHostInstanceHomeUI(RichInputText sourceWebServerHostInstanceHomeUI) {
        this.sourceWebServerHostInstanceHomeUI = sourceWebServerHostInstanceHomeUI;
    }

    public RichInputText getSourceWebServerHostInstanceHomeUI() {
        return sourceWebServerHostInstanceHomeUI;
    }

    // accessor method to the source web server host middleware home UI component
    public void setSourceWebServerHostMiddlewareHomeUI(RichInputText sourceWebServerHostMiddlewareHomeUI) {
        this.sourceWebServerHostMiddlewareHomeUI = sourceWebServerHostMiddlewareHomeUI;
    }

    public RichInputText getSourceWebServerHostMiddlewareHomeUI() {
        return sourceWebServerHostMiddlewareHomeUI;
    }

    // accessor method to the source web server host work area UI component
    public void setSourceWebServerHostWorkUI(RichInputText sourceWebServerHostWorkUI) {
        this.sourceWebServerHostWorkUI = sourceWebServerHostWorkUI;
    }

    public RichInputText getSourceWebServerHostWorkUI() {
        return sourceWebServerHostWorkUI;
    }

    // accessor method to the source web server host oracle home UI component
    public void setSourceWebServerHostOracleHomeUI(RichInputText sourceWebServerHostOracleHomeUI) {
        this.sourceWebServerHostOracleHomeUI = sourceWebServerHostOracleHomeUI;
    }

    public RichInputText getSourceWebServerHostOracleHomeUI() {
        return sourceWebServerHostOracleHomeUI;
    }

    // accessor method to the admin server port UI component
    public void setAdminServerPortUI(RichInputText adminServerPortUI) {
        this.adminServerPortUI = adminServerPortUI;
    }

    public RichInputText getAdminServerPortUI() {
        return adminServerPortUI;
    }
}
