/*
 * Loads the ARU platform list as one XML document, unmarshals it with JAXB into BugdbField entries
 * and keeps them in a map keyed by platform id string. transferData clears the cache and pushes
 * the map left by the last fetchData or fetchDataMap call, so a fetch has to come first. Load
 * errors become CacheLoaderException with DataNotAvailable, and transfer errors use
 * CacheNotAvailable.
 */
package oracle.sysman.emmos.mos.patch.da.cache.loader;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.patch.model.aruSearch.jaxb.platforms.BugdbField;
import oracle.mos.patch.model.aruSearch.jaxb.platforms.Results;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.patch.da.ARUEventHandler;

/**
 * Loads the ARU platforms into the cache, keyed by platform id.
 */
public class EmMosPatchPlatformsCacheLoader extends EmMosPatchCacheLoaderBase {

	public static final String PLATFORMS = "platforms";
	
	private static final Logger LOGGER = Logger.getLogger(EmMosPatchPlatformsCacheLoader.class);

	/**
	 * Replaced on each fetch and read by transferData.
	 */
	private Map<String, Object> platformMap;
	/**
	 * These four ids are dropped from the map in loadCache. They repeat the NOT IN list of the
	 * query, so both must change together.
	 */
	private static final long GENERIC_PLATFORM = 2000;
	private static final long NLS_GENERIC_PLATFORM = 1234;
	private static final long NLS_MERGED_TRANSLATIONS = 2234;
	private static final long NLS_PSEUDO_TRANSLATION = 3234;

	public void fetchData() throws CacheLoaderException {

		try {
			// Errors from loadCache are wrapped again here, including its own
			// CacheLoaderException, so the root SQL or JAXB error sits a few causes down.
			platformMap = loadCache();

		} catch (Exception e) {
			String message = "***PATCH*** ARU Platform metadata load failed: " + e.getMessage();
			LOGGER.log(Level.SEVERE, message, e);
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, e);
		}
	}
	
    public Map<String, Object> fetchDataMap() throws CacheLoaderException {
    	try {
			// Does the same load as fetchData and also returns the new map.
			platformMap = loadCache();

		} catch (Exception e) {
			String message = "***PATCH*** ARU Platform metadata load failed: " + e.getMessage();
			LOGGER.log(Level.SEVERE, message, e);
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, e);
		}
    	return platformMap;
    }

	protected void transferData() throws CacheLoaderException {

		try {
			// The cache is cleared before the fetched map is transferred. A
			// CacheUnavailableException from either step is reported with code CacheNotAvailable.
			clearData();
			
			transferData(platformMap);

		} catch (CacheUnavailableException e) {
			String message = "***PATCH*** ARU Platform metadata transfer failed: " + e.getMessage();
			LOGGER.log(Level.SEVERE, message, e);
			throw new CacheLoaderException(CacheLoaderException.Code.CacheNotAvailable, message, e);
		}

	}

	private Map<String, Object > loadCache() throws CacheLoaderException {
		Map<String, Object> map = new HashMap<String, Object>();
		
		try {
			// Returns one row whose results element holds generated_date and one platform element
			// for each kept platform, with id and bugdb_id attributes and the name as text.
			String platformsXML =  getObjects(PLATFORMS, "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(        xmlelement(\"platform\", xmlattributes(ap.platform_id \"id\", ap.bugdb_id as \"bugdb_id\"), ap.platform_name)     )   ) from mgmt$aru_platforms ap where ap.platform_id not in (2000, 1234, 2234, 3234)");
			JAXBContext jaxbc = JAXBContext.newInstance(Results.class);

			 Unmarshaller unmarshaller = jaxbc.createUnmarshaller();
				
				unmarshaller.setEventHandler(new ARUEventHandler());

			 Results results =	null;
			 
		         results = (Results) unmarshaller.unmarshal(new StreamSource(new StringReader( platformsXML )));

			if (results == null) {
				String message = "***PATCH*** ARU Platform Cache was null";
				LOGGER.severe(message, new Object[0]);
				throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, new Exception());
			}
			
			List<BugdbField> list = results.getPlatform();

			for (BugdbField x : list) {
				
				// longValue lets the id be compared with the long constants.
				long id  = x.getId().longValue();
				
				// skip the generic and NLS translation platforms
				if(GENERIC_PLATFORM != id && NLS_GENERIC_PLATFORM != id && NLS_MERGED_TRANSLATIONS != id && NLS_PSEUDO_TRANSLATION != id) {
					map.put(x.getId().toString(), x);
				}
			}
			
			return map;

		} catch (JAXBException e) {

			LOGGER.log(Level.SEVERE, "***PATCH*** Error Parsing ARU Language Cache XML: " + e.getMessage(), e);
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable,
					"JAXB loading error" + e.getMessage(), e);

		} 
	}
}
