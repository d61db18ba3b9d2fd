/*
 * REST resource that addresses one profile by its software library URN. GET resolves the URN to
 * the component's internal path, builds and initializes a ViewProfileState from that path, and
 * returns it wrapped in ProfileInfo as a JSON string. DELETE reads the profile component for the
 * URN and deletes it through the component manager. Both methods set a provision context on the
 * shared FmwProvcommonSwlibManager before using the component manager and remove it afterwards, so
 * the context never outlives the call.
 */
package oracle.sysman.fmw.provisioning.restapi.profile;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.state.ViewProfileState;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileInfo;

@Path("/extws/cloudservices/fmw/provisioning/profile/describe")
@XmlSeeAlso(ProfileInfo.class)
public class DescribeFmwProfileApi extends BaseProfileApi
{
    private final Logger logger = Logger.getLogger(DescribeFmwProfileApi.class);

    @GET
    @Path("{urn}")
    @Produces({"application/json", "application/xml"})
    public Response describeProfile (@PathParam ("urn") final String urn)
    {
        EMExecutionContext ec = EMExecutionContext.getExecutionContext();
        // A single shared instance; the context set on it below must always be removed again on
        // this path.
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
        ObjectMapper oMapper = new ObjectMapper();

        try {
        	Connection conn = ec.getConnection();
        	// The connection and user must be set before the component manager lookup below.
        	mgr.setProvisionContext (conn, ec.getEMUser());
        	
        	String location;
        	try {
        	    ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
        	    // A malformed URN or a failed lookup throws here; the inner finally still removes
        	    // the context, and the outer catch answers INTERNAL_SERVER_ERROR.
        	    location = cm.getComponentInternalPath (URN.fromString (urn));
        	} finally {
        	    // The context is removed right after the lookup, in a finally block, so an
        	    // exception thrown by the lookup does not leave it set.
        	    mgr.removeProvisionContext();
        	}
        	
        	// The view is built after the context is gone, from the resolved path and the locale
        	// only.
        	ViewProfileState vps = new ViewProfileState (ec.getLocale(), location);
        	// initialize runs before the state is placed in ProfileInfo and serialized.
        	vps.initialize();
        	
        	ProfileInfo pi = new ProfileInfo();
        	pi.setProfileView (vps);
        	
            // The body is the JSON string from Jackson, not an entity marshalled by the provider.
            return Response.ok (oMapper.writeValueAsString(pi)).build();

        } catch (Exception e) {
            logger.severe ("Error occured while getting profile info. " + e.getMessage(), e);
            return Response.status (Response.Status.INTERNAL_SERVER_ERROR).entity (e.getMessage()).build();
        } 
    }
    
    @DELETE
    @Path("{urn}")
    @Produces({"application/json", "application/xml"})
    public Response deleteProfile (@PathParam ("urn") final String urn)
    {
        EMExecutionContext ec = EMExecutionContext.getExecutionContext();
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
        
    	try {
        	Connection conn = ec.getConnection();
        	// The context covers both the read and the delete; the finally block below clears it
        	// on every exit.
        	mgr.setProvisionContext (conn, ec.getEMUser());
        	
        	ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
        	
        	FmwProfileComponent comp = new FmwProfileComponent();
            // read fills the component from the URN before getProfile is used; the delete then
            // goes through the same component manager.
            comp.read (cm, URN.fromString (urn), conn, ec.getLocale());
            comp.getProfile().delete (cm);
            
            // A success is sent as NO_CONTENT; a failure is sent as INTERNAL_SERVER_ERROR.
            return Response.status (Response.Status.NO_CONTENT).entity ("Profile " + comp.getCompLoc() + " deleted successfully").build();
    	} catch (Exception e) {
		    logger.severe ("Error occured while deleting profile. " + e.getMessage(), e);
		    return Response.status (Response.Status.INTERNAL_SERVER_ERROR).entity (e.getMessage()).build();
    	} finally {
    	    // Runs after either return statement, so a thrown read or delete cannot leave the
    	    // context set.
    	    mgr.removeProvisionContext();
    	}
    }
}
