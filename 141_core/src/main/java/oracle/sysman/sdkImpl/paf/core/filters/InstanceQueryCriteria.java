/*
 * Criteria for instance queries: it adds id, name, execution id, owner and procedure type filters
 * to the base paging fields. RestUtil calls the inherited static encodeCriteria through this
 * class, and that call serializes whatever criteria object it is passed.
 */
package oracle.sysman.sdkImpl.paf.core.filters;

public class InstanceQueryCriteria extends QueryCriteria {
    
    private String id;
    private String name;
    private String executionId;
    private String owner;
    private String procedureType;

    public InstanceQueryCriteria() {        
    }


    public void setId( String id )
    {
        this.id = id;
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setName( String name )
    {
        this.name = name;
    }
    
    public String getName()
    {
        return name;
    }

    public void setExecutionId(String executionId) {
      this.executionId = executionId;
  }

  public String getExecutionId() {
      return executionId;
  }

  public void setOwner(String owner) {
      this.owner = owner;
  }

  public String getOwner() {
      return owner;
  }

  public void setProcedureType(String procedureType) {
      this.procedureType = procedureType;
  }

  public String getProcedureType() {
      return procedureType;
  }
  
    /**
     * The covariant return type lets callers get an InstanceQueryCriteria from copy without a
     * cast.
     */
    @Override
    public InstanceQueryCriteria copy() {
        
        InstanceQueryCriteria newObj  = new InstanceQueryCriteria();
        // Base fields are copied first, then the five filter fields. The strings are shared
        // between the two objects, and they are immutable.
        copyBaseClassAttributes(newObj );
        newObj.name = name ; 
        newObj.executionId = executionId;
        newObj.owner=owner;
        newObj.procedureType = procedureType;
        newObj.id = id ;
        
        return newObj;  
    }
}
