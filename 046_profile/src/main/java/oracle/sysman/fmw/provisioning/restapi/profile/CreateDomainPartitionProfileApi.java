/*
 * REST resource for profiles of type weblogic_domain_partition. GET returns a ProfileInput whose
 * fields hold help text describing each accepted value. POST hands the request body to submit with
 * the partition type string, which makes submit use FmwPartitionProfileOperation. It then returns
 * that same input, now carrying instance and execution identifiers and the tracking URL, with
 * status CREATED. Failures in either method are logged and their message is sent as the body.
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

@Path("/extws/cloudservices/fmw/provisioning/profile/create/weblogic_domain_partition")
@XmlSeeAlso(ProfileInput.class)
public class CreateDomainPartitionProfileApi extends BaseProfileApi
{
    private final Logger logger = Logger.getLogger(CreateDomainPartitionProfileApi.class);

    @GET
    @Produces({"application/json", "application/xml"})
    public Response getProfileInputData()
    {
    	// true, because this type goes through the scheduled branch of submit, so the schedule
    	// description applies.
    	ProfileInput input = createInputForHelp (true);
    	input.setTargetName ("Name of the reference WebLogic Domain target from which the partition will be exported.");
    	// The help ties the choice of export to the partition name: with a name a partition export
    	// runs, and without one a domain export runs.
    	input.setPartitionName ("[Optional] Name of the partition from which the profile will be created. If a partition name is specified, then partition export wil be performed. Otherwise domain export will take place.");
    	input.setCredential ("[Optional] Named credential that will be used to access the reference host."
    					   + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER. All operations will be performed on the Administration Server host."
    	                   + " Credentials of the Oracle Home owner on the Administration Server host are required. If no named credential is provided,"
    	                   + " then preferred host credentials for the Oracle Home target will be used.");
    	input.setWlsCredential("[Optional] Named credential that will be used to access the Administration Server."
    					     + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER." 
                             + " If no named credential is provided, then preferred administrator credentials for the domain target will be used.");
    	// The help marks tool host and tool home as mandatory only when no partition name is
    	// given.
    	input.setToolHost ("[Optional] Host where the Domain to Partition Conversion Tool is located. This option is mandatory if no partition name is specified.");
    	input.setToolHostCred ("[Optional] Named credential that will be used to access the tool host."
    					     + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER. All operations will be performed on the tool host."
    					     + " Credentials of the Oracle Home owner on the tool host are required. If no named credential is provided,"
    					     + " then preferred host credentials for the Oracle Home target will be used.");
    	input.setToolHome ("[Optional] Path to the WebLogic Home of version 12.2.1.1.0 and above, where the Domain to Partition Conversion Tool is located."
    					   + " This option is mandatory if no partition name is specified.");
        input.setWorkDir ("[Optional] Location of the Working Directory to be used. If no location is set,"
                + " then agent directory will be used as Work Directory.");

        // The input is serialized to a JSON string here, so the body is JSON text even when XML is
        // negotiated from the Produces list.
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
        	// The string must match the literal submit compares against; any other spelling would
        	// fall through to the plain FmwProfileOperation.
        	submit (input, "weblogic_domain_partition");
        	// The echoed input now holds the identifiers and tracking URL that submit set on it.
        	return Response.status (Response.Status.CREATED).entity (new ObjectMapper().writeValueAsString(input)).build();
    	} catch (Exception e) {
    		logger.severe ("Error occured while getting help for creating a profile. " + e.getMessage(), e);
    		return Response.status (Response.Status.INTERNAL_SERVER_ERROR).entity (e.getMessage()).build();
    	}
    }
}
