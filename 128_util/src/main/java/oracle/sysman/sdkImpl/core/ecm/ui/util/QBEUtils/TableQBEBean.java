/*
 * Filters in-memory row lists for ADF table query-by-example. A TableQBEBean owns one
 * TableQueryDescriptor, which holds the per-column filter values and optional dropdown options.
 * processTableFilter takes a descriptor, either from a QueryEvent or the bean's own, and narrows
 * the list column by column. For each non-blank criterion it keeps only rows whose cell value,
 * read from a Map entry or a getter, matches. A criterion starting with ! excludes rows containing
 * the rest. One starting with > or < compares numbers, falling back to a substring match. Any
 * other criterion is a plain substring match.
 */
package oracle.sysman.sdkImpl.core.ecm.ui.util.QBEUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;

import org.apache.log4j.Category;

/**
 * This TableQBEBean class encapsulates information that is used by the Query By Example
 * (QBE) feature that is available on ADF tables. 
 * 
 * This Bean exposes methods to set the appropriate conditions and values for different table
 * columns based on a list of column names to allow filtering of the table in a list based QBE for
 * in memory data sets. It also provides support to retrieve the filtered in memory data set 
 * based upon the user defined filter conditions
 */
public class TableQBEBean
{
  /**
   * the QueryDescriptor to be used by the QBE for a particular table
   */
  private TableQueryDescriptor _currentDescriptor = null;
  /**
   * Logs failures raised while matching a row, which are otherwise swallowed.
   */
  private static final Category s_log =
    Category.getInstance(TableQBEBean.class);

  /**
   * A TableQueryDescriptor is a FilterableQueryDescriptor that also supports
   * exposing lists of filter condition options by column name so they can be
   * presented using a Select* filter dropdown component included in the table
   * column headers
   */
  public static class TableQueryDescriptor extends FilterableQueryDescriptor
  {

    // the current filter values by column name
    Map<String, Object> _filterCriteriaValuesByColumn;

    // the selectable options by column that may be used in a selectOneChoice filter dropdown
    Map<String, List<SelectItem>> _filterConditionOptionsByColumn;

    /**
     * Returns the stored map itself, which stays null until setFilterCriteria is called; the
     * bean's per-column setters do nothing while it is null.
     */
    @Override
    public Map<String, Object> getFilterCriteria()
    {
      return _filterCriteriaValuesByColumn;
    }

    public void setFilterCriteria(Map<String, Object> filterCriteria)
    {
      _filterCriteriaValuesByColumn = filterCriteria;
    }

    public Map<String, List<SelectItem>> getFilterConditionOptions()
    {
      return _filterConditionOptionsByColumn;
    }

    public void setFilterConditionOptions(Map<String, List<SelectItem>> filterConditionOptions)
    {
      _filterConditionOptionsByColumn = filterConditionOptions;
    }

    /**
     * Checks only the first element the column's feature set yields, so a set holding
     * CASE_SENSITIVE together with another feature may answer either way. Missing or empty
     * features mean case-insensitive.
     */
    public boolean isCaseSensitive(String key)
    {
      Map<String, Set<FilterableQueryDescriptor.FilterFeature>> features = getFilterFeatures();
      if (features == null || features.isEmpty())
        return false;
      Set<FilterableQueryDescriptor.FilterFeature> featureSet = features.get(key);
      if (featureSet == null || featureSet.isEmpty())
        return false;
      FilterableQueryDescriptor.FilterFeature feature = featureSet.iterator().next();
      if (feature == FilterableQueryDescriptor.FilterFeature.CASE_SENSITIVE)
        return true;
      return false;
    }
    
    /**
     * Returns false for every column, so _isMatched never takes its exact-equality branch for this
     * descriptor.
     */
    public boolean isExactSearch(String key)
    {
      return false;     
    }
    
    /**
     * This and the query-panel members below do nothing or return null; filtering uses only the
     * criteria and filter features.
     */
    public void addCriterion(String name)
    {
    }

    public void changeMode(QueryDescriptor.QueryMode mode)
    {
    }

    public ConjunctionCriterion getConjunctionCriterion()
    {
      return null;
    }

    public String getName()
    {
      return null;
    }

