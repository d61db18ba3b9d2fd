package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getDimLevelValuesResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getDimLevelValuesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimLevelValues" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDimLevelValuesResponse", propOrder =
{ "dimLevelValues" })
public class GetDimLevelValuesResponse
{

  // Null until the first getDimLevelValues call; an empty list and a missing list marshal the same
  // way, as zero elements.
  protected List<String> dimLevelValues;

  /**
   * Gets the value of the dimLevelValues property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the dimLevelValues property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDimLevelValues().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  public List<String> getDimLevelValues()
  {
    // Creating the list on first access keeps callers free of null checks and lets them add items
    // through the returned reference.
    if (this.dimLevelValues == null)
    {
      this.dimLevelValues = new ArrayList<String>();
    }
    return this.dimLevelValues;
  }

}
