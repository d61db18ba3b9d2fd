/*
 * A backing bean for a searchable table of Oracle home targets. The constructor builds four
 * localized search options and resolves the view-scoped OracleHomeModel. getOracleHomes loads
 * homes from the model while its cached list is empty. It then returns either every home or those
 * whose chosen field contains selectName, ignoring case. processSearch only re-renders the
 * emT:hometab table, so filtering happens when the table calls getOracleHomes again with the
 * values the setters stored.
 */
package oracle.sysman.emfa.view.fa;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.fa.OracleHomeModel;
import oracle.sysman.emfa.model.util.OracleHomeSO;

public class OracleHomeView extends EMASObject {
    public static final String BEAN_NAME = "emfa_view_OracleHomeView";

    public static final String FAHOMEBUNDLE = "oracle.sysman.emfa.view.rsc.EMFAViewMsg";
    
    private static final Logger s_log = Logger.getLogger(OracleHomeView.class);
    
    private OracleHomeModel m_model;
    
    /**
     * A cache of loaded homes. It stays empty if the model returns null, returns nothing or
     * throws, so every later getOracleHomes call tries to load again.
     */
    private List<OracleHomeSO> oracleHomes = new ArrayList<>();
    
    /**
     * Holds one of the itemList values, and an empty value means no filter.
     */
    private String selectOption ="";
    
    private SelectItem[] itemList = null;
    
    /**
     * The search text, and an empty value also means no filter.
     */
    private String selectName="";
    
    private final String TEMPLATE_NAME = "emT";
    
    private final String TABLE_NAME ="hometab";
    
    public OracleHomeView() {
      ResourceBundle rb = ProxyUtil.getBundle(FAHOMEBUNDLE, AdfUtil.getClientLocale());
      // Each item's value ("TargetName" and so on) is the key that getOracleHomes compares,
      // ignoring case, against selectOption. Each label comes from the bundle.
      SelectItem selectItem = new SelectItem("TargetName",rb.getString("ORACLE_TARGET_NAME"),null,false);
      SelectItem selectItem2 = new SelectItem("TargetType",rb.getString("ORACLE_TARGET_TYPE"),null,false);
      SelectItem selectItem3 = new SelectItem("OracleHome",rb.getString("ORACLE_HOME_VALUE"),null,false);
      SelectItem selectItem4 = new SelectItem("HostName",rb.getString("ORACLE_HOME_HOST"),null,false);
      
      itemList = new SelectItem[4];
      itemList[0] = selectItem;
      itemList[1] = selectItem2;
      itemList[2] = selectItem3;
      itemList[3] = selectItem4;
      
      // If this resolves to null, the call in loadOracleHomes throws. That exception is caught and
      // logged, and the list stays empty.
      m_model = (OracleHomeModel) AdfUtil.resolveVariable("viewScope.emfa_model_OracleHomeModel");
    }
    
    private void loadOracleHomes() {
      try {
        List<OracleHomeSO> l_oracleHomes = m_model.getOracleHomeTargets();
        // A null or empty result leaves the previous list in place rather than replacing it.
        if (null != l_oracleHomes && !l_oracleHomes.isEmpty()) {
          oracleHomes = l_oracleHomes;
          s_log.info("Count of oracle homes" + oracleHomes.size());
        }
      }
      catch (Exception e) {
        // Errors are logged and not rethrown, so the caller gets whatever list is cached, possibly
        // empty.
        s_log.severe("error while getting oracle homes ", e); 
      }
    }
    
