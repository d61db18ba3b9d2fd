/*
 * Filters lists of ViolationInfo rows using the per-column filter values that an ADF table sends
 * back in a QueryEvent. processViolTableFilter takes each non-null filter value in turn and
 * narrows the list column by column through filterViolData, which keeps the rows that showViolRow
 * matches by substring. isCaseSensitive reads the column's filter features to choose between
 * exact-case and lower-cased comparison. The bean builds two separate TableQueryDescriptor
 * instances up front and exposes them through getters; each one holds its own filter map.
 */
package oracle.sysman.emfa.model.region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.adf.view.rich.model.FilterableQueryDescriptor.FilterFeature;
import oracle.adf.view.rich.model.QueryDescriptor;

public class TableQueryBean {

    /**
     * Separate instances mean filter values entered against one descriptor never show up in the
     * other's filter map.
     */
    private QueryDescriptor m_techConfigDescriptor = null;
    private QueryDescriptor m_patchRecDescriptor = null;    

    public TableQueryBean() {
     m_techConfigDescriptor =  new TableQueryDescriptor();
     m_patchRecDescriptor =  new TableQueryDescriptor();   
    }

    public QueryDescriptor getTechConfigQueryDescriptor() {
       return m_techConfigDescriptor;       
    }

    public QueryDescriptor getPatchRecQueryDescriptor() {
       return m_patchRecDescriptor;       
    }    
    
    /**
     * Each non-null filter value is applied to the output of the previous pass, so the criteria
     * combine as a logical AND. Example: {cs:"db", rule:"port"} first keeps the rows whose cs
     * contains "db", then keeps only those whose rule contains "port". Returns null rather than
     * collModel when the map is null, empty or holds only null values, so callers must handle
     * null. The input list is never modified.
     */
    public List<ViolationInfo> processViolTableFilter(QueryEvent event,
                                               List<ViolationInfo> collModel) {
        QueryDescriptor descriptor = event.getDescriptor();
        List<ViolationInfo> newList = null;            
        // The cast requires the event's descriptor to be filterable, such as a
        // TableQueryDescriptor; any other descriptor throws ClassCastException.
        FilterableQueryDescriptor tableQueryDescriptor =
                                 (FilterableQueryDescriptor)descriptor;
        Map<String, Object> filterCriteria = 
                           tableQueryDescriptor.getFilterCriteria();        
        if (filterCriteria != null) {
            if (!filterCriteria.isEmpty()) {
                Set<String> keySet = filterCriteria.keySet();
                Iterator<String> iterator = keySet.iterator();                
                for(;iterator.hasNext();) {
                    String property = iterator.next();
                    Object filterValue  = filterCriteria.get(property);  
                    if (filterValue != null) {
                        // toString lets non-string filter values be compared as text.
                        String criteria = filterValue.toString();    
                        boolean isCaseSensitive = isCaseSensitive(tableQueryDescriptor, property);
                        // The first applied criterion starts from the full model; every later one
                        // narrows the list that earlier criteria produced.
                        if (newList == null) {
                            newList = filterViolData(collModel, property, criteria, isCaseSensitive);
                        } else {
                            newList = filterViolData(newList, property, criteria, isCaseSensitive);
                        }
                    }
                }    
            }    
        }        
      return newList;
    }

    /**
     * Decides from the first element returned by toArray on the property's feature set: true only
     * if it is CASE_SENSITIVE. A null map, an empty map or no entry for the property all give
     * false, so case-insensitive matching is the default.
     */
    private boolean isCaseSensitive(FilterableQueryDescriptor tableQueryDescriptor,
                                    String property) {
        boolean caseSensitive = false;        
        Map<String,Set<FilterFeature>> queryCriteria = tableQueryDescriptor.getFilterFeatures();
        if (queryCriteria != null) {
         if (!queryCriteria.isEmpty()) {
          Set<FilterFeature> features = queryCriteria.get(property);
          if (features!= null) {
           Object[] fetureObj = features.toArray();
           FilterFeature filterFeature = (FilterFeature)fetureObj[0]; 
           if (filterFeature == FilterFeature.CASE_SENSITIVE) {
                return true; 
           } else {
                return false;                
           }   
          }         
         }          
        }
      return caseSensitive;
    }

    /**
     * Builds a new list that keeps the rows passing showViolRow in their original order; the
     * source list is left untouched.
     */
    private List<ViolationInfo> filterViolData(List<ViolationInfo> 
            collModel, String property, String criteria, boolean isCaseSensitive) {
        List<ViolationInfo> newList = new ArrayList<ViolationInfo>();       
        Iterator<ViolationInfo> iterator = collModel.iterator();        
        for(;iterator.hasNext();) {
            ViolationInfo alert = iterator.next();            
            if (showViolRow(alert,property,criteria,isCaseSensitive))
               newList.add(alert);   
        }        
        return newList;
    }

    /**
     * A null or empty criterion accepts every row. Otherwise the property name picks the getter;
     * an unknown name leaves cellValue null, so the row is rejected. Example: criterion "ERR",
     * cell "Error 42", case-insensitive gives "err" within "error 42", so the row is kept;
     * case-sensitive rejects it.
     */
    private boolean showViolRow(ViolationInfo viol, String property, String criteria, 
                                boolean isCaseSensitive) {
        boolean showRow = false;        
        if ((criteria== null) || (criteria.length() == 0)) {
            showRow = true;
            return showRow;
        }
        String cellValue = null;
        if ("cs".equals(property)) 
            cellValue = viol.getCs();
        else if ("rule".equals(property))
            cellValue = viol.getRule();
        else if ("displayName".equals(property))
            cellValue = viol.getDisplayName();
        else if ("typeDisplayName".equals(property))
            cellValue = viol.getTypeDisplayName();
        else if ("param".equals(property))
            cellValue = viol.getParam();
        else if ("value".equals(property)) 
            cellValue = viol.getValue();
        else if ("message".equals(property)) 
            cellValue = viol.getMessage();
        else if ("patchId".equals(property)) 
            cellValue = viol.getPatchId();
        else if ("ohTargetName".equals(property)) 
            cellValue = viol.getOhTargetName();
        else if ("homeLoc".equals(property)) 
            cellValue = viol.getHomeLoc();
        if (!isCaseSensitive) {                    
            criteria = criteria.toLowerCase();    
            if (cellValue != null)                    
               cellValue  = cellValue.toLowerCase(); 
        } 
        if ((cellValue != null) && cellValue.contains(criteria))                                                        
           showRow = true;
        return showRow;
    }

  /**
   * Only the filter-criteria map holds state; the other overrides store nothing and return null.
   * setFilterCriteria replaces the map reference, so later reads return the caller's own map.
   */
  public class TableQueryDescriptor extends FilterableQueryDescriptor {
      Map<String, Object> _filterCriteria = new HashMap<String, Object>();

      public TableQueryDescriptor() {
          super();
      }

      public void addCriterion(String name) {
      }

      public void changeMode(QueryMode mode) {
      }

      public ConjunctionCriterion getConjunctionCriterion() {
          return null;
      }

      public String getName() {
          return null;
      }

      public void removeCriterion(Criterion criterion) {
      }

      public Map<String, Object> getUIHints() {
          return null;
      }

      public AttributeCriterion getCurrentCriterion() {
          return null;
      }

      public void setCurrentCriterion(AttributeCriterion attrCriterion) {
      }

      public Map<String, Object> getFilterCriteria() {
          return _filterCriteria;
      }

      public void setFilterCriteria(Map<String, Object> filterCriteria) {
          this._filterCriteria = filterCriteria;
      }
  }

}
