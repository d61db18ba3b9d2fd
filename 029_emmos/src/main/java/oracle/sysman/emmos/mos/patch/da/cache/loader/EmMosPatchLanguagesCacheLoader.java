/*
 * Loads the ARU language list as one XML document, unmarshals it with JAXB and keeps the languages
 * in a map keyed by id string. fetchData or fetchDataMap must run before transferData, because
 * transferData pushes whatever map the last fetch left in languagesMap. Load errors surface as
 * CacheLoaderException with code DataNotAvailable, and transfer errors with CacheNotAvailable.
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
import oracle.mos.patch.model.aruSearch.jaxb.languages.Language;
import oracle.mos.patch.model.aruSearch.jaxb.languages.Results;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.patch.da.ARUEventHandler;

/**
 * Loads the ARU languages into the cache, keyed by language id.
 */
public class EmMosPatchLanguagesCacheLoader extends EmMosPatchCacheLoaderBase  {

	private static final Logger LOGGER = Logger.getLogger(EmMosPatchLanguagesCacheLoader.class);

	/**
	 * Replaced as a whole on each fetch and read later by transferData.
	 */
	private Map<String, Object> languagesMap;

	/**
	 * Label passed to getObjects, where it only appears in log and error messages.
	 */
	public static final String LANGUAGES = "languages";

	protected void fetchData() throws CacheLoaderException {
		try {
			// Every failure is wrapped again here, including a CacheLoaderException already thrown
			// inside loadCache, so the root SQL or JAXB error ends up several causes deep.
			languagesMap = loadCache();

		} catch (Exception e) {
	        String message = "***PATCH*** ARU Language metadata load failed: " + e.getMessage();
	        LOGGER.log(Level.SEVERE, message, e);
	        throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, e);
		}
	}
	
    public Map<String, Object> fetchDataMap() throws CacheLoaderException {
    	try {
			// Does the same load as fetchData, and also returns the new map, which stays in the
			// field for transferData.
			languagesMap = loadCache();

		} catch (Exception e) {
	        String message = "***PATCH*** ARU Language metadata load failed: " + e.getMessage();
	        LOGGER.log(Level.SEVERE, message, e);
	        throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, e);
		}
    	return languagesMap;
    }

	protected void transferData() throws CacheLoaderException {
		try {
			// The cache is cleared and then refilled from the last fetched map. A
			// CacheUnavailableException from either call is rethrown with code CacheNotAvailable.
			clearData();
			transferData(languagesMap);

		} catch (CacheUnavailableException e) {
	        String message = "***PATCH*** ARU Language metadata transfer failed: " + e.getMessage();
	        LOGGER.log(Level.SEVERE, message, e);
	        throw new CacheLoaderException(CacheLoaderException.Code.CacheNotAvailable, message, e);

		}
	}

	private  Map<String, Object> loadCache() throws CacheLoaderException {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Returns one row holding a results element: a generated_date child, then one language
			// element for each row of mgmt$aru_languages except language_id 0. Each language
			// element has id and iso_code attributes and the language name as text.
			String languagesXML =  getObjects(LANGUAGES, "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(       xmlelement(\"language\", xmlattributes(al.language_id \"id\", al.iso_code \"iso_code\"), al.nls_language)     )   ) from mgmt$aru_languages al where al.language_id != 0");
			JAXBContext jaxbc = JAXBContext.newInstance(Results.class);

			 Unmarshaller unmarshaller = jaxbc.createUnmarshaller();
				
				unmarshaller.setEventHandler(new ARUEventHandler());

			 Results results =	null;
			 
		         results = (Results) unmarshaller.unmarshal(new StreamSource(new StringReader( languagesXML )));
			
			if (results == null) {
				String message = "***PATCH*** ARU Language Cache was null";
				LOGGER.severe(message, new Object[0]);
				throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, new Exception());
			}

			List<Language> list = results.getLanguage();

			for (Language x : list) {
				// Keys are the id as a string, so id 7 is stored under "7". If two elements share
				// an id, the later one replaces the earlier one.
				map.put(x.getId().toString(), x);
			}

			return map;

		} catch (JAXBException e) {
	        LOGGER.log(Level.SEVERE, "***PATCH*** Error Parsing ARU Language Cache XML: " + e.getMessage(), e);
	        throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable,
	                "JAXB loading error" + e.getMessage(), e);
		}
	}
}
