/*
 * Serves the REST endpoints under databases/{databaseId}/dataguard that read a Data Guard
 * configuration's summary, member databases and pluggable databases, remove a pluggable database,
 * and run switchover or failover. Every handler follows one pattern: record a start time, call
 * setContext, get the DGConfigService singleton, build a Config from the database id, the
 * credential header, the request URI info and the locale, then delegate to that Config. Results go
 * through buildSuccessResponse with the start time. Exceptions become error responses chosen by
 * exception type and, for HaDGException, by its code. Each handler calls removeContext in a
 * finally block, so the per-request context is released on every exit path.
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

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGCollection;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGMember;
import oracle.sysman.ha.restfulapi.dataguard.resource.DataGuard;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabase;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabaseSummary;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config;
import oracle.sysman.ha.restfulapi.dataguard.svc.DGConfigService;
import oracle.sysman.ha.restfulapi.dataguard.svc.PDBDGConfig;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * Every handler path below is relative to this prefix, so the databaseId path parameter reaches
 * each method; for example, GET databases/42/dataguard/members arrives at getDataguardMembers with
 * databaseId "42".
 */
@Path("databases/{databaseId}")
public class HaDGRestAPI  extends HaBaseRestAPI
{
  private static final Logger LOGGER = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.HaDGRestAPI");
  /**
   * Set from HaContext by initializeManager and null until that method has run.
   */
  protected Connection repConn = null;
  protected String emUser = null;

