/*
 * Exposes Data Guard information and role-change actions for one database as JSON over JAX-RS,
 * under databases/{databaseId}/dataguard. Every handler follows the same sequence: it records a
 * start time, calls setContext, gets the DGConfigService singleton and asks initConfig for a
 * Config built from the database id, the raw credential header, uriInfo and locale. Read handlers
 * cast that Config to PDBDGConfig and pass the fetched object to buildSuccessResponse. Action
 * handlers call remove, switchover, failover or setApply on the Config and reply with a job id or
 * with a bodiless 204. Failures map to an error reply that carries either the exception's own
 * message or a localized key, and removeContext in each finally block undoes setContext.
 */
package oracle.sysman.ha.restfulapi.dataguard;

import java.sql.Connection;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.NotSupportedException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGAsyncResponse;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGCollection;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGMember;
import oracle.sysman.ha.restfulapi.dataguard.resource.DataGuard;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabase;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabaseSummary;
import oracle.sysman.ha.restfulapi.dataguard.resource.RoleChangeDetails;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config;
import oracle.sysman.ha.restfulapi.dataguard.svc.DGConfigService;
import oracle.sysman.ha.restfulapi.dataguard.svc.PDBDGConfig;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * The class path is prefixed to every method path, so GET databases/DB1/dataguard/members/M2
 * reaches getMemberDetails with databaseId "DB1" and memberId "M2". No handler keeps the Config in
 * a field; each request builds its own through initConfig.
 */
@Path("databases/{databaseId}")
public class HaDGRestAPI extends HaBaseRestAPI
{

  private static final Logger LOGGER = Logger.getLogger(HaDGRestAPI.class.getName());

  /**
   * Repository connection copied from HaContext by initializeManager; it is null until that method
   * has run.
   */
  protected Connection repConn = null;
  /**
   * Name of the current user from HaContext, filled in by initializeManager together with repConn;
   * null before that.
   */
  protected String emUser = null;

  /**
   * Reads the connection, the user name and the locale from the same HaContext instance. The
   * locale goes into the inherited field that every handler later passes to initConfig. Any
   * exception from HaContext propagates to the caller, because the method declares throws
   * Exception.
   */
  @Override
  public void initializeManager() throws Exception
  {
    this.repConn = HaContext.getContext().getConnection();
    this.emUser = HaContext.getContext().getUserName();
    super.locale = HaContext.getContext().getLocale();
  }

