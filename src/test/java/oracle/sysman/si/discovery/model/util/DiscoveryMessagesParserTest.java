package oracle.sysman.si.discovery.model.util;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

import org.junit.Test;
import org.xml.sax.SAXException;

public class DiscoveryMessagesParserTest
{
    /** The agent's discovery output carries its messages as XML; each message with a problem becomes one message. */
    @Test
    public void agentMessagesBecomeDiscoveryMessages () throws Exception
    {
        String xml = "<Messages>\n"
            + "  <Message><Code>E100</Code><Level>error</Level><Problem>Server not reachable</Problem><Solution>Check the network.</Solution></Message>\n"
            + "  <message><LEVEL>WARN</LEVEL><problem> Old firmware </problem></message>\n"
            + "  <Message><Level>INFO</Level><Problem>Found 2 hosts</Problem></Message>\n"
            + "  <Message><Level>FATAL</Level><Problem>Odd level</Problem></Message>\n"
            + "  <Message><Problem>No level</Problem></Message>\n"
            + "  <Message><Code>X1</Code><Level>ERROR</Level></Message>\n"
            + "</Messages>";
        DiscoveredTargetMessageList list = DiscoveryMessagesParser.parse (xml);
        List<DiscoveredTargetMessage> msgs = list.getMessages ();

        assertEquals (5, msgs.size ());
        assertEquals (MessageType.ERROR, msgs.get (0).getMessageType ());
        assertEquals ("E100: Server not reachable Check the network.", msgs.get (0).getMessage (Locale.ENGLISH));
        assertEquals (MessageType.WARNING, msgs.get (1).getMessageType ());
        assertEquals ("Old firmware", msgs.get (1).getMessage (Locale.ENGLISH));
        assertEquals (MessageType.NOTIFICATION, msgs.get (2).getMessageType ());
        assertEquals (MessageType.WARNING, msgs.get (3).getMessageType ());
        assertEquals (MessageType.UNKNOWN, msgs.get (4).getMessageType ());
        // only the error is more severe than a warning
        assertEquals (java.util.Arrays.asList (msgs.get (0)), list.getAboveSeverity (MessageType.WARNING));
    }

    @Test (expected = SAXException.class)
    public void malformedOutputIsRejected () throws Exception
    {
        DiscoveryMessagesParser.parse ("<Messages><Message><Problem>x</Message>");
    }
}
