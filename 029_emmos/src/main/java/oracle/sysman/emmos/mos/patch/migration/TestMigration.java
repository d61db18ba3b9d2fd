package oracle.sysman.emmos.mos.patch.migration;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext;

public class TestMigration
{
	public static void main( String[] args )
	{
		String dbUserName = "sysman";
		String pwd = "<password>";
		String host = "dbhost.example";
		String port = "15044";
		String sid = "semgc";

		DatabaseConnection dbConnection = new DatabaseConnection( dbUserName, pwd, host, port, sid );
		
		Connection conn = null;
		try
		{
			conn = dbConnection.getConnection();	
			
			SDKIConfigurationContext context = new SDKIConfigurationContext();
			// The trailing "upgrade" argument and false flag are passed straight to the
			// configuration context; the connection opened above is closed when the run ends and the
			// exception detail is reported.
			context.init( null, null, null, dbUserName, pwd, dbConnection.getConnectionDescriptor(), null, null, null, null, null, null, null, "upgrade", false, null );

			MigrateSavedSearches migrate = new MigrateSavedSearches();
			migrate.perform( context );
		}
		catch( Exception e )
		{
			System.out.println( "Error during migration testing." );
			throw new RuntimeException( e );
		}
		finally
		{
			if( conn != null )
			{
				try
				{
					conn.close();
				}
				catch( SQLException e )
				{
					e.printStackTrace();
				}
			}
		}

	}

}
