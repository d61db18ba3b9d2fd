package oracle.sysman.platform.runbooks.rest;

import java.util.Collections;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.runbooks.service.UserService;

/**
 * This class is a JAX-RS controller - contains REST endpoints for User related operations
 */
@Path("/user")
public class UserRestController {

    /**
     * Log handler
     */
    private static final Logger logger = LoggerFactory.getLogger(UserRestController.class);

    /**
    * ExecutionContext userService the main business logic entry-point for this class
    */
    private UserService userService = (UserService) ExecutionContext.getImplementation(UserService.class);

    /**
     * Get all the users
     */
    @GET
    @Path("/all")
    public Response getUsers() {
        String jsonOutput = StringUtil.convertToJsonByExcludingNulls(userService.getAllUsers());
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }

    
    /**
     * Get the current user
     */
    @GET 
    @Path("/current")
    public Response getCurrentUser() {
        String jsonOutput = StringUtil.convertToJsonByExcludingNulls(userService.getCurrentUser());
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }
   
   
    /**
     * Set current run user
     * @param user
     */
    @GET 
    @Path("/current/{user}")
    public Response setCurrentUser(@PathParam("user") String user)
    {
          userService.setCurrentUser(user);
          String jsonOutput=StringUtil.convertToJsonByExcludingNulls(
                  Collections.singletonMap("user", String.valueOf(userService.getCurrentUser())));
          return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }
    
    
    @GET 
    @Path("/all/full")
    public Response getAllPrivileges()
    {
        String jsonOutput=StringUtil.convertToJsonByExcludingNulls(userService.getAllPrivilages());
        return Response.status(Response.Status.OK).entity(jsonOutput).build();
    }
} // End of UserRestController
