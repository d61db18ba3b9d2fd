/*
 * After a PDB resize, asks the management agents to rerun configuration collections on the
 * container database and on the PDB. execute first calls fetchDbDetails, which reads and checks
 * the job variables and resolves the CDB and PDB target instances. It then calls
 * triggerCollection, which builds the list of database names to collect on. triggerCollection
 * calls scheduleCollections once for each name and then once for the PDB. A missing workload name,
 * request id or service template GUID, or a failed target lookup, stops the step with a
 * ProcedureException. Errors while triggering collections are only logged.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Post-processing step after a PDB resize: triggers configuration collections
 * on the CDB and the PDB.
 */
public class PDBResizePostProcessing extends DbaasAbstractComputeStep {

	/**
	 * These are set by fetchDbDetails and read by triggerCollection, so fetchDbDetails has to run
	 * first.
	 */
	private TargetInstance m_targetCDBInstance = null;
	private TargetInstance m_targetPDBInstance = null;
	private TargetPropertyInputParam m_tgtPropertyInputParam = null;
	private List<TargetPropertyBean> m_targetPropList = null;

	private String pdbGuid;
	
	private String m_workloadName = null;
	private String m_requestId = null;
	private String m_pdbName = null;
	private String m_serviceTemplateGuid = null;
	private Logger mLogger = Logger.getLogger(PDBResizePostProcessing.class);
	
	@Override
	public Object execute() throws ProcedureException {
		fetchDbDetails();
		performPostProcessing();
		return null;
	}
	
	private void fetchDbDetails() throws ProcedureException {
		m_pdbName = getVariableValueAsString("PDB_NAME");
		m_workloadName = getVariableValueAsString("WORKLOAD_NAME");
		m_requestId = getVariableValueAsString("ssaRequestId");
		m_serviceTemplateGuid = getVariableValueAsString("PDBAAS_SSA_SERVICE_TEMPLATE_GUID");
		
		// The checks run in this order and only the first missing value is reported. PDB_NAME
		// itself is not checked here.
		if(SsaCommonUtil.isNullOrEmpty(m_workloadName)) {
			writeDebugMsgToJobLog("Workload name is missing...");
			throw new ProcedureException("Workload name is missing...");
		}else if( SsaCommonUtil.isNullOrEmpty(m_requestId) ) {
			writeDebugMsgToJobLog("Could not find request ID...");
			throw new ProcedureException("Could not find request ID...");
		}else if (SsaCommonUtil.isNullOrEmpty(m_serviceTemplateGuid)) {
			writeDebugMsgToJobLog("Could not find Service Template GUID...");
			throw new ProcedureException("Could not find Service Template GUID...");
		}
		
		String cdbTargetName = getVariableValueAsString("SRC_CDB_TARGET_NAME");
		String cdbTargetType = getVariableValueAsString("SRC_CDB_TARGET_TYPE");
		
		try {
			m_targetCDBInstance = TargetManager.getInstance().getTargetInstance(cdbTargetName, cdbTargetType);
			// The PDB is looked up by the plain PDB_NAME value with the fixed type oracle_pdb.
			m_targetPDBInstance = TargetManager.getInstance().getTargetInstance(m_pdbName, "oracle_pdb");
		} catch (TargetException e) {
			mLogger.severe("Exception occured while fetching target data. " + e.getMessage(), e);
			throw new ProcedureException("Unable to fetch target data from repository.");
		}
	}
	
	private void performPostProcessing() throws ProcedureException {
		triggerCollection();

	}

