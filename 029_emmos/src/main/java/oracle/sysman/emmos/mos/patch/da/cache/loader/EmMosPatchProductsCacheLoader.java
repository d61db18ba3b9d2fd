/*
 * Loads ARU product metadata from the repository into a cache map keyed by product id. fetchData
 * or fetchDataMap calls loadCache, which has the database build one XML document, unmarshals it
 * with JAXB and stores each Product under its id string in the shared productsMap field.
 * transferData then clears the cache and copies that map in, so a fetch must run before it. Every
 * failure is logged and rethrown as a CacheLoaderException, with DataNotAvailable on load and
 * CacheNotAvailable on transfer.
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
import oracle.mos.patch.model.aruSearch.jaxb.products.Product;
import oracle.mos.patch.model.aruSearch.jaxb.products.Results;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.patch.da.ARUEventHandler;

public class EmMosPatchProductsCacheLoader extends EmMosPatchCacheLoaderBase
{

	/**
	 * Key passed to getObjects together with the products query.
	 */
	public static final String PRODUCTS = "products";
	
	private static final Logger LOGGER = Logger.getLogger( EmMosPatchProductsCacheLoader.class );

	private Map< String, Object > productsMap;

	protected void fetchData() throws CacheLoaderException
	{
		try {
			productsMap = loadCache();
		} catch ( Exception e ) {
			String message = "***PATCH*** ARU Products metadata load failed: " + e.getMessage();
			LOGGER.log( Level.SEVERE, message, e );
			throw new CacheLoaderException( CacheLoaderException.Code.DataNotAvailable, message, e );
		}
	}

	/**
	 * Same load and error handling as fetchData, but it also returns the new map, so a caller can
	 * read the products directly.
	 */
	public Map< String, Object > fetchDataMap() throws CacheLoaderException
	{
		try {
			productsMap = loadCache();
		} catch ( Exception e ) {
			String message = "***PATCH*** ARU Products metadata load failed: " + e.getMessage();
			LOGGER.log( Level.SEVERE, message, e );
			throw new CacheLoaderException( CacheLoaderException.Code.DataNotAvailable, message, e );
		}
		return productsMap;
	}

	protected void transferData() throws CacheLoaderException
	{
		try {
			// Clearing first means products missing from the new load do not remain from an
			// earlier transfer.
			clearData();
			transferData( productsMap );
		} catch ( CacheUnavailableException e ) {
			String message = "***PATCH*** ARU Products metadata transfer failed: " + e.getMessage();
			LOGGER.log( Level.SEVERE, message, e );
			throw new CacheLoaderException( CacheLoaderException.Code.CacheNotAvailable, message, e );
		}
	}

	private Map< String, Object > loadCache() throws Exception
	{
		Map< String, Object > map = new HashMap<String, Object>();

		try {

			// Oracle date subtraction gives days, so in_epoch_ms is days since 1970 times
			// 86,400,000; a sysdate exactly one day after the epoch yields 1 × 24 × 60 × 60 × 1000
			// = 86400000. xmlagg folds every row of mgmt$aru_products into one results element, so
			// a single string carries all products.
			String productsXML = getObjects( PRODUCTS,
			  "select " +
			    "  xmlelement(\"results\", " +
			    "    xmlelement(\"generated_date\", " +
			    "      xmlattributes( " +
			    "        ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\" " +
			    "     ), " +
			    "      to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS') " +
			    "    ), " +
			    "    xmlagg( " +
			    "      xmlelement(\"product\", xmlattributes( ap.product_id as \"id\", ap.bugdb_id as \"bugdb_id\", ap.product_type as \"type\"), ap.product_name) " +
			    "    ) " +
			    "  ) " +
			    "from mgmt$aru_products ap" );
			JAXBContext jaxbc = JAXBContext.newInstance( oracle.mos.patch.model.aruSearch.jaxb.products.Results.class );
			Unmarshaller unmarshaller = jaxbc.createUnmarshaller();
			// Problems found while unmarshalling are reported to ARUEventHandler, whose return
			// value decides whether JAXB carries on.
			unmarshaller.setEventHandler( new ARUEventHandler() );

			oracle.mos.patch.model.aruSearch.jaxb.products.Results results = ( oracle.mos.patch.model.aruSearch.jaxb.products.Results ) unmarshaller.unmarshal( new StreamSource( new StringReader( productsXML ) ) );
			if ( results != null ) {
				List<oracle.mos.patch.model.aruSearch.jaxb.products.Product> list = results.getProduct();
				for ( oracle.mos.patch.model.aruSearch.jaxb.products.Product x: list ) {
					// If two rows share an id, the later product replaces the earlier one.
					map.put( x.getId().toString(), x );
				}
			} else {
				String message = "***PATCH*** ARU Products Cache was null";
				LOGGER.severe( message );
				// This exception is not a JAXBException, so it passes the catch below and reaches
				// fetchData or fetchDataMap, which wrap it again.
				throw new CacheLoaderException( CacheLoaderException.Code.DataNotAvailable, message, new Exception() );
			}

		} catch ( JAXBException e ) {
			// Parse errors get the same DataNotAvailable code as other load failures, so callers
			// handle them in one way.
			LOGGER.log( Level.SEVERE, "***PATCH*** Error Parsing ARU Products Cache XML: " + e.getMessage(), e );
			throw new CacheLoaderException( CacheLoaderException.Code.DataNotAvailable, "JAXB loading error" + e.getMessage(), e );
		}
		return map;
	}

} // class
