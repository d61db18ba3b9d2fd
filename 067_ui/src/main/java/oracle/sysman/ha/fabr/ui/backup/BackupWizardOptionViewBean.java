/*
 * Exposes a JAXB BackupOptionsType as bean properties for a backup wizard's option page, so that
 * page controls can read and write the backup mode, type, destination, archivelog, file-count and
 * section-size settings. Getters return "" or false when no options object is held, or tape for
 * the destination. Most setters create the options object through the ObjectFactory on first
 * write; the level 0 and image copy setters do nothing until it exists. Three disable flags are
 * shared state: the type and archivelog getters reset them from the model each time they are read,
 * and valueChangeListener sets them from the user's clicks.
 */
package oracle.sysman.ha.fabr.ui.backup;

import java.math.BigInteger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory;
import oracle.sysman.ha.fabr.pojo.jaxb.SectionSizeType;

public class BackupWizardOptionViewBean {

	public final static String BACKUP_MODE_ONLINE = "online";
	public final static String BACKUP_TYPE_FULL = "full";
	public final static String BACKUP_TYPE_INCREMENTAL_CUMULATIVE = "incrementalCumulative";
	public final static String BACKUP_TO_DISK = "disk";
	public final static String BACKUP_TO_TAPE = "tape";
	public final static String DEFAULT_SECTION_SIZE_UNIT = "K";
	/**
	 * Written to the FS backup type field for incremental backups, where full backups write
	 * BACKUP_TYPE_FULL there instead.
	 */
	public final static String OSB_BACKUP_TYPE_INCR = "1";

	/**
	 * Stays null until setBackupOptions or a creating setter runs, so every accessor checks it
	 * before use.
	 */
	private BackupOptionsType m_backupOptions = null;
	/**
	 * True disables the option that uses the full backup as incremental level 0; it follows
	 * whether the full type is chosen.
	 */
	private boolean m_disableBaseIncre;
	/**
	 * True disables the refresh image copy option; it follows whether the incremental cumulative
	 * type is chosen.
	 */
	private boolean m_disableRefreshCopy;
	/**
	 * True disables deleting archivelogs after backup; it follows the back up archivelogs
	 * checkbox.
	 */
	private boolean m_disableDeleteArchivelog;

	private Logger m_logger = Logger
			.getLogger("oracle.sysman.ha.fabr.ui.backup.BackupWizardOptionViewBean.class");

	private ObjectFactory m_objectFactory = new ObjectFactory();

	public void setBackupOptions(BackupOptionsType backupOptions) {
		m_backupOptions = backupOptions;
	}

	public BackupOptionsType getBackupOptions() {
		return m_backupOptions;
	}

	public String getBackupMode() {
		if (null != m_backupOptions) {
			return m_backupOptions.getBackupMode();
		}
		return "";
	}

	public boolean isOnlineBackupMode() {

		// Calling equals on the constant makes a null mode give false rather than throw.
		if (null != m_backupOptions
				&& BACKUP_MODE_ONLINE.equals(m_backupOptions.getBackupMode()))
			return true;
		else
			return false;
	}

	public void setBackupMode(String mode) {
		if (null != m_backupOptions)
			m_backupOptions.setBackupMode(mode);
		else {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
			m_backupOptions.setBackupMode(mode);
		}
	}