	/**
	 * Triggers collections on the CDB (or its cluster instances) and on the PDB.
	 * 
	 */
	private void triggerCollection()
	{
		List<String> sidList = new ArrayList<String>();

		ManageableEntity me = new ManageableEntity( m_targetCDBInstance.getType(), m_targetCDBInstance.getName() );

		try
		{
			// For a rac_database, the SID property of the source of each cluster_contains
			// association is collected, and instances without a SID are skipped. For example, two
			// cluster instances with SIDs give two entries. Any other type contributes only the
			// CDB target name.
			if( m_targetCDBInstance.getType().equals( "rac_database" ) )
			{
				@SuppressWarnings( "unchecked" )
				List<AssocInstance> assocInstances = EntityManager.instance().getAssociations( getConn(), me, "cluster_contains" );
				if( assocInstances != null )
				{
					for( AssocInstance assocInstance : assocInstances )
					{
						ManageableEntity asoccEntity = assocInstance.getSource();
						String sid = SsaCommonUtil.getTargetProperty( asoccEntity.getProperties(), "SID" );

						if( sid != null )
						{
							sidList.add( sid );
						}
					}
				}
			}
			else
			{
				sidList.add( m_targetCDBInstance.getName() );
			}
			
			writeDebugMsgToJobLog("\nList of databases on which the collection will be triggered " + SsaCommonUtil.implodeList( sidList, "," ));
			
			// Each entry is scheduled as an oracle_database target, whether it came from a cluster
			// SID or from the CDB name.
			for( String sid : sidList )
			{
				scheduleCollections(sid, "oracle_database");
			}
			// The PDB collection runs after all database collections. Because the loop shares this
			// try block, an exception from an earlier call skips the remaining names and the PDB.
			scheduleCollections(m_targetPDBInstance.getName(), m_targetPDBInstance.getType() );
		}
		catch( SQLException sqlE )
		{
			mLogger.severe("Exception occured while fetching entity. " + sqlE.getMessage() + "\n", sqlE);
			writeErrMsgToJobLog("Exception occured while fetching entity. " + sqlE.getMessage() + "\n");
		}
		catch( EntityException e )
		{
			mLogger.severe("Exception occured while fetching entity. " + e.getMessage() + "\n", e);
			writeErrMsgToJobLog("Exception occured while fetching entity. " + e.getMessage() + "\n");
		}
		catch( Exception exception )
		{
			mLogger.severe("Exception occured while triggering collection. " + exception.getMessage() + "\n", exception);
			writeErrMsgToJobLog("Exception occured while triggering collection. " + exception.getMessage() + "\n");
		}
	}

	private String constructPDBEMTargetName()
	{
		// The name is the CDB target name, an underscore and the upper-cased PDB name, so "cdb1"
		// and "sales" give "cdb1_SALES". Locale.US keeps the upper-casing independent of the
		// server locale.
		String pdbName = getVariableValueAsString("SRC_CDB_TARGET_NAME") + "_" +
				getVariableValueAsString("PDB_NAME").toUpperCase(Locale.US);

		return pdbName;
	}

	private void scheduleCollections( String gdbName, String tType ) throws Exception
	{
		writeDebugMsgToJobLog("Trigger collections for Storage and CPU Utilization");
		
		// The agent URL is resolved for the given target name and type. A null or empty URL means
		// no collection is requested for that target.
		String emdURL = TargetManager.getInstance().getAgentEmdUrl(gdbName, tType, getConn());
		TMClient tmClient = null;
		writeDebugMsgToJobLog("\nAbout to trigger collection....");
		
		if (!SsaCommonUtil.isNullOrEmpty(emdURL))
		{
			tmClient = TMClientFactory.getTMClient(emdURL);
			
			TargetID tid = TargetID.generateID(tType, gdbName);
			
			if (null != tmClient)
			{
				List<CollectionID> collection = new ArrayList<CollectionID>();
				
				// The type is compared ignoring case. oracle_pdb targets get the oracle_pdbconfig
				// collection and every other type gets oracle_dbconfig.
				if( tType.equalsIgnoreCase("oracle_pdb") )
				{
					collection.add(new CollectionID(tid, "oracle_pdbconfig"));
				}
				else
				{
					collection.add(new CollectionID(tid, "oracle_dbconfig"));
				}
				
				List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
				
				// One default TMMetricInput is passed along with the single collection.
				metrics.add(new TMMetricInput());
				
				Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);
				
				// The returned statuses are only written to the job log by id and are not checked
				// for failure.
				if ((null != status) && (!status.isEmpty()))
				{
					Iterator<TMCollectionStatus> itr = status.iterator();
					
					while(itr.hasNext())
					{
						TMCollectionStatus collectionStat = itr.next();
						writeDebugMsgToJobLog("\nTrigger collection for statistic with id: " + collectionStat.getId());
					}
				}
			}
		}
		// This message is written whenever no exception is thrown, including when no URL or client
		// was found.
		writeDebugMsgToJobLog("\nAll metric collections triggered successfully....");
	}
}
