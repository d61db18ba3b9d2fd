/*
 * Loads the details of one provisioning request for display. regionPreTask parses the request id,
 * fetches the request through RequestManager, resolves the start and end job names, and by request
 * type gathers the names of the VMs or assembly members involved. Each name becomes a
 * TargetWithStatus that records whether it exists as an oracle_vm_guest target. The
 * isAssemblyRequest and isTemplateRequest flags tell the page which section applies, and the
 * remaining members are bean accessors over the fields it fills. The connection taken from the
 * execution context is closed on every exit path.
 */
package oracle.sysman.vt.provisioning.ui.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.provisioning.ui.request.assembly.AssemblyDeploymentDetails;
import oracle.sysman.vt.provisioning.ui.request.assembly.AssemblyDetailsUtil;
import oracle.sysman.vt.provisioning.ui.request.template.TemplateDeploymentDetails;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class RequestDeployment  extends EMObject
{

    /**
     * regionPreTask uses this field, not its own argument, for the assembly registration check, so
     * setRequestId has to run first for that check to match.
     */
    String     requestId;

    /**
     * Set to true only for ASSEMBLY_DEPLOYMENT requests.
     */
    boolean    isAssemblyRequest = false;
    /**
     * True only when the assembly instance is registered as an oracle_assembly_instance target
     * tied to this request id.
     */
    boolean    assemblyTargetAvailable = false;

    /**
     * Set for template, clone, ISO and PXE requests; guest VM update and scale requests leave it
     * false even though they fill targets.
     */
    boolean    isTemplateRequest = false;

    /**
     * Created in regionPreTask for assembly requests, with only the instance name filled in.
     */
    AssemblyDeploymentDetails assemblyDeploymentDetails;

    /**
     * regionPreTask does not assign this; only the setter does.
     */
    TemplateDeploymentDetails templateDeploymentDetails;

    /**
     * Stays null until a request is fetched successfully; each successful load replaces the list.
     */
    List<TargetWithStatus>  targets;

    /**
     * Job name resolved from startJobGuid; stays unset when that GUID is null or empty.
     */
    String     startJob;

    String     endJob;

    /**
     * Equals the number of names gathered, including assembly members; left unchanged when the
     * name list is null.
     */
    int        numTargets;

    /**
     * Read from the request; null or empty means no start job, so no name lookup is done.
     */
    String     startJobGuid  = null;

    String     endJobGuid    = null;

    /**
     * Discovery details of the assembly instance, filled only when that instance target is
     * available.
     */
    private List<ManageableEntity> discoveredTargetInfo;

    /**
     * Numeric form of the id parsed in regionPreTask.
     */
    int request;


    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }

    public String getRequestId()
    {
        return requestId;
    }

    /**
     * Returns the same outcome string on every path; a non-numeric argument throws
     * NumberFormatException before any connection is taken.
     */
    public String regionPreTask(String requestId)
    {
        this.request = Integer.parseInt(requestId);
        Connection conn = null;
        // Starts empty so the update and scale branches can add to it; the other branches replace
        // it with the config data's own list.
        List<String> targetNames = new ArrayList<String>();
       
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // The virtualization context uses the request locale and must be set before
            // RequestManager is used.
            VirtualizationContext.setContext(conn, "vt", 
               EMExecutionContext.getExecutionContext().getLocale());
            
            RequestManager rm = null;

            try
            {
                rm = RequestManager.getInstance();
            }
            catch (RequestMgmtException e1)
            {
                // Early return still passes through the finally block, so the connection is
                // closed.
                return "vt_provisioningui_request_deployment_init_model";
            }
            
            try
            {
                // If this lookup throws RequestMgmtException, the error is swallowed below: fields
                // set by earlier calls remain and targets is not rebuilt.
                Request r = rm.getRequest(this.request);

                startJobGuid = r.getStartJobGUID();
                endJobGuid = r.getEndJobGUID();


                if (startJobGuid != null && startJobGuid.length() > 0)
                    startJob = RequestDetailsUtil.getJobName(startJobGuid,conn);
     
                if (endJobGuid != null && endJobGuid.length() > 0)
                    endJob = RequestDetailsUtil.getJobName(endJobGuid,conn);

                if ( r.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT))
                {
                    this.isAssemblyRequest = true;
                    this.assemblyDeploymentDetails = new AssemblyDeploymentDetails();


                    AssemblyDeploymentRequestConfigData a = (AssemblyDeploymentRequestConfigData)r.getRequestConfigData();

                    assemblyDeploymentDetails.setAssemblyInstanceName(a.getAssemblyInstanceName());

                    // Member lookups happen only after the assembly is confirmed as registered for
                    // this request.
                    if (RequestDetailsUtil.targetWithRequestIdExists(conn, a.getAssemblyInstanceName(), 
                       "oracle_assembly_instance", this.getRequestId()))
                    {
                       this.assemblyTargetAvailable = true;

                       try
                       {
                            // On VirtualizationException, names already returned here are kept; if
                            // this call throws, the list stays empty and no discovery info is
                            // read.
                            targetNames = AssemblyDetailsUtil.getAssemblyMembers(assemblyDeploymentDetails.getAssemblyInstanceName(), conn);

                         // The connection is cast to OracleConnection for this utility.
                         discoveredTargetInfo = VtServiceUtil.getDiscoverTargetInfo(a.getAssemblyInstanceName(), 
                              "oracle_assembly_instance", (OracleConnection)conn);

                       }
                       catch (VirtualizationException e)
                       {
                       }
                    }
                    
                } else if ( r.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT))
                {
                    this.isTemplateRequest = true;

                    TemplateDeploymentRequestConfigData t = 
                      (TemplateDeploymentRequestConfigData)r.getRequestConfigData();

                    // The config data's list is used as-is and may be null, which the guard below
                    // handles.
                    targetNames = t.getIndividualVMNames();


                } else if ( r.getRequestType().equals(RequestType.CLONE_GVM))
                {
                    this.isTemplateRequest = true;

                    CloneVMRequestConfigData c = (CloneVMRequestConfigData)r.getRequestConfigData();

                    targetNames = c.getIndividualVMNames();

                }else if ( r.getRequestType().equals(RequestType.ISO_DEPLOYMENT))
                {
                    this.isTemplateRequest = true;

                    IsoDeploymentRequestConfigData t = 
                         (IsoDeploymentRequestConfigData)r.getRequestConfigData();

                    targetNames = t.getIndividualVMNames();

                }
                else if ( r.getRequestType().equals(RequestType.PXE_DEPLOYMENT))
                {
                    this.isTemplateRequest = true;

                    PXEDeploymentRequestConfigData t = 
                         (PXEDeploymentRequestConfigData)r.getRequestConfigData();

                    targetNames = t.getIndividualVMNames();
                }
                else if ( r.getRequestType().equals(RequestType.UPDATE_GVM ) )
                {
                   // For updates the request itself is cast, and a single VM name, taken from the
                   // basic config, is added.
                   GuestVMUpdateRequest gvmUpdateRequest = (GuestVMUpdateRequest)r;
                 
                   GuestVMUpdateRequestConfigData updateGvmConfigData  = 
                    gvmUpdateRequest.getRequestConfigData();

                   targetNames.add(updateGvmConfigData.getGuestVMConfig().getBasicConfig().getVmName());
                }
                else if ( r.getRequestType().equals(RequestType.SCALE_UP) )
                {
                   ScaleUpRequestConfigData scaleUpConfigData = (ScaleUpRequestConfigData) r.getRequestConfigData();
                   // Appends to the empty starting list, so scale-up shows only the VMs named in
                   // its init metadata.
                   targetNames.addAll(scaleUpConfigData.getInitMetadata().getVMNames());
                }
                else if ( r.getRequestType().equals(RequestType.SCALE_DOWN) )
                {
                   ScaleDownRequestConfigData scaleDownConfigData = (ScaleDownRequestConfigData) r.getRequestConfigData();
                   targetNames.addAll(scaleDownConfigData.getInitMetadata().getVMNames());
                }
                
                
                // Rebuilt on each call so entries from an earlier load do not accumulate.
                targets = new ArrayList<TargetWithStatus>();

                // A null list leaves targets empty and numTargets at its previous value.
                if (targetNames != null)
                {
                    this.numTargets = targetNames.size();

                    for (String target: targetNames)
                    {
                        // Example: three names of which two exist as oracle_vm_guest targets
                        // produce three entries, two marked as existing.
                        TargetWithStatus t = new TargetWithStatus(target, 
                               RequestDetailsUtil.targetExists(conn, target, 
                                 "oracle_vm_guest"));
                        targets.add(t);                         
                    }
                }

            }
            catch (RequestMgmtException e)
            {

            }

        } catch (SQLException e1)
        {
            // A SQLException anywhere above leads to the same outcome, with only the fields set
            // before it filled.
            return "vt_provisioningui_request_deployment_init_model";
        }
        finally
        {
            // Runs on every exit, including both early returns.
            JDBCUtil.close(conn);
        }


        return "vt_provisioningui_request_deployment_init_model";
    }


    public void setIsAssemblyRequest(boolean isAssemblyRequest)
    {
        this.isAssemblyRequest = isAssemblyRequest;
    }

    /**
     * The doubled prefix gives the bean property the name isAssemblyRequest under JavaBeans
     * naming.
     */
    public boolean isIsAssemblyRequest()
    {
        return isAssemblyRequest;
    }

    public void setIsTemplateRequest(boolean isTemplateRequest)
    {
        this.isTemplateRequest = isTemplateRequest;
    }

    public boolean isIsTemplateRequest()
    {
        return isTemplateRequest;
    }

    public void setAssemblyDeploymentDetails(AssemblyDeploymentDetails assemblyDeploymentDetails)
    {
        this.assemblyDeploymentDetails = assemblyDeploymentDetails;
    }

    public AssemblyDeploymentDetails getAssemblyDeploymentDetails()
    {
        return assemblyDeploymentDetails;
    }

    public void setTemplateDeploymentDetails(TemplateDeploymentDetails templateDeploymentDetails)
    {
        this.templateDeploymentDetails = templateDeploymentDetails;
    }

    public TemplateDeploymentDetails getTemplateDeploymentDetails()
    {
        return templateDeploymentDetails;
    }

    public void setRequest(int request)
    {
        this.request = request;
    }

    public int getRequest()
    {
        return request;
    }

    public void setTargets(List<TargetWithStatus> targets)
    {
        this.targets = targets;
    }

    public List<TargetWithStatus> getTargets()
    {
        return targets;
    }

    public void setStartJob(String startJob)
    {
        this.startJob = startJob;
    }

    public String getStartJob()
    {
        return startJob;
    }

    public void setEndJob(String endJob)
    {
        this.endJob = endJob;
    }

    public String getEndJob()
    {
        return endJob;
    }

    public void setNumTargets(int numTargets)
    {
        this.numTargets = numTargets;
    }

    public int getNumTargets()
    {
        return numTargets;
    }

    public void setStartJobGuid(String startJobGuid)
    {
        this.startJobGuid = startJobGuid;
    }

    public String getStartJobGuid()
    {
        return startJobGuid;
    }

    public void setEndJobGuid(String endJobGuid)
    {
        this.endJobGuid = endJobGuid;
    }

    public String getEndJobGuid()
    {
        return endJobGuid;
    }

    public void setAssemblyTargetAvailable(boolean assemblyTargetAvailable)
    {
        this.assemblyTargetAvailable = assemblyTargetAvailable;
    }

    public boolean isAssemblyTargetAvailable()
    {
        return assemblyTargetAvailable;
    }

    public void setDiscoveredTargetInfo(List<ManageableEntity> discoveredTargetInfo)
    {
        this.discoveredTargetInfo = discoveredTargetInfo;
    }

    public List<ManageableEntity> getDiscoveredTargetInfo()
    {
        return discoveredTargetInfo;
    }
}
