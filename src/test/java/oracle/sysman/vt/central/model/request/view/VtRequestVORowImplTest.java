package oracle.sysman.vt.central.model.request.view;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.jbo.Session;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.adfext.bc.DBTransaction;

import org.junit.Test;

public class VtRequestVORowImplTest
{
    /** A request row's storage, set in MB, is shown in GB with two decimals in the session's locale. */
    @Test
    public void storageIsShownInGigabytes()
    {
        VtRequestVORowImpl row = new VtRequestVORowImpl() {
            public DBTransaction getDBTransaction() {
                return new DBTransaction() {
                    public Session getSession() {
                        return new Session() {
                            public Locale getLocale() { return Locale.ENGLISH; }
                        };
                    }
                };
            }
        };
        row.setStorage(new Number(1536));
        assertEquals("1.50", row.getStorageDisplayStr());
    }
}
