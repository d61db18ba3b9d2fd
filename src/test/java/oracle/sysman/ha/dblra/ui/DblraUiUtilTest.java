package oracle.sysman.ha.dblra.ui;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.ha.dblra.model.DBInfo;
import oracle.sysman.ha.dblra.model.credentials.HATableHostCredential;

import org.junit.Test;

public class DblraUiUtilTest {

    /** Validation ties each database's host credential set to that database before the credentials are checked. */
    @Test
    public void hostCredentialSetIsTiedToItsDatabase() {
        DBInfo db = new DBInfo();
        db.setTargetName("sales_db");
        db.setTargetType("oracle_database");
        db.setHostCredential(new HATableHostCredential(db.getTargetName(), db.getTargetType()));
        EMCredentialReferenceForCredSet credSet = new EMCredentialReferenceForCredSet();
        db.getHostCredential().setCredRef(credSet);
        DblraDataBean bean = new DblraDataBean();
        bean.setPrimary(db);
        bean.setDblraTargetName("ra1");
        bean.setVpcUser("vpc1");
        try {
            DblraUiUtil.performValidations(bean, null);
        } catch (Exception e) {
            // the credential check itself needs the agent (its stand-in answers no verdict)
        }
        assertEquals("sales_db", credSet.getTargetName());
        assertEquals("oracle_database", credSet.getTargetType());
    }
}
