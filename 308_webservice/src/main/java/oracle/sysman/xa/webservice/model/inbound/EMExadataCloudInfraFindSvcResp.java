/*
 * Returns the outcome of a service lookup as a total, a count and a list of cloud infrastructure
 * items. The nested Builder collects the three values, and build copies them into a new response.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

public class EMExadataCloudInfraFindSvcResp
{
  Integer total;
  Integer count;
  List<EMExadataCloudInfrastructure> items = new ArrayList<EMExadataCloudInfrastructure>();

  public void setTotal(Integer total)
  {
    this.total = total;

  }

  public Integer getTotal()
  {
    return total;
  }

  public void setCount(Integer count)
  {
    this.count = count;
  }

  public Integer getCount()
  {
    return count;
  }

  public void setItems(List<EMExadataCloudInfrastructure> items)
  {
    this.items = items;
  }

  public List<EMExadataCloudInfrastructure> getItems()
  {
    return items;
  }



  /**
   * Values never given to the builder pass through as null, so building without items replaces the
   * response's empty default list with null.
   */
  public static class Builder
  {
    List<EMExadataCloudInfrastructure> items;
    Integer total;
    Integer count;

    public Builder items(List<EMExadataCloudInfrastructure> items)
    {
      this.items = items;
      return this;
    }
    public Builder total(Integer total)
    {
      this.total = total;
      return this;
    }
    public Builder count(Integer count)
    {
      this.count = count;
      return this;
    }
    public EMExadataCloudInfraFindSvcResp build()
    {
      // Each call makes a new response, but the items list is handed over by reference, so later
      // changes to that list show in every response built from it.
      EMExadataCloudInfraFindSvcResp resp = new EMExadataCloudInfraFindSvcResp();
      resp.setItems(this.items);
      resp.setCount(this.count);
      resp.setTotal(this.total);
      return resp;
    }
  }
}
