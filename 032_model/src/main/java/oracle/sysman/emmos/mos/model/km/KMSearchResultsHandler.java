/*
 * SAX callbacks that fill one KMSearchResults from a search results XML response, returned by
 * getKmSearchResults after parsing. startDocument must run first, as the parser ensures, because
 * it creates the result object and the element-name stack the other callbacks use. startElement
 * records the element nesting and turns entry, altSearch and service_error attributes into model
 * objects. It opens the elementData buffer only for hitCount, docsReturned and altKeywords under
 * suggestedSearches; characters appends only while that buffer exists, and endElement parses the
 * text and then clears it. The linkEntry flag sends entry elements inside links to the link list
 * instead of the result list.
 */
package oracle.sysman.emmos.mos.model.km;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMAlternateSearch;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchEntry;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchLinkEntry;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResultEntry;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSearchResults;
import oracle.sysman.emSDK.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Crunches the search results xml and creates the model objects KMSearchResults.
 */
public class KMSearchResultsHandler extends DefaultHandler2
{
  private static final Logger logger = Logger.getLogger(KMSearchResultsHandler.class);

  private static final String ATTR_DATA_GROUP          = "dataGroup";
  private static final String ATTR_DOC_ID              = "docId";
  private static final String ATTR_DOC_TYPE            = "docType";
  private static final String ATTR_PLATFORM_NAME       = "platformName";
  private static final String ATTR_PRODUCT_NAME        = "productName";
  private static final String ATTR_PRODUCT_FAMILY_NAME = "productFamilyName";
  private static final String ATTR_SEARCH_SCORE        = "searchScore";
  private static final String ATTR_SNIPPET             = "snippet";
  private static final String ATTR_TITLE               = "title";
  private static final String ATTR_UPDATE_DATE         = "updateDate";
  private static final String ATTR_USAGE_SCORE         = "usageScore";
  private static final String ATTR_QUERY               = "query";
  private static final String ATTR_COUNT               = "count";
  private static final String ATTR_KEYWORDS            = "keywords";
  private static final String ATTR_URL                 = "url";
  private static final String ATTR_DISPLAY_MESG        = "display_mesg";
  private static final String ATTR_INTERNAL_MESG       = "internal_mesg";

  private static final String ELEMENT_DOCS_RETURNED         = "docsReturned";
  private static final String ELEMENT_HIT_COUNT             = "hitCount";
  private static final String ELEMENT_ALT_KEYWORDS          = "altKeywords";
  private static final String ELEMENT_ENTRY                 = "entry";
  private static final String ELEMENT_LINKS                 = "links";
  private static final String ELEMENT_ALT_SEARCH            = "altSearch";
  private static final String ELEMENT_SUGGESTED_SEARCHES    = "suggestedSearches";
  private static final String ELEMENT_SERVICE_ERROR         = "service_error";

  private KMSearchResults kmSearchResults;

  /**
   * True while inside a links element; decides whether an entry becomes a KMSearchLinkEntry or a
   * KMSearchResultEntry.
   */
  private boolean linkEntry;

  /**
   * Names of the open ancestor elements, innermost on top; together with currentElementName this
   * lets a start tag see its parent's name.
   */
  private Deque<String>       elementNameStack;
  private String              currentElementName;

  /**
   * Text buffer that is non-null only while a hitCount, docsReturned or suggested altKeywords
   * element is open; the text of every other element is ignored.
   */
  private StringBuilder elementData = null;

  private static final String BUG = "BUG";
  private static final String WEB = "WEB";
  private static final String OTHER = "OTHER";

  /**
   * Initialize the handler
   * 
   * {@inheritDoc}
   */
  @Override
  public void startDocument() throws SAXException
  {
    this.kmSearchResults = new KMSearchResults();
    this.elementNameStack = new ArrayDeque<String>();
  }


