package oracle.sysman.vi.iaasconsole.ui.target.vserver;

/**
 * If the validator has found output string with errors, it should put the string in a ValidationException,
 *  and throw this exception.
 *  
 *  The application code could put the ValidationException data items (string) to a Message to inform the user.
 */
public class ValidationException extends Exception
{
    /**
     * Error codes are only set by the array constructors. Other constructors leave getErrorCodes()
     * returning null.
     */
    private ErrorCode [] _errorCodes;
    private String serverName;
    
    public ValidationException()
    {
       
    }
    

    /**
     * This returns the stored array itself, so changes to it affect this exception.
     */
    public ErrorCode[] getErrorCodes() {
        return _errorCodes;
    }

    public ValidationException(ErrorCode[] errorCodes, String message)
    {
        super(message);
        this._errorCodes = errorCodes;
    }

    /**
     * 
     * @param errorCodes
     * @param message
     * @param serverName  target name, In IaaS console, it is hostname of the vm
     */
    public ValidationException(ErrorCode[] errorCodes, String message, String serverName)
    {
        // Delegates so that the message and codes are set exactly as in the two-argument form.
        this(errorCodes, message);
        this.serverName = serverName;
    }

    /**
    *
    * @param throwable
    **/
    public ValidationException(Throwable throwable)
    {
        super(throwable);
    }

    /**
    *
    * @param string
    * @param throwable
    **/
    public ValidationException(String string, Throwable throwable)
    {
        super(string, throwable);
    }

    /**
    *
    * @param string
    **/
    public ValidationException(String string)
    {
        super(string);
    }

    /**
     * serverName is mutable, so it can be attached after construction, for example by the
     * constructors that take a throwable.
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    /**
     * 
     * @return serverName, use in IaaS console, it is vm host name
     */
    public String getServerName()
    {
        return serverName;
    }
    
}
