/*
 * Wraps a TargetItemType as a tree node, passing every name and type accessor through to it while
 * keeping its own child list and list of BackupDataType entries. Both lists start null; addBackup
 * creates the backup list on first use, and getDirectoryPath reads the path of the first entry.
 */
package oracle.sysman.ha.fabr.ui.util;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItemType;

public class HaFabrTreeItem  {
    
    /**
     * Stays null until setChildren is called, so callers must check before iterating.
     */
    public List<HaFabrTreeItem> _children = null;

    private TargetItemType _target = null;

    private List<BackupDataType> _myBackups = null;
  
    /**
     * Each name and type accessor dereferences this target, so a null target makes them throw
     * NullPointerException.
     */
    public HaFabrTreeItem(TargetItemType target) {
        _target = target;
    }
    
    public String getTargetType() {
      return _target.getTargetType();
    }

    public void setTargetType(String type) {
      _target.setTargetType( type );
    }

    public String getTypeDisplayName() {
      return _target.getTypeDisplayName();
    }

    /**
     * Sets the value that getTypeDisplayName returns.
     */
    public void setTypeDisplayType(String type) {
      _target.setTypeDisplayName(type);
    }

    public String getTargetName() {
      return _target.getTargetName();
    }

    public void setTargetName(String name) {
      _target.setTargetName(name);
    }

    public String getDisplayName() {
      return _target.getDisplayName();
    }
  
    public void setDisplayName(String name) {
      _target.setDisplayName( name );
    }

    
    public List getChildren() {
        return _children;
    }

    public void setChildren(List children) {
        this._children = children;
    }
    
    public List getBackups() {
        return _myBackups;
    }

    /**
     * Replaces the whole list, including entries added through addBackup; passing null lets the
     * next addBackup start a new list.
     */
    public void setBackups(List backups) {
        this._myBackups = backups;
    }

    public void addBackup(BackupDataType backup) {
        if (_myBackups == null) {
            _myBackups = new ArrayList<BackupDataType>();
        }
        _myBackups.add( backup );
    }

    // Path of the first backup, or "" when there is none
    public String getDirectoryPath() {
        if ( _myBackups != null && !_myBackups.isEmpty() ) {
            BackupDataType backup = _myBackups.get(0);
            return backup.getPath();
        }
        return "";
    }
}
