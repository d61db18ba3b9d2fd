/*
 * REST resource for profiles built from a home target. GET returns help text for name,
 * description, schedule, target, credential and working directory. POST submits with type
 * "oracle_home" through the scheduled branch of submit and echoes the filled-in input with
 * CREATED. Help failures return INTERNAL_SERVER_ERROR, and creation failures return BAD_REQUEST.
 */
package oracle.sysman.fmw.provisioning.restapi.profile;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileInput;

@Path("/extws/cloudservices/fmw/provisioning/profile/create/oracle_home")
@XmlSeeAlso(ProfileInput.class)
public class CreateOracleHomeProfileApi extends BaseProfileApi
{
    private final Logger logger = Logger.getLogger(CreateOracleHomeProfileApi.class);

    @GET
    @Produces({"application/json", "application/xml"})
    public Response getProfileInputData()
    {
    	// true, because this type is submitted with an optional schedule.
    	ProfileInput input = createInputForHelp (true);
    	input.setTargetName ("Name of the Oracle Home target that will be used as reference to create the profile.");
    	input.setCredential ("[Optional] Named credential that will be used to access the reference host."
    					   + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER."
    	                   + " If no named credential is provided, then preferred host credentials for the Oracle Home target will be used.");
        input.setWorkDir ("[Optional] Location of the Working Directory to be used. If no location is set,"
                + " then agent directory will be used as Work Directory.");

        // The input is serialized to a JSON string here, so the body is JSON text whatever type is
        // negotiated.
        ObjectMapper oMapper = new ObjectMapper();
        try {
            String help = oMapper.writeValueAsString (input);
            return Response.ok().entity (help).build();
        } catch (Exception e) {
            logger.severe ("Error occured while getting help for creating a profile. " + e.getMessage(), e);
            return Response.status (Response.Status.INTERNAL_SERVER_ERROR).entity (e.getMessage()).build();
        } 
    }

    @POST
    @Produces({"application/json", "application/xml"})
    public Response createProfile (final ProfileInput input)
    {
        try {
        	// "oracle_home" is neither "host" nor the partition type, so the base operation runs
        	// with a parsed or default schedule.
        	submit (input, "oracle_home");
            return Response.status (Response.Status.CREATED).entity (new ObjectMapper().writeValueAsString(input)).build();
        } catch (Exception e) {
            logger.severe ("Error occured while getting help for creating a profile. " + e.getMessage(), e);
            // Failures from schedule parsing or profile creation are all returned as BAD_REQUEST
            // with the message.
            return Response.status (Response.Status.BAD_REQUEST).entity (e.getMessage()).build();
        }
    }
}
