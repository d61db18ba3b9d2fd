/*
 * Manages storage repositories behind an oracle_vm_manager target in two ways: direct calls that
 * look up the "storagerepository" manager from EMOVMIntegrationService and return its results, and
 * job methods that build an EM Job, submit it through VtJobManager and hand back its name and
 * execution id in an EMJobInfoBean. Direct calls turn integration beans into API types through
 * RepositoryImpl, ServerImpl and RepositoryUtil, and return manager job lists wrapped in
 * OVMJobResult. Most methods take a connection from the current EMExecutionContext, release it in
 * finally, and rethrow any failure as VirtualizationException. Two space checks compare a
 * repository's free megabytes with the sizes of component files, parsing OVF descriptors out of
 * assembly archives and summing their disk capacities through caculateDisksSize.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.provisioning.assembly.impl.utils.AssemblyParserUtil;

/**
 * Every public method here is independent: it fetches what it needs on each call, and the shared
 * manager field is the only state carried between calls.
 */
public class VtStorageRepositoryManagerImpl implements VtStorageRepositoryManager {
    /**
     * Created from the interface class, so messages from this implementation are logged under the
     * interface's name.
     */
    private static Logger logger = Logger.getLogger(VtStorageRepositoryManager.class);

    /**
     * Holds the manager fetched by the most recent call; each method that talks to the integration
     * service reassigns it before using it, so no method depends on an earlier call having set it.
     */
    private StorageRepositoryManager mgr = null;

    /**
     * Property key read from each TargetInstance in getVirtualDisksByVirtualMachine to find the
     * uuid that is passed to the manager's disk lookup.
     */
    private static final String UUID = "OVMTargetUuid"; 