  /**
   * Handle the start of XML elements
   * 
   * {@inheritDoc}
   */
  @Override
  public void startElement(String uri,
                           String localName,
                           String qName,
                           Attributes attributes) throws SAXException
  {
    // The enclosing element is pushed before the new one becomes current. For results >
    // suggestedSearches > altKeywords, the stack holds suggestedSearches above results while
    // altKeywords is current, and endElement pops it back.
    if (currentElementName != null)
      elementNameStack.push(currentElementName);

    currentElementName = localName;

    if (ELEMENT_ENTRY.equals(localName)) {
      if (linkEntry) {
        startElementLinkEntry(uri, localName, qName, attributes);
      }
      else {
        startElementResultEntry(uri, localName, qName, attributes);
      }
    }
    else if (ELEMENT_HIT_COUNT.equals(localName) ||
             ELEMENT_DOCS_RETURNED.equals(localName)) {
      // Reset the character buffer
      this.elementData = new StringBuilder();
    }
    else if (ELEMENT_ALT_KEYWORDS.equals(localName)) {
      // peek returns the direct parent, since the parent was pushed just above. An altKeywords
      // element anywhere else keeps elementData null, and endElement then skips it.
      String parent = elementNameStack.peek();
      // Only collect alternate keywords that belong to suggested searches
      if (ELEMENT_SUGGESTED_SEARCHES.equals(parent)) {
        elementData = new StringBuilder();
      }
    }
    else if (ELEMENT_LINKS.equals(localName))
    {
      // Handling link entries
      linkEntry = true;
    }
    else if (ELEMENT_ALT_SEARCH.equals(localName))
    {
      startElementAltSearch(uri, localName, qName, attributes);
    }
    else if (ELEMENT_SERVICE_ERROR.equals(localName))
    {
      // The display message is stored on the existing results, so entries parsed before the error
      // stay; the internal message is only logged.
      String dispMesg = attributes.getValue(ATTR_DISPLAY_MESG);
      String intMesg = attributes.getValue(ATTR_INTERNAL_MESG);
      kmSearchResults.setErrorMessage(dispMesg);
      logger.severe("KMSearchResultsHandler: display error: " + dispMesg + " internal error: " + intMesg);
    }
  }

  /**
   * Creates a new entry for the search results page
   * @param uri
   * @param localName
   * @param qName
   * @param attributes
   */
  private void startElementResultEntry(String uri, String localName, String qName, Attributes attributes)
  {
    KMSearchResultEntry searchResult = new KMSearchResultEntry();

    // Populate the common attributes
    extractKMSearchEntry(attributes, searchResult);

    // Set product name, platform name and snippet
    searchResult.setProductName(attributes.getValue(ATTR_PRODUCT_NAME));
    searchResult.setPlatformName(attributes.getValue(ATTR_PLATFORM_NAME));
    searchResult.setSnippet(attributes.getValue(ATTR_SNIPPET));

    // Set updateDate
    String strUpdateDate = attributes.getValue(ATTR_UPDATE_DATE);
    // updateDate is read as milliseconds since the epoch, e.g. "86400000" is one day after it; an
    // empty or non-numeric value makes parseLong throw NumberFormatException.
    if (strUpdateDate != null) {
      long lngUpdateDate = Long.parseLong(strUpdateDate);
      searchResult.setUpdateDate(new Date(lngUpdateDate));
    }

    // Set KeyWords
    String keyWords = attributes.getValue(ATTR_KEYWORDS);
    if (keyWords != null) {
      // The keywords are split on commas with no trimming. For example, "a, b,,c," gives "a", "
      // b", "" and "c", since String.split drops only trailing empty strings.
      String[] keyWordsArray = keyWords.split(",");
      List<String> keyWordsList = new ArrayList<String>();
      for (int i = 0; i < keyWordsArray.length; i++) {
        keyWordsList.add(keyWordsArray[i]);
      }
      searchResult.setKeyWordsList(keyWordsList);
    }

    kmSearchResults.getSearchResultEntries().add(searchResult);
  }

  /**
   * Creates a new entry for the link page
   * @param uri
   * @param localName
   * @param qName
   * @param attributes
   */
  private void startElementLinkEntry(String uri, String localName, String qName, Attributes attributes)
  {
    KMSearchLinkEntry searchLink = new KMSearchLinkEntry();
    extractKMSearchEntry(attributes, searchLink);

    searchLink.setProductFamilyName(attributes.getValue(ATTR_PRODUCT_FAMILY_NAME));

    kmSearchResults.getSearchLinkEntries().add(searchLink);
  }

