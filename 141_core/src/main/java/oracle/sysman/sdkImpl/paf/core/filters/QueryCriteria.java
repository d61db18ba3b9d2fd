/*
 * Holds paging and sorting state for a query and turns it into an opaque page token and back.
 * RestUtil copies a criteria, sets moveForward and the cursor fields from a result's first or last
 * row, then encodes the copy. Encoding writes JSON without null fields and then Base64 without
 * padding. Decoding reverses these steps into a class chosen by name.
 */
package oracle.sysman.sdkImpl.paf.core.filters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import oracle.sysman.sdkImpl.paf.core.RestApiConstants;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public abstract class QueryCriteria  {
    
    RestApiConstants CONST = new RestApiConstants();
    protected String sortBy;
    /**
     * Starts at DEFAULT_LIMIT, which is 20, unless a setter or decoded JSON changes it.
     */
    protected Integer limit = RestApiConstants.DEFAULT_LIMIT ;
    protected List<CursorField> cursorFields;
    protected Integer offSet;
    /**
     * Defaults to true for forward paging. RestUtil sets it to false for a previous page, or to
     * null with null cursor fields so that neither field appears in the token.
     */
    protected Boolean moveForward = true;
    
    public QueryCriteria() {
    }

    public void setSortBy(String sortBy) {
      this.sortBy = sortBy;
  }

  public String getSortBy() {
      return sortBy;
  }


  public void setOffSet(Integer offSet) {
      this.offSet = offSet;
  }

  public Integer getOffSet() {
      return offSet;
  }

  public void setLimit(Integer limit) {
      this.limit = limit;
  }

  public Integer getLimit() {
      return limit;
  }

  public void setCursorFields(List<CursorField> cursorFields) {
      this.cursorFields = cursorFields;
  }

  public List<CursorField> getCursorFields() {
      return cursorFields;
  }

  public void setMoveForward(Boolean moveForward) {
      this.moveForward = moveForward;
  }

  public Boolean isMoveForward() {
      return moveForward;
  }
    
    /**
     * Each subclass must return its own type with both base and subclass fields copied. RestUtil
     * calls this so that building a token never changes the caller's criteria.
     */
    public abstract QueryCriteria  copy();   
    
     /**
      * Every base field on newObj is overwritten here, so values already set on newObj do not
      * survive. The cursor list is a new list, so adding to it or removing from it does not affect
      * the source list.
      */
     protected void copyBaseClassAttributes(QueryCriteria  newObj) {
         
         newObj.sortBy = null ;
        if (sortBy != null ) {
            newObj.sortBy = new String(sortBy);
        }
        
        newObj.limit = limit;
        newObj.offSet = offSet;
        newObj.moveForward = moveForward;
        newObj.cursorFields = null;
        if (cursorFields != null ) {
            newObj.cursorFields = new ArrayList<CursorField>();
            List<CursorField> cursorFieldsBaseClass = cursorFields;
            // The new cursor list holds the same entries as the source list.
            for (CursorField field : cursorFieldsBaseClass ) {
                newObj.cursorFields.add(field);
            }
        }
        
                
    }
     
     
     // ENCODING METHODS - START
   
    public static String encodeCriteria(Object criteriaObject) throws IOException, JsonGenerationException, JsonMappingException {

      //Create the ObjectMapper object
      ObjectMapper mapper = new ObjectMapper();
      //Configure the mapper so Null entries are not part of json.
      mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
      //Get object written as json
      String json= mapper.writeValueAsString(criteriaObject);
      // With NON_NULL inclusion, a criteria whose only non-null fields are a limit of 20 and
      // moveForward true gives short JSON such as {"limit":20,...}. Its bytes are then Base64
      // encoded with the trailing '=' padding left off.
      String jsonEncoded = Base64.getEncoder().withoutPadding().encodeToString(json.getBytes());
      return jsonEncoded;            
    }
    
    public static Object decodeCriteria(String criteriaJsonTxt , String criteriaClassName) throws ClassNotFoundException, IOException, JsonParseException, JsonMappingException {
      
      // Java's Base64 decoder accepts input without padding, so tokens made by encodeCriteria
      // decode here.
      String json = new String(Base64.getDecoder().decode(criteriaJsonTxt));
      ObjectMapper mapper = new ObjectMapper();
      // criteriaClassName must be a fully qualified name that Class.forName can load, and that
      // class needs a no-arg constructor for the ObjectMapper to build it.
      Object criteriaObj = mapper.readValue(json, Class.forName(criteriaClassName));
      return criteriaObj;
    }
    

    // ENCODING METHODS - END
    
}
