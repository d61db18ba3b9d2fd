/*
 * Shared base for JAX-RS resources in the AHF REST API: it builds JSON responses, computes
 * pagination and self links, turns sort and paging input into SQL fragments, localizes messages,
 * and checks AHF targets against the repository. initContext must run before any helper that uses
 * logger, oMapper or repoConn, because all three stay null until it does. A list response pairs
 * its items with Base64 page tokens from setPaginationLinks, and validatePageParam reads those
 * tokens back into row offsets. Localized text comes from a bundle key whose MessageFormat
 * placeholders are filled from an ampersand-separated parameter string, decoded by decodeParams
 * and decodeValue.
 */
package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneCache;
import oracle.sysman.xa.common.ahf.AHFConstants;
import oracle.sysman.xa.common.ahf.AHFUtil;
import oracle.sysman.xa.common.restfulapi.pojo.AHFCommand;
import oracle.sysman.xa.common.restfulapi.pojo.AHFTarget;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgradeConfiguration;
import oracle.sysman.xa.common.restfulapi.pojo.Links;
import oracle.sysman.xa.common.restfulapi.pojo.ListResponse;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Subclasses share the request-scoped fields injected below plus the logger, mapper and connection
 * set by initContext.
 */
public abstract class AbstractService 
{	   // Components related to pagination and response links
	   public static final String PAGE            = "page";
	   public static final String OFFSET          = "offset";
	   public static final String LIMIT           = "limit";
	   public static final String SELF            = "self";
	   public static final String NEXT            = "next";
	   public static final String PREVIOUS		  = "previous";
	   public static final String FORWARD_SLASH   = "/";
	   public static final String QUESTION_MARK   = "?";
	   public static final String AMPRESAND       = "&";
	   public static final String EQUAL           = "=";
	   public static final String COLON           = ":";
	   /**
	    * Kept as a string so it can serve as a default for a textual query parameter.
	    */
	   public static final String LIMIT_DEFAULT   = "25";
	   
	   //Components related to sort
	   public static final String SORT_ORDER_ASC  = "asc";
	   public static final String SORT_ORDER_DESC = "desc";
	   
	   // Message parameter encoding versions
	   private final static int COMPATIBLE_VERSION_11G = 1;
	   /**
	    * Selects how decodeParams reads parameters: version 1 knows only the date prefix, and
	    * version 2 (chosen by the _V2_ marker) knows the #n and #s type prefixes.
	    */
	   private final static int TYPE_SPECIFIED_VERSION = 2;

	   // Message parameter types
	   private static final String DATE_PREFIX = "__DATE__";   
	   public  static final String VERSION_SPECIFIED_TYPE_PREFIX = "_V2_";
	   public  static final String NUMBER_PREFIX = "#n";
	   public  static final String STRING_PREFIX = "#s";

	   // Priorities
	   public static final String NONE               = "PRIORITY_NONE";
	   public static final String PRIORITY_URGENT    = "PRIORITY_URGENT";
	   public static final String PRIORITY_VERY_HIGH = "PRIORITY_VERY_HIGH";
	   public static final String PRIORITY_HIGH      = "PRIORITY_HIGH";
	   public static final String PRIORITY_MEDIUM    = "PRIORITY_MEDIUM";
	   public static final String PRIORITY_LOW       = "PRIORITY_LOW";

	   // Resolution states
	   public static final String RES_STATE_NEW      = "RES_STATE_NEW";
	   public static final String RES_STATE_CLOSED   = "RES_STATE_CLOSED";
	   public static final String RES_STATE_WIP      = "RES_STATE_WIP";
	   public static final String RES_STATE_RESOLVED = "RES_STATE_RESOLVED";
	   /**
	    * Taken from the security context in initContext and shared by the repository queries
	    * below; those queries close only their statements and result sets, never this connection.
	    */
	   protected Connection repoConn = null;

	   // Security context
	   protected EMSecurityContext secContext  = null;