	/**
	 * Reading this property also resets m_disableBaseIncre. For example, with type name
	 * "incrementalCumulative" it returns false and disables the level 0 option; with "full" it
	 * returns true and enables it.
	 */
	public boolean isFullBackupType() {
		if (null != m_backupOptions) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null != backupType
					&& backupType.getName().equals(BACKUP_TYPE_FULL)) {
				// set the disabled value
				setDisableBaseIncre(false);
				return true;
			}
		}
		// set the disabled value
		setDisableBaseIncre(true);
		return false;
	}

	public void setFullBackupType(boolean isFull) {
		// A false value changes nothing; the type name is only replaced when the other radio's
		// setter runs with true.
		if (isFull) {
			if (null == m_backupOptions)
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			BackupTypeType backupType = m_backupOptions.getBackupType();
			// An existing BackupTypeType is reused, so its level 0 and image copy flags survive a
			// change of type name.
			if (null == backupType)
				backupType = m_objectFactory.createBackupTypeType();

			backupType.setName(BACKUP_TYPE_FULL);
			m_backupOptions.setBackupType(backupType);
			// For compatibility with OSB
			m_backupOptions.setFSBackupType(BACKUP_TYPE_FULL);
		}

	}

	public String getBackupType() {
		if (m_backupOptions != null && m_backupOptions.getBackupType() != null) {
			return m_backupOptions.getBackupType().getName();
		}
		return "";
	}

	/**
	 * Same pattern as isFullBackupType, but the flag it resets is m_disableRefreshCopy.
	 */
	public boolean isIncrementalBackupType() {
		if (null != m_backupOptions) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null != backupType
					&& backupType.getName().equals(
							BACKUP_TYPE_INCREMENTAL_CUMULATIVE)) {
				// set the disabled value
				setDisableRefreshCopy(false);
				return true;
			}
		}
		// set the disabled value
		setDisableRefreshCopy(true);
		return false;
	}

	public void setIncrementalBackupType(boolean isIncre) {
		// As with setFullBackupType, false is ignored and an existing BackupTypeType is kept.
		if (isIncre) {
			if (null == m_backupOptions)
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null == backupType)
				backupType = m_objectFactory.createBackupTypeType();

			backupType.setName(BACKUP_TYPE_INCREMENTAL_CUMULATIVE);
			m_backupOptions.setBackupType(backupType);
			// For compatibility with OSB
			m_backupOptions.setFSBackupType(OSB_BACKUP_TYPE_INCR);
		}
	}

	/**
	 * Gives false when there are no options or no backup type, without creating either.
	 */
	public boolean isUseBaseAsIncrementalBackup() {
		if (null != m_backupOptions) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null != backupType && backupType.isUseFullAsLevel0Backup())
				return true;
		}
		return false;
	}

	/**
	 * Acts only when an options object already exists. A backup type created here is attached
	 * to the options.
	 */
	public void setUseBaseAsIncrementalBackup(boolean useBase) {
		if (null != m_backupOptions) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null == backupType)
				backupType = m_objectFactory.createBackupTypeType();

			backupType.setUseFullAsLevel0Backup(useBase);
			m_backupOptions.setBackupType(backupType);
		}
	}

	public boolean isRefreshLatestCopy() {
		if (null != m_backupOptions) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null != backupType && backupType.isApplyChangeToImageCopy())
				return true;
		}
		return false;
	}

	/**
	 * Same rule as setUseBaseAsIncrementalBackup: acts only with existing options, and a backup
	 * type created here is attached.
	 */
	public void setRefreshLatestCopy(boolean refreshCopy) {
		if (null != m_backupOptions) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (null == backupType)
				backupType = m_objectFactory.createBackupTypeType();

			backupType.setApplyChangeToImageCopy(refreshCopy);
			m_backupOptions.setBackupType(backupType);
		}
	}

	/**
	 * Chooses its action by component id, so the ids fullbk, increbk and bkarch must match the
	 * page. The casts require the first two to be RichSelectBooleanRadio and bkarch a
	 * RichSelectBooleanCheckbox, or a ClassCastException follows.
	 */
	public void valueChangeListener(ValueChangeEvent valueChangeEvent) {
		UIComponent comp = valueChangeEvent.getComponent();
		String id = comp.getId();
		if ("fullbk".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				setDisableBaseIncre(false);
			} else {
				setDisableBaseIncre(true);
			}
		} else if ("increbk".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				setDisableRefreshCopy(false);
			} else {
				setDisableRefreshCopy(true);
			}
		} else if ("bkarch".equals(id)) {
			if (((RichSelectBooleanCheckbox) comp).isSelected()) {
				setDisableDeleteArchivelog(false);
			} else {
				setDisableDeleteArchivelog(true);
			}
		}
		// Jumps straight to the JSF render phase, so the page redraws with the new disable flags
		// without running the remaining lifecycle phases.
		FacesContext.getCurrentInstance().renderResponse();

	}

	public boolean isDisableBaseIncre() {
		return m_disableBaseIncre;
	}

	public void setDisableBaseIncre(boolean enableBaseIncre) {
		// Stored as given: true disables the option, as isFullBackupType passes true when the type
		// is not full.
		m_disableBaseIncre = enableBaseIncre;
	}

	public String getBackupTo() {
		// When options exist, their own value is returned, even if it is null.
		if (null != m_backupOptions)
			return m_backupOptions.getBackupTo();
		else
			return BACKUP_TO_TAPE;
	}

	public void setBackupTo(String backupTo) {
		if (null != m_backupOptions)
			m_backupOptions.setBackupTo(backupTo);

		// Whichever branch ran before, the options object exists from here on and receives
		// backupTo.
		if (null == m_backupOptions) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		m_backupOptions.setBackupTo(backupTo);
	}

	public boolean isDisableRefreshCopy() {
		return m_disableRefreshCopy;
	}

	public void setDisableRefreshCopy(boolean disableRefreshCopy) {
		m_disableRefreshCopy = disableRefreshCopy;
	}

	public boolean isDisableDeleteArchivelog() {
		return m_disableDeleteArchivelog;
	}

	public void setDisableDeleteArchivelog(boolean disableDeleteArchivelog) {
		m_disableDeleteArchivelog = disableDeleteArchivelog;
	}

	/**
	 * Like the type getters, this read also sets m_disableDeleteArchivelog: false when archivelogs
	 * are backed up, true otherwise. With no options object it returns false and leaves the flag
	 * alone.
	 */
	public boolean isBackupArchivelog() {
		if (null != m_backupOptions) {
			boolean bkArch = m_backupOptions.isBackupArchivelogs();
			// set the disabled flag for delete arch logs
			if (bkArch)
				setDisableDeleteArchivelog(false);
			else
				setDisableDeleteArchivelog(true);
			return bkArch;
		}
		return false;
	}

	public void setBackupArchivelog(boolean backupArchlog) {
		if (null == m_backupOptions) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		m_backupOptions.setBackupArchivelogs(backupArchlog);
	}

	public String getMaxFilePerBackupSet() {
		if (m_backupOptions != null && m_backupOptions.getMaxFilesPerBackupSet() != null)
			return m_backupOptions.getMaxFilesPerBackupSet().toString();
		else
			return "";
	}

	/**
	 * new BigInteger throws NumberFormatException for text that is not a whole number. For
	 * example, "8" stores 8, while "" or null clears the field without creating options.
	 */
	public void setMaxFilePerBackupSet(String maxFile) {
		//if max File is not null or empty, update the backup object, 
		//if it is null, need to remove it
		if (null != maxFile && maxFile.length() != 0) {
			if (m_backupOptions != null)
				m_backupOptions.setMaxFilesPerBackupSet(new BigInteger(maxFile));
			else {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
				m_backupOptions.setMaxFilesPerBackupSet(new BigInteger(maxFile));
			}
		} else {
			if (m_backupOptions != null )
				m_backupOptions.setMaxFilesPerBackupSet(null);
		}
	}
	
	/**
	 * getMaxFilePerBackupSet never returns null, so this is true only when a value is stored.
	 */
	public boolean isMaxFilePerBackupSetNotEmpty() {
		if (null != getMaxFilePerBackupSet() && getMaxFilePerBackupSet().length() != 0) 
			return true;
		return false;
	}

	/**
	 * 
	 * @return the section size value as a string or empty string if no value is
	 *         set
	 */
	public String getSectionSize() {
		if (m_backupOptions != null
				&& m_backupOptions.getSectionSize() != null
				&& m_backupOptions.getSectionSize().getValue() != null)
			return m_backupOptions.getSectionSize().getValue().toString();
		else
			return "";
	}

	/**
	 * Sets the section size and creates the {@link SectionSizeType} object if needed.
	 * The current unit is kept, or the default unit is used if none is set.
	 * 
	 * @param size the size, as a string
	 */
	public void setSectionSize(String size) {
		//if secionSize is not null or empty, update the backup object, 
		//if it is null, need to remove it
		if (null != size && size.length() != 0) {
			// Keeping the existing SectionSizeType keeps its unit; only the value is replaced.
			if (m_backupOptions != null && m_backupOptions.getSectionSize() != null) {
				m_backupOptions.getSectionSize().setValue((new BigInteger(size)));
			} else {
				if (null == m_backupOptions){
					m_backupOptions = m_objectFactory.createBackupOptionsType();
					m_backupOptions.setSectionSize(m_objectFactory.createSectionSizeType(new BigInteger(size)));
				} else {
					m_backupOptions.setSectionSize(m_objectFactory.createSectionSizeType(new BigInteger(size)));
				}
			}
			//set the unit as well (this will set the default value if needed) 
			setSectionSizeUnit(this.getSectionSizeUnit());
		} else {
			// An empty or null size drops the whole SectionSizeType, unit included.
			if (m_backupOptions != null )
				m_backupOptions.setSectionSize(null);
		}
	}

	public boolean isSectionSizeNotEmpty() {
		if (null != getSectionSize() && getSectionSize().length() != 0) 
			return true;
		return false;
	}
	
	/**
	 * 
	 * @return the section size unit or default value if size not set
	 */
	public String getSectionSizeUnit() {
		// A null or empty stored unit, as well as a missing section, falls through to
		// DEFAULT_SECTION_SIZE_UNIT.
		String sectionSizeUnit = ""; 
		if (m_backupOptions != null && m_backupOptions.getSectionSize() != null) 
			sectionSizeUnit = m_backupOptions.getSectionSize().getDataStorageUnit();
		if (sectionSizeUnit != null && sectionSizeUnit.length() > 0)
			return sectionSizeUnit;
		else 
			return DEFAULT_SECTION_SIZE_UNIT;
	}

	/**
	 * Sets the section size unit in the backup object, if section size is set.
	 * 
	 * @param unit the new section size unit
	 */
	public void setSectionSizeUnit(String unit) {
		// With no section size value, the unit is discarded, so the unit must be set after the
		// size or through setSectionSize.
		if (isSectionSizeNotEmpty()) {
			if (m_backupOptions != null && m_backupOptions.getSectionSize() != null) {
				m_backupOptions.getSectionSize().setDataStorageUnit(unit);
			} else {
				//backup object is created if null, if not, it must have a sectionSize attribute set  
				if (null == m_backupOptions){
					m_backupOptions = m_objectFactory.createBackupOptionsType();
					SectionSizeType section = m_objectFactory.createSectionSizeType();
					section.setDataStorageUnit(unit);
					m_backupOptions.setSectionSize(section);
				} else {
					SectionSizeType section = m_objectFactory.createSectionSizeType();
					section.setDataStorageUnit(unit);
					m_backupOptions.setSectionSize(section);
				}
			}
		} 
	}
	
	/**
	 * Gives false without creating options; the setter below creates them.
	 */
	public boolean getDeleteObsoleteBackup() {

		if (null != m_backupOptions)
			return m_backupOptions.isDeleteObsoleteBackups();
		else
			return false;
	}

	public void setDeleteObsoleteBackup(boolean dob) {
		if (null == m_backupOptions)
			m_backupOptions = m_objectFactory.createBackupOptionsType();

		m_backupOptions.setDeleteObsoleteBackups(dob);
	}

	public boolean getUseProxyCopy() {

		if (null != m_backupOptions)
			return m_backupOptions.isUseProxyCopyByMMV();
		else
			return false;
	}

	/**
	 * Stored in the options' use proxy copy by MMV field; the first call creates the options
	 * object.
	 */
	public void setUseProxyCopy(boolean upc) {
		if (null == m_backupOptions)
			m_backupOptions = m_objectFactory.createBackupOptionsType();

		m_backupOptions.setUseProxyCopyByMMV(upc);
	}
	
	/**
	 * Gives false when no options exist; it does not read or change m_disableDeleteArchivelog.
	 */
	public boolean getDeleteArchivelogAfterBackup() {

		if (null != m_backupOptions)
			return m_backupOptions.isDeleteArchiveLogsAfterBackup();
		else
			return false;
	}

	public void setDeleteArchivelogAfterBackup(boolean deleteArchivelogAfterBackup) {
		if (null == m_backupOptions)
			m_backupOptions = m_objectFactory.createBackupOptionsType();

		m_backupOptions.setDeleteArchiveLogsAfterBackup(deleteArchivelogAfterBackup);
	}
	
	
}
