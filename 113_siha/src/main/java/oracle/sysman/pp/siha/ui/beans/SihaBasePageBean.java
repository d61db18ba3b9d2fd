package oracle.sysman.pp.siha.ui.beans;

import java.sql.SQLException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientBasePageBean;

/**
 * Holds the procedure and runtime data for one SIHA flow, both fetched once from
 * ProcedureManager when the bean is built, as 107's DbClientBasePageBean does for its flow.
 */
public class SihaBasePageBean extends DbClientBasePageBean
{
    private String instanceName;

    public SihaBasePageBean(final String procGUID) throws SQLException
    {
        super(procGUID);
    }

    /**
     * The page controllers write their values into this bean's runtime data as each page is
     * left; nothing else is kept for the save.
     */
    public void saveToRuntimeData(PageInfo pageInfo)
    {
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
