/*
 * Holds a tablespace's name, initial size and encryption setting as plain strings, with getters
 * and setters that do no checking or conversion.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.beans;

/**
 * PDBaasTableSpaceBean handles all fields related to Tablespace
 * 
 */
public class PDBaasTableSpaceBean
{

    private String m_TableSpaceName;
    /**
     * The initial size is kept as the exact text that was set; this bean parses no number or unit.
     */
    private String m_TableSpaceInitSize;
    private String m_TableSpaceEncryption;

    public void setTableSpaceName(String m_TableSpaceName)
    {
        this.m_TableSpaceName = m_TableSpaceName;
    }

    public String getTableSpaceName()
    {
        return m_TableSpaceName;
    }

    public void setTableSpaceInitSize(String m_TablespaceInitSize)
    {
        this.m_TableSpaceInitSize = m_TablespaceInitSize;
    }

    public String getTableSpaceInitSize()
    {
        return m_TableSpaceInitSize;
    }

    public void setTableSpaceEncryption(String m_TableSpaceEncryption)
    {
        this.m_TableSpaceEncryption = m_TableSpaceEncryption;
    }

    public String getTableSpaceEncryption()
    {
        return m_TableSpaceEncryption;
    }
}
