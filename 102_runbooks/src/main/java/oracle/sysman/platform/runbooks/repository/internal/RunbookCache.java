package oracle.sysman.platform.runbooks.repository.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.Runbook;
import oracle.sysman.platform.runbooks.model.RunbookConstant;
import oracle.sysman.platform.runbooks.repository.Repository;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;

/**
 * <p>Caches runbooks from the runbook repository, grouped by context type.</p>
 */

public class RunbookCache implements RunbookConstant {
	
	private static final Logger log = LoggerFactory.getLogger(RunbookCache.class);

	/** singleton instance **/
	private static RunbookCache instance = new RunbookCache();
	
	/** runbook repository **/
	private Repository repository  =(Repository)ExecutionContext.getImplementation(Repository.class);
	
	/**  
	 * Runbooks cache: KEY => context type; VALUE => Map containing runbook guids & runbook pairs for that context type
	 */
	private Map<String, Map<String, Runbook>> runbookCache = new HashMap<String, Map<String, Runbook>>();

	/**
	 * <p>Returns the singleton instance.</p>
	 *
	 * @return the singleton instance
	 */
	public static RunbookCache getInstance(){
		return instance;
	}
	
	/**
	 * <p>Get filtered list of runbooks from the cache or reads runbooks from DB if not already cached</p>
	 * 
	 * @param contextType
	 * @return a copy of all runbooks for contextType
	 * @throws Exception
	 */
	public List<Runbook> getRunbooks(String contextType) throws Exception {
		
		log.debug("RunbookCache.getRunbooks: contextType={}", contextType);
		
		synchronized (this) {
			// Checked under the lock; loadCache checks again under the lock.
			if (runbookCache.containsKey(contextType) == false) {
				return loadCache(contextType);
			}
			
			List<Runbook> filteredRunbooks = new ArrayList<Runbook>();
			for (Runbook runbook : runbookCache.get(contextType).values() ) {
				// Callers get clones, so editing a returned runbook never changes cached entries.
				filteredRunbooks.add(runbook.clone());
			}
			
			return filteredRunbooks;
		}
	}
	
	/**
	 * <p> Updates the runbooks cache ONLY if cache is already populated for contextType</p>
	 * 
	 * @param contextType
	 * @param runbookGuid
	 * @param updateType
	 */
	public void updateCache(String contextType, String runbookGuid, String updateType) {
		Validate.notEmpty(contextType, "contextType cannot be empty");
		Validate.notEmpty(runbookGuid, "runbookGuid cannot be empty");
		Validate.notEmpty(updateType, "updateType cannot be empty");
		
		// Context types not yet loaded are skipped because the next getRunbooks reads them from
		// the database anyway.
		if (runbookCache.containsKey(contextType) == false) {
			 log.debug("cache not yet loaded for contextType={}, skip upsert for runbookGuid={}",contextType,runbookGuid);
		} else if ( "CREATED".equals(updateType)
				|| "UPDATED".equals(updateType) )
			upsertRunbook(contextType, runbookGuid, updateType);
		else if ("DELETED".equals(updateType) )
			removeRunbook(contextType, runbookGuid);
		else
			log.error("OK to ignore: unknown cache updateType: contextType={} runbookGuid={} updateType={}",contextType,runbookGuid,updateType);
	}

	/**
	 * Uptakes a new cache size (i.e. this is a realtime update of cache configuration).
	 *
	 * Clears the cache if its current entry count exceeds the new cache size.
	 * When the cache is empty, the cache will auto initialize (will automatically invoke loadCache for
	 * for a specific context type when getRunbooks is called for context type).
	 */
	public void uptakeNewCacheSize(int newCacheSize) {
		CacheStats cacheStats = new CacheStats(newCacheSize);
		// Passing 0 compares the current total with the new limit; with 120 cached entries and a
		// limit of 100 the whole cache is cleared.
		if (cacheStats.canExceedCacheLimit(0)) {
			log.warn("#entries ({}) in runbook cache exceed new limit ({}), clearing the runbook cache to initialize later",
					 cacheStats.getCurrentEntryCount(), newCacheSize);
			clearCache();
		}
	}

	/**
	 * Clears cache
	 */
	public synchronized void clearCache() {
		runbookCache.clear();
	}

	/**
	 * <p>Creates or updates a runbook entry in the cache.<br />
	 * If the runbook cannot be read, does not match contextType, or any other error occurs,
	 * the whole cache for contextType is removed.<br />
	 * If adding a new entry would exceed the cache limit, the cache for contextType is removed.</p>
	 * 
	 * @param runbookGuid
	 */
	private synchronized void upsertRunbook(String contextType, String runbookGuid, String updateType) {
		log.debug("upsert entry to cache: contextType={} runbookGuid={} updateType={}",contextType,runbookGuid,updateType);

		try {
			Runbook runbook = repository.getRunbook(runbookGuid);

			// A null runbook or one of another context type means the cached map can't be trusted,
			// so the catch below drops it.
			if ((runbook == null) || (contextType.equals(runbook.getContextType()) == false)) {
				throw new IllegalArgumentException("contextType mismatch: incoming-contextType=" + contextType 
						+ " runbook-contextType=" + (runbook != null ? runbook.getContextType() : null) 
						+ " runbookGuid=" + runbookGuid + " updateType=" + updateType);
			}
			Map<String, Runbook> runbooksMap = runbookCache.get(contextType);

			CacheStats cacheStats = new CacheStats();
			// Only a new guid adds an entry; replacing an existing one never triggers removal.
			// With 99 cached, limit 100: 99+1 is not over the limit and the put goes ahead.
			if (!runbooksMap.containsKey(runbookGuid) && cacheStats.canExceedCacheLimit(1)) {
				// The whole context type is dropped rather than the one runbook skipped, so an
				// incomplete map is never served.
				runbookCache.remove(contextType);
				log.warn("Removed {} entry from runbooks cache; current-cache-entry-count={}; Adding one more runbook would cross max cache entries limit: {}",
						 contextType, cacheStats.getCurrentEntryCount(), cacheStats.getMaxRunbookEntriesAllowed());
			} else {
				runbooksMap.put(runbookGuid, runbook);
				log.debug("upserted entry to cache: contextType={} runbookGuid={}",contextType,runbookGuid);
			}
		} catch (Exception e) {
			log.warn("Failed to upsert cache for runbook with id={} contextType={} updateType={}",runbookGuid,contextType,updateType,e);
			// Drop the whole context type so it is reloaded on the next read
			runbookCache.remove(contextType);
			log.warn("Will reload cache for contextType={}",contextType);
		}
	}
	
