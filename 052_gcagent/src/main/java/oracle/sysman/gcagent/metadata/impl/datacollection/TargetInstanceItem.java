/*
 * Binds one metric definition of a target type to a single target instance. The constructor picks
 * the first candidate definition that passes the locality, metric-extension attachment, agent-mode
 * and validity checks. It copies that definition's flags into fields and builds the table, query
 * or execution, and push descriptors from it. Callers then read these through getters, and a query
 * descriptor, when built, excludes an execution descriptor. containsUserScopedProperties walks the
 * query properties or, recursively, the execution table tree across referenced metrics. compareTo
 * only reports whether two instances differ, and dumpXML writes the resolved state as a metric
 * element with its descriptors nested inside.
 */
package oracle.sysman.gcagent.metadata.impl.datacollection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbValidIf;
import oracle.sysman.gcagent.jaxb.targetmd.JaxbValidMidTierVersions;
import oracle.sysman.gcagent.metadata.InvalidMetadataException;
import oracle.sysman.gcagent.metadata.MetaDataProcessingException;
import oracle.sysman.gcagent.metadata.NoSuchMetricDefinition;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor.ExecutionTable;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems.DataItem;
import oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems.PD;
import oracle.sysman.gcagent.metadata.impl.valid.ValidIf;
import oracle.sysman.gcagent.metadata.impl.valid.ValidMidTierVersion;
import oracle.sysman.gcagent.target.interaction.execution.ItemBasedException.NoSuchItemException;
import oracle.sysman.gcagent.target.interaction.execution.TIMUtils;
import oracle.sysman.gcagent.tmmain.AgentMode;
import oracle.sysman.gcagent.tmmain.AgentMode.IllegalAgentMode;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.xml.XMLDump;
import oracle.sysman.gcagent.util.xml.XMLDumpable;

