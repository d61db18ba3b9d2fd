package oracle.sysman.xa.csdiscovery.ui.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is a managed bean which acts as ViewBean for the object HomePage of ExaCS
 * target present in the ExaCS UI.
 * 
 */
public class ExaCSHomeViewBean
{
  /**
   * Logger for this class
   */
  private static final Logger mLog = Logger.getLogger(ExaCSHomeViewBean.class);

  /**
   * JDBC prepared statement to get the number of exadata targets and host targets that are members of the
   * ExaCS target.
   */
  private static final String MEMBER_COUNT_SQL =
    "select count(*) from mgmt$target_flat_members where aggregate_target_type='oracle_exadata_cloud_service'"
      + " and aggregate_target_name=?"
      + " and member_target_type in ('oracle_exadata','host')";

  /**
   * The target name of the ExaCS target for which home page is being opened.
   */
  String targetName  = null;

  /**
   * The target type of the ExaCS target for which home page is being opened.
   */
  String targetType  = null;

  /**
   * The URL to access the JET UI.
   */
  String jetUrl      = null;

  /**
   * The number of schematic slots to be shown in the ExaCS HomePage.
   */
  Integer schematicSlotCount = null;

  /**
   * A constructor for the class.
   * It initializes the target type, target name and jetUrl field.
   */
  public ExaCSHomeViewBean()
  {
    EMContext        emContext   = EMContext.getCurrentEMContext();
    ContextObject    pageContext = emContext.getPageContext();
    
    // Initialize the target type and the target name field.
    setTargetType(pageContext.getType());
    setTargetName(pageContext.getName());

    // Prepare the jetUrl
    String           url         = "/xa/app/exa-ui-emcc.html";
    HashMap<String, String> props = new HashMap<String, String>();
    props.put("target", targetName);
    props.put("type", targetType);

    // The target name and type come from the page context at construction, so the URL is fixed for
    // the lifetime of this bean.
    jetUrl = URLUtil.appendQueryParams(url,props);
  }

  /**
   * Method to get the inline style for the JET rendered content. It sets the height of the page based on the number of
   * schematic slots that are to be shown. The number of exadata and host members of the ExaCS are retrieved from the
   * repository. The view is accordingly shown with resized schematic slots. 
   * 
   * @return The calculated inline style for the UI element.
   */
  public String getInlineStyle()
  {
    // We retrieve the number of schematic slots only if they are not retrieved before.
    if (schematicSlotCount==null)
    {
      // The connection is taken from the execution context and is not closed here; only the
      // statement and result set are released below.
      EMConnection repConn = null;
      PreparedStatement ps = null;
      ResultSet        rs = null;
      int count=0;
      try
      {
        repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        EMContext        emContext   = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        // This local shadows the field and rereads the name from the current page context rather
        // than using the value captured by the constructor.
        String targetName = pageContext.getName();
        ps = repConn.prepareStatement(MEMBER_COUNT_SQL);
        ps.setString(1,targetName);
        rs = ps.executeQuery();
        // count(*) always returns one row, so after a successful query the slot count is cached
        // and later calls skip the repository. A zero count is cached as well.
        if (rs.next())
        {
          schematicSlotCount = new Integer(rs.getInt(1));
        }
      } catch(SQLException e){
        // The default height is used if the slot count could not be retrieved.
        mLog.severe("Exception while getting the number of schematic slots: "+e.getMessage(),e);
      } finally {
        JDBCUtil.close(ps, rs);
      }
    }
    // A failed query leaves the count null, so every later call retries the query and falls back
    // to this height.
    int defaultHeight = 420;
    int height  = defaultHeight;

    if (schematicSlotCount!=null)
    {
      // Calculation of the height as a function of the number of schematic slots that are to be shown for the ExaCS target.
      int baseHeight = 190+((schematicSlotCount.intValue())*31);
      baseHeight = baseHeight + 105;
      height = baseHeight;
    }
    // The result is an inline CSS height declaration such as "height:419px;".
    String style  = "height:"+height+"px;";

    return style;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return this.targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return this.targetType;
  }

  public void setJetUrl(String jetUrl)
  {
    this.jetUrl = jetUrl;
  }

  public String getJetUrl()
  {
    return this.jetUrl;
  }
}
