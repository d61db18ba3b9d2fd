/*
 * Base class for JAX-RS resources that share request handling, DbContext binding and JSON output.
 * The container injects the URI info, servlet request and servlet context. The constructor sets a
 * per-instance locale and Jackson ObjectMapper. setContext binds DbContext to the current EM
 * connection, locale and user, then calls the subclass's initializeManager; removeContext unbinds
 * it. Link helpers build maps of name to URI from the request URI and query string, and
 * buildResponseWithLinks stores them under "links" as {"href": uri} objects.
 */
package oracle.sysman.ha.gds.ui.webservice.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.dbprov.dbprofile.DbContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public abstract class HaGdsAbstractRestApi
{

  private static final Logger logger = Logger.getLogger(HaGdsAbstractRestApi.class);

  @Context
  protected UriInfo    uriInfo;
  protected Locale     locale;
  protected ObjectMapper oMapper;
  
  @Context
  protected HttpServletRequest servletRequest;
  
  @Context
  protected ServletContext servletContext;

  /**
   * Static, so one provider is shared by every instance and subclass.
   */
  public static SimpleFilterProvider filterProvider = new SimpleFilterProvider();
  
  /**
   * Failures are only logged, so the object is still created; if getLocale throws, oMapper is
   * never assigned and stays null.
   */
  public HaGdsAbstractRestApi()
  {
    try
    {
      this.locale =  EMExecutionContext.getExecutionContext().getLocale();

      this.oMapper  = new ObjectMapper();
    }
    catch (Exception ex)
    {
      logger.warning("Error occurred while creating " + ex);
    }
  }

  /**
   * DbContext is bound before initializeManager so the subclass manager can use it. Any failure is
   * logged and rethrown wrapped in a plain Exception.
   */
  public void setContext() throws Exception
  {
    try
    {
      DbContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
                           EMExecutionContext.getExecutionContext().getLocale(), 
                           EMExecutionContext.getExecutionContext().getEMUser(),
                           this.servletRequest);

                           logger.info("EM User is "+EMExecutionContext.getExecutionContext().getEMUser());

      initializeManager();
    }
    catch (Exception ex)
    {
      logger.warning("Error occured while setting context" +  ex);
      throw new Exception(ex);
    }

  }

  /**
   * Subclass hook, called last by setContext once DbContext is bound.
   */
  public abstract void initializeManager() throws Exception;

  public void removeContext()
  {
    DbContext.removeContext();
  }

  /**
   * Does nothing for a null response. For example, URI "/x" with query "a=1" adds
   * {"links":{"self":{"href":"/x?a=1"}}}.
   */
  protected void buildResponseWithSelfLink(JSONObject response) throws JSONException
  {
    if(response != null){
      HashMap<String,String> selfLink = new HashMap<String,String>();
      String selfURI = this.servletRequest.getRequestURI();
      String queryString = this.servletRequest.getQueryString();
      
      if(queryString != null){
        selfLink.put("self", selfURI+"?"+queryString);  
      }
      else{
        selfLink.put("self", selfURI);
      }
      
      buildResponseWithLinks(response, selfLink);
    }
  }

  /**
   * Merges into an existing "links" object rather than replacing it, so a name that is already
   * present is overwritten.
   */
  protected void buildResponseWithLinks(JSONObject response, HashMap<String, String> links) throws JSONException
  {
    if(response != null && links != null){
        JSONObject linksObj = null;
        if(!response.has("links")){
          linksObj = new JSONObject();
        }
        else{
          linksObj = response.getJSONObject("links");
        }
        
        for(String linkName : links.keySet()){
          linksObj.put(linkName,buildLink(links.get(linkName)));
        }
        response.put("links", linksObj);
    }
  }

  /**
   * Wraps the given URI in a JSONObject of the form {"href": uri}.
   */
  private JSONObject buildLink(String uri) throws JSONException
  {
    JSONObject link = new JSONObject();
    link.put("href", uri);
    
    return link;
  }

  protected Response buildSuccessResponse(Object object) throws JsonProcessingException
  {
    Response.ResponseBuilder response =  Response.ok();
    // The inclusion setting stays on this instance's mapper after the call.
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
   
    response.header("Content-type", "application/json");
    response.entity(oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(object));
    
    return response.build();
  }

  protected Response buildSuccessResponse(Object object, SimpleModule serializerModule) throws JsonProcessingException
  {
    Response.ResponseBuilder response =  Response.ok();
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    // The module stays registered on this instance's mapper, so later calls on the same resource
    // also use it.
    oMapper.registerModule(serializerModule);
    
    
    response.header("Content-type", "application/json");
    
    response.entity(oMapper.writerWithDefaultPrettyPrinter().writeValueAsString(object));      
    
    
    
    return response.build();
  }

  /**
   * Takes in context specific links and returns them prefixed with the
   * request URI, together with a self link.
   */
  protected HashMap<String, String> getLinksMap(HashMap<String, String> links)
  {
    HashMap<String, String> mapLinks = new HashMap<String, String>();
    
    String selfURI = getURI();
    String queryString = getQueryString();
    String selfURIWithQueryString = getURIWithQueryString();
    
    if(queryString != null){
      mapLinks.put("self", selfURIWithQueryString);
    }
    else{
      mapLinks.put("self", selfURI);
    }
    
    
    
    if(links != null){
      for(String link : links.keySet()){
        // Each value is appended to the bare URI with no separator and no query string. For
        // example, URI "/a" with {"next":"/2"} gives "next" → "/a/2".
        mapLinks.put(link, selfURI+links.get(link));
      }
    }
    
    return mapLinks;
  }
  
  /**
   * Unlike getLinksMap, the list must not be null, and each name becomes a child path. For
   * example, URI "/a" with ["b"] gives "b" → "/a/b".
   */
  protected HashMap<String, String> getLinksList(ArrayList<String> links)
  {
    HashMap<String, String> mapLinks = new HashMap<String, String>();
    
    String selfURI = servletRequest.getRequestURI();
    String queryString = servletRequest.getQueryString();
    if(queryString != null){
      mapLinks.put("self", selfURI+"?"+queryString);
    }
    else{
      mapLinks.put("self", selfURI);
    }
    for(String link : links){
      mapLinks.put(link, selfURI+"/"+link);
    }
    
    return mapLinks;
  }
  
  protected String getURI()
  {
    return servletRequest.getRequestURI();
  }
    
  protected String getQueryString()
  {
    return servletRequest.getQueryString();
  }
  
  /**
   * Appends "?" whether or not there is a query string; both callers here check getQueryString for
   * null first.
   */
  protected String getURIWithQueryString() 
  {
    return getURI()+"?"+servletRequest.getQueryString();
  }

  protected String getQueryStringWithOutPageParam()
  {
    String queryString = getQueryString() != null ? getURIWithQueryString() : getURI();    
    // Strips the "page" parameter of the query string: the "?" or "&" before it is kept and the
    // "&" after it is dropped. For example, "/a?x=1&page=2&y=3" becomes "/a?x=1&y=3".
    int pageIndex = queryString.indexOf("?page=");
    if(pageIndex < 0){
      // The search starts after the URI so that "&page=" inside the path itself is not matched.
      pageIndex = queryString.indexOf("&page=", getURI().length());
    }
    
    if(pageIndex > 0){      
      int ampIndex = queryString.indexOf("&", pageIndex + 1);
      
      // When page is the last parameter, everything from its "?" or "&" is cut. For example,
      // "/a?x=1&page=2" becomes "/a?x=1", and "/a?page=2" becomes "/a".
      if(ampIndex > 0 && ampIndex > pageIndex){
        queryString = queryString.substring(0,pageIndex+1) + queryString.substring(ampIndex+1);
      }
      else{
        queryString = queryString.substring(0,pageIndex);
      }              
    }
    
    return queryString;
  }
}
