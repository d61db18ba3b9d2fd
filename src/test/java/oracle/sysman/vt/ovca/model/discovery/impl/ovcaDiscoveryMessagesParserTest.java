package oracle.sysman.vt.ovca.model.discovery.impl;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

import org.junit.Test;

/** Messages of the agent-side appliance discovery output, as shown to the user after a discovery run. */
public class ovcaDiscoveryMessagesParserTest {

    @Test
    public void messagesWithAProblemAreKeptWithLevelAndSolution() throws Exception {
        String xml = "<Messages>"
                + "<Message><Level>ERROR</Level><Problem>Rack not reachable.</Problem><Solution>Check the VIP.</Solution></Message>"
                + "<Message><Level>warn</Level><Problem>Old release.</Problem></Message>"
                + "<Message><Level>INFO</Level><Problem>Found 2 nodes.</Problem></Message>"
                + "<Message><Problem>No level.</Problem></Message>"
                + "<Message><Level>DEBUG</Level><Problem>Odd level.</Problem></Message>"
                + "<Message><Level>ERROR</Level><Solution>Only a solution.</Solution></Message>"
                + "</Messages>";

        DiscoveredTargetMessageList list = ovcaDiscoveryMessagesParser.parse(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        List<DiscoveredTargetMessage> msgs = list.getMessages();
        assertEquals(5, msgs.size());
        assertEquals("Rack not reachable. Check the VIP.", msgs.get(0).getMessage(Locale.ENGLISH));
        Map<MessageType, List<DiscoveredTargetMessage>> byType = list.getByMessageType();
        assertEquals(1, byType.get(MessageType.ERROR).size());
        assertEquals(2, byType.get(MessageType.WARNING).size());
        assertEquals(1, byType.get(MessageType.NOTIFICATION).size());
        assertEquals("No level.", byType.get(MessageType.UNKNOWN).get(0).getMessage(Locale.ENGLISH));
    }

    /** A problem text that the parser delivers in pieces, here around an entity, is kept whole. */
    @Test
    public void aTextDeliveredInPiecesIsKeptWhole() throws Exception {
        String xml = "<Messages><Message><Level>ERROR</Level><Problem>Rack &amp; switch not reachable.</Problem></Message></Messages>";

        DiscoveredTargetMessageList list = ovcaDiscoveryMessagesParser.parse(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        assertEquals("Rack & switch not reachable.", list.getMessages().get(0).getMessage(Locale.ENGLISH));
    }
}
