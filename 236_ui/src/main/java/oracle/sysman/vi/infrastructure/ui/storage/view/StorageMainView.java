/*
 * Decides, when the storage main page is built, which storage sections the current user may see.
 * initializeData takes the site name from the current EM page context and pairs it with a fixed
 * target type. It gets the database connection and the site's credentials, then builds a
 * VirtualizationContext for the Exalogic check and the privilege checks. The pool section needs
 * both cloud-admin status and the GET_STORAGE_POOL privilege; the volume section needs only
 * GET_STORAGE_VOLUME. Every failure shows an error dialog instead of throwing, and the flags keep
 * whatever values were set before the failure.
 */
package oracle.sysman.vi.infrastructure.ui.storage.view;

import java.sql.Connection;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.service.util.ViInfrastructureUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * page module for storage management main page under cloud
 */
public class StorageMainView
{
    private static final Logger LOGGER = Logger.getLogger(StorageMainView.class);

    /**
     * attributes of nimbula site target passing from cloud
     */
    private String nimbulaSiteName;

    /**
     * Always set to "oracle_nimbula_site" by initializeData. It is passed with the site name both
     * to the credential lookup and to EMTarget.
     */
    private String nimbulaSiteType;

    /**
     * Execution-context connection shared by the VirtualizationContext and the Exalogic check.
     */
    private Connection conn;

    private EMTarget nimbulaSiteTarget;

    private ViCredential viCred;

    private boolean exalogic;
    /**
     * variables for page rendering based on user's privileges
     */
    private boolean renderStoragePool = false;

    private boolean renderStorageVolume = false;

    @PostConstruct
    /**
     * when started a Cloud application, the page will be rendered only if the user has corresponding privilege
     */
    public void initializeData()
    {
        try {
            EMContext emContext = EMContext.getCurrentEMContext();
            ContextObject pageContext = emContext.getPageContext();

            this.nimbulaSiteName = pageContext.getName();
            //this is fixed
            this.nimbulaSiteType = "oracle_nimbula_site";
            this.nimbulaSiteTarget = new EMTarget(nimbulaSiteName, nimbulaSiteType);
            this.conn = EMExecutionContext.getExecutionContext().getConnection();

            // The nested try turns a credential lookup failure into the specific
            // CREDENTIALS_EMPTY_ERROR_DETAIL message for this site, instead of the generic
            // initialization failure.
            try {
                this.viCred = ViServiceUtil
                        .getCredentialsFromTargetConnectionPool(nimbulaSiteName, nimbulaSiteType);
            }
            catch (Exception e) {
                // show error message in case of missing credential.
                String missCredentialMessage = UIUtils.getLocalizedMsg(
                        "CREDENTIALS_EMPTY_ERROR_DETAIL",
                        nimbulaSiteName);
                LOGGER.warning(missCredentialMessage);
                UIUtils
                        .showMessageDialog(
                                null,
                                AdfUtil.MESSAGE_TYPE.ERROR,
                                "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                "CREDENTIALS_EMPTY_ERROR_DETAIL",
                                "CREDENTIALS_EMPTY_ERROR_DETAIL", new Object[]{nimbulaSiteName});
                // Returning here leaves exalogic, renderStoragePool and renderStorageVolume all
                // false, so no storage section renders.
                return;
            }

            VirtualizationContext viContext = new VirtualizationContext(conn, nimbulaSiteTarget,
                    viCred);
            // Reuses the same connection to ask whether the named site is managed by Exalogic.
            exalogic = SdkViTargetUtil.isManagedByExalogic(conn, nimbulaSiteName);

            PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.GET_STORAGE_POOL;
            //once passed the checking, set renderStoragePool and renderStorageVolume. 
            if (ViServiceUtil.isCloudAdmin(viContext, viCred.getUserName())
                    && ViInfrastructureUtil.checkHasStoragePrivilege(viContext, viAction)) {
                renderStoragePool = true;
            }
            else {
                renderStoragePool = false;
            }
            //viAction for storage volume is fixed.
            PrivilegeManager.ViAction viAction2 = PrivilegeManager.ViAction.GET_STORAGE_VOLUME;
            // Checked for every user, independent of the pool result.
            renderStorageVolume = ViInfrastructureUtil.checkHasStoragePrivilege(viContext, viAction2);
        } catch (PrivilegeException e) {
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "NO_PRIVILEGE_FAILURE",
                    "NO_PRIVILEGE_FAILURE_DETAIL");
        } catch (Exception e) {
            // Any other failure, such as a missing EM context, ends here. A flag already set to
            // true before the failure stays true.
            LOGGER.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                    "INITIALIZE_DATA_FAILURE", "INITIALIZE_DATA_FAILURE_DETAIL");
        }

    }

    public void setExalogic(boolean exalogic)
    {
        this.exalogic = exalogic;
    }

    public boolean isExalogic()
    {
        return exalogic;
    }

    public void setRenderStoragePool(boolean renderStoragePool)
    {
        this.renderStoragePool = renderStoragePool;
    }

    public boolean isRenderStoragePool()
    {
        return renderStoragePool;
    }

    public void setRenderStorageVolume(boolean renderStorageVolume)
    {
        this.renderStorageVolume = renderStorageVolume;
    }

    public boolean isRenderStorageVolume()
    {
        return renderStorageVolume;
    }

    public void setNimbulaSiteName(String nimbulaSiteName)
    {
        this.nimbulaSiteName = nimbulaSiteName;
    }

    public String getNimbulaSiteName()
    {
        return nimbulaSiteName;
    }
}
