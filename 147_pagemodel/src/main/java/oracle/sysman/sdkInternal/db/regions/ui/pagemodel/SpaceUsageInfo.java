/*
 * One labelled quantity with the color used to draw it. getShortDesc formats the quantity for the
 * client locale, and getColorRgbString turns the color into an inline CSS declaration.
 */
package oracle.sysman.sdkInternal.db.regions.ui.pagemodel;

import java.awt.Color;
import java.text.NumberFormat;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class SpaceUsageInfo {
  private String space;

  private Double usage;

  private Color color;

  public SpaceUsageInfo() {
  }

  public SpaceUsageInfo(String space, Double usage, Color c) {
    this.space = space;
    this.usage = usage;
    this.color = c;
  }

  /**
   * A new formatter is made on each call. For example, space "Data" with usage 1234.567 in an
   * English locale gives "Data: 1,234.57 GB".
   */
  public String getShortDesc() {
    NumberFormat df =
      NumberFormat.getNumberInstance(NLSUtil.getClientLocale());
    df.setGroupingUsed(true);
    df.setMinimumIntegerDigits(1);
    df.setMaximumFractionDigits(2);

    return (space + ": " + df.format(usage) + " GB");
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setUsage(Double usage) {
    this.usage = usage;
  }

  public Double getUsage() {
    return usage;
  }

  public Color getColor() {
    return color;
  }

  /**
   * Only red, green and blue are written, so alpha is dropped; white gives
   * "background-color:rgb(255,255,255);".
   */
  public String getColorRgbString() {
    StringBuffer sb = new StringBuffer("background-color:rgb(");
    sb.append("" + color.getRed());
    sb.append(",");
    sb.append("" + color.getGreen());
    sb.append(",");
    sb.append("" + color.getBlue());
    sb.append(");");
    return sb.toString();
  }

  public void setSpace(String space) {
    this.space = space;
  }

  public String getSpace() {
    return space;
  }
}
