/*
 * Reports, as "true" or "false", whether the connected database lists the 'Real Application
 * Clusters' option as enabled, by reading the value column for that parameter from v$option. The
 * connection details come from the input vector through retItem and the connection comes from
 * DBConnect. Errors come back as a string beginning "ERROR: ", with a space after the colon,
 * unlike the other queries in this package.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class isDBRAC  implements OiilQuery {

 public isDBRAC() {
	 }

    public Object performQuery(Vector input)
	throws OiilQueryException
    {
        input.elements();
        String schemaPassword = (String)retItem(input, "schemaPassword");
        String connectString  = (String)retItem(input,"connectString");
        String schemaName = (String)retItem(input,"schemaName");
		
        Connection conn=null;
        String sqlQuery = null;
        String retValTrue  = "true";
        String retValFalse = "false";
        String retVal = null;
        DBConnect db = new DBConnect();

        try {

            // Get the Connection
            conn = db.getConnection( schemaName,
                                     schemaPassword,
                                     connectString);
            // A null connection prints a notice to standard output and is answered "false".
            if (conn == null) {
				System.out.println("Conn null");
				retVal = retValFalse;
				return retVal;
			}
	
			sqlQuery = "select value from v$option where parameter = 'Real Application Clusters'";

			ResultSet rs = db.executeQuery(conn,sqlQuery);
			if (rs == null) {	
			   retVal = retValFalse;
			} else {
                // Every row overwrites retVal, so the last row decides; the comparison with "TRUE"
                // is case-sensitive, and with no rows retVal stays null and null is returned.
                while(rs.next()) {
				if ((rs.getString(1)).equals("TRUE")) {
					retVal = retValTrue;
				}
				else {
					retVal = retValFalse;
				}
                }
			}

            conn.close();

		return retVal;
		
	  } catch (Exception e) {
    		String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" 
                      + e.getMessage();
            if (conn != null) {
                try { conn.close(); } catch (Exception ce) { }
            }
            return  "ERROR: " + ioString;
	   }

   }

    /**
     * Returns the object stored in the named input element, or null when OiixVectorOps.vectIndexOf
     * reports -1 for that name.
     */
    Object retItem(Vector inputs, String param) {

        int pos = OiixVectorOps.vectIndexOf(inputs, param);
        if (pos == -1) return null;
        OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
        return aie.getObject();
    }

    /**
     * Supplies only a password and a connect string, so schemaName reaches DBConnect.getConnection
     * as null; prints the returned string.
     */
    public static void main (String args[]) {

        Vector v = new Vector();
		String returnValue = null;
        isDBRAC isd = new isDBRAC();
		v.addElement (new OiilActionInputElement("schemaPassword","<password>"));
        v.addElement(new OiilActionInputElement("connectString","//dbhost1.example:1521/r8EEDWX.example"));
		
        try {
			returnValue = (String)isd.performQuery(v);
            System.out.println("Return valu : " + returnValue);
        } catch (Exception e) {
            // Problem trying to collect data.
            System.out.println(e.getMessage());
        }
    }
}
