/*
 * Filters in-memory lists of alerts, incidents, diagnostic artifacts and products for tables whose
 * filter rows are backed by the query descriptors this bean hands out. A process method reads the
 * filter map from the event's descriptor. For each property with a non-null value, it narrows the
 * list through a filter method that keeps the rows its row test accepts. Each row test picks one
 * getter by property name, optionally lowercases both sides, and keeps the row when the value
 * contains the criterion as a substring. Each criterion filters the result of the one before it,
 * so a row survives only if it matches all of them.
 */
package oracle.sysman.emfa.view.swb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emfa.model.swb.AlertInfo;
import oracle.sysman.emfa.model.swb.FaDiagnosticInfo;
import oracle.sysman.emfa.model.swb.IncidentInfo;

/**
 * Holds one descriptor per table, so the filter values stored for one table stay apart from those
 * of every other table.
 */
public class TableQueryBean
{
  /**
   * Each of the seven descriptor fields is assigned a TableQueryDescriptor in the constructor and
   * is never reassigned afterwards, since they are private and only the constructor writes them.
   */
  private QueryDescriptor                         m_artifactsDescriptor = null;
  private QueryDescriptor                         m_alertsDescriptor = null;
  private QueryDescriptor                         m_incidentsDescriptor = null;
  private QueryDescriptor                         m_infraArtifactsDescriptor = null;
  private QueryDescriptor                         m_infraAlertsDescriptor = null;
  private QueryDescriptor                         m_infraIncidentsDescriptor = null;
  private QueryDescriptor                         m_productsDescriptor = null;
  
  /**
   * Creates all seven descriptors up front, so every getter returns a non-null descriptor.
   */
  public TableQueryBean()
  {
    super();
    
    // TableQueryDescriptor is a non-static inner class, so each instance created here is bound to
    // this bean as its enclosing object.
    m_artifactsDescriptor = new TableQueryDescriptor();
    m_alertsDescriptor = new TableQueryDescriptor();
    m_incidentsDescriptor = new TableQueryDescriptor();
    m_infraArtifactsDescriptor = new TableQueryDescriptor();
    m_infraAlertsDescriptor = new TableQueryDescriptor();
    m_infraIncidentsDescriptor = new TableQueryDescriptor();
    m_productsDescriptor = new TableQueryDescriptor();
  }

  public QueryDescriptor getAlertsQueryDescriptor()
  {
    return m_alertsDescriptor;
  }

  public QueryDescriptor getIncidentsQueryDescriptor()
  {
    return m_incidentsDescriptor;
  }
  
  /**
   * Returns null, not the unfiltered list, when the descriptor's filter map is null or empty or
   * holds only null values; otherwise returns a new list. Example: criteria {problemKey: "ORA",
   * numIncidents: "3"} first keeps alerts whose problem key contains "ora" (ignoring case unless
   * flagged), then keeps those whose incident count text contains "3". The event's descriptor must
   * be a FilterableQueryDescriptor, or the cast throws ClassCastException.
   */
  public List<AlertInfo> processAlertTableFilter(QueryEvent                      event,
                                                 List<AlertInfo>                  collModel)
  {
    FilterableQueryDescriptor descr     = (FilterableQueryDescriptor)event.getDescriptor();
    List<AlertInfo>           newList   = null;
    // Keys are column property names, which the row tests compare against the literal names they
    // support.
    Map<String, Object>       filCriter = descr.getFilterCriteria();
    
    if ((filCriter != null) &&
        (!filCriter.isEmpty()))
    {
      Set<String> filProps = filCriter.keySet();
      
      for (String propName : filProps)
      {
        Object     filValue = filCriter.get(propName);
        
        // A null value skips the property entirely. An empty string still reaches the row test,
        // which then accepts every row for that property.
        if (filValue != null)
        {
          // Any value type is matched through its toString form, so a number typed as a criterion
          // becomes its decimal text.
          String  criteria      = filValue.toString();
          boolean isCaseSense   = isCaseSensitive(descr, propName);
          
          // The first active criterion filters the caller's list, and later ones refine the copy
          // already produced. As a result, collModel itself is only read, never modified.
          if (newList == null)
          {
            newList =  filterTraceData(collModel, propName, criteria, isCaseSense);
          }
          else
          {
            newList =  filterTraceData(newList, propName, criteria, isCaseSense);
          }
        }
      }
    }
    
    return newList;
  }

