/*
 * Holds one request's cleanup data: the request id, the procedure name and type, and the cleanup
 * procedure's name. All four are fixed at construction and only read afterwards.
 */
package oracle.sysman.ssa.dbaas.model.common.cleanup;

public class SsaRequestCleanupInstance
{
    private String m_requestID;
    private String m_procedureName;
    private String m_procedureType;
    private String m_cleanupProcedureName;

    /**
     * Stores the arguments as given, with no null or empty checks.
     */
    public SsaRequestCleanupInstance(String requestID, String procedureName, String procedureType, String cleanupProcedureName)
    {
        this.m_requestID             =  requestID;
        this.m_procedureName         =  procedureName;
        this.m_procedureType         =  procedureType;
        this.m_cleanupProcedureName  =  cleanupProcedureName;
    }

    public String getRequestID()
    {
        return m_requestID;
    }

    public String getProcedureName()
    {
        return m_procedureName;
    }

    public String getProcedureType()
    {
        return m_procedureType;
    }

    public String getCleanupProcedureName()
    {
        return m_cleanupProcedureName;
    }
}
