package oracle.sysman.ssa.dbaas.model.sch.api;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;

/**
 * Interface for providing connectivity to the remote database defined by the target.
 */
public interface RemoteDatabaseConnection
{

	//Create connection
	public Connection createConnection() throws SQLException, TargetException, EMCredentialException;

	public Connection createConnection(String nodeHost, String connDescriptor) throws SQLException, TargetException, EMCredentialException;

	//Gets the connection descriptor
	public String getConnectionDescriptor() throws TargetException, SQLException;

	//Gets the connection descriptor
	public String getConnectionDescriptor(String configString) throws TargetException, SQLException;

	public String getDisplayConnectionDescriptor(Connection connection) throws TargetException, SQLException;

	public String getDisplayFailoverConnectionDescriptor(Connection connection) throws TargetException, SQLException;
}
