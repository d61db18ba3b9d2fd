package oracle.sysman.ha.sbrm.ui.backupWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The backup wizard's options page. */
public class BackupWizardOptionViewBeanTest {

    /** A section size entered is kept with the default unit, and a unit chosen afterwards replaces it. */
    @Test
    public void sectionSizeKeepsItsValueAndUnit() {
        BackupWizardOptionViewBean options = new BackupWizardOptionViewBean();

        options.setSectionSize("10");
        assertEquals("10", options.getSectionSize());
        assertEquals("K", options.getSectionSizeUnit());

        options.setSectionSizeUnit("M");
        assertEquals("10", options.getSectionSize());
        assertEquals("M", options.getSectionSizeUnit());
    }

    /** Archived log backups kept a number of days: the days entered are the days the options give back. */
    @Test
    public void archivelogRetentionDaysAreKept() {
        BackupWizardOptionViewBean options = new BackupWizardOptionViewBean();
        options.setBackupOptions(new oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType());
        assertEquals("7", options.getNumberOfDaysToKeepArchivelogBackup());

        options.setDeleteArchivelogBackupAfterDays(true);
        options.setNumberOfDaysToKeepArchivelogBackup("3");
        assertEquals("3", options.getNumberOfDaysToKeepArchivelogBackup());
    }

    /** Archived logs deleted right after backup or kept forever: the last choice is the one read back, also when the options held no archived-log option yet. */
    @Test
    public void archivelogDeleteChoicesExcludeEachOther() {
        BackupWizardOptionViewBean options = new BackupWizardOptionViewBean();
        oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType none = new oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType();
        none.setArchivedLogOption(null);
        options.setBackupOptions(none);

        options.setDeleteImmediateAfterArchivelogBackup(true);
        assertTrue(options.isDeleteImmediateAfterArchivelogBackup());
        options.setNeverDeleteArchivelogBackup(true);
        assertTrue(options.isNeverDeleteArchivelogBackup());
        assertFalse(options.isDeleteImmediateAfterArchivelogBackup());
    }
}
