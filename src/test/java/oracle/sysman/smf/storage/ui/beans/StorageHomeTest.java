package oracle.sysman.smf.storage.ui.beans;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest.Faces;

import org.junit.After;
import org.junit.Test;

/** The storage home page shows a confirmation left in its view scope once, as a plain dialog when no job was submitted. */
public class StorageHomeTest {

    @After
    public void release() {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        ADFContext.scope("requestScope").remove("bindings");
        ADFContext.scope("viewScope").remove("confirmMsg");
    }

    @Test
    public void aConfirmationWithoutAJobIsShownOnce() {
        // The page's bindings: the usage and clone figures are empty.
        Map<String, Object> bindings = new HashMap<String, Object>();
        for (String figure : new String[] {"UsedSpace", "AvailableSpace", "CloneVirtual", "CloneAllocated"}) {
            bindings.put(figure, Collections.singletonMap("inputValue", ""));
        }
        ADFContext.scope("requestScope").put("bindings", bindings);
        Faces faces = new Faces();
        StorageHome home = new StorageHome();
        ADFContext.scope("viewScope").put("confirmMsg", "The storage target was deleted.");

        home.pageViewAfterPhase(null);
        home.pageViewAfterPhase(null);

        assertEquals(1, faces.messages.size());
        assertEquals("The storage target was deleted.", faces.messages.get(0).getDetail());
    }
}
