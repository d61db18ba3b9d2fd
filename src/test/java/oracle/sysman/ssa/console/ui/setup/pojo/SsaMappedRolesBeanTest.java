package oracle.sysman.ssa.console.ui.setup.pojo;

import static org.junit.Assert.assertEquals;

import oracle.sysman.ssa.console.model.pojo.SsaQuotaBean;

import org.junit.Test;

/** The copy of a role mapping that the edit dialog works on and saves. */
public class SsaMappedRolesBeanTest {

    /** A role that overrides the global settings with unrestricted reservations and durations keeps them when its copy is saved. */
    @Test
    public void theEditCopyKeepsUnrestrictedReservationsAndDurations() throws Exception {
        SsaMappedRolesBean role = new SsaMappedRolesBean();
        role.setEnableOverrideGlobalRequestSettings(true);
        role.setFutureReservationUnrestricted(true);
        role.setRequestFutureReservationUnrestricted("-1");
        role.setDurationUnrestricted(true);
        role.setRequestDurationUnrestricted("-1");

        SsaQuotaBean quota = ((SsaMappedRolesBean) role.clone()).getSsaQuotaServiceBean();

        assertEquals("-1", quota.getRequestFutureReservation());
        assertEquals("-1", quota.getRequestRestrictedDuration());
    }
}