    public List<OracleHomeSO> getOracleHomes() {
      List<OracleHomeSO> emptyList = new ArrayList<>();
      if (null == oracleHomes || (oracleHomes.isEmpty())) {
       loadOracleHomes(); 
      }
      // Filtering needs both a non-empty option and a non-empty name. With an empty name the full
      // list comes back.
      if (null != selectOption && !selectOption.isEmpty()) {
        if (null == selectName || selectName.isEmpty()) {
          return oracleHomes;
        }
        // When a filter matches nothing, a new empty list is returned, never null.
        if (selectOption.equalsIgnoreCase("TargetType")) {
          s_log.fine("trying to filter based on target type");
          List<OracleHomeSO> filteredList = filterbyTargetType();
          if (null != filteredList && !(filteredList.isEmpty())) {
           s_log.fine("Got a list of filtered items for target type " + filteredList.size());
           return filteredList;
          }
          return emptyList;
        }
        else if (selectOption.equalsIgnoreCase("TargetName")) {
          s_log.fine("trying to filter based on target name");
          List<OracleHomeSO> filteredList = filterbyTargetName();
          if (null != filteredList && !(filteredList.isEmpty())) {
           s_log.fine("Got a list of filtered items for target name " + filteredList.size());
           return filteredList;
          }
          return emptyList;
        }
        else if (selectOption.equalsIgnoreCase("OracleHome")) {
          s_log.fine("trying to filter based on oracle home");
          List<OracleHomeSO> filteredList = filterbyOracleHome();
          if (null != filteredList && !(filteredList.isEmpty())) {
           s_log.fine("Got a list of filtered items for oracle home " + filteredList.size());
           return filteredList;
          }
          return emptyList;
        }
        else if (selectOption.equalsIgnoreCase("HostName")) {
          s_log.fine("trying to filter based on host name");
          List<OracleHomeSO> filteredList = filterbyHostName();
          if (null != filteredList && !(filteredList.isEmpty())) {
           s_log.fine("Got a list of filtered items for host name " + filteredList.size());
           return filteredList;
          }
          return emptyList;
        }        
      }
      
      
      
        // This is reached with no option set, or with an option value that none of the four
        // branches know, and it returns the unfiltered list.
        return oracleHomes;
    }
    
    private List<OracleHomeSO> filterbyTargetType() {
      s_log.fine("searching for target type as "+selectName);
      List<OracleHomeSO>  filteredList = oracleHomes.stream()
                                                    .filter(oracleHome ->oracleHome.getTargetTypeDisplayName().toUpperCase().contains(selectName.toUpperCase()))
                                                    .collect(Collectors.toList());
      return filteredList;
    }
    
    private List<OracleHomeSO> filterbyTargetName() {
      s_log.fine("Searching for target name as "+selectName);
      List<OracleHomeSO>  filteredList = oracleHomes.stream()
                                                    .filter(oracleHome ->oracleHome.getTargetDisplayName().toUpperCase().contains(selectName.toUpperCase()))
                                                    .collect(Collectors.toList());
      return filteredList;
    }
    
    private List<OracleHomeSO> filterbyHostName() {
      s_log.fine("Searching for host name as "+selectName);
      List<OracleHomeSO>  filteredList = oracleHomes.stream()
                                                    .filter(oracleHome ->oracleHome.getHostName().toUpperCase().contains(selectName.toUpperCase()))
                                                    .collect(Collectors.toList());
      return filteredList;
    }
    
    
    private List<OracleHomeSO> filterbyOracleHome() {
      s_log.fine("Searching for host name as "+selectName);
      List<OracleHomeSO>  filteredList = oracleHomes.stream()
                                                    .filter(oracleHome ->oracleHome.getPropertyValue().toUpperCase().contains(selectName.toUpperCase()))
                                                    .collect(Collectors.toList());
      return filteredList;
    }
    
    public void processSearch(ActionEvent ae) {
      // Gives the full id "emT:hometab", the table inside the page template.
      final String componentId = TEMPLATE_NAME+":"+TABLE_NAME;
      this.addPartialTarget(componentId);
    }
    
    private void addPartialTarget(final String componentId) {
      s_log.fine("Adding partial trigger for target " + componentId);
      // The lookup starts at the view root, so the id must be the full path from there.
      final UIComponent component = AdfUtil.viewRoot().findComponent(componentId);
      AdfUtil.addPartialTarget(component);
    }

    public String getSelectOption() {
        return selectOption;
    }

    public void setSelectOption(String option) {
        selectOption = option;
    }

    public SelectItem[] getItemList() {
        return itemList;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getSelectName() {
        return selectName;
    }
}
