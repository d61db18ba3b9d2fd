/*
 * Fetches one named cache as a map from a remote service command and returns the map to the
 * loaders in this package. Each call builds a new request with fixed routing values and the cache
 * name as a parameter, then sends it through the shared ExtSvcClientCoord. Null or empty results
 * are rejected by throwing, so callers only ever receive a non-empty map.
 */
package oracle.sysman.emmos.mos.fwk.da.cache;

import java.util.Map;

import oracle.mos.fwk.exception.MosException;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.extsvc.client.ExtSvcClientCoord;
import oracle.mos.fwk.extsvc.common.ExtSvcRequest;
import oracle.mos.fwk.extsvc.common.ExtSvcRequestContext;
import oracle.mos.fwk.extsvc.common.ExtSvcResponse;
import oracle.sysman.emSDK.util.logging.Logger;

public class MosCacheRetriever {

    private static final Logger LOGGER = Logger.getLogger(MosCacheRetriever.class);

    /**
     * This is a private constructor, so the class is used only through its static method.
     */
    private MosCacheRetriever() {
        super();
    }

    public static Map getCacheFromMos(String cacheName) throws MosException {

        ExtSvcClientCoord clientCoord = ExtSvcClientCoord.instance();
        // The request context comes from the shared coordinator rather than being built here.
        ExtSvcRequestContext reqcontext = clientCoord.getExtSvcRequestContext();


        ExtSvcRequest request = new ExtSvcRequest();
        // The base path, command group, version and name select the remote cache command;
        // cache-name tells it which cache to return.
        request.setBaseUrl("/oauth/main");
        request.setCmdGroup("fwk"); //$NON-NLS-1$
        request.setCmdVersion("6.1"); //$NON-NLS-1$
        request.setCmdName("cache"); //$NON-NLS-1$
        request.addParameter("cache-name", cacheName);

        // The timing covers only the remote call, not the request setup or the checks that follow.
        long startTime = System.currentTimeMillis();
        ExtSvcResponse response = clientCoord.sendCommandRequest(reqcontext, request);
        long endTime = System.currentTimeMillis();

        // The result is cast to a raw Map, so a result of any other type would throw
        // ClassCastException here.
        Map valueMap = (Map) response.getResult();
        
        // An empty map is treated the same as no data. For example, a response with zero entries
        // is logged and then raised as a CACHE_LOAD_EXCEPTION ServiceException.
        if (valueMap == null || valueMap.isEmpty()) {
        	LOGGER.info("Cache returned from mos was null or empty: " + cacheName, new Object[0]);
        	throw new ServiceException("CACHE_LOAD_EXCEPTION", "No cache data returned from MOS for " + cacheName);
        }

        LOGGER.info(cacheName + ": Obtained cache data from MOS in " + (endTime - startTime) + " ms  # values: " + valueMap.size(), new Object[0]);        
		
        return valueMap;
    }
}
