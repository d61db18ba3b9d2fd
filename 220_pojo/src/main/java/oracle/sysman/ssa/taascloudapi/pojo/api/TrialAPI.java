/*
 * Exposes test trials over REST: it lists, reads, creates, updates, deletes and stops trials, and
 * offers read-only views and file downloads for OLT sessions, metrics, custom parameters, AWR
 * reports and OFT executions. The handlers look trials up by guid through a new
 * CloudTestConsoleSearchManager. TrialUtil and OftEntityFactory turn the model objects into entity
 * or collection types. Unexpected exceptions are logged and answered with 500 and a generic
 * message. POST and PUT share createOrUpdateTrial, which runs validators that throw
 * TaasCloudValidationException (answered as 400), then picks the TestConsoleManager for the test's
 * type, saves the trial, post-processes OFT trials and schedules it.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasCredentailUtil;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.common.TaasMetric;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptStepResultDetails;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.dao.OltReportDAO;
import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;
import oracle.sysman.ssa.taas.model.testconsole.pojo.CloudTestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TrialSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomResultManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;
import oracle.sysman.ssa.taascloudapi.pojo.collection.MessageCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.MetricCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.OperationCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TrialCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.TrialAssetExecStepCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial.TrialCsvDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial.TrialDbDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial.TrialPlaybackSettingCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.common.TaasCloudValidationException;
import oracle.sysman.ssa.taascloudapi.pojo.entity.CustomParametersEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.MetricEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.OltSessionEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverInstanceEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentInstanceEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftEntityFactory;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.TrialAssetExecEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.TrialPostProcessor;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.ResponseUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TrialUtil;

/**
 * Holds no instance fields; each handler creates its own search managers and reaches the other
 * managers through their getInstance methods. getRootPath and getCurrentPath, inherited from
 * AbstractCloudAPI, supply the base for links in returned entities.
 */
@Path("extws/cloudservices/taas/v1/trials")
public class TrialAPI  extends AbstractCloudAPI
{

	/**
	 * Relative path segment for trial resources; it matches the last segment of the class-level
	 * path.
	 */
	public static final String SUB_PATH = "trials";
	/**
	 * Shared logger for the cloud API. Failures are logged at severe before the generic
	 * internal-error message is returned, so the exception text stays out of the response body.
	 */
	private static final Logger s_log  = Logger.getLogger("taas.cloudapi");

