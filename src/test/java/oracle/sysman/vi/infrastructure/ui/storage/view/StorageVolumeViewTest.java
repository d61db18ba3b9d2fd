package oracle.sysman.vi.infrastructure.ui.storage.view;

import static org.junit.Assert.assertEquals;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vi.infrastructure.ui.storage.pagemodel.StorageVolumePageModel;
import oracle.sysman.vi.infrastructure.ui.storage.pojo.StorageVolume;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.After;
import org.junit.Test;

public class StorageVolumeViewTest
{
    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
        ADFContext.scope("pageFlowScope").remove("storageVolumePageModelBean");
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin");
    }

    /** The snapshot the page asks for, by a user of that grant on the site (a repository that holds nothing else); its outcome and the page's last message. */
    private static String snapshot(int grant)
    {
        ViInfrastructurePagesTest.onSite(grant);
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();
        StorageVolumePageModel model = new StorageVolumePageModel();
        model.setTargetName("site1");
        model.initializeData();
        ADFContext.scope("pageFlowScope").put("storageVolumePageModelBean", model);
        StorageVolume volume = new StorageVolume();
        volume.setTenantNamePart("acme");
        volume.setUserNamePart("jdoe");
        volume.setName("vol1_snap");
        volume.setSizeInGB(10L);
        volume.setSourceVolumeName("/acme/jdoe/vol1");
        StorageVolumeView view = new StorageVolumeView();
        view.setVolumeBean(volume);

        String outcome = view.handleSnapshotStorageVolume();

        FacesMessage last = faces.messages.get(faces.messages.size() - 1);
        return outcome + " " + last.getSeverity() + " " + last.getDetail();
    }

    /** A volume's snapshot is made by 251's storage manager: it is refused to a user without the privilege on the site, and otherwise handed to the site, whose failure (no site answers here) the page shows naming the source volume, staying on the page. */
    @Test
    public void aSnapshotIsCheckedAndHandedToTheSiteAndItsFailureShown() throws Exception
    {
        NetworkManagerImplTest.keepSiteCredential("site1", "/acme/jdoe", "pw1");

        assertEquals("null ERROR 2 ERROR_MSG_1000", snapshot(0));
        FacesContext.getCurrentInstance().release();
        assertEquals("null ERROR 2 An error occurred while snapshoting Storage Volume: /acme/jdoe/vol1. Cause: null", snapshot(1));
    }
}
