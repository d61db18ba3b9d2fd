package oracle.sysman.ha.sbrm.ui.backupWizard;

import static org.junit.Assert.assertEquals;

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
}
