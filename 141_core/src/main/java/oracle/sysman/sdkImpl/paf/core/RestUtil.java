package oracle.sysman.sdkImpl.paf.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.sdkImpl.paf.core.filters.CursorField;
import oracle.sysman.sdkImpl.paf.core.filters.InstanceQueryCriteria;
import oracle.sysman.sdkImpl.paf.core.filters.QueryCriteria;
import oracle.sysman.sdkImpl.paf.core.filters.QueryResultData;
import oracle.sysman.sdkImpl.paf.core.schema.Link;

public class RestUtil {

  /**
   * Builds the self, previous and next links for a paged response. Missing previous means first
   * page, missing next means last page.
   */
  public static Map<String,Link> getLinks(String prevPageToken, String nextPageToken, String currentPageToken , String pageUrl ) throws Exception {
 
    HashMap<String,Link> linksMap = new HashMap<String,Link>(); 
    //Set self link will be same page as input.
    if (currentPageToken != null ) {
      // Example: pageUrl "/em/api/x" and token "abc" give "/em/api/x?page=abc"; pageUrl is assumed
      // to carry no query string of its own.
      linksMap.put("self", new Link(pageUrl + "?page=" +currentPageToken));
    }
    else {
      // With no current token, the self link is the bare URL, so the client gets the default page.
      linksMap.put("self", new Link(pageUrl));        
    }

      //If prev page token is null it is first page
      if (prevPageToken != null ) {
         linksMap.put("previous", new Link(pageUrl + "?page=" + prevPageToken));              
      }                             
      //If next page token is null, The current page is last page        
      if (nextPageToken != null  ) {
         linksMap.put("next", new Link(pageUrl + "?page=" + nextPageToken));  
      }

    return linksMap;
  }
  /*
   * 
   * Gets first set of pointer values from the query result and creates a new queryCriteria with those values 
   * and moveForward flag as false, then encodes the query criteria
   */

  public static String getPrevPageToken(QueryResultData queryResultData,QueryCriteria queryCriteria) throws Exception {
    // Stays null when the result has no first pointers, and then no previous link is emitted.
    String prevPageToken = null ;
    List<CursorField> firstCursorPointers = null;
    if (queryResultData != null ) {
      firstCursorPointers = queryResultData.getFirstCursorPointers();
    }
    else {
      // With no result data, the token carries the criteria without direction or cursor, so it
      // reads from the start; queryCriteria must not be null here.
      QueryCriteria qryCritForPrevPage = queryCriteria.copy(); 
      qryCritForPrevPage.setMoveForward(null);
      qryCritForPrevPage.setCursorFields(null);
      prevPageToken = QueryCriteria.encodeCriteria(qryCritForPrevPage);
    }

    //set prev page flag to false to let DAO query for data preceeding to this page.
    if (firstCursorPointers != null && firstCursorPointers.size() > 0) {
      // A copy is taken so the caller's criteria keep their own direction and cursor.
      QueryCriteria qryCritForPrevPage = queryCriteria.copy(); 
      // Backward paging: the query reads rows before the first row of this page.
      qryCritForPrevPage.setMoveForward(false);
      qryCritForPrevPage.setCursorFields(firstCursorPointers);
      prevPageToken = QueryCriteria.encodeCriteria(qryCritForPrevPage);
    }
    return prevPageToken;
  }
  /*
   * 
   * Gets last set of pointer values from the query result and creates a new queryCriteria with those values 
   * and moveForward flag as true, then encodes the query criteria
   */
  public static String getNextPageToken(QueryResultData queryResultData,QueryCriteria queryCriteria) throws Exception {

    // Stays null when the result has no last pointers, and then no next link is emitted.
    String nextPageToken = null ;
    List<CursorField> lastCursorPointers = null;
    if (queryResultData != null ) {
      lastCursorPointers = queryResultData.getLastCursorPointers();
    }
    else {
      // Same reset as for the previous token: no direction and no cursor.
      QueryCriteria qryCritForNextPage = queryCriteria.copy(); 
      qryCritForNextPage.setMoveForward(null);
      qryCritForNextPage.setCursorFields(null);
      nextPageToken = QueryCriteria.encodeCriteria(qryCritForNextPage);
    }
    if (lastCursorPointers != null && lastCursorPointers.size() > 0) {
      QueryCriteria qryCritForNextPage = queryCriteria.copy(); 
      // Forward paging: the query reads rows after the last row of this page.
      qryCritForNextPage.setMoveForward(true);
      qryCritForNextPage.setCursorFields(lastCursorPointers);
      nextPageToken = QueryCriteria.encodeCriteria(qryCritForNextPage);
    }
    return nextPageToken;
  }

  /*
   * 
   * currentPageToken does no require any moveforward or pointer values. 
   * Based on use case various fields filter will be populated here
   * 
   */
  public static String getCurrentPageToken(QueryCriteria queryCriteria) throws Exception {
    // Null criteria give a null token, which makes getLinks emit a self link without a page
    // parameter.
    String currentPageToken = null ;
     if (queryCriteria != null) {
       currentPageToken = InstanceQueryCriteria.encodeCriteria(queryCriteria);
    }
    return currentPageToken;
  }
}
