/*
 * Holds one alert's severity and display text; the severity's icon path and localized label are
 * looked up through AlertSeverity. The constructor rejects null for either field, and
 * appendDisplayMessage only lengthens the text, so both fields stay non-null, which hashCode
 * relies on. Equality and hash both come from the severity and the current text.
 */
package oracle.sysman.sdkImpl.core.lm.model.util;

import java.io.Serializable;

public class AlertMessage 
  implements Cloneable, Serializable
{
  
  // -- Instance Vars --------------------------------------------------------

  private String   m_message  = null;
  /**
   * The CLEAR default never survives construction, since the only constructor sets both fields.
   */
  private AlertSeverity m_severity = AlertSeverity.CLEAR;

  // -- Class Vars --------------------------------------------------------
  private static final long serialVersionUID = 1L;
  private static final int HASH_PRIME = 47;
  
  // -- Constructors --------------------------------------------------------
  
   public AlertMessage(AlertSeverity severity, String message)
   {
      if ( (severity == null) || (message == null) )
      {
         throw new IllegalArgumentException("A non-null severity, " 
                              + severity
                              + " and non-null message, " 
                              + message 
                              + " are required to create an AlertMessage.");
      }
      m_severity = severity;
      m_message = message;
   }
   
    //-- AlertMessage methods ---------------------------------------------
   
   public void appendDisplayMessage(String anotherMessage) 
   { 
      // A null argument is ignored; otherwise two spaces join the texts, so "Disk full" plus
      // "Retry" gives "Disk full  Retry". The hash changes with the text, so don't append while
      // the message is held in a hash-based set or used as a map key.
      if ( anotherMessage != null ) 
      {
         m_message += "  " + anotherMessage;
      }
   }
   
   public String getDisplayMessage() 
   { 
      return m_message;
   }

   public String getIcon()
   {
      return AlertSeverity.getSeverityIcon(m_severity);
   }
   
   public String getIconDesc()
   {
      return AlertSeverity.getSeverityIconDesc(m_severity);
   }
   
   public AlertSeverity getSeverity() 
   { 
      return m_severity;
   }
   
   //-- Object overrides ---------------------------------------------
   
   public Object clone()
   {
      try
      {
         // A shallow copy; both fields hold immutable values, a String and an enum, so the copy
         // and the original share nothing that can be changed in place.
         return super.clone();
      }
      catch ( CloneNotSupportedException e )
      {
         // Should never happen
         return null;
      }
   }
   
   public boolean equals(Object otherObj) 
   { 
      if ( this == otherObj ) { return true; }
      if ( !(otherObj instanceof AlertMessage) ) { return false; }
      AlertMessage otherMsg = (AlertMessage)otherObj;
      return ( areEqual(getSeverity(), otherMsg.getSeverity()) 
         &&    (areEqual(getDisplayMessage(), otherMsg.getDisplayMessage())) );
   }
   
   private boolean areEqual(Object a, Object b) 
   {
      return (a == null ? b == null : a.equals(b) );
    }
   
   public int hashCode() 
   { 
      int hashCode = 1;
      // Example: start at 1, multiply by 47 and add the severity's hash, multiply by 47 again and
      // add the text's hash; int overflow just wraps around.
      hashCode = hashCode * HASH_PRIME + getSeverity().hashCode();
      hashCode = hashCode * HASH_PRIME + getDisplayMessage().hashCode();
      return hashCode;
   }
   
    @Override
    public String toString() { 
      StringBuilder result = new StringBuilder();
      // Uses the platform line separator and the localized severity label, so the output differs
      // by platform and locale.
      String NEW_LINE = System.getProperty("line.separator");

      result.append( this.getClass().getName() + " Object {" + NEW_LINE);
      result.append(" Severity: " + AlertSeverity.getSeverityIconDesc(getSeverity()) + NEW_LINE);
      result.append(" Message: " + getDisplayMessage() + NEW_LINE);
      result.append("}");

      return result.toString();
    }

}
