/*
 * Checked exception that carries the name and value of an artifact found not to be unique, plus an
 * error code set after it is built. Each constructor fills either the scalar value or the list
 * value, and the other stays null.
 */
package oracle.sysman.ssa.dbaas.model.common.request;

import java.util.List;

public class DbaasArtifactNotUniqueException extends Exception
{

   private String  m_artifactName;
   private String  m_scalarArtifactValue;
   private List<String> m_listArtifactValue;
   /**
    * Neither constructor sets this, so it stays null until setErrorCode is called.
    */
   private String m_errorCode;


   public DbaasArtifactNotUniqueException (String artifactName, String artifactValue)
   {
      // No message or cause is passed, so getMessage returns null and callers read the fields
      // instead.
      super();
      this.m_artifactName = artifactName;
      this.m_scalarArtifactValue = artifactValue;
   }

   public DbaasArtifactNotUniqueException (String artifactName, List<String> artifactValue)
   {
      super();
      this.m_artifactName  = artifactName;
      this.m_listArtifactValue = artifactValue;
   }

   public String getArtifactName()
   {
      return m_artifactName;
   }

   public String getScalarArtifactValue()
   {
      return m_scalarArtifactValue;
   }

   public List<String> getListArtifactValue()
   {
      return m_listArtifactValue;
   }

   public void setErrorCode(String m_errorCode) {
      this.m_errorCode = m_errorCode;
   }

   public String getErrorCode() {
      return m_errorCode;
   }
}
