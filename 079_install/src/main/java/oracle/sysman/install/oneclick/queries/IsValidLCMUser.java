/*
 * Reports, as an integer code, whether dbUser is an LCM admin. performQuery connects with the
 * schema credentials from the input vector and counts the EM_LCM_ADMIN package owned by SYSMAN in
 * dba_objects. When the package exists, it calls the package's is_lcm_adminuser function with
 * dbUser. The result is 3 when the package is absent and the function's value when the call runs.
 * It is 0 when no connection or result set is obtained, or when a failure occurs before a code is
 * set. The code is returned as an Integer through autoboxing.
 */
package oracle.sysman.install.oneclick.queries;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

// Checks whether the given user is valid LCM user in database.
public class IsValidLCMUser implements OiilQuery 
{
     public Object performQuery(Vector inputs) throws OiilQueryException 
     {
         inputs.elements();
         String schemaPassword = (String)retItem(inputs,"schemaPassword");
         String connectString = (String)retItem(inputs, "connectString");
         String schemaName = (String)retItem(inputs, "schemaName");
         String dbUser = (String)retItem(inputs,"dbUser");

         Connection conn = null;
         String sqlQuery = null;

         DBConnect db = new DBConnect();
         // Stays 0 unless the count query or the function call gets far enough to set it, so 0
         // also covers failures that happen before a code is assigned.
         int isValidLcmUserCode = 0;
         CallableStatement cs = null;
         String lcmPackageQuery = "SELECT count (1) from dba_objects " +
                        "WHERE object_name = upper('EM_LCM_ADMIN') " +
                        "AND object_type = upper('PACKAGE') " +
                        "AND owner = upper('SYSMAN')";
         try 
         {
             conn = db.getConnection(schemaName,schemaPassword,connectString);
             // On a null connection the result is code 0.
             if (conn == null)
               return isValidLcmUserCode;
       
             ResultSet rs = db.executeQuery(conn, lcmPackageQuery);
             if (rs == null)
             {
                 isValidLcmUserCode = 0;
                 return isValidLcmUserCode;
             }
             // A COUNT query returns exactly one row, so next() is not checked; a zero count means
             // the package is missing.
             rs.next();
             int lcmPackageCount = rs.getInt(1);
             if (lcmPackageCount == 0) 
             {
                 isValidLcmUserCode = 3;
             }
             // if the lcm package found, try to call the package function to do validatation.
             else
             {
                 // JDBC escape syntax: parameter 1 receives the function's integer return value,
                 // and parameter 2 carries dbUser.
                 cs = conn.prepareCall("{? = call SYSMAN.EM_LCM_ADMIN.is_lcm_adminuser(?)}");
                 cs.registerOutParameter(1,Types.INTEGER);
                 cs.setString(2,dbUser);
                 cs.execute();
                 isValidLcmUserCode = cs.getInt(1);
             }
         }
         catch(Exception e)
         {   
             // Failures fall through and return the current code.
         }
         finally
         {
        	 // Close errors are ignored so they cannot replace the code already computed.
        	 try 
        	 {
	        	 if(cs != null) {
	        		 cs.close();
	        	 }
	 
	        	 if(conn != null)   {
	        	  conn.close();   
	        	 }
        	 }
        		 catch(Exception e)
        	  {
        		 
        	  }
         }
        return isValidLcmUserCode;
        
     }// end of performQuery()
     
     Object retItem(Vector inputs, String param)    
     {
         int pos = OiixVectorOps.vectIndexOf(inputs, param);
         if (pos == -1) return null;
         OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
         return aie.getObject();
     }
      
}
