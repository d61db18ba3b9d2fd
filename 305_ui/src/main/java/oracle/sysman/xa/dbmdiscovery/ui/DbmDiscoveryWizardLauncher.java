/*
 * Holds the choices made on the discovery launch page and copies each one into the page-flow start
 * bean, which it finds through an EL lookup. The constructor builds two sorted credential lists, a
 * legacy list and an SI list, and points reqCredsList at the SI list. In the SI list the network
 * switch type is split into three entries. Setting amDiscovery fills the DBM list once and selects
 * its first entry. Choosing task 2 then asks, once per DBM through a cache, whether that machine
 * is SI based, and swaps the credential list and discovery version to match.
 */
package oracle.sysman.xa.dbmdiscovery.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.db.exadatadisc.ui.DbmDiscoveryStartBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.dbmdiscovery.model.conversion.RequiredCredential;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * Managed bean for Exadata DISCOVERY.
 */
public class DbmDiscoveryWizardLauncher
{
    private int                                m_selectedTask = 1;
    int selectedDiscVer = 1;

    private String                             amDiscovery        = null;
    private DbmDiscoveryStartBean              discovStartBean12c = null;

    /**
     * Both lists are built once in the constructor; reqCredsList only ever refers to one of them,
     * never to a copy.
     */
    private List<RequiredCredential>           reqCredsListLegacy = new ArrayList<RequiredCredential>();
    private List<RequiredCredential>           reqCredsListSI = new ArrayList<RequiredCredential>();
    private List<RequiredCredential>           reqCredsList = null;

    // Version selection option.
    private boolean                            verSelOption       = false;

    // List of existing DBMs.
    private List<SelectItem>                   existingDBMList  = null;
    private String                             selectedDBMName  = null;

    /**
     * Caches the SI answer per DBM name and never removes entries, so DbMachineUtil is asked at
     * most once per name for the life of this bean.
     */
    private Map<String, Boolean>               isSiBasedDBM       = new HashMap<String, Boolean>();

    /**
     * Needs a live ADF context, because the closing setSelectedTask(1) resolves the start bean
     * through an EL expression.
     */
    public DbmDiscoveryWizardLauncher()
    {
        reqCredsListLegacy = new ArrayList<RequiredCredential>();
        Set<String> typeList = DiscoveryUtil.getTargetTypeListLegacy();
        for (String targetType : typeList) {          
            RequiredCredential rc = new RequiredCredential(targetType, false);       
            reqCredsListLegacy.add(rc); 
            }       
         
        // Collections sort this list
        Collections.sort(reqCredsListLegacy);  
        
        // SI discovery        
        reqCredsListSI = new ArrayList<RequiredCredential>();
        typeList = DiscoveryUtil.getTargetTypeListSI();
        for (String targetType : typeList) {       
          // The network switch type gets three entries, one per kind string (cisco, ib, eos);
          // every other type gets a single entry.
          if ("oracle_si_netswitch".equals(targetType))
          {
            RequiredCredential rc1 = new RequiredCredential(targetType, "cisco", false);        
            RequiredCredential rc2 = new RequiredCredential(targetType, "ib", false);        
            RequiredCredential rc3 = new RequiredCredential(targetType, "eos", false);
            reqCredsListSI.add(rc1);
            reqCredsListSI.add(rc2);
            reqCredsListSI.add(rc3);
          }
          else
          {
            RequiredCredential rc = new RequiredCredential(targetType, false);
            reqCredsListSI.add(rc);            
          }    
        }
        
        // Collections sort this list
        Collections.sort(reqCredsListSI);  
        reqCredsList = reqCredsListSI;
        setSelectedTask(1);
    }

    /**
     * Resolves the start bean on first use and then reuses it, so every setter writes through to
     * the same page-flow instance.
     */
    private DbmDiscoveryStartBean getDiscovStartBean12c()
    {
        if (discovStartBean12c == null) {
            discovStartBean12c = (DbmDiscoveryStartBean)AdfUtil.evaluateExpression("#{pageFlowScope.xa_exadatadisc_dbmDiscoveryStart}",
                DbmDiscoveryStartBean.class);
        }
        return discovStartBean12c;
    }
    

