package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * The following schema fragment specifies the expected content contained within this interface.
 * 
 * <pre>
 * &lt;complexType name="storageLocType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="partition" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="purpose" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="location" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

public interface StorageLocType
{

  /**
   * Value accessor for the partition attribute.
   * 
   * @param value
   */
  void setPartition(java.lang.String value);


  /**
   * Value accessor for the partition attribute.
   * 
   * @return the value
   */
  java.lang.String getPartition();


  /**
   * Value accessor for the purpose attribute.
   * 
   * @param value
   */
  void setPurpose(java.lang.String value);


  /**
   * Value accessor for the purpose attribute.
   * 
   * @return the value
   */
  java.lang.String getPurpose();


  /**
   * Value accessor for the description attribute.
   * 
   * @param value
   */
  void setDescription(java.lang.String value);


  /**
   * Value accessor for the description attribute.
   * 
   * @return the value
   */
  java.lang.String getDescription();


  /**
   * Value accessor for the location attribute.
   * 
   * @param value
   */
  void setLocation(java.lang.String value);


  /**
   * Value accessor for the location attribute.
   * 
   * @return the value
   */
  java.lang.String getLocation();


  /**
   * Value accessor for the type attribute.
   * 
   * @param value
   */
  void setType(java.lang.String value);


  /**
   * Value accessor for the type attribute.
   * 
   * @return the value
   */
  java.lang.String getType();
}
