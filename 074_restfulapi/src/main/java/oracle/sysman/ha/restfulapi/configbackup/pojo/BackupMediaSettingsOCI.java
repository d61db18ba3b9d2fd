/*
 * Carries backup media settings for one target: it inherits the target identity from TargetDetails
 * and adds a destination media type, a pfile location, a list of item strings and self links, each
 * held as given with no checks.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.util.List;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

/**
 * The CPD-START marker tells PMD's copy-paste detector to skip the getter and setter boilerplate
 * that follows.
 */
@SuppressWarnings("CPD-START")
public class BackupMediaSettingsOCI extends TargetDetails{
  
  private String destinationMediaType;
  
  private String pfileLocation;
  
  private List<String> items;
  
  private HaSelfLinks links;

  public String getDestinationMediaType() {
    return destinationMediaType;
  }

  public void setDestinationMediaType(String destinationMediaType) {
    this.destinationMediaType = destinationMediaType;
  }
  
  public String getPfileLocation() {
    return pfileLocation;
  }

  public void setPfileLocation(String pfileLocation) {
    this.pfileLocation = pfileLocation;
  }

  public List<String> getItems()
  {
    return items;
  }

  public void setItems(List<String> items)
  {
    this.items=items;
  }

  public HaSelfLinks getLinks()
  {
    return links;
  }

  public void setLinks(HaSelfLinks links)
  {
    this.links = links;
  }
}
