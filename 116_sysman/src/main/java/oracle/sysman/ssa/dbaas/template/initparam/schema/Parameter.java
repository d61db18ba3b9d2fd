package oracle.sysman.ssa.dbaas.template.initparam.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One initialization parameter of a category, in the form the metadata XML is read in
 * (BuildPdbXMLObject): name and enable as attributes, value, lock, modified, type and description
 * as child elements; the display name and display value are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter", propOrder = { "value", "lock", "modified", "type", "description" })
public class Parameter {

  protected String     value;
  protected Lock       lock;
  protected Modified   modified;
  protected String     type;
  protected String     description;
  @XmlAttribute(required = true)
  protected String     name;
  @XmlAttribute
  protected String     displayName;
  @XmlAttribute
  protected String     displayValue;
  @XmlAttribute
  protected EditEnable enable;

  public String getName() {
    return name;
  }

  public void setName(final String value) {
    this.name = value;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(final String value) {
    this.displayName = value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(final String value) {
    this.value = value;
  }

  public void setDisplayValue(final String value) {
    this.displayValue = value;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(final String value) {
    this.description = value;
  }

  public void setType(final String value) {
    this.type = value;
  }

  public void setLock(final Lock value) {
    this.lock = value;
  }

  public void setModified(final Modified value) {
    this.modified = value;
  }

  public void setEnable(final EditEnable value) {
    this.enable = value;
  }
}
