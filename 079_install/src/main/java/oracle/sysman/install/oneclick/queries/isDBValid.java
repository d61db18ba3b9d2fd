/*
 * Looks up database initialization parameters on every instance of a database. performQuery pulls
 * its inputs out of a Vector of OiilActionInputElement through retItem, turns the initParams names
 * into a quoted IN list, connects through DBConnect and queries gv$parameter joined with
 * gv$instance on inst_id. Results come back as a flat String array of name, value and instance
 * triples. It returns null when initParams is missing or when no connection or result set is
 * obtained, and a one-element array starting with "ERROR: " when an exception is thrown.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Class to check the validity of given DB for Installation
 **/
public class isDBValid implements OiilQuery
{

	public Object performQuery(java.util.Vector inputItems)
			throws OiilQueryException
	{
	
		Enumeration eitems = inputItems.elements();
		
		String schemaPassword = (String) retItem(inputItems, "schemaPassword");
		String connectString = (String) retItem(inputItems, "connectString");
		String[] initParams = (String[]) retItem(inputItems,"initParams");
		
		String schemaName =(String) retItem(inputItems,"schemaName");

		Connection conn = null;
		String sqlQuery = null;
		
		String sqlparam = "";
		
		String[] returnValue =null;
		

		
        DBConnect db = new DBConnect();
        
        if (initParams==null) {
        	return returnValue;
        }
        // Builds a comma-separated list: job_queue_processes and db_block_size give
        // 'job_queue_processes', 'db_block_size'.
        for(int itIdx = 0; itIdx < initParams.length; itIdx++ ){
			   // quote the parameter name and escape embedded quotes
			   String paramName = String.valueOf(initParams[itIdx]).replace("'", "''");
			   if (itIdx == 0){
                 sqlparam = sqlparam + "'"+paramName+"'";
			   }
			   else{
				   sqlparam = sqlparam + ", '"+paramName+"'";
			   }	
			
		}
		try {
			
			// physical check for connect string
			conn = db.getConnection(schemaName, schemaPassword, connectString);
			if (conn==null)
				return returnValue;
			
			sqlQuery = "select name,value,instance_name from gv$parameter t1, gv$instance t2 where name in (" + sqlparam + ") and t2.inst_id=t1.inst_id";	

			ResultSet rs = db.executeQuery(conn, sqlQuery);
			if (rs==null)
				return returnValue;
			int idx=0;
			int noRows=0;
			Vector rows = new Vector();
			// Each row appends exactly three strings, with nulls replaced by "", so entry 3k is a
			// name, 3k+1 its value and 3k+2 the instance; two parameters on two instances yield
			// twelve entries.
			while (rs.next()) {
				noRows++;
				
			    String parVal1 = rs.getString(1);
			    if (parVal1 == null)
			    	parVal1 = "";
			
			    rows.addElement(parVal1);
			   
			    String parVal2 = rs.getString(2);
			    if (parVal2 == null)
			    	parVal2 = "";
			
			    rows.addElement(parVal2);

			    String parVal3 = rs.getString(3);
			    if (parVal3 == null)
			    	parVal3 = "";
			
			    rows.addElement(parVal3);			    
			}
			returnValue = new String[rows.size()];
			for(int ridx=0; ridx < rows.size();ridx++) {
				returnValue[ridx]=(String) rows.elementAt(ridx);
			}
			
			// The connection is closed here on the success path; the finally block closes it on
			// every other path.
			conn.close();

		} catch (Exception e1) {
		   // Any failure, including a failed close on the success path, replaces whatever was
		   // built with this single error entry.
		   String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + e1.getMessage(); 

            returnValue= new String[1];
			returnValue[0] =  "ERROR: " + ioString;
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e2) {
				}
			}
			
		}
		
		return returnValue;

	}
	/**
	 * Returns the object of the element found by key, or null when vectIndexOf reports -1.
	 */
	Object retItem(java.util.Vector inputItems, String str) // get item from
                                                            // OiilInput Vector
	{
		int pos = OiixVectorOps.vectIndexOf(inputItems, str);
		if (pos == -1) {
			return null;
		}
		OiilActionInputElement aie = (OiilActionInputElement) (inputItems
				.elementAt(pos));
		return aie.getObject();
	}
	/**
	 * Runs a query with two parameter names, a password and a connect string but no schemaName
	 * entry, so retItem yields null for it, then prints each returned string.
	 */
	public static void main(String args[]) {
    Vector v = new Vector();
	String returnValue =null;
	isDBValid isd =  new isDBValid();
	
	String[] filenames= new String[2];
	filenames[0] =  new String("job_queue_processes");
	filenames[1] =  new String("db_block_size");
	
	v.addElement(new OiilActionInputElement("initParams",filenames));
	v.addElement(new OiilActionInputElement("schemaPassword","password_placeholder"));

	v.addElement(new OiilActionInputElement("connectString","//dbhost.example:1521/orcl.example"));
	try {
		String[] retVal =(String[]) isd.performQuery(v); 
		for (int i=0; i<retVal.length;i++)
			System.out.println(retVal[i]);
	} 
	catch (Exception e1){
	   System.out.println(e1.getMessage());
	}
  
	}

}
