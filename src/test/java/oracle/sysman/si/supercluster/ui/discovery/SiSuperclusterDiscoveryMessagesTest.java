package oracle.sysman.si.supercluster.ui.discovery;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import org.junit.Test;

public class SiSuperclusterDiscoveryMessagesTest {

    private static final String BUNDLE = "oracle.sysman.si.supercluster.ui.SiSuperclusterUiMsg";

    /** The messages a successful system discovery of 186 reports show the system, rack and target count. */
    @Test
    public void successMessagesShowTheirArguments() {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        String system = msgs.add(BUNDLE, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_SYSTEM", "system1", "AK00012345")
            .getMessage(Locale.ENGLISH);
        String rack = msgs.add(BUNDLE, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_RACK", "rack1").getMessage(Locale.ENGLISH);
        String count = msgs.add(BUNDLE, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_TARGETS", 12).getMessage(Locale.ENGLISH);
        assertTrue(system, system.contains("system1") && system.contains("AK00012345"));
        assertTrue(rack, rack.contains("rack1"));
        assertTrue(count, count.contains("12"));
    }
}
