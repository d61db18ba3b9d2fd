/*
 * Maps integer indexes to hex colour strings for chart bars. The no-argument constructor fills
 * indexes 0 to 3, while the sized constructor starts empty.
 */
package oracle.sysman.vi.cloudem.pojo;

import java.util.HashMap;

public class BarColors {
  HashMap <Integer,String>mapColors=null;
  public BarColors() {
     mapColors = new HashMap<Integer, String>(4);
     mapColors.put(0, "#008200");
     mapColors.put(1, "#ff0000");
     mapColors.put(2, "#000000");
     mapColors.put(3, "#ffff00");
  }

  public BarColors(int size) {
     // The size is only the map's initial capacity; no colours are added, so getSize returns 0
     // until setColor is called.
     mapColors = new HashMap<Integer, String>(size);
  }
  
  public void setColor(int index,String color) {
    mapColors.put(index, color);
  }
  
  /**
   * Returns null for an index that was never set, for example 4 on a default instance.
   */
  public String getColor(int index) {
    return mapColors.get(index);
  }
  
  public int getSize() {
    return mapColors.size();
  }
}
