/*
 * A REST resource for test driver instances: it lists, reads, creates and deletes them, lists and
 * runs the operations allowed on each, and manages the OLT agents attached to instances of the OLT
 * driver type. Most handlers parse the path id as a long and look it up through TestDriverManager.
 * A missing record or a non-numeric id gives 404, and a failed InstanceOperationUtil.canDo check
 * gives 403. Any other exception is logged and becomes a 500 with a generic message. Most handlers
 * set the thread's TaasContext from the security connection and client locale before calling the
 * instance or agent managers, and clear it in finally. Creation collects every validation error
 * into a single 400 before anything is saved and scheduled.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.agent.OltAgent;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceController;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.TDInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.OltTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taascloudapi.pojo.collection.MessageCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OltAgentCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OperationCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestDriverInstanceCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltAgentEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OperationEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OperationParameter;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverInstanceEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.InstanceOperationUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Root resource for the instances collection; every handler answers in JSON or XML, and inherited
 * getRootPath and getCurrentPath supply the URIs embedded in the returned entities and
 * collections.
 */
@Path(value = "extws/cloudservices/taas/v1/test_driver_instances")
public class TestDriverInstanceAPI extends AbstractCloudAPI {
    public static final String SUB_PATH = "test_driver_instances";

    /**
     * Shared by all handlers; errors go out at severe level and the list response at info level.
     */
    private static final Logger s_log = Logger.getLogger("taas.cloudapi"); //$NON-NLS-1$

    /**
     * Lists every test driver instance visible to the caller, wrapped in a collection whose URI is
     * the current request path; an empty visible list still gives 200 with an empty collection.
     */
    @GET
    @Produces({ "application/json", "application/xml" })
    public Response getAllTestDriverInstances() {
        try {
            // The context must be set before InstanceAccessManager is called, because that lookup
            // runs under the caller's connection and locale.
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            List<TestDriverInstanceEntity> list = new ArrayList<TestDriverInstanceEntity>();
            // A null name asks for all instances rather than one by name, as the by-id handler's
            // call with a name shows.
            List<AbstractInstance> instances = InstanceAccessManager.listTestDriverInstances(null);
            for (AbstractInstance instance : instances) {
                // Entries that are not TDInstance wrappers are dropped silently; matches are
                // unwrapped to the underlying TestDriverInstance before conversion.
                if (instance instanceof TDInstance) {
                    TestDriverInstanceEntity entity = new TestDriverInstanceEntity(((TDInstance) instance).getTdInstance(),
                            getRootPath());
                    list.add(entity);
                }
            }
            TestDriverInstanceCollection collection = new TestDriverInstanceCollection(list);
            collection.setUri(getCurrentPath());
            Response r = Response.ok(collection).build();
            // Logs the built Response object itself, not the serialized body.
            s_log.info(r.toString());
            return r;
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving the list of Test Driver Instance : ", e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            // Runs on success and on every error path, so the thread never keeps this request's
            // context.
            TaasContext.clearContext();
        }
    }

    /**
     * Returns one instance by numeric id, but only if the caller can also see it through the
     * access manager; otherwise the answer is 404, the same as for an unknown id.
     */
    @GET
    @Path("{test_driver_instance_id}")
    @Produces({ "application/json", "application/xml" })
    public Response getTestDriverInstanceById(@PathParam("test_driver_instance_id") String testDriverInstanceId) {
        try {
            // A non-numeric or out-of-range id such as "abc" or "99999999999999999999" throws
            // NumberFormatException, which the catch below turns into 404 rather than 400.
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance != null) {
                TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
                // The raw lookup by id ignores access, so this name-based listing under the
                // caller's context acts as the visibility check; an empty or null result leaves
                // the code to fall through to 404.
                List<AbstractInstance> instances = InstanceAccessManager.listTestDriverInstances(instance.getName());
                if (instances != null && !instances.isEmpty()) {
                    TestDriverInstanceEntity entity = new TestDriverInstanceEntity(instance, getRootPath());
                    return Response.ok(entity).build();
                }
            }
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (NumberFormatException nfe) {
            // Any id that is not a valid long is reported as not found, echoing the raw string in
            // the message.
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving  Test Driver Instance by id: " + testDriverInstanceId, e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            TaasContext.clearContext();
        }
    }