    public void removeCriterion(Criterion criterion)
    {
    }

    public Map<String, Object> getUIHints()
    {
      return null;
    }
    
    @Override
    public AttributeCriterion getCurrentCriterion() {
      return null;
    }
    
    @Override
    public void setCurrentCriterion(AttributeCriterion attrCriterion) {
    }
  }

  /**
   * Each bean gets its own descriptor, whose criteria and option maps start as null.
   */
  public TableQBEBean()
  {
    _currentDescriptor = new TableQueryDescriptor();
  }

  public QueryDescriptor getQueryDescriptor()
  {
    return _currentDescriptor;
  }

  /**
   * When no criteria map is set, a new empty map is returned, and writes to it are not kept by the
   * descriptor.
   */
  public Map<String, Object> getFilterConditionValues()
  {
    Map<String, Object> filterCriteria = _currentDescriptor.getFilterCriteria();
    if (filterCriteria == null)
      return new HashMap<String, Object>();
    else
      return filterCriteria;
  }

  public Object getFilterConditionValueByColumn(String columnName)
  {
    Map<String, Object> filterCriteria = _currentDescriptor.getFilterCriteria();
    if (filterCriteria == null)
      return null;
    else
      return filterCriteria.get(columnName);
  }

  public void setFilterConditionValueByColumn(String columnName, Object value)
  {
    Map<String, Object> filterCriteria = _currentDescriptor.getFilterCriteria();
    if (filterCriteria != null)
      filterCriteria.put(columnName, value);
  }

  public void clearFilterConditionValueByColumn(String columnName)
  {
    Map<String, Object> filterCriteria = _currentDescriptor.getFilterCriteria();
    if (filterCriteria != null)
      filterCriteria.remove(columnName);
  }

  public List<SelectItem> getFilterConditionOptionsByColumn(String columnName)
  {
      List<SelectItem> result = null;
      Map<String, List<SelectItem>> options = getFilterConditionOptions();
      if (options != null)
        result = options.get(columnName);
      if (result == null)
        result = new ArrayList<SelectItem>();
      return result;
  }

  /**
   * Builds one SelectItem per string, using the string as both value and label, and replaces any
   * options the column had. A null array leaves the options untouched. The options map is created
   * on first use and stored back on the descriptor.
   */
  public void setFilterConditionOptionsByColumn(String columnName, String[] options)
  {
    if (options == null)
    {
      return;
    }
    Map<String, List<SelectItem>> optionsMap = getFilterConditionOptions();
    if (optionsMap == null)
      optionsMap = new HashMap<String, List<SelectItem>>();
    List<SelectItem> tagList = new ArrayList<SelectItem>();
    for (int i = 0; i < options.length; i++) 
      tagList.add(new SelectItem(options[i], options[i]));
    optionsMap.put(columnName,tagList);
    _currentDescriptor.setFilterConditionOptions(optionsMap);
  }

  public Map<String, List<SelectItem>> getFilterConditionOptions()
  {
    return _currentDescriptor.getFilterConditionOptions();
  }

  /**
   * Each criterion filters the result of the previous one, so a row must match every non-blank
   * criterion. Returns the input list itself when there are no criteria, otherwise a new list. For
   * example, {name:"db", status:"!down"} keeps rows whose name contains "db" and whose status does
   * not contain "down".
   */
  private <T> List<T> _filterTableData(TableQueryDescriptor descriptor, List<T> tableData)
  {
    Map<String, Object> filterCriteria = descriptor.getFilterCriteria();
    if (filterCriteria == null || filterCriteria.isEmpty())
      return tableData;
    List<T> newList = tableData; 
    Set<String> keySet = filterCriteria.keySet();
    for (String key : keySet)
    {
      Object filterValue = filterCriteria.get(key);
      String criteria =
          (filterValue == null) ? null : filterValue.toString().trim();
      if (criteria == null || criteria.length() == 0)
        continue;
      boolean isCaseSensitive = descriptor.isCaseSensitive(key);
      boolean isExactSearch = descriptor.isExactSearch(key);
      List<T> matchedRowsForCurrentKey = new ArrayList<T>();
      for (T entry : newList)
      {
        if (_isMatched(entry, key, criteria, isCaseSensitive, isExactSearch))
        {
          matchedRowsForCurrentKey.add(entry);
        }
      }
      newList = matchedRowsForCurrentKey;
    }
    return newList;
  }