  /**
   * Applies the same null-returning, criterion-by-criterion narrowing as processAlertTableFilter,
   * using the incident row test.
   */
  public List<IncidentInfo> processIncidentsTableFilter(QueryEvent                      event,
                                                 List<IncidentInfo>                  collModel)
  {
    FilterableQueryDescriptor descr     = (FilterableQueryDescriptor)event.getDescriptor();
    List<IncidentInfo>           newList   = null;
    Map<String, Object>       filCriter = descr.getFilterCriteria();
    
    if ((filCriter != null) &&
        (!filCriter.isEmpty()))
    {
      Set<String> filProps = filCriter.keySet();
      
      for (String propName : filProps)
      {
        Object     filValue = filCriter.get(propName);
        
        if (filValue != null)
        {
          String  criteria      = filValue.toString();
          boolean isCaseSense   = isCaseSensitive(descr, propName);
          
          if (newList == null)
          {
            newList =  filterIncidentTraceData(collModel, propName, criteria, isCaseSense);
          }
          else
          {
            newList =  filterIncidentTraceData(newList, propName, criteria, isCaseSense);
          }
        }
      }
    }
    
    return newList;
  }

  /**
   * Uses the same narrowing steps as the alert filter. isInfra is passed down for every criterion
   * and selects the infrastructure row test, which matches the full "targetName" column instead of
   * "simpleTargetName".
   */
  public List<FaDiagnosticInfo> processArtifactsTableFilter(QueryEvent                      event,
                                                             List<FaDiagnosticInfo>          collModel,
                                                             boolean                         isInfra)
  {
    FilterableQueryDescriptor descr     = (FilterableQueryDescriptor)event.getDescriptor();
    List<FaDiagnosticInfo>    newList   = null;
    Map<String, Object>       filCriter = descr.getFilterCriteria();
    
    if ((filCriter != null) &&
        (!filCriter.isEmpty()))
    {
      Set<String> filProps = filCriter.keySet();
      
      for (String propName : filProps)
      {
        Object     filValue = filCriter.get(propName);
        
        if (filValue != null)
        {
          String  criteria      = filValue.toString();
          boolean isCaseSense   = isCaseSensitive(descr, propName);
          
          if (newList == null)
          {
            newList =  filterArtifactTraceData(collModel, propName, criteria, isCaseSense, isInfra);
          }
          else
          {
            newList =  filterArtifactTraceData(newList, propName, criteria, isCaseSense, isInfra);
          }
        }
      }
    }
    
    return newList;
  }

  /**
   * Uses the same narrowing steps as the alert filter, using the product row test, which supports
   * fewer columns than the artifact test.
   */
  public List<FaDiagnosticInfo> processProductsTableFilter(QueryEvent                      event,
                                                            List<FaDiagnosticInfo>          collModel)
  {
    FilterableQueryDescriptor descr     = (FilterableQueryDescriptor)event.getDescriptor();
    List<FaDiagnosticInfo>    newList   = null;
    Map<String, Object>       filCriter = descr.getFilterCriteria();
    
    if ((filCriter != null) &&
        (!filCriter.isEmpty()))
    {
      Set<String> filProps = filCriter.keySet();
      
      for (String propName : filProps)
      {
        Object     filValue = filCriter.get(propName);
        
        if (filValue != null)
        {
          String  criteria      = filValue.toString();
          boolean isCaseSense   = isCaseSensitive(descr, propName);
          
          if (newList == null)
          {
            newList =  filterProductTraceData(collModel, propName, criteria, isCaseSense);
          }
          else
          {
            newList =  filterProductTraceData(newList, propName, criteria, isCaseSense);
          }
        }
      }
    }
    
    return newList;
  }

