/*
 * Serves JSON for monitoring agents that have the vi plugin deployed, with one handler for the
 * whole collection and one for a single agent. Both handlers build SQL in getTargetQuery and pass
 * it to the inherited targetQuery, which fills a list using getTargetFromResultSet. Each agent
 * then gets links built from the request URI, and Jackson serializes the result. A failure in
 * querying or serializing becomes an error Response through handleInternalServerError and is not
 * thrown.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.EMAgent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

import org.codehaus.jackson.map.ObjectMapper;

@Path("/extws/virtualization/infrastructure/v1/emagents")
public class EMAgentProducer extends TargetProducer<EMAgent> {

	/**
	 * JAX-RS injects this for each request. It supplies the URIs used for links and error paths.
	 */
	@Context protected UriInfo uriInfo;
	private static final Logger LOGGER = Logger.getLogger(EMAgentProducer.class);

	@Override
	protected String getTargetURISpace() {
		return Constants.URI_V1_EMAGENTS;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getEMAgents() {
		Response response = null;
		try {
			List<EMAgent> emagents = new ArrayList<EMAgent>();
			// The bind arguments are null because the multiple=true query has no placeholder.
			targetQuery(getTargetQuery(true), null, emagents);

			for (EMAgent emagent : emagents) {
				// The link for each item is the collection's request URI extended with that
				// agent's GUID.
				emagent.setupLinks(UriUtil.getRelativeURI(uriInfo, emagent.getId()));
			}
			String uri = UriUtil.getRelativeURI(uriInfo);
			response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(emagents, uri))).build();
		} catch (Exception e) {
			// Any exception, including one from serialization, is turned into an error response
			// with this code.
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get emagents", e, "EMVI-WS-10100");
		}
		return response;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{emagentId}")
	public Response getEMAgent(@PathParam("emagentId") String emagentId) {
		Response response = null;
		try {
			List<EMAgent> emagents = new ArrayList<EMAgent>();
			// The single argument fills the hextoraw(?) placeholder that getTargetQuery appends
			// when multiple is false.
			super.targetQuery(getTargetQuery(false), new Object[]{emagentId}, emagents);
			// If no row matches the GUID, the list is empty and the client gets 404 with an Error
			// body, not 500.
			if (emagents.size() == 0) {
				oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), null, "EMVI-WS-10001");
				response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
			} else {
				EMAgent emagent = emagents.get(0);
				// The request URI already ends with the id, so it is used as the link base without
				// extending it.
				emagent.setupLinks(UriUtil.getRelativeURI(uriInfo));
				response = Response.ok(new ObjectMapper().writeValueAsString(emagent)).build();
			}
		} catch (Exception e) {
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(uriInfo), "Trying to get em agent identified by '" + emagentId + "'", e, "EMVI-WS-10101");
		}
		return response;
	}

	/**
	 * The (+) outer joins keep agents that have no availability or history row, and their joined
	 * columns come back null. Rows are limited to oracle_emd targets whose name appears as an
	 * Agent destination of the oracle.sysman.vi plugin.
	 */
	public String getTargetQuery(boolean multiple) {
		String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url, " 
			+ " b.current_status, "
			+ " c.created_date from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c where a.target_guid = b.target_guid(+) "
			+ "and a.target_guid = c.entity_guid(+) "
			+ "and a.target_type='oracle_emd' "
			+ "and a.target_name in "
			+ " (select destination_name from gc_current_deployed_plugin " 
			+ "   where destination_type='Agent' and plugin_id='oracle.sysman.vi')" 
			+ " ";
		if (!multiple) {
			// hextoraw turns the hex id string into RAW so that it can be compared with
			// target_guid.
			query += " and a.target_guid = hextoraw(?)";
		}
		LOGGER.info("emagent target query:" + query);
		return query;
	}

	@Override
	protected EMAgent getTargetFromResultSet(ResultSet rs) throws SQLException {
		EMAgent ti = new EMAgent();
		ti.setTargetType(rs.getString("TARGET_TYPE"));
		ti.setId(rs.getString("TARGET_GUID"));
		ti.setName(rs.getString("TARGET_NAME"));
		ti.setOwner(rs.getString("OWNER"));
		// If the outer join finds no availability row, getInt reads SQL NULL as 0, so that agent's
		// availability is 0.
		ti.setAvailability(rs.getInt("CURRENT_STATUS"));
		ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));
		return ti;
	}
}
