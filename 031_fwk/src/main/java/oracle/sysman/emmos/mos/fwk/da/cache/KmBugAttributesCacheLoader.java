/*
 * Pulls bug status and bug type attribute maps in one service call and pushes each into its own
 * named cache. fetchData() runs loadCaches, which stores both maps in instance fields.
 * transferData(String) then reads the field that matches the requested cache name, so fetchData()
 * must succeed on the same instance first. The fields persist between loads, so a slot that comes
 * back null keeps the map from the earlier load.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.mos.fwk.cache.AbstractMultiCacheLoader;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.km.model.ejb.util.BugAttributeDetailBean;
import oracle.mos.km.model.util.BugUtilityBean;

public class KmBugAttributesCacheLoader extends AbstractMultiCacheLoader {
	private static final ILogger LOGGER = Maf
			.getLogger(KmBugAttributesCacheLoader.class);
	/**
	 * Holds the status details keyed by string, taken from slot 0 of the service result. It stays
	 * null until a load fills it.
	 */
	private Map<String, List<BugAttributeDetailBean>> bugStatusMap;
	/**
	 * Holds the type details, taken from slot 1 of the same result.
	 */
	private Map<String, List<BugAttributeDetailBean>> bugTypeMap;

	public void fetchData(String cacheName) {

	}

	/**
	 * Times the whole load and logs any failure at SEVERE level before rethrowing. A
	 * CacheLoaderException from loadCaches is wrapped a second time, so its message appears twice
	 * in the final text.
	 */
	public void fetchData() throws CacheLoaderException {
		try {
			LOGGER.info("Starting Bug Attributes Cache loading from KMCore");
			long startTime = System.currentTimeMillis();

			loadCaches();

			LOGGER.info("Bug Attributes Cache loaded from KMCore successfully (elapsed time: "
					+ (System.currentTimeMillis() - startTime) + " ms)");
		} catch (Exception e) {
			LOGGER.log(ILogger.Level.SEVERE,
					"Bug Attributes Cache load failed: " + e.getMessage(), e);
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"Bug Attributes Cache load failed: " + e.getMessage(), e);
		}
	}

	public void transferData(String cacheName) throws CacheLoaderException {

		try {
			// Only the two known names do any work; any other name returns without transferring
			// anything and without an error.
			if ("mos.km.bug.status".equals(cacheName)) {
				LOGGER.info("Starting Bug Status cache transfer to Coherence");
				long startTime = System.currentTimeMillis();
				// The status branch clears before it transfers, while the type branch below
				// transfers without clearing.
				clearData();

				transferData("mos.km.bug.status", bugStatusMap);

				LOGGER.info("Bug Status cache transfer successful (elapsed time: "
						+ (System.currentTimeMillis() - startTime) + " ms)");

			} else if ("mos.km.bug.type".equals(cacheName)) {
				LOGGER.info("Starting Bug Type cache transfer to Coherence");
				long startTime = System.currentTimeMillis();

				transferData("mos.km.bug.type", bugTypeMap);

				LOGGER.info("Bug Type cache transfer successful (elapsed time: "
						+ (System.currentTimeMillis() - startTime) + " ms)");
			}

		} catch (CacheUnavailableException e) {
			// A failure to reach the cache is reported as CacheNotAvailable; other runtime
			// exceptions propagate as they are.
			throw new CacheLoaderException(
					CacheLoaderException.Code.CacheNotAvailable, e.getMessage(),
					e);
		}

	}

	private void loadCaches() throws CacheLoaderException {

		try {
			BugUtilityBean bugService = new BugUtilityBean();

			// The service returns a list in which slot 0 holds the status map and slot 1 holds the
			// type map.
			List<Map<String, List<BugAttributeDetailBean>>> bugAttributesList = bugService
					.getBugAtrributes();
			if (bugAttributesList != null) {
				// Each slot is checked on its own, so one null slot does not block the other map
				// from updating.
				if (bugAttributesList.get(0) != null) {
					bugStatusMap = bugAttributesList.get(0);

				}
				if (bugAttributesList.get(1) != null) {
					bugTypeMap = bugAttributesList.get(1);

				}
			}
		} catch (Exception e) {
			// Any failure, including one raised by the service constructor, becomes a
			// DataNotAvailable error.
			throw new CacheLoaderException(
					CacheLoaderException.Code.DataNotAvailable,
					"Error in loading Bug Attributes cache from KMCore:"
							+ e.getMessage(), e);
		}

	}
	
	/**
	 * Copies id and description of each bean into a new list of beans.
	 * 
	 * @param proxyList
	 * @return modelList
	 */
	private List<BugAttributeDetailBean> convertBugAttributeDetailBean(
			List<BugAttributeDetailBean> proxyList) {
		List<BugAttributeDetailBean> modelList = new ArrayList<BugAttributeDetailBean>();
		for (BugAttributeDetailBean proxyDetailBean : proxyList) {
			BugAttributeDetailBean modelDetailBean = new BugAttributeDetailBean();
			modelDetailBean.setId(proxyDetailBean.getId());
			modelDetailBean.setDescription(proxyDetailBean.getDescription());
			modelList.add(modelDetailBean);
		}
		return modelList;
	}

}
