/*
 * Defines how each kind of searchable value is filtered: every constant carries a fixed,
 * unmodifiable set of operators that suit it and a getFilter that turns a property, operator and
 * raw value into a FilterImpl. SearchProperty.getFilter is the entry point and forwards here. IN,
 * NOT_IN and NUMERIC_BETWEEN keep a List value as is, TARGET stores any value unchanged, and the
 * remaining cases convert the value to a String. getFilter never checks the operator against the
 * applicable set.
 */
package oracle.sysman.vt.central.model.search;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum SearchType
{

  STRING
  {
    // Built once in the instance initializer below when the constant is created, then wrapped so
    // callers cannot change it.
    private Set<SearchOperator> m_applicableSearchOperator = null;
    {
      Set<SearchOperator> searchOperators = null;
      searchOperators = new HashSet<SearchOperator>();
      searchOperators.add(SearchOperator.EQUALS);
      searchOperators.add(SearchOperator.NOT_EQUALS);
      searchOperators.add(SearchOperator.IN);
      searchOperators.add(SearchOperator.NOT_IN);
      m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
    }

    public Set<SearchOperator> getApplicableSearchOperators()
    {
      return m_applicableSearchOperator;
    }
    
    private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, String value)
    {
      return new FilterImpl(searchProperty, searchOperator, value);
    }

    // Chosen over the String overload by the static type of the argument; both overloads build the
    // same FilterImpl.
    private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, List value)
    {
      return new FilterImpl(searchProperty, searchOperator, value);
    }
    
    @Override
    public Filter getFilter(SearchProperty searchProperty,  SearchOperator searchOperator, Object value)
    {
      Filter filter = null;
      //Special processing of NOT_IN, IN operator
      if (searchOperator.equals(SearchOperator.NOT_IN) || searchOperator.equals(SearchOperator.IN)) {
        //IN and NOT_IN operator filter value must be of type List
        if (value instanceof List<?>) {
          // For IN or NOT_IN a List value is kept whole; any other value leaves filter null, and
          // null is returned. The unchecked cast does not inspect element types.
          List<String> valueList = (List<String>) value;
          filter = getFilter(searchProperty, searchOperator, valueList);
        }
      } else {
        // Every other operator gets a String: a String passes through and anything else goes
        // through toString, so value must not be null; for example Integer 5 becomes "5".
        String strValue = null;
        if (value instanceof String) {
          strValue = (String) value;
        } else {
          strValue = value.toString();
        }
        filter = getFilter(searchProperty, searchOperator, strValue);        
      }
      return filter;
    }

  },
  
  NUMBER
  {
    private Set<SearchOperator> m_applicableSearchOperator = null;
    {
      Set<SearchOperator> searchOperators = null;
      searchOperators = new HashSet<SearchOperator>();
      searchOperators.add(SearchOperator.NUMERIC_EQUALS);
      searchOperators.add(SearchOperator.NUMERIC_GT);
      searchOperators.add(SearchOperator.NUMERIC_LT);
      searchOperators.add(SearchOperator.NUMERIC_GT_EQUAL_TO);
      searchOperators.add(SearchOperator.NUMERIC_LT_EQUAL_TO);
      searchOperators.add(SearchOperator.NUMERIC_BETWEEN);
      m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
    }

    public Set<SearchOperator> getApplicableSearchOperators()
    {
      return m_applicableSearchOperator;
    }
    
    private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, String value)
    {
      return new FilterImpl(searchProperty, searchOperator, value);
    }
    
    private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, List value)
    {
      return new FilterImpl(searchProperty, searchOperator, value);
    }

    @Override
    public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value)
    {
      Filter filter = null;
      //Special processing of NUMERIC_BETWEEN operator
      if (searchOperator.equals(SearchOperator.NUMERIC_BETWEEN)) {
        // NUMERIC_BETWEEN needs a List such as ["10", "20"]; a non-List value yields a null
        // filter.
        if (value instanceof List<?>) {
          List<String> valueList = (List<String>) value;
          filter = getFilter(searchProperty, searchOperator, valueList);
        }
      }else{
        // Single-value numeric operators store the number as text, for example Double 75.5 becomes
        // "75.5"; value must be non-null for the conversion.
        String strValue = null;
        if (value instanceof String) {
          strValue = (String) value;
        } else {
          strValue = value.toString();
        }
        filter = getFilter(searchProperty, searchOperator, strValue);
      }
     return filter;
    }
  },
  
  /**
   * GUID values allow only EQUALS and NOT_EQUALS and are always stored as a String.
   */
  GUID
  {
    private Set<SearchOperator> m_applicableSearchOperator = null;

    {
      Set<SearchOperator> searchOperators = null;
      searchOperators = new HashSet<SearchOperator>();
      searchOperators.add(SearchOperator.EQUALS);
      searchOperators.add(SearchOperator.NOT_EQUALS);
      m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
    }

    public Set<SearchOperator> getApplicableSearchOperators()
    {
      return m_applicableSearchOperator;
    }

    private Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, String value)
    {
      return new FilterImpl(searchProperty, searchOperator, value);
    }

    @Override
    public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value)
    {
      // Any value, a List included, is turned into its string form; value must be non-null.
      String strValue = null;
      if (value instanceof String) {
        strValue = (String) value;
      } else {
        strValue = value.toString();
      }
      return getFilter(searchProperty, searchOperator, strValue);
    }
  },
  
  /**
   * Aggregate targets offer only AGGREGATE_IN in their operator set.
   */
  TARGET{
    private Set<SearchOperator> m_applicableSearchOperator = null;
    {
      Set<SearchOperator> searchOperators = null;
      searchOperators = new HashSet<SearchOperator>();
      searchOperators.add(SearchOperator.AGGREGATE_IN);
      m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
    }

    public Set<SearchOperator> getApplicableSearchOperators()
    {
      return m_applicableSearchOperator;
    }

    @Override
    public Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value)
    {
      // The value is stored unchanged whether or not it is a List, and null is allowed here.
      List val = null;
      if (value instanceof List<?>) {
       val =  (List<String>)value;
        return new FilterImpl(searchProperty, searchOperator, val);
      }
      return new FilterImpl(searchProperty, searchOperator, value);
    }
  };

  /**
   * Each constant returns the same unmodifiable set on every call.
   */
  public abstract Set<SearchOperator> getApplicableSearchOperators();

  public abstract Filter getFilter(SearchProperty searchProperty, SearchOperator searchOperator, Object value);
  
}