  /**
   * An empty criterion matches every row. A null cell value never matches, so rows with no value
   * drop out while their column is filtered. Any exception is logged and the row is kept.
   */
  protected boolean _isMatched(Object rowData, String property, 
                                                           String criteria, boolean isCaseSensitive, boolean isExactSearch)
  {
    try
    {
      if (criteria == null || criteria.length() == 0)
        return true;
      Object cellData = getCellValue(rowData, property);
      String cellValue = (cellData == null) ? null : cellData.toString();
      if (cellValue == null)
        return false;
      // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's case
      // rules.
      if (!isCaseSensitive)
      {
        criteria = criteria.toLowerCase(Locale.ENGLISH);
        cellValue = cellValue.toLowerCase(Locale.ENGLISH);
      }
      if (isExactSearch)
      {
          if (criteria.startsWith("!"))
              return (!cellValue.equals(criteria.substring(1)));
          else
              return (cellValue.equals(criteria));
      }
      // The criterion is non-empty here, so taking its first character is in range. A lone "!"
      // leaves an empty pattern that every value contains, so every row is excluded.
      String firstLetter = criteria.substring(0, 1);
      if (firstLetter.equals("!"))
        return (!cellValue.contains(criteria.substring(1)));
      // numeric comparison; falls back to a substring match if either value is not a number
      if (firstLetter.equals(">"))
      {
        try
        {
          // For example, ">10" keeps rows whose cell parses to more than 10. A cell such as "abc"
          // fails to parse, and the code falls through to a substring test for ">10" itself, which
          // does not match.
          return (new BigDecimal(criteria.substring(1)).doubleValue() < new BigDecimal(cellValue).doubleValue());
        }
        catch (Exception e)
        {
        }

      }
      else if (firstLetter.equals("<"))
      {
        try
        {
          return (new BigDecimal(criteria.substring(1)).doubleValue() > new BigDecimal(cellValue).doubleValue());

        }
        catch (Exception e)
        {
        }
      }
      // Plain substring test: "db" matches "mydb01", and after lowercasing "DB" does too.
      return cellValue.contains(criteria);
    }
    catch (Exception ex)
    {
      s_log.warn("Error when filtering ", ex);
      return true;
    }
  }

  /**
   * Map rows are read by key. Other objects are read through a public no-argument getter built
   * from the property name, so "hostName" calls getHostName(). A missing getter, a failed call or
   * an empty name gives null, which _isMatched treats as no match.
   */
  public Object getCellValue(Object rowData, String propertyName)
  {
    if (rowData == null)
      return null;
    if (Map.class.isAssignableFrom(rowData.getClass()))
    {
      return ((Map)rowData).get(propertyName);
    }

    try
    {
      String firstPart = propertyName.substring(0, 1);
      String secondPart = propertyName.substring(1);
      firstPart = firstPart.toUpperCase(Locale.ENGLISH);
      Method method = rowData.getClass().getMethod("get" + firstPart + secondPart);
      return method.invoke(rowData);
    }
    catch (Exception e)
    {
    }
    return null;
  }

  public <T> List<T> processTableFilter(QueryEvent event, List<T> tableData)
  {
    // The event's descriptor must be a TableQueryDescriptor, or the cast throws.
    TableQueryDescriptor descriptor = (TableQueryDescriptor)event.getDescriptor();
    return processTableFilter(descriptor, tableData);
  }

  public <T> List<T> processTableFilter(QueryDescriptor descriptor, List<T> tableData)
  {
    // A null descriptor, or one of another type, leaves the list unfiltered.
    if (descriptor != null && (descriptor instanceof TableQueryDescriptor))
    {
      return _filterTableData((TableQueryDescriptor)descriptor, tableData);
    }
    return tableData;
  }

  public <T> List<T> processTableFilter(List<T> tableData)
  {
    // Uses the bean's own descriptor, so the filter values set through this bean are applied.
    TableQueryDescriptor descriptor = (TableQueryDescriptor)getQueryDescriptor();
    return processTableFilter(descriptor, tableData);
  }
}
