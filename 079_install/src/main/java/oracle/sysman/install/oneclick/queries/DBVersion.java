/*
 * Reads the database version for an installer query. performQuery takes schemaName, schemaPassword
 * and connectString from the input vector, opens a connection through the held DBConnect and
 * passes it to getDBVersion. getDBVersion takes the text after the colon in the newest
 * release-update row of dba_registry_sqlpatch. When that view gives no row or fails, it falls back
 * to getDBVersion_old, which takes the token after 'Release' in the first v$version banner.
 * Failures come back as strings starting with 'ERROR:' rather than as exceptions, and both readers
 * close the connection they are handed.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.install.oneclick.EMGCUtil;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
* Query to fetch the version of the database.
* It connects to the passed connect string and reads the latest release update from dba_registry_sqlpatch,
* falling back to 'select banner from v$version', and parses the result to fetch the database version.
*/

public class DBVersion implements OiilQuery
{
  /**
   * Source of connections for performQuery only; the two version readers each create their own
   * DBConnect for running their queries.
   */
  DBConnect db;
  public DBVersion()
  {
    db = new  DBConnect();
  }
  /**
   * Lets a caller supply its own DBConnect, which performQuery then uses to open the connection.
   */
  public DBVersion(DBConnect dbobj)
  {
    db = dbobj;
  }
  public Object performQuery(Vector inputs)
    throws OiilQueryException
  {
    inputs.elements();
    
    //Get input parameters from the vector
    String schemaPassword = (String)retItem(inputs, "schemaPassword") ;
    String connectString = (String)retItem(inputs, "connectString") ;
    String schemaName = (String)retItem(inputs, "schemaName");
  
    /*
     * Connect to the DB and run the query. 
     */
    
    Connection conn = null;
    
    // Empty inputs are rejected before any connection attempt; schemaName gets no such check and
    // is passed on as found, possibly null.
    if ((connectString == null) || (connectString.length() == 0))
      return "ERROR:Invalid connectString";
    
    if ((schemaPassword == null) || (schemaPassword.length() == 0))
      return "ERROR:SchemaPassword is invalid";
    
      
    try
    {
      // A null connection with no exception yields 'ERROR:Invalid Connection' rather than a
      // version.
      conn = db.getConnection(schemaName, schemaPassword, connectString) ;
      if(conn != null)
	      return getDBVersion(conn);
      return "ERROR:Invalid Connection";
    }
    catch(Exception e)
    {
      String ioString;
      // The message is the resource text for SqlException_desc, followed by a newline and the
      // exception message when there is one, all prefixed with 'ERROR:'.
      ioString = OiQueryFileRes.getString("SqlException_desc");
      if (null != e.getMessage()) 
      {
        ioString += "\n";
        ioString += e.getMessage() ;
      }
      return "ERROR:" + ioString;
    }
  }
    
   //Queries the dba_registry_sqlpatch table to get the database release update version
     public String getDBVersion(Connection conn) throws Exception
     {
    
      // Matches release-update or Windows bundle patch descriptions that contain a colon, compared
      // in lower case, and keeps only the most recently applied row by action_time.
      String query = "select description from  dba_registry_sqlpatch  where LOWER(description) like '%database release update%:%' or LOWER(description) like  '%windows database bundle patch%:%'  order by action_time DESC fetch first 1 rows only";
	  String version = null;
      String verLine = null;

      DBConnect db = new DBConnect ();
      ResultSet rs = null;
  
    try 
    {
     rs = db.executeQuery(conn, query);
      
      
       if (rs == null)
       {
	   	// A null result set from DBConnect is treated like an unreadable view and sends the same
	   	// connection to the v$version reader.
	   	return getDBVersion_old(conn);
       }
      
      
       if( rs.next() )
         verLine = rs.getString(1);
       
      
       if ((verLine == null) || (verLine.length() == 0))
       {
         // No release update recorded, fall back to v$version.
         version = getDBVersion_old(conn);
	     return version;
       }
       
        // Parse the output till the ':' and then parse till the next space.
	   int startloc=0;
       int endloc=0;
       // Example: for 'Update : 1.2.3 (4)' the colon is at 7, startloc becomes 9 (past the colon
       // and one space), the next space is at 14, and the version is '1.2.3'. A description with
       // no space after the version token returns an error here instead of falling back.
       if ((startloc = verLine.indexOf(":")) == -1)
       {  
	     return "ERROR:Release update information unavailable";
       }  
        startloc+=2;
      
	    if(( ((endloc = verLine.indexOf(' ',startloc)) == -1)) || (endloc <= startloc))
	    {
  		    return "ERROR:Release update information is unavailable";
		}
      
       version = verLine.substring(startloc,endloc);
       return version;
    }
    catch (Exception e)
    {
      // Registry view unavailable or not readable, fall back to v$version.
      return getDBVersion_old(conn);
    }
    finally
    {
      // Runs on every exit, including after a fallback call has already closed the same
      // connection, so the caller cannot reuse the connection once this method returns.
      conn.close();
      conn = null;
      if (rs != null)
        rs.close();
    }
    
  }
    
