package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * A patch operation: the numeric id of an image plus an optional parameters block.
 */
public interface PatchOperationType
{
  /**  Property ImageId  */
  public  void setImageId(long value);

  /**  Property ImageId  */
  public  long getImageId();

  /**  Property Parameters  */
  public  void setParameters(PatchOperationType.ParametersType value);

  /**  Property Parameters  */
  public  PatchOperationType.ParametersType getParameters();

  /**
   * A container holding a list of parameter entries.
   */
  public interface ParametersType
  {
    /**  Property Parameter  */
    public  java.util.List getParameter();
  }
}
