package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArrayPlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.TemplateManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArray;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArrayPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStoragePlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EmQosMapping;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateConfigBean;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateDiskBean;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;
import oracle.sysman.vt.service.common.util.QosUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.repository.impl.RepositoryImpl;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * The integration storage manager is fetched again inside every public method, either into a local
 * variable or into the mgr field just before use. No method reads a manager set by an earlier
 * call, so methods can be called in any order.
 */
public class StorageManagerImpl implements StorageManager {

    /**
     * Receives a warning whenever closing a connection throws SQLException, and severe entries
     * from setStorageElementAttributes and getApplicableQoSOnTarget before they wrap or swallow
     * their failures.
     */
    private static Logger               logger = Logger.getLogger(StorageManagerImpl.class);
    /**
     * Written only by resizePhysicalDisk, setStorageElementAttributes, getAdminServers,
     * setAdminServers and updateRefreshServers, each of which assigns it before calling through
     * it. Every other method declares a local named mgr that shadows this field, so the field's
     * value never flows from one method to another.
     */
    private oracle.sysman.vt.ovm.integration.api.StorageManager mgr = null;

    /**
     * Nothing to set up: the integration service, execution context and job manager are all
     * reached through static accessors at call time.
     */
    public StorageManagerImpl() {
    }

    /**
     * Fetches all plugins from the integration manager, passing summary through unchanged, and
     * wraps each bean by its runtime type. A null list from the manager gives an empty list, so
     * callers always receive a list, possibly empty.
     */
    public ArrayList<StoragePlugin> getAllPlugins(boolean summary) throws VirtualizationException {
        ArrayList<StoragePlugin> spList = new ArrayList<StoragePlugin>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            ArrayList<EMStoragePlugin> spbList = mgr.getAllPlugins(summary);
            if (spbList != null) {
                for (EMStoragePlugin s : spbList) {
                    // File-system plugins are tested first, then storage-array plugins, and any
                    // other bean falls back to the generic StoragePluginImpl. The result therefore
                    // has exactly one wrapper per bean, in the manager's order.
                    if (s instanceof EMFileSystemPlugin) {
                        spList.add(new FileSystemPluginImpl((EMFileSystemPlugin) s));
                    } else if (s instanceof EMStorageArrayPlugin) {
                        spList.add(new StorageArrayPluginImpl((EMStorageArrayPlugin) s));
                    } else {
                        spList.add(new StoragePluginImpl(s));
                    }
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            // Only EMOVMCommunicationServiceException is wrapped here; a ClassCastException from
            // the manager cast, or any other runtime exception, reaches the caller unchanged.
            throw new VirtualizationException(e);
        }
        return spList;
    }

    /**
     * Asks the integration manager which storage names a storage server exposes, given its admin
     * login, plugin uuid and server type. The manager's list is returned as it is, so a null
     * answer reaches the caller as null.
     */
    public List<String> getKnownStorageNames(String name, String adminHost, String adminUser, String adminPassword,
            String pluginUuid, String storageServerType) throws VirtualizationException {

        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            return mgr.getKnownStorageNames(name, adminHost, adminUser, adminPassword, pluginUuid, storageServerType);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }
    /**
     * Same lookup with the access host, port, access credentials and CHAP flag added to the
     * arguments. accessPort is a primitive int here, while createStorageServer takes the port as a
     * String.
     */
    public List<String> getKnownStorageNames(String name, String adminHost, String adminUser, String adminPassword,
            String pluginUuid, String storageServerType, String accessHost, int accessPort,
            String accessUsername, String accessPassword, boolean enableChap) throws VirtualizationException {

        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            return mgr.getKnownStorageNames(name, adminHost, adminUser, adminPassword, pluginUuid, storageServerType,
                    accessHost, accessPort, accessUsername, accessPassword, enableChap);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Creates the storage server synchronously through the integration manager and keeps only the
     * job list of the manager's result, wrapped in a new OVMJobResult.
     */
    public OVMJobResult createStorageServer(String name, String description, String accessHost, String adminHost,
                                    String adminUser, String adminPassword, String pluginUuid,
                                    String storageServerType, String accessPort, String username,
                                    String password, Boolean useChap, String pluginPrivateData)
                            throws VirtualizationException {

        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                            (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                                "storage");
            return new OVMJobResult(mgr.createStorageServer(name, description, accessHost, adminHost, adminUser, adminPassword,
                                                   pluginUuid, storageServerType, accessPort, username, password, useChap,
                                                   pluginPrivateData).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }


    }
    /**
     * Adds the storage name and the admin servers to the shorter overload.
     */
    public OVMJobResult createStorageServer(String name, String description, String accessHost, String adminHost,
                                    String adminUser, String adminPassword, String pluginUuid,
                                    String storageServerType, String accessPort, String username,
                                    String password, Boolean useChap, String pluginPrivateData,
                                    String storageName, String []adminServersUuid)
                            throws VirtualizationException {

        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                            (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                                "storage");

            // Arrays.asList gives a fixed-size view backed by the array. A null array throws
            // NullPointerException here, which the catch below does not handle, so it reaches the
            // caller unwrapped.
            List<String> adminServers = Arrays.asList(adminServersUuid);

            return new OVMJobResult(mgr.createStorageServer(name, description, accessHost, adminHost, adminUser, adminPassword,
                    pluginUuid, storageServerType, accessPort, username, password, useChap, pluginPrivateData,
                    storageName, adminServers).getJobs());
            } catch (EMOVMCommunicationServiceException e) {
                throw new VirtualizationException(e);
            }
    }

    /**
     * Submits a CreateStorageServer job against the named manager target instead of calling the
     * integration layer, and returns a bean holding the job's execution id and generated name. The
     * direct createStorageServer overload with storage name and admin servers takes the same
     * inputs apart from the manager name.
     */
    public EMJobInfoBean createStorageServerJob(String ovmManager, String name, String description, String accessHost,
            String adminHost, String adminUser, String adminPassword, String pluginUuid,
            String storageServerType, String accessPort, String username, String password,
            Boolean useChap, String pluginPrivateData,String storageName,String [] serversUuid)
                throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        // The suffix is the current time formatted with a US locale as year-month-day, underscore,
        // hour-minute-second, then milliseconds unpadded; a time of 14:05:09.007 contributes
        // 14-05-09-7 after the date part. The name therefore has millisecond resolution.
        String jobName = "EM-CreateStorageServer-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            // A connection is taken from the execution context and closed in finally. A
            // SQLException from close is only logged, so it never replaces the returned bean or an
            // exception already being thrown.
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "CreateStorageServer", "Create Storage Server Job");

            // Every job built in this class targets the manager by name with the target type
            // oracle_vm_manager.
            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            List<Variable> jobVariables = new ArrayList<Variable>();
            // addJobVariable drops null and empty values, so optional inputs such as the
            // description simply do not appear among the job's variables.
            addJobVariable("storage_server_name", name, jobVariables);
            addJobVariable("storage_server_desc", description, jobVariables);
            addJobVariable("storage_server_access_host", accessHost, jobVariables);
            addJobVariable("storage_server_admin_host", adminHost, jobVariables);
            addJobVariable("storage_server_admin_user", adminUser, jobVariables);
            addJobVariable("storage_server_admin_password", adminPassword, jobVariables);
            addJobVariable("storage_server_plugin_uuid", pluginUuid, jobVariables);
            addJobVariable("storage_server_type", storageServerType, jobVariables);
            addJobVariable("storage_server_access_port", accessPort, jobVariables);
            addJobVariable("storage_server_username", username, jobVariables);
            addJobVariable("storage_server_password", password, jobVariables);
            // String.valueOf on a null Boolean gives the text null, which is non-empty and is
            // therefore still added; otherwise the variable holds true or false.
            addJobVariable("storage_server_chap", String.valueOf(useChap), jobVariables);
            addJobVariable("storage_server_privdata", pluginPrivateData, jobVariables);
            addJobVariable("storage_name", storageName, jobVariables);
            job.addVariables(jobVariables);

            // The admin server array is attached directly rather than through addJobVariable, so
            // it is added even when null or empty.
            job.addVariable(new JobVariable("admin_servers_uuid", serversUuid));

