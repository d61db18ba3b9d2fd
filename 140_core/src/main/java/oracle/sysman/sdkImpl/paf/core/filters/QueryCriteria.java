package oracle.sysman.sdkImpl.paf.core.filters;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import oracle.sysman.sdkImpl.paf.core.RestApiConstants;

/**
 * This class defines the fields to be used to request a particular page of query result: the field to sort by,
 * the maximum number of records in the result, the paging start point, cursor fields and the paging direction.
 *
 */
public abstract class QueryCriteria 
{
  /**
   * Constants are static, so this instance only serves as a qualifier; each criteria object
   * allocates one.
   */
  RestApiConstants CONST = new RestApiConstants();

  protected String         sortBy;
  protected Integer        limit = CONST.DEFAULT_LIMIT;
  protected List<CursorField>  cursorFields;
   
  /**
   * Left null by default, unlike limit, so the encoded JSON omits it unless set.
   */
  protected Integer        offSet;

  // if true, move forward, if false move backward
  protected Boolean        moveForward = true;
  

  /**
   * Specifies the name of the field in the resource representation associated with the results. 
   * 
   * @param sortBy
   */
  public void setSortBy(String sortBy) 
  {
    this.sortBy = sortBy;
  }

  public String getSortBy() 
  {
    return sortBy;
  }
  
  /**
   * Sets the number of resources to skip as the page cursor
   * @param offSet
   */
  public void setOffSet(Integer offSet) 
  {
    this.offSet = offSet;
  }

  public Integer getOffSet() 
  {
    return offSet;
  }

  /**
   * Limits the number of resources returned. By default the limit takes DEFAULT_LIMIT.
   * 
   * @param limit
   */
  public void setLimit(Integer limit) 
  {
    this.limit = limit;
  }

  public Integer getLimit() 
  {
    return limit;
  }


  public void setCursorFields(List<CursorField> cursorFields) {
    this.cursorFields = cursorFields;
  }

  public List<CursorField> getCursorFields() 
  {
    return cursorFields;
  }

  /**
   * Sets the paging direction: true to move forward, false to move backward.
   * 
   * @param moveForward
   */
  public void setMoveForward(Boolean moveForward) 
  {
    this.moveForward  = moveForward;
  }

  public Boolean isMoveForward() 
  {
    return moveForward;
  }


  /**
   * Subclasses build their own instance and call copyBaseClassAttributes to carry over the shared
   * fields.
   */
  public abstract QueryCriteria copy();
  
  /**
   * Copies the base class attributes into newObj. Objects within cursorFields are not copied.
   * @param newObj
   */
  protected void copyBaseClassAttributes(QueryCriteria newObj)
  {
    // Reset first so a reused target never keeps a stale sortBy when this one is null.
    newObj.sortBy = null;
    if (this.sortBy != null)              // A new string is allocated and populated.
    {
      newObj.sortBy = new String(sortBy);
    }

    newObj.limit  = this.limit;
    newObj.offSet = this.offSet;
    newObj.moveForward = this.moveForward;

    newObj.cursorFields  = null;
    if (this.cursorFields != null)        // no copying for cursorField objects!
    {
      // The list is new, so adding or removing entries on the copy leaves the original list
      // unchanged, yet both lists share the same CursorField objects.
      newObj.cursorFields = new ArrayList<CursorField>();
      List<CursorField> cursorFieldsBaseClass = this.cursorFields;
      for (CursorField field : cursorFieldsBaseClass)
      {
        newObj.cursorFields.add(field);  // No copying!!!!!
      }
    }
  }

  /**
   * Serializes the criteria object to JSON and returns it Base64 encoded without padding.
   * @param criteriaObject
   * @return
   * @throws IOException
   * @throws JsonGenerationException
   * @throws JsonMappingException
   */
  public static String encodeCriteria(Object criteriaObject) throws IOException, JsonGenerationException, JsonMappingException
  {
    ObjectMapper mapper = new ObjectMapper();
    // Writes only non-null attributes.
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    String json =  mapper.writeValueAsString(criteriaObject);
    // Padding is dropped, so a 2-byte JSON yields 3 characters rather than "xxx=";
    // java.util.Base64's basic decoder accepts the unpadded form.
    String jsonEncoded = Base64.getEncoder().withoutPadding().encodeToString(json.getBytes());
    return jsonEncoded;
  }


  /**
   * Parse the Base64 encoded jsonTxt and return the corresponding object.
   * @param criteriaJsonTxt
   * @param criteriaClassName
   * @return
   * @throws ClassNotFoundException
   * @throws IOException
   * @throws JsonParseException
   * @throws JsonMappingException
   */
  public static Object decodeCriteria(String criteriaJsonTxt, String criteriaClassName ) throws ClassNotFoundException, IOException, JsonParseException, JsonMappingException
  {
    // Throws IllegalArgumentException when the text is not valid Base64.
    String json = new String(Base64.getDecoder().decode(criteriaJsonTxt));
    ObjectMapper mapper = new ObjectMapper();
    // The class to build comes from the caller's string, so any loadable class name reaches
    // Jackson; ClassNotFoundException if none matches.
    Object criteriaObj = mapper.readValue(json, Class.forName(criteriaClassName));
    return criteriaObj;
  }
  
}
