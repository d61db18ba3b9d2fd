/*
 * Pairs a string error code with optional values for filling its message, and defines the code
 * strings for validation failures in the password, memory, CPU, server name, schedule, target,
 * product property and network areas. Most codes of one area share a prefix and a three-digit
 * sequence number. Both fields are serializable types, so an instance serializes whole.
 */
package oracle.sysman.ssa.console.ui.exception;

import java.io.Serializable;

public class SSAErrorCode implements Serializable 
{
  public final static String EMPTY_VNC_PASSWORD_ERROR = "vncpasswd-001";
  public final static String EMPTY_CONFIRM_VNC_PASSWORD_ERROR = "vncpasswd-002";
  public final static String VNC_PASSWORD_MISMATCH_ERROR = "vncpasswd-003";
  
  public final static String EMPTY_ROOT_PASSWORD_ERROR = "rootpasswd-001";
  public final static String EMPTY_CONFIRM_ROOT_PASSWORD_ERROR = "rootpasswd-002";
  public final static String ROOT_PASSWORD_MISMATCH_ERROR = "rootpasswd-003";

  /**
   * Memory codes run mem-001 to mem-006; mem-004 to mem-006 concern the maximum rather than the
   * actual value.
   */
  public final static String MEMORY_MANDATORY_ERROR = "mem-001";
  public final static String MEMORY_FORMAT_ERROR = "mem-002";
  public final static String MEMORY_OUT_OF_RANGE_ERROR = "mem-003";
  public final static String MAX_MEMORY_LESS_THAN_ACTUAL_ERROR = "mem-004";
  public final static String MAX_MEMORY_MANDATORY_ERROR = "mem-005";
  public final static String MAX_MEMORY_OUT_OF_RANGE_ERROR = "mem-006";
  
  /**
   * CPU codes mirror the memory numbering: cpu-00N covers the same case as mem-00N for each N.
   */
  public final static String CPU_MANDATORY_ERROR = "cpu-001";
  public final static String CPU_FORMAT_ERROR = "cpu-002";
  public final static String CPU_OUT_OF_RANGE_ERROR = "cpu-003";
  public final static String MAX_CPU_LESS_THAN_ACTUAL_ERROR = "cpu-004";
  public final static String MAX_CPU_MANDATORY_ERROR = "cpu-005";
  public final static String MAX_CPU_OUT_OF_RANGE_ERROR = "cpu-006";
  
  public static final String SERVER_NAME_MANDATORY_ERROR = "servername-001";
  public static final String SERVER_NAME_PREFIX_MANDATORY_ERROR = "servername-002";
  public static final String SERVER_NAME_ALREADY_EXISTS_ERROR = "servername-003";
  
  
  /**
   * Schedule codes run sch-001 to sch-008 without gaps, so a new schedule code would take sch-009.
   */
  public static final String SCHEDULE_END_BEFORE_START = "sch-001";
  public static final String SCHEDULE_END_EQUALS_START = "sch-002";
  public static final String SCHEDULE_END_IN_PAST = "sch-003";
  public static final String SCHEDULE_START_AFTER_GRACE = "sch-004";
  public static final String SCHEDULE_END_AFTER_ALLOWANCE = "sch-005";
  public static final String SCHEDULE_START_IN_PAST = "sch-006";
  public static final String SCHEDULE_END_UNKNOWN = "sch-007";
  public static final String SCHEDULE_END_INDEF_NOT_ALLOWED = "sch-008";
  
  /**
   * These two codes do not follow the prefix and number pattern of the others.
   */
  public static final String INVALID_TARGET="invalid-target";
  
  public static final String EMPTY_REQUIRED_PRODUCT_PROPERTY="empty-reqd-product-property";
  
  //Error when no network is selected
  public static final String EMPTY_NETWORK_ERROR="network-001";
  
  /**
   * Null when the one-argument constructor is used.
   */
  private String[] errorValues;
  private String code;
  
  
  /**
   * Leaves errorValues null, so callers of getErrorValues must handle null.
   */
  public SSAErrorCode(String code) 
  {
    this.code = code;
  }

  public SSAErrorCode(String code,String[] errorValues) 
  {
    this.code = code;
    this.errorValues = errorValues;
  }


  public String getCode() 
  {
    return code;
  }


  public String[] getErrorValues() 
  {
    // Returns the stored array itself; changing its elements changes this instance.
    return errorValues;
  }

}
