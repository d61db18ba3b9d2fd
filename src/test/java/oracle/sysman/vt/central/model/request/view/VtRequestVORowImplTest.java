package oracle.sysman.vt.central.model.request.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import oracle.jbo.domain.Number;

import org.junit.Test;

public class VtRequestVORowImplTest
{
    /** A request row's storage, set in MB, is shown in GB with two decimals in the session's (default) locale. */
    @Test
    public void storageIsShownInGigabytes()
    {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            VtRequestVORowImpl row = new VtRequestVORowImpl();
            row.setStorage(new Number(1536));
            assertEquals("1.50", row.getStorageDisplayStr());
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** A new request row, with no creation date yet, has no creation date in GMT either. */
    @Test
    public void aNewRowHasNoCreationDateWithTimeZone()
    {
        assertNull(new VtRequestVORowImpl().getCreationDateWithTZ());
    }
}
