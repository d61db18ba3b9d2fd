/*
 * Runs a refresh of an existing cloud target and prints what changed. execute builds
 * RefreshProcInputData and calls refreshExaCStarget on a RefreshServiceImpl. It logs the response
 * at fine level and passes it to summarizeResponse. That method writes the added, removed and
 * refreshed database, RAC and host associations, then a cell and grid section. ServiceException
 * and SQLException are logged and rethrown as ProcedureException; other exceptions leave execute
 * unwrapped.
 */
package oracle.sysman.xa.csdiscovery.declarative.procedure;

import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshResponse;
import oracle.sysman.xa.csdiscovery.declarative.service.RefreshService;
import oracle.sysman.xa.csdiscovery.declarative.service.impl.RefreshServiceImpl;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;

public class ExaCSTargetRefreshFunction implements Function {
	private static final Logger LOGGER = Logger.getLogger(ExaCSTargetDiscoverFunction.class);
	ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
	        EMExecutionContext.getExecutionContext().getLocale());

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		// Built before the try, so a builder failure leaves execute without being logged or
		// wrapped.
		RefreshProcInputData inputData = new RefreshProcInputData.Builder(ctx.getExecutionData()).build();
		RefreshService service = new RefreshServiceImpl();
		try {
			RefreshResponse response = service.refreshExaCStarget(inputData);
			LOGGER.fine(response.toString());
			summarizeResponse(response,ctx);
			return null;
		} catch (ServiceException e) {
			LOGGER.severe("Error while refreshing the Exa Cloud Target", e);
			throw new ProcedureException("Error while refreshing the Exa Cloud Target", e);
		} catch (SQLException e) {
			LOGGER.severe("Error while writing summery into rpocedure output", e);
			throw new ProcedureException("Error while writing summery into rpocedure output", e);
		}
	}
	
	/**
	 * Sections follow a fixed order: added, removed, refreshed, then cell associations. Each of
	 * the first three lists databases, RACs and hosts in that order under its heading, followed by
	 * two blank lines.
	 */
	private void summarizeResponse(RefreshResponse resp, ExecutionContext ctx) throws SQLException {
		writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_TITLE");
		ctx.writeOutput("======================\n\n");
		writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_ASSOCS_ADDED_TITLE");
		writeOutput("MSG_REFRESH_SUMM_DB_ASSOCS_ADDED", resp.getDbInstancesAdded(), ctx);
		writeOutput("MSG_REFRESH_SUMM_RAC_ASSOCS_ADDED", resp.getRacsAdded(), ctx);
		writeOutput("MSG_REFRESH_SUMM_HOST_ASSOCS_ADDED",resp.getHostsAdded(),ctx);
		ctx.writeOutput("\n\n");
		
		
		writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_ASSOCS_REMOVED_TITLE");
		writeOutput("MSG_REFRESH_SUMM_DB_ASSOCS_REMOVED", resp.getDbInstancesRemoved(), ctx);
		writeOutput("MSG_REFRESH_SUMM_RAC_ASSOCS_REMOVED", resp.getRacsRemoved(), ctx);
		writeOutput("MSG_REFRESH_SUMM_HOST_ASSOCS_REMOVED",resp.getHostsRemoved(),ctx);
		ctx.writeOutput("\n\n");

		writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_ASSOCS_REFRESHED_TITLE");
		writeOutput("MSG_REFRESH_SUMM_DB_ASSOCS_RREFRESHED",resp.getDbInstancesRefreshed(),ctx);
		writeOutput("MSG_REFRESH_SUMM_RAC_ASSOCS_REFRESHED",resp.getRacssRefreshed(),ctx);
		writeOutput("MSG_REFRESH_SUMM_HOST_ASSOCS_REFRESHED",resp.getHostsRefreshed(),ctx);
		ctx.writeOutput("\n\n");
		
		writeLocalizedOutput(ctx,"MSG_REFRESH_SUMM_CELL_ASSOCS_REFRESHED_TITLE");
		// When cell discovery was skipped, this notice is the whole cell section.
		if(resp.isCellDiscoverySkipped()) {
			writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_CELL_DISC_SKIPPED");
		}else {
			// Exactly one grid line is chosen. An existing association wins first. Next, an
			// existing non-null grid means only the association was created. Otherwise both grid
			// and association were created. For example, isGridExists true with a null
			// getGridTarget falls to the last message.
			if(resp.isCsToGridAssocExists()) {
				writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_GRID_ASSOC_EXISTS");
			}else if(resp.isGridExists() && resp.getGridTarget() != null){
				writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_GRID_ASSOC_CREATED");
			}else {
				writeLocalizedOutput(ctx, "MSG_REFRESH_SUMM_GRID_AND_ASSOC_CREATED");
			}
			// The null and empty checks here mean an empty cell list prints nothing at all,
			// instead of the fallback line writeOutput would add.
			if(resp.getCellCreated() != null && !resp.getCellCreated().isEmpty()) {
				writeOutput("MSG_REFRESH_SUMM_NEW_CELLS_CREATED", resp.getCellCreated(),ctx);
			}
			if(resp.getCellRefreshed() != null && !resp.getCellRefreshed().isEmpty()) {
				writeOutput("MSG_REFRESH_SUMM_NEW_CELLS_ASSOCS_CREATED", resp.getCellRefreshed(), ctx);
			}
		}
	}

	/**
	 * Writes the heading, then one name per line, or a fixed fallback line when the list is empty.
	 * For example, ["db1","db2"] gives two lines and [] gives the fallback.
	 */
	private void writeOutput(String msgKey,List<String> targets,ExecutionContext ctx) throws SQLException {
		writeLocalizedOutput(ctx, msgKey);
		if(!targets.isEmpty()) {
		for(String t: targets) {
			ctx.writeOutput(t+"\n");
		}
		}else {
			ctx.writeOutput("No associations found.\n");
		}
	}
	
	/**
	 * Key with no extra pieces returns the bundle text plus "\n". Each extra piece would be added
	 * with a leading space before that newline.
	 */
	private String getMessage(String key, String... append) {
		StringBuilder builder = new StringBuilder(msgBundle.getString(key));
		for (String str : append) {
			builder.append(" " + str);
		}
		builder.append("\n");
		return builder.toString();
	}

	private void writeLocalizedOutput(ExecutionContext ctx, String msgKey, String... append) throws SQLException {
		ctx.writeOutput(getMessage(msgKey, append));
	}
}
