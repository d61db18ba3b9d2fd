package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class EntitySelectorPageModelBeanTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    // The entity selector loads the basic and advanced searches and the single selection its parameter is made with
    @Test
    public void loadsTheSearchesOfItsParameter() {
        EntitySelParam param = new EntitySelParam(new BasicSearchContext(new ArrayList<UIFilter>()),
            new AdvanceSearchContext(new ArrayList<UIFilter>()));
        param.setMultiSelect(false);
        EntitySelectorPageModelBean bean = new EntitySelectorPageModelBean();
        bean.setEntitySelParam(param);
        bean.initializeData();
        assertTrue(bean.isBasicButtonRendered() && bean.isAdvLinkRendered());
        assertFalse(bean.isMultiSelect());
    }
}