  /**
   * Copies the repository connection, user name and locale from the current HaContext into fields;
   * locale is not declared in this class, so it comes from the base class, and every handler below
   * passes it to initConfig.
   */
  @Override
  public void initializeManager()  throws Exception
  {
    repConn = HaContext.getContext().getConnection();
    emUser = HaContext.getContext().getUserName();
    locale = HaContext.getContext().getLocale();
  }
  /**
   * Returns the Data Guard summary: the Config built from the caller's credentials is cast to
   * PDBDGConfig, and its summary object becomes the JSON body.
   */
  @GET
  @Path("/dataguard")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getDataguardInfo(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
    @PathParam("databaseId") String databaseId)
  {
    try
    {
      Response response = null;
      // Taken before any work, so the elapsed time given to buildSuccessResponse covers context
      // setup, configuration loading and the lookup.
      long startTime = System.currentTimeMillis();
      // Must come before initConfig; the matching removeContext in finally runs even if this or
      // any later step throws.
      setContext();
      DGConfigService dgsvc = DGConfigService.getInstance();
      // Credentials come from the ORCL-EM-DBTARGET-AUTHORIZATION header. A
      // NotAuthenticatedException or NotFoundException thrown by this call or a later one is
      // caught below and answered with that exception's own message.
      Config config = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      // The cast assumes initConfig returned a PDBDGConfig; any other Config type raises
      // ClassCastException, which is handled by the generic Exception branch.
      DataGuard dgSummary = ((PDBDGConfig)config).getDataGuardSummary();
      response = buildSuccessResponse(dgSummary, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      // Authentication and not-found failures send the exception's own message to the client, not
      // a fixed message key.
      LOGGER.severe("Authentication error getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (Exception e)
    {
      // Besides the logger, this branch writes the message to standard output and the stack trace
      // to standard error, then answers with the localized ERROR_FETCHING_BROKER_INFO text.
      System.out.println("Exception while getting Dataguard Details" + e.getMessage());
      e.printStackTrace();
      LOGGER.severe("Exception while getting Dataguard Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      // Runs after the return value has been computed, so the context is removed for both success
      // and error responses.
      removeContext();
    }
  }
  
  /**
   * Lists the configuration's member databases as a DGCollection of DGMember, built from the
   * PDBDGConfig cast of the loaded Config.
   */
  @GET
  @Path("/dataguard/members")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getDataguardMembers(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
     @PathParam("databaseId") String databaseId)
  {
    try
    {
      Response response = null;
      long startTime    = System.currentTimeMillis();
      
      setContext();
     
      DGConfigService dgsvc          = DGConfigService.getInstance();
      Config config      = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      DGCollection<DGMember> dbCollection  = ((PDBDGConfig)config).getDatabases();
      response                           = buildSuccessResponse(dbCollection, startTime);
      
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch(HaDGException dge)
    {
      // Codes are compared in order and the first match wins. Each limit code is reported with a
      // localized message wrapped in a NotSupportedException. Any other code falls through to the
      // generic broker-info message.
      if (dge.getCode().equals(HaDGException.HADG_ERROR_LIMIT_TOO_HIGH))
      {
        LOGGER.severe("Limit value very high.");
        // The localized text is looked up twice, once for the wrapping exception and once as the
        // client message, so both carry the same LIMIT_TOO_HIGH string.
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH")), HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH"), true);
        return resp;
      }
      if (dge.getCode().equals(HaDGException.HADG_ERROR_LIMIT_TOO_LOW))
      {
        LOGGER.severe("Limit value very low.");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("LIMIT_TOO_LOW")), HaDGUtil.getMessageForKey("LIMIT_TOO_LOW"), true);
        return resp;
      }
      LOGGER.severe("Exception while getting Dataguard Members Details", dge);
      return buildErrorResponse(dge, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch(Exception e)
    {
      LOGGER.severe("Exception while getting Dataguard Members Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * Looks up one member by the memberId path segment, which is passed unchanged to getDatabase.
   */
  @GET
  @Path("/dataguard/members/{memberId}")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getMemberDetails(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
     @PathParam("databaseId") String databaseId, @PathParam("memberId") String memberId)
  {
    try
    {
      Response response = null;
      long startTime    = System.currentTimeMillis();
      
      setContext();
      
      DGConfigService dgsvc  = DGConfigService.getInstance();
      Config config      = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      DGMember dgMember      = ((PDBDGConfig)config).getDatabase(memberId);
      response            = buildSuccessResponse(dgMember, startTime);
      
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch(HaDGException dge)
    {
      // Only the not-supported code gets its own message in this handler; limit codes are not
      // checked here and get the generic message.
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")), HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }
      LOGGER.severe("Exception while getting Dataguard Members Details", dge);
      return buildErrorResponse(dge, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch(Exception e)
    {
      LOGGER.severe("Exception while getting Dataguard Members Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * Returns the pluggable-database summary. This handler has no HaDGException branch, so such
   * errors reach the Exception branch and get the generic message whatever their code.
   */
  @GET
  @Path("/dataguard/pluggableDatabasesSummary")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getPluggableDatabaseSummary(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
    @PathParam("databaseId") String databaseId)
  {
    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      setContext();
      DGConfigService dgsvc                        = DGConfigService.getInstance();
      Config config                    = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      PluggableDatabaseSummary pdbSummary = ((PDBDGConfig)config).getPluggableDatabaseSummary();
      response                          = buildSuccessResponse(pdbSummary, startTime);
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Authentication error getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while getting Dataguard Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * Lists the pluggable databases. This handler checks all three HaDGException codes in order: not
   * supported, then limit too high, then limit too low.
   */
  @GET
  @Path("/dataguard/pluggableDatabases")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getPluggableDatabases(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
     @PathParam("databaseId") String databaseId)
  {
    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      
      setContext();
      
      DGConfigService dgsvc = DGConfigService.getInstance();
      Config config        = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      // The collection type is PluggableDatabase here, where the members endpoint returns
      // DGMember; both go through the same buildSuccessResponse.
      DGCollection<PluggableDatabase> pdbCollection = ((PDBDGConfig)config).getPluggableDatabases();
      response                              = buildSuccessResponse(pdbCollection, startTime);
      
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch(HaDGException dge)
    {
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")), HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }
      if (dge.getCode().equals(HaDGException.HADG_ERROR_LIMIT_TOO_HIGH))
      {
        LOGGER.severe("Limit value very high.");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH")), HaDGUtil.getMessageForKey("LIMIT_TOO_HIGH"), true);
        return resp;
      }
      if (dge.getCode().equals(HaDGException.HADG_ERROR_LIMIT_TOO_LOW))
      {
        LOGGER.severe("Limit value very low.");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("LIMIT_TOO_LOW")), HaDGUtil.getMessageForKey("LIMIT_TOO_LOW"), true);
        return resp;
      }
      LOGGER.severe("Exception while getting Dataguard Members Details", dge);
      return buildErrorResponse(dge, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch(Exception e)
    {
      LOGGER.severe("Exception while getting Dataguard Members Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * Fetches one pluggable database by the pluggableDatabaseId path segment, which is passed
   * unchanged to getPluggableDatabase.
   */
  @GET
  @Path("/dataguard/pluggableDatabases/{pluggableDatabaseId}")
  @Produces(MediaType.APPLICATION_JSON)
  public Response getPluggableDatabase(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
     @PathParam("databaseId") String databaseId, @PathParam("pluggableDatabaseId") String pluggableDbId)
  {
    try
    {
      Response response = null;
      long startTime    = System.currentTimeMillis();
      
      setContext();
      
      DGConfigService dgsvc  = DGConfigService.getInstance();
      Config config      = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      PluggableDatabase pdb  = ((PDBDGConfig)config).getPluggableDatabase(pluggableDbId);
      response            = buildSuccessResponse(pdb, startTime);
      
      return response;
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch(HaDGException dge)
    {
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")), HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }
      LOGGER.severe("Exception while getting Dataguard Members Details", dge);
      return buildErrorResponse(dge, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch(Exception e)
    {
      LOGGER.severe("Exception while getting Dataguard Members Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * Removes a pluggable database by calling remove on the Config type directly, with no cast to
   * PDBDGConfig. rmOption is a primitive int query parameter, so JAX-RS supplies 0 when the
   * request leaves it out.
   */
  @DELETE
  @Path("/dataguard/pluggableDatabases/{pluggableDatabaseId}")
  @Produces(MediaType.APPLICATION_JSON)
  public Response removePluggableDatabase(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
     @PathParam("databaseId") String databaseId, @PathParam("pluggableDatabaseId") String pluggableDbId, @QueryParam("rmOption") int rmOption)
  {
    try
    {
      Response response = null;
      long startTime = System.currentTimeMillis();
      
      setContext();
      
      DGConfigService dgsvc = DGConfigService.getInstance();
      Config config         = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
      // rmOption is forwarded as received; what each value means is decided inside the Config
      // implementation.
      config.remove(pluggableDbId, rmOption);
      // Success has no body: the reply is 204 with ORCL-EM-PROCESSING-TIME set to the elapsed
      // milliseconds, so a start at 1000 and a finish at 1250 gives 250.
      return Response.status(Response.Status.NO_CONTENT).header("ORCL-EM-PROCESSING-TIME", System.currentTimeMillis() - startTime).build();
    }
    catch (NotAuthenticatedException nae)
    {
      LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
      return resp;
    }
    catch (NotFoundException nfe)
    {
      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
      return resp;
    }
    catch(HaDGException dge)
    {
      if (dge.getCode().equals(HaDGException.HADG_ERROR_NOT_SUPPORTED))
      {
        LOGGER.severe("Operation not supported on provided database");
        Response resp = buildErrorResponse(new NotSupportedException(HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED")), HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"), true);
        return resp;
      }
      LOGGER.severe("Exception while getting Dataguard Members Details", dge);
      return buildErrorResponse(dge, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    catch(Exception e)
    {
      LOGGER.severe("Exception while getting Dataguard Members Details", e);
      return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
    }
    finally
    {
      removeContext();
    }
  }
  
  /**
   * Asks the Config to switch roles to the given standby. For a PDBDG configuration only, it then
   * reads that pluggable database back and returns it as the body.
   */
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/dataguard/{standbyDatabaseId}/actions/switchover")
  @POST
  public Response switchover(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
	      @PathParam("databaseId") String databaseId, @PathParam("standbyDatabaseId") String standbyDbId) {
	  try{
		    Response response = null;
		    long startTime = System.currentTimeMillis();
		    setContext();
		    DGConfigService dgsvc = DGConfigService.getInstance();
		    Config config      = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
		    // The lookup by standbyDbId comes after this call, so the returned object is fetched
		    // only after the role change has been requested.
		    config.switchover(standbyDbId);
		    PluggableDatabase newPDBPrim = null;
		    // For any configuration type other than PDBDG, response stays null, and JAX-RS answers
		    // a null return from a resource method with 204 No Content.
		    if(config.getConfigType() == Config.ConfigType.PDBDG)
		    {
		      newPDBPrim  = ((PDBDGConfig)config).getPluggableDatabase(standbyDbId);
		      response      = buildSuccessResponse(newPDBPrim, startTime);
		    }
		    return response;
		    
	  	   }
	  catch (NotAuthenticatedException nae)
	    {
	      LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
	      Response resp = buildErrorResponse(nae, nae.getMessage(), true);
	      return resp;
	    }
	    catch (NotFoundException nfe)
	    {
	      LOGGER.severe("databaseId not found or user not authorized to view databaseId");
	      Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
	      return resp;
	    }
	    catch(Exception e)
	  	{
	  		// This handler has no HaDGException branch, so any such error gets the generic
	  		// broker-info message whatever its code.
	  		LOGGER.severe("Exception while getting Dataguard Members Details", e);
	  		return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
	  	}
	  	finally{
		      removeContext();
		    }
  }
  
  /**
   * Fails over to the given standby. immediate is a primitive boolean query parameter, so it is
   * false when omitted, and it goes straight to Config.failover.
   */
  @Path("/dataguard/{standbyDatabaseId}/actions/failover")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response failover(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") String dbCredStr,
		  	@PathParam("databaseId") String databaseId,
		  	@PathParam("standbyDatabaseId") String standbyDbId,
		  	@QueryParam("immediate") boolean immediate) {
	// Declared outside the try so the HaDGException handler can also put the elapsed time in its
	// header.
	long startTime = System.currentTimeMillis();
	try {
		Response response = null;
		setContext();
		DGConfigService dgsvc = DGConfigService.getInstance();
		Config config = dgsvc.initConfig(databaseId, dbCredStr, uriInfo, locale);
		config.failover(standbyDbId, immediate);
		PluggableDatabase newPDBPrim = null;
	    // As in switchover, a configuration type other than PDBDG leaves response null, which
	    // JAX-RS turns into 204 No Content.
	    if(config.getConfigType() == Config.ConfigType.PDBDG)
	    {
	      newPDBPrim  = ((PDBDGConfig)config).getPluggableDatabase(standbyDbId);
	      response      = buildSuccessResponse(newPDBPrim, startTime);
	    }
	    return response;
	} catch (NotAuthenticatedException nae) {
		LOGGER.severe("Invalid credentials for getting Dataguard Details", nae);
		Response resp = buildErrorResponse(nae, nae.getMessage(), true);
		return resp;
	} catch (NotFoundException nfe) {
		LOGGER.severe("databaseId not found or user not authorized to view databaseId");
		Response resp = buildErrorResponse(nfe, nfe.getMessage(), true);
		return resp;
	} catch (HaDGException hae) {
		// A PDB-not-found code is not treated as an error: the reply is 204 with the
		// processing-time header and no body, and nothing is logged for it.
		if(hae.getCode().equals(HaDGException.HADG_ERROR_PDB_NOT_FOUND)) {
			return Response.status(Response.Status.NO_CONTENT).header("ORCL-EM-PROCESSING-TIME", System.currentTimeMillis() - startTime).build();
		}
		// Every other HaDGException code is logged and answered with the generic broker-info
		// message, the same as the plain Exception branch below.
		LOGGER.severe("Exception while getting Dataguard Members Details", hae);
		return buildErrorResponse(hae, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
	} catch (Exception e) {
		LOGGER.severe("Exception while getting Dataguard Members Details", e);
		return buildErrorResponse(e, HaDGUtil.getMessageForKey("ERROR_FETCHING_BROKER_INFO"), true);
	}
	finally {
		removeContext();
	}
  }
}
