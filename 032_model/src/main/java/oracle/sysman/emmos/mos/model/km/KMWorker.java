/*
 * Sends knowledge-base requests to the MOS support server and turns the XML replies into search
 * results, facet trees or the list of sources. queryKM, queryKMFacets and getAllSources each build
 * a map of request parameters, pass it to executeQuery and parse the reply with a handler object
 * through MOSUtils.parseXML. executeQuery gives the map to the request processor and then sends
 * the same map instance as the query parameters of a GET on the km path. The search and facet
 * calls return null before any network traffic when the query string is null or blank.
 */
package oracle.sysman.emmos.mos.model.km;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacets;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMQuery;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSources;
import oracle.sysman.emInternalSDK.core.mos.model.httpconn.ISupportConnection;
import oracle.sysman.emInternalSDK.core.mos.model.httpconn.SupportConnectionFactory;
import oracle.sysman.emmos.mos.model.httpconn.RequestProcessorFactory;
import oracle.sysman.emmos.mos.model.util.MOSUtils;

public class KMWorker {

    /**
     * Server path shared by all three commands; only the cmd parameter tells them apart.
     */
    private static final String KM_QUERY_PATH = "/CSP/main/km";
    /**
     * The cmd values: getInitData is used by getAllSources, getAllNodes by the facet query and
     * doNavSearch by the paged search.
     */
    private static final String CMD_GET_INIT_DATA = "getInitData";
    private static final String CMD_GET_ALL_NODES = "getAllNodes";
    private static final String CMD_DO_NAV_SEARCH = "doNavSearch";
    private static final String PARAM_CMD = "cmd";
    private static final String PARAM_START_INDEX = "startIndex";
    private static final String PARAM_DOCS_REQUESTED = "docsRequested";
    private static final String PARAM_ORDER_BY = "orderBy";
    private static final String PARAM_USER_QUERY = "userQuery";
    private static final String PARAM_CLIENT = "client";
    private static final String PARAM_TARGET_TYPE = "targetType";
    private static final String CLIENT_NAME = "em";
    private static final String KB = "KB";
    private static final String PARAM_FILTERSOURCEREF = "filterSourceRef";
    private static final String PARAM_FILTERSOURCE = "filterSource";
    
    public KMWorker() {
        
    }
    /**
     * Returns one page of search hits, or null for a blank query; MOSException from the request or
     * the parse is passed on to the caller.
     */
    public static KMSearchResults queryKM(MOSSession mosSession, KMQuery kmQuery) throws MOSException {

        if (!isQueryValid(kmQuery)) {
            return null;
        }
        
        // false selects doNavSearch and adds the paging and ordering parameters.
        Map<String, String> paramsMap = createParamsMap(kmQuery, false);

        String queryResponse = executeQuery(mosSession, paramsMap);

        KMSearchResultsHandler handler = new KMSearchResultsHandler();
        MOSUtils.parseXML(queryResponse, handler);
        
        return handler.getKmSearchResults();

    }

    /**
     * Uses the same text, source, target-type and facet filters as a search, but asks for the
     * facet nodes and sends no paging parameters.
     */
    public static KMFacets queryKMFacets(MOSSession mosSession, KMQuery kmQuery) throws MOSException {

        if (!isQueryValid(kmQuery)) {
            return null;
        }
        
        Map<String, String> paramsMap = createParamsMap(kmQuery, true);

        String queryResponse = executeQuery(mosSession, paramsMap);

        KMFacetsHandler handler = new KMFacetsHandler();
        MOSUtils.parseXML(queryResponse, handler);

        return handler.getKmFacets();

    }

    /**
     * The processor runs first, on the same map that then becomes the GET parameters.
     */
    private static String executeQuery(MOSSession mosSession, Map<String, String> paramsMap) throws MOSException {

        RequestProcessorFactory.getRequestProcessor().invokeRequestProcessor(mosSession, paramsMap);

        ISupportConnection supportConn = SupportConnectionFactory.getSupportConnection(SupportConnectionFactory.SupportServerNames.MOS);
        String queryResponse = supportConn.doGet(mosSession, KM_QUERY_PATH, paramsMap);
        return queryResponse;

    }

    /**
     * Example: query "ora-600", empty sources, target type "host", start 20, 10 docs, search mode
     * gives userQuery=ora-600, client=em, targetType=host, cmd=doNavSearch, startIndex=20,
     * docsRequested=10 and orderBy, plus any facet filters.
     */
    private static Map<String, String> createParamsMap(KMQuery kmQuery, boolean facetQuery) {

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(PARAM_USER_QUERY, kmQuery.getQueryString());
        paramsMap.put(PARAM_CLIENT, CLIENT_NAME);

        String kmSources = kmQuery.getKmSources();
        // Null or empty sources leave filterSource out of the map rather than sending it blank.
        if (kmSources != null && !kmSources.isEmpty()) {
            paramsMap.put(PARAM_FILTERSOURCE, kmSources);
        }

        String targetType = kmQuery.getTargetType();
        if (targetType != null && !targetType.isEmpty()) {
            paramsMap.put(PARAM_TARGET_TYPE, targetType);
        }

        if (facetQuery) {
            paramsMap.put(PARAM_CMD, CMD_GET_ALL_NODES);
        } else {
            paramsMap.put(PARAM_CMD, CMD_DO_NAV_SEARCH);
            // The int values are turned into strings by concatenation, so a start index of 20
            // becomes "20".
            paramsMap.put(PARAM_START_INDEX, kmQuery.getStartIndex() + "");
            paramsMap.put(PARAM_DOCS_REQUESTED, kmQuery.getDocsRequested() + "");
            paramsMap.put(PARAM_ORDER_BY, kmQuery.getOrderBy());

        }

        // Facet filters are copied in last, so an entry whose key matches one set above, such as
        // cmd, replaces that value.
        Map<String, String> facetFilterMap = kmQuery.getFacetFilterMap();
        if (facetFilterMap != null) {
            paramsMap.putAll(facetFilterMap);
        }

        return paramsMap;
    }

    private static boolean isQueryValid(KMQuery kmQuery) {

        String query = kmQuery.getQueryString();
        // The string is trimmed first, so "   " counts as blank and fails, just like null or "".
        if (query == null || "".equals(query.trim())) {
            return false;
        }

        return true;

    }
    
    /**
     * Sends only cmd=getInitData, with no query check, and reads the sources from a
     * KMFacetsHandler.
     */
    public static KMSources getAllSources(MOSSession mosSession) throws MOSException {
        
        KMSources kmSources=null;
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(PARAM_CMD, CMD_GET_INIT_DATA);
        
        String queryResponse = executeQuery(mosSession, paramsMap);

        KMFacetsHandler handler = new KMFacetsHandler();
        MOSUtils.parseXML(queryResponse, handler);
        kmSources = handler.getKmSources();
        
        return kmSources;
        
        
    }

}
