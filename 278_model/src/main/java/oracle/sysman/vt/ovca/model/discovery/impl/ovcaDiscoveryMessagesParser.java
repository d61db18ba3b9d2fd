/*
 * Reads discovery output XML with a SAX parser and turns each Message element into a
 * DiscoveredTargetMessage, collecting them into a DiscoveredTargetMessageList. The handler keeps
 * the text of the element being read and a map from child element name to its trimmed text. When a
 * Message closes, that map becomes one message and is cleared. A message is built only when it has
 * a Problem; its Level picks the message type, and any Solution is appended to the text.
 */
package oracle.sysman.vt.ovca.model.discovery.impl;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser for storage discovery.
 * Extracts messages from discovery output.
 */
public class ovcaDiscoveryMessagesParser {
    private static final Logger logger = Logger.getLogger(ovcaDiscoveryMessagesParser.class);
        
    //  <Messages>
    //     <Message>
    //        <Level>ERROR</Level>
    //        <MessageKey>1</MessageKey>
    //        <Problem>Unable to get firmware release information. Unable to discover Oracle ZFS Storage Appliance.</Problem>
    //        <Timestamp>2015-06-10T18:59:16.145+0000</Timestamp>
    //     </Message>
    //     <Message>
    //        <Level>ERROR</Level>
    //        <MessageKey>2001</MessageKey>
    //        <Problem>Unable to get firmware release information. Unable to discover Oracle ZFS Storage Appliance</Problem>
    //        <Solution>Solution details</Solution>
    //        <Timestamp>2015-06-10T18:59:16.145+0000</Timestamp>
    //     </Message>
    //     <Message>
    //        <Level>INFO</Level>
    //        <MessageKey>-1</MessageKey>
    //        <Problem>Unrecognized appliance type. Unable discover appliance.</Problem>
    //        <Timestamp>2015-06-18T15:58:13.188+0000</Timestamp>
    //     </Message>
    //  </Messages>

    private static class Handler extends DefaultHandler {
        /**
         * Messages in document order, one for each Message element that had a Problem. getResults
         * returns this list as is.
         */
        private final List<DiscoveredTargetMessage> results = new ArrayList<DiscoveredTargetMessage>();
        private final SimpleDateFormat timestampFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        private DiscoveredTargetMessage result;
        private String text;
        private AdfUtil.MESSAGE_TYPE level;
        /**
         * Holds the child texts of the Message being read, keyed by element name. A repeated child
         * name keeps the last value. MessageKey and Timestamp are stored but not used when the
         * message is built.
         */
        private Map<String, String> values = new HashMap<String, String>();

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Resets the text buffer at every start tag, so text from an earlier sibling does not
            // carry into the next element.
            text = "";
            switch (qName) {
            case "Message":
                values.clear();
                break;
            default:
                break;
            }
        }

        protected MessageType parseMessageType(String typeString) {
            // A missing Level gives UNKNOWN. Other values are matched after upper-casing, so
            // "info" becomes NOTIFICATION, and any unlisted word, such as "DEBUG" or "WARNING",
            // falls back to WARNING.
            if (typeString == null) {
                return MessageType.UNKNOWN;
            }
            switch (typeString.toUpperCase()) {
            case "ERROR":
                return MessageType.ERROR;
            case "WARN":
                return MessageType.WARNING;
            case "INFO":
                return MessageType.NOTIFICATION;
            default:
                return MessageType.WARNING;
            }
        }

        public DiscoveredTargetMessage getMessage() {
            // Problem is required: without it null is returned and the Message is skipped. For the
            // sample's second entry, the text becomes the Problem, a space, then "Solution
            // details".
            String msg = values.get("Problem");
            if (msg != null) {
                String level = values.get("Level");
                MessageType type = parseMessageType(level);
                String solution = values.get("Solution");
                if (solution != null) {
                    msg += " " + solution;
                }

                return DiscoveredTargetMessage.getInstance(null, type, msg);
            }
            return null;
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            try {
                switch (qName) {
                case "Message":
                    DiscoveredTargetMessage lresult = getMessage();
                    if (lresult != null) {
                        results.add(lresult);
                    }
                    values.clear();
                    break;
                default:
                    // Every other closing element, including the Messages root, stores its trimmed
                    // text under its tag name and then empties the buffer.
                    values.put(qName, text.trim());
                    text = "";
                    break;

                }
            } catch (Exception e) {
                // A failure while closing an element is logged as a warning and not rethrown. That
                // message is lost, but parsing goes on with the next one.
                logger.log(Level.WARNING,
                           "Failed to parse messages from discovery output, " + e.getMessage(), e);
            }
        }

        public List<DiscoveredTargetMessage> getResults() {
            return results;
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // Appends each character chunk, so a text split across several callbacks is kept whole.
            text += String.copyValueOf(ch, start, length);
        }
    }

    public static DiscoveredTargetMessageList parse(InputStream in) throws IOException, ParserConfigurationException,
                                                                           SAXException {
        SAXParserFactory fact = SAXParserFactory.newInstance();
        // do not resolve external entities or DTDs from the parsed output
        fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
        fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        fact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser parser = fact.newSAXParser();
        Handler handler = new Handler();

        // Parses the whole stream before returning, so the handler's results are complete when
        // read below. I/O and SAX errors propagate to the caller.
        parser.parse(in, handler);

        return DiscoveredTargetMessageList.getInstance(handler.getResults());
    }
}
