/*
 * Registers the Software Library component types and subtypes in the repository during schema
 * configuration. perform first queries em_swlib_ts_ent_types and stops at once if any row exists.
 * Otherwise action code 1 always imports; action code 2 first disables OMS locations when the
 * repository reports a 2-system upgrade, and then imports only if the "core" version array has at
 * least two entries. An import loads a fixed, ordered list of classpath XML files through
 * ImportMetadataXML and then runs a PL/SQL procedure that fills the type/subtype id tables. The
 * logger field is set in perform and read by the private helpers, so they must only run after
 * perform has set it.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emdrep.config.ConfigurationException;
import oracle.sysman.emdrep.config.EMSchemaConfigurable;
import oracle.sysman.emdrep.config.IConfigurationContext;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SwlibEMSchemaConfig implements EMSchemaConfigurable
{
    /**
     * Assigned from the context in perform; both private helpers log through it, so calling them
     * before perform sets it would hit a null logger.
     */
    private Logger logger;

    public void perform(final IConfigurationContext p_context) throws ConfigurationException
    {
        final Connection conn = p_context.getEMReposUserConnection();
        final String repUserName = p_context.getEMReposUser();

        // Wraps the same repository connection and user, so the importer writes through the
        // connection that perform also queries and updates.
        final ProvisionContext ctx = new RCUProvisionContext(conn, repUserName);

        logger = p_context.getDefaultLogger();
        logger.finer("perform: started");

        final List<String> list = new ArrayList<String>();
        int i = 0;

        boolean toImport = false;

        // check whether already imported
        try
        {
            // A single row in the type table counts as already imported, so a rerun returns before
            // any upgrade or import step; an empty table lets configuration continue.
            if (checkAlreadyImported(conn))
            {
                logger.finer("Software Library types / subtypes are already imported. Nothing to do...");
                return;
            }
            else
            {
                logger.finer("Software Library types / subtypes are not imported yet. Continuing...");
            }
        }
        catch (Exception e)
        {
            // Both SQLException and any runtime failure from the check end up here and are
            // rethrown as ConfigurationException with code 0.
            logger.log(Level.SEVERE, "Error verifying import status in repository for Software Library types / subtypes", e);
            throw new ConfigurationException(0, "Error verifying import status in repository for Software Library types / subtypes", e);
        }

        // create type and subtype registrations?
        if (p_context.getActionCode() == 1)
        {
            // yes in the case of create
            toImport = true;
            logger.finer("action code is CREATE");
        }

        else if (p_context.getActionCode() == 2)
        {
            // if 2-system upgrade, then first disable all previously existing locations
            this.disableOmsLocationsIf2System(conn);

            // in the case of upgrade, check whether core target version exists
            final Map versionMap = p_context.getReleventVersions();
            // Under upgrade, a null map, a missing "core" key or an array of fewer than two
            // entries only logs at SEVERE and leaves toImport false, so perform ends without
            // error; for example {"core": ["x"]} has length 1 and skips the import. The
            // location-disabling step above has already run by then.
            if (versionMap != null)
            {
                final String version[] = (String[]) versionMap.get("core");
                logger.finest("version=" + version + ", size of versionMap=" + versionMap.size() + ", versionMap=" + versionMap);
                if (version != null)
                {
                    // import only if the value with key "core" has at least 2 members
                    if (version.length > 1)
                    {
                        toImport = true;
                        logger.finer("action code is UPGRADE");
                    }
                    else
                    {
                        logger.severe("action code is ACTION_UPGRADE, but value with key \"core\" in"
                                + " context.getReleventVersions() is an array with less than 2 members");
                    }
                }
                else
                {
                    logger.severe("action code is ACTION_UPGRADE, but value with key \"core\" in"
                            + " context.getReleventVersions() is null");
                }
            }
            else
            {
                logger.severe("action code is ACTION_UPGRADE, but context.getReleventVersions() is giving null");
            }
        }

        // Any action code other than 1 or 2 leaves toImport false and ends in the not-importing
        // branch.
        if (toImport)
        {
            logger.finer("importing");
            // Declared outside the try so the catch block can still read the validation errors the
            // importer collected.
            ImportMetadataXML importer = null;
            try
            {
                importer = new ImportMetadataXML(ctx);

                // Resource prefix relative to the classpath, resolved through this class's class
                // loader below.
                final String path = "oracle/sysman/swlib/metadata/xml/";

                // directives and the base component are imported twice
                list.add(path + "COMP_Directives.xml");
                // Files are imported in exactly this list order, 27 entries in all including the
                // repeated pair.
                list.add(path + "COMP_Component.xml");
                list.add(path + "COMP_Directives.xml");
                list.add(path + "COMP_Component.xml");

                list.add(path + "COMP_Component-SUB_Disk.xml");
                list.add(path + "COMP_Component-SUB_Generic.xml");
                list.add(path + "COMP_Component-SUB_Hardware.xml");
                list.add(path + "COMP_Component-SUB_Linux.xml");
                list.add(path + "COMP_Component-SUB_OEL.xml");
                list.add(path + "COMP_Component-SUB_OVS.xml");
                list.add(path + "COMP_Component-SUB_OraSoftUpdate.xml");
                list.add(path + "COMP_Component-SUB_OracleAS.xml");
                list.add(path + "COMP_Component-SUB_OracleCRS.xml");
                list.add(path + "COMP_Component-SUB_OracleDB.xml");
                list.add(path + "COMP_Component-SUB_Suse.xml");
                list.add(path + "COMP_Image.xml");
                list.add(path + "COMP_Image-NAME_ImageCluster.xml");
                list.add(path + "COMP_Image-SUB_DefaultImage.xml");
                list.add(path + "COMP_Image-SUB_OEL_DefaultImage.xml");
                list.add(path + "COMP_Image-SUB_OVS_DefaultImage.xml");
                list.add(path + "COMP_Image-SUB_SingleServerImage.xml");
                list.add(path + "COMP_Image-SUB_Suse_DefaultImage.xml");
                list.add(path + "COMP_Network.xml");
                list.add(path + "COMP_Suite.xml");
                list.add(path + "COMP_SwReconfig.xml");
                list.add(path + "COMP_ISO.xml");
                list.add(path + "COMP_GVMTemplate.xml");

                // i is a method-level variable, so when an import throws it still holds the index
                // of the failing file; for example a failure on the third entry leaves i = 2, and
                // the message at the rethrow names that second COMP_Directives.xml.
                for (i = 0; i < list.size(); i++)
                {
                    // getResource returns null when the resource is not on the classpath.
                    final URL url = this.getClass().getClassLoader().getResource(list.get(i));
                    importer.importXml(url);
                    logger.finer("imported " + url.toString());
                }
            }
            catch (SwlibMetadataException e)
            {
                // Only SwlibMetadataException is caught here; other exceptions from the import
                // propagate unwrapped.
                logger.severe("SwlibMetadataException in SwlibEMSchemaConfig - " + e.getMessage());
                if (importer != null)
                {
                    // Validation messages gathered by the importer are logged one per line before
                    // the failure is rethrown with code 1.
                    final List<String> errors = importer.getErrors();
                    if (errors != null)
                    {
                        for (final String error : errors)
                        {
                            logger.severe("validation failure - " + error);
                        }
                    }
                }

                throw new ConfigurationException(1, "Error registering Software Library types / subtypes in file " + list.get(i)
                        + ", see log files for details.", e);
            }

            // populate entity id tables for types and subtypes
            createTypeSubtypeIdEntries(conn);
        }
        else
        {
            // Reached when toImport stayed false; the id-table population step is skipped as well.
            logger.info("SwlibEMSchemaConfig: not importing");
        }
    }

    /*
        Populates the entity id table for types and subtypes
    */
    private void createTypeSubtypeIdEntries(final Connection conn) throws ConfigurationException
    {
		PreparedStatement ps = null;
        OracleCallableStatement ocs = null;
        // Anonymous PL/SQL block calling a package procedure that takes no parameters.
        final String sqlPopulateTS = "begin em_swlib_tsm.populateTSDepr; end;";

        try
        {
            // The callable statement is closed in the finally block.
            ocs = (OracleCallableStatement) conn.prepareCall(sqlPopulateTS);
            // Runs only after every XML file imported successfully; any SQLException is rethrown
            // as ConfigurationException code 1.
            ocs.execute();
        }
        catch (SQLException se)
        {
            logger.severe("Error in Software Library while populating types/subtypes into upgrade entities. Cause : "
                    + se.getMessage());
            throw new ConfigurationException(1,
                    "Error in Software Library while populating types/subtypes into upgrade entities. Cause : " + se.getMessage(), se);
        }
        finally
        {
            // Closes the statement on both the success and failure paths.
            JDBCUtil.close(ocs);
        }
    }

    /*
      Disables all OMS Locations if it is a 2 system upgrade
    */
    private void disableOmsLocationsIf2System(final Connection conn) throws ConfigurationException
    {
    	// Starts false, so any result other than 1 leaves the locations untouched.
    	boolean is2System = false;
		PreparedStatement ps = null;
        OracleCallableStatement ocs = null;
		// The procedure reports its answer through its single OUT parameter, registered as NUMERIC
		// and read back as an int.
		final String sql2Sys = "begin em_swlib_upg.is2SystemUpgrade(?); end;";
		int result;
    	
		try
        {
			ocs = (OracleCallableStatement) conn.prepareCall(sql2Sys);
        	ocs.registerOutParameter(1,Types.NUMERIC);
            ocs.execute();
            result = ocs.getInt(1);
    		if(result==1)
    			is2System = true;        	 
        }
        catch (SQLException se)
        {
            logger.severe("Error in Software Library while determining whether the system is a 2 system upgrade or not. Cause : " 
            		+ se.getMessage());
            throw new ConfigurationException(1,
                    "Error in Software Library while determining whether the system is a 2 system upgrade or not. Cause : " 
            		+ se.getMessage(), se);
        }
		finally
		{
			// The callable statement is closed before the update, which uses a separate prepared
			// statement.
			JDBCUtil.close(ocs);
		}
		
		/**
		 * Disable pre-upgrade OMS locations only in case of 2 System upgrade.
		 */
		if(is2System) 
		{
			// No WHERE clause, so every row in the table has DISABLED set to 1.
			final String updateSql = "update EM_SWLIB_OMS_LOCATIONS set DISABLED = ?";
			try
			{
				ps = conn.prepareStatement(updateSql);
	            ps.setInt(1, 1);
	            ps.executeUpdate();
			}
			catch (SQLException se)
	        {
	            logger.severe("Error in processing pre-upgrade Software Library locations. Cause : " 
	            		+ se.getMessage());
	            throw new ConfigurationException(1,
	                    "Error in processing pre-upgrade Software Library locations. Cause : " 
	            			+ se.getMessage(), se);
	        } finally
	        {
	            JDBCUtil.close(ps);
	        }
		}
    }

    /**
     * Returns true when the query yields at least one row; only the first row is fetched.
     * SQLException propagates to the caller, which perform wraps.
     */
    public static boolean checkAlreadyImported(final Connection conn) throws SQLException
    {
        final String SQL = "select 1 from em_swlib_ts_ent_types";
        PreparedStatement ps = null;
        ResultSet rs = null;

        boolean ret = false;
        try
        {
            ps = conn.prepareStatement(SQL);
            rs = ps.executeQuery();
            if (rs.next())
            {
                ret = true;
            }
        }
        finally
        {
            // Closes both statement and result set whether the query succeeded or threw.
            JDBCUtil.close(ps, rs);
        }

        return ret;
    }
}
