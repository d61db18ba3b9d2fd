package oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions;

public class CACredRegionInfo
{
  private Object credUsageSegmentMap;
  private Object credUsagesMap;

  public Object getCredUsageSegmentMap()
  {
    return credUsageSegmentMap;
  }

  public Object getCredUsagesMap()
  {
    return credUsagesMap;
  }
}
