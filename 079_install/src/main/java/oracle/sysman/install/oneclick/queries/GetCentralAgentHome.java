/*
 * Looks up the home directory recorded for the agent target on a given host. performQuery takes an
 * open connection and a host name from the input vector, runs one query against the target and
 * property views, and returns the first property_value found. The string 'false' means no answer:
 * a missing host, a missing connection, a null result set or no matching row. Failures come back
 * as 'ERROR:' strings. The supplied connection is closed before returning, so the caller gives it
 * up.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetCentralAgentHome implements OiilQuery
{
  
  public Object performQuery(Vector inputs)
    throws OiilQueryException
  {
    inputs.elements();
    
    //Get input parameters from the vector
    Connection conn = (Connection)retItem(inputs, "connection");
    String host = (String) retItem(inputs, "host");
    
    // Returns the Agent Home: Sample Output
    // "/scratch/emagent/agent10g/10.1.0.4.0" or "false"
    String sqlQuery = null;
    String retValTrue = "true";
    String retValFalse = "false";
    String retVal = null;

    
    DBConnect db = new DBConnect();
    
    ResultSet rs = null;
    
    if (host == null) {
      return retValFalse;
    }
    try 
    {
      if(conn != null)
      {
        /*****
         * Query to get the OracleHome of the agent on the host:
         ****/
        sqlQuery  = 
          "SELECT property_value " + 
          "FROM mgmt$target_properties p, mgmt$target t " +
          "WHERE t.target_type = 'oracle_emd' " +
          "AND t.host_name = '" + host.replace("'", "''") +"' " +
          "AND p.target_guid = t.target_guid " +
          "AND p.property_name = 'OracleHome'" ;
       
       // Single quotes in host are doubled beforehand so the name stays inside the SQL string
       // literal; only the first matching row is used.
       rs = db.executeQuery(conn, sqlQuery);
       
       if (rs == null)
       {
         retVal = retValFalse;
       }
       else
       {
          if( rs.next() )
          {
           retVal = rs.getString(1);
          }
          else
          {
           retVal = retValFalse;
          }
       }
      }
      else
      {
       return retValFalse;
      }
    }//end of try
    catch (Exception e)
    {
         String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + e.getMessage();
         return "ERROR:" + ioString;  
    }
    finally
    {
      try
      {
	// A return from this finally block replaces retVal, so a close failure turns even a found home
	// into an 'ERROR:' result.
	if (rs != null)
	  rs.close();
      }
      catch(SQLException se)
      {
         String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + se.getMessage();
         return "ERROR:" + ioString;  
	 
      }
      if(conn != null) 
      {
        try
	{
	  conn.close();
        }
	catch(SQLException se)
	{
         String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + se.getMessage();
         return "ERROR:" + ioString;  
	}
      }
      
    }
    return retVal;
  }// end of performQuery method
  
  Object retItem(Vector inputs, String param)
  {
    int pos = OiixVectorOps.vectIndexOf(inputs, param);
    if (pos == -1) return null;
    OiilActionInputElement aie = 
      (OiilActionInputElement)inputs.elementAt(pos);
    return aie.getObject();
  }

}
