package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

/**
 * {@code PermissionType} user interface enumeration for the
 * virtual permission types.
 * 
 */
public enum PermissionType {

  /**
   * Permission type used for user type permissions.
   */
  USER("USER"),
  /**
   * Permission type used for object type permissions.
   */
  OBJECT("OBJECT");

  private String type;

  private static final String VI_NIMBULA_PERMISSION_TYPE = "VI_NIMBULA_PERMISSION_TYPE_";

  /**
   * {@code Permission} type enumerator constructor.
   *
   * @param pType type of the permission
   */
  PermissionType(String pType) {
    this.type = pType;
  }

  /**
   * Returns the permission type.
   *
   * @return {@code String} type
   */
  public String getType() {
    return type;
  }

  /**
   * Returns the translated permission type.
   *
   * @return {@code String} translated type
   */
  public String getTranslatedType() {
    // The key is the prefix plus the raw type, for example "VI_NIMBULA_PERMISSION_TYPE_USER" for
    // USER.
    return ViNimbulatenancymanagementUtil.getTranslatedString(VI_NIMBULA_PERMISSION_TYPE + getType());
  }

  /**
   * Returns the SelectItems for all permission types
   *
   * @return List of SelectItem
   */
  public static List<SelectItem> getAllPermissionTypesSelectUI() {
    List<SelectItem> permissionTypes = new ArrayList<SelectItem>();
    SelectItem item = null;

    // Items follow declaration order, so reordering the constants reorders the drop-down.
    for (PermissionType permissionType : PermissionType.values()) {
      // The item value is the constant name from toString(), not the translated label, so a
      // submitted value maps back to a constant by its name.
      item = new SelectItem(permissionType.toString(), permissionType.getTranslatedType());
      permissionTypes.add(item);
    }

    return permissionTypes;
  }
}
