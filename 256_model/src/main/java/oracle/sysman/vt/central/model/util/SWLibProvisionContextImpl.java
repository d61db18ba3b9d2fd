package oracle.sysman.vt.central.model.util;

import java.sql.Connection;

import oracle.sysman.emSDK.swlib.context.ProvisionContext;

/**
 *	This is Implementation of ProvisionContext. Any clients that would like to use this class will just instantiate it & use it. 
 *  
 */
public class SWLibProvisionContextImpl implements ProvisionContext{
	
	private Connection _connection;
 	private String  userName;
 
	public SWLibProvisionContextImpl(Connection conn, String user) {
		
		this._connection = conn;
		this.userName = user;
		
	}

	@Override
	public Connection getRepositoryConnection() { 
		return _connection;
	}

	@Override
	public String getCallerUsername() {  
		return userName;
	}

	@Override
	public void setRollbackOnly() {
		
	}

}
