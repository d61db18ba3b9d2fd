package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.TestConsoleSearchUtil;

/**
 * Page model for the asset home table. It holds the rows, the selected row, and its table index
 * and asset id.
 */
public class AssetHomePageModel extends EMObject
{
  private List<AssetTableRow> listAssets;
  private AssetTableRow currentAsset = null;
  private static final Logger _logger = Logger.getLogger(AssetHomePageModel.class);
  /**
   * Zero-based position of the selected asset within the last list built by listAllAssets().
   */
  private long curentRow;
  /**
   * Asset id used to reselect a row when the list is rebuilt. Defaults to 0.
   */
  private long currentKey;

  private String label;

  BasicSearchCriterion basicSearch = TestConsoleSearchUtil.buildSearchCriterionForAsset();
  
  private Boolean isCustomDriverTypeExist;
 
  @Override
  public void reset()
  {
     initializeData();
  }
 
  @Override
  public void initializeData()
  {
    refreshAssetTableModel();
  }
  /**
   * Builds a fresh list on each call and reports a warning when no asset has status "0".
   */
  public boolean getHasWarning()
  {
    return (listAllAssets().size() == 0);
  }
  /**
   * This method returns a flag that drives whether the toolbar buttons need to be disabled.
   * If there is no asset selected in the main table then the toolbar buttons do not make much
   * sense.
   * 
   * @return flag that indicates whether the buttons should be disabled.
   */
  public boolean getToolbarButtonsDisabled()
  {
    // Buttons stay disabled while no row is selected.
    return ((currentAsset == null) ? true : false);
  }
  /**
   * This method refreshes the main table model.
   */
  public void refreshAssetTableModel()
  {
    // Rebuilding the list can itself select the row whose id equals currentKey.
    listAssets = listAllAssets();
    
    if ((listAssets != null) && (listAssets.size() > 0))
    {
      // Picks the first row only when nothing is selected, so an existing selection is kept.
      if (currentAsset == null)
      {
        setCurrentAssetTableRow(listAssets.get(0));
      }
    }
  }
  
  /**
   * This method refreshes the main table model using the given search criterion.
   */
  public void refreshAssetTableModel(BasicSearchCriterion basicObj)
  {
    listAssets = listAllAssets(basicObj);
  }

  private List<AssetTableRow> listAllAssets(BasicSearchCriterion basicObj)
  {
    TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
    List<TestAsset> assets = new ArrayList<TestAsset>();
    try
    {
      // A failed search is logged, and the method continues with an empty asset list.
      assets = tcSearchMgr.listTestAssets(basicObj);
    }
    catch (Exception e)
    {
      _logger.warning(e.getLocalizedMessage(), e);
    }
    List<AssetTableRow> assetRows = new ArrayList<AssetTableRow>();
    Iterator assetIterator = assets.iterator();
    List<EnvironmentApplication> allApps = null;
    try
    {
      // This overload reads applications from EnvironmentManager. The status "0" listing uses
      // TaasApplicationManager instead. A failure leaves allApps null for load.
      allApps = EnvironmentManager.getInstance().getApplicationList();
    }
    catch (Exception e)
    {
      _logger.warning(e.getLocalizedMessage(), e);
    }
    while (assetIterator.hasNext())
    {
      AssetTableRow assetRow = new AssetTableRow();
      TestAsset ta = (TestAsset)assetIterator.next();

      assetRow.load(ta, allApps);
      assetRows.add(assetRow);
    }
    return assetRows;
  }
  /**
   * Updates the selected item of the asset table.
   */
  public void setCurrentAssetTableRow(AssetTableRow assetTableRow)
  {
    this.currentAsset = assetTableRow;
    if (currentAsset == null)
    {
      // With no selection, the label prompts the user to select an asset.
      setLabel(TcUiMsgUtil.getString("TEST_ASSET_SELECTION")); 
    }
    else
    {
      // Example: selecting "Foo" gives the detail text followed by " Foo".
      setLabel(TcUiMsgUtil.getString("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DETAIL") + " "+currentAsset.getName());
    }
  }
  
