/*
 * Reads the discovery properties stored for one execution, turns them into managed targets through
 * agent discovery, and records each created target against that execution. createInstanceTargets
 * reads rows from a database table function and keeps TargetType, Host, EmdUrl and TzRegion apart
 * from the other name/value pairs. It then hands everything to addTarget, which acts only for the
 * oracle_database type by calling addDbTarget. addDbTarget creates the entities and calls
 * addInstanceTarget once per entity. All writes share the caller's connection in one transaction,
 * which createInstanceTargets commits, then rolls back and restores to its previous auto-commit
 * mode.
 */
package oracle.sysman.smf.storage.model.func.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.rb.SMFLogger;

public class TargetDiscovery 
{
	/**
	 * Shared by every method; createInstanceTargets switches its auto-commit off and back while
	 * the other methods write through it.
	 */
	private java.sql.Connection conn;
	private SMFLogger log;

	public TargetDiscovery(Connection conn, SMFLogger log)
	{
		this.conn = conn;
		this.log = log;
	}

	public void createInstanceTargets(String executionId) throws ProcedureException
	{

		Boolean prevAutoCommit = null;
		try {

			DAOParameter param[] = null;

			param = new DAOParameter[1];
			// A non-numeric executionId throws here, before prevAutoCommit is set, so the finally
			// block leaves the connection untouched.
			param[0] = DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(executionId));

			ArrayList props = null;
			// Each row is a list of columns read by zero-based index: column 2 is the property
			// name and column 4 its value.
			ArrayList<ArrayList> objArr  = DAO.executeMultipleRowQuery(conn,
			                "select * from table(smf_environment.get_discovery_properties(?))",
					        param);

			// When the function returns no rows, the method returns without touching auto-commit
			// or writing anything.
			if( (objArr != null) && (objArr.size() > 0) ) {

				// Recording the old mode only here is what tells the finally block whether there
				// is anything to restore.
				prevAutoCommit = conn.getAutoCommit();
				conn.setAutoCommit(false);
				String targetType = null;
				String host = null;
				String emdUrl = null;
				String tzRegion = null;
				String propName = null;
				String propValue = null;
				List<NVPair> properties = new ArrayList<NVPair>();
				// For the four fixed names a later row overwrites an earlier one; any other name
				// is appended every time it appears, so duplicates are kept.
				for(int i=0; i < objArr.size(); i++) {

					props = objArr.get(i);

					propName = props.get(2).toString();
					propValue = props.get(4).toString();

					if(propName.equals("TargetType")) {
						targetType = propValue;
					} 
					else if(propName.equals("Host")) {
						host = propValue;
					} 
					else if(propName.equals("EmdUrl")) {
						emdUrl = propValue;
					} 
					else if(propName.equals("TzRegion")) {
						tzRegion = propValue;
					} 
					else {
						properties.add(new NVPair(propName, propValue));
					}
				}

				// If no TargetType row was returned, targetType is null and addTarget fails on
				// equals; the generic catch below turns that into a ProcedureException.
				addTarget(conn, executionId, targetType, host, emdUrl, tzRegion, properties);

				// Entity creation and every add_clone_target call become visible together here or
				// not at all.
				conn.commit();

			} 

		} catch (java.sql.SQLException e) {
			throw new ProcedureException(e.getMessage());
		} catch(Exception e) {
			throw new ProcedureException(e.getMessage());
		} finally {
			if (prevAutoCommit != null) {
				// Discards anything left uncommitted; after a successful commit nothing is pending.
				try {
					conn.rollback();
				} catch (SQLException e) {
					log.logFinest("Rollback failed: " + e.getMessage());
				}
				try {
					conn.setAutoCommit(prevAutoCommit);
				} catch (SQLException e) {
					log.logFinest("Restoring auto-commit failed: " + e.getMessage());
				}
			}
		}

	} 

	/**
	 * Logs the lookup, then dispatches by type; any type other than oracle_database does nothing
	 * further.
	 */
	private void addTarget(Connection conn,
						   String executionId, 
	                       String targetType,
	                       String host,
	                       String emdUrl,
	                       String tzRegion,
	                       List<NVPair> properties
	                       ) throws Exception
	{


		log.logFinest("Looking for " + targetType + " target on host " + host);

		if(targetType.equals("oracle_database")) {

			addDbTarget(conn, 
						executionId, 
						targetType, 
						host, 
						emdUrl, 
						tzRegion, 
						properties);
		}


        return;
    }

	private void addDbTarget(Connection conn,
							String executionId,
	                        String targetType,
	                        String host,
	                        String emdUrl,
	                        String tzRegion,
	                        List<NVPair> properties
	                        ) throws Exception
	{
		String dbName = null;
		String port = null;
		String password = null;

		// Picks DbName, Port and Password out of the extra properties, with the last occurrence
		// winning; a missing one stays null, so a missing DbName yields the hint "db_name=null".
		for(NVPair prop : properties) {
			if(prop.getName().equals("DbName")) {
				dbName = prop.getValue();
			} 
			else if(prop.getName().equals("Port")) {
				port = prop.getValue();
			} 
			else if(prop.getName().equals("Password")) {
				password = prop.getValue();
			}
		}

        String discPluginId = "oracle.sysman.db";
        String discCatName =  "ORACLEDB";
        EMSecurityContext context                    = EMSecurityContext.getSecurityContext();
        DiscoveryCategory discCat                    = new DiscoveryCategory(discCatName);
        discCat.setPluginId(discPluginId);

        discCat.addEnvVariable(new EnvVariable("DISCOVERY_HINTS_AVAIL", "true"));
        discCat.addEnvVariable(new EnvVariable("DISCOVERY_HINTS", "db_name=" + dbName, true));
        Vector foundTargets = new Vector();
        Vector discWarning = new Vector();

            // Fills foundTargets with TargetInstance objects reported by the agent at emdUrl,
            // using the database plugin and the category built above.
            DiscoveryUtils.discoverTargetsNow(context, 
											  discPluginId, 
											  emdUrl, 
											  foundTargets, 
											  discWarning, 
											  discCat, 
											  true, 
											  600) ;


        if( (foundTargets != null) && (foundTargets.size() > 0) ) {

			List<ManageableEntity> meList = new ArrayList<ManageableEntity>();

            for( int i=0; i < foundTargets.size(); i++)
            {
                TargetInstance inst = (TargetInstance) foundTargets.get(i);

				// Only instances of the requested type are kept; anything else the agent reports
				// is skipped.
				if(inst.getType().equals(targetType)) {

					// Copies the Port and Password values from the stored properties onto the
					// instance before it is converted into an entity.
					inst.getProperties().setValue("Port", port);
					inst.getProperties().setValue("password", password);

					ManageableEntity me = new ManageableEntity(inst.toTMTargetInstance());

					me.setHostName(host);
					me.setAgent(emdUrl);
					me.setTimeZone(tzRegion);

					meList.add(me);
				}

            }

			if(meList.size() > 0) {

				// Copies the list into an array in the same order, as createEntities takes an
				// array.
				ManageableEntity entities[] = new ManageableEntity[meList.size()];

				for( int i=0; i < meList.size(); i++) {
					entities[i] = meList.get(i);
				}

					// add the targets

                EntityManager mgr = EntityManager.instance();
				boolean allowAbsParent = true;

                mgr.createEntities(conn, entities, allowAbsParent);

				// Runs after createEntities, so each name and type recorded is that of an entity
				// just created, still inside the caller's uncommitted transaction.
				for( int i=0; i < meList.size(); i++) {

					addInstanceTarget(conn, 
									  executionId, 
									  meList.get(i).getName(), 
									  meList.get(i).getType());
                }

			}
            
        } 

	}


	/**
	 * Records one target for the execution through a stored procedure; a SQLException goes
	 * straight to the caller and ends up in the rollback.
	 */
	private void addInstanceTarget(Connection conn, 
								   String executionId,
	                               String targetName,
	                               String targetType) throws SQLException
	{

		log.logFinest("Found target " + targetName);

		DAOParameter param[] = null;

		param = new DAOParameter[3];
		param[0] = DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(executionId));
		param[1] = DAOParameter.createInputParameter(2, Types.VARCHAR, targetName);
		param[2] = DAOParameter.createInputParameter(3, Types.VARCHAR, targetType);  

		DAO.executeCall(conn, 
						"{call smf_environment.add_clone_target(?,?,?)}", 
						param);
		return;
	}


}
