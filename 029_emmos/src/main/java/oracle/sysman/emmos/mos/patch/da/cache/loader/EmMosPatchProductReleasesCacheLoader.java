/*
 * Loads every product/release pairing as one XML document, unmarshals it with JAXB and groups the
 * pairings into lists keyed by product id string. fetchData or fetchDataMap stores the map in
 * productReleaseMap, and transferData later clears the cache and pushes that field, so a fetch
 * must come before a transfer. Load errors raise CacheLoaderException with DataNotAvailable, and
 * transfer errors use CacheNotAvailable.
 */
package oracle.sysman.emmos.mos.patch.da.cache.loader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.mos.fwk.foundation.cache.CacheUnavailableException;
import oracle.mos.patch.model.aruSearch.jaxb.productReleases.ProductRelease;
import oracle.mos.patch.model.aruSearch.jaxb.productReleases.Results;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.patch.da.ARUEventHandler;

/**
 * Loads the ARU product releases into the cache, grouped by product id.
 */
public class EmMosPatchProductReleasesCacheLoader extends EmMosPatchCacheLoaderBase  {

	public static final String PRODUCT_RELEASES = "product_releases";
	private static final Logger LOGGER = Logger.getLogger(EmMosPatchProductReleasesCacheLoader.class);

	/**
	 * Each list holds every ProductRelease of one product, in the order the XML lists them.
	 */
	private Map<String, List<ProductRelease>> productReleaseMap;

	protected void fetchData() throws CacheLoaderException {
		try {
			// loadCache declares Exception, so any failure is wrapped here with the load-failed
			// message, including a CacheLoaderException it threw itself.
			productReleaseMap = loadCache();
		} catch (Exception e) {
	        String message = "***PATCH*** ARU Product Releases metadata load failed: " + e.getMessage();
	        LOGGER.log(Level.SEVERE, message, e);
	        throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, e);
		}
	}

    /**
     * Has a raw Map return type. The value is the same map stored in productReleaseMap, with
     * String keys and List<ProductRelease> values.
     */
    public Map fetchDataMap() throws CacheLoaderException {
    	try {
    		productReleaseMap = loadCache();
    	} catch (Exception e) {
	        String message = "***PATCH*** ARU Product Releases metadata load failed: " + e.getMessage();
	        LOGGER.log(Level.SEVERE, message, e);
	        throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, e);
		}
    	return productReleaseMap;
    
    }
    
	protected void transferData() throws CacheLoaderException {
		try {
			// clearData runs before the fetched map is transferred. A CacheUnavailableException
			// from either step is reported as CacheNotAvailable.
			clearData();
			transferData(productReleaseMap);
		} catch (CacheUnavailableException e) {
	        String message = "***PATCH*** ARU Product Releases metadata transfer failed: " + e.getMessage();
	        LOGGER.log(Level.SEVERE, message, e);
	        throw new CacheLoaderException(CacheLoaderException.Code.CacheNotAvailable, message, e);

		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
    private Map<String, List<ProductRelease>> loadCache() throws Exception {
        Map<String, List<ProductRelease>> map = new HashMap<String, List<ProductRelease>>();

		try {
			// Returns one row whose results element holds generated_date and one product_release
			// for each mapping row. Each product_release has a product element (id, bugdb_id,
			// name) and a release element (id, name, long name), in ascending release_id order.
			String productReleasesXML =  getObjects(PRODUCT_RELEASES, "select   xmlelement(\"results\",     xmlelement(\"generated_date\",       xmlattributes(         ((sysdate - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000) as \"in_epoch_ms\"      ),       to_char(sysdate, 'YYYY-MM-DD HH24:MI:SS')     ),     xmlagg(       xmlelement(\"product_release\",         xmlelement(\"product\", xmlattributes(arp.product_id as \"id\", arp.bugdb_id as \"bugdb_id\"), arp.product_name),         xmlelement(\"release\", xmlattributes(arr.release_id as \"id\", arr.release_name as \"name\"), arr.rel_long_name )      )       order by arr.release_id asc     )   )  from mgmt$aru_product_release_map aprm,      mgmt$aru_products arp,      mgmt$aru_releases arr  where aprm.product_id = arp.product_id  and   aprm.release_id = arr.release_id  order by arp.product_id asc ,arp.product_name asc");
			JAXBContext jaxbc = JAXBContext.newInstance(Results.class);

			 Unmarshaller unmarshaller = jaxbc.createUnmarshaller();
				
			 unmarshaller.setEventHandler(new ARUEventHandler());

			 Results results = null;
			 
		     results = (Results) unmarshaller.unmarshal(new StreamSource(new StringReader( productReleasesXML )));

			if (results == null) {
				String message = "***PATCH*** ARU Product Releases Cache was null";
				LOGGER.severe(message, new Object[0]);
				throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable, message, new Exception());
			}

			List<ProductRelease> rList = null;
			List<ProductRelease> list = results.getProductRelease();

		    for (ProductRelease x : list) {
		    	
		          String productId = x.getProduct().getId().toString();

	         // Reuses the list already started for this product, or starts a new one. For example,
	         // the pairs (product 10, release 5), (product 20, release 7) and (product 10, release
	         // 9) give "10" → [5, 9] and "20" → [7].
	         if(map.containsKey(productId)) {
	        	rList = map.get(productId);
	         } else {
		        rList = new ArrayList<ProductRelease>();
	         }
	          rList.add(x);
	          // put also runs for existing keys, where it stores the same list again.
	          map.put(productId, rList);
		    	
		    }

        	// A HashMap keeps no key order, so products come out in no set order. Each list keeps
        	// the order its elements had in the XML.
        	return map;

		} catch (JAXBException e) {

			LOGGER.log(Level.SEVERE, "***PATCH*** Error Parsing ARU Product Releases Cache XML: " + e.getMessage(), e);
			throw new CacheLoaderException(CacheLoaderException.Code.DataNotAvailable,
					"JAXB loading error" + e.getMessage(), e);

		} 
	}
	
}