	   // Attributes related to logging and object mapping.
	   protected Logger logger         		 = null;
	   protected ObjectMapper oMapper  		 = null;
	   
	   /**
	    * Injected by the JAX-RS runtime for the current request; the URI and query-string helpers
	    * read from it.
	    */
	   @Context
	   protected HttpServletRequest servletRequest;

	   @Context
	   protected ServletContext servletContext;

	   /**
	    * Supplies the absolute request path that the created-resource Location header is built on.
	    */
	   @Context
	   protected UriInfo uriInfo;

	   // Set the security object and get repository connection for further use
	   protected void initContext() throws Exception {
	      // Order matters only in that every later helper expects these four fields to be
	      // non-null, so call this first in each resource method.
	      secContext = EMSecurityContext.getSecurityContext();
	      repoConn = EMSecurityContext.getConnection();

	      logger   = LogManager.getLogger(this.getClass());
	      oMapper  = new ObjectMapper();

	   }

	   // Build Success Response
	   protected Response buildSuccessResponse(Object object) throws JsonProcessingException {
	      Response.ResponseBuilder response = Response.ok();
	      // This setting changes the shared mapper, so after the first call the two-argument
	      // overload also leaves out null properties.
	      oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	      response.header("Content-type", "application/json");
	      response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));
	      
	      return(response.build());
	   }
	   
	   /**
	    * With a non-null id, the response is 201 Created and its Location is the absolute request
	    * path plus id; otherwise it is 200 OK with the same pretty-printed JSON body.
	    */
	   protected Response buildSuccessResponse(Object object, String id) throws IOException 
	   {
			Response.ResponseBuilder response;
			if (id != null) 
			{
				// Take care: uriInfo must have been injected, or this dereference fails before any
				// response is built.
				UriBuilder uriBuilder = uriInfo.getAbsolutePathBuilder();
				uriBuilder.path(id);
				response = Response.created(uriBuilder.build());
			} 
			else 
			{
				response = Response.ok();
			}
			response.header("Content-type", "application/json");
			response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));
			return (response.build());
		}

	   
	   /**
	    * The entity is passed through as-is rather than serialized, so the caller supplies a body
	    * that matches contentType; the file name is quoted in an inline Content-Disposition
	    * header.
	    */
	   protected Response buildSuccessStreamResponse(Object object, String contentType, String streamFileName) 
			   throws JsonProcessingException 
	   {
		      Response.ResponseBuilder response = Response.ok();
		      response.header("Content-type", contentType);
		      response.header("Content-Disposition", "inline; filename=\"" + streamFileName + "\"");
		      response.entity(object);

		      return (response.build());
		   }

	   /**
	    * Page tokens are Base64 of "offset:" plus the row offset. Example: count 60, offset 25,
	    * limit 25 on "/r?a=1" gives next "/r?a=1&page=" plus the token for offset 50, and previous
	    * with the token for offset 0. With count 60 and offset 50, only previous (offset 25) is
	    * produced.
	    */
	   public HashMap<String, Links.Link> setPaginationLinks(int count, int offset, int limit,String uri) 
	   {
			HashMap<String, Links.Link> mapLinks = new HashMap<String, Links.Link>();
			// populate the next link.
			if (count > (limit + offset)) {
				String newOffset = Base64.getEncoder().encodeToString(("offset" + COLON + (offset + limit)).getBytes());
				Links links = new Links();
				Links.Link link = links.new Link();
				Links.Link prevLink = null;
				// Clamped at zero, so a page that starts partway into the first limit still points
				// back to row 0.
				int prevOffset = Math.max(0, offset - limit);
				String prevOffsetEncoded = Base64.getEncoder().encodeToString(("offset" + COLON + prevOffset).getBytes());
				// A URI that already carries a query gets the page parameter appended with '&'; a
				// bare URI gets '?'.
				if (uri != null && (uri.contains(AMPRESAND) || uri.contains(QUESTION_MARK))) {
					if (offset != 0) {
						prevLink = links.new Link();
						prevLink.setHref((uri + (AMPRESAND + PAGE + EQUAL + prevOffsetEncoded)));
					}
					link.setHref((uri + (AMPRESAND + PAGE + EQUAL + newOffset)));
				} else {
					if (offset != 0) {
						prevLink = links.new Link();
						prevLink.setHref((uri + (QUESTION_MARK + PAGE + EQUAL + prevOffsetEncoded)));
					}
					link.setHref((uri + (QUESTION_MARK + PAGE + EQUAL + newOffset)));

				}// set the next location URI.

				if (mapLinks == null) {
					mapLinks = new HashMap<String, Links.Link>();
				}
				mapLinks.put(NEXT, link);
				if (prevLink != null) {
					mapLinks.put(PREVIOUS, prevLink);
				}
			} else if (offset != 0) {
				Links links = new Links();
				Links.Link prevLink = links.new Link();
				String prevOffsetEncoded = Base64.getEncoder().encodeToString(("offset" + COLON + Math.max(0, offset - limit)).getBytes());
				prevLink.setHref(uri + ((uri != null && (uri.contains(AMPRESAND) || uri.contains(QUESTION_MARK))) ? AMPRESAND : QUESTION_MARK) + PAGE + EQUAL + prevOffsetEncoded);
				mapLinks.put(PREVIOUS, prevLink);
			}

			return mapLinks;
		}
	   
	   // Get Links
	   protected HashMap<String,String> getLinksMap(HashMap<String,String> links) {
		   HashMap<String,String> mapLinks = new HashMap<String,String>();
	      String selfURI = getURI();
	      String queryString = getQueryString();
	      String selfURIWithQueryString = getURIWithQueryString();
	      if(queryString != null) {
	         mapLinks.put(SELF, selfURIWithQueryString);
	      } else {
	         mapLinks.put(SELF, selfURI);
	      }
	      if (links != null) {
	        for(String link: links.keySet()) {
	           mapLinks.put(link, selfURI+links.get(link));
	        }
	      }
	      return(mapLinks);
	   }

	   // Get Links
	   protected HashMap<String,String> getLinksList(ArrayList<String> links) {
	     HashMap<String,String> mapLinks = new HashMap<String, String>();
	     String selfURI = servletRequest.getRequestURI();
	     // Get the current query parameter
	     String queryString = servletRequest.getQueryString();
	     if(queryString != null) {
	       mapLinks.put(SELF, selfURI+"?"+queryString);
	     } else {
	       mapLinks.put(SELF, selfURI);
	     }
	     if (links != null) {
	       for(String link: links) {
	         mapLinks.put(link, selfURI+"/"+link);
	       }
	     }
	     return(mapLinks);
	   }
	   
	   protected String getURI() {
		      return(servletRequest.getRequestURI());
		   }

	   protected String getQueryString() {
		      return(servletRequest.getQueryString());
		   }

	   protected String getURIWithQueryString() {
		      return(getURI() + "?" + servletRequest.getQueryString());
		   }

	   /**
	    * Removes the page parameter from the full URI. Example: "/r?a=1&page=X&b=2" becomes
	    * "/r?a=1&b=2", "/r?a=1&page=X" becomes "/r?a=1", and "/r?page=X&b=2" becomes "/r?b=2".
	    */
	   protected String getQueryStringWithOutPageParam() {
		      String queryString = getURIWithQueryString();
		      // "?page=" is checked before "&page=", so a page parameter in first place is found
		      // at the '?' and that '?' is kept.
		      int pageIndex = queryString.indexOf(QUESTION_MARK + PAGE + EQUAL);
		      if(pageIndex < 0) {
		          pageIndex = queryString.indexOf(AMPRESAND + PAGE + EQUAL);
		      }

		      if(pageIndex > 0) {
		          int ampIndex = queryString.indexOf(AMPRESAND, pageIndex + 1);
		          if(ampIndex > 0 && ampIndex > pageIndex) {
		             // Keeps the delimiter just before "page=" and skips the following '&', so the
		             // parameters on either side join with one separator.
		             queryString = queryString.substring(0, pageIndex + 1) + queryString.substring(ampIndex + 1);
		          } else {
		             queryString = queryString.substring(0, pageIndex);
		          }
		      }
		      return(queryString);
		   }
	   
	   /**
	    * Pagination links are attached only when the page has items, while the self link string is
	    * always set; items must not be null.
	    */
	   protected ListResponse getListResponse(List items, int count, int limit, int offset, String uri) {
		      ListResponse listResponse = new ListResponse();
		      listResponse.setItems(items);
		      listResponse.setLimit(limit);
		      listResponse.setOffset(offset);
		      if(items.size() != 0)
		      listResponse.setLinks(this.setPaginationLinks(count,offset,limit,uri));
		      listResponse.setLinkStrings(getLinksMap(null));
		      return(listResponse);
		   }

	// Validate PAGE parameter
	   public int validatePageParam(String page) {
	     // page has base 64 encoding. The underlying value follows this format "offset:NEXT_PAGE.ROW_OFFSET"
	     // e.g. b2Zmc2V0OjIw
	     int offSet = -1;
	     String[] pageTokens = new String[]{};
	     if (page != null) {
	       try {
	         page = new String(Base64.getDecoder().decode(page));
	         pageTokens = page.split(COLON);
	         if (!((pageTokens.length == 2) && (pageTokens[0].equals(OFFSET)))) {
	           return -1;
	         }
	         offSet = Integer.parseInt(pageTokens[1]);
	       } catch (IllegalArgumentException e) {
	         return -1;
	       }
	     } else {
	       // Set this value to 0, to indicate that the offset parameter is not specified. 
	       offSet = 0;
	     }
	     return(offSet);
	   }
	   
	   // Prepare sort query
	   public String prepareSortQuery(List<String> sortSet) {
	      String[] sortTokens = new String[]{};
	      String sortParam = null;
	      String sortOrder = null;
	      StringBuffer sbSortQuery = null;
	      for(String sort: sortSet) {
	         sortTokens = sort.split(COLON);
	         if(sortTokens.length == 1) {
	            if(sbSortQuery == null) {
	               sbSortQuery = new StringBuffer();
	            }
	        	sbSortQuery.append(sortTokens[0] + ",");
	         } else if(sortTokens.length == 2) {
	            sortParam = sortTokens[0];
	            sortOrder = sortTokens[1];
	            if(sbSortQuery == null) {
	               sbSortQuery  = new StringBuffer();
	            }
	            sbSortQuery.append(sortParam + " " + sortOrder + ",");
	         }
	      }
	      return((sbSortQuery != null)?sbSortQuery.toString():"");
	   }

	   // Prepare Limit query
	   public String prepareLimitQuery(int offset, int limit) {
	 		 return("offset" + " " + offset + " " + "rows fetch next " + limit + " " +  "rows only");
	   }
	   
	   /**
	    * Looks up msgNLSId in the bundle and fills its placeholders from msgParams, with dates
	    * shown in UTC. defMsg is returned when there is no bundle, or when the lookup throws (a
	    * missing key raises MissingResourceException). If only the formatting fails, the
	    * unformatted bundle text is returned.
	    */
	   public String getTranslatedStringFromSameApp(Locale locale, String rscBundle, String msgNLSId, String msgParams,
			      String defMsg) {
			    String msg = null;
			    try {
			      msg = getMessageFromBundle(locale, msgNLSId, rscBundle);
			      if (msg == null) {
			        return defMsg;
			      }
			      String[] msgArgs = decodeParams(msgParams, rscBundle, locale,"UTC");
			      if (msgArgs != null) {
			        msg = MessageFormat.format(msg, (Object[]) msgArgs);
			      }
			      return msg;
			    } 
			    catch (Exception ex) {
			        logger.debug(ex.getLocalizedMessage(), ex);
			        if (msg == null) {
			          return defMsg;
			        } else {
			          return msg;
			        }
			    }
			  }

			  /**
			   * gets the message from the bundle based on the given locale, msgNLSId and the given
			   * bundle
			   */
			  public String getMessageFromBundle(Locale locale, String msgNLSId, String rscBundle) {

			    // A null bundle yields null so the caller can fall back, but a missing key inside
			    // an existing bundle throws rather than returning null.
			    ResourceBundle rb = NLSUtil.getBundle(locale, rscBundle);
			    if (rb != null) {
			      return rb.getString(msgNLSId);
			    } else {
			      return null;
			    }
			  }
			  // END ---- method for getting the message
			  private String[] decodeParams(String msgParams, String bundle, Locale locale, String timeZone) {
			    if (bundle == null || msgParams == null || msgParams.length() == 0) {
			      return null;
			    }

			    int procVersion = COMPATIBLE_VERSION_11G;
			    if (msgParams.startsWith(VERSION_SPECIFIED_TYPE_PREFIX)) {
			      procVersion = TYPE_SPECIFIED_VERSION;
			      msgParams =
			        msgParams.substring(VERSION_SPECIFIED_TYPE_PREFIX.length());
			      if (msgParams.trim().equals("")) {
			        return null;
			      }
			    }

			    // Delimiters come back as tokens so that two in a row can be detected as an empty
			    // argument.
			    StringTokenizer tokenizer = new StringTokenizer(msgParams, AMPRESAND, true); // The 3rd
			    // parameter
			    // indicates
			    // whether the
			    // delimiter as
			    // a token
			    boolean lastCharIsADelim = msgParams.endsWith(AMPRESAND);
			    boolean firstCharIsADelim = msgParams.startsWith(AMPRESAND);

			    String param = null;
			    String name = null;
			    String nlsName = null;

			    ArrayList<String> argList = new ArrayList<String>();
			    String previousToken = "";
			    while (tokenizer.hasMoreTokens()) {
			      param = tokenizer.nextToken();
			      // The second of two consecutive '&' tokens stands for an empty argument between
			      // them.
			      if (AMPRESAND.equals(previousToken) && AMPRESAND.equals(param)) {
			        // two delimiters in a row means we have a null
			        previousToken = param;
			        argList.add("");
			        continue;
			      } else if (AMPRESAND.equals(param)) {
			        previousToken = param;
			        continue;
			      }
			      previousToken = param;
			      argList.add(decodeValue(param, bundle, locale,timeZone,procVersion));
			    }
			    // A leading or trailing '&' has no token on its outer side, so its empty argument
			    // is added here at the matching end.
			    if (lastCharIsADelim) {
			      // add the empty string for the last delimiter
			      argList.add("");
			    }
			    if (firstCharIsADelim) {
			      // add the empty string for the first delimiter
			      argList.add(0, "");
			    }
			    if (argList != null) {
			    	return argList.toArray(new String[0]);
			    } else {
			      return null;
			    }
			  }
			  /**
			   * Parses a compact "yyyyMMddHHmmss" stamp read as GMT. Unparseable input is logged
			   * at debug level and gives null, so the caller leaves the raw value unformatted.
			   */
			  private Date getJavaDateFromUtcString(String date) {
				    // This is a special case.  Date will be in UTC format
				    // so we can just simply change it to a date.
				    if (date == null) {
				      return null;
				    }
				    try {
				      java.text.SimpleDateFormat formatter =
				        new java.text.SimpleDateFormat("yyyyMMddHHmmss");
				      formatter.setTimeZone(TimeZoneCache.getInstance().getTimeZone("GMT"));
				      return formatter.parse(date);
				    } catch (Exception ex) {
				        logger.debug(ex.getLocalizedMessage(), ex);
				        return null;
				    }
				  }
			  /**
			   * Each token may be "value", "value;id" or "value;id;bundle", optionally led by a
			   * type prefix. When id resolves in the bundle, the localized text replaces value.
			   * Date values are then reformatted for the locale. Numbers are reformatted in
			   * version 1 for every non-date value, and in version 2 only for #n.
			   */
			  private String decodeValue(String param, String bundle, Locale locale,String timeZone, int procVersion) {
				    String value = null;
				    String id = null;
				    String resBundle = bundle;
				    String paramType = STRING_PREFIX;

				    // In version 2 no date prefix is recognized, so paramType never becomes the
				    // date prefix and dates are not reformatted.
				    if (procVersion == TYPE_SPECIFIED_VERSION) {
				      if (param.startsWith(NUMBER_PREFIX)) {
				        paramType = param.substring(0, NUMBER_PREFIX.length());
				        param = param.substring(NUMBER_PREFIX.length());
				      } else if (param.startsWith(STRING_PREFIX)) {
				        paramType = param.substring(0, STRING_PREFIX.length());
				        param = param.substring(STRING_PREFIX.length());
				      }

				    } else {
				      // Only the date holds the type, so the rest are assumed to be string.
				      // However, in the new version we have all param types.
				      if (param.startsWith(DATE_PREFIX)) {
				          paramType = param.substring(0, DATE_PREFIX.length());
				          param = param.substring(DATE_PREFIX.length());
				        }	    
				    }

				     // A ';' at index 0 does not count as a separator, so such a token is taken
				     // whole as the value.
				     int separator = param.indexOf(';');
				      if (separator > 0) {
				        value = param.substring(0, separator);
				        int separator1 = param.indexOf(';', separator + 1);
				        if (separator1 > 0) {
				          id = param.substring(separator + 1, separator1);
				          resBundle = param.substring(separator1 + 1, param.length());
				        } else { // Format should either contain just value or value;id
				          id = param.substring(separator + 1, param.length());
				        }
				      } else { // Format is just placeholder value
				        value = param;
				      }

				      // Decode special characters in the value
				      value = decodeParameter(value, procVersion);

				      if (id != null) {
				        String localizedVal = null;
				        try {
				          if (resBundle != null) {
				            localizedVal =
				              getMessageFromBundle(locale, id, resBundle);
				          }
				        } catch (Exception e) {
				        	// The fallback is the same with or without debug logging: localizedVal
				        	// stays null and the decoded value is kept.
				        	if (logger.isDebugEnabled()) {
				        	      logger.debug("getLocalizedMessage(): " + "unable to find resource id: " + id + " bundle: " + resBundle);
				        	      localizedVal = null;				        	        
				          }
				        }
				        value = (localizedVal != null) ? localizedVal : value;
				      }

				      
				      // Blank values skip all formatting, and a failed date parse leaves the raw
				      // stamp in place.
				      if (value != null && value.trim().length() > 0) {
				          if (paramType.equals(DATE_PREFIX)) {
				            Date date = getJavaDateFromUtcString(value);
				            if (date != null) {
				              value = NLSUtil.getFormattedDateWithTZ(locale, date,timeZone);
				            }
				          } else if (procVersion == COMPATIBLE_VERSION_11G ||
				  		       (procVersion == TYPE_SPECIFIED_VERSION &&
				  		        paramType.equals(NUMBER_PREFIX))) {
				            	value = NLSUtil.formatNumber(locale, value);

				          }
				        }

				      return value;
				  }

			  /**
			   * Undoes the percent escapes that protect delimiters and markers. In version 2 the
			   * escaped forms of the version and type markers are turned back into the markers
			   * first, then %25, %26 and %3b are replaced in that order; only the lowercase %3b
			   * form is matched.
			   */
			  private String decodeParameter(String param, final int procVersion) {
				    String replParam = param;

				    if (procVersion == TYPE_SPECIFIED_VERSION) {
				    	 replParam = replParam.replaceAll("%5F%56%32%5F", "_V2_");
					      replParam = replParam.replaceAll("%23%6E", "#n");
					      replParam = replParam.replaceAll("%23%73", "#s");
				      }

				      replParam = replParam.replaceAll("%25", "%");
				      replParam = replParam.replaceAll("%26", "&");
				      replParam = replParam.replaceAll("%3b", ";");
				      
				    return replParam;
				  }


			  // Only remote and local host targets are supported
		      protected boolean isTargetSupported(AHFTarget target) 
		      {
		          if (!target.getTargetType().startsWith("oracle_si_host_remote") && 
		              !target.getTargetType().equals("host"))
		          {
		              logger.warn("Action not supported on target : " + target.getTargetType());
		              return false;
		          }
		          return true;  
		      }
		      
		      protected Target addTarget(AHFTarget target, TargetList list)
		      {
		          logger.info("Add target " + target.getHost() + " to targetList " + list);
		          // Creates the host entry inside the given list, so the returned Target belongs
		          // to that list.
		          return list.createTarget(target.getHost(), target.getTargetType());
		      }
		      
		      protected EMCredentialReference getCredential(AHFTarget target, EMCredentialService cs)throws Exception
		      {
		          logger.info("Verifying target credential: " + target.getHost() + " CredentailService: " + cs);
		          // Resolves the named credential for the target's host and type. The logging
		          // below dereferences the result and its credential, so a null reference would
		          // fail here.
		          EMCredentialReference credRef = AHFUtil.getHostNamedCredentialRef(cs, target.getHost(), target.getTargetType(), 
		                  target.getCredential(), target.getCredentialOwnerName());
		          logger.info("Target credential details: " + credRef + " - " + credRef.getCredential().getAttributeNames()
		              + " - " + credRef.getCredential().getCredTypeName() + " - " +credRef.getCredential().getTargetType()
		              + " - " +credRef.getCredential().getTargetUsername());
		          return credRef;
		      }
		      
		      protected boolean testCredential(AHFTarget target, EMCredentialService cs, EMCredentialReference credRef)throws Exception
		      {
		          boolean test = false;
		          if (target.getTargetType().equals("host"))
		          {
		              logger.info("Test target credential: " + target.getHost() + " Credentail - " + credRef + " CredentailService: " + cs);
		          }  
		          if (test) 
		          {
		              logger.error("Test connection failed for target:" + target.getHost());
		          }
		          return test;
		      }
		      
		      /**
		       * True when the repository query returns at least one row for engSysHost. A
		       * SQLException is logged and treated as false, and the statement and result set are
		       * closed either way.
		       */
		      protected boolean isEngSysTarget(String engSysHost) 
		      {		          
		          PreparedStatement pstmt = null;
		          ResultSet rs = null;
		          boolean isEngSysTarget = false;
		          logger.info("Check if target is of type of engineered systems or not - "+engSysHost + ":" + engSysHost );
				  try 
				  {
			          pstmt = repoConn.prepareStatement(AHFConstants.CHECK_ENGSYS_HOST_SQL);
			          pstmt.setString(1, engSysHost);				        
			          rs = pstmt.executeQuery();
			          if (rs.next()) 
			          {			        	   
			        	  isEngSysTarget=true;
			          }
				  } 
				  catch (SQLException sqlex) 
				  {
					  logger.warn("Failed to retrieve engineering system target - "+engSysHost,sqlex);
				  } 
				  finally 
				  {
				      JDBCUtil.close(pstmt, rs);
				  }				  
				  return isEngSysTarget;
		          
		      } 
		      
		      /**
		       * True when the repository query returns a row for this host and system. The bind
		       * order, host first and engSysHost second, must match the placeholders in the SQL
		       * constant.
		       */
		      protected boolean isEngSysMemberHost(String host, String engSysHost) 
		      {
		          
		          PreparedStatement pstmt = null;
		          ResultSet rs = null;
		          boolean isEngSysMemberHost = false;
		          logger.info("Check if target is part of engineered systems or not - "+engSysHost + ":" + host);
				      try 
				      {
				        pstmt = repoConn.prepareStatement(AHFConstants.CHECK_ENGSYS_MEMBER_HOST_SQL);				            
				        pstmt.setString(1, host);
				        pstmt.setString(2, engSysHost);
				        rs = pstmt.executeQuery();
				        if (rs.next()) 
				        {			        	   
				      	  isEngSysMemberHost=true;
				        }
				      } 
				      catch (SQLException sqlex) 
				      {
				    	  logger.warn("Failed to retrieve dbm's host member target   "+engSysHost+ ":" +host,sqlex);
				      } 
				      finally 
				       {
				              JDBCUtil.close(pstmt, rs);
				       }
				    
				      return isEngSysMemberHost;
		      } 
	
		      /**
		       * Collects one database machine target per distinct DBM name in the payload,
		       * matching names without regard to case; the first spelling seen is the one created.
		       * Example: DBM1, dbm1, DBM2 give two targets.
		       */
		      protected List<Target> fetchUpgradeDBMs(List <AHFUpgrade> payload, TargetList dbmList) 
		      {
		          List<Target> dbms = new ArrayList<Target>();
		          for (AHFUpgrade entry : payload)
		          {
		              if(!findDBM(dbms, entry.getTarget().getDbm())) 
		              {
		                  dbms.add(dbmList.createTarget(entry.getTarget().getDbm(), "oracle_dbmachine"));
		              }
		          }
		          return dbms;
		      }
		      
		      /**
		       * Same case-insensitive de-duplication as fetchUpgradeDBMs, applied to
		       * upgrade-configuration entries.
		       */
		      protected List<Target> fetchConfigureUpgradeDBMs(List <AHFUpgradeConfiguration> payload, TargetList dbmList) 
		      {
		          List<Target> dbms = new ArrayList<Target>();
		          for (AHFUpgradeConfiguration entry : payload)
		          {
		              if(!findDBM(dbms, entry.getTarget().getDbm())) 
		              {
		                  dbms.add(dbmList.createTarget(entry.getTarget().getDbm(), "oracle_dbmachine"));
		              }
		          }
		          return dbms;
		      }
		      
		      /**
		       * Same case-insensitive de-duplication, applied to command entries; each entry must
		       * carry a target.
		       */
		      protected List<Target> fetchDBMs(List <AHFCommand> payload, TargetList dbmList) 
		      {
		          List<Target> dbms = new ArrayList<Target>();
		          for (AHFCommand entry : payload)
		          {
		              if(!findDBM(dbms, entry.getTarget().getDbm())) 
		              {
		                  dbms.add(dbmList.createTarget(entry.getTarget().getDbm(), "oracle_dbmachine"));
		              }
		          }
		          return dbms;
		      }
		      
		      /**
		       * Case-insensitive linear search by target name; a null list gives false.
		       */
		      protected boolean findDBM(List<Target> dbmList, String dbmName) {
		          
		          if (dbmList != null) 
		          {
		              for (Target target : dbmList)
		              {
		                  if (target.getName().equalsIgnoreCase(dbmName))
		                  {
		                      return true;
		                  }
		              }
		          }      
		          return false;               
		      }
		      
		      /**
		       * Returns the first target whose name matches ignoring case, or null when there is
		       * none or the list is null.
		       */
		      protected Target getDBM(List<Target> dbmList, String dbmName) 
		      {           
		          if (dbmList != null) 
		          {
		              for (Target target : dbmList)
		              {
		                  if (target.getName().equalsIgnoreCase(dbmName))
		                  {
		                      return target;
		                  }
		              }
		          }      
		          return null;              
		      }
}
