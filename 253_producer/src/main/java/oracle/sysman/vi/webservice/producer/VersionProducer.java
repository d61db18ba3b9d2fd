/*
 * Serves the JSON API version catalog and single version entries for the virtualization
 * infrastructure web service. Both GET handlers lazily trigger one shared static build of a
 * version map and a link-bearing collection, then serialize with Jackson. On a serialization
 * failure they build an Error with a request-relative URI, log it, and try to serialize that. If
 * that fails too, the raw Error object becomes the entity of a 500 response.
 */
package oracle.sysman.vi.webservice.producer;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.common.EntityRel;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityCollection;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Error;
import oracle.sysman.emInternalSDK.vi.service.resource.model.VersionInstance;
import oracle.sysman.emSDK.util.logging.Logger;

@Path("/extws/virtualization/infrastructure")
public class VersionProducer {

	public static final String VI_BASE_URI = "/em/websvcs/restful/extws/virtualization/infrastructure";
	public static final String VI_RELATIVE_URI = "/extws/virtualization/infrastructure";

	/**
	 * Lookup table keyed by version string; its non-null volatile write marks the build as
	 * complete for unlocked readers.
	 */
	private static volatile HashMap<String, VersionInstance> versions;
	/**
	 * Filled before versions is published, so readers that checked versions for null can read it
	 * without locking.
	 */
	private static EntityCollection<VersionInstance> versionCollection;

	private static synchronized void populateVersions(){
		// Recheck under the lock so threads that raced past the unlocked null check build the data
		// only once.
		if(versions != null && versionCollection != null){
			return;
		}
		// versions is assigned only after everything is filled, so an unlocked reader that sees a
		// non-null map also sees complete data.
		HashMap<String, VersionInstance> built = new HashMap<String, VersionInstance>();

		versionCollection = new EntityCollection<VersionInstance>();
		versionCollection.addLink(VI_BASE_URI, "canonical");
		versionCollection.addLink(VI_BASE_URI, "self");
		versionCollection.addLink(VI_BASE_URI + "/v1", "current");


		VersionInstance v1 = new VersionInstance();
		v1.setVersion("v1");
		v1.setLifecycle(VersionInstance.Lifecycle.active);
		v1.addLink(VI_BASE_URI + "/v1", "canonical");
		// Only the five listed relations get a link under "/v1/"; every other EntityRel value is
		// skipped.
		for(EntityRel r : EntityRel.values()){
			switch(r){
			case VirtualPlatforms:
			case Sites:
			case Clusters:
			case Servers:
			case PhysicalServers:
				v1.addLink(VI_BASE_URI+"/v1/"+r.getDefaultUriFragment(), r.toString());
				break;
			default:
				break;
			}
		}

		v1.setIsLatest(true);

		built.put(v1.getVersion(), v1);
		versionCollection.addItem(v1);

		// Both counts come from the map size, which is 1 with the single v1 entry.
		versionCollection.setTotalResults(built.size());
		versionCollection.setCount(built.size());	
		versions = built;
	}

	@Context
	protected UriInfo uriInfo;

	private static final Logger LOGGER = Logger.getLogger(VersionProducer.class);

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getVersions(){
		// Unlocked fast path; after the first build no request enters the synchronized method.
		if(versions == null){
			populateVersions();
		}

		Response response = null;

		try {
			response = Response.ok(new ObjectMapper().writeValueAsString(versionCollection)).build();
		} catch (Exception e) {
			// Built before the inner try so the fallback branch can still return it if serializing
			// it fails.
			Error error = new Error().INTERNAL_SERVER_ERROR("Versions", UriUtil.getRelativeURI(uriInfo), "Could not get versions", e, "EMVI-WS-10200");
			try {
				LOGGER.severe("Could not get versions", e);
				response = Response.status(Status.fromStatusCode(error.getHttpStatus())).entity(new ObjectMapper().writeValueAsString(error)).build();
			} catch (Exception e1) {
				LOGGER.severe("Unexpected Exception encountered while trying to generate a response", e1);
				// The Error object itself is passed as the entity, leaving its conversion to the
				// runtime's providers.
				response = Response.status(Status.INTERNAL_SERVER_ERROR).entity(error).build();
			}
		}

		return response;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{versionId}")
	public Response getVersion(
			@PathParam("versionId") String versionId){

		// Prints the code source location of this class to standard output on every call.
		System.out.println(
				"Loaded VersionProduce from:" + 
				VersionProducer.class.getProtectionDomain().getCodeSource().getLocation());

		if(versions == null){
			populateVersions();
		}

		// Exact, case-sensitive key match: "v1" is found, while "V1" or "v2" gives null and a 404
		// error body.
		VersionInstance vi = versions.get(versionId);
		Response response = null;
		try {
			if(vi == null){
				Error error = new Error().NOT_FOUND("Version", UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");
				response = Response.status(Status.NOT_FOUND).entity(
						new ObjectMapper().writeValueAsString(error)).build();
			} else {
				response = Response.ok(new ObjectMapper().writeValueAsString(vi)).build();
			}
		} catch (Exception e) {
			// The message embeds the requested versionId so the failing lookup is identifiable in
			// the error body.
			Error error = new Error().INTERNAL_SERVER_ERROR("Version", UriUtil.getRelativeURI(uriInfo), "Could not get version '" + versionId + "'", e, "EMVI-WS-10201");
			try {
				LOGGER.severe("Could not get version", e);
				response = Response.status(Status.fromStatusCode(error.getHttpStatus())).entity(new ObjectMapper().writeValueAsString(error)).build();
			} catch (Exception e1) {
				LOGGER.severe("Unexpected Exception encountered while trying to generate a response", e1);
				response = Response.status(Status.INTERNAL_SERVER_ERROR).entity(error).build();
			}
		}
		return response;
	}


}
