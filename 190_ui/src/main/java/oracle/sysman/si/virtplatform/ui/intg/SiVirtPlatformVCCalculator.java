/*
 * Chooses the home page version category for a virtual platform target. getVersionCategory returns
 * "realized" when the configuration view holds at least one row for the target's type and name,
 * and the not-uploaded category otherwise. The check runs a parameterized count query on the
 * execution context's connection; any exception is logged as a warning and counts as not fetched,
 * so a failed check falls back to the not-uploaded page.
 */
package oracle.sysman.si.virtplatform.ui.intg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.VCCalculator;

/**
 * <B>Class Description :</B><BR>
 * Compute the home page version for a virtual platform.
 */
public class SiVirtPlatformVCCalculator implements VCCalculator
{
    // The config datas are uploaded by a metric. 
    private static final String PLATFORM_CONFIG_SQL =
        "select count(CM_TARGET_GUID) as rowcount from " + "MGMT$SI_VPLAT_CONFIG"
            + " where CM_TARGET_TYPE=? AND CM_TARGET_NAME=?";

    // Version used once the platform configuration has been fetched.
    private static final String REALIZED_VERSION = "realized";

    // The registered version categories.
    public static final List<String> VERSIONS =
        Collections.singletonList( "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded" );

    // Logger.
    private static final ADFLogger LOGGER =
        ADFLogger.createADFLogger( SiVirtPlatformVCCalculator.class );

    public SiVirtPlatformVCCalculator()
    {
        super();
    }

    /**
     * Compute appropriate version category for the virtual platform. 
     */
    @Override
    public String getVersionCategory( String targetName,
                                      String targetType )
    {
        LOGGER.fine( "Compute the home page version for: " + targetName + " (" + targetType + ")..." );
        // Starts at realized and is downgraded only when the check fails; a count of 0 or a query
        // error yields the not-uploaded category, the one entry in VERSIONS.
        String version = REALIZED_VERSION;
        if( !isPlatformConfigFetched( targetName, targetType ) )
        {
            LOGGER.fine( "Virtual platform without fetched configuration: " + targetName );
            version = "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded";
        }
        LOGGER.fine( "... computed home page version: " + version + " - " + targetName + "(" + targetType + ")" );
        return version;

    }

    private boolean isPlatformConfigFetched( String targetName, String targetType )
    {
        boolean fetched = false;
        Connection connection = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            connection = EMExecutionContext.getExecutionContext().getConnection();
            // The type binds to the first placeholder and the name to the second, matching
            // CM_TARGET_TYPE then CM_TARGET_NAME in the query; swapping them would count the wrong
            // rows.
            stmt = connection.prepareStatement( PLATFORM_CONFIG_SQL );
            stmt.setString( 1, targetType );
            stmt.setString( 2, targetName );
            rs = stmt.executeQuery();
            if ( rs.next() )
            {
                // Read by the column alias from the query; a count of 3 sets fetched to true, a
                // count of 0 leaves it false.
                int count = rs.getInt( "rowcount" );
                if ( count > 0 )
                {
                    fetched = true;
                }
            }
        }
        catch ( Exception ex )
        {
            // Any failure, from getting the connection to reading the result, ends here with
            // fetched still false.
            LOGGER.log( Level.WARNING,
                        "Error when fetching platform configuration metric!",
                        ex );
        }
        finally
        {
            // Runs on success and failure alike, so the connection, statement and result set are
            // handed back to close even after an exception.
            JDBCUtil.close( connection,
                            stmt,
                            rs );
        }
        return fetched;
    }
}
