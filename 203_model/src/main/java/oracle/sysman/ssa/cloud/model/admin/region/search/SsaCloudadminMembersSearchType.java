/*
 * Defines the two kinds of members search property, STRING and NUMBER, each as a constant body
 * that fixes its allowed operators in an unmodifiable set and builds filters for
 * SsaCloudadminMembersSearchProperty.getFilter. Both bodies choose the value form by operator:
 * list operators keep a List, and every other operator turns the value into a String. The result
 * is always an SsaCloudadminMembersFilterImpl or null.
 */
package oracle.sysman.ssa.cloud.model.admin.region.search;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Basic representation for an Application level search property.
 */
public enum SsaCloudadminMembersSearchType
{
  STRING
  {
    // Filled once by the instance initializer below when the constant is created, then exposed
    // read-only.
    private Set<SsaCloudadminMembersSearchOperator> m_applicableSearchOperator;
    {
      Set<SsaCloudadminMembersSearchOperator> searchOperators = null;
      searchOperators = new HashSet<SsaCloudadminMembersSearchOperator>();
      searchOperators.add(SsaCloudadminMembersSearchOperator.EQUALS);
      searchOperators.add(SsaCloudadminMembersSearchOperator.NOT_EQUALS);
      searchOperators.add(SsaCloudadminMembersSearchOperator.IN);
      searchOperators.add(SsaCloudadminMembersSearchOperator.NOT_IN);
      
      // Wrapped as unmodifiable so a caller of getApplicableSearchOperators cannot add or remove
      // operators that every use of STRING shares.
      m_applicableSearchOperator =
          Collections.unmodifiableSet(searchOperators);
    }
    
    @Override
    public Set<SsaCloudadminMembersSearchOperator> getApplicableSearchOperators()
    {
      return m_applicableSearchOperator;
    }
    
    // These private overloads are picked at compile time by the static type of the argument,
    // String or List; both store the value unchanged in a new filter.
    private SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                      SsaCloudadminMembersSearchOperator searchOperator,
                                      String value)
    {
      return new SsaCloudadminMembersFilterImpl(searchProperty, searchOperator, value);
    }
    
    private SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                      SsaCloudadminMembersSearchOperator searchOperator,
                                      List value)
    {
      return new SsaCloudadminMembersFilterImpl(searchProperty, searchOperator, value);
    }
    
    @Override
    public SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                     SsaCloudadminMembersSearchOperator searchOperator,
                                     Object value)
    {
      SsaCloudadminMembersFilter filter = null;
      
      // Only IN and NOT_IN take a list. For example, SERVER_TYPE with IN and a List of two type
      // names yields a filter holding that List.
      if(searchOperator.equals(SsaCloudadminMembersSearchOperator.NOT_IN) ||
              searchOperator.equals(SsaCloudadminMembersSearchOperator.IN))
      {
        // A value that is not a List builds nothing for IN or NOT_IN, so the method returns null
        // and callers must handle that.
        if(value instanceof List)
        {
          List<String> valueList = (List) value;
          filter = getFilter(searchProperty, searchOperator, valueList);
        }
      }
      else
      {
        // Every other operator, including ones outside the applicable set, gets a String: a String
        // passes as is, anything else goes through toString, and a null value throws
        // NullPointerException there.
        String strValue = null;
        if(value instanceof String)
          strValue = (String)value;
        else 
          strValue = value.toString();
        filter = getFilter(searchProperty, searchOperator, strValue);
      }
      
      
      return filter;
    }
  },
  NUMBER
  {
    private Set<SsaCloudadminMembersSearchOperator> m_applicableSearchOperator;
    {
      Set<SsaCloudadminMembersSearchOperator> searchOperators = null;
      searchOperators = new HashSet<SsaCloudadminMembersSearchOperator>();
      searchOperators.add(SsaCloudadminMembersSearchOperator.NUMERIC_EQUALS);
      searchOperators.add(SsaCloudadminMembersSearchOperator.NUMERIC_GT);
      searchOperators.add(SsaCloudadminMembersSearchOperator.NUMERIC_LT);
      searchOperators.add(SsaCloudadminMembersSearchOperator.NUMERIC_GT_EQUAL_TO);
      searchOperators.add(SsaCloudadminMembersSearchOperator.NUMERIC_LT_EQUAL_TO);
      // NUMERIC_NULL is not added, so it is not offered as applicable for NUMBER properties.
      searchOperators.add(SsaCloudadminMembersSearchOperator.NUMERIC_BETWEEN);
      
      m_applicableSearchOperator = Collections.unmodifiableSet(searchOperators);
    }
    
    @Override
    public Set<SsaCloudadminMembersSearchOperator> getApplicableSearchOperators()
    {
      return m_applicableSearchOperator;
    }
    
    private SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                      SsaCloudadminMembersSearchOperator searchOperator,
                                      String value)
    {
      return new SsaCloudadminMembersFilterImpl(searchProperty, searchOperator, value);
    }
    
    private SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                      SsaCloudadminMembersSearchOperator searchOperator,
                                      List value)
    {
      return new SsaCloudadminMembersFilterImpl(searchProperty, searchOperator, value);
    }
    
    @Override
    public SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                     SsaCloudadminMembersSearchOperator searchOperator,
                                     Object value)
    {
      SsaCloudadminMembersFilter filter = null;
      
      // Only NUMERIC_BETWEEN takes a List; a value that is not a List leaves the filter null.
      if(searchOperator.equals(SsaCloudadminMembersSearchOperator.NUMERIC_BETWEEN)) {
        if(value instanceof List) {
          List<String> valueList = (List) value;
          filter = getFilter(searchProperty, searchOperator, valueList);
        }
      } else {
        // Numbers are stored as strings: a Double 75.5 with NUMERIC_LT_EQUAL_TO becomes the value
        // "75.5".
        String strValue = null;
        if(value instanceof String) {
          strValue = (String)value;
        } else { 
          strValue = value.toString();
        }
        filter = getFilter(searchProperty, searchOperator, strValue);
      }
      
      return filter;
    }
  };
  
  /**
   * Each constant returns its own fixed, unmodifiable operator set.
   */
  public abstract Set<SsaCloudadminMembersSearchOperator> getApplicableSearchOperators();
  
  /**
   * Dispatches to the constant's body; the returned filter may be null when a list operator gets a
   * value that is not a List.
   */
  public abstract SsaCloudadminMembersFilter getFilter(SsaCloudadminMembersSearchProperty searchProperty,
                                            SsaCloudadminMembersSearchOperator searchOperator,
                                            Object value);
}
