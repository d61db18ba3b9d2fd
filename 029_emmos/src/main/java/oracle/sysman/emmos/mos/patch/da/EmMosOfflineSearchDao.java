/*
 * Runs patch searches against the management repository and the software library and returns the
 * matches as an unmarshalled Results tree. Each search first builds an XML string shaped as
 * results holding a generated_date tag and patch elements, or the bare <results/> when nothing
 * matches, and convertXmlToResult then turns that string into objects. The string-query entry
 * point parses name=value pairs into SearchData and, by search type, either runs a SQL lookup of
 * stored recommendation XML by request IDs or patch numbers, or queries the software library. The
 * criteria entry point goes to the software library directly, and library hits are rendered from
 * each patch's stored metadata or from its attributes. isOffline separately asks MOSBasicHelper
 * for the mode using a repository connection.
 */
package oracle.sysman.emmos.mos.patch.da;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.exception.BusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.search.PatchFilterType;
import oracle.mos.patch.search.SearchData;
import oracle.mos.patch.search.SearchFilter;
import oracle.mos.patch.search.SearchFilterOperatorType;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.core.patch.PatchContext;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchingCentralUtilities;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchSearchCriteria;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidCriteriaException;
import oracle.sysman.emInternalSDK.core.patch.exception.LibraryNotSetException;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.mos.MOSBasicHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Keeps no per-instance state, since every field is a static constant or the shared logger. Each
 * method that touches the database takes its connection from the execution context, falls back to
 * a private connection when the context has none, and closes it before returning.
 */
public class EmMosOfflineSearchDao
{

    private static final String             SEARCH               = "search";
    private static final String             G_PATCH_SEARCH_ARU   = "aru";
    /**
     * Compared case-insensitively against the first patch_type value in toSearchData; a match
     * clears the type, so the PATCH_TYPE filter carries a null value.
     */
    private static final String             PATCH_TYPE_ALL       = "all";
    /**
     * Keys recognised in the name=value query string that toSearchData parses. A key not listed
     * here is still parsed into the map but produces no filter.
     */
    private static final String             ARU_PATCH_NUMBER     = "bug";
    private static final String             ARU_PRODUCT_FAMILY   = "product_family";
    private static final String             ARU_PRODUCT          = "product";
    private static final String             ARU_RELEASE          = "release";
    private static final String             ARU_PLATFORM         = "platform";
    private static final String             ARU_LANGUAGE         = "language";
    private static final String             ARU_PATCH_TYPE       = "patch_type";
    private static final String             ARU_EXCLUDE_SUPERSEDED   = "exclude_superseded";
    private static final String             ARU_REQUEST_ID       = "request_id";
    private static final String SEARCH_TAG = "Search";
    private static final String TYPE_TAG   = "type";
    /**
     * Returned instead of a built document when a query matches nothing, when the query string is
     * null or empty, when a recommendation search has no usable key filter, or when a software
     * library lookup reports a missing library or invalid criteria.
     */
    private static final String             NO_RESULTS           = "<results/>";
    private static final String             FLAG                 = "flag";

    private static final Logger             s_logger             = Logger.getLogger(
                                                                         EmMosOfflineSearchDao.class);

    /**
     * Sends the criteria to the software library store and unmarshals the XML it yields. Errors
     * from the lookup or the unmarshalling arrive already logged and wrapped as BusinessException
     * and pass through unchanged; unlike the string overload, this one adds no query text to the
     * message.
     */
    public Results search(PatchSearchCriteria patchSearchCriteria) throws BusinessException {

        String xmlResponse = this.getPatchDetailsFromSWLibrary(patchSearchCriteria);

        Results results = this.convertXmlToResult(xmlResponse);

        if (results == null) {
            throw new BusinessException("***PATCH*** Search had null results");
        }

        return results;
    }

    /**
     * searchType picks the source (6 for recommendation lookup, 7 for lookup by patch number,
     * anything else for the software library), and URLParams is a query such as
     * bug=101,102&platform=46. Every BusinessException, including the null-results one thrown
     * inside the try, is logged with the raw query and rethrown wrapped in a new one. Callers
     * therefore see the query text in the outer message, and the cause chain holds the detail.
     */
    public Results search(int searchType, String URLParams) throws BusinessException {

        Results results = null;

        try {
            String xmlResponse = getPatchesInOfflineMode(searchType, URLParams);
            results = convertXmlToResult(xmlResponse);
            if (results == null) {
                throw new BusinessException("***PATCH*** Search had null results");
            }
        }
        catch (BusinessException be) {
            String message = "***PATCH*** Search failed: > " + URLParams + "<";
            s_logger.log(Level.SEVERE, message + ": " + be.getMessage(), be);
            throw new BusinessException(message, be);
        }
        return results;
    }

