package oracle.sysman.ssa.taas.ui.home.chargeback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import oracle.jbo.domain.Date;

import org.junit.Test;

/** The charge trend of one user. */
public class ChargeTrendViewModelTest {

    @Test
    public void aFailedTrialLookupStillLimitsTheTrendToTheUser() {
        ChargeTrendViewModel model = new ChargeTrendViewModel();
        model.setStartDate(new Date(java.sql.Date.valueOf("2026-11-15")));
        model.setEndDate(new Date(java.sql.Date.valueOf("2026-12-15")));

        // No trial application module is available here, so the user's trials cannot be read.
        model.initializeData();

        assertNotNull("a null list lifts the filter and shows the usage of all users", model.getTargetGuidList());
        assertFalse(model.getTargetGuidList().isEmpty());
    }
}
