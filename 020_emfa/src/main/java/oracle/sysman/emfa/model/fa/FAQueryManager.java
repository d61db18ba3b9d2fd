package oracle.sysman.emfa.model.fa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.Column;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractValue;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnManager;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class FAQueryManager extends QueryManager
{
  // Logger instance
  private static final Logger s_log = Logger.getLogger(FAQueryManager.class);
  
  /**
   * Initialize the classes and settings 
   * Needs customized Query classes.
   */
  public static QueryManager factory(DataTree   tree, 
                                     ColumnManager columnMgr)
  {
    QueryManager instance = new FAQueryManager();
    instance.setDataTree(tree);
    instance.setColumnMgr(columnMgr);
    instance.setQuery(new FAQueryBase(instance));
    return instance;
  }
  
  /**
   * Query the repository for the target list and then the
   * instance level details of the matching fusion instances.
   */
  @Override
  public void executeQuery() {
  
    // gather all target guids from query
    super.executeQuery();
    
    // mark matches search true/false in the rows so the HTML page can 
    // just read that flag.
    for (Column col : getColumnMgr().getColumns()) {
      if (col.getShowResetImage()) {
        for (DataRow row : getDataTree().getFlatList()) {
          if (col instanceof ColumnAbstractValue) {
            Locale locale = AdfUtil.getClientLocale();
            // Both sides are upper-cased in the client locale so the comparison ignores case the
            // way the user expects.
            String searchExpr = col.getValue().toUpperCase(locale);
            String name = col.extractRowValue(row).toUpperCase(locale);
            // A search with '%' is a wildcard pattern, for example "ab%c" becomes ".*AB.*C.*" and
            // must match the whole name; without '%' a plain substring test is used.
            boolean wildCardSearch = searchExpr == null ? false : searchExpr.indexOf('%') >= 0;
            if (wildCardSearch)
            {
              // Turn the string in the search expression into a Java regular expression.
              // The literal text between the '%' signs is quoted when the wildcards are
              // produced, so that regex metacharacters in it match themselves.
              // Padding with '%' on both ends keeps the substring behaviour of the non-wildcard
              // case, since String.matches requires a full match.
              if (!searchExpr.startsWith("%"))
                searchExpr = "%" + searchExpr;
              if (!searchExpr.endsWith("%"))
                searchExpr += "%";
              // Java uses '.*' wildcard for multiple characters
              searchExpr = Pattern.quote(searchExpr).replace("%", "\\E.*\\Q");
              if (!name.matches(searchExpr))
                row.setMatchesSearch(false);
            } else {
              if (!name.contains(searchExpr))
                row.setMatchesSearch(false);
            }
          } else if (col instanceof ColumnAbstractList) {
            // Not ambitious enough to look at multiple choice
            if (!((ColumnAbstractList) col).hasChoice(col.extractRowValue(row)))
              row.setMatchesSearch(false);
          }
        }
      }
    }
    
    // Query the extra instance level info for the fusion instances.
    List<String> instanceGuids = new ArrayList<String>();
    List<DataRow> allRows = getDataTree().getFlatList();
    for (DataRow row:allRows)
    {
      // Only consider good instances which matched the search criteria already.
      if (row.isMatchesSearch() && "fusion_apps_instance".equals(row.getTargetType()))
      {
        instanceGuids.add(row.getTargetGuidString());
      }
    }
  
    // The instance query is skipped when no instance matched; its failure is logged and the rows
    // keep no instance details.
    if (!SDKUtil.isEmpty(instanceGuids))
    {
      try
      {
        executeInstanceQuery(instanceGuids);
      }
      catch(SQLException e)
      {
        s_log.fine("Caught a SQL exception trying to execute fusion instance level query", e);
      }
    }
  }
  
  /**
   * Builds the instance query, binds all guids as one MGMT_TARGET_GUID_ARRAY parameter and hands
   * each result row to the base query, which locates its columns first. The statement is always
   * closed.
   */
  private void executeInstanceQuery(List<String> instanceGuids)
    throws SQLException
  {
    int debug_row_count = 0;
    OraclePreparedStatement stmt = null;
    OracleResultSet cursor = null;
    OracleConnection conn = (OracleConnection)EMExecutionContext.getExecutionContext().getConnection();
    FAQueryBase baseQuery = (FAQueryBase)getQuery();
    
    try
    {
      StringBuilder sb = new StringBuilder();
      baseQuery.buildInstanceQuery(sb);
      String query = sb.toString();
      if (s_log.isFineEnabled())
       s_log.fine("Executing SQL: " + query);

      stmt = (OraclePreparedStatement) conn.prepareStatement(query,
        ResultSet.TYPE_FORWARD_ONLY,
        ResultSet.CONCUR_READ_ONLY);

      final int MINIMUM_ORACLE_PREFETCH = 100;
      final int SQL_ROW_PREFETCH = (MINIMUM_ORACLE_PREFETCH >
                                    stmt.getRowPrefetch()) ?
                                    MINIMUM_ORACLE_PREFETCH :
                                    stmt.getRowPrefetch();

      stmt.setRowPrefetch(SQL_ROW_PREFETCH);

      stmt.clearParameters();

      // Bind the instance guids as a single array parameter
      JDBCUtil.setArray(conn, stmt, 1, "MGMT_TARGET_GUID_ARRAY", instanceGuids.toArray());

      cursor = (OracleResultSet) stmt.executeQuery();
      
      // Column positions must be resolved before the first row is processed.
      baseQuery.instanceFindColumns(cursor);
        
      while (cursor.next()) 
      {
        baseQuery.processInstanceRow(cursor, getDataTree());
        debug_row_count++;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, cursor);
      if (s_log.isFineEnabled())
        s_log.fine("FAQueryManager processed " + debug_row_count + " fusion instances ");
    }
  }
}
