/*
 * Translates an ErrorCode string into the resource key for its message. A static map, filled once
 * when the class loads, holds one entry per ErrorCode constant except INVALID_TARGET. The single
 * lookup method only reads that map.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.util.HashMap;
import java.util.Map;

public class ErrorHandler
{
  /**
   * Written only in the static initializer; class initialization makes those writes visible to
   * every thread, and afterwards the map is only read.
   */
  private static Map<String, String> errorCodeMap = new HashMap<String, String>();

  static
  {
      // Several keys differ from the constant names: VNC_PASSWORD_MISMATCH_ERROR maps to
      // VNC_PASSWORDS_MISMATCH. A key must therefore be taken from this table and not derived from
      // the constant's name.
      errorCodeMap.put(ErrorCode.EMPTY_VNC_PASSWORD_ERROR, "VNC_PASSWORD_MANDATORY");
      errorCodeMap.put(ErrorCode.EMPTY_CONFIRM_VNC_PASSWORD_ERROR, "CONFIRM_VNC_PASSWORD_MANDATORY");
      errorCodeMap.put(ErrorCode.VNC_PASSWORD_MISMATCH_ERROR, "VNC_PASSWORDS_MISMATCH");
      
      errorCodeMap.put(ErrorCode.EMPTY_ROOT_PASSWORD_ERROR, "ROOT_PASSWORD_MANDATORY");
      errorCodeMap.put(ErrorCode.EMPTY_CONFIRM_ROOT_PASSWORD_ERROR, "CONFIRM_ROOT_PASSWORD_MANDATORY");
      errorCodeMap.put(ErrorCode.ROOT_PASSWORD_MISMATCH_ERROR, "ROOT_PASSWORDS_MISMATCH");
    
      errorCodeMap.put(ErrorCode.MEMORY_MANDATORY_ERROR, "MEMORY_MANDATORY_ERROR");
      errorCodeMap.put(ErrorCode.MEMORY_FORMAT_ERROR, "MEMORY_FORMAT_ERROR");
      errorCodeMap.put(ErrorCode.MEMORY_OUT_OF_RANGE_ERROR, "MEMORY_OUT_OF_RANGE_ERROR");
      errorCodeMap.put(ErrorCode.MAX_MEMORY_LESS_THAN_ACTUAL_ERROR, "MAX_MEMORY_LESS_THAN_ACTUAL_ERROR");
      errorCodeMap.put(ErrorCode.MAX_MEMORY_MANDATORY_ERROR, "MAX_MEMORY_MANDATORY_ERROR");
      errorCodeMap.put(ErrorCode.MAX_MEMORY_OUT_OF_RANGE_ERROR, "MAX_MEMORY_OUT_OF_RANGE_ERROR");
      
      errorCodeMap.put(ErrorCode.CPU_MANDATORY_ERROR, "CPU_MANDATORY_ERROR");
      errorCodeMap.put(ErrorCode.CPU_FORMAT_ERROR, "CPU_FORMAT_ERROR");
      errorCodeMap.put(ErrorCode.CPU_OUT_OF_RANGE_ERROR, "CPU_OUT_OF_RANGE_ERROR");
      errorCodeMap.put(ErrorCode.MAX_CPU_LESS_THAN_ACTUAL_ERROR, "MAX_CPU_LESS_THAN_ACTUAL_ERROR");
      errorCodeMap.put(ErrorCode.MAX_CPU_MANDATORY_ERROR, "MAX_CPU_MANDATORY_ERROR");
      errorCodeMap.put(ErrorCode.MAX_CPU_OUT_OF_RANGE_ERROR, "MAX_CPU_OUT_OF_RANGE_ERROR");
      
      // The schedule keys use a DATE wording, so SCHEDULE_END_BEFORE_START becomes
      // END_DATE_BEFORE_START.
      errorCodeMap.put(ErrorCode.SCHEDULE_END_BEFORE_START, "END_DATE_BEFORE_START");
      errorCodeMap.put(ErrorCode.SCHEDULE_END_EQUALS_START, "END_DATE_EQUAL_TO_START");
      errorCodeMap.put(ErrorCode.SCHEDULE_END_IN_PAST, "END_DATE_IN_PAST");
      errorCodeMap.put(ErrorCode.SCHEDULE_START_AFTER_GRACE, "START_DATE_AFTER_GRACE");
      errorCodeMap.put(ErrorCode.SCHEDULE_END_AFTER_ALLOWANCE, "END_DATE_AFTER_ALLOWANCE");
      errorCodeMap.put(ErrorCode.SCHEDULE_START_IN_PAST, "START_DATE_IN_PAST");
      errorCodeMap.put(ErrorCode.SCHEDULE_END_UNKNOWN, "END_DATE_UNKNOWN");
      errorCodeMap.put(ErrorCode.SCHEDULE_END_INDEF_NOT_ALLOWED, "INDEF_END_DATE_NOT_ALLOWED");
      
      errorCodeMap.put(ErrorCode.SERVER_NAME_MANDATORY_ERROR, "SERVER_NAME_REQUIRED_ERROR");
      errorCodeMap.put(ErrorCode.SERVER_NAME_PREFIX_MANDATORY_ERROR, "SERVER_NAME_PREFIX_REQUIRED_ERROR");
      errorCodeMap.put(ErrorCode.SERVER_NAME_ALREADY_EXISTS_ERROR, "SERVER_NAME_ALREADY_USED_ERROR");
      
      errorCodeMap.put(ErrorCode.EMPTY_REQUIRED_PRODUCT_PROPERTY, "REQ_PROD_PROP_EMPTY");
 
  }

  /**
   * Returns null for a code with no entry, such as INVALID_TARGET or any unknown string. It also
   * returns null for a null argument, since HashMap.get(null) finds no mapping when no null key
   * was put.
   */
  public static String getErrorMessageKeyForException(String errorCode)
  {
    return errorCodeMap.get(errorCode);
  }
}
