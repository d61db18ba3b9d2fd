/*
 * Answers, as an installer query, whether a database account with a given name exists.
 * performQuery reads the connection details and the user name from the input vector through
 * retItem, connects through DBConnect, looks the upper-cased name up in all_users, and returns the
 * string "true" or "false". Failures while connecting or querying come back as a string starting
 * with "ERROR:" rather than as an exception. main builds a sample input vector and prints the
 * answer.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class checkUserExists implements OiilQuery {

 public checkUserExists() {
	 }

 public Object performQuery(Vector input)
      throws OiilQueryException
    {
        input.elements();

        // Any of these four values is null when its name is absent from the input vector.
        String schemaName = (String)retItem(input, "schemaName");
        String schemaPassword = (String)retItem(input, "schemaPassword");
        String connectString  = (String)retItem(input,"connectString");
        String userName =  (String)retItem(input,"userName");

        Connection conn=null;
        ResultSet rs = null;
        String sqlQuery = null;
        String retValTrue  = "true";
        String retValFalse = "false";
        String retVal = null;
        DBConnect db = new DBConnect();

         // A missing user name is answered "false" at once, before any connection is attempted.
         if (userName == null) {
            return retValFalse;
        }

        try {

            // Get the Connection
              conn = db.getConnection( schemaName,
                                       schemaPassword,
                                       connectString);
            // A null connection from DBConnect gets the same "false" answer as a user that does
            // not exist.
            if (conn == null) {
                return retValFalse;
            }

            // Quotes are doubled so the user name stays a literal
            sqlQuery = "select * from all_users where username='"+userName.toUpperCase().replace("'", "''")+"'";
            rs = db.executeQuery(conn,sqlQuery);
            if (rs == null) {
                retVal = retValFalse;
            } else {
              // One matching row is enough; the columns of that row are never read.
              if(rs.next()) {
                retVal = retValTrue;
              }
              else
                retVal = retValFalse;
            }
            // The connection is closed here on the success path. The finally block also closes it
            // after an exception or an early return.
            conn.close();

            return retVal;

          } catch (Exception e) {
                // The text is the resource message found under SqlException_desc, a newline, then
                // the exception message, so the caller gets "ERROR:<resource text>\n<exception
                // message>".
                String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + e.getMessage();
                return new String("ERROR:"+ioString);
        } finally {
            if (rs != null) {
                try { rs.close(); } catch (Exception ignore) { }
            }
            if (conn != null) {
                try { conn.close(); } catch (Exception ignore) { }
            }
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

 public static void main (String args[])
  {

      Vector v = new Vector();
      String returnValue = null;
      checkUserExists cue = new checkUserExists();
      v.addElement (new OiilActionInputElement("userName","sysman"));
      v.addElement (new OiilActionInputElement("schemaPassword","<password>"));
      v.addElement (new OiilActionInputElement("schemaName","sys"));

      if (args.length > 0)
        v.addElement (new OiilActionInputElement("connectString",args[0]));
      else
        v.addElement (new OiilActionInputElement("connectString","dbhost1.example:1521:EETP"));
      try
      {
        String retVal = (String)cue.performQuery(v);
        System.out.println("Ret Val :"+retVal);
      } catch (Exception e) {
            // Problem trying to collect data.
            System.out.println(e.getMessage());
        }
}

}
