/*
 * Holds the page's input components for one custom test driver: four text inputs and six file
 * inputs. Each setter wraps its component in a Trinidad ComponentReference rather than keeping the
 * component itself. Each getter resolves that reference back to a component, and returns null
 * while its setter has not yet run.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputText;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class CustomTestDriverFormUIBindings {

	/**
	 * Every field stays null until its setter is called, and the getters check for that instead of
	 * assuming the page has bound all ten components.
	 */
	private ComponentReference<RichInputText> nameInputText;
	private ComponentReference<RichInputText> descInputText;
	private ComponentReference<RichInputText> workingDirInputText;
	private ComponentReference<RichInputText> resultsDirInputText;
	/**
	 * The file inputs are RichInputFile, unlike the four RichInputText fields above, so code
	 * reading uploads must use these getters.
	 */
	private ComponentReference<RichInputFile> launchInputFile;
	private ComponentReference<RichInputFile> execInputFile;
	private ComponentReference<RichInputFile> execMonitoringInputFile;
	private ComponentReference<RichInputFile> postExecInputFile;
	private ComponentReference<RichInputFile> stopExecInputFile;
	private ComponentReference<RichInputFile> customPropsInputFile;

	/**
	 * A later call replaces the reference, so a newly built component tree rebinds this slot to
	 * its new component.
	 */
	public void setNameInputText(RichInputText nameInputText) {

		this.nameInputText =  ComponentReference.newUIComponentReference(nameInputText);

	}

	public RichInputText getNameInputText() {

		// The component is fetched from the reference on each call rather than cached here, so the
		// caller gets whatever the reference resolves to now.
		return nameInputText == null ? null : nameInputText.getComponent();
	}

	public void setDescInputText(RichInputText descInputText) {

		this.descInputText = ComponentReference.newUIComponentReference(descInputText);
	}

	public RichInputText getDescInputText() {

		return descInputText == null ? null : descInputText.getComponent();
	}

	public void setWorkingDirInputText(RichInputText workingDirInputText) {

		this.workingDirInputText = ComponentReference.newUIComponentReference(workingDirInputText);
	}

	public RichInputText getWorkingDirInputText() {

		return workingDirInputText == null ? null : workingDirInputText.getComponent();
	}

	public void setResultsDirInputText(RichInputText resultsDirInputText) {

		this.resultsDirInputText = ComponentReference.newUIComponentReference(resultsDirInputText);
	}

	public RichInputText getResultsDirInputText() {

		return resultsDirInputText == null ? null : resultsDirInputText.getComponent();
	}

	/**
	 * The six file-input slots below follow the same wrap-on-set, resolve-on-get pattern as the
	 * text inputs.
	 */
	public void setLaunchInputFile(RichInputFile launchInputFile) {

		this.launchInputFile = ComponentReference.newUIComponentReference(launchInputFile);
	}

	public RichInputFile getLaunchInputFile() {

		return launchInputFile == null ? null : launchInputFile.getComponent();
	}

	public void setExecInputFile(RichInputFile execInputFile) {

		this.execInputFile = ComponentReference.newUIComponentReference(execInputFile);
	}

	public RichInputFile getExecInputFile() {

		return execInputFile == null ? null : execInputFile.getComponent();
	}

	public void setExecMonitoringInputFile(RichInputFile execMonitoringInputFile) {

		this.execMonitoringInputFile = ComponentReference.newUIComponentReference(execMonitoringInputFile);
	}

	public RichInputFile getExecMonitoringInputFile() {

		return execMonitoringInputFile == null ? null : execMonitoringInputFile.getComponent();
	}

	public void setPostExecInputFile(RichInputFile postExecInputFile) {

		this.postExecInputFile = ComponentReference.newUIComponentReference(postExecInputFile);
	}

	public RichInputFile getPostExecInputFile() {

		return postExecInputFile == null ? null : postExecInputFile.getComponent();
	}

	public void setCustomPropsInputFile(RichInputFile customPropsInputFile) {

		this.customPropsInputFile = ComponentReference.newUIComponentReference(customPropsInputFile);
	}

	public RichInputFile getCustomPropsInputFile() {

		return customPropsInputFile == null ? null : customPropsInputFile.getComponent();
	}

	public void setStopExecInputFile(RichInputFile stopExecInputFile) {

		this.stopExecInputFile = ComponentReference.newUIComponentReference(stopExecInputFile);
	}

	/**
	 * Like every getter here, returns null rather than throwing when the stop-execution file input
	 * was never bound.
	 */
	public RichInputFile getStopExecInputFile() {

		return stopExecInputFile == null ? null : stopExecInputFile.getComponent();
	}
}
