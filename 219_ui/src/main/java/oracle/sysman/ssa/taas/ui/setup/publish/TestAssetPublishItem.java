/*
 * Adapts a TestAsset to the common published-item shape so the setup page can list it beside
 * environments and test drivers. The asset is held in the inherited obj field, which the
 * constructor sets. The data getters read it through getAsset and return null when that field is
 * null. The part-type and deletion-message getters return constants instead. The type label comes
 * from the default message bundle, and the application name is resolved from the asset's
 * application id.
 */
package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.Date;
import java.util.List;

import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * A wrapper of a TestAsset item for allowing it to be displayed
 * together with others similar items.
 *
 */
public class TestAssetPublishItem extends AbstractPublishItem{

  private static final String TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_ASSET_VALUE = "TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_ASSET_VALUE";

  private static final String TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_ASSET = "TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_ASSET";
  
  public static final String TEST_ASSET_DETAILED_PART_DISPLAY_TYPE = "scenario";

  /**
   * A null asset is accepted; every data getter then returns null and isUsedByTest returns false.
   */
  public TestAssetPublishItem(TestAsset asset) {
    obj = asset;
  }
  
  private  TestAsset getAsset() {
    return  (TestAsset)obj;
  }
  
  @Override
  public String getName()
  {
    String name = null;
    if (obj != null) {
      name = getAsset().getName();
    }
    return name;
  }

  @Override
  public String getType()
  {
    String type = null;
    if (obj != null) {
      type = MessageUtil.getDefaultBundleString(TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_COL_TYPE_ASSET_VALUE);
    }
    return type;
  }

  @Override
  public String getDetailedPartType()
  {
    return TEST_ASSET_DETAILED_PART_DISPLAY_TYPE;
  }

  @Override
  public String getApplication() {
    String appName = null;
    if( obj != null )
    {
      // The asset stores only a numeric application id, so the display name is looked up through
      // TaasApplicationManager on every call.
      long appId = getAsset().getApplicationId();
      appName = TaasApplicationManager.getApplicationName(appId);
    }
    return appName;
  }

  @Override
  public String getTag() {
    String tags = null;
    if( obj != null )
    {
      tags = getAsset().getTags();
    }
    return tags;
  }

  @Override
  public String getCreatedBy()
  {
    String owner = null;
    if (obj != null) {
      owner = getAsset().getOwner();
    }
    return owner;
  }

  @Override
  public Date getLastModified() {
    Date date = null;
    if( obj != null )
    {
      date = getAsset().getLastModified();
    }
    return date;
  }

  @Override
  public String getDescription() {
    String descr = null;
    if( obj != null )
    {
      descr = getAsset().getDescription();
    }
    return descr;
  }

  @Override
  public String getDelConfirmMsgResourceId() {
    // Resource key for the confirmation message shown after this asset's access is removed.
    return TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DELETED_ASSET;
  }
  
  @Override
  public boolean isUsedByTest(List<String> roles) throws Exception {
    if( obj == null )
    {
      return false;
    }
    
    long assetId = getAsset().getAssetId();
    // Delegates to the inherited test-view helper, matching the TestEO.ASSET_ID column against
    // this asset's id and passing the roles through unchanged.
    return isTestExistingFromTestVO("TestEO.ASSET_ID", assetId, roles);
  }

}
