/*
 * Holds one artifact record tied to a request: a sequence id, an artifact id, a type string, a
 * name and the associated request ID, each with plain get and set access. The nested enum lists
 * the artifact kinds and maps free-form text back to a kind. The type field is a plain String, so
 * the setter does not check it against the enum.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.request.beans;

public class DbaasRequestArtifacts implements Cloneable
{ 
  private long   artifactSequenceId;
  private long   artifactId;
  private String artifactType;
  private String artifactName;
  private String associatedRequestID;

  public static enum ArtifactsTypes {    
    DATABASE_SID("DATABASE_SID"),
    SERVICE_NAME("SERVICE_NAME"),
    PDB_NAME("PDB_NAME"),
    TABLESPACE_NAME("TABLESPACE_NAME");
    
    /**
     * Each constant starts with a label equal to its own name. Enum constants are single shared
     * instances, so setUserInput changes the label for every caller and affects later lookups.
     */
    private String userInput;
    
    public void setUserInput(String userInput) {
      this.userInput = userInput;
    }
    public String getUserInput() {
      return this.userInput;
    }
    
    private ArtifactsTypes(String userInput) {
      this.userInput = userInput;
    }
    
    /**
     * Returns the first constant, in declaration order, whose label equals the input ignoring
     * case. For example, "pdb_name" gives PDB_NAME. A null input or no match gives null.
     */
    public static ArtifactsTypes getArtifactsEnumByUsersInput(String userInput){
      if (userInput == null) return null;
        
      for (ArtifactsTypes type : ArtifactsTypes.values()) 
      {            
        if (type.userInput.equalsIgnoreCase(userInput))
          return type;                       
      }            
      return null;
    }  
  }
  
  public void setArtifactSequenceId(long artifactSequenceId)
  {
    this.artifactSequenceId = artifactSequenceId;
  }

  public long getArtifactSequenceId()
  {
    return artifactSequenceId;
  }

  public void setArtifactId(long artifactId)
  {
    this.artifactId = artifactId;
  }

  public long getArtifactId()
  {
    return artifactId;
  }

  public void setArtifactType(String artifactType)
  {
    this.artifactType = artifactType;
  }

  public String getArtifactType()
  {
    return artifactType;
  }

  public void setArtifactName(String artifactName)
  {
    this.artifactName = artifactName;
  }

  public String getArtifactName()
  {
    return artifactName;
  }

  public void setAssociatedRequestID(String associatedRequestID)
  {
    this.associatedRequestID = associatedRequestID;
  }

  public String getAssociatedRequestID()
  {
    return associatedRequestID;
  }
}
