package oracle.sysman.ssa.console.model.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Request search: a text filter given a number compares it as a quoted text, and one given no value carries no condition. */
public class SearchTypeTest {

    @Test
    public void aNumberIsComparedAsQuotedTextAndNoValueGivesNoCondition() {
        assertEquals("= '5'", SearchProperty.SSA_REQ_REQUEST_NAME.getFilter(SearchOperator.EQUALS, 5).getValue());
        assertEquals("<> '5'", SearchProperty.SSA_REQ_REQUEST_NAME.getFilter(SearchOperator.NOT_EQUALS, 5L).getValue());
        assertNull(SearchProperty.SSA_REQ_REQUEST_NAME.getFilter(SearchOperator.EQUALS, null).getValue());
    }
}
