package oracle.sysman.emfa.services;

/**
 * Checked exception carrying an integer code and an optional message.
 */
public class ServicesException extends Exception {
	
	/**
	 * Code used when none is given.
	 */
	private static final int UNDEFINED = 0;
    public static final int INVALID_TARGET_NAME_ERR = 2;
    public static final int INVALID_TARGET_TYPE_ERR = 3;
	
	/**
	 * Negative codes are reserved for a missing system or missing services.
	 */
	public static final int SYSTEM_NOT_PRESENT_ERR = -1;
	public static final int SERVICES_NOT_PRESENT_ERR = -2;
	
	/* Exception codes */
	public static final int TARGET_DOES_NOT_EXIST_ERR = 20206;
	/**
	 * Codes from 20000 up sit next to small codes (51 to 60) for import and parse failures and
	 * 1403 for a target not found; callers compare against these constants.
	 */
	public static final int INVALID_PARAMS_ERR  = 20233;
	public static final int INVALID_CRIT_COMPONENTS_ERR = 20901;
	public static final int INSUFFICIENT_PRIVILEGES_ERR = 20221;
	public static final int SQL_EXECUTION_ERR = 20405;
	public static final int INVALID_TEST_DEFINITION_ERR = 20903;
	public static final int ASSOCIATION_DOES_NOT_EXIST_ERR = 20913;
	public static final int LOOP_IN_MEMBER_ASSOC_ERR = 20625;
	public static final int KEY_ALREADY_EXISTS_ERR = 20914;
	public static final int TARGET_ALREADY_EXISTS_ERR = 20500;
	public static final int TARGET_NOT_FOUND = 1403;
	public static final int INVALID_ZIPFILE_ERR = 51;
	public static final int INVALID_FILE_PROPERTY_ERR = 52;
	public static final int INVALID_CSV_FILE_FORMAT = 53;
	public static final int CSV_FILE_HAS_NO_RECORDS_ERR = 54;
	public static final int INEXISTENT_CSV_FILE_IN_ZIP_ERR = 55;
	public static final int SCRIPT_XML_PARSE_ERR = 56;
	public static final int MODULES_PARSE_ERR = 57;
	public static final int STEPS_PARSE_ERR = 58;
	public static final int DATABANK_PARSE_ERR = 59;
	public static final int VERSION_PARSE_ERR = 60;

	private int code      = 0;
    private String message = null;

    /**
     * Returns the exception code.
     * @return the exception code.
     */
    public int getCode() {
        return (code);
    }

    /**
     * Constructor. The error code is set to 0. Error messages can be obtained
     * using getLocalizedMessage();
     */
    public ServicesException() {
        super();
        this.code = UNDEFINED;
    }

    /**
     * Constructor. Parameter <B> code </B> represents the code for the error.
     * Error messages can be obtained using getLocalizedMessage();
     */
    public ServicesException(int code) {
        super();
        this.code = code;
    }

    /**
     * Constructor. Parameter <B> code </B> represents the code for the error.
     * Error messages can be obtained using getLocalizedMessage();
     */
    public ServicesException(int code, Throwable t) {
        super(t);
        this.code = code;
    }

    /**
     * Constructor. The error code is set to 0 and a message is passed in.
     */
    public ServicesException(String s) {
        this(s, null);
    }

    /**
     * Constructor. The error code is set to 0 and a message is passed in.
     */
    public ServicesException(String s, Throwable t) {
        // The message is kept in its own field, and the cause goes to the superclass.
        super(t);
        code = UNDEFINED;
        message = s;
    }

    /**
     * Constructor. Parameter <B> code </B> represents the code for the error.
     * The message string is the additional information. It can be null or the
     * empty string.
     */
    public ServicesException(int code, String s) {
        // Here the message goes to the superclass and the message field stays null, so getMessage
        // still returns it through super.
        super(s);
        this.code = code;
    }

	/**
	 * Extracts the message from super class if no message was set.
	 */
    @Override
    public String getMessage() {
        // A message that is blank or only whitespace counts as not set, and the superclass message
        // (or cause text) is returned instead.
        if (message != null && message.trim().length() > 0) {
            return message;
        } else {
            return super.getMessage();
        }
    }

	/**
	 * Obtains the error message.
	 */
    private String getMessage(int code) {

    	String msg = "To be implemented";

    	return msg;

    }

}
