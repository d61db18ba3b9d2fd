/*
 * Backs the Exadata cloud service home page. The constructor reads the target name and type from
 * the current page context and checks two things: whether a management-pack feature is released,
 * and whether the target subscribes to the exa_mgmt_pack license. It then adds the name, the type
 * and both flags as query parameters to the JET page URL. getInlineStyle sets the page height from
 * the number of Exadata and host members under the target. It queries that number from the
 * repository once and caches it in schematicSlotCount.
 */
package oracle.sysman.xa.csdiscovery.ui.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.db.EngSysMgmtLicenseUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.Constants;

public class ExaCSHomeViewBean
{
  private static final Logger mLog = Logger.getLogger(ExaCSHomeViewBean.class);
  /**
   * Counts only members of type oracle_exadata or host under this cloud service aggregate; the
   * single bind parameter is the aggregate target name.
   */
  private static final String MEMBER_COUNT_SQL = "select count(*) from mgmt$target_flat_members where aggregate_target_type='oracle_exadata_cloud_service' and aggregate_target_name=? and member_target_type in ('oracle_exadata','host')";
  String targetName = null;
  String targetType = null;
  String jetUrl = null;
  /**
   * Stays null until a query returns a row; once set, later calls skip the repository.
   */
  Integer schematicSlotCount = null;
  Boolean isFeatureEnabled = false;
  Boolean isLicenseEnabled = false;

  public ExaCSHomeViewBean()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    // The setters must run before the props map and the license check, because both read
    // targetName and targetType.
    setTargetType(pageContext.getType()); 
    setTargetName(pageContext.getName());

    String url = "/xa/app/exa-ui-emcc.html";
    HashMap<String, String> props = new HashMap<String, String>();
    props.put("target", targetName);
    props.put("type", targetType);

    isFeatureEnabled = EngSysMgmtLicenseUtil.isMgmtSysPackFeaturesReleased ("oracle.sysman.xa.ExaCloud_DBInventory");
    isLicenseEnabled = EngSysMgmtLicenseUtil.isLicenseSubscribed (targetName, targetType, "exa_mgmt_pack");
    
    props.put(Constants.IS_FEATURE_ENABLED, isFeatureEnabled.toString());
    props.put(Constants.IS_LICENSE_ENABLED, isLicenseEnabled.toString());
    // The URL is built once here; getJetUrl returns it unchanged unless setJetUrl replaces it.
    jetUrl = URLUtil.appendQueryParams(url, props);
  }

  /**
   * Function to get the inline style for the cartridge
   * @return String - inline style
   */
  public String getInlineStyle()
  {
    // After a failed query the field is still null, so the next call queries again.
    if(schematicSlotCount == null)
    {
      EMConnection repConn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      int count = 0;

      try
      {
        repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        // This local shadows the targetName field but takes its value from the same page context.
        String targetName = pageContext.getName();

        ps = repConn.prepareStatement(MEMBER_COUNT_SQL);
        ps.setString(1,targetName);

        rs = ps.executeQuery();

        if (rs.next())
        {
          // A count(*) with no GROUP BY returns exactly one row, so this branch runs whenever the
          // query succeeds, even when the count is zero.
          schematicSlotCount = new Integer(rs.getInt(1));
        }
      }
      catch(SQLException e)
      {
        mLog.severe("Exception while getting the number of schematic slots: " + e.getMessage(), e);
      }
      finally
      {
        JDBCUtil.close(ps,rs);
      }
    }

    // The fixed 420px is used only when the member count could not be read.
    int height = 420;
    if (schematicSlotCount != null)
    {
      // For example, 4 members gives 190 + 124 + 105 = 419px, and 0 members gives 295px.
      height = 190 + 31 * schematicSlotCount + 105;
    }

    String style = "height:" + height + "px;";

    return style;
  }

  //Setter method for targetName
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  //Getter method for targetName
  public String getTargetName()
  {
    return targetName;
  }

  //Setter method for targetType
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  //Getter method for targetType
  public String getTargetType()
  {
    return this.targetType;
  }

  //Setter Method for jetUrl 
  public void setJetUrl(String jetUrl)
  {
    this.jetUrl = jetUrl;
  }

  //Getter Method for jetUrl
  public String getJetUrl() 
  {
    return this.jetUrl;
  }

}
