/*
 * Backs a target picker page. prepareTargetSelector builds a fresh TargetSelectorUIBean from this
 * bean's target types, filter, properties and columns. returnFromTargetSelector reads the picked
 * targets back and appends to m_targets each one whose GUID it does not already hold. m_targets is
 * the shared state that the remaining methods fill, copy, remove from and flag for Oracle home
 * backup. The settings are read only when prepareTargetSelector runs, so they must be set before
 * it. Simple search filters travel as one bit mask and are shown as a list of single-bit values.
 */
package oracle.sysman.ha.fabr.ui;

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

public class HaFabrTargetSelectorViewBean 
{
    /**
     * Replaced by a new instance on each prepareTargetSelector call, which drops any earlier
     * selection; getLovValue and getSelectedTargets read whichever instance is current, including
     * one given through setTargetSelectorUIBean.
     */
    private TargetSelectorUIBean m_targetSelectorUIBean = new TargetSelectorUIBean();
    private List<String> m_targetTypes = new ArrayList<String>();
    private List<String> m_targetTypesToChooseFrom = null;
    private String m_targetName = null;
    /**
     * Default column order; prepareTargetSelector makes one TargetSelectorColumn per entry, in
     * this order.
     */
    private List<TABLE_COLUMN> m_standardColumns = Arrays.asList(new TABLE_COLUMN[] {TABLE_COLUMN.TARGET_NAME, TABLE_COLUMN.TARGET_TYPE, TABLE_COLUMN.HOST_NAME, TABLE_COLUMN.CURRENT_STATUS});
    private boolean includeCustomFilters = false;
    private AbstractTargetFilter m_targetSelFilter = null;
    /**
     * Targets shown in the page table; returnFromTargetSelector and addTargets keep entries unique
     * by GUID, while setTargets compares with equals instead.
     */
    private List<HaFabrTargetSelectorTarget> m_targets = new ArrayList<HaFabrTargetSelectorTarget>();
    private List<String> m_propertiesToFetch = null;
    /**
     * Initial backup flag, "yes" when true and "no" when false, given to each target that
     * returnFromTargetSelector adds.
     */
    private boolean m_includeOHDefault =false;
   
    /**
     * ID of an input text component; each newly added target writes its name there, so it ends up
     * holding the last new target's name.
     */
    private String OSB_TARGET_NAME_ID = "emTemplate:r1:r2:soc1";

    public HaFabrTargetSelectorViewBean()
    {
        super();
    }
   
    /**
     * Returns the first selected target's name, or null when the selection is null or empty;
     * setLovValue ignores its argument, so the page cannot write this value.
     */
    public String getLovValue()
    {
       if( m_targetSelectorUIBean.getSelectedTargets() == null ||
              m_targetSelectorUIBean.getSelectedTargets().size() == 0 )
              return null;
              
        return ((TargetSelectorTarget) m_targetSelectorUIBean.getSelectedTargets().get(0)).getTargetName();
    }

    public void setLovValue(String lovValue)
    {
    }

    public void prepareTargetSelector(ActionEvent ae)
    {
        // A new UI bean per call clears the selection and search state left from the previous
        // search.
        m_targetSelectorUIBean = new TargetSelectorUIBean();
        List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
        m_targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);
        TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
           
