/*
 * The two value-change listeners write the same fields as the setters, so either route changes
 * what the getters return. A null event leaves the flag unchanged.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import javax.faces.event.ValueChangeEvent;

/**
 * Backing bean holding view options: whether the schematic is shown and whether
 * slot numbers are shown.
 */
public class ViewOptionsMB
{
  private boolean showSchematic = true;
  private boolean showSlotNumbers = false;

  public void viewChanged(ValueChangeEvent vce)
  {
    if (vce != null)
    {
      // The event's new value must be a Boolean; a null new value fails when it is unboxed.
      showSchematic = (Boolean) vce.getNewValue();
    }
  }

  public void setShowSchematic(boolean showSchematic)
  {
    this.showSchematic = showSchematic;
  }

  public boolean isShowSchematic()
  {
    return showSchematic;
  }

  public void setShowSlotNumbers(boolean showSlotNumbers)
  {
    this.showSlotNumbers = showSlotNumbers;
  }

  public boolean getShowSlotNumbers()
  {
    return showSlotNumbers;
  }

  public void showSlotNumbersChanged(ValueChangeEvent vce)
  {
    if (vce != null)
    {
      showSlotNumbers = (Boolean) vce.getNewValue();
    }
  }
}
