/*
 * Builds, once per instance, a list of menu items for each test type that has a localized name,
 * copying its task-flow names and attaching popup sizes looked up from a fixed table keyed by type
 * id. getTestTypeMenuItemList computes each item's visibility lazily by asking the driver manager
 * whether any driver type exists for that test type, and allMenuItemUpdated caches the result.
 * getMenuItemByTestTypeId clears that flag, so the next list request queries the driver manager
 * again.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TestTypeMenuItem;

public class TestTypeDetails {
    /**
     * Set once visibility has been computed for every item, and reset by getMenuItemByTestTypeId
     * so the next list request recomputes it.
     */
    private boolean allMenuItemUpdated = false;
    private ArrayList<TestTypeMenuItem> menuList ;
    /**
     * Popup sizes as pixel strings, keyed by dialog kind, dimension and test type id. Only ids 1
     * to 3 have entries, so any other id yields null for every size.
     */
    private static final Map<String, String> dialogProperty = new HashMap<String, String>();
    static {
        dialogProperty.put("CREATE_ASSET_POPUP_WIDTH_1", "550");
        dialogProperty.put("CREATE_ASSET_POPUP_HEIGHT_1", "420");        
        dialogProperty.put("CREATE_ASSET_POPUP_WIDTH_2", "600");
        dialogProperty.put("CREATE_ASSET_POPUP_HEIGHT_2", "470"); 
        dialogProperty.put("CREATE_ASSET_POPUP_WIDTH_3", "600");
        dialogProperty.put("CREATE_ASSET_POPUP_HEIGHT_3", "450"); 
        dialogProperty.put("CREATE_TEST_POPUP_WIDTH_1", "700");
        dialogProperty.put("CREATE_TEST_POPUP_HEIGHT_1", "600");        
        dialogProperty.put("CREATE_TEST_POPUP_WIDTH_2", "700");
        dialogProperty.put("CREATE_TEST_POPUP_HEIGHT_2", "600"); 
        dialogProperty.put("CREATE_TEST_POPUP_WIDTH_3", "700");
        dialogProperty.put("CREATE_TEST_POPUP_HEIGHT_3", "600");         
        dialogProperty.put("CREATE_TRIAL_POPUP_WIDTH_1", "650");
        dialogProperty.put("CREATE_TRIAL_POPUP_HEIGHT_1", "500");   
        dialogProperty.put("CREATE_TRIAL_POPUP_WIDTH_2", "650");
        dialogProperty.put("CREATE_TRIAL_POPUP_HEIGHT_2", "500"); 
        dialogProperty.put("CREATE_TRIAL_POPUP_WIDTH_3", "650");
        dialogProperty.put("CREATE_TRIAL_POPUP_HEIGHT_3", "520");         
    }

    public TestTypeDetails() {
        //build testtype menu list
        if (menuList == null) {
            menuList = new ArrayList<TestTypeMenuItem>();
            TestTypeManager typeMgr = new TestTypeManager();
            List<TestType> typeList = typeMgr.listTestType();
            // Test types whose localized name is null are left out of the menu, so
            // getMenuItemByTestTypeId can never find them either.
            for (TestType objTestType : typeList) {
                TestTypeMenuItem item = new TestTypeMenuItem();
                if (objTestType.getLocalizedName() != null) {
                    item.setId(objTestType.getId());
                    item.setLocalizedTestTypeName(objTestType.getLocalizedName());                    
                    item.setCreateTestAssetTaskFlow(objTestType.getCreateAssetTaskFlow());
                    item.setEditTestAssetTaskFlow(objTestType.getEditAssetTaskFlow()); 
                    // The key is built from the type id: id 2 gives CREATE_ASSET_POPUP_WIDTH_2,
                    // which maps to 600.
                    item.setTestAssetPopupWidth(getPropertyValue("CREATE_ASSET_POPUP_WIDTH_" + objTestType.getId()));
                    item.setTestAssetPopupHeight(getPropertyValue("CREATE_ASSET_POPUP_HEIGHT_" + objTestType.getId()));
                    item.setReturnMethodForTestAsset(objTestType.getReturnTaskFlowForTestAsset());                
                    item.setCreateTestTaskFlow(objTestType.getCreateTestTaskFlow());
                    item.setEditTestTaskFlow(objTestType.getEditTestTaskFlow());
                    item.setDelTestTaskFlow(objTestType.getDelTestTaskFlow());           
                    item.setTestPopupWidth(getPropertyValue("CREATE_TEST_POPUP_WIDTH_" + objTestType.getId()));
                    item.setTestPopupHeight(getPropertyValue("CREATE_TEST_POPUP_HEIGHT_" + objTestType.getId()));
                    item.setReturnMethodForTest(objTestType.getReturnTaskFlowForTest());
                    item.setActionForTest(objTestType.getActionForTest());
                    item.setCreateTrialTaskFlow(objTestType.getCreateTrialTaskFlow());
                    item.setEditTrialTaskFlow(objTestType.getEditTrialTaskFlow());
                    item.setDelTrialTaskFlow(objTestType.getDelTrialTaskFlow());
                    item.setTrialPopupWidth(getPropertyValue("CREATE_TRIAL_POPUP_WIDTH_" + + objTestType.getId()));
                    item.setTrialPopupHeight(getPropertyValue("CREATE_TRIAL_POPUP_HEIGHT_" + objTestType.getId()));
                    item.setReturnMethodForTrial(objTestType.getReturnTaskFlowForTrial());
                    menuList.add(item);                    
                }
            }            
        }
    }
    /**
     * Marks each item visible only when the driver manager lists at least one driver type for its
     * test type id, and an empty list hides it. Returns the internal list itself, so callers
     * holding it see later visibility updates.
     */
    public ArrayList<TestTypeMenuItem> getTestTypeMenuItemList() throws TestConsoleException {
        if (!allMenuItemUpdated) {
            for (TestTypeMenuItem testtypeMenu : menuList) {
                // A bare TestType carrying just the id is all the driver-type lookup is given.
                TestType type = new TestType();
                type.setId(testtypeMenu.getId());
                TestDriverManager tdMgr = TestDriverManager.getInstance();
                List<TestDriverType> ret = tdMgr.listTestDriverType(type);
                testtypeMenu.setVisible(ret.size() > 0);            
            }
            allMenuItemUpdated=true;
        }
        return menuList;
    }
    public TestTypeMenuItem getMenuItemByTestTypeId(long testtypeid) {
        TestTypeMenuItem menuItem;
        menuItem=null;
        for (TestTypeMenuItem testtypeMenu : menuList) {
            if (testtypeMenu.getId()==testtypeid) {
                menuItem=testtypeMenu;
                break;
            }
        }
        // The flag is reset whether or not a match was found.
        allMenuItemUpdated=false;       
        // Null when no item has the given id.
        return menuItem;
    }
    private String getPropertyValue(String propname) {
        return dialogProperty.get(propname);
    }
}
