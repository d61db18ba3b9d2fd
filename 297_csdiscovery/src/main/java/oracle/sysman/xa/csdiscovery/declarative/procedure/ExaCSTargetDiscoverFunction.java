/*
 * Runs the discovery step that saves a cloud target and its related hosts, databases, grid and
 * cells, then prints a summary. execute builds ProcInputData from the execution data and calls
 * saveTarget. saveTarget asks a DiscoveryService to discover targets, writes the service's
 * messages, and saves the targets and grid-to-cell associations. summarizeOutcome then prints what
 * the returned DiscoveryResponse reports. The summary runs only after saving returns and reads
 * only the response. Any failure becomes a ProcedureException carrying the original message.
 */
package oracle.sysman.xa.csdiscovery.declarative.procedure;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.csdiscovery.declarative.pojo.DiscoveryResponse;
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.service.DiscoveryService;
import oracle.sysman.xa.csdiscovery.declarative.service.impl.DiscoveryServiceImpl;
import oracle.sysman.xa.csdiscovery.exception.DiscoveryException;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.GridTarget;

public class ExaCSTargetDiscoverFunction implements Function {

	private static final Logger LOGGER = Logger.getLogger(ExaCSTargetDiscoverFunction.class);

	ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
	        EMExecutionContext.getExecutionContext().getLocale());

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try {
			ProcInputData inputData = new ProcInputData.ProcInputDataBuilder(ctx.getExecutionData()).build();
			DiscoveryResponse resp = saveTarget(inputData, ctx);
			summarizeOutcome(resp, ctx);
		} catch (Throwable t) {
			throw new ProcedureException(t.getMessage(), t);
		}
		return null;
	}

	/**
	 * Discovery messages are written before the save call, so they reach the output even if saving
	 * throws.
	 */
	private DiscoveryResponse saveTarget(ProcInputData inputData, ExecutionContext ctx)
	        throws ProcedureException, ServiceException, DiscoveryException, ValidationException, SQLException {
		DiscoveryService service = new DiscoveryServiceImpl();
		DiscoveryResponse resp = service.discoverTargets(inputData);
		ctx.writeOutput(resp.getPrintableMessages());
		service.saveExaCSTarget(resp.getTargetsToSave(), resp.getGridToCellAssocs());
		return resp;
	}

	private void summarizeOutcome(DiscoveryResponse resp, ExecutionContext ctx) throws SQLException {
		ExaCSTarget target = resp.getTarget();
		// Appending "\n" yields " \n" plus the builder's own newline, leaving a blank line after
		// the heading.
		writeLocalizedOutput(ctx, "SUMM_HEADER", "\n");
		ctx.writeOutput("==========================\n");
		// Pieces join with leading spaces: ": " then the name then "\n\n" give "<text> :  name
		// \n\n\n".
		writeLocalizedOutput(ctx, "CLOUD_TARGET", ": ", target.getTargetName(), "\n\n");
		writeLocalizedOutput(ctx, "SUMM_HOSTS_ADDED", "\n");
		for (ManageableEntity host : target.getHosts()) {
			ctx.writeOutput(host.getName() + "\n");
		}
		ctx.writeOutput("\n");
		writeLocalizedOutput(ctx, "SUMM_DBS_ADDED", "\n");
		// Null and empty both count as none, so the no-database line replaces the list; the RAC
		// section below follows the same rule.
		if (target.getDbInstances() == null || target.getDbInstances().isEmpty()) {
			writeLocalizedOutput(ctx, "SUMM_NO_DB_ADDED", "\n");
		} else {
			for (ManageableEntity db : target.getDbInstances()) {
				ctx.writeOutput(db.getName() + "\n");
			}
		}
		ctx.writeOutput("\n");
		writeLocalizedOutput(ctx, "SUMM_RACS_ADDED", "\n");
		if (target.getRacDBs() == null || target.getRacDBs().isEmpty()) {
			writeLocalizedOutput(ctx, "SUMM_NO_RACS_FOUND", "\n");
		} else {
			for (ManageableEntity dbrac : target.getRacDBs()) {
				ctx.writeOutput(dbrac.getName() + "\n");
			}
		}
		ctx.writeOutput("\n");
		// exa cs Grid and Cell

		if (resp.isCellDiscSkipped()) {
			writeLocalizedOutput(ctx, "SUMM_CELL_GRID_SKIPPED", "\n");
		} else {

			if (resp.isGridExists()) {
				GridTarget grid = resp.getTarget().getGridTarget();
				// MessageFormat fills the pattern's {0} with the grid target name. The grid
				// section below still runs after this line.
				String message = MessageFormat.format(msgBundle.getString("SUMM_GRID_ALREADY_EXIST"), new String[] { grid.getTargetName() });
				ctx.writeOutput(message + "\n\n");
			}

			// target came from resp.getTarget(), so this is the same grid object checked above.
			if (target.getGridTarget() == null) {
				writeLocalizedOutput(ctx, "SUMM_NO_GRID_FOUND", "\n");
			} else {
				GridTarget grid = target.getGridTarget();
				writeLocalizedOutput(ctx, "SUMM_GRID_ADDED", "\n");
				writeLocalizedOutput(ctx, "SUMM_GRID_TARGET", ":", grid.getTargetName(), "\n");

				List<CellTarget> cells = grid.getCells();
				if (cells == null || cells.isEmpty()) {
					writeLocalizedOutput(ctx, "SUMM_NO_CELLS_FOUND", "\n");
				} else {

					// Count and names come from getCellsToSave, not from grid.getCells(). For
					// example, a grid holding four cells with one to save prints a count of 1 and
					// one name.
					if (resp.getCellsToSave() != null && !resp.getCellsToSave().isEmpty()) {
						writeLocalizedOutput(ctx, "SUMM_GRID_NO_OF_CELL_ADDED", ":", resp.getCellsToSave().size() + "", " \n\n");

						writeLocalizedOutput(ctx, "SUMM_CELL_ADDED", "\n");

						for (CellTarget cell : resp.getCellsToSave()) {
							writeLocalizedOutput(ctx, "SUMM_CELL_TARGET", ":", cell.getTargetName(), "\n");
						}

					}

					// Associations are listed by cell name rather than target name, and only when
					// the list is non-null and non-empty.
					if (resp.getCellsAssocs() != null && !resp.getCellsAssocs().isEmpty()) {

						writeLocalizedOutput(ctx, "SUMM_CELL_ASSOC_ADDED", "\n");
						for (CellTarget inst : resp.getCellsAssocs()) {
							ctx.writeOutput(inst.getCellName() + "\n");
						}
					}
				}
			}
		}
		ctx.writeOutput("\n==========================\n");

	}

	/**
	 * Each extra piece is prefixed with one space and a newline closes the text, so callers
	 * passing "\n" get a trailing blank line.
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