	/**
	 * <p>Remove runbook from the cache</p>
	 * 
	 * @param contextType
	 * @param runbookGuid
	 */
	private synchronized void removeRunbook(String contextType, String runbookGuid) {
		log.debug("removeRunbook: contextType={} runbookGuid={}",contextType,runbookGuid);

		// Called only after updateCache saw the key, but a concurrent clear or remove can leave
		// this null.
		Map<String, Runbook> runbooksMap = runbookCache.get(contextType);
		if (runbooksMap != null && runbooksMap.containsKey(runbookGuid)) {
			runbooksMap.remove(runbookGuid);
			log.debug("removed entry from cache: contextType={} runbookGuid={}",contextType,runbookGuid);
		} else
			log.debug("entry does not exist in cache: contextType={} runbookGuid={}",contextType,runbookGuid);
	}
	
	/** 
	 * <p>Read from DB & load cache for contextType</p>
	 * 
	 * @param contextType
	 * @throws Exception
	 */
	private synchronized List<Runbook> loadCache( String contextType ) throws Exception {
		log.debug("load runbook cache for contextType={}",contextType);

		// Re-checked under the lock; if this context type is already loaded, the cached runbooks
		// are returned.
		if (runbookCache.containsKey(contextType) == false) {
			try {
				// The 0 and -1 arguments are passed through as shown; the result is assumed to
				// hold every runbook of the context type.
				List<Runbook> runbooks = repository.getRunbooks(contextType, null, null, 0, -1, false);
				Map<String, Runbook> runbooksMap = new HashMap<String, Runbook>();
				for ( Runbook runbook : runbooks ) {
					// Runbooks sharing an id collapse to the last one read.
					runbooksMap.put(runbook.getId(), runbook);
				}
				// Empty results are not cached, so a context type with no runbooks queries the
				// database on every read.
				if (runbooksMap.isEmpty()) {
					log.debug("Skip saving 0 length list to cache for contextType={}, it will force another DB read for future queries",contextType);
				}
				else {
					CacheStats cacheStats = new CacheStats();
					// All of a context type is cached or none: 60 cached, 50 loaded, limit 100
					// gives 110 and nothing is stored, though the 50 are still returned.
					if (!cacheStats.canExceedCacheLimit(runbooksMap.size())) {
						runbookCache.put(contextType, runbooksMap);
						log.debug("loaded runbook cache with entries for contextType={} current-size={}", contextType, runbooksMap.size());
					} else {
						log.warn("Unable to add {} entry to runbookCache: current-cache-entry-count={} new-entry-count={} ; it would exceed max cache entries: {}",
								contextType, cacheStats.getCurrentEntryCount(), runbooksMap.size(), cacheStats.getMaxRunbookEntriesAllowed());
					}
				}
				// Callers get clones, so editing a returned runbook never changes cached entries.
				List<Runbook> loadedRunbooks = new ArrayList<Runbook>();
				for (Runbook runbook : runbooksMap.values()) {
					loadedRunbooks.add(runbook.clone());
				}
				return loadedRunbooks;
			} catch (Exception e) {
				log.error("Failed to load cache for contextType={}",contextType,e);
				throw e;
			}
		}
		else
			return getRunbooks(contextType);
	}

	/**
	 * Snapshot of the total entry count over all context types, taken at construction; later
	 * changes to the cache are not reflected.
	 */
	class CacheStats {
		int maxRunbookEntriesAllowed;
		int currentEntryCount = 0;

		CacheStats() {
			initCurrentEntryCount();
			maxRunbookEntriesAllowed = ConfigManager.getInstance().getRunbookCacheMaxEntries();
		}

		CacheStats(int maxRunbookEntriesAllowed) {
			initCurrentEntryCount();
			this.maxRunbookEntriesAllowed = maxRunbookEntriesAllowed;
		}

		private void initCurrentEntryCount() {
			for(String key: runbookCache.keySet()) {
				if (runbookCache.get(key)!= null) {
					currentEntryCount += runbookCache.get(key).size();
				}
			}
		}

		public int getCurrentEntryCount() {
			return currentEntryCount;
		}

		public int getMaxRunbookEntriesAllowed() {
			return maxRunbookEntriesAllowed;
		}

		public boolean canExceedCacheLimit(int newEntryCount) {
			// True only when the total would be strictly greater than the limit; reaching the
			// limit exactly is allowed.
			if (maxRunbookEntriesAllowed < (currentEntryCount + newEntryCount)) {
				return true;
			}
			return false;
		}
	}
}
