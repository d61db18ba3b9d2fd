/*
 * Holds a node's instance counts in five maps keyed by DeploymentOption, where the null key holds
 * the value common to all options. Each getter looks up the given option and falls back to the
 * null-key entry. fromJaxbObject fills the default, max and min maps from a scaling section. It
 * resolves each configuration string to the assembly deployment option whose id matches, caps min
 * and max values at 64, and mirrors them into the abs maps. Before parsing, the only entry is null
 * to 1 in the min map.
 */
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.ScalingSectionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes;

public class ScalabilityAttributesImpl implements ScalabilityAttributes
{
  private Map<DeploymentOption, Integer> minNumInstances;
  private Map<DeploymentOption, Integer> maxNumInstances;
  private Map<DeploymentOption, Integer> defaultNumInstances;
  private Map<DeploymentOption, Integer> absMaxNumInstances;
  private Map<DeploymentOption, Integer> absMinNumInstances;
  
  ScalabilityAttributesImpl()
  {
    minNumInstances = new HashMap<DeploymentOption, Integer>();
    maxNumInstances = new HashMap<DeploymentOption, Integer>();
    defaultNumInstances = new HashMap<DeploymentOption, Integer>();
    absMaxNumInstances = new HashMap<DeploymentOption, Integer>();
    absMinNumInstances = new HashMap<DeploymentOption, Integer>();

    minNumInstances.put(null, 1); // the null key holds the values common to all deployment options
  }
  
  static final long serialVersionUID = 3193413097027360411L;
  /**
   * Public and non-final, so a change affects every later parse; the cap applies to both min and
   * max values, but not to default counts.
   */
  public static int MINMAX_SCALABILITY_NORMALIZED_LIMIT = 64;
  public static int MINMAX_SCALABILITY_NORMALIZED_LOWER_LIMIT = 0;

  @Override
  public Integer getMinNumInstances(DeploymentOption depOption)
  {
    // Falls back when the option has no entry. Example: with min entries {null: 1, A: 2}, option A
    // gives 2, any other option gives 1, and a null argument also gives 1.
    return minNumInstances.get(depOption) == null ? minNumInstances.get(null) : minNumInstances.get(depOption);
  }

  @Override
  public Integer getMaxNumInstances(DeploymentOption depOption)
  {
    return maxNumInstances.get(depOption) == null ? maxNumInstances.get(null) : maxNumInstances.get(depOption);
  }

  public Integer getDefaultNumInstances(DeploymentOption depOption)
  {
    return defaultNumInstances.get(depOption) == null ? defaultNumInstances.get(null) : defaultNumInstances.get(depOption);
  }

  public Integer getAbsMaxNumInstances(DeploymentOption depOption)
  {
    return absMaxNumInstances.get(depOption) == null ? absMaxNumInstances.get(null) : absMaxNumInstances.get(depOption);
  }

  public Integer getAbsMinNumInstances(DeploymentOption depOption)
  {
    return absMinNumInstances.get(depOption) == null ? absMinNumInstances.get(null) : absMinNumInstances.get(depOption);
  }

  /**
   * Unlike the getters, this reads only entries stored under exactly depOption, with no fallback
   * to the null key. Example: max {A: 4} with no min for A gives true; an option with no max entry
   * gives false even if the null key holds one.
   */
  public boolean isAutoScalabilitySupported(DeploymentOption depOption)
  {
    boolean rtnValue = false;
    if((null != maxNumInstances.get(depOption)) &&
       ((null != minNumInstances.get(depOption)) && (maxNumInstances.get(depOption) != minNumInstances.get(depOption)) || (null == minNumInstances.get(depOption) && maxNumInstances.get(depOption) > 1)))
    {
      rtnValue = true;
    }
    return rtnValue;
  }
  