  /**
   * Returns true only when the feature set stored for this property has CASE_SENSITIVE as the
   * first element its toArray yields. A null or empty feature map, or a property with no entry, is
   * treated as case-insensitive.
   */
  private boolean isCaseSensitive(FilterableQueryDescriptor descr,
                                  String                    propName)
  {
    Map<String, Set<FilterableQueryDescriptor.FilterFeature>> filGeatures = descr.getFilterFeatures();
    
    if ((filGeatures != null) &&
        (!filGeatures.isEmpty()) &&
        (filGeatures.get(propName) != null))
    {
      Set<FilterableQueryDescriptor.FilterFeature> feature = filGeatures.get(propName);
      Object[] values = feature.toArray();
      
      if (values[0] == FilterableQueryDescriptor.FilterFeature.CASE_SENSITIVE)
      {
        return true;
      }

      return false;
    }
    
    return false;
  }
  
  /**
   * Builds a new ArrayList of the alerts that showAlertRow accepts, keeping their original order.
   * collModel must be non-null, because the for-each loop dereferences it.
   */
  private List<AlertInfo> filterTraceData(List<AlertInfo> collModel,
                                          String          property,
                                          String          criteria,
                                          boolean         isCaseSensitive)
  {
    List<AlertInfo> newList = new ArrayList<AlertInfo>();
    
    for (AlertInfo alert : collModel)
    {
      if (showAlertRow(alert, property, criteria, isCaseSensitive))
      {
        newList.add(alert);
      }
    }

    return newList;
  }

  /**
   * Copies the accepted incidents into a new list, in order, without touching the input.
   */
  private List<IncidentInfo> filterIncidentTraceData(List<IncidentInfo> collModel,
                                          String          property,
                                          String          criteria,
                                          boolean         isCaseSensitive)
  {
    List<IncidentInfo> newList = new ArrayList<IncidentInfo>();
    
    for (IncidentInfo incident : collModel)
    {
      if (showIncidentRow(incident, property, criteria, isCaseSensitive))
      {
        newList.add(incident);
      }
    }

    return newList;
  }

  /**
   * The isInfra choice is re-evaluated for each row but is the same for the whole call, so every
   * row in one call goes through the same row test.
   */
  private List<FaDiagnosticInfo> filterArtifactTraceData(List<FaDiagnosticInfo> collModel,
                                          String                 property,
                                          String                 criteria,
                                          boolean                isCaseSensitive,
                                          boolean                isInfra)
  {
    List<FaDiagnosticInfo> newList = new ArrayList<FaDiagnosticInfo>();
    
    for (FaDiagnosticInfo incident : collModel)
    {
      boolean showRow;
      
      if (isInfra)
      {
        showRow = showInfraArtifactRow(incident, property, criteria, isCaseSensitive);
      }
      else
      {
        showRow = showArtifactRow(incident, property, criteria, isCaseSensitive);
      }
      
      if (showRow)
      {
        newList.add(incident);
      }
    }

    return newList;
  }

  /**
   * Copies the products that showProductRow accepts into a new list, preserving order.
   */
  private List<FaDiagnosticInfo> filterProductTraceData(List<FaDiagnosticInfo> collModel,
                                          String                 property,
                                          String                 criteria,
                                          boolean                isCaseSensitive)
  {
    List<FaDiagnosticInfo> newList = new ArrayList<FaDiagnosticInfo>();
    
    for (FaDiagnosticInfo incident : collModel)
    {
      if (showProductRow(incident, property, criteria, isCaseSensitive))
      {
        newList.add(incident);
      }
    }

    return newList;
  }

