/*
 * Turns XML text produced by discovery into a list of target messages. A SAX handler collects the
 * text of each element, keyed by its name in upper case. When a message element closes, the
 * handler builds one message from the CODE, LEVEL, PROBLEM and SOLUTION values it has gathered.
 * The String overload encodes the input as UTF-8 bytes and passes the stream to the InputStream
 * overload.
 */
package oracle.sysman.si.discovery.model.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DiscoveryMessagesParser
{
  private static final Logger LOGGER = Logger.getLogger(DiscoveryMessagesParser.class);

  public static DiscoveredTargetMessageList parse(InputStream in) throws IOException, ParserConfigurationException,
      SAXException
  {
    final SAXParserFactory fact = SAXParserFactory.newInstance();
    // do not resolve external entities or DTDs from the parsed output
    fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
    fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    fact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    final SAXParser parser = fact.newSAXParser();
    final Handler handler = new Handler();

    parser.parse(in, handler);

    // Messages keep their order in the document, and message elements without a PROBLEM value add
    // nothing.
    return DiscoveredTargetMessageList.getInstance(handler.getResults());
  }

  public static DiscoveredTargetMessageList parse(String messages) throws IOException, ParserConfigurationException,
      SAXException
  {
    // try-with-resources closes the byte stream once parsing finishes or fails.
    try (ByteArrayInputStream is = new ByteArrayInputStream(messages.getBytes(StandardCharsets.UTF_8)))
    {
      return parse(is);
    }
  }

  /**
   * Collects messages from XML elements of the form
   * &lt;message&gt; &lt;code/&gt; &lt;level/&gt; &lt;problem/&gt; &lt;solution/&gt; &lt;/message&gt;.
   */
  private static class Handler extends DefaultHandler
  {
    private final List<DiscoveredTargetMessage> results = new ArrayList<>();
    private final SimpleDateFormat timestampFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private DiscoveredTargetMessage result;
    /**
     * The text is cleared only when a child element closes, so any characters seen since the
     * previous close, including whitespace between tags, go into the next value; the trim removes
     * the outer whitespace.
     */
    private StringBuilder text = new StringBuilder();
    private AdfUtil.MESSAGE_TYPE level;
    /**
     * Because a later element with the same name overwrites an earlier one, only the last value
     * for each name is used.
     */
    private Map<String, String> values = new HashMap<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
      if (qName != null)
      {
        switch (qName.toUpperCase())
        {
        case "MESSAGE":
          // Values stored by elements outside a message are dropped here, so they do not leak into
          // this message.
          values.clear();
          break;
        }
      }
    }

    /**
     * The match ignores case, so "warn" gives WARNING; null gives UNKNOWN, and any other text
     * falls back to WARNING, not UNKNOWN.
     */
    protected MessageType parseMessageType(String typeString)
    {
      if (typeString == null)
      {
        return MessageType.UNKNOWN;
      }

      switch (typeString.toUpperCase())
      {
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

    public DiscoveredTargetMessage getMessage()
    {
      // PROBLEM is required. For example, CODE "E1", PROBLEM "Disk full" and SOLUTION "Free space"
      // give "E1: Disk full Free space", and a missing CODE drops the "E1: " prefix.
      final String msg = values.get("PROBLEM");
      if (msg != null)
      {
        final StringBuilder bmsg = new StringBuilder();
        final String code = values.get("CODE");
        if (code != null)
        {
          bmsg.append(code).append(": ");
        }
        final String level = values.get("LEVEL");
        final MessageType type = parseMessageType(level);
        bmsg.append(msg);
        final String solution = values.get("SOLUTION");
        if (solution != null)
        {
          bmsg.append(' ').append(solution);
        }

        // The message is built with no target attached.
        return DiscoveredTargetMessage.getInstance(null, type, bmsg.toString());
      }
      return null;
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
      if (qName != null)
      {
        // The qName is used in upper case, so element names match without regard to case, but any
        // namespace prefix stays part of the key.
        String normName = qName.toUpperCase();
        try
        {
          switch (normName)
          {
          case "MESSAGE":
            final DiscoveredTargetMessage lresult = getMessage();
            if (lresult != null)
            {
              results.add(lresult);
            }
            // The values are cleared after each message, so fields from one message do not carry
            // over into the next.
            values.clear();
            break;
          default:
            if (normName != null)
            {
              String ltext = text.toString().trim();
              // Every element other than a message is stored, including nested or unknown ones,
              // under its upper-case name.
              values.put(normName, ltext);
              text = new StringBuilder();
            }
          }
        }
        catch (Exception e)
        {
          // A failure is logged, and parsing goes on with the next element rather than stopping.
          LOGGER.log(Level.WARN,
              "Failed to parse messages from discovery output, " + e.getMessage(), e);
        }
      }
    }

    public List<DiscoveredTargetMessage> getResults()
    {
      return results;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException
    {
      // SAX may deliver one element's text in several chunks, so each chunk is appended to the
      // buffer.
      final String val = String.copyValueOf(ch, start, length);
      if (val != null)
      {
        text.append(val);
      }
    }
  }
}
