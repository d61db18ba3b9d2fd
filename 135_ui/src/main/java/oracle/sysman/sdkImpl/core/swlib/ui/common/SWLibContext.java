package oracle.sysman.sdkImpl.core.swlib.ui.common;

import java.sql.Connection;

import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;

/**
 * ProvisionContext implementation for EM SWLib
 * 
 */
public class SWLibContext implements ProvisionContext
{

	Connection m_conn = null;
	String m_user;

	/**
	 * Create a Context with the given Connection and username
	 * 
	 * @param conn
	 * @param user
	 */
	public SWLibContext(Connection conn, String user)
	{
		m_conn = conn;
		m_user = user;
	}

	@Override
	public Connection getRepositoryConnection() throws ProvisionContextException
	{
		// Returns the connection passed to the constructor as it was given; it may be null.
		return m_conn;
	}

	@Override
	public String getCallerUsername()
	{
		return m_user;
	}

	/**
	 * Left empty on purpose: this context keeps no transaction state, so a rollback request is
	 * ignored.
	 */
	@Override
	public void setRollbackOnly()
	{
	}

}
