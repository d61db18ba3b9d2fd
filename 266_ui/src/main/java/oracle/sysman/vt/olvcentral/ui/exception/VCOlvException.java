package oracle.sysman.vt.olvcentral.ui.exception;

/**
 * Carries a header and a list of error items for display alongside the usual message and cause.
 */
public class VCOlvException extends Exception {
    private static final long serialVersionUID = 5443186756108948992L;
    private String            m_displayMessageHeader = null;
    /**
     * Transient, so the error items are lost when the exception is serialized and come back null
     * after deserialization.
     */
    private transient ErrorItem[]     m_errorItems =  null;

    //constructors
    public VCOlvException(String displayMessageHeader, ErrorItem[] errorItems){
        super();
        m_displayMessageHeader = displayMessageHeader;
        m_errorItems = errorItems;
    }

    public VCOlvException(String displayMessageHeader, ErrorItem[] errorItems, String message){
        super(message);
        m_displayMessageHeader = displayMessageHeader;
        m_errorItems = errorItems;
    }
    
    public VCOlvException(String displayMessageHeader, ErrorItem[] errorItems, String message, Throwable cause){
        super(message, cause);
        m_displayMessageHeader = displayMessageHeader;
        m_errorItems = errorItems;
    }
    
    public VCOlvException(String displayMessageHeader, ErrorItem[] errorItems, Throwable cause){
        super(cause);
        m_displayMessageHeader = displayMessageHeader;
        m_errorItems = errorItems;
    }
    
    /**
     * Returns the message header (heading, brief description) to be displayed
     * to an end user.
     * Could be used instead of getLocalizedMessage(), if more control on
     * the exception messages displayed in the UI is needed.
     */
    public String getDisplayMessageHeader() {
        return m_displayMessageHeader;   
    }

    /**
     * Returns an Array of error descriptions.
     */
    public ErrorItem[] getErrorItems() {
        // May return null; the array is returned as passed in, so callers see and can change the
        // same array.
        return m_errorItems;
            
    }
}
