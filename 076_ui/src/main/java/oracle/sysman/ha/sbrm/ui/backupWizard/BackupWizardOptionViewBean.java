package oracle.sysman.ha.sbrm.ui.backupWizard;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.hamanager.HALogger;
import oracle.sysman.emo.util.EMLogger;
import oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType;
import oracle.sysman.sbrm.impl.parser.generated.BackupTypeType;
import oracle.sysman.sbrm.impl.parser.generated.ObjectFactory;
import oracle.sysman.sbrm.impl.parser.generated.SectionSizeType;

/**
 * The bean class for SBRM backup option page in backup wizard.
 * 
 */
public class BackupWizardOptionViewBean {

    // ///////////////////////////////////////////////////////////////////////////
    // /////////////////////////////// CONSTANTS ////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

	public static final String BACKUP_MODE_ONLINE = "online";

	public static final String BACKUP_TYPE_FULL = "full";

	public static final String BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL = "incrementalDifferential";

	public static final String BACKUP_TYPE_INCREMENTAL_CUMULATIVE = "incrementalCumulative";

	public static final String DEFAULT_SECTION_SIZE_UNIT = "K";

	/**
	 * Written as the FS backup type for incremental backups in place of a type name.
	 */
	public static final String OSB_BACKUP_TYPE_INCR = "1";

	/**
	 * Returned as the archivelog backup count when none is stored.
	 */
	public static final String DEFAULT_ARCHIVELOG_BACKUP_NUMBER = "1";


    // ///////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// ATTRIBUTES ////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

	// Disable base and incremental radio button in backup option page
	private boolean m_disableBaseIncre;

	// Disable refresh latest copy check box in backup option page
	private boolean m_disableRefreshCopy;

	// Disable delete archived log check box in backup option page
	private boolean m_disableDeleteArchivelog;

	private boolean m_deleteArchivelogBackupAfterDays;

	/**
	 * Starts true, so the days-to-keep field is disabled until the after-days option is chosen.
	 */
	private boolean m_disableDaysToKeepArchBackup = true;

	// The backup options instance.
	private BackupOptionsType m_backupOptions = null;

	// The logger
	private HALogger m_logger = new EMLogger(
			"oracle.sysman.ha.sbrm.ui.backupWizard.BackupWizardTrainBean.class");

	// The resource bundle for application messages.
	private ResourceBundle m_resourceBundle = ResourceBundle.getBundle(
			"oracle.sysman.ha.sbrm.ui.HaSbrmUiMsg", NLSUtil.getClientLocale());

	/**
	 * One shared error message, built when the bean is created in the client locale, is thrown by
	 * every numeric validation failure in this bean.
	 */
	private FacesMessage m_message = new FacesMessage(
			FacesMessage.SEVERITY_ERROR, m_resourceBundle
					.getString("NOT_VALID_VALUE"), m_resourceBundle
					.getString("NUMERIC_VALUE_MUST_BE_GIVEN"));

	/**
	 * Creates the generated option objects whenever a setter finds the object tree missing a
	 * level.
	 */
	private ObjectFactory m_objectFactory = new ObjectFactory();

	// /////////////////////////////////////////////////////////////////////////
	// ///////////////////////// GETTER AND SETTER ////////////////////////////
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the backup options.
	 * 
	 * @param backupOptions
	 */
	public void setBackupOptions(BackupOptionsType backupOptions) {
		m_backupOptions = backupOptions;
	}

	/**
	 * Gets the backup options.
	 * 
	 * @return The backup options.
	 */
	public BackupOptionsType getBackupOptions() {
		return m_backupOptions;
	}

	/**
	 * Gets the backup mode.
	 * 
	 * @return The backup mode.
	 */
	public String getBackupMode() {
		if (m_backupOptions != null)
			return m_backupOptions.getBackupMode();
		else
			return "";
	}

	/**
	 * Sets the backup mode.
	 * 
	 * @param mode
	 *            The backup mode.
	 */
	public void setBackupMode(String mode) {
		if (m_backupOptions != null)
			m_backupOptions.setBackupMode(mode);
		else {
			// Setters lazily create the options object, so writing any field works before
			// setBackupOptions is called.
			m_backupOptions = m_objectFactory.createBackupOptionsType();
			m_backupOptions.setBackupMode(mode);
		}
	}

	/**
	 * Check whether the backup mode is online backup mode.
	 * 
	 * @return Whether this is online backup mode.
	 */
	public boolean isOnlineBackupMode() {
		if (m_backupOptions != null
				&& BACKUP_MODE_ONLINE.equals(m_backupOptions.getBackupMode())) {
			return true;
		}
		return false;
	}

