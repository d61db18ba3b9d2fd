/*
 * Looks up VM templates known to a VM manager target and submits clone-template jobs through the
 * job system. Each lookup first gets the integration layer's template manager through a private
 * helper. That helper needs a VirtualizationContext and points the read context at the named
 * manager target. The lookup then resolves a server, pool or zone target name to its UUID, fetches
 * template config beans, and wraps each bean in a VtOvmTemplateImpl. getTemplatesForTargetType
 * picks one of these lookups from a type string. The job path builds a job with variables and
 * targets the manager, submits it, and then attaches the serialized template.
 */
package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.TemplateManager;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateConfigBean;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class VtOvmTemplateManagerImpl implements VtOvmTemplateManager
{
    /**
     * Used only to log SQL failures during clone job submission.
     */
    private static Logger logger = Logger.getLogger("oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmTemplateManagerImpl");

    /**
     * Returns the integration service's manager registered under "template", cast to
     * TemplateManager. A missing VirtualizationContext or a communication failure surfaces as a
     * VirtualizationException.
     */
    private TemplateManager getEmOvmIntegrationTemplateManager(String ovm_manager_target_name) throws VirtualizationException
    {
        TemplateManager tempMngr = null;
        EMOVMIntegrationService eMOVMIntegrationService;
        try {
            VirtualizationContext context = VirtualizationContext.getContext();
            if (context == null) {
                throw new VirtualizationException("Context not set");
            }
            // Points the integration read context at the named target, with the fixed type
            // "oracle_vm_manager", before the service and its template manager are fetched and
            // used.
            EMOVMIntegrationContext.setOMSReadContext(ovm_manager_target_name , "oracle_vm_manager");
            eMOVMIntegrationService = EMOVMIntegrationService.getInstance();
            tempMngr = (TemplateManager) eMOVMIntegrationService.getManagerById("template");

        } catch (EMOVMCommunicationServiceException cse) {
            throw new VirtualizationException(cse);
        }
        return tempMngr;
    }

    /**
     * Returns an empty list, never null, when the pool has no templates or the call returns null.
     * Every exception, including the helper's own VirtualizationException, is wrapped in a new
     * VirtualizationException.
     */
    public List<VtOvmTemplate> getServerPoolTemplates(String serverPool, String ovm_manager_target_name) throws VirtualizationException
    {
        try {
            TemplateManager tempMngr = getEmOvmIntegrationTemplateManager(ovm_manager_target_name);
            List<VmTemplateConfigBean> vmTemplateConfigList;
            List<VtOvmTemplate> vtOvmTemplateList = new ArrayList<VtOvmTemplate>();
            // The integration call is keyed by UUID, so the pool's target name is resolved first
            // using the server pool target type.
            String uuid = VtEntityManagerUtil.getOVMTargetUuid(serverPool, "oracle_vm_server_pool");
            vmTemplateConfigList = tempMngr.getServerPoolTemplates(uuid);
            if (vmTemplateConfigList != null && vmTemplateConfigList.size() > 0) {
                for (VmTemplateConfigBean vmTemplateConfig : vmTemplateConfigList) {
                    vtOvmTemplateList.add(new VtOvmTemplateImpl(vmTemplateConfig));
                }
            }
            return vtOvmTemplateList;
        } catch (Exception cse) {
            throw new VirtualizationException(cse);
        }
    }

    /**
     * Same flow as the pool lookup, but the name is resolved as an "oracle_vm_server" target and
     * the server variant of the call is used; it also yields an empty list rather than null.
     */
    public List<VtOvmTemplate> getServerTemplates(String server, String ovm_manager_target_name) throws VirtualizationException
    {
        try {
            TemplateManager tempMngr = getEmOvmIntegrationTemplateManager(ovm_manager_target_name);
            List<VmTemplateConfigBean> vmTemplateConfigList;
            List<VtOvmTemplate> vtOvmTemplateList = new ArrayList<VtOvmTemplate>();
            String uuid = VtEntityManagerUtil.getOVMTargetUuid(server, "oracle_vm_server");
            vmTemplateConfigList = tempMngr.getServerTemplates(uuid);
            if (vmTemplateConfigList != null && vmTemplateConfigList.size() > 0) {
                for (VmTemplateConfigBean vmTemplateConfig : vmTemplateConfigList) {
                    vtOvmTemplateList.add(new VtOvmTemplateImpl(vmTemplateConfig));
                }
            }
            return vtOvmTemplateList;
        } catch (Exception cse) {
            throw new VirtualizationException(cse);
        }
    }

    /**
     * The id goes to the integration call unchanged, with no name-to-UUID step. Unlike the list
     * lookups, a null bean is an error here. Only communication exceptions are caught and wrapped,
     * so the VirtualizationException thrown for a null bean leaves this method as is.
     */
    @Override
    public VtOvmTemplate getVmTemplateById(String id, String ovm_manager_target_name) throws VirtualizationException
    {
        try {
            TemplateManager tempMngr = getEmOvmIntegrationTemplateManager(ovm_manager_target_name);
            VtOvmTemplate vtOvmTemplate = null;
            VmTemplateConfigBean vmTemplateConfig = tempMngr.getVmTemplateById(id);
            if (vmTemplateConfig == null) {
                throw new VirtualizationException(
                        "TemplateManager's getVmTemplateById API returned null when invoked for id : " + id);
            }
            vtOvmTemplate = new VtOvmTemplateImpl(vmTemplateConfig);
            return vtOvmTemplate;

        } catch (EMOVMCommunicationServiceException cse) {
            throw new VirtualizationException(cse);
        }
    }

    /**
     * Zone variant of the same flow: the name is resolved as an "oracle_vm_zone" target, and an
     * empty list comes back when no beans are returned.
     */
    public List<VtOvmTemplate> getZoneTemplates(String zoneName, String ovm_manager_target_name) throws VirtualizationException
    {
        try {
            TemplateManager tempMngr = getEmOvmIntegrationTemplateManager(ovm_manager_target_name);
            List<VmTemplateConfigBean> vmTemplateConfigList;
            List<VtOvmTemplate> vtOvmTemplateList = new ArrayList<VtOvmTemplate>();
            String uuid = VtEntityManagerUtil.getOVMTargetUuid(zoneName, "oracle_vm_zone");
            vmTemplateConfigList = tempMngr.getZoneTemplates(uuid);
            if (vmTemplateConfigList != null && vmTemplateConfigList.size() > 0) {
                for (VmTemplateConfigBean vmTemplateConfig : vmTemplateConfigList) {
                    vtOvmTemplateList.add(new VtOvmTemplateImpl(vmTemplateConfig));
                }
            }
            return vtOvmTemplateList;
        } catch (Exception cse) {
            throw new VirtualizationException(cse);
        }
    }

    /**
     * Matches the type exactly and case-sensitively; for example "oracle_vm_zone" goes to
     * getZoneTemplates. Any other type, including null, yields null rather than an empty list, so
     * callers must check for it.
     */
    public List<VtOvmTemplate> getTemplatesForTargetType(String targetName, String targetType, String ovm_manager_target_name)
            throws VirtualizationException
    {

        if ("oracle_vm_server".equals(targetType)) {
            return getServerTemplates(targetName, ovm_manager_target_name);
        } else if ("oracle_vm_server_pool".equals(targetType)) {
            return getServerPoolTemplates(targetName, ovm_manager_target_name);
        } else if ("oracle_vm_zone".equals(targetType)) {
            return getZoneTemplates(targetName, ovm_manager_target_name);
        } else {
            return null;
        }
    }

    /**
     * Fails before building anything if no VirtualizationContext is set. Returns null when the
     * submitted job has no execution id. SQL failures are logged as severe and then, like every
     * other exception, rethrown wrapped in a VirtualizationException.
     */
    public EMJobInfoBean submitCloneTemplateJob(String sourceTargetUuid, VtOvmTemplate templatebean, String reposUuid,
            String storageUuid, String storageType, String ovm_manager_target_name, String jobName, Schedule schedule)
                    throws VirtualizationException {
                VirtualizationContext context = VirtualizationContext.getContext();
                if (context == null) {
                    throw new VirtualizationException("Context not set");
                }
                try {
                    EntityManager em = EntityManager.instance();
                    // The manager entity's GUID is looked up over the context connection, so a
                    // SQLException from this lookup reaches the logging catch below.
                    ManageableEntity ovmManager = new ManageableEntity("oracle_vm_manager",
                            ovm_manager_target_name);
                    em.getEntityGuid(context.getConnection(), ovmManager);
                    Job importTemplateToReposJob = null;
                    // The job is created with type "CloneTemplate" and an empty third argument.
                    // The variables added next carry the source, storage target and target
                    // repository UUIDs plus the storage type.
                    importTemplateToReposJob = Job.createForNew(jobName, "CloneTemplate", "");
                    importTemplateToReposJob.addVariable(new JobVariable("source_uuid", sourceTargetUuid));
                    importTemplateToReposJob
                            .addVariable(new JobVariable("storage_target_uuid", storageUuid));
                    importTemplateToReposJob
                            .addVariable(new JobVariable("storage_target_type", storageType));
                    importTemplateToReposJob.addVariable(new JobVariable("target_repository_uuid", reposUuid));
                    // Serializing before submission means a serialization failure stops the method
                    // before any job is submitted.
                    String serializedS = SerializationUtil.serializeAndEncode(templatebean);
                    // Declares the template variable by name only; its value is supplied after
                    // submission under the same name.
                    importTemplateToReposJob.addVariable(new JobVariable("template_config_bean"));
                    // The job runs against the manager target itself, not against the source or
                    // storage targets.
                    importTemplateToReposJob.addTarget(new JobTarget(ovm_manager_target_name,
                            "oracle_vm_manager"));

                    context.getConnection();
                    VtJobManager.submitJob(importTemplateToReposJob, true);
                    // the serialized template bean is attached as a large parameter once the job exists
                    VtJobManager.addLargeParameter(importTemplateToReposJob, "template_config_bean", serializedS);

                    // The execution id is read only after submission. If none was assigned, no job
                    // info object is created and null is returned.
                    String executionId = importTemplateToReposJob.getExecutionId();

                    EMJobInfoBean emJobInfoBean = null;

                    if (executionId != null) {
                        emJobInfoBean = new EMJobInfoBean();
                        emJobInfoBean.setJobID(executionId);
                        emJobInfoBean.setJobName(jobName);
                    }

                    return emJobInfoBean;
                } catch (SQLException sqe) {
                    logger.log(Level.SEVERE, "Job failed", sqe);
                    throw new VirtualizationException(sqe);
                } catch (Exception e) {
                    throw new VirtualizationException(e);
                }
            }

}