     //Queries the v$version table to get the database version
     public String getDBVersion_old(Connection conn) throws Exception
     {
    
      // Only the first banner row is read.
      String query = "select banner from v$version";
	  String version = null;
      String verLine = null;
      String errorMsg;

      DBConnect db = new DBConnect ();
      ResultSet rs = null;
  
    try 
    {
     rs = db.executeQuery(conn, query);
       if (rs == null)
       {
	   	return "ERROR:SQLException null Resultset";
       }
       
       
       if( rs.next() )
         verLine = rs.getString(1);
       
      
       if ((verLine == null) || (verLine.length() == 0))
       {
	     return "ERROR:Invalid Version information";
       }
       
        // Parse the output after 'Release ' and then parse till the next space.
	    int startloc=0;
        int endloc=0;
       // Tries mixed-case 'Release' first and checks 'RELEASE' only when that is absent; each
       // indexOf result is stored in startloc.
       if (((startloc = verLine.indexOf("Release")) == -1) && ((startloc = verLine.indexOf("RELEASE")) == -1))
       {  
		 return "ERROR:Release information unavailable";
       }  
	   
        // Adding 8 skips 'Release' and one following space. Example: in 'Edition Release 1.2 - X'
        // the word starts at 8, startloc becomes 16, the next space is at 19, and the version is
        // '1.2'.
        startloc+=8;
      
	    if(( ((endloc = verLine.indexOf(' ',startloc)) == -1)) || (endloc <= startloc))
	    {
  		    return "ERROR:Release information unavailable";
		}
      
       version = verLine.substring(startloc,endloc);
       return version;
    }
    catch (Exception e)
    {
      // No further fallback exists here, so any failure ends as 'ERROR:' followed by the exception
      // message.
      errorMsg = "ERROR:" + e.getMessage();
      return errorMsg;
    }
    finally
    {
      conn.close();
      conn = null;
      if (rs != null)
        rs.close();
    }
    
  }
  
  /**
   * Returns the object held by the input element matching param, or null when the lookup gives -1.
   */
  public Object retItem(Vector inputs, String param)
  {
    int pos = OiixVectorOps.vectIndexOf(inputs, param);
    if (pos == -1) return null;
    OiilActionInputElement aie = 
      (OiilActionInputElement)inputs.elementAt(pos);
    return aie.getObject();
  }
  
   public static void main(String args[])
  {
        Vector v = new Vector();
	    String returnValue = null;
        DBVersion dbver = new DBVersion();
        // Expects at least five arguments: host, port, SID, schema name and password, in that
        // order.
        String DBHost = args[0];
        String DBPort = args[1];
        String DBSID = args[2];
	    String result = "";
        String connectString = "connectString";

        v.addElement(new OiilActionInputElement("schemaName", args[3]));
        v.addElement(new OiilActionInputElement("schemaPassword", args[4]));
        
        OiilActionInputElement connectStringParam =
             new OiilActionInputElement(connectString, DBHost+":"+DBPort+":"+DBSID);
        
        v.addElement(connectStringParam);
	 try
	 
	    {

                 result = "" + dbver.performQuery(v);

	    }
        catch (Exception e)
	    {
	    	 System.out.println(e.getMessage());
        }
		// Any 'ERROR' result from the host:port:SID form triggers one retry. The old element is
		// removed first, so retItem finds only the new connectString.
		if(result.startsWith("ERROR"))
		{
		   v.removeElement(connectStringParam);
		  
            // Retry with the //host:port/service form of the connect string.
            connectStringParam = new OiilActionInputElement(connectString, "//"+
					DBHost+":"+DBPort+"/"+ DBSID);
		   v.addElement(connectStringParam);
		   try
	 	    {
		    	System.out.println("RESULT:"+dbver.performQuery(v));
	    	}
            catch (Exception e)
	    	{
	      		System.out.println(e.getMessage());
	    	}
		
		}
	else
	{
		
	System.out.println("RESULT:"+result);
              	          
	}
  }

  /**
   * Opens a SYSDBA connection. EMGCUtil adds SSL properties, and the connect string passes through
   * setDBProtocalValue before 'jdbc:oracle:thin:@' is prepended. Any failure is printed and null
   * is returned.
   */
  public Connection getMyConnection(String connString) {
    Connection conn = null;
    try {
      java.util.Properties info = new java.util.Properties();
      info.put("user","sys");
      info.put("password", "<sys_password>");
      info.put("internal_logon", "sysdba");
      String driverClass = "oracle.jdbc.driver.OracleDriver";

      info = EMGCUtil.addSSLInfoIntoPropertyFile(info);
                
      connString = EMGCUtil.setDBProtocalValue( connString );
                

      Class.forName (driverClass);

      conn = DriverManager.getConnection ("jdbc:oracle:thin:@"+connString, info);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return conn;
  }

}
