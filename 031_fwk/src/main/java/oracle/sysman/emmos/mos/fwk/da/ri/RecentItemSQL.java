/*
 * Holds the SQL text that RecentItemService prepares for the recent-items table. User ids are
 * bound as hex strings and converted with hextoraw, and item ids are bound as strings. The read
 * queries return rows newest-first by last_visited.
 */
package oracle.sysman.emmos.mos.fwk.da.ri;

/**
 * RecentItemSQL
 * SQL statements used for db operations involving recent items. 
 */
public class RecentItemSQL
{
  public final static String GET_USER_ID =
                       "select user_id from gc_users where user_name = ?";
  public final static String INSERT_RI =
                       "INSERT INTO MGMT_RECENT_ITEMS (" +
                       "user_id, id, type, details) VALUES (hextoraw(?), ?, ?, ?)";

  public final static String GET_RIS_BY_ID =
                       "select type, details, id, created, last_visited FROM MGMT_RECENT_ITEMS WHERE user_id = " +
                       "hextoraw(?) order by last_visited desc ";
  public final static String GET_RIS_BY_TYPE =
                       "select type, details, id, created, last_visited FROM MGMT_RECENT_ITEMS WHERE user_id = " +
                       "hextoraw(?) and type = ? order by last_visited desc ";

  /**
   * Numbers one user's rows of one type newest-first and deletes those whose position exceeds the
   * third bind value. addRecentItem passes max-1, so with a limit of 10 it keeps 9 rows and the
   * following insert makes 10.
   */
  public final static String RESTRICT_MAX_LIMIT_RI = 
                        " DELETE\n"+
                        "   FROM MGMT_RECENT_ITEMS\n" +
                        "  WHERE rowid IN\n"+
                        "  (SELECT b.row_id\n"+
                        "     FROM\n"+
                        "    (SELECT a.row_id row_id,\n"+
                        "      rownum \"row\"\n"+
                        "       FROM\n"+
                        "      (SELECT rowid row_id \n"+
                        "          -- get the rowids for RI sorted by last visited\n"+
                        "          -- in descending order\n"+
                        "         FROM MGMT_RECENT_ITEMS\n"+
                        "        WHERE user_id=hextoraw(?) \n"+
                        "        AND type      = ? \n"+
                        "        ORDER BY last_visited DESC\n"+
                        "      ) a\n"+
                        "    ) b\n"+
                        "    -- Now get only the rows that are more than the max number of rows\n"+
                        "    WHERE \"row\" > ? \n"+
                        "  ) ";

                        
  /**
   * Also stamps last_visited with the database clock. addRecentItem falls back to this statement
   * when an insert hits the unique constraint.
   */
  public final static String UPDATE_RI =
                        "UPDATE MGMT_RECENT_ITEMS SET " +
                        "details = ?, last_visited = SYSDATE WHERE user_id = hextoraw(?) AND id = ? AND type = ?";
                        
  /**
   * The first bind value is the new id and the last is the old one. It rewrites legacy non-numeric
   * ids with generated numeric ids.
   */
  public final static String UPDATE_RI_ID =
                        "UPDATE MGMT_RECENT_ITEMS SET id = ? WHERE user_id = hextoraw(?) AND type = ? AND id = ?";                        
  /**
   * Type is bound before user id here, the reverse of the other statements.
   */
  public final static String GET_COUNT_FOR_TYPE =
                         "select count(1) from MGMT_RECENT_ITEMS WHERE type = ? and user_id = hextoraw(?) ";
  /**
   * Left open on purpose: the caller appends the comma-joined ids and " )", for example "id in (
   * 5,7 )". Only the user id is a bind parameter.
   */
  public final static String REMOVE_ITEMS =
                         "DELETE FROM MGMT_RECENT_ITEMS where user_id = hextoraw(?) and id in ( ";
  public final static String REMOVE_ITEM =
                         "DELETE FROM MGMT_RECENT_ITEMS where user_id = hextoraw(?) and id = ?";
 
}
