/*
 * REST resource for domain profiles. GET returns help text for each accepted field, serialized to
 * a JSON string. POST submits the request body with type "weblogic_domain" and returns the
 * filled-in input with CREATED. A help failure gives NO_CONTENT, and a creation failure gives
 * INTERNAL_SERVER_ERROR.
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

@Path("/extws/cloudservices/fmw/provisioning/profile/create/weblogic_domain")
@XmlSeeAlso(ProfileInput.class)
public class CreateDomainProfileApi extends BaseProfileApi
{
    private final Logger logger = Logger.getLogger(CreateDomainProfileApi.class);

    @GET
    @Produces({"application/json", "application/xml"})
    public Response getProfileInputData()
    {
    	// true, because domain profiles are submitted through the scheduled branch of submit.
    	ProfileInput input = createInputForHelp (true);
    	input.setTargetName ("Name of the WebLogic Domain target that will be used as reference to create the profile.");
    	input.setCredential ("[Optional] Named credential that will be used to access the reference host."
    					   + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER. All operations will be performed on the Administration Server host."
    	                   + " Credentials of the Oracle Home owner on the Administration Server host are required. If no named credential is provided,"
    	                   + " then preferred host credentials for the Oracle Home target will be used.");
    	input.setWlsCredential ("[Optional] Named credential that will be used to access the Administration Server."
    					      + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER."
    					      + " If no named credential is provided, then preferred administrator credentials for the domain target will be used.");
    	// Both inclusion flags are documented as the strings true/false and are carried in the
    	// input like every other field.
    	input.setIncludeOh ("[Optional] Whether the Oracle Home binaries have to be included in the profile or not. Value: true/false");
    	input.setIncludeMetadata("[Optional] Whether MDS metadata and OPSS data have to be included in the profile or not. Value: true/false");
        input.setWorkDir ("[Optional] Location of the Working Directory to be used. If no location is set,"
                + " then agent directory will be used as Work Directory.");

        // The input is serialized to a JSON string here, so the body is JSON text even when XML is
        // negotiated.
        ObjectMapper oMapper = new ObjectMapper();
        try {
            String help = oMapper.writeValueAsString (input);
            return Response.ok().entity (help).build();
        } catch (Exception e) {
            logger.severe ("Error occured while getting help for creating a profile. " + e.getMessage(), e);
            return Response.status (Response.Status.NO_CONTENT).entity (e.getMessage()).build();
        } 
    }

    @POST
    @Produces({"application/json", "application/xml"})
    public Response createProfile (final ProfileInput input)
    {
        try {
        	// "weblogic_domain" is neither "host" nor the partition type, so submit parses any
        	// schedule and keeps the base FmwProfileOperation.
        	submit (input, "weblogic_domain");
        	// The response echoes the input that submit filled with instance GUID, execution GUID
        	// and the tracking URL.
        	return Response.status (Response.Status.CREATED).entity (new ObjectMapper().writeValueAsString(input)).build();
    	} catch (Exception e) {
    		// Failures are returned as INTERNAL_SERVER_ERROR with the message.
    		logger.severe ("Error occured while getting help for creating a profile. " + e.getMessage(), e);
    		return Response.status (Response.Status.INTERNAL_SERVER_ERROR).entity (e.getMessage()).build();
    	}
    }
}
