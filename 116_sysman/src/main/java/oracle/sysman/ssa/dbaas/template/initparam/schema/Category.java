package oracle.sysman.ssa.dbaas.template.initparam.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not getters, are bound, so the defaults in getLock and getEnable never reach the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Category", propOrder = { "parameter" })
public class Category implements Comparable {

  // Left null until getParameter is first called; code inside the class must use the getter.
  protected List<Parameter>  parameter;
  @XmlAttribute(required = true)
  protected String           name;
  @XmlAttribute
  protected String           displayName;
  @XmlAttribute
  protected Lock             lock;
  @XmlAttribute
  protected EditEnable       enable;


  /**
   * Gets the value of the parameter property.
   *
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the parameter property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getParameter().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Parameter }
   *
   *
   */
  public List<Parameter> getParameter() {
    if (parameter == null) {
      parameter = new ArrayList<Parameter>();
    }
    return parameter;
  }

  /**
   * Gets the value of the displayName property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * Sets the value of the displayName property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setDisplayName(final String value) {
    this.displayName = value;
  }

  /**
   * Gets the value of the name property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setName(final String value) {
    this.name = value;
  }

  /**
   * Gets the value of the lock property.
   *
   * @return
   *     possible object is
   *     {@link Lock }
   *
   */
  public Lock getLock() {
    // An absent attribute reads as ON, so a null field and an explicit ON look the same to
    // callers.
    if (lock == null) {
      return Lock.ON;
    } else {
      return lock;
    }
  }

  /**
   * Sets the value of the lock property.
   *
   * @param value
   *     allowed object is
   *     {@link Lock }
   *
   */
  public void setLock(final Lock value) {
    this.lock = value;
  }

  /**
   * Gets the value of the enable property.
   *
   * @return
   *     possible object is
   *     {@link EditEnable }
   *
   */
  public EditEnable getEnable() {
    // An absent attribute reads as TRUE.
    if (enable == null) {
      return EditEnable.TRUE;
    } else {
      return enable;
    }
  }

  /**
   * Sets the value of the enable property.
   *
   * @param value
   *     allowed object is
   *     {@link EditEnable }
   *
   */
  public void setEnable(final EditEnable value) {
    this.enable = value;
  }

  // Orders by display name ignoring case; a null display name sorts before any other.
  @Override
  public int compareTo(final Object obj) {
    if (obj != null && obj instanceof Category) {
      final Category categoty = (Category)obj;
      final String mine = getDisplayName();
      final String theirs = categoty.getDisplayName();
      if (mine == null || theirs == null) {
        return mine == null ? (theirs == null ? 0 : -1) : 1;
      }
      return mine.compareToIgnoreCase(theirs);

    } else {
      // Any non-Category or null sorts first, which breaks symmetry, so lists must hold only
      // Category objects.
      return -1;
    }
  }

}
