/*
 * Builds the help-link content for an installer wizard page from links.xml in the install media's
 * doc directory. showLink opens emgc_rc_links.map in the scratch directory and writes one mapid
 * entry for each link element under every PAGE. It then hands each PAGE to parseXMLDoc, which
 * keeps only the page whose NAME equals the static pagename set by the constructor. That page's
 * links go through parseElement into createHtm, which writes fly.htm. Targets are normalized the
 * same way in both files, so an href in fly.htm names a topic id in the map, and HyperListener
 * passes that path to the shared help manager on a click.
 */
package oracle.sysman.install.oneclick;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.help.CSHManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ShowDynamicLink
{
  /**
   * Shared help manager used by every HyperListener; it must be assigned before a link is
   * activated, otherwise the click only prints a stack trace.
   */
  public static CSHManager resourceCenterCshManager;
  JEditorPane docsLinksPane = null;
  JScrollPane docLinksScrollPane;
  /**
   * Static, so the most recently constructed instance decides which PAGE element parseXMLDoc
   * renders for all instances.
   */
  public static String pagename;
  /**
   * Writer for the map file; linksxml_hsfile opens it and showLink closes it after writing the
   * closing map tag.
   */
  BufferedWriter bwm;
  File filem;
  /**
   * Read once when the class is initialized, so the property must be set before the class is first
   * used.
   */
  public static String scratchPath = System.getProperty("oracle.installer.scratchPath");

  public JPanel billBoardPanel = null;

  HyperListener hyperListenerInstance = new HyperListener();

  DocumentBuilderFactory docBuilderFactory;
  DocumentBuilder docBuilder;
  Document doc;

  class HyperListener implements HyperlinkListener
  {

    /**
     * Reacts only to ACTIVATED events (clicks), not hover enter or exit. The URL path, such as
     * "/installguide", is the topic id that showLink wrote into the map, and exceptions are
     * printed rather than rethrown.
     */
    public void hyperlinkUpdate(HyperlinkEvent e)
    {
      try
      {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {

          JEditorPane sourcePane = (JEditorPane) e.getSource();
          System.out.println(e.getURL().getFile() + "  " + e.getURL() + " " + e.getURL().getQuery() + " " + e.getURL().getRef());
          resourceCenterCshManager.showTopic(e.getURL().getFile());

        }//end of if
      } //end of try
      catch (Exception ae)
      {
        ae.printStackTrace();
      } //end of catch

    }//end of handler

  } //end of inner class


  /**
   * Writes fly.htm as an HTML table with two links per row, in HashMap iteration order rather than
   * file order. The inner loop consumes all tot entries in one pass, so the outer loop runs once
   * for a non-empty map; for an empty map it does not run and the table holds one empty row.
   */
  public static void createHtm(HashMap map)
  {
    try
    {
      File file = new File(scratchPath + "/fly.htm");
      if (file.exists())
        file.delete();
      BufferedWriter bw = new BufferedWriter(new FileWriter(file));
      bw.write("<html>\n");
      bw.write("<table width=\"400\" height=\"80\">\n");
      Set set = map.entrySet();
      int tot = map.size(); // get the size of the in-memory hashtable
      Iterator it = set.iterator();
      bw.write("<tr>\n");
      // Width percent of the spacer cell before each link: 10 for the first link in a row, 20 for
      // the second, then reset to 10 when the row closes.
      int wid = 10;
      while (it.hasNext())
      {
        int count = 0;
        int align = 0;
        while (align < tot)
        {
          Map.Entry me = (Map.Entry) it.next();//get the next record
          bw.write("<td width=\"" + wid + "%\"> </td>\n<td width=\"35%\">\n<font size=\"3\" face=\"Tahoma\"><a href=\"/");
          String target = me.getKey().toString();
          // Spaces are removed and the result lowercased, so key "Install Guide" gives href
          // "/installguide", the same target written to the map; the visible link text keeps the
          // original key.
          StringTokenizer st = new StringTokenizer(target, " ", false);
          String t = "";
          while (st.hasMoreElements())
          {
            t = t + st.nextElement();
          } //end of while
          bw.write(t.toLowerCase() + "\">" + me.getKey() + "</a></font><br>\n</td>\n");
          wid = wid + 10;
          count++;
          align++;
          if (count >= 2)
          {
            count = 0;
            bw.write("</tr>\n<tr>"); //reset when there are 2 links in the row
            wid = 10;
          }
        } //end of inner while

      } //end of outer while
      bw.write("\n</table>\n</html>");
      bw.close();
      // The generated page is temporary and is removed when the JVM exits.
      file.deleteOnExit();
    } //end of try
    catch (IOException e)
    {
      System.out.println(e.getMessage());
    }
  }

  public static void main(String args[])
  {
  }

  ShowDynamicLink(String pagename)
  {
    this.pagename = pagename;
  }

  /**
   * Opens the map writer, truncating any existing file, and writes the XML header; showLink writes
   * the entries and closes it, so this must run first.
   */
  public void linksxml_hsfile()
  {
    try
    {
      filem = new File(scratchPath + "/emgc_rc_links.map");
      bwm = new BufferedWriter(new FileWriter(filem));
      bwm.write("<?xml version='1.0' ?>\n<map>\n");
    } //end of try
    catch (IOException ex)
    {
      System.out.println(ex.getMessage());
    }
  }

  public void showLink()
  {

    try
    {
      // The map writer must be open before the loop below writes to bwm.
      linksxml_hsfile();
      docBuilderFactory = DocumentBuilderFactory.newInstance();
      try
      {
        // do not resolve external entities while reading links.xml
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (ParserConfigurationException pce)
      {
        // parser does not support these features; continue with its defaults
      }
      docBuilder = docBuilderFactory.newDocumentBuilder();
      // Disk1Loc is joined directly to "doc/links.xml", so it is expected to end with a separator.
      doc = docBuilder.parse(new File(EMGCInstallStaticVariables.Disk1Loc + "doc/links.xml"));
      doc.getDocumentElement().normalize();
      NodeList nodeLst = doc.getElementsByTagName("PAGE");
      int totalPages = nodeLst.getLength(); // get the total number of PAGES that have manual links
      try
      {
        for (int outer = 0; outer < totalPages; outer++)
        {
          Node fstNode = nodeLst.item(outer);
          NodeList nlst = fstNode.getChildNodes();
          for (int inner = 0; inner < nlst.getLength(); inner++)
          {
            // Only child nodes with attributes are cast to Element, which skips text and
            // whitespace nodes; elements lacking either target or url are not mapped.
            if ((nlst.item(inner)).hasAttributes())
            {
              Element e = (Element) (nlst.item(inner));
              if (e.hasAttribute("target") && e.hasAttribute("url"))
              {
                String target = e.getAttribute("target");
                StringTokenizer st = new StringTokenizer(target, " ", false);
                String t = "";
                while (st.hasMoreElements())
                {
                  t = t + st.nextElement();
                } //end of while
                String url = e.getAttribute("url");
                // For example target "Install Guide" with url "x.htm" becomes <mapid
                // target="/installguide" url="x.htm" />.
                bwm.write("<mapid target=\"/" + t.toLowerCase() + "\" url=\"" + url + "\" />\n");
              } //end of if
            }//end of if
          } //end of inner for loop
        } //end of outer for loop
        // The map is finished and closed before any PAGE is rendered, so it is complete even if
        // page rendering fails.
        bwm.write("</map>");
        bwm.close();
        // Every PAGE is offered, but only one whose NAME matches pagename produces fly.htm; with
        // no match nothing is written, and with duplicate matches the last one's output remains.
        for (int i = 0; i < totalPages; i++)
        {
          parseXMLDoc(nodeLst.item(i)); // pass the PAGE node to parseXMLDoc function
        }
      } //end of try
      catch (UnsupportedEncodingException e)
      {
        System.out.println(e.getMessage());
      } //end of catch
      catch (IOException e)
      {
        System.out.println(e.getMessage());
      } //end of catch
    } //end of try
    catch (SAXParseException err)
    {
      System.out.println("** Parsing error" + ", line " + err.getLineNumber() + ", uri " + err.getSystemId());

    } //end of catch
    catch (SAXException e)
    {
      // Prints the wrapped cause when the SAXException carries one, otherwise the exception
      // itself.
      Exception x = e.getException();
      ((x == null) ? e : x).printStackTrace();

    } //end of catch
    catch (Throwable t)
    {
      t.printStackTrace();
    } //end of catch
  }

  /**
   * Calls parseElement only for a node whose NAME attribute equals pagename exactly
   * (case-sensitive); other nodes are ignored.
   */
  public static void parseXMLDoc(Node node) throws Exception
  {
    short i = node.getNodeType();
    if (node.hasAttributes())
    {
      Element e = (Element) node;
      if (e.hasAttribute("NAME"))
      {
        String val = e.getAttribute("NAME");
        if (val.equals(pagename))
        {
          parseElement(node); // pass the PAGE node to parseElements function
        } //end of if
      } //end of if
    } //end of if

  }

  /**
   * Collects target-to-url pairs from one PAGE's children and passes them to createHtm. A repeated
   * target keeps its last url, and an empty map still writes a table with no links.
   */
  public static void parseElement(Node node)
  {
    NodeList nodeList = node.getChildNodes();
    HashMap map = new HashMap();
    String key;
    String value;
    for (int i = 0; i < nodeList.getLength(); i++)
    {
      try
      {
        if ((nodeList.item(i)).hasAttributes())
        {
          Element e = (Element) (nodeList.item(i));
          if (e.hasAttribute("target") && e.hasAttribute("url"))
          {
            key = e.getAttribute("target");
            String val = e.getAttribute("url");
            value = new String(val);
            map.put(key, value);
          }

        }
      }

      catch (Exception e)
      {
        System.out.println(e.getMessage());
      }
    }
    createHtm(map);
  }

  /**
   * Builds the panel on the first call and returns the same instance afterwards; the scroll pane
   * fills one grid cell spanning three columns with full weight in both directions.
   */
  public JPanel setBillboard()
  {

    if (billBoardPanel == null)
    {
      billBoardPanel = new JPanel(new GridBagLayout());

      docLinksScrollPane = new JScrollPane();
      docLinksScrollPane.getViewport().setBackground(Color.WHITE);
      docLinksScrollPane.setHorizontalScrollBarPolicy(30);
      docLinksScrollPane.setVerticalScrollBarPolicy(20);

      billBoardPanel.add(docLinksScrollPane,
          new GridBagConstraints(0, //gridx
              0, //gridy
              3, //gridwidth
              1, //gridheight
              1.0, //weightx
              1.0, //weighty
              GridBagConstraints.WEST, //anchor
              GridBagConstraints.BOTH, //fill
              new Insets(1, 1, 1, 1), //insets
              0, //ipadx
              0) //ipady
          );

    }

    return billBoardPanel;
  }

  /**
   * Copies the helpset character by character from the install media's doc directory into the
   * directory named by s_scratchPath, overwriting any existing copy.
   */
  static void copyhelpset()
  {
    try
    {
      File inputFile = new File(EMGCInstallStaticVariables.Disk1Loc + "/doc/emgc_rc_links.hs");
      File outputFile = new File(EMGCInstallStaticVariables.s_scratchPath + "/emgc_rc_links.hs");

      FileReader in = new FileReader(inputFile);
      FileWriter out = new FileWriter(outputFile);
      int c;

      while ( (c = in.read()) != -1)
        out.write(c);

      in.close();
      out.close();
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
  }

}