  /**
   * GET .../dataguard returns the DataGuard summary of the broker configuration. There is no
   * HaDGException branch, so any such exception takes the generic path and the client gets the
   * localized ERROR_FETCHING_BROKER_INFO text.
   */
  @Path("/dataguard")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getDataguardInfo(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId)
  {

    try
    {
      Response response = null;
      // Taken before setContext, so the reported processing time also covers context setup and
      // broker initialization; buildSuccessResponse receives this value.
      long startTime = System.currentTimeMillis();
      // Inside the try so that the finally block runs removeContext even when setContext itself or
      // any later step throws.
      setContext();
      // The credential header is handed to initConfig unparsed. The Config it returns is then cast
      // to PDBDGConfig; any other Config type raises ClassCastException, which reaches the catch
      // (Exception) branch and produces the generic broker-info error.
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Get the DataGuard summary object
      DataGuard dgSummary =
          ((PDBDGConfig) config).getDataGuardSummary();
      response = buildSuccessResponse(dgSummary, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      // The authentication failure's own message is returned to the client, unlike the generic
      // branch, which substitutes a localized text.
      LOGGER.severe("Authentication error getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      // The NotFoundException message goes back unchanged. This catch and the one above must stay
      // ahead of catch (Exception), or Java rejects them as unreachable.
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      return buildErrorResponse(nfe, nfe.getMessage(), true);
    }
    catch (Exception e)
    {
      // The failure goes to standard output, the stack trace to standard error, and the logger
      // records it too. The client gets the localized ERROR_FETCHING_BROKER_INFO text instead of
      // e's message.
      System.out.println("Exception while getting Data Guard Details"
          + e.getMessage());
      e.printStackTrace();
      LOGGER.severe("Exception while getting Data Guard Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      // Runs on the success return and on every catch return, so the context set at the top is
      // cleared however the request ends.
      removeContext();
    }
  }

  /**
   * GET .../dataguard/members returns the collection of member databases of the configuration. Two
   * HaDGException codes about limits get their own localized replies; any other code gets the
   * generic one.
   */
  @Path("/dataguard/members")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getDataguardMembers(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId)
  {

    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Get the Data Guard member databases
      DGCollection<DGMember> dbCollection =
          ((PDBDGConfig) config).getDatabases();
      response = buildSuccessResponse(dbCollection, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (HaDGException dge)
    {
      // A too-high or too-low limit code is reported by wrapping the localized LIMIT_TOO_HIGH or
      // LIMIT_TOO_LOW text in a new NotSupportedException. buildErrorResponse therefore sees that
      // type instead of dge, and the same text is also passed as the message.
      if (dge.getCode().equals(HaDGException.HADG_ERROR_LIMIT_TOO_HIGH))
      {
        LOGGER.severe("Limit value very high.");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH")), HaDGUtil
            .getMessageForKey("LIMIT_TOO_HIGH"),
            true);
        return resp;
      }
      else if (dge.getCode()
          .equals(HaDGException.HADG_ERROR_LIMIT_TOO_LOW))
      {
        LOGGER.severe("Limit value very low.");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("LIMIT_TOO_LOW")), HaDGUtil
            .getMessageForKey("LIMIT_TOO_LOW"),
            true);
        return resp;
      }

      // Any other HaDGException code falls through to here: dge itself is passed on, with the
      // generic ERROR_FETCHING_BROKER_INFO text.
      LOGGER.severe("Exception while getting Data Guard Members Details",
          dge);
      return buildErrorResponse(dge, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * GET .../dataguard/members/{memberId} returns one member. memberId is handed to getDatabase
   * exactly as it came from the path.
   */
  @Path("/dataguard/members/{memberId}")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getMemberDetails(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("memberId") String memberId)
  {

    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Get the requested Data Guard member
      DGMember dgMember = ((PDBDGConfig) config).getDatabase(memberId);
      response = buildSuccessResponse(dgMember, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (HaDGException dge)
    {
      // Only HADG_ERROR_NOT_SUPPORTED is singled out here. Limit codes, if thrown, take the
      // generic branch below instead of a LIMIT_* reply.
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")),
            HaDGUtil.getMessageForKey(
                "ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }

      LOGGER.severe("Exception while getting Data Guard Members Details",
          dge);
      return buildErrorResponse(dge, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * GET .../dataguard/pluggableDatabasesSummary has the same structure as getDataguardInfo: a
   * summary fetched from PDBDGConfig, no HaDGException branch, and no console output in the
   * generic catch.
   */
  @Path("/dataguard/pluggableDatabasesSummary")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getPluggableDatabaseSummary(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId)
  {

    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Get the pluggable database summary object
      PluggableDatabaseSummary pdbSummary =
          ((PDBDGConfig) config).getPluggableDatabaseSummary();
      // The summary object is serialized as-is. The elapsed time is measured from the startTime
      // taken before setContext.
      response = buildSuccessResponse(pdbSummary, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Authentication error getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      return buildErrorResponse(nfe, nfe.getMessage(), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * GET .../dataguard/pluggableDatabases returns the pluggable database collection. Its error
   * mapping combines the not-supported case of getMemberDetails with the two limit cases of
   * getDataguardMembers.
   */
  @Path("/dataguard/pluggableDatabases")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getPluggableDatabases(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId)
  {

    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Get the pluggable databases
      DGCollection<PluggableDatabase> pdbCollection =
          ((PDBDGConfig) config).getPluggableDatabases();
      response = buildSuccessResponse(pdbCollection, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (HaDGException dge)
    {
      // The codes are checked in order: NOT_SUPPORTED, LIMIT_TOO_HIGH, LIMIT_TOO_LOW. Each
      // matching branch returns, so at most one applies, and any unmatched code reaches the
      // generic reply below.
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")),
            HaDGUtil.getMessageForKey(
                "ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }
      else if (dge.getCode().equals(HaDGException.HADG_ERROR_LIMIT_TOO_HIGH))
      {
        LOGGER.severe("Limit value very high.");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH")), HaDGUtil
            .getMessageForKey("LIMIT_TOO_HIGH"),
            true);
        return resp;
      }
      else if (dge.getCode()
          .equals(HaDGException.HADG_ERROR_LIMIT_TOO_LOW))
      {
        LOGGER.severe("Limit value very low.");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("LIMIT_TOO_LOW")), HaDGUtil
            .getMessageForKey("LIMIT_TOO_LOW"),
            true);
        return resp;
      }

      // Unmatched codes are logged with dge and answered with the generic broker-info text.
      LOGGER.severe("Exception while getting Data Guard Members Details",
          dge);
      return buildErrorResponse(dge, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * GET on this path returns a single pluggable database. The DELETE handler below shares the
   * path, and JAX-RS chooses between them by HTTP method.
   */
  @Path("/dataguard/pluggableDatabases/{pluggableDatabaseId}")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getPluggableDatabase(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("pluggableDatabaseId") String pluggableDbId)
  {

    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Get the requested pluggable database
      PluggableDatabase pdb =
          ((PDBDGConfig) config).getPluggableDatabase(pluggableDbId);
      // pdb goes to buildSuccessResponse unchecked; this method does not itself turn a missing PDB
      // into a not-found reply.
      response = buildSuccessResponse(pdb, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (HaDGException dge)
    {
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")),
            HaDGUtil.getMessageForKey(
                "ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }

      LOGGER.severe("Exception while getting Data Guard Members Details",
          dge);
      return buildErrorResponse(dge, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * DELETE .../pluggableDatabases/{id} removes a pluggable database from the configuration.
   * rmOption is a primitive int, so when the query parameter is omitted JAX-RS supplies 0, and
   * remove receives 0.
   */
  @Path("/dataguard/pluggableDatabases/{pluggableDatabaseId}")
  @DELETE
  @Produces(MediaType.APPLICATION_JSON)
  public Response removePluggableDatabase(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("pluggableDatabaseId") String pluggableDbId,
      @QueryParam("rmOption") int rmOption)
  {

    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // remove is called on the plain Config with no PDBDGConfig cast, so it works with whatever
      // Config type initConfig returns. rmOption is forwarded without checks.
      config.remove(pluggableDbId, rmOption);
      // A successful removal returns 204 with no body. The header carries the elapsed
      // milliseconds: for example, a startTime of 5000 and completion at 5320 give 320.
      return Response.status(Response.Status.NO_CONTENT).header(
          "ORCL-EM-PROCESSING-TIME",
          (System.currentTimeMillis() - startTime)).build();
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (HaDGException dge)
    {
      // As in the GET handlers, only the not-supported code gets a dedicated reply; everything
      // else is reported as a broker-info error.
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(
            HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")),
            HaDGUtil.getMessageForKey(
                "ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }

      LOGGER.severe("Exception while getting Data Guard Members Details",
          dge);
      return buildErrorResponse(dge, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * POST .../dataguard/{standbyDatabaseId}/actions/switchover starts a switchover toward the
   * standby named in the path. The optional RoleChangeDetails body only contributes a schedule.
   */
  @Path("/dataguard/{standbyDatabaseId}/actions/switchover")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response switchover(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("standbyDatabaseId") String standbyDbId,
      RoleChangeDetails switchoverDetails)
  {
    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      Schedule jobSchedule;
      // With no RoleChangeDetails the job gets a freshly constructed Schedule. Otherwise the
      // schedule inside the body is converted by HaRestUtil.getSchedule, and any exception from
      // that conversion reaches the generic catch.
      if (switchoverDetails == null)
      {
        jobSchedule = new Schedule();
      }
      else
      {
        jobSchedule =
            HaRestUtil.getSchedule(switchoverDetails.getSchedule());
      }
      // switchover returns a job id. The reply only wraps that id in a DGAsyncResponse and carries
      // no outcome of the role change itself.
      String jobId =
          config.switchover(standbyDbId,
              jobSchedule);

      DGAsyncResponse obj = new DGAsyncResponse();
      obj.setJobId(jobId);
      response = buildSuccessResponse(obj, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      return buildErrorResponse(nfe, nfe.getMessage(), true);
    }
    catch (Exception e)
    {
      // There is no HaDGException branch here, so every such code, including a not-supported one,
      // is reported with the generic broker-info message.
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }

  }

  /**
   * POST .../actions/failover mirrors switchover and adds the immediate flag. Because the flag is
   * a primitive boolean, it is false when the query parameter is omitted.
   */
  @Path("/dataguard/{standbyDatabaseId}/actions/failover")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response failover(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("standbyDatabaseId") String standbyDbId,
      @QueryParam("immediate") boolean immediate,
      RoleChangeDetails failoverDetails)
  {
    // Declared before the try block here, so it stays in scope in the catch blocks. It is measured
    // before setContext, as in the other handlers.
    long startTime = System.currentTimeMillis();
    try
    {
      Response response = null;
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);
      // Same schedule rule as switchover: a missing body gives a default Schedule, and a present
      // one is converted through HaRestUtil.
      Schedule jobSchedule;
      if (failoverDetails == null)
      {
        jobSchedule = new Schedule();
      }
      else
      {
        jobSchedule =
            HaRestUtil.getSchedule(failoverDetails.getSchedule());
      }
      // immediate and the standby id go to failover unchanged, and the returned job id is the only
      // content of the reply.
      String jobId = config.failover(standbyDbId, immediate, jobSchedule);
      DGAsyncResponse obj = new DGAsyncResponse();
      obj.setJobId(jobId);
      response = buildSuccessResponse(obj, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      return buildErrorResponse(nfe, nfe.getMessage(), true);
    }
    catch (HaDGException hae)
    {
      // HADG_ERROR_PDB_NOT_FOUND is reported as an error with the exception's own message, since
      // no failover job was submitted.
      if (hae.getCode().equals(HaDGException.HADG_ERROR_PDB_NOT_FOUND))
      {
        // The setRedoApply handlers answer this same code with a 204; here it is logged with the
        // exception and returned as an error.
        LOGGER.severe("Pluggable database not found for failover", hae);
        return buildErrorResponse(hae, hae.getMessage(), true);
      }
      // Every other HaDGException code gets the generic broker-info text, with hae passed along.
      LOGGER.severe("Exception while getting Data Guard Members Details",
          hae);
      return buildErrorResponse(hae, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * POST .../actions/setRedoApplyOff asks the Config to stop redo apply on the named standby
   * through setApply(id, false). Success returns a bodiless 204 with the processing-time header.
   */
  @Path("/dataguard/{standbyDatabaseId}/actions/setRedoApplyOff")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response setRedoApplyOff(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("standbyDatabaseId") String standbyDbId)
  {
    // Declared outside the try because the HADG_ERROR_PDB_NOT_FOUND catch below also builds a
    // timed 204 and needs this value.
    long startTime = System.currentTimeMillis();
    try
    {
      Response response = null;
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);

      // standbyDbId comes straight from the path. Only exceptions from setApply can change the
      // reply; there is no return value to check.
      config.setApply(standbyDbId, false);
      return Response.status(Response.Status.NO_CONTENT).header(
          "ORCL-EM-PROCESSING-TIME",
          (System.currentTimeMillis() - startTime)).build();
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      return buildErrorResponse(nfe, nfe.getMessage(), true);
    }
    catch (HaDGException hae)
    {
      // A missing PDB yields the same 204 reply as success, so callers cannot tell
      // the two apart from the status code.
      if (hae.getCode().equals(HaDGException.HADG_ERROR_PDB_NOT_FOUND))
      {
        return Response.status(Response.Status.NO_CONTENT).header(
            "ORCL-EM-PROCESSING-TIME",
            (System.currentTimeMillis() - startTime)).build();
      }
      // Codes other than PDB-not-found are logged and reported with the generic broker-info
      // message.
      LOGGER.severe("Exception while getting Data Guard Members Details",
          hae);
      return buildErrorResponse(hae, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }

  /**
   * POST .../actions/setRedoApplyOn is the same as setRedoApplyOff except that setApply receives
   * true.
   */
  @Path("/dataguard/{standbyDatabaseId}/actions/setRedoApplyOn")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response setRedoApplyOn(
      @HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
      @PathParam("databaseId") String databaseId,
      @PathParam("standbyDatabaseId") String standbyDbId)
  {
    long startTime = System.currentTimeMillis();
    try
    {
      Response response = null;
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // initialize the broker configuration for the database
      Config config = dgsvc.initConfig(
          databaseId, dbCredStr, uriInfo, locale);

      // The only difference from the off variant is this true argument. The reply construction and
      // the error mapping are identical.
      config.setApply(standbyDbId, true);
      return Response.status(Response.Status.NO_CONTENT).header(
          "ORCL-EM-PROCESSING-TIME",
          (System.currentTimeMillis() - startTime)).build();
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe(
          "Invalid credentials for getting Data Guard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      return buildErrorResponse(nfe, nfe.getMessage(), true);
    }
    catch (HaDGException hae)
    {
      // A missing-PDB code is again answered with a timed 204, and nothing is written to the log
      // for it.
      if (hae.getCode().equals(HaDGException.HADG_ERROR_PDB_NOT_FOUND))
      {
        return Response.status(Response.Status.NO_CONTENT).header(
            "ORCL-EM-PROCESSING-TIME",
            (System.currentTimeMillis() - startTime)).build();
      }
      LOGGER.severe("Exception while getting Data Guard Members Details",
          hae);
      // Any other HaDGException code gets the generic localized error, with hae passed along.
      return buildErrorResponse(hae, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Data Guard Members Details", e);
      return buildErrorResponse(e, HaDGUtil
          .getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      // Clears the context set by setContext on every path out of this handler, including the 204
      // returned from the catch block.
      removeContext();
    }
  }
}
