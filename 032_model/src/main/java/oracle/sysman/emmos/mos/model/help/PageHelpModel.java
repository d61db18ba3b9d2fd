package oracle.sysman.emmos.mos.model.help;

import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Models helpful tips in mos-help.xml
 * that can be displayed for each page
 */
public class PageHelpModel
{
  private static final Logger logger = Logger.getLogger(PageHelpModel.class);
  private static final String FILE_MOS_HELP_XML = "META-INF/mos-help.xml";

  /** Singleton instance for this model */
  private static PageHelpModel pageHelpModel = null;

  /** Map that stores each page's help entries */
  private Map<String, List<HelpEntry>> helpEntries;
  
  private PageHelpModel() {
    // no-operation
  }
  
  /** Returns an instance of the PageHelpModel */  
  public static synchronized PageHelpModel getInstance()
  {
    // The null check and assignment are synchronized, so only one instance is built and loaded.
    if (pageHelpModel == null) {
      pageHelpModel = new PageHelpModel();
      // Loading runs before the instance is returned. If it fails, the instance still exists with
      // an empty map and is never reloaded.
      pageHelpModel.initialize();
    }
    return pageHelpModel;
  }
  
  /** Initialize the model */
  private void initialize()
  {
    this.helpEntries = new HashMap<String, List<HelpEntry>>();
    try {
      URL helpUrl = null;
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Only the first matching resource on the context class loader is read, and any other copies
      // of the file are ignored.
      Enumeration<URL> urlsEnum = cl.getResources(FILE_MOS_HELP_XML);
      if (urlsEnum.hasMoreElements())
        helpUrl = urlsEnum.nextElement();
      if (helpUrl == null)
        return;
      JAXBContext jaxbc = JAXBContext.newInstance(MosHelp.class);
      Unmarshaller unMarshaller = jaxbc.createUnmarshaller();
      MosHelp mosHelp = (MosHelp) unMarshaller.unmarshal(helpUrl);
      // If the file has no pages element, getPages() returns null and this line throws. The catch
      // below then logs the failure and leaves the map as it was.
      Iterator iter = mosHelp.getPages().iterator();
      while (iter.hasNext()) {
        PageHelp pageHelp = (PageHelp) iter.next();
        // When two pages share a name, the later one replaces the earlier one in the map.
        helpEntries.put(pageHelp.getName(), pageHelp.getEntries());
      }
    }
    catch (Exception ex) {
      logger.severe("Caught exception trying to read " + FILE_MOS_HELP_XML + ": " + ex);
    }
  }
  
  /** 
   * @return whether help entries exist for the specified page.
   * @return true means help entries exist.
   */
  public boolean doesPageHaveHelp(String pageId)
  {
    // A page that was declared with no help-entries element still has a key here, so this can
    // return true while getPageHelp returns null.
    return this.helpEntries.containsKey(pageId);
  }

  /** 
   * @return the help entries associated for the specified page.
   * <b> Returns null if no entries exist for the page. </b>
   */
  public List<HelpEntry> getPageHelp (String pageId) 
  {
    return this.helpEntries.get(pageId);
  }
}