  /**
   * Accepts the row outright for a null or empty criterion. Otherwise it reads the column named by
   * property and requires that column to contain the criterion. A property not listed here leaves
   * value null, which rejects every row while a non-empty criterion is set.
   */
  private boolean showAlertRow(AlertInfo alert,
                                 String     property,
                                 String     criteria,
                                 boolean    isCaseSensitive)
  {
    if ((criteria != null) &&
        (criteria.length() != 0))
    {
      String value = null;
      
      if ("simpleTargetName".equals(property))
      {
        value = alert.getSimpleTargetName();
      }
      else if ("simpleProductName".equals(property))
      {
        value = alert.getSimpleProductName();
      }
      else if ("typeDisplayName".equals(property))
      {
        value = alert.getTypeDisplayName();
      }
      else if ("problemKey".equals(property))
      {
        value = alert.getProblemKey();
      }
      else if ("numIncidents".equals(property))
      {
        value = alert.getNumIncidents();
      }
      else if ("lastUpdatedAsString".equals(property))
      {
        value = alert.getLastUpdatedAsString();
      }

      // Both sides are lowercased with Locale.US, so the result does not depend on the default
      // locale. For example, criterion "Host" matches a target name "myhost01".
      if (!isCaseSensitive)
      {
        criteria = criteria.toLowerCase(Locale.US);
        
        if (value != null)
        {
          value = value.toLowerCase(Locale.US);
        }
      }
      
      // Containment is used, not equality, and a null column value never matches. For example,
      // "12" accepts a problem key such as "ORA-1200".
      if ((value == null) ||
          (!value.contains(criteria)))
      {
        return false;
      }
      
      return true;
    }
    
    // empty criteria
    return true;
  }

  /**
   * Matches rows the same way as showAlertRow, but over incident columns. Extra columns here
   * include incidentId, uri, userId and lastCausedBy.
   */
  private boolean showIncidentRow(IncidentInfo incident,
                                 String     property,
                                 String     criteria,
                                 boolean    isCaseSensitive)
  {
    if ((criteria != null) &&
        (criteria.length() != 0))
    {
      String value = null;
      
      if ("simpleTargetName".equals(property))
      {
        // The simple name is computed from the full target name by the static helper, because the
        // row test reads the incident's target name rather than a stored simple name.
        value = IncidentInfo.getSimpleTargetName(incident.getTargetName());
      }
      else if ("typeDisplayName".equals(property))
      {
        value = incident.getTypeDisplayName();
      }
      else if ("simpleProductName".equals(property))
      {
        // The simpleProductName column is matched against the value returned by getProductName.
        value = incident.getProductName();
      }
      else if ("problemKey".equals(property))
      {
        value = incident.getProblemKey();
      }
      else if ("incidentId".equals(property))
      {
        value = incident.getIncidentId();
      }
      else if ("uri".equals(property))
      {
        value = incident.getUri();
      }
      else if ("userId".equals(property))
      {
        value = incident.getUserId();
      }
      else if ("lastCausedBy".equals(property))
      {
        value = incident.getLastCausedBy();
      }

      if (!isCaseSensitive)
      {
        criteria = criteria.toLowerCase(Locale.US);
        
        if (value != null)
        {
          value = value.toLowerCase(Locale.US);
        }
      }
      
      if ((value == null) ||
          (!value.contains(criteria)))
      {
        return false;
      }
      
      return true;
    }
    
    // empty criteria
    return true;
  }