    /**
     * Lists the operations the caller may run on the instance. The base set depends on the creator
     * and the status, and the agent operations are added only for OLT-type drivers. This handler
     * neither sets nor clears TaasContext.
     */
    @GET
    @Path("{test_driver_instance_id}/operations")
    @Produces({ "application/json", "application/xml" })
    public Response getInstanceOperations(@PathParam("test_driver_instance_id") String testDriverInstanceId) {
        try {
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance != null) {
                OperationCollection collection = new OperationCollection();
                // The base operations come from the creator and the current status, with links
                // built from the current path; this replaces the empty collection made above.
                collection = InstanceOperationUtil.buildOperations(instance.getCreatedBy(), instance.getStatus(),
                        getCurrentPath());
                TestDriverManager tdm = TestDriverManager.getInstance();
                TestDriver td = tdm.getTestDriver(instance.getTestDriverId());
                TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());
                // The three agent operations are appended only when the driver's type is
                // OltTestDriverType and the caller holds the operation privilege for the creator's
                // instances. Either failing leaves just the base set. A test driver id that
                // resolves to no driver throws here, and that becomes a 500.
                if (tdt instanceof OltTestDriverType && InstanceAccessManager.hasOperationPrivilege(instance.getCreatedBy())) {
                    InstanceOperationUtil.addAgentOperation(collection, getCurrentPath(), "add_agents");
                    InstanceOperationUtil.addAgentOperation(collection, getCurrentPath(), "remove_agent");
                    InstanceOperationUtil.addAgentOperation(collection, getCurrentPath(), "acquire_agent");
                }
                return Response.ok(collection).build();
            }
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (NumberFormatException nfe) {
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving  Test Driver Instance by id: " + testDriverInstanceId, e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        }
    }