    public void setSelectedTask(int selectedTask)
    {
        this.m_selectedTask = selectedTask;        
        getDiscovStartBean12c().setSelectedTask(selectedTask);
        // Only task 2 re-evaluates the list; going back to task 1 keeps whatever list task 2
        // chose.
        if(m_selectedTask == 2)
          changeCredentialsInfo(getSelectedDBMName());
    }   
    
    public void changeCredentialsInfo(String selectedDBM)
    {      
        // isDBMSiBased returns false when no DBM is selected, which selects the legacy list.
        if(isDBMSiBased(selectedDBM)) {        
         // An SI-based DBM gets version 1 and switchReqCredsList(false), which is the SI list; any
         // other case gets version 2 and the legacy list.
         selectedDiscVer = 1;
         switchReqCredsList(false);         
        }
      else {
        selectedDiscVer = 2;     
        switchReqCredsList(true);
      }
    }


    public int getSelectedTask()
    {
        return m_selectedTask;
    }

    



    public void setAmDiscovery(String amDiscovery)
    {
        this.amDiscovery = amDiscovery;
        getDiscovStartBean12c().setAmDiscovery(amDiscovery);

        // The list is built only on the first call. Later calls, or calls after setExistingDBMList
        // supplied a list, keep the existing entries even if amDiscovery changed.
        if (existingDBMList == null) {
            existingDBMList = new ArrayList<SelectItem>(0);
            // Any value other than "true", including null, passes false to getAllDBMTargets.
            List<String> dbmList = DiscoveryUtil.getAllDBMTargets(("true".equals(amDiscovery) ? true : false));
            for (String dbm : dbmList) {
                existingDBMList.add(new SelectItem(dbm));
            }
            // Selecting the first DBM also pushes it to the start bean; with no DBMs the selection
            // stays null.
            if (existingDBMList.size() > 0) {
                setSelectedDBMName((String)existingDBMList.get(0).getValue());
            }
        }

    }

    public String getAmDiscovery()
    {
        return amDiscovery;
    }

        public String getDiscoveryResourceBundle() { if (getAmDiscovery() != null &&
      "true".equals(getAmDiscovery())) { return "oracle.sysman.xa.dbmdiscovery.ui.rsc.AvMDbmDiscoveryUiMsg"; } else { return "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg"; }
    }
   
    public void switchReqCredsList(boolean isLegacySelected)
    {
      if(isLegacySelected)
      {
        reqCredsList = reqCredsListLegacy;
      }
      else
      {
        reqCredsList = reqCredsListSI;
      }
    }
    
    public List<RequiredCredential> getReqCredsList()
    {
      return reqCredsList;
    }

    public void setSelectedDiscVer(int selectedDiscVer)
    {
        this.selectedDiscVer = selectedDiscVer;        
    }


    public int getSelectedDiscVer()
    {
        return selectedDiscVer;
    }
   
    
    public void setVerSelOption(boolean verSelOption)
    {
        this.verSelOption = verSelOption;
    }

    public boolean isVerSelOption()
    {
        return verSelOption;
    }

   
    public void setExistingDBMList(List<SelectItem> existingDBMList)
    {
        this.existingDBMList = existingDBMList;
    }

    public List<SelectItem> getExistingDBMList()
    {
        return existingDBMList;
    }

    public void setSelectedDBMName(String selectedDBMName)
    {
        this.selectedDBMName = selectedDBMName;
        getDiscovStartBean12c().setSelectedDBMName(selectedDBMName);
    }

    public String getSelectedDBMName()
    {
        return selectedDBMName;
    }
    
    /**
     * Returns false when no DBM is selected; otherwise caches the lookup per name so
     * DbMachineUtil is asked once per DBM.
     */
    public boolean isDBMSiBased(String dbmName)
    {
      Boolean isSiDBM = null;
      // The check reads the currently selected name, not dbmName, so even a non-null dbmName gets
      // false while nothing is selected.
      if(getSelectedDBMName() == null)
        return false;
      isSiDBM = isSiBasedDBM.get(dbmName);
      if(isSiDBM == null)
      {
        if(DbMachineUtil.isDbMachineSiBased(dbmName))
          isSiDBM = Boolean.TRUE;
        else
         isSiDBM = Boolean.FALSE;
          // Runs for both outcomes, because the else covers only the assignment above it, so the
          // cache stores false answers as well as true ones.
          isSiBasedDBM.put(dbmName, isSiDBM);
      }
      return isSiDBM;    
    }
}