  /**
   * Extracts search data from the startElement entry call
   * @param attributes
   * @param searchEntry
   */
  private void extractKMSearchEntry(Attributes attributes, KMSearchEntry searchEntry)
  {
    String value = attributes.getValue(ATTR_USAGE_SCORE);
    // Missing or empty scores leave the entry's default. usageScore is parsed as a double and
    // searchScore as an int, so a searchScore of "7.5" throws NumberFormatException.
    if (value != null && !"".equals(value)) { 
      searchEntry.setUsageScore(Double.parseDouble(value));
    }

    String docType = attributes.getValue(ATTR_DOC_TYPE);
    searchEntry.setDocType(docType);

    value = attributes.getValue(ATTR_SEARCH_SCORE);
    if (value != null && !"".equals(value)) { 
      searchEntry.setSearchScore(Integer.parseInt(value));
    }

    // dataGroup overrides docType by a case-sensitive substring match, checked in order. A group
    // containing BUG sets BUG; otherwise one containing WEB sets OTHER; otherwise an empty or
    // missing docType becomes OTHER. For example, dataGroup "X_BUG_WEB" gives BUG, and dataGroup
    // "X" with docType "DOC" keeps DOC.
    value = attributes.getValue(ATTR_DATA_GROUP);
    searchEntry.setDataGroup(value);
    // Make sure to map BUG or WEB groups to internal
    // MOS values.
    if(value != null && value.indexOf(BUG) >= 0)
      searchEntry.setDocType(BUG);
    else if(value != null && value.indexOf(WEB) >= 0)
      searchEntry.setDocType(OTHER);
    else if (docType == null || docType.length() < 1) {
      searchEntry.setDocType(OTHER);     
    }

    //  remove <b></b> tags
    String title = attributes.getValue(ATTR_TITLE);
    // Only the exact lowercase tags are removed, e.g. "<b>Disk</b> full" becomes "Disk full" while
    // "<B>" stays; a missing title stays null.
    if (title != null){
      title =  title.replaceAll("<b>", "");
      title = title.replaceAll("</b>", "");
    }
    searchEntry.setTitle(title);
    searchEntry.setDocId(attributes.getValue(ATTR_DOC_ID));
    
    String url = attributes.getValue(ATTR_URL);
    searchEntry.setUrl(url);
    
    searchEntry.setProductFamilyName(attributes.getValue(ATTR_PRODUCT_FAMILY_NAME));
  
  }

  /**
   * Populates alt search data
   * @param uri
   * @param localName
   * @param qName
   * @param attributes
   */
  private void startElementAltSearch(String uri, String localName, String qName, Attributes attributes)
  {
    KMAlternateSearch altSearch = new KMAlternateSearch();
    altSearch.setQuery(attributes.getValue(ATTR_QUERY));

    String value = attributes.getValue(ATTR_COUNT);
    // The count is trimmed before parsing, so " 12 " gives 12. A missing count leaves the default,
    // but a blank one trims to "" and parseInt throws NumberFormatException.
    value = (value != null) ? value.trim() : value;
    if (value != null) {
      int intValue = Integer.parseInt(value.trim());
      altSearch.setCount(intValue);
    }

    kmSearchResults.getAlternateSearches().add(altSearch);
  }

  /**
   * Collect the character data
   * 
   * {@inheritDoc}
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    if (elementData != null) {
      elementData.append(ch, start, length);
    }
  }

  /**
   * End of an element
   * 
   * {@inheritDoc}
   */
  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    if (ELEMENT_HIT_COUNT.equals(localName)) {
      // elementData was created at this element's start tag; empty or non-numeric text makes
      // parseInt throw NumberFormatException and ends the parse.
      String value = elementData.toString().trim();
      int intValue = Integer.parseInt(value);
      kmSearchResults.setHitCount(intValue);
    }
    else if (ELEMENT_DOCS_RETURNED.equals(localName)) {
      String value = elementData.toString().trim();
      int intValue = Integer.parseInt(value);
      kmSearchResults.setDocsReturned(intValue);
    }
    else if (ELEMENT_ALT_KEYWORDS.equals(localName)) {
      // Null when the altKeywords element was not under suggestedSearches; when several qualify,
      // the last one's text wins.
      if (elementData != null) {
        String value = elementData.toString().trim();
        kmSearchResults.setAltKeyWords(value);
      }
    }
    else if (ELEMENT_LINKS.equals(localName)) {
      // Link entry is complete. Reset the state.
      linkEntry = false;
    }

    // Clear the buffer
    elementData = null;

    // The buffer was cleared just above for every end tag, so text that follows a child element's
    // end is not collected. Popping restores the parent as the current element; at the root's end
    // tag the stack is empty and the name is left unchanged.
    if (!elementNameStack.isEmpty())
      currentElementName = elementNameStack.pop();
  }

  /**
   * Returns the object created in startDocument and filled in by the callbacks; it is null before
   * a parse starts.
   */
  public KMSearchResults getKmSearchResults()
  {
    return kmSearchResults;
  }
}
