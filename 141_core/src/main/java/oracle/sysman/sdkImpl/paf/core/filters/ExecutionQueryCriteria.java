/*
 * Criteria type for execution queries that adds nothing to the base paging and sorting fields.
 */
package oracle.sysman.sdkImpl.paf.core.filters;

public class ExecutionQueryCriteria extends QueryCriteria {

  
  public ExecutionQueryCriteria () {
  }
  

 
  @Override
  public ExecutionQueryCriteria copy() {
      
      ExecutionQueryCriteria newObj  = new ExecutionQueryCriteria();
      // Only base fields exist here, so copying them makes a complete copy.
      copyBaseClassAttributes(newObj);
      
      return newObj;  
  }
}
