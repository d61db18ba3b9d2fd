/*
 * Backs the dialogs that pick a deployment target or a source VM. The prepare listeners build a
 * fresh SelectorParams before a dialog opens, and the return listeners copy the chosen target into
 * the page model. That page model is read from page-flow scope once, when the bean is created, so
 * every method works on the same instance. prepareVMSelector scopes its search to the deployment
 * target, so it depends on a target having been stored earlier. Both prepare methods request
 * single selection, which is why the return handlers read only the first list element.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.clonevm.TargetAndSourceVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetSelectorViewBean {

	/**
	 * Looked up under the "targetAndSourceSelection" key; TargetAndSourceVMView reads the same
	 * key, so both beans see one page model within the flow.
	 */
	private TargetAndSourceBasePageModel sourceSelectPageModel = (TargetAndSourceBasePageModel) DeploymentUtil
			.getPageModelFromPageFlowScope("targetAndSourceSelection");
	/**
	 * Client IDs of components repainted through AdfUtil.addPartialTarget after a deployment
	 * target is chosen; PROFILE_ALL_ID is repainted only for PXE requests.
	 */
	private static final String IMAGE_SELECT_ID = "emT:plam2";
	private static final String TARGRTTYPE_ID = "emT:ot1";
	private static final String TARGET_NAME_INPUT_ID = "emT:targetSelectionId";
	private static final String PROFILE_ALL_ID = "emT:pgl21";

	/**
	 * Replaced by each prepare method and exposed to the page through getVtSelectorParam, so it
	 * always reflects the most recent dialog preparation.
	 */
	private SelectorParams m_vtSelectorParam; // parameter for the target
	// selection UI

	private static final Logger _logger = Logger
			.getLogger(TargetSelectorViewBean.class);

	public TargetSelectorViewBean() {
		super();
	}

	/**
	 * Prepares the selector parameters for choosing a deployment target under
	 * the VM manager. Only server pools, zones and servers can be returned.
	 * */
	public void prepareTargetSelector(ActionEvent actionEvent) {
		// A new instance on every call means nothing left by an earlier prepare call, such as the
		// VM selector's top target, carries into this dialog.
		m_vtSelectorParam = new SelectorParams();
		// The manager name is set only when the page model has one; the top target type is set
		// either way.
		if (!DeploymentUtil.checkIfEmpty(sourceSelectPageModel
				.getOvmManagerName())) {
			m_vtSelectorParam.setTopTargetName(sourceSelectPageModel
					.getOvmManagerName());
		}
		m_vtSelectorParam.setTopTargetType("oracle_vm_manager");

		// Pre select this target if it was already selected previously..
		if ((sourceSelectPageModel.getCoreMetadata() != null)
				&& (sourceSelectPageModel.getCoreMetadata()
						.getDeploymentTarget() != null)
				&& !DeploymentUtil
						.checkIfEmpty(sourceSelectPageModel.getCoreMetadata()
								.getDeploymentTarget()
								.getDestinationVirtualTargetGUID())) {
			VTTargetSelectorTarget target = new VTTargetSelectorTarget();
			target.setTargetName(sourceSelectPageModel.getDepTargetName());
			target.setTargetType(sourceSelectPageModel.getCoreMetadata()
					.getDeploymentTarget().getDestinationVirtualTargetType()
					.toString());
			target.setTargetGuid(sourceSelectPageModel.getCoreMetadata()
					.getDeploymentTarget()
					.getDestinationVirtualTargetGUID());
			List<VTTargetSelectorTarget> preselect = new ArrayList<VTTargetSelectorTarget>();
			preselect.add(target);
			m_vtSelectorParam.setPreselectedTargets(preselect);
		}

		// Only these three target types can be returned from the dialog.
		List<String> returnTargetTypes = new ArrayList<String>();
		returnTargetTypes.add("oracle_vm_server_pool");
		returnTargetTypes.add("oracle_vm_zone");
		returnTargetTypes.add("oracle_vm_server");
		m_vtSelectorParam.setReturnTargetType(returnTargetTypes);
		// With single selection the returned list has at most one target, and the return listeners
		// read only index 0.
		m_vtSelectorParam.setSingleSelect(true);
	}

	/**
	 * Opens the guest selector below the chosen deployment target. It dereferences
	 * getCoreMetadata().getDeploymentTarget() with no null checks, so a target must already be
	 * stored, normally by returnFromTargetSelector.
	 */
	public void prepareVMSelector(ActionEvent actionEvent) {
		m_vtSelectorParam = new SelectorParams();
		m_vtSelectorParam.setTopTargetName(sourceSelectPageModel
				.getDepTargetName());
		m_vtSelectorParam.setTopTargetType(sourceSelectPageModel
				.getCoreMetadata().getDeploymentTarget()
				.getDestinationVirtualTargetType().toString());
		List<String> returnTargetTypes = new ArrayList<String>();
		returnTargetTypes.add("oracle_vm_guest");
		m_vtSelectorParam.setReturnTargetType(returnTargetTypes);
		m_vtSelectorParam.setSingleSelect(true);
	}

	/**
	 * Action listener for VT Target selection dialog
	 * 
	 * @param returnEvent
	 */
	public void returnFromSourceVMSelector(ReturnEvent returnEvent) {
		// A null or empty return list means the dialog closed with no choice, and the page model
		// is left unchanged.
		@SuppressWarnings("unchecked")
		List<VTTargetSelectorTarget> list = (List<VTTargetSelectorTarget>) returnEvent
				.getReturnValue();
		VTTargetSelectorTarget selctTarget = null;
		if (null != list && list.size() > 0) {
			// The page model is cast to TargetAndSourceVMPageModel, so this listener fits only the
			// clone-VM flow, where that subclass is what page-flow scope holds.
			selctTarget = list.get(0);

			// Update the source vm details in the page model
			((TargetAndSourceVMPageModel) sourceSelectPageModel).setSourceVMInfo(
					selctTarget.getTargetName(), selctTarget.getTargetGuid());
		}
	}

	/**
	 * Action listener for VT Target selection dialog
	 * 
	 * @param returnEvent
	 */
	public void returnFromTargetSelector(ReturnEvent returnEvent) {
		@SuppressWarnings("unchecked")
		List<VTTargetSelectorTarget> list = (List<VTTargetSelectorTarget>) returnEvent
				.getReturnValue();
		VTTargetSelectorTarget selctTarget = null;
		if (null != list && list.size() > 0) {
			selctTarget = list.get(0);
			// Stores the name, type and GUID, then repaints the components that depend on the
			// target so the page shows the new choice without a full reload.
			sourceSelectPageModel.setDeploymentTargetInfo(
					selctTarget.getTargetName(), selctTarget.getTargetType(),
					selctTarget.getTargetGuid());

			AdfUtil.addPartialTarget(IMAGE_SELECT_ID);
			AdfUtil.addPartialTarget(TARGRTTYPE_ID);
			AdfUtil.addPartialTarget(TARGET_NAME_INPUT_ID);

			// The profile panel is refreshed only for PXE deployment requests.
			if (RequestType.PXE_DEPLOYMENT.equals(sourceSelectPageModel
					.getRequestType())) {
				AdfUtil.addPartialTarget(PROFILE_ALL_ID);
			}
		}
	}

	public void returnFromEntitySelector(ReturnEvent returnEvent) {
		EntitySelParam param = (EntitySelParam) returnEvent.getReturnValue();
		if (param != null) {
			param.getSelectedComponents();
		}
	}

	/**
	 * Returns the IDs of the two search components that act as partial triggers; a new array is
	 * built on every call.
	 */
	public String[] getSearchParamsPartialTriggers() {
		String[] partialTriggers = { "include_advanced_search",
				"include_simple_search" };
		return partialTriggers;
	}

	public void setVtSelectorParam(SelectorParams m_vtSelectorParam) {
		this.m_vtSelectorParam = m_vtSelectorParam;
	}

	public SelectorParams getVtSelectorParam() {
		return m_vtSelectorParam;
	}

}
