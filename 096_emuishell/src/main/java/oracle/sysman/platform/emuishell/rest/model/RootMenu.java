package oracle.sysman.platform.emuishell.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Model class containing the hamburger menu JSON metadata.
 * Mapped directly from JSON-formatted static metadata file
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class RootMenu implements Cloneable{
  /** Hamburger menu type - SubMenu/ExtRef/MenuItem/Spacer */
  public String                        type;
  /** Hamburger menu resource identifier */
  public String                        id;
  /** Resource bundle containing the menu label */
  public String                        labelBaseRB;
  /** Resource bundle Key containing the menu label */
  public String                        labelRBKey;
  /** Hamburger menu metadata as defined by the menu developer */
  public ArrayList<MenuDetails>        menuDetails;

  public RootMenu() {}
    
  /**
   * Shallow copy; menuDetails is the same list as the source until deepClone replaces it.
   */
  public RootMenu( RootMenu menuDetails ) {
    this.type                = menuDetails.type;
    this.id                  = menuDetails.id;
    this.labelBaseRB         = menuDetails.labelBaseRB;
    this.labelRBKey          = menuDetails.labelRBKey;
    this.menuDetails         = menuDetails.menuDetails;
  }
  
  /**
   * Same child-copy rules as MenuDetails.deepClone: a null list or null child type throws, and
   * unknown types are dropped.
   */
  public RootMenu deepClone() {
    RootMenu menu = new RootMenu(this);
    ArrayList<MenuDetails> menuDetailList = menu.menuDetails;
    ArrayList<MenuDetails> newList = new ArrayList<MenuDetails>();
    for (int i = 0; i < menuDetailList.size(); i++) {
      if(menuDetailList.get(i).type.equals("MenuItem") || menuDetailList.get(i).type.equals("Spacer")  || menuDetailList.get(i).type.equals("ExtRef")) {
        newList.add(new MenuDetails( menuDetailList.get(i) ));
      } else if( menuDetailList.get(i).type.equals("SubMenu") ) {
        // Nested SubMenus are copied by MenuDetails.deepClone, one level at a time.
        newList.add( menuDetailList.get(i).deepClone() );
      }
    }
    menu.menuDetails = newList;
    return menu;
  }
}
