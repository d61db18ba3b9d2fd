package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneCache;
import oracle.sysman.xa.common.restfulapi.pojo.Links;
import oracle.sysman.xa.common.restfulapi.pojo.ListResponse;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public abstract class AbstractService {
	public static final String PAGE 				= "page";
	public static final String OFFSET 				= "offset";
	public static final String LIMIT 				= "limit";
	public static final String SELF  				= "self";
	public static final String NEXT  				= "next";
	public static final String PREVIOUS  			= "previous";
	public static final String FORWARD_SLASH 		= "/";
	public static final String QUESTION_MARK 		= "?";
	public static final String AMPRESAND 			= "&";
	public static final String EQUAL 				= "=";
	public static final String COLON 				= ":";
	public static final String LIMIT_DEFAULT 		= "25";
	public static final String SORT_ORDER_ASC   	= "asc";
    public static final String SORT_ORDER_DESC   	= "desc";
    private static final int COMPATIBLE_VERSION_11G = 1;
    private static final int TYPE_SPECIFIED_VERSION = 2;
    private static final String DATE_PREFIX = "__DATE__";
    public static final String VERSION_SPECIFIED_TYPE_PREFIX = "_V2_";
    public static final String NUMBER_PREFIX = "#n";
    public static final String STRING_PREFIX = "#s";
    private static final Pattern SORT_COLUMN_PATTERN =
    		Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)*");
   
    //Urgency
    public static final String NONE 		= "PRIORITY_NONE";
    public static final String PRIORITY_URGENT	= "PRIORITY_URGENT";
    public static final String PRIORITY_VERY_HIGH 	= "PRIORITY_VERY_HIGH";
    public static final String PRIORITY_HIGH 	= "PRIORITY_HIGH";
    public static final String PRIORITY_MEDIUM 	= "PRIORITY_MEDIUM";
    public static final String PRIORITY_LOW		= "PRIORITY_LOW";
    //Resolution State
    public static final String RES_STATE_NEW 	= "RES_STATE_NEW";
    public static final String RES_STATE_CLOSED	= "RES_STATE_CLOSED";
    public static final String RES_STATE_WIP	= "RES_STATE_WIP";
    public static final String RES_STATE_RESOLVED= "RES_STATE_RESOLVED";
	
    
	protected Connection repoConn = null;
	protected EMSecurityContext secContext = null;
	protected Logger logger = null;
	protected ObjectMapper oMapper = null;
    
	@Context protected HttpServletRequest servletRequest;
	@Context protected ServletContext servletContext;
	@Context protected UriInfo uriInfo;
	
    //Methods
	/**
	 * Get Repos connection, logger and create JSON Mapper
	 * 
	 * @throws SQLException
	 */
	protected void initContext() throws SQLException {
		this.secContext = EMSecurityContext.getSecurityContext();
		this.repoConn 	= secContext.getConnection();
		this.logger = LogManager.getLogger(this.getClass());
		this.oMapper = new ObjectMapper();   
	}
	
	protected Response buildSuccessResponse(Object object) throws JsonProcessingException {
		Response.ResponseBuilder response = Response.ok();
		// This changes the shared mapper, so every later serialization by this service also leaves
		// out null fields.
		oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		response.header("Content-type", "application/json");
		response.entity(
				oMapper.writer()
				.withDefaultPrettyPrinter()
				.writeValueAsString(object));
		return response.build();
	}
	
	/**
	 * Generic method to set pagination links based on count, offset and limit. 
	 * Also pass the uri in case there are extra arguments in the uri.
	 * It creates uri for "next" and "previous"
	 * 
	 * @param count
	 * @param offset
	 * @param limit
	 * @param uri
	 * @return map of links for "next" and "previous"
	 */
	public HashMap<String, Links.Link> setPaginationLinks(int count, int offset, int limit, String uri) {
		HashMap<String, Links.Link> mapLinks = new HashMap<>();
		//Only if next page exists
		if (count > (limit + offset)) {
			// The page token is Base64 of "offset:<n>"; validatePageParam reverses this. Offset 50
			// encodes "offset:50".
			String newOffset = "offset" + COLON + (offset + limit);
			newOffset = Base64.getEncoder().encodeToString(newOffset.getBytes());
			Links links = new Links();
			Links.Link link = links.new Link();
			Links.Link prevLink = null;
			
			// This stays at 0 or above when offset is not a multiple of limit: offset 10, limit 25
			// gives 0. A previous link is built only when offset is not 0.
			int prevOffset = Math.max(0, offset - limit);
			String prevOffsetEncoded = Base64.getEncoder().encodeToString(("offset" + COLON + prevOffset).getBytes());
			//For path which already have other parameters
			if (uri != null && (uri.contains(AMPRESAND) || uri.contains(QUESTION_MARK))) {
				if (offset != 0) {
					prevLink = links.new Link();
					prevLink.setHref(uri + AMPRESAND + PAGE + EQUAL + prevOffsetEncoded);
				}
				link.setHref(uri + AMPRESAND + PAGE + EQUAL + newOffset);
			} else {
				if (offset != 0) {
					prevLink = links.new Link();
					prevLink.setHref(uri + QUESTION_MARK + PAGE + EQUAL + prevOffsetEncoded);
				}
				link.setHref(uri + QUESTION_MARK + PAGE + EQUAL + newOffset);
			}
			if (mapLinks == null)
				mapLinks = new HashMap<>();
			mapLinks.put(NEXT, link);
			if (prevLink != null)
				mapLinks.put(PREVIOUS, prevLink);
		} else if (offset != 0) {
			Links links = new Links();
			Links.Link prevLink = links.new Link();
			String prevOffsetEncoded = Base64.getEncoder().encodeToString(("offset" + COLON + Math.max(0, offset - limit)).getBytes());
			prevLink.setHref(uri + ((uri != null && (uri.contains(AMPRESAND) || uri.contains(QUESTION_MARK))) ? AMPRESAND : QUESTION_MARK) + PAGE + EQUAL + prevOffsetEncoded);
			mapLinks.put(PREVIOUS, prevLink);
		}
		return mapLinks;
	}
	
	/**
	 * @param links More links than "self" if any.
	 * @return Converts the Link to String paths
	 */
	protected HashMap<String, String> getLinksMap (HashMap<String, String> links) {
		HashMap<String, String> mapLinks = new HashMap<>();
		String selfURI = getURI();
		String queryString = getQueryString();
		String selfURIWithQueryString = getURIWithQueryString();
		
		if (queryString != null) {
			mapLinks.put(SELF, selfURIWithQueryString);
		} else
			mapLinks.put(SELF, selfURI);
		
		if (links != null) {
			 for (String link : links.keySet()) {
				// The given values are appended to the bare request uri, without its query string.
				mapLinks.put(link, selfURI + links.get(link));
			 }
		}
		
		return mapLinks;
	}
	
	/**
	 * Prepare the linkStrings map based on the data from request
	 * 
	 * @param links link parameters which are added from REST client
	 * @return map of links string which include "self" and links created from REST client request
	 */
	 protected HashMap<String, String> getLinksList (ArrayList<String> links) {
		HashMap<String, String> mapLinks = new HashMap<>();
		String selfURI= servletRequest.getRequestURI();
		String queryString = servletRequest.getQueryString();
		
		if (queryString != null) {
			mapLinks.put(SELF, selfURI + QUESTION_MARK + queryString);
		} else
			mapLinks.put(SELF, selfURI);
		
		if (links != null) {
			for (String link : links) {
				// Each name becomes a sub-path of the request uri, e.g. "/r" and "x" give "/r/x".
				mapLinks.put(link, selfURI + FORWARD_SLASH + link);
			}
		}
				
		return mapLinks;		
	}

	/**
	 * @return servlet request uri
	 */
	protected String getURI() {
		return servletRequest.getRequestURI();
	}

	/**
	 * @return query string of the request
	 */
	protected String getQueryString() {
		return servletRequest.getQueryString();
	}

	/**
	 * @return full query string including the page offset
	 */
	protected String getURIWithQueryString() {
		// When there is no query, this yields the uri followed by "?null".
		return getURI() + QUESTION_MARK + servletRequest.getQueryString();
	}

	/**
	 * @return query string excluding the page offset
	 */
	protected String getQueryStringWithOutPageParam() {

		String queryString = getURIWithQueryString();

		// Finds the page parameter itself, "?page=" or "&page=", not "page" inside a path or
		// another parameter name.
		int pageIndex = queryString.indexOf(QUESTION_MARK + PAGE + EQUAL);
		if (pageIndex < 0)
			pageIndex = queryString.indexOf(AMPRESAND + PAGE + EQUAL);

		if (pageIndex > 0) {
			int ampIndex = queryString.indexOf(AMPRESAND, pageIndex + 1);

			// The '?' or '&' before it stays and the next parameter's '&' goes, so
			// "/r?page=X&limit=5" becomes "/r?limit=5".
			if (ampIndex > 0 && (ampIndex > pageIndex))
				queryString = queryString.substring(0, pageIndex + 1)
						+ queryString.substring(ampIndex + 1);
			else
				queryString = queryString.substring(0, pageIndex);
		}

		return queryString;

	}
	
	/**
	 * It will fill up ListResponse pojo
	 * 
	 * @param items : list of items
	 * @param count : total count of items
	 * @param limit : request parameter
	 * @param offset : request parameter
	 * @param uri : with or without query parameter
	 * @return filled pojo object
	 */
	protected ListResponse getListResponse(List items, int count, int limit, int offset, String uri) {
		ListResponse listResponse = new ListResponse();
		listResponse.setItems(items);
		listResponse.setLimit(limit);
		listResponse.setOffset(offset);
		// Pagination links are set only for a non-empty page. The "self" link string is always
		// set.
		if (items.size() != 0)
			listResponse.setLinks(setPaginationLinks(count, offset, limit, uri));
		listResponse.setLinkStrings(getLinksMap(null));
		return listResponse;
	}
	
	/** 
	 * Decodes the Base64 string and returns offset index
	 * Returns 0, for default offset (no param) or a positive integer for page offset.
	 * Returns the -1, for any unknown / invalid string
	 * 
	 * @param page : encoded Base64 string
	 * @return int value
	 */
	public int validatePageParam (String page) {
		String pageTokens[] = new String[0];
		
		if (page != null) {
			try {
				page =  new String(Base64.getDecoder().decode(page));
				pageTokens = page.split(COLON);
				
				// Only exactly "offset:<int>" is accepted. A non-numeric or overflowing number
				// throws NumberFormatException, an IllegalArgumentException, so it also returns
				// -1, as does bad Base64. Negative numbers are returned as they are.
				if (pageTokens.length == 2 && pageTokens[0].equals(OFFSET)) {
					return Integer.parseInt(pageTokens[1]);
				} else
					return -1;
			} catch (IllegalArgumentException e) {
				return -1;
			} 
		}
			
		// A missing page parameter means the first page.
		return 0;
	}
	
	/**
	 * Prepare the sort query parameter based on the input sort un built Arraylist
	 * <pre>
	 *  // Sort ascending
	 *  http://host:port/APP-context-Name/resource?sort=name    // Sort ascending by name   
	 *
	 *  // Sort with order
	 *  http://host:port/APP-context-Name/resource?sort=name:desc        // Sort descending by name
	 *
	 *  // Sort with multiple params
	 *  http://host:port/APP-context-Name/resource?sort=name:desc,versionNo  // Sort with name descending and then version ascending
	 * </pre>
	 * @param sortSet : list consisting of all the sort query parameters
	 * @return sort Query with order by and sort direction that can be directly appended to the query string
	 */
	public String  prepareSortQuery(List<String> sortSet) {
		String sortTokens[] = new String[0];
		String sortParam = null;
		String sortOrder = null;
		StringBuffer sbSortQuery = null;
		
		/**
		 * Check for each sort param if more than 1 add to the query string
		 * If order is specified the add that else sort ascending.
		 */
		for (String sort : sortSet) {
			if (sort == null)
				continue;
			// Entries split into more than two parts on ':' are ignored.
			sortTokens = sort.split(COLON);
			if (sortTokens.length == 1) {
				sortParam = sortTokens[0].trim();
				if (!isSortColumn(sortParam))
					continue;
				if (sbSortQuery == null)
					sbSortQuery = new StringBuffer();
				sbSortQuery.append(sortParam + ',');
			} else if (sortTokens.length == 2) {
				sortParam = sortTokens[0].trim();
				sortOrder = sortTokens[1].trim();
				// Column names must match SORT_COLUMN_PATTERN and the order must be asc or desc,
				// ignoring case. Anything else is skipped, since the result is placed directly
				// into SQL.
				if (!isSortColumn(sortParam)
						|| !(SORT_ORDER_ASC.equalsIgnoreCase(sortOrder) || SORT_ORDER_DESC.equalsIgnoreCase(sortOrder)))
					continue;
				if (sbSortQuery == null)
					sbSortQuery = new StringBuffer();
				sbSortQuery.append(sortParam + ' ' + sortOrder + ',');
			}
		}
		
		// The result keeps a trailing comma, e.g. "name desc,versionNo,". With no valid entry it
		// is "", not null.
		return (sbSortQuery != null?sbSortQuery.toString():"");
	}
	
	private static boolean isSortColumn(String column) {
		return column != null && SORT_COLUMN_PATTERN.matcher(column).matches();
	}
	
	/**
	 * Prepare the limit query parameter
	 * 
	 * @param offset : offset query parameter
	 * @param limit : limit query parameter
	 * @return limit offset for query from given limit and offset
	 */
	public String prepareLimitQuery(int offset, int limit ) {
		// Builds an SQL row-limiting clause: offset 50, limit 25 gives "offset 50 rows fetch next
		// 25 rows only".
		return "offset " + offset + " rows fetch next " + limit + " rows only";
	}
	
	public String  getTranslatedStringFromSameApp(Locale locale, String rscBundle, String msgNLSId, String msgParams, String defMsg) {
       String msg = null;
    	try {
    		// first get the template localizable message based on msgNLSId
    		msg = getMessageFromBundle(locale, msgNLSId, rscBundle);
			
    		if(msg == null)
    			return defMsg;
    		
    		// next process the params if any be doing easy translations
    		String[] msgArgs = decodeParams(msgParams, rscBundle, locale, "UTC");

			if (msgArgs != null)
				msg = MessageFormat.format(msg, (Object[]) msgArgs);
			return msg;
		} catch (Exception ex) {
			logger.debug(ex.getLocalizedMessage(),ex);
		}
    	
    	if(msg == null)
    		return defMsg;
    	else 
    		return msg;
    }
    
    public String getMessageFromBundle(Locale locale, String msgNLSId, String rscBundle) {
        ResourceBundle rb = NLSUtil.getBundle(locale, rscBundle);
        // A null bundle gives null, which callers treat as "use the default".
        if (rb != null) {
            String msg = rb.getString(msgNLSId);
            return msg;
        }
        return null;
    }
    
    private String[] decodeParams(String msgParams, String bundle, Locale locale, String timeZone) {
        
    	if (bundle == null || msgParams == null || msgParams.length() == 0)
			return null;
    		
    	// Parameters are separated by '&'; each one is value[;resourceId[;bundle]],
    	// optionally preceded by a type marker. A leading "_V2_" selects the typed format.
    	
    	int procVersion = COMPATIBLE_VERSION_11G;
    	// With the "_V2_" prefix, only "#n" values are formatted as numbers; in the compatible
    	// format every value that is not a date goes through number formatting. A prefix followed
    	// by nothing gives no arguments.
    	if (msgParams.startsWith(VERSION_SPECIFIED_TYPE_PREFIX)) {
    		procVersion = TYPE_SPECIFIED_VERSION;
    		msgParams = msgParams.substring(VERSION_SPECIFIED_TYPE_PREFIX.length());
    		if (msgParams.trim().equals(""))
    			return null;
    	}
    	
    	// Returning the delimiters as tokens is what lets empty parameters survive: "a&&b" yields
    	// "a", "", "b" because two "&" in a row add an empty argument.
    	StringTokenizer tokenizer = new StringTokenizer(msgParams, "&", true);
    	boolean lastCharIsADelim = msgParams.endsWith("&");
    	boolean firstCharIsADelim = msgParams.startsWith("&");

    	String param = null;
    	String nlsName = null;
    	ArrayList<String> argList = new ArrayList<String>();
    	String previousToken = "";

    	while (tokenizer.hasMoreTokens()) {
    		param = tokenizer.nextToken();
    		if (("&".equals(previousToken)) && ("&".equals(param))) {
    			previousToken = param;
    			argList.add("");
    			continue;
    		} else if ("&".equals(param)) {
    			previousToken = param;
    			continue;
    		} else {
    			previousToken = param;
    			argList.add(decodeValue(param, bundle, locale, timeZone, procVersion));
    		}
    	}

    	// The tokenizer yields no token after a trailing "&" or before a leading one, so those
    	// empty arguments are added here; "&a&" gives "", "a", "".
    	if (lastCharIsADelim) 
    		argList.add("");
    	if (firstCharIsADelim)
    		argList.add(0, "");

    	if (argList != null) {
    		String[] r = argList.toArray(new String[0]);
    		return r;
    	}
    	return null;
    } 
    
    /*
     * Parses a yyyyMMddHHmmss timestamp given in GMT.
     */
    private Date getJavaDateFromUtcString(String date) {
		if (date == null)
			return null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			formatter.setTimeZone(TimeZoneCache.getInstance().getTimeZone("GMT"));
			return formatter.parse(date);
		} catch (Exception e) {
			logger.debug(e.getLocalizedMessage(),e);
		}
		return null;
	}
    
    private String decodeValue(String param, String bundle, Locale locale, String timeZone, int procVersion) {
    	String value = null;
    	String id = null;
    	String resBundle = bundle;
    	// compatible 11g mode, string is the default type, 
    	// type specified version, string is the default type too, it is a hack as the compatible version doesn't provide type info.
    	String paramType = STRING_PREFIX;
		if (procVersion == TYPE_SPECIFIED_VERSION) {
			if (param.startsWith(NUMBER_PREFIX)) {
				paramType = param.substring(0, NUMBER_PREFIX.length());
				param = param.substring(NUMBER_PREFIX.length());
			} else if (param.startsWith(STRING_PREFIX)) {
				paramType = param.substring(0, STRING_PREFIX.length());
				param = param.substring(STRING_PREFIX.length());
			}
		} else if (param.startsWith(DATE_PREFIX)) {
			// Eight is the length of "__DATE__"; the type marker is stripped so the rest parses as
			// value;id;bundle. Date markers are recognized only in the compatible format.
			paramType = param.substring(0, 8);
			param = param.substring(8);
		}
		
    	// A separator at index 0 is not treated as one, so ";x" stays a plain value. Anything
    	// after a second ';' is taken as the bundle name and may itself hold ';'.
    	int separator = param.indexOf(';');
    	if (separator > 0) {
    		// value;resourceId[;bundle] - the id and optional bundle name are used to localize the value
    		value = param.substring(0,separator);
    		int separator1 = param.indexOf(';', separator + 1);
    		if (separator1 > 0) {
    			id = param.substring(separator + 1, separator1);
    			resBundle = param.substring(separator1 + 1, param.length());
    		} else
    			id =  param.substring(separator + 1, param.length());
    	} else
    		value = param;
    	// Decoding happens after splitting on ';', so an escaped "%3b" in the value is not
    	// mistaken for a separator.
    	value = decodeParameter(value, procVersion);
    	if (id != null) {
    		String localizedVal = null;
    		try {
    			if (resBundle !=null)
    				localizedVal = getMessageFromBundle(locale, id, resBundle);
    		} catch (Exception e) {
    			// couldn't find a localizable value so don't translate but keep the untranslated value
    			if (logger.isDebugEnabled())
    				logger.debug("getLocalizedMessage(): unable to find resource id: " + id + " bundle: " + resBundle);
    			localizedVal = null;
    		}
    		// If the lookup fails or yields null, the decoded value is kept untranslated.
    		value = (localizedVal != null)?localizedVal:value;
    	}
    	
    	// Blank values skip date and number formatting. A date that does not parse as
    	// yyyyMMddHHmmss in GMT is left as given.
    	if ((value != null) && (value.trim().length() > 0)) {
    		 if (paramType.equals(DATE_PREFIX)) {
    			 Date date = getJavaDateFromUtcString(value);
    			 if (date != null) {
    				 value = NLSUtil.getFormattedDateWithTZ(locale, date, timeZone);
    			 }
    		 } else if (procVersion == COMPATIBLE_VERSION_11G || (procVersion == TYPE_SPECIFIED_VERSION && paramType.equals(NUMBER_PREFIX))) {
    			 // compatible 11g mode and number type in V2 mode will be formatted as number
    			 value = NLSUtil.formatNumber(locale, value);
    		 }
     }
     return value;
    }
    
    private String decodeParameter(String param, int procVersion) {
        
     // undo the escaping of the type markers (V2 only) and of %, & and ;
     String replParam = param;
     // Only the typed format escapes its own markers, so "%23%6E" etc. stay literal in the
     // compatible format. "%25" is undone after the others, so "%2526" becomes "%26", not "&".
     if (procVersion == TYPE_SPECIFIED_VERSION) {
    	 replParam = replParam.replaceAll("%5F%56%32%5F", VERSION_SPECIFIED_TYPE_PREFIX);
    	 replParam = replParam.replaceAll("%23%6E", NUMBER_PREFIX);
    	 replParam = replParam.replaceAll("%23%73", STRING_PREFIX);
     }
     replParam = replParam.replaceAll("%25", "%");
     replParam = replParam.replaceAll("%26", "&");
     replParam = replParam.replaceAll("%3b", ";");
     
     return replParam;
    }

}
