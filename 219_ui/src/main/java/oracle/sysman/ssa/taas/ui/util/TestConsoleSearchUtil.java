/*
 * Builds the search-field setup for the test console's asset, test, trial and playback-settings
 * lists. Each method creates a new BasicSearchCriterion and adds SearchItem entries, which are
 * inner-class objects and so are created through that criterion with rtnObj.new. Each item gets a
 * binding name, a label looked up through TcUiMsgUtil, and an empty value. In every builder the
 * NAME item is added first and marked as the selected item, and the finished list is attached
 * last. Nothing is kept between calls, so every call returns a fresh, independent criterion.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion.SearchItem;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

/**
 * Holds only static builders and no fields, so callers can mutate a returned criterion without
 * affecting later calls.
 */
public class TestConsoleSearchUtil
{
  /**
   * Asset search offers five fields, in the order they are added: NAME, TAGS, APPLICATION, OWNER,
   * DESCRIPTION. That order is the order of the list given to the criterion.
   */
  public static BasicSearchCriterion buildSearchCriterionForAsset()
  {
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
    List<SearchItem> availableItems = new ArrayList<SearchItem>();
    
    SearchItem nameItem = rtnObj.new SearchItem();
    
    // Name
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("NAME");
    // The NLS id is given the already-resolved label text returned by getString, not the message
    // key, so the label uses the locale in effect when the builder runs.
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_NAME"));
    // An empty value means no search text has been entered for this field yet.
    nameItem.setValue("");
    availableItems.add(nameItem);
    // The selected item is the same object as the first list entry, so a later change to one is
    // seen through the other.
    rtnObj.setSelectedSearchItem(nameItem);
    
    // tag
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("TAGS");
    nameItem.setNlsId(TcUiMsgUtil.getString("TESTASSET_PROP_TAGS"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // application
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("APPLICATION");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_APPLICATION"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // owner 
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("OWNER");
    nameItem.setNlsId(TcUiMsgUtil.getString("OWNER"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // description 
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("DESCRIPTION");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_DESCRIPTION"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // The list is attached only after all items are added. Each builder follows the same pattern
    // of adding items, then attaching the list.
    rtnObj.setAvailableSearchItems(availableItems);
    return rtnObj;
  }
  
  /**
   * Test search offers only NAME, OWNER and DESCRIPTION, reusing the asset label keys for name and
   * description.
   */
  public static BasicSearchCriterion buildSearchCriterionForTest()
  {
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
    List<SearchItem> availableItems = new ArrayList<SearchItem>();
    
    SearchItem nameItem = rtnObj.new SearchItem();
    
    // Name
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("NAME");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_NAME"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    rtnObj.setSelectedSearchItem(nameItem);
    
    // owner 
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("OWNER");
    nameItem.setNlsId(TcUiMsgUtil.getString("OWNER"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // description 
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("DESCRIPTION");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_DESCRIPTION"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    rtnObj.setAvailableSearchItems(availableItems);
    return rtnObj;
  }
  
  /**
   * Trial search extends the test fields with SCHEDULE and STATUS, giving five fields, with NAME
   * selected.
   */
  public static BasicSearchCriterion buildSearchCriterionForTrial()
  {
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
    List<SearchItem> availableItems = new ArrayList<SearchItem>();
    
    SearchItem nameItem = rtnObj.new SearchItem();
    
    // Name
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("NAME");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_NAME"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    rtnObj.setSelectedSearchItem(nameItem);
    
    // owner 
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("OWNER");
    nameItem.setNlsId(TcUiMsgUtil.getString("OWNER"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // description 
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("DESCRIPTION");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_DESCRIPTION"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // scheduled time
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("SCHEDULE");
    // The schedule field is labelled with the scheduled-start message.
    nameItem.setNlsId(TcUiMsgUtil.getString("SCH_START"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    // status
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("STATUS");
    nameItem.setNlsId(TcUiMsgUtil.getString("STATUS"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    rtnObj.setAvailableSearchItems(availableItems);
    return rtnObj;
  }
  
  /**
   * Playback-settings search has just two fields, NAME and VALUE, with NAME selected by default.
   */
  public static BasicSearchCriterion buildSearchCriterionForPlaybackSettings() {
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
    List<SearchItem> availableItems = new ArrayList<SearchItem>();
    
    SearchItem nameItem = rtnObj.new SearchItem();
    
    // Name
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("NAME");
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_HOMEPAGE_MY_TESTASSET_NAME"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    rtnObj.setSelectedSearchItem(nameItem);
    
    // value
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("VALUE");
    // The VALUE label reuses the value message from the user-role selector.
    nameItem.setNlsId(TcUiMsgUtil.getString("TAAS_COMMON_USERROLE_SELECTOR_VALUE"));
    nameItem.setValue("");
    availableItems.add(nameItem);
    
    rtnObj.setAvailableSearchItems(availableItems);
    return rtnObj;
  }
}
