/*
 * Backs a target-picker page. prepareTargetSelector configures a shared TargetSelectorUIBean
 * before the selector opens, setting the target types, an optional hidden filter, the properties
 * to fetch and the table columns. returnFromTargetSelector then copies the chosen targets into a
 * local list of HaTargetSelectorTarget wrappers. That local list, not the UI bean's selection, is
 * what the row count, delete and backup-Oracle-home actions work on. Simple-search flags pass
 * between the page and the UI bean as a list of bit values.
 */
package oracle.sysman.ha.sbrm.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class HaTargetSelectorBean
{
  /**
   * Holds the selector's configuration and its current selection. prepareTargetSelector fills it,
   * and getLovValue, getSelectedTargets and the simple-search flag methods read it, so replacing
   * it through the setter changes what all of them see.
   */
  private TargetSelectorUIBean m_targetSelectorUIBean = new TargetSelectorUIBean();
  private List<String>         m_targetTypes          = new ArrayList<String>();
  private List<String>         m_targetTypesToChooseFrom = null;
  private String               m_targetName           = null;
  /**
   * Default columns shown in the selector, in this order. prepareTargetSelector turns each entry
   * into one TargetSelectorColumn labelled with its display name.
   */
  private List<TABLE_COLUMN>   m_standardColumns      = Arrays.asList(new TABLE_COLUMN[] {
      TABLE_COLUMN.TARGET_NAME,
      TABLE_COLUMN.TARGET_TYPE,
      TABLE_COLUMN.HOST_NAME,
      TABLE_COLUMN.CURRENT_STATUS });
  /**
   * When true, the filter from getTargetSelectorFilter() is applied as a hidden filter.
   */
  private boolean                     includeCustomFilters   = false;
  private AbstractTargetFilter        m_targetSelFilter      = null;
  /**
   * Targets picked so far. The list grows through returnFromTargetSelector, one entry per new
   * GUID, and shrinks through delete, and it persists across later selector runs.
   */
  private List<HaTargetSelectorTarget> m_targets              = new ArrayList<HaTargetSelectorTarget>();
  /**
   * A null or empty list leaves the search bean's fetch list untouched.
   */
  private List<String>                 m_propertiesToFetch    = null;

  /*
  * Return the name of the first selected target, or null if none is selected.
  */
  public String getLovValue()
  {
    if (m_targetSelectorUIBean.getSelectedTargets() != null
        && m_targetSelectorUIBean.getSelectedTargets().size() != 0)
      return ((TargetSelectorTarget) m_targetSelectorUIBean.getSelectedTargets().get(0))
          .getTargetName();
    return null;
  }

  public void setLovValue(String value)
  {
  }

  public void prepareTargetSelector(ActionEvent event)
  {
    // Clears the filter groups on the UI bean's current search bean, which is replaced below.
    List<AbstractTargetFilterGroup> filterGroups = Collections
        .<AbstractTargetFilterGroup> emptyList();
    m_targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

    // A fresh search bean is built on every call, so settings from an earlier open do not carry
    // over, such as a hidden filter added while includeCustomFilters was true.
    TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
    if(isIncludeCustomFilters()){
	    // The hidden filter is whatever setTargetFilter last stored, which may be null.
	    targetSelectorSearchBean.setHiddenFilters(Arrays
	        .asList(new AbstractTargetFilter[] { getTargetSelectorFilter() }));
    }
    
    targetSelectorSearchBean.setTargetTypes(getTargetTypes());
    // Both the searched types and the choosable types come from m_targetTypes.
    targetSelectorSearchBean.setTargetTypesToChooseFrom(getTargetTypes());
    m_targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);

    if (m_propertiesToFetch != null && m_propertiesToFetch.size() > 0)
      m_targetSelectorUIBean.getSearchBean().setPropertiesToFetch(m_propertiesToFetch);

    List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
    for (TABLE_COLUMN c : m_standardColumns)
    {
      TargetSelectorColumn col = new TargetSelectorColumn(c.getDisplayName(), c);
      columns.add(col);
    }
    m_targetSelectorUIBean.setColumns(columns);

    // Runs last, after the search bean and columns are in place, so the utility receives the
    // finished configuration.
    TargetSelectorUtils.setTargetSelectorParameters(m_targetSelectorUIBean);
  }

  public void setPropertiesToFetch(List<String> prop)
  {
    m_propertiesToFetch = prop;
  }
  
  private String OSB_TARGET_NAME_ID = "emT:r1:r2:soc1";

  /**
   * Merges the current selection into m_targets, matching by GUID so that re-picking a listed
   * target adds nothing. For example, with A already listed and A, B selected, only B is wrapped
   * and appended.
   */
  public void returnFromTargetSelector(ReturnEvent event)
  {
    TargetSelectorUIBean ret = (TargetSelectorUIBean) event.getReturnValue();

    List<TargetSelectorTarget> selectedTargets = getSelectedTargets();
    int len = selectedTargets != null ? selectedTargets.size() : 0;
    boolean isContained = false; 
    for (int i = 0; i < len; i++)
    { 
      // Reset for each selected target so that one match does not mark later targets as already
      // present.
      isContained = false;
      for(int j=0; j<m_targets.size(); j++){
        if(m_targets.get(j).getTargetGUID().equals(selectedTargets.get(i).getTargetGUID())){
          isContained = true;
          break;
        }
      }
      if(!isContained){
    	
        m_targets.add(new HaTargetSelectorTarget(selectedTargets.get(i)));
        // Each newly added target writes its name into the input found by this ID, so with several
        // new targets the field ends up showing the last one. If the component is absent, nothing
        // is written.
        RichInputText inputText = (RichInputText) AdfUtil.findComponent(OSB_TARGET_NAME_ID);

        if (inputText != null) {
          String targetName = selectedTargets.get(i).getTargetName();
          inputText.setValue(targetName);
        }
      }
    }
  }

  public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean)
  {
    m_targetSelectorUIBean = targetSelectorUIBean;
  }

  public TargetSelectorUIBean getTargetSelectorUIBean()
  {
    return m_targetSelectorUIBean;
  }

  /**
   * Lists every TABLE_COLUMN value, unlike m_standardColumns, which holds only the columns
   * actually shown.
   */
  public List getTableColumns()
  {
    return Arrays.asList(TABLE_COLUMN.values());
  }

  /**
   * Never returns null, which lets returnFromTargetSelector call size() and get() on the result
   * directly.
   */
  public List<TargetSelectorTarget> getSelectedTargets()
  {
    if (m_targetSelectorUIBean.getSelectedTargets() == null)
      return Collections.<TargetSelectorTarget> emptyList();
    return m_targetSelectorUIBean.getSelectedTargets();
  }
  
  public int getRowSize()
  {
    return m_targets.size();
  }

  /**
   * Returns an empty string, not null, when no target has been picked.
   */
  public String getFirstTargetName()
  {
    if (m_targets != null && m_targets.size() > 0)
      return m_targets.get(0).getTargetName();
    return "";
  }

  public void setTargets(List<HaTargetSelectorTarget> targets){
    m_targets = targets;
  }

  public List<HaTargetSelectorTarget> getTargets()
  {
    return m_targets;
  }

  public void setTargetFilter(AbstractTargetFilter filter)
  {
    m_targetSelFilter = filter;
  }

  public AbstractTargetFilter getTargetSelectorFilter()
  {
    return m_targetSelFilter;
  }

  /**
   * Turns the UI bean's simple-search mask into the list of set bits, checked from 1 up to 32. A
   * mask with bits 1 and 4 set gives [1, 4].
   */
  public List<Integer> getSimpleSearchFilters()
  {
    List<Integer> ret = new ArrayList<Integer>();
    if (m_targetSelectorUIBean.hasSimpleSearchFilter(1))
      ret.add(1);
    if (m_targetSelectorUIBean.hasSimpleSearchFilter(2))
      ret.add(2);
    if (m_targetSelectorUIBean.hasSimpleSearchFilter(4))
      ret.add(4);
    if (m_targetSelectorUIBean.hasSimpleSearchFilter(8))
      ret.add(8);
    if (m_targetSelectorUIBean.hasSimpleSearchFilter(16))
      ret.add(16);
    if (m_targetSelectorUIBean.hasSimpleSearchFilter(32))
      ret.add(32);

    return ret;
  }

  /**
   * ORs the list back into one mask, so [1, 4] gives 5 and [4, 4] gives just 4. A null or empty
   * list stores 0.
   */
  public void setSimpleSearchFilters(List<Integer> filters)
  {
    int result = 0;
    if (filters != null)
      for (Integer i : filters)
      {
        result |= i;
      }
    m_targetSelectorUIBean.setSimpleSearchFilters(result);
  }

  public void setTargetTypes(List<String> targetTypes)
  {
    m_targetTypes = targetTypes;
  }

  public List<String> getTargetTypes()
  {
    return m_targetTypes;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public String[] getSearchParamsPartialTriggers()
  {
    return new String[] {
        "include_advanced_search",
        "include_simple_search" };
  }

  public void setTargetTypesToChooseFrom(List<String> targetTypesToChooseFrom)
  {
    m_targetTypesToChooseFrom = targetTypesToChooseFrom;
  }

  public List<String> getTargetTypesToChooseFrom()
  {
    return m_targetTypesToChooseFrom;
  }

  public void setStandardColumns(List<TABLE_COLUMN> standardColumns)
  {
    this.m_standardColumns = standardColumns;
  }

  public List<TABLE_COLUMN> getStandardColumns()
  {
    return m_standardColumns;
  }


  public void setIncludeCustomFilters(boolean includeCustomFilters)
  {
    this.includeCustomFilters = includeCustomFilters;
  }

  public boolean isIncludeCustomFilters()
  {
    return includeCustomFilters;
  }  
  
  public void delete(ActionEvent event)
  {
    // The row keys of the table found by this ID are cast to Integer and used as indices into
    // m_targets.
    RichTable table = (RichTable)AdfUtil.findComponent("emT:pc1:selTarT");
    RowKeySet rks = table.getSelectedRowKeys();

    Iterator iterator = rks.iterator();
    List<Integer> indices = new ArrayList<Integer>();
    while(iterator.hasNext())
    {
       indices.add((Integer) iterator.next());
    }
    Collections.sort(indices);
    iterator = indices.iterator();
    int deleteCount = 0;
    while(iterator.hasNext())
    {
       // The keys are sorted into ascending order first. Selecting rows 1 and 3 removes
       // index 1, then index 3-1=2, which held the original row 3.
       Integer index = (Integer) iterator.next();

       // each earlier removal shifts the remaining rows down by one
       m_targets.remove(index - deleteCount++);
     }
    // Clears the table's selection after the removals, because the stored keys no longer match the
    // shifted rows.
    rks.removeAll();
  }
  
  /**
   * Returns true as soon as any picked target has type rac_database. An empty list gives false.
   */
  public boolean isShowTargetTypeColumn(){
    for(int i=0; i< m_targets.size(); i++)
    {
     if(m_targets.get(i).getTargetType().equals("rac_database"))
       return true;
    }
    return false;
   }
  /**
   * Action handler that marks every eligible target yes.
   */
  public void selectAllOracleHomes(ActionEvent event)
  {
   selectAllOracleHomes(true);
  }
  
  /**
   * Each target gets a one-element array holding yes when value is true and its backup choice is
   * not disabled, and no otherwise. Because targets start disabled, a target gets yes only after
   * setDisableBackupOH(false). The page is refreshed even when m_targets is null.
   */
  public void selectAllOracleHomes(boolean value)
  {        
    if(m_targets != null)
     {
        for(int i=0;i<m_targets.size();i++)
        {
        if(value && !m_targets.get(i).getDisableBackupOH())
                m_targets.get(i).setBackupOH(new String[] {HaTargetSelectorTarget.BACKUP_OH_YES});
        else
                m_targets.get(i).setBackupOH(new String[] {HaTargetSelectorTarget.BACKUP_OH_NO});
        }
     }        
    RefreshBean.refreshPage();   
  }
}
