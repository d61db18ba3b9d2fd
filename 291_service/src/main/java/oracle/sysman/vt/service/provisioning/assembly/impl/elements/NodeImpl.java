/*
 * Builds a node model from a parsed OVF content element. fromJaxbObject copies the id and name,
 * records whether the node is a collection, then walks the element's sections and dispatches EULA
 * and product sections by their runtime class name. A product section with a class attribute is
 * first offered to the late-binding manager. When the matching configuration reports true from
 * addConfigurableInterfacesFromProduct, that product feeds configurableNICs and nicToNameMapping
 * instead of the regular product list. The lists and the map stay null until the first relevant
 * section arrives, so callers of the getters must handle null.
 */
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.EULA;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingManagerImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.LateBindingPropertyConfiguration;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.OVMLateBindingPropertyConfiguration;

import org.dmtf.schemas.ovf.envelope._1.ContentType;
import org.dmtf.schemas.ovf.envelope._1.EulaSectionType;
import org.dmtf.schemas.ovf.envelope._1.ProductSectionType;
import org.dmtf.schemas.ovf.envelope._1.SectionType;

/**
 * Class <code>NodeImpl</code> represents an abstract view of OVF Container Elements. Based on the value of 
 * {@link #isVirtualSystemCollection()} this can be either instance of Virtual System ({@link VirtualSystem})
 * or Virtual System Collection ({@link VirtualSystemCollection}). 
 * @see VirtualSystem
 * @see VirtualSystemCollection
 */
public class NodeImpl extends NamedElementImpl implements  Node
{
  static final long             serialVersionUID          = 1477269837251026513L;

  // Class Members
  private static final String   ovf_eula_section          = "org.dmtf.schemas.ovf.envelope._1.EulaSectionType";
  /**
   * Matched with equals against getClass().getName() of each section, so it must be the exact JAXB
   * class name; an instance of a subclass of the section type would not match.
   */
  protected static final String ovf_product_section       = "org.dmtf.schemas.ovf.envelope._1.ProductSectionType";

  // Instance Members
  private String                id;
  private List<Product>         products;
  private List<EULA>            eULAs;
  private boolean               virtualSystemCollection;
  private Set<DeploymentOption> applicableDeploymentOptions;
  private List<String> configurableNICs;
  private Map<String, String> nicToNameMapping;
  private List<String> productClasses; // determined from product section, clazz attribute
  /**
   * Set during parsing to one of two fixed strings when a late-binding configuration exists for a
   * product class, or later through setLateBindingClass; otherwise it stays null.
   */
  private String lateBindingClass;

  public List<EULA> getEULAs()
  {
    return eULAs;
  }

  @Override
  public String getId()
  {
    return id;
  }

  @Override
  public List<Product> getProducts()
  {
    return products;
  }

  @Override
  public boolean isVirtualSystem()
  {
    // Plain negation of the collection flag, so every node is exactly one of the two kinds.
    return !virtualSystemCollection;
  }

  @Override
  public boolean isVirtualSystemCollection()
  {
    return virtualSystemCollection;
  }

  public boolean isLocalizedNameSupported()
  {
    return true;
  }

  public Set<DeploymentOption> getApplicableDeploymentOptions()
  {
    return applicableDeploymentOptions;
  }

  @Override
  public Map<String, String> getNicToNameMapping()
  {
    return nicToNameMapping;
  }

  @Override
  public List<String> getProductClasses()
  {
    return productClasses;
  }
  
  /**
   * Every class attribute is recorded in productClasses, even when the product still ends up in
   * the regular list. For example, a class with no late-binding configuration is recorded,
   * determineConfigurableNICs returns false, and the product is added to products as well.
   */
  void addProduct_jaxb(ProductSectionType productSection, List<DeploymentOption> depOptions)
  {
    // try register extended late-binding product
    if (null != productSection.getClazz())
    {
      if (null == productClasses)
        productClasses = new ArrayList<String>();
      productClasses.add(productSection.getClazz());

      if (determineConfigurableNICs(productSection, depOptions))
      {
        // when late-binding product was recognised, don't add it to regular product list
        return;
      }
    }
    // add regular product
    if (products == null)
    {
      products = new LinkedList<>();
    }
    ProductImpl productImpl = new ProductImpl();
    productImpl.fromJaxbObject(productSection, depOptions);
    products.add(productImpl);
  }

  /**
   * Creates configurableNICs and nicToNameMapping on first use even if no configuration is found.
   * The ProductImpl parsed here serves only the lookup; when this returns false the caller parses
   * the section again into its own instance.
   */
  private boolean determineConfigurableNICs(ProductSectionType productSection, List<DeploymentOption> depOptions)
  {
    if (null == configurableNICs)
    {
      configurableNICs = new ArrayList<>();
    }
    if (null == nicToNameMapping)
    {
      nicToNameMapping = new HashMap<String, String>();
    }
    ProductImpl productImpl = new ProductImpl();
    productImpl.fromJaxbObject(productSection, depOptions);

    // The lookup is keyed by the product class read from the parsed product, not by the raw
    // section.
    LateBindingPropertyConfiguration lbConf = LateBindingManagerImpl.getInstance().getLateBindingConfigurationObjectForProductClass(
        productImpl.getProductClass());
    if (lbConf != null)
    {
      // An OVM-type configuration selects one class string and any other configuration the other.
      // lateBindingClass is assigned here even when the call below returns false.
      if (lbConf instanceof OVMLateBindingPropertyConfiguration)
      {
        this.lateBindingClass = "com.oracle.linux";
      }
      else
      { 
        this.lateBindingClass = "com.oracle.ovab";
      }
      
      // This result alone decides whether the caller withholds the product from the regular
      // product list.
      return lbConf.addConfigurableInterfacesFromProduct(productImpl, configurableNICs, nicToNameMapping);
    }
    return false;
  }
  

  List<String> getConfigurableNICs()
  {
    return configurableNICs;
  }
  
  void addEULA_jaxb(EulaSectionType eulaSection)
  {
    if (eULAs == null)
    {
      eULAs = new LinkedList<>();
    }
    EULAImpl eulaImpl = new EULAImpl();
    eulaImpl.fromJaxbObject(eulaSection);
    eULAs.add(eulaImpl);
  }

  /**
   * The name falls back to the id when the content has no name element. Only EULA and product
   * sections are handled here; every other section type is skipped in this loop. The assembly's
   * deployment options are passed to each product section.
   */
  void fromJaxbObject(ContentType content, Assembly ass, boolean isVirtualSystemCollection)
  {
    id = content.getId();
    setName(content.getName() != null ? content.getName().getValue() : getId());
    this.virtualSystemCollection = isVirtualSystemCollection;
    List<JAXBElement<? extends SectionType>> sections = content.getSection();
    for (JAXBElement<? extends SectionType> o : sections)
    {
      SectionType section = o.getValue();
      String clsName = section.getClass().getName();
      System.out.println(clsName);
      if (clsName.equals(ovf_eula_section))
      {
        addEULA_jaxb((EulaSectionType) section);
      }
      else if (clsName.equals(ovf_product_section))
      {
        addProduct_jaxb((ProductSectionType) section, ass.getDeploymentOptions());
      }
    }
  }

  /**
   * Overrides the value chosen during parsing; a later product section with a matching
   * configuration would overwrite it again.
   */
  public void setLateBindingClass(String lateBindingClass)
  {
    this.lateBindingClass = lateBindingClass;
  }

  public String getLateBindingClass()
  {
    return lateBindingClass;
  }
}
