/*
 * Holds a switch name, an haSwitchName, the list of available eport names and the one chosen, and
 * turns that list into JSF SelectItem options for a selection component. The options are rebuilt
 * from availableEports on every getAvailableEportsItem call, so a list given to
 * setAvailableEportsItem is stored but never returned.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class IbSwitchBean {
    
    private String switchName, haSwitchName;
    private List<String> availableEports;
    private List<SelectItem> availableEportsItem;
    /**
     * The chosen eport; nothing here checks that it is one of availableEports.
     */
    private String selectedEport;
    
    public IbSwitchBean() {
        
    }
    
    public IbSwitchBean(String switchName, String haSwitchName, List<String> availableEports) {
        this.switchName = switchName;
        this.haSwitchName = haSwitchName;
        this.availableEports = availableEports;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setHaSwitchName(String haSwitchName) {
        this.haSwitchName = haSwitchName;
    }

    public String getHaSwitchName() {
        return haSwitchName;
    }

    public void setAvailableEports(List<String> availableEports) {
        this.availableEports = availableEports;
    }

    public List<String> getAvailableEports() {
        return availableEports;
    }

    public void setSelectedEport(String selectedEport) {
        this.selectedEport = selectedEport;
    }

    public String getSelectedEport() {
        return selectedEport;
    }
    
      public void setAvailableEportsItem(List<SelectItem> availableEportsItem) {
         this.availableEportsItem = availableEportsItem;
      }

      public List<SelectItem> getAvailableEportsItem() {
          // Starts with an empty list so that a null or empty availableEports yields no options
          // rather than null.
          List<SelectItem> portsItem = new ArrayList<SelectItem>();
          if (null != availableEports && availableEports.size() > 0 ) {
            // Turning the strings into options is left to UIUtils.buildSelectItems.
            portsItem = UIUtils.buildSelectItems(availableEports);
          }
          return portsItem;
      }
}
