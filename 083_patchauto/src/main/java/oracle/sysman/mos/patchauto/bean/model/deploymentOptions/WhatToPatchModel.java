/*
 * Models one node of a selection tree for patching: a label, a selected flag held as a string, an
 * entity type, child nodes, and link and drop-down ids. The second constructor derives display
 * state from a BaseOracleHome and a WhatToPatchWrapper.CloneDataElement. That state covers the
 * candidate destination homes plus an extra slot for a new home, and the chosen destination. It
 * also covers whether the selection checkbox is disabled, whether a new home is captured and
 * whether the listener checkbox is disabled. Setters change single fields and never recompute the
 * derived ones.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.mos.patchauto.model.entities.BaseOracleHome;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;

@SuppressWarnings("compatibility:4204919342032201363")
public class WhatToPatchModel 
{
    
    /**
     * Leaves every field null or false.
     */
    public WhatToPatchModel ()
    {
    }

    /**
     * Each derived field is computed only when its source is non-null; otherwise it keeps its
     * default. _candidateHomes must be built before newHome is stored in its last slot. A non-null
     * _ohLoc also requires a non-null _elem with non-null instances, because initCaptureNewOh
     * reads them.
     */
    public WhatToPatchModel(String label, String selected, 
                            WhatToPatchEntityType   type,
                            WhatToPatchWrapper.CloneDataElement cloneElem,
                            BaseOracleHome ohLoc,
                            String listenerSelected,
                            String newHome) 
    {
        this._label = label;
        this._selected = selected;
        this._type = type;
        this._elem = cloneElem;
        this._ohLoc = ohLoc;
        this._lsnrSelected = listenerSelected;

        
        if (_ohLoc != null)
            _candidateHomesPresent = initCandidateHomesPresent();
        
        if (_elem != null)
            _selectedCandidateHome = initSelectedCandidateHome();
                        
        if (_ohLoc != null)
            _candidateHomes = initCandidateHomes();
        // the extra last slot of the candidate list holds the new home
        if (newHome!= null && _candidateHomes != null)
            _candidateHomes[_candidateHomes.length - 1] = new SelectItem(newHome);
        
        if (_elem != null)
            _disabledCheckBox = initDisabledCheckBox();

        if (_ohLoc != null)
            _captureNewOh = initCaptureNewOh();
        
        if (listenerSelected != null)
        _lsnrDisabled = initListenerCheckBox();
    }

    public void setLabel(String _label) {
        this._label = _label;
    }

    public String getLabel() {
        return _label;
    }

    public void setChildren(List<WhatToPatchModel> _children) {
        this._children = _children;
    }

    public List<WhatToPatchModel> getChildren() {
        return _children;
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

    public void setElem(WhatToPatchWrapper.CloneDataElement _elem) {
        this._elem = _elem;
    }

    public WhatToPatchWrapper.CloneDataElement getElem() {
        return _elem;
    }

    /**
     * Changes only this field; _candidateHomes, _candidateHomesPresent and _captureNewOh keep the
     * values set by the constructor.
     */
    public void setOhLoc(BaseOracleHome _ohLoc) {
        this._ohLoc = _ohLoc;

    }
    public BaseOracleHome getOhLoc() { return _ohLoc; }
    
    public boolean isCandidateHomesPresent () { return _candidateHomesPresent; }
    public void setCandidateHomes (SelectItem[] model) { 
        _candidateHomes = model;
        }
    public SelectItem[] getCandidateHomes() { return _candidateHomes;}
    
    public void setLinkId(String linkId) {
        this._linkId = linkId;
    }

    public String getLinkId() {
        return _linkId;
    }
    
    public void    setDropDownId(String dropDownId) {
            _dropDownId = dropDownId;
        }
        public String getDropDownId() {
            return _dropDownId;
        }
    
    /**
     * Returns one slot more than there are candidate homes, each slot holding a home path, and
     * leaves the last slot null for the constructor to fill. Example: homes at two paths give a
     * length-3 array with those paths at 0 and 1. With no candidate list, the array has a single
     * empty slot.
     */
    private SelectItem []  initCandidateHomes   ()
    {
        if (_ohLoc.getCandidateHomes() == null)
            return new SelectItem[1];
        SelectItem []  items = new SelectItem[_ohLoc.getCandidateHomes().size()+1];
        for (int i=0; i < _ohLoc.getCandidateHomes().size(); i++)
        {
            BaseOracleHome.CandidateHome   home = _ohLoc.getCandidateHomes().get(i);
            items[i] = new SelectItem(home.getPath());
        }
        
        return items;
    }
    
    private String  initSelectedCandidateHome ()
    {
        return _elem.getDestOH();
    }
    
    /**
     * False when there is no location, no candidate list or an empty list.
     */
    private boolean initCandidateHomesPresent ()
    {
        return (_ohLoc == null || _ohLoc.getCandidateHomes() == null) ? false : _ohLoc.getCandidateHomes().size() > 0; 
    }
    
    /**
     * Counts instances whose value Boolean.parseBoolean reads as true, ignoring case. The box is
     * disabled only when this node is selected and exactly one instance is true. Example: selected
     * "TRUE" with instance values true and false gives a count of 1 and disables it. _selected
     * must be non-null when instances exist.
     */
    private boolean initDisabledCheckBox      () {
        _disabledCheckBox = false;
        int cnt = 0;
        if (_elem != null && _elem.getInstances() != null) {
              for (Map.Entry entry : _elem.getInstances()) {
                    String value = (String)entry.getValue();
                    boolean flag = Boolean.parseBoolean(value);
                    if (flag)
                      cnt++;
              }
    
             if (_selected.equalsIgnoreCase(Boolean.TRUE.toString()))
                    _disabledCheckBox = cnt == 1;
         }
        return _disabledCheckBox;
    }
    
    /**
     * Disabled unless the listener selection is "true" in any case. It is called only for a
     * non-null selection, so a null selection leaves the flag false.
     */
    private boolean initListenerCheckBox (){
        
        _lsnrDisabled = true;
        if(_lsnrSelected.equalsIgnoreCase(Boolean.TRUE.toString()))
            _lsnrDisabled = false;
        
        return _lsnrDisabled;
    }
    
    public void setSelectedCandidateHome (String selectedHome)
    {
        _selectedCandidateHome = selectedHome; 
    }
    
    public String getSelectedCandidateHome ()
    {
        return _selectedCandidateHome;
    }

    public void setDisabledCheckBox(boolean _disabledCheckBox) {
        this._disabledCheckBox = _disabledCheckBox;
    }

    public boolean isDisabledCheckBox() {
        return _disabledCheckBox;
    }
    
    public void setLsnrDisabled(boolean _lsnrDisabled_val){
        
        this._lsnrDisabled = _lsnrDisabled_val;
    }

    public boolean isLsnrDisabled() {
        return _lsnrDisabled;
    }

    public void setLsnrSelected(String _lsnrSelectedVal) {
        this._lsnrSelected = _lsnrSelectedVal;
    }
    public String getLsnrSelected() {
        return _lsnrSelected;
    }
    /**
     * True when any instance value equals "true" exactly; unlike initDisabledCheckBox, this
     * comparison is case-sensitive.
     */
    private boolean   initCaptureNewOh ()
    {
        boolean capture = false;
        for (Map.Entry entry : _elem.getInstances())
        {
            if (entry.getValue().equals(Boolean.TRUE.toString()))
                capture = true;
        }
        return capture;
    }
    
    public void setCaptureNewOh(boolean captureNewOh)
    {
        _captureNewOh = captureNewOh;
    }
    
    public boolean isCaptureNewOh ()
    {
        return _captureNewOh;
    }

    /**
     * Each constant carries a string equal to its own name.
     */
    public enum WhatToPatchEntityType {
        ORACLE_HOME ("ORACLE_HOME"),
        HOST ("HOST"),
        DB_INSTANCE ("DB_INSTANCE"),
        ASM ("ASM"),
        LISTENER ("LISTENER");

        private String val;
        
        WhatToPatchEntityType (String value) {
            val = value;
        }
        
        public String getString () {
            return val;
        }
        /**
         * Instance method that scans all constants and returns the first whose string equals
         * value, or null when nothing matches or value is null.
         */
        public WhatToPatchEntityType fromString (String value) {
            for (WhatToPatchEntityType _type : WhatToPatchEntityType.values()) {
                if (_type.getString().equals(value))
                    return _type;
            }
            return null;
        }    
            
        private static final long serialVersionUID = 1L;
    }

    private String  _label;
    private List<WhatToPatchModel>  _children;
    private String  _selected;
    private BaseOracleHome _ohLoc    ;
    private boolean _candidateHomesPresent;
    private String  _selectedCandidateHome ;
    private SelectItem []        _candidateHomes;
    private String _linkId;
    private String              _dropDownId;
    private boolean             _disabledCheckBox;
    private String		_lsnrSelected;
    private boolean		_lsnrDisabled;
    private boolean             _captureNewOh;

    private WhatToPatchEntityType   _type;
    private WhatToPatchWrapper.CloneDataElement _elem;
}
