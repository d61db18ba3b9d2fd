/*
 * Holds one row of a selection table: a name, a description, the chosen version as a string, a
 * position index and the version choices offered for that row. The ImageList constructor fills the
 * choices from the list's entries and starts the version at the default entry number.
 * imageListVersionValueChangeListener writes a newly picked choice back into the version.
 */
package oracle.sysman.vi.iaasconsole.ui.target;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;

public class SelectorItem
{
  private String name;
  private String desc;

  // display version in version column
  // version attribute in row
  private String version;
  private int index;
  private List<SelectItem> imageListVersions;

  public SelectorItem()
  {
    super();
  }

  public SelectorItem(String name, String desc, String version, int index)
  {
    this.name = name;
    this.desc = desc;
    this.version = version;
    this.index = index;
  }

  /**
   * Leaves index at 0, unlike the four-argument constructor. imageListVersions is only built here,
   * so rows made by the other constructors have null choices unless they are set. A null entries
   * list gives an empty choice list.
   */
  public SelectorItem(ImageList imageList)
  {
    name = imageList.getName();
    desc = imageList.getDescription();
    version = Integer.toString(imageList.getDefaultEntry());

    List<ImageListEntry> imageListEntries = imageList.getEntries();
    imageListVersions = new ArrayList<SelectItem>();
    if (imageListEntries != null) {
      for (ImageListEntry ile : imageListEntries) {
        // Each choice uses the entry's version number as both value and label, e.g. version 3
        // gives value "3" and label "3".
        imageListVersions.add(new SelectItem(Integer.toString(ile.getVersion()), Integer.toString(ile.getVersion())));
      }
    }
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public String getDesc()
  {
    return desc;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getVersion()
  {
    return version;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public int getIndex()
  {
    return index;
  }

  public void setImageListVersions(List<SelectItem> imageListVersions)
  {
    this.imageListVersions = imageListVersions;
  }

  public List<SelectItem> getImageListVersions()
  {
    return imageListVersions;
  }

  public void imageListVersionValueChangeListener(ValueChangeEvent vce)
  {
    if (vce != null) {
      // The new value is cast to String, which matches the string values built in the ImageList
      // constructor.
      setVersion((String)vce.getNewValue());
    }
  }
}
