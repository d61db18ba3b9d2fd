/*
 * Declares the exception that Data Guard REST code throws, pairing a string code with a message
 * and passing both to HaException.
 */
package oracle.sysman.ha.restfulapi.dataguard;

import oracle.sysman.ha.restfulapi.common.exception.HaException;

public class HaDGException extends HaException {
    /**
     * Codes are three-digit strings kept as text so the leading zero survives, giving "010" rather
     * than 10.
     */
    public static String HADG_ERROR_NO_CONFIG_ON_TARGET = "010";
    public static String HADG_ERROR_DB_NOT_FOUND = "011";
    public static String HADG_ERROR_PDB_NOT_FOUND = "012";
    public static String HADG_ERROR_PDB_NOT_STANDBY = "013";
    public static String HADG_ERROR_TOO_MANY_PDBS = "014";
    public static String HADG_ERROR_GETTING_PDB_INFO = "015";

    public static String HADG_ERROR_NOT_SUPPORTED = "020";
	public static String HADG_ERROR_LIMIT_TOO_LOW = "021";
	public static String HADG_ERROR_LIMIT_TOO_HIGH = "022";
	
    public HaDGException(String code, String message) {
        super(code, message);
    }
}
