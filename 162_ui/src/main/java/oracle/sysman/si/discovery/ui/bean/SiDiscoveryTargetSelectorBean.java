package oracle.sysman.si.discovery.ui.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public abstract class SiDiscoveryTargetSelectorBean {

  /**
   * Final so subclasses shape the selector only through the protected hooks and cannot skip
   * passing the parameters to the selector.
   */
  public final void prepareListener(ActionEvent actionEvent)                     
  {
        TargetSelectorUIBean tgtSelUIBean = getTargetSelectorUIBean(actionEvent);
        TargetSelectorSearchBean targetSelectorSearchBean = getTargetSelectorSearchBean();
        // The search bean is built separately and attached here, replacing whatever search bean
        // the new UI bean started with.
        tgtSelUIBean.setSearchBean(targetSelectorSearchBean);
        
        TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
  }
  
  /**
   * Create & setup the TargetSelectorUIBean
   * @param actionEvent the action event that launches the target selector
   */
  private TargetSelectorUIBean getTargetSelectorUIBean(ActionEvent actionEvent)
  {
        TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
        // Decides whether the target selector should allow single/multi selection
        tgtSelUIBean.setSingleSelect(isSingleSelect());
        // Set the simple search field
        tgtSelUIBean.setSimpleSearchFilters(getSimpleSearchFilters());
        
        tgtSelUIBean.setPageHeader(getPageHeader());
        
        // Set the columns
        List<AbstractTargetSelectorColumn> columns = getColumns();
        tgtSelUIBean.setColumns(columns);
        return tgtSelUIBean;
    
  }
  
  /**
   * Create and setup the TargetSelectorSearchBean
   * @return targetSelectorSearchBean
   */
  private TargetSelectorSearchBean getTargetSelectorSearchBean() 
  {
        // Add the filters to the list of filter groups
        TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
        List<AbstractTargetFilter> filterGroups = new ArrayList<AbstractTargetFilter>();
        // Every subclass gets the same hidden filter of local agents, whatever target types it
        // declares, so types other than oracle_emd return nothing.
        AbstractTargetFilter targetFilter = new SQLTargetFilter(getFilterQuery());
        filterGroups.add(targetFilter);
        
        targetSelectorSearchBean.setHiddenFilters(filterGroups);
        // Used to filter the dropdown menu of target types, in the simple search UI  
        targetSelectorSearchBean.setTargetTypes(getTargetTypes());
        targetSelectorSearchBean.setIncludeSimpleSearch(isIncludeSimpleSearch());
        
        // Defaults to getTargetTypes, so a subclass overriding only that hook gets the same list
        // in both places.
        targetSelectorSearchBean.setTargetTypesToChooseFrom(getTargetTypesToChooseFrom());
        
        return targetSelectorSearchBean;
  }
  
  // Get the query to select emd targets which are local
  private String getFilterQuery() {
    String query = "SELECT distinct target_guid " +
            "   FROM mgmt_targets t " + 
            " WHERE NOT EXISTS ( " + 
            "                    SELECT 1 " + 
            "                      FROM mgmt_target_properties p " + 
            "                     WHERE p.target_guid=t.target_guid " + 
            "                       AND p.property_name='remote_agent' " + 
            "                       AND p.property_value='true' " + 
            "                  ) " + 
            "   AND t.target_type = 'oracle_emd'" ; 
    return query;
  }
  
  /**
   * Gets the columns to display for the table
   * @return columns
   */
  private List<AbstractTargetSelectorColumn> getColumns()
  {
        List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
        
        // Order of the returned list sets column order; each column uses the enum's own display
        // name as its header.
        for (TargetSelectorUIBean.TABLE_COLUMN column : getTableColumns())
        {
          columns.add(new TargetSelectorColumn(column.getDisplayName(), column));
        }
        
        return columns;
  }
  
  /**
   * Gets the table columns to be displayed 
   * @return List<TABLE_COLUMN>
   */
  protected List<TargetSelectorUIBean.TABLE_COLUMN> getTableColumns() 
  {
    // Returns a fixed-size list; callers must not add or remove entries.
    return Arrays.asList(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
                         TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);
  }
  
  /**
   * Gets the list of target types for filtering in the choose target types dropdown
   * in the simple search panel
   * @return targetTypes
   */
  protected abstract List<String> getTargetTypes(); 
  
  /**
   * to include the simple search panel, default we are setting it true
   * @return includeSimpleSearch
   */
  protected boolean isIncludeSimpleSearch() 
  {
    return true;
  }
  
  /**
   * Simple search filter setting passed to the target selector
   * @return simpleSearchFilters
   */
  protected int getSimpleSearchFilters() 
  {
        // Passed straight to setSimpleSearchFilters; subclasses override to change the setting.
        return 1;
  }
  
  /**
   * Whether the target selector allows selecting a single target only
   * @return isSingleSelect
   */
  protected boolean isSingleSelect() 
  {
    return true;
  }
  
  /**
   * get the target type to choose from 
   * by default get what are those specified in 
   * the target selector search bean
   * @return targetTypesToChooseFrom
   */
  protected List<String> getTargetTypesToChooseFrom()  
  {
    return getTargetTypes();
  }
  
  /**
   * Passes the targets selected in the target selector to handleSelectedTargets
   * @param returnEvent the return event of the target selector
   */
  public final void returnListener(ReturnEvent returnEvent)
  {
        Object retVal = returnEvent.getReturnValue();
          // Any other return value, including null from a cancelled selector, is ignored, so the
          // null check below can never be true.
          if (retVal instanceof TargetSelectorUIBean) 
          {
              TargetSelectorUIBean bean = (TargetSelectorUIBean)retVal;
              // If the retVal is null, don't process result

              if (bean == null)
                return;

              List<TargetSelectorTarget> targets =  bean.getSelectedTargets();
              // handleSelectedTargets is called only with a non-empty list, so implementations
              // need not check for an empty selection.
              if (targets != null && targets.size() > 0)
              {
                handleSelectedTargets(bean, targets);
              }
          }
    
  }
  
  /**
   * Handles the targets selected in the target selector
   * @param bean the target selector bean
   * @param targets the selected targets
   */
  protected abstract void handleSelectedTargets(TargetSelectorUIBean bean, List<TargetSelectorTarget> targets);
  
  
  /**
   * 
   * @return pageHeader
   */
  protected abstract String getPageHeader();

}
