package oracle.sysman.ssa.dbaas.model.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.NamespaceException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.StateFlowFactory;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowList;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowMetadata;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.PoolFlowMetadataImpl;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.impl.DbPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.template.impl.DatabaseTemplateFlowMetadataImpl;
import oracle.sysman.ssa.dbaas.model.pdb.template.impl.PDBaasTemplateFlowMetadataImpl;
import oracle.sysman.ssa.dbaas.model.sch.pool.impl.SchPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.sch.template.impl.SchaasTemplateFlowMetadataImpl;

/**
 * This is a factory for creating various moddeling entities for SSA DBaaS.
 */
public class SsaDbaasModelFactory
{
	// Single instance
	private static SsaDbaasModelFactory m_instance = null;

	// Logger
	private static final Logger logger = Logger.getLogger(SsaDbaasModelFactory.class);

	// Singleton class
	public static SsaDbaasModelFactory instance() {
		// Lazy creation is not synchronized, so concurrent first calls may each build an instance;
		// the factory holds no state, so any one of them works.
		if (m_instance == null)
			m_instance = new SsaDbaasModelFactory();
		return m_instance;
	}

	/**
	 * Get the schema template state flow.
	 * @param locale
	 * @param accessControl
	 * @param procConfig procedure configuration, looked up when null
	 * @return the state flow list
	 * @throws InvalidStateFlowException
	 * @throws InvalidStateException
	 */
	public StateFlowList getSchemaTemplateFlow(
		Locale locale,
		StateFlowAccessControl accessControl,
		ProcedureConfiguration procConfig) throws InvalidStateFlowException,
		InvalidStateException
	{
		// Only a null configuration triggers the lookup; a configuration passed in is used
		// unchanged.
		if (procConfig == null)
		{
			// Get the procedure configuration.
			ProcedureManager pm;
			try
			{
				// Uses the repository connection of the current execution context to reach the
				// procedure manager.
				pm = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext()
					.getConnection()).getManager();
				// The configuration is built from the latest out-of-box procedure with this name.
				Procedure proc = pm.getLatestOOBProcByName("Schema_as_a_Service");
				procConfig = pm.createProcedureConfiguration(proc);
			}
			catch (SQLException e)
			{
				// Lookup failures are only logged. The flow is still built below, with a null
				// configuration.
				logger.severe("Failed to get repos connection. " + e.getMessage(),e);
			} catch (NamespaceException e) {
				logger.severe("Failed to create procedure configuration. " + e.getMessage(),e);
			} catch (PAFException e) {
				logger.severe("Failed to get procedure. " + e.getMessage(),e);
			}
		}
		StateFlowMetadata schemaTemplatFlowMetadata = new SchaasTemplateFlowMetadataImpl();
		// The single template metadata is wrapped in a one-element list because the flow factory
		// takes a list.
		StateFlowList flowList = StateFlowFactory.instance().getStateFlows(
			Arrays.asList(schemaTemplatFlowMetadata),
			procConfig,
			locale,
			accessControl);
		return flowList;
	}

	/**
	 * Get the pool state flow.
	 * @param locale
	 * @param accessControl
	 * @return the state flow list
	 * @throws InvalidStateFlowException
	 * @throws InvalidStateException
	 */
	public StateFlowList getPoolFlow(
		Locale locale,
		StateFlowAccessControl accessControl) throws InvalidStateFlowException,
		InvalidStateException
	{
		// The pool flow is always built without a procedure configuration.
		ProcedureConfiguration procConfig = null;
		StateFlowMetadata profFlowMetadata = new PoolFlowMetadataImpl();

		StateFlowList flowList = StateFlowFactory.instance().getStateFlows(
			Arrays.asList(profFlowMetadata),
			procConfig,
			locale,
			accessControl);

		return flowList;
	}

	/**
	 * Get the database service template state flow.
	 * @param locale
	 * @param accessControl
	 * @param procConfig
	 * @return the state flow list
	 * @throws InvalidStateFlowException
	 * @throws InvalidStateException
	 */
	public StateFlowList getDatabaseServiceTemplateFlow(
		Locale locale,
		StateFlowAccessControl accessControl,
		ProcedureConfiguration procConfig) throws InvalidStateFlowException,
		InvalidStateException
	{
		// No lookup is done here, so a null configuration reaches the flow factory as given.
		StateFlowMetadata dbSTFlowMetadata = new DatabaseTemplateFlowMetadataImpl();
		StateFlowList flowList = StateFlowFactory.instance().getStateFlows(
			Arrays.asList(dbSTFlowMetadata),
			procConfig,
			locale,
			accessControl);
		return flowList;
	}

	/**
	 * Get the PDBaaS template state flow.
	 * @param locale
	 * @param accessControl
	 * @param procConfig procedure configuration, looked up when null
	 * @return the state flow list
	 * @throws InvalidStateFlowException
	 * @throws InvalidStateException
	 */
	public StateFlowList getPDBaasTemplateFlow(
		Locale locale,
		StateFlowAccessControl accessControl,
		ProcedureConfiguration procConfig) throws InvalidStateFlowException,
		InvalidStateException
	{
		 // Same lookup as for schema templates, but against the PDB procedure; failures are also
		 // only logged and leave the configuration null.
		 if (procConfig == null)
	        {
	            // Get the procedure configuration.
	            ProcedureManager pm;
	            try
	            {
	                pm = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext()
	                    .getConnection()).getManager();
	                Procedure proc = pm.getLatestOOBProcByName("Pdb_as_a_Service");
	                procConfig = pm.createProcedureConfiguration(proc);
	            }
	            catch (SQLException e)
	            {
	                logger.severe("Failed to get repos connection. " + e.getMessage(),e);
	            } catch (NamespaceException e) {
	                logger.severe("Failed to create procedure configuration. " + e.getMessage(),e);
	            } catch (PAFException e) {
	                logger.severe("Failed to get procedure. " + e.getMessage(),e);
	            }
	        }


		StateFlowMetadata pdbaasTemplatFlowMetadata = new PDBaasTemplateFlowMetadataImpl();
		StateFlowList flowList = StateFlowFactory.instance().getStateFlows(
			Arrays.asList(pdbaasTemplatFlowMetadata),
			procConfig,
			locale,
			accessControl);

		return flowList;
	}
	
	/**
	 * Get specialized pool capacity handler.
	 * @param poolName
	 * @param poolType
	 * @param conn
	 * @param metric
	 * @param locale
	 * @return the handler with computed pool capacity
	 * @throws SQLException
	 */
	public SsaDbaasPoolCapacityHandler getPoolCapacityHandler(
		String poolName, 
		String poolType,
		Connection conn,
		ResourceUsageInfo.METRIC metric,
		Locale locale) throws SQLException
	{
		SsaDbaasPoolCapacityHandler handler = null;
		// Any pool type other than the DB pool type, including null, gets the schema pool handler.
		if (SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType().equals(poolType))
		{
			// DB pool
			handler = new DbPoolCapacityHandler(metric, conn);
		} else {
			// SCH pool
			handler = new SchPoolCapacityHandler(metric, conn);
		}
		// Capacity is computed before the handler is returned, so callers receive it already
		// filled in.
		handler.computePoolCapacity(poolName, locale);
		return handler;
	}
}