	/**
	 * Check whether the backup type is full backup type or not.
	 * 
	 * @return whether the backup type is full backup type or not.
	 */
	public boolean isFullBackupType() {
		// This getter has a side effect: it also sets the disable flag for the base/incremental
		// controls, so the page refreshes that flag every time it renders this value.
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType != null && backupType.getName().equals(BACKUP_TYPE_FULL)) {
				setDisableBaseIncre(false);
				return true;
			}
		}
		setDisableBaseIncre(true);
		return false;
	}

	/**
	 * Sets full backup type.
	 * 
	 * @param isFull
	 *            Whether is full backup type.
	 */
	public void setFullBackupType(boolean isFull) {
		// Only true has an effect; passing false leaves the stored type unchanged, because the
		// other radio button's setter writes its own type.
		if (isFull) {
			if (m_backupOptions == null) {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			}
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType == null) {
				backupType = m_objectFactory.createBackupTypeType();
			}
			backupType.setName(BACKUP_TYPE_FULL);
			m_backupOptions.setBackupType(backupType);
			// The FS backup type gets the full name here, while incremental writes
			// OSB_BACKUP_TYPE_INCR instead.
			m_backupOptions.setFSBackupType(BACKUP_TYPE_FULL);
		}
	}

	/**
	 * Gets the type of backup.
	 * 
	 * @return The type of backup.
	 */
	public String getBackupType() {
		if (m_backupOptions != null && m_backupOptions.getBackupType() != null) {
			return m_backupOptions.getBackupType().getName();
		}
		return "";
	}

	// The backup type for backup wizard report page
	public String getBackupTypeDisplayText() {
		if (isFullBackupType()) {
			return m_resourceBundle.getString("FULL_BACKUP");
		} else {
			// The resource key is the upper-cased type name in the root locale, for example
			// "incrementalCumulative" becomes "INCREMENTALCUMULATIVE". An empty type gives an
			// empty key, which ResourceBundle rejects with MissingResourceException.
			return m_resourceBundle.getString(this.getBackupType().toUpperCase(
					Locale.ROOT));
		}
	}

	/**
	 * Sets the type of backup.
	 * 
	 * @param type
	 *            the type of backup.
	 */
	public void setBackupType(String type) {
		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		if (m_backupOptions.getBackupType() == null) {
			m_backupOptions.setBackupType(m_objectFactory
					.createBackupTypeType());
		}
		m_backupOptions.getBackupType().setName(type);
	}

	/**
	 * Check whether this is an incremental backup type.
	 * 
	 * @return whether this is an incremental backup type.
	 */
	public boolean isIncrementalBackupType() {
		// Like isFullBackupType, this getter also updates the refresh-copy disable flag as it is
		// read.
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType != null
					&& (backupType.getName().equals(
							BACKUP_TYPE_INCREMENTAL_CUMULATIVE) || backupType
							.getName().equals(
									BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL))) {
				setDisableRefreshCopy(false);
				return true;
			}
		}
		setDisableRefreshCopy(true);
		return false;
	}

	/**
	 * Sets increment backup type.
	 * 
	 * @param isIncre
	 *            Whether this is incremental backup type.
	 */
	public void setIncrementalBackupType(boolean isIncre) {
		// Only true has an effect, matching setFullBackupType; deselection is handled by the other
		// radio.
		if (isIncre) {
			if (m_backupOptions == null) {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			}
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType == null) {
				backupType = m_objectFactory.createBackupTypeType();
			}

			// The stored name depends on the destination: for DBLRA the sub-type checkbox means
			// differential, otherwise it means cumulative. isIncrementalSubBackupType is read
			// before the name is overwritten, so the current sub-type choice survives switching
			// into incremental.
			if (isBackupToDBLRA()) {
				if (isIncrementalSubBackupType()) {
					backupType
							.setName(BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL);
				} else {
					backupType.setName(BACKUP_TYPE_INCREMENTAL_CUMULATIVE);
				}
			} else {
				if (isIncrementalSubBackupType()) {
					backupType.setName(BACKUP_TYPE_INCREMENTAL_CUMULATIVE);
				} else {
					backupType
							.setName(BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL);
				}
			}
			m_backupOptions.setBackupType(backupType);
			m_backupOptions.setFSBackupType(OSB_BACKUP_TYPE_INCR);
		}
	}

	/**
	 * Check whether the backup type is the incremental sub backup type
	 * (differential when backing up to DBLRA, cumulative otherwise).
	 * 
	 * @return Whether the backup type is the incremental sub backup type.
	 */
	public boolean isIncrementalSubBackupType() {
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			// The "sub" type flips meaning with the destination: differential when backing up to
			// DBLRA, cumulative otherwise. Changing the backup destination after the type is set
			// therefore inverts what this returns for the same stored name.
			if (backupType != null
					&& (isBackupToDBLRA() && backupType.getName().equals(
							BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL)
							|| !isBackupToDBLRA()
							&& backupType.getName().equals(
									BACKUP_TYPE_INCREMENTAL_CUMULATIVE))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the incremental sub backup type (differential when backing up to
	 * DBLRA, cumulative otherwise).
	 * 
	 * @param isIncre
	 *            Whether the backup type is the incremental sub backup type.
	 */
	public void setIncrementalSubBackupType(boolean isIncre) {
		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		BackupTypeType backupType = m_backupOptions.getBackupType();
		if (backupType == null) {
			backupType = m_objectFactory.createBackupTypeType();
		}
		if (isIncre) {
			// Mirror of the mapping in isIncrementalSubBackupType; the two must stay in step or
			// the checkbox would not read back what it wrote.
			if (isBackupToDBLRA()) {
				backupType.setName(BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL);
			} else {
				backupType.setName(BACKUP_TYPE_INCREMENTAL_CUMULATIVE);
			}
		} else {
			if (isBackupToDBLRA()) {
				backupType.setName(BACKUP_TYPE_INCREMENTAL_CUMULATIVE);
			} else {
				backupType.setName(BACKUP_TYPE_INCREMENTAL_DIFFERENTIAL);
			}
		}
		m_backupOptions.setBackupType(backupType);
	}

	/**
	 * Check whether to use base as the incremental backup.
	 * 
	 * @return whether to user base as the incremental backup.
	 */
	public boolean isUseBaseAsIncrementalBackup() {
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType != null && backupType.isUseFullAsLevel0Backup()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets whether to use base as the incremental backup.
	 * 
	 * @param useBase
	 *            Whether to use base as the incremental backup.
	 */
	public void setUseBaseAsIncrementalBackup(boolean useBase) {
		// Does nothing when no options exist yet. When the backup type is freshly created here it
		// is attached to the options.
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType == null) {
				backupType = m_objectFactory.createBackupTypeType();
				m_backupOptions.setBackupType(backupType);
			}
			backupType.setUseFullAsLevel0Backup(useBase);
		}
	}

	/**
	 * Check whether to refresh incremental backup image copy.
	 * 
	 * @return whether to refresh incremental backup image copy.
	 */
	public boolean isRefreshLatestCopy() {
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType != null && backupType.isApplyChangeToImageCopy()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets whether to refresh incremental backup image copy.
	 * 
	 * @param refreshCopy
	 *            Whether to refresh incremental backup image copy.
	 */
	public void setRefreshLatestCopy(boolean refreshCopy) {
		// Same pattern as setUseBaseAsIncrementalBackup: nothing is stored without existing
		// options, and a newly created backup type is attached.
		if (m_backupOptions != null) {
			BackupTypeType backupType = m_backupOptions.getBackupType();
			if (backupType == null) {
				backupType = m_objectFactory.createBackupTypeType();
				m_backupOptions.setBackupType(backupType);
			}
			backupType.setApplyChangeToImageCopy(refreshCopy);
		}
	}

	/**
	 * Value change listener for ui controls in backup option page.
	 * 
	 * @param valueChangeEvent
	 *            Causing ui component change event.
	 */
	public void valueChangeListener(ValueChangeEvent valueChangeEvent) {
		// The component id selects the option. The first chain covers the type radios and the
		// archivelog checkbox; the second, separate chain covers the deletion radios. Each id is
		// tested against only one of the two chains.
		UIComponent comp = valueChangeEvent.getComponent();
		String id = comp.getId();

		// Full / incremental backup option
		if ("fullbk".equals(id)) {
			// The cast assumes this id is bound to a radio button; a different component type
			// throws ClassCastException.
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				this.setDisableBaseIncre(false);
				this.setFullBackupType(true);
			} else {
				this.setDisableBaseIncre(true);
				this.setFullBackupType(false);
			}
		} else if ("increbk".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				this.setDisableRefreshCopy(false);
				this.setIncrementalBackupType(true);
			} else {
				this.setDisableRefreshCopy(true);
				this.setIncrementalBackupType(false);
			}
		}
		// Backup archivelogs option
		else if ("bkarch".equals(id)) {
			if (((RichSelectBooleanCheckbox) comp).isSelected()) {
				this.setDisableDeleteArchivelog(false);
			} else {
				this.setDisableDeleteArchivelog(true);
			}
		}

		// Delete archivelogs option in backup options
		if ("deldays".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				this.setDisableDaysToKeepArchBackup(false);
			} else {
				this.setDisableDaysToKeepArchBackup(true);
			}
		} else if ("imme".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				this.setDisableDaysToKeepArchBackup(true);
				setDeleteImmediateAfterArchivelogBackup(true);
			} else {
				this.setDisableDaysToKeepArchBackup(false);
			}
		} else if ("never".equals(id)) {
			if (((RichSelectBooleanRadio) comp).isSelected()) {
				this.setDisableDaysToKeepArchBackup(true);
				setNeverDeleteArchivelogBackup(true);
			} else {
				this.setDisableDaysToKeepArchBackup(false);
			}
		}
		// Skips the remaining lifecycle phases and renders straight away, so the enable/disable
		// changes show without validating or updating the rest of the form.
		FacesContext.getCurrentInstance().renderResponse();
	}

	/**
	 * Check whether to disable base incremental sub options in backup wizard
	 * options page.
	 * 
	 * @return whether to disable base incremental sub options in backup wizard
	 *         options page.
	 */
	public boolean isDisableBaseIncre() {
		return m_disableBaseIncre;
	}

	/**
	 * Sets whether to disable base incremental sub options in backup wizard
	 * options page.
	 * 
	 * @param enableBaseIncre
	 *            Whether to disable base incremental sub options in backup
	 *            wizard options page.
	 */
	public void setDisableBaseIncre(boolean enableBaseIncre) {
		this.m_disableBaseIncre = enableBaseIncre;
	}

	/**
	 * Check whether to disable incremental sub option ui controls in backup
	 * wizard option page.
	 * 
	 * @return Whether to disable incremental sub option ui controls in backup
	 *         wizard option page.
	 */
	public boolean isDisableRefreshCopy() {
		return m_disableRefreshCopy;
	}

	/**
	 * Sets whether to disable incremental sub option ui controls in backup
	 * wizard option page.
	 * 
	 * @param disableRefreshCopy
	 *            Whether to disable incremental sub option ui controls in
	 *            backup wizard option page.
	 */
	public void setDisableRefreshCopy(boolean disableRefreshCopy) {
		this.m_disableRefreshCopy = disableRefreshCopy;
	}

	/**
	 * Check whether to disable the delete archived log option.
	 * 
	 * @return Whether to disable the delete archived log option.
	 */
	public boolean isDisableDeleteArchivelog() {
		return m_disableDeleteArchivelog;
	}

	/**
	 * Sets whether to disable the delete archived log option.
	 * 
	 * @param disableDeleteArchivelog
	 *            Whether to disable the delete archived log option.
	 */
	public void setDisableDeleteArchivelog(boolean disableDeleteArchivelog) {
		this.m_disableDeleteArchivelog = disableDeleteArchivelog;
	}

	/**
	 * Check whether to backup archived logs.
	 * 
	 * @return Whether to backup archived logs.
	 */
	public boolean isBackupArchivelog() {
		// Reading this value also syncs the delete-archived-log disable flag, so the flag follows
		// the stored option without a separate call.
		if (m_backupOptions != null) {
			boolean bkArch = m_backupOptions.isBackupArchivelogs();
			if (bkArch) {
				this.setDisableDeleteArchivelog(false);
			} else {
				this.setDisableDeleteArchivelog(true);
			}
			return bkArch;
		}
		return false;
	}

	/**
	 * Sets whether to backup archived logs.
	 * 
	 * @param backupArchlog
	 *            Whether to backup archived logs.
	 */
	public void setBackupArchivelog(boolean backupArchlog) {
		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		m_backupOptions.setBackupArchivelogs(backupArchlog);
	}

	/**
	 * Gets the max number of files can be contained in each backup set.
	 * 
	 * @return The max number of files can be contained in each backup set.
	 */
	public String getMaxFilePerBackupSet() {
		if (m_backupOptions != null
				&& m_backupOptions.getMaxFilesPerBackupSet() != null) {
			return m_backupOptions.getMaxFilesPerBackupSet().toString();
		}
		return "";
	}

	/**
	 * Sets number of files per backup set.
	 * 
	 * @param maxFile
	 *            Max number of files per backup set.
	 */
	public void setMaxFilePerBackupSet(String maxFile) {
		// An empty or null value clears the stored limit instead of storing zero. Non-numeric text
		// makes BigInteger throw NumberFormatException.
		if (maxFile == null || maxFile.length() == 0) {
			if (m_backupOptions != null) {
				m_backupOptions.setMaxFilesPerBackupSet(null);
			}
			return;
		}
		if (m_backupOptions != null) {
			m_backupOptions.setMaxFilesPerBackupSet(new BigInteger(maxFile));
		} else {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
			m_backupOptions.setMaxFilesPerBackupSet(new BigInteger(maxFile));
		}
	}

	/**
	 * Check whether max file per backup set in backup options is given.
	 * @return 	<pre>
	 * 	{@code true} - If the max file per backup set is given.
	 *      {@code false} otherwise.
	 * </pre>
	 */
	public boolean isMaxFilePerBackupSetNotEmpty() {
		if (this.getMaxFilePerBackupSet() != null
				&& this.getMaxFilePerBackupSet().length() != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Gets size of each backup section.
	 * @return Size of each backup section.
	 */
	public String getSectionSize() {
		if (m_backupOptions != null && m_backupOptions.getSectionSize() != null
				&& m_backupOptions.getSectionSize().getValue() != null) {
			return m_backupOptions.getSectionSize().getValue().toString();
		}
		return "";
	}

	/**
	 * Sets size of each backup section.
	 * @param size The size of each backup section.
	 */
	public void setSectionSize(String size) {
		if (size == null || size.length() == 0) {
			if (m_backupOptions != null) {
				m_backupOptions.setSectionSize(null);
			}
			return;
		}
		if (m_backupOptions != null && m_backupOptions.getSectionSize() != null) {
			m_backupOptions.getSectionSize().setValue(new BigInteger(size));
		} else if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
			m_backupOptions.setSectionSize(m_objectFactory
					.createSectionSizeType(new BigInteger(size)));
		} else {
			m_backupOptions.setSectionSize(m_objectFactory
					.createSectionSizeType(new BigInteger(size)));
		}
		// Re-applies the current unit, or the default "K" when none is set, so a newly created
		// section size always carries a unit. For example, "10" with no unit stored becomes 10 K.
		setSectionSizeUnit(getSectionSizeUnit());
	}

	/**
	 * Check whether section size is given.
	 * @return 		<pre>
	 * {@code true} - If section size is given.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isSectionSizeNotEmpty() {
		if (this.getSectionSize() != null && this.getSectionSize().length() != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the backup section size unit.
	 * 
	 * @return Unit of backup size, could be "K", "M", "G" or "T" etc.
	 */
	public String getSectionSizeUnit() {
		String sectionSizeUnit = "";
		if (m_backupOptions != null && m_backupOptions.getSectionSize() != null) {
			sectionSizeUnit = m_backupOptions.getSectionSize()
					.getDataStorageUnit();
		}
		// A null or empty stored unit falls back to DEFAULT_SECTION_SIZE_UNIT.
		if (sectionSizeUnit != null && sectionSizeUnit.length() > 0) {
			return sectionSizeUnit;
		} else {
			return DEFAULT_SECTION_SIZE_UNIT;
		}
	}

	/**
	 * Sets the backup section size unit, could be "K", "M", "G" or "T" etc.
	 * @param unit The backup section size unit, could be "K", "M", "G" or "T" etc.
	 */
	public void setSectionSizeUnit(String unit) {
		// The unit is stored only once a size exists, so choosing a unit before entering a size is
		// silently dropped.
		if (this.isSectionSizeNotEmpty()) {
			
			if (m_backupOptions != null
					&& m_backupOptions.getSectionSize() != null) {
				m_backupOptions.getSectionSize().setDataStorageUnit(unit);
			} else if (m_backupOptions == null) {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
				SectionSizeType section = m_objectFactory
						.createSectionSizeType();
				section.setDataStorageUnit(unit);
				m_backupOptions.setSectionSize(section);
			} else {
				SectionSizeType section = m_objectFactory
						.createSectionSizeType();
				section.setDataStorageUnit(unit);
				m_backupOptions.setSectionSize(section);
			}
		}
	}

	/**
	 * Check whether to delete obsolete backups.
	 * @return 		<pre>
	 * {@code true} - If delete obsolete backups.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean getDeleteObsoleteBackup() {
		if (m_backupOptions != null) {
			return m_backupOptions.isDeleteObsoleteBackups();
		}
		return false;
	}

	/**
	 * Sets whether to delete obsolete backups.
	 * @param dob Whether to delete obsolete backups.
	 */
	public void setDeleteObsoleteBackup(boolean dob) {
		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		m_backupOptions.setDeleteObsoleteBackups(dob);
	}

	/**
	 * Check whether to use proxy copy.
	 * @return 		<pre>
	 * {@code true} - If use proxy copy.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean getUseProxyCopy() {
		if (m_backupOptions != null) {
			return m_backupOptions.isUseProxyCopyByMMV();
		}
		return false;
	}

	/**Sets whether to use proxy copy.
	 * @param upc Whether to use proxy copy..
	 */
	public void setUseProxyCopy(boolean upc) {
		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		m_backupOptions.setUseProxyCopyByMMV(upc);
	}

	/**
	 * Check whether to delete archive logs after backup.
	 * @return 		<pre>
	 * {@code true} - If delete archive logs after backup.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean getDeleteArchivelogAfterBackup() {
		if (m_backupOptions != null) {
			return m_backupOptions.isDeleteArchiveLogsAfterBackup();
		}
		return false;
	}

	/**
	 * Sets whether to delete archive logs after backup.
	 * @param deleteArchivelogAfterBackup Whether to delete archive logs after backup.
	 */
	public void setDeleteArchivelogAfterBackup(
			boolean deleteArchivelogAfterBackup) {

		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		m_backupOptions.setDeleteArchiveLogsAfterBackup(deleteArchivelogAfterBackup);
	}

	/**
	 * Gets backup type page backup type title, which differs when backing up to DBLRA.
	 * @return The backup type title.
	 */
	public String getBackupTypeTitle() {
		if (this.isBackupToDBLRA()) {
			return m_resourceBundle.getString("DBLRA_BACKUP_TYPE_TITLE");
		} else {
			return m_resourceBundle.getString("BACKUP_TYPE");
		}
	}

	/**
	 * Gets backup type intro string in backup type page.
	 * @return The backup type intro string in backup type page.
	 */
	public String getBackupTypeIntro() {
		if (this.isBackupToDBLRA()) {
			return m_resourceBundle.getString("DBLRA_BACKUP_TYPE_INTRO");
		} else {
			return m_resourceBundle.getString("BACKUP_TYPE_INTRO");
		}
	}

	/**
	 * Gets incremental option in backup backup type page.
	 * @return The incremental option in backup type page.
	 */
	public String getIncrementalSubtypeDesc() {
		if (this.isBackupToDBLRA()) {
			return m_resourceBundle.getString("INCREMENTAL_DIFFERENTIAL");
		} else {
			return m_resourceBundle.getString("INCREMENTAL_CUMULATIVE");
		}
	}

	/**
	 * Gets incremental tip in backup type page.
	 * @return The incremental tip in backup type page.
	 */
	public String getIncrementalTip() {
		if (this.isBackupToDBLRA()) {
			return m_resourceBundle.getString("INCREMENTAL_BACKUP_DBLRA_TIP");
		} else {
			return m_resourceBundle.getString("INCREMENTAL_BACKUP_TIP");
		}
	}

	/**
	 * Gets sub incremental tip in backup type page.
	 * @return The sub incremental tip in backup type page.
	 */
	public String getSubIncrementalTip() {
		if (this.isBackupToDBLRA()) {
			return m_resourceBundle
					.getString("SUB_INCREMENTAL_BACKUP_DBLRA_TIP");
		} else {
			return m_resourceBundle.getString("SUB_INCREMENTAL_BACKUP_TIP");
		}
	}

	/**
	 * Gets incremental sub backup type tip in backup type page.
	 * @return tip of incremental sub backup type tip in backup type page.
	 */
	public String getIncrementalSubBackupTypeTip() {
		if (this.isBackupToDBLRA()) {
			return m_resourceBundle.getString("NOT_RECOMMAND_FOR_DBLRA");
		} else {
			return m_resourceBundle.getString("DATABASE_ONLY_OPTION");
		}
	}

	/**
	 * Check whether to back up to DBLRA.
	 * @return 		<pre>
	 * {@code true} - If backup to DBLRA.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isBackupToDBLRA() {
		// Assumes m_backupOptions is non-null: unlike the other accessors there is no null check,
		// so calling this before any options are set throws NullPointerException. Many getters
		// (title, intro, tips, incremental type mapping) go through here, so they inherit the same
		// precondition.
		if ("zdlra".equals(m_backupOptions.getBackupTo())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check whether to backup database to tape.
	 * @return 		<pre>
	 * {@code true} - If backup database to tape.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isBackupToTape() {
		// Same precondition as isBackupToDBLRA: m_backupOptions must already be set, or this
		// throws NullPointerException.
		if ("tape".equals(m_backupOptions.getBackupTo())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets number of archivelog backup.
	 * @return number of archivelog backup.
	 */
	public String getArchivelogNumberOfBackup() {
		if (m_backupOptions != null) {
			if (m_backupOptions.getArchivedLogOption() != null) {
				BigInteger num = m_backupOptions.getArchivedLogOption()
						.getNumberOfBackups();
				return num != null ? num.toString()
						: DEFAULT_ARCHIVELOG_BACKUP_NUMBER;
			}
		}
		return DEFAULT_ARCHIVELOG_BACKUP_NUMBER;
	}

	/**
	 * Sets archivelog backup number.
	 * @param backupNum number of archivelog backup.
	 */
	public void setArchivelogNumberOfBackup(String backupNum) {
		if (m_backupOptions == null) {
			m_backupOptions = m_objectFactory.createBackupOptionsType();
		}
		if (m_backupOptions.getArchivedLogOption() == null) {
			m_backupOptions.setArchivedLogOption(m_objectFactory
					.createArchivedLogOptionType());
		}

		// Empty input stores 0 before the ValidatorException is thrown, so the model is left
		// holding zero when validation fails.
		if (backupNum == null || backupNum.length() == 0) {
			m_backupOptions.getArchivedLogOption().setNumberOfBackups(
					new BigInteger("0"));
			throw new ValidatorException(m_message);
		}
		m_backupOptions.getArchivedLogOption().setNumberOfBackups(
				new BigInteger(backupNum));
	}

	/**
	 * Check whether to delete archive log immediately after backup.
	 * @return 		<pre>
	 * {@code true} - If delete archive log immediately after backup.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isDeleteImmediateAfterArchivelogBackup() {

		// Presence of the marker element, not its content, means delete immediately.
		if (m_backupOptions != null
				&& m_backupOptions.getArchivedLogOption() != null
				&& m_backupOptions.getArchivedLogOption()
						.getArchivedLogRetention() != null
				&& m_backupOptions
						.getArchivedLogOption()
						.getArchivedLogRetention()
						.getDeleteImmediatelyAfterBackup() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets whether to delete archive log immediately after backup.
	 * @param deleteImmediate Whether to delete archive log immediately after backup.
	 */
	public void setDeleteImmediateAfterArchivelogBackup(boolean deleteImmediate) {
		if (deleteImmediate) {
			if (m_backupOptions == null) {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			}
			if (m_backupOptions.getArchivedLogOption() == null) {
				m_backupOptions.setArchivedLogOption(m_objectFactory
						.createArchivedLogOptionType());
			}
			// Replaces any existing retention with a fresh one, so the immediate, forever and
			// day-count choices exclude each other.
			m_backupOptions
					.getArchivedLogOption()
					.setArchivedLogRetention(
							m_objectFactory.createArchivedLogRetentionType());
			m_backupOptions
					.getArchivedLogOption()
					.getArchivedLogRetention()
					.setDeleteImmediatelyAfterBackup(
							m_objectFactory.createAnyType());
		}
	}

	/**
	 * Check whether to never delete archive log backup.
	 * @return 		<pre>
	 * {@code true} - If never delete archive log backup.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isNeverDeleteArchivelogBackup() {

		// Presence of the forever marker element alone means never delete.
		if (m_backupOptions != null
				&& m_backupOptions.getArchivedLogOption() != null
				&& m_backupOptions.getArchivedLogOption()
						.getArchivedLogRetention() != null
				&& m_backupOptions.getArchivedLogOption()
						.getArchivedLogRetention().getForever() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets whether to never delete archivelog backup.
	 * @param never Whether to never delete archivelog backup.
	 */
	public void setNeverDeleteArchivelogBackup(boolean never) {
		if (never) {
			if (m_backupOptions == null) {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			}
			if (m_backupOptions.getArchivedLogOption() == null) {
				m_backupOptions.setArchivedLogOption(m_objectFactory
						.createArchivedLogOptionType());
			}
			m_backupOptions
					.getArchivedLogOption()
					.setArchivedLogRetention(
							m_objectFactory.createArchivedLogRetentionType());
			// A fresh retention object is created just before, so this clears any immediate-delete
			// marker or day count.
			m_backupOptions.getArchivedLogOption().getArchivedLogRetention()
					.setForever(m_objectFactory.createAnyType());
		}
	}

	/**
	 * Gets days of archivelog backup to be deleted.
	 * @return Days of archivelog backup to be deleted.
	 */
	public String getNumberOfDaysToKeepArchivelogBackup() {

		// Defaults to 7 days when no retention is given
		if (m_backupOptions != null
				&& m_backupOptions.getArchivedLogOption() != null
				&& m_backupOptions.getArchivedLogOption()
						.getArchivedLogRetention() != null) {
			// Defaults to 7 when no retention or day count is stored.
			BigInteger num = m_backupOptions.getArchivedLogOption()
					.getArchivedLogRetention().getRetentionTimeInDays();
			return num != null ? num.toString() : String
					.valueOf(7);
		} else {
			return String
					.valueOf(7);
		}
	}

	/**
	 * Sets archivelog backup days.
	 * @param num archivelog backup days.
	 */
	public void setNumberOfDaysToKeepArchivelogBackup(String num) {
		// Ignored unless the after-days option is selected, so the days field cannot overwrite an
		// immediate or never choice.
		if (isDeleteArchivelogBackupAfterDays()) {
			if (m_backupOptions == null) {
				m_backupOptions = m_objectFactory.createBackupOptionsType();
			}
			if (m_backupOptions.getArchivedLogOption() == null) {
				m_backupOptions.setArchivedLogOption(m_objectFactory
						.createArchivedLogOptionType());
			}
			// Replaces the whole retention object before setting days, dropping any forever or
			// immediate marker.
			m_backupOptions
					.getArchivedLogOption()
					.setArchivedLogRetention(
							m_objectFactory.createArchivedLogRetentionType());
			// Empty input stores 0 and then fails validation, the same as the archivelog backup
			// count.
			if (num == null || num.length() == 0) {
				m_backupOptions.getArchivedLogOption()
						.getArchivedLogRetention()
						.setRetentionTimeInDays(new BigInteger("0"));
				throw new ValidatorException(m_message);
			}
			m_backupOptions.getArchivedLogOption().getArchivedLogRetention()
					.setRetentionTimeInDays(new BigInteger(num));
		}
	}

	/**
	 * Sets whether to delete archivelog backup after days.
	 * @param deleteArchivelogBackupAfterDays Whether to delete archivelog backup after days.
	 */
	public void setDeleteArchivelogBackupAfterDays(
			boolean deleteArchivelogBackupAfterDays) {
		// Keeps the days field enabled only while the after-days option is chosen; the flag starts
		// disabled (true) by default.
		this.m_deleteArchivelogBackupAfterDays = deleteArchivelogBackupAfterDays;
		if (deleteArchivelogBackupAfterDays) {
			this.setDisableDaysToKeepArchBackup(false);
		} else {
			this.setDisableDaysToKeepArchBackup(true);
		}
	}

	/**
	 * Check whether to delete archivelog backup after days.
	 * @return 		<pre>
	 * {@code true} - If delete archivelog backup after days.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isDeleteArchivelogBackupAfterDays() {
		return m_deleteArchivelogBackupAfterDays;
	}

	/**
	 * Check whether to disable days of keeping archivelog backup.
	 * @return 		<pre>
	 * {@code true} - If disable days of keeping archivelog backup.
	 * 				 {@code false} otherwise.
	 * </pre>
	 */
	public boolean isDisableDaysToKeepArchBackup() {
		return m_disableDaysToKeepArchBackup;
	}

	/**
	 * Sets whether to disable days of keeping archivelog backup.
	 * @param val Whether to disable days of keeping archivelog backup.
	 */
	public void setDisableDaysToKeepArchBackup(boolean val) {
		this.m_disableDaysToKeepArchBackup = val;
	}

	/**
	 * Gets days of keeping archivelog backup description for UI.
	 * @return Days of keeping archivelog backup description for UI.
	 */
	public String getArchivedLogDeletionPolicyDesc() {
		if (this.isDeleteArchivelogBackupAfterDays()) {
			String num = this.getNumberOfDaysToKeepArchivelogBackup();
			if (num != null) {
				// Parses the stored day count; 1 uses the singular message, above 1 the formatted
				// plural. Zero or negative values fall through to "". Non-numeric text would throw
				// NumberFormatException, though the setter only stores parsed BigInteger values.
				if (Integer.parseInt(num) == 1) {
					return m_resourceBundle.getString("AFTER_ONE_DAY");
				} else if (Integer.parseInt(num) > 1) {
					Object[] args = new Object[1];
					args[0] = this.getNumberOfDaysToKeepArchivelogBackup();
					return MessageFormat.format(
							m_resourceBundle.getString("AFTER_NUMBERS_OF_DAYS"),
							args);
				}
			}
		} else {
			if (this.isDeleteImmediateAfterArchivelogBackup()) {
				return m_resourceBundle
						.getString("ARCHIVE_LOG_DELETE_IMMEDIATE");
			} else if (this.isNeverDeleteArchivelogBackup()) {
				return m_resourceBundle.getString("ARCHIVE_LOG_DELETE_NEVER");
			}
		}
		return "";
	}

	/**
	 * Validates retention days.
	 * @param facesContext
	 * @param uIComponent
	 * @param object
	 */
	public void validateRetentionDays(FacesContext facesContext,
			UIComponent uIComponent, Object object) {
		// The cast assumes the converter already produced an Integer; other types throw
		// ClassCastException outside the try block, so they are not turned into the validator
		// message.
		Integer inObj = (Integer) object;
		try {
			if (inObj != null) {
				inObj.intValue();
			}
		} catch (Exception e) {
			throw new ValidatorException(m_message);
		}
	}
}
