package oracle.sysman.pp.dbreplay.dbclient.ui.beans;

import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;

/**
 * Holds the procedure and runtime data for one client flow, both fetched once from
 * ProcedureManager when the bean is built.
 */
public class DbClientBasePageBean
{
    private String procedureGUID;

    private Procedure procedure;

    private RuntimeData runtimeData;

    /**
     * Stays false until setInContext is called; the interview context map stays null until set.
     */
    private boolean inContext = false;

    private Map intvwCtxtMap = null;

    private String returnURL;

    //Constructor
    public DbClientBasePageBean(final String procGUID) throws SQLException
    {
        this.procedureGUID = procGUID;
        // The procedure is looked up by GUID before runtime data is created, so a failing lookup
        // throws SQLException and no bean is returned.
        procedure = ProcedureManager.instance().getProcedure(procedureGUID);
        runtimeData = ProcedureManager.instance().createRuntimeData();
    }

    /**
     * @return the procedure
     */
    public Procedure getProcedure()
    {
        return procedure;
    }

    /**
     * @param procedure the procedure to set
     */
    public void setProcedure(Procedure procedure)
    {
        this.procedure = procedure;
    }

    /**
     * @return the procedureGUID
     */
    public String getProcedureGUID()
    {
        return procedureGUID;
    }

    /**
     * @param procedureGUID the procedureGUID to set
     */
    public void setProcedureGUID(String procedureGUID)
    {
        // Changing the GUID here leaves the procedure already loaded in place; call setProcedure
        // to keep the two in step.
        this.procedureGUID = procedureGUID;
    }

    /**
     * @return the runtimeData
     */
    public RuntimeData getRuntimeData()
    {
        return runtimeData;
    }

    /**
     * @param runtimeData the runtimeData to set
     */
    public void setRuntimeData(RuntimeData runtimeData)
    {
        this.runtimeData = runtimeData;
    }

    /**
     * @return the inContext
     */
    public boolean isInContext()
    {
        return inContext;
    }

    /**
     * @param inContext the inContext to set
     */
    public void setInContext(boolean inContext)
    {
        this.inContext = inContext;
    }

    /**
     * @return the intvwCtxtMap
     */
    public Map getIntvwCtxtMap()
    {
        return intvwCtxtMap;
    }

    /**
     * @param intvwCtxtMap the intvwCtxtMap to set
     */
    public void setIntvwCtxtMap(Map intvwCtxtMap)
    {
        this.intvwCtxtMap = intvwCtxtMap;
    }

    /**
     * @return the returnURL
     */
    public String getReturnURL()
    {
        return returnURL;
    }

    /**
     * @param returnURL the returnURL to set
     */
    public void setReturnURL(String returnURL)
    {
        this.returnURL = returnURL;
    }

}