    /**
     * Lists the OLT agents attached to an instance, each entity carrying the instance id so its
     * links point back under this instance.
     */
    @GET
    @Path("{test_driver_instance_id}/oltagents")
    @Produces({ "application/json", "application/xml" })
    public Response getOltAgents(@PathParam("test_driver_instance_id") String testDriverInstanceId) {
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance != null) {
                TaasAgentManager tam = TaasAgentManager.getInstance();
                // The agent manager works under the context set at the top of the try, which is
                // why setContext comes before the id parse here.
                List<OltAgent> agents = tam.getAgentsByTestDriverInstance(instance);
                List<OltAgentEntity> list = new ArrayList<OltAgentEntity>();
                for (OltAgent agent : agents) {
                    OltAgentEntity entity = new OltAgentEntity(agent, getRootPath(), instance.getId());
                    list.add(entity);
                }
                OltAgentCollection collection = new OltAgentCollection(list);
                collection.setUri(getCurrentPath());
                return Response.ok(collection).build();
            }
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (NumberFormatException nfe) {
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving  Test Driver Instance by id: " + testDriverInstanceId, e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            TaasContext.clearContext();
        }
    }

    /**
     * Returns a single agent of an instance by its GUID, scanning that instance's agent list
     * rather than looking the agent up directly.
     */
    @GET
    @Path("{test_driver_instance_id}/oltagents/{olt_agent_guid}")
    @Produces({ "application/json", "application/xml" })
    public Response getOltAgent(@PathParam("test_driver_instance_id") String testDriverInstanceId,
            @PathParam("olt_agent_guid") String agentGuid) {
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance != null) {
                TaasAgentManager tam = TaasAgentManager.getInstance();
                List<OltAgent> agents = tam.getAgentsByTestDriverInstance(instance);
                for (OltAgent agent : agents) {
                    // Compares from the path value, so an agent whose getGuid is null just fails
                    // to match; the first match wins.
                    if (agentGuid.equals(agent.getGuid())) {
                        OltAgentEntity entity = new OltAgentEntity(agent, getRootPath(), instance.getId());
                        return Response.ok(entity).build();
                    }
                }
                // The instance exists but none of its agents carries this GUID, so the 404 names
                // the agent entity and GUID rather than the instance.
                return Response.status(Response.Status.NOT_FOUND)
                        .entity(MessageUtil.getEntityeNotFoundMessage(OltAgentEntity.class.getSimpleName(), agentGuid)).build();
            }
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (NumberFormatException nfe) {
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving  Test Driver Instance by id: " + testDriverInstanceId, e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            TaasContext.clearContext();
        }
    }

    /**
     * Creates an instance from the request body, returning the new entity on success. It returns
     * 400 with all collected messages when validation fails, and 500 when creation yields nothing
     * or throws. A null body fails inside validation and surfaces as 500.
     */
    @POST
    @Produces({ "application/json", "application/xml" })
    public Response createTestDriverInstance(TestDriverInstanceEntity entity) {
        try {
            // The returned list is mutable, and the date and driver checks below append to it, so
            // one response reports every problem at once.
            List<String> errors = validateCreateTestDriverInstance(entity);
            String textDriverContextId = entity.getTestDriverContextId();
            TestDriver td = TestDriverManager.getInstance().getTestDriverByGuid(textDriverContextId);
            // An empty context id already produced a "required" message in validation, so the
            // not-found error is added only for a non-empty id that matches no driver. Either way,
            // once no errors remain, td is non-null.
            if (!StringUtil.isNullOrEmpty(textDriverContextId) && td == null) {
                errors.add(MessageUtil.getEntityeNotFoundMessage(TestDriverEntity.class.getSimpleName(), textDriverContextId));
            }
            Date startTime = null;
            if (entity.getScheduledStartTime() != null) {
                try {
                    // On a parse failure startTime stays null, so the past-time and ordering
                    // checks below are skipped for it and only the format error is reported.
                    startTime = DateUtil.parseISO8601DateString(entity.getScheduledStartTime());
                } catch (ParseException e) {
                    errors.add(MessageUtil.getDefaultBundleMessage("UNKNOWN_DATE_FAORMAT_ERROR", "scheduledStartTime"));
                }
                // The past-time check compares against the server clock at the moment of the
                // request.
                if (startTime != null && startTime.before(new Date())) {
                    errors.add(MessageUtil.getDefaultBundleMessage("DATE_AFTER_CURRENT_REQUIRED_ERROR", "scheduledStartTime"));
                }
            }
            Date deleteTime = null;
            if (entity.getScheduledDeleteTime() != null) {
                try {
                    deleteTime = DateUtil.parseISO8601DateString(entity.getScheduledDeleteTime());
                } catch (ParseException e) {
                    errors.add(MessageUtil.getDefaultBundleMessage("UNKNOWN_DATE_FAORMAT_ERROR", "scheduledDeleteTime"));
                }
                if (deleteTime != null && deleteTime.before(new Date())) {
                    errors.add(MessageUtil.getDefaultBundleMessage("DATE_AFTER_CURRENT_REQUIRED_ERROR", "scheduledDeleteTime"));
                }
                // The delete time must be strictly later than the start time: start 10:00 with
                // delete 10:00 fails because the millisecond values are equal, while delete 10:01
                // passes. Both times must have parsed for this check to run.
                if (deleteTime != null && startTime != null && deleteTime.getTime() <= startTime.getTime()) {
                    errors.add(MessageUtil.getDefaultBundleMessage("DATE_AFTER_ANOTHER_REQUIRED_ERROR", "scheduledDeleteTime",
                            "scheduledStartTime"));
                }
            }
            // Any single error blocks creation; nothing has been persisted at this point.
            if (errors.size() > 0) {
                MessageCollection collection = new MessageCollection(errors);
                return Response.status(Response.Status.BAD_REQUEST).entity(collection).build();
            }
            // The stored root password is the raw value from the body, and the null start and
            // delete times for omitted fields pass through unchanged.
            TestDriverInstance instance = createTestDriverInstance(td, entity.getName(), entity.getTestDriverInstancePassword(),
                    startTime, deleteTime);
            if (instance != null) {
                TestDriverInstanceEntity createdEntity = new TestDriverInstanceEntity(instance, getRootPath());
                return Response.ok(createdEntity).build();
            }
            // Reached only when the helper returns null, which happens when it is given no driver.
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } catch (Exception e) {
            s_log.severe("Error occured while creating  Test Driver Instance : ", e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        }
    }

    /**
     * Deletes an instance after four gates in order: existence (404), permission for "delete"
     * given creator and status (403), no other references to it (403 with a reference message),
     * then the delete itself under the caller's context.
     */
    @DELETE
    @Path("{test_driver_instance_id}")
    @Produces({ "application/json", "application/xml" })
    public Response deleteTestDriverInstance(@PathParam("test_driver_instance_id") String testDriverInstanceId) {
        try {
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance == null) {
                return Response
                        .status(Response.Status.NOT_FOUND)
                        .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                                testDriverInstanceId)).build();
            }
            // Permission is judged from the creator and status alone, so the same user can be
            // refused while the instance is in a status that does not allow deletion.
            if (!InstanceOperationUtil.canDo("delete", instance.getCreatedBy(), instance.getStatus())) {
                return Response.status(Response.Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
            }
            // A referenced instance is refused with its own message, distinct from the permission
            // refusal above, so clients can tell the two apart.
            if (InstanceOperationUtil.isInstanceReferenced(instance)) {
                return Response.status(Response.Status.FORBIDDEN).entity(MessageUtil.getInstanceReferenceErrorMessage()).build();
            }
            // The context is set only once every check has passed, just before the delete call
            // that needs it.
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            InstanceOperationUtil.deleteTestDriverInstance(instance);
            return Response
                    .status(Response.Status.OK)
                    .entity(MessageUtil.getEntityDeleteMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (NumberFormatException nfe) {
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while creating  Test Driver Instance : ", e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            TaasContext.clearContext();
        }
    }

    /**
     * Validates the name, driver context id and password without short-circuiting. For example, an
     * empty name and an empty password give two "required" messages. The driver context id is
     * checked here only for presence.
     */
    private List<String> validateCreateTestDriverInstance(TestDriverInstanceEntity entity) {
        List<String> ret = new ArrayList<String>();
        String name = entity.getName();
        String testDriverContextId = entity.getTestDriverContextId();
        String testDriverInstancePassword = entity.getTestDriverInstancePassword();

        if (StringUtil.isNullOrEmpty(name)) {
            ret.add(MessageUtil.getRequiredAttributeMessage("name"));
        } else {
            // 256 characters is allowed, 257 is rejected; the duplicate check below still runs, so
            // a long duplicate name yields two messages.
            if (name.length() > 256) {
                ret.add(MessageUtil.getDefaultBundleMessage("INSTANCE_NAME_VALIDATION_ERROR"));
            }
            TestDriverManager tdm = TestDriverManager.getInstance();
            // Uniqueness is checked by exact name lookup against all instances, not only those
            // visible to the caller.
            TestDriverInstance instance = tdm.getTestDriverInstance(name);
            if (instance != null) {
                ret.add(MessageUtil.getDefaultBundleMessage("NAME_EXISTED_VALIDATION_ERROR"));
            }
        }
        if (StringUtil.isNullOrEmpty(testDriverContextId)) {
            ret.add(MessageUtil.getRequiredAttributeMessage("testDriverContextId"));
        }
        if (StringUtil.isNullOrEmpty(testDriverInstancePassword)) {
            ret.add(MessageUtil.getRequiredAttributeMessage("testDriverInstancePassword"));
        } else {
            // Format rules for the password live in StringUtil.isValidPassword; an empty value
            // gets only the "required" message.
            if (!StringUtil.isValidPassword(testDriverInstancePassword)) {
                ret.add(MessageUtil.getDefaultBundleMessage("INVALID_PASSWORD_ERROR"));
            }
        }
        return ret;
    }

    /**
     * Runs a lifecycle operation named in the path. start, stop and restart each wrap the record
     * in a TDInstance and pass it to the access manager, and any other name gives 403. Agent
     * operation names are routed to the method below instead, because its path template has an
     * explicit regex, which ranks higher under JAX-RS matching.
     */
    @POST
    @Path("{test_driver_instance_id}/operations/{operation}")
    @Produces({ "application/json", "application/xml" })
    public Response executeOperation(@PathParam("test_driver_instance_id") String testDriverInstanceId,
            @PathParam("operation") String operation) {
        try {
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance == null) {
                return Response
                        .status(Response.Status.NOT_FOUND)
                        .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                                testDriverInstanceId)).build();
            }
            // The permission check runs before the name is inspected, so an unknown operation name
            // may be refused either here or by the final else; both give the same 403.
            if (!InstanceOperationUtil.canDo(operation, instance.getCreatedBy(), instance.getStatus())) {
                return Response.status(Response.Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
            }
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            // Each branch builds a fresh wrapper around the loaded record; the access manager
            // calls receive that wrapper, not the raw record.
            if ("start".equals(operation)) {
                TDInstance instanceWrapper = new TDInstance(instance);
                InstanceAccessManager.startInstance(instanceWrapper);
            } else if ("stop".equals(operation)) {
                TDInstance instanceWrapper = new TDInstance(instance);
                InstanceAccessManager.stopInstance(instanceWrapper);
            } else if ("restart".equals(operation)) {
                TDInstance instanceWrapper = new TDInstance(instance);
                InstanceAccessManager.restartInstance(instanceWrapper);
            } else {
                // Operation names other than the three lifecycle ones are refused with the
                // forbidden message, not 404.
                return Response.status(Response.Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
            }
            // The 200 reports that the request was submitted, not that the instance has reached
            // the new state.
            return Response.ok(MessageUtil.getOperationSubmissionMessage()).build();
        } catch (NumberFormatException nfe) {
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving  Test Driver Instance by id: " + testDriverInstanceId, e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            TaasContext.clearContext();
        }
    }

    /**
     * Runs one of the three agent operations, with its arguments taken from the body's parameter
     * list. If the driver is not OLT type, no branch does any work, and the request still reaches
     * the submission response at the end.
     */
    @POST
    @Path("{test_driver_instance_id}/operations/{operation:(add_agents)|(remove_agent)|(acquire_agent)}")
    @Produces({ "application/json", "application/xml" })
    public Response executeOperationWithOperationEntity(@PathParam("test_driver_instance_id") String testDriverInstanceId,
            @PathParam("operation") String operation, OperationEntity oper) {
        try {
            long instanceId = Long.parseLong(testDriverInstanceId);
            TestDriverInstance instance = TestDriverManager.getInstance().getTestDriverInstance(instanceId);
            if (instance == null) {
                return Response
                        .status(Response.Status.NOT_FOUND)
                        .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                                testDriverInstanceId)).build();
            }
            if (!InstanceOperationUtil.canDo(operation, instance.getCreatedBy(), instance.getStatus())) {
                return Response.status(Response.Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
            }
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            if ("add_agents".equals(operation)) {
                TestDriverManager tdm = TestDriverManager.getInstance();
                TestDriver td = tdm.getTestDriver(instance.getTestDriverId());
                TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());
                // The driver type is resolved freshly for each branch, through the same driver and
                // type lookup used when the operation list is built.
                if (tdt instanceof OltTestDriverType) {
                    int count = 1;
                    
                    // count defaults to 1, and the last agentCount parameter wins. A value that
                    // fails to parse ends the loop but keeps what was set before it: agentCount=3
                    // followed by agentCount=x leaves 3. Zero or negative values are passed on
                    // unchanged.
                    if (oper.getParameters() != null) {
                        try {
                            for (OperationParameter p : oper.getParameters()) {
                                if ("agentCount".equals(p.getName())) {
                                    count = Integer.parseInt(p.getValue());
                                }
                            }
                        } catch (Exception e) {
                            // ignore if count cannot be parsed, default is 1
                        }
                    }
                    TaasAgentManager tam = TaasAgentManager.getInstance();
                    // Only this branch returns the affected agents; the other two answer with the
                    // generic submission message.
                    List<OltAgent> agents = tam.addAgentsToTestDriverInstance(instance, count);
                    List<OltAgentEntity> list = new ArrayList<OltAgentEntity>();
                    for (OltAgent agent : agents) {
                        OltAgentEntity entity = new OltAgentEntity(agent, getRootPath(), instance.getId());
                        list.add(entity);
                    }
                    OltAgentCollection collection = new OltAgentCollection(list);
                    collection.setUri(getCurrentPath());
                    return Response.ok(collection).build();
                }
            } else if ("remove_agent".equals(operation)) {
                TestDriverManager tdm = TestDriverManager.getInstance();
                TestDriver td = tdm.getTestDriver(instance.getTestDriverId());
                TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());
                if (tdt instanceof OltTestDriverType) {
                    TaasAgentManager tam = TaasAgentManager.getInstance();
                    // Every agentContextId value is gathered into one list and removed in a single
                    // call. Other parameter names are ignored, and a null parameter list removes
                    // nothing. A list with no matching names passes an empty list.
                    if (oper.getParameters() != null) {
                        List<String> agents = new ArrayList<String>();
                        for (OperationParameter p : oper.getParameters()) {
                            if ("agentContextId".equals(p.getName())) {
                                agents.add(p.getValue());
                            }
                        }
                        tam.removeAgentsFromTestDriverInstance(instance, agents);
                    }
                }
            } else if ("acquire_agent".equals(operation)) {
                TestDriverManager tdm = TestDriverManager.getInstance();
                TestDriver td = tdm.getTestDriver(instance.getTestDriverId());
                TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());
                if (tdt instanceof OltTestDriverType) {
                    TaasAgentManager tam = TaasAgentManager.getInstance();
                    if (oper.getParameters() != null) {
                        // Unlike removal, each agentContextId triggers its own acquire call in
                        // parameter order, so a failure partway leaves the earlier acquisitions in
                        // place and the exception becomes a 500.
                        for (OperationParameter p : oper.getParameters()) {
                            if ("agentContextId".equals(p.getName())) {
                                tam.acquireAgentByTestDriverInstance(instance, p.getValue());
                            }
                        }
                    }
                }
            } else {
                return Response.status(Response.Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
            }
            // Shared success reply for remove_agent, acquire_agent and for OLT-type checks that
            // did nothing.
            return Response.ok(MessageUtil.getOperationSubmissionMessage()).build();
        } catch (NumberFormatException nfe) {
            return Response
                    .status(Response.Status.NOT_FOUND)
                    .entity(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(),
                            testDriverInstanceId)).build();
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving  Test Driver Instance by id: " + testDriverInstanceId, e);
            return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
        } finally {
            TaasContext.clearContext();
        }
    }

    /**
     * Builds, saves and schedules a new instance record, returning null only when no driver is
     * given. The record is saved before scheduling, then updated with the scheduler's returned
     * process GUID. If scheduling throws, the first save has already happened and the exception
     * reaches the caller's 500 handler.
     */
    protected TestDriverInstance createTestDriverInstance(TestDriver td, String name, String password, Date startTime,
            Date deleteTime) throws Exception {
        if (td == null) {
            return null;
        }
        TestDriverInstance tdi = new TestDriverInstance();
        tdi.setName(name);
        tdi.setRootPassword(password);
        // The creator is the signed-in EM user, which is the value later passed to canDo and the
        // privilege check.
        tdi.setCreatedBy(EMSecurityContext.getSecurityContext().getEMUser());
        tdi.setCreationDate(new Date());
        tdi.setDeployRequestId(0l);
        tdi.setTestDriverId(td.getId());
        // Expiry and deploy dates are set only when given, so omitted times leave the record's
        // defaults in place.
        if (deleteTime != null) {
            tdi.setExpiryDate(deleteTime);
        }
        if (startTime != null) {
            tdi.setDeployDate(startTime);
        }
        // Every new record starts in Scheduled status, whatever the start time, before it is first
        // saved.
        tdi.setStatus(InstanceStatus.Scheduled);
        TestDriverManager.getInstance().createTestDriverInstance(tdi);
        String pid = scheduleTestDriverInstance(tdi);
        tdi.setExeProcGuid(pid);
        TestDriverManager.getInstance().updateTestDriverInstance(tdi);
        return tdi;
    }

    /**
     * Protected seam that delegates to the InstanceController singleton and returns its process
     * identifier; subclasses can override it to change how scheduling happens.
     */
    protected String scheduleTestDriverInstance(TestDriverInstance tdi) throws Exception {
        return InstanceController.getInstance().scheduleTestDriverInstance(tdi);
    }
}
