/*
 * Leaf node of the product tree for one product property. It has no children, and it reads and
 * writes the property's value directly through the shared product configuration, so edits made in
 * the tree go into that configuration. Its name, description and category label are captured once,
 * in the current locale.
 */
package oracle.sysman.ssa.console.ui.request;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAProductTreePropertyNode extends SSAProductTreeNode {
  // product property data
  private Product.ProductProperty   property;
  private String                 propName;
  private String                 propDesc;
  private String                 propertyCategory;
  


  public SSAProductTreePropertyNode(Product.ProductProperty property, ProductConfiguration productconfig) {
    // Uses the protected parent constructor, so this node has no master tree node; getChildren is
    // overridden to return null and never needs one.
    super(productconfig);
    this.property = property;
    Locale locale = SSAModelUtil.getLocale();
    this.propName = this.property.getName(locale);
    this.propDesc = this.property.getDescription(locale);
    Product.PropertyCategory category = this.property.getCategory();
    // Without a category, the label stays null.
    if (category != null) {
      this.propertyCategory = category.getName(locale);
    }
  }

  public List<SSAProductTreeNode> getChildren() {
    return null;
  }

  public boolean isPropertyNode() {
    return true;
  }

  public String getName() {
    return this.propName;
  }

  public String getPropDescription() {
    return this.propDesc;
  }

  public String getDefaultValue() {
    return this.property.getDefaultValue();
  }

  public String getValue() {
    return getProductConfiguration().getValue(this.property);
  }

  /**
   * Writes into the product configuration shared with the parent product node, so the parent's
   * unassigned-only filter sees the new value on its next getChildren call.
   */
  public void setValue(String val) {
    getProductConfiguration().setValue(this.property, val);
  }

  public String getCategory() {
    return this.propertyCategory;
  }

  public boolean isConfigurable() {
    return this.property.isConfigurable();
  }
  
  public boolean isRequired() {
    return property.isRequired();
  }

  public boolean isSecret() {
    return property.isSecret();
  }  
}
