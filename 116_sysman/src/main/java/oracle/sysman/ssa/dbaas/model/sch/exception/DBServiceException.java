package oracle.sysman.ssa.dbaas.model.sch.exception;

/**
 * Keeps its own copy of the message; both constructors also pass the message to the superclass.
 */
public class DBServiceException extends Exception {

    private static final long serialVersionUID = 1L;
    private String            m_message;
     
    public DBServiceException(String p_message) {
    super(p_message);
    m_message = p_message;
    }
    
    public DBServiceException(String p_message, Throwable p_cause) 
    {
         super(p_message, p_cause);
         m_message = p_message;
    }
}
