package oracle.sysman.smf.storage.model.func.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;

/**
 * Reads the SMF lookup values (ids, names and descriptions of smf_lookups) through the
 * smf_lookup package calls of DAOConstants.
 */
public class LookupManager
{
  /**
   * The description of the lookup of the given name in the given group; with no name, that of
   * the given lookup id. Null when the lookup has none.
   */
  public static String getLookupDescription(Connection c, String lookupName, int lookupId, String groupName) throws SQLException
  {
    DAOParameter result = DAOParameter.createOutputParameter(1, Types.VARCHAR);
    if (lookupName != null)
    {
      DAO.executeCall(c, DAOConstants.CALL_GET_LOOKUP_DESCR_FROM_NAME, new DAOParameter[] { result,
                      DAOParameter.createInputParameter(2, Types.VARCHAR, lookupName),
                      DAOParameter.createInputParameter(3, Types.VARCHAR, groupName) });
    }
    else
    {
      DAO.executeCall(c, DAOConstants.CALL_GET_LOOKUP_DESCR_FROM_ID, new DAOParameter[] { result,
                      DAOParameter.createInputParameter(2, Types.INTEGER, lookupId) });
    }
    return result.getValue() == null ? null : result.getString();
  }

  /**
   * The id of the lookup of the given name in the given group; 0 when there is none.
   */
  public static int getLookupId(Connection c, String lookupName, String groupName) throws SQLException
  {
    DAOParameter result = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAO.executeCall(c, DAOConstants.CALL_GET_LOOKUP_ID, new DAOParameter[] { result,
                    DAOParameter.createInputParameter(2, Types.VARCHAR, lookupName),
                    DAOParameter.createInputParameter(3, Types.VARCHAR, groupName) });
    return result.getValue() == null ? 0 : result.getInt();
  }

  public static String getLookupName(Connection c, int lookupId) throws SQLException
  {
    DAOParameter result = DAOParameter.createOutputParameter(1, Types.VARCHAR);
    DAO.executeCall(c, DAOConstants.CALL_GET_LOOKUP_NAME, new DAOParameter[] { result,
                    DAOParameter.createInputParameter(2, Types.INTEGER, lookupId) });
    return result.getValue() == null ? null : result.getString();
  }
}
