/*
 * Calls a named stored procedure or function and returns its results in one of several shapes,
 * chosen by the outParamsTypes input. With no types it returns the count from
 * DBConnect.executeSqlProcedure as text; with a first type of "cursor" or "cursor2" it calls the
 * function as "begin ? := name(); end;" on a new connection and reads the cursor it returns;
 * otherwise it maps each type to a SQL type and returns the String array from
 * DBConnect.executeSqlProcedureWithAllOUTParams. Connection failures return a "DBERROR:" string.
 * executeQuery wraps performQuery for callers holding plain arguments.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class executeSqlProcedure implements OiilQuery {
 
 public executeSqlProcedure() {
      }

 //****************
 // Object perform Query(Vector)
 //***************
 public Object performQuery(Vector input)
 throws OiilQueryException
 {
  input.elements();

  String schemaName=(String)retItem(input, "schemaName");
  String schemaPassword=(String)retItem(input, "schemaPassword");
  String connectString=(String)retItem(input,"connectString");
  String sqlProcedure=(String)retItem(input,"sqlProcedure");
  // The value stored under outParamsTypes must be a String array; any other type makes this cast
  // throw ClassCastException, which leaves performQuery because it happens before the try block.
  String [] outParamsTypes = (String[])retItem(input, "outParamsTypes");
  
  Connection conn=null;
  String retVal = null;
  String dbVersion = null;

  DBConnect db = new DBConnect();
  if (sqlProcedure == null) {
   return retVal;
  }

  try
  {
   // Connection errors are caught here on their own so they return the "DBERROR:" prefix instead
   // of the outer "ERROR:".
   try
   {
    // Get the Connection
    conn = db.getConnection( schemaName,
                             schemaPassword,
                             connectString);
   }
   catch( Exception e )
   {
    String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n"
                      + e.getMessage();
    return new String("DBERROR:"+ioString);
  }
     
  if (conn == null)
  {
   return retVal;
  }
  if (outParamsTypes == null)
  {
   //		Normal Procedure call with Return Type of Int.
   Integer no_of_rows_affected;
   
   // The int from DBConnect is boxed only to produce its decimal text, e.g. 3 becomes "3".
   no_of_rows_affected = new Integer(db.executeSqlProcedure(conn,sqlProcedure));
   
   retVal = no_of_rows_affected.toString();
   conn.close();

   return retVal;

  }
  else
  {
   // Only the first type picks a cursor mode, compared after trimming and ignoring case, so "
   // Cursor" selects this branch; an empty array fails here and returns through the outer catch as
   // an "ERROR:" string.
   if ((outParamsTypes[0].trim()).equalsIgnoreCase("cursor"))

   {
    try {
     // For sqlProcedure "pkg.fn" the call text is "begin ? := pkg.fn(); end;"; the function gets
     // no arguments and its result is bound to parameter 1.
     java.lang.String query = "begin "+"? := "+sqlProcedure+"(); end;";
     // The connection opened above is closed and a new one is opened with the same credentials
     // before the call is prepared.
     conn.close();

     // Get the Connection
     conn = db.getConnection( schemaName,
                              schemaPassword,
                              connectString);

     java.sql.CallableStatement stmt = conn.prepareCall(query);
		
     // Need to register the out parameters.
     stmt.registerOutParameter( 1,
                                oracle.jdbc.driver.OracleTypes.CURSOR);

     stmt.execute();

     java.sql.ResultSet rset =  (java.sql.ResultSet) stmt.getObject(1);
     StringBuffer retValue=new StringBuffer("");
     rset.getFetchSize();
     while (rset.next())
      {
      // Each row adds a newline, column 1 and then column 2 in parentheses, e.g. rows (X,1) and
      // (Y,2) give "\nX(1)\nY(2)"; no rows give the empty string.
      retValue.append("\n"+rset.getString(1)+"("+rset.getString(2)+")");
      }
  
     conn.close();
    
     return retValue.toString();

    } catch (Exception e) {
     // Failures in this mode return "ERROR:" with the exception message only, without the resource
     // text.
     String ioString = e.getMessage();
      return new String("ERROR:"+ioString);
    }
   }
    else
    if ((outParamsTypes[0].trim()).equalsIgnoreCase("cursor2"))
    {
    try {
     java.lang.String query = "begin "+"? := "+sqlProcedure+"(); end;";
     conn.close();

     // Get the Connection
     conn = db.getConnection( schemaName,
                              schemaPassword,
                              connectString);


     java.sql.CallableStatement stmt = conn.prepareCall(query);

     // Need to register the out parameters.
     stmt.registerOutParameter( 1,
                                oracle.jdbc.driver.OracleTypes.CURSOR);
     
     stmt.execute();

     java.sql.ResultSet rset =  (java.sql.ResultSet) stmt.getObject(1);
     
     // Maps column 3 of each row to column 1; when a column 3 value repeats, the last row's column
     // 1 is kept.
     HashMap componentsList=new HashMap();
     
     // The select query for this must be changed
     // if there is a change in the column name 
     // Currenlty the values of interest are at 1,3 columns hence that is fixed.
     
     while (rset.next())
     {
     componentsList.put(rset.getString(3),rset.getString(1));
     }

     conn.close();
    
     return componentsList;

    } catch (Exception e) {
      // In this mode every failure is reported as null, not as an error string.
      return null;
    }
  }
  else {
   // There are output parameters.
   // Create an array of SQL types for the out parameters in conjunction with the out parameters types
   int [] outParamsJavaSqlTypes = new int [outParamsTypes.length];
   for (int index =0 ;index <outParamsTypes.length;index++)
   {
    // "String" maps to VARCHAR and "number" to NUMERIC, ignoring case; any other name leaves that
    // slot at the array default of 0.
    if (outParamsTypes[index].equalsIgnoreCase("String"))
     outParamsJavaSqlTypes[index]=java.sql.Types.VARCHAR;
    else if (outParamsTypes[index].equalsIgnoreCase("number"))
     outParamsJavaSqlTypes[index]=java.sql.Types.NUMERIC;
   }
   String[] retValWithOutParams =db.executeSqlProcedureWithAllOUTParams(conn,sqlProcedure,outParamsJavaSqlTypes);
   return retValWithOutParams;
  }
  }
 }
 catch (Exception e)
 {
  String ioString = OiQueryFileRes.getString("SqlException_desc") + "\n"
                    + e.getMessage();
  return new String("ERROR:"+ioString);
 }
 finally
 {
  // Runs on every exit, including the early returns; a failure while closing is ignored.
  try { if (conn != null) conn.close(); } catch (Exception e) { }
 }

 }

 Object retItem(Vector inputs, String param) {

  int pos = OiixVectorOps.vectIndexOf(inputs, param);
  if (pos == -1) return null;
  OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
  return aie.getObject();
 }
 /**
  * Packs the arguments into an input vector and casts performQuery's result to a String array. Any
  * exception, including a ClassCastException when performQuery returns a String or a HashMap, is
  * printed and answered with null.
  */
 public static Object executeQuery (String connectString,String SchemaUser,String schemaPassword,String sqlProcedure,String[] outParamTypes)
 {
  Vector v = new Vector();
  String[] retVal = null;
  v.addElement (new OiilActionInputElement("sqlProcedure",sqlProcedure)); 	
  v.addElement (new OiilActionInputElement("outParamsTypes",outParamTypes));
  v.addElement (new OiilActionInputElement("schemaPassword",schemaPassword));
  v.addElement (new OiilActionInputElement("schemaName",SchemaUser));
  v.addElement (new OiilActionInputElement("connectString",connectString));

  try
  {
   executeSqlProcedure esp = new executeSqlProcedure();
   
   retVal = (String[]) esp.performQuery(v);
   return retVal;

  }
  catch (Exception e)
  {
   // Problem trying to collect data.
   System.out.println(e.getMessage());
   return retVal;
  }
 }
 /**
  * Calls a sample function in the "cursor" mode and prints the list, or a fixed message when the
  * list is empty.
  */
 public static void main (String args[])
 {
  Vector v = new Vector();
  executeSqlProcedure cue = new executeSqlProcedure();
  v.addElement  (new OiilActionInputElement("sqlProcedure","mgmt_plugin.get_all_plugins_configured"));
  v.addElement (new OiilActionInputElement("outParamsTypes",new String[]{"cursor"}));
  v.addElement(new OiilActionInputElement("connectString","dbhost3.example:1521:orcl02"));
  v.addElement (new OiilActionInputElement("schemaPassword","<password>"));
  v.addElement (new OiilActionInputElement("schemaName","sysman"));

  try
  {
   String pluginlist = (String)cue.performQuery(v);
   
   if (pluginlist!=null)
   {
    if(pluginlist.equals(""))
     System.out.println("No Addons detected in first OMS");
    else
     System.out.println("The plugins are"+ pluginlist);
   }
   
  } catch (Exception e) {
   // Problem trying to collect data.
   System.out.println(e.getMessage());
  }
 }
}
