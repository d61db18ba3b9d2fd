package oracle.sysman.ha.gds.ui;

public class RegionDataBean
{
  private String buddyRegion;
  private String name;

  public void setBuddyRegion(String buddyRegion)
  {
    this.buddyRegion = buddyRegion;
  }

  public void setName(String name)
  {
    this.name = name;
  }
}
