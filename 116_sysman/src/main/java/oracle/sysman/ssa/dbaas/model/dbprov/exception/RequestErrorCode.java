/*
 * Serves two roles. A static table translates schedule-validation codes such as "sch-003" into
 * message keys, and instances are serializable values pairing one code with an optional array of
 * values. RequestValidationException holds an array of these instances.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.exception;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Class to hold the set of keys associated with error messages in the
 * properties resource.
 */
public class RequestErrorCode implements Serializable 
{
  /*
   * Request error code values
   */
  public static final String SCHEDULE_END_BEFORE_START = "sch-001";

  public static final String SCHEDULE_END_EQUALS_START = "sch-002";

  public static final String SCHEDULE_END_IN_PAST = "sch-003";

  public static final String SCHEDULE_START_AFTER_GRACE = "sch-004";

  public static final String SCHEDULE_END_AFTER_ALLOWANCE = "sch-005";
  
  public static final String SCHEDULE_START_IN_PAST = "sch-006";

  public static final String SCHEDULE_END_UNKNOWN = "sch-007";

  public static final String SCHEDULE_END_INDEF_NOT_ALLOWED = "sch-008";

  // internal exception codes mapped to external exception keys
  private static Map<String, String> errorCodeMap = new HashMap<String, String>();

  /**
   * Runs once when the class loads and gives each of the eight codes above its key.
   */
  static
  {
    errorCodeMap.put(SCHEDULE_END_BEFORE_START, "SSA_DBAAS_WIZARD_SCHEDULE_END_DATE_BEFORE_START");
    errorCodeMap.put(SCHEDULE_END_EQUALS_START, "SSA_DBAAS_WIZARD_SCHEDULE_END_DATE_EQUAL_TO_START");
    errorCodeMap.put(SCHEDULE_END_IN_PAST, "SSA_DBAAS_WIZARD_SCHEDULE_END_DATE_IN_PAST");
    errorCodeMap.put(SCHEDULE_START_AFTER_GRACE, "SSA_DBAAS_WIZARD_SCHEDULE_START_DATE_AFTER_GRACE");
    errorCodeMap.put(SCHEDULE_END_AFTER_ALLOWANCE, "SSA_DBAAS_WIZARD_SCHEDULE_END_DATE_AFTER_ALLOWANCE");
    errorCodeMap.put(SCHEDULE_START_IN_PAST, "SSA_DBAAS_WIZARD_SCHEDULE_START_DATE_IN_PAST");
    errorCodeMap.put(SCHEDULE_END_UNKNOWN, "SSA_DBAAS_WIZARD_SCHEDULE_END_DATE_UNKNOWN");
    errorCodeMap.put(SCHEDULE_END_INDEF_NOT_ALLOWED, "SSA_DBAAS_WIZARD_SCHEDULE_INDEF_END_DATE_NOT_ALLOWED");
  }

  /*
   * Method to lookup an error key by code
   */
  public static String getErrorMessageKeyForException(String errorCode)
  {
    // An unknown or null code gives null, because HashMap returns null for an absent key.
    return errorCodeMap.get(errorCode);
  }

  private static final long serialVersionUID = 1L;

  private String code;

  private String[] errorValues;

  /**
   * With this constructor errorValues stays null.
   */
  public RequestErrorCode(String code)
  {
    this.code = code;
  }

  public RequestErrorCode(String code, String[] errorValues)
  {
    this.code = code;
    // Stores the caller's array itself, so later changes to it show here.
    this.errorValues = errorValues;
  }

  public String getCode()
  {
    return code;
  }

  public String[] getErrorValues()
  {
    // Null when the one-argument constructor was used.
    return errorValues;
  }
}
