package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ChargeTemplateTest {

    /** A template whose item set conditions do not apply keeps that in its copy. */
    @Test
    public void copyKeepsItemSetConditionsOff() {
        ChargeTemplate template = new ChargeTemplate();
        template.setItemSetConditionApplicable(false);
        assertFalse(template.copy(true).isItemSetConditionApplicable());
    }
}
