package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * The following schema fragment specifies the expected content contained within this interface.
 * 
 * <pre>
 * &lt;complexType name="systemParameterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}parameters" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="min" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="max" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

public interface SystemParameterType
{

  /**
   * Value accessor for the min attribute.
   * 
   * @param value
   */
  void setMin(java.math.BigDecimal value);


  /**
   * Value accessor for the min attribute.
   * 
   * @return the value
   */
  java.math.BigDecimal getMin();


  /**
   * Value accessor for the max attribute.
   * 
   * @param value
   */
  void setMax(java.math.BigDecimal value);


  /**
   * Value accessor for the max attribute.
   * 
   * @return the value
   */
  java.math.BigDecimal getMax();


  /**
   * Value accessor for the name attribute.
   * 
   * @param value
   */
  void setName(java.lang.String value);


  /**
   * Value accessor for the name attribute.
   * 
   * @return the value
   */
  java.lang.String getName();


  /**
   * Value accessor for the value attribute.
   * 
   * @param value
   */
  void setValue(java.lang.String value);


  /**
   * Value accessor for the value attribute.
   * 
   * @return the value
   */
  java.lang.String getValue();


  /**
   * Get the value of the parameters property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the parameters property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getParameters().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link oracle.sysman.pp.common.config.xml.jaxb.SystemParameterType.Parameters }
   * 
   * 
   * 
   * @return a <CODE>List</CODE> of {@link oracle.sysman.pp.common.config.xml.jaxb.SystemParameterType.Parameters }
   */
  java.util.List getParameters();

  /**
   * Describes the content of one "parameters" element, a list of "parameterType" children with no
   * fixed Java type.
   */
  public interface ParametersType
  {

    /**
     * Get the value of the parameterType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the parameterType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getParameterType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link java.lang.Object }
     * 
     * 
     * 
     * @return a <CODE>List</CODE> of {@link java.lang.Object }
     */
    java.util.List getParameterType();
  }

  /**
   * Element form of ParametersType, so each entry in SystemParameterType.getParameters is a
   * complete "parameters" element.
   */
  public interface Parameters extends javax.xml.bind.Element, oracle.sysman.pp.common.config.xml.jaxb.SystemParameterType.ParametersType
  {
  }
}
