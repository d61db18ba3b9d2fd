/*
 * Pairs a validation error code string with optional values for its message. The public constants
 * are the codes: groups with a prefix (vncpasswd, rootpasswd, mem, cpu, servername, sch) and a
 * three-digit suffix, plus two free-form codes. ErrorHandler maps these codes to resource keys.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

public class ErrorCode {
    /**
     * Each code string must stay distinct, since ErrorHandler uses it as a HashMap key; two equal
     * strings would share one message key.
     */
    public static final String EMPTY_VNC_PASSWORD_ERROR = "vncpasswd-001";
    public static final String EMPTY_CONFIRM_VNC_PASSWORD_ERROR = "vncpasswd-002";
    public static final String VNC_PASSWORD_MISMATCH_ERROR =  "vncpasswd-003";
    
    public static final String EMPTY_ROOT_PASSWORD_ERROR = "rootpasswd-001";
    public static final String EMPTY_CONFIRM_ROOT_PASSWORD_ERROR = "rootpasswd-002";
    public static final String ROOT_PASSWORD_MISMATCH_ERROR =  "rootpasswd-003";

    public static final String MEMORY_MANDATORY_ERROR = "mem-001";
    public static final String MEMORY_FORMAT_ERROR = "mem-002";
    public static final String MEMORY_OUT_OF_RANGE_ERROR =  "mem-003";
    
    public static final String MAX_MEMORY_LESS_THAN_ACTUAL_ERROR =  "mem-004";
    public static final String MAX_MEMORY_MANDATORY_ERROR = "mem-005";
    public static final String MAX_MEMORY_OUT_OF_RANGE_ERROR =  "mem-006";

    public static final String CPU_MANDATORY_ERROR = "cpu-001";
    public static final String CPU_FORMAT_ERROR =  "cpu-002";
    public static final String CPU_OUT_OF_RANGE_ERROR = "cpu-003";
    
    public static final String MAX_CPU_LESS_THAN_ACTUAL_ERROR =  "cpu-004";
    public static final String MAX_CPU_MANDATORY_ERROR = "cpu-005";
    public static final String MAX_CPU_OUT_OF_RANGE_ERROR =  "cpu-006";

     
    public static final String SERVER_NAME_MANDATORY_ERROR = "servername-001";
    public static final String SERVER_NAME_PREFIX_MANDATORY_ERROR = "servername-002";
    public static final String SERVER_NAME_ALREADY_EXISTS_ERROR =  "servername-003";
    
    public static final String SCHEDULE_END_BEFORE_START = "sch-001";
    public static final String SCHEDULE_END_EQUALS_START = "sch-002";
    public static final String SCHEDULE_END_IN_PAST = "sch-003";     
    public static final String SCHEDULE_START_AFTER_GRACE = "sch-004";
    public static final String SCHEDULE_END_AFTER_ALLOWANCE = "sch-005";
    public static final String SCHEDULE_START_IN_PAST = "sch-006";
    public static final String SCHEDULE_END_UNKNOWN = "sch-007";
    public static final String SCHEDULE_END_INDEF_NOT_ALLOWED = "sch-008";
    
    /**
     * Unlike every other code here, INVALID_TARGET has no entry in ErrorHandler's map, so looking
     * it up yields null.
     */
    public static final String INVALID_TARGET = "invalid-target";
    public static final String EMPTY_REQUIRED_PRODUCT_PROPERTY = "empty-reqd-product-property";
    
    private String code;
    private String[] errorValues;
    
    public ErrorCode(String code) {
        this.code = code;
    }
    
    /**
     * The array is stored as given, not copied, so later changes by the caller show through
     * getErrorValues.
     */
    public ErrorCode(String code, String[] errorValues) {
        this.code = code;
        this.errorValues = errorValues;
    }
    
    public String getCode() {
        return code;
    }
    
    /**
     * Returns the stored array itself, or null for codes built with the one-argument constructor.
     */
    public String[] getErrorValues() {
        return errorValues;
    }
}
