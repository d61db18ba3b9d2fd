/*
 * Inserts three recent items of one type straight into the recent-items table for the logged-in
 * user, then calls the DAO to read that type and checks the table directly. The check passes only
 * if exactly three rows of the type exist and none keeps an inserted id. doTestEmmosRecentItems
 * logs in and gets the MOS session before the insert, and cleanUp deletes every item of the type
 * through the DAO.
 */
package oracle.sysman.emmos.mos.test.fwk.da.ri;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.mos.fwk.model.ri.RecentItem;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emmos.mos.fwk.da.ri.MosRecentItemDao;
import oracle.sysman.emmos.mos.test.util.QAHelper;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUnit test of Recent Items Record
 * 
 */
public class QAEmmosRecentItems extends QAMOSBase
{

  /**
   * Tag shared by the insert, the DAO read, the id check and cleanup; only rows with this type are
   * counted or deleted.
   */
  private static final String EMMOS_RI_TYPE = "EMMOS_RI_TYPE";
  /**
   * Parallel with TEST_RI_CONTEXTS: index i of each array forms one inserted row, so both arrays
   * must stay the same length.
   */
  private static final String[] TEST_RI_IDS =
  { "ABCD", "EFGH", "IJKL" };
  private static final String[] TEST_RI_CONTEXTS =
  { "<context id=context1/>", "<context id=context2/>", "<context id=context3/>" };
  private static MosRecentItemDao recentItemDao;

  @BeforeClass
  public static void initEmmosRecentItemsTest() throws Exception
  {
    recentItemDao = new MosRecentItemDao();
  }

  @Test
  public void testEmmosRecentItems() throws Exception
  {
    QAHelper.doTest(this, "doTestEmmosRecentItems");
  }

  /**
   * Here we directly insert some recent items into the DB that EMMOS should not be aware of
   * 
   * @throws Exception
   */
  private void addRecentItemsToDB() throws Exception
  {
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
    String username = eCtx.getEMUser();
    Connection conn = null;
    PreparedStatement ps1 = null;
    PreparedStatement ps2 = null;
    ResultSet rs = null;
    String userId = null;
    try
    {
      conn = eCtx.getConnection();
      // Maps the session's EM user name to its user_id; if no row is found it throws, so the
      // insert never runs with a null user.
      ps1 = conn.prepareStatement("select user_id from gc_users where user_name = ?");
      ps1.setString(1, username);
      rs = ps1.executeQuery();
      if (rs.next() == false)
        throw new RuntimeException("Could not retrieve user id for user");
      userId = rs.getString(1);
      // One statement is reused, and all four parameters are reset on each pass before execute,
      // giving one row per entry in TEST_RI_IDS.
      ps2 = conn.prepareStatement("insert into mgmt_recent_items (user_id, id, type, details) values (?, ?, ?, ?)");
      for (int i = 0; i < TEST_RI_IDS.length; i++)
      {
        ps2.setString(1, userId);
        ps2.setString(2, TEST_RI_IDS[i]);
        ps2.setString(3, EMMOS_RI_TYPE);
        ps2.setString(4, TEST_RI_CONTEXTS[i]);
        ps2.execute();
      }
      // The commit is reached only after all three inserts succeed.
      conn.commit();
    }
    catch (SQLException e)
    {
      // Only the exception's text is kept in the unchecked wrapper.
      throw new RuntimeException("SQLException when trying to insert recent item: " + e);
    }
    finally
    {
      JDBCUtil.close(ps1, rs);
      JDBCUtil.close(conn, ps2);
    }
  }

  /**
   * Check that we get back the correct number of ids and that they are not the ids that we added (ie that they were created by EMMOS)
   * 
   * @return an error message, or null if the check passed
   */
  private String checkIds()
  {
    EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    int count = 0;
    String id = null;
    try
    {
      conn = eCtx.getConnection();
      ps = conn.prepareStatement("select id from mgmt_recent_items where type = ?");
      ps.setString(1, EMMOS_RI_TYPE);
      rs = ps.executeQuery();
      // Each row is counted, but the first row whose id matches any inserted id returns at once,
      // so the count test runs only when no row matches.
      while (rs.next())
      {
        count++;
        id = rs.getString(1);
        for (int i = 0; i < TEST_RI_IDS.length; i++)
        {
          if (id.equals(TEST_RI_IDS[i]))
          return "Recent Item id was not modified";
        }
      }
      // Exactly three rows of the type must exist, for example two or four fail; leftover rows of
      // this type from another run also change the count.
      if (count != 3)
        return "Did not retrieve correct number of Recent Items";
    }
    catch (SQLException e)
    {
      // The SQLException's details are dropped and only a fixed message is returned.
      return "Exception when trying to retrieve recent items";
    }
    finally
    {
      JDBCUtil.close(conn, ps, rs);
    }

    return null;
  }

  public void doTestEmmosRecentItems() throws Exception
  {
    // First login to create a session
    performEMLogin();

    // get the MOS session
    getMOSSession();

    // Add recent items
    addRecentItemsToDB();

    // Only the non-null result is asserted here; the id check that follows reads the table itself.
    List<RecentItem> riList = recentItemDao.getRecentItemsByType("", EMMOS_RI_TYPE);
    Assert.assertNotNull("Recent Item List returned from getRecentItemsByType should not be null", riList);

    String msg = checkIds();
    // The message serves as both assertion text and value, so a failure reports the reason
    // checkIds gave.
    Assert.assertNull(msg, msg);

  }

  @AfterClass
  public static void cleanUp() throws Exception
  {
    // A null or empty list skips the delete.
    List<RecentItem> riList = recentItemDao.getRecentItemsByType("", EMMOS_RI_TYPE);
    if (riList != null)
    {
      if (!riList.isEmpty())
        recentItemDao.deleteRecentItemsList(riList);
    }
  }

}
