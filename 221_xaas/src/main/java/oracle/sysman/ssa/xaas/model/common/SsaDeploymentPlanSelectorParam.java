package oracle.sysman.ssa.xaas.model.common;

import java.util.Set;

/**
 * This class is used to pass specific parameters to deployment plan selector.
 * These parameters define the filters to be applied on list of deployment that needs to be display for selection.
 *
 */
public class SsaDeploymentPlanSelectorParam
{
  private Set<String> includeZoneGuid;
  private Set<String> excludeZoneGuid;
  private Set<String> excludeComponentUrns;

  public void setIncludeZoneGuid(final Set<String> includeZoneGuidSet)
  {
    this.includeZoneGuid = includeZoneGuidSet;
  }

  public Set<String> getIncludeZoneGuid()
  {
    return this.includeZoneGuid;
  }

  public void setExcludeZoneGuid(final Set<String> excludeZoneGuidSet)
  {
    this.excludeZoneGuid = excludeZoneGuidSet;
  }

  public Set<String> getExcludeZoneGuid()
  {
    return this.excludeZoneGuid;
  }

  public void setExcludeComponentUrns(final Set<String> excludeComponentUrnsSet)
  {
    this.excludeComponentUrns = excludeComponentUrnsSet;
  }

  public Set<String> getExcludeComponentUrns()
  {
    return this.excludeComponentUrns;
  }
}
