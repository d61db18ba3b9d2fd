package oracle.sysman.emfa.view.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;

import org.junit.Test;

public class TargetNodeDiscTest {

    // J019.3: a discovered target with no status is neither marked failed nor taken as saved to its agent
    @Test
    public void targetWithoutStatusIsNotFailedNorSaved() throws Exception {
        TargetNodeDisc node = new TargetNodeDisc(new MWTargetNodeDisc(), "f", null, null, new HashMap<String, String>());
        assertEquals("", node.getStatusIcon());
        assertFalse(node.isSavedToAgent());
    }
}
