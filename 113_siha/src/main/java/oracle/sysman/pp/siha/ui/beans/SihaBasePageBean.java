package oracle.sysman.pp.siha.ui.beans;

import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Holds the procedure and runtime data for one SIHA flow, both fetched once from
 * ProcedureManager when the bean is built (as 107's DbClientBasePageBean).
 */
public class SihaBasePageBean
{
    private String procedureGUID;

    private Procedure procedure;

    private RuntimeData runtimeData;

    private boolean inContext = false;

    private Map intvwCtxtMap = null;

    private String returnURL;

    private String instanceName;

    public SihaBasePageBean(final String procGUID) throws SQLException
    {
        this.procedureGUID = procGUID;
        procedure = ProcedureManager.instance().getProcedure(procedureGUID);
        runtimeData = ProcedureManager.instance().createRuntimeData();
    }

    public Procedure getProcedure()
    {
        return procedure;
    }

    public String getProcedureGUID()
    {
        return procedureGUID;
    }

    public RuntimeData getRuntimeData()
    {
        return runtimeData;
    }

    /**
     * The page controllers write their values into this bean's runtime data as each page is
     * left; nothing else is kept for the save.
     */
    public void saveToRuntimeData(PageInfo pageInfo)
    {
    }

    public boolean isInContext()
    {
        return inContext;
    }

    public void setInContext(boolean inContext)
    {
        this.inContext = inContext;
    }

    public Map getIntvwCtxtMap()
    {
        return intvwCtxtMap;
    }

    public void setIntvwCtxtMap(Map intvwCtxtMap)
    {
        this.intvwCtxtMap = intvwCtxtMap;
    }

    public String getReturnURL()
    {
        return returnURL;
    }

    public void setReturnURL(String returnURL)
    {
        this.returnURL = returnURL;
    }

    public String getInstanceName()
    {
        return instanceName;
    }

    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }
}
