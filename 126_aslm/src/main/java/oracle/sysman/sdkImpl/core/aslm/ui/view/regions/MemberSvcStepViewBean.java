package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.aslm.AslmManagerFactory;
import oracle.sysman.emSDK.core.aslm.Service;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.model.regions.MemberSvcStepModelBean;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class MemberSvcStepViewBean extends AbstractWizardRegionViewBean{

  private RichTable table = null;
  
  /**
   * This method is invoked when the user selects the add button to add targets
   * to the service. 
   * @param ac
   * @throws SQLException
   */
  public void addServiceTarget(ActionEvent ac) throws SQLException{
    
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    // Both search filter flags are combined; the same pair is used by the system step.
    targetSelectorUIBean.setSimpleSearchFilters(2 | 1);
    
    // Define columns for target selector
    List<AbstractTargetSelectorColumn> columns = Arrays.asList(
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE),
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
    targetSelectorUIBean.setColumns(columns);
    
    // Set the target types that user can choose from 
    List<String> targetTypesToChooseFrom = getModelBean().getSvcTypes();

    //Make sure the list of target types is not empty.
    if(targetTypesToChooseFrom.size() == 0){
        targetTypesToChooseFrom.add("");
    }
    /* Exclude the configured target types from the target
    * selector 
    */
    String excludedTargetTypes = getModelBean().getExcludedTargetTypes();
    // Exclusions are a comma-separated string; entries are trimmed, and names not in the list are
    // ignored.
    if(excludedTargetTypes!=null && excludedTargetTypes.trim().length()>0){
      String[] excludedTargets = excludedTargetTypes.trim().split(",");
      if (excludedTargets.length > 0) {
        for (String target : excludedTargets) {
          // Removes from the model's list itself, so excluded types stay removed on later calls.
          targetTypesToChooseFrom.remove(target.trim());
          }
        }
    }
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypesToChooseFrom);
    // The same list serves as both the allowed types and the initial type filter.
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypesToChooseFrom);

    // Launch the target selector
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }
  
  /**
   * This method returns a table column for the given property 
   * @param col
   */
  private AbstractTargetSelectorColumn createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN col) {
    return new TargetSelectorColumn(col.getDisplayName(), col);
  }
  
  /**
   * This is the return listener of the target selector and adds 
   * all the selected targets to the member services of the ModelBean,
   * dropping duplicates.
   * @param returnEvent
   */
  public void returnListener(ReturnEvent returnEvent) {   

    TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue();
    List<Service> memberTargets = getModelBean().getMemberServices();
    // A new list is only stored in the model when at least one target was selected.
    if(memberTargets==null){
        memberTargets =  new ArrayList<Service>();
    }
    if (bean.getSelectedTargets() != null && bean.getSelectedTargets().size() > 0) {
      List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      Iterator iter = targets.iterator();
      while(iter.hasNext()){
        TargetSelectorTarget temp = (TargetSelectorTarget)iter.next();
        Service service = AslmManagerFactory.getFactory().getServiceManager().newService(temp.getTargetName(), temp.getTargetType());
        service.setDisplayType(TargetMetricUtil.getLocalizedTargetTypeLabel(temp.getTargetType()));
        service.setStatus(temp.getCurrentStatus());
        service.setSubStatus(temp.getCurrentSubStatus());
        service.setBrownoutStatus(temp.getBrownoutStatus());
        memberTargets.add(service);
      }

      // Deduplicates by "name:type", keeping the first occurrence, so services already present win
      // over newly selected copies. For example, existing db1 of type oracle_database and a new
      // db1 of the same type give one entry.
      HashMap<String, Service> tempMemTgts = new HashMap<String, Service>();
      Iterator<Service> itrMemTgts = memberTargets.iterator();
      while(itrMemTgts.hasNext()){
        Service tempSvc = itrMemTgts.next();
        String kMem = tempSvc.getName()+":"+tempSvc.getType();
        if(!tempMemTgts.containsKey(kMem)){
          tempMemTgts.put(kMem, tempSvc);
        }
      }
      memberTargets.clear();
      // HashMap order is not insertion order, so the member list order may change after each add.
      memberTargets.addAll(tempMemTgts.values());
      getModelBean().setMemberServices(memberTargets);
      // The table's container is refreshed by its component id, which must match the page.
      ServiceUtil.refreshUIById("pc1");
    }
  }
  
  /**
   * Handle the selection event from the table. 
   * @param selectionEvent
   */
  public void tableSelectionListener(SelectionEvent selectionEvent) {
    // Always non-null after copying, so the else branch only runs on an empty selection.
    List<Service> selectedServices = new ArrayList<Service>(TableUtilBean.getSelectedRowData(selectionEvent));
    if( selectedServices != null && selectedServices.size() > 0){
      getModelBean().setSelectedMemberServices(selectedServices);
    }else{
      getModelBean().setSelectedMemberServices(new ArrayList<Service>());
    }
  }
  
  public void removeMemberServices(ActionEvent ac){
    List<Service> memberTargets = getModelBean().getMemberServices();
    List<Service> selectedMemberTargets = getModelBean().getSelectedMemberServices();
    if(memberTargets!=null && memberTargets.size() > 0 && selectedMemberTargets!=null && selectedMemberTargets.size()>0){
      // Removal relies on Service equality; the row selection is cleared afterwards so stale keys
      // do not point at removed rows.
      memberTargets.removeAll(selectedMemberTargets);
      if (this.table!=null && this.table.getSelectedRowKeys()!=null){
        this.table.getSelectedRowKeys().clear();
      }
      ServiceUtil.refreshUIById("pc1");
    }
  }
 
  public MemberSvcStepModelBean getModelBean(){
    return  (MemberSvcStepModelBean) AdfUtil.resolveVariable("pageFlowScope.memberSvcStepModel");
  }

  /**
   * Checks whether any member services have been added.
   * @return boolean true if member services exist, false otherwise.
   */
  public boolean isServicesExists(){
    List<Service> servicesList = getModelBean().getMemberServices();
    if(servicesList!=null && servicesList.size() > 0){
        return true;
    }
    return false;
  }
  
  /**
   * Clears any selection each time the table binding is set, so a new page render starts with no
   * rows selected.
   */
  public void setTable(RichTable table) {
    //Clear the selection of the selected rows in the table
    if (table != null && table.getSelectedRowKeys() != null) {
      table.getSelectedRowKeys().clear();
    }
    this.table = table;
  }
  
  public RichTable getTable() {
    return table;
  }
}
