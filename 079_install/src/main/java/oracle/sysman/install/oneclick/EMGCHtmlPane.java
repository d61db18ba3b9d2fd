/*
 * Builds a read-only Swing pane that renders HTML text. The constructor turns the pane's own font
 * into a body stylesheet rule, so HTML text matches the font of other components. An optional
 * classpath resource path sets the document base URL, which relative links and images in the HTML
 * resolve against.
 */
package oracle.sysman.install.oneclick;

import java.awt.Font;
import java.io.StringReader;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public class EMGCHtmlPane extends JTextPane
{

  private static Logger logger =
    Logger.getLogger(EMGCHtmlPane.class.getName());

  /** The html document. */
  private HTMLDocument htmlDocument;

  /** The resource sub path. */
  private String resourcePath;

  /**
   * Creates a read-only HTML pane styled with the component's font.
   */
  public EMGCHtmlPane()
  {
    //Not editable
    this.setEditable(false);
    
    //Set as HTML content
    this.setContentType("text/html");
    //Get the doc
    this.htmlDocument = (HTMLDocument)this.getDocument();
    
    //Set the styles
    
    StyleSheet stylesheet = this.htmlDocument.getStyleSheet();
    StringBuffer cssBuffer = new StringBuffer();
    //Set the CSS
    Font font = this.getFont();
    // For a 12-point font this yields "body {font-size: 12;font-family: " followed by the family
    // name and "}".
    cssBuffer.append("body {")
             .append("font-size: ")
             .append(font.getSize())
             .append(";")
             .append("font-family: ")
             .append(font.getFamily())
             .append("}");
    StringReader reader = new StringReader(cssBuffer.toString());
    try
    {
      // If the rule fails to load, only a warning is logged and construction still completes.
      stylesheet.loadRules(reader,null);
    }
    catch(Exception e)
    {
      logger.warning("Failed to set the CSS. Error: "+e.getMessage());
    }
    finally
    {
      reader.close();
    }    
  }

  /**
   * @return the htmlDocument
   */
  public HTMLDocument getHtmlDocument()
  {
    return this.htmlDocument;
  }

  public void setResourcePath(String resourcePath)
  {
    // The path resolves relative to this class's package unless it starts with "/"; a missing
    // resource throws and leaves the earlier base and path unchanged.
    URL baseUrl = this.getClass().getResource(resourcePath);
    if(baseUrl != null)
    {      
      this.htmlDocument.setBase(baseUrl);
      this.resourcePath = resourcePath;
    }
    else
    {
      throw new IllegalArgumentException(resourcePath);
    }
  }

  /**
   * Returns null until setResourcePath succeeds.
   */
  public String getResourcePath()
  {
    return this.resourcePath;
  }

}
