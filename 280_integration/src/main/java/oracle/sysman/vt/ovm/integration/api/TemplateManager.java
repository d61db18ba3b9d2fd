/*
 * Declares lookups that return VM template configuration beans. Lists can be scoped to a server
 * pool, a zone or a single server, or one template can be fetched by its id; every method can
 * throw EMOVMCommunicationServiceException.
 */
package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateConfigBean;

public interface TemplateManager extends IntegrationManager {
    
    /**
     * Interface fields are implicitly public, static and final, so this is a shared constant.
     */
    static final String MANAGER_ID = "template";
    
    public List<VmTemplateConfigBean>  getServerPoolTemplates(String serverPoolId) throws EMOVMCommunicationServiceException;
    
    public List<VmTemplateConfigBean>  getZoneTemplates(String serverPoolId) throws EMOVMCommunicationServiceException;
    
    public List<VmTemplateConfigBean>  getServerTemplates(String serverId) throws EMOVMCommunicationServiceException;
    
    public VmTemplateConfigBean           getVmTemplateById(String templateId) throws EMOVMCommunicationServiceException;   
    
}
