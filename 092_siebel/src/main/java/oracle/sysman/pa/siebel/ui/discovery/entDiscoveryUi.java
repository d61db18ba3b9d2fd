/*
 * Backing bean for the Siebel enterprise discovery pages, holding its form state in a view-scoped
 * EntDiscoveryUiModel that is resolved lazily and shared by every handler. discover and precheck
 * build a DiscoveryData from the model's fields and launch a progress dialog whose method
 * expression points back at discoveryWrapper. Each invocation of discoveryWrapper runs one stage,
 * chosen by the handler's current value, and then sets the value of the next stage. The precheck
 * flag on the shared SiebelDiscovery model decides whether the chain saves targets or gathers
 * precheck results. The rest of the class handles target-selector dialogs for the gateway host and
 * dependent targets, and removal of the dependent targets selected in the table.
 */
package oracle.sysman.pa.siebel.ui.discovery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.discovery.target.DeployDiscoveryPluginException;
import oracle.sysman.emSDK.core.discovery.target.TargetDiscoveryException;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData;
import oracle.sysman.pa.siebel.model.discovery.enterprise.SiebelDiscovery;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UIDiscoveryData;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.discovery.EntDiscoveryUiModel;

import org.apache.myfaces.trinidad.component.UIXCommand;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class entDiscoveryUi extends EMObject
{

  /**
   * Cached model reference; it stays null until init or getUiModel resolves it.
   */
  private EntDiscoveryUiModel uiModel = null; 
  private static final Logger s_log = Logger.getLogger(entDiscoveryUi.class);

  @PostConstruct
  public void init()
  {
    // Runs after the container creates the bean, so the handlers below can use uiModel directly.
    uiModel = instance();
  }
  
  public EntDiscoveryUiModel instance()
  {
    // Looks up the bean by its view-scope EL name, so all handlers in one view share the same
    // model state.
    return (EntDiscoveryUiModel) ((EntDiscoveryUiModel) AdfUtil.resolveVariable("viewScope.pa_siebel_entDiscoveryUiModelBean"));
  }
 
  /**
   * Starts full discovery with the home page as success outcome. Unlike precheck, it does not
   * touch the precheck flag and does not store the data on the model.
   */
  public void discover() 
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    // The message bundle uses the model's static locale, while the DiscoveryData gets the
    // execution-context locale from the line above.
    ResourceBundle m_bundle = ResourceBundle.getBundle(SiebelUiMsg.class.getName(), EntDiscoveryUiModel.getLocale());
    String lTaskName = m_bundle.getString("DISCOVERING_TARGETS");
    String lSuccessAction = "goto_siebel-home"; 
    DiscoveryData discoveryData = new UIDiscoveryData(uiModel.getGatewayHost(), uiModel.getGatewayPort(), uiModel.getGatewayLocation()
                              , uiModel.getSiebelEnt(), uiModel.getSiebelUser(), uiModel.getSiebelPass(), uiModel.getDBUser(), uiModel.getDBPass()
                              , uiModel.isDiscAutoComp(), null, locale); 
    ProgressHandler ph = new ProgressHandler();    
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName(lTaskName);    
    ph.setValue(0);
    ph.setMaximum(100);
    // The method expression names this bean by its backingBeanScope name, so that bean name and
    // discoveryWrapper's signature must stay in sync with this string.
    ph.setMethod("#{backingBeanScope.pa_siebel_entDiscoveryUiBean.discoveryWrapper}");
    // Argument types and arguments are matched by position and must agree with discoveryWrapper's
    // single DiscoveryData parameter.
    ph.setArgTypes(new Class[] {DiscoveryData.class});
    ph.setArgs(new Object[] {discoveryData}); 
    ph.setSuccessAction(lSuccessAction);
    ph.launchProgress();
  }

  /**
   * Stage machine keyed on the progress value. For discovery the values go 0, 5, 15, 20, 25, 65,
   * 75, 80, 90, 98, 100. For precheck they go 0 through 80, then 98 and 100, skipping 90. If the
   * value matches no branch, the call only opens and closes a connection.
   */
  public void discoveryWrapper(DiscoveryData discoveryData) 
  {
    // Uses the handler stored by launchProgress rather than a new one, so value and messages carry
    // across invocations.
    ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
    OracleConnection conn = null;
    SiebelDiscovery discModel = getUiModel().getSiebelDiscModel();
    
    
    try
    {
      // A connection is opened on every invocation, including stages that do not use it, and the
      // finally block closes it.
      conn = TargetUtil.getConnection();
      // Stage 0 only loads the data into the model and picks the opening message from the precheck
      // flag.
      if(ph.getValue() == 0)
      {
        discModel.initialiseBean(discoveryData);
          
          if(discModel.isPreCheck())  
          {
            ph.setCurrentMessage(UIUtil.getDiscoveryMessage("START_PRECHECK"));         
          }
          else 
          {
            ph.setCurrentMessage(UIUtil.getDiscoveryMessage("START_DISCOVERY"));
          }
          
          ph.setValue(5);
      }
      else if(ph.getValue() == 5)
      {
        //Run enterpriseCheck only if discovery is executed and a valid enterprise name is provided
        if(!discModel.isPreCheck() && (discoveryData.getEntName() != null) && (discoveryData.getEntName().trim().length() > 0))
        {
          // The result of this early enterpriseCheck is discarded; the check runs again at stage
          // 65, where its message is shown.
          discModel.enterpriseCheck(conn);
        }
        // Each check returns the text that becomes the dialog's current message.
        ph.setCurrentMessage( discModel.gatewayCheck(conn) );         
        ph.setValue(15);        
      }
      else if(ph.getValue() == 15)
      {
        ph.setCurrentMessage(discModel.discoveryCheck(conn));                    
        ph.setValue(20);
      }
      else if(ph.getValue() == 20)
      {
        ph.setCurrentMessage(discModel.srvrmgCredentialCheck());                    
        ph.setValue(25);
      }
      else if(ph.getValue() == 25)
      {
        ph.setCurrentMessage(discModel.serverCheck(conn));                    
        ph.setValue(65);
      }
      else if(ph.getValue() == 65)
      {
        ph.setCurrentMessage(discModel.enterpriseCheck(conn));
        ph.setValue(75);
      }      
      else if(ph.getValue() == 75)
      {
        ph.setCurrentMessage(discModel.hostCheck(conn));                    
        ph.setValue(80);
      }
      else if(ph.getValue() == 80 && !discModel.isPreCheck())      
      {
        ph.setCurrentMessage(discModel.saveTargetsToRep(conn));                     
        ph.setValue(90);
      }
      else if(ph.getValue() == 80 && discModel.isPreCheck())      
      {
        // Precheck gathers its results instead and jumps straight to 98, bypassing the credential
        // save.
        ph.setCurrentMessage(discModel.populatePrecheckResults());                     
        ph.setValue(98);
      }
      else if(ph.getValue() == 90)
      {
        ph.setCurrentMessage(discModel.savePrefferedCredentials(conn));                  
        ph.setValue(98);
      }
      else if(ph.getValue() == 98)
      {
        // Final stage: the completion message depends on the mode, and value 100 ends the run.
        if(discModel.isPreCheck())
          ph.setCurrentMessage(UIUtil.getDiscoveryMessage("PRECHECK_COMP_SUC"));         
        else
          ph.setCurrentMessage(UIUtil.getDiscoveryMessage("DISCOVERY_COMP_SUC"));
        
        ph.setValue(100);
      }
     
    }
    catch(TMCommException p_commEx)
    {
      // Every catch branch sets FAILED and value 100, which ends the run at the stage that threw.
      s_log.severe("entDiscoveryUi: : CommException", p_commEx);
      ph.setCurrentMessage(UIUtil.getDiscoveryMessage("DISCOVERY_COMM_ERROR_MSG"));
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    catch(CommException p_commEx)
    {
      s_log.severe("entDiscoveryUi: : CommException", p_commEx);
      ph.setCurrentMessage(UIUtil.getDiscoveryMessage("DISCOVERY_COMM_ERROR_MSG"));
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    catch(TargetDiscoveryException p_tgtDiscovery)
    {
      s_log.severe("entDiscoveryUi: TargetDiscoveryException: ", p_tgtDiscovery);
      ph.setCurrentMessage(p_tgtDiscovery.getMessage());
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    catch(DeployDiscoveryPluginException p_deployDiscPlugin)
    {
      s_log.severe("entDiscoveryUi: DeployDiscoveryPluginException: ", p_deployDiscPlugin);
      ph.setCurrentMessage(UIUtil.getDiscoveryMessage("DISCOVERY_DEP_PLUGIN_ERROR_MSG"));
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    catch(IllegalAccessException e)
    {
      s_log.severe("entDiscoveryUi: IllegalAccessException: ", e);
      ph.setCurrentMessage(e.getMessage());
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    catch(EMException ex)
    {
      // EMException and SQLException show their own message and, unlike the branches above, are
      // not logged.
      ph.setCurrentMessage(ex.getMessage());
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    catch(SQLException ex)
    {
      ph.setCurrentMessage(ex.getMessage());
      ph.setStatus(ProgressHandler.Status.FAILED);        
      ph.setValue(100);
      return;
    }
    finally
    {
      // Runs after every stage, whether it succeeds or fails.
      JDBCUtil.close(conn);
    }
  
  }

  /**
   * Sets the precheck flag and stores the data on the model before launch, so discoveryWrapper and
   * onDlgCloseMethod find them on the shared model.
   */
  public void precheck()
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle m_bundle = ResourceBundle.getBundle(SiebelUiMsg.class.getName(), EntDiscoveryUiModel.getLocale());
    String lTaskName = m_bundle.getString("PRECHECK");
    String lSuccessAction = "goto_precheck-discovery"; 
    
    DiscoveryData discoveryData = new UIDiscoveryData(uiModel.getGatewayHost(), uiModel.getGatewayPort(), uiModel.getGatewayLocation()
                              , uiModel.getSiebelEnt(), uiModel.getSiebelUser(), uiModel.getSiebelPass(), uiModel.getDBUser(), uiModel.getDBPass()
                              , uiModel.isDiscAutoComp(), null, locale); 
    getUiModel().getSiebelDiscModel().setPreCheck(true);
    getUiModel().setDiscoveryData(discoveryData);
    ProgressHandler ph = new ProgressHandler();    
    ph.setDisplayAllProgressTexts(true);
    ph.setTaskName(lTaskName);    
    ph.setValue(0);
    ph.setMaximum(100);
    ph.setMethod("#{backingBeanScope.pa_siebel_entDiscoveryUiBean.discoveryWrapper}");
    // Registers onDlgCloseMethod, which hands the precheck results to the next page when the
    // dialog closes.
    ph.setOnDlgCloseMethod("#{backingBeanScope.pa_siebel_entDiscoveryUiBean.onDlgCloseMethod}");
    ph.setArgTypes(new Class[] {DiscoveryData.class});
    ph.setArgs(new Object[] {discoveryData});   
    ph.setSuccessAction(lSuccessAction);   
    ph.launchProgress();
  }
  
  /**
   * Puts the precheck result, an empty step list and the SiebelDiscovery model itself (under the
   * key "discoveryData") into the inter-page parameters. It returns the same outcome as precheck's
   * success action.
   */
  public String onDlgCloseMethod() 
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("preCheckResult", getUiModel().getSiebelDiscModel().getPrecheckResult());
    ipmBean.getParams().put("stepDataList", new ArrayList<String>());    
    ipmBean.getParams().put("discoveryData", getUiModel().getSiebelDiscModel());
    return "goto_precheck-discovery";
  } 
  
  /**
   * Opens the selector in single-select mode, limited to host targets, for choosing the gateway
   * host.
   */
  public void launchHostSelector(ActionEvent ae)
  {
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    List<String> tgtSelTypes = new ArrayList();
    UIXCommand source = (UIXCommand)ae.getSource();
    tgtSelTypes.add("host");           
    targetSelectorUIBean.setSingleSelect(true);

    targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);

    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  /**
   * Opens a multi-select selector without a target-type filter, for dependent targets.
   */
  public void launchAgentSelector(ActionEvent ae)
  {
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    targetSelectorUIBean.setSingleSelect(false);

    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);    
  }

  /**
   * A null return value or a null selection leaves the model unchanged.
   */
  public void returnSelectedAgent(ReturnEvent e)
  {
    TargetSelectorUIBean ret = (TargetSelectorUIBean)e.getReturnValue();

    if (ret == null) 
    {
      return;
    }
    List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
    if (tgtList == null) 
    {
      return;
    }
    if (tgtList != null) 
    {
      RequestContext adfContext = RequestContext.getCurrentInstance();
      FacesContext fctx = FacesContext.getCurrentInstance();
      // Searches relative to the event source, so the table id "depTrgt" must be reachable from
      // the component that raised the event.
      RichTable comp1 = (RichTable)((UIComponent)e.getSource()).findComponent("depTrgt");
      
      // The selection replaces the whole dependent-target list rather than adding to it.
      getUiModel().setDependentTargets(tgtList);
      if(comp1 != null)
      {
        comp1.setValue(tgtList);
        adfContext.addPartialTarget(comp1);
      }
    }    
  }  
  
  /**
   * Copies the chosen host name into the gateway host field.
   */
  public void returnSelectedTarget(ReturnEvent e)
  {
    TargetSelectorUIBean ret = (TargetSelectorUIBean)e.getReturnValue();

    if (ret == null) 
    {
      return;
    }
    List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
    if (tgtList == null) 
    {
      return;
    }
    if (tgtList != null) 
    {
      RequestContext adfContext = RequestContext.getCurrentInstance();
      FacesContext fctx = FacesContext.getCurrentInstance();
      RichInputText comp1 = (RichInputText)((UIComponent)e.getSource()).findComponent("itgatewayHost");
      Iterator iter = tgtList.iterator();
      String host = null;
      // Keeps the last target's host name, which is the only one under the single-select setting.
      // With an empty list, host stays null and the gateway host is cleared.
      while(iter.hasNext())
      {
        host = ((TargetSelectorTarget)iter.next()).getHostName();
      }
      getUiModel().setGatewayHost(host);
      if(comp1 != null)
      {
        // Drops the field's submitted value so that the partial refresh shows the model's new
        // gateway host.
        comp1.resetValue();
        adfContext.addPartialTarget(comp1);
      }
    }
  }  

  /**
   * Resolves the model on first use when init has not yet set it.
   */
  public EntDiscoveryUiModel getUiModel() 
  {
    if(uiModel == null)
    {
      uiModel = instance();
    }
    
    return uiModel;
  }  

  /**
   * Records which rows of the dependent-target table are selected, so removeDepTarget can act on
   * them.
   */
  public void dependentTargetSelection(SelectionEvent selectionEvent) 
  {
    String component = "depTrgt";
    RichTable rt = (RichTable)AdfUtil.findComponent(component);

    // Falls back to the component that raised the event when the root lookup by id finds nothing.
    if(rt == null && selectionEvent != null)
      rt = (RichTable)selectionEvent.getComponent();
    
    if (rt != null)  
    {
      RowKeySet rowKeySet = rt.getSelectedRowKeys();
      ArrayList<TargetSelectorTarget> selectedDependentTgt = new ArrayList();

      //Iterate through the selected rows
      for (Object key: rowKeySet) 
      {
        //Set each row in turn as the current row in the table
        rt.setRowKey(key);

        //Add the data for current row to the arraylist
        selectedDependentTgt.add((TargetSelectorTarget)rt.getRowData());
      }
      // Stores the selection in the model, replacing any earlier one.
      getUiModel().setRemoveDependentTargets(selectedDependentTgt);

    }
    // Refreshes the remove control even when no table was found.
    AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("ctbremove"));
  }  

  /**
   * Removes the targets recorded by dependentTargetSelection from the model's dependent list in
   * place. Matching uses equals, and only the first equal entry is removed for each selected item.
   */
  public void removeDepTarget(ActionEvent actionEvent) 
  {
    List<TargetSelectorTarget> dependentList = getUiModel().getDependentTargets();
    List<TargetSelectorTarget> removeList = getUiModel().getRemoveDependentTargets();
    Iterator remIter = removeList.iterator();
    while(remIter.hasNext())
    {
      TargetSelectorTarget temp = (TargetSelectorTarget)remIter.next();
      dependentList.remove(temp);
    }
  }  
  
  /**
   * Clears the text inputs and returns to home. Port, the auto-component flag and the dependent
   * targets are left as they are.
   */
  public String clearAll()
  {
    getUiModel().setGatewayHost(null);
    getUiModel().setDBPass(null);
    getUiModel().setDBUser(null);
    getUiModel().setGatewayLocation(null);
    getUiModel().setSiebelEnt(null);
    getUiModel().setSiebelUser(null);
    getUiModel().setSiebelPass(null);
    return "goto_siebel-home"; 
  }
}
