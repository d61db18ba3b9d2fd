/*
 * Holds the test driver list shown by the selector pop-up, loaded from TestDriverManager at
 * construction and again on initialize. queryTestDriver reloads the full list before filtering, so
 * each search starts from all drivers rather than narrowing the previous result.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.util.Iterator;
import java.util.List;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/**
 * class TestDriverSelectorViewModel Use this class if you need to store models and
 * variables across the popups' lifecycle.
 * 
 */
public class TestDriverSelectorViewModel
{

  private List<TestDriver> tdList;
  
  public TestDriverSelectorViewModel()
  {
    this.queryAllTestDriverList();
  }
  
  public void initialize()
  {
    queryAllTestDriverList();
  }
  
  public void setTestDriverList(List<TestDriver> tdList )
  {
    this.tdList = tdList;
  }
  
  public List<TestDriver> getTestDriverList()
  {
    return tdList;
  }
  
  public void queryAllTestDriverList()
  {

    TestDriverManager tdm = TestDriverManager.getInstance();
    tdList = tdm.listTestDriver();
  }

  /**
   * Removes drivers whose name does not contain the input, ignoring case, using a %input% pattern:
   * "web" keeps "MyWebDriver" and drops "Loader". A null or empty input leaves the full list.
   */
  public void queryTestDriver(String queryInput)
  {
    queryAllTestDriverList();
    if (tdList == null || StringUtil.isNullOrEmpty(queryInput))
    {
      return;
    }

    Iterator<TestDriver> itr = tdList.iterator();
    while (itr.hasNext())
    {
      TestDriver td = itr.next();

      String name = td.getName();
      if (!MatchUtil.isLikeIgnoreCase(name, "%" + queryInput + "%"))
      {
        itr.remove();
      }
    }
  }

}
