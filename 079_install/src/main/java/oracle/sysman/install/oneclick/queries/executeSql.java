/*
 * Runs caller-supplied SQL against a database and returns the outcome as a string. Both public
 * query methods take the connection details and the statement from the input vector through
 * retItem and connect through DBConnect. performQuery either joins the first column of every row
 * or, unless executeDDL is "false", runs the statement through DBConnect.executeDDL and returns
 * "true" or "false". performQueryForTableResult renders a given number of columns per row as lines
 * of text. Errors come back as strings beginning "ERROR:", and an empty result as "NULL_VALUE".
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class executeSql implements OiilQuery {

 
 public executeSql() {
      }

  public Object performQuery(Vector input)
      throws OiilQueryException
    {
        input.elements();

        String schemaName = (String)retItem(input, "schemaName");
        String schemaPassword = (String)retItem(input, "schemaPassword");
        String connectString  = (String)retItem(input,"connectString");
        String sqlQuery =  (String)retItem(input,"sqlQuery");
        // The flag is compared as text: only the exact string "false", also used when the input is
        // absent, selects the query path, and any other value, even "FALSE", selects the DDL path.
        String executeDDL = (String)retItem(input,"executeDDL");

       if (executeDDL == null) {
            executeDDL = "false";
       }


        Connection conn=null;
        String retVal = null;
        String dbVersion = null;
        // Set once a connection is in hand, so the catch block can tell connection failures, which
        // get the resource message prefix, from statement failures, which report only the
        // exception message.
        boolean dbConnectionDone = false;

        DBConnect db = new DBConnect();

         // With no statement the result is null, not an error string; a null connection below also
         // gives null.
         if (sqlQuery == null) {
            return retVal;
        }

        try {

            // Get the Connection
           conn = db.getConnection( schemaName,
                                       schemaPassword,
                                       connectString);
             
           if (conn == null) {
                return retVal;
            }

            if (executeDDL.equals("false")) {
                  dbConnectionDone = true;
                  ResultSet rs = db.executeQuery(conn,sqlQuery);		
                  if (rs != null) {
                     // Retrive the value
                        if (rs.next()) {
                          dbVersion = rs.getString(1);
                          while(rs.next()) {
                            dbVersion += "," + rs.getString(1);
                          }
                       }
                         
                     // When no row came back, or the joined text is empty, the sentinel
                     // "NULL_VALUE" is returned in place of the value.
                     if (dbVersion == null || dbVersion.length() == 0) {
                            retVal = "NULL_VALUE";
                      } else {
                            retVal = dbVersion;
                      }
                     rs.close();
                     conn.close();
                    } else {
                          // A null result set from DBConnect.executeQuery becomes this fixed error
                          // string.
                          retVal = "ERROR:SQLException null Resultset";
                    }
               } else {
                    dbConnectionDone = true;
                    // The boolean from DBConnect.executeDDL is passed back as the text "true" or
                    // "false".
                    boolean result  = db.executeDDL(conn,sqlQuery);
                     if (result == true) {
                            retVal = "true";
                     } else {
                            retVal = "false";
                     }
                   conn.close();
              }
           
            return retVal;

          } catch (Exception e) {
                String ioString = null;
                if (dbConnectionDone) {
            		ioString = e.getMessage();
                    retVal = "ERROR:" + ioString;
                } else {
                    ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + e.getMessage();
                    retVal = "ERROR:" + ioString;
            	}
            return retVal;
        } finally {
            // Runs on every exit, including exceptions and early returns; a failure while closing
            // is ignored so it cannot replace the result.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Works like the query path of performQuery but reads columns 1 to numOfColumn of each row:
     * each value is followed by a space and each row by a newline, e.g. two columns over rows
     * (a,1) and (b,2) give "a 1 \nb 2 \n".
     */
    public Object performQueryForTableResult(Vector input, int numOfColumn)
    throws OiilQueryException
    {
        input.elements();

        String schemaName = (String)retItem(input, "schemaName");
        String schemaPassword = (String)retItem(input, "schemaPassword");
        String connectString  = (String)retItem(input,"connectString");
        String sqlQuery =  (String)retItem(input,"sqlQuery");

        Connection conn=null;
        String retVal = null;
        boolean dbConnectionDone = false;

        DBConnect db = new DBConnect();

        if (sqlQuery == null) {
            return retVal;
        }

        try {

            // Get the Connection
            conn = db.getConnection( schemaName,
                    schemaPassword,
                    connectString);

            if (conn == null) {
                return retVal;
            } 
            dbConnectionDone = true;
            ResultSet rs = db.executeQuery(conn,sqlQuery);                                
            if (rs != null) {
                // Retrive the value
                StringBuffer resultBuffer = new StringBuffer();
                while(rs.next()) {
                    for(int i = 1; i <= numOfColumn; ++i) {
                        resultBuffer.append(rs.getString(i) + " ");
                    }
                    resultBuffer.append("\n");
                }

                // The buffer stays empty only when no row was read, because each row adds at least
                // a newline; that case gives "NULL_VALUE".
                if (resultBuffer == null || resultBuffer.length() == 0) {
                    retVal = "NULL_VALUE";
                } else {
                    retVal = resultBuffer.toString();
                }
                conn.close();
            } else {
                retVal = "ERROR:SQLException null Resultset";
            }
            return retVal;

        } catch (Exception e) {
            String ioString = null;
            if (dbConnectionDone) {
                ioString = e.getMessage();
                retVal = "ERROR:" + ioString;
            } else {
                ioString = OiQueryFileRes.getString("SqlException_desc") + "\n" + e.getMessage();
                retVal = "ERROR:" + ioString;
            }
            return retVal;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception ignore) {
                }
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

 /**
  * Runs a sample query through performQuery with fixed connection details and prints the string it
  * returns.
  */
 public static void main (String args[])
  {

      Vector v = new Vector();
      String returnValue = null;
      executeSql cue = new executeSql();
      v.addElement (new OiilActionInputElement("schemaPassword","<password>"));
      v.addElement (new OiilActionInputElement("sqlQuery","select name from v$asm_diskgroup"));
      v.addElement (new OiilActionInputElement("schemaName","sysman"));
      v.addElement(new OiilActionInputElement("connectString","dbhost2.example:1521:emappl"));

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
