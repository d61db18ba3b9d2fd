package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for alertInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alertInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="periodFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="periodTo" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="alertName" type="{http://model.apm.sysman.oracle/types}nvPair"/>
 *         &lt;element name="dimLevels" type="{http://model.apm.sysman.oracle/types}dimLevel" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alertInfo", namespace = "http://model.apm.sysman.oracle/types", propOrder =
{ "periodFrom", "periodTo", "alertName", "dimLevels" })
public class AlertInfo
{

  // JAXB marks this element required in the schema it describes, but unmarshalling does not reject
  // a document that omits it, so this field can still be null after reading.
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar periodFrom;
  // periodTo is required in the same way as periodFrom; nothing here checks that it falls after
  // periodFrom.
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar periodTo;
  // A required element, yet the field is null until set or read from XML, and marshalling a null
  // here writes no element.
  @XmlElement(required = true)
  protected NvPair               alertName;
  // Left null until getDimLevels is first called, so an unset list and an empty list both marshal
  // as zero dimLevels elements.
  protected List<DimLevel>       dimLevels;

  /**
   * Gets the value of the periodFrom property.
   * 
   * @return
   *         possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getPeriodFrom()
  {
    return this.periodFrom;
  }

  /**
   * Sets the value of the periodFrom property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setPeriodFrom(XMLGregorianCalendar value)
  {
    this.periodFrom = value;
  }

  /**
   * Gets the value of the periodTo property.
   * 
   * @return
   *         possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getPeriodTo()
  {
    return this.periodTo;
  }

  /**
   * Sets the value of the periodTo property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setPeriodTo(XMLGregorianCalendar value)
  {
    this.periodTo = value;
  }

  /**
   * Gets the value of the alertName property.
   * 
   * @return
   *         possible object is {@link NvPair }
   * 
   */
  public NvPair getAlertName()
  {
    return this.alertName;
  }

  /**
   * Sets the value of the alertName property.
   * 
   * @param value
   *          allowed object is {@link NvPair }
   * 
   */
  public void setAlertName(NvPair value)
  {
    this.alertName = value;
  }

  /**
   * Gets the value of the dimLevels property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the dimLevels property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDimLevels().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link DimLevel }
   * 
   * 
   */
  public List<DimLevel> getDimLevels()
  {
    // Lazy creation means this getter never returns null, and the first call assigns the list to
    // the field even when nothing is added.
    if (this.dimLevels == null)
    {
      this.dimLevels = new ArrayList<DimLevel>();
    }
    return this.dimLevels;
  }

}
