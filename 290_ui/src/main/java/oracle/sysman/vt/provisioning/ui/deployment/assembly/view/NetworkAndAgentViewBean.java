/*
 * Backs the network and agent page of an assembly deployment wizard, where each assembly network
 * row is mapped to a backend network and QoS type and agent push installation is configured. Row
 * handlers find their table row from the event component's client id and store it in the page
 * model as the link index, which the dialog-OK and return handlers later read, so the click or
 * launch handler must run first. The navigation handlers validate the page model, then call
 * applyData, which copies page state into the deployment request kept in page flow scope. Every
 * handler shares the page model that is resolved once when the bean is built.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.GeneralConfigurationContainerPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.NetworkAndAgentPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.util.VtAssemblyUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.common.DefaultNetworkConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentManagerImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BackendNodeDeploymentInfoImpl;

import org.apache.myfaces.trinidad.event.LaunchEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class NetworkAndAgentViewBean  {
    
    /**
     * Navigation outcome returned by handleNextAction once validation passes and applyData has
     * run.
     */
    public static final String GOTO_GENERAL_CONFIG_PAGE = "gotoDeploymentConfiguration";

    /**
     * Fallback port that applyData sets when the agent port text cannot be parsed as an integer.
     */
    public static final int AGENT_INSTALL_DEFAULT_PORT = 3872;

    /**
     * Fallback platform id that applyData sets when reading the platform id from the page model
     * throws.
     */
    public static final int AGENT_INSTALL_DEFAULT_PLAFORM_ID = 46;
    private static final String EMPTY_STRING = "";

    /**
     * Resolved from page flow scope when the bean is built, and shared by every handler. Only the
     * three navigation methods check it for null before use.
     */
    NetworkAndAgentPageModel networkAndAgentPageModel = (NetworkAndAgentPageModel)EMObjectUtil.getEMObject(
            "pageFlowScope.networkAndAgentPageModelBean"); 
    CreateVmSourceSelectionPageModel sourceSelectPageModel = (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject(
            "pageFlowScope.createVmSourceSelPageModelBean"); 
    
    private static final Logger LOGGER = Logger.getLogger(NetworkAndAgentViewBean.class);
    public NetworkAndAgentViewBean() {
        super();
    }
    

    /**
     * Returns null when the model is missing or validation fails, so JSF keeps the current page.
     * applyData reports its own errors in a dialog and does not stop the outcome from being
     * returned.
     */
    public String handleNextAction() { 
        if (null != networkAndAgentPageModel && networkAndAgentPageModel.validateNetworkAndAgentPageData()) {
            applyData();
            return  GOTO_GENERAL_CONFIG_PAGE;
        }
        return null;
    }  
    
  
    /**
     * Same validate-then-apply pattern as handleNextAction, ending on the review outcome.
     */
    public String gotoReview() {
        if (null != networkAndAgentPageModel && networkAndAgentPageModel.validateNetworkAndAgentPageData()) {
            applyData();
            return  "gotoReview";
        }
        return null;
    }   

    /**
     * The dialog: prefix makes the ADF dialog framework open the outcome in a dialog, after the
     * current page data has been applied to the request.
     */
    public String handleSaveDepPlan() {
        if (null != networkAndAgentPageModel && networkAndAgentPageModel.validateNetworkAndAgentPageData()) {
            applyData();
            return "dialog:saveDeployPlan";
        }
        return null;
    }
    
    /**
     * Runs when the selector link in a network table row is clicked. It records the row and primes
     * the popup fields before the popup is opened from the browser.
     */
    public void handleLovImageLinkClick(ActionEvent actionEvent) {
        Object sourceObj = actionEvent.getSource();
        if (sourceObj instanceof UIComponent) {
            UIComponent uiComp = (UIComponent)sourceObj;
            String idC = uiComp.getClientId(FacesContext.getCurrentInstance());
            String[] parts = idC.trim().split(":");
            try {
                // The row index is the second-to-last colon-separated segment of the client id.
                // For example, "emT:t1:3:link" splits into [emT, t1, 3, link], which gives index
                // 3.
                int index = Integer.parseInt(parts[parts.length - 2]);
                networkAndAgentPageModel.setLovImageLinkIndex(index);
                // Stores the assembly network name of that row for the popup. The popup name is
                // cleared and the type is preset to RFC1918, so an earlier pick does not carry
                // over.
                networkAndAgentPageModel.setPopAssemblyNwInContext(networkAndAgentPageModel.getGenConfigDefaultNwList().get(index).getName());
                networkAndAgentPageModel.setPopNwName(EMPTY_STRING);
                networkAndAgentPageModel.setPopNwType("RFC1918");
                FacesContext context = FacesContext.getCurrentInstance(); 
                // Queues a script that calls the client-side function launchBackendNetworkSelector
                // once the response reaches the browser.
                ExtendedRenderKitService erks = Service.getService(context.getRenderKit(), ExtendedRenderKitService.class);
                erks.addScript(context, "launchBackendNetworkSelector();");
            } catch (NumberFormatException e) {
            }
        }
    }
    
    /**
     * Clears both popup fields so the next opening starts without the cancelled selection.
     */
    public void handleBackendNwSelectionPopupCancellation(PopupCanceledEvent popupCanceledEvent) {
        networkAndAgentPageModel.setPopNwName(EMPTY_STRING);
        networkAndAgentPageModel.setPopNwType(EMPTY_STRING);     
    }
    
    /**
     * Unlike handleSaveDepPlan, this opens the save dialog without validating or applying the page
     * data.
     */
    public String handleSaveConfig() {
        return "dialog:saveAsPlanCall";
    }

    /**
     * On OK, the popup name and type are copied into the row recorded by handleLovImageLinkClick,
     * and ph1 is refreshed so the table shows them. Any other outcome clears the popup fields and
     * leaves the row unchanged.
     */
    public void handleNetworkMapperDialogEvent(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0) {
            // apply the network change
            int linkClickedIndex = networkAndAgentPageModel.getLovImageLinkIndex();
            DefaultNetworkConfiguration defNet = networkAndAgentPageModel.getGenConfigDefaultNwList().get(linkClickedIndex);
            defNet.setBackendNetwork(networkAndAgentPageModel.getPopNwName());
            defNet.setType(networkAndAgentPageModel.getPopNwType());
            VtAssemblyUiUtil.initiatePartialRefresh("emT:ph1");
        } else {
            networkAndAgentPageModel.setPopNwName(EMPTY_STRING);
            networkAndAgentPageModel.setPopNwType(EMPTY_STRING);         
        }
    }
    
    public void handleBackendNetworkRowSelection(SelectionEvent selectionEvent) {

        // The selected row data is treated as a Vnet. Only a non-null name overwrites popNwName,
        // so a nameless row keeps the earlier choice.
        RichTable _table = (RichTable)selectionEvent.getSource();
        String popBackendNetworkName = ((Vnet)_table.getSelectedRowData()).getName(); 
        
        if(popBackendNetworkName!=null)
            networkAndAgentPageModel.setPopNwName(popBackendNetworkName);
    }
    
    /**
     * When a row's QoS type changes to anything other than Any_Network_QoS_Type, that row's
     * backend network is cleared and ph1 refreshed. Choosing Any_Network_QoS_Type leaves the row
     * as it is.
     */
    public void handleNetworkTypeChange(ValueChangeEvent valueChangeEvent) {
        if(valueChangeEvent!= null && valueChangeEvent.getNewValue() != null && valueChangeEvent.getNewValue().toString() != null) {
        Object sourceObj = valueChangeEvent.getSource();
        // Casts the new value to String, so a value of any other type throws before the source
        // check.
        String newValue = (String )valueChangeEvent.getNewValue();
        if (sourceObj != null && sourceObj instanceof UIComponent  ) {
            NetworkAndAgentPageModel networkAndAgentPageModel = this.networkAndAgentPageModel;
                if(!newValue.equals("Any_Network_QoS_Type") )      {
                    UIComponent uiComp = (UIComponent)sourceObj;
                    String idC = uiComp.getClientId(FacesContext.getCurrentInstance());
                    String[] parts = idC.trim().split(":");
                    try {
                        int index = Integer.parseInt(parts[parts.length - 2]);
                        // A null row is turned into an exception so the generic catch below logs
                        // it, rather than failing on setBackendNetwork.
                        if(networkAndAgentPageModel.getGenConfigDefaultNwList().get(index) == null)
                            throw new Exception("Exception while reading Row value from table. Row object is Null");

                        networkAndAgentPageModel.getGenConfigDefaultNwList().get(index).setBackendNetwork(EMPTY_STRING);
                        VtAssemblyUiUtil.initiatePartialRefresh("emT:ph1");
                    } catch (NumberFormatException nfe) {
                        LOGGER.severe("Number format exception while parsing Index in Table", nfe);
                    } catch (Exception e) {
                        LOGGER.severe(e.getMessage(), e);
                    }
                    
                    
                }
            }
        }

    }
    
    /**
     * Copies the page model into the AssemblyDeploymentRequest in page flow scope: agent settings,
     * network mappings, node snapshot and per-node agent info. It then refreshes the general
     * configuration model and stores the request again. Failures show an error dialog rather than
     * propagating, so callers still navigate.
     */
    public void applyData() {
        try { 
            // The virtualization context is bound to the current connection and locale before any
            // service object is used. If this fails, an error is shown and the method returns.
            VirtualizationContext.setContext( EMExecutionContext.getExecutionContext().getConnection(), "VT", 
                            EMExecutionContext.getExecutionContext().getLocale());
        } catch (SQLException e) {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), Arrays.toString(e.getStackTrace()));
            return;
        }
        try {
            new AssemblyDeploymentManagerImpl();
             
            oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest assemblyDepRequest = null;
            // The request must already be in page flow scope. When it is absent, the else branch
            // shows a "Request Not available" dialog and nothing is applied.
            Object req = DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
            
            if (null != req) {
                assemblyDepRequest = (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest)req;
               // The agent-push flag is copied into the request whether or not agent configuration
               // is enabled. The agent fields that follow are copied only when it is enabled.
               assemblyDepRequest.getRequestConfigData().setAgentPushOperationAllowed(networkAndAgentPageModel.isEnableAgentConfiguration());
               if( networkAndAgentPageModel.isEnableAgentConfiguration()== true) {
                   
                   networkAndAgentPageModel.getEmAgentConfig().setInstallBaseDirectory(networkAndAgentPageModel.getAgentInstallBaseDir());
                   // The instance directory is derived from the base directory. For example, a
                   // base of "/u01/agent" gives "/u01/agent/agent_inst".
                   networkAndAgentPageModel.getEmAgentConfig().setInstanceDirectory(networkAndAgentPageModel.getAgentInstallBaseDir() + "/agent_inst");
                   networkAndAgentPageModel.getEmAgentConfig().setInstallUserName(networkAndAgentPageModel.getAgentUserName());
                   networkAndAgentPageModel.getEmAgentConfig().setInstallUserPassword(networkAndAgentPageModel.getAgentUserPassword());
                   networkAndAgentPageModel.getEmAgentConfig().setAdditionalParams(networkAndAgentPageModel.getAdditionalParams());
                   networkAndAgentPageModel.getEmAgentConfig().setSshTimeoutInMinutes(networkAndAgentPageModel.getSshTimeoutInMinutes());
                   networkAndAgentPageModel.getEmAgentConfig().setPrivilegeDelegationSetting(networkAndAgentPageModel.getPdpSetting());
                   
                   // Any exception while reading or setting the platform id falls back to
                   // AGENT_INSTALL_DEFAULT_PLAFORM_ID.
                   try {
                       int platformIdInt = networkAndAgentPageModel.getAgentTargetPlatformId();
                       networkAndAgentPageModel.getEmAgentConfig().setPlatformId(platformIdInt);
                   }catch(Exception nfe) {
                       networkAndAgentPageModel.getEmAgentConfig().setPlatformId(AGENT_INSTALL_DEFAULT_PLAFORM_ID);
                   }
                   try {
                       // Port text such as "abc", "" or null makes Integer.parseInt throw
                       // NumberFormatException, which selects AGENT_INSTALL_DEFAULT_PORT.
                       int portInt =Integer.parseInt(networkAndAgentPageModel.getAgentPort());
                       networkAndAgentPageModel.getEmAgentConfig().setPort(portInt);
                   }catch(NumberFormatException nfe) {
                       networkAndAgentPageModel.getEmAgentConfig().setPort(AGENT_INSTALL_DEFAULT_PORT);
                   }

               }
                EMSecurityContext emSecurityContext = null;
                try {
                       emSecurityContext = EMSecurityContext.getSecurityContext();
                   } catch (Exception e) {
                }
               
               // For each default row, every mapping entry whose AssemblyNetwork name equals the
               // row name gets the row's backend network and QoS. With a null or empty mapping,
               // nothing is set for any row.
               for(DefaultNetworkConfiguration defNet : networkAndAgentPageModel.getGenConfigDefaultNwList()) {
                    String defName= defNet.getName();
                    if (null != networkAndAgentPageModel.getNetworkMapping() && null != networkAndAgentPageModel.getNetworkMapping().entrySet() && networkAndAgentPageModel.getNetworkMapping().entrySet().size() > 0) 
                    {     
                            for (Map.Entry<AssemblyNetwork, String> entry : networkAndAgentPageModel.getNetworkMapping().entrySet()) 
                            {
                                AssemblyNetwork assembNet = entry.getKey(); 
                                if(defName.equals(assembNet.getName())){
                                    assemblyDepRequest.getRequestConfigData().setBackendNetwork(assembNet, defNet.getBackendNetwork());
                                    // Any_Network_QoS_Type is sent to the request as a null QoS.
                                    // Any other type string is passed through unchanged, so
                                    // "RFC1918" stays "RFC1918".
                                    if(!"Any_Network_QoS_Type".equals(defNet.getType()))
                                    {
                                        assemblyDepRequest.getRequestConfigData().setAssemblyNetworkQoS(assembNet, defNet.getType());
                                    }
                                    else 
                                        assemblyDepRequest.getRequestConfigData().setAssemblyNetworkQoS(assembNet, null);
                                }
                            }
                       
                    }
               } 
                /* When the user revisits the Network and Agent page and a change in the
                 * agent push configuration of the nodes is detected, the VMs already
                 * selected for agent push must be cleared.
                 */
                if (networkAndAgentPageModel.getOldNodeDepInfoList() != null) {
                    // Before the snapshot is refreshed, the node list is compared with the
                    // snapshot of the earlier visit. Two lists count as equal only when they have
                    // the same size and every old node has a new node with the same name and the
                    // same agent-push flag.
                    boolean ischanged = false;
                    // If the current node list is null, ischanged stays false and the VMs chosen
                    // for agent push are kept.
                    if (networkAndAgentPageModel.getNodeDepInfoList() != null) {
                        
                        if (networkAndAgentPageModel.getOldNodeDepInfoList().size() == networkAndAgentPageModel.getNodeDepInfoList().size()) {
                        
                            // Example: old [A:true, B:false] and new [A:true, B:true] have the
                            // same size, but B finds no match with an equal flag, so ischanged
                            // becomes true.
                            for(BackendNodeDeploymentInfo oldInfo : networkAndAgentPageModel.getOldNodeDepInfoList()) {
                               boolean matchedInNewList = false;
                               for(BackendNodeDeploymentInfo newInfo : networkAndAgentPageModel.getNodeDepInfoList()) {
                                   if(oldInfo.getName().equals(newInfo.getName()) 
                                      && oldInfo.isEnableAgentPushOnNode() == newInfo.isEnableAgentPushOnNode() ) {
                                      matchedInNewList = true;
                                      break; 
                                   }
                                 }
                               if(matchedInNewList == false) {
                                   ischanged = true;
                                   break;
                               }
                            }
                        } else {
                            ischanged = true;
                        }
                        // The VMs already picked for agent push are cleared when the lists
                        // differ in size or in content.
                        if( ischanged && networkAndAgentPageModel.getEmAgentConfig().getVmsForAgentPush() != null) {
                            networkAndAgentPageModel.getEmAgentConfig().getVmsForAgentPush().clear(); 
                        }
                    }
                }
                // This runs after the comparison above, because replacing the snapshot first would
                // compare the list with itself and never detect a change.
                if(networkAndAgentPageModel.getNodeDepInfoList() != null) {
                    // On every visit, a deep copy of the node list is kept as the
                    // snapshot, so later edits to the live list do not alter it. The cast
                    // assumes every entry is a BackendNodeDeploymentInfoImpl.
                    List<BackendNodeDeploymentInfo> clonedList = new ArrayList<BackendNodeDeploymentInfo>();
                    for(BackendNodeDeploymentInfo refInfo : networkAndAgentPageModel.getNodeDepInfoList()) {
                        clonedList.add(new BackendNodeDeploymentInfoImpl((BackendNodeDeploymentInfoImpl) refInfo));
                    }
                    networkAndAgentPageModel.setOldNodeDepInfoList(clonedList);
                }
                // Per-node agent install info is written into the request's root configuration
                // node only when agent configuration is enabled.
                if( networkAndAgentPageModel.isEnableAgentConfiguration() == true) {
                   List<BackendNodeDeploymentInfo> nodeDepInfo = networkAndAgentPageModel.getNodeDepInfoList();
                   VtAssemblyUiUtil.updatAgentInstallInfoForRequestNodes(assemblyDepRequest.getRequestConfigData().getRootConfigurationNode(), nodeDepInfo);
               }
               // When the general configuration page model is present in page flow scope, it is
               // repopulated so the next page reflects the request just updated.
               GeneralConfigurationContainerPageModel genConfPageModel = 
                  (GeneralConfigurationContainerPageModel)DeploymentUtil.getPageModelFromPageFlowScope("generalConfigurationPageModelBean");
               if (null != genConfPageModel) {
                  genConfPageModel.populateData(true);
               }
               // The updated request is stored back under the same key that was read at the start.
               DeploymentUtil.setPageModelToPageFlowScope("assemblyDeploymentRequest", assemblyDepRequest);
            } else {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"Request Not available ! ", "");
            }
        } catch(Exception e) { 
            // Any exception in the block shows its message and cause. Changes already made to the
            // request or page model before the failure are kept.
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,e.getMessage(), e.getCause() != null ? e.getCause().toString() : "");
        }

    }
    
   
    

    
    /**
     * Only Boolean new values are applied. pfl1 and t2 are refreshed so the parts that depend on
     * the agent flag re-render, and exceptions are only printed.
     */
    public void handleEnableAgentConfigureValueChange(ValueChangeEvent valueChangeEvent) {
       
        try {
            if (valueChangeEvent.getNewValue() instanceof Boolean) {
                Boolean configAgent = (Boolean)valueChangeEvent.getNewValue();
                networkAndAgentPageModel.setEnableAgentConfiguration( configAgent );
                VtAssemblyUiUtil.initiatePartialRefresh("emT:pfl1");
                VtAssemblyUiUtil.initiatePartialRefresh("emT:t2");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Handles the value returned by the network selector for the row recorded in the link index. A
     * "Custom Assigned" result sets the network name, and any other assigned type clears it.
     */
    public void handleSelectNetworkEvent(ReturnEvent returnEvent) {
        NetworkSummaryBean network = (NetworkSummaryBean)returnEvent.getReturnValue();
        int linkClickedIndex = networkAndAgentPageModel.getLovImageLinkIndex();
        DefaultNetworkConfiguration defNet = networkAndAgentPageModel.getGenConfigDefaultNwList().get(linkClickedIndex);
        // A null return value, as from a dismissed selector, leaves the row unchanged, though ph1
        // is still refreshed.
        if (null != network) {
            if(network.getAssignedType().equals("Custom Assigned")) {
                defNet.setBackendNetwork(network.getNetworkName());
            } else {
                defNet.setBackendNetwork(EMPTY_STRING);
            }
        }
        VtAssemblyUiUtil.initiatePartialRefresh("emT:ph1");
    }
    

 
    /**
     * Runs before the network selector opens. It records the row index and passes that row's
     * current network and QoS to the message bean as the selector's starting values.
     */
    public void handleInvokeNetworkPopupEvent(LaunchEvent launchEvent) {
        Object sourceObj = launchEvent.getSource();
        if (sourceObj instanceof UIComponent) {
            UIComponent uiComp = (UIComponent)sourceObj;
            String idC = uiComp.getClientId(FacesContext.getCurrentInstance());
            String[] parts = idC.trim().split(":");
            int index = -1;
            try {
                index = Integer.parseInt(parts[parts.length - 2]);
                networkAndAgentPageModel.setLovImageLinkIndex(index);
                String type = null, inputNetworkQos = null,  selectedNetwork = null;
                
                if(networkAndAgentPageModel.getGenConfigDefaultNwList().get(index) == null)
                    throw new Exception("Exception while reading Network QoS type value from table. Row object is Null");
                
                type = networkAndAgentPageModel.getGenConfigDefaultNwList().get(index).getType();
                selectedNetwork = networkAndAgentPageModel.getGenConfigDefaultNwList().get(index).getBackendNetwork();
                // An empty or null backend network is passed as null rather than as an empty name.
                if(null != selectedNetwork  && !EMPTY_STRING.equals(selectedNetwork))
                    networkAndAgentPageModel.getMessageBean().setNetworkName(selectedNetwork);
                else 
                    networkAndAgentPageModel.getMessageBean().setNetworkName(null); 
                // A null row type and Any_Network_QoS_Type both become a null network type. Any
                // other type is passed as it is.
                if(type!=null) { 
                    if( "Any_Network_QoS_Type".equals(type)) 
                        inputNetworkQos = null;
                    else 
                        inputNetworkQos = type; 
                }
                networkAndAgentPageModel.getMessageBean().setNetworkType(inputNetworkQos);
            } catch (NumberFormatException nfe) {
                LOGGER.severe("Number format exception while parsing Index in Table", nfe);
            } catch (Exception e) {
                LOGGER.severe(e.getMessage(), e);
            }
        }
    }
    
    /**
     * Clears the backend network of the row whose link raised the event, then refreshes ph1.
     */
    public void handleCancelNetworkEvent(ActionEvent actionEvent) {
        Object sourceObj = actionEvent.getSource();
        if (sourceObj instanceof UIComponent) {
            UIComponent uiComp = (UIComponent)sourceObj;
            String idC = uiComp.getClientId(FacesContext.getCurrentInstance());
            String[] parts = idC.trim().split(":");
            int index = -1;
            try {
                // A non-numeric segment is ignored here, and index keeps its initial value.
                index = Integer.parseInt(parts[parts.length - 2]);
            } catch (NumberFormatException e) {
            }
            DefaultNetworkConfiguration defNet = networkAndAgentPageModel.getGenConfigDefaultNwList().get(index);
            defNet.setBackendNetwork(EMPTY_STRING);
            VtAssemblyUiUtil.initiatePartialRefresh("emT:ph1");
        }
    }
    
 
    /**
     *  This method is used to clear the verify password text when the user changes the password. 
     * @param valueChangeEvent 
     */
    public void  handleInstallPasswordFill(ValueChangeEvent valueChangeEvent) {
        // Any non-null new password clears the confirmation field and refreshes it, so the
        // confirmation has to be typed again.
        if(valueChangeEvent.getNewValue() != null) {
            String passwordtxt = valueChangeEvent.getNewValue().toString();
            networkAndAgentPageModel.setVerifyAgentUserPasswordText(EMPTY_STRING);
            VtAssemblyUiUtil.initiatePartialRefresh("emT:it6_1");
        }
        
    }
    
    /** This method is used to clear the verify password text and show an error when it does not match the password. 
     * @param valueChangeEvent 
     */
    public void handleInstallPasswordConfirmFill(ValueChangeEvent valueChangeEvent) {
        
            // The confirmation is compared with the password held in the page model. On a
            // mismatch, the field is cleared and a message-keyed error is attached to it6_1, and a
            // match leaves everything as it is.
            if(valueChangeEvent.getNewValue() != null) {
                String newValue = valueChangeEvent.getNewValue().toString();
                if(!newValue.equals(networkAndAgentPageModel.getAgentUserPassword())) {
                    networkAndAgentPageModel.setVerifyAgentUserPasswordText(EMPTY_STRING);
                    VtAssemblyUiUtil.initiatePartialRefresh("emT:it6_1");
                    DeploymentUtil.showErrorMessage( "emT:it6_1","EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR", "EMAGENT_INSTALL_USER_PASSWORD_CONFIRMATION_ERROR");
                }
            }
    }
        
    
    /**
     * Sets the agent-push flag of one node by row index, using the same client id parsing as the
     * network handlers, then refreshes t2.
     */
    public void handleEMAgentPushInstallationTypeChange(ValueChangeEvent valueChangeEvent) {
        Object sourceObj = valueChangeEvent.getSource();
        if (sourceObj instanceof UIComponent) {
            UIComponent uiComp = (UIComponent)sourceObj;
            String idC = uiComp.getClientId(FacesContext.getCurrentInstance());
            String[] parts = idC.trim().split(":");
            int index = -1; 
            try { 
                index = Integer.parseInt(parts[parts.length - 2]);
               
                // A non-Boolean value, a bad index or a null node list all throw here. Each case
                // reaches the catch, which shows an error dialog and logs a message.
                Boolean allowPushEMAgentOnTier = (Boolean) valueChangeEvent.getNewValue();
                networkAndAgentPageModel.getNodeDepInfoList().get(index).setEnableAgentPushOnNode(allowPushEMAgentOnTier);
                
                VtAssemblyUiUtil.initiatePartialRefresh("emT:t2");
                
            } catch(Exception nfe) {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"Agent installation information for assembly nodes could not be updated.", 
                                          "Agent installation information for assembly node could not be updated.");
                LOGGER.severe("Agent installation information for assembly node could not be updated.");
            }
        }
    }
    
    
}
