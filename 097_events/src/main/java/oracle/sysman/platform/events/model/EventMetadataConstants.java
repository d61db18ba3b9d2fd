package oracle.sysman.platform.events.model;

/**
 * Encapsulates miscellaneous constants used by events.
 */
public class EventMetadataConstants
{
   /**
    * Constant for a string data type
    * of a property related to a sql function. 
    * Some examples are: context attributes, cookie attributes, session attributes.
    */
   public static final int CONTEXT_STRING_TYPE=0;

   /**
    * Constant for a numeric data type
    * of a property related to a sql function. 
    * Some examples are: context attributes, cookie attributes, session attributes.
    */
   public static final int CONTEXT_NUMERIC_TYPE=1;

   /**    
    * String constant for SYSTEM
    */
   public static final String SYSTEM_ISSUE_OWNER="<SYSTEM>";
}
