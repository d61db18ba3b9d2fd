/*
 * Builds, for one target instance, a sorted map from every data item id of its target type to a
 * resolved TargetInstanceItem, storing null when resolution fails. The constructor resolves each
 * metric the type lists. Ids whose definition is missing go into an unknown set together with a
 * failure message, and items with mismatched validIf checks go into a dependent set. reevalUnknown
 * and reevalAll retry both sets, and reevalAll then walks each item's execution tree to flag the
 * items it reads from cache. A static per-type set of override names, shared by all instances,
 * supplies the cacheOverride flag for each item.
 */
package oracle.sysman.gcagent.metadata.impl.datacollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetaDataProcessingException;
import oracle.sysman.gcagent.metadata.NoSuchMetricDefinition;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.target.interaction.execution.TIMUtils;
import oracle.sysman.gcagent.tmmain.lifecycle.AgentStartupPerfMetrics;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * The complete set of metrics for a TargetInstance.
 * 
 */
public class TargetDataItems
{
	/**
	 * Keys are the type's full metric list. A null value means getMetric failed, so readers either
	 * filter nulls out through getDefinedItems or report the stored failure reason.
	 */
	private TreeMap<DataItemId, TargetInstanceItem> targetDataItems  = new TreeMap<DataItemId, TargetInstanceItem>();
	/**
	 * Holds the wiped NoSuchMetricDefinition message per id; the entry is removed when a later
	 * retry succeeds.
	 */
	private HashMap<DataItemId, String> reasonFailure = new HashMap<DataItemId, String>();
	/**
	 * Created on the first unknown metric. reevalUnknown clears it before retrying, and getMetric
	 * adds back the ids that fail again.
	 */
	private Set<DataItemId> unknownMetrics    = null;
	/**
	 * Created lazily and never cleared in this class, so these ids are retried on every
	 * reevalUnknown call.
	 */
	private Set<DataItemId> validIfDependentMetrics = null;
	private TargetTypeDataItems  m_targetType;

	private static Logger logger = LoggingManager.getLogger(TargetDataItems.class);
	
	/**
	 * Keyed by target type name and shared by all instances; it is read and written only through
	 * the two synchronized static methods.
	 */
	private static Map<String, Set<String>> cacheOverrideMetrics = new HashMap<String, Set<String>>();


	public TargetDataItems( TargetTypeDataItems targetType, TargetInstance targetInstance )
	{
		long now = System.currentTimeMillis();
		m_targetType = targetType;
		
		MetricExtensionManager.getInstance().loadExtensionsForInstance( targetType, targetInstance );
		
		Set<String> overrideMetrics = getCacheOverrideMetrics( targetInstance.getType().getName() );
		
		ArrayList<DataItemId> dataItems = targetType.getAllMetrics();
		for (DataItemId d: dataItems) {
			boolean overrideCache = false;
			if( overrideMetrics != null ) {
				overrideCache = overrideMetrics.contains( d.getDataItemId() );
			}
			// reportErrors is false here, so a processing error at construction is neither logged
			// nor added to the instance; the id simply maps to null.
			targetDataItems.put(d, getMetric( targetInstance, d, false, overrideCache ) );			
		}
		
		// Construction and both re-evaluations add their elapsed time to the same
		// "TargetInstanceItem" component.
		AgentStartupPerfMetrics.addAdditionalComponentTime("TargetInstanceItem", System.currentTimeMillis() - now);
	}
	
	

	
	/**
	 * Merges the unknown and validIf sets into one work set and rebuilds each id with error
	 * reporting on. The counts only feed the debug log: with 3 unknown ids of which 1 resolves,
	 * before=3 and after=2.
	 */
	public void reevalUnknown( TargetInstance targetInstance )
	{
		long now = System.currentTimeMillis();

		int beforeCount = 0;
		int afterCount = 0;
		int beforeCountVMs = 0;
		int afterCountVMs = 0;

		if( unknownMetrics != null || validIfDependentMetrics != null ) {

			Set<DataItemId> toProcess = new HashSet<DataItemId>();

			if( unknownMetrics != null ) {
				beforeCount = unknownMetrics.size();
				toProcess.addAll( unknownMetrics );
				// Cleared before retrying so that getMetric refills it with only the ids that fail
				// again.
				unknownMetrics.clear();
			}
			if( validIfDependentMetrics != null ) {
				beforeCountVMs = validIfDependentMetrics.size();
				toProcess.addAll( validIfDependentMetrics );
			}

			Set<String> overrideMetrics = getCacheOverrideMetrics( targetInstance.getType().getName() );

			for( DataItemId d : toProcess ) {
				// Don't re-calc for currently defined metrics that are not currently the
				// validIf dependent set.
				if( targetDataItems.get( d ) != null && ! validIfDependentMetrics.contains( d )) {
					continue;
				}

				boolean overrideCache = false;
				if( overrideMetrics != null ) {
					overrideCache = overrideMetrics.contains( d.getDataItemId() );
				}
				// On success the entry is replaced and its stale reason dropped. On failure any
				// existing entry stays, so a validIf item that fails to rebuild keeps its old
				// item.
				TargetInstanceItem metric = getMetric( targetInstance, d, true, overrideCache );
				if( metric != null ) {
					targetDataItems.put( d, metric );
					reasonFailure.remove( d );
				}
			}
			afterCount = unknownMetrics != null ? unknownMetrics.size() : 0;
			afterCountVMs = validIfDependentMetrics != null ? validIfDependentMetrics.size() : 0;
		}

		if( logger.isDebugEnabled() ) {
			logger.debug( "Done reval unknown metrics for " + targetInstance + " (before=" + beforeCount + ", after=" + afterCount
					+ "); and validIf dep metrics (before=" + beforeCountVMs + ", after=" + afterCountVMs + ")" );
		}

		AgentStartupPerfMetrics.addAdditionalComponentTime("TargetInstanceItem", System.currentTimeMillis() - now);
	}	