	/**
	 * Lists all trials by joining two sources: the trial summaries from the cloud search manager,
	 * and full trials from the console search manager queried with all five filter arguments null.
	 * TrialUtil.constructTrialCollection combines them into the collection body, and a failure in
	 * either query gives 500.
	 */
	@GET
	@Produces({"application/json", "application/xml"})
	public Response getAllTrials() 
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			TestConsoleSearchManager consoleSearchManager = new TestConsoleSearchManager();
			List<TrialSummary> trialSummaries = cloudSearchManager.listTrialSummaries();
			List<Trial> trials = consoleSearchManager.listTrials(null, null, null, null, null);
			// The root and current paths are passed so each item in the collection can carry links
			// relative to the API root and to this request.
			TrialCollection collection  = TrialUtil.constructTrialCollection(trials, trialSummaries, getRootPath(), getCurrentPath()); 
			Response r = Response.ok(collection).build();
			return r;
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving the list of trials : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}
	}

	/**
	 * Needs both the trial and its summary; if either lookup returns null the answer is 404 naming
	 * TrialEntity and the guid. The generic entity is built first, and OFT trials then go through
	 * OftEntityFactory.updateOftTriaDetails, whose result replaces the entity that is returned.
	 */
	@GET
	@Path("{trial_guid}")
	@Produces({"application/json", "application/xml"})
	public Response getTrialByGuid(@PathParam("trial_guid") String  trialGuid) 
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			TrialSummary trialSummary = cloudSearchManager.getTrialSummaryByGuid(trialGuid);
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			if (trial != null && trialSummary != null)
			{
				TrialEntity entity = TrialUtil.constructTrialEntity(trial, trialSummary, getRootPath());
				if (trial instanceof OftTrial)
				{
					entity = OftEntityFactory.updateOftTriaDetails(entity, (OftTrial)trial, getRootPath());
				}
				return Response.ok(entity).build();		
			}				
			else
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}		
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving Trial by id: " + trialGuid, e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}
	}

	/**
	 * POST creates a trial from the request body. All work and every error mapping happen in
	 * createOrUpdateTrial with isUpdate false, so the test is located through the entity's
	 * testContextId.
	 */
	@POST
	@Produces({"application/json", "application/xml"})
	@Consumes({"application/json", "application/xml"})
	public Response createTrial(TrialEntity entity)
	{
		return createOrUpdateTrial(entity, false);
	}

	/**
	 * PUT copies the path guid into the entity's context id, which is where createOrUpdateTrial
	 * looks up the trial to update; any context id sent in the body is overwritten. With a null
	 * body nothing is set, and createOrUpdateTrial's first dereference of the entity lands in its
	 * generic catch, giving 500.
	 */
	@PUT
	@Path("{trial_guid}")
	@Produces({"application/json", "application/xml"})
	@Consumes({"application/json", "application/xml"})
	public Response updateTrial(@PathParam("trial_guid") String  trialGuid, TrialEntity entity)
	{
		if (entity != null)
		{
			entity.setContextId(trialGuid);
		}
		return createOrUpdateTrial(entity, true);
	}			

	/**
	 * Deletes in guarded steps. A null or empty guid and an unknown guid both give 404, and a
	 * trial that TrialUtil.isTrialDeletable rejects gives 403. Otherwise the trial's test is
	 * loaded to find its test type, so that the matching TestConsoleManager performs the delete.
	 */
	@DELETE
	@Path("{trial_guid}")
	@Produces({"application/json", "application/xml"})
	public Response deleteTrial(@PathParam("trial_guid") String trialGuid)
	{
		try
		{
			List<String> errors = new ArrayList<String>();
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = null;
			if (StringUtil.isNullOrEmpty(trialGuid))
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}
			else
			{
				trial = cloudSearchManager.getTrialByGuid(trialGuid);
				if (trial == null)
				{
					return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();					
				}
			}
			// validateDeleteTrial returns messages instead of throwing. Here a non-empty list
			// becomes 403 with the generic forbidden message, and the collected messages
			// themselves are not sent.
			errors = validateDeleteTrial(trial);
			if (!errors.isEmpty())
			{
				return Response.status(Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
			}
			Test test = cloudSearchManager.getTestById(trial.getTestId());
			// The test type takes two hops: the test's driver type id selects a TestDriverType,
			// whose test type id picks the console manager implementation from TestConsoleFactory.
			long testTypeId = getTestTypeId(test.getTestDriverTypeId());
			TestConsoleManager tcm = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
			tcm.deleteTrial(trial.getTrialId(), false);
			return Response.status(Status.OK).entity(MessageUtil.getEntityDeleteMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while creating a Test" + e.getLocalizedMessage());
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}	
	}	

	/**
	 * Resolves an OLT session through the trial's SESSION_NAME property and loads it with
	 * OltReportDAO. When the trial is unknown or has no session name, the reply is a 204 status
	 * carrying the no-content bundle message rather than 404.
	 */
	@GET
	@Path("{trial_guid}/olt_session")
	@Produces({"application/json", "application/xml"})
	public Response getOltSessionByTrialGuid(@PathParam("trial_guid") String trial_guid) 
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trial_guid);
			if (trial != null)
			{
				String sessionName = (String) trial.getProperty("SESSION_NAME");
				if (sessionName != null)
				{
					// The connection is taken from the current execution context, and this method
					// does not close it.
					Connection conn = EMExecutionContext.getExecutionContext().getConnection();
					OltReportDAO oltReportDAO = new OltReportDAO();
					OltSession oltSession = oltReportDAO.getSessionBySessionName(conn, sessionName);
					OltSessionEntity oltSessionEntity = new OltSessionEntity(oltSession, getRootPath());
					oltSessionEntity.setUri(getCurrentPath());
					return Response.ok(oltSessionEntity).build();
				}
			}
			return Response.status(Status.NO_CONTENT).entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE")).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving olt session : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}
	}

	/**
	 * Builds a MetricCollection straight from TaasMetricManager.listMetricsByTrialGuid without
	 * first looking up the trial, so an unknown guid is answered with the items the manager
	 * returns instead of 404. Each TaasMetric is wrapped in a MetricEntity linked from the root
	 * path, and the finished response is logged at info level.
	 */
	@GET
	@Path("{trial_guid}/metrics")
	@Produces({"application/json", "application/xml"})
	public Response getMetricsByTrialGuid(@PathParam("trial_guid") String trial_guid) 
	{
		try
		{
			TaasMetricManager metricManager = new TaasMetricManager();
			List<TaasMetric> metrics = metricManager.listMetricsByTrialGuid(trial_guid);
			List<MetricEntity> metricEntities = new ArrayList<MetricEntity>();
			for (TaasMetric metric : metrics)
			{
				metricEntities.add(new MetricEntity(metric, this.getRootPath()));
			}
			MetricCollection collection = new MetricCollection();
			collection.setItems(metricEntities);
			collection.setUri(getCurrentPath());
			Response response = Response.ok(collection).build();
			s_log.info(response.toString());
			return response;
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving olt session : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}		

	}

	/**
	 * Only custom trials have parameters. A missing trial, or one with status 99, gives 404 with
	 * the entity-not-found message. A found trial of any other type falls through to 404 with the
	 * no-content message.
	 */
	@GET
	@Path("{test_trial_guid}/custom_parameters")
	@Produces({"application/json", "application/xml"})
	public Response getCustomParametersByTrialGuid(@PathParam("test_trial_guid") String trialGuid) 
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			// A status of 99 is handled the same as a missing trial, here and in the later lookups
			// that test it.
			if (trial != null && trial.getStatus()!= 99)
			{
				if (trial instanceof CustomTrial)
				{	
					// The search result is reloaded by numeric trial id through
					// CustomTestConsoleManager, and TrialUtil.parseCustomParameters reads that
					// reloaded CustomTrial.
					trial = new CustomTestConsoleManager().getTrial(trial.getTrialId());
					CustomParametersEntity entity = TrialUtil.parseCustomParameters((CustomTrial)trial, trialGuid, getRootPath());
					return Response.ok(entity).build();					
				}
			}
			else
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}
			return Response.status(Status.NOT_FOUND).entity(MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE")).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving  custom parameters entity by trial guid: " + trialGuid, e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}
	}

	/**
	 * Lists the operations of a trial. It needs the trial, its summary and a status other than 99,
	 * otherwise the answer is 404. TrialUtil.buildTrialOperationCollection derives the collection
	 * from the trial and summary, with links under the current path.
	 */
	@GET
	@Path("{trial_guid}/operations")
	@Produces({"application/json", "application/xml"})
	public Response getOperationsByTrialGuid(@PathParam("trial_guid") String trialGuid) 
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			TrialSummary trialSummary = cloudSearchManager.getTrialSummaryByGuid(trialGuid);
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			if (trial != null && trial.getStatus() != 99 && trialSummary != null)
			{	
				OperationCollection collection  = TrialUtil.buildTrialOperationCollection(trial, trialSummary, getCurrentPath());  
				Response response = Response.ok(collection).build();				
				return response;
			}
			else
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving olt session : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}	
	}

	/**
	 * Uses the same existence checks as the operation listing. TrialUtil.canDoTrialOperation then
	 * decides whether the named operation is allowed for this trial and summary, giving 403 if it
	 * is not. Only stop has an action in this method. Any other permitted name gets the same 200
	 * submission message without further work here.
	 */
	@POST
	@Path("{trial_guid}/operations/{operation}")
	@Produces({"application/json", "application/xml"})
	public Response executeOperation(@PathParam("trial_guid") String trialGuid, @PathParam("operation") String operation) 
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			TrialSummary trialSummary = cloudSearchManager.getTrialSummaryByGuid(trialGuid);
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			if (trial == null || trial.getStatus() == 99 || trialSummary == null)
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}
			else
			{
				if (!TrialUtil.canDoTrialOperation(operation, trial, trialSummary))
				{
					return Response.status(Status.FORBIDDEN).entity(MessageUtil.getForbiddenOperationMessage()).build();
				}				
			}
			// The comparison is exact and case-sensitive, so an operation named Stop is not
			// treated as stop.
			if("stop".equals(operation))
			{
				stopTrial(trial);
			}
			return Response.ok(MessageUtil.getOperationSubmissionMessage()).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving olt session : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}	
	}

	/**
	 * Streams the custom result zip of a trial. The CUSTOM_TRIAL_RESULT property must be present
	 * and not equal to 1 before the CUSTOM_TRIAL_RESULT_ZIP blob is read. Otherwise, or when the
	 * stream is null, the answer is 404 with the no-content message. The download takes the trial
	 * name plus _result.zip, so a trial named smoke becomes smoke_result.zip.
	 */
	@GET
	@Path("{trial_guid}/custom_result_file")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	public Response getCustomReusltFileByTrialGuid(@PathParam("trial_guid") String trialGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			if (trial == null || trial.getStatus()== 99)
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}		
			// The first getLong call guards the unboxing in the second against a null value.
			if (trial.getLong("CUSTOM_TRIAL_RESULT") != null && trial.getLong("CUSTOM_TRIAL_RESULT").longValue() != 1)
			{
				String fileName = trial.getName() + "_result.zip";
				CustomResultManager crMan = new CustomResultManager();
				final InputStream inputStream =  crMan.getBlobforTrial(trial.getTrialId(), "CUSTOM_TRIAL_RESULT_ZIP");
				if (inputStream != null)
				{
					return ResponseUtil.getStreamingOutputResponse(inputStream, fileName);
				}
			}
			String msg = MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE");
			return  Response.status(Status.NOT_FOUND).entity(msg).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving olt session : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}	
	}	

	/**
	 * Streams the AWR report stored for the trial's numeric id, named after the trial plus
	 * _awr.html. A missing trial or one with status 99 gives the entity-not-found 404, and a null
	 * stream gives 404 with the no-content message.
	 */
	@GET
	@Path("{trial_guid}/awr_report")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	public Response getAwrReportByTrialGuid(@PathParam("trial_guid") String trialGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			if (trial == null || trial.getStatus() == 99)
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid)).build();
			}		
			String fileName = trial.getName() + "_awr.html";
			TestConsoleDAO tcDao = new TestConsoleDAO();
			InputStream inputStream = tcDao.getAwrReportStream(trial.getTrialId());
			if (inputStream != null)
			{
				return ResponseUtil.getStreamingOutputResponse(inputStream, fileName);
			}	
			String msg = MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE");
			return  Response.status(Status.NOT_FOUND).entity(msg).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving awr report : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}	
	}	

	/**
	 * Returns one execution of an OFT trial, with a lookup that the later execution endpoints
	 * repeat. The trial must be an OftTrial whose status is not 99. It is then reloaded through
	 * OftTestConsoleManager, and its assets config is searched for the first execution whose exec
	 * guid equals the path value. A null config, no match, or a null entity from OftEntityFactory
	 * each give the common 404.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}")
	@Produces({"application/json", "application/xml"})
	public Response getOftTrialExecution(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			// instanceof is false for null, so this single test also covers an unknown guid.
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			// The assets config is read from the trial reloaded by numeric id, not from the search
			// result.
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTAssetExecution exec = null;
			// Executions without an exec guid are skipped, guids compare exactly, and the first
			// match wins if two share a guid.
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			TrialAssetExecEntity assetExecEntity = OftEntityFactory.createOftAssetExecutionEntity(ot, exec, true,  getRootPath()); 			
			if (assetExecEntity == null )
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			Response response = Response.ok(assetExecEntity).build();
			return response;
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}

	/**
	 * Streams the zipped results of one OFT execution, after the same trial and execution lookup.
	 * An execution with a positive RFS id ends in the common 404. Otherwise OFTResultManager reads
	 * the zip by trial id and asset id, and a null stream also gives 404. The file is named after
	 * the root script of the execution's OFT asset, so a root script called login downloads as
	 * login.zip.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/zip_results")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	public Response getOftTrialExecutionResults(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}		
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			InputStream is = null;
			OFTResultManager orm = OFTResultManager.getInstance(); 
			// getRfsId is checked for null before the comparison, so a null RFS id, like zero or a
			// negative one, leads to the results blob being read.
			if (exec.getRfsId() != null && exec.getRfsId() > 0)
			{	
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			else
			{
				is = orm.getResultsZipBlob(ot.getTrialId(), exec.getAssetId());
			}
			if (is == null )
			{
				return    ResponseUtil.getCommonNotFoundErrorResponse();
			}
			//get asset details
			otcm = OftTestConsoleManager.getInstance();
			OftTestAsset ota = otcm.getTestAsset(exec.getAssetId());
			OFTScriptsPackage pkg = ota.getOftScriptDetails();
			String fileName = pkg.getRootScript().getName() + ".zip";
			return ResponseUtil.getStreamingOutputResponse(is, fileName);
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution zipped results: ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}

	}

	/**
	 * Returns the playback settings of one OFT execution, built by OftEntityFactory from the
	 * matched execution. Both guids are passed for the link paths. The lookup and its 404 cases
	 * match those of the single-execution endpoint.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/playback_settings")
	@Produces({"application/json", "application/xml"})
	public Response getOftTrialExecutionPlaybackSettingsConfig(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			TrialPlaybackSettingCollection pbsClct =  OftEntityFactory.createTrialPlaybackSettingsCollection(trialGuid,trialExecGuid, exec, getRootPath());
			return Response.ok(pbsClct).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution playback settings: ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}

	/**
	 * Uses the same trial and execution lookup, and answers with the CSV databank configuration of
	 * the matched execution.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/csv_data_banks")
	@Produces({"application/json", "application/xml"})
	public Response getOftTrialExecutionCsvDatabanksConfig(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			TrialCsvDatabankCollection csvDbClct = OftEntityFactory.createTrialCsvDatabankCollection(trialGuid, trialExecGuid, exec,  getRootPath());
			return Response.ok(csvDbClct).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution csv databank configuration: ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}

	/**
	 * Uses the same lookup again, and answers with the database databank configuration of the
	 * matched execution.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/db_data_banks")
	@Produces({"application/json", "application/xml"})
	public Response getOftTrialExecutionDatabaseDatabanksConfig(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			TrialDbDatabankCollection dbDbClct = OftEntityFactory.createTrialDbDatabankCollection(trialGuid, trialExecGuid, exec,  getRootPath());
			return Response.ok(dbDbClct).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution database databank configuration: ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}

	/**
	 * Lists the steps of one OFT execution. Its not-found replies differ from the sibling
	 * endpoints. A missing or non-OFT trial names TrialAssetExecStepCollection in the 404. A null
	 * config or an unmatched guid returns the no-content bundle message with 404, built inline
	 * rather than through ResponseUtil.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/steps")
	@Produces({"application/json", "application/xml"})
	public Response getOftTrialExecutionSteps(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TrialAssetExecStepCollection.class.getSimpleName(), trialGuid)).build();
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			String msg;
			if (execs == null)
			{
				msg = MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE");
				return  Response.status(Status.NOT_FOUND).entity(msg).build();
			}
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				msg = MessageUtil.getDefaultBundleMessage("RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE");
				return  Response.status(Status.NOT_FOUND).entity(msg).build();
			}		
			TrialAssetExecStepCollection col = OftEntityFactory.createTrialAssetExecStepCollection(ot, exec,  getRootPath());
			return Response.ok(col).build();		
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}	

	/**
	 * Streams the stored content of one step. After the execution lookup, the step id must be a
	 * key in the script result details for the execution's trial and asset. The blob itself is
	 * fetched by step id alone, so this check is what ties the step to the requested execution. A
	 * positive RFS id, a missing map or step, or a null blob each give the common 404; the
	 * download is named content.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/steps/{step_id}/content")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	public Response getOftTrialExecutionStepContent(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid, @PathParam("step_id") long stepId)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTResultManager orm = OFTResultManager.getInstance(); 
			Map<Long, OFTScriptStepResultDetails> stepsDetailsMap = orm.getScriptResultDetails(exec.getTrialId(), exec.getAssetId());
			if (stepsDetailsMap == null)
			{
				return ResponseUtil.getCommonNotFoundErrorResponse();
			}
			// The map is keyed by Long, so the step id is boxed for the lookup; the id of a step
			// from another execution misses here and ends in 404.
			OFTScriptStepResultDetails sd = stepsDetailsMap.get(new Long(stepId));
			if (sd == null)
			{
				return ResponseUtil.getCommonNotFoundErrorResponse();
			}
			InputStream is = null;
			

			if (exec.getRfsId() != null && exec.getRfsId() > 0)
			{	
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			else
			{
				is = orm.getContentBlob(stepId);
			}
			if (is == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}		
			String fileName = "content";
			return ResponseUtil.getStreamingOutputResponse(is, fileName);

		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}

	/**
	 * Streams the screenshot of one step, with the same checks and the same order as the content
	 * endpoint. It reads OFTResultManager.getScreenShotBlob and names the download screenShot.
	 */
	@GET
	@Path("{trial_guid}/executions/{trial_exec_guid}/steps/{step_id}/screen_shot")
	@Produces(MediaType.APPLICATION_OCTET_STREAM)
	public Response getOftTrialExecutionStepScreenShot(@PathParam("trial_guid") String trialGuid, @PathParam("trial_exec_guid") String trialExecGuid, @PathParam("step_id") long stepId)
	{
		try
		{
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			Trial trial = cloudSearchManager.getTrialByGuid(trialGuid);
			OftTrial ot = null;
			if (!(trial instanceof OftTrial) || trial.getStatus() == 99)
			{
				return getTrialNotFoundErrorResponse(trialGuid);
			}
			OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
			ot =otcm.getTrial(trial.getTrialId());
			List<OFTAssetExecution> execs = ot.getAssetsConfig();
			if (execs == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTAssetExecution exec = null;
			for (OFTAssetExecution e : execs)
			{
				if (e.getExecGuid() != null && e.getExecGuid().equals(trialExecGuid))
				{
					exec = e;
					break;
				}
			}
			if (exec == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTResultManager orm = OFTResultManager.getInstance(); 
			Map<Long, OFTScriptStepResultDetails> stepsDetailsMap = orm.getScriptResultDetails(exec.getTrialId(), exec.getAssetId());
			if (stepsDetailsMap == null)
			{
				return ResponseUtil.getCommonNotFoundErrorResponse();
			}
			OFTScriptStepResultDetails sd = stepsDetailsMap.get(new Long(stepId));
			if (sd == null)
			{
				return ResponseUtil.getCommonNotFoundErrorResponse();
			}
			InputStream is = null;
			if (exec.getRfsId() != null && exec.getRfsId() > 0)
			{	
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}
			else
			{
				is = orm.getScreenShotBlob(stepId);
			}
			if (is == null)
			{
				return  ResponseUtil.getCommonNotFoundErrorResponse();
			}		
			String fileName = "screenShot";

			return ResponseUtil.getStreamingOutputResponse(is, fileName);
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while retrieving oft trial execution : ", e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();

		}
	}





	/**
	 * Delegates to the TaasTrialController singleton. It is protected, so a subclass can replace
	 * how executeOperation stops a trial. Exceptions reach executeOperation's catch, which answers
	 * 500.
	 */
	protected void stopTrial(Trial trial)throws Exception
	{
		TaasTrialController.getInstance().stopTrial(trial);
	}

	/**
	 * Shared body of POST and PUT, where validation runs before anything is written. The trial to
	 * update must exist and be editable, the test must exist, and the required fields depend on
	 * the test. A new or changed name must be unique. Validation failures throw
	 * TaasCloudValidationException and are answered 400 with the collected messages, including the
	 * not-editable case. The trial is then filled in, saved through its type's console manager,
	 * post-processed, scheduled or rescheduled, and read back as a summary for the response.
	 */
	protected Response createOrUpdateTrial(TrialEntity entity, boolean isUpdate)
	{
		try
		{
			Trial oldTrial = null;
			Test test = null;
			if (isUpdate)
			{
				// On update the test comes from the stored trial rather than the body, so a
				// testContextId sent with a PUT is ignored.
				oldTrial = loadTrial(entity.getContextId());
				validateTrialEditable(oldTrial);
				test = loadTest(oldTrial.getTestId());
			}
			else
			{
				test = loadTest(entity.getTestContextId());
			}
			// A test with a SYSTEM_GUID property runs against an existing target, and no
			// environment instance is loaded or recorded for it.
			boolean isTestingExistedSystem = true;
			if (test.getProperty("SYSTEM_GUID") == null)
			{
				isTestingExistedSystem = false;
			}

			// An environment id above -1 means the test has an environment. For example, an id of
			// 0 counts as having one, while -1 or lower marks a test without one.
			boolean isNoEnv = true;
			if (test.getEnvironmentId() > -1)
			{
				isNoEnv = false;
			}
			// The required-field checks come after the test is loaded, because the environment
			// rules depend on the two flags computed from it.
			validateRequired(entity, isTestingExistedSystem, isNoEnv, isUpdate);
			if (isUpdate)
			{
				validateName(oldTrial.getName(), entity.getName());
			}
			else
			{
				validateName(entity.getName());
			}
			// Only tests with an environment try to reuse an instance. loadEnvironmentInstance
			// also returns null for an empty context id, which later selects the branch that
			// records a new instance.
			EnvironmentInstance envInstance = null;
			if (!isNoEnv)
			{
				envInstance = loadEnvironmentInstance(entity.getTestEnvironmentInstanceContextId(), test.getEnvironmentId(), isTestingExistedSystem);
			}
			// A null result means no driver instance id was given, which later selects the branch
			// that stores a new driver name and password.
			TestDriverInstance tdInstance = loadTestDriverInstance(entity.getTestDriverInstanceContextId(), test.getTestDriverId());
			TestDriverType tdt = getTestDriverType(test.getTestDriverTypeId());
			long testTypeId = tdt.getTestTypeId();
			TestConsoleManager tcm = TestConsoleFactory.createTestConsoleManagerObject(testTypeId);
			// On update, the stored trial object is modified in place. On create, a new trial
			// comes from TestConsoleFactory, or from OftTestConsoleManager.createTrialForTest when
			// the driver type is OFT.
			Trial  t = oldTrial;
			if (!isUpdate)
			{
				if (!(tdt instanceof OftTestDriverType) )
				{
					t = TestConsoleFactory.createTrialObject(testTypeId);
				}
				else
				{
					OftTestConsoleManager  oftTCMan = OftTestConsoleManager.getInstance();
					t = oftTCMan.createTrialForTest(test.getTestId());
				}
			}
			else
			{
				// Clears the earlier instance choices so the values from this request replace
				// them.
				clearTrialForUpdate(t,isTestingExistedSystem,isNoEnv);				
			}			
			t.setTestId(test.getTestId());
			t.setProperty("EXISTING_SYSTEM", isTestingExistedSystem);
			t.setDescription(entity.getDescription());
			if (entity.getStartTime() != null)
			{
				Date start = parseStartTime(entity.getStartTime());
				t.setStartTime(start);
			}
			// Both create and update put the trial into SCHEDULING before it is saved and
			// scheduled.
			t.setStatus(TrialStatus.SCHEDULING.getTrialStatusIntvalue());
			// There are three environment cases. A test with its own environment either reuses the
			// validated instance or records the name and credential for a new one. An
			// existing-system test shows its target as name and type. A test with no environment
			// shows the TRIAL_TEST_NO_ENV bundle text.
			if (!isTestingExistedSystem && !isNoEnv)
			{
				if (envInstance != null)
				{
					t.setEnvInstanceId(envInstance.getID());
					t.setEnvInstanceName(envInstance.getName());
					if (entity.getTestEnvironmentInstanceStopDelaySeconds() != null)
					{
						t.setEnvStopDelaySeconds(entity.getTestEnvironmentInstanceStopDelaySeconds().longValue());
					}
				}
				else
				{
					// The password goes through TaasCredentailUtil.saveCredentialInfo, and only
					// the returned value is stored on the trial.
					String envPassCredential = TaasCredentailUtil.saveCredentialInfo(entity.getTestEnvironmentInstancePassword());
					t.setEnvMasterPwd(envPassCredential);
					t.setEnvInstanceName(entity.getTestEnvironmentInstanceName());
					if (entity.getTestEnvironmentInstanceStopDelaySeconds() != null)
					{
						t.setEnvStopDelaySeconds(entity.getTestEnvironmentInstanceStopDelaySeconds().longValue());
					}
					if (entity.getTestEnvironmentInstanceDeleteDelaySeconds() != null)
					{
						t.setEnvDeleteDelaySeconds(entity.getTestEnvironmentInstanceDeleteDelaySeconds().longValue());
					}
				}
			}
			else
			{
				if (isTestingExistedSystem)
				{
					t.setEnvInstanceName(getExistedTargetEnvironmentName((String) test.getProperty("SYSTEM_GUID")));
				}
				else if (isNoEnv)
				{
					String envName = MessageUtil.getDefaultBundleMessage("TRIAL_TEST_NO_ENV");
					t.setEnvInstanceName(envName);
				}
			}	
			// The driver instance follows the same rule as the environment: either reuse its id
			// and name, or record a new name and stored credential. Stop and delete delays are
			// copied only when the request gives them.
			if (tdInstance != null)
			{
				t.setTdInstanceId(tdInstance.getId());
				t.setTdInstanceName(tdInstance.getName());
				if (entity.getTestDriverInstanceStopDelaySeconds() != null)
				{
					t.setTdStopDelaySeconds(entity.getTestDriverInstanceStopDelaySeconds().longValue());
				}
			}
			else
			{
				String tdPassCredential = TaasCredentailUtil.saveCredentialInfo(entity.getTestDriverInstancePassword());
				t.setTdMasterPwd(tdPassCredential);
				t.setTdInstanceName(entity.getTestDriverInstanceName());
				if (entity.getTestDriverInstanceStopDelaySeconds() != null)
				{
					t.setTdStopDelaySeconds(entity.getTestDriverInstanceStopDelaySeconds().longValue());
				}
				if (entity.getTestDriverInstanceDeleteDelaySeconds() != null)
				{
					t.setTdDeleteDelaySeconds(entity.getTestDriverInstanceDeleteDelaySeconds().longValue());
				}				
			}
			// Non-OFT trials take settings from the test's asset through
			// TrialUtil.setTrialSettings, and the step is skipped when the asset is not found. OFT
			// trials are handled by postProcess after saving.
			if (!(t instanceof OftTrial))
			{
				long assetId  = test.getAssetId();
				TestAsset asset = tcm.getTestAsset(assetId);
				if (asset != null)
				{
					TrialUtil.setTrialSettings(test, asset, t, entity);
				}
			}
			// Create sets the name and makes the current EM user the owner. Update keeps the old
			// name unless a non-empty one was sent, and leaves the owner as it was.
			if (!isUpdate)
			{
				t.setName(entity.getName());
				t.setOwner(EMSecurityContext.getSecurityContext().getEMUser());
				tcm.createTrial(t);
			}
			else
			{
				if (!StringUtil.isNullOrEmpty(entity.getName()))
				{
					t.setName(entity.getName());
				}
				tcm.updateTrial(t);
			}
			// Post-processing and scheduling run after the trial is persisted. Exceptions from
			// either are still mapped by the catches below, after the create or update has already
			// been done.
			this.postProcess(entity, t);
			this.schedualTrial(tcm, t, isUpdate);
			CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
			// The summary is read again by numeric trial id; if none is found the request answers
			// 500 even though the trial was saved.
			TrialSummary ts = cloudSearchManager.getTrialSummary(t.getTrialId());
			if (ts != null)
			{
				TrialEntity responseEntity = TrialUtil.constructTrialEntity(t, ts, getRootPath());
				return Response.ok(responseEntity).build();
			}
			else
			{
				return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
			}
		}
		catch (TaasCloudValidationException tcve)
		{
			// Validation messages are returned with 400 in a MessageCollection and are not logged.
			MessageCollection collection = new MessageCollection(tcve.getValidationErrorMessages());
			return Response.status(Status.BAD_REQUEST).entity(collection).build();
		}
		catch (Exception e)
		{
			s_log.severe("Error occured while creating or updating a Trial" + e.getLocalizedMessage(), e);
			return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
		}		
	}

	/**
	 * Only OftTrial instances are post-processed, through TrialPostProcessor with the request
	 * entity. A TaasCloudValidationException thrown there reaches the 400 handler in
	 * createOrUpdateTrial.
	 */
	private void postProcess(TrialEntity entity, Trial trial) throws TestConsoleException, IOException, TaasCloudValidationException
	{
		if (trial instanceof OftTrial)
		{
			TrialPostProcessor.process(entity, (OftTrial)trial);
		}		
	}

	/**
	 * Uses TrialUtil.rescheduleTrial for updates and TrialUtil.schedualTrial for new trials. It is
	 * protected, so a subclass can change scheduling.
	 */
	protected void schedualTrial(TestConsoleManager tcm, Trial trial, boolean isUpdate )throws Exception
	{
		if (isUpdate)
		{
			TrialUtil.rescheduleTrial(tcm, trial);
		}
		else
		{
			TrialUtil.schedualTrial(tcm, trial);
		}
	}	

	/**
	 * Formats an existing target as its name followed by its type in parentheses; name host1 with
	 * type host gives host1 (host). It returns null when either lookup gives null, which leaves
	 * the trial's environment name null.
	 */
	private String getExistedTargetEnvironmentName(String targetGuid)throws Exception
	{
		String ret = null;
		String targetName = TargetInfoUtil.getTargetNamebyGuid(targetGuid);
		String targetType = TargetInfoUtil.getTargetTypebyGuid(targetGuid);
		if (targetName != null && targetType != null)
		{
			ret = targetName + " (" + targetType + ")";
		}
		return ret;
	}

	/**
	 * Resets instance ids to -1, and names and stored passwords to null, before an update fills
	 * them again. The environment part is skipped for existing-system and no-environment tests,
	 * whose environment name is set again later from the target or the bundle text.
	 */
	private void clearTrialForUpdate(Trial trial, boolean isExistedSystem, boolean isNoEnv)
	{
		if (!isExistedSystem && !isNoEnv)
		{
			trial.setEnvInstanceId(-1);
			trial.setEnvInstanceName(null);
			trial.setEnvMasterPwd(null);
			trial.setEnvInstanceName(null);
		}
		trial.setTdInstanceId(-1);
		trial.setTdInstanceName(null);
		trial.setTdMasterPwd(null);
		trial.setTdInstanceName(null);
	}


	/**
	 * Loads the test for a new trial. An empty guid gives the testContextId required message and
	 * an unknown guid the entity-not-found message; both are thrown as a validation exception, so
	 * the client sees 400.
	 */
	private Test loadTest(String testGuid) throws TaasCloudValidationException, TestConsoleException 
	{
		List<String> errors = new ArrayList<String>(); 
		Test test = null;
		CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
		if (!StringUtil.isNullOrEmpty(testGuid)) 
		{
			test = cloudSearchManager.getTestByGuid(testGuid);
			if (test == null) 
			{
				errors.add(MessageUtil.getEntityeNotFoundMessage(TestEntity.class.getSimpleName(), testGuid));
			}
		}
		else 
		{
			errors.add(MessageUtil.getRequiredAttributeMessage("testContextId"));
		}		
		if (!errors.isEmpty()) 
		{
			throw new TaasCloudValidationException(errors);
		}
		return test;
	}

	/**
	 * Loads the test of an existing trial by its numeric id, with no checks of its own.
	 */
	private Test loadTest(long testId) throws TestConsoleException 	
	{
		CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
		return cloudSearchManager.getTestById(testId);
	}

	/**
	 * Finds the trial to update; an unknown guid becomes a validation error, so PUT answers 400
	 * rather than 404.
	 */
	private Trial loadTrial(String trialGuid) throws TaasCloudValidationException, TestConsoleException 
	{
		Trial oldTrial = null;
		List<String> errors = new ArrayList<String>();
		CloudTestConsoleSearchManager cloudSearchManager = new CloudTestConsoleSearchManager();
		oldTrial = cloudSearchManager.getTrialByGuid(trialGuid);
		if (oldTrial == null) 
		{
			errors.add(MessageUtil.getEntityeNotFoundMessage(TrialEntity.class.getSimpleName(), trialGuid));
		}
		if (!errors.isEmpty()) 
		{
			throw new TaasCloudValidationException(errors);
		}
		return oldTrial;	
	}

	/**
	 * Resolves a requested environment instance id, returning null without checks for
	 * existing-system tests or an empty id. Otherwise the id must parse as an int, name an
	 * existing instance and belong to the test's environment. For example, abc or 2147483648 fails
	 * to parse, leaves instId null, skips the lookup and reports only not-found.
	 */
	private EnvironmentInstance loadEnvironmentInstance(String instanceId, long expectedEnvironmentId, boolean isTestingExistedSystem) throws TaasCloudValidationException, Exception 
	{
		if (!isTestingExistedSystem && !StringUtil.isNullOrEmpty(instanceId))
		{
			List<String> errors = new ArrayList<String>();
			Integer instId = null;
			EnvironmentInstance envInstance = null;
			try
			{
				instId = Integer.parseInt(instanceId);
			}
			catch (Exception e)
			{
				errors.add(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity.class.getSimpleName(), instanceId));
			}
			if (instId != null)
			{
				envInstance = EnvironmentManager.getInstance().getEnvInstanceByID(instId);
				if (envInstance == null)
				{
					errors.add(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentInstanceEntity.class.getSimpleName(), instanceId));
				}
				else if (envInstance.getEnvironment().getID() != expectedEnvironmentId)
				{
					errors.add(MessageUtil.getDefaultBundleMessage("ENVIRONMENT_INSTANCE_UNMATHC_VALIDATION_ERROR"));
				}
			}
			if (!errors.isEmpty()) 
			{
				throw new TaasCloudValidationException(errors);
			}
			return envInstance;
		}
		return null;		
	}	

	/**
	 * Applies the same checks to a test driver instance: the id is parsed as a long and compared
	 * with the test's driver id. An empty id returns null, so the caller records a new driver
	 * instance instead.
	 */
	private TestDriverInstance loadTestDriverInstance(String instanceId, long expectedTestDriverId) throws TaasCloudValidationException, Exception 
	{
		if (StringUtil.isNullOrEmpty(instanceId))
		{
			return null;
		}
		List<String> errors = new ArrayList<String>(); 
		Long instId = null;
		TestDriverInstance  tdInstance = null;
		try
		{
			instId = Long.parseLong(instanceId);
		}
		catch (Exception e)
		{
			errors.add(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(), instanceId));
		}
		if (instId != null)
		{
			tdInstance = TestDriverManager.getInstance().getTestDriverInstance(instId);
			if (tdInstance == null)
			{
				errors.add(MessageUtil.getEntityeNotFoundMessage(TestDriverInstanceEntity.class.getSimpleName(), instanceId));
			}
			else if (tdInstance.getTestDriverId() != expectedTestDriverId)
			{
				errors.add(MessageUtil.getDefaultBundleMessage("TEST_DRIVER_INSTANCE_UNMATHC_VALIDATION_ERROR"));
			}
		}
		if (!errors.isEmpty()) 
		{
			throw new TaasCloudValidationException(errors);
		}
		return tdInstance;
	}	


	/**
	 * Collects every missing-field message before throwing, so the client gets them all in one
	 * response. Name and testContextId are required only on create. When no instance context id is
	 * given, a name and a password must both be present. The password check runs separately, so
	 * one request can report both messages. The environment part applies only to tests that have
	 * their own environment.
	 */
	private void validateRequired(TrialEntity entity, boolean isTestingExistedSystem, boolean isNoEnv, boolean isUpdate) throws TaasCloudValidationException 
	{
		List<String> ret = new ArrayList<String>();
		String name = entity.getName();
		if (!isUpdate && StringUtil.isNullOrEmpty(name)) 
		{
			ret.add(MessageUtil.getRequiredAttributeMessage("name"));
		}
		String testContextId = entity.getTestContextId();
		if (!isUpdate && StringUtil.isNullOrEmpty(testContextId)) 
		{
			ret.add(MessageUtil.getRequiredAttributeMessage("testContextId"));
		}
		if (!isTestingExistedSystem && !isNoEnv)
		{
			String envInstanceContextId = entity.getTestEnvironmentInstanceContextId();
			String envInstanceName = entity.getTestEnvironmentInstanceName();
			String envInstancePass  = entity.getTestEnvironmentInstancePassword();			
			if (StringUtil.isNullOrEmpty(envInstanceContextId))
			{
				if (StringUtil.isNullOrEmpty(envInstanceName) || StringUtil.isNullOrEmpty(envInstancePass))
				{
					ret.add(MessageUtil.getDefaultBundleMessage("ENVIRONMENT_INSTANCE_VALIDATION_ERROR"));
				}	
				if (!StringUtil.isValidPassword(envInstancePass))
				{
					ret.add(MessageUtil.getDefaultBundleMessage("INVALID_PASSWORD_ERROR"));
				}
			}
		}

		String tdInstanceContextId = entity.getTestDriverInstanceContextId();
		String tdInstanceName = entity.getTestDriverInstanceName();
		String tdInstancePass  = entity.getTestDriverInstancePassword();

		if (StringUtil.isNullOrEmpty(tdInstanceContextId))
		{
			if (StringUtil.isNullOrEmpty(tdInstanceName) || StringUtil.isNullOrEmpty(tdInstancePass))
			{
				ret.add(MessageUtil.getDefaultBundleMessage("TEST_DRIVER_INSTANCE_VALIDATION_ERROR"));
			}	
			if (!StringUtil.isValidPassword(tdInstancePass))
			{
				ret.add(MessageUtil.getDefaultBundleMessage("INVALID_PASSWORD_ERROR"));
			}
		}

		if (!ret.isEmpty()) 
		{
			throw new TaasCloudValidationException(ret);
		}			
	}

	/**
	 * Skips the check when no new name is sent or it equals the old one, so keeping a trial's own
	 * name passes.
	 */
	private void validateName(String oldName, String newName) throws TestConsoleException, TaasCloudValidationException
	{
		if (!StringUtil.isNullOrEmpty(newName) && !newName.equals(oldName))
		{
			validateName(newName);
		}
	}


	/**
	 * A name must be non-empty and at most 64 characters; a 65-character name fails with
	 * TRIAL_NAME_VALIDATION_ERROR without any query. A valid name is passed to listTrials as its
	 * second argument, and any non-empty result is reported as NAME_EXISTED_VALIDATION_ERROR.
	 */
	private void validateName(String newName) throws TestConsoleException, TaasCloudValidationException
	{
		List<String> ret = new ArrayList<String>();
		if (!StringUtil.isNullOrEmpty(newName) && newName.length() <= 64)
		{
			TestConsoleSearchManager consoleSearchManager = new TestConsoleSearchManager();
			List<Trial> trials = consoleSearchManager.listTrials(null, newName, null, null, null);
			if (trials != null && !trials.isEmpty())
			{
				ret.add(MessageUtil.getDefaultBundleMessage("NAME_EXISTED_VALIDATION_ERROR"));
			}
		}
		else
		{
			ret.add(MessageUtil.getDefaultBundleMessage("TRIAL_NAME_VALIDATION_ERROR"));
		}
		if (!ret.isEmpty()) 
		{
			throw new TaasCloudValidationException(ret);
		}
	}

	/**
	 * Parses the ISO 8601 start time with DateUtil. A parse failure and a time before now are
	 * separate errors; for example, a time one minute in the past parses but fails the second
	 * check.
	 */
	private Date parseStartTime(String startTime) throws TaasCloudValidationException
	{
		if (startTime == null)
		{
			return null;
		}
		List<String> errors = new ArrayList<String>();
		Date result = null;
		try
		{
			result = DateUtil.parseISO8601DateString(startTime);
		}
		catch (ParseException e)
		{
			errors.add(MessageUtil.getDefaultBundleMessage("UNKNOWN_DATE_FAORMAT_ERROR","startTime"));
		}
		// A time equal to the current millisecond is not after it and passes; any earlier time
		// fails.
		if (result != null && new Date().after(result)) 
		{
			errors.add(MessageUtil.getDefaultBundleMessage("SCHEDUALED_START_TIME_VALIDATION_ERROR"));
		}
		if (!errors.isEmpty()) 
		{
			throw new TaasCloudValidationException(errors);
		}
		return result;
	}

	/**
	 * Wraps TrialUtil.isTrialEditable as a validation exception, so a trial that cannot be edited
	 * gets 400 carrying the forbidden message.
	 */
	private void validateTrialEditable(Trial trial) throws TaasCloudValidationException, Exception
	{
		List<String> ret = new ArrayList<String>();
		if (!TrialUtil.isTrialEditable(trial))
		{
			ret.add(MessageUtil.getForbiddenOperationMessage());
		}
		if (!ret.isEmpty()) 
		{
			throw new TaasCloudValidationException(ret);
		}
	}	

	/**
	 * Returns the forbidden message in a list instead of throwing; deleteTrial turns a non-empty
	 * list into 403.
	 */
	private List<String> validateDeleteTrial(Trial trial)throws Exception
	{
		List<String> ret = new ArrayList<String>();
		if (!TrialUtil.isTrialDeletable(trial))
		{
			ret.add(MessageUtil.getForbiddenOperationMessage());
		}
		return ret;		
	}

	/**
	 * Resolves the test type id through the driver type fetched by getTestDriverType.
	 */
	private long getTestTypeId(long testTypeDriverId)
	{
		TestDriverType type = this.getTestDriverType(testTypeDriverId);
		return type.getTestTypeId();
	}

	/**
	 * Looks up the driver type on the TestDriverManager singleton; createOrUpdateTrial also checks
	 * its class to choose the OFT trial factory.
	 */
	private TestDriverType getTestDriverType(long testTypeDriverId)
	{
		TestDriverManager tdMgr = TestDriverManager.getInstance();
		return tdMgr.getTestDriverType(testTypeDriverId);
	}

	/**
	 * 404 response naming TrialEntity and the guid, used by the OFT execution endpoints other than
	 * the step listing.
	 */
	private Response getTrialNotFoundErrorResponse(String trialGuid)
	{
		return ResponseUtil.getNotFoundErrorResponse(TrialEntity.class, trialGuid);
	}
}
