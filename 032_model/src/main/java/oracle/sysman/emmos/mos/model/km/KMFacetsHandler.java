/*
 * SAX callbacks that turn a facets XML response into one KMFacets tree and one KMSources list,
 * which the two getters return once parsing ends. startElement builds an object for each
 * recognized element and attaches it to the shared currentFacet or kmSources. It therefore expects
 * navNodes to open before any navNode, a navNode before its path, nodes and node children, and
 * sources before any sourceNode. characters gathers text, and endElement reads it only for query
 * and hitCount.
 */
package oracle.sysman.emmos.mos.model.km;

import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacet;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacetPath;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMFacets;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMNode;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSource;
import oracle.sysman.emInternalSDK.core.mos.model.data.km.KMSources;
import oracle.sysman.emSDK.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Handler for facets XML response. This handler builds a collection of {@link KMFacets} and {@link KMSources} objects to represent
 * the facets XML response.
 */
public class KMFacetsHandler extends DefaultHandler2
{
  private static final Logger logger = Logger.getLogger(KMFacetsHandler.class);

  private static final String ATTR_COUNT                            = "count";
  private static final String ATTR_DISP_STATUS                      = "dispStatus";
  private static final String ATTR_DISP_NAME                        = "dispName";
  private static final String ATTR_NAME                             = "name";
  private static final String ATTR_ID                               = "ID";
  private static final String ATTR_HAS_MORE_CHILDREN                = "hasMoreChildren";
  private static final String ATTR_LEVEL                            = "level";
  private static final String ATTR_DEF                              = "default";
  private static final String ATTR_ATTRIBUTION                      = "attribution";
  private static final String ATTR_isHierarhicalSource              = "isHierarhicalSource";
  private static final String ATTR_LOOKUP                           = "lookup";
  private static final String ATTR_DISPLAY_MESG                     = "display_mesg";
  private static final String ATTR_INTERNAL_MESG                    = "internal_mesg";

  private static final String ELEMENT_NAV_NODES                     = "navNodes";
  private static final String ELEMENT_NAV_NODE                      = "navNode";
  private static final String ELEMENT_HIT_COUNT                     = "hitCount";
  private static final String ELEMENT_QUERY                         = "query";
  private static final String ELEMENT_PATH                          = "path";
  private static final String ELEMENT_NODES                         = "nodes";
  private static final String ELEMENT_NODE                          = "node";
  private static final String ELEMENT_SOURCES                       = "sources";
  private static final String ELEMENT_SOURCE_NODE                   = "sourceNode";
  private static final String ATTR_SOURCE_FACET_ID                  = "sourceFacetId";
  private static final String ELEMENT_SERVICE_ERROR                 = "service_error";


  /**
   * Text of the element most recently opened. It is null until characters delivers some and is
   * reset to null at every start tag, so text from an earlier element is never read as this one's.
   */
  private StringBuilder        elementText;
  /**
   * True after a path start tag and false after a nodes start tag; node elements seen in between
   * go to the path list, and all others go to the facet's own node list.
   */
  private boolean            pathNode;
  private KMFacets            kmFacets;
  /**
   * Facet opened by the latest navNode; the path and node elements that follow are attached to it.
   */
  private KMFacet              currentFacet;

  private KMSources            kmSources;
  private KMSource            currentSource;

  /**
   * Handle the end of XML elements that contains text
   * 
   * {@inheritDoc}
   */
  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    String text = null;
        