    // Create Storage Repository
    public OVMJobResult createRepository(String name, String desc,
            String fileSystemUuid, String storageElementUuid,
            String serverUuid, String serverPoolUuid, String sharePath)            
    throws VirtualizationException {

        // Declared outside the try so the finally block can close it even when the lookup or the
        // manager call throws.
        Connection conn = null;
        try {
            // The connection comes from the execution context bound to the current request; it is
            // closed in finally on both the success and failure paths.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            // The manager is looked up by the fixed id "storagerepository" and cast; a lookup that
            // yields another type fails here with ClassCastException, which the catch below wraps.
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // The manager's returned object is reduced to its job list, so callers receive only
            // the jobs the operation started.
            return new OVMJobResult(
                    mgr.createRepository(name, desc, fileSystemUuid, storageElementUuid,
                            serverUuid, serverPoolUuid, sharePath).getJobs());
        }
        catch (Exception e) {
            // Logged before wrapping so the original stack trace stays in the log even if a caller
            // discards the wrapped exception.
            logger.severe("VtStorageRepositoryManager create repository error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    // A failure to close is only logged as a warning; it never replaces the
                    // method's result or an exception already in flight.
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Create Storage Repository Job
    public EMJobInfoBean createRepositoryJob(String ovmManagerName, String name, String desc,
            String fileSystemUuid, String storageElementUuid,
            String serverUuid, String serverPoolUuid, String sharePath) 
    throws VirtualizationException {

        // The job variant does not call the integration manager; it describes the same create
        // request as job variables and leaves the work to the submitted job.
        Connection conn = null;
        // Created before the try; on any failure the method throws instead, so a returned bean
        // always carries a job id and name.
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        // The job name ends in a timestamp of year-month-day, underscore, hour-minute-second and
        // milliseconds, so names from separate calls differ unless they fall in the same
        // millisecond.
        String jobName = "EM-CreateStorageRepository-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "CreateStorageRepository", "Create Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));
            job.addVariable(new JobVariable("name", name));

            // A null or empty description is replaced with a single space, so the description
            // variable is always added with a non-empty value.
            if (desc == null || desc.equals(""))
                desc = " ";
            job.addVariable(new JobVariable("description", desc));

            // Each optional uuid or path is added only when non-null and non-empty, so the job
            // sees an absent variable rather than a blank one; for example, a null serverPoolUuid
            // leaves out server_pool_uuid entirely.
            if (serverUuid != null && serverUuid.length() > 0)
                job.addVariable(new JobVariable("server_uuid", serverUuid));

            if (fileSystemUuid != null && fileSystemUuid.length() > 0)
                job.addVariable(new JobVariable("filesystem_uuid", fileSystemUuid));

            if (serverPoolUuid != null && serverPoolUuid.length() > 0)
                job.addVariable(new JobVariable("server_pool_uuid", serverPoolUuid));

            if (storageElementUuid != null && storageElementUuid.length() > 0)
                job.addVariable(new JobVariable("storage_element_uuid", storageElementUuid));

            // The share path follows the same rule as the uuids: an empty string is treated like
            // null and omitted.
            if (sharePath != null && sharePath.length() > 0)
                job.addVariable(new JobVariable("share_path", sharePath));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            // The execution id is read from the job object after submitJob returns and stored
            // together with the generated name.
            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch (Exception e) {
            // Unlike the direct calls, the job methods wrap failures without logging them, so the
            // caller is the only place the error surfaces.
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Create Virtual Disk
    public OVMJobResult createVirtualDisk(String reposUuid,
            String vDiskName,
            boolean isShared,
            String desc,
            long size) throws VirtualizationException {

        // Connection handling matches createRepository: taken from the execution context and
        // closed in finally, with a close failure only logged.
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // Primitive arguments are boxed because the manager's createVirtualDisk takes wrapper
            // types.
            mgr.createVirtualDisk(reposUuid, vDiskName, Boolean.valueOf(isShared),
                    desc, Long.valueOf(size));
            // The result is built from a new empty list, so callers of this overload get an
            // OVMJobResult holding no jobs however the disk creation proceeds.
            return new OVMJobResult(new ArrayList());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager create virtual disk error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Create Virtual Disk
    public OVMJobResult createVirtualDisk(String reposUuid,
            String vDiskName,
            boolean isShared,
            String desc,
            boolean isThinProvisioned,
            long size) throws VirtualizationException {

        // This overload differs from the one above only in passing the thin-provisioning flag
        // through to the manager.
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // The thin-provisioning flag is passed between the description and the size, matching
            // the manager's six-argument createVirtualDisk.
            mgr.createVirtualDisk(reposUuid, vDiskName, Boolean.valueOf(isShared),
                    desc, Boolean.valueOf(isThinProvisioned), Long.valueOf(size));
            // As with the other overload, an empty job list is returned rather than anything from
            // the manager call.
            return new OVMJobResult(new ArrayList());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager create virtual disk error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Create Virtual Disk Job
    public EMJobInfoBean createVirtualDiskJob(String ovmManagerName,
            String reposUuid,
            String name,
            boolean isShared,
            String desc,
            boolean isThinProvisioned,
            long size) throws VirtualizationException {

        // The submitted job's target is the named manager, and the repository, name, flags and
        // size all travel as string job variables.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        // The timestamped name keeps separate disk-creation jobs apart in the job system; it is
        // also what the caller gets back in the bean.
        String jobName = "EM-CreateVirtualDisk-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "CreateVirtualDisk", "Create Virtual Disk Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repository_uuid", reposUuid));
            job.addVariable(new JobVariable("name", name));
            // Same substitution as in createRepositoryJob: a missing description becomes one
            // space.
            if (desc == null || desc.equals(""))
                desc = " ";
            job.addVariable(new JobVariable("description", desc));
            // Booleans are sent as the strings "true" or "false" through String.valueOf.
            job.addVariable(new JobVariable("shared", String.valueOf(isShared)));
            // The thin-provisioning flag is sent under the variable name "sparse", so the job
            // reads it by that key rather than by the parameter's name.
            job.addVariable(new JobVariable("sparse", String.valueOf(isThinProvisioned)));
            // The size goes as a decimal string of the long value, for example 10737418240 becomes
            // "10737418240"; no unit conversion happens here.
            job.addVariable(new JobVariable("size", String.valueOf(size)));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Clone Virtual Disks/Disks Job
    public EMJobInfoBean cloneVirtualDiskJob(String ovmMgrName,
            String sourceTargetUuid,
            String sourceTargetType,
            String destTargetUuid,
            String destTargetType,
            String cloneType) throws VirtualizationException {

        // All clone inputs are passed through as given; no argument is checked or defaulted before
        // submission.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-CloneVirtualDisk-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // The job type is CloneStorageElement even though the method is named for virtual
            // disks, so the job system dispatches on that type string.
            Job cloneJob = Job.createForNew(jobName,
                    "CloneStorageElement",
                    "Clone Storage Element");

            cloneJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
            // Every variable is added unconditionally, including any null uuids, types or clone
            // type, unlike the optional handling in createRepositoryJob.
            cloneJob.addVariable(new JobVariable("source_target_uuid", sourceTargetUuid));
            cloneJob.addVariable(new JobVariable("source_target_type", sourceTargetType));
            cloneJob.addVariable(new JobVariable("dest_target_uuid",destTargetUuid));
            cloneJob.addVariable(new JobVariable("dest_target_type", destTargetType));
            cloneJob.addVariable(new JobVariable("clone_type", cloneType));
            VtJobManager.submitJob(cloneJob, true);

            String jobID = cloneJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Delete component
    public OVMJobResult deleteRepositoryElement(String reposElemUuid) 
    throws VirtualizationException {

        // Deletes one repository element through the manager and returns the jobs it started.
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // The element uuid is passed unchanged; whether the manager accepts null is decided by
            // the manager, and any exception it throws is wrapped below.
            return new OVMJobResult(
                    mgr.deleteRepositoryElement(reposElemUuid).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager delete object error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Delete component
    public OVMJobResult deleteRepositoryElement(String reposElemUuid, 
            List<String> subcomponents) 
    throws VirtualizationException {

        // This overload also hands the manager a list of subcomponents to delete along with the
        // element.
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // The subcomponent list is passed as is; the job variant further down converts it to
            // an array instead.
            return new OVMJobResult(
                    mgr.deleteRepositoryElement(reposElemUuid, subcomponents).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager delete object error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    /**
     * Removes a whole repository through the manager; the log message on failure is the generic
     * one shared by several methods here.
     */
    public OVMJobResult deleteRepository(String reposUuid) 
    throws VirtualizationException {

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(
                    mgr.deleteRepository(reposUuid).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Delete component Job
    public EMJobInfoBean deleteRepositoryElementJob(String ovmManagerName,
            String reposElemUuid,
            List<String> subcomponents) 
    throws VirtualizationException {

        // Submits a DeleteRepositoryElement job for the manager target instead of calling the
        // integration manager directly.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-DeleteStorageRepositoryElement-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "DeleteRepositoryElement", "Delete Repository Element Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repos_element_uuid", reposElemUuid));     
            // The list is copied into a String array in its original order; a null list throws
            // NullPointerException here, which the catch wraps as VirtualizationException.
            job.addVariable(new JobVariable("subcomponents", subcomponents.toArray(new String[] {})));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Deletes several repositories with a single job; the returned bean identifies that one job,
     * not one per repository.
     */
    public EMJobInfoBean deleteRepositoriesJob(String ovmManagerName,
            List<String> reposUuids) 
    throws VirtualizationException {

        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-DeleteStorageRepositories-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "DeleteStorageRepository", "Delete Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            // The uuids are sent in list order as an array under repository_list; an empty list
            // still submits a job with an empty array.
            job.addVariable(new JobVariable("repository_list", reposUuids.toArray(new String[] {})));     

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Wraps each integration bean in a RepositoryImpl, keeping the input order; a list of three
     * beans gives three repositories in the same positions.
     */
    private List<Repository> toRepositories(List<EMRepository> repositories) {
        List<Repository> r = new ArrayList<Repository>();
        for (EMRepository repository : repositories) {
            r.add(new RepositoryImpl(repository));
        }
        return r;
    }

    /**
     * Returns every repository the manager reports, each wrapped by toRepositories.
     */
    public List<Repository> getRepositories() 
    throws VirtualizationException {
        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // A null list from the manager would make toRepositories throw, and that is wrapped
            // like any other failure.
            repositories = toRepositories(mgr.getRepositories());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    }    

    /**
     * Same flow as getRepositories, but the manager decides which repositories count as
     * applicable.
     */
    public List<Repository> getApplicableRepositories() 
    throws VirtualizationException {
        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            repositories = toRepositories(mgr.getApplicableRepositories());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    } 

    /**
     * Filters by the given server pool uuids, with the filtering done entirely inside the manager.
     */
    public List<Repository> getRepositories(List<String> serverPoolUuids) 
    throws VirtualizationException {
        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            repositories = toRepositories(mgr.getRepositories(serverPoolUuids));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    } 

    /**
     * Combines both restrictions: applicable repositories limited to the given server pools, again
     * decided by the manager.
     */
    public List<Repository> getApplicableRepositories(List<String> serverPoolUuids) 
    throws VirtualizationException {
        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            repositories = toRepositories(mgr.getApplicableRepositories(serverPoolUuids));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    } 

    /**
     * The includeElements flag is forwarded so the manager can return repositories with their
     * contents filled in; nothing here inspects it.
     */
    public List<Repository> getRepositoriesOnServers(
            List<String> serverUuids, boolean includeElements)
    throws VirtualizationException {
        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            repositories = toRepositories(mgr.getRepositoriesOnServers(serverUuids, includeElements));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    } 

    /**
     * Asks the manager for repositories usable when exporting an assembly from the given uuids;
     * the result is wrapped the same way as the other repository lookups.
     */
    public List<Repository> getRepositoriesForExportAssembly(List<String> gvmUuids) 
    throws VirtualizationException {

        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            repositories = toRepositories(mgr.getRepositoriesForExportAssembly(gvmUuids));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    }

    /**
     * Same conversion path as getRepositories; the difference in what is returned lies only in
     * which manager method is called.
     */
    public List<Repository> getRepositoriesWithAll() 
    throws VirtualizationException {
        List<Repository> repositories = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            repositories = toRepositories(mgr.getRepositoriesWithAll());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repositories;
    }

    /**
     * Convenience form that asks for the repository without its elements.
     */
    public Repository getRepository(String reposUuid)
    throws VirtualizationException {

        try {
            // Any failure from the two-argument form is already a VirtualizationException, and it
            // is wrapped a second time here, so callers may find the original cause two levels
            // down.
            return getRepository(reposUuid, false);
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
    }

    /**
     * Fetches one repository by key and wraps the manager's bean in a RepositoryImpl.
     */
    @Override
    public Repository getRepository(String key, boolean includeElements) 
    throws VirtualizationException {
        Repository repository = null;
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // The wrapper is built around whatever the manager returns for the key and flag, and
            // the result is handed back unchanged.
            repository = new RepositoryImpl(mgr.getRepository(key, includeElements));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return repository;
    }

    /**
     * Wraps each integration server bean in a ServerImpl, preserving order; an empty input gives
     * an empty list.
     */
    private List<Server> toServers(List<EMServer> servers) {
        List<Server> s = new ArrayList<Server>();
        for (EMServer server : servers) {
            s.add(new ServerImpl(server));
        }
        return s;
    }

    /**
     * Lists the servers linked to one repository element, as reported by the manager, wrapped
     * through toServers.
     */
    @Override
    public List<Server> getServersForRepositoryElement(String key)
    throws VirtualizationException {
        List<Server> servers = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            servers = toServers(mgr.getServersForRepositoryElement(key));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager getServersForREpositoryElement error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return servers;
    }

    /**
     * Lists the servers a repository is presented to, again through the manager and toServers.
     */
    @Override
    public List<Server> getPresentedServers(String reposUuid)
    throws VirtualizationException {
        List<Server> servers = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            servers = toServers(mgr.getPresentedServers(reposUuid));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return servers;
    }

    /**
     * Resolves the disks of virtual machine targets by turning each target into its uuid property
     * first, then asking the manager for disks by those uuids.
     */
    public List<VirtualDisk> getVirtualDisksByVirtualMachine(List<TargetInstance> vms)
    throws VirtualizationException {

        List<VirtualDisk> virtualDisks = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            // Collects uuids in target order; targets without the property are skipped rather than
            // failing the call.
            List<String> uuids = new ArrayList<String>();
            for (TargetInstance tgt : vms) {
                // For example, three targets where one lacks OVMTargetUuid produce a list of two
                // uuids; if none have it, an empty list is sent to the manager.
                String uuid = tgt.getProperty(UUID);
                if (uuid != null) {
                    uuids.add(uuid);
                }
            }
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // Conversion to API objects is done by RepositoryUtil rather than a private helper
            // like toRepositories.
            virtualDisks = RepositoryUtil.toVirtualDisk(mgr.getVirtualDisks(uuids));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return virtualDisks;
    }  

    /**
     * Looks up assemblies by key and converts them through RepositoryUtil; the keys go to the
     * manager unchanged.
     */
    public List<Assembly> getAssemblies(List<String> keys) 
    throws VirtualizationException {
        List<Assembly> assemblies = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // A failure inside the conversion is caught by the same handler as a manager failure
            // and surfaces as VirtualizationException.
            assemblies = RepositoryUtil.toAssembly(mgr.getAssemblies(keys));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return assemblies;
    }  

    /**
     * Same lookup-and-convert flow as getAssemblies, applied to ISO images.
     */
    public List<Iso> getIsos(List<String> keys) 
    throws VirtualizationException {
        List<Iso> isos = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            isos = RepositoryUtil.toIso(mgr.getIsos(keys));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return isos;
    }  

    /**
     * Same lookup-and-convert flow, applied to templates.
     */
    public List<Template> getTemplates(List<String> keys) 
    throws VirtualizationException {
        List<Template> templates = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            templates = RepositoryUtil.toTemplate(mgr.getTemplates(keys));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return templates;
    } 

    /**
     * Looks up disks directly by key; getVirtualDisksByVirtualMachine reaches the same manager
     * method after deriving the keys from targets.
     */
    public List<VirtualDisk> getVirtualDisks(List<String> keys) 
    throws VirtualizationException {
        List<VirtualDisk> vdisks = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            vdisks = RepositoryUtil.toVirtualDisk(mgr.getVirtualDisks(keys));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return vdisks;
    } 

    /**
     * Same lookup-and-convert flow, applied to virtual machines stored in repositories.
     */
    public List<VirtualMachine> getVirtualMachines(List<String> keys) 
    throws VirtualizationException {
        List<VirtualMachine> vms = null;
        Connection conn = null;

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            vms = RepositoryUtil.toVirtualMachine(mgr.getVirtualMachines(keys));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return vms;
    } 

    /**
     * Presents a repository to the listed servers through the manager and returns the jobs that
     * started.
     */
    public OVMJobResult present(String repositoryKey, List<String> serverUuids) 
    throws VirtualizationException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            // Only the job list of the manager's result is kept; the log message on failure names
            // a proxy class rather than this one.
            return new OVMJobResult(mgr.present(repositoryKey, serverUuids).getJobs());
        }
        catch (Exception e) {
            logger.severe("StorageRepositoryManagerProxy initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Present Storage Repositories
    public EMJobInfoBean presentJob(String ovmManagerName, String repositoryKey,
            List<String> serverUuids) 
    throws VirtualizationException {

        // Job counterpart of present, aimed at the named manager target.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-PresentStorageRepositories-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "PresentStorageRepository", "Present Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repository_uuid", repositoryKey));
            // The server list becomes an array in its original order under server_list; a null
            // list fails here and is wrapped.
            job.addVariable(new JobVariable("server_list", serverUuids.toArray(new String[] {})));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Reverse of present: removes the repository from the listed servers through the manager.
     */
    public OVMJobResult unpresent(String repositoryKey, List<String> servers) 
    throws VirtualizationException {

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.unpresent(repositoryKey, servers).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Unpresent Storage Repositories Job
    public EMJobInfoBean unpresentJob(String ovmManagerName, 
            String repositoryKey, List<String> servers)
    throws VirtualizationException {

        // Job counterpart of unpresent, built the same way as presentJob but with the
        // UnpresentStorageRepository job type.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-UnpresentStorageRepositories-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "UnpresentStorageRepository", "Unpresent Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repository_uuid", repositoryKey));
            // The variable name server_list matches the one presentJob uses, so both job types
            // read servers under the same key.
            job.addVariable(new JobVariable("server_list", servers.toArray(new String[] {})));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Asks the manager to refresh one repository and returns the jobs that refresh started.
     */
    public OVMJobResult refreshRepository(String reposUuid)
    throws VirtualizationException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.refreshRepository(reposUuid).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    /**
     * Sends a map of attribute changes for one repository element; the map's keys and values go to
     * the manager untouched.
     */
    public OVMJobResult setRepositoryElementAttributes(String key, Map<String, String> map)
            throws VirtualizationException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.setRepositoryElementAttributes(key, map).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager setAssemblyAttributes error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    /**
     * Repository-level counterpart of setRepositoryElementAttributes, with the same pass-through
     * of the map.
     */
    public OVMJobResult setRepositoryAttributes(String repositoryKey,
            Map<String, String> map) 
    throws VirtualizationException {

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.setRepositoryAttributes(repositoryKey, 
                    map).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Edit Storage Repository Job
    public EMJobInfoBean setRepositoryAttributesJob(String ovmManagerName,
            String key, String name, String description,
            boolean inverseOwnership) 
    throws VirtualizationException {

        // Edits a repository by job, sending attribute names and values as two parallel arrays
        // instead of a map.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-EditStorageRepository-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        // Position i in names pairs with position i in values, so the two arrays must keep the
        // same order; here index 2 pairs "inverseOwnership" with "true" or "false".
        String [] names = {"name", "description", "inverseOwnership"};
        // name and description go in as given, including null; only inverseOwnership is converted
        // to a string.
        String [] values = {name, description, String.valueOf(inverseOwnership)};

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "EditStorageRepository", "Edit Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repository_uuid", key));
            job.addVariable(new JobVariable("names", names));
            job.addVariable(new JobVariable("values", values));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Edit Storage Repository Job with Server Pool
    public EMJobInfoBean setRepositoryAttributesJob(String ovmManagerName,
            String key, String name, String description,
            boolean inverseOwnership, String serverPoolUuid) 
    throws VirtualizationException {

        // Same edit job as the five-argument overload, with the server pool uuid added as a fourth
        // attribute.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-EditStorageRepository-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        // The new entry is appended last so the first three pairs stay at the same indexes as in
        // the shorter overload.
        String [] names = {"name", "description", "inverseOwnership", "serverPoolUuid"};
        // serverPoolUuid sits at index 3 to match "serverPoolUuid" at index 3 of names; it is sent
        // even when null.
        String [] values = {name, description, String.valueOf(inverseOwnership), serverPoolUuid};

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "EditStorageRepository", "Edit Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repository_uuid", key));
            job.addVariable(new JobVariable("names", names));
            job.addVariable(new JobVariable("values", values));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Edit Repository Element Job
    public EMJobInfoBean setRepositoryElementAttributesJob(
            String ovmManagerName,
            String reposElemUuid,
            List<String> names,
            List<String> values) 
    throws VirtualizationException {

        // Edits a repository element by job, taking names and values as caller-supplied lists
        // rather than fixed arrays.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-EditStorageRepositoryElement-" + 
        (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "EditRepositoryElement", "Edit Repository Element Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repos_element_uuid", reposElemUuid));     
            // Both lists are converted in their own order; no length comparison happens here, so
            // keeping them aligned falls to the caller.
            job.addVariable(new JobVariable("names", names.toArray(new String[] {})));
            job.addVariable(new JobVariable("values", values.toArray(new String[] {})));

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }    

    // Refresh Repository Job
    public EMJobInfoBean refreshRepositoryJob(String ovmManagerName,
            String reposUuid) 
    throws VirtualizationException {

        // Job counterpart of refreshRepository: one repository uuid and the manager target are all
        // the job receives.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-RefreshStorageRepository-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job job = Job.createForNew(jobName, "RefreshStorageRepository", "Refresh Storage Repository Job");
            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));     
            job.addVariable(new JobVariable("repository_uuid", reposUuid));     

            // Submit the Job    
            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Lists servers the manager considers eligible for presenting the given repository, wrapped
     * through toServers.
     */
    public List<Server> getApplicableServersforPresent(String reposUuid) 
    throws VirtualizationException {
        List<Server> servers = null;

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            servers = toServers(mgr.getApplicableServersforPresent(reposUuid));
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return servers;
    }

    /**
     * Creates an export of a repository for one client host through the manager; options is passed
     * as a single string without parsing.
     */
    public OVMJobResult createRepositoryExport(String reposUuid, 
            String serverUuid, 
            String clientHostname, 
            String options)
    throws VirtualizationException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.createRepositoryExport(
                    reposUuid, serverUuid, clientHostname, options).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    /**
     * Changes only the options string of an existing export, identified by the export's own uuid
     * rather than the repository's.
     */
    public OVMJobResult setRepositoryExportAttributes(String reposExportUuid,
            String options)
    throws VirtualizationException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.setRepositoryExportAttributes(
                    reposExportUuid, options).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    /**
     * Removes an export by its uuid through the manager and returns the jobs started.
     */
    public OVMJobResult deleteRepositoryExport(String reposExportUuid)
    throws VirtualizationException {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            EMOVMIntegrationService svc =
                EMOVMIntegrationService.getInstance();
            mgr = (StorageRepositoryManager) svc.getManagerById (
            "storagerepository");
            return new OVMJobResult(mgr.deleteRepositoryExport(
                    reposExportUuid).getJobs());
        }
        catch (Exception e) {
            logger.severe("VtStorageRepositoryManager initialization error", e);
            throw new VirtualizationException(e);
        }
        finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }

    // Create Repository Export Job
    public EMJobInfoBean createRepositoryExportJob(String reposUuid, 
            String [] serverUuids, 
            String clientHostname, 
            String options,
            String ovmMgrName)
    throws VirtualizationException {

        // The job variant takes an array of server uuids and puts the manager name last, unlike
        // most job methods here, which take it first.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-CreateRepositoryExport-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job createJob = Job.createForNew(jobName, "CreateRepositoryExport", "Create Repository Export");
            // The manager name, although last in the parameter list, still becomes the job target
            // exactly as in the other job methods.
            createJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));     
            createJob.addVariable(new JobVariable("repository_uuid", reposUuid));     
            // The server array is passed straight through under "servers" with no conversion,
            // unlike the list-based methods that call toArray.
            createJob.addVariable(new JobVariable("servers", serverUuids));
            createJob.addVariable(new JobVariable("client", clientHostname));
            createJob.addVariable(new JobVariable("options", options));
            // Submit the Job    
            VtJobManager.submitJob(createJob, true);

            String jobID = createJob.getExecutionId();  
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Edit Rpository Export Job
    public EMJobInfoBean setRepositoryExportAttributesJob(String reposExportUuid,
            String options,
            String ovmMgrName)
    throws VirtualizationException {

        // Edits an export's options by job; like createRepositoryExportJob, the manager name comes
        // last.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-EditRepositoryExport-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job editJob = Job.createForNew(jobName, "EditRepositoryExport", "Edit Repository Export");
            editJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));      
            editJob.addVariable(new JobVariable("repository_export_uuid", reposExportUuid));     
            editJob.addVariable(new JobVariable("options", options));

            // Submit the Job    
            VtJobManager.submitJob(editJob, true);

            String jobID = editJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    // Delete Repository Export Job
    public EMJobInfoBean deleteRepositoryExportJob(String reposExportUuid,
            String ovmMgrName)             
    throws VirtualizationException{

        // Deletes an export by job, identified only by the export uuid and the manager target.
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-DeleteRepositoryExport-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // Construct the Job object
            Job deleteJob = Job.createForNew(jobName, "DeleteRepositoryExport", "Delete Repository Export");
            deleteJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));      
            deleteJob.addVariable(new JobVariable("repository_export_uuid", reposExportUuid));     

            // Submit the Job    
            VtJobManager.submitJob(deleteJob, true);

            String jobID = deleteJob.getExecutionId();        
            rtnVal.setJobID(jobID);  
            rtnVal.setJobName(jobName);

        }
        catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Returns whether the repository can hold components fetched from the given URLs, counting
     * each file's download size and, for assemblies, the summed capacity of the disks its OVF
     * descriptor declares.
     */
    public boolean hasEnoughSpaceForExternalComp(String srUuid, List<URL> urls, String compType) 
    throws VirtualizationException {
        Repository sr = null;
        // Validation order matters: the repository is fetched before the URLs and type are
        // checked, so a bad repository uuid fails before any URL is examined.
        if (srUuid == null) {
            logger.severe("Storage Repository UUID could not be empty.");
            throw new VirtualizationException("Storage Repository UUID could not be empty.");
        } else {
            sr = getRepository(srUuid); 
            if (sr == null) {
                logger.severe("Failed to find the repository: " + srUuid);
                throw new VirtualizationException("Failed to find the repository: " + srUuid);
            }
        }

        // Free space is allocated minus used bytes, converted to whole megabytes by truncating
        // division; for example 10 GiB allocated and 4 GiB used gives 6442450944 / 1048576 = 6144
        // MB.
        long srAvailableSizeInMB = (sr.getAllocatedSize() - sr.getUsedSize()) / (1024 * 1024);
        // A null or empty URL list is rejected with an exception instead of returning true for
        // nothing to store.
        if (urls == null || urls.size() == 0) {
            logger.severe("Component URLs could not be empty.");
            throw new VirtualizationException("Component URLs could not be empty.");
        }

        // The type string is compared below with VtSwlibComponentType values, so an empty type is
        // rejected before the loop.
        if (compType == null || compType.equals("")) {
            logger.severe("Component Type could not be empty.");
            throw new VirtualizationException("Component Type could not be empty."); 
        }

        // Running total in megabytes of everything counted so far across all URLs; each check
        // compares a new size against free space minus this total.
        long compStorageSum = 0; 
        // Streams opened for assembly parsing are gathered here so the finally block can close
        // them.
        List<InputStream> inputStreams = new ArrayList<InputStream>();
        // Every opened connection is gathered here so HTTP connections can be disconnected in the
        // finally block.
        List<URLConnection> conns = new ArrayList<URLConnection>();
        for(URL url: urls) {
            try{
                // Opening a URLConnection does not read the content; the content length and input
                // stream below trigger the actual access.
                URLConnection conn = url.openConnection();
                // The connection is recorded before the null check, so the list may hold nulls,
                // which the cleanup loop skips.
                conns.add(conn);
                if (conn == null)
                    continue;
                
                // getContentLengthLong is -1 when the length is unknown. -1 / 1048576 truncates to
                // 0, so an unknown length passes the size check and adds nothing to the running
                // total. Any length under 1 MB also counts as 0.
                long compSizeInMB = conn.getContentLengthLong() / (1024 * 1024);
                // With 6144 MB free and 2048 MB already counted, a 5000 MB file fails because 6144
                // - 2048 = 4096 is less than 5000, and the method returns false at once.
                if (srAvailableSizeInMB - compStorageSum < compSizeInMB)
                    return false;
                
                // Only positive sizes are added; the zero from an unknown or sub-megabyte length
                // leaves the total unchanged.
                if (compSizeInMB > 0)
                    compStorageSum += compSizeInMB;
                
                // For assemblies the archive is parsed as well, so an assembly costs both its
                // download size and its declared disk capacity.
                if (compType.equals(VtSwlibComponentType.ASSEMBLY.getValue())) {
                    // Calculate virtual disk size for assembly component import
                    oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assembly = null; 
                    try {
                        // The same connection's stream is read to pull the OVF descriptor out of
                        // the archive; the stream is registered for closing before parsing, so it
                        // is closed even if parsing fails.
                        InputStream inputStream = conn.getInputStream();
                        inputStreams.add(inputStream) ;
                        String ovfDescriptor = AssemblyParserUtil
                                            .extractOvfAsStringFromOvaInputStream(inputStream);
                        assembly =  AssemblyParserUtil.parseOVFXML(ovfDescriptor);
                    } catch (Exception e) {
                        logger.severe("Failed when parsing the ovf file for external assembly component " + url, e);
                        throw new VirtualizationException(e);
                    }
                    
                    // A parse that yields no assembly skips the disk check for this URL; the file
                    // size counted above still stands.
                    if (assembly == null)
                        continue;
                    
                    Node rootNode = assembly.getRootNode();
                    DeploymentOption defaultDeploymentOption = assembly.getDefaultDeploymentOption();

                    // calculate the disk size for the assembly 
                    int assemblySize = caculateDisksSize(rootNode, defaultDeploymentOption); 
                    // Disk capacity is checked against what remains after the archive itself; for
                    // example 6144 MB free, a 1024 MB archive and disks summing 5500 MB gives 6144
                    // - 1024 = 5120 < 5500, so false.
                    if (srAvailableSizeInMB - compStorageSum < assemblySize)
                        return false;
                    
                    // After this URL both its archive size and its disk total are part of the
                    // running sum for the next URL's check.
                    compStorageSum += assemblySize;
                } else if (compType.equals(VtSwlibComponentType.TEMPLATE.getValue())) {
                }
            } catch (Exception e) {
                // Any failure for one URL, including the wrapped parse error above, is logged with
                // the repository name and URL and wrapped again, so the caller gets an exception
                // rather than false.
                logger.severe("Failed when checking the available space on " +  sr.getName() + " for component " + url, e);
                throw new VirtualizationException(e);
            } finally {
                // This finally runs after every URL, including on continue and on the early return
                // false; because the lists grow across iterations, it also revisits connections
                // and streams from earlier URLs.
                for(URLConnection con: conns){
                    if (con != null && con instanceof HttpURLConnection) {
                        ((HttpURLConnection)con).disconnect();
                    }
                }
                
                // Errors while closing a stream are swallowed so cleanup of the remaining streams
                // still happens.
                for(InputStream is: inputStreams) {
                    if (is != null) {
                        try { is.close(); } catch(Exception e){}
                    }
                }
            }
        }

        // Reached only when every URL fit; the result reflects the sizes that could be read, with
        // unknown lengths counted as zero.
        return true;    
    }
    
    /**
     * Checks space for a software library component: archive entries are sized from their recorded
     * file sizes, while components whose files live at HTTP URLs are handed to
     * hasEnoughSpaceForExternalComp.
     */
    public boolean hasEnoughSpaceForSwlibComp(String srUuid, URN urn) 
    throws VirtualizationException {
        // Declared before the try so the finally block can close any stream opened while parsing
        // archive entries.
        List<InputStream> inputStreams = new ArrayList<InputStream>();
        try {
            Repository sr = null;
            // These checks throw inside the try, so the outer catch logs them again and wraps them
            // a second time.
            if (srUuid == null) {
                logger.severe("Storage Repository UUID could not be empty.");
                throw new VirtualizationException("Storage Repository UUID could not be empty.");
            } else {
                sr = getRepository(srUuid); 
                if (sr == null) {
                    logger.severe("Failed to find the repository: " + srUuid);
                    throw new VirtualizationException("Failed to find the repository: " + srUuid);
                }
            }

            // Same truncating conversion to megabytes as in hasEnoughSpaceForExternalComp; the
            // HTTP branch below does not use this value and recomputes its own.
            long srAvailableSizeInMB = (sr.getAllocatedSize() - sr.getUsedSize()) / (1024 * 1024);
            long totalSizeInMB = 0;
            if (urn == null) {
                logger.severe("Component URN could not be empty.");
                throw new VirtualizationException("Component URN could not be empty.");
            }

            // The software library context is set before the factory and manager calls that
            // follow.
            VtServiceUtil.setSwLibContext();
            ComponentManagerFactory componentManagerFactory =
                ComponentManagerFactory.getInstance();
            ComponentManager manager =
                componentManagerFactory.getComponentManager();
            // The component is looked up by its URN, and its display name and subtype drive the
            // rest of the check.
            Component component = manager.getComponent(urn);

            String compName = component.getDisplayName();
            // The subtype's internal name serves as the component type string compared with
            // VtSwlibComponentType values, the same way the external check uses its compType
            // argument.
            String compType = component.getSubtype().getInternalName();
            // A component without a file set returns false rather than throwing, so callers see it
            // the same as not enough space.
            if (component.getFileSet()==null){
                logger.severe("The component "+compName+" doesn't have any upload file specified, please edit the component.");
                return false;
            }
            // The storage plugin type decides the branch: HTTP means files at external URLs, while
            // OMS or AGENT means archives stored in the library.
            StoragePluginType stPluginType = component.getFileSet().getStoragePluginType();
            // Each file entry's source path becomes a URL; a path that is not a valid URL throws
            // MalformedURLException, which the outer catch wraps.
            if(stPluginType.equals(StoragePluginType.HTTP)) { //External  URL
                ArrayList<URL> compExtUrls = new ArrayList<URL>();
                for (FileEntry fe : component.getFileSet().getFileEntries()) {
                    compExtUrls.add(new URL(fe.getSrcPath()));
                }
                if (compExtUrls.size() > 0) {
                    // The answer comes entirely from the external check, which fetches the
                    // repository again by the same uuid.
                    return hasEnoughSpaceForExternalComp(srUuid, compExtUrls, compType);
                } else {
                    logger.severe("Failed to get the uploaded file entries of component " + compName);
                    throw new VirtualizationException("Failed to get the uploaded file entries of component " + compName);
                }
            } else if (stPluginType.equals(StoragePluginType.OMS) || stPluginType.equals(StoragePluginType.AGENT)) { // Swlib archive
                // Each entry's recorded size is divided down to whole megabytes, so an entry under
                // 1 MB counts as zero.
                for (FileEntry fe : component.getFileSet().getFileEntries()) {
                	//Get the size of the archive file
                	long fileSizeInMB = fe.getSize() / (1024*1024); 
                	// For example, 6144 MB free with 2000 MB counted and a 4500 MB entry gives
                	// 4144 < 4500, and the method returns false.
                	if (srAvailableSizeInMB - totalSizeInMB< fileSizeInMB)
                		return false;
                	// The entry's size is added before any assembly disks are counted, matching
                	// the order used in the external check.
                	totalSizeInMB += fileSizeInMB; 
                     
                    // Parse the archive to get the root.ovf
                    if (compType.equals(VtSwlibComponentType.ASSEMBLY.getValue())) {
                        // For assembly components each archive entry is opened and its OVF
                        // descriptor parsed to find the disks it declares.
                        oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assembly = null; 
                        try {
                            // The stream is registered before parsing so the finally block closes
                            // it even when parsing throws.
                            InputStream inputStream = fe.getInputStream(); 
                            inputStreams.add(inputStream);
                            String ovfDescriptor = AssemblyParserUtil
                                                .extractOvfAsStringFromOvaInputStream(inputStream);
                            assembly =  AssemblyParserUtil.parseOVFXML(ovfDescriptor);
                        } catch (Exception e) {
                            logger.severe("Failed when parsing the ovf file for assembly component file " + fe.getFileName(), e);
                            throw new VirtualizationException(e);
                        }
                        
                        // Unlike the external check, which continues past a null assembly, this
                        // branch simply skips the disk check and moves to the next entry.
                        if (assembly != null) {
                            Node rootNode = assembly.getRootNode();
                            DeploymentOption defaultDeploymentOption = assembly.getDefaultDeploymentOption();

                            // calculate the disks size for the assembly 
                            int assemblySize = caculateDisksSize(rootNode, defaultDeploymentOption); 

                            // Disk capacity must fit in what remains after all archives and disks
                            // counted so far, including earlier entries of the same component.
                            if (srAvailableSizeInMB - totalSizeInMB < assemblySize)
                                return false;
                            
                            totalSizeInMB += assemblySize; 
                        }
                    } else if (compType.equals(VtSwlibComponentType.TEMPLATE.getValue())) {
                    }
                }
            } 
            
            // Reached when every entry fit, and also for any plugin type other than HTTP, OMS or
            // AGENT, which are not measured here.
            return true;
        } catch (Exception e) {
            // Any failure in the steps above, including the explicit validation exceptions, is
            // logged with the uuid and URN and rethrown wrapped.
            logger.severe("Failed when checking the available space on repository: "+ srUuid + " for component " + urn, e);
            throw new VirtualizationException(e);
        } finally {
            // Streams are closed only once, after the whole check, and close errors are ignored.
            for(InputStream is: inputStreams) {
                if (is != null) {
                    try { is.close(); } catch(Exception e){}
                }
            }
        }
    }

    /**
     * Sums the capacities of all disks reachable from an OVF node, recursing through collections
     * and reading each virtual system's hardware profile for the given deployment option.
     */
    protected int caculateDisksSize(Node node, DeploymentOption depOption) {
        int sizeInMB = 0;
        // A null node contributes zero, so a missing root yields a total of 0.
        if (node != null) {
            // For a collection, only children that are collections or systems are visited; other
            // child nodes add nothing.
            if (node.isVirtualSystemCollection()) {
                VirtualSystemCollection rootConfigNode = (VirtualSystemCollection)node;    
                List<Node> childConfigNodeList = rootConfigNode.getChildNodes();
                for(Node childNode: childConfigNodeList) {
                    // For example, a collection holding system A with disks "4096" and "1024" and
                    // a nested collection with system B's disk "2048" totals 4096 + 1024 + 2048 =
                    // 7168.
                    if (childNode.isVirtualSystemCollection() || childNode.isVirtualSystem()) {
                        sizeInMB += caculateDisksSize(childNode, depOption); 
                    }
                }    
            } else if (node.isVirtualSystem()) {
                VirtualSystem rootConfigNode = (VirtualSystem)node;
                // The deployment option is passed down unchanged, so every system in the tree is
                // sized using the profile for that same option.
                VirtualSystem.HardwareProfile hardwareConfig = rootConfigNode.getHardwareProfile(depOption);
                // A system without a profile for the option, or without disk references, adds
                // zero.
                if (hardwareConfig != null && hardwareConfig.getDiskReferences() != null) {
                    for (Disk d: hardwareConfig.getDiskReferences()) {
                        // Each capacity string is parsed as an int and added as is; a non-numeric
                        // value throws NumberFormatException, which both callers catch and wrap.
                        sizeInMB +=  Integer.parseInt(d.getCapacity());
                    }
                }
            }
        }
        
        // The total is an int in the same unit as the capacity strings, and callers compare it
        // with their megabyte totals.
        return sizeInMB;
    }
    
    /**
     * Submits one job that acknowledges the given manager events; unlike the other job methods it
     * takes no connection from the execution context.
     */
    public EMJobInfoBean acknowledgeEvents(List<String> events, String ovmMgrName) throws VirtualizationException{
    	EMJobInfoBean rtnVal = new EMJobInfoBean();
        // The array is presized to the list, so its length equals the event count; a null list
        // throws here, before the try, so it escapes as NullPointerException rather than
        // VirtualizationException.
        String[] eventsArray = events.toArray(new String[events.size()]);
        // Same timestamped naming as the other job methods, with the AcknowledgeEvents prefix.
        String jobName = "EM-AcknowledgeEvents-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
        try {
            //Construct the Job object.
            Job ackJob = Job.createForNew(jobName, "AcknowledgeEvents", "Acknowledge OVM Events");
            // Events go in their list order under the ovmEvents variable, added before the target;
            // all other job methods here add the target first.
            ackJob.addVariable(new JobVariable("ovmEvents", eventsArray));
            ackJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            //Submit the Job
            VtJobManager.submitJob(ackJob, true);
            // As in the other job methods, the bean returns the execution id read after submission
            // along with the generated name.
            String jobID = ackJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }
}
