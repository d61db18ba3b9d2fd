/*
 * Backs a wizard page where the user picks web server hosts and beacons, checks the chosen Siebel
 * enterprise, and launches service discovery under a progress bar. Target selector return events
 * add picks to keyed maps in the view-scoped UI model. Table selection events record rows for
 * removal. A key-beacon counter is kept in step with adds, removals and value changes. finish
 * validates the picks and starts a ProgressHandler; its repeated calls to doConfiguration first
 * copy the picks into the ServiceBean, then advance a per-web-server step machine driven by the
 * progress value. Server credential messages are computed lazily when the page renders.
 */
package oracle.sysman.pa.siebel.ui.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.ServiceBean;
import oracle.sysman.pa.siebel.model.discovery.SvcDiscoveryModel;
import oracle.sysman.pa.siebel.model.util.CredentialUtil;
import oracle.sysman.pa.siebel.model.util.PluginUtil;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.discovery.SvcDiscoveryUiModel;
import oracle.sysman.pa.siebel.uimodel.siebelhome.EntDeletionUiModel;
import oracle.sysman.pa.siebel.uimodel.siebelhome.SiebelHomeUiModel;

import org.apache.myfaces.trinidad.component.UIXCommand;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * All page state lives in the SvcDiscoveryUiModel resolved from view scope. This bean holds only a
 * cached reference to it and the two table bindings, so picks made in earlier requests are read
 * back from the model.
 */
