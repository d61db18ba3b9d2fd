/*
 * Declares access to a component element: five string attributes, four lists of child elements,
 * one nested result object and a byte-array signature, implemented by ComponentTypeImpl.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface ComponentType
{

  public void setId(java.lang.String value);

  public java.lang.String getId();

  public void setDependedBy(java.lang.String value);

  public java.lang.String getDependedBy();

  public void setDependsOn(java.lang.String value);

  public java.lang.String getDependsOn();

  public void setLastRunScenario(java.lang.String value);

  public java.lang.String getLastRunScenario();

  public void setVersion(java.lang.String value);

  public java.lang.String getVersion();

  /**
   * Returns a raw java.util.List; in ComponentTypeImpl its entries come from createJaxbNode, for
   * example ParameterImpl for parameter children.
   */
  public java.util.List getParameter();

  public java.util.List getParameterRef();

  public java.util.List getPrerequisiteSet();

  public java.util.List getPrerequisite();

  public void setComponentResult(oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultType value);

  public oracle.sysman.emdrep.emprereqkit.xsd.ComponentResultType getComponentResult();

  public void setDsaSignature(byte[] value);

  public byte[] getDsaSignature();
}
