/*
 * Looks up, over a caller-supplied JDBC connection, the entities that one named and typed
 * container reaches through 'app_composite_contains' associations, and returns each as a
 * ManageableEntity carrying type, name and GUID. The static method checks its arguments first,
 * then binds them into the shared query and reads every row into a new list. It closes the
 * statement and result set before returning but leaves the connection open for the caller.
 */
package oracle.sysman.vt.pcaservice.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class VtPcaServiceUtil 
{
	/**
	 * Self-join: GME1 finds the container by name and type, GAI gives its outgoing associations of
	 * that one type, and GME2 turns each destination GUID back into a name and type; the column
	 * order here fixes the read indexes 1 to 3 below.
	 */
	private static final String GET_ASSOCIATED_COMPOSITE_CONTAINED_TARGETS ="SELECT "+
			"GME2.ENTITY_NAME, "+
			"GME2.ENTITY_TYPE, "+
			"GME2.ENTITY_GUID "+
			"FROM "+
			"GC_MANAGEABLE_ENTITIES GME1,  "+
			"GC_MANAGEABLE_ENTITIES GME2 ,"+
			"GC_ASSOC_INSTANCES GAI "+
			"WHERE GME1.ENTITY_NAME=? "+
			"AND GME1.ENTITY_TYPE=? "+
			"AND GAI.SOURCE_ME_GUID=GME1.ENTITY_GUID "+
			"AND GAI.ASSOC_TYPE='app_composite_contains' "+
			"AND  GME2.ENTITY_GUID=GAI.DEST_ME_GUID"; 

	public static List<ManageableEntity> getTargetCompositeContainedEntities(String containerTargetName,String containerTargetType,Connection conn) throws Exception {

        // Blank input such as "  " is rejected, but a value that passes is bound untrimmed.
        if(containerTargetName == null || containerTargetName.trim().isEmpty())
            throw new Exception("VtPcaServiceUtil.getTargetCompositeContainedEntities cannot be invoked for Null or Empty target name.");

        if(containerTargetType == null || containerTargetType.trim().isEmpty())
            throw new Exception("VtPcaServiceUtil.getTargetCompositeContainedEntities cannot be invoked for Null or Empty target name.");

        if(conn == null)
            throw new Exception("VtPcaServiceUtil.getTargetCompositeContainedEntities cannot be invoked using Null connection.");

        List<ManageableEntity> containedTargetList = new ArrayList<ManageableEntity>();
        PreparedStatement stmt1 = null;
        ResultSet rs1 = null;

        try {
            stmt1 = conn.prepareStatement(GET_ASSOCIATED_COMPOSITE_CONTAINED_TARGETS);

            stmt1.setString(1, containerTargetName);
            stmt1.setString(2, containerTargetType);
            rs1 = stmt1.executeQuery();
            while (rs1.next()) {
                String t_name = rs1.getString(1);
                String t_type = rs1.getString(2);
                String t_guid = rs1.getString(3);

                ManageableEntity men = new ManageableEntity(t_type, t_name);
                men.setEntityGuid(t_guid);
                containedTargetList.add(men);
            }

        }
        catch (SQLException e) {
            // Only SQLException is wrapped, with the cause kept; a container with no associations
            // gives an empty list, not an error.
            throw new Exception("Sql Exception" + e.getMessage() + "]", e);
        }
        finally {
            JDBCUtil.close(stmt1, rs1);
        }

        return containedTargetList;
    }
	


}
