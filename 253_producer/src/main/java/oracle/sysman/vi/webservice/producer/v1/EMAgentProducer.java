package oracle.sysman.vi.webservice.producer.v1;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api.EMAgent;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Error;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.webservice.producer.TargetProducer;
import oracle.sysman.vi.webservice.producer.UriUtil;

/**
 * This path must equal Constants.URI_V1_EMAGENTS_REL, since annotation values cannot reference the
 * constant computed elsewhere here.
 */
@Path("/extws/virtualization/infrastructure/v1/emagents")
public class EMAgentProducer extends TargetProducer<EMAgent>
{
	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Data members
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	@Context
	protected UriInfo uriInfo;

	private static final Logger LOGGER                 = Logger.getLogger(EMAgentProducer.class);

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Overrides
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected String getTargetURISpace()
	{
		return Constants.URI_V1_EMAGENTS;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Public methods
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Get a list of EM agents that have the virtualization plug-in deployed.
	 *
	 * @return Response A collection of EM agents
	 */
	@GET
	@Produces("application/json")
	public Response getEMAgents()
	{
		Response response = null;
		try {
			List<EMAgent> emagents = new ArrayList<EMAgent>();
			// No bind parameters are passed because the collection query has no placeholder.
			targetQuery(getTargetQuery(true), null, emagents);

			for (EMAgent emagent : emagents) {
				// Each item's links are built under the collection URI with the agent id appended,
				// whereas the single-agent lookup uses the request URI unchanged.
				emagent.setupLinks(UriUtil.getRelativeURI(this.uriInfo, emagent.getId()));
			}

			String uri = UriUtil.getRelativeURI(this.uriInfo);
			response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetCollection(emagents, uri))).build();

		} catch (Exception e) {
			// Any failure, including query or JSON serialization errors, becomes an internal
			// server error response with code EMVI-WS-10100 rather than propagating.
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), "Trying to get emagents", e,
					"EMVI-WS-10100");
		}

		return response;
	}

	/**
	 * Get the EM agent identified by the given id.
	 *
	 * @return Response The EM agent, or a not-found error if there is none
	 */
	@GET
	@Produces("application/json")
	@Path("/{emagentId}")
	public Response getEMAgent(@PathParam("emagentId") String emagentId)
	{
		Response response = null;
		try {
			List<EMAgent> emagents = new ArrayList<EMAgent>();
			// The id is bound to the single placeholder, which the query converts with hextoraw,
			// so it is expected as a hex GUID string.
			targetQuery(getTargetQuery(false), new Object[] { emagentId }, emagents);

			// An empty result becomes a 404 carrying code EMVI-WS-10001; only the first row is
			// used when there are several.
			if (emagents.size() == 0) {
				Error error = new Error().NOT_FOUND(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), null, "EMVI-WS-10001");
				response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();

			} else {
				EMAgent emagent = emagents.get(0);
				emagent.setupLinks(UriUtil.getRelativeURI(this.uriInfo));

				response = Response.ok(new ObjectMapper().writeValueAsString(emagent)).build();
			}

		} catch (Exception e) {
			response = handleInternalServerError(Constants.getResourceType(this), UriUtil.getRelativeURI(this.uriInfo), "Trying to get em agent identified by '"
					+ emagentId + "'", e, "EMVI-WS-10101");
		}

		return response;
	}

	/**
	 * Get a target query to be executed. It would be based on whether user wants collection or a single instance of the resource
	 *
	 * @param multiple - Whether multiple targets need to be returned or just one
	 */
	public String getTargetQuery(boolean multiple)
	{
		String query = "select a.target_type, a.target_guid, a.target_name, a.owner, a.load_timestamp, a.emd_url,  b.current_status,  c.created_date "
				+ "from mgmt_targets a, mgmt_current_availability b, mgmt_manageable_entities_hist c "
				+ "where a.target_guid = b.target_guid(+) and a.target_guid = c.entity_guid(+) "
				+ "and a.target_type='oracle_emd' "
				+ "and a.target_name in  (select destination_name from gc_current_deployed_plugin    where destination_type='Agent' and plugin_id='oracle.sysman.vi') ";
		if (!multiple){
			// The leading space keeps this clause separate from the preceding text when
			// concatenated.
			query += " and a.target_guid = hextoraw(?)";
		}
		
		LOGGER.info("emagent target query:"+query);
		return query;
	}

	/**
	 * Get an object representation of the next record of the resultset returned by the target query.
	 * 
	 * @param rs ResultSet obtained from executing target query
	 */
	@Override
	protected EMAgent getTargetFromResultSet(ResultSet rs) throws SQLException
	{


		EMAgent ti = new EMAgent();
		ti.setTargetType(rs.getString("TARGET_TYPE"));
		ti.setId(rs.getString("TARGET_GUID"));
		ti.setName(rs.getString("TARGET_NAME"));
		ti.setOwner(rs.getString("OWNER"));
		ti.setAvailability(rs.getInt("CURRENT_STATUS"));
		ti.setMonitoringAgentUrl(rs.getString("EMD_URL"));

		return ti;
	}
}