  /**
   * Applies the same empty-criterion, null-value and substring rules as the other row tests, but
   * to artifact columns. Counts are turned into text before matching.
   */
  private boolean showArtifactRow(FaDiagnosticInfo artifact,
                                  String     property,
                                  String     criteria,
                                  boolean    isCaseSensitive)
  {
    if ((criteria != null) &&
        (criteria.length() != 0))
    {
      String value = null;
      
      if ("simpleTargetName".equals(property))
      {
        value = artifact.getSimpleTargetName();
      }
      else if ("typeDisplayName".equals(property))
      {
        value = artifact.getTypeDisplayName();
      }
      else if ("localAgentAsString".equals(property))
      {
        value = artifact.getLocalAgentAsString();
      }
      else if ("numAllArtifacts".equals(property))
      {
        // Counts are matched as their decimal text, so criterion "1" accepts 1, 10 and 21 alike.
        value = String.valueOf(artifact.getNumAllArtifacts());
      }
      else if ("numIncidents".equals(property))
      {
        value = String.valueOf(artifact.getNumIncidents());
      }
      else if ("numActiveArtifacts".equals(property))
      {
        value = String.valueOf(artifact.getNumActiveArtifacts());
      }
      else if ("activeIncidents".equals(property))
      {
        value = String.valueOf(artifact.getActiveIncidents());
      }
      else if ("lastIncidentAsString".equals(property))
      {
        value = artifact.getLastIncidentAsString();
      }

      if (!isCaseSensitive)
      {
        criteria = criteria.toLowerCase(Locale.US);
        
        if (value != null)
        {
          value = value.toLowerCase(Locale.US);
        }
      }
      
      if ((value == null) ||
          (!value.contains(criteria)))
      {
        return false;
      }
      
      return true;
    }
    
    // empty criteria
    return true;
  }

  /**
   * Product rows support only the columns listed below. Any other property, including
   * typeDisplayName or localAgentAsString, leaves value null and rejects rows once a criterion is
   * set.
   */
  private boolean showProductRow(FaDiagnosticInfo artifact,
                                  String     property,
                                  String     criteria,
                                  boolean    isCaseSensitive)
  {
    if ((criteria != null) &&
        (criteria.length() != 0))
    {
      String value = null;
      
      if ("simpleTargetName".equals(property))
      {
        value = artifact.getSimpleTargetName();
      }
      else if ("numAllArtifacts".equals(property))
      {
        value = String.valueOf(artifact.getNumAllArtifacts());
      }
      else if ("numIncidents".equals(property))
      {
        value = String.valueOf(artifact.getNumIncidents());
      }
      else if ("numActiveArtifacts".equals(property))
      {
        value = String.valueOf(artifact.getNumActiveArtifacts());
      }
      else if ("activeIncidents".equals(property))
      {
        value = String.valueOf(artifact.getActiveIncidents());
      }
      else if ("lastIncidentAsString".equals(property))
      {
        value = artifact.getLastIncidentAsString();
      }

      // Uses the same Locale.US lowercasing as the other row tests, so "ABC" and "abc" behave
      // alike unless the column is flagged case-sensitive.
      if (!isCaseSensitive)
      {
        criteria = criteria.toLowerCase(Locale.US);
        
        if (value != null)
        {
          value = value.toLowerCase(Locale.US);
        }
      }
      
      if ((value == null) ||
          (!value.contains(criteria)))
      {
        return false;
      }
      
      return true;
    }
    
    // empty criteria
    return true;
  }