    if (localName.equals(ELEMENT_QUERY))
    {
      // With no character data the query is set to null; the text is kept untrimmed, whitespace
      // included.
      if (elementText != null)
        text = elementText.toString();
      
      kmFacets.setQuery(text);
    }
    else if (localName.equals(ELEMENT_HIT_COUNT))
    {
      if (elementText != null)
        text = elementText.toString().trim();
      // Blank or missing hit count text leaves the hit count untouched. Text such as " 42 " trims
      // to 42, while non-numeric text makes parseInt throw NumberFormatException out of the parse.
      if (text != null && !"".equals(text)) {
        kmFacets.setHitCount(Integer.parseInt(text));
      }
    }
  }

  /**
   * Handle the start of XML elements
   * 
   * {@inheritDoc}
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
  {
    String attrValue;

    elementText = null;
    if(localName.equals(ELEMENT_NAV_NODES)) 
    {
      kmFacets = new KMFacets();
    }
    else if (localName.equals(ELEMENT_NAV_NODE))
    {
      currentFacet = new KMFacet();
      // The facet is listed before its attributes are read, so facets stay in document order;
      // absent attributes are stored as null.
      kmFacets.getFacets().add(currentFacet);

      attrValue = attributes.getValue(ATTR_ID);
      currentFacet.setId(attrValue);

      attrValue = attributes.getValue(ATTR_DISP_STATUS);
      currentFacet.setDispStatus(attrValue);

      attrValue = attributes.getValue(ATTR_DISP_NAME);
      currentFacet.setDispName(attrValue);

      attrValue = attributes.getValue(ATTR_NAME);
      currentFacet.setName(attrValue);
    }
    else if (localName.equals(ELEMENT_NODES))
    {
      pathNode = false;
    }
    else if (localName.equals(ELEMENT_PATH))
    {
      pathNode = true;
      KMFacetPath facetPath = new KMFacetPath();
      currentFacet.setFacetPath(facetPath);

      attrValue = attributes.getValue(ATTR_HAS_MORE_CHILDREN);
      facetPath.setMoreChildren(Boolean.parseBoolean(attrValue));
    }
    else if (localName.equals(ELEMENT_NODE))
    {
      KMNode node = new KMNode();
      attrValue = attributes.getValue(ATTR_COUNT);
      // A missing or empty count leaves the node's count as KMNode starts it; a non-numeric value
      // throws NumberFormatException.
      if (attrValue != null && !"".equals(attrValue)) {
        node.setCount(Integer.parseInt(attrValue));
      }
      
      attrValue = attributes.getValue(ATTR_NAME);
      node.setName(attrValue);

      attrValue = attributes.getValue(ATTR_ID);
      node.setId(attrValue);

      if (pathNode) {
        // In the path list, a node named like its facet shows the facet's display name instead.
        // For example, a facet with name "prod" and dispName "Product" turns a path node named
        // "prod" into "Product".
        if (this.currentFacet.getName().equals(node.getName()))
          node.setName(this.currentFacet.getDispName());
        currentFacet.getFacetPath().getPathNodes().add(node);
      }
      else
        currentFacet.getFacetNodes().add(node);
    }
    else if (localName.equals(ELEMENT_SOURCES))
    {
      // Each sources element starts a new list, so sourceNode elements under an earlier sources
      // element are dropped from the result.
      kmSources = new KMSources();
    }
    else if (localName.equals(ELEMENT_SOURCE_NODE))
    {
      currentSource = new KMSource();

      attrValue = attributes.getValue(ATTR_SOURCE_FACET_ID);
      currentSource.setId(attrValue);

      attrValue = attributes.getValue(ATTR_NAME);
      currentSource.setName(attrValue);

      attrValue = attributes.getValue(ATTR_LEVEL);
      currentSource.setLevel(attrValue);

      attrValue = attributes.getValue(ATTR_DEF);
      currentSource.setDefault(attrValue);

      attrValue = attributes.getValue(ATTR_LOOKUP);
      currentSource.setLookup(attrValue);

      attrValue = attributes.getValue(ATTR_ATTRIBUTION);
      currentSource.setAttribution(attrValue);

      attrValue = attributes.getValue(ATTR_isHierarhicalSource);
      currentSource.setIsHierarhicalSource(attrValue);

      attrValue = attributes.getValue(ATTR_DISP_NAME);
      currentSource.setDispName(attrValue);

      this.kmSources.getSources().add(currentSource);
    }
    else
    {
      if (ELEMENT_SERVICE_ERROR.equals(localName))
      {
        // A service_error replaces kmFacets with a fresh instance holding only the display
        // message, so facets parsed before it are discarded; the internal message is logged but
        // not stored.
        kmFacets = new KMFacets();
        String dispMesg = attributes.getValue(ATTR_DISPLAY_MESG);
        kmFacets.setErrorMessage(dispMesg);
        String intMesg = attributes.getValue(ATTR_INTERNAL_MESG);
        logger.severe("KMFacetsHandler: display error: " + dispMesg + " internal error: " + intMesg);
      }
    }
  }

  /**
   * Handle the characters of an XML element that contains text
   * 
   * {@inheritDoc}
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    // Created lazily, so elementText stays null for elements without text; each chunk of a text
    // run is appended.
    if (elementText == null) {
      elementText = new StringBuilder();
    }
    elementText.append(ch, start, length);
  }

  /**
   * Null until a navNodes or service_error element has been parsed.
   */
  public KMFacets getKmFacets()
  {
    return kmFacets;
  }

  public KMSources getKmSources()
  {
    return kmSources;
  }

}
