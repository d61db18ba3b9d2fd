/*
 * Reads patch recommendation, release and abstract data through a connection given at
 * construction, checks whether the current user can download patches, and loads patch readme text
 * for display. getRecommendedPatches turns each query row into a Patch, wraps it in an
 * AvailablePatch and adds the readme host and path. getRelease and getDescription look up single
 * values and return an empty string when no row matches. processReadme relies on the status
 * already set on an AvailablePatch, for example by getDownloadStatus or checkDownloadStatus. It
 * reads either the readme stored with a downloaded patch or fetches it online, and keeps the text
 * with <br> after each line.
 */
package oracle.sysman.mos.patchauto.database.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchContext;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.aru.ARUClient;
import oracle.sysman.emInternalSDK.core.patch.aru.ARUClientFactory;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreHelper;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;

public class PatchManager 
{
  private Connection conn;
  /**
   * Joins final recommendations to patch metadata and target properties, keeping database, RAC
   * database and cluster targets whose property named by the first parameter equals the second.
   * DISTINCT collapses rows repeated when several matching targets share a patch. Columns 17 to 19
   * are the readme host, readme path and patch size extracted from TEXT_CONTENT XML, and column 20
   * is PATCH_UID. The select order must match the positional reads in getRecommendedPatches.
   */
  private final static String GET_RECOMMENDED_PATCHES = " select distinct md.PATCH_ID, md.PATCH_NAME, md.ABSTRACT, md.PLATFORM_ID, md.PLATFORM, md.PRODUCT_ID, md.PRODUCT, md.RELEASE_ID, md.RELEASE,\n" +
                                                        "        md.PATCH_TYPE, md.LANGUAGE_ID, md.LANGUAGE, md.CLASSIFICATION_ID, md.CLASSIFICATION, md.REQUEST_ID, fr.INITIALLY_DISCOVERED,\n" +
                                                        "        ExtractValue(XMLType(TEXT_CONTENT), '/patch/url/patch_readme/@host'), ExtractValue(XMLType(TEXT_CONTENT), '/patch/url/patch_readme/text()'),\n" +
                                                        "        ExtractValue(XMLType(TEXT_CONTENT), '/patch/size/text()'), md.PATCH_UID \n" +
                                                        "        from MOS_PA_FINAL_RECOM fr, MGMT$ARU_PATCH_RECOM_MD md, mgmt$target_properties props\n" +
                                                        "        where md.PATCH_UID = fr.PATCH_UID\n" +
                                                        "        and props.target_guid = fr.target_guid\n" +
                                                        "        and props.property_name = ? \n" + 
                                                        "        and props.property_value = ? \n" +
                                                        "        and props.target_type in ('oracle_database','rac_database','cluster')";
  
  private static Logger LOGGER = Logger.getLogger(PatchManager.class);

  /**
   * The connection is used by every query and by both readme lookups; the methods here close only
   * their statements and result sets, so the caller owns the connection's lifetime.
   */
  public PatchManager(Connection conn)
  {
    this.conn = conn;
  }
  
