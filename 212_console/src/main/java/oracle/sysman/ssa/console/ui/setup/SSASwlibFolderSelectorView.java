/*
 * OK and Cancel handlers for the folder selector, which pass each click to the model bean held in
 * page flow scope.
 */
package oracle.sysman.ssa.console.ui.setup;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class SSASwlibFolderSelectorView {
	
	public void okClicked(ActionEvent event) {
		getModelBean().handleSelect();
	}
	
	public void cancelClicked(ActionEvent event) {
		getModelBean().handleCancel();
    }
	
    /**
     * Resolved again on every click rather than cached.
     */
    private SSASwlibFolderSelectorModel getModelBean() {
        return (SSASwlibFolderSelectorModel) AdfUtil.resolveVariable("pageFlowScope.folderSelectorModel");
    }	
}
