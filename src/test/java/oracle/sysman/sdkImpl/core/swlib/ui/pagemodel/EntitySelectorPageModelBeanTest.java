package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;

import org.junit.Test;

public class EntitySelectorPageModelBeanTest {

    // J135.1: the entity selector loads with the advanced search its parameter is made with
    @Test
    public void loadsTheAdvancedSearchOfItsParameter() {
        EntitySelParam param = new EntitySelParam(null, new AdvanceSearchContext(new ArrayList<UIFilter>()));
        param.setRowsColumns(5, 2);
        EntitySelectorPageModelBean bean = new EntitySelectorPageModelBean();
        bean.setEntitySelParam(param);
        bean.initializeData();
        assertFalse(bean.isBasicMode());
        assertEquals(5, bean.getRows());
    }

    // J135.1: My Library loads its region once the library's writeable storage is configured (was refused "Software Library is not configured")
    @Test
    public void myLibraryLoadsWithTheLibraryConfigured() throws Exception {
        EntitySelectorPageModelBean bean = new EntitySelectorPageModelBean();
        bean.setEntitySelParam(new EntitySelParam(null, new AdvanceSearchContext(new ArrayList<UIFilter>())));
        bean.initializeData();
        bean.loadDataFromMyLibraryContext();
    }
}
