package oracle.sysman.vt.provisioning.ui.component.common;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Utility class for VT Provisioning UI.
 */
public class VtProvisioningUtil {

  /**
   * Builds one item per array entry, using the entry's toString as both value and label; a null
   * entry throws and an empty array gives an empty list.
   */
  public static List<SelectItem> createSelectitems(Object[] selectItemType) {


    List<SelectItem> items = new ArrayList<SelectItem>();


    for (int i = 0; i < selectItemType.length; i++) {
      items.add(new SelectItem(selectItemType[i].toString(), selectItemType[i].toString()));
    }

    return items;
  }


  /**
   * This method controls the visibility of the operating system type drop down.
   * @param viewMode: Set when user is in view mode. It is a flag. When in view mode this property is set to true.
   * @param currentOperatingSystemType: Current operating system type, compared ignoring case.
   * @param standardOperatingSystemType: The operating system type for which the drop down is shown.
   * @return true only in view mode when both operating system types match
   */
  public static boolean displayOperatingSystemTypeDropDown(boolean viewMode,
                                                            String currentOperatingSystemType, String standardOperatingSystemType) {

    if (viewMode) {
      // A null current type throws when viewMode is true; when viewMode is false neither string is
      // read.
      if (currentOperatingSystemType.equalsIgnoreCase(standardOperatingSystemType)) {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }
}
