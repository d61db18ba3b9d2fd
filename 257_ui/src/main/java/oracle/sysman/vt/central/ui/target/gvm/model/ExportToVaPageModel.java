/*
 * Backs a page that exports the guest targets picked on a previous page. The constructor reads
 * those targets from the inter-page message bean, sets the virtualization and read contexts, and
 * turns each target name into a UUID. It then calls repositoriesForExport, which asks the storage
 * repository manager which repositories can take an export assembly of those UUIDs. The page gets
 * those repositories as select items, and the first one becomes the default destination. gvmUuids
 * must be filled before repositoriesForExport runs, because it is the only input to the repository
 * query.
 */
package oracle.sysman.vt.central.ui.target.gvm.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class ExportToVaPageModel extends EMObject {

    private Logger            logger               = Logger.getLogger(ExportToVaPageModel.class);
    private String            virtualApplianceName;
    private String            destRepoUuid;
    private List<String>      gvmUuids             = new ArrayList<String>();
    private List<String>      gvmNames             = new ArrayList<String>();
    private List<VTTarget>    m_targetList;
    private String            parentPageTargetName;
    private String            parentPageTargetType;

    /**
     * Holds repository name and UUID pairs; getAllRepos rebuilds its select items from this list
     * on each call.
     */
    private List<ReposParamBean> allRepos          = new ArrayList<ReposParamBean>();

    public ExportToVaPageModel() {

        InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
        // SELECTED_TARGET is cast without a check, so a different value type there fails with a
        // ClassCastException outside the try block.
        List<VTTarget> m_gvmList = (List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET");
        this.m_targetList = m_gvmList;
        setParentPageTargetType((String) ipmBean.getParams().get("type"));
        setParentPageTargetName((String) ipmBean.getParams().get("target"));

        try {

            // The virtualization context is set from the current connection, user and locale
            // before any service lookup below.
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
            Connection conn = eCtx.getConnection();
            String emUser = eCtx.getEMUser();
            Locale locale = eCtx.getLocale();
            VirtualizationContext.setContext(conn, emUser, locale);

            // Only the first selected target's name sets the read context, even when several
            // guests are selected.
            VTTarget gvm = m_gvmList.get(0);
            String gvmName = gvm.getTargetName();
            EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");

            // create list of uuids of selected guests
            if (m_gvmList != null && !m_gvmList.isEmpty()) {
                for (int i = 0; (m_gvmList != null) && i < m_gvmList.size(); i++) {
                    VTTarget vm = m_gvmList.get(i);
                    String vmName = vm.getTargetName();
                    // Targets with a null name are skipped in both lists. gvmUuids and gvmNames
                    // therefore stay parallel, with the same length and order.
                    if (vmName != null) {
                        gvmUuids.add(VtEntityManagerUtil.getOVMTargetUuid(vmName, "oracle_vm_guest"));
                        gvmNames.add(vmName);
                    }
                }
            }

            // get list of repositories for export
            repositoriesForExport();
        } catch (Exception ex) {

            // A failure anywhere above shows a generic error dialog and is logged. Fields set
            // before the failure keep their values.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                      "INTERNAL_ERROR", "INTERNAL_ERROR");
            logger.severe(ex.getMessage(), ex);
        }
    }
    
    public void setParentPageTargetName(String parentPageTargetName) {
        this.parentPageTargetName = parentPageTargetName;
    }

    public String getParentPageTargetName() {
        return parentPageTargetName;
    }

    public void setParentPageTargetType(String parentPageTargetType) {
        this.parentPageTargetType = parentPageTargetType;
    }

    public String getParentPageTargetType() {
        return parentPageTargetType;
    }
    
    public void setVirtualApplianceName(String va_name) {
        this.virtualApplianceName = va_name;
    }

    public String getVirtualApplianceName() {
        return virtualApplianceName;
    }

    /**
     * Takes a repository UUID, which is the value of the item chosen from getAllRepos, not its
     * name.
     */
    public void setDestRepo(String repoUuid) {
        this.destRepoUuid = repoUuid;
    }

    public String getDestRepo() {
        return destRepoUuid;
    }

    /**
     * Each item shows the repository name and submits its UUID. For example, a repository with
     * name R1 and UUID U1 gives label R1 and value U1, in the same order as allRepos.
     */
    public List<SelectItem> getAllRepos() {
        ArrayList<SelectItem> list = new ArrayList<SelectItem>();

        for (ReposParamBean r : allRepos) {
            SelectItem item = new SelectItem();
            item.setLabel(r.getReposName());
            item.setValue(r.getReposUUID());
            list.add(item);
        }
        return list;
    }

    /**
     * Replaces the list reference itself, so later getAllRepos calls reflect the caller's list.
     */
    public void setAllRepos(List<ReposParamBean> l) {
        allRepos = l;
    }

    public List<String> getGvmUuids() {
        return gvmUuids;
    }
    
    public List<String> getGvmnames() {
        return gvmNames;
    }
    
    public List<VTTarget> getTargetList() {
        return m_targetList;
    }

    /**
     * Can be called again to refresh the choices. It reads gvmUuids as it stands at that moment.
     */
    public void repositoriesForExport() {
        try {

            List<ReposParamBean> rep_list = new ArrayList<ReposParamBean>();
            List<Repository> repos = new ArrayList<Repository>();
            VtStorageRepositoryManagerFactory storageRepoMgrFactory = VtStorageRepositoryManagerFactory
                      .getFactoryInstance();
            VtStorageRepositoryManager repositoryMgr = storageRepoMgrFactory.getVtStorageRepositoryManager();
            try {
                // If this query fails, a dialog specific to export repositories is shown without
                // logging. The method then returns and leaves allRepos and the destination
                // unchanged.
                repos = repositoryMgr.getRepositoriesForExportAssembly(gvmUuids);
            } catch (Exception e) {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                          "VT_GVM_EXPORT_ERROR_REPO", "VT_GVM_EXPORT_ERROR_REPO");
                return;
            }
        
            for (Repository r : repos) {
                ReposParamBean repo = new ReposParamBean();
                repo.setReposName(r.getName());
                repo.setReposUUID(r.getUUID());
                rep_list.add(repo);
            }
            
            setAllRepos(rep_list);
            // The first repository becomes the default destination. If the manager returns no
            // repositories, allRepos is the empty list and the destination is cleared.
            setDestRepo(rep_list.isEmpty() ? null : rep_list.get(0).getReposUUID());
        } catch (Exception e) {
            // Covers failures outside the query itself, such as getting the factory or the
            // manager. These show the generic error dialog and are logged.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR",
                      "INTERNAL_ERROR");
            logger.severe(e.getMessage(), e);
        }
    }    
}
