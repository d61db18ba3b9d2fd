/*
 * Wraps the database side of a single shared LCM lock, whose rows live in EM_LCMLOCK_REG and whose
 * holders are identified by NZDTClient codes. getLCMLock and releaseLCMLock call stored functions
 * in EM_LCMLOCK_UTIL through callable statements and turn a nonzero function result into
 * NZDTException. The isXxx methods run plain queries over rows whose status is 'ACTIVE'. A caller
 * keeps the lock id returned by getLCMLock and passes it back, with the same client, to
 * releaseLCMLock; releaseActiveLockIdForClient looks that id up in the table instead.
 */
package oracle.sysman.nzdt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.util.logging.Logger;

public class NZDTUtils {
	
	/**
	 * Shared by every overload that takes no Logger argument, which delegates with this instance.
	 */
	private static Logger log = Logger.getLogger(NZDTUtils.class);
	
	public static int getLCMLock(Connection conn, NZDTClient client) throws SQLException, NZDTException
	{
		// Uses the class logger, which is never null, so the unconditional logging calls below
		// cannot fail for this entry point.
		return getLCMLock(conn,client,log);
	}
	
	/**
	 * Parameter 1 is the function result, the code of the client already holding the lock or 0
	 * when this client got it. Parameter 2 is this client's code, and parameter 3 is an out
	 * parameter carrying the new lock id. The logger is dereferenced without a null check, so it
	 * must be non-null.
	 */
	public static int getLCMLock(Connection conn, NZDTClient client, Logger logger) throws SQLException, NZDTException
	{
		int lockId =0, currentClientValue =0;
		final String GET_GLOBAL_NZDT_LOCK_SQL = "{ ? = call EM_LCMLOCK_UTIL.get_lcm_lock(?, ?) }";
		
		try(OracleCallableStatement cstmt = (OracleCallableStatement)conn.prepareCall(GET_GLOBAL_NZDT_LOCK_SQL))
		{
			logger.info("Executing getLCMLock", new Object[0]);
			
			//Register return value
			cstmt.registerOutParameter(1,Types.INTEGER);
			//Register lockId
			cstmt.registerOutParameter(3, Types.INTEGER);
			
			cstmt.setInt(2, client.getValue());
			
			// The out values are only readable after the call has executed, so the getInt reads
			// must stay below this line.
			cstmt.executeUpdate();
			
			currentClientValue = cstmt.getInt(1);
			lockId = cstmt.getInt(3);
			
			// A nonzero result is the holder's code, which is mapped through NZDTClient.valueOf
			// only to build the message; the lock id read above is then discarded.
			if (currentClientValue!=0)
			{
				NZDTClient currentClient = NZDTClient.valueOf(currentClientValue);
				
				throw new NZDTException("Could not get lock for LCM. Current client is " + currentClient + " Please try later after this LCM task is completed.");
			}
			
			logger.info("LCM lock successfully acquired by "+client.toString(), new Object[0]);
			logger.info("Lock id returned: "+lockId,new Object[0]);
			
			return lockId;
		}
		
	}
	
	public static boolean releaseLCMLock(Connection conn, NZDTClient client, int lockId) throws SQLException, NZDTException
	{
		return releaseLCMLock(conn,client,lockId,log);
	}
	
	/**
	 * Parameter 2 is the lock id and parameter 3 the client code, so they are in the opposite
	 * order to get_lcm_lock. A result of 0 means released. Success returns true and any other
	 * result throws, so this never returns false. Unlike getLCMLock, a null logger is tolerated
	 * here.
	 */
	public static boolean releaseLCMLock(Connection conn, NZDTClient client, int lockId, Logger logger) throws SQLException, NZDTException
	{
		int lockIdReleased = 0;
		final String RELEASE_GLOBAL_NZDT_LOCK_SQL = "{ ? = call EM_LCMLOCK_UTIL.release_lcm_lock(?, ?) }";
		
		try(OracleCallableStatement cstmt = (OracleCallableStatement)conn.prepareCall(RELEASE_GLOBAL_NZDT_LOCK_SQL))
		{
			if (logger!=null)
			{
				logger.info("Executing releaseLCMLock", new Object[0]);
			}
			//Register return value
			cstmt.registerOutParameter(1,Types.INTEGER);
			
			//Pass 2 params: lockId, client.getValue().
			cstmt.setInt(2, lockId);
			cstmt.setInt(3, client.getValue());
			
			cstmt.executeUpdate();
			
			lockIdReleased= cstmt.getInt(1);
			
			// A nonzero result is treated as the lock id not being held by this client, and the
			// caller gets an exception rather than a false return.
			if (lockIdReleased != 0){
				if (logger!=null)
					logger.info("Lock id not held by this client "+client, new Object[0]);
				throw new NZDTException("Could not released lock because it is not hold by "+client);
			}
			
			if (logger!=null)
				logger.info("Lock id "+lockId+" successfully released", new Object[0]);
			return true;
		}		
	}
	
