package oracle.sysman.emmos.mos.patch.migration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Our base class which can store data from the BuiltInSearch.xsd schema
 * and read and write to xml compliant with that schema
 */
public class SearchData
{
  // Internal XML representation for migration
  // <search>
  //   <Search type="advanced">
  //     <Filter type="product-family">
  //       <Value operator="is">false</Value>
  //     </Filter>
  //     <Filter type="product">
  //       <Value operator="is">Application Server</Value>
  //     </Filter>
  //     <Filter type="release">
  //       <Value operator="is">11.1.1.1.0</Value>
  //     </Filter>
  //   </Search>
  // </search>

  // Internal XML representation for ADF 
  // <search name="" description="" type="advanced">
  //   <filter type="product-family">
  //     <value operator="is">No</value>
  //   </filter>
  //   <filter type="product">
  //     <value operator="is">Application Server</value>
  //   </filter>
  //   <filter type="release">
  //     <value operator="is">11.1.1.1.0</value>
  //   </filter>
  // </search>
  //

  private String _searchName;
  private String _description;
  private SearchType _searchType = SearchType.BASIC;
  private List<SearchFilter> _filters = new ArrayList<SearchFilter>();
  private boolean recommendedSearchIncludeParent;
  
  // Constants used for writing filter xml
  private String CONTEXT_XML = "<context type=\"{0}\" search=\"{1}\"/>";
  private String SAVED_CONTEXT_XML = "<context name =\"{0}\" description=\"{1}\" type=\"{2}\" search=\"{3}\"/>";
  
  // Constants used for reading filter xml
  private static final String SEARCH_ATTR = "search";
  private static final String NAME_ATTR = "name";
  private static final String DESC_ATTR = "description";
  
