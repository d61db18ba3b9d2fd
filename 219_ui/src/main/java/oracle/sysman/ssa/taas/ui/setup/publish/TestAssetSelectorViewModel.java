package oracle.sysman.ssa.taas.ui.setup.publish;

import java.util.Iterator;
import java.util.List;

import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/**
 * View Model for the View of  the Test Asset Selector dialog in <code>Setup Page</code>.
 * @see TestAssetSelectorView
 */
public class TestAssetSelectorViewModel
{
  /**
   * Holds all assets after construction and a filtered subset after a query; null if the search
   * returns null.
   */
  private List<TestAsset>     assetList;

  /**
   * Allocate a new instance after intializing its internal data.
   * 
   * @throws TestConsoleException
   */
  public TestAssetSelectorViewModel() throws TestConsoleException
  {
    // Loading in the constructor means creating the model can throw, and the list is full before
    // any query runs.
    queryAllTestAssetList();
  }

  /**
   * Initializes this model with the List of all available instances of TestAsset.
   */
  public void setTestAssetList(List<TestAsset> assetList)
  {
    this.assetList = assetList;
  }

  
  /**
   * @return the List of Test Assets held by this model.
   */
  public List<TestAsset> getTestAssetList()
  {
    return assetList;
  }
  
  /**
   * Queries all Test Asset and retrieves their details.
   */
  public void queryAllTestAssetList() throws TestConsoleException
  {
    TestConsoleSearchManager tcm = new TestConsoleSearchManager();

    BasicSearchCriterion criteria = new BasicSearchCriterion();

    // The first search item is replaced at once; the NAME item with a null value is the one used
    // to list all assets.
    BasicSearchCriterion.SearchItem nameItem = criteria.new SearchItem();
    nameItem = criteria.new SearchItem();
    nameItem.setBindingName("NAME");
    nameItem.setValue(null);
    criteria.setSelectedSearchItem(nameItem);
    assetList = tcm.listTestAssets(criteria);
  }
  
  /**
   * Queries all Test Assets and keeps those whose name contains the query input.
   * 
   * @param queryInput
   * @throws TestConsoleException
   */
  public void queryTestAsset(String queryInput) throws TestConsoleException
  {
    // Every query refetches all assets, so filters never stack on an earlier result.
    queryAllTestAssetList();
    
    if(assetList != null && !StringUtil.isNullOrEmpty(queryInput)) {
      Iterator<TestAsset> itr = assetList.iterator();
      while(itr.hasNext()) {
        TestAsset asset = itr.next();
        String name = asset.getName();
        // pattern for wildcard, this time based on sql like and with sql wildcards)
        if( !MatchUtil.isLikeIgnoreCase(name, "%"+queryInput+"%") ) {
          // Removal goes through the iterator, which is required when filtering during iteration;
          // the list returned by the search must support removal.
          itr.remove();
        }
      }
    }
  }
}
