package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;

/**
 * <code>ViRegisterVSData.java</code>
 * <p>
 * A class to contain all data related to virtual server creation. This instance variables of this class are used in the creation of
 * virtual server in em as well as represents the data in the UI. Every row in the table corresponds to an instance of this class.
 * 
 * 
 */
public class ViRegisterVSData
{
    /**
     * VM Manager / VM Server Name
     */
    private String hypervisorTgtName;
    
    /**
     * Credential Data corresponding to this VM Server.
     */
    private ViRegisterVSCredentialData credentialData;
    
    /**
     * Flag which mentions whether the credential is default or overridden by the user.
     */
    private String agentAndCredentials;
    
    /**
     * Name of the VM Manager or VM Server shown in the row and used for registration.
     */
    public void setHypervisorTgtName(String hypervisorTgtName)
    {
        this.hypervisorTgtName = hypervisorTgtName;
    }
    
    public String getHypervisorTgtName()
    {
        return hypervisorTgtName;
    }
    
    /**
     * Rows added or reset with the Default setting share the model's default credential object
     * itself, not a copy of it.
     */
    public void setCredentialData(ViRegisterVSCredentialData credentialData)
    {
        this.credentialData = credentialData;
    }
    
    public ViRegisterVSCredentialData getCredentialData()
    {
        return credentialData;
    }
    
    /**
     * Holds "Default" or "Override". overridePopupListener compares it with equals, so it must not
     * be null.
     */
    public void setAgentAndCredentials(String agentAndCredentials)
    {
        this.agentAndCredentials = agentAndCredentials;
    }
    
    public String getAgentAndCredentials()
    {
        return agentAndCredentials;
    }
    
}
