/*
 * Serializable record of one repository export: the client host name, export file system type,
 * repository path, an options string and the EMServer involved. Each value is held as given
 * through plain setters and getters, with no parsing or checks. It relies on default
 * serialization, unlike EMRepository.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

public class EMRepositoryExport extends OVMBean
{
    private static final long serialVersionUID = 3169353916808309635L;

    private String clientHostName;
    private String exportFsType;
    private String repositoryPath;
    /**
     * options is one opaque string, and nothing here splits or validates it.
     */
    private String options;
    /**
     * Holds a reference to the server object, not a copy.
     */
    private EMServer server;

    public EMRepositoryExport()
    {
    }

    public void setClientHostName(String clientHostName)
    {
        this.clientHostName = clientHostName;
    }

    public String getClientHostName()
    {
        return clientHostName;
    }

    public void setExportFsType(String exportFsType)
    {
        this.exportFsType = exportFsType;
    }

    public String getExportFsType()
    {
        return exportFsType;
    }

    public void setRepositoryPath(String repositoryPath)
    {
        this.repositoryPath = repositoryPath;
    }

    public String getRepositoryPath()
    {
        return repositoryPath;
    }

    public void setOptions(String options)
    {
        this.options = options;
    }

    public String getOptions()
    {
        return options;
    }

    public void setServer(EMServer server)
    {
        this.server = server;
    }

    public EMServer getServer()
    {
        return server;
    }
}
