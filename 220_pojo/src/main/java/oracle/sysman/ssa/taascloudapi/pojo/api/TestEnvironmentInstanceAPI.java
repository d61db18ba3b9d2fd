/*
 * Exposes test environment instances over REST: list, get by id, list permitted operations,
 * create, delete, and run start, stop or restart. Numeric ids are parsed with Integer.parseInt,
 * and a non-numeric id gets the same 404 as an unknown one. Methods that call
 * InstanceAccessManager or delete an instance first set TaasContext from the security connection
 * and client locale, and they clear it in a finally block. Delete and the operations are gated by
 * InstanceOperationUtil.canDo on the instance's creator and status. Creation gathers every
 * validation error into one 400 response before anything is saved.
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
import javax.ws.rs.core.Response.Status;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.EnvInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceController;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taascloudapi.pojo.collection.MessageCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OperationCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestEnvironmentInstanceCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentInstanceEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.InstanceOperationUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.ResponseUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * SUB_PATH is appended to the shared prefix, which gives .../v1/test_environment_instances.
 */
@Path("extws/cloudservices/taas/v1/" + TestEnvironmentInstanceAPI.SUB_PATH)
public class TestEnvironmentInstanceAPI extends AbstractCloudAPI
{
  public TestEnvironmentInstanceAPI()
  {
  }

