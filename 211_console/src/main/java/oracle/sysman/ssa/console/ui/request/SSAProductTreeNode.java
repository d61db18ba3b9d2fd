/*
 * Builds the product level of a configuration tree, where each node wraps one product
 * configuration and lists its properties as child property nodes. On every call, getChildren reads
 * the filter settings from the master tree node (required-only, unassigned-only, and a search
 * text) and keeps only properties that pass all of them. The search text becomes a
 * case-insensitive regex that matches the property name anywhere, and a % in the input acts as a
 * wildcard. Property nodes are built with the protected constructor, so they have no master node,
 * and they override getChildren.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAProductTreeNode {
  private ProductConfiguration  productconfig;
  private  String               productName;
  private SSAAssemblyTreeNode masterTreeNode;
  /**
   * Wrapped around the search input; every occurrence is then rewritten to .* for the regex.
   */
  private String SEARCH_WILDCARD = "%";
  
  public SSAProductTreeNode(ProductConfiguration productconfig, SSAAssemblyTreeNode masterTreeNode) {
    this(productconfig);
    this.masterTreeNode = masterTreeNode;
  }

  protected SSAProductTreeNode(ProductConfiguration productconfig) {
    this.productconfig = productconfig;    
    // The name is resolved once, in the current locale, when the node is built.
    this.productName = this.productconfig.getBackendObject().getName(SSAModelUtil.getLocale());
  }
  
  public List<SSAProductTreeNode> getChildren() {  
    Map<Product.ProductProperty, String> propertiesMap = productconfig.getMapOfPropertyValues();
    // Stays null, not empty, when the configuration has no property map or the map has no keys.
    List<SSAProductTreeNode> children = null;
    if (propertiesMap != null) {
      Set<Product.ProductProperty> mapKeys = propertiesMap.keySet();
      if (!SSAModelUtil.isEmpty(mapKeys)) {
        String productSearchString = masterTreeNode.getProductSearchString();
        if (productSearchString != null && !productSearchString.isEmpty()) {
          // Example: the input " db.port " is trimmed to "db.port", escaped to "db\.port", wrapped
          // to "%db\.port%" and rewritten to ".*db\.port.*", which matches any name containing
          // db.port. A % typed by the user also becomes .*.
          productSearchString = productSearchString.trim();
          productSearchString = handleSepcialChar(productSearchString);
          productSearchString = SEARCH_WILDCARD + productSearchString + SEARCH_WILDCARD;
          productSearchString = productSearchString.replaceAll("%", ".*");
        }
        children = new ArrayList<SSAProductTreeNode>();
        Iterator iter = mapKeys.iterator();
        while(iter.hasNext()) {
            Product.ProductProperty property = (Product.ProductProperty) iter.next();  
            // A property is kept only if it passes both the required and unassigned filters and
            // the search.
            if (isPropertyApplicable(property) && isSearchApplicable(property, productSearchString)) {
              SSAProductTreeNode childNode = new SSAProductTreePropertyNode(property, productconfig);
              children.add(childNode);
            }
        }
      }
    }
    return children;
  }
  
  /**
   * Null properties are rejected. Each active filter must pass: required-only keeps properties
   * marked required, and unassigned-only keeps those whose current value is empty. With neither
   * flag set, every non-null property passes.
   */
  private boolean isPropertyApplicable(Product.ProductProperty property) {
    if (property != null) {
      boolean isRequiredProperty = property.isRequired();
      boolean requiredFilterPass = true;
      boolean showOnlyRequiredProperties = masterTreeNode.isShowOnlyRequiredProperties();
      if (showOnlyRequiredProperties) {
        //this means only required properties should be rendered.      
        requiredFilterPass = isRequiredProperty;
      }
      boolean unAssignedFilterPass = true;
      boolean showOnlyUnAssignedProperties = masterTreeNode.isShowUnassignedProps();
      if (showOnlyUnAssignedProperties) {
        boolean isValueUnAssigned = false;
        String  propertyValue     = productconfig.getValue(property);
        if (SSAModelUtil.isEmpty(propertyValue)) {
          isValueUnAssigned = true;
        }         

        unAssignedFilterPass = isValueUnAssigned;
      }
        
      if (requiredFilterPass && unAssignedFilterPass) {
        return true;
      }      
    }
    return false;
  }

  /**
   * A null or empty search passes every non-null property. Otherwise the whole name from
   * property.getName(), taken without a locale, must match the pattern, which the wildcard
   * wrapping turns into a contains test.
   */
  private boolean isSearchApplicable(Product.ProductProperty property, String productSearchString) {
    boolean searchFilterPass = false;
    if (property != null) {
      //this means the user has entered some property to search on.  
      if (productSearchString != null && !productSearchString.isEmpty()) {
        // The pattern is compiled again for each property on every getChildren call.
        java.util.regex.Pattern regxpattern = java.util.regex.Pattern.compile(productSearchString, 
                                                    java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE);        
        java.util.regex.Matcher matcher = regxpattern.matcher(property.getName());          
        if (matcher.matches()) {
          searchFilterPass = true;        
        }
      }
      else {
        //this means no search product search string entered on the treetable.
        searchFilterPass = true;
      }      
    }
    return searchFilterPass;
  }

  /**
   * Escapes regex metacharacters so typed text matches literally. The backslash is escaped first
   * so the backslashes added later are not doubled. The characters ], } and % are not escaped.
   */
  private String handleSepcialChar(String searchString) {
    searchString = searchString.replace("\\", "\\\\");
    searchString = searchString.replace("[", "\\[");
    searchString = searchString.replace("{", "\\{");
    searchString = searchString.replace("^", "\\^");
    searchString = searchString.replace("$", "\\$");
    searchString = searchString.replace(".", "\\.");
    searchString = searchString.replace("|", "\\|");
    searchString = searchString.replace("?", "\\?");
    searchString = searchString.replace("*", "\\*");
    searchString = searchString.replace("+", "\\+");
    searchString = searchString.replace("(", "\\(");
    searchString = searchString.replace(")", "\\)");
    
    return searchString;
  }
  
  public boolean isPropertyNode() {
    // Product nodes return false here and in isRequired; the property subclass overrides both.
    return false;
  }

  public boolean isRequired() {
    return false;
  }

  public ProductConfiguration getProductConfiguration() {
    return productconfig;
  }

  public String getName() {
    return productName;
  }
}
