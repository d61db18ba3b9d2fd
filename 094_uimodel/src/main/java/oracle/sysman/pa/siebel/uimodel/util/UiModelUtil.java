/*
 * Static helpers shared by the Siebel UI models: hex color constants and a threshold-based color
 * choice, number and percentage parsing, two PL/SQL calls returning metric time series and
 * top-ranked member targets, and clearing a table's row selection. Both database helpers get a
 * connection from TargetUtil, bind parameters in position order, read a ref cursor from the last
 * out parameter and close connection, statement and result set in finally. They log failures
 * instead of throwing and always return a non-null list, usually empty after an error.
 */
package oracle.sysman.pa.siebel.uimodel.util;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.pa.siebel.model.TargetUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class UiModelUtil implements GraphConstants
{

  private static final Logger s_log = Logger.getLogger(UiModelUtil.class);

  /**
   * Computed once at class load from the GraphConstants colors.
   */
  public static final String COLOR_HEX_NORMAL = "#" + colorToHex(STATE_COLOR_UP);
  public static final String COLOR_HEX_WARNING = "#" + colorToHex(WARNING_BAND_COLOR);
  public static final String COLOR_HEX_CRITICAL = "#" + colorToHex(CRITICAL_THRESHOLD_COLOR);

  /**
   * getRGB packs alpha into the top byte, so for an opaque color such as 0xFF336699 toHexString
   * gives "ff336699" and dropping the first two characters leaves "336699". This assumes an alpha
   * of at least 0x10, so that the string has eight digits.
   */
  public static String colorToHex(Color color)
  {
    String rgb = Integer.toHexString(color.getRGB());
    return rgb.substring(2, rgb.length());
  }

  /**
   * Null or unparsable strings become -1, which the double overload treats as an unset threshold.
   */
  public static String getCigarColor(String value, String warning, String critical)
  {
    double v = parsePositiveNumber(value);
    double w = parsePositiveNumber(warning);
    double c = parsePositiveNumber(critical);
    return getCigarColor(v, w, c);
  }

  /**
   * Critical is tested first, so a value above both thresholds gets the critical color, and a
   * threshold of zero or less is ignored. Example: warning 70 and critical 90 give warning for 85
   * and critical for 95. The comparison is strict, so a value equal to a threshold keeps the lower
   * color.
   */
  public static String getCigarColor(double value, double warning, double critical)
  {
    String cigarColor = COLOR_HEX_NORMAL;
    if ((critical > 0) && (value > critical))
      cigarColor = COLOR_HEX_CRITICAL;
    else if ((warning > 0) && (value > warning))
      cigarColor = COLOR_HEX_WARNING;
    return cigarColor;
  }

  /**
   * Returns -1 for null or unparsable input; a parsed negative value is returned unchanged.
   */
  public static double parsePositiveNumber(String s)
  {
    double v = -1;
    try
    {
      if (s != null)
        v = Double.parseDouble(s);
    }
    catch (Exception e)
    {
    }
    return v;
  }

  /**
   * Values above 100 are capped at 100; negative, missing or unparsable
   * input returns 0.0
   * @param s
   * @return
   */
  public static String parsePercent(String s)
  {
    // -1 marks failure so the range check maps it to "0.0". "NaN" fails both comparisons and also
    // gives "0.0", while "Infinity" is capped to "100.0".
    double v = -1;
    try
    {
      if (s != null)
      {
        v = Double.parseDouble(s);
        if (v > 100)
          v = 100;
      }

    } catch (Exception e)
    {
    }

    if (0 <= v && v <= 100)
      return Double.toString(v);
    else
      return "0.0";
  }


  //
  //
  // Get Metric Values

  /**
   * Returns an arraylist of the primary time series data for a target or
   * list of targets.
   */

  public static ArrayList<Object[]> metricTabularData(Object[] targetNames,
                                                      String targetType,
                                                      String metricName,
                                                      String metricColumn,
                                                      int days)
  {

    ArrayList<Object[]> chartData = new ArrayList<Object[]>();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    // Six placeholders, in order: target name array, target type, metric, column, days and the out
    // cursor.
    String query = "BEGIN siebel.get_metric_values(?,?,?,?,?,?); end;";
    try
    {
      conn = TargetUtil.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      // Binds the Java array as the named SQL collection type.
      JDBCUtil.setArray(conn, stmt, 1, "SMP_EMD_STRING_ARRAY", targetNames);
      stmt.setString(2, targetType);
      stmt.setString(3, metricName);
      stmt.setString(4, metricColumn);
      stmt.setInt(5, days);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.execute();
      rs = stmt.getCursor(6);
      Timestamp t = null;
      String tn = null;
      Double d = null;
      // Each row is checked on its own: rows without a timestamp or target name, or with a NaN
      // value, are skipped. An exception on one row is logged at fine level and does not stop the
      // loop.
      while (rs.next())
      {
        try
        {
          t = rs.getTimestamp("collection_time_utc");
          tn = rs.getString("target_name");
          d = rs.getDouble("value");
          if(t != null && tn != null && d != null && !d.isNaN())
            chartData.add(new Object[]{rs.getTimestamp("collection_time_utc"), rs.getString("target_name"), d});
        } catch (Exception dex){
          s_log.fine("Invalid data point metricTabularData():" +dex.getMessage(), dex) ;
        }
      }
    } catch (Exception ex)
    {
      ex.printStackTrace();
      s_log.severe("Error while executing siebel.get_metric_values() pl/sql procedure:" + ex.getMessage(), ex);
    } finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }

    // Empty if the call fails before any row is read; if reading fails partway, the rows already
    // collected are kept.
    return chartData;
  }

  public static List<String> topMembers(String parentName,
                                        String parentType, String memberType,
                                        String metricName,
                                        String metricColumn,
                                        int days, int topCount)
  {
    ArrayList<String> members = new ArrayList<String>();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    // Eight placeholders, in order: parent name, parent type, member type, metric, column, days,
    // count and the out cursor.
    String query = "BEGIN siebel.get_top_members(?,?,?,?,?,?,?,?); end;";
    try
    {
      conn = TargetUtil.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, parentName);
      stmt.setString(2, parentType);
      stmt.setString(3, memberType);
      stmt.setString(4, metricName);
      stmt.setString(5, metricColumn);
      stmt.setInt(6, days);
      stmt.setInt(7, topCount);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);
      stmt.execute();
      rs = stmt.getCursor(8);
      while (rs.next())
      {
        // Names are kept in the order the cursor returns them.
        members.add(rs.getString("member_target_name"));
      }
    } catch (Exception ex)
    {
      s_log.severe("Error while executing siebel.get_top_members() pl/sql procedure:" + ex.getMessage(), ex);
    } finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }

    return members;
  }

  public static void clearTableUISelection(RichTable richTable)
  {
    // A null table or a null key set is a no-op; only the selection is cleared, not the table's
    // rows.
    if (richTable != null)
    {
      RowKeySet selectedRowKeys = richTable.getSelectedRowKeys();
      if(selectedRowKeys != null)
        selectedRowKeys.removeAll();
    }
  }

}
