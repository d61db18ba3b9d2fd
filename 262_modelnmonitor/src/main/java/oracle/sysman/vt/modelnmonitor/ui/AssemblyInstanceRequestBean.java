/*
 * Page bean that holds the request list for one target. The target name and type must be set
 * before initializeData, which fetches the list over the execution context's connection.
 * getRequests then returns that list.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.apache.log4j.Category;

public class AssemblyInstanceRequestBean 
{
		private String targetName;
		private String targetType;
		
		private final static Category logger = Category.getInstance(AssemblyInstanceRequestBean.class);
		/**
		 * Holds the fetched requests. Page code reaches it under the property name requests,
		 * through getRequests and setRequests.
		 */
		private List<RequestObject> lro;
		
		public AssemblyInstanceRequestBean() {}
		
		/**
		 * Fetches the request list for the target; on a database error lro is set to null.
		 */
		public void initializeData()
		{
			EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
			OracleConnection conn = null;
			try 
			{
				conn = (OracleConnection) eCtx.getConnection();
				// Replaces the list outright, so no list from an earlier target survives a
				// successful fetch.
				lro = AssemblyReposFetchUtil.generateRequests(conn, targetName, targetType);
			}
			catch (SQLException e)
			{
				lro = null;
				logger.error("Sql Exception"+e);
				logger.error(e,e);
			}
		}
		
		public void setTargetName (String targetName) 
		{
			this.targetName =  targetName;
		}

		public String getTargetName () 
		{
			return targetName;
		}

		public void setTargetType(String targetType) 
		{
			this.targetType = targetType;
		}

		public String getTargetType() 
		{
			return targetType;
		}
		
		public void setRequests (List<RequestObject> lro) 
		{
			this.lro =  lro;
		}

		public List<RequestObject> getRequests ()
		{
			return lro;
		}
}
