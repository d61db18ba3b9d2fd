/*
 * Enables availability tests for each Siebel service target type in the management repository,
 * using the repository user's connection from the configuration context. Every target type gets
 * the OS test. Each type also gets the SIEBEL test, the HTTP test or both, always at version 1.0.
 * All enable calls share one transaction, which is committed at the end or rolled back when any
 * call fails. The connection is closed on both paths.
 */
package oracle.sysman.siebel.test.data;

import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.util.jdk.Version;
import oracle.sysman.emSDK.emdrep.config.SDKConfigurationException;
import oracle.sysman.emSDK.emdrep.config.SDKEMSchemaConfigurable;
import oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;

public class SiebelSeedMetadata implements SDKEMSchemaConfigurable
{
	/**
	 * These are static, so every instance shares them, and each perform call overwrites them with
	 * the values from its context.
	 */
	private static String userName = null;
	private static String passwd = null;
	private static String oracleHome = null;
	
	/**
	 * Assigned at the start of perform, before the try, because the catch and finally blocks log
	 * through it.
	 */
	private Logger logger;
	public void perform(SDKIConfigurationContext context) throws SDKConfigurationException
	{
		String connectDescriptor = context.getConnectionDescriptor();
		oracleHome = context.getOracleHome();
		userName = context.getEMReposUser();
		passwd = context.getEMReposPassword();
		logger = context.getDefaultLogger();
		
		
		// The cast happens outside the try, so a connection of another type fails here with a
		// ClassCastException and none of the logging, rollback or close steps below run.
		OracleConnection conn = (OracleConnection) context.getEMReposUserConnection();
		
		try
		{			
			logger.info("Connecting to: " + connectDescriptor);
			// With autocommit off, none of the enable calls below is visible until the commit, so
			// a failure part way through leaves none of them applied.
			conn.setAutoCommit(false);
									
			//Availability tests
			//Tests for Siebel Share Infra service
			TestMetadataUtil.enableTestForTarget("HTTP","siebel_si_svc",new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_si_svc",new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Hi service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_hi_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_hi_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Marketing service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_marketing_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_marketing_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel CallCenter service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_callcenter_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_callcenter_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Sales service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_sales_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_sales_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Selfservice service
			TestMetadataUtil.enableTestForTarget("HTTP",  "siebel_selfservice_svc",      new Version("1.0"),null,null,null,null,null,conn);
			// Self-service, eSales and Shared Infra get the HTTP test instead of the SIEBEL test.
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_selfservice_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel ESales service
			TestMetadataUtil.enableTestForTarget("HTTP",  "siebel_esales_svc",      new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_esales_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Service service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_service_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_service_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Insurance service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_insurance_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_insurance_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel PRM service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_prm_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_prm_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel UC service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_uc_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_uc_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Financial service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_financial_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_financial_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Communications service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_communications_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_communications_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel Energy service
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_energy_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_energy_svc",      new Version("1.0"),null,null,null,null,null,conn);
			
			//Tests for Siebel PS service
			TestMetadataUtil.enableTestForTarget("HTTP","siebel_ps_svc",  new Version("1.0"),null,null,null,null,null,conn);
			// PS is the only service that gets all three test types, HTTP, SIEBEL and OS.
			TestMetadataUtil.enableTestForTarget("SIEBEL", "siebel_ps_svc",  new Version("1.0"),null,null,null,null,null,conn);
			TestMetadataUtil.enableTestForTarget("OS",  "siebel_ps_svc",      new Version("1.0"),null,null,null,null,null,conn);
					
			// This is the single commit point for every enable call above.
			conn.commit();
		}
		catch(Exception e)
		{
			// Any exception is logged, rolled back and rethrown as a configuration exception, so
			// the caller sees the failure.
			logger.severe("SiebelSeedMetadata Exception : "+e.getMessage());
			logger.throwing("SiebelSeedMetadata", "main", e);
			// The failure is built before the rollback is tried, so it is still thrown when
			// rollback or close raises an SQLException, which is only logged below.
			SDKConfigurationException failure = null;
			try
			{
				failure = new SDKConfigurationException(0, "Error Seeding Test Metadata ",e);
				if(conn != null)
				{
					// Rollback undoes any enable calls that succeeded before the failing one.
					conn.rollback();
					conn.close();
				}
				else
				{
					logger.severe("SiebelSeedMetadata: Connection object is NULL.");
					new SDKConfigurationException(0, "Error Creating Connection ",e);
				}	
			}
			catch(SQLException e2)
			{
				logger.severe("SiebelSeedMetadata Rollback failed "+e2.getMessage());				
			}
			// The caller gets error code 0 with the original exception attached as the cause.
			throw failure;
		}
		finally
		{
			// This runs after both the commit and the rethrow. A close failure is only logged, so
			// it neither replaces the exception being thrown nor fails a run that succeeded.
			try
			{
				if(conn != null)
				{
					conn.close();
				}
			}
			catch(SQLException e2)
			{
				logger.severe("SiebelSeedMetadata Connection Close failed "+e2.getMessage());
			}
		}
	}
}
