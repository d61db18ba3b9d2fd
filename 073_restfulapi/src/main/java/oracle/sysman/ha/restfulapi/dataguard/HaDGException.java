/*
 * Exception for the Data Guard REST layer that hands a string error code and a message to
 * HaException, along with a set of three-digit code strings for specific failure cases.
 */
package oracle.sysman.ha.restfulapi.dataguard;

import oracle.sysman.ha.restfulapi.common.exception.HaException;

public class HaDGException extends HaException
{
   //-- errors
   public static String HADG_ERROR_NO_CONFIG_ON_TARGET = "010";
   /**
    * The codes run from 010 to 017 and from 020 to 022.
    */
   public static String HADG_ERROR_DB_NOT_FOUND = "011";
   public static String HADG_ERROR_PDB_NOT_FOUND = "012";
   public static String HADG_ERROR_PDB_NOT_STANDBY = "013";
   public static String HADG_ERROR_TOO_MANY_PDBS = "014";
   public static String HADG_ERROR_GETTING_PDB_INFO = "015";
   public static String HADG_ERROR_COULD_NOT_GET_PDB_DGSTATUS = "016";
   public static String HADG_ERROR_INVALID_CREDS = "017";
   public static String HADG_ERROR_NOT_SUPPORTED = "020";
   public static String HADG_ERROR_LIMIT_TOO_LOW = "021";
   public static String HADG_ERROR_LIMIT_TOO_HIGH = "022";

   /**
    * Callers in these files pass either an ORA error number as text or an empty code.
    */
   public HaDGException(String code, String message)
   {
      super(code, message);
   }
}
