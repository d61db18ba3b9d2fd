package oracle.sysman.nzdt;

import oracle.sysman.emSDK.core.error.EMException;

/**
 * Thin wrapper over EMException for NZDT failures; every constructor passes straight to the
 * superclass.
 */
public class NZDTException extends EMException {
    
    /*
    *Exception class for NZDT
    */
    
    /**
    * Default class constructor
    */
    public NZDTException() {
    }

    
    /**
    * Constructor with the specified cause.
    * 
    * @param cause Exception object
    */
    public NZDTException(Throwable cause) {
        super(cause);
    }

    
    /**
    * Constructor with the specified string and specified cause.
    * 
    * @param str String representation of error message
    * @param cause Exception object
    */
    public NZDTException(String str, Throwable cause) {
        super(str, cause);
    }

    
    /**
    * Constructor with the specified string.
    * 
    * @param str String representation of error message
    */
    public NZDTException(String str) {
        super(str);
    }


}