           // The hidden filter list wraps whatever setTargetFilter last stored, so that setter
           // should run before this when custom filters are on.
           if (isIncludeCustomFilters()) 
           {
               targetSelectorSearchBean.setHiddenFilters(Arrays.asList(new AbstractTargetFilter[] {getTargetSelectorFilter()}));
           }
           
           
           // The same target type list serves both as the searched types and as the types offered
           // for choice.
           targetSelectorSearchBean.setTargetTypes( getTargetTypes());
           targetSelectorSearchBean.setTargetTypesToChooseFrom(getTargetTypes());
            m_targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);
            
          // A null or empty property list leaves the search bean's own setting untouched.
          if( m_propertiesToFetch != null && m_propertiesToFetch.size() >0 )
            m_targetSelectorUIBean.getSearchBean().setPropertiesToFetch( m_propertiesToFetch );

        List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
           for (TABLE_COLUMN c : m_standardColumns) 
           {
               TargetSelectorColumn col = new TargetSelectorColumn(c.getDisplayName(), c);
               columns.add(col);
           }
        m_targetSelectorUIBean.setColumns(columns);
        
        // Runs last, so the utility receives the bean with its search bean and columns already in
        // place.
        TargetSelectorUtils.setTargetSelectorParameters(m_targetSelectorUIBean);
    }

    public void setPropertiesToFetch( List<String> prop )
    {
        m_propertiesToFetch = prop;
    }        

    /**
     * For each selected target whose GUID is not in m_targets, wraps it, sets its backup flag from
     * m_includeOHDefault and appends it. For example, with m_targets holding GUID A and a
     * selection of A and B, only B is added. Every selected target is compared against every held
     * one.
     */
    public void returnFromTargetSelector(ReturnEvent e)
    {
        TargetSelectorUIBean ret = (TargetSelectorUIBean)e.getReturnValue();
        
        List<TargetSelectorTarget> selectedTargets = getSelectedTargets();
        
        int len = (selectedTargets != null)? selectedTargets.size(): 0;
        
        boolean isContained = false;
        for( int i = 0; i< len; i++ )
        {
          // Reset for each selected target so that one match does not carry over to the next.
          isContained = false;
          for( int j = 0; j < m_targets.size(); j++ )
          {
            if( (m_targets.get(j)).getTargetGUID().equals( (selectedTargets.get(i)).getTargetGUID() ))
            {
                isContained = true;
                break;
            }
          }
          if( !isContained)
          {
            HaFabrTargetSelectorTarget target = new HaFabrTargetSelectorTarget(selectedTargets.get(i));
            if(m_includeOHDefault)
            {
              target.setBackupOH(new String[] {"yes"});
            }
            else
            {
              target.setBackupOH( new String[] {"no"});
            } 
            m_targets.add(target);
        
            // Looked up for each new target; if the component is not on the page, the name is
            // simply not written.
            RichInputText inputText = (RichInputText) AdfUtil.findComponent(OSB_TARGET_NAME_ID);
            if (inputText != null)
            {
              String targetName  = (selectedTargets.get(i)).getTargetName();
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
     * Every TABLE_COLUMN value in enum order, independent of m_standardColumns.
     */
    public List getTableColumns()
    {
        return Arrays.asList(TargetSelectorUIBean.TABLE_COLUMN.values());
    }

    /**
     * Never null: yields an empty immutable list when the UI bean holds no selection, so callers
     * can loop without a check.
     */
    public List<TargetSelectorTarget> getSelectedTargets()
    {
        if(m_targetSelectorUIBean.getSelectedTargets() == null)
           return Collections.emptyList();
        return m_targetSelectorUIBean.getSelectedTargets();
    }
    
    public int getRowSize()
    {
        return m_targets.size();
    }
    
    /**
     * Returns an empty string rather than null when no targets are held.
     */
    public String getFirstTargetName()
    {
        if(m_targets != null && m_targets.size() > 0)
           return (m_targets.get(0)).getTargetName();
        return "";
    }

    
    public List<HaFabrTargetSelectorTarget> getTargets()
    {
      return m_targets;
    }
    
    /**
     * Replaces the caller's list contents with the same target objects held here, so later changes
     * to those objects show on both sides; a null argument does nothing.
     */
    public void returnTarget( List<HaFabrTargetSelectorTarget> targets )
    {
      if( m_targets != null && targets != null )
      {
        targets.clear();
        for( int i = 0; i < m_targets.size(); i++ )
        {
          targets.add( m_targets.get(i) );
        }
      }
      else if( m_targets == null && targets != null )
      {
        targets.clear();
      }
    }

    /**
     * Clears and then refills, dropping entries already present by equals. If targets is m_targets
     * itself, the clear empties it first, so the result is empty.
     */
    public void setTargets(List<HaFabrTargetSelectorTarget> targets)
    {
      m_targets.clear();
      if( targets != null )
      {
        for( int i = 0; i < targets.size(); i++ )
        {
          if(!m_targets.contains(targets.get(i) ) )
               m_targets.add(targets.get(i));
        }
      }
    }        

    /**
     * Appends only targets whose GUID is not yet held; because the check sees entries added
     * earlier in the same loop, duplicates within the argument are also dropped. For example,
     * adding B, B, C to [A] gives [A, B, C].
     */
    public void addTargets(List<HaFabrTargetSelectorTarget> targets)
    {
      if( targets != null)
      {
        for( int i = 0; i < targets.size(); i++ )
        {
         if(!contains(m_targets, targets.get(i)) )
              m_targets.add(targets.get(i));
        }
      }
    }

   /**
    * Compares GUIDs with equals, so a held target with a null GUID raises a NullPointerException;
    * a null list or target gives false.
    */
   private boolean contains( List<HaFabrTargetSelectorTarget> targets, HaFabrTargetSelectorTarget target )
    {
        if( targets != null && target != null )
        {
          for( int i = 0; i < targets.size(); i++ )
          {
              if( (targets.get(i)).getTargetGUID().equals((target.getTargetGUID())) )
                  return true;
          }
        }
        return false;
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
     * Checks the six flags from 1 to 32 one at a time. If the bean reports flags 1 and 4, the
     * result is [1, 4], which setSimpleSearchFilters turns back into 5.
     */
    public List<Integer> getSimpleSearchFilters()
    {
        List<Integer> ret = new ArrayList<Integer>();
        if(m_targetSelectorUIBean.hasSimpleSearchFilter(1))
            ret.add(Integer.valueOf(1));
        if(m_targetSelectorUIBean.hasSimpleSearchFilter(2))
            ret.add(Integer.valueOf(2));
        if(m_targetSelectorUIBean.hasSimpleSearchFilter(4))
            ret.add(Integer.valueOf(4));
        if(m_targetSelectorUIBean.hasSimpleSearchFilter(8))
            ret.add(Integer.valueOf(8));
        if(m_targetSelectorUIBean.hasSimpleSearchFilter(16))
            ret.add(Integer.valueOf(16));
        if(m_targetSelectorUIBean.hasSimpleSearchFilter(32))
            ret.add(Integer.valueOf(32));
        return ret;
    }

    /**
     * ORs the values into one mask, so [1, 4, 4] gives 5 and a null or empty list gives 0; a null
     * element fails when it is unboxed.
     */
    public void setSimpleSearchFilters(List<Integer> filters)
    {
        int result = 0;
        if(filters != null)
        {
            for(Integer i : filters)
            {
                result |= i;
                
            }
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

    /**
     * Component IDs whose changes make the search parameters region refresh.
     */
    public String[] getSearchParamsPartialTriggers()
    {
        return (new String[] {"include_advanced_search", "include_simple_search"});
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
        m_standardColumns = standardColumns;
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
    
    /**
     * Looks up the target table by a fixed ID and treats each selected row key as an Integer index
     * into m_targets; each key must therefore be an Integer within range.
     */
    public void delete(ActionEvent event)
    {
         RichTable table = (RichTable) AdfUtil.findComponent("emT:pc1:selTarT");
         RowKeySet rks = table.getSelectedRowKeys();
        
         // The keys are sorted into ascending order first, and each removal shifts later rows up
         // by one, so the subtraction relies on that order. For example, keys 2
         // and 5 remove index 2 and then index 4, which was row 5 before the first removal.
         Iterator iterator = rks.iterator();
         List<Integer> indices = new ArrayList<Integer>();
         while (iterator.hasNext())
         {
              indices.add((Integer)iterator.next());
         }
         Collections.sort(indices);
         iterator = indices.iterator();
         int deleteCount = 0;
         while (iterator.hasNext())
         {
              Integer index = (Integer)iterator.next();  
              
              // each removal shifts the following rows down by one
              m_targets.remove(index.intValue() - deleteCount++); 
           } 
     }
    
    /**
     * True as soon as any held target has type "rac_database"; false for an empty list.
     */
    public boolean isShowTargetTypeColumn()
    {
        if( m_targets != null )
        {
          for( int i =0; i < m_targets.size(); i++ )
          {
            if( (m_targets.get(i)).getTargetType().equals("rac_database"))
                return true;
          }
        }
        return false;      
    }

    /**
     * Action listener form that always marks every held target "yes".
     */
    public void selectAllOracleHomes(ActionEvent event)
    {
        selectAllOracleHomes(true);
    }
    
    /**
     * Sets every held target's flag to "yes" or "no", then refreshes the page, even when no
     * targets are held.
     */
    public void selectAllOracleHomes(boolean value)
    {
        if( m_targets != null )
        {
          for( int i =0; i < m_targets.size(); i++ )
          {
            if( value )
            {
              (m_targets.get(i)).setBackupOH(new String[] {"yes"});
            }
            else
            {
              (m_targets.get(i)).setBackupOH(new String[] {"no"});              
            }  
          }
         }
         
         RefreshBean.refreshPage();    
    }
    
    public boolean isIncludeOHDefault()
    {
          return m_includeOHDefault;
    }

    /**
     * Affects only targets added by later returns from the selector; targets already held keep
     * their flag.
     */
    public void setIncludeOHDefault(boolean includeOH)
    {
          m_includeOHDefault = includeOH;
    }
}
