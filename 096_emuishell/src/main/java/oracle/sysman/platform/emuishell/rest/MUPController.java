/*
 * Serves GET /mups by fetching the MUP model from the service obtained through ExecutionContext,
 * converting it to JSON with null fields left out, and returning it with status 200. Any exception
 * is logged with its message and passed to the inherited handleException, which builds the error
 * response.
 */
package oracle.sysman.platform.emuishell.rest;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.emuishell.msg.HamburgerMsgID;
import oracle.sysman.platform.emuishell.rest.model.MUPModel;
import oracle.sysman.platform.emuishell.service.MUPService;

@Path("/mups")
public class MUPController extends MUPBaseController implements CommonMsgID, HamburgerMsgID
{
  /**
   * Logger
   */
  private static final Logger log = LoggerFactory.getLogger(MUPController.class);

  /**
   * Service to fetch MUP Metadata
   */
  private MUPService service = (MUPService) ExecutionContext.getImplementation(MUPService.class);
  
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response getMUPs(@Context HttpServletRequest request)
  {
    // Clears the thread's timing data so the summary logged in finally covers only this request.
    ThreadWatcher.reset();
    
    try
    {
      MUPModel mupModel = service.getMUPs();
      String json = StringUtil.convertToJsonByExcludingNulls(mupModel);
      return Response.status(Response.Status.OK)
                     .entity(json)
                     .build();
    }
    catch (Exception e)
    {
      log.error("errMsg={}", e.getMessage(), e);
      return handleException(e);
    }
    finally
    {
      // Runs on success and failure alike, logging the timing gathered since the reset.
      log.debug("MUPController.getMUPs: {}", ThreadWatcher.getSummary());
    }
  }
}
