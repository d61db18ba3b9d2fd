/*
 * REST resource for install media profiles built from files stored on a host target. GET returns
 * help text without a schedule field, plus a sample file list that shows the expected structure of
 * products and file names. POST submits with type "host", so submit passes the file map and no
 * schedule. A help failure is returned as INTERNAL_SERVER_ERROR and a creation failure as
 * BAD_REQUEST.
 */
package oracle.sysman.fmw.provisioning.restapi.profile;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.InstallMediaFile;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileInput;

@Path("/extws/cloudservices/fmw/provisioning/profile/create/install_media")
@XmlSeeAlso(ProfileInput.class)
public class CreateInstMediaProfileApi extends BaseProfileApi
{
    private final Logger logger = Logger.getLogger(CreateInstMediaProfileApi.class);

    @GET
    @Produces({"application/json", "application/xml"})
    public Response getProfileInputData()
    {
    	// false, because the "host" branch of submit never reads a schedule.
    	ProfileInput input = createInputForHelp (false);
    	input.setTargetName ("Name of the Host target that where all the installation files are stored.");
    	input.setVersion ("Version of the installation media.");
    	input.setCredential ("[Optional] Named credential that will be used to access the files."
    					   + " Format: CREDENTIAL_NAME:CREDENTIAL_OWNER."
    	                   + " If no named credential is provided, then normal preferred credentials for the Host target will be used.");
    	
    	// Two sample products, one with a single file and one with two, show that each product
    	// carries its own list of file names.
    	List <InstallMediaFile> files = new ArrayList <InstallMediaFile>(2);
    	InstallMediaFile file = new InstallMediaFile();
    	file.setProduct("Product1");
    	file.setFiles (Arrays.asList (new String[] {"file1"}));
    	files.add (file);
    	file = new InstallMediaFile();
    	file.setProduct("Product2");
    	file.setFiles (Arrays.asList (new String[] {"file2", "file3"}));
    	files.add (file);
    	
    	input.setFiles (files);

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
        	// With "host", submit passes getFilesAsMap to createProfile, and a schedule in the
        	// input is not parsed.
        	submit (input, "host");
            return Response.status (Response.Status.CREATED).entity (new ObjectMapper().writeValueAsString(input)).build();
        } catch (Exception e) {
            logger.severe ("Error occured while getting help for creating a profile. " + e.getMessage(), e);
            // Any failure, including one during profile creation, is reported as BAD_REQUEST with
            // the exception message.
            return Response.status (Response.Status.BAD_REQUEST).entity (e.getMessage()).build();
        }
    }
}
