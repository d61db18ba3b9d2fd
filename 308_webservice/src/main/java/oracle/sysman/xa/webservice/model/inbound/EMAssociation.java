/*
 * Holds one association between a source target and a destination target as five plain strings:
 * each target's name and type, plus the association type. equals and hashCode both cover all five
 * fields, so two instances built from the same values match in hash-based collections. Every field
 * can be changed after construction through its setter.
 */
package oracle.sysman.xa.webservice.model.inbound;

public class EMAssociation {
    
    String sourceTargetName;
    String sourceTargetType;
    String destTargetName;
    String destTargetType;
    String assocType;
    

    /**
     * Stores the five values as given, with no validation. Any of them may be null, and equals and
     * hashCode handle null fields.
     */
    public EMAssociation (String sourceTargetName, 
                          String sourceTargetType, 
                          String destTargetName, 
                          String destTargetType, 
                          String assocType) {
        this.sourceTargetName = sourceTargetName;      
        this.sourceTargetType = sourceTargetType;  
        this.destTargetName = destTargetName;  
        this.destTargetType = destTargetType;  
        this.assocType = assocType;  
    }
 

    public void setSourceTargetName(String sourceTargetName) {
        this.sourceTargetName = sourceTargetName;
    }

    public String getSourceTargetName() {
        return sourceTargetName;
    }

    public void setSourceTargetType(String sourceTargetType) {
        this.sourceTargetType = sourceTargetType;
    }

    public String getSourceTargetType() {
        return sourceTargetType;
    }

    public void setDestTargetType(String destTargetType) {
        this.destTargetType = destTargetType;
    }

    public String getDestTargetType() {
        return destTargetType;
    }

    public void setAssocType(String assocType) {
        this.assocType = assocType;
    }

    public String getAssocType() {
        return assocType;
    }
    
    
    /**
     * Two associations are equal only when all five fields match. A null field matches only a null
     * field in the other object.
     */
    public boolean equals(Object object)
    {      
        //If it is the same instance
        if ( this == object ) return true; 
        
        //If this object and the other are of the different type then they are not equal
        if (!(object instanceof EMAssociation)) return false; 
        
        //Equal only if all fields are equal
        EMAssociation other = (EMAssociation) object;
      
        // When this field is null, the objects differ if the other field is non-null. Otherwise
        // String.equals decides, which also returns false for a null argument.
        if (this.sourceTargetName == null ? other.sourceTargetName != null : !this.sourceTargetName.equals(other.sourceTargetName))
          return false;
        
        if (this.sourceTargetType == null ? other.sourceTargetType != null : !this.sourceTargetType.equals(other.sourceTargetType))
          return false;
        
        if (this.destTargetName == null ? other.destTargetName != null : !this.destTargetName.equals(other.destTargetName))
          return false;
        
        if (this.destTargetType == null ? other.destTargetType != null : !this.destTargetType.equals(other.destTargetType))
          return false;
        
        if (this.assocType == null ? other.assocType != null : !this.assocType.equals(other.assocType))
          return false;
       
        
        return true;
    }
  
  
    /**
     * Uses the same five fields as equals, so equal objects always get equal hashes. A null field
     * adds 0. With all fields null the result is 37, then 1369, 50653, 1874161 and finally
     * 69343957. Larger values wrap around silently in int arithmetic.
     */
    public int hashCode()
    { 
      final int PRIME = 37;
      int result = 1;
      result = 37 * result + ((sourceTargetName == null) ? 0 : sourceTargetName.hashCode());
      result = 37 * result + ((sourceTargetType == null) ? 0 : sourceTargetType.hashCode());
      result = 37 * result + ((destTargetName == null) ? 0 : destTargetName.hashCode());
      result = 37 * result + ((destTargetType == null) ? 0 : destTargetType.hashCode());
      result = 37 * result + ((assocType == null) ? 0 : assocType.hashCode());
      
      return result;
    }

    /**
     * All setters change fields that feed equals and hashCode. Changing an instance while it sits
     * in a hash set or map key leaves it filed under its old hash.
     */
    public void setDestTargetName(String destTargetName) {
        this.destTargetName = destTargetName;
    }

    public String getDestTargetName() {
        return destTargetName;
    }
}
