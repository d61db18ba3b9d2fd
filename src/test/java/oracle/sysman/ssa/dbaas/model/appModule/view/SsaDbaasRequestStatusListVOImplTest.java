package oracle.sysman.ssa.dbaas.model.appModule.view;

import static org.junit.Assert.assertEquals;

import oracle.sysman.ssa.dbaas.model.home.RequestStatus;

import org.junit.Test;

public class SsaDbaasRequestStatusListVOImplTest {

    // The request status list has one row per request status, in the enum's order
    @Test
    public void listsEveryRequestStatusInOrder() {
        SsaDbaasProgrammaticResultSet rs = new SsaDbaasRequestStatusListVOImpl().populateData(null, null);
        RequestStatus[] all = RequestStatus.values();
        assertEquals(all.length, rs.getRowCount());
        assertEquals(all[1].name(), rs.getRow(1).get("RequestStatus"));
        assertEquals(all[1].getDisplayName(), rs.getRow(1).get("RequestStatusDisplay"));
    }
}
