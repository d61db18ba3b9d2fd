/*
 * Holds scalability bounds as a mutable bean: absolute limits, a chosen minimum and maximum, and a
 * default count. It can be copied with clone, and none of the setters checks that the values stay
 * ordered.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

/**
 * 
 * Scalability models attributes
 *
 */
public class ScalabilityAttributesModel implements Cloneable
{
  private int minScalability;
  private int maxScalability;
  private int defaultScalability;
  private int absoluteMin;
  private int absoluteMax;

  public ScalabilityAttributesModel()
  {

  }

  /**
   * The argument order differs from the five-argument constructor: here the default sits between
   * the two absolute limits. The chosen range starts at the absolute limits, so (1, 2, 8) gives
   * min 1, default 2 and max 8.
   */
  public ScalabilityAttributesModel(int absoluteMin, int defaultScalability, int absoluteMax)
  {
    this.absoluteMin = absoluteMin;
    this.absoluteMax = absoluteMax;
    this.defaultScalability = defaultScalability;

    this.minScalability = absoluteMin;
    this.maxScalability = absoluteMax;

  }

  /**
   * Every value is taken as given, so the chosen range may differ from the absolute limits.
   */
  public ScalabilityAttributesModel(int absoluteMin, int absoluteMax, int defaultScalability, int minScalability, int maxScalability)
  {
    this.absoluteMin = absoluteMin;
    this.absoluteMax = absoluteMax;
    this.defaultScalability = defaultScalability;
    this.minScalability = minScalability;
    this.maxScalability = maxScalability;

  }

  public void setMinScalability(int minScalability)
  {
    this.minScalability = minScalability;
  }

  public int getMinScalability()
  {
    return minScalability;
  }

  public void setMaxScalability(int maxScalability)
  {
    this.maxScalability = maxScalability;
  }

  public int getMaxScalability()
  {
    return maxScalability;
  }

  public void setDefaultScalability(int defaultScalability)
  {
    this.defaultScalability = defaultScalability;
  }

  public int getDefaultScalability()
  {
    return defaultScalability;
  }

  /**
   * All fields are ints, so Object.clone gives a fully independent copy. Because the class
   * implements Cloneable, Object.clone does not throw here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }

  }
  
  public void setAbsoluteMin(int absoluteMin)
  {
    this.absoluteMin = absoluteMin;
  }

  public int getAbsoluteMin()
  {
    return absoluteMin;
  }
  
  public void setAbsoluteMax(int absoluteMax)
  {
    this.absoluteMax = absoluteMax;
  }

  public int getAbsoluteMax()
  {
    return absoluteMax;
  }

}
