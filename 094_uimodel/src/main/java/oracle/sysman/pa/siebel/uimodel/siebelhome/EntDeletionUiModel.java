/*
 * Holds the target name and type chosen for deletion and loads, through
 * TargetUtil.getAllEntComponents, the component rows of that target, each row a string-to-string
 * map. The list is fetched on the first getDelList call and cached. The static helpers read the
 * current EMExecutionContext on every call, for its locale and for a database connection cast to
 * OracleConnection.
 */
package oracle.sysman.pa.siebel.uimodel.siebelhome;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.model.TargetUtil;

public class EntDeletionUiModel
{
  String target = null;
  String targetType = null;
  List<HashMap<String, String>> m_delList = null;
  public static final String BEAN_NAME = "viewScope.entDelUiModel";
  private static final Logger s_log =
          Logger.getLogger(EntDeletionUiModel.class);

  public static EMExecutionContext getContext()
  {
    return EMExecutionContext.getExecutionContext();
  }

  public static java.util.Locale getLocale()
  {
    return getContext().getLocale();
  }

  public static OracleConnection getConnection() throws SQLException
  {
    return (OracleConnection)getContext().getConnection();
  }


  public void setTarget(String target)
  {
    this.target = target;
  }

  public String getTarget()
  {
    return target;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setDelList(List<HashMap<String, String>> m_delList)
  {
    this.m_delList = m_delList;
  }

  public List<HashMap<String, String>> getDelList()
  {
    // Set target and targetType before the first call, because the fetched list is cached. Later
    // changes to either are not reflected until setDelList(null) clears the cache.
    if (m_delList == null)
    {
      m_delList = TargetUtil.getAllEntComponents(target, targetType);
    }
    return m_delList;
  }
}
