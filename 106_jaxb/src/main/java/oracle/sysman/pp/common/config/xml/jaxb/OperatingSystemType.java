package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * Operating system description: a vendor attribute plus any number of version child elements.
 */
public interface OperatingSystemType
{
  /**  Property Vendor  */
  public  void setVendor(String value);

  /**  Property Vendor  */
  public  String getVendor();

  /**  Property Version  */
  public  java.util.List getVersion();

  /** 
   * Content Interface.  
   */
  public interface Version extends OperatingSystemType.VersionType, javax.xml.bind.Element
  {
  }

  /** 
   * Content Interface.  
   */
  public interface VersionType
  {
    /**  Property Min  */
    public  void setMin(java.math.BigDecimal value);

    /**  Property Min  */
    public  java.math.BigDecimal getMin();

    /**  Property Max  */
    public  void setMax(java.math.BigDecimal value);

    /**  Property Max  */
    public  java.math.BigDecimal getMax();

    /**  Property Value  */
    public  void setValue(java.math.BigDecimal value);

    /**  Property Value  */
    public  java.math.BigDecimal getValue();
  }
}
