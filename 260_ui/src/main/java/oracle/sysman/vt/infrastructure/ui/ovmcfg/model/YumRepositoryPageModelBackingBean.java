/*
 * Holds references to a yum repositories page's table, panel collection, save, delete and edit
 * buttons, and add, edit and delete popups, each with a getter and setter pair so page components
 * can be bound to it. It keeps no other state and runs no logic of its own.
 */
package oracle.sysman.vt.infrastructure.ui.ovmcfg.model;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;

public class YumRepositoryPageModelBackingBean {
	/**
	 * This bean will capture the yum repositories displayed in the page.
	 */
	private RichTable YumRepositoriesTable;
	private RichPanelCollection YumRepositoriesPanelCollection;
	private RichButton saveYumRepositoriesButton;
	private RichButton deleteYumRepositoriesButton;
	private RichButton editYumRepositoryButton;
	private RichPopup addYumRepositoryPopup;
	private RichPopup editYumRepositoryPopup;
	private RichPopup deleteYumRepositoryPopup;	
	
	/**
	 * A public no-argument constructor lets the bean be instantiated by name before any setter
	 * runs.
	 */
	public YumRepositoryPageModelBackingBean() {
		super();
	}
	
	public void setYumRepositoriesTable(RichTable YumRepositoriesTable) {
		// The parameter has the same name as the field, so the assignment must go through "this."
		// to reach the field.
		this.YumRepositoriesTable = YumRepositoriesTable;
	}

	public RichTable getYumRepositoriesTable() {
		return YumRepositoriesTable;
	}
	
	/**
	 * The edit button is held apart from the delete button so that each can be bound on its own.
	 */
	public RichButton getEditYumRepositoryButton() {
		return editYumRepositoryButton;
	}

	public void setEditYumRepositoryButton(RichButton editYumRepositoryButton) {
		this.editYumRepositoryButton = editYumRepositoryButton;
	}
	
	public RichButton getDeleteYumRepositoriesButton() {
		return deleteYumRepositoriesButton;
	}

	public void setDeleteYumRepositoriesButton(RichButton deleteYumRepositoriesButton) {
		this.deleteYumRepositoriesButton = deleteYumRepositoriesButton;
	}
	public void setYumRepositoriesPanelCollection(RichPanelCollection YumRepositoriesPanelCollection) {
		this.YumRepositoriesPanelCollection = YumRepositoriesPanelCollection;
	}

	public RichPanelCollection getYumRepositoriesPanelCollection() {
		return YumRepositoriesPanelCollection;
	}
	
	public void setSaveYumRepositoriesButton(RichButton saveYumRepositoriesButton) {
		this.saveYumRepositoriesButton = saveYumRepositoriesButton;
	}

	public RichButton getSaveYumRepositoriesButton() {
		return saveYumRepositoriesButton;
	}
		
	public void setAddYumRepositoryPopup(RichPopup addYumRepositoryPopup) {
		this.addYumRepositoryPopup = addYumRepositoryPopup;
	}

	public RichPopup getAddYumRepositoryPopup() {
		return addYumRepositoryPopup;
	}
	
	public void setEditYumRepositoryPopup(RichPopup editYumRepositoryPopup) {
		this.editYumRepositoryPopup = editYumRepositoryPopup;
	}

	public RichPopup getEditYumRepositoryPopup() {
		return editYumRepositoryPopup;
	}
	
	/**
	 * Each of the add, edit and delete actions has its own popup reference, and each must be bound
	 * separately.
	 */
	public void setDeleteYumRepositoryPopup(RichPopup deleteYumRepositoryPopup) {
		this.deleteYumRepositoryPopup = deleteYumRepositoryPopup;
	}

	public RichPopup getDeleteYumRepositoryPopup() {
		return deleteYumRepositoryPopup;
	}	
}
