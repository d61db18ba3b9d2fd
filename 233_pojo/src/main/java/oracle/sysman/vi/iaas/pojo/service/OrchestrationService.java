/*
 * Submits cloud-framework requests that create or update an orchestration and act on its VMs:
 * snapshots, shape changes, start, shutdown and storage volume attach or detach. Each submitting
 * method follows the same sequence: it takes the connection from the current execution context and
 * registers it, with locale and user, as the framework context. It then writes its arguments into
 * named fields of the request's service template configuration, submits the request and commits.
 * On a request or SQL failure it rolls back, and it always clears the framework context in a
 * finally block. Two helpers convert between deployment config data and deployment plan XML
 * through the orchestration deployment manager.
 */
package oracle.sysman.vi.iaas.pojo.service;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.service.provisioning.deployment.orchestration.impl.OrchestrationDeploymentManagerImpl;

/**
 * Service class to manage the Orchestration deployment associated
 * functionality
 *
 */
public class OrchestrationService {

    /**
     * Shared by every method to log failures at severe level, together with the exception, before
     * rolling back or returning.
     */
    private static final Logger    logger                                  = Logger.getLogger(OrchestrationService.class);

    /**
     * Builds the deployment plan from the config data and writes it into the "orch_plan" field. It
     * writes the resource provider's name into "site_name" and the config's name into the
     * request's instance name. It then schedules, submits and commits the request. It returns the
     * map from submitRequest. Request and SQL failures, including a missing plan or a null request
     * context, are logged, rolled back and rethrown.
     */
    public static Map createOrchestration(RequestContext requestContext, OrchestrationDeploymentConfigData orchestrationDeploymentConfigData, IaaSResourceProvider rp, Schedule schedule) throws SQLException, RequestException {

        String message = "";
        Connection connection = null;
        // Assigned only from submitRequest, so a normal return always carries the framework's
        // execution details for the submitted request.
        Map executionDetails = null;

        // The plan is built before any connection or framework context exists. If generation
        // fails, planXml is null and the request is refused before anything is submitted.
        String planXml = generateDeployPlanXml(orchestrationDeploymentConfigData);
        try {

            connection = EMExecutionContext.getExecutionContext().getConnection();
            // The framework context must be set before any RequestManager call. The finally block
            // removes it on every exit, so it never stays bound after this method returns.
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
            // This check runs inside the try, after the context is set, so a failed plan takes the
            // RequestException path: it is logged, rolled back and the context is cleared.
            if (planXml == null) {
                throw new RequestException("Deployment plan generation failed.");
            }

            List<ValueHolder> valueHolders = null;
            ValueDescriptor valueDescriptor = null;

            // fill up the service template configuration
            if (requestContext != null) {
                RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
                // With no service template configuration, no fields are filled, but the instance
                // name is still set and the request is still submitted.
                if (stConf != null) {
                    valueHolders = stConf.getConfiguration();
                    // Fields are matched by descriptor name, and any field with another name keeps
                    // whatever value the template already had.
                    for (ValueHolder holder : valueHolders) {
                        valueDescriptor = holder.getValueDescriptor();
                        if (("orch_plan").equals(valueDescriptor.getName())) {
                            holder.setValue(planXml);
                        } else if (("site_name").equals(valueDescriptor.getName())) {
                            holder.setValue(rp.getName());
                        }
                    }
                }

                // fill up the instance name
                String instanceName = orchestrationDeploymentConfigData.getName();
                // The instance name holder may be absent. In that case the request goes ahead
                // without setting a name.
                ValueHolder instVh = requestContext.getInstanceName();

                if (instVh != null) {
                    instVh.setValue(instanceName);
                }

            } else {
                throw new RequestException("CFW Request context is empty.");
            }

            // A default time zone is added only when the schedule has no start time. A schedule
            // that already has a start time keeps its own time zone info. A null schedule fails
            // here with a runtime exception that neither catch block handles.
            if (schedule.getStartTime() == null) {
                schedule.setTimeZoneInfo(new TimeZoneInfo(TimeZone.getDefault().getID()));
            }

            // The schedule is attached to the request context just before submission, so it is
            // part of what the request manager receives.
            requestContext.setStartSchedule(schedule);
            RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();
            executionDetails = requestManager.submitRequest(requestContext);
            // The commit comes only after submitRequest returns, so a failed submission leaves
            // nothing committed from this transaction.
            connection.commit();

        } catch (RequestException e) {
            logger.severe("Request Exception while submitting create request.", e);
            JDBCUtil.forceTransactionRollback(connection);

            throw e;
        } catch (SQLException e) {
            logger.severe("SQL Exception while submitting create request.", e);
            JDBCUtil.forceTransactionRollback(connection);

            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Fills "json_content" with the orchestration JSON and "site_name" with the site. It sets the
     * request's instance name to orchestrationName and submits with a default time zone. Unlike
     * the create path, it does not rethrow request or SQL failures. It logs them, rolls back and
     * returns the current value of executionDetails, and the caller must check that return value.
     */
    public static Map updateOrchestration(RequestContext requestContext, String orchestrationJson, String orchestrationName, String nimbulaSite, Schedule schedule) throws Exception {

        String message = "";
        Connection connection = null;
        Map executionDetails = null;

        try {

            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

            List<ValueHolder> valueHolders = null;
            ValueDescriptor valueDescriptor = null;

            // fill up the service template configuration
            if (requestContext != null) {
                RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
                if (stConf != null) {
                    valueHolders = stConf.getConfiguration();
                    for (ValueHolder holder : valueHolders) {
                        valueDescriptor = holder.getValueDescriptor();
                        if (("json_content").equals(valueDescriptor.getName())) {
                            holder.setValue(orchestrationJson);
                        } else if (("site_name").equals(valueDescriptor.getName())) {
                            holder.setValue(nimbulaSite);
                        }
                    }
                }

                // fill up the instance name
                String instanceName = orchestrationName;
                ValueHolder instVh = requestContext.getInstanceName();

                if (instVh != null) {
                    instVh.setValue(instanceName);
                }

            } else {
                throw new RequestException("CFW Request context is empty.");
            }

            // The default time zone is set on every call, and it replaces any time zone info the
            // caller's schedule already had.
            schedule.setTimeZoneInfo(new TimeZoneInfo(TimeZone.getDefault().getID()));
            requestContext.setStartSchedule(schedule);
            RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();

            executionDetails = requestManager.submitRequest(requestContext);
            // If submitRequest succeeds and this commit throws, the SQL catch block returns the
            // map submitRequest already produced. For example, a submitted request whose commit
            // fails still yields a non-null result. A null return means the failure happened
            // before submission finished.
            connection.commit();

        } catch (RequestException e) {
            logger.severe("Request Exception while submitting create orchestration request.", e);
            message = "Failed to submit the Nimbula Orchestration creation request";
            JDBCUtil.forceTransactionRollback(connection);

            // executionDetails is still null in this branch, because submitRequest either threw or
            // never ran.
            return executionDetails;

        } catch (SQLException e) {
            logger.severe("SQL Exception while submitting update orchestration request.", e);

            message = "Failed to submit the Nimbula Orchestration update orchestration request";
            JDBCUtil.forceTransactionRollback(connection);

            return executionDetails;
        } finally {
            // Runs after the return value in the catch blocks has been computed, so the context is
            // cleared even on those early returns.
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Submits the request context exactly as the caller built it. No service template fields are
     * filled and no null check is made on the context. Failures are logged, rolled back and
     * rethrown.
     */
    public static Map orchestrationAction(RequestContext requestContext) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;

        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

            executionDetails = reqMgr.submitRequest(requestContext);
            // The commit goes through the connection held by the framework context set a few lines
            // above, rather than through the local variable.
            CfwContext.getContext().getConnection().commit();

        } catch (RequestException e) {

            logger.severe("Request Exception occurred while submitting orchestration action.",e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;

        } catch (SQLException e) {
            logger.severe("SQL Exception occurreed while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Builds and submits a snapshot request for one VM in an orchestration. Request and SQL
     * failures are logged, rolled back and rethrown; the framework context is cleared either way.
     */
    public static Map snapshotVM(RequestContext requestContext, String orchestrationName, String vmName, String nimbulaSite, String imageListName, String imageListDesc,
            String snapshotName) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;

        try {
        connection = EMExecutionContext.getExecutionContext().getConnection();
        CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

        List<ValueHolder> valueHolders = null;
        ValueDescriptor valueDescriptor = null;

        // fill up the service template configuration
        if (requestContext != null) {
            RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
            ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
            if (stConf != null) {
                valueHolders = stConf.getConfiguration();
                // These are independent checks rather than an else-if chain. Each field name still
                // matches at most one branch, so each holder is set at most once.
                for (ValueHolder holder : valueHolders) {
                    valueDescriptor = holder.getValueDescriptor();
                    if (("service_instance_name").equals(valueDescriptor.getName())) {
                        // The service instance name is the site name and the orchestration name
                        // joined with no separator. For example, site "siteA" and orchestration
                        // "web1" give "siteAweb1".
                        holder.setValue(nimbulaSite + orchestrationName);
                    }
                    if (("vm_instance_name").equals(valueDescriptor.getName())) {
                        holder.setValue(vmName);
                    }
                    if (("snapshot_mode").equals(valueDescriptor.getName())) {
                        // The snapshot mode is not a parameter: every request from this method
                        // uses this fixed value.
                        holder.setValue("Create as new Image");
                    }
                    if (("image_list_name").equals(valueDescriptor.getName())) {
                        holder.setValue(imageListName);
                    }
                    if (("image_list_desc").equals(valueDescriptor.getName())) {
                        holder.setValue(imageListDesc);
                    }
                    if (("snapshot_name").equals(valueDescriptor.getName())) {
                        holder.setValue(snapshotName);
                    }
                }
            }
        } else {
            // Thrown inside the try, so a missing context is logged and rolled back like any
            // request failure before it reaches the caller.
            throw new RequestException("CFW Request context is empty.");
        }

        RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();

        executionDetails = requestManager.submitRequest(requestContext);
        // The commit runs only after a successful submit. A SQLException here is caught below,
        // rolled back and rethrown, and the execution details already received are discarded.
        CfwContext.getContext().getConnection().commit();
        } catch (RequestException e) {
            logger.severe("Request Exception while submitting snapshot request.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } catch (SQLException e) {
            logger.severe("SQL Exception while submitting snapshot request.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Submits a request to delete a named snapshot of a VM. Structure and error behaviour are the
     * same as snapshotVM.
     */
    public static Map deleteVMSnapshot(RequestContext requestContext, String orchestrationName, String vmName, String nimbulaSite, String snapshotName) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;

        try {
        connection = EMExecutionContext.getExecutionContext().getConnection();
        CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

        List<ValueHolder> valueHolders = null;
        ValueDescriptor valueDescriptor = null;

        // fill up the service template configuration
        if (requestContext != null) {
            RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
            ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
            if (stConf != null) {
                valueHolders = stConf.getConfiguration();
                for (ValueHolder holder : valueHolders) {
                    valueDescriptor = holder.getValueDescriptor();
                    if (("service_instance_name").equals(valueDescriptor.getName())) {
                        // Built the same way as in snapshotVM. The site name is also written
                        // separately into "oracle_nimbula_site".
                        holder.setValue(nimbulaSite + orchestrationName);
                    }
                    if (("vm_instance_name").equals(valueDescriptor.getName())) {
                        holder.setValue(vmName);
                    }
                    if (("oracle_nimbula_site").equals(valueDescriptor.getName())) {
                        holder.setValue(nimbulaSite);
                    }
                    if (("snapshot_name").equals(valueDescriptor.getName())) {
                        // This names the snapshot to delete. The image list fields that snapshotVM
                        // sets are not touched here.
                        holder.setValue(snapshotName);
                    }
                }
            }
        } else {
            throw new RequestException("CFW Request context is empty.");
        }

        RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();

        executionDetails = requestManager.submitRequest(requestContext);
        CfwContext.getContext().getConnection().commit();
        } catch (RequestException e) {
            logger.severe("Request Exception while submitting delete snapshot request.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } catch (SQLException e) {
            logger.severe("SQL Exception while submitting delete snapshot request.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Submits a request that sets the VM's shape to shapeName. Fields are filled the same way as
     * in deleteVMSnapshot, with the same error handling.
     */
    public static Map updateVMShape(RequestContext requestContext, String orchestrationName, String vmName, String nimbulaSite, String shapeName) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;

        try {
        connection = EMExecutionContext.getExecutionContext().getConnection();
        CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

        List<ValueHolder> valueHolders = null;
        ValueDescriptor valueDescriptor = null;

        // fill up the service template configuration
        if (requestContext != null) {
            RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
            ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
            if (stConf != null) {
                valueHolders = stConf.getConfiguration();
                for (ValueHolder holder : valueHolders) {
                    valueDescriptor = holder.getValueDescriptor();
                    if (("service_instance_name").equals(valueDescriptor.getName())) {
                        // Same concatenated service instance name as the snapshot methods, for
                        // example "siteA" plus "web1" gives "siteAweb1".
                        holder.setValue(nimbulaSite + orchestrationName);
                    }
                    if (("vm_instance_name").equals(valueDescriptor.getName())) {
                        holder.setValue(vmName);
                    }
                    if (("oracle_nimbula_site").equals(valueDescriptor.getName())) {
                        holder.setValue(nimbulaSite);
                    }
                    if (("shape_name").equals(valueDescriptor.getName())) {
                        // The shape name is passed through as given. No check is made here that
                        // the shape exists.
                        holder.setValue(shapeName);
                    }
                }
            }
        } else {
            throw new RequestException("CFW Request context is empty.");
        }

        RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();

        executionDetails = requestManager.submitRequest(requestContext);
        CfwContext.getContext().getConnection().commit();
        } catch (RequestException e) {
            logger.severe("Request Exception while submitting update shape request.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } catch (SQLException e) {
            logger.severe("SQL Exception while submitting update shape request.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Fills "orchestration_instance_name", "vm_instance_name" and "oracle_compute_site", then
     * submits and commits. Failures are logged, rolled back and rethrown.
     */
    public static Map startVM(RequestContext requestContext, String orchestrationName, String vmName, String nimbulaSite) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;

        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
            // update the service template configuration
            List<ValueHolder> valueHolders = null;
            ValueDescriptor valueDescriptor = null;

            // fill up the service template configuration
            if (requestContext != null) {
                RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
                if (stConf != null) {
                    valueHolders = stConf.getConfiguration();
                    for (ValueHolder holder : valueHolders) {
                        valueDescriptor = holder.getValueDescriptor();
                        if (("orchestration_instance_name").equals(valueDescriptor.getName())) {
                            // The orchestration name goes in unprefixed here. The snapshot and
                            // shape methods instead prefix it with the site into
                            // "service_instance_name".
                            holder.setValue(orchestrationName);
                        } else if (("vm_instance_name").equals(valueDescriptor.getName())) {
                            holder.setValue(vmName);
                        } else if (("oracle_compute_site").equals(valueDescriptor.getName())) {
                            // The site goes into "oracle_compute_site", not the
                            // "oracle_nimbula_site" field used by the delete-snapshot and shape
                            // methods.
                            holder.setValue(nimbulaSite);
                        }
                    }
                }
            } else {
                throw new RequestException("CFW Request context is empty.");
            }

            RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();

            executionDetails = requestManager.submitRequest(requestContext);

            // The commit comes only after submitRequest returns. A commit failure is rolled back
            // and rethrown like any SQL failure.
            CfwContext.getContext().getConnection().commit();

        } catch (RequestException e) {

            logger.severe("Request Exception occurred while submitting orchestration action.",e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;

        } catch (SQLException e) {
            logger.severe("SQL Exception occurreed while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Same field filling as startVM plus a "force_shutdown" flag. Submission, commit and error
     * handling are identical to startVM.
     */
    public static Map shutdownVM(RequestContext requestContext, String orchestrationName, String vmName, String nimbulaSite, boolean forceShutdown) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;
        try {

            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
            // update the service template configuration
            List<ValueHolder> valueHolders = null;
            ValueDescriptor valueDescriptor = null;

            // fill up the service template configuration
            if (requestContext != null) {
                RequestDetails requstDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration stConf = requstDetails.getServiceConfiguration();
                if (stConf != null) {
                    valueHolders = stConf.getConfiguration();
                    for (ValueHolder holder : valueHolders) {
                        valueDescriptor = holder.getValueDescriptor();
                        if (("orchestration_instance_name").equals(valueDescriptor.getName())) {
                            holder.setValue(orchestrationName);
                        } else if (("vm_instance_name").equals(valueDescriptor.getName())) {
                            holder.setValue(vmName);
                        } else if (("oracle_compute_site").equals(valueDescriptor.getName())) {
                            holder.setValue(nimbulaSite);
                        } else if (("force_shutdown").equals(valueDescriptor.getName())) {
                            // The primitive boolean is autoboxed to a Boolean when it is stored in
                            // the holder.
                            holder.setValue(forceShutdown);
                        }
                    }
                }
            } else {
                throw new RequestException("CFW Request context is empty.");
            }

            RequestManager requestManager = RequestManagerFactory.getInstance().getRequestManager();

            executionDetails = requestManager.submitRequest(requestContext);

            CfwContext.getContext().getConnection().commit();

        } catch (RequestException e) {

            logger.severe("Request Exception occurred while submitting orchestration action.",e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;

        } catch (SQLException e) {
            logger.severe("SQL Exception occurreed while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }


    /**
     * Submits the request context unchanged, the same way as orchestrationAction. Any VM or volume
     * details must already be in the context. Failures are logged, rolled back and rethrown.
     */
    public static Map attachStorageVolumeToVM(RequestContext requestContext, String vmName, String storageVolumeName) throws RequestException, SQLException {
        Map executionDetails = null;
        Connection connection = null;

        try {

            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

            executionDetails = reqMgr.submitRequest(requestContext);
            CfwContext.getContext().getConnection().commit();

        } catch (RequestException e) {

            logger.severe("Request Exception occurred while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;

        } catch (SQLException e) {
            logger.severe("SQL Exception occurreed while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }

    /**
     * Mirrors attachStorageVolumeToVM: the caller's request context is submitted as is, and the
     * same commit, rollback and rethrow steps follow.
     */
    public static Map detachStorageVolumeFromVM(RequestContext requestContext , String vmName, String storageVolumeName) throws RequestException, SQLException {

        Map executionDetails = null;
        Connection connection = null;
        try {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

            executionDetails = reqMgr.submitRequest(requestContext);

            CfwContext.getContext().getConnection().commit();

        } catch (RequestException e) {

            logger.severe("Request Exception occurred while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;

        } catch (SQLException e) {
            logger.severe("SQL Exception occurreed while submitting orchestration action.", e);
            JDBCUtil.forceTransactionRollback(connection);
            throw e;
        } finally {
            CfwContext.removeContext();
        }

        return executionDetails;
    }



    /**
     * Wraps the config data in a deployment object and asks the orchestration deployment manager
     * to render plan XML. If getting the manager or rendering fails with ViServiceException, the
     * error is logged and null is returned instead of thrown. createOrchestration relies on this
     * null to refuse the request.
     */
    public static String generateDeployPlanXml(OrchestrationDeploymentConfigData orchestrationDeploymentConfigData) {
        String planXml = null;

        try {
            OrchestrationDeploymentManager orchestrationManager = getOrchestrationDeploymentManager();

            OrchestrationDeployment orchestrationDeployment = new OrchestrationDeployment(orchestrationDeploymentConfigData);
            // generate the plan from deployment declaration...
            planXml = orchestrationManager.generatePlanXmlFromDeployment(orchestrationDeployment);
        } catch (ViServiceException e) {
            logger.severe("Error in generating deployment plan for custom service template." , e);
        }

        return planXml;
    }

    /**
     * Does the reverse of generateDeployPlanXml: a new, empty config object is filled by applying
     * the plan XML to it. It returns that object on success. It returns null when a
     * ViServiceException is raised, after logging it.
     */
    public static OrchestrationDeploymentConfigData generateOrchesConfigFromDeployPlan(String planXml) {
        OrchestrationDeploymentConfigData orchDeployConfigData = new OrchestrationDeploymentConfigData();

        try {

            // The cast to the implementation class is needed because applyDeploymentPlanXml is
            // called on that type. If the factory returns any other manager class, a
            // ClassCastException is thrown, which the catch below does not handle.
            OrchestrationDeploymentManagerImpl orchestrationManagerImpl = (OrchestrationDeploymentManagerImpl) getOrchestrationDeploymentManager();
            orchestrationManagerImpl.applyDeploymentPlanXml(orchDeployConfigData, planXml);

            return orchDeployConfigData;
        } catch (ViServiceException e) {
            logger.severe("Error in generating deployment plan for custom service template.", e);
        }

        // Reached only after a ViServiceException. By then the partly filled config object has
        // been dropped, so callers get null rather than incomplete data.
        return null;
    }

    /**
     * Get the Orchestration Deployment manager
     *
     * @return the orchestration deployment manager
     * @throws ViServiceException if the deployment manager cannot be obtained
     */
    public static OrchestrationDeploymentManager getOrchestrationDeploymentManager() throws ViServiceException {
        // Both plan helpers obtain their manager here. The factory is asked for the manager
        // registered for the orchestration deployment type, and its result is cast to the
        // orchestration manager interface.
        return (OrchestrationDeploymentManager) DeploymentManagerFactory.getInstance().getDeploymentManager(DeploymentType.ORCHESTRATION_DEPLOYMENT);
    }
}
