/*
 * Job function that turns on metric collections for one target passed as args[0]. args[1] may hold
 * a bracketed, comma-separated list of collection names. When it is null, empty or "[]", the
 * default list for the target type in AHF_TARGET_COLLECTIONS is used. Each name is enabled through
 * its own MetricManager call, with progress written to the job output. Any failure writes a FAILED
 * status and is rethrown as ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.metrics.MetricManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFEnableMetrics implements Function {
	private static Logger logger = Logger.getLogger(AHFEnableMetrics.class);
	/**
	 * Repository connection from the execution context, replaced at the start of every execute
	 * call.
	 */
	private Connection m_repoConn= null;

	@Override
	public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException {
		
		try {
			m_repoConn= ctx.getConnection();
			ProcedureManager procManager =  ProcedureManagerFactory.instance(m_repoConn).getManager();
			// Null args or a missing procedure manager count as success, and nothing is enabled.
			if (args == null || procManager == null) return "SUCCESS";

			// A null args[0] already fails here, since instanceof is false for null. An empty
			// array throws an index exception, which the catch below wraps.
			if (args[0] instanceof Target == false) {
				logger.warning("AHFEnableMetrics.execute() Insufficient number of arguments or invalid arguments passed.", new Object [0]);
				throw new IllegalArgumentException("AHFEnableMetrics: Invalid argument passed");
			}
			ctx.getExecutionData();
			Target target = (Target)args[0];
			List<String> collectionNames = new ArrayList<String>();

			if (target == null) {
				logger.warning("AHFEnableMetrics.execute() invalid argument 'target' passed.", new Object [0]);
				throw new IllegalArgumentException("AHFEnableMetrics: Invalid 'target' argument passed");
			} 
			
			if (AHFConstants.AHF_TARGET_COLLECTIONS.containsKey(target.getType()) == false) {
				logger.warning("AHFEnableMetrics.execute() un-supported target type " + target.getType(), new Object [0]);
				throw new IllegalArgumentException("AHFEnableMetrics: un-supported target type " + target.getType());
			}
			
			// args[1] must be a String or null; a one-element array fails here and is wrapped
			// below.
			String collections = (String)args[1];
			if (collections != null && !collections.isEmpty() && !collections.equals("[]")) {
				// The brackets are stripped and the text is split on commas, so "[a, b]" gives "a"
				// and " b". The leading space is trimmed before use.
				collectionNames = Arrays.asList(collections.replace("[", "").replace("]", "").split(","));
			} else {
				collectionNames =AHFConstants.AHF_TARGET_COLLECTIONS.get(target.getType());
			}
			
			logger.info("Enabling AHF metrics for target:" + target.getName() + ", " + args[1] + ", " + collectionNames, new Object [0]);
			ctx.writeOutput("\n\n                  Target: " + target.getName());
			ctx.writeOutput("\n                    Type: " + target.getType());
			ctx.writeOutput("\nEnable AHF Collections: " + collectionNames);
			
			for (String collection : collectionNames) {
				logger.info("MetricManager.modifyCollectionStatus:" + collection, new Object [0]);
				MetricManager.modifyCollectionStatus(m_repoConn, target.getName(), target.getType(), Arrays.asList(new String [] {collection.trim()}), true, true);
			}
			
			ctx.writeOutput("\n            Status: SUCCESS\n\n");
			logger.info("AHF metrics enabled for target:" + target.getName(), new Object [0]);
			return "SUCCESS";
		} catch (Throwable ex) {
			logger.severe(ex.getMessage(), ex);
			// Writing FAILED is best effort: its own exception is dropped, so the original cause
			// is what gets rethrown.
			try {
				ctx.writeOutput("\n            Status: FAILED\n\n");
			} catch (Exception ex1){}
			throw new ProcedureException(ex.getMessage(), ex);
		}
	}

}