  /**
   * An entry whose configuration id matches no deployment option, or arrives when the assembly has
   * none, is dropped without notice. Repeated entries for the same key overwrite earlier ones, and
   * only the first option with a matching id receives the value.
   */
  void fromJaxbObject(ScalingSectionType scalingSection, Assembly ass)
  {
    List<ScalingSectionType.InstanceCount> initCounts = scalingSection.getInstanceCount();
    if (initCounts != null)
    {
      for (ScalingSectionType.InstanceCount initElem : initCounts)
      {
        String depOptionStr = initElem.getConfiguration();
        if (depOptionStr == null)
        {
          defaultNumInstances.put(null, initElem.getValue().intValue());
        }
        else
        {
          if (ass.getDeploymentOptions() != null)
          {
            for (DeploymentOption depOpt : ass.getDeploymentOptions())
            {
              if (depOpt.getId().equals(depOptionStr))
              {
                defaultNumInstances.put(depOpt, initElem.getValue().intValue());
                break;
              }
            }
          }
        }
      }
    }

    List<ScalingSectionType.MaxInstanceCount> maxCounts = scalingSection.getMaxInstanceCount();
    if (maxCounts != null)
    {
      for (ScalingSectionType.MaxInstanceCount maxElem : maxCounts)
      {
        String depOptionStr = maxElem.getConfiguration();
        // Example: a max of 100 is stored as 64 in both the max and abs-max maps; values at or
        // below 64 are kept as they are.
        int normalizedMaxVal = (maxElem.getValue().intValue());
        if (normalizedMaxVal > MINMAX_SCALABILITY_NORMALIZED_LIMIT)
        {
          normalizedMaxVal = MINMAX_SCALABILITY_NORMALIZED_LIMIT;
        }
        if (depOptionStr == null)
        {
          maxNumInstances.put(null, normalizedMaxVal);
          absMaxNumInstances.put(null, normalizedMaxVal);
        }
        else
        {
          if (ass.getDeploymentOptions() != null)
          {
            for (DeploymentOption depOpt : ass.getDeploymentOptions())
            {
              if (depOpt.getId().equals(depOptionStr))
              {
                maxNumInstances.put(depOpt, normalizedMaxVal);
                absMaxNumInstances.put(depOpt, normalizedMaxVal);
                break;
              }
            }
          }
        }
      }
    }

    List<ScalingSectionType.MinInstanceCount> minCounts = scalingSection.getMinInstanceCount();
    if (minCounts != null)
    {
      for (ScalingSectionType.MinInstanceCount minElem : minCounts)
      {
        String depOptionStr = minElem.getConfiguration();
        // A common min value replaces the initial null-key value of 1; without one, the getters
        // keep returning 1 for any option that has no entry of its own.
        int normalizedMinVal = (minElem.getValue().intValue());
        if (normalizedMinVal > MINMAX_SCALABILITY_NORMALIZED_LIMIT)
        {
          normalizedMinVal = MINMAX_SCALABILITY_NORMALIZED_LIMIT;
        }
        if (depOptionStr == null)
        {
          minNumInstances.put(null, normalizedMinVal);
          absMinNumInstances.put(null, normalizedMinVal);
        }
        else
        {
          if (ass.getDeploymentOptions() != null)
          {
            for (DeploymentOption depOpt : ass.getDeploymentOptions())
            {
              if (depOpt.getId().equals(depOptionStr))
              {
                minNumInstances.put(depOpt, normalizedMinVal);
                absMinNumInstances.put(depOpt, normalizedMinVal);
                break;
              }
            }
          }
        }
      }
    }
  }

  /**
   * These return the internal maps themselves, so changes made through them are seen by the
   * getters and by isAutoScalabilitySupported.
   */
  public Map<DeploymentOption, Integer> getMinNumInstancesMap()
  {
    return minNumInstances;
  }

  public Map<DeploymentOption, Integer> getMaxNumInstancesMap()
  {
    return maxNumInstances;
  }

  public Map<DeploymentOption, Integer> getDefaultNumInstancesMap()
  {
    return defaultNumInstances;
  }

  public Map<DeploymentOption, Integer> getAbsMaxNumInstancesMap()
  {
    return absMaxNumInstances;
  }

  public Map<DeploymentOption, Integer> getAbsMinNumInstancesMap()
  {
    return absMinNumInstances;
  }
}