            // The execution id is read from the job object only after submitJob returns, and is
            // stored with the generated job name in the returned bean.
            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            // Any exception from building the job, adding variables or submitting it is wrapped in
            // VirtualizationException.
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Edits an existing storage server identified by uuid in one direct call. Unlike the job
     * variant, null and empty values are passed to the manager as they are, not dropped.
     */
    public OVMJobResult editStorageServer(String uuid, String name, String description, String accessHost,
            String adminHost, String adminUser, String adminPassword,String pluginUuid,
            String storageType, String accessPort, String accessUser, String accessPasswd, Boolean isUseChap,String privData)
                    throws VirtualizationException {
        try {
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                        (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            return new OVMJobResult(mgr.editStorageServer(uuid, name, description, accessHost, adminHost, adminUser, adminPassword,
                    pluginUuid, storageType, accessPort, accessUser, accessPasswd, isUseChap, privData).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Adds the storage name and the servers to add and remove to the previous overload.
     */
    public OVMJobResult editStorageServer(String uuid, String name, String description, String accessHost,
            String adminHost, String adminUser, String adminPassword,String pluginUuid,
            String storageType, String accessPort, String accessUser, String accessPasswd, Boolean isUseChap,String privData,String storageName,
            String [] addedServersUuid, String [] removedServersUuid)
                    throws VirtualizationException {
        try {
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                        (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");

            // Both arrays go through Arrays.asList, so a null in either throws
            // NullPointerException, which the catch below does not wrap.
            List<String> addedServers = Arrays.asList(addedServersUuid);
            List<String> removedServers = Arrays.asList(removedServersUuid);

            return new OVMJobResult(mgr.editStorageServer(uuid, name, description, accessHost, adminHost, adminUser, adminPassword,
                    pluginUuid, storageType, accessPort, accessUser, accessPasswd, isUseChap, privData,
                    storageName, addedServers, removedServers).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Extends the previous overload with the lipscan flag, which is passed to the manager as
     * given, null included.
     */
    public OVMJobResult editStorageServer(String uuid, String name, String description, String accessHost,
            String adminHost, String adminUser, String adminPassword,String pluginUuid,
            String storageType, String accessPort, String accessUser, String accessPasswd, Boolean isUseChap,
            String privData,String storageName, String [] addedServersUuid, String [] removedServersUuid,
            Boolean lipscan) throws VirtualizationException {
        try {
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                        (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");

            List<String> addedServers = Arrays.asList(addedServersUuid);
            List<String> removedServers = Arrays.asList(removedServersUuid);

            return new OVMJobResult(mgr.editStorageServer(uuid, name, description, accessHost, adminHost, adminUser, adminPassword,
                    pluginUuid, storageType, accessPort, accessUser, accessPasswd, isUseChap, privData,
                    storageName, addedServers, removedServers, lipscan).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Job form of the widest editStorageServer overload. Its variable names match
     * createStorageServerJob, with storage_server_uuid added and storage_server_lipscan when the
     * flag is set.
     */
    public EMJobInfoBean editStorageServerJob(String ovmManager, String uuid, String name, String description,
            String accessHost,String adminHost, String adminUser, String adminPassword, String pluginUuid,
            String storageType, String accessPort, String accessUser, String accessPasswd,
            Boolean isUseChap, String privData, String storageName,
            String [] addedServersUuid, String [] removedServersUuid, Boolean lipscan)
                throws VirtualizationException {

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-EditStorageServer-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "EditStorageServer", "Edit Storage Server Job");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            List<Variable> jobVariables = new ArrayList<Variable>();
            addJobVariable("storage_server_uuid", uuid, jobVariables);
            addJobVariable("storage_server_name", name, jobVariables);
            addJobVariable("storage_server_desc", description, jobVariables);
            addJobVariable("storage_server_access_host", accessHost, jobVariables);
            addJobVariable("storage_server_admin_host", adminHost, jobVariables);
            addJobVariable("storage_server_admin_user", adminUser, jobVariables);
            addJobVariable("storage_server_admin_password", adminPassword, jobVariables);
            addJobVariable("storage_server_plugin_uuid", pluginUuid, jobVariables);
            addJobVariable("storage_server_type", storageType, jobVariables);
            addJobVariable("storage_server_access_port", accessPort, jobVariables);
            addJobVariable("storage_server_username", accessUser, jobVariables);
            addJobVariable("storage_server_password", accessPasswd, jobVariables);
            addJobVariable("storage_server_chap", String.valueOf(isUseChap), jobVariables);
            addJobVariable("storage_server_privdata", privData, jobVariables);
            addJobVariable("storage_name", storageName, jobVariables);

            // lipscan is optional: a null flag adds no variable at all, unlike isUseChap above,
            // which becomes the text null.
            if (null != lipscan) {
                addJobVariable("storage_server_lipscan", String.valueOf(lipscan), jobVariables);
            }

            job.addVariables(jobVariables);

            // The added and removed server arrays are attached as given, even when null or empty,
            // through the JobVariable array constructor.
            job.addVariable(new JobVariable("added_servers_uuid", addedServersUuid));
            job.addVariable(new JobVariable("removed_servers_uuid", removedServersUuid));

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Deletes the storage server synchronously and returns the job list from the manager's result.
     */
    public OVMJobResult deleteStorageServer(String ssUuid) throws VirtualizationException {

        try {
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                        (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");

            return new OVMJobResult(mgr.deleteStorageServer(ssUuid).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Submits a DeleteStorageServer job whose only variable is the storage server uuid.
     */
    public EMJobInfoBean deleteStorageServerJob(String ovmManager, String ssUuid)
                throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-DeleteStorageServer-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "DeleteStorageServer", "Delete Storage Server Job");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            // This variable bypasses addJobVariable, so it is attached even when ssUuid is null or
            // empty.
            job.addVariable(new JobVariable("storage_server_uuid", ssUuid));

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Wraps each file system the manager reports as available for clusters in FileSystemImpl; a
     * null answer from the manager gives an empty list.
     */
    public ArrayList<FileSystem> getAvailableFileSystemsForClusters() throws VirtualizationException {
        ArrayList<FileSystem> fssList = new ArrayList<FileSystem>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            ArrayList<EMFileSystem> emFsList = mgr.getAvailableFileSystemsForClusters();
            if (emFsList != null) {
                for (EMFileSystem fs : emFsList) {
                    fssList.add(new FileSystemImpl(fs));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return fssList;
    }

    /**
     * Same wrapping for file systems the manager reports as available for repositories; a null
     * answer gives an empty list.
     */
    public ArrayList<FileSystem> getAvailableFileSystemsForRepositories() throws VirtualizationException {
        ArrayList<FileSystem> fsList = new ArrayList<FileSystem>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            ArrayList<EMFileSystem> fsbList = mgr.getAvailableFileSystemsForRepositories();
            if (fsbList != null) {
                for (EMFileSystem fs : fsbList) {
                    fsList.add(new FileSystemImpl(fs));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return fsList;
    }

    /**
     * Wraps each storage element the manager reports as available for clusters in
     * StorageElementImpl; a null answer gives an empty list.
     */
    public ArrayList<StorageElement> getAvailableStorageElementsForClusters()
                              throws VirtualizationException {
        ArrayList<StorageElement> seList = new ArrayList<StorageElement>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            ArrayList<EMStorageElement> emSeList = mgr.getAvailableStorageElementsForClusters();
            if (emSeList != null) {
                for (EMStorageElement emse : emSeList) {
                    seList.add(new StorageElementImpl(emse));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return seList;
    }

    /**
     * Finds storage elements usable by a deploy target, optionally limited by EM QoS names.
     */
    @Override
    public List<StorageElement> getApplicableStorageElementsForTarget(String deployTargetName, String deployTargetType,
                                                         List<String> emQoS) throws VirtualizationException {
        ArrayList<StorageElement> seList = new ArrayList<StorageElement>();
        try {
            String deployTargetUuid = null;
            // The uuid is resolved only when both name and type are given; otherwise the manager
            // is called with a null uuid and whatever type was passed.
            if ((deployTargetName != null) && (deployTargetType != null)) {
                deployTargetUuid = VtEntityManagerUtil.getOVMTargetUuid(deployTargetName, deployTargetType);
            }

            // If the calling code has not set up an OMS read context,
            // set one up for the deploy target.
            if ((EMOVMIntegrationContext.getContext() == null) && (deployTargetName != null)) {
                EMOVMIntegrationContext.setOMSReadContext(deployTargetName, deployTargetType);
            }

            // emQoS is handed to the manager unchanged; this layer filters nothing itself.
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            List<EMStorageElement> emSeList = mgr.getApplicableStorageElementsForTarget(deployTargetUuid,
                                                                                deployTargetType, emQoS);
            if (emSeList != null) {
                for (EMStorageElement emse : emSeList) {
                    seList.add(new StorageElementImpl(emse));
                }
            }
        } catch (Exception e) {
            // Every exception is wrapped here, including failures resolving the uuid or setting up
            // the read context, not just communication errors.
            throw new VirtualizationException(e);
        }
        return seList;
    }

    /**
     * Same flow as the three-argument overload with the isShareable flag passed to the manager,
     * null included.
     */
    @Override
    public List<StorageElement> getApplicableStorageElementsForTarget(String deployTargetName, String deployTargetType,
                                                         List<String> emQoS, Boolean isShareable)
                                                         throws VirtualizationException {
        ArrayList<StorageElement> seList = new ArrayList<StorageElement>();
        try {
            String deployTargetUuid = null;
            if ((deployTargetName != null) && (deployTargetType != null)) {
                deployTargetUuid = VtEntityManagerUtil.getOVMTargetUuid(deployTargetName, deployTargetType);
            }

            // If the calling code has not set up an OMS read context,
            // set one up for the deploy target.
            if ((EMOVMIntegrationContext.getContext() == null) && (deployTargetName != null)) {
                EMOVMIntegrationContext.setOMSReadContext(deployTargetName, deployTargetType);
            }

            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            List<EMStorageElement> emSeList = mgr.getApplicableStorageElementsForTarget(deployTargetUuid,
                                                                                deployTargetType, emQoS, isShareable);
            if (emSeList != null) {
                for (EMStorageElement emse : emSeList) {
                    seList.add(new StorageElementImpl(emse));
                }
            }
        } catch (Exception e) {
            throw new VirtualizationException(e);
        }
        return seList;
    }

    /**
     * Wraps each storage element the manager reports as available for repositories; a null answer
     * gives an empty list.
     */
    public ArrayList<StorageElement> getAvailableStorageElementsForRepositories()
                              throws VirtualizationException {
        ArrayList<StorageElement> seList = new ArrayList<StorageElement>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
            (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                        "storage");
            ArrayList<EMStorageElement> emSeList = mgr.getAvailableStorageElementsForRepositories();
            if (emSeList != null) {
                for (EMStorageElement emse : emSeList) {
                    seList.add(new StorageElementImpl(emse));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return seList;
    }

    /**
     * Refreshes one file system through the given server and returns the job list of the manager's
     * result.
     */
    public OVMJobResult refreshFileSystem(String fsUuid, String serverUuid) throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            return new OVMJobResult(mgr.refreshFileSystem(fsUuid, serverUuid).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Submits one RefreshFileSystem job covering several storage servers and file systems.
     */
    public EMJobInfoBean refreshFileSystemJob(String ovmManager, List<String> storageServerUuids,
            List<String> fsystemUuids, String serverUuid)
                throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-RefreshFileSystem-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "RefreshFileSystem", "RefreshFileSystem");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            // Both lists are converted to arrays; a null list throws NullPointerException at
            // toArray, which the catch wraps in VirtualizationException.
            job.addVariable(new JobVariable("storage_servers", storageServerUuids.toArray(new String[0])));
            job.addVariable(new JobVariable("file_systems", fsystemUuids.toArray(new String[0])));
            // The server is optional: a null or empty serverUuid leaves the server variable out of
            // the job.
            if(serverUuid != null && serverUuid.length() > 0){
            	job.addVariable(new JobVariable("server",serverUuid));
            }

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Refreshes one storage server synchronously and returns the job list of the manager's result.
     */
    public OVMJobResult refreshStorageServer(String ssUuid) throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            return new OVMJobResult(mgr.refreshStorageServer(ssUuid).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Submits a RefreshStorageServer job whose only variable is the storage server uuid, attached
     * even when null or empty.
     */
    public EMJobInfoBean refreshStorageServerJob(String ovmManager, String ssUuid)
            throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-RefreshStorageServer-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "RefreshStorageServer", "RefreshStorageServer");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            job.addVariable(new JobVariable("storage_server_uuid", ssUuid));

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Wraps every file system the manager returns in FileSystemImpl, with summary passed through;
     * a null answer gives an empty list.
     */
    public ArrayList<FileSystem> getAllFileSystems(boolean summary) throws VirtualizationException {
        ArrayList<FileSystem> fsList = new ArrayList<FileSystem>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            ArrayList<EMFileSystem> emFsList = mgr.getAllFileSystems(summary);
            if (emFsList != null) {
                for (EMFileSystem emFs : emFsList) {
                    fsList.add(new FileSystemImpl(emFs));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return fsList;
    }

    /**
     * Returns one wrapper per storage server from the manager, null answer giving an empty list.
     */
    @Override
    public ArrayList<StorageServer> getAllStorageServers(boolean summary) throws VirtualizationException {
        ArrayList<StorageServer> ssList = new ArrayList<StorageServer>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                                              "storage");
            ArrayList<EMStorageServer> emSsList = mgr.getAllStorageServers(summary);
            if (emSsList != null) {
                for (EMStorageServer ss : emSsList) {
                    // File servers get FileServerImpl; any other bean, storage arrays included,
                    // gets the generic StorageServerImpl here, whereas getStorageServer and
                    // getStorageArrays wrap arrays in StorageArrayImpl.
                    if (ss instanceof EMFileServer) {
                        EMFileServer emFileServer = (EMFileServer)ss;
                        ssList.add(new FileServerImpl(emFileServer));
                    } else {
                        ssList.add(new StorageServerImpl(ss));
                    }
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return ssList;
    }

    /**
     * Appends a string job variable only when the value is non-null and non-empty. For example
     * null and "" are skipped while "0", " " and "null" are all added. The job methods rely on
     * this to leave optional inputs out.
     */
    private void addJobVariable(String paramName, String paramValue, List<Variable> jobVariables) {
        if ((paramValue != null) && (paramValue.length() > 0)) {
            jobVariables.add(new JobVariable(paramName, paramValue));
        }
    }

    /**
     * Wraps each storage-array plugin from the manager in StorageArrayPluginImpl; a null answer
     * gives an empty list.
     */
    public List<StorageArrayPlugin> getStorageArrayPlugins() throws VirtualizationException {
        ArrayList<StorageArrayPlugin> spList = new ArrayList<StorageArrayPlugin>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            List<EMStorageArrayPlugin> spbList = mgr.getStorageArrayPlugins();
            if (spbList != null) {
                for (EMStorageArrayPlugin s : spbList) {
                    spList.add(new StorageArrayPluginImpl(s));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return spList;
    }

    /**
     * Returns the manager's list of storage array types unchanged, null included.
     */
    public List<String> getStorageArrayTypes() throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            return mgr.getStorageArrayTypes();
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Wraps each file-system plugin from the manager in FileSystemPluginImpl; a null answer gives
     * an empty list.
     */
    public List<FileSystemPlugin> getFileSystemPlugins()  throws VirtualizationException {
        ArrayList<FileSystemPlugin> spList = new ArrayList<FileSystemPlugin>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");

            List<EMFileSystemPlugin> spbList = mgr.getFileSystemPlugins();
            if (spbList != null) {
                for (EMFileSystemPlugin s : spbList) {
                    spList.add(new FileSystemPluginImpl(s));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return spList;
    }

    /**
     * Looks up one storage server by uuid and wraps it by runtime type.
     */
    public StorageServer getStorageServer(String ssUuid) throws VirtualizationException {

        StorageServer ss = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            EMStorageServer emss = mgr.getStorageServer(ssUuid);
            // A file server becomes FileServerImpl and a storage array becomes StorageArrayImpl;
            // any other type, or a null bean from the manager, leaves the result null.
            if (emss instanceof EMFileServer) {
                ss = new FileServerImpl((EMFileServer) emss);
            } else if (emss instanceof EMStorageArray) {
                ss =  new StorageArrayImpl((EMStorageArray) emss);

            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return ss;
    }

    /**
     * Reads the storage QoS entries through QosUtil.getStorageQos on an execution-context
     * connection, closed through JDBCUtil in finally.
     */
    public ArrayList<StorageQosObject> getAllStorageQos() throws VirtualizationException {

        Connection conn = null;
        try{
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // The connection must be an OracleConnection; a failed cast is caught below and
            // wrapped like any other error.
            return QosUtil.getStorageQos((OracleConnection) conn);
        } catch (Exception e) {

            throw new VirtualizationException(e);
        } finally {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Creates a storage element in the given volume group with the given size and shareable flag,
     * returning the job list of the manager's result.
     */
    public OVMJobResult createStorageElement (String volumeGroupUUID, String name, String description, Double size, Boolean shareable)
            throws VirtualizationException{
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            return new OVMJobResult(mgr.createStorageElement(volumeGroupUUID, name, description, size, shareable).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Same creation with the thin-provisioning flag passed to the manager as well.
     */
    public OVMJobResult createStorageElement (String volumeGroupUUID, String name, String description, Double size, Boolean shareable,
            Boolean thinProvision) throws VirtualizationException{
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                        "storage");
            return new OVMJobResult(mgr.createStorageElement(volumeGroupUUID, name, description, size, shareable, thinProvision).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Submits a CreateStorageElement job without a thin-provisioning choice.
     */
    public EMJobInfoBean createStorageElementJob(String ovmManager, String volumeGroupUUID, String name, String description, Double size, Boolean shareable)
    throws VirtualizationException {

            Connection conn     = null;
            EMJobInfoBean rtnVal= new EMJobInfoBean();

            String jobName = "EM-CreateStorageElement-"
                    + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

            try {
                conn        = EMExecutionContext.getExecutionContext().getConnection();

                Job job;
                job = Job.createForNew(jobName, "CreateStorageElement", "Create Storage Element Job");

                job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

                List<Variable> jobVariables     = new ArrayList<Variable>();
                addJobVariable("volumegroup_uuid", volumeGroupUUID, jobVariables);
                addJobVariable("storage_element_name", name, jobVariables);
                addJobVariable("storage_element_desc", description, jobVariables);
                // size goes through String.valueOf, so a null Double becomes the text null and is
                // still added.
                addJobVariable("storage_element_size", String.valueOf(size), jobVariables);
                // Boolean.toString takes a primitive boolean, so a null shareable is unboxed and
                // throws NullPointerException, which the catch below wraps.
                addJobVariable("storage_element_shareable", Boolean.toString(shareable), jobVariables);
                // This overload always sends thin_provision as false.
                addJobVariable("thin_provision", Boolean.toString(false), jobVariables);
                job.addVariables(jobVariables);

                VtJobManager.submitJob(job, true);
                String jobID = job.getExecutionId();
                rtnVal.setJobID(jobID);
                rtnVal.setJobName(jobName);
            } catch (Exception ex) {
                throw new VirtualizationException(ex);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.warning("Error closing conn");
                    }
                }
            }
            return rtnVal;
    }

    /**
     * Same job as the six-argument overload with thin_provision taken from the caller.
     */
    public EMJobInfoBean createStorageElementJob(String ovmManager, String volumeGroupUUID, String name, String description,
            Double size, Boolean shareable, Boolean thinProvision) throws VirtualizationException{

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-CreateStorageElement-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "CreateStorageElement", "Create Storage Element Job");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("volumegroup_uuid", volumeGroupUUID, jobVariables);
            addJobVariable("storage_element_name", name, jobVariables);
            addJobVariable("storage_element_desc", description, jobVariables);
            addJobVariable("storage_element_size", String.valueOf(size), jobVariables);
            addJobVariable("storage_element_shareable", Boolean.toString(shareable), jobVariables);
            // thinProvision is unboxed like shareable, so a null value makes the submission fail
            // with a wrapped NullPointerException.
            addJobVariable("thin_provision", Boolean.toString(thinProvision), jobVariables);
            job.addVariables(jobVariables);

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Resizes a physical disk to newSize through the manager and returns the job list of the
     * result. The manager is stored in the mgr field just before the call.
     */
    public OVMJobResult resizePhysicalDisk(String pdUUID, Long newSize) throws VirtualizationException {
        try {
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
            return new OVMJobResult(mgr.resizePhysicalDisk(pdUUID, newSize).getJobs());
        } catch(EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Job form of resizePhysicalDisk; newSize arrives here as a String rather than the Long of the
     * direct call.
     */
    public EMJobInfoBean submitResizePhysicalDiskJob(String ovmManager, String pdUUID, String newSize)
            throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-ResizePhysicalDisk-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            Job job = Job.createForNew(jobName, "ResizePhysicalDisk", "Resize Physical Disk");
            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));
            // Both variables bypass addJobVariable, so null or empty values are attached as they
            // are.
            job.addVariable(new JobVariable("physical_disk_uuid", pdUUID));
            job.addVariable(new JobVariable("new_size", newSize));
            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }


    /**
     * Applies the attribute map to the storage element identified by key through the manager,
     * storing the manager in the mgr field first.
     */
    public OVMJobResult setStorageElementAttributes(String key, Map<String, String> map)
            throws VirtualizationException {
        Connection conn = null;

        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();

            EMOVMIntegrationService svc     = EMOVMIntegrationService.getInstance();
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager) svc.getManagerById("storage");

            return new OVMJobResult(mgr.setStorageElementAttributes(key, map).getJobs());

        } catch (Exception e) {
            // Any failure is logged as severe with its stack before being wrapped, unlike most
            // methods here, which only wrap.
            logger.severe("StorageManager setStorageElementAttributes error", e);
            throw new VirtualizationException(e);
        } finally {
            // The connection taken above is closed here in every path; a SQLException on close is
            // only logged.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
    }


    /**
     * Submits an EditStorageElement job that carries the edit as two parallel arrays.
     */
    public EMJobInfoBean submitSetStorageElementAttributesJob(String ovmManagerName, String key, String name, String description,
           boolean shareable)
        throws VirtualizationException
    {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-EditStorageElement-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        String shareableString = null;
        // The primitive shareable maps to the literal strings true or false.
        if (shareable) {
            shareableString = "true";
        }
        else {
            shareableString = "false";
        }

        // Entries are matched by index: index 0 pairs name, 1 pairs description, 2 pairs
        // shareable. A null name or description still occupies its slot, so both arrays keep
        // length 3 and stay aligned.
        String[] names = {"name", "description", "shareable"};
        String[] values = {name, description, shareableString};
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "EditStorageElement", "Edit Storage Element");

            job.addTarget(new JobTarget(ovmManagerName, "oracle_vm_manager"));

            job.addVariable(new JobVariable("storage_element_uuid", key));
            job.addVariable(new JobVariable("names", names));
            job.addVariable(new JobVariable("values", values ));

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Asks for summary data on all storage servers and keeps only storage arrays, each wrapped in
     * StorageArrayImpl; file servers and other types are dropped.
     */
    public List<StorageServer> getStorageArrays() throws VirtualizationException {

        List<StorageServer> ssList = new ArrayList<StorageServer>();
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            List<EMStorageServer> emssList = mgr.getAllStorageServers(true);
            for (EMStorageServer emss : emssList) {
                if (emss instanceof EMStorageArray) {
                    ssList.add(new StorageArrayImpl((EMStorageArray) emss));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }

        return ssList;
    }


    /**
     * Clones one LUN to another through the manager. The manager's return value is not used:
     * success yields an OVMJobResult with an empty job list.
     */
    public OVMJobResult cloneLunToLun(String sourceUuid, String destUuid, String cloneType) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            mgr.cloneLunToLun(sourceUuid, destUuid, cloneType);
            rtnVal = new OVMJobResult(new ArrayList<>());
        }
        catch (EMOVMCommunicationServiceException e) {
            // On failure the jobs carried by the communication exception are passed into the
            // VirtualizationException, so callers can still see which jobs ran.
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Clones a LUN into a storage array, with the same empty job list on success and exception
     * jobs carried on failure.
     */
    public OVMJobResult cloneLunToStorageArray(String sourceUuid, String destUuid, String cloneType) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            mgr.cloneLunToStorageArray(sourceUuid, destUuid, cloneType);
            rtnVal = new OVMJobResult(new ArrayList<>());
        }
        catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Clones a LUN into a repository; on success the result holds an empty job list, on failure
     * the exception's jobs travel with the VirtualizationException.
     */
    public OVMJobResult cloneLunToRepository(String sourceUuid, String destUuid, String cloneType) throws VirtualizationException {
        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            mgr.cloneLunToRepository(sourceUuid, destUuid, cloneType);
            rtnVal = new OVMJobResult(new ArrayList<>());
        }
        catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Clones a virtual disk onto a LUN, with the same empty-result and failure handling as the LUN
     * clone methods.
     */
    public OVMJobResult cloneVdiskToLun(String sourceUuid, String destUuid, String cloneType) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            mgr.cloneVdiskToLun(sourceUuid, destUuid, cloneType);
            rtnVal = new OVMJobResult(new ArrayList<>());
        }
        catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Clones a virtual disk into a storage array; success gives an empty job list, failure carries
     * the exception's jobs.
     */
    public OVMJobResult cloneVdiskToStorageArray(String sourceUuid, String destUuid, String cloneType) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            mgr.cloneVdiskToStorageArray(sourceUuid, destUuid, cloneType);
            rtnVal = new OVMJobResult(new ArrayList<>());
        }
        catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Clones a virtual disk into a repository; success gives an empty job list, failure carries
     * the exception's jobs.
     */
    public OVMJobResult cloneVdiskToRepository(String sourceUuid, String destUuid, String cloneType) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            mgr.cloneVdiskToRepository(sourceUuid, destUuid, cloneType);
            rtnVal = new OVMJobResult(new ArrayList<>());
        }
        catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Submits a CloneStorageElement job naming source and destination each by uuid and type plus
     * the clone type. Unlike the earlier job methods, no execution-context connection is taken.
     */
    public EMJobInfoBean submitCloneStorageElementJob(String ovmMgrName, String sourceTargetUuid, String sourceTargetType, String destTargetUuid, String destTargetType, String cloneType)
            throws VirtualizationException {

        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-CloneStorageElement-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());
        try {
            Job cloneJob = Job.createForNew(jobName, "CloneStorageElement", "Clone Storage Element");
            cloneJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
            // All five variables bypass addJobVariable, so null or empty values are attached as
            // they are.
            cloneJob.addVariable(new JobVariable("source_target_uuid", sourceTargetUuid));
            cloneJob.addVariable(new JobVariable("source_target_type", sourceTargetType));
            cloneJob.addVariable(new JobVariable("dest_target_uuid", destTargetUuid));
            cloneJob.addVariable(new JobVariable("dest_target_type", destTargetType));
            cloneJob.addVariable(new JobVariable("clone_type", cloneType));
            VtJobManager.submitJob(cloneJob, true);
            String jobID = cloneJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch(SQLException sqle) {
            // SQLException and all other exceptions are wrapped the same way; the separate catch
            // does not change the outcome.
            throw new VirtualizationException(sqle);
        }
        catch(Exception e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Submits a ValidateStorageServer job whose only variable is the storage server uuid, without
     * taking a connection.
     */
    public EMJobInfoBean submitValidateStorageServerJob(String ovmMgrName, String ssUuid)
            throws VirtualizationException {

        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-ValidateStorageServer-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            Job cloneJob = Job.createForNew(jobName, "ValidateStorageServer", "Validate Storage Server");
            cloneJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
            cloneJob.addVariable(new JobVariable("storage_server_uuid", ssUuid));
            VtJobManager.submitJob(cloneJob, true);
            String jobID = cloneJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch(SQLException sqle) {
            throw new VirtualizationException(sqle);
        }
        catch(Exception e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Returns the admin servers of a storage server, each EMServer wrapped in ServerImpl. The
     * manager is stored in the mgr field before the call, and failures carry the exception's jobs.
     */
    public List<Server> getAdminServers(String storageServerUUID) throws VirtualizationException {

        try {
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
            List<EMServer> emservers = mgr.getAdminServers(storageServerUUID);
            List<Server> servers = new ArrayList<Server>();
            // The manager's list is iterated without a null check, so a null answer surfaces as
            // NullPointerException rather than an empty list.
            for(EMServer ems : emservers) {
                servers.add(new ServerImpl(ems));
            }
            return servers;
        } catch(EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
    }

    /**
     * Sets the admin servers of a storage server; action is passed to the manager as given.
     */
    public OVMJobResult setAdminServers(String storageServerUUID,
            List<String> serversUuid, String action) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
            List<String> serversList = null;
            // A null or empty input list is sent to the manager as null; otherwise a fresh
            // ArrayList copy is sent, so the manager never holds the caller's list object.
            if (serversUuid != null && !serversUuid.isEmpty()) {
                serversList = new ArrayList<String>();
                for(String s : serversUuid) {
                    serversList.add(s);
                }
            }
            rtnVal = new OVMJobResult(mgr.setAdminServers(storageServerUUID, serversList, action).getJobs());
        } catch(EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Submits an addRemoveAdminServers job with the storage server, the server uuids as an array
     * and the action string.
     */
    public EMJobInfoBean submitEditAdminServersJob(String ovmMgrName, String ssUuid,
                List<String> serversUuid, String action) throws VirtualizationException {

        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-Add/RemoveAdminServers-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            Job adminJob = Job.createForNew(jobName, "addRemoveAdminServers", "Add/Remove Admin Servers");
            adminJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
            adminJob.addVariable(new JobVariable("storage_server_uuid", ssUuid));
            // serversUuid must be non-null: toArray on null throws NullPointerException, which is
            // wrapped below.
            adminJob.addVariable(new JobVariable("admin_servers_uuid", serversUuid.toArray(new String[0])));
            adminJob.addVariable(new JobVariable("admin_servers_add_or_remove", action));
            VtJobManager.submitJob(adminJob, true);
            String jobID = adminJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch(SQLException sqle) {
            throw new VirtualizationException(sqle);
        }
        catch(Exception e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Submits an addRemoveRefreshServers job; the structure matches submitEditAdminServersJob but
     * with refresh_server_uuids and refresh_servers_add_or_remove as variable names.
     */
    public EMJobInfoBean submitEditRefreshServersJob(String ovmMgrName, String ssUuid,
                List<String> serversUuid, String action) throws VirtualizationException {

        EMJobInfoBean rtnVal = new EMJobInfoBean();
        String jobName = "EM-Add/RemoveRefreshServers-" + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            Job adminJob = Job.createForNew(jobName, "addRemoveRefreshServers", "Add/Remove Refresh Servers");
            adminJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
            adminJob.addVariable(new JobVariable("storage_server_uuid", ssUuid));
            // A null server list fails here with NullPointerException, wrapped by the catch; an
            // empty list becomes an empty array variable.
            adminJob.addVariable(new JobVariable("refresh_server_uuids", serversUuid.toArray(new String[0])));
            adminJob.addVariable(new JobVariable("refresh_servers_add_or_remove", action));
            VtJobManager.submitJob(adminJob, true);
            String jobID = adminJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        }
        catch(SQLException sqle) {
            throw new VirtualizationException(sqle);
        }
        catch(Exception e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Same null-or-empty-to-null and copy handling as setAdminServers, applied to the refresh
     * servers of a storage server.
     */
    public OVMJobResult updateRefreshServers(String storageServerUUID,
            List<String> serversUuid, String action) throws VirtualizationException {

        OVMJobResult rtnVal = null;
        try {
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
            List<String> serversList = null;
            if (serversUuid != null && !serversUuid.isEmpty()) {
                serversList = new ArrayList<String>();
                for(String s : serversUuid) {
                    serversList.add(s);
                }
            }
            rtnVal = new OVMJobResult(mgr.updateRefreshServers(storageServerUUID, serversList, action).getJobs());
        } catch(EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }
    /**
     * Validates a storage server synchronously; a communication failure carries its jobs into the
     * VirtualizationException.
     */
    public OVMJobResult validateStorageServer(String ssUuid) throws VirtualizationException {
        OVMJobResult rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            rtnVal = new OVMJobResult(mgr.validateStorageServer(ssUuid).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Looks up a target name by uuid, handing the manager the VM target storage type as its
     * toString text.
     */
    public String getTargetNameByUuid(String uuid, VMTargetStorage.TargetStorageType type) throws VirtualizationException {
        String rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            rtnVal = mgr.getTargetNameByUuid(uuid, type.toString());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Same lookup for disk target storage types, again passing the enum's toString text.
     */
    public String getTargetNameByUuid(String uuid, DiskTargetStorage.TargetStorageType type) throws VirtualizationException {
        String rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            rtnVal = mgr.getTargetNameByUuid(uuid, type.toString());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }


    /**
     * Resolves the storage holding an assembly node's disks by chaining three managers: the
     * deployment manager finds the template generated for the node, the template manager loads its
     * config, and the storage manager maps the disk list to a storage uuid.
     */
    public String getStorageUuidFromAssemblyNode(String assemblyUuid, String nodeName ) throws VirtualizationException {

        String rtnVal = null;
        try {
            DeploymentManager dm = (DeploymentManager)EMOVMIntegrationService.getInstance().getManagerById("deployment");
            String templateId = dm.getGeneratedTemplate(assemblyUuid, nodeName);
            // A missing generated template, template bean, hardware config or disk list each end
            // the chain with a null result instead of an error.
            if (templateId != null) {
                TemplateManager tm = (TemplateManager)EMOVMIntegrationService.getInstance().getManagerById("template");
                VmTemplateConfigBean templateBean = tm.getVmTemplateById(templateId);
                if (templateBean != null && templateBean.getVmTemplateHardwareConfigBean() != null &&
                        templateBean.getVmTemplateHardwareConfigBean().getVmDiskList() != null) {
                    List<String> diskUuids = new ArrayList<String>();
                    for (VmTemplateDiskBean disk : templateBean.getVmTemplateHardwareConfigBean().getVmDiskList()) {
                        // Each disk bean's name is collected as the identifier list handed to
                        // getStorageUuidForDisks, in the template's disk order.
                        diskUuids.add(disk.getName());
                    }
                    oracle.sysman.vt.ovm.integration.api.StorageManager mgr =(oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
                    rtnVal = mgr.getStorageUuidForDisks(diskUuids);
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Same disk-to-storage resolution starting from a known template id; a null id returns null
     * without contacting the template manager.
     */
    public String getStorageUuidFromTemplate(String templateId) throws VirtualizationException {
        String rtnVal = null;
        try {
              DeploymentManager dm = (DeploymentManager)EMOVMIntegrationService.getInstance().getManagerById("deployment");
              if (templateId != null) {
                TemplateManager tm = (TemplateManager)EMOVMIntegrationService.getInstance().getManagerById("template");
                VmTemplateConfigBean templateBean = tm.getVmTemplateById(templateId);
                if (templateBean != null && templateBean.getVmTemplateHardwareConfigBean() != null &&
                        templateBean.getVmTemplateHardwareConfigBean().getVmDiskList() != null) {
                    List<String> diskUuids = new ArrayList<String>();
                    for (VmTemplateDiskBean disk : templateBean.getVmTemplateHardwareConfigBean().getVmDiskList()) {
                        diskUuids.add(disk.getName());
                    }
                    oracle.sysman.vt.ovm.integration.api.StorageManager mgr =(oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
                    rtnVal = mgr.getStorageUuidForDisks(diskUuids);
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }


    /**
     * Maps a list of disk identifiers to a storage uuid through the manager and returns its answer
     * unchanged.
     */
    public String getStorageUuidForDisks(List<String> diskUuids) throws VirtualizationException {
        String rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            rtnVal = mgr.getStorageUuidForDisks(diskUuids);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
        return rtnVal;
    }

    /**
     * Asks the manager whether the storage with this uuid supports thin cloning.
     */
    public boolean isThinCloneSupported(String storageUuid) throws VirtualizationException {
        try {

            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            return mgr.isThinCloneSupported(storageUuid);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
    }


    /**
     * Asks the manager whether thin cloning is supported for the storage behind these disks.
     */
    @Override
    public boolean isThinCloneSupported(List<String> diskUuids) throws VirtualizationException {
        try {

            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            return mgr.isThinCloneSupported(diskUuids);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e, e.getJobs());
        }
    }

    /**
     * Returns the clone types the manager allows for a VM between a source and destination target,
     * as the manager returns them.
     */
    public List<String> findCloneTypes(String vmUuid, String sourceTargetUuid, String destTargetUuid)
            throws VirtualizationException {
        List<String> rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            rtnVal = mgr.findCloneTypes(vmUuid, sourceTargetUuid, destTargetUuid);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Wraps the repositories the manager finds for cloning in RepositoryImpl.
     */
    public List<Repository> findCloneRepositories(String vmUuid, String sourceTargetUuid, Boolean containsAll)
            throws VirtualizationException {
        List<Repository> rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            List<EMRepository> tmp = mgr.findCloneRepositories(vmUuid, sourceTargetUuid, containsAll);
            // A null or empty answer from the manager yields null, not an empty list, so callers
            // must check for null.
            if (tmp != null && tmp.size() > 0 ) {
                rtnVal = new ArrayList<Repository>();
                for (EMRepository emrepo : tmp) {
                    rtnVal.add(new RepositoryImpl(emrepo));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Wraps the storage arrays usable as clone destinations in StorageArrayImpl; a null or empty
     * answer yields null.
     */
    public List<StorageArray> findCloneStorageArrays(String vmUuid, String sourceTargetUuid) throws VirtualizationException{
        List<StorageArray> rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            List<EMStorageArray> tmp = mgr.findCloneStorageArrays(vmUuid, sourceTargetUuid);
            if (tmp != null && tmp.size() > 0 ) {
                rtnVal = new ArrayList<StorageArray>();
                for (EMStorageArray emsa : tmp) {
                    rtnVal.add(new StorageArrayImpl(emsa));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Wraps the storage elements usable as clone destinations in StorageElementImpl; a null or
     * empty answer yields null.
     */
    public List<StorageElement> findCloneStorageElements(String vmUuid, String sourceTargetUuid) throws VirtualizationException{
        List<StorageElement> rtnVal = null;
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            List<EMStorageElement> tmp = mgr.findCloneStorageElements(vmUuid, sourceTargetUuid);
            if (tmp != null && tmp.size() > 0 ) {
                rtnVal = new ArrayList<StorageElement>();
                for (EMStorageElement emse : tmp) {
                    rtnVal.add(new StorageElementImpl(emse));
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        return rtnVal;
    }

    /**
     * Deletes a physical disk by its storage element uuid and returns the job list of the
     * manager's result.
     */
    public OVMJobResult deletePhysicalDisk(String storageElementUuid)
            throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            return new OVMJobResult(mgr.deletePhysicalDisk(storageElementUuid).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }
    /**
     * Submits a DeletePhysicalDisk job whose only variable is the storage element uuid, attached
     * even when null or empty.
     */
    public EMJobInfoBean deletePhysicalDiskJob(String ovmManager, String storageElementUuid)
            throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-DeletePhysicalDisk-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "DeletePhysicalDisk", "Delete Physical Disk Job");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            job.addVariable(new JobVariable("storage_element_uuid", storageElementUuid));

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

        /**
         * Each entry of serverUUIDs is looked up as an oracle_vm_server target and replaced by its
         * OVMTargetUuid property before the rescan, keeping the input order: entries a and b
         * become the properties of a and b.
         */
        public OVMJobResult rescanPhysicalDisks(String ssUUID, List<String> serverUUIDs)
            throws VirtualizationException {
        Connection conn = null;
        try {
            List<String> ovmUUID = new ArrayList<String>();
            conn = EMExecutionContext.getExecutionContext().getConnection();
            for(String target : serverUUIDs) {
                // One connection from the execution context serves every server lookup.
                ovmUUID.add(VtEntityManagerUtil.getOVMTargetProperty(conn,
                                    "OVMTargetUuid", target, "oracle_vm_server"));
            }
            // The manager call happens only after every lookup succeeded; a failed lookup ends the
            // method before any rescan is requested.
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                            "storage");
            return new OVMJobResult(mgr.rescanPhysicalDisks(ssUUID, ovmUUID).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            // Communication errors and all other exceptions are wrapped the same way, and the
            // connection is closed in finally either way.
            throw new VirtualizationException(e);
        } catch (Exception ex){
            throw new VirtualizationException(ex);
        } finally {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Job form of the rescan. Unlike the direct call, the server list is attached as given,
     * without the OVMTargetUuid lookup.
     */
    public EMJobInfoBean rescanPhysicalDisksJob(String ovmManager, String ssUUID, List<String> serverUUIDs)
            throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-RescanPhysicalDisks-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "RescanPhysicalDisks", "Rescan Physical Disks Job");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));
            job.addVariable(new JobVariable("storage_server_uuid", ssUUID));
            // A null server list fails at toArray with NullPointerException, which the catch
            // wraps.
            job.addVariable(new JobVariable("server_list", serverUUIDs.toArray(new String[0])));

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Reads the EM-defined storage QoS entries through QosUtil on an execution-context connection,
     * closed via JDBCUtil.
     */
    public List<StorageQosObject> getAllEmStorageQos() throws VirtualizationException{

        Connection conn = null;
        try {
             conn = EMExecutionContext.getExecutionContext().getConnection();
             return QosUtil.getEMStorageQos((OracleConnection) conn);
        } catch (Exception e) {

             throw new VirtualizationException(e);
        } finally {
             JDBCUtil.close(conn);
        }
    }

    /**
     * Inserts a new EM storage QoS with its description through QosUtil; any failure, including
     * the OracleConnection cast, is wrapped.
     */
    public void insertEMStorageQos(String name, String description)
            throws VirtualizationException {

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            QosUtil.insertEMStorageQos((OracleConnection) conn, name, description);
        } catch (Exception e) {

            throw new VirtualizationException(e);
        } finally {
            JDBCUtil.close(conn);
        }

    }

    /**
     * Deletes an EM storage QoS by name, but first refuses when any manager still maps it.
     */
    public void deleteEMStorageQos(String name) throws VirtualizationException {

        Connection conn = null;
        try {
            StorageManagerFactory.getInstance();
            // The association check runs through whatever StorageManager the factory returns, not
            // through this instance.
            StorageManager storageMgr = StorageManagerFactory.getStorageManager();
            // The refusal thrown here is caught by the catch below and wrapped in a second
            // VirtualizationException, so callers find the message as the cause.
            if (storageMgr.isStorageQosAssociated(name))
                throw new VirtualizationException("The selected Storage QOS is associated with another storage and cannot be deleted");
            conn = EMExecutionContext.getExecutionContext().getConnection();
            QosUtil.deleteEMStorageQos((OracleConnection) conn, name);
        } catch (Exception e) {

            throw new VirtualizationException(e);
        } finally {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Renames an EM storage QoS and replaces its description in one QosUtil call.
     */
    public void editEMStorageQos(String name, String newName,
            String newDescription) throws VirtualizationException {

        Connection conn = null;
        try {

            conn = EMExecutionContext.getExecutionContext().getConnection();
            QosUtil.editEMStorageQos((OracleConnection) conn, name, newName, newDescription);

        } catch (Exception e) {

            throw new VirtualizationException(e);
        } finally {
            JDBCUtil.close(conn);
        }

    }

    /**
     * Returns the vendor QoS names the manager reports for the storage with this uuid, unchanged.
     */
    public List<String> getStorageVendorQos(String uuid)
            throws VirtualizationException {

        List<String> vendorQos= null;

        try {

            oracle.sysman.vt.ovm.integration.api.StorageManager mgr  = (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
            vendorQos = mgr.getStorageVendorQos(uuid);
            return vendorQos;
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }

    }

    /**
     * Returns the EM QoS names the manager reports for this uuid, unchanged.
     */
    public List<String> getEmQos(String uuid)
            throws VirtualizationException {

        List<String> emQos= null;

        try {

            oracle.sysman.vt.ovm.integration.api.StorageManager mgr  = (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
            emQos = mgr.getEmQos(uuid);
            return emQos;
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }

    }

    /**
     * Saves the QoS mapping for a storage server and then submits a PushEmQos job for it.
     */
    public EMJobInfoBean updateEmStorageQosMapping(String ovmManager, String ssUuid, List<StorageQosObject> qosList)
    throws VirtualizationException {
        try {
            // The tables are written first; if that fails the method throws before any job is
            // created, so no job is submitted for a mapping that was not saved.
            this.updateQosMappingTables(ovmManager, ssUuid, qosList);
        } catch(Exception e) {
            throw new VirtualizationException(e);
        }
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-PushEmQos-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "PushEmQos", "Push Em Qos to Ovs objects");

            job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));
            List<Variable> jobVariables = new ArrayList<Variable>();
            // storage_server_uuid is the only variable; a null or empty ssUuid leaves the job with
            // none.
            addJobVariable("storage_server_uuid", ssUuid, jobVariables);
            job.addVariables(jobVariables);
            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Replaces the QoS mappings of one storage server on one manager: all existing rows for that
     * pair are deleted, then one row is inserted per entry in qosList.
     */
    public void updateQosMappingTables(String ovmManager, String ssUuid, List<StorageQosObject> qosList)
    throws VirtualizationException {

        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            QosUtil.deleteStorageQosMappings((OracleConnection) conn, ssUuid, ovmManager);
            // A null qosList stops after the delete, leaving the server with no mappings.
            if(qosList != null) {
                Iterator<StorageQosObject> i = qosList.iterator();
                while(i.hasNext()) {
                    StorageQosObject s = i.next();
                    String vendorQos = s.getAssociatedQos();
                    // An empty associated vendor QoS is stored as null, so "" and null end up
                    // recorded alike.
                    if("".equals(vendorQos)) {
                        vendorQos = null;
                    }
                    try {
                        // The inserts use a connection obtained from VirtualizationContext rather
                        // than conn, which served the delete above.
                        QosUtil.insertStorageQosMapping(
                                (OracleConnection) VirtualizationContext.getContext().getConnection(),
                                s.getName(),
                                ssUuid,
                                ovmManager,
                                vendorQos);
                    } catch (Exception e) {
                        // The first failed insert is logged with its QoS name and ends the loop;
                        // entries after it are not inserted, and the wrapped exception is wrapped
                        // once more by the outer catch.
                        logger.warning("Unable to update this qos and its mapping to the db."
                        +"Name: "+s.getName());
                        throw new VirtualizationException(e);
                    }
                }
            }
        }catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            JDBCUtil.close(conn);
        }

    }

    /**
     * Returns the QoS objects mapped to this storage server on this manager as QosUtil reads them.
     */
    public List<StorageQosObject> fetchQosMapping(String ovmManager, String ssUuid)
    throws VirtualizationException {
        List<StorageQosObject> mappedQosList = new ArrayList<StorageQosObject>();
        Connection conn = null;
        try{
            conn = EMExecutionContext.getExecutionContext().getConnection();
            mappedQosList = QosUtil.fetchStorageQosObject((OracleConnection) conn, ssUuid, ovmManager);
            return mappedQosList;
        } catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Lists the EM QoS entries applicable to a target, each with its mapped vendor QoS and its
     * description.
     */
    public List<StorageQosObject> getApplicableQoSOnTarget(String targetName, String targetType) throws VirtualizationException {

        List<EmQosMapping> qosList = null;
        Connection conn = null;
        List<StorageQosObject> storageQosList = null;

        // This runs outside the try, so its VirtualizationException reaches the caller; when no EM
        // QoS exists at all the result is an empty list.
        List<StorageQosObject> storageQosObjectList = getAllEmStorageQos();
        if ((storageQosObjectList == null) || (storageQosObjectList.size() == 0) )
            return Collections.emptyList();

        try {

            String uuid = null;
            if(targetName != null) {
                uuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, targetType);
            }
            // An OMS read context is set up only when none exists or its repository connection is
            // missing or closed. With a target name it is scoped to that target; otherwise to the
            // manager name returned for a null target.
            if(EMOVMIntegrationContext.getContext() == null || EMOVMIntegrationContext.getContext().getReposConnection() == null
                    || EMOVMIntegrationContext.getContext().getReposConnection().isClosed()) {
                if(targetName != null) {
                    EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
                } else {
                    String ovmManagerName = VtServiceUtil.getOVMManagerNameForTarget(targetName, targetType);
                    EMOVMIntegrationContext.setOMSReadContext(ovmManagerName, "oracle_vm_manager");
                }
            }
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr  = (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
            qosList = mgr.getApplicableQoSOnTarget(uuid, targetType);

            // A null answer from the manager leaves storageQosList null, which is what gets
            // returned.
            if(qosList != null) {
                storageQosList = new ArrayList<StorageQosObject>();
                conn = EMExecutionContext.getExecutionContext().getConnection();
                // Each mapping becomes one StorageQosObject: the EM QoS as name, the vendor QoS as
                // associated QoS, and the description looked up by the EM QoS name.
                for(EmQosMapping qosMapping : qosList) {
                    StorageQosObject s = new StorageQosObject();
                    s.setName(qosMapping.getEmQos());
                    s.setAssociatedQos(qosMapping.getVendorQos());
                    // One description query per mapping, all on one connection taken from the
                    // execution context.
                    s.setDescription(QosUtil.getEMStorageQosDescription((OracleConnection) conn, qosMapping.getEmQos()));
                    storageQosList.add(s);
                }
            }
        } catch (EMOVMCommunicationServiceException e) {
            // Failures are logged, not thrown. Because storageQosList is assigned before the loop,
            // a failure part-way returns the entries built so far.
            logger.severe("Failed in fetching the qos list applicable", e);
        } catch (Exception e) {
            logger.severe("Failed in fetching the qos list applicable", e);
        } finally {
            JDBCUtil.close(conn);
        }
        return storageQosList;

    }

    /**
     * Lists the storage servers applicable to a target and EM QoS, sets up a read context the same
     * way as getApplicableQoSOnTarget.
     */
    public List<StorageServer> getApplicableStorageServers(String targetName, String targetType, String emQos) throws VirtualizationException {

        List<StorageServer> ssList = new ArrayList<StorageServer>();
        try {

            String uuid = null;
            if(targetName != null) {
                uuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, targetType);
            }
            if(EMOVMIntegrationContext.getContext() == null || EMOVMIntegrationContext.getContext().getReposConnection() == null
                    || EMOVMIntegrationContext.getContext().getReposConnection().isClosed()) {
                // The manager name is looked up before the branch, so the lookup runs even when
                // the target-name path is taken.
                String ovmManagerName = VtServiceUtil.getOVMManagerNameForTarget(targetName, targetType);
                if(targetName != null) {
                    EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
                } else {
                    EMOVMIntegrationContext.setOMSReadContext(ovmManagerName, "oracle_vm_manager");
                }
            }

            oracle.sysman.vt.ovm.integration.api.StorageManager mgr  = (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
            List<EMStorageServer> emssList = mgr.getApplicableStorageServers(uuid, targetType, emQos);
            if (emssList != null && emssList.size() > 0 ) {
                for (EMStorageServer emss : emssList) {
                    // Only file servers and storage arrays are kept; any other server type the
                    // manager returns is dropped.
                    if (emss instanceof EMFileServer) {

                        ssList.add(new FileServerImpl((EMFileServer) emss));

                    } else if (emss instanceof EMStorageArray) {

                        ssList.add(new StorageArrayImpl((EMStorageArray) emss));

                    }
                }

            }

        } catch(EMOVMCommunicationServiceException e) {
            // Both catches wrap the same way, so every failure, including read-context setup,
            // reaches the caller.
            throw new VirtualizationException(e);
        } catch(Exception e) {
            throw new VirtualizationException(e);
        }
        return ssList;
    }

    /**
     * Scans every target of type oracle_vm_manager in mgmt_targets and asks QosUtil whether the
     * QoS is mapped on that manager. It answers true at the first manager with a mapping and false
     * when none has one or there are no managers.
     */
    @Override
    public Boolean isStorageQosAssociated(String qosName)
            throws VirtualizationException {
        List<String> tempList = new ArrayList<String>();
        PreparedStatement stmt = null;
        OracleResultSet result = null;
        String query = "";
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        OracleConnection conn = null;
        try {
            conn = (OracleConnection) eCtx.getConnection();
            // Example: with managers M1 and M2 where only M2 maps the QoS, M1 yields an empty list
            // and the loop moves on, then M2 returns true without reading further rows.
            query = "select target_name from mgmt_targets where target_type=?";
            stmt = conn.prepareStatement(query);
            stmt.setString(1, "oracle_vm_manager");
            result = (OracleResultSet)stmt.executeQuery();
            while(result.next()) {
                tempList = QosUtil.getAssociatedStorageQos(conn, result.getString("target_name"), qosName);
                if(tempList.size() > 0)
                    return true;
            }
        }catch (Exception e) {
            throw new VirtualizationException(e);
        } finally {
            // Closes the statement, result set and connection, also on the early return inside the loop.
            JDBCUtil.close(conn, stmt, result);
        }
        return false;
    }

    /**
     * Creates an access group on a storage server with the given initiators and returns the job
     * list of the manager's result.
     */
    public OVMJobResult createAccessGroup(String storageServerUUID, String name,
            String description, List<String> storageInitiatorUUID)
            throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            return new OVMJobResult(mgr.createAccessGroup(storageServerUUID, name, description, storageInitiatorUUID).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Submits a CreateAccessGroup job with the storage server, group name, description and
     * initiators.
     */
    public EMJobInfoBean createAccessGroupJob(String ovmManager, String storageServerUUID, String name, String description, List<String> storageInitiatorUUID)
    throws VirtualizationException {

            Connection conn     = null;
            EMJobInfoBean rtnVal= new EMJobInfoBean();

            String jobName = "EM-CreateAccessGroup-"
                    + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

            try {
                conn        = EMExecutionContext.getExecutionContext().getConnection();

                Job job;
                job = Job.createForNew(jobName, "CreateAccessGroup", "Create Access Group Job");

                job.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

                List<Variable> jobVariables     = new ArrayList<Variable>();
                addJobVariable("storageserver_uuid", storageServerUUID, jobVariables);
                addJobVariable("access_grpname", name, jobVariables);
                addJobVariable("access_desc", description, jobVariables);
            String[] siuuid = null;
            // Initiators are attached as an array only when the list is non-empty. A null list
            // throws NullPointerException at isEmpty, which the catch wraps.
            if (!storageInitiatorUUID.isEmpty()) {
                siuuid = new String[storageInitiatorUUID.size()];
                siuuid = storageInitiatorUUID.toArray(siuuid);
                jobVariables.add(new JobVariable("storageinitiator_uuid",siuuid));
            }
                job.addVariables(jobVariables);

                VtJobManager.submitJob(job, true);
                String jobID = job.getExecutionId();
                rtnVal.setJobID(jobID);
                rtnVal.setJobName(jobName);
            } catch (Exception ex) {
                throw new VirtualizationException(ex);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.warning("Error closing conn");
                }
            }
        }
            return rtnVal;
    }

    /**
     * Submits a CreateNfsAccessGroup job. Unlike createAccessGroupJob, both lists are
     * null-checked, so a null or empty list just omits server_uuid or filesystem_uuid.
     */
    public EMJobInfoBean submitCreateNfsAccessGroupJob(String ovmManager, String storageServerUUID, String name, String desc,
            List<String> serverUuids, List<String> fileSystemUuids) throws VirtualizationException{

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-CreateNfsAccessGroup-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job createNfsAGJob;
            createNfsAGJob = Job.createForNew(jobName, "CreateNfsAccessGroup", "Create Nfs Access Group Job");

            createNfsAGJob.addTarget(new JobTarget(ovmManager, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("storageserver_uuid", storageServerUUID, jobVariables);
            addJobVariable("access_grpname", name, jobVariables);
            addJobVariable("access_desc", desc, jobVariables);

            String[] servers = null;
            if (null != serverUuids && !serverUuids.isEmpty()) {
                // Sizing the array to the list lets toArray fill it in place instead of allocating
                // another.
                servers = new String[serverUuids.size()];
                servers = serverUuids.toArray(servers);
                jobVariables.add(new JobVariable("server_uuid", servers));
            }

            String[] fileSystems = null;
            if (null != fileSystemUuids && !fileSystemUuids.isEmpty()) {
                fileSystems = new String[fileSystemUuids.size()];
                fileSystems = fileSystemUuids.toArray(fileSystems);
                jobVariables.add(new JobVariable("filesystem_uuid", fileSystems));
            }
            createNfsAGJob.addVariables(jobVariables);

            VtJobManager.submitJob(createNfsAGJob, true);
            String jobID = createNfsAGJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
            }
        }
    }

        return rtnVal;
    }

    /**
     * Submits an EditNfsAccessGroup job identified by accessgrp_uuid, with the same optional
     * server and file system arrays as the create job.
     */
    public EMJobInfoBean submitEditNfsAccessGroupJob(String ovmMgrName, String accessGrpUUID, String name, String description,
            List<String> serverUuids, List<String> fileSystemUuids) throws VirtualizationException {

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-EditNfsAccessGroup-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job editNfsAGJob;
            editNfsAGJob = Job.createForNew(jobName, "EditNfsAccessGroup", "Edit Nfs Access Group Job");

            editNfsAGJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("accessgrp_uuid", accessGrpUUID, jobVariables);
            addJobVariable("access_grpname", name, jobVariables);
            addJobVariable("access_desc", description, jobVariables);

            String[] servers = null;
            if (null != serverUuids && !serverUuids.isEmpty()) {
                servers = new String[serverUuids.size()];
                servers = serverUuids.toArray(servers);
                jobVariables.add(new JobVariable("server_uuid", servers));
            }

            String[] fileSystems = null;
            if (null != fileSystemUuids && !fileSystemUuids.isEmpty()) {
                fileSystems = new String[fileSystemUuids.size()];
                fileSystems = fileSystemUuids.toArray(fileSystems);
                jobVariables.add(new JobVariable("filesystem_uuid", fileSystems));
            }

            editNfsAGJob.addVariables(jobVariables);

            VtJobManager.submitJob(editNfsAGJob, true);
            String jobID = editNfsAGJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }

    /**
     * Submits a DeleteNfsAccessGroup job; the uuid goes through addJobVariable, so a null or empty
     * uuid yields a job with no variables.
     */
    public EMJobInfoBean submitDeleteNfsAccessGroupJob(String ovmMgrName,
            String accessGrpUUID) throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-DeleteNfsAccessGroup-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job deleteNfsAGJob;
            deleteNfsAGJob = Job.createForNew(jobName, "DeleteNfsAccessGroup", "Delete Nfs Access Group Job");

            deleteNfsAGJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("accessgrp_uuid", accessGrpUUID, jobVariables);
            deleteNfsAGJob.addVariables(jobVariables);

            VtJobManager.submitJob(deleteNfsAGJob, true);
            String jobID = deleteNfsAGJob.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;
    }

    /**
     * Edits an access group's name, description and initiators in one direct call and returns the
     * job list of the manager's result.
     */
    public OVMJobResult editAccessGroup(String accessGrpUUID, String name,
            String description, List<String> storageInitiatorUUID)
            throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            return new OVMJobResult(mgr.editAccessGroup(accessGrpUUID, name, description, storageInitiatorUUID).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
}

    }

    /**
     * Submits an EditAccessGroup job with the same initiator handling as createAccessGroupJob: the
     * list must be non-null, and an empty list leaves storageinitiator_uuid out.
     */
    public EMJobInfoBean editAccessGroupJob(String ovmMgrName, String accessGrpUUID, String name, String description,
            List<String> storageInitiatorUUID) throws VirtualizationException {
            Connection conn     = null;
            EMJobInfoBean rtnVal= new EMJobInfoBean();

            String jobName = "EM-EditAccessGroup-"
                    + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

            try {
                conn        = EMExecutionContext.getExecutionContext().getConnection();

                Job job;
                job = Job.createForNew(jobName, "EditAccessGroup", "Edit Access Group Job");

                job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
                List<Variable> jobVariables     = new ArrayList<Variable>();
                addJobVariable("accessgrp_uuid", accessGrpUUID, jobVariables);
                addJobVariable("access_grpname", name, jobVariables);
                addJobVariable("access_desc", description, jobVariables);
                if (!storageInitiatorUUID.isEmpty()) {
                String[] siuuid = new String[storageInitiatorUUID.size()];
                siuuid = storageInitiatorUUID.toArray(siuuid);
                jobVariables.add(new JobVariable("storageinitiator_uuid",siuuid));
            }
                job.addVariables(jobVariables);
                VtJobManager.submitJob(job, true);
                String jobID = job.getExecutionId();
                rtnVal.setJobID(jobID);
                rtnVal.setJobName(jobName);
            } catch (Exception ex) {
                throw new VirtualizationException(ex);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.warning("Error closing conn");
                }
            }
        }
            return rtnVal;
    }

    /**
     * Deletes an access group by uuid through the manager and returns the job list of its result.
     */
    public OVMJobResult deleteAccessGroup(String accessGrpUUID)
            throws VirtualizationException {
        try {
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                        "storage");
            return new OVMJobResult(mgr.deleteAcccessGroup(accessGrpUUID).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
    }

}

    /**
     * Submits a DeleteAccessGroup job; a null or empty uuid leaves the job without variables,
     * since it goes through addJobVariable.
     */
    public EMJobInfoBean deleteAccessGroupJob(String ovmMgrName, String accessGrpUUID) throws VirtualizationException {

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-DeleteAccessGroup-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "DeleteAccessGroup", "Delete Access Group Job");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("accessgrp_uuid", accessGrpUUID, jobVariables);
            job.addVariables(jobVariables);
            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
            }
        }
    }
        return rtnVal;

    }

    /**
     * Submits a VtCreateAccessHost job adding an access host with its port, credentials and CHAP
     * flag to a storage server.
     */
    public EMJobInfoBean submitCreateAccessHostJob(String ovmMgrName, String storageServerUUID, String accessHost, int accessPort,
            String accessUsername, String accessPwd, boolean useChap) throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-CreateAccessHost-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "VtCreateAccessHost", "Create Access Host Job");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("storage_server_uuid", storageServerUUID, jobVariables);
            addJobVariable("access_host", accessHost, jobVariables);
            // accessPort and useChap are primitives, so String.valueOf always gives non-empty text
            // and both are always added; a port of 0 is still sent as "0".
            addJobVariable("access_port", String.valueOf(accessPort), jobVariables);
            addJobVariable("access_username", accessUsername, jobVariables);
            addJobVariable("access_password", accessPwd, jobVariables);
            addJobVariable("use_chap", String.valueOf(useChap), jobVariables);
            job.addVariables(jobVariables);

            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
            }
        }
    }

        return rtnVal;
    }

    /**
     * Submits a VtEditAccessHost job carrying the same six variables as the create job.
     */
    public EMJobInfoBean submitEditAccessHostJob(String ovmMgrName, String storageServerUUID, String accessHost, int accessPort,
            String accessUsername, String accessPwd, boolean useChap) throws VirtualizationException {
       Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-EditAccessHost-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "VtEditAccessHost", "Edit Access Host Job");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("storage_server_uuid", storageServerUUID, jobVariables);
            addJobVariable("access_host", accessHost, jobVariables);
            addJobVariable("access_port", String.valueOf(accessPort), jobVariables);
            addJobVariable("access_username", accessUsername, jobVariables);
            addJobVariable("access_password", accessPwd, jobVariables);
            addJobVariable("use_chap", String.valueOf(useChap), jobVariables);
            job.addVariables(jobVariables);

            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
            }
        }
    }

        return rtnVal;
    }

    /**
     * Submits a VtDeleteAccessHost job with only the storage server uuid and access host, each
     * dropped when null or empty.
     */
    public EMJobInfoBean submitDeleteAccessHostJob(String ovmMgrName,
            String storageServerUUID, String accessHost) throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-DeleteAccessHost-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "VtDeleteAccessHost", "Delete Access Host Job");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("storage_server_uuid", storageServerUUID, jobVariables);
            addJobVariable("access_host", accessHost, jobVariables);
            job.addVariables(jobVariables);

            VtJobManager.submitJob(job, true);

            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
            }
        }
    }

        return rtnVal;
    }


    /**
     * Links the listed storage elements to the access group through the manager, passing the list
     * as given, and returns the job list of the result.
     */
    public OVMJobResult updateStorageElementToAccessGroup(List<String> storageElementUUID, String accessGroupUUID)
            throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            return new OVMJobResult(mgr.updateStorageElementToAccessGroup(storageElementUUID, accessGroupUUID).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Job form of updateStorageElementToAccessGroup.
     */
    public EMJobInfoBean updateStorageElementToAccessGroupJob(String ovmMgrName,
            List<String> storageElementUUID, String accessGroupUUID) throws VirtualizationException {

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-UpdatePhysicalDiskToAccessGroup-"
            + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "UpdateStorageElementToAccessGrp", "Update Physical Disk To Access Group");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            // The storage elements are attached as an array only when the list is non-null and
            // non-empty; accessgrp_uuid is added either way unless it is null or empty.
            if (null != storageElementUUID && !storageElementUUID.isEmpty()) {
                jobVariables.add(new JobVariable("storageelement_uuid", storageElementUUID.toArray(new String[0])));
            }
            addJobVariable("accessgrp_uuid", accessGroupUUID, jobVariables);
            job.addVariables(jobVariables);

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;

    }

    /**
     * Renames and redescribes a volume group through the manager and returns the job list of its
     * result.
     */
    public OVMJobResult editVolumeGroup(String volumeGrpUUID, String name, String description)
            throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                        "storage");
            return new OVMJobResult(mgr.editVolumeGroup(volumeGrpUUID, name, description).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
    }

    /**
     * Renames and redescribes a file system through the manager and returns the job list of its
     * result.
     */
    public OVMJobResult editFileSystem(String fileSysUUID, String name, String description) throws
            VirtualizationException {
         try {
             oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                  (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                          "storage");
            return new OVMJobResult(mgr.editFileSystem(fileSysUUID, name, description).getJobs());
         } catch (EMOVMCommunicationServiceException e) {
             throw new VirtualizationException(e);
         }

    }

    /**
     * Deletes a file system by uuid and returns the job list of the manager's result.
     */
    public OVMJobResult deleteFileSystem(String fileSysUUID) throws
            VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                   (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                           "storage");
            return new OVMJobResult(mgr.deleteFileSystem(fileSysUUID).getJobs());
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }


    }

    /**
     * Submits an EditVolumeGroup job; the new values travel under the plain names name and
     * description, each left out when null or empty.
     */
    public EMJobInfoBean editVolumeGroupJob(String ovmMgrName, String volumeGrpUUID, String name, String description)
    throws VirtualizationException {

        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-EditVolumeGroup-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "EditVolumeGroup", "Edit Vloume Group");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("volumegroup_uuid", volumeGrpUUID, jobVariables);
            addJobVariable("name", name, jobVariables);
            addJobVariable("description", description, jobVariables);
            job.addVariables(jobVariables);

            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }
        return rtnVal;

    }

    /**
     * Submits an EditFileSystem job with the file system uuid and the new name and description,
     * empty values dropped.
     */
    public EMJobInfoBean editFileSystemJob(String ovmMgrName, String fileSysUUID,
            String name, String description) throws VirtualizationException {
            Connection conn     = null;
            EMJobInfoBean rtnVal= new EMJobInfoBean();

            String jobName = "EM-EditFIleSystem-"
                    + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

            try {
                conn        = EMExecutionContext.getExecutionContext().getConnection();

                Job job;
                job = Job.createForNew(jobName, "EditFileSystem", "Edit File System");

                job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

                List<Variable> jobVariables     = new ArrayList<Variable>();
            addJobVariable("filesystem_uuid", fileSysUUID, jobVariables);
            addJobVariable("name", name, jobVariables);
            addJobVariable("description", description, jobVariables);
                job.addVariables(jobVariables);

                VtJobManager.submitJob(job, true);
                String jobID = job.getExecutionId();
                rtnVal.setJobID(jobID);
                rtnVal.setJobName(jobName);
            } catch (Exception ex) {
                throw new VirtualizationException(ex);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.warning("Error closing conn");
                }
            }
            }
            return rtnVal;

    }

    /**
     * Submits a DeleteFileSystem job; the uuid goes through addJobVariable, so a null or empty
     * uuid yields a job with no variables.
     */
    public EMJobInfoBean deleteFileSystemJob(String ovmMgrName, String fileSysUUID) throws VirtualizationException {
        Connection conn     = null;
        EMJobInfoBean rtnVal= new EMJobInfoBean();

        String jobName = "EM-DeleteFIleSystem-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

        try {
            conn        = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "DeleteFileSystem", "Delete File System");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            List<Variable> jobVariables     = new ArrayList<Variable>();
        addJobVariable("filesystem_uuid", fileSysUUID, jobVariables);
            job.addVariables(jobVariables);
            VtJobManager.submitJob(job, true);
            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);
        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
            }
        }
    }
    return rtnVal;

}

    /**
     * Creates a file system on the given server from the storage element through the manager.
     */
    public OVMJobResult createFileSystem(String serverUUID, String storageElementUUID,
            String name, String description) throws VirtualizationException {
        try {
            oracle.sysman.vt.ovm.integration.api.StorageManager mgr =
                (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById(
                    "storage");
            mgr.createFilesystem(serverUUID, storageElementUUID, name, description);
        } catch (EMOVMCommunicationServiceException e) {
            throw new VirtualizationException(e);
        }
        // The manager's result is not used: every path that does not throw returns null rather
        // than an OVMJobResult.
        return null;
    }

    /**
     * Submits a CreateFileSystem job with server, storage element, name and description, each
     * dropped when null or empty.
     */
    public EMJobInfoBean createFileSystemJob(String ovmMgrName, String serverUUID, String storageElementUUID,
            String name, String description) throws VirtualizationException {
            Connection conn     = null;
            EMJobInfoBean rtnVal= new EMJobInfoBean();

            String jobName = "EM-CreateFIleSystem-"
                    + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());

            try {
                conn        = EMExecutionContext.getExecutionContext().getConnection();

                Job job;
                job = Job.createForNew(jobName, "CreateFileSystem", "Create File System");

                job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

                List<Variable> jobVariables     = new ArrayList<Variable>();
                addJobVariable("server_uuid", serverUUID, jobVariables);
                addJobVariable("storage_element_uuid", storageElementUUID, jobVariables);
                addJobVariable("name", name, jobVariables);
                addJobVariable("description", description, jobVariables);
                job.addVariables(jobVariables);

                VtJobManager.submitJob(job, true);
                String jobID = job.getExecutionId();
                rtnVal.setJobID(jobID);
                rtnVal.setJobName(jobName);
            } catch (Exception ex) {
                throw new VirtualizationException(ex);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.warning("Error closing conn");
                }
            }
            }
            return rtnVal;

    }

    /**
     * Returns a new blank FileServerImpl on each call, of the kind createFileServerJob and
     * createFileServer accept.
     */
    public FileServer getFileServer() {
        return new FileServerImpl();
    }


    /**
     * Submits a CreateFileServer job carrying the whole file server object in serialized form.
     */
    public EMJobInfoBean createFileServerJob(String ovmMgrName,
            FileServer fileServer) throws VirtualizationException {

        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();

        String jobName = "EM-CreateFileServer-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "CreateFileServer", "Create File Server Job");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            // The file server is passed serialized as a large parameter, added once the job is submitted.
            String serializedFileServer = SerializationUtil.serializeAndEncode(fileServer);
            job.addVariable(new JobVariable("serialized_file_server"));

            VtJobManager.submitJob(job, true);

            // If this call throws, the job has already been submitted, yet the caller receives a
            // VirtualizationException and no job id.
            VtJobManager.addLargeParameter(job, "serialized_file_server", serializedFileServer);

            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }



    /**
     * Converts the service-level FileServer into the integration bean with InfrastructureUtil and
     * creates it directly.
     */
    public OVMJobResult createFileServer(FileServer fileServer)  throws VirtualizationException {
        OVMJobResult  rtnVal = null;
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr = null;

        try {
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
            // A null manager from the lookup skips creation and the method returns null; failures
            // carry the exception's jobs.
            if (null != mgr) {
                EMFileServer emFileServer = InfrastructureUtil.getEMFileServer(fileServer);
                rtnVal = new OVMJobResult(mgr.createFileServer(emFileServer).getJobs());
            }
        } catch(EMOVMCommunicationServiceException cex){
            throw new VirtualizationException(cex, cex.getJobs());
        }

        return rtnVal;
    }

    /**
     * Returns a new blank StorageArrayImpl on each call, of the kind createStorageArrayJob and
     * createStorageArray accept.
     */
    public StorageArray getStorageArray() {
        return new StorageArrayImpl();
    }

    /**
     * Returns a new blank AccessDescriptorImpl on each call.
     */
    public AccessDescriptor getAccessDescriptor() {
        return new AccessDescriptorImpl();
    }


    /**
     * Submits a CreateStorageArray job with the same declare, submit, then attach order as
     * createFileServerJob.
     */
    public EMJobInfoBean createStorageArrayJob(String ovmMgrName,
            StorageArray storageArray) throws VirtualizationException {
        Connection conn = null;
        EMJobInfoBean rtnVal = new EMJobInfoBean();

        String jobName = "EM-CreateStorageArray-"
                + (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US)).format(new Date());
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            Job job;
            job = Job.createForNew(jobName, "CreateStorageArray", "Create Storage Array Job");

            job.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

            // Serialized before submission, so a failure here stops the method before submitJob;
            // the text is attached after submission under the name of the empty variable declared
            // next.
            String serializedStorageArray = SerializationUtil.serializeAndEncode(storageArray);
            job.addVariable(new JobVariable("serialized_storage_array"));

            VtJobManager.submitJob(job, true);

            // A failure here happens after the job was submitted, but the caller still receives a
            // VirtualizationException and no job id.
            VtJobManager.addLargeParameter(job, "serialized_storage_array", serializedStorageArray);

            String jobID = job.getExecutionId();
            rtnVal.setJobID(jobID);
            rtnVal.setJobName(jobName);

        } catch (Exception ex) {
            throw new VirtualizationException(ex);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.warning("Error closing conn");
                }
            }
        }

        return rtnVal;
    }


    /**
     * Converts the service-level StorageArray into the integration bean with InfrastructureUtil
     * and creates it directly.
     */
    public OVMJobResult createStorageArray(StorageArray storageArray)  throws VirtualizationException {
        OVMJobResult  rtnVal = null;
        oracle.sysman.vt.ovm.integration.api.StorageManager mgr = null;

        try {
            mgr = (oracle.sysman.vt.ovm.integration.api.StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
            // A null manager from the lookup skips creation and the method returns null;
            // communication failures carry their jobs into the VirtualizationException.
            if (null != mgr) {
                EMStorageArray emStorageArray = InfrastructureUtil.getEMStorageArray(storageArray);
                rtnVal = new OVMJobResult(mgr.createStorageArray(emStorageArray).getJobs());
            }
        } catch(EMOVMCommunicationServiceException cex){
            throw new VirtualizationException(cex, cex.getJobs());
        }

        return rtnVal;
    }


}
