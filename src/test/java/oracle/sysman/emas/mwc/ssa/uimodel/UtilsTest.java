package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.apache.myfaces.trinidad.model.UploadedFile;
import org.junit.After;
import org.junit.Test;

public class UtilsTest
{
    /** The component the test uploads to the library (shared by the running server), taken out again after it. */
    private String urn;

    @After
    public void clear()
    {
        ProvisioningRequest.clearContext();
        EMExecutionContext.clearExecutionContext();
        if (urn != null) ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(URN.fromString(urn));
    }

    /** An uploaded archive becomes a Java EE application component of the library, listed on the library page until deleted there by the URN the upload answered. */
    @Test
    public void anUploadedArchiveIsListedUntilDeleted() throws Exception
    {
        urn = Utils.uploadAppArchiveFile("orders1", archive("orders.war"), new byte[] {1, 2, 3});
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        assertTrue(rows().contains("orders1"));
        new LibraryRegionModel().deleteComponent(urn);
        assertFalse(rows().contains("orders1"));
    }

    /** The row of an uploaded archive shows the component's type, subtype, status and folder. */
    @Test
    public void anUploadedArchivesRowShowsWhatItIs() throws Exception
    {
        urn = Utils.uploadAppArchiveFile("billing1", archive("billing.ear"), new byte[] {1});
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();
        String shown = null;
        for (JavaEECompEntry row : page.getTableNodes())
            if (row.getName().equals("billing1"))
                shown = row.getType() + " " + row.getSubType() + " " + row.getStatus() + " " + row.getDirName();
        assertEquals("Component SUB_JavaEEApplication Incomplete ROOT/", shown);
    }

    private static UploadedFile archive(String name)
    {
        return (UploadedFile) Proxy.newProxyInstance(UploadedFile.class.getClassLoader(), new Class<?>[] {UploadedFile.class},
            (p, m, a) -> m.getName().equals("getFilename") ? name : m.getName().equals("getContentType") ? "application/octet-stream" : null);
    }

    private static List<String> rows()
    {
        LibraryRegionModel page = new LibraryRegionModel();
        page.initializeData();
        List<String> rows = new ArrayList<String>();
        for (JavaEECompEntry row : page.getTableNodes())
            rows.add(row.getName());
        return rows;
    }
}
