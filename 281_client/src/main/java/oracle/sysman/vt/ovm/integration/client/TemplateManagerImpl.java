/*
 * Client-side proxy for the TemplateManager API. Each method forwards its single String argument
 * to the remote "template" service through EMOVMIntegrationOMSUtil.invokeRemote, together with the
 * method name and expected return class. It then casts the reply to a list of VmTemplateConfigBean
 * or to a single bean. The class keeps no state.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.TemplateManager;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateConfigBean;

public class TemplateManagerImpl implements TemplateManager
{

    public TemplateManagerImpl() 
    {
    
    }


    /**
     * Only List.class is passed as the expected type, so the cast to List<VmTemplateConfigBean> is
     * unchecked. Element types are checked only when elements are used.
     */
    public List<VmTemplateConfigBean> getServerPoolTemplates(String serverPool) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("template",
                     "getServerPoolTemplates",
                     new Class[] { java.lang.String.class },
                     new Object[] { serverPool },
                     List.class);
        
        return (List<VmTemplateConfigBean>)rtnObj;
    }
    
    public List<VmTemplateConfigBean> getZoneTemplates(String uuid) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("template",
                     "getZoneTemplates",
                     new Class[] { java.lang.String.class },
                     new Object[] { uuid },
                     List.class);
        
        return (List<VmTemplateConfigBean>)rtnObj;
    }
    
    public List<VmTemplateConfigBean> getServerTemplates(String server) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("template",
                     "getServerTemplates",
                     new Class[] { java.lang.String.class },
                     new Object[] { server },
                     List.class);
        
        return (List<VmTemplateConfigBean>)rtnObj;
    }
    
    /**
     * Looks up one template by its id and casts the reply directly to VmTemplateConfigBean.
     */
    public VmTemplateConfigBean getVmTemplateById(String vmTemplateId) throws EMOVMCommunicationServiceException
    {
      Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("template",
                   "getVmTemplateById",
                   new Class[] { java.lang.String.class },
                   new Object[] { vmTemplateId },
                   VmTemplateConfigBean.class);

      return (VmTemplateConfigBean)rtnObj;
    }
    
}