  /**
   * Differs from showArtifactRow only in the first column: it matches "targetName" against the
   * full target name, so a simpleTargetName criterion finds no column here and rejects every row.
   */
  private boolean showInfraArtifactRow(FaDiagnosticInfo artifact,
                                  String     property,
                                  String     criteria,
                                  boolean    isCaseSensitive)
  {
    if ((criteria != null) &&
        (criteria.length() != 0))
    {
      String value = null;
      
      if ("targetName".equals(property))
      {
        value = artifact.getTargetName();
      }
      else if ("typeDisplayName".equals(property))
      {
        value = artifact.getTypeDisplayName();
      }
      else if ("localAgentAsString".equals(property))
      {
        value = artifact.getLocalAgentAsString();
      }
      else if ("numAllArtifacts".equals(property))
      {
        // As in the non-infra test, numeric counts become decimal text before the substring check.
        value = String.valueOf(artifact.getNumAllArtifacts());
      }
      else if ("numIncidents".equals(property))
      {
        value = String.valueOf(artifact.getNumIncidents());
      }
      else if ("numActiveArtifacts".equals(property))
      {
        value = String.valueOf(artifact.getNumActiveArtifacts());
      }
      else if ("activeIncidents".equals(property))
      {
        value = String.valueOf(artifact.getActiveIncidents());
      }
      else if ("lastIncidentAsString".equals(property))
      {
        value = artifact.getLastIncidentAsString();
      }

      if (!isCaseSensitive)
      {
        criteria = criteria.toLowerCase(Locale.US);
        
        if (value != null)
        {
          value = value.toLowerCase(Locale.US);
        }
      }
      
      if ((value == null) ||
          (!value.contains(criteria)))
      {
        return false;
      }
      
      return true;
    }
    
    // empty criteria
    return true;
  }
  

  /**
   * A descriptor that keeps only filter criteria. Every other query operation it overrides is a
   * no-op or returns null, so only getFilterCriteria carries data.
   */
  public class TableQueryDescriptor
    extends FilterableQueryDescriptor
  {
    /**
     * Starts empty, so the table's filter row can store its values before any setter call.
     */
    Map<String, Object>       _filterCriteria = new HashMap<String, Object>();
    
    /**
     * The superclass constructor does the setup, and the criteria map comes from its field
     * initializer.
     */
    public TableQueryDescriptor()
    {
      super();
    }
    
    /**
     * Criteria added through the query API are discarded. Filtering relies solely on the filter
     * criteria map.
     */
    @Override
    public void addCriterion(String name)
    {
    }
    /**
     * Ignored, because the descriptor has no modes to switch between.
     */
    @Override
    public void changeMode(QueryDescriptor.QueryMode mode)
    {
    }
    /**
     * Returns null, so code that uses this descriptor must not expect advanced query criteria.
     */
    @Override
    public ConjunctionCriterion getConjunctionCriterion()
    {
      return null;
    }
    @Override
    public String getName()
    {
      return null;
    }
    @Override
    public void removeCriterion(Criterion criterion)
    {
    }
    @Override
    public Map<String, Object> getUIHints()
    {
      return null;
    }
    @Override
    public AttributeCriterion getCurrentCriterion()
    {
      return null;
    }
    @Override
    public void setCurrentCriterion(AttributeCriterion attrCriterion)
    {
    }
    
    /**
     * Returns the live map rather than a copy. Values put into it change what the process methods
     * read on the next filter event.
     */
    @Override
    public Map<String, Object> getFilterCriteria()
    {
      return _filterCriteria;
    }

    /**
     * Replaces the map by reference without copying. A null argument makes the process methods
     * skip filtering and return null.
     */
    @Override
    public void setFilterCriteria(Map<String, Object> filterCriteria)
    {
      _filterCriteria = filterCriteria;
    }
  }

  /**
   * The infrastructure tables have their own descriptors, so their filters stay separate from the
   * ones used by the non-infra tables.
   */
  public QueryDescriptor getInfraArtifactsDescriptor()
  {
    return m_infraArtifactsDescriptor;
  }

  public QueryDescriptor getInfraAlertsDescriptor()
  {
    return m_infraAlertsDescriptor;
  }

  public QueryDescriptor getInfraIncidentsDescriptor()
  {
    return m_infraIncidentsDescriptor;
  }

  /**
   * Returns the descriptor whose criteria the non-infra artifact table filters with, through
   * processArtifactsTableFilter.
   */
  public QueryDescriptor getArtifactsDescriptor()
  {
    return m_artifactsDescriptor;
  }

  /**
   * Returns the products table's descriptor, which processProductsTableFilter reads when that
   * table is filtered.
   */
  public QueryDescriptor getProductsDescriptor()
  {
    return m_productsDescriptor;
  }
}
