package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean.PermissionUIBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class PermissionRegionViewBean 
  {

    private static final Logger _logger = Logger.getLogger(PermissionRegionViewBean.class);
    
    private PermissionRegionViewModelBean getModelBean() {
      return (PermissionRegionViewModelBean)AdfUtil.resolveVariable("pageFlowScope.vi_tenancymanagementui_permission_home_model");
    }

  private static String PERMISSSION_TBL_ID = "pc1:pt";
  
    /**
     * Selection listener for permissions table
     * @param event
     */
    public void handleTableSelection(SelectionEvent event)
      {
        PermissionRegionViewModelBean modelBean = getModelBean();
        // Only the first selected row is kept; an empty or null selection leaves the previous
        // selection in place.
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows != null && !selectedRows.isEmpty()) 
          {
            PermissionUIBean permission = (PermissionUIBean)selectedRows.get(0);
            modelBean.setSelectedPermission(permission);
          }
      }
    
    /**
     * Change event callback for permission type
     * @param valueChangeEvent
     */
    public void handlePermissionTypeChange(ValueChangeEvent valueChangeEvent)
      {
        PermissionRegionViewModelBean modelBean = getModelBean();        
        // New value can be null if setSubmittedValue(null) is invoked on clear query action
        if(valueChangeEvent.getNewValue() != null){ 
            modelBean.setPermissionType(valueChangeEvent.getNewValue().toString());
        }
      }    
    
    /**
     * Change event callback for user
     * @param valueChangeEvent
     */
    public void handleSubjectChange(ValueChangeEvent valueChangeEvent)
      {
        PermissionRegionViewModelBean modelBean = getModelBean();        
        // New value can be null if setSubmittedValue(null) is invoked on clear query action
        if( valueChangeEvent.getNewValue() != null){
            //This will hold the new value.
            modelBean.setSubject(valueChangeEvent.getNewValue().toString());
            //Reset the sub-type as well, it will be set when user selects one from selector.
            modelBean.setSubjectParam(null);  
            // A failure here is only logged, so the subject param stays null and the next search
            // fills it from the preferred credentials.
            try
              {
                modelBean.populateAssignee();
              }
            catch (ViServiceException e)
              {
                _logger.info("Assignee field could not be populated", new Object[]{e});
              }
        }                        
      }
    
            
    /**
     * Routine to extract the selected rows from the user selector dialog
     * and populate it in the model.         
     * @param re
     */
    public void returnFromSubjectSelector(ReturnEvent re)
    {
      PermissionRegionViewModelBean modelBean = getModelBean();
      
        String subjectParam = null;
        List retList = (List)re.getReturnValue();
       
        if (retList !=null && !retList.isEmpty())
        {
          // Any subject other than "user" is treated as a group, so the returned rows must match
          // the selector opened by subjectSelector.
          if ("user".equals(modelBean.getSubject()))
          {
            subjectParam = ((User)(retList.get(0))).getName();
          }
          else
          {
            subjectParam = ((Group)(retList.get(0))).getName();
          }
         
          modelBean.setSubjectParam(subjectParam);          
     
          //Reset the field subType to reflect the changes made from the dialog
          // This is required as org.apache.myfaces.trinidad.change event is getting fired 
          //with same condition value sometimes.
          RichInputText input = (RichInputText) re.getComponent().getParent().findComponent("txt1");
          
          // Clearing the submitted value before resetValue makes the field show the new model
          // value instead of the stale submitted one.
          input.setSubmittedValue(null);
          input.resetValue();          
          AdfUtil.addPartialTarget(input);
        }
    
    }    
    
    public void onDelete(DialogEvent dialogEvent)
    {
      // The table is refreshed whatever the outcome, so a cancelled delete still clears the row
      // selection.
      if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
      {
        String permissionId ="";
        PermissionRegionViewModelBean model = getModelBean();
        // Assumes a row is selected; with no selection this throws before anything is deleted.
        permissionId = model.getSelectedPermission().getId();
        model.deletePermission(permissionId);
        // Removes the row locally even if the service delete failed, since deletePermission
        // reports errors only by dialog.
        model.getPermissionBeans().remove(model.getSelectedPermission());      
        model.setSelectedPermission(null);
      }
      refreshTableData(dialogEvent);
     
    }
    
    // Refresh the table view by adding the outer-most table region to the partialTargets.
    private void refreshTableData(DialogEvent dialogEvent)
    {
      refreshTable( dialogEvent.getComponent());
    } 
    
    // Refresh the table view by adding the outer-most table region to the partialTargets.
    private void refreshTable(UIComponent component)
    {
      // The table is looked up by its ids "pc1" and "pc1:pt"; renaming either component breaks
      // refresh with a null or cast failure.
      UIComponent tablesAncester = component.findComponent("pc1");
      RichTable rt = (RichTable)tablesAncester.findComponent(PERMISSSION_TBL_ID);
      RowKeySet rks = rt.getSelectedRowKeys();
      if(rks != null)
      {
        // Clearing the selected keys keeps the table from pointing at a removed or stale row.
        rks.clear();
        rt.setSelectedRowKeys(rks);
      }
      
      AdfUtil.addPartialTarget(tablesAncester);            
    } 
    
    /**
     * Event callback for populating permissions of selected tenant
     * @param actionEvent
     */    
    public void search(ActionEvent actionEvent)
    {   
      PermissionRegionViewModelBean modelBean = getModelBean();
      modelBean.populatePermissions();
      // Refresh the partial table after repopulating the table. Without this 
      // the table would get refreshed only on action submit.
      this.refreshTable( actionEvent.getComponent());
    }
        
  }
