/*
 * REST resource that lists profiles, either all of them or only those of one type named in the
 * path. It sets a provision context, confirms the software library is set up, populates
 * ConsoleState's profile table and applies the type filter. Each resulting profile is mapped to a
 * ProfileConciseInfo with a canonical link to the describe resource. An unset library or an empty
 * result gives NO_CONTENT with a message, an unknown type gives BAD_REQUEST, and other failures
 * give INTERNAL_SERVER_ERROR.
 */
package oracle.sysman.fmw.provisioning.restapi.profile;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.model.console.state.ConsoleState;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileCollection;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileConciseInfo;

@Path("/extws/cloudservices/fmw/provisioning/profile/list")
@XmlSeeAlso({ProfileCollection.class, DescribeFmwProfileApi.class})
public class ListFmwProfilesApi extends BaseProfileApi
{
    private final Logger logger = Logger.getLogger(ListFmwProfilesApi.class);

    @GET
    @Produces({"application/json", "application/xml"})
    public Response getProfiles()
    {
    	// The untyped path uses the ALL constant as its filter.
    	return getFilteredProfiles (FmwProfileComponent.PROFILE_TYPE.ALL);
    }
    
    @GET
    @Path("{type}")
    @Produces({"application/json", "application/xml"})
    public Response getProfiles (@PathParam ("type") final String type)
    {
    	// Only these exact lower-case names pass; for example "Oracle_Home" or
    	// "weblogic_domain_partition" is rejected before valueOf is reached.
    	List <String> validTypes = Arrays.asList (new String[] 
    			{"weblogic_domain", "oracle_home", "install_media"});
    	if (!validTypes.contains (type))
    		return Response.status (Response.Status.BAD_REQUEST).entity ("Invalid type. Valid types are: " 
    	               + FmwProvCommonUtil.implodeList (validTypes, ", ")).build();
    	
    	// Upper-casing with Locale.ENGLISH keeps the result independent of the server locale;
    	// "install_media" becomes "INSTALL_MEDIA" even under a locale with a dotted capital I.
    	return getFilteredProfiles (FmwProfileComponent.PROFILE_TYPE.valueOf (type.toUpperCase (Locale.ENGLISH)));
    }

    private Response getFilteredProfiles (final FmwProfileComponent.PROFILE_TYPE type)
    {
        EMExecutionContext ec = EMExecutionContext.getExecutionContext();
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();

        try {
        	Connection conn = ec.getConnection();
        	// The context must be set before ConsoleState reads the library; the finally block
        	// clears it, including after the early NO_CONTENT returns.
        	mgr.setProvisionContext (conn, ec.getEMUser());
        	
        	ConsoleState cs = new ConsoleState (ec.getLocale());

            // The library check comes before any profile is read, and an unset library is answered
            // with NO_CONTENT rather than an error.
            cs.checkSwlib();
            if (!cs.isSwlibSetup()) {
                return Response.status (Response.Status.NO_CONTENT).entity ("Software Library is not yet set up.").build();
            }
            
            ProfileCollection pc = getProfiles (conn, cs, type);
            
            // An empty result after filtering is also answered with NO_CONTENT, not with an empty
            // collection.
            if (pc.getProfiles().isEmpty()) {
                return Response.status (Response.Status.NO_CONTENT).entity ("No Profiles found.").build();
            }
            
            // Unlike the other resources, the collection object itself is the entity and is
            // marshalled by the provider for the negotiated type.
            return Response.ok (pc).build();
        } catch (Exception e) {
            logger.severe ("Error occured while getting profiles. " + e.getMessage(), e);
            return Response.status (Response.Status.INTERNAL_SERVER_ERROR).entity (e.getMessage()).build();
        }
        finally {
            mgr.removeProvisionContext();
        }
    }

    private ProfileCollection getProfiles (final Connection conn, final ConsoleState cs, final FmwProfileComponent.PROFILE_TYPE type)
    		                                                                               throws EntitySearchException, ComponentException
    {
    	// For a path "<base>/fmw/provisioning/profile/list/oracle_home", element 0 is "<base>", so
    	// every link becomes "<base>/fmw/provisioning/profile/describe/<urn>", which matches the
    	// describe resource's path.
    	String url = uriInfo.getAbsolutePath().toASCIIString();
    	List <String> split = FmwProvCommonUtil.explodeString (url, "/fmw/provisioning/profile/list");
    	String urlPrefix = split.get (0) + "/fmw/provisioning/profile/describe/";
		
        // The table is populated before the type is set, and the filtered profiles are read only
        // after both steps.
        cs.populateProfilesTable (conn);
        cs.setType (type);
        
        List <ProfileConciseInfo> infos = new ArrayList <ProfileConciseInfo>();
        for (FmwProfileComponent comp: cs.getProfiles()) {
        	BaseFmwProfileReader profile = comp.getProfile();
        	ProfileConciseInfo info = new ProfileConciseInfo();
        	info.setLocation (profile.getCompLocation());
        	info.setDescription (profile.getDesc());
        	info.setProducts (profile.getProductNames());
        	info.setUrn (profile.getComp().getUrn().toString());
        	// The source comes from the component's profile type, while every other field comes
        	// from its reader, and the canonical link reuses the URN just set.
        	info.setSource (comp.getProfileType());
        	info.setCanonicalLink (urlPrefix + info.getUrn());
        	
        	infos.add (info);
        }
        
        ProfileCollection pc = new ProfileCollection();
        pc.setProfiles (infos);
        return pc;
    }
}