	// Re-evaluates unknown and validIf dependent metrics, then calculates the cache
	// references of all defined items.
	public void reevalAll( TargetInstance targetInstance )
	{
			
		// Doing this now before doing the cache references
		if( unknownMetrics != null && ! unknownMetrics.isEmpty() || validIfDependentMetrics != null && ! validIfDependentMetrics.isEmpty() ) {
			reevalUnknown( targetInstance );
		}

		
		long now = System.currentTimeMillis();
		
		// Only defined items that have an execution description are walked.
		for( TargetInstanceItem item : targetDataItems.values() ) {
			if( item != null && item.getExecutionDesc() != null ) {
				setCacheReferences( item, targetInstance );
			}
		}
		
		AgentStartupPerfMetrics.addAdditionalComponentTime("TargetInstanceItem", System.currentTimeMillis() - now);
	}
	
	
	
	// This mechanism can be used by a TargetType to override the caching of specific data items.
	public synchronized static void setCacheOverrideMetric( String targetType, String metricName ) {
		// One set per type is created on first use; adding the same name twice has no effect.
		Set<String> typeCOMetrics = cacheOverrideMetrics.get( targetType );
		if( typeCOMetrics == null ) {
			typeCOMetrics = new HashSet<String>();
			cacheOverrideMetrics.put( targetType, typeCOMetrics );
		}
		typeCOMetrics.add( metricName );
	}
	
	public synchronized static Set<String> getCacheOverrideMetrics( String targetType ) {
		return cacheOverrideMetrics.get( targetType );
	}


	
	/**
	 *  Determines cache references from complex data items that reference cacheable items.
	 */
	private void setCacheReferences( TargetInstanceItem item, TargetInstance targetInstance ) {

		ExecutionDesc executionDesc = item.getExecutionDesc();
		ExecutionDescriptor.ExecutionTable rootNode = executionDesc.getExecutionDescriptor().getRootNode();
		// A null root marks an abstract item, which has no tree to walk.
		if( rootNode == null ) {
			return; //abstract item, i.e. null execution Tree
		}

		computeCacheReferences( executionDesc, rootNode, targetInstance );
	}

	/**
	 *  Walks the execution tree and marks referenced data items that are used from the cache
	 *  with a cache override.
	 */
	private void computeCacheReferences( ExecutionDesc executionDesc, ExecutionDescriptor.ExecutionTable table, TargetInstance targetInstance ) {
		
		// TABLE leaves resolve the referenced item, possibly on an associated target. The
		// composite kinds recurse into each input table with the current instance, and other node
		// kinds are ignored.
		switch( table.getType() )
		{
		case TABLE:
			if( table.getAssoctarget() != null ) {
				try {
					// The reassignment is local to this call, so sibling branches of the tree
					// still use the original instance.
					targetInstance  = TIMUtils.getRefTarget( targetInstance, table.getAssoctarget() );
				} catch( FetchletException e ) {
					return; // Associated target could not be evaluated.
				}
			}

			TargetInstanceItem item = targetInstance.getMetric( table.getItem() );
			if( item == null ) {
				return;
			}

			if( table.isUsecache() || table.isUsecache_collect() ) {
				// Flags the referenced item, which may belong to another target, rather than the
				// item whose tree is being walked.
				item.setCacheOverride();
			}
			
			break;
			
		case GROUPBY:
		case VIEW:
		case UNION:
		case JOIN:
			for( int idx=0; idx < table.getInputTables().size(); idx++ ) {
				computeCacheReferences( executionDesc, (ExecutionDescriptor.ExecutionTable) table.getInputTables().get(idx), targetInstance ); 
			}
			break;
			
		default:
			break;
			
		}
	}
	
	
	
