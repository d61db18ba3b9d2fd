/*
 * Drives the clone-target part of a LUN clone page. It picks which selector dialog to open from
 * the chosen target type, then takes the object the dialog returns and records its name and UUID
 * in the message bean of the view-scoped page model. After that it rebuilds the clone types on
 * offer. When a source target UUID is set, the storage manager supplies those types for the source
 * and target pair under the OVM manager's read context; otherwise a fixed list is built locally.
 * Changing the target type blanks the chosen target and disables the clone type control until a
 * new target is picked.
 */
package oracle.sysman.vt.infrastructure.ui.lun;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.RepositoryTreeItem;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class LunCloneViewBean {

	private static final Logger LOGGER =
			Logger.getLogger(LunCloneViewBean.class);
	/**
	 * Looked up once, when this bean is created, so the page model must already exist in view
	 * scope under "cloneLunPageModelBean"; every handler reads and writes its state through it.
	 */
	private LunClonePageModelBean modelBean = (LunClonePageModelBean)AdfUtil.resolveVariable("viewScope.cloneLunPageModelBean");


	/**
	 * Maps each of the three known target types to a "dialog:" outcome for its selector; any other
	 * type returns null, which in JSF keeps the current view.
	 */
	public String handleInvokeSelectorEvent()
	{
		if(modelBean.getMessageBean().getCloneTargetType().equals("Physical Disk"))
			return "dialog:launchLunSelector";
		else if(modelBean.getMessageBean().getCloneTargetType().equals("Repository"))
			return "dialog:launchRepositorySelector";
		else if(modelBean.getMessageBean().getCloneTargetType().equals("Storage Array"))
			return "dialog:launchStorageSelector";

		return null;
	}

	public void handleSelectCloneTargetEvent(ReturnEvent returnEvent)
	{
		Object rtnObj = returnEvent.getReturnValue();
		// A null return value leaves the target, the clone types and the rendered components all
		// unchanged.
		if(rtnObj != null) {
			if(modelBean.getMessageBean().getCloneTargetType().equals("Physical Disk")) {
				// The returned object is used only if its class matches the chosen target type; on
				// a mismatch, name and UUID keep their earlier values, but the clone type list
				// below is still rebuilt.
				if (rtnObj instanceof StorageElement) {
					StorageElement selectedSE = (StorageElement) rtnObj;
					modelBean.getMessageBean().setCloneTargetName(selectedSE.getDisplayName());
					modelBean.getMessageBean().setCloneTargetUuid(selectedSE.getUUID());
				}
			} else if(modelBean.getMessageBean().getCloneTargetType().equals("Repository")){
				if (rtnObj instanceof RepositoryTreeItem){
					RepositoryTreeItem selectedRepo = (RepositoryTreeItem) rtnObj;
					modelBean.getMessageBean().setCloneTargetName(selectedRepo.getName());
					modelBean.getMessageBean().setCloneTargetUuid(selectedRepo.getReposUuid());
				}
			} else if(modelBean.getMessageBean().getCloneTargetType().equals("Storage Array")){
				if (rtnObj instanceof StorageArray){
					StorageArray sa = (StorageArray)rtnObj;
					modelBean.getMessageBean().setCloneTargetName(sa.getStorageName());
					modelBean.getMessageBean().setCloneTargetUuid(sa.getUUID());
				}
			}

			// get supported clone type list
			if(modelBean.getMessageBean().getSourceTargetUuid() != null){
				try
				{
					// set OMS read context to the OVM manager target
					EMOVMIntegrationContext.setOMSReadContext(modelBean.getMessageBean().getOvmMgrName(), "oracle_vm_manager");
					StorageManagerFactory.getInstance();
					StorageManager manager = StorageManagerFactory.getStorageManager();
					// Asks for the clone types allowed from the source target to the newly chosen
					// clone target.
					List<String>  cloneTypes = manager
							.findCloneTypes(null, modelBean.getMessageBean().getSourceTargetUuid(), modelBean.getMessageBean().getCloneTargetUuid());

				if (cloneTypes != null && cloneTypes.size() > 0){
					populateCloneTypeOptions(cloneTypes);
					// The raw first string is preselected whether or not populateCloneTypeOptions
					// found a matching constant for it.
					modelBean.getMessageBean().setCloneType(cloneTypes.get(0));
				}
				else {
					// An empty or null result clears the options, blanks the chosen type and
					// reports that no clone type is available.
					if(modelBean.getAvailableCloneTypes() != null)
						modelBean.getAvailableCloneTypes().clear();
					modelBean.getMessageBean().setCloneType("");
					UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_NO_AVAILABLE_CLONE_TYPE");
				}
			 }catch (Exception e) {
					// Any failure in the lookup shows a generic error and is logged; the clone
					// type control is still enabled just below.
					UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
					LOGGER.severe(e.getMessage(), e);
			 }

				modelBean.setDisableCloneType(false);
				AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("soc2"));
			}else
			{
				// With no source target UUID the list is fixed. For example, a source storage UUID
				// "A" with target UUID "A" gives Non-Sparse Copy, Sparse Copy and Thin Clone,
				// while target "B" gives only the first two; Non-Sparse Copy is preselected either
				// way.
				modelBean.getAvailableCloneTypes().clear();
				List<String> cloneTypes = new ArrayList<String>();
				cloneTypes.add("Non-Sparse Copy");
				cloneTypes.add("Sparse Copy");

				if( modelBean.getMessageBean().getSourceStorageUUID()!= null && modelBean.getMessageBean().getSourceStorageUUID().equals(modelBean.getMessageBean().getCloneTargetUuid()))
					cloneTypes.add("Thin Clone");

				populateCloneTypeOptions(cloneTypes);
				modelBean.getMessageBean().setCloneType(cloneTypes.get(0));

				modelBean.setDisableCloneType(false);
				AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("soc2"));
			}
			// "it1" is re-rendered after every non-null return, in both branches.
			AdfUtil.addPartialTarget(returnEvent.getComponent().getParent().findComponent("it1"));
		}
	}

	/**
	 * Blanking the name and UUID forces a new selection, and disabling the clone type stops a type
	 * that fits the old target from being kept.
	 */
	public void handleCloneTargetTypeValueChangeEvent(ValueChangeEvent valueChangeEvent) {

		// reset values so a new clone type if exist will be populated from the selected clone target
		modelBean.getMessageBean().setCloneTargetName("");
		modelBean.getMessageBean().setCloneTargetUuid("");
		modelBean.setDisableCloneType(true);
		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("soc2"));
		AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().findComponent("it1"));
	}



	/**
	 * Each string is mapped through getTypeByValue in input order, and strings with no matching
	 * constant are skipped; for example, ["Sparse Copy", "Other"] yields one entry if only the
	 * first maps. The result becomes the model's clone type filter.
	 */
	public void populateCloneTypeOptions(List<String> cloneTypes)
	{
		List<LunClonePageModelBean.CloneType> cts = new ArrayList<LunClonePageModelBean.CloneType>();
		for(String ct : cloneTypes){
			LunClonePageModelBean.CloneType temp = LunClonePageModelBean.CloneType.getTypeByValue(ct);
			if(temp != null)
				cts.add(temp);
		}
		modelBean.setFilterForCloneTypes(cts);
	}
}
