package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CreateOplanRelationshipModelTest {

    /** A user who keeps the first oplan preselected and picks the second one records the dependency by oplan name. */
    @Test
    public void thePreselectedOplanIsRecordedByName() {
        CreateOplanRelationshipModel model = new CreateOplanRelationshipModel();
        model.setOplans(Arrays.asList(new OrchesOplan("web_oplan", "Web tier"), new OrchesOplan("db_oplan", "Database tier")));
        Map<String, List<String>> relationships = new HashMap<String, List<String>>();
        model.setOplanRelationshipMap(relationships);
        model.setCurrentSecondOplan((String) model.getOplanList().get(1).getValue());
        model.saveOplanRelationship();

        assertEquals(Collections.singletonMap("web_oplan", Arrays.asList("db_oplan")), relationships);
    }
}
