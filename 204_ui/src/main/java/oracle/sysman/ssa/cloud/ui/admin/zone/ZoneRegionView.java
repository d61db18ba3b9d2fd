/*
 * Backs a zone table region: it turns create, edit, delete and row selection into navigation
 * outcomes, a confirmation dialog or model updates, and requeries the table after a confirmed
 * delete. Selection and privilege state live in the ZoneRegionViewModel, which is looked up from
 * pageFlowScope on every call. This bean keeps only references to the table and toolbar so it can
 * repaint them. The expected order is regionPreTask, then handleTableSelection, then onEdit or
 * onDelete; handleConfirmation runs when the user answers the delete dialog.
 */
package oracle.sysman.ssa.cloud.ui.admin.zone;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.ui.target.SsaDeleteTargetConfirmViewModel;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

import org.apache.myfaces.trinidad.component.UIXTable;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Implements AdvConfirmationDlgListener so that handleConfirmation receives the dialog button
 * event; onDelete registers this bean under the name backingBeanScope.zoneRegionView.
 */
public class ZoneRegionView implements AdvConfirmationDlgListener {
    
    //Holds reference to the zone table component .
   private ComponentReference<UIXTable>  m_zoneTableComponent;
   //Holds reference to the toolbarPanel component.
   private ComponentReference<UIComponent>  m_toolBarPanelComponent;

    
    public ZoneRegionView() {
    }

      
    /**
     * Resets the model's create, edit and delete flags before the region renders; the returned
     * string is the outcome that moves the task flow on.
     */
    public String regionPreTask() {
        getModel().initialize();
        return "init_model";
        
    }
    
    public void processQueryOperation(QueryOperationEvent queryOperationEvent) {
    }
    
    /**
     * Resolved through EL on each call instead of being cached in a field, so this bean holds no
     * zone state of its own.
     */
    private ZoneRegionViewModel getModel() {
        return (ZoneRegionViewModel)AdfUtil.resolveVariable("pageFlowScope.zoneRegionViewModel");
    }
    
    
    public String getServiceInstancesPage(){
        return "goto_cloud-flitered-service-instances";    
    }
    
    
    
    public String onCreate() {
        return "goto_cloud_create_zone";
    } 
    
    /**
     * Expects handleTableSelection to have set a selected zone first; that zone's name and type
     * are passed on as the target and type parameters before navigating.
     */
    public String onEdit()
    {

        ZoneRegionViewModel model = getModel();
        ZoneBean zoneBean = model.getSelectedZoneBean();
        SsaCloudUiUtil.setIpmBeanParam("target", zoneBean.getZoneName());
        SsaCloudUiUtil.setIpmBeanParam("type", zoneBean.getZoneType());
        
        return "goto_cloud_edit_zone";
    }
    

    /**
     * Deletes nothing itself: it builds a yes/no dialog whose question includes the zone name and
     * attaches name and type as user data. The delete happens in handleConfirmation.
     */
    public void onDelete(ActionEvent ae){
      
              ZoneRegionViewModel model = getModel();
              ZoneBean zoneBean = model.getSelectedZoneBean(); 
               
              Locale locale = NLSUtil.getClientLocale();
              String rb = "oracle.sysman.ssa.cloud.ui.SsaCloudUiMsg";
              ConfirmationData data = new ConfirmationData(rb, null, null, locale);
                            
              String confirmationMessage =
              SsaCloudUiUtil.getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_CONFIRM",zoneBean.getZoneName());
              data.setQuestionText(confirmationMessage );
              data.setYesButtonLabelKey("YES");
              data.setNoButtonLabelKey("NO");
              // Set the complete Id for popup.
              String regionId = model.getRegionId();
              String completeId = "confirmPopup";
              if (regionId != null) {
                  completeId = regionId + ":" +completeId ;
              }
              data.setCompleteId(completeId);
              // Uses the same keys, target and type, that onEdit passes to the edit page.
              Map userData = new HashMap();
              userData.put("target",  zoneBean.getZoneName());
              userData.put("type",  zoneBean.getZoneType());
              data.setUserData(userData);
              ConfirmationDlgUtil.showConfirmationDlg(data, "backingBeanScope.zoneRegionView");
    }


    /**
     * First invokes makeCurrent on the SSAZone1 collection model so that the clicked row becomes
     * current, then copies the first selected row into the model. With a null or empty selection
     * the model keeps its previous zone and flags.
     */
    public void handleTableSelection(SelectionEvent se) {
        ZoneRegionViewModel model = getModel();
        Class[] paramTypes = { SelectionEvent.class };
        Object[] eventType = { se };
        String expr = "#{bindings.SSAZone1.collectionModel.makeCurrent}";
        AdfUtil.invokeEL(expr, paramTypes, eventType);
        
        List selectedRows = TableUtilBean.getSelectedRowData(se); 
        Row selectedRow=null;
        
            
        // Only index 0 is read, so a multi-row selection acts on a single zone.
        if (selectedRows != null && !selectedRows.isEmpty() ) {
            JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding)selectedRows.get(0);
            selectedRow=  selectedNode.getRow();
            model.setSelectedRow(selectedRow);
        }
    }

    /**
     * Both components are held through ComponentReference, and the getters return null until the
     * matching setter has run.
     */
    public void setZoneTable(UIXTable zoneTableComponent) {
        this.m_zoneTableComponent = ComponentReference.newUIComponentReference(zoneTableComponent);
    }
    public UIXTable getZoneTable() {
        return this.m_zoneTableComponent == null ? null : m_zoneTableComponent.getComponent();
    }
    
    public void setToolBarPanel(UIComponent toolBarPanelComponent) {
        this.m_toolBarPanelComponent = ComponentReference.newUIComponentReference(toolBarPanelComponent);
    }
    public UIComponent getToolBarPanel() {
        return this.m_toolBarPanelComponent == null ? null : this.m_toolBarPanelComponent.getComponent();
    }

    /**
     * Acts only when the pressed button has id sdk_cnf_yes_id; any other button does nothing. The
     * delete is delegated to the viewScope delete-target model. A non-null deleteSuccess entry in
     * its result triggers a requery of SSAZone1, clears the selection and repaints the table and
     * toolbar. It returns null in every case.
     */
    @Override
    public HashMap handleConfirmation(ActionEvent event , HashMap confirmInputData) {
        if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
          SsaDeleteTargetConfirmViewModel confirmationHandler = 
              (SsaDeleteTargetConfirmViewModel)EMObjectUtil.getEMObject("viewScope.ssa_deleteTargetConfirmViewModel");
          HashMap returnData = confirmationHandler.handleConfirmation(event, confirmInputData);
          if( returnData != null && returnData.get("deleteSuccess") != null){
            // Refresh Table
            DCBindingContainer bc = (DCBindingContainer)BindingContext.getCurrent().getCurrentBindingsEntry();
            DCIteratorBinding iter = bc.findIteratorBinding("ZoneSummary1Iterator");
            DCDataControl dc = iter.getDataControl();
            ApplicationModule am = (ApplicationModule)dc.getDataProvider();  
            ViewObject zvo = am.findViewObject("SSAZone1");
            // Clears the cache before executeQuery so the deleted zone is not served again from
            // cached rows.
            zvo.clearCache();       
            zvo.executeQuery();
          
          // With no selected bean, isEditAllowed and isDeleteAllowed both return false until a new
          // row is selected.
          getModel().setSelectedZoneBean(null);
          // Repaint the zone table and toolbar
          AdfUtil.addPartialTarget(getZoneTable());
          AdfUtil.addPartialTarget(getToolBarPanel());
          
        }
     }
     return null;
   }
}
