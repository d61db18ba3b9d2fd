/*
 * Holds one page of cloud infrastructure items with its paging data: links, total and count, and
 * references to the previous and next pages, all set and read through plain accessors.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.xa.common.restfulapi.pojo.Links;

public class EMExadataCloudInfraCollection
{
  /**
   * Starts as an empty list so a fresh collection has no items rather than null; setItems replaces
   * it and keeps a null as given.
   */
  List<EMExadataCloudInfrastructure> items = new ArrayList<EMExadataCloudInfrastructure>();
  Links links;
  /**
   * Unset totals and counts read as 0, since these fields are primitive ints.
   */
  int total;
  int count;
  String prevPage;
  String nextPage;

  public EMExadataCloudInfraCollection()
  {
    super();
  }

  public void setItems(List<EMExadataCloudInfrastructure> items)
  {
    this.items = items;
  }

  public List<EMExadataCloudInfrastructure> getItems()
  {
    return items;
  }

  public void setLinks(Links links)
  {
    this.links = links;
  }

  public Links getLinks()
  {
    return links;
  }

  public void setTotal(int total)
  {
    this.total = total;
  }

  public int getTotal()
  {
    return total;
  }

  public void setCount(int count)
  {
    this.count = count;
  }

  public int getCount()
  {
    return count;
  }

  public void setPrevPage(String prevPage)
  {
    this.prevPage = prevPage;
  }

  public String getPrevPage()
  {
    return prevPage;
  }

  public void setNextPage(String nextPage)
  {
    this.nextPage = nextPage;
  }

  public String getNextPage()
  {
    return nextPage;
  }
}