  /**
   * Returns one AvailablePatch per distinct row, each marked recommended, or an empty list when
   * nothing matches; SQL errors propagate after the finally block closes the statement and cursor.
   */
  public List<AvailablePatch> getRecommendedPatches(String versionProperty, String version) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<AvailablePatch> result = new ArrayList<AvailablePatch>();
    try 
    {
      stmt = this.conn.prepareStatement(GET_RECOMMENDED_PATCHES);
      stmt.setString(1, versionProperty);
      stmt.setString(2, version);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        // Values are read by column position, with column 1 as the patch id and column 20 as the
        // patch UID; the empty strings fill constructor slots that have no selected column.
        Patch patch = new Patch(rs.getString(1), rs.getString(20), rs.getString(2), rs.getString(3),
                                rs.getString(4), rs.getString(5),"", "",
                                rs.getString(6), rs.getString(7), rs.getString(8),
                                rs.getString(9), "", "",
                                rs.getString(10), rs.getString(11), rs.getString(12), rs.getString(13), rs.getString(14),
                                Patch.PatchSource.MY_ORACLE_SUPPORT, Patch.PatchAddedFrom.RECOMMENDED);
        // The creation date is taken from INITIALLY_DISCOVERED (column 16), and the size from the
        // XML value in column 19.
        patch.setCreationDate(rs.getString(16));
        patch.setPatchSize(rs.getString(19));
        
        AvailablePatch ap = new AvailablePatch(patch);
        ap.setRequestId(rs.getString(15));
        ap.setHost(rs.getString(17));
        ap.setUrl(rs.getString(18));
        // The readme URL is the plain concatenation of host and path, for example host "abc" and
        // path "/readme" give "abc/readme".
        ap.setReadmeUrl(ap.getHost() + ap.getUrl());
        
        ap.setRecommended(true);
        result.add(ap);
      }
    }
    finally {
      // Closing in finally releases the statement and cursor even when a read or a constructor
      // throws.
      JDBCUtil.close(stmt, rs);
    }
    return result;
  }
  
  /**
   * Returns the release name for the id, or an empty string when no row matches; if several rows
   * match, the last one read is kept.
   */
  public String getRelease(String releaseId) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<AvailablePatch> retList = new ArrayList<AvailablePatch>();
    String release = "";
    try 
    {
      stmt = this.conn.prepareStatement("    select release_name from mgmt$aru_releases where release_id = ?");
      stmt.setString(1, releaseId);
      rs = stmt.executeQuery();

      while(rs.next())
      {
        release = rs.getString("release_name");
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return release;
  }
  
  /**
   * GROUP BY abstract collapses duplicate abstracts across rows sharing the patch id; if more than
   * one distinct abstract remains, the last row read wins, and the SQL sets no order.
   */
  public String getDescription(String patchID) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<AvailablePatch> retList = new ArrayList<AvailablePatch>();
    String description = "";
    try 
    {
      stmt = this.conn.prepareStatement("select abstract from MGMT$ARU_PATCH_RECOM_MD where patch_id = ?  group by abstract");
      stmt.setString(1, patchID);
      rs = stmt.executeQuery();

      while(rs.next())
      {
        description = rs.getString("abstract");
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return description;
  }

  /**
   * Checks the software library setup, the upload patch privilege, the MOS online mode and
   * the MOS preferred credentials of the current user. Returns UNKNOWN when all checks pass.
   * 
   * @param conn Database connection.
   * @return A DownloadStatus naming the first check that failed
   */
  public AvailablePatch.DownloadStatus checkDownloadStatus(Connection conn)
  {
    try
    {
      // The user comes from the current EM execution context, not from the conn argument.
      String user = EMExecutionContext.getExecutionContext().getEMUser();
      PatchStoreHelper patchStoreHelper = PatchHelperFactory.getPatchStoreHelper();
      
      if (!patchStoreHelper.isSoftwareLibraryConfigured(conn, user))
        return AvailablePatch.DownloadStatus.SWLIB_NOT_SETUP;
      
      PatchContext patchContext = new PatchContext(conn, user);
      PatchManagerFactory pmf = PatchManagerFactory.instance(patchContext);
      PatchStoreManager patchStoreManager = pmf.getPatchStoreManager();
      if (!patchStoreManager.hasUploadPatchPriv())
        return AvailablePatch.DownloadStatus.NO_PRIVILEDGE;
      
      IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
      if (!mosFacade.isOnlineMode(conn))
        return AvailablePatch.DownloadStatus.MOS_OFFLINE;
      
      Object[] credentials = mosFacade.getMOSPreferredCredentials(conn);
      String username = null;
      char[] password = null;
      // Credentials are read as a String username at index 0 and a char[] password at index 1; a
      // null or shorter array leaves both null, which gives MOS_NO_CREDS.
      if (credentials != null && credentials.length > 1)
      {
        username = (String)credentials[0];
        password = (char[])credentials[1];
      }
      if (username == null || username.isEmpty() || password == null || password.length == 0)
        return AvailablePatch.DownloadStatus.MOS_NO_CREDS;
    }
    catch (Exception e)
    {
      // An exception in any check is logged and the method falls through to UNKNOWN, the same
      // value returned when every check passes.
      LOGGER.severe("[checkDownloadStatus]", e);
    }
    return AvailablePatch.DownloadStatus.UNKNOWN;
  }
  
  /**
   * Maps a stored status string: "COMPLETE" to COMPLETE and "PROGRESS" to IN_PROGRESS; null, empty
   * or any other text, including other letter case, gives UNKNOWN. The null test must come first
   * because a switch on a null String throws.
   */
  public AvailablePatch.DownloadStatus getDownloadStatus(String status)
  {
    if (status == null || status.isEmpty()) return AvailablePatch.DownloadStatus.UNKNOWN;
    switch (status)
    {
      case "COMPLETE" :
        return AvailablePatch.DownloadStatus.COMPLETE;
      case "PROGRESS" :
        return AvailablePatch.DownloadStatus.IN_PROGRESS;
      default :
        return AvailablePatch.DownloadStatus.UNKNOWN;
    }
  }
  
  /**
   * For example, COMPLETE with no stored readme text goes online, UNKNOWN goes straight online,
   * and MOS_OFFLINE or MOS_NO_CREDS never go online, leaving the text null.
   */
  public void processReadme(AvailablePatch ap)
  {
    String text = null;
    AvailablePatch.DownloadStatus status = ap.getStatus();
    if (status == AvailablePatch.DownloadStatus.COMPLETE)
    {
      text = getReadmeTextFromSavedPatch(ap);
    }
    if ((text == null || text.isEmpty()) && status != AvailablePatch.DownloadStatus.MOS_OFFLINE && status != AvailablePatch.DownloadStatus.MOS_NO_CREDS)
    {
      text = getReadmeTextOnline(ap);
    }
    
    // The text and check flags are true only for non-empty text; the text is stored even when it
    // is null.
    ap.setReadmeAsText(text != null && !text.isEmpty());
    ap.setReadmeText(text);
    ap.setCheckReadme(ap.getReadmeAsText());
  }
  
  /**
   * Returns null when the helper gives no stream or any step throws, so processReadme treats it
   * the same as a missing saved readme.
   */
  private String getReadmeTextFromSavedPatch(AvailablePatch ap)
  {
    try
    {
      PatchStoreHelper patchStoreHelper = PatchHelperFactory.getPatchStoreHelper();
      InputStream in = patchStoreHelper.getPatchRedmeInputStream(conn, ap.getPatch());
      if (in == null) return null;
      try
      {
        return readInputStreamAsText(in);
      }
      catch (Exception e)
      {
        LOGGER.severe("[getReadmeTextFromSavedPatch]", e);
        return null;
      }
    }
    catch (Exception e)
    {
      LOGGER.severe("[getReadmeTextFromSavedPatch]", e);
      return null;
    }
  }
  
  /**
   * Builds an ARU client for the current EM user, logs in and reads ap's URL field as text. For
   * patches from getRecommendedPatches that field is the path from column 18, not the host-joined
   * readme URL. Logout runs in finally even if login or reading throws, and any failure returns
   * null.
   */
  private String getReadmeTextOnline(AvailablePatch ap)
  {
    try
    {
      PatchContext patchContext = new PatchContext(conn, EMExecutionContext.getExecutionContext().getEMUser());
      ARUClientFactory f = ARUClientFactory.instance();
      ARUClient aruClient = f.createARUClient(patchContext);
      try
      {
        aruClient.login();
        return readInputStreamAsText(aruClient.doGetAsInputStream(ap.getUrl()));
      }
      finally
      {
        if (aruClient != null)
          aruClient.logout();
      }
    }
    catch(Exception e)
    {
      LOGGER.severe("[PatchDownloadWorker] Patch Downloaded failed.",e);
      return null;
    }
  }

  /**
   * Decodes the stream as UTF-8 and appends <br> after every line, so "a\nb" becomes "a<br>b<br>";
   * line terminators are dropped. Closing the reader also closes the given stream, and errors on
   * close are ignored.
   */
  private static String readInputStreamAsText(InputStream is) throws IOException
  {
    StringBuilder sb = new StringBuilder();
    BufferedReader bufferedReader = null;
    try
    {
      bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
      String line = bufferedReader.readLine();
      while (line != null)
      {
        sb.append(line).append("<br>");
        line = bufferedReader.readLine();
      }
      return sb.toString();
    }
    finally
    {
      if (bufferedReader != null)
        try
        {
          bufferedReader.close();
        }
        catch (Exception localException)
        {
      }
    }
  }
}
