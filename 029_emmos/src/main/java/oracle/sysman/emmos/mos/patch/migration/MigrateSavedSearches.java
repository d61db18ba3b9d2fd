/*
 * Rewrites each user's stored patch searches in MGMT_RECENT_ITEMS into a newly generated XML form,
 * but only when perform is called with action code 2. doMigration walks the distinct users that
 * own such rows. For each user, processUserSavedSearches first reads the rows, parses each context
 * with SearchData, drops invalid, duplicate-named or excess entries and re-serializes the rest;
 * the user's rows are then deleted and the survivors reinserted after a savepoint. A final update
 * renames any remaining PATCH_SAVED_SEARCH rows. The static logger is assigned in perform and the
 * helpers log through it, so perform must run first.
 */
package oracle.sysman.emmos.mos.patch.migration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emSDK.emdrep.config.SDKEMSchemaConfigurable;
import oracle.sysman.emSDK.emdrep.config.SDKIConfigurationContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class MigrateSavedSearches implements SDKEMSchemaConfigurable
{
  /**
   * Assigned from the context on each perform call; the static helpers log through it, so it has
   * to be set before any of them runs.
   */
  private static Logger logger;

  public void perform(SDKIConfigurationContext sdkiConfigurationContext)
  {
    logger = sdkiConfigurationContext.getDefaultLogger();
    // Any other action code returns without touching the repository.
    if (sdkiConfigurationContext.getActionCode() == 2)
    {
      doMigration(sdkiConfigurationContext.getEMReposUserConnection());
    }
  }

  /**
   * Executes migration. Rewrites the stored saved patch search contexts in MGMT_RECENT_ITEMS for every user.
   * 
   * @param conn
   *          db connection, closed when done
   */
  private void doMigration(Connection conn)
  {
    PreparedStatement ps = null;
    ResultSet rset = null;
    String sql = null;
    String userId = null;
    long start = 0;
    // Counts rows reinserted across all users, not users; it drives the periodic commit and the
    // final log line.
    int numProcessed = 0;
    try
    {
      try
      {
        start = System.currentTimeMillis();
        // select all userid's
        sql = " SELECT DISTINCT user_id  FROM MGMT_RECENT_ITEMS WHERE type in ('SAVED_PATCH_SEARCHES', 'PATCH_SAVED_SEARCH')";
        // DISTINCT over both type names yields each owning user_id once, even when that user has
        // rows of both types.
        ps = conn.prepareStatement(sql);

        rset = ps.executeQuery();
        while (rset.next())
        {
          // Reset for each user; it stays null if reading the user's rows fails, and at that point
          // nothing has been changed, so there is nothing to roll back.
          Savepoint userSavepoint = null;
          try
          {
            userId = rset.getString(1);
            // process all search context for the user
            List<MosRecentItem> mosRecentItems = processUserSavedSearches(conn, userId);

            // The savepoint is set only after all reads have succeeded and just before the delete,
            // so a failure in the delete or in any insert rolls back only this user's changes and
            // restores their original rows.
            userSavepoint = conn.setSavepoint();
            // delete all saved search contexts for the user
            clearRecentItems(conn, userId);
            for (MosRecentItem mosRecentItem : mosRecentItems)
            {
              // insert processed search contexts for the user
              insertIntoRecentItems(conn, mosRecentItem.getId(), mosRecentItem.getUserId(), mosRecentItem.getType(),
                  mosRecentItem.getConvertedString(), mosRecentItem.getCreated(), mosRecentItem.getLastVisited());
              numProcessed++;
            }
            // numProcessed is cumulative, so this commit fires only when the running row total
            // lands on a multiple of 100 after a user; e.g. users with 60 and then 40 migrated
            // rows bring it to 100 and commit both. Other users stay uncommitted until such a
            // point or the final commit.
            if (numProcessed % 100 == 0)
            {
              conn.commit();
            }
          }
          catch (Exception e)
          {
            // A failing user is logged and skipped, and the loop goes on with the next user_id.
            logger.log(Level.SEVERE, "Error migrating recent item for userId: " + userId + "Error Message:" + e.getMessage());
            if (userSavepoint != null)
            {
              try
              {
                conn.rollback(userSavepoint);
              }
              catch (SQLException re)
              {
                logger.log(Level.SEVERE, "Error rolling back recent items for userId: " + userId + "Error Message:" + re.getMessage());
              }
            }
          }
        }
        // Commits whatever is left after the last periodic commit; the rename below then commits
        // on its own.
        conn.commit();
        // Runs after the per-user pass, so it also renames rows that were left untouched or
        // restored by a rollback, leaving a single type name in the table.
        updateSearchTypeForCompatibility(conn);
      }
      catch (Exception e)
      {
        // Failures in the user query, the final commit or the rename end the whole migration here
        // and are only logged.
        logger.log(Level.SEVERE, "" + e.getMessage());
      }
    }
    finally
    {
      logger.log(Level.WARNING, "Total Rows Processed: " + numProcessed);
      long elapsedTimeMillis = System.currentTimeMillis() - start;
      // Divides by 1000F to report fractional seconds, e.g. 2500 ms is logged as 2.5 seconds.
      String timeTaken = "Time taken to migrate Patch Saved Search: " + elapsedTimeMillis / 1000F + " seconds.";
      logger.log(Level.WARNING, timeTaken);
      try
      {
        // Each close has its own try, so one failure (including on a resource never opened) does
        // not stop the others, and closing the connection is always attempted.
        rset.close();
      }
      catch (Exception e)
      {
        // do nothing
      }
      try
      {
        ps.close();
      }
      catch (Exception e)
      {
      }
      try
      {
        conn.close();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Process saved search contexts for the given userId.
   * 
   * @param conn
   *          db connection
   * @param userId
   *          userId for which contexts needs to be processed.
   * @throws Exception
   */
  private static List<MosRecentItem> processUserSavedSearches(Connection conn, String userId) throws Exception
  {
    // Caps how many searches are kept per user; since rows arrive newest last_visited first, the
    // 250 most recently visited valid ones are kept.
    final int MAX_SAVED_SEARCHES = 250;
    // Every kept row is reinserted under this type, whichever of the two type names it was read
    // with.
    final String SEARCH_TYPE = "SAVED_PATCH_SEARCHES";
    String adfConvertedFilter = null;
    ResultSet rset = null;
    PreparedStatement ps = null;
    String sql = null;
    int numProcessed = 0;
    List<MosRecentItem > mosRecentItems = new ArrayList<MosRecentItem>();

    // Ordering by last_visited descending makes both the cap and the duplicate-name check favour
    // the most recently visited entry.
    sql = "SELECT id, details, created, last_visited FROM MGMT_RECENT_ITEMS ri WHERE ri.user_id = ?"
        + " AND ri.type in ('PATCH_SAVED_SEARCH', 'SAVED_PATCH_SEARCHES') ORDER BY last_visited desc";
    try
    {
      ps = conn.prepareStatement(sql);
      ps.setString(1, userId);
      rset = ps.executeQuery();
      while (rset.next())
      {
        // An error inside one row is logged, that row is dropped, and the loop continues with the
        // next row.
        try
        {
          String id = rset.getString(1);
          String type = SEARCH_TYPE;
          String savedSearchContextXML = rset.getString(2);
          Timestamp created = rset.getTimestamp(3);
          Timestamp lastVisited = rset.getTimestamp(4);

          // A row is converted only while under the cap and when no item already kept has the same
          // root name attribute; the check compares the raw context against the re-serialized XML
          // of the kept items.
          if (numProcessed < MAX_SAVED_SEARCHES && !nameAlreadyExists(savedSearchContextXML, mosRecentItems))
          {
            SearchData savedData = new SearchData();
            savedData.readFromXml(savedSearchContextXML);

            // A context that yields no filters is treated as unparseable and dropped by the else
            // branch below.
            if (savedData.getFilters() != null && savedData.getFilters().size() > 0)
            {
              SearchFilter productSearchFilter = savedData.getFilter(PatchFilterType.PRODUCT);
              SearchFilter compCodelineSearchFilter = savedData.getFilter(PatchFilterType.COMPATIBLE_CODELINE);
              SearchFilter releaseSearchFilter = savedData.getFilter(PatchFilterType.RELEASE);
              SearchFilter recommendedProduct = savedData.getFilter(PatchFilterType.RECOMMENDED_PRODUCT_1);
              SearchFilter recommendedRelease = savedData.getFilter(PatchFilterType.RECOMMENDED_RELEASE_1);
              SearchFilter recommendedProductUsedWith = savedData.getFilter(PatchFilterType.RECOMMENDED_PRODUCT_2);
              SearchFilter recommendedReleaseUsedWith = savedData.getFilter(PatchFilterType.RECOMMENDED_RELEASE_2);
              SearchFilter recommendedPlatformUsedWith = savedData.getFilter(PatchFilterType.RECOMMENDED_PLATFORM_2);


              
              // Each rule below drops the row with a warning and a continue, so a context is kept
              // only if it passes all of them.
              if (productSearchFilter != null && productSearchFilter.getValues().size() > 1)
              {
                logger.log(Level.WARNING, "Ignore context with multiple values in Product filter. Context:"
                    + savedSearchContextXML );
                continue;
              }

              // Any compatible codeline filter, with or without values, rules the context out.
              if (compCodelineSearchFilter != null)
              {
                logger.log(Level.WARNING, "Ignore context with compatible codeline filter. Context:" + savedSearchContextXML );
                continue;
              }

              

              // Advanced Search
              if (savedData.getSearchType().equals(SearchType.ADVANCED) && (productSearchFilter == null || releaseSearchFilter == null))
              {
                // Advanced searches need both product and release filters with values: this branch
                // handles either filter being absent, the next one either being present but empty.
                logger.log(Level.WARNING, "Ignore context with missing product or release filter. Context:" + savedSearchContextXML);
                continue;
              }
              
              else if (savedData.getSearchType().equals(SearchType.ADVANCED) 
                  &&
                  ((productSearchFilter != null && productSearchFilter.hasValues() == false) ||
                      (releaseSearchFilter != null && releaseSearchFilter.hasValues() == false)))

              {
                logger.log(Level.WARNING, "Ignore context with missing product or release filter. Context:" + savedSearchContextXML);
                continue;
              }
              
              // Recommended Search
              else if (savedData.getSearchType().equals(SearchType.RECOMMENDED) && (recommendedProduct == null || recommendedProduct.hasValues() == false))
              {
                // Recommended searches need a recommended product and a recommended release, both
                // with values; the last two branches then check the used-with group.
                logger.log(Level.WARNING, "Ignore context with missing recommended product filter. Context:" + savedSearchContextXML);
                continue;
              }
              
              else if (savedData.getSearchType().equals(SearchType.RECOMMENDED) && (recommendedRelease == null || recommendedRelease.hasValues() == false))
              {
                logger.log(Level.WARNING, "Ignore context with missing recommended release filter. Context:" + savedSearchContextXML);
                continue;
              }
              
              else if (savedData.getSearchType().equals(SearchType.RECOMMENDED) 
                  && 
                  ((recommendedProductUsedWith == null || recommendedProductUsedWith.hasValues() == false) && (recommendedReleaseUsedWith != null || recommendedPlatformUsedWith != null)))

              {
                // A used-with release or platform without a used-with product that has values is
                // rejected; e.g. release used-with present and product used-with missing drops the
                // row.
                logger.log(Level.WARNING, "Ignore context with missing recommended product used with filter. Context:" + savedSearchContextXML);
                continue;
              }
            
              else if (savedData.getSearchType().equals(SearchType.RECOMMENDED) 
                  && 
                  (recommendedProductUsedWith != null && recommendedProductUsedWith.hasValues() == true)
                  &&
                  (recommendedReleaseUsedWith == null || recommendedReleaseUsedWith.hasValues() == false))
              {
                // In turn, a used-with product with values needs a used-with release with values,
                // while a used-with platform is optional.
                logger.log(Level.WARNING, "Ignore context with missing recommended release used with filter. Context:" + savedSearchContextXML);
                continue;
              }

              // Name and description are XML-escaped before writing, e.g. a name "a<b" is passed
              // as "a&lt;b"; a null name or description becomes an empty string.
              adfConvertedFilter = savedData.writeToXml(PatchUtils.convertXMLChars(savedData.getSearchName()),
                  PatchUtils.convertXMLChars(savedData.getDescription()));
              // A null or empty serialization means nothing was left to save, so the row is
              // skipped instead of being stored empty.
              if (adfConvertedFilter == null || adfConvertedFilter.toString().length() == 0)
              {
                logger.log(Level.WARNING, "All the filters in the context are empty. Context:" + savedSearchContextXML);
                continue;
              }
              // Keeps the original id and both timestamps, so the reinserted row differs from the
              // deleted one only in type and details; userName, contextKey and source are left
              // null.
              MosRecentItem mosRecentItem = new MosRecentItem(null, id, userId, type, null, adfConvertedFilter, created, lastVisited, null);
              mosRecentItems.add(mosRecentItem);
              numProcessed++;
            }
            else
            {
              logger.log(Level.WARNING, "Not able to parse the context. Context:" + savedSearchContextXML);
              continue;
            }
          }
          else
          {
            // limit the total saved searches per user
            if (numProcessed < MAX_SAVED_SEARCHES)
            {
              // Here the name duplicated a kept item while still under the cap, so only this row
              // is skipped.
              continue;
            }
            else
            {
              // The cap is reached and every later row is older, so reading stops; e.g. with 300
              // valid distinct rows, the 251st lands here and ends the loop.
              break;
            }
          }
        }
        catch (Exception e)
        {
          logger.log(Level.WARNING, "Error processing recent item for userId: " + userId + "ADF context: " + adfConvertedFilter
              + "Error Message:" + e.getMessage());
        }
      }
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "Error selecting recent items for userId: " + userId + "Error Message:" + e.getMessage());
      // Query failures are rethrown so that doMigration skips the user before setting its
      // savepoint, leaving the user's rows as they were.
      throw e;
    }
    finally
    {
      try
      {
        rset.close();
      }
      catch (Exception e)
      {
      }
      try
      {
        ps.close();
      }
      catch (Exception e)
      {
      }
    }
    // Items come back in last_visited descending order; an empty list still leads doMigration to
    // delete all of the user's rows and reinsert none.
    return mosRecentItems;
  }

  /**
   * Writes one rewritten row with its original id and timestamps; SQL errors are logged and
   * rethrown.
   */
  private static void insertIntoRecentItems(Connection conn, String id, String userId, String type, String adfConvertedFilter,
      Timestamp created, Timestamp lastVisited) throws Exception
  {
    String sql = null;
    boolean executed = false;
    PreparedStatement ps = null;

    sql = " INSERT INTO  MGMT_RECENT_ITEMS (id, user_id, type, details, created, last_visited) "
      + "VALUES   (?,?,?,?,to_date(?, 'YYYY-MM-DD HH24:MI:SS'), "
      + "to_date(?,'YYYY-MM-DD HH24:MI:SS') )";
    try
    {
      ps = conn.prepareStatement(sql);
      ps.setString(1, id);
      ps.setString(2, userId);
      ps.setString(3, type);
      ps.setString(4, adfConvertedFilter);
      // Timestamp.toString gives yyyy-mm-dd hh:mm:ss followed by a fraction; dropping the last two
      // characters removes a one-digit fraction such as ".0", leaving the form the to_date pattern
      // expects.
      ps.setString(5, created.toString().substring(0, created.toString().length() - 2));
      ps.setString(6, lastVisited.toString().substring(0, lastVisited.toString().length() - 2));
      executed = ps.execute();
    }
    catch (SQLException e)
    {
      logger.log(Level.WARNING, "Error inserting recent item for userid: " + userId + "context: " + adfConvertedFilter
          + "Error Message:" + e.getMessage());
      throw e;
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Deletes all of the user's rows under both type names, so it must only run after their contents
   * have been read into memory; failures are logged and rethrown so the caller can roll back to
   * its savepoint.
   */
  private static void clearRecentItems(Connection conn, String userId) throws Exception
  {
    PreparedStatement ps = null;
    boolean executed = false;
    String sql = null;

    sql = " DELETE FROM MGMT_RECENT_ITEMS WHERE type IN ('PATCH_SAVED_SEARCH', 'SAVED_PATCH_SEARCHES') AND user_id = ?";
    try
    {
      ps = conn.prepareStatement(sql);
      ps.setString(1, userId);
      executed = ps.execute();
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "Error deleting PATCH_SAVED_SEARCH/SAVED_PATCH_SEARCHES type from MGMT_RECENT_ITEMS for userid: "
          + userId + ". Error Message:" + e.getMessage());
      throw e;
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception e)
      {
      }
    }
    logger.log(Level.WARNING, "Deleting PATCH_SAVED_SEARCH/SAVED_PATCH_SEARCHES type for userid: " + userId + " in MGMT_RECENT_ITEMS done.");
  }
  
  
  /**
   * Renames every PATCH_SAVED_SEARCH row in the table, for all users, and commits at once; errors
   * are logged and rethrown to doMigration.
   */
  private static void updateSearchTypeForCompatibility(Connection conn) throws Exception
  {
    PreparedStatement ps = null;
    int updatedRows = 0;
    String sql = null;

    sql = " UPDATE MGMT_RECENT_ITEMS SET type = 'SAVED_PATCH_SEARCHES'  WHERE type = 'PATCH_SAVED_SEARCH' ";
    try
    {
      ps = conn.prepareStatement(sql);
      updatedRows = ps.executeUpdate();
      conn.commit();
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "Error updating PATCH_SAVED_SEARCH to SAVED_PATCH_SEARCHES in MGMT_RECENT_ITEMS. Error Message:" + e.getMessage());
      throw e;
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception e)
      {
      }
    }
    logger.log(Level.WARNING, "Update PATCH_SAVED_SEARCH to SAVED_PATCH_SEARCHES in MGMT_RECENT_ITEMS done.");
  }

  
  /*
   * To make sure that all the saved search for a user should be unique.
   */
  private static boolean nameAlreadyExists(String currentSearchContext, List<MosRecentItem > mosRecentItems)
  {
    boolean nameFound = false;
    String existingSearchContext = null;
    String existingName = null;
    String currentName = null;
    // Linear scan that reparses both XML strings on every pass; with an empty list it returns
    // false, so a user's first kept row is never a duplicate.
    for (MosRecentItem recentItem : mosRecentItems)
    {
      existingSearchContext = recentItem.getConvertedString();
      existingName = getName(existingSearchContext);
      currentName = getName(currentSearchContext);
      if (currentName.equals(existingName))
      {
        nameFound = true;
        break;
      }
    }
    return nameFound;
  }

  /**
   * Returns the root element's name attribute, an empty string if the root has none, or null when
   * data is null or fails to parse, logging the failure.
   */
  private static String getName(String data)
  {
    String searchContextName = null;
    if (null != data)
    {
      try
      {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        // do not resolve external entities
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderFactory.setExpandEntityReferences(false);
        DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
        InputStream inputStream = new ByteArrayInputStream(data.getBytes("UTF-8"));
        Document doc = docBuilder.parse(inputStream);
        Element root = doc.getDocumentElement();
        searchContextName = root.getAttribute("name");
      }
      catch (ParserConfigurationException e)
      {
        logger.log(Level.WARNING, "ParserConfigurationException in SearchData.readFromXML when parsing " + data + e);
      }
      catch (SAXException e)
      {
        logger.log(Level.WARNING, "SAXException in SearchData.readFromXML when parsing " + data + e);
      }
      catch (IOException e)
      {
        logger.log(Level.WARNING, "IOException in SearchData.readFromXML when parsing " + data + e);
      }
    }
    return searchContextName;
  }

  /**
   * Doubles each single quote, e.g. "it's" becomes "it''s"; null and strings with no quote are
   * returned as given.
   */
  private static String makeStringOracleSafe(String value)
  {
    if (value == null || value == "")
      return value;
    if (value.indexOf("'") == -1)
      return value;
    StringBuffer newValue = new StringBuffer();
    for (int i = 0; i < value.length(); i++)
    {
      char currChar = value.charAt(i);
      if (currChar == '\'')
        newValue.append(currChar);

      newValue.append(currChar);

    }
    return newValue.toString();
  }
}