public class TargetInstanceItem 
implements XMLDumpable
{
  private static Logger logger   = LoggingManager.getLogger(TargetInstanceItem.class);

  private DataCollectionId        collectionItemId;
  private TargetInstance          targetInstance;

  private DataItem                dataItem;
  private TableDescriptor         tableDesc;
  private QueryDescriptor         queryDesc;
  private ExecutionDesc           executionDesc;
  /**
   * Stays null, not empty, when no push descriptor passes its ValidIf; the constructor's final
   * check relies on that null.
   */
  private List<PushDescriptor>    pushDesc;

  public DataCollectionId getCollectionItemId()
  {
    return collectionItemId;
  }

  protected DataItem getDataItem()
  {
    return dataItem;
  }

  public TableDescriptor getTableDesc()
  {
    return tableDesc;
  }

  public QueryDescriptor getQueryDesc()
  {
    return queryDesc;
  }

  public ExecutionDesc getExecutionDesc()
  {
    return executionDesc;
  }

  /**
   * A push-only metric, with neither a query nor an execution descriptor, reports false here even
   * though the constructor accepts it.
   */
  public boolean isRunnable()
  {
    if ((getQueryDesc() == null) && (getExecutionDesc() == null))
      return false;
    return true;
  }

  public List<PushDescriptor> getPushDesc()
  {
    return pushDesc;
  }

  public boolean hasValidIfMismatchedPDs()
  {
	  return validIfMismatchedPDs;
  }
  
  /**
   * Set by the constructor when at least one push descriptor of the chosen definition failed its
   * ValidIf and was dropped.
   */
  private boolean validIfMismatchedPDs = false;
  
  protected TargetInstance getTargetInstance()
  {
    return targetInstance;
  }

  protected boolean isConfig()
  {
    return isConfig;
  }

  protected boolean isRemote()
  {
    return isRemote;
  }

  protected boolean isForceCache()
  {
    return isForceCache;
  }

  protected boolean isExternalMetric()
  {
    return External_metric;
  }

  protected boolean isIncremental()
  {
    return isIncremental;
  }

  protected boolean isDeletionAllowed()
  {
    return isDeletionAllowed;
  }

  /**
   * Each constant's string equals its own name, so toString and dumpXML write values such as
   * HIDDEN_COLLECT.
   */
  public enum ITEM_USAGE_TYPE
  {
    HIDDEN("HIDDEN"), HIDDEN_COLLECT("HIDDEN_COLLECT"), REALTIME_ONLY("REALTIME_ONLY"), VIEW_COLLECT("VIEW_COLLECT"), COLLECT_UPLOAD("COLLECT_UPLOAD");

    private String name;

    ITEM_USAGE_TYPE(String usageName)
    {
      this.name = usageName;
    }

    @Override
    public String toString()
    {
      return this.name;
    }
  }



  /**
   * As with ITEM_USAGE_TYPE, toString returns the same text as the constant name, FULL or ROW.
   */
  public enum INCREMENTAL_ALGORITHM
  {
    FULL("FULL"), ROW("ROW");

    private String name;

    INCREMENTAL_ALGORITHM(String algorithmName)
    {
      this.name = algorithmName;
    }

    @Override
    public String toString()
    {
      return this.name;
    }
  }

  private ITEM_USAGE_TYPE      usageType;
  private boolean              KeysFromMultiColls;
  private boolean              isTestMetric;
  private boolean              isCorrKeysMetric;
  private boolean              isKeysOnly;
  private boolean              isLongRunning;
  private boolean              isConfig;
  private boolean              isRaw;
  private boolean              isRemote;
  private boolean              isForceCache;
  private int                  numCacheValues;
  private String               Metric_Type;
  private boolean              External_metric;
  private boolean              isIncremental;
  private INCREMENTAL_ALGORITHM incrementalAlgorithm;
  private boolean              isDeletionAllowed;
  /**
   * Derived in the constructor from isDeletionAllowed, isRaw and isIncremental rather than copied
   * from the definition.
   */
  private boolean              is_Purgeable;
  private String               metricLabel;
  private String               metricLabelNLSID;
  private boolean              isMetricExtension;
  private boolean              isMaster;
  private String               metricExtensionVersion;
  private String               metricExtensionName;
  private boolean              cacheOverride;

  public String getMetric_Type()
  {
    return Metric_Type;
  }

  public boolean isExternal()
  {
    return External_metric;
  }

  public boolean isMetricExtension()
  {
    return isMetricExtension;
  }

  public String getMetricExtensionVersion()
  {
    return metricExtensionVersion;
  }

  public String getMetricExtensionName()
  {
    return metricExtensionName;
  }

  public ITEM_USAGE_TYPE getUsage_Type()
  {
    return usageType;
  }

  public boolean isKeysFromMultiColls()
  {
    return KeysFromMultiColls;
  }

  public boolean isTestMetric()
  {
    return isTestMetric;
  }

  public boolean isCorrKeysMetric()
  {
    return isCorrKeysMetric;
  }

  public boolean isKeysOnly()
  {
    return isKeysOnly;
  }

  public boolean isLongRunning()
  {
    return isLongRunning;
  }

  public boolean is_Config()
  {
    return isConfig;
  }

  public boolean is_Raw()
  {
    return isRaw;
  }

  public boolean is_Incremental()
  {
    return isIncremental;
  }

  public INCREMENTAL_ALGORITHM getIncremental_Algorithm()
  {
    return incrementalAlgorithm;
  }

  public boolean is_DeletionAllowed()
  {
    return isDeletionAllowed;
  }

  public boolean is_Purgeable()
  {
    return is_Purgeable;
  }

  /**
   * Returns the same value as isRemote(), but also logs the collection id and the result at debug
   * level on each call.
   */
  public boolean is_Remote()
  {
    if (logger.isDebugEnabled())
      logger.debug("In TargetInstanceItem.is_Remote for " + collectionItemId + ", returning " + isRemote);
    return isRemote;
  }

  public boolean is_Force_Cache()
  {
    return isForceCache;
  }

  public boolean isMaster()
  {
    return isMaster;
  }

  public int getNum_Cache_Values()
  {
    return numCacheValues;
  }

  public boolean isIs_Purgeable()
  {
    return is_Purgeable;
  }

  public String getMetricLabel()
  {
    return metricLabel;
  }

  public String getMetricLabelNLSID()
  {
    return metricLabelNLSID;
  }

  /**
   * Besides setting the flag, records the target type name and data item id in TargetDataItems; it
   * depends on targetInstance and collectionItemId, which the constructor sets.
   */
  public void setCacheOverride()
  {
    cacheOverride = true;
    TargetDataItems.setCacheOverrideMetric(targetInstance.getType().getName(), collectionItemId.getDataItemId().getDataItemId());
  }

  public boolean getCacheOverride()
  {
    return cacheOverride;
  }

  /**
   * A definition without a validIf list is valid for every target; otherwise ValidIf decides
   * against this instance's target, which the constructor sets before calling this.
   */
  private boolean checkValidIf(DataItem item) throws MetaDataProcessingException
  {
    List<JaxbValidIf> validIf = item.getValidIf();
    if (validIf == null)
      return true;

    return ValidIf.isValid(targetInstance, validIf);
  }

  /**
   * Same pattern as checkValidIf: a missing list accepts the definition, otherwise
   * ValidMidTierVersion decides for this target.
   */
  private boolean checkValidMidTierVersion(DataItem item) throws MetaDataProcessingException
  {
    List<JaxbValidMidTierVersions> validMidTier = item.getValidMidTier();
    if (validMidTier == null)
      return true;

    return ValidMidTierVersion.isValid(targetInstance, validMidTier);
  }

  /**
   * Thrown during descriptor construction to signal that no descriptor applies; the constructor
   * catches it and leaves the query or execution descriptor null.
   */
  protected static class NoDescriptor
  extends Exception
  {
    NoDescriptor()
    { }
  }

  /**
   * Delegates with cacheOverride false.
   */
  public TargetInstanceItem(TargetTypeDataItems targetType, TargetInstance targetInstance,
      DataCollectionId id)
  throws MetaDataProcessingException
  {
    this(targetType, targetInstance, id, false);
  }

  /**
   * Throws NoSuchMetricDefinition when the type has no definitions for the id, when no candidate
   * passes the checks, or when the chosen candidate yields no query, execution or push descriptor.
   */
  public TargetInstanceItem(TargetTypeDataItems targetType, TargetInstance targetInstance,
      DataCollectionId id, boolean cacheOverride) 
  throws MetaDataProcessingException
  {
    collectionItemId = id;
    this.targetInstance = targetInstance;
    this.cacheOverride = cacheOverride;
    ArrayList<DataItem> dataItemList = targetType.findItemType(id.getDataItemId().getDataItemId());
    
    // A null list means the target type has no definition at all for this data item id.
    if (dataItemList == null)
      throw new NoSuchMetricDefinition("No such metric definition "
          + id.toString()
          + " for targetInstance " + targetInstance.getID().toString());

    boolean found = false;
    DataItem item = null;
    String reason = null;
    boolean foundLocal = false;
    // Pre-scan: for a locally monitored target with several candidates, note whether any candidate
    // is local, so remote candidates can be skipped below. For a remotely monitored target
    // foundLocal stays false, so no candidate is skipped for locality.
    boolean isRemotelyMonitored = targetInstance.isRemotelyMonitored();
    if (!isRemotelyMonitored && (dataItemList.size() > 1))
    {
      for (int i = 0; i < dataItemList.size(); i++)
      {
        item = dataItemList.get(i);
        if (!item.isRemote())
        {
          foundLocal = true;
          break;
        }
      }
    }

    for (int i = 0; i < dataItemList.size(); i++)
    {
      item = dataItemList.get(i);
      // Example: local target, candidates [remote, local]. foundLocal is true, the remote one
      // differs from isRemotelyMonitored (false) and is skipped, so the local one is checked. With
      // a single candidate this filter never applies.
      if ((dataItemList.size() > 1) && (foundLocal) &&
          (isRemotelyMonitored != item.isRemote()))
           continue;

      // A metric extension is only usable while attached to this target. NoSuchItemException means
      // the extension is unknown to the deployment, and it is raised as an inconsistent state
      // rather than treated as a skip.
      if (item.getMetricExtenstion())
      {
        try
        {
          if (!MetricExtensionManager.getInstance().isAttached(targetInstance, item))
          {
            reason = "can be found due to metric is not attached currently";
            continue;
          }
        }
        catch (NoSuchItemException e)
        {
          throw new IllegalStateException("ME not in deployment", e.getCause());
        }
      }

      // Definitions restricted to another agent mode are skipped, while a mode that checkMode
      // rejects as illegal is reported as invalid metadata.
      try
      {
    	  if (!AgentMode.checkMode(item.getAgentMode()))
    	  {
    		  reason = "can be found due to agent mode check failure";
    		  continue;
    	  }
      }
      catch (IllegalAgentMode e)
      {
        throw new InvalidMetadataException(e.getMessage());
      }

      // Both checks default to true, so a definition with neither list is accepted. reason keeps
      // only the last failure seen, which is the one the final message reports.
      boolean validIf = true;
      boolean validMidTierVersion = true;

      if (item.getValidIf() != null)
        validIf = checkValidIf(item);

      if (item.getValidMidTier() != null)
        validMidTierVersion = checkValidMidTierVersion(item);

      if (validIf && validMidTierVersion)
      {
        found = true;
        break;
      }
      else
      {
        reason = "can be found due to no matching validIf";
        continue;
      }
    }

    // Because the loop breaks on a match, item is the accepted candidate whenever found is true.
    if (!found)
      throw new NoSuchMetricDefinition("No valid definition for this metric [ " 
          + targetInstance.getID() 
          + "." + id.getDataItemName() + "] " + reason);

    // Checked after selection, so an external definition that passes every check fails the whole
    // metric instead of falling through to a later candidate.
    if (item.isExternal())
      throw new InvalidMetadataException("External Metrics not supported");

    dataItem    = item;
    Metric_Type = item.getMetricType();
    metricLabel = item.getMetricLabel();
    metricLabelNLSID = item.getMetricLabelNLSID();
    External_metric    = item.isExternal();
    usageType          = item.getUsageType();
    KeysFromMultiColls = item.getKeysFromMultColls();
    isTestMetric       = item.isTestMetric();
    isCorrKeysMetric   = item.isCorrleationKeysMetric();
    isKeysOnly         = item.isKeysOnly();
    isLongRunning      = item.isLongRunning();
    isConfig           = item.isConfig();
    isRaw              = item.isRaw();
    isRemote           = item.isRemote();
    isForceCache       = item.isForceCache();
    numCacheValues     = item.getNumCacheValues();
    isMetricExtension  = item.getMetricExtenstion();
    metricExtensionVersion = item.getMetricExtensionVersion();
    metricExtensionName = item.getMetricExtensionName();
    isIncremental      = item.isIncremental();
    incrementalAlgorithm = item.getIncrementalAlgorithm();
    isDeletionAllowed  = item.isDeletionAllowed();
    isMaster           = item.isMaster();
    // Purgeable when deletion is allowed, unless the metric is both raw and incremental. Example:
    // deletion allowed, raw true, incremental false gives true; raw and incremental both true
    // gives false; deletion not allowed gives false.
    if (isDeletionAllowed && (!isRaw || !isIncremental))
      is_Purgeable = true;
    else
      is_Purgeable = false;

    // A table descriptor is built for every constructed instance, so getTableDesc is non-null
    // afterwards.
    tableDesc = new TableDescriptor(targetInstance, dataItem.getTableDesc());

    // The query descriptor takes priority. The execution descriptor is only built when no query
    // descriptor resulted, including when QueryDescriptor threw NoDescriptor.
    if (dataItem.getQueryDescList() != null)
    {
      try
      {
        queryDesc = new QueryDescriptor(targetInstance, dataItem.getQueryDescList());
      }
      catch (NoDescriptor e)
      {
        queryDesc = null;
      }
    }

    if (queryDesc == null)
    {
      if (dataItem.getExecutionDescList() != null)
      {
        try
        {
          executionDesc = new ExecutionDesc(targetInstance, dataItem.getExecutionDescList());
        }
        catch (NoDescriptor e)
        {
          executionDesc = null;
        }
      }
    }

    // Each push descriptor is filtered by its own ValidIf. Failures are dropped and only flagged
    // through validIfMismatchedPDs, without failing construction.
    if (dataItem.getPushDescList() != null)
    {
      for (PD pd : dataItem.getPushDescList())
      {
        if (ValidIf.isValid(targetInstance, pd.getValidIf()))
        {
          if (pushDesc == null)
            pushDesc = new ArrayList<PushDescriptor>();

          pushDesc.add(new PushDescriptor(targetInstance, pd));
        }
        else
        {
          if(logger.isDebugEnabled())
            logger.debug("Found PushDescriptor that does not match ValidIf in " + collectionItemId);
          
          validIfMismatchedPDs = true;
        }        
      }
    }

    // The metric needs at least one way to obtain data, and a push descriptor alone is enough to
    // pass here.
    if ((queryDesc == null) && (executionDesc == null) && (pushDesc == null))
      throw new NoSuchMetricDefinition("No valid queryDescriptor/ExecutionDescriptor/PushDescriptor found");
  }


  /**
   * Not an ordering: returns 1 for any difference and 0 when the definition, each descriptor (null
   * matching only null) and the master flag are all equal. The target instance and collection id
   * are not compared.
   */
  public int compareTo(TargetInstanceItem newitem)
  {
    if (!dataItem.equals(newitem.dataItem))
      return 1;

    // Each descriptor block follows the same pattern: a difference is counted when both are
    // present and unequal, or when exactly one of them is present.
    if (tableDesc != null && newitem.tableDesc != null)
    {
        if (!tableDesc.equals(newitem.tableDesc))
            return 1;   
    }
    else if ((tableDesc == null && newitem.tableDesc != null) || (tableDesc != null && newitem.tableDesc == null))
    {
        return 1;
    }
            
    if (queryDesc != null && newitem.queryDesc != null)
    {
        if (!queryDesc.equals(newitem.queryDesc))
            return 1;
    }
    else if ((queryDesc == null && newitem.queryDesc != null) || (queryDesc != null && newitem.queryDesc == null))
    {
        return 1;
    }

    if (executionDesc != null && newitem.executionDesc != null)
    {
        if(!executionDesc.equals(newitem.executionDesc))
            return 1;
    }
    else if ((executionDesc == null && newitem.executionDesc != null) || (executionDesc != null && newitem.executionDesc == null))
    {
        return 1;
    }

    if (pushDesc != null && newitem.pushDesc != null)
    {
        if (!pushDesc.equals(newitem.pushDesc))
            return 1;
    }
    else if ((pushDesc == null && newitem.pushDesc != null) || (pushDesc != null && newitem.pushDesc == null))
    {
        return 1;
    }

    if (isMaster != newitem.isMaster)
      return 1;
 
    return 0;
  }


  /**
   * True when any required query property has USER scope, or when a leaf of the execution tree
   * refers to a metric that itself contains one. The constructor builds an execution descriptor
   * only when there is no query descriptor, so at most one branch has data.
   */
  public boolean containsUserScopedProperties()
  throws NoSuchItemException, FetchletException
  {
    if (queryDesc != null)
    {
      if (queryDesc.getQueryProps() != null)
      {
        QueryDescriptor qd = queryDesc;
        for (DescriptorProp p : qd.getQueryProps())
        {
          // Optional USER-scoped properties do not count, and scope must equal USER exactly.
          if ((p.scope.compareTo("USER") == 0) && !p.isOptional())
            return true;
        }
      }
    }
    if (executionDesc != null)
    {
      ExecutionDescriptor ed = executionDesc.getExecutionDescriptor();
      ExecutionTable rootNode = ed.getRootNode();
      return checkUserScopedProperties(executionDesc, rootNode);
    }

    return false;
  }

  /**
   * Recursive walk of the execution tree. A TABLE leaf delegates to the metric it reads, resolved
   * on the associated target when one is named, otherwise on the execution descriptor's own
   * target. VIEW, GROUPBY, UNION and JOIN nodes return true as soon as any input does, and unknown
   * node types raise IllegalStateException.
   */
  private boolean checkUserScopedProperties(ExecutionDesc ed, ExecutionTable table)
  throws NoSuchItemException, FetchletException
  {
    switch (table.getType())
    {
    case TABLE:
      {
        TargetInstance targetInstance;
        if (table.getAssoctarget() != null)
        {
          targetInstance = TIMUtils.getRefTarget(this.targetInstance, table.getAssoctarget());
        }
        else
        {
          targetInstance = ed.getTargetInstance();
        }
        TargetInstanceItem item = targetInstance.getMetric(table.getItem());
        // A leaf naming a metric that its target does not have is an error rather than a false
        // result.
        if (item == null)
          throw new NoSuchItemException(targetInstance.getID(), table.getItem().getDataItemId());
        // Recurses into the referenced metric's own query properties or execution tree, which may
        // belong to a different target.
        return (item.containsUserScopedProperties());
      }
    case VIEW:
    case GROUPBY:
      {
        boolean userScoped;
        // Stops at the first input that needs user-scoped properties, and an empty input list
        // gives false.
        for (int idx = 0; idx < table.getInputTables().size(); idx++)
        {
          userScoped = checkUserScopedProperties(ed, (ExecutionTable) table.getInputTables().get(idx));
          if (userScoped)
            return true;
        }
        return false;
      }
    case UNION:
      {
        boolean userScoped;
        for (int idx = 0; idx < table.getInputTables().size(); idx++)
        {
          userScoped = checkUserScopedProperties(ed, (ExecutionTable) table.getInputTables().get(idx));
          if (userScoped)
            return true;
        }

        return false;
      }
    case JOIN:
      {
        boolean userScoped;
        for (int idx = 0; idx < table.getInputTables().size(); idx++)
        {
          userScoped = checkUserScopedProperties(ed, (ExecutionTable) table.getInputTables().get(idx));
          if (userScoped)
            return true;
        }

        return false;
      }
    default:
      throw new IllegalStateException("Unknown table type");
    }
  }

  /**
   * Writes the scalar flags as attributes first, then nested descriptor elements, then closes the
   * metric element. usageType must be non-null, since its toString is called.
   */
  @Override
  public void dumpXML(XMLDump dumper)
  throws XMLStreamException
  {
    XMLDump.dumpNode node = dumper.createElement("metric");

    node.createAttribute("metric_type", Metric_Type);
    node.createAttribute("metricLabel", metricLabel);
    node.createAttribute("metricLabelNLSID", metricLabelNLSID);
    node.createAttribute("usageType", usageType.toString());
    node.createAttribute("keysFromMultiColls", KeysFromMultiColls);
    node.createAttribute("test_Metric", isTestMetric);
    node.createAttribute("Corr_Keys_Metric", isCorrKeysMetric);
    node.createAttribute("keys_Only", isKeysOnly);
    node.createAttribute("long_Running", isLongRunning);
    node.createAttribute("is_Config", isConfig);
    node.createAttribute("is_Raw", isRaw);
    node.createAttribute("is_Remote", isRemote);
    node.createAttribute("is_Force_Cache", isForceCache);
    node.createAttribute("numCacheValues", numCacheValues);
    node.createAttribute("is_Incremental", isIncremental);
    node.createAttribute("is_DeletionAllowed", isDeletionAllowed);
    node.createAttribute("is_Purgeable", is_Purgeable);
    node.createAttribute("isMetricExtension", isMetricExtension);

    if (tableDesc != null)
      tableDesc.dumpXML(dumper);

    if (queryDesc != null)
      queryDesc.dumpXML(dumper);

    // Only the wrapped ExecutionDescriptor is dumped, not the ExecutionDesc holding it.
    if (executionDesc != null)
      executionDesc.getExecutionDescriptor().dumpXML(dumper);

    if (pushDesc != null)
    {
      for (PushDescriptor pd : pushDesc)
        pd.dumpXML(dumper);
    }

    dumper.finishElement(node);
  }

  /**
   * True when any column is a timestamp or target-separator column. The table descriptor exists
   * after construction, but a null column list gives false.
   */
  public boolean isMultipleResultsNeeded()
  {
    if (isExternal())
      return false;

    ArrayList<ColumnDescriptor> cd = getTableDesc().getColumnDescriptor();
    if (cd != null)
    {
      for (ColumnDescriptor c : cd)
      {
        if (c.isTimestamp() || (c.isTargetSeparator()))
          return true;
      }
    }

    return false;
  }
}
