/*
 * Loads the KM documents map through MosCacheRetriever and then writes it into the named cache.
 * fetchData() stores the result in documentsMap. transferData() clears the cache and copies that
 * same field, so the two calls must run in that order on one instance. Load failures surface as
 * DataNotAvailable, and transfer failures surface as CacheNotAvailable.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Map;

import oracle.mos.fwk.cache.AbstractCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.fwk.foundation.logging.ILogger;

public class KmDocumentsCacheLoader extends AbstractCacheLoader {

	private static final ILogger LOGGER = Maf
			.getLogger(KmDocumentsCacheLoader.class);
	private Map<String, Object> documentsMap;

	/**
	 * <p>
	 * Method used for loading all the KM documents from MOS.
	 * </p>
	 * 
	 * 
	 * @exception CacheLoaderException
	 * 
	 */

	public void fetchData() throws CacheLoaderException {

		try {
			LOGGER.info("Starting to load KM documents");
			long startTime = System.currentTimeMillis();

			// MosCacheRetriever throws when its result is null or empty, so a load that completes
			// always leaves a non-empty map here.
			documentsMap = loadCaches();

			LOGGER.info("Finished to load KM documents (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " ms)");
		} catch (Exception e) {
			// A failure from loadCaches is already a CacheLoaderException, so it arrives here
			// wrapped a second time.
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"KM documents load failed: " + e.getMessage(), e);
		}

	}

	public void transferData() throws CacheLoaderException {

		try {
			LOGGER.info("Starting to transfer KM documents to Coherence");
			long startTime = System.currentTimeMillis();
			clearData();

			// Only CacheUnavailableException is caught, so a runtime failure while clearing or
			// copying propagates unwrapped.
			transferData("mos.km.documents", documentsMap);

			LOGGER.info("KM documents transfer successful (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " ms)");
		} catch (CacheUnavailableException e) {
			throw new CacheLoaderException(
					CacheLoaderException.Code.CacheNotAvailable,
					"KM documents transfer failed: " + e.getMessage(), e);
		}

	}

	/**
	 * Calls the MOS cache service to get the KM documents cache.
	 * 
	 * 
	 * @return
	 * @throws CacheLoaderException
	 * 
	 */
	private Map<String, Object> loadCaches() throws CacheLoaderException {
		// The local variable shadows the field; the caller is the one that assigns the field.
		Map<String, Object> documentsMap = null;
		try {
			documentsMap = MosCacheRetriever.getCacheFromMos("mos.km.documents");

		} catch (Exception e) {
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"Error in loading cache from MOS:" + e.getMessage(), e);
		}
		return documentsMap;
	}

}
