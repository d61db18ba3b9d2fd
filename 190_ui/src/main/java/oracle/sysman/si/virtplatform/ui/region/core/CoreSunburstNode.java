/*
 * Tree node whose fields are all set once by the package-private constructor and hold a kind,
 * label, size value, usage figure, tooltip text and child list. Sorting puts placeholder nodes
 * after real ones and orders the rest by a padded form of the label.
 */
package oracle.sysman.si.virtplatform.ui.region.core;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoreSunburstNode implements Comparable<CoreSunburstNode>, Serializable {

  public enum TYPE {
      VIRTUAL_BOARD,
      CMIOU,
      PROCESSOR,
      CORE,
      CORE_PLACEHOLDER,
      GUEST,
      GUEST_PLACEHOLDER
  };

  public final TYPE type;
  public final String label;
  public final int value;
  public final int usage;
  public final String shortDesc;

  public final List<CoreSunburstNode> children;

  public String getLabel() {
    return label;
  }

  public int getValue() {
    return value;
  }

  public String getType() {
    return type.name();
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public List<CoreSunburstNode> getChildren() {
    return children;
  }

  public int getUsage() {
    return usage;
  }

  /**
   * A placeholder on the left always compares greater and one on the right always compares less,
   * so sorting moves placeholders after the real nodes.
   */
  @Override
  public int compareTo(CoreSunburstNode o) {
    if (TYPE.GUEST_PLACEHOLDER.equals(this.type) || TYPE.CORE_PLACEHOLDER.equals(this.type)) {
      return 1;
    } else if (TYPE.GUEST_PLACEHOLDER.equals(o.type) || TYPE.CORE_PLACEHOLDER.equals(o.type)) {
      return -1;
    } else {
      return normalize(label).compareTo(normalize(o.label));
    }
  }
  
  CoreSunburstNode(TYPE type, String label, int value, String shortDesc, List<CoreSunburstNode> children, int usage) {
    this.type = type;
    this.label = label;
    this.shortDesc = shortDesc;
    this.value = value;
    this.children = children;
    this.usage = usage;
  }
  
  private static final long serialVersionUID = 1L;
  
  /**
   * The greedy (.*) leaves only the last digit to the second group, which is padded to five
   * places: "C.10" becomes "C.100000" and "C.9" becomes "C.00009". Text with no digit is returned
   * as is.
   */
  private static String normalize(String text) {
    Pattern pattern = Pattern.compile("(.*)(\\d+)");
    Matcher matcher = pattern.matcher(text);
    
    return (matcher.find()) ? matcher.group(1) + String.format("%05d", Integer.valueOf(matcher.group(2))) : text;
  }
}
