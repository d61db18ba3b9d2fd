/*
 * Implements the direct monitoring target manager for Oracle Virtual Platform targets. Register
 * and update submit hypervisor jobs and turn any failure into a ViServiceException with code 12004
 * or 12001. Deregistering a platform deletes its linked targets in order: virtual servers, one
 * server, Exadata remote host SSH access points, and finally the platform itself. All of these use
 * one connection from the execution context. Deregistering a physical server looks up the
 * platforms linked to it through the managedBy association and deregisters each one with the same
 * method.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.dm.api.DirectMonitoringTargetManager;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution;
import oracle.sysman.emInternalSDK.vi.service.dm.util.Target;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.dmjobs.pojo.jobs.EditHypervisorJob;
import oracle.sysman.vi.dmjobs.pojo.jobs.RegisterMultipleHypervisorsJob;
import oracle.sysman.vi.dmservice.pojo.dm.DirectMonitoringImplConstants;
import oracle.sysman.vi.dmservice.pojo.dm.DirectMonitoringImplUtil;

public class DirectMonitoringTargetManagerImpl implements DirectMonitoringTargetManager {

	private static final Logger logger = Logger.getLogger( DirectMonitoringTargetManagerImpl.class );

	/**
	 * Hands the whole list to one RegisterMultipleHypervisorsJob and returns the JobExecution it
	 * gives back. Every failure is thrown as a ViServiceException rather than returned.
	 */
	public JobExecution registerOracleVirtualPlatform( List<HypervisorTargetData> hypervisorTargetDataList,
                                                       Connection conn, String emUser ) throws ViServiceException {

		 JobExecution jobexecution = null;
		try {
			logger.log( Level.INFO, "Invoking Job to register Oracle Virtual Platforms", new Object[]{} );
			RegisterMultipleHypervisorsJob registerMultipleHypJob = new RegisterMultipleHypervisorsJob();
			jobexecution = registerMultipleHypJob.submitRegisterMultipleHypervisorJob( hypervisorTargetDataList, conn, emUser );
			logger.log( Level.INFO, "Job to register Oracle Virtual Platforms successfully submitted", new Object[]{} );
		} catch ( SQLException sqle ) {
			// The SQLException is kept as the cause of the new exception, so the original database
			// error code and message stay available to callers and logs.
			logger.severe( "SQL Exception during Oracle Virtual Platform registration", sqle );
			// Only error code 20221 maps to the privilege error 12004. Any other SQLException
			// maps to the generic submission error 12001.
			if ( sqle.getErrorCode() == 20221 ) {
				throw new ViServiceException(12004, "An error occurred while submitting the job. Insufficient privileges for user "+ "{0}", new Object[]{emUser}, sqle);
			}
			throw new ViServiceException(12001, "Error while submitting job to {0} Hypervisor. Check logs for details.", 
					new Object[]{DirectMonitoringImplConstants.REGISTER_HYPERVISOR_PARAM}, sqle);

		} catch ( Exception e ) {
			// Any non-SQL failure from creating or submitting the job gets code 12001 with the
			// Register label. This is the same code as a SQL error other than 20221.
			logger.severe( "Exception during Oracle Virtual Platform registration", e );
			throw new ViServiceException(12001, "Error while submitting job to {0} Hypervisor. Check logs for details.", 
					new Object[]{DirectMonitoringImplConstants.REGISTER_HYPERVISOR_PARAM}, e);
		}
		// Reached only when the submit call returned without throwing, so the result is whatever
		// that call produced.
		return jobexecution;
	}

	/**
	 * Works the same way as registration but for one target, using EditHypervisorJob and the Edit
	 * label in the 12001 message.
	 */
	public JobExecution updateOracleVirtualPlatform( HypervisorTargetData hypervisorTargetData,
                                                     Connection conn, String emUser ) throws ViServiceException {

		 JobExecution jobexecution = null;
		try {
			logger.log(Level.INFO, "Invoking Job to edit Oracle Virtual Platform", new Object[]{});
			EditHypervisorJob editHypJob = new EditHypervisorJob();
			jobexecution = editHypJob.submitEditHypervisorJob(hypervisorTargetData, conn, emUser);
			logger.log( Level.INFO, "Job to edit Oracle Virtual Platform successfully submitted", new Object[]{} );
		} catch ( SQLException sqle ) {
			logger.severe( "SQL Exception while editing Oracle Virtual Platform target", sqle );
			// Same handling as registration: a non-20221 SQLException maps to the generic
			// submission error 12001.
			if ( sqle.getErrorCode() == 20221 ) {
				throw new ViServiceException(12004, "An error occurred while submitting the job. Insufficient privileges for user "+ "{0}", new Object[]{emUser}, sqle);
			}
			throw new ViServiceException(12001, "Error while submitting job to {0} Hypervisor. Check logs for details.", 
			  new Object[]{DirectMonitoringImplConstants.EDIT_HYPERVISOR_PARAM}, sqle);

		} catch ( Exception e ) {
			// Non-SQL failures also map to 12001, here with the Edit label.
			logger.severe( "Exception while editing Oracle Virtual Platform target", e );
			throw new ViServiceException(12001, "Error while submitting job to {0} Hypervisor. Check logs for details.", 
			  new Object[]{DirectMonitoringImplConstants.EDIT_HYPERVISOR_PARAM}, e);
		}
		return jobexecution;
	}


	/** 
	 * Deletes the Virtual Platform target, its associated Server and Virtual Server targets.
	 * This method first deletes the targets associated with the Virtual Platform target,
	 * and then deletes the Virtual Platform target itself.
	 *  
	 */
	public void deregisterOracleVirtualPlatform( String targetName, String targetType )
			throws ViServiceException {
		// Declared outside the try so the catch can put it into {0}. It stays null if getting the
		// connection or running the display-name query fails. It is an empty string when the query
		// finds no row for the target.
		String targetDisplayName = null;


		String engineeredSystemName = null;

		try {
			Connection conn = DirectMonitoringImplUtil.getConnection();
			targetDisplayName = DirectMonitoringImplUtil.getTargetTypeDisplayName( conn, targetName, targetType );
			EntityManager em = EntityManager.instance();
			// Built now but deleted only in Step 4. The lookups in Steps 1 to 3 need the
			// platform's entity row and properties, so it must be removed last.
			ManageableEntity me = new ManageableEntity( targetType, targetName);

			//===========================================================================================================================
			// Step 1: delete virtual server targets associated to the virtual system target using targetName and targetType
			//===========================================================================================================================
			logger.log( Level.INFO, "Deleting Oracle Virtual Server targets associated with " + targetName, new Object[ ] {});
			// managed by
			List<Target> virtualServerList = DirectMonitoringImplUtil.getAssociationsFromDestEntity( conn, targetName, targetType,
					"oracle_si_virtual_server", DirectMonitoringImplConstants.AGENT_ASSOC_MANAGED_BY );
			// Every returned virtual server is deleted; an empty list skips straight to Step 2. If
			// any delete throws, the rest of the method is skipped and the catch reports 12002.
			for ( Target target : virtualServerList ) {
				ManageableEntity entity = new ManageableEntity( target.getTargetType(), target.getTargetName());
				em.deleteEntity( conn, entity, false );
			}

			//===========================================================================================================================
			// Step 2: delete server target associated to the virtual system target using targetName and targetType
			//===========================================================================================================================
			// Get and delete the first server target only
			// Managed By
			logger.log( Level.INFO, "Deleting Oracle Server target associated with " + targetName, new Object[ ] {});
			// Same lookup as Step 1 with the server type. The query has no ORDER BY, so the first
			// row is whichever row the database returns first.
			List<Target> serverList = DirectMonitoringImplUtil.getAssociationsFromDestEntity( conn, targetName, targetType,
					"oracle_si_server", DirectMonitoringImplConstants.AGENT_ASSOC_MANAGED_BY );
			for ( Target target : serverList ) {
				ManageableEntity entity = new ManageableEntity( target.getTargetType(), target.getTargetName());
				em.deleteEntity( conn, entity, false );
				// Stops after one deletion, so at most one server target is removed even if the
				// list holds several.
				break;
			}
			//===========================================================================================================================
			// Step 3: Get the Engineered System name for the oracle virtual platform
			// If Engineered System = Exadata, delete the remote host SSH access points
			//===========================================================================================================================
			engineeredSystemName = SdkViTargetUtil.getTargetPropertyValue( conn, targetName, targetType,
			                                                               "EngineeredSystemName" );
			// Calling equals on the literal lets a null property value fall through without an
			// exception. Any value other than exactly "Exadata" skips Step 3.
			if ( "Exadata".equals( engineeredSystemName ) ) {
				logger.log( Level.INFO, "Engineered System is Exadata, deleting SI Remote Host SSH access point", new Object[ ] {});
				// This helper catches and logs its own exceptions, so a failure removing access
				// points does not stop Step 4.
				deleteRemoteHostSshAccessPoint( conn, targetName );
			}
			//===========================================================================================================================
			// Step 4: Finally delete the Oracle Virtual Platform target
			//===========================================================================================================================
			logger.log( Level.INFO, "Deleting Oracle Virtual Platform target - " + targetName, new Object[ ] {});
			em.deleteEntity( conn, me, false );
		} catch ( Exception e ) {
			logger.severe( "An error occurred during Oracle Virtual Platform deletion", e );
			// Every step reports the same 12002 code with the type display name. The exception
			// message does not show which step failed; only the chained cause and the log do.
			throw new ViServiceException(12002, 
					"Error while deleting {0} and its associated targets. Check logs for details.", 
					new Object[]{targetDisplayName}, e);
		}
	}

	/**
	 * Deregisters each virtual platform linked to this server through the managedBy association.
	 * This method issues no delete for the targetName target itself.
	 */
	public void deregisterOraclePhysicalServer( String targetName, String targetType )
			throws ViServiceException {
		String targetDisplayName = null;

		try {
			Connection conn = DirectMonitoringImplUtil.getConnection();
			targetDisplayName 	 = DirectMonitoringImplUtil.getTargetTypeDisplayName( conn, targetName, targetType );

			//===========================================================================================================================
			// Step 1: Get Oracle Virtual Platform targets associated to the
			// physical server target using targetName and targetType
			// Delete the Oracle Virtual Platform targets
			//===========================================================================================================================
			List<Target> virtualPlatformList =
				DirectMonitoringImplUtil.getAssociationsFromSourceEntity( conn, targetName, targetType, DirectMonitoringImplConstants.AGENT_ASSOC_MANAGED_BY );

			// Platforms are processed one at a time. If one fails, its 12002 exception is wrapped
			// here in a second 12002 carrying this server's display name, and the platforms after
			// it are not processed.
			for ( Target virtualPlatformTarget : virtualPlatformList ) {
				String virtualPlatformTargetName = virtualPlatformTarget.getTargetName();
				String virtualPlatformTargetType = virtualPlatformTarget.getTargetType();
				// Each nested call gets its own connection and display name, so the platform's own
				// type name appears in its inner error.
				deregisterOracleVirtualPlatform( virtualPlatformTargetName, virtualPlatformTargetType );
			}
		} catch ( Exception e ) {
			logger.severe( "An error occurred during Oracle Server deletion", e );
			throw new ViServiceException(12002, 
					"Error while deleting {0} and its associated targets. Check logs for details.", 
					new Object[]{targetDisplayName}, e);

		}
	}


	/**
	 * Finds the SI server map target for the platform, then the remote host SSH access points of
	 * that map. Each one is deleted as type oracle_si_host_remote_ssh. It returns normally even
	 * when a step fails.
	 */
	private void deleteRemoteHostSshAccessPoint( Connection repoConnection, String virtualPlatformTargetName ) {
		try {
			// Derive SI Server Map Target name associated with the virtual platform
			String siServerMapTargetName = SdkViTargetUtil.getOracleSiServerMapTarget( repoConnection, virtualPlatformTargetName );
			logger.log( Level.INFO, "Systems Infrastructure Server Map target associated with Oracle Virtual Platform " + virtualPlatformTargetName + " - " +
			            siServerMapTargetName, new Object[ ] {});
			// Derive Remote Host SSH access point target names associated with the SI Server Map target
			List<String> siRemoteHostAPList = SdkViTargetUtil.getOracleSiRemoteHostSshAPTargets( repoConnection, siServerMapTargetName );
			logger.log( Level.INFO, "Systems Remote Host SSH access points " + siRemoteHostAPList.toString(), new Object[ ] {});
			// An empty access point list deletes nothing. Entities deleted before a failure in a
			// later iteration stay deleted.
			for ( String siRemoteHostSshAPName : siRemoteHostAPList ) {
				// Delete Remote Host Access Point target
				logger.log( Level.INFO, "Deleting Systems Remote Host SSH access point " + siRemoteHostSshAPName, new Object[ ] {});
				EntityManager entityMgr = EntityManager.instance();
				ManageableEntity remoteHostAPEntity =
						new ManageableEntity( "oracle_si_host_remote_ssh", siRemoteHostSshAPName );
				entityMgr.deleteEntity( repoConnection, remoteHostAPEntity, false );
				logger.log( Level.INFO, "Successfully deleted Systems Remote Host SSH access point " + siRemoteHostSshAPName, new Object[ ] {});
			}

		} catch ( Exception e ) {
			// The exception is logged and not rethrown, so the caller's platform deletion goes on
			// as if this step had succeeded.
			logger.log( Level.SEVERE, "Exception occurred while deleting Systems Infrastructure Remote Host SSH access point", e );
		}
	}
}
