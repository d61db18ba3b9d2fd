/*
 * Looks up the VM guest targets that belong to a named assembly instance and returns their names.
 * It joins the target table to itself through internal_contains associations, running from the
 * assembly instance as source to each guest as destination.
 */
package oracle.sysman.vt.provisioning.ui.request.assembly;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class AssemblyDetailsUtil
{
  private static final String GET_ASSEMBLY_GUEST_MEMBERS =
    "SELECT B.TARGET_NAME " +
    "  FROM MGMT_TARGETS A, MGMT_TARGETS B, GC_ASSOC_INSTANCES C " +
    "  WHERE C.SOURCE_ME_GUID = A.TARGET_GUID " +
    "  AND C.DEST_ME_GUID = B.TARGET_GUID " +
    "  AND A.TARGET_TYPE like 'oracle_assembly_instance' " +
    "  AND B.TARGET_TYPE='oracle_vm_guest' AND  C.ASSOC_TYPE='internal_contains' and A.TARGET_NAME=?";
  
    public static ArrayList<String> getAssemblyMembers(String assemblyName, 
                                                 Connection conn) throws SQLException
    {   
      PreparedStatement stmt = null;
      ResultSet rs = null;
      ArrayList<String> members = new ArrayList<String>();
      
      try
      {
        // The single placeholder binds the assembly instance name, which is compared exactly with
        // the source target's name.
        stmt  = conn.prepareStatement(GET_ASSEMBLY_GUEST_MEMBERS);
        stmt.setString(1, assemblyName);
        rs = stmt.executeQuery();
        while (rs.next())
        {
          members.add(rs.getString(1));
        }
      }
      finally
      {
        // The statement and result set are closed even when the query throws, and the SQLException
        // still reaches the caller; the connection is left open for the caller.
        JDBCUtil.close(stmt, rs);
      }
  
      // An unknown name, or an assembly with no guests, gives an empty list rather than null.
      return members;
    }
}
