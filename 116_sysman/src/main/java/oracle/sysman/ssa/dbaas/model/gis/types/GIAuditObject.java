/*
 * Carries one audit entry as five public Strings and turns it into an Oracle STRUCT of the
 * DB_GI_AUDIT_INFO_OBJ database object type for passing to SQL.
 */
package oracle.sysman.ssa.dbaas.model.gis.types;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class GIAuditObject
{
  public String mImageName;
  public String mActionType;
  public String mUserName;
  public String mActionDescription;
  public String mActionDate;

  public GIAuditObject(String ImageName, String ActionType, String UserName, String ActionDescription, String ActionDate){
    mImageName = ImageName;
    mActionType = ActionType;
    mUserName = UserName;
    mActionDescription = ActionDescription;
    mActionDate = ActionDate;
  }

  /**
   * Array position is the only link to the object type's attributes, so this order must follow the
   * type's attribute order; the action date goes out as text.
   */
  public STRUCT toStruct(Connection conn) throws SQLException
  {
    Object[] entityObj = new Object[5];

    entityObj[0] =  mImageName;
    entityObj[1] =  mActionType;
    entityObj[2] =  mUserName;
    entityObj[3] =  mActionDescription;
    entityObj[4] =  mActionDate;
    STRUCT s = JDBCUtil.getStruct(conn,"DB_GI_AUDIT_INFO_OBJ",entityObj);

    return s;
  }
}
