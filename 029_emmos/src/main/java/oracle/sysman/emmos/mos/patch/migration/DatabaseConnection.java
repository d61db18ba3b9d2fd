package oracle.sysman.emmos.mos.patch.migration;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connects to the repository database named by host, port and SID with the given user, for
 * running a migration outside the server (see TestMigration).
 */
public class DatabaseConnection
{
	private String m_userName;
	private String m_password;
	private String m_connectDescriptor;

	public DatabaseConnection( String dbUserName, String pwd, String host, String port, String sid )
	{
		m_userName = dbUserName;
		m_password = pwd;
		m_connectDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + host + ")(PORT=" + port + ")))"
			+ "(CONNECT_DATA=(SID=" + sid + ")))";
	}

	public Connection getConnection() throws SQLException
	{
		return DriverManager.getConnection( "jdbc:oracle:thin:@" + m_connectDescriptor, m_userName, m_password );
	}

	public String getConnectionDescriptor()
	{
		return m_connectDescriptor;
	}
}