	/**
	 * Checks whether GLOBAL LCM Lock is actively held by any client or not.
	 * Return true or false accordingly.
	 * 
	 * @param conn
	 * @return boolean
	 * @throws SQLException
	 */
	public static boolean isLCMLockActive(Connection conn) throws SQLException{
		return isLCMLockActive(conn, log);
	}
	
	
	/**
	 * Checks whether GLOBAL LCM Lock is actively held by any client or not.
	 * Return true or false accordingly.
	 * 
	 * @param conn
	 * @param logger
	 * @return boolean
	 * @throws SQLException
	 */
	public static boolean isLCMLockActive(Connection conn, Logger logger) throws SQLException
	{
		// Every ACTIVE row is walked, oldest lock_time first, so that each holder is logged. Any
		// row makes the result true, and an empty result set leaves it false.
		boolean isActive = false;
		
		String lcmLockActiveSQL = "select lock_client from EM_LCMLOCK_REG where status = 'ACTIVE' order by lock_time asc";
		
		try(PreparedStatement preparedStatement = conn.prepareStatement(lcmLockActiveSQL)) //autocloseable
		{
			try (ResultSet resultSet = preparedStatement.executeQuery())
			{
				while (resultSet.next())
				{
					if(logger!=null)
					{
						logger.info("lock is hold by LCM client "+NZDTClient.valueOf(resultSet.getInt(1)), new Object[0]);
					}
					isActive = true;
				}
			}
		}
		
		if (logger!=null)
			logger.info("Returning isLCMLockActive: " + isActive, new Object[0]);
		return isActive;
	}
	
	/**
	 * Checks whether a particular lock id is held by any client.
	 * Returns true or false accordingly
	 * 
	 * @param conn
	 * @param lockId
	 * @return boolean
	 * @throws SQLException
	 */
	public static boolean isLockIdActive(Connection conn, int lockId) throws SQLException
	{
		return isLockIdActive(conn,log,lockId);
	}
	
	/**
	 * Checks whether a particular lock id is held by any client.
	 * Returns true or false accordingly
	 * 
	 * @param conn
	 * @param logger
	 * @param lockId
	 * @return boolean
	 * @throws SQLException
	 */
	public static boolean isLockIdActive(Connection conn, Logger logger, int lockId) throws SQLException
	{
		// True when a row with this lock_num is still ACTIVE, regardless of which client owns it.
		boolean isActive = false;
		
		String lcmLockActiveSQL = "select lock_client from EM_LCMLOCK_REG where lock_num = ? and status = 'ACTIVE'";
		
		try(PreparedStatement preparedStatement = conn.prepareStatement(lcmLockActiveSQL)) //autocloseable
		{
			preparedStatement.setInt(1, lockId);
			
			try (ResultSet resultSet = preparedStatement.executeQuery())
			{
				while (resultSet.next())
				{
					if(logger!=null)
					{
						logger.info("lock is hold by LCM client "+NZDTClient.valueOf(resultSet.getInt(1)), new Object[0]);
					}
					isActive = true;
				}
			}
		}
		
		logger.info("Returning isLockIdActive: " + isActive, new Object[0]);
		return isActive;
	}

	/**
	 * Finds this client's ACTIVE lock numbers. If several rows match, each is logged but only the
	 * last one read is kept and released. -1 means none was found, and then nothing is released.
	 * The release goes through the three-argument overload and so logs with the class logger, not
	 * the logger passed in.
	 */
	public static void releaseActiveLockIdForClient(Connection conn,
			NZDTClient client, Logger logger) throws SQLException, NZDTException 
	{
	
		String lcmLockActiveSQL = "select lock_num from EM_LCMLOCK_REG where lock_client = ? and status = 'ACTIVE'";
		int lockNum = -1;
			
		try(PreparedStatement preparedStatement = conn.prepareStatement(lcmLockActiveSQL))
		{
			preparedStatement.setInt(1, client.getValue());
			
			try (ResultSet resultSet = preparedStatement.executeQuery())
			{
				while (resultSet.next())
				{
					lockNum = resultSet.getInt(1);
					if (logger!=null)
					{
						logger.info("lock id "+lockNum+" is hold by "+client, new Object[0]);
					}
					
					
				}
			}
		}
		if (lockNum!=-1)
		{
			// Throws NZDTException if the stored function reports that the lock is not held by
			// this client.
			releaseLCMLock(conn, client, lockNum);
		}
		
	}

	/**
	 * Returns true if any ACTIVE row belongs to a client other than the given one. For example,
	 * ACTIVE rows for the given client and for one other client give true, while rows for the
	 * given client alone, or no rows at all, give false.
	 */
	public static boolean isLCMLockActiveForOtherClients(Connection conn,
			Logger logger, NZDTClient client) throws SQLException {
		boolean isActive = false;
		
		String lcmLockActiveSQL = "select lock_client from EM_LCMLOCK_REG where status = 'ACTIVE'"; 
		
		try(PreparedStatement preparedStatement = conn.prepareStatement(lcmLockActiveSQL)) //autocloseable
		{			
			try (ResultSet resultSet = preparedStatement.executeQuery())
			{
				while (resultSet.next())
				{
					if(logger!=null)
					{
						logger.info("lock is hold by LCM client "+NZDTClient.valueOf(resultSet.getInt(1)), new Object[0]);
					}
					/*if any other client is active then isActive==true*/
					if (!client.equals(NZDTClient.valueOf(resultSet.getInt(1))))
						isActive = true;
				}
			}
		}
		
		logger.info("Returning isLockIdActive: " + isActive, new Object[0]);
		return isActive;
	}
	

}
