package oracle.sysman.pp.common.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * Singleton wrapper around the shared ConnectionService.
 */
public class ProvCommonConnectionUtil {

	private ConnectionService conneService = null;
	/**
	 * Created eagerly at class load, so ConnectionService.getInstance() runs once, before the
	 * first getInstance() call.
	 */
	private static ProvCommonConnectionUtil instance = new ProvCommonConnectionUtil();

	// Prevent the client call "new" directly
	private ProvCommonConnectionUtil() {
		conneService = ConnectionService.getInstance();
	}
	/** Get an instance of the manager of this class.
	 * 
	 * @return the instance.
	 */
	public static ProvCommonConnectionUtil getInstance() {
		return instance;
	}
	
	/**
	 * The caller owns the returned connection and must close it, as getExecutionTrackingURL does
	 * in its finally block.
	 */
	public Connection getPrivateConnection() throws SQLException{
		return conneService.getPrivateConnection();
	}
}
