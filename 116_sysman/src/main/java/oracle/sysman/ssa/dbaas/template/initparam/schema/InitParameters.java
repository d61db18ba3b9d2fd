package oracle.sysman.ssa.dbaas.template.initparam.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Root object holding the init parameter categories of a service template.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitParameters", propOrder = { "category" })
public class InitParameters {

  // Stays null until getCategory is called, so a new object marshals with no category elements.
  protected List<Category>  category;
  // Required only in the schema; nothing here stops a null being set.
  @XmlAttribute(required = true)
  protected String          serviceTemplateName;
  // Required on read, but setId accepts null and marshalling still writes the object out.
  @XmlAttribute(required = true)
  protected String          id;

  /**
   * Gets the value of the category property.
   *
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the category property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getCategory().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Category }
   *
   *
   */
  public List<Category> getCategory() {
    // Lazy creation means a getter call changes state, and the list returned is the live one.
    if (category == null) {
      category = new ArrayList<Category>();
    }
    return this.category;
  }

  /**
   * Gets the value of the serviceTemplateName property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getServiceTemplateName() {
    return serviceTemplateName;
  }

  /**
   * Sets the value of the serviceTemplateName property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setServiceTemplateName(final String value) {
    this.serviceTemplateName = value;
  }

  /**
   * Gets the value of the id property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setId(final String value) {
    this.id = value;
  }

}
