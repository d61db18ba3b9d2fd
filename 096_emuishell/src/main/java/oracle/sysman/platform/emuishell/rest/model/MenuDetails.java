package oracle.sysman.platform.emuishell.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Map;

/**
 * Model class containing the hamburger menu JSON metadata.
 * Mapped directly from JSON-formatted static metadata file
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MenuDetails implements Cloneable{
  /** Hamburger menu type - SubMenu/ExtRef/MenuItem/Spacer */
  public String                        type;
  /** Hamburger menu resource identifier */
  public String                        id;
  /** Resource bundle containing the menu label */
  public String                        labelBaseRB;
  /** Resource bundle Key containing the menu label */
  public String                        labelRBKey;
  /** Internal framework use only */
  public String                        path;
  /** Hamburger menu metadata as defined by the menu developer */
  public ArrayList<MenuDetails>        menuDetails;
  /** Menu metadata for external reference to another menu */
  public ArrayList<MenuDetails>        extMenuContentDetails;
  /** Restricted access resources */
  public String                        permType;
  public String                        permClass;
  public String                        privName;
  public String                        privComparator;
  public String                        permDisable;
  public String                        serviceName;
  public String                        userRoles;
  /** Object density for entity specific loading **/
  public String                        _conv_cat;
  public String                        URLGenPageName;
  public ArrayList<Map<String, String>>                        URLGenParams;
  
  /** Type used purely for Internal History menu.. to indicate whether entry has license or not **/
  public boolean                        hasLicense;
  public String                        missingPacks;
  
  /** Hamburger end point **/
  public RestEndPoint                  restEndPoint;
  
  /** Same as Hamburger menu resource identifier (id) */
  /** Used as a Jet popup ID reference. Alternatively, the Popup ID can be explicitly provided via the metadata JSON file */
  public String                        _jetPopupId;
  /** JS code as a raw string, to support dynamic ADF Popup invocation */
  public String                        _adfPopupJSCode;
  
    /** Attribute to indicate external URL should be loaded in the same window or a new browser window */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Boolean openInNewWindow;

  public MenuDetails() {}
  
  /**
   * Shallow copy: child lists, URLGenParams and restEndPoint are shared with the source, so
   * editing them through the copy changes the source too.
   */
  public MenuDetails( MenuDetails menuDetails ) {
    this.type                = menuDetails.type;
    this.id                  = menuDetails.id;
    this.labelBaseRB         = menuDetails.labelBaseRB;
    this.labelRBKey          = menuDetails.labelRBKey;
    this.path                = menuDetails.path;
    this.menuDetails         = menuDetails.menuDetails;
    this.extMenuContentDetails         = menuDetails.extMenuContentDetails;
    this.permType          = menuDetails.permType;
    this.permClass         = menuDetails.permClass;
    this.privName          = menuDetails.privName;
    this.privComparator    = menuDetails.privComparator;
    this.permDisable       = menuDetails.permDisable ;
    this.serviceName       = menuDetails.serviceName;
    this.userRoles         = menuDetails.userRoles;
    this._conv_cat         = menuDetails._conv_cat;
    this.openInNewWindow   = menuDetails.openInNewWindow;
    this.URLGenPageName    = menuDetails.URLGenPageName;
    this.URLGenParams      = menuDetails.URLGenParams;
    
    this.hasLicense        = menuDetails.hasLicense;
    this.missingPacks      = menuDetails.missingPacks;
    this.restEndPoint      = menuDetails.restEndPoint;
    this._jetPopupId       = menuDetails._jetPopupId;
    this._adfPopupJSCode   = menuDetails._adfPopupJSCode;

  }
  
  /**
   * Copies this node and rebuilds its child list so the copy can be reshaped without touching the
   * source.
   */
  public MenuDetails deepClone() {
    // The copy still shares extMenuContentDetails and other nested objects with this node.
    MenuDetails menu = new MenuDetails(this);
    ArrayList<MenuDetails> menuDetailList = menu.menuDetails;
    ArrayList<MenuDetails> newList = new ArrayList<MenuDetails>();
    // menuDetails must not be null, and every child must have a non-null type, or this throws
    // NullPointerException.
    for (int i = 0; i < menuDetailList.size(); i++) {
      // Leaf types get a shallow copy; their own children stay shared.
      if(menuDetailList.get(i).type.equals("MenuItem") || menuDetailList.get(i).type.equals("Spacer")  || menuDetailList.get(i).type.equals("ExtRef")) {
        newList.add(new MenuDetails( menuDetailList.get(i) ));
      } else if( menuDetailList.get(i).type.equals("SubMenu") ) {
        // Only SubMenu recurses, so cloning depth follows SubMenu nesting.
        newList.add( menuDetailList.get(i).deepClone() );
      }
    }
    // Children whose type matches none of the four known values are dropped from the copy.
    menu.menuDetails = newList;
    return menu;
  }
  
}