	public TargetInstanceItem getMetric( TargetInstance targetInstance, DataItemId id, boolean reportErrors, boolean cacheOverride )
	{
		// The key pairs the instance id with the item id, so the same item id yields a separate
		// key on each target.
		DataCollectionId key = new DataCollectionId(targetInstance.getID(), id);
		
		TargetInstanceItem newItem = null;
		try
		{
			newItem = new TargetInstanceItem(m_targetType, targetInstance, key, cacheOverride);
			checkIfValidIfDependent( newItem, id );
			return newItem;
		}
		catch (NoSuchMetricDefinition e)
		{
			if( unknownMetrics == null ) {
				unknownMetrics  = new HashSet<DataItemId>();
			}
			unknownMetrics.add( id );
			// The message is wiped of bracketed text, passed through MetadataCache.store, and the
			// stored result is kept as the reason reported by targetInstanceMetric.
			reasonFailure.put( id, MetadataCache.store( wipe(e.getMessage())) );
			return null;
		}
		catch (MetaDataProcessingException e)
		{
			// A processing failure is never added to the unknown set, so reevalUnknown does not
			// retry it unless the id is in the validIf set.
			if (reportErrors)
			{
				logger.warn(e.getMessage(), e);
				targetInstance.addError(e);
			}
			return null;
		}
	}
	
	
	
	// Keep track of items that are dependent on validIf checks, so that we can
	// re-eval them later.
	private void checkIfValidIfDependent( TargetInstanceItem item, DataItemId id ) {
		if( item.hasValidIfMismatchedPDs() ) {
			if( validIfDependentMetrics == null ) {
				validIfDependentMetrics = new HashSet<DataItemId>();
			}
			validIfDependentMetrics.add(id);
		}
	}
	
	
	// Remove everything in [] from the message.
	private String wipe( String message ) {
		
		// The match is greedy, so it removes everything from the first [ to the last ]: "a [x] b
		// [y] c" becomes "a  c".
		return message.replaceAll( "\\[.*\\]", "" );
	}
	
	
	public TargetInstanceItem getMetric(DataItemId id)
	{
		return targetDataItems.get(id);
	}

	
	public Set<DataItemId> getDataItemIDs()
	{
		// Each call builds a new filtered map, so the returned key set is a snapshot of the
		// defined ids only.
		TreeMap<DataItemId, TargetInstanceItem> filteredSet = getDefinedItems();
		return filteredSet.keySet();
	}

	protected Set<Map.Entry<DataItemId, TargetInstanceItem> > getDataItems()
	{
		TreeMap<DataItemId, TargetInstanceItem> filteredSet = getDefinedItems();
		return filteredSet.entrySet();
	}
	
	
	private TreeMap<DataItemId, TargetInstanceItem> getDefinedItems() {
		
		TreeMap<DataItemId, TargetInstanceItem> filteredSet = new TreeMap<DataItemId, TargetInstanceItem>();
		for( Map.Entry<DataItemId, TargetInstanceItem> e : targetDataItems.entrySet() ) {
			if( e.getValue() != null ) {
				filteredSet.put( e.getKey(), e.getValue() );
			}
		}
		return filteredSet;
	}
	
	
	
	
	/**
	 * Returns all DataItems that are configured as PUSH items.
	 */
	public List<TargetInstanceItem> allPushItems() {
		List<TargetInstanceItem> pushItems = new ArrayList<TargetInstanceItem>();
		for( TargetInstanceItem item : targetDataItems.values() ) {
			// Undefined ids are skipped, as are items that have no push description.
			if( item != null && item.getPushDesc() != null ) {
				pushItems.add( item );
			}
		}
		return pushItems;
	}


	/**
	 * Writes one row for each metric of this target instance.
	 * 
	 * @param fetch		The writer that receives the rows.
	 * @param values	The row buffer.
	 * @param offset	The offset into the values array to start writing to.
	 */
	public void targetInstanceMetric( FetchWriter fetch, Object[] values, int offset )
	{
		// Row layout: offset holds the id, +1 whether it is defined, +2 to +5 the cache and
		// extension flags, and +6 the failure reason or null.
		for( Map.Entry<DataItemId, TargetInstanceItem> e : targetDataItems.entrySet() ) {
			values[offset] = e.getKey();
			
			if (e.getValue() != null ) {
				TargetInstanceItem item = e.getValue();
				values[offset+1] = Boolean.TRUE;
				values[offset+2] = item.is_Force_Cache();
				values[offset+3] = item.getCacheOverride();
				values[offset+4] = item.isMetricExtension();
				if( item.isMetricExtension() ) {
					// Left null for non-extension items, because the loop below clears this column
					// after every row.
					values[offset+5] = item.getMetricExtensionVersion();
				}
				values[offset+6] = null;
			}
			else {
				values[offset+1] = Boolean.FALSE;
				// The reason comes only from a missing definition; ids that failed with a
				// processing error have no stored reason.
				values[offset+6] = StringUtils.nonNullString( reasonFailure.get( e.getKey() ) );
			}

			fetch.row( values );
			
			// Column +6 is not cleared because both branches write it on every row.
			for( int i=offset; i<=(offset+5); i++ ) {
				values[i]=null;
			}
		}	
	}
	
}