  private SearchFilter productFamily = new SearchFilter(PatchFilterType.PRODUCT_FAMILY, SearchFilterOperatorType.IS, "false");
  private SearchFilter excludeSuperseded = new SearchFilter(PatchFilterType.EXCLUDE_SUPERSEDED, SearchFilterOperatorType.IS, "false");
  private SearchFilter sunCRFilter = new SearchFilter(PatchFilterType.SUN_CR_NUMBER, SearchFilterOperatorType.IS);
  private SearchFilter patchNumberFilter = new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS);
  private SearchFilter productFilter  = new SearchFilter(PatchFilterType.PRODUCT, SearchFilterOperatorType.IS);
  private SearchFilter recommendedProduct1 = new SearchFilter(PatchFilterType.RECOMMENDED_PRODUCT_1, SearchFilterOperatorType.IS);
  private SearchFilter recommendedPlatform1 = new SearchFilter(PatchFilterType.RECOMMENDED_PLATFORM_1, SearchFilterOperatorType.IS);
  private SearchFilter recommendedRelease1 = new SearchFilter(PatchFilterType.RECOMMENDED_RELEASE_1, SearchFilterOperatorType.IS);
  private SearchFilter recommendedProduct2 = new SearchFilter(PatchFilterType.RECOMMENDED_PRODUCT_2, SearchFilterOperatorType.IS);
  private SearchFilter recommendedPlatform2 = new SearchFilter(PatchFilterType.RECOMMENDED_PLATFORM_2, SearchFilterOperatorType.IS);
  private SearchFilter recommendedRelease2 = new SearchFilter(PatchFilterType.RECOMMENDED_RELEASE_2, SearchFilterOperatorType.IS);

  /**
   * Constructor
   */
  public SearchData()
  {
  }

  /**
   * Returns trueIFF this SearchData Object has a valid type and filters set and if
   * one of the filters is valid i.e. has a type and values set 
   * @return true IFF this SearchData Object object has a valid type, filters set and
   * one of the filters is valid 
   */
  public boolean isValid()
  {
    boolean validType = false;
    boolean validFilters = false;
    boolean validFiltersForType = true;
	
    // This check fails only when _searchType is null, which readFromXml can leave behind.
    for( SearchType searchType : SearchType.values() )
        if( _searchType == searchType )
            validType = true;
    
    if( !validType )
        return false;
    
    // If one of the filters is valid (has a type and values set)
    // this whole SearchData should be valid
    for( SearchFilter filter : _filters )
    {
      // One valid filter is enough, but every filter, valid or not, must be allowed for the
      // current type.
      if( filter.isValid() )
        validFilters = true;
      // If the used filter is invalid for the current SearchType, then this object cannot be valid
      if (!_searchType.getValidFilters().contains(filter.getType()))
        validFiltersForType = false;
    }
    
    return ( validType && validFilters && validFiltersForType);
  }

  /**
   * Returns the name of the Search
   * @return the name of the Search
   */
  public String getSearchName()
  {
    return _searchName;
  }

  /**
   * Sets the name of the search
   * @param searchName the name to set for the Search
   */
  public void setSearchName(String searchName)
  {
    _searchName = searchName;
  }

  /**
   * Sets the description of the search
   * @param _description the description to set for the Search
   */
  public void setDescription(String _description)
  {
    this._description = _description;
  }

  /**
   * Returns the description of the Search
   * @return the description of the Search
   */
  public String getDescription()
  {
    return _description;
  }

  /**
   * Returns the type of search
   * See SearchType enum for more info
   * @return the type of search
   * @see SearchType
   */
  public SearchType getSearchType()
  {
    return _searchType;
  }

  /**
   * Sets the type of the Search
   * @param searchType the type to set for the Search
   */
  public void setSearchType(SearchType searchType)
  {
    _searchType = searchType;
  }

  /**
   * Returns a list of SearchFilter objects for this Search 
   * @return a list of SearchFilter objects for this Search 
   * @see SearchFilter
   */
  public List<SearchFilter> getFilters()
  {
    return _filters;
  }

  /**
   * Returns a SearchFilter of the specified type if exists
   * @return the SearchFilter or null if it is not found
   */
  public SearchFilter getFilter(PatchFilterType filterType)
  {
    if(null != _filters)
    {
      for(SearchFilter filter : getFilters())
      {
        if(filter.isValidTypeSet() && filter.getType().equals(filterType))
          return filter;
      }
    }
    return null;
  }
  
  /**
   * Sets a list of SearchFilter objects for this SearchData
   * @param filters the filters to associate with this SearchData
   */
  public void setFilters(List<SearchFilter> filters)
  {
    // The search type is inferred in priority order: BASIC when every typed filter is a basic one,
    // which includes an empty list. Otherwise ADVANCED, then RECOMMENDED. If none match, the type
    // keeps its previous value, which after readFromXml can still be null.
    _filters = filters;
    if(getHasOnlyBasicFilters())
      _searchType = SearchType.BASIC;
    else if(getHasAdvancedFilters())
      _searchType = SearchType.ADVANCED;
    else if(getHasRecommendedFilters())
      _searchType = SearchType.RECOMMENDED;
  }
  
  private boolean getHasOnlyBasicFilters()
  {
    boolean result = true;
    for(SearchFilter filter : _filters)
    {
      if(filter.getType() != null && !SearchType.BASIC.getValidFilters().contains(filter.getType()))
        result = false;
    }
    return result;
  }
  
  private boolean getHasAdvancedFilters()
  {
    boolean result = false;
    for(SearchFilter filter : _filters)
    {
      // A filter counts as advanced only if it belongs to neither the BASIC nor the RECOMMENDED
      // set. A filter valid for both advanced and recommended searches therefore does not make the
      // search ADVANCED.
      if(filter.getType() != null && !SearchType.BASIC.getValidFilters().contains(filter.getType()) && !SearchType.RECOMMENDED.getValidFilters().contains(filter.getType()) )
        result = true;
    }
    return result;
  }
  
  private boolean getHasRecommendedFilters()
  {
    boolean result = false;
    for(SearchFilter filter : _filters)
    {
      if(filter.getType() != null && !SearchType.BASIC.getValidFilters().contains(filter.getType()) && !SearchType.ADVANCED.getValidFilters().contains(filter.getType()))
        result = true;
    }
    return result;
  }
  
  /**
   * Returns true IFF this SearchData has a filter of the specified type
   * @param filterType
   * @return true IFF this SearchData has a filter of the specified type
   */
  private boolean getHasFilter(PatchFilterType filterType)
  {
    boolean result = false;
    for(SearchFilter filter : _filters)
    {
      // Unlike the other checks, this does not skip null types. A filter without a type throws a
      // NullPointerException here.
      if(filter.getType().equals(filterType))
      {
        result = true;
        break;
      }
    }
    return result;
  }
  
  /**
   * Returns a cloned copy of the SearchData Object
   * @return a cloned copy of the SearchData Object
   */
  @Override
  public SearchData clone()
  {
    // setFilters infers the type from the copied filters instead of copying _searchType, so the
    // clone's type can differ from this object's.
    SearchData searchData = new SearchData();
    searchData.setSearchName(_searchName); //NOPMD
    searchData.setDescription(_description); //NOPMD
    searchData.setRecommendedSearchIncludeParent(this.recommendedSearchIncludeParent);
    List<SearchFilter> clonedFilters = new ArrayList<SearchFilter>();
    if (_filters != null)
    {
    for(SearchFilter filter : _filters)
    {
      SearchFilter clonedFilter = filter.clone();
      clonedFilters.add(clonedFilter);
    }
    }
    searchData.setFilters(clonedFilters);
    return searchData;
  }
  
  /**
   * Reads the xml formatted string with the schema of EGA built in search xml and
   * forms a SearchData Object
   * @param data the data to parse
   */
  public void readFromXml(String data)
  {
    String searchXML = null;

    if( (null == data) )
      return;

    // The flag is reset on each read and nothing in this method sets it back to true.
    recommendedSearchIncludeParent = false;
    
    DocumentBuilderFactory docBuilderFactory;
    DocumentBuilder docBuilder;
    Document doc;
    InputStream inputStream;
    try
    {
      docBuilderFactory = DocumentBuilderFactory.newInstance();
      try
      {
        // do not resolve external entities or DTDs
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      }
      catch(ParserConfigurationException e)
      {
        // the parser does not support these features
      }
      docBuilder = docBuilderFactory.newDocumentBuilder();
      inputStream = new ByteArrayInputStream(data.getBytes("UTF-8"));
      // The outer document carries the real search as escaped XML inside its "search" attribute.
      // That payload is parsed again with the same builder below.
      doc = docBuilder.parse(inputStream);
      Element root = doc.getDocumentElement();
      _searchName = root.getAttribute(NAME_ATTR);
      _description = root.getAttribute(DESC_ATTR);
      searchXML = root.getAttribute(SEARCH_ATTR);
      
      // getAttribute returns an empty string, not null, when the attribute is absent. An empty
      // value therefore reaches the second parse, and the failure surfaces as a SAXException.
      if(null != searchXML)
      {
        inputStream = new ByteArrayInputStream(searchXML.getBytes("UTF-8"));
        doc = docBuilder.parse(inputStream);
        // This assumes at least one Search element. If there is none, item(0) is null and the next
        // line throws a NullPointerException, which none of the catch blocks below handle.
        Element searchType = (Element)doc.getElementsByTagName("Search").item(0);
        String searchTypeString = searchType.getAttribute("type");
        // any type other than recommended patch is derived from the filters below
        _searchType = SearchType.getInstance(searchTypeString.toUpperCase()) == SearchType.RECOMMENDEDPATCH ? SearchType.RECOMMENDED : null;
        
        NodeList filters = doc.getElementsByTagName("Filter");
        if(filters.getLength() > 0 )
        {
          // _filters is replaced only when Filter elements are found. Otherwise the previous list
          // stays in place and is what setFilters and conformToADFModel work on.
          _filters = new ArrayList<SearchFilter>();
          Transformer transformer = TransformerFactory.newInstance().newTransformer();
          transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
          for (int i= 0;i < filters.getLength(); i++)
          {
            StringWriter writer = new StringWriter();
            // Each Filter node is serialized back to a string without an XML declaration, because
            // SearchFilter.readFromXml takes a string and not a DOM node.
            transformer.transform(new DOMSource(filters.item(i)), new StreamResult(writer));
            SearchFilter filter = new SearchFilter();
            filter.readFromXml(writer.toString());
            // Filters whose type could not be read are dropped, so later code can call getType()
            // on every kept filter without a null check.
            if(filter.getType() != null)
              _filters.add(filter);
          }
        }

        if(_searchType == null)
          setFilters(_filters);

        // This runs on every successful read. It rewrites legacy filter types into the current
        // model and appends default filters, so the list after a read can differ from the XML.
        conformToADFModel();
      }
      else
        System.out.println("Failed to find search details in recent item");
    }
    catch(ParserConfigurationException e)
    {
      System.out.println("ParserConfigurationException in SearchData.readFromXML when parsing " + data + e);
    }
    catch(SAXException e)
    {
      System.out.println("SAXException in SearchData.readFromXML when parsing " + data + e);
    }
    catch(IOException e)
    {
      System.out.println("IOException in SearchData.readFromXML when parsing " + data + e);
    }
    catch(TransformerConfigurationException e)
    {
      System.out.println("TransformerConfigurationException in SearchData.readFromXML when parsing " + data + e);
    }
    catch(TransformerException e)
    {
      System.out.println("TransformerException in SearchData.readFromXML when parsing " + data + e);
    }
  }
  
  /**
   * Returns an xml formatted string of EGA built in search or null if no valid
   * filters are present.
   * (needed for profile save operations )
   * 
   * @return an xml formatted string of EGA built in search or null if no valid
   * filters are present.
   */
  public String writeToXml(String name, String description)
  {
    return writeToXml(true, name, description);
  }
  
  /**
   * Returns an xml formatted string of EGA built in search or null if no valid
   * filters are present.
   * 
   * @return an xml formatted string of EGA built in search or null if no valid
   * filters are present.
   */
  public String writeToXml()
  {
    return writeToXml(false, null, null);
  }
  
  /**
   * Returns an xml formatted string of EGA built in search or null if no valid
   * filters are present.
   * 
   * @return an xml formatted string of EGA built in search or null if no valid
   * filters are present.
   */
  public String writeToXml(boolean bSave, String name, String description)
  {
    StringBuffer searchXML = new StringBuffer(2048);
    List<SearchFilter> filtersFound = new ArrayList<SearchFilter>();
    // The Search tags and the filter XML are embedded as attribute text, so the outer tags are
    // written already escaped.
    searchXML.append("&lt;Search&gt;");
    searchXML.append("\n");
    for(SearchFilter filter : _filters)
    {
      String filterXML = filter.writeToXml();
      // Filters that write nothing are skipped and not counted toward the validity check.
      if(filterXML != null && filterXML.toString().length() != 0)
      {
        searchXML.append(filterXML);
        searchXML.append("\n");
        filtersFound.add(filter);
      }
    }
    searchXML.append("&lt;/Search&gt;");

    String search = null;
    boolean validFilterFound = hasValidFilters(filtersFound);
    if (!bSave && validFilterFound)
    {
      // MessageFormat treats single quotes as quoting characters, so an apostrophe in the search
      // text, name or description changes the output.
      search = MessageFormat.format(CONTEXT_XML, _searchType.toString(), searchXML.toString());

    }
    else if ( validFilterFound )
    {
      search = MessageFormat.format(SAVED_CONTEXT_XML, name, description, _searchType.toString(), searchXML.toString());
    }
    return search;
  }
  
  /**
   * Returns false if the written filters hold only the defaults for the current search type
   */
  private boolean hasValidFilters(List<SearchFilter> filters)
  {
    boolean hasValidFilter = true;

    switch(_searchType)
    {
      case BASIC:
        // getFilter may return null here, so the exclude-superseded filter is checked before use.
        SearchFilter excludeSupersededFilter = getFilter(PatchFilterType.EXCLUDE_SUPERSEDED);
        if(filters.size() == 1 && excludeSupersededFilter != null && "false".equals(excludeSupersededFilter.getValues().get(0)))
          hasValidFilter = false;
        break;
      case ADVANCED:
        if(filters.size() == 2 && "false".equals(getFilter(PatchFilterType.PRODUCT_FAMILY).getValues().get(0)) && "false".equals(getFilter(PatchFilterType.EXCLUDE_SUPERSEDED).getValues().get(0)))
          hasValidFilter = false;
        else if(filters.size() > 2)
        {
          SearchFilter productFilter = getFilter(PatchFilterType.PRODUCT);
          SearchFilter releaseFilter = getFilter(PatchFilterType.RELEASE);
          
          // Beyond the two defaults, an advanced search needs both a product and a release filter
          // to be written.
          if(productFilter == null || releaseFilter == null)
            hasValidFilter = false;
        }
        break;
      case RECOMMENDED:
        SearchFilter platform1Filter = getFilter(PatchFilterType.RECOMMENDED_PLATFORM_1);
        SearchFilter platform2Filter = getFilter(PatchFilterType.RECOMMENDED_PLATFORM_2);
        if(filters.size() == 1 && ((platform1Filter != null && "".equals(platform1Filter.getValues().get(0))) || (platform2Filter != null && "".equals(platform2Filter.getValues().get(0)))))
          hasValidFilter = false;
        break;
    }
    return hasValidFilter;
  }
  
  /**
   * Method to ensure that a SearchData continues to confirm to the ADF model
   * after the change in labels etc 
   */
  private void conformToADFModel()
  {
    // The list is rebuilt into tempFilters. Some entries are the shared field filters
    // (productFilter, sunCRFilter, etc.), which are mutated in place, so each one appears at most
    // once per list.
    SearchFilter tempFilter = null;
    List<SearchFilter> tempFilters = new ArrayList<SearchFilter>();
    for(SearchFilter filter : _filters)
    {
      switch(_searchType)
      {
        case BASIC: 
          // For a defect search, the patch number values move into the SUN CR filter. Because of
          // the PATCH_NUMBER branch below, the patch number filter itself is then dropped.
          if(filter.getType().equals(PatchFilterType.DEFECT_SEARCH))
          {
            // copy the associated patch number values into the sun cr number filter
            tempFilter = getFilter(PatchFilterType.PATCH_NUMBER);
            if (tempFilter != null && tempFilter.getValues() != null)
            {
              sunCRFilter.setValues(tempFilter.getValues());
              // With more than one value, the operator must become IS_ONE_OF. For example, values
              // [1, 2] give IS_ONE_OF, while [1] keeps the source operator.
              if (tempFilter.getValues().size() >1)
                sunCRFilter.setOperator(SearchFilterOperatorType.IS_ONE_OF);
              else
                sunCRFilter.setOperator(tempFilter.getOperator());

              tempFilters.add(0, sunCRFilter);
            }
          }
          else if(filter.getType().equals(PatchFilterType.PATCH_NUMBER))
          {
            // keep the patch number filter only if there is no defect search filter
            tempFilter = getFilter(PatchFilterType.DEFECT_SEARCH);
            if(tempFilter == null)
              tempFilters.add(0, filter);
          }
          else if(filter.getType().equals(PatchFilterType.BUG))
          {
            // BUG values are carried over as a patch number filter, using the same rule for
            // choosing the operator.
            patchNumberFilter.setValues(filter.getValues());
            if (filter.getValues().size() >1)
              patchNumberFilter.setOperator(SearchFilterOperatorType.IS_ONE_OF);
            else
              patchNumberFilter.setOperator(filter.getOperator());
            
            tempFilters.add(0, patchNumberFilter);
          }
          else
            tempFilters.add(filter);
          break;
        case ADVANCED:
          if(filter.getType().equals(PatchFilterType.PRODUCT_FAMILY))
          {
            // move the values into a product filter and set the product family flag
            productFilter.setValues(filter.getValues());
            
            String val = "true";
            List<Object> productFamilyValue = new ArrayList<Object>();
            productFamilyValue.add(val);
            filter.setValues(productFamilyValue);
            
            tempFilters.add(0, filter);
            tempFilters.add(1, productFilter);
          }
          else if(filter.getType().equals(PatchFilterType.UPDATED_IN_LAST))
          {
            filter.setOperator(SearchFilterOperatorType.IN_THE_MOST_LAST_DAYS);
            tempFilters.add(filter);
          }
          else if(filter.getType().equals(PatchFilterType.BEGIN_TIME))
          {
            filter.setOperator(SearchFilterOperatorType.BETWEEN);
            tempFilters.add(filter);
          }
          else if(filter.getType().equals(PatchFilterType.DESCRIPTION) && filter.getOperator().equals(SearchFilterOperatorType.IS))
          {
            filter.setOperator(SearchFilterOperatorType.CONTAINS);
            tempFilters.add(filter);
          }
          else if(filter.getType().equals(PatchFilterType.TIMEFRAME))
          {
            // A timeframe filter is kept only when an "updated in last" filter is present.
            tempFilter = getFilter(PatchFilterType.UPDATED_IN_LAST);
            if(tempFilter != null)
              tempFilters.add(filter);
          }
          // and finally to cater for labels etc 
          else
            tempFilters.add(filter);
          break;
          
          case RECOMMENDED:
          // Unprefixed filters are mapped onto the numbered recommended filters: the plain ones to
          // set 1 and the used-with ones to set 2.
          switch(filter.getType())
          {
            case PRODUCT:
              recommendedProduct1.setValues(filter.getValues());
              tempFilters.add(recommendedProduct1);
              break;
            case PLATFORM:
              recommendedPlatform1.setValues(filter.getValues());
              tempFilters.add(recommendedPlatform1);
              break;
            case RELEASE:
              recommendedRelease1.setValues(filter.getValues());
              tempFilters.add(recommendedRelease1);
              break;
            case USED_WITH_PRODUCT:
              recommendedProduct2.setValues(filter.getValues());
              tempFilters.add(recommendedProduct2);
              break;
            case USED_WITH_PLATFORM:
              recommendedPlatform2.setValues(filter.getValues());
              tempFilters.add(recommendedPlatform2);
              break;
            case USED_WITH_RELEASE:
              recommendedRelease2.setValues(filter.getValues());
              tempFilters.add(recommendedRelease2);
              break;
            default:
              tempFilters.add(filter);
          }
      }
    }
    
    // getHasFilter still checks the old _filters list, not tempFilters. So the defaults are added
    // only when the source had no such filter.
    if(_searchType.equals(SearchType.ADVANCED) && !getHasFilter(PatchFilterType.PRODUCT_FAMILY))
      tempFilters.add(0, productFamily);
   
    // The exclude-superseded default with value "false" is appended last for every type except
    // RECOMMENDED.
    if(!getHasFilter(PatchFilterType.EXCLUDE_SUPERSEDED) && _searchType != SearchType.RECOMMENDED)
      tempFilters.add(tempFilters.size(), excludeSuperseded);

    _filters.clear();
    _filters = tempFilters;
    _filters = orderMigratedSearchXML(_filters);
  }
  
  /**
   * Puts the number filters first for basic searches, and product family, product
   * and release first for advanced searches
   */
  private List<SearchFilter> orderMigratedSearchXML(List<SearchFilter>  _filters) {
    List<SearchFilter> orderedFilters = new ArrayList<SearchFilter> ();
    SearchFilter productFilter = null;
    SearchFilter releaseFilter = null;
    // Number filters go to the front, and for ADVANCED the product and release filters are set
    // aside. They are reinserted at index 1 and 2, which assumes a product family filter at index
    // 0 and at least one filter before each index.
    Iterator itr = _filters.iterator();
    while ( itr.hasNext() ) {
      SearchFilter filter = (SearchFilter) itr.next();
      switch(_searchType)
      {
        case BASIC:
          if((filter.getType().equals(PatchFilterType.SUN_CR_NUMBER))||(filter.getType().equals(PatchFilterType.PATCH_NUMBER)) || (filter.getType().equals(PatchFilterType.SUN_CR_NUMBER))){
              orderedFilters.add(0, filter);
          } else {
              orderedFilters.add(filter);
          }
          break;
       
        case ADVANCED:
          if((filter.getType().equals(PatchFilterType.PRODUCT_FAMILY))) {
            orderedFilters.add(0, filter);
          } else if((filter.getType().equals(PatchFilterType.PRODUCT))){
            productFilter = filter;
          } else if((filter.getType().equals(PatchFilterType.RELEASE))){
            releaseFilter = filter;
          } else {
            orderedFilters.add(filter);
          }
          break;
        
        default:
          orderedFilters.add(filter);
          break;
      }
    }
    if(productFilter != null) {
      // This throws IndexOutOfBoundsException if orderedFilters is empty, and index 2 needs two
      // entries before it.
      orderedFilters.add(1, productFilter); 
    }
    if (releaseFilter != null){
      orderedFilters.add(2, releaseFilter);
    }
   
    return orderedFilters;
  }
  
  /**
   * Returns a localized string describing the filters in this SearchData object
   * @param nlsBundle a resource bundle for NLS translations
   * @return a localized string describing the filters in this SearchData object
   */
  public String toString(ResourceBundle nlsBundle)
  {
    StringBuffer searchString = new StringBuffer(2048);
    for(SearchFilter filter : _filters)
    {
      if(filter.isValidTypeSet())
      {
        searchString.append(filter.toString(nlsBundle));
        searchString.append(";");
      }
    }
    return searchString.toString();
  }
  
  /**
   * Returns true IFF the underlying fields of this SearchData object are equal to
   * the underlying fields of the object passed to this method.
   * 
   * @param object the object to compare with
   * @return true IFF the underlying fields of this SearchData object are equal to
   * the underlying fields of the object passed to this method 
   */
  @Override
  public boolean equals(Object object)
  {
    if(this == object)
      return true;
    if(!(object instanceof SearchData))
      return false;
    
    SearchData other = (SearchData)object;
    // all fields must be equal
    // if any field is not equal then return false
    if(_searchName == null ? other._searchName != null :  !_searchName.equals( other._searchName ) )
      return false;
    
    if(_description == null ? other._description != null : !_description.equals(other._description))
      return false;
    
    if(_searchType == null ? other._searchType != null : !_searchType.equals(other._searchType))
      return false;
    
    // A null filter list and an empty one count as equal, but hashCode hashes them differently (0
    // versus the empty list's hash). So two equal objects can have different hash codes.
    boolean thisFiltersEmpty = _filters == null || _filters.size() == 0;
    boolean otherFiltersEmpty = other._filters == null || other._filters.size() == 0;
    
    if(thisFiltersEmpty != otherFiltersEmpty)
      return false;
    
    if(!thisFiltersEmpty && !otherFiltersEmpty)
    {
      if(!_filters.equals(other._filters))
        return false;
    }
    
    // fields are equal, so return true and say equal
    return true;
  }
  
  /**
   * Returns a hash code for this SearchData object
   * 
   * @return a hash code for this SearchData object
   */
  @Override
  public int hashCode()
  {
    int PRIME = 37;
    int result = 17;
    result = PRIME * result + ((_searchName == null) ? 0 : _searchName.hashCode());
    result = PRIME * result + ((_description == null) ? 0 : _description.hashCode());
    result = PRIME * result + ((_searchType == null) ? 0 : _searchType.hashCode());
    result = PRIME * result + ((_filters == null) ? 0 : _filters.hashCode());
    return result;
  }
    
  public void removeRecommendedUsedWithFilters() {
      
    // Only the second, used-with recommended filters are removed. Filters of set 1 stay.
    Iterator itr = _filters.iterator();
    while ( itr.hasNext() ) {
      SearchFilter filter = (SearchFilter) itr.next();
        if(( filter.getType() == PatchFilterType.RECOMMENDED_PRODUCT_2) || 
           (filter.getType() == PatchFilterType.RECOMMENDED_RELEASE_2) || 
           (filter.getType() == PatchFilterType.RECOMMENDED_PLATFORM_2)) {
          itr.remove();
        } 
    }
  }

  /**
   * Sets whether a recommended search includes parents
   * @param recommendedSearchIncludeParent true if parents are included, false otherwise
   * 
   */
  public void setRecommendedSearchIncludeParent(boolean recommendedSearchIncludeParent)
  {
    this.recommendedSearchIncludeParent = recommendedSearchIncludeParent;
  }
  
    /**
    * provides whether the search included Parents also
    * @return true if "Include Parent" is set, false otherwise
    */
  public boolean isRecommendedSearchIncludeParent()
  {
    return recommendedSearchIncludeParent;
  }
}
