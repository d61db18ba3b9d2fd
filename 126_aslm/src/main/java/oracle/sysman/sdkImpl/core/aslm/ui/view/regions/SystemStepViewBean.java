package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.sdkImpl.core.aslm.ui.model.regions.SystemStepModelBean;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class SystemStepViewBean extends AbstractWizardRegionViewBean {
  
  /**
   * Adds a System target.
   * @param actionEvent
   * @throws SQLException
   */
  public void addSystemTarget(ActionEvent actionEvent) throws SQLException {
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    // Single select, so at most one system is returned; the loop below keeps the last target if
    // several arrive.
    targetSelectorUIBean.setSingleSelect(true);
    targetSelectorUIBean.setSimpleSearchFilters(1 | 2);

    // Define columns for target selector
    List<AbstractTargetSelectorColumn> columns = Arrays.asList(
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE),
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
        targetSelectorUIBean.setColumns(columns);

    // Set the target types that user can choose from 
    List<String> targetTypesToChooseFrom = getModelBean().getSysTypes();
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypesToChooseFrom);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypesToChooseFrom);

    // Launch the target selector
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);

  }

  /**
   * Creates the column attributes for target selector table.
   * @param col
   * @return AbstractTargetSelectorColumn object.
   */
  private AbstractTargetSelectorColumn createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN col) {
    return new TargetSelectorColumn(col.getDisplayName(), col);
  }

  /**
   * Stores the target chosen in the target selector in the model bean.
   * @param returnEvent
   */
  public void returnListener(ReturnEvent returnEvent) {
    TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue();
    if (bean.getSelectedTargets() != null && bean.getSelectedTargets().size() > 0) {
      List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      Iterator iter = targets.iterator();
      while(iter.hasNext()){
        TargetSelectorTarget temp = (TargetSelectorTarget) iter.next();
        // Only name, type and display type are stored; the status fields are not copied, unlike
        // member services.
        getModelBean().setSelectedSystemName(temp.getTargetName());
        getModelBean().setSelectedSystemType(temp.getTargetType());
        getModelBean().setSelSystemDisplayType(TargetMetricUtil.getLocalizedTargetTypeLabel(temp.getTargetType()));
      }
      // Both components are refreshed by id, so the page must use these ids.
      ServiceUtil.refreshUIById("sw1");
      ServiceUtil.refreshUIById("it2");
    }
  }
  
  /**
   * This method removes the already added system target.
   * @param actionEvent
   */
  public void removeSystemTarget(ActionEvent actionEvent) {
    // Only the name is cleared; type and display type keep their old values.
    getModelBean().setSelectedSystemName(null);
    ServiceUtil.refreshUIById("sw1");
  }
    
  /**
   * Gets the model bean for this step.
   */
  public SystemStepModelBean getModelBean(){
    return  (SystemStepModelBean) getBean("pageFlowScope.systemStepModel");
  }
}