public class SvcDiscoveryUi
  {

    /**
     * Cached on first use by getUiModel; setUiModel can inject it, otherwise it is looked up from
     * view scope.
     */
    private SvcDiscoveryUiModel           m_uiModel  = null;

    /**
     * Only read and written by its own accessors; the selection handlers keep their lists in the
     * UI model instead.
     */
    private List<HashMap>                 m_selectedBeacon = null;
  
    private List<TargetSelectorTarget>    m_selectedWebServer = null;
    
    private static Logger                 m_log = Logger.getLogger(SvcDiscoveryUi.class);
  

    /**
     * Component bindings set by the page. removeWebServerSelection and removeBeaconSelection use
     * them without a null check, so the tables must be bound before those actions fire.
     */
    private RichTable webserverTable = null;
    private RichTable beaconTable = null;
    
    /**
     * Resolves the EL variable viewScope.pa_siebel_svcDiscoveryUiModelBean, so the model lasts as
     * long as the view scope and not just one request.
     */
    public SvcDiscoveryUiModel instance()
       {
         return (SvcDiscoveryUiModel) (SvcDiscoveryUiModel) AdfUtil.resolveVariable("viewScope.pa_siebel_svcDiscoveryUiModelBean"); 
       }
    
    /**
     * Configures the target selector to search and offer only the "host" type. Both the search
     * list and the choosable list are limited to that single type, so no other target type can be
     * picked.
     */
    public void launchHostSelector(ActionEvent ae)
       {
        TargetSelectorUIBean targetSelectorUIBean  = new TargetSelectorUIBean();
        List<String>         tgtSelTypes           = new ArrayList<String>();
        UIXCommand source = (UIXCommand) ae.getSource();
      
        tgtSelTypes.add("host");
        
        targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);
        
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);        
       }


    /**
     * Same as launchHostSelector but restricted to "oracle_beacon" targets.
     */
    public void launchBeaconSelector(ActionEvent ae)
       {
          TargetSelectorUIBean targetSelectorUIBean  = new TargetSelectorUIBean();
          List<String>         tgtSelTypes           = new ArrayList<String>();
          UIXCommand source = (UIXCommand) ae.getSource();
        
          tgtSelTypes.add("oracle_beacon");
          
          targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
          targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);
          
          TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);        
       }
    
    /**
     * Merges beacons returned by the target selector into the model's beacon map, keyed by target
     * name. A null return value or a null selection list ends the handler with no change.
     */
    public void returnBeacon(ReturnEvent e)
       {
         TargetSelectorUIBean ret = (TargetSelectorUIBean) e.getReturnValue();
         if(ret==null)
            return;
         List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
         if(tgtList==null) 
            return;
         if(tgtList!=null)
           {
            RequestContext context = RequestContext.getCurrentInstance();
            FacesContext ctx = FacesContext.getCurrentInstance();
            RichTable table = getBeaconTable();
            // Holds only the newly picked beacons, so its size is exactly the number of key
            // beacons being added.
            HashMap<String,HashMap> selectedMap = new HashMap<String,HashMap>();
            for(Iterator iter = tgtList.iterator();iter.hasNext();)
               {
                HashMap map = new HashMap();
                TargetSelectorTarget temp = (TargetSelectorTarget) iter.next();
                //Check for Target name already discovered and added
                if(getUiModel().getBeacon().containsKey(temp.getTargetName()))
                  continue;
                else
                  {
                    // Each row map carries the keys that the beacon table and doConfiguration read
                    // back: targetName, targetType, currentStatus, getTypeMetaVersion and isKey.
                    map.put("targetName", temp.getTargetName());
                    map.put("targetType", temp.getTargetType());
                    map.put("currentStatus", temp.getCurrentStatus());
                    map.put("getTypeMetaVersion", temp.getTypeMetaVersion());
                    // New beacons start as key beacons. setKeyBeacon adjusts the counter when a
                    // row's boolean value changes, and removeBeaconSelection adjusts it when a key
                    // beacon is removed.
                    map.put("isKey", true);
                    // A name picked twice in one return collapses to one entry, so it is counted
                    // once.
                    selectedMap.put(temp.getTargetName(),map);
                  }
               }
            //increment the key beacon count by the number of beacons selected from target selector
            int keyBeaconCount = getUiModel().getKeyBeacons() + selectedMap.size();
            // Example: the model already holds beacon A with keyBeacons 1 and the user returns A,
            // B and C. A is skipped, selectedMap holds B and C, and the counter becomes 3.
            getUiModel().setKeyBeacons(keyBeaconCount);
            //add the old beacon list to the new one
            selectedMap.putAll(getUiModel().getBeacon());
            // Old entries are added after the new ones; since already-known names were skipped, no
            // new entry is overwritten.
            getUiModel().setBeaconList(selectedMap);
            
            // Resetting stamp state and clearing row keys drops any selection that pointed at the
            // old rows. That is why the delete action is disabled here and both the component
            // "cb5" and the table are repainted through partial page rendering.
            if(table != null)
               {
                table.resetStampState();
                table.getSelectedRowKeys().clear();
                getUiModel().setBeaconDelDisabled(true);
                refreshUI(UIUtil.findComponentInRoot("cb5"));
                refreshUI(table);
               }
           }
       }
    
    /**
     * Routes host returns into returnSelectedTarget with "wbsvrTable", the only id that method
     * merges for.
     */
    public void returnHost(ReturnEvent e)
       {
        returnSelectedTarget(e,"wbsvrTable"); 
       }
    
    /**
     * Adds hosts returned from the target selector to the model's web server map, keyed by target
     * name and skipping names already there. compName only decides whether the merge runs; the
     * table refresh always uses the web server table binding.
     */
    public void returnSelectedTarget(ReturnEvent e, String compName)
       {
          TargetSelectorUIBean ret = (TargetSelectorUIBean) e.getReturnValue();
          if(ret==null)
             return;
          List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
          if(tgtList==null) 
             return;
          if(tgtList!=null)
             {
               RequestContext context = RequestContext.getCurrentInstance();
               RichTable table = getWebserverTable();
               HashMap<String,HashMap> selectedMap = new HashMap<String,HashMap>();       
               
               if(compName.equals("wbsvrTable"))
                 {
                  for(Iterator iter = tgtList.iterator();iter.hasNext();)
                     {
                      HashMap map = new HashMap();
                      TargetSelectorTarget temp = (TargetSelectorTarget) iter.next();
                      //Check for Target name already discovered and added
                      if(getUiModel().getWebServer().containsKey(temp.getTargetName()))
                         continue;
                      else
                        {
                          map.put("targetName", temp.getTargetName());
                          map.put("targetType", temp.getTargetType());
                          map.put("currentStatus", temp.getCurrentStatus());
                          map.put("getTypeMetaVersion", temp.getTypeMetaVersion());
                          // installLocation starts empty; doConfiguration copies whatever value
                          // the row holds at that time into the ServiceBean.
                          map.put("installLocation", null); 
                          selectedMap.put(temp.getTargetName(), map);
                        }
                     }
                  selectedMap.putAll(getUiModel().getWebServer());
                  getUiModel().setWebServer(selectedMap);
                 }
               // Same reset as in returnBeacon, but for the web server table and the component
               // "cb4".
               if(table != null)
                  {
                   table.resetStampState();
                   table.getSelectedRowKeys().clear();
                   getUiModel().setHostDelDisabled(true);
                   refreshUI(UIUtil.findComponentInRoot("cb4"));
                   refreshUI(table);
                  }
             }
       }

    public void setUiModel(SvcDiscoveryUiModel m_uiModel)
      {
          this.m_uiModel = m_uiModel;
      }

    /**
     * Lazily resolves and caches the model. Every other method goes through here, so a model
     * injected with setUiModel takes precedence over the view-scoped one.
     */
    public SvcDiscoveryUiModel getUiModel()
      {
          if (m_uiModel == null)
            {
                m_uiModel = instance();     
            }
          return m_uiModel;
      }

    /**
     * Checks, in order, that at least one web server, at least one beacon and at least one key
     * beacon are chosen, and posts only the first failing check as a global error message. When
     * all checks pass it clears the home page model's service model and starts the progress bar.
     */
    public void finish()
       {
         if(getUiModel().getWebServer().size()==0)
           {
              FacesMessage fm = new FacesMessage(UIUtil.getMessage("NO_WEBSERVERS_SELECTED_ERROR"));
              fm.setSeverity(FacesMessage.SEVERITY_ERROR);
              FacesContext context = FacesContext.getCurrentInstance();
              context.addMessage((String) null, fm);
           }
         else if (getUiModel().getBeaconList().size() == 0)
           {
              FacesMessage fm = new FacesMessage(UIUtil.getMessage("NO_BEACON_SELECTED_ERROR"));
              fm.setSeverity(FacesMessage.SEVERITY_ERROR);
              FacesContext context = FacesContext.getCurrentInstance();
              context.addMessage((String) null, fm);
           }
          else if (getUiModel().getKeyBeacons()==0)
            { 
              FacesMessage fm = new FacesMessage(UIUtil.getMessage("NO_KEY_BEACON"));
              fm.setSeverity(FacesMessage.SEVERITY_ERROR);
              FacesContext context = FacesContext.getCurrentInstance();
              context.addMessage((String) null, fm);
            }
          else{
              
              //reset the SiebelHomeUiModel
              SiebelHomeUiModel homeUiModel = (SiebelHomeUiModel)AdfUtil.resolveVariable("viewScope.pa_siebel_sblHomeUiModel");
              homeUiModel.setSerModel(null);

              EMSecurityContext.getSecurityContext();          
              // The task name comes from the SiebelUiMsg bundle in the locale that
              // EntDeletionUiModel reports.
              ResourceBundle m_bundle = ResourceBundle.getBundle(SiebelUiMsg.class.getName(), EntDeletionUiModel.getLocale());
              String lTaskName = m_bundle.getString("DISCOVERING_SERVICES"); 
              String lSuccessAction = "goto_siebel-home";
              ProgressHandler ph = new ProgressHandler();
              ph.setValue(0l);
              // Each web server gets a band of 100 progress units, matching the offsets
              // showProgress uses; two web servers give a maximum of 200.
              ph.setMaximum(100 * getUiModel().getWebServerList().size());
              // doConfiguration is written to be invoked many times through this expression, one
              // step per call, until the value reaches the maximum or the status is FAILED. The
              // success action goto_siebel-home is the outcome used afterwards.
              ph.setMethod("#{backingBeanScope.pa_siebel_svcDiscoveryUiBean.doConfiguration}");
              ph.setDisplayAllProgressTexts(true);
              ph.setTaskName(lTaskName);
              ph.setSuccessAction(lSuccessAction);
              ph.launchProgress();
          }
       }


    /**
     * Returns the navigation outcome. If the model has no return action it goes to
     * goto_siebel-home. Otherwise it passes the model's target name and type to the next page as
     * InterPageMessageBean params "target" and "type", and returns the stored action.
     */
    public String returnUrl()
       {
        m_log.fine("In side service discovery cancel event : returnUrl method****");
        String returnAction = getUiModel().getReturnAction();
        m_log.fine("returnAction :"+returnAction);
        if(returnAction==null)
           return "goto_siebel-home";
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("target", getUiModel().getTarget());
        ipmBean.getParams().put("type", getUiModel().getType());
        m_log.fine("target name (siebel enterprise):"+ipmBean.getParams().get("target"));
        m_log.fine("target type (siebel enterprise):"+ipmBean.getParams().get("type"));
        return returnAction;
       }

    /**
     * Runs one step of discovery per call, chosen by the current progress value. At 0 it only
     * builds the ServiceBean from the picked web servers and beacons and moves the value to 5. At
     * any other value it calls the model's doConfiguration for every web server key in the
     * ServiceBean, and showProgress runs whichever step matches that server's band.
     */
    public void doConfiguration()
       {    
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        ServiceBean sBean = getUiModel().getServiceBean();
     
        // A failure on any server sets the status to FAILED and jumps the value to the maximum,
        // which ends the run. Later servers are not visited in that call.
        if(ph.getValue()!=0)
           {
            Iterator webserverIter = sBean.getWebServers().keySet().iterator();
            SvcDiscoveryModel svcDiscModel = getUiModel().getSvcModel();        
            // index is the position in the ServiceBean's key iteration and selects that server's
            // 100-unit band in showProgress.
            int index  = 0; 
            while(webserverIter.hasNext())  
               {
                String webserver = (String)webserverIter.next();
                try
                   {
                    svcDiscModel.doConfiguration(sBean, webserver);
                    showProgress(ph, svcDiscModel,index++);
                   } catch(EMException e)
                         {
                            m_log.severe("EMException occurred: ",e);
                            ph.setCurrentMessage(e.getMessage());
                            ph.setStatus(ProgressHandler.Status.FAILED);
                            ph.setValue(100 * getUiModel().getWebServerList().size());
                            return;
                         }
                     catch(Exception e)
                         {
                            m_log.severe("Exception occurred: ",e);
                            ph.setCurrentMessage(e.getMessage());
                            ph.setStatus(ProgressHandler.Status.FAILED);
                            ph.setValue(100 * getUiModel().getWebServerList().size());
                            return;
                         }                         
               }
           }
         else
            {            
              //First time only
              getUiModel().setSvcModel(new SvcDiscoveryModel());
              // The fresh SvcDiscoveryModel set just above is created only on this first call and
              // is reused by every later call through getSvcModel.
              Iterator iter = getUiModel().getWebServerList().iterator();
              HashMap webServers = sBean.getWebServers();
              while (iter.hasNext())
                 {
                     HashMap target = (HashMap)iter.next();
                     String targetName = (String)target.get("targetName");
                     String targetType = (String)target.get("targetType");
                     // currentStatus must be an Integer in the row map; it is converted to its
                     // decimal text, so 1 becomes "1".
                     String status = Integer.toString(((Integer) target.get("currentStatus")).intValue());
                     String targetMetaVersion = (String)target.get("getTypeMetaVersion");
                     String installLocation = (String)target.get("installLocation");
                     // A web server whose agent has no deployed plugin version fails the whole run
                     // at once, and the message names that target. Entries already put into
                     // webServers for earlier servers stay in the bean.
                     if (PluginUtil.getAgentDeployedVersion(targetName,targetType) == null)
                       {
                          ph.setCurrentMessage(UIUtil.formatMessage("PLUGIN_NOT_DEPLOYED", new String[]{targetName}));
                          ph.setStatus(ProgressHandler.Status.FAILED);
                          ph.setValue(100 * getUiModel().getWebServerList().size());
                          return;
                       }             
                     // Array order per web server: type, name, status, meta version, install
                     // location.
                     webServers.put(targetName, new String[]{targetType, targetName, status, targetMetaVersion,installLocation});
                  }
              iter = getUiModel().getBeaconList().iterator();
              HashMap beacons = sBean.getBeacons();
              while (iter.hasNext())
                 {
                     HashMap tgt = (HashMap)iter.next();
                     String targetName = (String)tgt.get("targetName");
                     String targetType = (String)tgt.get("targetType");
                     String status = Integer.toString(((Integer) tgt.get("currentStatus")).intValue());
                     String targetMetaVersion = (String)tgt.get("getTypeMetaVersion");
                     Boolean key = (Boolean)tgt.get("isKey");
                     String isKey = null;
                     // isKey becomes "Y" or "N". The Boolean must be present, as it is for rows
                     // added by returnBeacon.
                     if(key)
                        isKey = new String("Y");
                     else
                        isKey = new String("N");
                     String isNew = "Y";
                     String isDeleted = "N";
                     // Array order per beacon: type, name, status, isNew, isDeleted, isKey, meta
                     // version. Every beacon here is sent as new ("Y") and not deleted ("N").
                     beacons.put(targetName, new String[]{targetType, targetName, status, isNew, isDeleted, isKey, targetMetaVersion});
                  }
              sBean.setTestUserName(getUiModel().getTestUserName());
              sBean.setTestPassword(getUiModel().getTestPassword());
              sBean.setSiebelEnt(getUiModel().getSiebelEnt());
              
              getUiModel().setServiceBean(sBean);
              
              ph.setCurrentMessage(UIUtil.getMessage("STARTED_SERVICE_DISC"));
              // 5 is the first step value for server 0, so the next call enters showProgress's
              // first branch.
              ph.setValue(5l);
            }      
       }

    /**
     * Runs at most one step for server i, picked by comparing the progress value with that
     * server's band start 100*i. At 5 it runs discoverXML and moves to 30. At 30 it runs
     * processWebserverXML and moves to 70 for the last web server, or otherwise to 105, the next
     * server's start. At 70 it runs createService and ends at 100, the band's top. Any other value
     * leaves the handler unchanged, and each step's returned text becomes the progress message.
     */
    private void showProgress(ProgressHandler ph, SvcDiscoveryModel svcDiscModel, int i)  throws EMException, Exception
       {
         int increment = 100*i;
         try
           {
            // Trace with two web servers: at 5, server 0 discovers and moves to 30. At 30, server
            // 0 processes and jumps to 105, and in the same call server 1 discovers and moves to
            // 130. At 130, server 1 processes and moves to 170 because it is last. At 170,
            // createService runs and the value reaches 200, the maximum. So createService runs
            // only in the last server's band.
            if (ph.getValue() == 5+increment)
              {
               ph.setCurrentMessage(svcDiscModel.discoverXML());
               ph.setValue(30+increment);
              }
            else if (ph.getValue() == 30+increment)
              {
                ph.setCurrentMessage(svcDiscModel.processWebserverXML());
                // "Last" is judged against the size of the model's web server list, while i counts
                // the ServiceBean's keys.
                if(i == getUiModel().getWebServerList().size()-1)
                  ph.setValue(70+increment);
                else
                  ph.setValue(105+increment);
              }
         else if (ph.getValue() == (70+increment))
          {
            ph.setCurrentMessage(svcDiscModel.createService());
            ph.setValue(100+increment);
          }
         } catch (EMException ex)
              {
                // Exceptions are logged here and rethrown so that doConfiguration marks the run
                // failed.
                m_log.severe("EMException occurred: ", ex);
                throw ex;
              }
         catch (Exception ex)
              {
                m_log.severe("Exception occurred", ex);
                throw ex;
              }
       }
    
    /**
     * Records the selected web server rows for later removal. It uses the event source table and
     * falls back to the event component. An empty selection disables the delete action and keeps
     * the previous list in the model.
     */
    public void selectWebServer(SelectionEvent selectionEvent)
       {
         RichTable rt = (RichTable)selectionEvent.getSource();
         if(rt==null && selectionEvent!=null)
            rt = (RichTable)selectionEvent.getComponent();
         if(rt!=null)
            {
             RowKeySet rowKeySet = rt.getSelectedRowKeys();
             if(rowKeySet==null || rowKeySet.getSize()==0)
               {
                getUiModel().setHostDelDisabled(true);               
                return;
               }
             List selectedWebServer = new ArrayList();
             for (Object key : rowKeySet)
                 {
                  // setRowKey moves the table's current row so getRowData returns that key's
                  // HashMap; the table is left positioned on the last key.
                  rt.setRowKey(key);
                  selectedWebServer.add((HashMap)rt.getRowData());
                 }
             getUiModel().setSelectedWebServer(selectedWebServer);
             getUiModel().setHostDelDisabled(false);             
            }
         }
    
    /**
     * Same as selectWebServer, but it reads the bound beacon table first and uses the event
     * component only when no table is bound.
     */
    public void selectBeacon(SelectionEvent selectionEvent){
      RichTable rt = getBeaconTable();
      if(rt==null && selectionEvent!=null)
         rt = (RichTable)selectionEvent.getComponent();
      if(rt!=null)
         {
          RowKeySet rowKeySet = rt.getSelectedRowKeys();
          if(rowKeySet==null || rowKeySet.getSize()==0)
            {       
             getUiModel().setBeaconDelDisabled(true); 
             return;
            }  
          ArrayList<HashMap> selectedBeacon = new ArrayList<HashMap>();
          for (Object key : rowKeySet)
              {
               rt.setRowKey(key);
               selectedBeacon.add((HashMap)rt.getRowData());
              }
          getUiModel().setSelectedBeacon(selectedBeacon);
          getUiModel().setBeaconDelDisabled(false);  
         }
      
    }

     public void setSelectedBeacon(List<HashMap> m_selectedBeacon) {
       this.m_selectedBeacon = m_selectedBeacon;
     }

     public List<HashMap> getSelectedBeacon() {
       return m_selectedBeacon;
     }

    /**
     * Removes the rows last recorded by selectWebServer from the model's web server map by
     * targetName; names already gone are ignored by HashMap.remove. It then clears the table
     * selection, repaints the table, and disables the delete action again.
     */
    public void removeWebServerSelection(ActionEvent actionEvent)
       {
          HashMap allWebServer = getUiModel().getWebServer();
          for(Iterator iter = getUiModel().getSelectedWebServer().iterator();iter.hasNext();)
             {
               allWebServer.remove((String)((HashMap) iter.next()).get("targetName"));
             }
          getWebserverTable().getSelectedRowKeys().clear();
          refreshUI(getWebserverTable());
          getUiModel().setHostDelDisabled(true);
          refreshUI(UIUtil.findComponentInRoot("cb4"));
        }
    
    /**
     * Removes the recorded beacon rows and lowers the key-beacon count by one for each removed row
     * whose isKey is true. Example: removing B (key) and C (not key) from a count of 3 leaves 2.
     */
    public void removeBeaconSelection(ActionEvent actionEvent){
    HashMap allBeaconList = getUiModel().getBeacon();
    int keyBeaconCount = getUiModel().getKeyBeacons();
    for (Iterator iter = getUiModel().getSelectedBeacon().iterator(); iter.hasNext();)
        {
          HashMap beacon = (HashMap)iter.next();
          Boolean key = (Boolean)beacon.get("isKey");
          if(key)
             keyBeaconCount--;
          allBeaconList.remove((String)beacon.get("targetName"));
        }
    getUiModel().setKeyBeacons(keyBeaconCount);
    getBeaconTable().getSelectedRowKeys().clear();
    refreshUI(getBeaconTable());
    getUiModel().setBeaconDelDisabled(true);
    refreshUI(UIUtil.findComponentInRoot("cb5"));
    }
  
    /**
     * Builds the page message from the credential check of the enterprise's servers. If the number
     * of reported servers equals the number of servers, it shows an error and disables service
     * creation. If only some are reported, it shows a warning that lists their names under a
     * header and keeps creation enabled. With none reported it hides messages. Example: one of
     * three reported gives the warning; three of three give the error.
     */
    private void prepareMessages()
       {
         List<String> servers = TargetUtil.getServerList(getUiModel().getSiebelEnt(),"siebel_enterprise");
         ArrayList<String> serverWarnings = CredentialUtil.checkServerHostCreds(servers);
         if((serverWarnings.size() > 0))
            {
              getUiModel().setShowMessages(true);
              if(serverWarnings.size() == servers.size())
                {
                 getUiModel().setMessage(UIUtil.formatMessage("SERVICE_DISCOVERY_ERROR", new String[]{getUiModel().getSiebelEnt()}));
                 getUiModel().setMsgType("error");
                 getUiModel().setDisableCreateService(true);
                }
              else{
                   Iterator iter = serverWarnings.iterator();
                   ArrayList<String> warnings = new ArrayList<String>();
                   warnings.add(UIUtil.formatMessage("HOST_CREDS_NOT_SET_SERVERS", new String[]{getUiModel().getSiebelEnt()}));
                   while(iter.hasNext()) 
                        {
                          String serverName = (String)iter.next();
                          warnings.add(serverName);
                        }
                   String warningMsg =  UIUtil.prepareMessage(warnings);
                   getUiModel().setMessage(warningMsg);
                   getUiModel().setMsgType("warning");
                   getUiModel().setDisableCreateService(false);
                  }
            }
         else
            {
             getUiModel().setShowMessages(false); 
             getUiModel().setDisableCreateService(false);
            }   
      }
    
    public void selectEnterpriseChange(ValueChangeEvent valueChangeEvent)
       {
         // processUpdates pushes the submitted enterprise into the model first. Value change
         // events fire before the model update phase, so getSiebelEnt would otherwise still return
         // the old value.
         valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());
         String siebelVersion = TargetUtil.getSiebelVersion(getUiModel().getSiebelEnt());
         if(siebelVersion != null){
            try{
                Float version = Float.parseFloat(siebelVersion.substring(0,3));
                if(version >= 8.2f){
                   getUiModel().setInstallLocMandatory(true);
                }else{
                   getUiModel().setInstallLocMandatory(false);
                }
            }catch(NumberFormatException ex){
              // An unparsable prefix is only logged; the mandatory flag keeps its previous value.
              m_log.severe("NumberFormatException occurred",ex);
            }
         }
        // After the messages are recomputed, the message area and the web server table are
        // repainted; the table is repainted only if a component with that id is found.
        prepareMessages();
        RequestContext adfContext = RequestContext.getCurrentInstance();
        adfContext.addPartialTarget(UIUtil.findComponentInRoot("msgs"));
        
        RichTable table = (RichTable)AdfUtil.findComponent("wbsvrTable");
        if(table!=null){
          adfContext.addPartialTarget(table);
        }
        
      }

    public void setSelectedWebServer(List<TargetSelectorTarget> m_selectedWebServer)
      {
        this.m_selectedWebServer = m_selectedWebServer;
      }

    public List<TargetSelectorTarget> getSelectedWebServer()
       {
         return m_selectedWebServer;
       }
    
    /**
     * Keeps the key-beacon count in step with a row's boolean value. processUpdates stores the new
     * value in the row first; then true adds one and false subtracts one. Example: 2 key beacons
     * and one changed to false gives 1.
     */
    public void setKeyBeacon(ValueChangeEvent valueChangeEvent)
       {
          valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());
          Boolean flag = (Boolean)valueChangeEvent.getNewValue();
          int keyBeacons = getUiModel().getKeyBeacons();
          if(flag)
             keyBeacons ++;
          else
             keyBeacons--;
          getUiModel().setKeyBeacons(keyBeacons);
       }
    
    /**
     * Removes each selected element from allTargets using the list's equality; the event argument
     * is not read.
     */
    private void removeSelection(ActionEvent ae, List allTargets, List selectedTargets)
      {
          for(Iterator iter = selectedTargets.iterator();iter.hasNext();)
            {
             allTargets.remove((TargetSelectorTarget)  iter.next());
            }           
      } 
    
    /**
     * Looks the id up with findComponentInRoot and repaints it. Unknown ids are skipped because
     * refreshUI ignores null.
     */
    public void refreshUIById(String id)
    {
        refreshUI(findComponentInRoot(id));
    }
    
    public void refreshUI(UIComponent comp)
    {
        if (comp != null)
        {
            AdfUtil.addPartialTarget(comp);
        }
    }

    /**
     * Returns null when no FacesContext is active or no component has the id.
     */
    public UIComponent findComponentInRoot(String id) {
        // Reference to the component we're searching for
        UIComponent component = null;

        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
          UIComponent root = facesContext.getViewRoot();
          component = findComponent(root, id);
        }

        return component;
    }

    /**
     * Searches depth first by local id over facets and children, returning the first match in
     * iteration order. When the same local id appears in different naming containers, the earliest
     * one found wins.
     */
    public UIComponent findComponent(UIComponent base, String id) {

        // Is the "base" component itself the match we are looking for?
        if (id.equals(base.getId())) {
          return base;
        }

        // Search through our facets and children
        UIComponent children = null;
        UIComponent result = null;
        Iterator childrens = base.getFacetsAndChildren();
        while (childrens.hasNext() && (result == null)) {
          children = (UIComponent) childrens.next();
          if (id.equals(children.getId())) {
            result = children;
            break;
          }
          result = findComponent(children, id);
          if (result != null) {
            break;
          }
        }
        return result;
      }
    
    public String getMessage()
       {
         return getUiModel().getMessage();
       }
    
    /**
     * Called while rendering. When the model's checkMessages flag is set, it rebuilds the messages
     * once and clears the flag, so later renders reuse the stored result until the flag is set
     * again.
     */
    public boolean isShowMsg()
       {
        
        if(getUiModel().isCheckMessages())
        {
           prepareMessages();
           getUiModel().setCheckMessages(false);
        }
        return getUiModel().isShowMessages();
       }
    
    public String getMsgType()
      {
           return getUiModel().getMsgType();
      }
    
    /**
     * Binding setter called by the page; removeWebServerSelection and returnSelectedTarget read
     * this table.
     */
    public void setWebserverTable(RichTable webserverTable)
      {
        this.webserverTable = webserverTable;
      }

    public RichTable getWebserverTable()
       {
         return webserverTable;
       }

    /**
     * Binding setter called by the page; selectBeacon, returnBeacon and removeBeaconSelection read
     * this table.
     */
    public void setBeaconTable(RichTable beaconTable)
      {
        this.beaconTable = beaconTable;
      }

    public RichTable getBeaconTable()
      {
        return beaconTable;
      }
   }