  @GET
  @Produces({ "application/json", "application/xml" })
  public Response getAllTestEnvironmentInstances()
  {
    try {
      // The context is set before the access-manager call and cleared in the finally block on
      // every exit, including errors.
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      List<TestEnvironmentInstanceEntity> list = new ArrayList<TestEnvironmentInstanceEntity>();
      // A null name is passed here, whereas the by-id lookup passes the instance's own name.
      List<AbstractInstance> instances = InstanceAccessManager.listEnvironmentInstances(null);
      for (AbstractInstance instance : instances) {
        // Only EnvInstance elements are kept, and other AbstractInstance kinds are skipped
        // silently. Each entity is built from the EnvironmentInstance that the wrapper holds.
        if (instance instanceof EnvInstance) {

          TestEnvironmentInstanceEntity entity = new TestEnvironmentInstanceEntity(((EnvInstance)
                                                                                             instance).getEnvInstance(),
                                                                                   getRootPath());
          list.add(entity);
        }
      }
      TestEnvironmentInstanceCollection collection = new TestEnvironmentInstanceCollection(list);
      collection.setUri(getCurrentPath());
      Response r = Response.ok(collection).build();
      s_log.info(r.toString());
      return r;
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the list of Test Environment Instance : ", e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
    finally {
      TaasContext.clearContext();
    }
  }

  @GET
  @Path("{test_environment_instance_id}")
  @Produces({ "application/json", "application/xml" })
  public Response getTestEnvironmentInstanceById(@PathParam("test_environment_instance_id") String
                                                 testEnvironmentInstanceId)
  {
    try {
      // The instance is first looked up by id with no context set. The context is set only after a
      // match, for the access check that follows.
      EnvironmentInstance instance = EnvironmentManager.getInstance().getEnvInstanceByID(Integer.parseInt
              (testEnvironmentInstanceId));
      if (instance != null) {
        TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
        List<AbstractInstance> instances = InstanceAccessManager.listEnvironmentInstances(instance.getName());
        // The instance is returned only when the access manager lists it under its name. If it
        // exists by id but that list is null or empty, the caller gets the same 404 as for an
        // unknown id.
        if (instances != null && !instances.isEmpty()) {
          TestEnvironmentInstanceEntity entity = new TestEnvironmentInstanceEntity(instance, getRootPath());
          return Response.ok(entity).build();
        }
        else {
          return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                                  .class
                                                                                                  .getSimpleName(),
                                                                                                testEnvironmentInstanceId))
                          .build();
          
        }
      }
      else
        return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                                .class.getSimpleName(),
                                                                                              testEnvironmentInstanceId))
                        .build();
    }
    catch (NumberFormatException nfe) {
      // An id such as "abc", or "99999999999" (past the int range), fails parseInt and ends here
      // with a 404.
      return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                              .class.getSimpleName(),
                                                                                            testEnvironmentInstanceId)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving  Test Environment Instance by id: " + testEnvironmentInstanceId,
                   e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
    finally {
      // The context is cleared even on paths that returned before setting it.
      TaasContext.clearContext();
    }
  }

  @GET
  @Path("{test_environment_instance_id}/operations")
  @Produces({ "application/json", "application/xml" })
  public Response getInstanceOperations(@PathParam("test_environment_instance_id") String testEnvironmentInstanceId)
  {
    try {
      int instanceId = Integer.parseInt(testEnvironmentInstanceId);
      EnvironmentInstance instance = EnvironmentManager.getInstance().getEnvInstanceByID(instanceId);
      if (instance != null) {
        OperationCollection collection = new OperationCollection();
        // The operations offered depend on who created the instance and its current status. Their
        // links are built against this request's path, .../{id}/operations.
        collection = InstanceOperationUtil.buildOperations(instance.getCreatedBy(),
                                                           instance.getStatus(),
                                                           getCurrentPath());
        return Response.ok(collection).build();
      }
      else
        return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                                .class.getSimpleName(),
                                                                                              testEnvironmentInstanceId))
                        .build();
    }
    catch (NumberFormatException nfe) {
      return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                              .class.getSimpleName(),
                                                                                            testEnvironmentInstanceId)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving  Test Environment Instance by id: " + testEnvironmentInstanceId,
                   e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
  }

  /**
   * The request body is unmarshalled into a TestEnvironmentInstanceEntity. The response is the
   * created instance, or a list of error messages.
   */
  @POST
  @Produces({ "application/json", "application/xml" })
  public Response createTestEnvironmentInstance(TestEnvironmentInstanceEntity entity)
  {
    try {
      // Validation collects messages instead of returning early, so one 400 can report every
      // problem at once. The checks below keep adding to the same list.
      List<String> errors = validateCreateTestEnvironmentInstance(entity);
      
      String textEnvironmentContextId = entity.getTestEnvironmentContextId();
      Environment env = EnvironmentManager.getInstance().getEnvByGuid(textEnvironmentContextId);
      // The not-found error is added only for a non-empty id. An empty id has already been
      // reported as a required attribute, so it is not reported twice.
      if (!StringUtil.isNullOrEmpty(textEnvironmentContextId) && env == null)
      {
        errors.add(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentEntity.class.getSimpleName(),
                                                         textEnvironmentContextId));
      }
      
      // startTime stays null when the field is absent or fails to parse. In that case the
      // past-time check and the ordering check below are skipped.
      Date startTime = null;
      if (entity.getScheduledStartTime() != null) {
        try {
          startTime = DateUtil.parseISO8601DateString(entity.getScheduledStartTime());
        }
        catch (ParseException e) {
          errors.add(MessageUtil.getDefaultBundleMessage("UNKNOWN_DATE_FAORMAT_ERROR","scheduledStartTime"));
        }
        // A start time that parses but lies before the current moment is rejected. For example, a
        // start an hour ago adds DATE_AFTER_CURRENT_REQUIRED_ERROR.
        if (startTime != null && startTime.before(new Date())) {
          errors.add(MessageUtil.getDefaultBundleMessage("DATE_AFTER_CURRENT_REQUIRED_ERROR", "scheduledStartTime"));
        }
      }
      Date deleteTime = null;
      if (entity.getScheduledDeleteTime() != null) {
        try {
          deleteTime = DateUtil.parseISO8601DateString(entity.getScheduledDeleteTime());
        }
        catch (ParseException e) {
            errors.add(MessageUtil.getDefaultBundleMessage("UNKNOWN_DATE_FAORMAT_ERROR","scheduledDeleteTime"));
        }
        if (deleteTime != null && deleteTime.before(new Date())) {
          errors.add(MessageUtil.getDefaultBundleMessage("DATE_AFTER_CURRENT_REQUIRED_ERROR", "scheduledDeleteTime"));
        }
        // The delete time must be strictly after the start time, so equal times are rejected. For
        // example, a start and delete both at 10:00 add DATE_AFTER_ANOTHER_REQUIRED_ERROR. The
        // check runs only when both dates parsed.
        if (deleteTime != null && startTime != null && deleteTime.getTime() <= startTime.getTime()) {
          errors.add(MessageUtil.getDefaultBundleMessage("DATE_AFTER_ANOTHER_REQUIRED_ERROR", 
                                                         "scheduledDeleteTime", "scheduledStartTime"));
        }
      }
      // Any collected error returns 400 with a MessageCollection, and nothing is created or saved.
      if (errors.size() > 0) {
        MessageCollection collection = new MessageCollection(errors);
        return Response.status(Status.BAD_REQUEST).entity(collection).build();
      }
      // The instance is built from the Environment already looked up during validation, with the
      // parsed dates, which may be null.
      EnvironmentInstance instance = createTestEnvironmentInstance(env,
                                                      entity.getName(),
                                                      entity.getTestEnvironmentInstancePassword(),
                                                      startTime,
                                                      deleteTime);
      // A null result from the helper gives a 500 with the generic message.
      if (instance != null) {
        TestEnvironmentInstanceEntity createdEntity = new TestEnvironmentInstanceEntity(instance, getRootPath());
        return Response.ok(createdEntity).build();
      }
      else {
        return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
      }
    }
    catch (Exception e) {
      s_log.severe("Error occured while creating  Test Environment Instance : ", e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }    
  }
  
  @DELETE
  @Path("{test_environment_instance_id}")
  @Produces({ "application/json", "application/xml" })
  public Response deleteTestEnvironmentInstance(@PathParam("test_environment_instance_id") String testEnvironmentInstanceId)
  {
    try {
      // The instance must exist before the permission and reference checks run, and a missing one
      // gives a 404.
      int instanceId = Integer.parseInt(testEnvironmentInstanceId);
      EnvironmentInstance instance = EnvironmentManager.getInstance().getEnvInstanceByID(instanceId);
      if (instance == null)
      {
        return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                                .class.getSimpleName(),
                                                                                              testEnvironmentInstanceId))
                        .build();
      }
      // The literal "delete" is checked against the instance's creator and status, and a refusal
      // gives a 403.
      if (!InstanceOperationUtil.canDo("delete", instance.getCreatedBy(), instance.getStatus())) {
        return Response.status(Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
      }
      // An instance that InstanceOperationUtil reports as referenced cannot be deleted. It gets a
      // 403 with its own reference message, separate from the permission refusal.
      if (InstanceOperationUtil.isInstanceReferenced(instance)) {
        return Response.status(Status.FORBIDDEN).entity(MessageUtil.getInstanceReferenceErrorMessage()).build();
      }
      // The context is set only after every check has passed, right before the deletion that
      // follows.
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
      InstanceOperationUtil.deleteTestEnvironmentInstance(instance);
      // A successful delete returns 200 with a message naming the entity and id, not an empty
      // response.
      return Response.status(Status.OK).entity(MessageUtil.getEntityDeleteMessage(TestEnvironmentInstanceEntity
                                                                                    .class.getSimpleName(),
                                                                                  testEnvironmentInstanceId)).build();
    }
    catch (NumberFormatException nfe) {
      return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                                .class.getSimpleName(),
                                                                                              testEnvironmentInstanceId))
                      .build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while creating  Test Environment Instance : ", e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
    finally {
      TaasContext.clearContext();
    }
  }
  
  /**
   * validate the testEnvironmentInstance entity for creation
   * @return error messages list if the input data is not valid
   */
  private List<String> validateCreateTestEnvironmentInstance(TestEnvironmentInstanceEntity entity) throws Exception
  {
    // The method returns an empty list when the input is valid. The caller appends more errors to
    // this same list.
    List<String> ret = new ArrayList<String>();
    String name = entity.getName();
    String testEnvironmentContextId = entity.getTestEnvironmentContextId();
    String testEnvironmentInstancePassword = entity.getTestEnvironmentInstancePassword();
    if (StringUtil.isNullOrEmpty(name))
    {
      ret.add(MessageUtil.getRequiredAttributeMessage("name"));
    }
    else
    {
      // Names longer than 256 characters are rejected. A 257-character name adds the error but
      // still goes through the duplicate-name check, so both messages can appear.
      if (name.length()>256) {
        ret.add(MessageUtil.getDefaultBundleMessage("INSTANCE_NAME_VALIDATION_ERROR"));
      }
      EnvironmentManager em = EnvironmentManager.getInstance();
      // A name already taken by an existing instance is reported as a duplicate.
      EnvironmentInstance instance = em.getEnvInstanceByName(name);
      if (instance != null) {
        ret.add(MessageUtil.getDefaultBundleMessage("NAME_EXISTED_VALIDATION_ERROR"));
      }
    }

    // This only checks that the context id is present. Whether it names a real environment is
    // checked by the caller.
    if (StringUtil.isNullOrEmpty(testEnvironmentContextId))
    {
      ret.add(MessageUtil.getRequiredAttributeMessage("testEnvironmentContextId"));
    }
    // At most one password message is added: missing takes priority, and otherwise
    // StringUtil.isValidPassword decides.
    if (StringUtil.isNullOrEmpty(testEnvironmentInstancePassword))
    {
      ret.add(MessageUtil.getRequiredAttributeMessage("testEnvironmentInstancePassword"));
    }
    else if (!StringUtil.isValidPassword(testEnvironmentInstancePassword))
    {
      ret.add(MessageUtil.getDefaultBundleMessage("INVALID_PASSWORD_ERROR"));
    }
    return ret;
  }
  
  /**
   * The operation name comes from the URL, for example POST .../42/operations/start.
   */
  @POST
  @Path("{test_environment_instance_id}/operations/{operation}")
  @Produces({ "application/json", "application/xml" })
  public Response executeOperation(@PathParam("test_environment_instance_id") String testEnvironmentInstanceId,
                                   @PathParam("operation") String operation)
  {
    try {
      int instanceId = Integer.parseInt(testEnvironmentInstanceId);
      EnvironmentInstance instance = EnvironmentManager.getInstance().getEnvInstanceByID(instanceId);
      if (instance == null) {
        return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity
                                                                                                .class.getSimpleName(),
                                                                                              testEnvironmentInstanceId)).build();        
      }
      // Permission is checked with the raw operation string before dispatch. The caller gets a 403
      // if canDo refuses it or if no branch below matches it.
      if (!InstanceOperationUtil.canDo(operation, instance.getCreatedBy(), instance.getStatus())) {
        return Response.status(Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
      }
      // The context is set after the existence and permission checks and cleared in the finally
      // block.
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

      // Each supported operation wraps the instance in an EnvInstance and hands it to the matching
      // InstanceAccessManager call.
      if ("start".equals(operation)) {
        EnvInstance instanceWrapper = new EnvInstance(instance);
        InstanceAccessManager.startInstance(instanceWrapper);
      } 
      else if ("stop".equals(operation)) {
        EnvInstance instanceWrapper = new EnvInstance(instance);
        InstanceAccessManager.stopInstance(instanceWrapper);
      }
      else if ("restart".equals(operation)) {
        EnvInstance instanceWrapper = new EnvInstance(instance);
        InstanceAccessManager.restartInstance(instanceWrapper);
      }
      else {
        return Response.status(Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();        
      }
      // The response is 200 with the submission message once the access-manager call returns.
      return Response.ok(MessageUtil.getOperationSubmissionMessage()).build();
    }
    catch (NumberFormatException nfe) {
      // This produces the same 404 that the inline branch builds for an unknown id.
      return ResponseUtil.getNotFoundErrorResponse(TestEnvironmentInstanceEntity.class, testEnvironmentInstanceId);
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving  Test Environment Instance by id: " + testEnvironmentInstanceId,
                   e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
    finally {
      TaasContext.clearContext();
    }
  }
  
  protected EnvironmentInstance createTestEnvironmentInstance(Environment env, String name,
                                                             String password,
                                                             Date startTime, Date deleteTime) throws Exception {
    // A null environment makes the helper return null, which the POST handler turns into a 500.
    if (env == null) {
      return null;
    }
    EnvironmentInstance ei = new EnvironmentInstance(env, name);
    ei.setRootPassword(password);
    // The creator is recorded from the current user. Delete and the operations later check this
    // value through canDo.
    ei.setCreatedBy(EMSecurityContext.getSecurityContext().getEMUser());
    ei.setCreationDate(new Date());
    ei.setRequest(0);
    // The delete time becomes the expiry date and the start time the deploy date. Either is set
    // only when given.
    if (deleteTime != null) {
      ei.setExpiryDate(deleteTime);
    }
    if (startTime != null) {
      ei.setDeployDate(startTime);
    }
    EnvironmentManager em = EnvironmentManager.getInstance();
    // The instance is saved before scheduling, and scheduling returns a process id. That id is
    // stored and the instance is saved a second time to keep it.
    em.saveEnvironmentInstance(ei);
    String pid = scheduleEnvironmentInstance(ei);
    ei.setExeProcGuid(pid);
    em.saveEnvironmentInstance(ei);
    return ei;
  }
  
  /**
   * Scheduling sits in its own protected method, so a subclass can replace the InstanceController
   * call.
   */
  protected String scheduleEnvironmentInstance(EnvironmentInstance ei) throws Exception {
    return InstanceController.getInstance().scheduleEnvironmentInstance(ei);
  }


  /**
   * SUB_PATH is used as a compile-time constant in the class-level path annotation.
   */
  public static final String SUB_PATH = "test_environment_instances";
  private static final Logger s_log = Logger.getLogger("taas.cloudapi");
}