    /**
     * A null string yields null without any parsing, and the search methods turn that into an
     * error. Any failure, such as malformed XML or a JAXB setup error, is logged and wrapped in a
     * BusinessException that carries the original message.
     */
    private Results convertXmlToResult(String xml) throws BusinessException {
        try {
            Results results = null;

            if (xml != null) {
                // A new JAXBContext is created on every call, so each conversion pays the context
                // setup cost as well as the parse.
                JAXBContext jc = JAXBContext.newInstance(Results.class);
                Unmarshaller unmarshaller = jc.createUnmarshaller();
                unmarshaller.setEventHandler(new ARUEventHandler());
                long start = System.currentTimeMillis();
                ByteArrayInputStream input = new ByteArrayInputStream(xml.getBytes("UTF-8"));
                // external entities are not resolved while parsing
                XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
                xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                // Handing the unmarshaller a stream reader from the configured factory, rather
                // than the raw byte stream, makes the parse use that factory's entity setting.
                results = (Results) unmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(input));
                long elapsedTimeMillis = System.currentTimeMillis() - start;
                // Converts milliseconds to seconds for the log; for example, 1250 ms becomes 1.25.
                float elapsedTimeSec = (float) elapsedTimeMillis / 1000F;
                if (s_logger.isLoggable(Level.INFO)) {
                   s_logger.info("***PATCH*** ARU unmarshalling took (sec): "+ elapsedTimeSec, new Object[0]);
                }
            }

            return results;
        }
        catch (Exception e) {
            String message = "***PATCH*** EmMosOfflineSearchDao.convertXmlToResult : " + e.getMessage();
            s_logger.log(Level.SEVERE, message + ": " + e.getMessage(), e);
            throw new BusinessException(message, e);
        }
    }

    /**
     * Concatenates one patch fragment per library hit inside <results>, after a generated-date
     * tag. A null or empty list yields the empty string, not <results/>, so both callers check for
     * no hits before calling. Any failure, such as an unreadable metadata stream, is logged and
     * wrapped in a BusinessException.
     */
    private String convertPatchListToResultXmlFormat(List<Patch> patchList) throws BusinessException  {

        try {
            String xmlResponse = "";
            StringBuffer xmlBuffer = new StringBuffer(10000);
            if (patchList != null && patchList.size() > 0) {
                xmlBuffer.append("<results>");
                String generatedDateTag = getGeneratedDateTag();
                xmlBuffer.append(generatedDateTag);
                for (Patch p : patchList) {
                    // Stored metadata is appended inside <results> as it is, so it must already be
                    // a complete patch element in the results layout.
                    InputStream patchMetadata = p.getPatchMetadata();
                    StringBuffer patchXml = new StringBuffer(1000);
                    
                    // without stored metadata the <patch> XML is built from the patch attributes
                    if (patchMetadata == null) {
                    	// constructPatchDetails returns an empty string for a patch with a missing
                    	// attribute, so such a patch adds nothing to the document.
                    	patchXml.append(constructPatchDetails(p));
                    } else {                   
                    	char[] b = new char[4096];
                    	int i = 0;

                    	// The stream is decoded as UTF-8 by one reader, so a multi-byte character
                    	// split across two reads is still decoded whole.
                    	InputStreamReader reader = new InputStreamReader(patchMetadata, "UTF-8");
                    	try {
                    		while ((i = reader.read(b)) != -1) {
                    			patchXml.append(b, 0, i);
                    		}
                    	} finally {
                    		// Closing the reader also closes the patch's metadata stream, and it
                    		// happens even when a read throws.
                    		reader.close();
                    	}              
                    }
                    // With a System Patch CID, rewrite the identifying tags with this patch's values
                    if (p.getSystemPatchCID() != null && !p.getSystemPatchCID().equals("")){
                       String xml = patchXml.toString();
                        
                       // Each pattern uses greedy .*, which does not match line breaks, so it
                       // replaces everything from the first opening tag to the last closing tag on
                       // the same line. An element whose content spans lines is left as it was.
                       // For example, with unique ID 900 and patch ID 12345,
                       // <request_id>1</request_id> becomes <request_id>900</request_id> and
                       // <number>7</number> becomes <number>12345</number>.
                       xml = xml.replaceAll("<request_id>.*</request_id>", "<request_id>" + p.getUniquePatchID() + "</request_id>")
                            .replaceAll("<name>.*</name>", "<name>" + p.getPatchID() + "</name>")
                            .replaceAll("<number>.*</number>", "<number>" + p.getPatchID() + "</number>")
                            .replaceAll("<size>.*</size>", "<size>" + p.getPatchSize() + "</size>");

                       patchXml = new StringBuffer(xml);
                    } 

                    xmlBuffer.append(patchXml);
                }
                xmlBuffer.append("</results>");
                
                String flag = "patchSearch";
                HashMap paramsMap = new HashMap();
                paramsMap.put(FLAG, flag);

                xmlResponse = xmlBuffer.toString();
            }

            return xmlResponse;
        }
        catch (Exception e) {
            String methodName = "***PATCH*** EmMosOfflineSearchDao.convertPatchListToResultXmlFormat : " + e.getMessage();
            s_logger.severe(methodName, e);
            throw new BusinessException(methodName, e);
        }
    }

    /**
     * search function:
     *           1. recommendation search with request_id and patch_number
     *           2. search software library for other use cases
     */
    private String getPatchesInOfflineMode(int searchType, String aruQueryParams) throws BusinessException {
        String xml = NO_RESULTS;
        SearchData searchData = toSearchData(aruQueryParams);
        if (searchData != null) {
            searchData.getSearchType();
            if (searchType == 6) {
                //---- query for recommendation from repository ----//
                SearchFilter requestIDsFilter = getSearchFilter(PatchFilterType.REQUEST_ID, searchData);
                SearchFilter patchNumbersFilter = getSearchFilter(PatchFilterType.PATCH_NUMBER, searchData);

                if (requestIDsFilter != null) {
                    String[] requestIDs = null;
                    if (requestIDsFilter.hasValues()) {
                        // toSearchData stores every value as a String, so copying the values into
                        // a String array holds for filters it built.
                        requestIDs = requestIDsFilter.getValues().toArray(new String[requestIDsFilter.getValues().size()]);
                    }
                    if (requestIDs != null) {
                        xml = getPatchDetailsFromRepositoryForRecommendation(requestIDs, PatchFilterType.REQUEST_ID);
                    }
                } else if (patchNumbersFilter != null) {
                    String[] patchNumbers = null;
                    if (patchNumbersFilter.hasValues()) {
                        patchNumbers = patchNumbersFilter.getValues().toArray(
                                           new String[patchNumbersFilter.getValues().size()]);
                    }
                    if (patchNumbers != null) {
                        xml = getPatchDetailsFromRepositoryForRecommendation(patchNumbers, PatchFilterType.PATCH_NUMBER);
                    }
                }
            } else if (searchType == 7) {
                //---- query by patch number from repository ----//
                SearchFilter patchNumbersFilter = getSearchFilter(PatchFilterType.PATCH_NUMBER, searchData);
                if (patchNumbersFilter != null) {
                    String[] patchNumbers = null;
                    if (patchNumbersFilter.hasValues()) {
                        patchNumbers = patchNumbersFilter.getValues().toArray(new String[patchNumbersFilter.getValues().size()]);
                    }
                    if (patchNumbers != null) {
                        xml = getPatchDetailsFromRepositoryForRecommendation(patchNumbers, PatchFilterType.PATCH_NUMBER);
                    }
                }
            } else {
                //---- query for generic search from software library ----//
                xml = getPatchDetailsFromSWLibrary(searchData);
            }
        }
        return xml;
    }  //end getPatchesInOfflineMode


    /*
     * Searches the software library with the given criteria
     */
    private String getPatchDetailsFromSWLibrary(PatchSearchCriteria patchSearchCriteria) throws BusinessException {
    	 Connection conn = null;
         try {
             EMExecutionContext emec = EMExecutionContext.getExecutionContext();
             String emUser = emec.getEMUser();
             conn = emec.getConnection();
             if(conn == null) {
            	 ConnectionService connSvc = ConnectionService.getInstance();
            	 conn = connSvc.getPrivateConnection();
             }
             
        	 // The store manager is created from a context that holds this connection and the
        	 // current EM user, so the search runs on that connection as that user.
        	 PatchContext patchContext = new PatchContext(conn, emUser);  
        	 PatchManagerFactory patchManagerFactory = PatchManagerFactory.instance(patchContext);
        	 PatchStoreManager patchStoreManager = patchManagerFactory.getPatchStoreManager();

        	 // Any exception from this point on, including an unchecked one, is logged and rethrown
        	 // as a BusinessException.
        	 List<Patch> patches = null;
        	 patches = patchStoreManager.searchPatches(patchSearchCriteria);
        	 
             // No hits return <results/> here rather than going through the list converter, which
             // would give an empty string instead.
             if (patches == null || patches.isEmpty()) {
                 return NO_RESULTS;

             }
            
             //convert the list of patch objects into <results><patch/>*</results> format
             String xmlResponse = convertPatchListToResultXmlFormat(patches);

             return xmlResponse;
    	 }
         catch (Exception e) {
             String methodName = "***PATCH*** EmMosOfflineSearchDao.getPatchDetailsFromSWLibrary : " + e.getMessage();
             s_logger.severe(methodName, e);
             throw new BusinessException(methodName, e);
         } finally {
        	 if (conn != null){
        		 JDBCUtil.close(conn);
        	 }
         }       
    	  
    }

    /**
     * -------------------------------------------------------------
     * Used for generic search in offline mode - use SWLib for search
     */
    private String getPatchDetailsFromSWLibrary(SearchData searchData) throws BusinessException {
        // Maps the parsed filters onto the positional software library search, one string per
        // attribute. A missing library or invalid criteria is logged and reported as no results. A
        // SQLException is logged and rethrown as a BusinessException, and other exceptions
        // propagate unchanged. The connection, whether from the context or a private one, is
        // closed in every case.
        String xmlResponse = null;

        Connection conn = null;
        try {
            EMExecutionContext emec = EMExecutionContext.getExecutionContext();
            String emUser = emec.getEMUser();
            conn = emec.getConnection();
            if (conn == null) {
            	ConnectionService connSvc = ConnectionService.getInstance();
            	conn = connSvc.getPrivateConnection();
            }
            
            // Each parameter is the first value of its filter, or null when the filter is absent
            // or has no values. Extra values are not searched; for example, the second patch
            // number in bug=1,2 is ignored.
            String patchID = getSWLibrarySearchParameter(searchData, PatchFilterType.PATCH_NUMBER);
            String productFamily = getSWLibrarySearchParameter(searchData, PatchFilterType.PRODUCT_FAMILY);
            String product = getSWLibrarySearchParameter(searchData, PatchFilterType.PRODUCT);
            String type = getSWLibrarySearchParameter(searchData, PatchFilterType.PATCH_TYPE);
            // Sub-product is never passed as a criterion on this path.
            String subProduct = null;
            String release = getSWLibrarySearchParameter(searchData, PatchFilterType.RELEASE);
            String platform = getSWLibrarySearchParameter(searchData, PatchFilterType.PLATFORM);
            String language = getSWLibrarySearchParameter(searchData, PatchFilterType.LANGUAGE);

            List<Patch> patches = PatchingCentralUtilities.searchPatchesFromSoftwareLibrary(conn, patchID, productFamily, product, type, subProduct, release, platform, language, emUser);
            if (patches == null || patches.isEmpty()) {
                return NO_RESULTS;
            }

            //convert the list of patch objects into <results><patch/>*</results> format
            xmlResponse = convertPatchListToResultXmlFormat(patches);
        } catch (LibraryNotSetException lnse) {
           // A missing software library is handled as an empty search rather than an error, so the
           // caller receives <results/> and only the log shows the cause.
           String methodNameErr = "***PATCH*** EmMosOfflineSearchDao.getPatchDetailsFromSWLibrary : " + lnse.getMessage();
           s_logger.severe(methodNameErr, lnse);
            // FIXME: Do not ignore exception
              return NO_RESULTS;
        } catch (SQLException e) {
            String methodNameErr = "***PATCH*** EmMosOfflineSearchDao.getPatchDetailsFromSWLibrary : " + e.getMessage();
            s_logger.severe(methodNameErr, e);
            throw new BusinessException(methodNameErr, e);
        } catch (InvalidCriteriaException ice) {
        	// Invalid criteria also yield <results/>, so in the returned data such a query looks
        	// the same as one with no matches.
        	String methodNamErr = "***PATCH*** EmMosOfflineSearchDao.getPatchDetailsFromSWLibrary : " + ice.getMessage();
            s_logger.severe(methodNamErr, ice);
             // FIXME: Do not ignore exception
            return NO_RESULTS;
        } finally {
       	    if (conn != null){
        		JDBCUtil.close(conn);
        	}
        }
        return xmlResponse;
    }  //end getPatchDetailsFromSWLibrary


    /**
     * -------------------------------------------------------------
     * Used for recommendation search in offline mode
     */
    @SuppressWarnings("deprecation")
	private String getPatchDetailsFromRepositoryForRecommendation(String[] patchKeys, PatchFilterType filterType) throws BusinessException {
        String xmlResponse = null;
        StringBuffer xmlBuffer = new StringBuffer(4000);
        Connection conn = null;

        OraclePreparedStatement ps = null;
        OracleResultSet rs = null;

        try {
            EMExecutionContext emec = EMExecutionContext.getExecutionContext();
            emec.getEMUser();
            conn = emec.getConnection();
            if (conn == null) {
            	ConnectionService connSvc = ConnectionService.getInstance();
            	conn = connSvc.getPrivateConnection();
            }
            String patchSQL = null;
            String sqlObjType = null;

            if (PatchFilterType.REQUEST_ID.equals(filterType)) {
                // The two queries differ only in the repository column matched against
                // column_value, the pseudo-column Oracle gives each element of a collection opened
                // with TABLE().
                patchSQL = "-- MOS:Patch\n" + "select r.text_content from "
                               + "mgmt$aru_patch_recom_md r, "
                               + "TABLE(CAST( ? AS MOS_PATCH_NUMBER_ARRAY)) p "
                               + "where r.request_id = p.column_value ";
            } else if (PatchFilterType.PATCH_NUMBER.equals(filterType)) {
                patchSQL = "-- MOS:Patch\n" + "select r.text_content from "
                               + "mgmt$aru_patch_recom_md r, "
                               + "TABLE(CAST( ? AS MOS_PATCH_NUMBER_ARRAY)) p "
                               + "where r.patch_id = p.column_value ";
            }

            sqlObjType = "MOS_PATCH_NUMBER_ARRAY";
            
            ps = (OraclePreparedStatement) conn.prepareStatement(patchSQL);

            // ArrayDescriptor and ARRAY are the deprecated Oracle JDBC classes for building a SQL
            // collection from a Java array, hence the suppression on the method. The descriptor
            // resolves the type by name on this connection, so that type must exist in the schema.
            ArrayDescriptor arrayDescriptorKey = ArrayDescriptor.createDescriptor(sqlObjType, conn);
            ARRAY patchArray = new ARRAY(arrayDescriptorKey, conn, patchKeys);// patchKeys : patches details for which we are looking in the storage
            ps.setArray(1, patchArray);

            // The header is written before the query runs. If the query fails, the exception
            // leaves the method, so the half-built buffer is never returned.
            xmlBuffer.append("<results>");
            String generatedDateTag = getGeneratedDateTag();
            xmlBuffer.append(generatedDateTag);

            rs = (OracleResultSet) ps.executeQuery();

            while (rs.next()) {
                xmlBuffer.append(rs.getString(1));
            }
        }
          catch (SQLException e) {
            String methodName = "***PATCH*** EmMosOfflineSearchDao.getPatchDetailsFromRepositoryForRecommendation: " + e.getMessage();
            s_logger.severe(methodName, e);
            throw new BusinessException(methodName, e);
        } finally {
            // Closes the connection, statement and result set together, on success and on failure
            // alike.
            JDBCUtil.close(conn, ps, rs);
        }

        // This is reached only when the query succeeded. A SQLException is rethrown instead of
        // returning a partly built document.
        xmlBuffer.append("</results>");
        xmlResponse = xmlBuffer.toString();

        return xmlResponse;
    }  //end getPatchDetailsFromRepositoryForRecommendation

    /**
     * Returns the first value of the filter of the given type as a String, or null when that
     * filter is absent or has no values. Later values are only reported in the log, and only when
     * fine logging is enabled; for bug=10,20 it returns 10 and logs 20 as ignored.
     */
    private String getSWLibrarySearchParameter(SearchData searchData, PatchFilterType filterType) {
    	String chosenValue = null;
    	SearchFilter filter = searchData.getFilter(filterType);
		if (filter != null && filter.hasValues()) {
			List<Object> values = filter.getValues();
			// choose the first argument to use
			chosenValue = (String)values.get(0);
            if (s_logger.isFineEnabled()) {
                // log any other arguments as ignored
                values.remove(chosenValue);
	    		if (!values.isEmpty()) {
	            	List<Object> ignoredValues = new ArrayList<Object>(values);
	        		String methodName = "***PATCH*** EmMosOfflineSearchDao.getSWLibrarySearchParameter: ";
	        		s_logger.info(methodName + filterType.toString() + " search criteria ignored when searching software library: "+ignoredValues, new Object[0] );
	            }
            }
		}

 		return chosenValue;
    }

    /**
     * Parses a query such as bug=10,20&platform=46 by splitting on &. Each pair must split on =
     * into exactly two parts, so a pair like bug or a=b=c is skipped. The value is trimmed as a
     * whole and then split on commas, so bug=1, 2 gives "1" and " 2". A key repeated later
     * overrides the earlier one. The method returns null for a null or empty string; otherwise it
     * returns SearchData whose filter list may be empty.
     */
    private SearchData toSearchData(String aruQuery) {
        SearchData rSearchData = null;
        if (aruQuery != null && !aruQuery.isEmpty()) {
            rSearchData = new SearchData();
            Map<String, List<Object>> aruQueryMap = new HashMap<String, List<Object>>();
            StringTokenizer aruQueryNVPs = new StringTokenizer(aruQuery, "&");
            while (aruQueryNVPs.hasMoreTokens()) {
                String NVP = aruQueryNVPs.nextToken();
                String[] NVPArr = NVP.split("=");
                if (NVPArr != null && NVPArr.length == 2) {
                    String[] values = NVPArr[1].trim().split(",");
                    List<Object> valueObjs = new ArrayList<Object>();
                    if (values != null) {
                        for (int i = 0; i < values.length; i++) {
                            valueObjs.add(values[i]);
                        }
                    }
                    if (valueObjs.size() == 0) {
                        valueObjs = null;
                    }
                    aruQueryMap.put(NVPArr[0].trim(), valueObjs);
                }
            }

            List<SearchFilter> filters = new ArrayList<SearchFilter>();
            if (aruQueryMap.containsKey(ARU_PATCH_NUMBER)) {
               SearchFilter filter = new SearchFilter(PatchFilterType.PATCH_NUMBER,
                                                      SearchFilterOperatorType.IS,
                                                      aruQueryMap.get(ARU_PATCH_NUMBER));
               filters.add(filter);
            }
            // product_family takes precedence over product. Its values become a PRODUCT filter,
            // alongside a PRODUCT_FAMILY filter whose value is the string true, and any product
            // key is then ignored; for product_family=5&product=9 the software library is searched
            // with product 5.
            if (aruQueryMap.containsKey(ARU_PRODUCT_FAMILY)) { 
               SearchFilter filter = new SearchFilter(PatchFilterType.PRODUCT_FAMILY,
                                                      SearchFilterOperatorType.IS,
                                                      "true");
               filters.add(filter);
               SearchFilter filter2 = new SearchFilter(PatchFilterType.PRODUCT,
                                                       SearchFilterOperatorType.IS,
                                                       aruQueryMap.get(ARU_PRODUCT_FAMILY));
               filters.add(filter2);
            } else if (aruQueryMap.containsKey(ARU_PRODUCT)) { 
                SearchFilter filter = new SearchFilter(PatchFilterType.PRODUCT,
                                                       SearchFilterOperatorType.IS,
                                                       aruQueryMap.get(ARU_PRODUCT));
            filters.add(filter);
            }
            if (aruQueryMap.containsKey(ARU_RELEASE)) {
               SearchFilter filter = new SearchFilter(PatchFilterType.RELEASE,
                                                      SearchFilterOperatorType.IS,
                                                      aruQueryMap.get(ARU_RELEASE));
               filters.add(filter);
            }
            // platform and language are exclusive in the same way: when platform is present, any
            // language key produces no filter.
            if (aruQueryMap.containsKey(ARU_PLATFORM)) {
                SearchFilter filter = new SearchFilter (PatchFilterType.PLATFORM,
                                                       SearchFilterOperatorType.IS,
                                                       aruQueryMap.get(ARU_PLATFORM));
               filters.add(filter);
            } else if (aruQueryMap.containsKey(ARU_LANGUAGE)) {
               SearchFilter filter = new SearchFilter (PatchFilterType.LANGUAGE,
                                                       SearchFilterOperatorType.IS,
                                                       aruQueryMap.get(ARU_LANGUAGE));
               filters.add(filter);
            }
            // Only the first patch_type value is kept, and all, in any letter case, becomes null.
            // The PATCH_TYPE filter is added even when its value ends up null.
            if (aruQueryMap.containsKey(ARU_PATCH_TYPE)) {
                List<Object> values = aruQueryMap.get(ARU_PATCH_TYPE);
                String value = null;
                if(values != null && values.size() > 0) {
                	value = (String)values.get(0);
                	if (value.equalsIgnoreCase(PATCH_TYPE_ALL)) {
                		value = null;
                	}
                }
                SearchFilter filter = new SearchFilter(PatchFilterType.PATCH_TYPE,
                                                       SearchFilterOperatorType.IS,
                                                       value);
                filters.add(filter);
            }
            if (aruQueryMap.containsKey(ARU_EXCLUDE_SUPERSEDED)) {
               SearchFilter filter = new SearchFilter(PatchFilterType.EXCLUDE_SUPERSEDED,
                                                      SearchFilterOperatorType.IS,
                                                      aruQueryMap.get(ARU_EXCLUDE_SUPERSEDED));
               filters.add(filter);
            }
            if (aruQueryMap.containsKey(ARU_REQUEST_ID)) {
               SearchFilter filter = new SearchFilter(PatchFilterType.REQUEST_ID,
                                                      SearchFilterOperatorType.IS,
                                                      aruQueryMap.get(ARU_REQUEST_ID));
               filters.add(filter);
            }
            // Filters are listed in the order of the checks above, and each type is added at most
            // once, so getSearchFilter's first match is the only one for data built here.
            rSearchData.setFilters(filters);
        } // end if aruQuery is non-empty, else no search data is returned
        return rSearchData;
    }  //end toSearchData


    // Builds the <patch> XML for a patch from its attributes
    
    private String constructPatchDetails(Patch p) {
        String requestID = p.getUniquePatchID();
        String patchID = p.getPatchID();
        String patchAbstract = p.getDescription(); 
        String patchName = p.getPatchName();
        String patchType = p.getType();
        String productID = p.getProductID();
        String productName = p.getProduct();
        String releaseID = p.getReleaseID(); 
        // Release name and long name both come from getRelease, so the name attribute and the
        // CDATA text of the release element carry the same string.
        String releaseName = p.getRelease();
        String releaseLongName = p.getRelease();
        String platformID = p.getPlatformID();
        String platformName = p.getPlatform();
        String languageID = p.getLanguageID();
        String languageName = p.getLanguage();
        String classificationID = p.getClassificationID();
        String classificationName = p.getClassification();
		
        if (!isValidPatchAttr(patchID) 
                || !isValidPatchAttr(patchAbstract) 
                || !isValidPatchAttr(productID) 
                || !isValidPatchAttr(productName) 
                || !isValidPatchAttr(releaseID) 
                || !isValidPatchAttr(releaseName)
                || !isValidPatchAttr(platformID) 
                || !isValidPatchAttr(platformName) 
                || !isValidPatchAttr(languageID) 
                || !isValidPatchAttr(languageName) 
                || !isValidPatchAttr(classificationID) 
                || !isValidPatchAttr(classificationName)
                || !isValidPatchAttr(releaseLongName)   
                || !isValidPatchAttr(patchType)) {
            
	           s_logger.warning("Not a valid patch: "+p.toString(), new Object[0]);
	           return "";            
	    }

        StringBuffer xmlBuffer = new StringBuffer(4000);
    
        xmlBuffer.append("<patch>");
             
        xmlBuffer.append("<request_id>");
        xmlBuffer.append(requestID);
        xmlBuffer.append("</request_id>");
                        
        xmlBuffer.append("<bug>");  
        xmlBuffer.append("<number>").append(patchID).append("</number>");
        xmlBuffer.append("<abstract>");
        xmlBuffer.append("<![CDATA[");
        xmlBuffer.append(patchAbstract);
        xmlBuffer.append("]]></abstract>");
       
        xmlBuffer.append("</bug>");
       
        xmlBuffer.append("<name>").append(patchName != null ? patchName : patchID).append("</name>");
        xmlBuffer.append("<type>").append(patchType).append("</type>");
        
        // Product details.
        xmlBuffer.append("<product id=\"");
        xmlBuffer.append(productID);
        xmlBuffer.append("\"><![CDATA[");
        xmlBuffer.append(productName);
        xmlBuffer.append("]]></product>");
        
        // Release details
        xmlBuffer.append("<release id=\"");
        xmlBuffer.append(releaseID);
        xmlBuffer.append("\" name=\"");
        xmlBuffer.append(releaseName);
        xmlBuffer.append("\"><![CDATA[");
        xmlBuffer.append(releaseLongName);
        xmlBuffer.append("]]></release>");
        
        // Platform info
        xmlBuffer.append("<platform id=\"");
        xmlBuffer.append(platformID);
        xmlBuffer.append("\"><![CDATA[");
        xmlBuffer.append(platformName);
        xmlBuffer.append("]]></platform>");
       
        // Language and classification
        xmlBuffer.append("<language id=\"");
        xmlBuffer.append(languageID);
        xmlBuffer.append("\"><![CDATA[");
        xmlBuffer.append(languageName);
        xmlBuffer.append("]]></language>");
        xmlBuffer.append("<classification id=\"");
        xmlBuffer.append(classificationID);
        xmlBuffer.append("\">");
        xmlBuffer.append(classificationName);
        xmlBuffer.append("</classification>");
        
        xmlBuffer.append("</patch>");
        return xmlBuffer.toString();
                    
    }
    
    /**
     * True only for a non-null, non-empty string; a string of spaces counts as valid.
     */
    private boolean isValidPatchAttr(String attr) {
       
        if (attr == null || "".equals(attr)) {
            return false;
        }
        return true;
    }
       

    private static final boolean isNull(String value) {
        return (((value == null) || (value.length() == 0)) || (value.equalsIgnoreCase("null")));
    }


    private boolean containsFilterType(List<SearchFilter> filters, PatchFilterType filterType) {
        boolean result = false;
        if (filters != null) {
            for (SearchFilter filter : filters) {
                if (filter.getType() == filterType) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first filter whose type is the requested enum constant, compared by identity. It
     * returns null when searchData, its filter list or a matching filter is absent.
     */
    public SearchFilter getSearchFilter(PatchFilterType filterType, SearchData searchData) {
        SearchFilter rfilter = null;
        if (searchData != null) {
            List<SearchFilter> filters = searchData.getFilters();
            if (filters != null) {
                for (SearchFilter filter : filters) {
                    PatchFilterType fType = filter.getType();
                    if (filterType == fType) {
                        rfilter = filter;
                        break;
                    }
                }
            }
        }
        return rfilter;
    }

    /**
     * Formats the current time in the JVM's default time zone as yyyy-MM-dd HH:mm:ss with US
     * locale conventions, and puts the same instant as milliseconds since the epoch in the
     * in_epoch_ms attribute. The trailing newline ends up between this tag and the first patch
     * element.
     */
    private String getGeneratedDateTag() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String generatedDate = dateFormat.format(now);
        String sinceEpoch = (new Long(now.getTime())).toString();
        return "<generated_date in_epoch_ms=\"" + sinceEpoch + "\">" + generatedDate + "</generated_date>\n";
    }  //end getGeneratedDateTag


     
    /**
     * Reports offline when MOSBasicHelper says the repository is not in online mode. If a
     * SQLException occurs while getting the connection or running the check, it is logged and
     * false is returned, so the result then reads as online. The connection is closed in both
     * cases, including one taken from the context.
     */
    public boolean isOffline(){
    	boolean offline = false;

        Connection conn = null;
        MOSBasicHelper helper = new MOSBasicHelper();
        try {
            EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
            conn = ctxt.getConnection();
            if (conn == null){
               ConnectionService connSvc = ConnectionService.getInstance();
               conn = connSvc.getPrivateConnection();
            }
            boolean online = helper.isOnlineMode(conn);
            offline = !online;
             
        }catch(SQLException e) {
    	  s_logger.severe("EmMosOfflineSearchDao.isOffline: Unable to obtain SQLConnection from EMExecutionContext", e);
    	return offline;
        } finally {
         JDBCUtil.close(conn);
        }
        
        return offline;
    } 

}
