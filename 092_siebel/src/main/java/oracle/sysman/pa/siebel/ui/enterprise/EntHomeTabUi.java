/*
 * Backs the enterprise home tab. It redirects to other tabs and opens target selector dialogs, and
 * it turns their returned selections into member or association changes. It also starts an update
 * of the whole enterprise or of selected servers. Both update buttons build a DiscoveryData from
 * the UI model's gateway and workflow maps and launch a progress dialog bound to updateEnterprise,
 * which does one stage per call, keyed on the progress value. When the dialog closes,
 * onDlgCloseMethod copies the results into the inter-page message bean and picks the next outcome.
 * The update option and current server list are also kept in page flow scope, so later requests in
 * the same flow can read them.
 */
package oracle.sysman.pa.siebel.ui.enterprise;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.app.viewpublishing.NavigationUtil;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.enterprise.DiscoveryData;
import oracle.sysman.pa.siebel.model.discovery.enterprise.UpdateDiscoveryModel;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.PopupHelper;
import oracle.sysman.pa.siebel.ui.util.SiebelTableHandler;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.enterprise.EntHomeTabUiModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class EntHomeTabUi
{
    private static final Logger m_log=Logger.getLogger(EntHomeTabUi.class);
    /**
     * Enterprise target name and type set by the page; the three selector return listeners use
     * these fields, not the UI model's values, as association and membership endpoints.
     */
    private String  m_target = null;
    private String  m_type = null;
    
    /**
     * Last auto-mode choice from setUpdateOption; consulted only when page flow scope holds no
     * stored value for UPDATE_OPTION_KEY.
     */
    private boolean updateOption;

    /**
     * Page flow scope keys for the update option and the current server list, letting values set
     * while launching an update be read back by onDlgCloseMethod and the update launch itself.
     */
    private static final String UPDATE_OPTION_KEY = "pa_siebel_entHomeTabUpdateOption";
    private static final String SERVER_LIST_KEY = "pa_siebel_entHomeTabServerList";
    

    private static final String  UI_BUNDLE = SiebelUiMsg.class.getName();
        
    /**
     * Bound servers table; while it is set, getServerTableHandler wraps it in a new handler on
     * every call.
     */
    private RichTable serverTable=null;
    private SiebelTableHandler serverTableHandler=null;
    /**
     * Fallback answer for isRowSelected when no table handler is available; starts as true.
     */
    private boolean rowSelected = true;

    /**
     * Field copy of the server list, used by getCurrentServerList only when page flow scope has no
     * entry for SERVER_LIST_KEY.
     */
    private ArrayList currentServerList=null;
    
    
    /**
     * Get the backing bean for the targets view 
     * @return  EntHomeTabUiModel
     * */
    public EntHomeTabUiModel getUiModel()
    {
        // Resolved from page flow scope on every call rather than cached, so all methods here work
        // on the flow's single model instance.
        return (EntHomeTabUiModel)AdfUtil.resolveVariable("pageFlowScope.pa_siebel_entHomeTabUiModelBean");
    }
    
    
    public EntHomeTabUi()
    {
    }
    
    public void setTarget(String m_target)
    {
        this.m_target = m_target;
    }

    public String getTarget()
    {
        return m_target;
    }

    public void setType(String m_type)
    {
        this.m_type = m_type;
    }

    public String getType()
    {
        return m_type;
    }
    
        /**
         * Reloads the enterprise home page with the server component tab enabled.
         */
        public void navigateToServerComponentTab(ActionEvent actionEvent)
        {
          switchTab("sdSvrComp");
        }
      
      
      /**
       * Reloads the enterprise home page with the extended infrastructure tab enabled.
       */
      public void navigateToExtendedInfraTab(ActionEvent actionEvent)
      {
          switchTab("sdextInfTgt");
      }
      
      /**
       * Builds the homepage URL for the UI model's target and type, appends the tab ID as an
       * enabledTab parameter and redirects. Any failure, including one from the redirect, is only
       * logged, so the user stays on the current page with no message.
       */
      private void switchTab(String tabID )
      {
        try
        {
          Map properties = new HashMap();
          properties.put("target", getUiModel().getTarget());
          properties.put("type", getUiModel().getType());
          
          // The tab ID is joined with '&', so the URL from IntegrationManager is expected to carry
          // a query part already.
          String url = IntegrationManager.getTargetHomepageURL(getUiModel().getType(), properties)+"&enabledTab="+tabID;
          NavigationUtil.redirectToPage(url);
        } 
        catch (Exception ex)
        {
          m_log.severe("Unable to redirect to switch tab to :"+tabID, new Object[0]);
        }
      }
   
    /**
     * Opens the target selector with its default search and multiple selection; returnListener is
     * the only return handler here that uses every selected target rather than just the first.
     */
    public void addInfraTarget(ActionEvent actionEvent)
    {
           
        TargetSelectorUIBean targetSelectorUIBean =new TargetSelectorUIBean();
        targetSelectorUIBean.setSingleSelect(false);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }
    
    /**
     * Configures a single-select selector restricted to one target type, with simple search and
     * only name and type columns; returnEUSListener reads just the first selected target.
     */
    public void addEUSTarget(ActionEvent actionEvent)
    {
           
        ArrayList<String> types =new ArrayList<String>(Arrays.asList(new String[]{"oracle_end_user_service"}));      
	    TargetSelectorSearchBean sb = new TargetSelectorSearchBean();
		sb.setTargetTypesToChooseFrom(types);
  
        sb.setIncludeSimpleSearch(true);
        
        TargetSelectorUIBean targetSelectorUIBean =new TargetSelectorUIBean();
		
        List<AbstractTargetSelectorColumn> m_columns=Arrays.asList(new AbstractTargetSelectorColumn[]{
                new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
                new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE)
                });
    	targetSelectorUIBean.setColumns(m_columns);
        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.setSearchBean(sb);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);   
    }  
    
    /**
     * Restricts the selector to two target types, with simple search and single selection;
     * returnDBAddListener reads just the first selected target.
     */
    public void addThirdPartDB(ActionEvent actionEvent)
    {
           
        ArrayList<String> types =new ArrayList<String>(Arrays.asList(new String[]{"siebel_server", "siebel_component_group"}));      
	    TargetSelectorSearchBean sb = new TargetSelectorSearchBean();
		sb.setTargetTypesToChooseFrom(types); 
        sb.setIncludeSimpleSearch(true);
        
        TargetSelectorUIBean targetSelectorUIBean =new TargetSelectorUIBean();
  	
        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.setSearchBean(sb);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);   
    }   

    /**
     * Adds each selected target as a member of m_target. Whether or not anything was chosen, it
     * clears the model's cached extended-infrastructure data and marks component plam5 for a
     * partial refresh.
     */
    public void returnListener(ReturnEvent returnEvent)
    {         
        try
        {
            TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue(); 
            if(bean.getSelectedTargets()!=null && bean.getSelectedTargets().size() > 0)        {
                List<TargetSelectorTarget>   targets = bean.getSelectedTargets();
                // Each entry is a two-element name/type array; arrays compare by identity, so the
                // set never merges equal pairs. The empty del_tgt set means no member is removed.
                HashSet depend_tgt = new HashSet();
                HashSet del_tgt = new HashSet();
                Iterator iter = targets.iterator();
                while(iter.hasNext()) {
                    TargetSelectorTarget temp =  (TargetSelectorTarget)iter.next();
                    depend_tgt.add(new String[] {temp.getTargetName(), temp.getTargetType()});
                }                
                TargetUtil.addMemberTarget(m_target, depend_tgt, del_tgt);
            }
            getUiModel().setExtInfData(null);
            AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("plam5"));
        }
        catch(SQLException ex) 
        {
            // Only SQLException is caught: it is logged and added as a page-level error message
            // (null client id). Other exceptions propagate to the framework.
            m_log.severe("SQL Exception raised in Adding Infra Target "+ ex, new Object[0]);
            FacesContext context = FacesContext.getCurrentInstance();      
            FacesMessage fMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR ,ex.getMessage(),ex.getMessage());
            context.addMessage(null,fMessage); 
        }
       }
    
 /**
  * Records an 'observes' association with the first selected target as source and this enterprise
  * (m_target, m_type) as destination; extra selections are ignored. It then clears the model's
  * cached association list and partially refreshes component eus.
  */
 public void returnEUSListener(ReturnEvent returnEvent) 
    {        
          try
          {
              TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue(); 
              if(bean.getSelectedTargets()!=null && bean.getSelectedTargets().size() > 0)        {
                  List<TargetSelectorTarget> targets = bean.getSelectedTargets();        
                  String  addSourceTarget = targets.get(0).getTargetName(); 
                  String addSourceType = targets.get(0).getTargetType();
                  String assoc_type ="observes" ; 
                  TargetUtil.addAssociation(addSourceTarget, addSourceType, m_target, m_type, assoc_type);
              }  
              getUiModel().setAssoc_eus(null);
              AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("eus"));
          }
          catch(SQLException ex)
        {
          m_log.severe("SQL Exception raised in Adding Infra Target "+ ex, new Object[0]);
          FacesContext context = FacesContext.getCurrentInstance();      
          FacesMessage fMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR ,ex.getMessage(),ex.getMessage());
          context.addMessage(null,fMessage); 
        }

       }
    /**
     * Opposite direction to returnEUSListener: this enterprise is the source of a 'stores_on_db'
     * association to the first selected target. It clears the same cached association list and
     * refreshes the same eus component.
     */
    public void returnDBAddListener(ReturnEvent returnEvent) 
      {
            
            try
            {
                TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue(); 
                if(bean.getSelectedTargets()!=null && bean.getSelectedTargets().size() > 0)        {
                    List<TargetSelectorTarget> targets = bean.getSelectedTargets();        
                    String  addMemberTarget = targets.get(0).getTargetName(); 
                    String addMemberType = targets.get(0).getTargetType();
                    String assoc_type ="stores_on_db" ; 
                    TargetUtil.addAssociation(m_target, m_type,  addMemberTarget,  addMemberType,  assoc_type);
                }   
                getUiModel().setAssoc_eus(null);
                AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("eus"));
            }
            catch(SQLException ex)
          {
            m_log.severe("SQL Exception raised in Adding Infra Target "+ ex, new Object[0]);
            FacesContext context = FacesContext.getCurrentInstance();      
            FacesMessage fMessage = new FacesMessage(FacesMessage.SEVERITY_ERROR ,ex.getMessage(),ex.getMessage());
            context.addMessage(null,fMessage); 
          } 
   }
    

       /**
        * Selection listener for the servers table; it only logs the call.
        * 
        * @param selectionEvent
        */
       public void selectServers(SelectionEvent selectionEvent) {
           m_log.fine("Selection listener for Servers Update  called.");
       }
       /*******************************************************************************************
        * Get the currently selected server out of the table.
        * 
        ******************************************************************************************/
       private void getSelectedServers()
       {
           // Without a table handler, the model's earlier selection is left unchanged.
           if(null != getServerTableHandler())
           {
               ArrayList selectedServers = getServerTableHandler().getSelectedRows();
               ArrayList<String> selectedTargets = new ArrayList<String>();
               Iterator iter=selectedServers.iterator();
               while (iter.hasNext())
               {
                   HashMap map=(HashMap)iter.next();
                   // Each selected row is a map; only its serverName value is kept, so the model
                   // receives plain server names.
                   selectedTargets.add ((String)map.get("serverName"));
               }
            getUiModel().setSelectedServers(selectedTargets);   
           }
         
       }
       /*****************************************************************************************
        * Update the server  
        * @param actionEvent
        *****************************************************************************************/
       public void updateNow(ActionEvent actionEvent)
       {

         // Refreshes the model's selection from the table before reading it back, so the check
         // below sees the current rows.
         getSelectedServers();
         ArrayList selectedServers = getUiModel().getSelectedServers();
         // With no server selected, an error popup is shown and no update is launched.
         if (selectedServers == null || selectedServers.isEmpty())
         {
             PopupHelper popUp = new PopupHelper(UI_BUNDLE);
             popUp.displayErrorPopupDlg("NO_SERVER_SELECTED_HDR", "NO_SERVER_SELECTED_DESC");
             return;
         }
         // Kept in the user's page flow scope so onDlgCloseMethod can pass it on after the
         // progress dialog closes.
         setCurrentServerList( selectedServers );
         // Gateway host, port, location and workflow come from the model's enterprise info maps;
         // if either map is null, a NullPointerException is thrown before any dialog opens.
         DiscoveryData discData = new DiscoveryData ();

         HashMap gatewayInfo = getUiModel().getEntGatewayInfo();
         HashMap workflowInfo = getUiModel().getEntWorkflowInfo();
         discData.setGateway((String)gatewayInfo.get("gateway"));
         discData.setPort((String)gatewayInfo.get("gatewayPort"));
         discData.setGtwyLoc((String)gatewayInfo.get("gatewayLocation"));
         discData.setWorkflow((String)workflowInfo.get("workflow"));
         discData.setEntName(getUiModel().getTarget());
         discData.setLocale(TargetUtil.getLocale());
         // The auto-mode choice set through setUpdateOption is read from the user's page flow
         // scope.
         discData.setDiscoverAutoComp(getStoredUpdateOption());
         // Marks this as a server-level update, so updateEnterprise uses the server wording when
         // nothing changed.
         getUiModel().setServerUpdate(true);

         // The dialog invokes updateEnterprise with discData and the server names and uses
         // goto_parentAction as the success outcome; on close it calls onDlgCloseMethod. The value
         // starts at 0 of 100, which is the first stage updateEnterprise handles.
         ProgressHandler ph = new ProgressHandler();
          ph.setDisplayAllProgressTexts(true);

          ph.setTaskName(UIUtil.getMessage("DISC_UPD_INFO"));
          ph.setValue(0);
          ph.setMaximum(100);
          ph.setSuccessAction("goto_parentAction");
          ph.setOnDlgCloseMethod("#{backingBeanScope.pa_siebel_entHomeTabUiBean.onDlgCloseMethod}");
          ph.setMethod("#{backingBeanScope.pa_siebel_entHomeTabUiBean.updateEnterprise}");
          ph.setArgTypes(new Class[] {DiscoveryData.class, ArrayList.class});
          ph.setArgs(new Object[] {discData, selectedServers});
          ph.launchProgress();
       }
       /*****************************************************************************************
        * Pass the update results to the next page.
        * @return "goto_parentAction" if any component changed, otherwise ""
        */
       
       public String onDlgCloseMethod()
       {
          // Parameters are filled before the null check, so the next page receives the gateway
          // details, target, type, stored server list and auto-mode flag even when no discovery
          // result exists.
          InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
             HashMap map = getUiModel().getEntGatewayInfo();
             HashMap discoveredTgt =getUiModel().getDiscoveredTargets();    
             ipmBean.getParams().put("gatewayDetails", map);
             ipmBean.getParams().put("discoveredTargets", getUiModel().getDiscoveredTargets() );
             ipmBean.getParams().put("target", getUiModel().getTarget());
             ipmBean.getParams().put("type", getUiModel().getType());
    
             ipmBean.getParams().put("enterpriseName", getUiModel().getTarget());
             // Read back through page flow scope, where the launching method stored the list
             // (empty for an enterprise-wide update).
             ipmBean.getParams().put("serverList",getCurrentServerList());
             // Passed as the string 'true' or 'false'.
             ipmBean.getParams().put("honourAutoMode",Boolean.toString(getStoredUpdateOption()));
            
          if(discoveredTgt==null)
              return "";
              
         // A missing list counts as size 0. Example: newCompList with 2 items and the other two
         // absent gives 2, 0, 0, so the result is goto_parentAction; all three absent or empty
         // gives "".
         int newListSize = discoveredTgt.get("newCompList")==null? 0:((ArrayList)discoveredTgt.get("newCompList")).size() ;
         int removedListSize = discoveredTgt.get("removedCompList")==null? 0:((ArrayList)discoveredTgt.get("removedCompList")).size();
         int updateListSize = discoveredTgt.get("updatedCompList")==null? 0: ((ArrayList)discoveredTgt.get("updatedCompList")).size();
 
         if( (newListSize > 0) || (removedListSize>0) || (updateListSize>0))
         {
            return "goto_parentAction";
         }
         else
         {
             return "";
         }
       }
       /*******************************************************************************************************
        * This method perform the update of the Enterprise or Server selected
        * @param   data
        * @param   selectedServers
        *******************************************************************************************************/
       
       public void updateEnterprise(DiscoveryData data,  ArrayList selectedServers)
       {

            // Staged method. Each call reads the stored progress handler's value, does one step
            // and sets the next value. At 0 it shows the start message and moves to 5. At 5 it
            // runs discovery, saves the model and moves to 50. At 50 it shows the compare message
            // and moves to 55. At 55 it works out the changes and ends at 100.
            ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
            UpdateDiscoveryModel discModel=null;
            try{
            
             if(ph.getValue()== 0) {
              ph.setCurrentMessage(UIUtil.getMessage("DISCOVERY_SIEBEL_TOPOLOGY"));
              ph.setValue(5);

              }
            else if(ph.getValue()== 5) {
                // The discovery model is saved in the UI model because discModel is a local and is
                // null again on the next call.
                discModel = UpdateDiscoveryModel.discoverTargets(data);
                getUiModel().setDiscModel(discModel);
                ph.setCurrentMessage(UIUtil.getMessage("DISCOVERY_SUCCESS_MSG"));
                ph.setValue(50);
                }
             else if(ph.getValue()== 50) {
                ph.setCurrentMessage(UIUtil.getMessage("COMPARE_UPDATE_ENT"));
                ph.setValue(55);
                }
             else if(ph.getValue()== 55) {
              discModel= getUiModel().getDiscModel();
              // Receives the selected server names; updateNowEnterprise passes an empty list. The
              // map is stored before the null check, so onDlgCloseMethod sees the same value, even
              // null.
              HashMap map=discModel.discoverUpdateInfo(selectedServers);  
              getUiModel().setDiscoveredTargets(map);            
              if(map!=null)
              {
                    int newListSize = map.get("newCompList")==null? 0:((ArrayList)map.get("newCompList")).size() ;
                    int removedListSize = map.get("removedCompList")==null? 0:((ArrayList)map.get("removedCompList")).size();
                    int updateListSize = map.get("updatedCompList")==null? 0: ((ArrayList)map.get("updatedCompList")).size();
       
                    // Any change completes with goto_parentAction left as the success action. With
                    // no change, the success action is cleared so closing the dialog does not
                    // navigate, and the wording follows isServerUpdate.
                    if( (newListSize > 0) || (removedListSize>0) || (updateListSize>0))
                    {
                        ph.setCurrentMessage(UIUtil.getMessage("DISC_UPD_SUC"));
                        ph.setStatus(ProgressHandler.Status.COMPLETED);
                        ph.setValue(100);
                    }
                    else
                    {  
                        if (getUiModel().isServerUpdate())
                        {
                            ph.setCurrentMessage(UIUtil.getMessage("NO_UPD_REQ_SVR"));
                        }
                        else
                        {
                            ph.setCurrentMessage(UIUtil.getMessage("NO_UPD_REQ_ENT"));
                        }
                        ph.setSuccessAction("");
                        ph.setStatus(ProgressHandler.Status.COMPLETED);
                        ph.setValue(100);
                    }

              }
              else
              {
                // A null result map is reported as a failed update.
                ph.setCurrentMessage(UIUtil.getMessage("UPDATE_FAILED"));
                ph.setStatus(ProgressHandler.Status.FAILED);

                ph.setValue(100);
              }
             }
            else{
              // Reached for any value outside 0, 5, 50 and 55, for example on a call made after
              // the value reached 100.
              ph.setCurrentMessage(UIUtil.getMessage("UPDATE_FAILED"));
              ph.setStatus(ProgressHandler.Status.FAILED);

              ph.setValue(100);
              }


        
            }
       
       
          catch (CommException ex)
          {
              // Every failure path ends at 100 with FAILED status. CommException, SQLException and
              // other exceptions append their message to the generic failure text.
              ph.setCurrentMessage(UIUtil.getMessage("UPDATE_FAILED")+ex.getMessage());
              ph.setStatus(ProgressHandler.Status.FAILED);
              ph.setValue(100);
              return ;
          }
          catch (SQLException ex)
          {
              ph.setCurrentMessage(UIUtil.getMessage("UPDATE_FAILED")+ ex.getLocalizedMessage());
              ph.setStatus(ProgressHandler.Status.FAILED);
              ph.setValue(100);
              return ;
          }
          catch (EMException ex)
          {
              // For EMException, the exception message itself is used as the message key rather
              // than appended to the failure text.
              ph.setCurrentMessage(UIUtil.getMessage(ex.getMessage()));
              ph.setStatus(ProgressHandler.Status.FAILED);
              ph.setValue(100);
              return ;
          }
          catch (Exception ex)
          {
              ph.setCurrentMessage(UIUtil.getMessage("UPDATE_FAILED")+ ex.getMessage());
              ph.setStatus(ProgressHandler.Status.FAILED);
              ph.setValue(100);
              return ;
          }
          
      
       }

       /**
        * Builds the two choices for the enterprise update option list: update all has value
        * 'false' and auto mode has 'true'. Display text comes from the message bundle, and the
        * values are the strings setUpdateOption compares against.
        */
       public ArrayList<HashMap<String, String>> getEntOptions()
       {
           ArrayList<HashMap<String, String>>  UpdateOptions =new ArrayList<HashMap<String, String>>();
         
           HashMap<String, String> option1 =new HashMap<String, String>();
           HashMap<String, String> option2 =new HashMap<String, String>();
         
           option1.put("updateDisplay", UIUtil.getMessage("UPDATE_ALL_ENT"));
           option1.put("updateValue", "false");

           UpdateOptions.add(option1);
         
           option2.put("updateDisplay", UIUtil.getMessage("UPDATE_AUTO_MODE_ENT"));
           option2.put("updateValue", "true");
         
           UpdateOptions.add(option2);
         
           return UpdateOptions;        
       }
       
       /**
        * Same two choices and values as getEntOptions, with server-level display text.
        */
       public ArrayList<HashMap<String, String>> getServerOptions()
       {
           ArrayList<HashMap<String, String>>  UpdateOptions =new ArrayList<HashMap<String, String>>();
         
           HashMap<String, String> option1 =new HashMap<String, String>();
           HashMap<String, String> option2 =new HashMap<String, String>();
         
           option1.put("updateDisplay", UIUtil.getMessage("UPDATE_ALL_SERVER"));
           option1.put("updateValue", "false");

           UpdateOptions.add(option1);
         
           option2.put("updateDisplay", UIUtil.getMessage("UPDATE_AUTO_MODE_SERVER"));
           option2.put("updateValue", "true");
         
           UpdateOptions.add(option2);
         
           return UpdateOptions;        
       }
       
       /*****************************************************************************************
        * Update the whole enterprise; an empty server list is passed to the update.
        * @param actionEvent
        *****************************************************************************************/
       public void updateNowEnterprise(ActionEvent actionEvent)
       {

         // Stays empty and is passed to updateEnterprise as the server list for an enterprise-wide
         // update.
         ArrayList<String> selectedServers = new ArrayList<String>();
         ArrayList serverList = getUiModel().getServer();
         Iterator serverIter = serverList.iterator();
         while(serverIter.hasNext())
         {
            HashMap server = (HashMap)serverIter.next();
            String s = (String)server.get("serverName");
         }
         
         // An empty list rather than null is stored, so onDlgCloseMethod passes an empty
         // serverList.
         setCurrentServerList( new ArrayList ());
         DiscoveryData discData = new DiscoveryData ();

         HashMap gatewayInfo = getUiModel().getEntGatewayInfo();
         HashMap workflowInfo = getUiModel().getEntWorkflowInfo();
         discData.setGateway((String)gatewayInfo.get("gateway"));
         discData.setPort((String)gatewayInfo.get("gatewayPort"));
         discData.setGtwyLoc((String)gatewayInfo.get("gatewayLocation"));
         discData.setWorkflow((String)workflowInfo.get("workflow"));
         discData.setEntName(getUiModel().getTarget());
         discData.setLocale(TargetUtil.getLocale());
         discData.setDiscoverAutoComp(getStoredUpdateOption());
         // false selects the enterprise-level wording in updateEnterprise when no change is found.
         getUiModel().setServerUpdate(false);

         ProgressHandler ph = new ProgressHandler();
          ph.setDisplayAllProgressTexts(true);

          ph.setTaskName(UIUtil.getMessage("DISC_UPD_INFO"));
          ph.setSuccessAction("goto_parentAction");
          ph.setValue(0);
          ph.setMaximum(100);
          ph.setOnDlgCloseMethod("#{backingBeanScope.pa_siebel_entHomeTabUiBean.onDlgCloseMethod}");
          ph.setMethod("#{backingBeanScope.pa_siebel_entHomeTabUiBean.updateEnterprise}");
          ph.setArgTypes(new Class[] {DiscoveryData.class, ArrayList.class});
          ph.setArgs(new Object[] {discData, selectedServers});
          ph.launchProgress();
       }
       
       public void setUpdateOption(String updateOption)
       {
           // Only the exact string 'true' sets the option; any other value, including null, sets
           // it to false. The result goes to the field and to page flow scope, where
           // getStoredUpdateOption reads it later.
           if("true".equals(updateOption))
           {
               this.updateOption = true;
           }
           else
           {
               this.updateOption = false;
           }
           AdfFacesContext.getCurrentInstance().getPageFlowScope().put(UPDATE_OPTION_KEY, Boolean.valueOf(this.updateOption));
       }

       private boolean getStoredUpdateOption()
       {
           // Prefers the page flow scope value and falls back to the field only when nothing was
           // stored, which is false for a new bean.
           Object stored = AdfFacesContext.getCurrentInstance().getPageFlowScope().get(UPDATE_OPTION_KEY);
           return stored == null ? updateOption : ((Boolean)stored).booleanValue();
       }
       
       public void setServerTableHandler(SiebelTableHandler serverTableHandler)
       {
           this.serverTableHandler = serverTableHandler;
       }

       public SiebelTableHandler getServerTableHandler()
       {
           // When a table is bound, a new handler wrapping it replaces any handler given through
           // setServerTableHandler; otherwise the set handler, or null, is returned.
           if(null != serverTable)
           {
               serverTableHandler = new SiebelTableHandler(serverTable);
           }
           return serverTableHandler;
       }
       public void setServerTable(RichTable serverTable)
       {
           this.serverTable = serverTable;
       }

       public RichTable getServerTable()
       {
           return serverTable;
       }


       public void setRowSelected(boolean rowSelected)
       {
           this.rowSelected = rowSelected;
       }

       public boolean isRowSelected()
       {
           // Takes the handler's current selection state when one is available and keeps it in the
           // field; otherwise returns the last stored value, which starts as true.
           if(null != getServerTableHandler())
           {
               rowSelected = getServerTableHandler().isRowSelected();
           }
           return rowSelected;
       }

       public void setCurrentServerList(ArrayList currentServerList)
       {
           this.currentServerList = currentServerList;
           // Stored both in the field and in page flow scope under SERVER_LIST_KEY.
           AdfFacesContext.getCurrentInstance().getPageFlowScope().put(SERVER_LIST_KEY, currentServerList);
       }

       public ArrayList getCurrentServerList()
       {
           Map scope = AdfFacesContext.getCurrentInstance().getPageFlowScope();
           // The scope entry wins whenever its key is present; the field is used only when the key
           // was never stored in this flow.
           return scope.containsKey(SERVER_LIST_KEY) ? (ArrayList)scope.get(SERVER_LIST_KEY) : currentServerList;
       }

}