  /**
   * Getter for field: BasicSearchCriterion basicSearch
  */
  public BasicSearchCriterion getSearchCriterionForAsset()
  {
    return this.basicSearch;
  }
  /**
   * Setter for field: BasicSearchCriterion basicSearch
  */
  public void setSearchCriterionForAsset(BasicSearchCriterion value)
  {
    this.basicSearch = value;
  }

  // Lists assets with status "0" and selects the row matching the current key.
  private List<AssetTableRow> listAllAssets()
  {
    long intKey = 0L;
    TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
    List<BasicSearchCriterion.SearchItem> availableItems = new ArrayList<BasicSearchCriterion.SearchItem>(); 
    
    // Filters on binding "Status" with the value "0", the same value that getOption returns as the
    // default option.
    BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("Status");
    nameItem.setValue("0");
    availableItems.add(nameItem);
    rtnObj.setSelectedSearchItem(nameItem);
    
    List<TestAsset> assets = new ArrayList<TestAsset>();
    try
    {
      assets = tcSearchMgr.listTestAssets(rtnObj);
    }
    catch (Exception e)
    {
      _logger.warning(e.getLocalizedMessage(), e);
    }
    List<AssetTableRow> assetRows = new ArrayList<AssetTableRow>();
    Iterator assetIterator = assets.iterator();
    List<EnvironmentApplication> allApps = null;
    try
    {
      allApps = TaasApplicationManager.listAllApplications();
    }
    catch (Exception e)
    {
      _logger.warning(e.getLocalizedMessage(), e);
    }
    while (assetIterator.hasNext())
    {
      AssetTableRow assetRow = new AssetTableRow();
      TestAsset ta = (TestAsset)assetIterator.next();

      assetRow.load(ta, allApps);
      assetRows.add(assetRow);
      // Every match updates the selection, so with duplicate ids the last matching row is the one
      // kept selected.
      if(ta.getAssetId() == this.getCurrentKey())
      {
        setCurrentAssetTableRow(assetRow);
        this.setCurentRowKey(intKey);
      }
      // Incremented for every row, matched or not, so the index follows table order.
      ++intKey;
    }
    return assetRows;
  }
  
  public void setCurentRowKey(long currentItemKey)
  {
    this.curentRow = currentItemKey;
  }

  public long getCurentRowKey()
  {
    return this.curentRow;
  }
  
  public void setCurrentKey(long currentItemKey)
  {
    this.currentKey = currentItemKey;
  }

  public long getCurrentKey()
  {
    return this.currentKey;
  }

  public void setListAssets(List<AssetTableRow> listAssets)
  {
    this.listAssets = listAssets;
  }

  public List<AssetTableRow> getListAssets()
  {
    return listAssets;
  }

  /**
   * Checked once and cached. A failed lookup is cached as false and never retried for this model.
   */
  public boolean isCustomDriverTypeExist()
  {
    if (isCustomDriverTypeExist == null)
    {
      try
      {
        TestTypeManager ttm = new TestTypeManager();
        isCustomDriverTypeExist = Boolean.valueOf(ttm.isTestDriverTypeExists("CUSTOM"));
      }
      catch (Exception e)
      {
        isCustomDriverTypeExist = Boolean.FALSE;
      }
    }
    return isCustomDriverTypeExist.booleanValue();
  }

  
  public TestAsset getTestAsset()
  {
    // Returns null when no row is selected.
    return currentAsset != null ? currentAsset.getWrappedObject() : null;
  }

  /**
   * This is a default search option for the asset table search.
   * 
   * @return default search option for asset table search.
   */
  public String getOption()
  {
    return "0";
  }
  /**
   * This is the default refresh rate.
   * 
   * @return default refresh rate.
   */
  public String getRefreshValue()
  {
    return "1";
  }
  
  /**
   * Determines whether the asset table information is shown to the user. If no asset is currently
   * selected the table must be hidden. The table is shown once an asset is selected.
   * 
   * @return show or hide table flag.
   */
  public String getShowTable()
  {
    // The table is hidden until an asset is selected.
    if (currentAsset == null)
    {
      return "hide";
    }
    else
    {
      return "show";
    }
    
  }
  
  public void setLabel(String val)
  {
    label = val;
  }
  
  public String getLabel()
  {
    return label;
  }
}
