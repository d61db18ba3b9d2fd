/*
 * Row model for the targets tree on the deployment options page. Each instance is one node, such
 * as a home, database, instance or cluster, with its child rows in _children. The full constructor
 * derives the display state from the node type and from whichever GI, RAC or single-instance home
 * elements are passed. This state covers whether a check box shows, which home element drives the
 * new Oracle home UI, the candidate home choices and the preselected destination, a localized
 * migrated label, a label with the localized type name, and the distinct hosts of the home's
 * targets. Helper order in the constructor matters, because later helpers read fields set earlier.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.mos.patchauto.model.entities.BaseOracleHome;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

// Model used to display the Hierarchy of entities to be patched in the Targets Table on deployment Options Page   
public class HowToPatchGiRacModel  {
    
    private String              _label;
    private String              _selected;
    private WhatToPatchEntityType _type;
    private HowToPatchGIRACWrapper.GIHomeElement      _giHomeElem;    
    private HowToPatchGIRACWrapper.RACHomeElement      _racHomeElem;
    private HowToPatchGIRACWrapper.SIDBHomeElement    _sidbHomeElem;
    private String              _migrated;
    private boolean             _candidateHomesPresent;
    private String              _selectedCandidateHome;
    /**
     * Stored as the string "true" or "false" rather than a boolean; isDisabledCheckBox1 converts
     * it to a boolean.
     */
    private String              _disabledCheckBox;
    /**
     * Set by initCheckBoxPresent from the node type and the full stack flag.
     */
    private String              _checkBoxPresent;
    private boolean _fullStack;
    /**
     * Chosen by initHomeElem; the GI element is used only when it is rendered.
     */
    private HowToPatchGIRACWrapper.HomeElement _homeElem;
    private List<String>        _hostList;
    // to store candidate homes for DB/GI homes
    private SelectItem[] _candidateHomes;
 
    
    /**
     * Each constant pairs a string code with a resource bundle key for its display name. The keys
     * are not unique: RAC_DB_PRIMARY_INSTANCE and SIDB_PRIMARY share one key, and the two physical
     * standby constants share another.
     */
    public enum WhatToPatchEntityType {
        GI_HOME("GI_HOME", "GI_HOME_TYPE_NAME"), DB_HOME("DB_HOME", "DB_HOME_TYPE_NAME"), HAS(
            "HAS", "HAS_TARGET_TYPE_NAME"), RAC_DB_INSTANCE("DB_INSTANCE",
                                                      "ORACLE_DATABASE_TARGET_TYPE_NAME"),
        RAC_DB_PRIMARY_INSTANCE("DB_PRIMARY_INSTANCE","ORACLE_DATABASE_PRIMARY_TARGET_TYPE_NAME"),
        RAC_DB_PHYSICAL_STANDBY_INSTANCE("DB_PHYSICAL_STANDBY_INSTANCE",
                                  "ORACLE_DATABASE_PHYSICAL_STANDBY_TARGET_TYPE_NAME"), 
                                                
        SIDB("SIDB", "SIDB_TARGET_TYPE_NAME"), 
        SIDB_PRIMARY("SIDB_PRIMARY_INSTANCE", "ORACLE_DATABASE_PRIMARY_TARGET_TYPE_NAME"), 
        SIDB_PHYSICAL_STANDBY("SIDB_PHYSICAL_STANDBY_INSTANCE", "ORACLE_DATABASE_PHYSICAL_STANDBY_TARGET_TYPE_NAME"),
        RAC_DATABASE("RAC_DATABASE", "RAC_TARGET_TYPE_NAME"),
        RAC_PRIMARY_DATABASE("RAC_PRIMARY_DATABASE", "RAC_PRIMARY_TARGET_TYPE_NAME"),
        RAC_PHYSICAL_STANDBY_DATABASE("RAC_PHYSICAL_STANDBY_DATABASE", "RAC_PHYSICAL_STANDBY_TARGET_TYPE_NAME"),
        CLUSTER("CLUSTER", "CLUSTER_TYPE_NAME"), CLUSTER_ASM("CLUSTER_ASM",
                                                             "CLUSTER_ASM_TARGET_TYPE_NAME"), ASM(
            "ASM", "ASM_TARGET_TYPE_NAME"), LISTENER("LISTENER",
                                                     "LISTENER_TARGET_TYPE_NAME");
        private String val;
        private String key;

        private static final long serialVersionUID = 1L;


        WhatToPatchEntityType(String stringValue, String bundleKey) {
            val = stringValue;
            key = bundleKey;
        }

        public String getString() {
            return val;
        }

        public String getKey() {
            return key;
        }

        /**
         * Matches on the string code, not the constant name. For example, "DB_INSTANCE" yields
         * RAC_DB_INSTANCE, and an unknown code returns null.
         */
        public WhatToPatchEntityType fromString(String stringValue) {
            for (WhatToPatchEntityType type : WhatToPatchEntityType.values()) {
                if (type.getString().equals(stringValue)) {
                    return type;
                }
            }
            return null;
        }
    }
    
    /**
     * Leaves every field unset; callers fill it through the setters.
     */
    public HowToPatchGiRacModel() {

    }
    
    /**
     * _type must be non-null, because it is dereferenced throughout. The type and the three home
     * elements are assigned before the init helpers that read them, and _homeElem must be chosen
     * before initShowNewOhUi sets flags through it.
     */
    public HowToPatchGiRacModel(String label, String selected,
                                WhatToPatchEntityType type, String disabledCheckBox, HowToPatchGIRACWrapper.GIHomeElement giElem, HowToPatchGIRACWrapper.RACHomeElement racHome,
                                HowToPatchGIRACWrapper.SIDBHomeElement sidbHome, List<BaseOracleHome.CandidateHome> candidates, String migrated, boolean isFullStack, String newOh) {

        _selected = selected;
        _type = type;
        _giHomeElem = giElem;
        _racHomeElem = racHome;
        _sidbHomeElem = sidbHome;
        _disabledCheckBox = disabledCheckBox;
        _fullStack = isFullStack;
        _checkBoxPresent = initCheckBoxPresent();
        _homeElem = initHomeElem();
        // The new Oracle home flags are computed only when some home element was chosen.
        if (_homeElem != null) {
          initShowNewOhUi();
        }
        _candidateHomesPresent = initCandidateHomesPresent(candidates);
        // The preselected value is the destination Oracle home of the first non-null element,
        // checked GI then RAC then SIDB, whether or not it is among the candidates.
        _selectedCandidateHome = initSelectedCandidateHome();
        // With a null list _candidateHomes stays null, so a given newOh is not stored. For
        // example, two candidates plus newOh give [c0, c1, newOh], and an empty list plus newOh
        // gives [newOh].
        if (candidates != null) {
          _candidateHomes = initCandidateHomes(candidates);
        }
        if (newOh != null && _candidateHomes != null) {
          // new OH goes into the extra slot reserved after the candidate homes
          _candidateHomes[candidates.size()] = new SelectItem(newOh);
        }
        // Compared with "true" ignoring case; any other non-null text gets the not-migrated label,
        // and null leaves _migrated null.
        if ( migrated != null ) {
            _migrated =  migrated.equalsIgnoreCase(Boolean.TRUE.toString()) ? 
                         ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "VALUE_MIGRATED") 
                         : ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, "VALUE_NOT_MIGRATED");
        }
        // For example, label "db1" with type DB_HOME gives "db1(" followed by the localized
        // DB_HOME_TYPE_NAME text and ")", with no space before the parenthesis.
        _label = label + "(" + ResourceBundleUtil.getStringFromBundle(RbName.EMPATCH_BUNDLE, _type.getKey()) + ")";
        // Runs last; it reads _type and the home elements set above.
        _hostList = initHostList();        
    }
  
    public void setLabel(String _label) {
        this._label = _label;
    }

    public String getLabel() {
        return _label;
    }

    public void setSelected(String _selected) {
        this._selected = _selected;
    }

    public String getSelected() {
        return _selected;
    }

    public void setType(WhatToPatchEntityType _type) {
        this._type = _type;
    }

    public WhatToPatchEntityType getType() {
        return _type;
    }

    public void setGiElem(HowToPatchGIRACWrapper.GIHomeElement _giHomeElem) {
        this._giHomeElem = _giHomeElem;
    }

    public HowToPatchGIRACWrapper.GIHomeElement getGiElem() {
        return _giHomeElem;
    }

    public void setMigrated( String _migrated) {
        this._migrated = _migrated;
    }

    public String getMigrated() {
        return _migrated;
    }
    
    /**
     * Only setChildren fills this; the constructor leaves it null.
     */
    private List<HowToPatchGiRacModel> _children;
    
    public void setChildren(List<HowToPatchGiRacModel> _children) {
        this._children = _children;
    }

    public List<HowToPatchGiRacModel> getChildren() {
        return _children;
    }
    
    /**
     * False for a null or empty list, true otherwise.
     */
    private boolean initCandidateHomesPresent(List<BaseOracleHome.CandidateHome> candidates) {
         if (candidates == null) {
             return false;
         }
         return candidates.size() > 0 ? true : false;
    }
    
    private String initSelectedCandidateHome() {
        if (_giHomeElem != null) {
            return _giHomeElem.getDestOH();
        } else if (_racHomeElem != null) {
            return _racHomeElem.getDestOH();
        } else if (_sidbHomeElem != null) {
            return _sidbHomeElem.getDestOH();
        }
        return null;
    }
    
    /**
     * The array is one longer than the list, leaving the final slot for the new Oracle home. Each
     * item uses the candidate's path as its value, and so also as its label.
     */
    private SelectItem[] initCandidateHomes(List<BaseOracleHome.CandidateHome> candidates) {
        SelectItem[] items = new SelectItem[candidates.size() + 1 ];
        for (int i = 0; i < candidates.size() ; i++)  {
            BaseOracleHome.CandidateHome home = candidates.get(i);
            items[i] = new SelectItem(home.getPath());
        }
        return items;
    }
    
    /**
     * Only cluster, RAC database and SIDB types, including their primary and physical standby
     * variants, get a check box, and only when not full stack. For example, RAC_DATABASE gives
     * "true" when not full stack and "false" when full stack, and GI_HOME always gives "false".
     */
    private String initCheckBoxPresent() {
        if ( _type.equals(WhatToPatchEntityType.CLUSTER) || _type.equals(WhatToPatchEntityType.RAC_DATABASE) ||
             _type.equals(WhatToPatchEntityType.RAC_PRIMARY_DATABASE) || 
             _type.equals(WhatToPatchEntityType.RAC_PHYSICAL_STANDBY_DATABASE) ||
             _type.equals(WhatToPatchEntityType.SIDB) || 
             _type.equals(WhatToPatchEntityType.SIDB_PRIMARY) || 
             _type.equals(WhatToPatchEntityType.SIDB_PHYSICAL_STANDBY) ) { 
            if (_fullStack) {
                return Boolean.FALSE.toString();                 
            }
            return  Boolean.TRUE.toString(); 
        } 
        return  Boolean.FALSE.toString(); 
    }

    public void setCandidateHomesPresent(boolean _candidateHomesPresent) {
        this._candidateHomesPresent = _candidateHomesPresent;
    }

    public boolean isCandidateHomesPresent() {
        return _candidateHomesPresent;
    }

    public void setSelectedCandidateHome(String _selectedCandidateHome) {
        this._selectedCandidateHome = _selectedCandidateHome;
    }

    public String getSelectedCandidateHome() {
        return _selectedCandidateHome;
    }

    public void setDisabledCheckBox(String _disabledCheckBox) {
        this._disabledCheckBox = _disabledCheckBox;
    }

    public String getDisabledCheckBox() {
        return _disabledCheckBox;
    }
    
    /**
     * True only for the exact string "true"; null or "TRUE" give false.
     */
    public boolean isDisabledCheckBox1() {
        return Boolean.TRUE.toString().equals(_disabledCheckBox);
    }
    
    
    public void setCheckBoxPresent(String _checkBoxPresent) {
        this._checkBoxPresent = _checkBoxPresent;
    }

    public String getCheckBoxPresent() {
        return _checkBoxPresent;
    }

    public void setHomeElem(HowToPatchGIRACWrapper.HomeElement _homeElem) {
        this._homeElem = _homeElem;
    }

    public HowToPatchGIRACWrapper.HomeElement getHomeElem() {
        return _homeElem;
    }

    /**
     * Collects host names in a HashSet, so there are no duplicates and the returned order is
     * undefined. GI homes use their HAS targets. DB homes use every instance of each RAC database
     * when a RAC element is set, otherwise the SIDB targets. Any other type yields an empty list,
     * and null target collections are skipped.
     */
    public List<String> initHostList() {
        Set<String> hostList = new HashSet<String>();
        Iterator hasTgtsItr, dbInstItr, racDbItr;
        HowToPatchGIRACWrapper.Instance hasTgt, dbInst;
        HowToPatchGIRACWrapper.RACDatabase racDb;
        HowToPatchGIRACWrapper.SIDBDatabase sidb;
        if (_type.equals(WhatToPatchEntityType.GI_HOME)) {
            if (_giHomeElem.getHasTargets() != null) {
                hasTgtsItr = _giHomeElem.getHasTargets().iterator();
                while (hasTgtsItr.hasNext()) {
                    hasTgt = (HowToPatchGIRACWrapper.Instance)hasTgtsItr.next();
                    hostList.add(hasTgt.getHostName());

                }
            }
        } else if (_type.equals(WhatToPatchEntityType.DB_HOME)) {
            if (_racHomeElem != null) {
                if (_racHomeElem.getRacDBTargets() != null) {
                    racDbItr = _racHomeElem.getRacDBTargets().iterator();
                    while (racDbItr.hasNext()) {
                        racDb = (HowToPatchGIRACWrapper.RACDatabase)racDbItr.next() ;
                        if (racDb.getRacInsts() != null) {
                            dbInstItr = racDb.getRacInsts().iterator();
                            while (dbInstItr.hasNext()) {
                                dbInst = (HowToPatchGIRACWrapper.Instance)dbInstItr.next();
                                hostList.add(dbInst.getHostName());
                                
                            }
                        }
                    }
                }
            } else if (_sidbHomeElem != null) {
                if (_sidbHomeElem.getSidbTargets() != null) {
                    Iterator sidbItr = _sidbHomeElem.getSidbTargets().iterator();
                    while (sidbItr.hasNext()) {
                        sidb = (HowToPatchGIRACWrapper.SIDBDatabase)sidbItr.next();
                        hostList.add(sidb.getHostName());
                    }
                }
            }
            
        }
        return new ArrayList<String>(hostList);
    }
    
    /**
     * A GI element that is not rendered is passed over in favour of RAC, then SIDB, then null.
     */
    private HowToPatchGIRACWrapper.HomeElement initHomeElem() {
        if (_giHomeElem != null && _giHomeElem.isRendered()) {
            return _giHomeElem;
        } else if (_racHomeElem != null) {
            return _racHomeElem;
        } else if (_sidbHomeElem != null) {
            return _sidbHomeElem;
        }
        return null;
    }
    
    /**
     * True only for the GI_HOME and DB_HOME types.
     */
    public boolean isHome() {
        return (_type.equals(WhatToPatchEntityType.DB_HOME) || _type
            .equals(WhatToPatchEntityType.GI_HOME)) ? true : false;
    }

    public void setHostList(List<String> _hostList) {
        this._hostList = _hostList;
    }

    public List<String> getHostList() {
        return _hostList;
    }

    /**
     * For GI, the flag set on _homeElem copies the GI element's patch-migrate flag. RAC becomes
     * true if any RAC database is patch-migrate, or failing that any SIDB target. SIDB becomes
     * true if any of its targets is patch-migrate.
     */
    private void initShowNewOhUi() {
       if (_giHomeElem != null) {
         _homeElem.setShowNewOhUi(_giHomeElem.isPatchMigrate());
       }
       if (_racHomeElem != null) {
         _racHomeElem.setShowNewOhUi(false);
         for (HowToPatchGIRACWrapper.RACDatabase racDb : _racHomeElem.getRacDBTargets()) {
           if (racDb.isPatchMigrate()) {
             _racHomeElem.setShowNewOhUi(true);
             break;
           }
         }
         
         // SIDB targets are scanned only when no RAC database already turned the flag on.
         if (!_racHomeElem.isShowNewOhUi()) {
           for (HowToPatchGIRACWrapper.SIDBDatabase sidb : _racHomeElem.getSidbTargets()) {
             if (sidb.isPatchMigrate()) {
               _racHomeElem.setShowNewOhUi(true);
               break;
             }
           }
         }
       }
       
       if (_sidbHomeElem != null) {
         _sidbHomeElem.setShowNewOhUi(false);
         for (HowToPatchGIRACWrapper.SIDBDatabase sidb : _sidbHomeElem.getSidbTargets()) {
           if (sidb.isPatchMigrate()) {
             _sidbHomeElem.setShowNewOhUi(true);
           }
         }
       }
    }
    
    public void setCandidateHomes(SelectItem[] _candidateHomes) {
        this._candidateHomes = _candidateHomes;
    }

    public SelectItem[] getCandidateHomes() {
        return _candidateHomes;
    }
}
