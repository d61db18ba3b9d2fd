/*
 * Holds references to the NTP servers page's table, panel collection, save and push buttons, and
 * add and edit popups, each exposed through a getter and setter pair so page components can be
 * bound to it. It keeps no other state and runs no logic of its own, so any behaviour for these
 * components lives elsewhere.
 */
package oracle.sysman.vt.infrastructure.ui.ovmcfg.model;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;

public class NtpServersPageModelBackingBean {
	/**
	 *  NtpServers page binding backing bean.
	 *
	 */
	
	private RichTable ntpServersTable;
	/**
	 * Each component reference is null until its setter is called.
	 */
	private RichPanelCollection ntpServersPanelCollection;
	private RichCommandButton saveNtpConfigButton;
	private RichCommandButton pushNtpConfigButton;
	private RichPopup addNtpServerPopup;
	private RichPopup editNtpServerPopup;
	
	/**
	 * A public no-argument constructor lets the bean be instantiated by name before any setter
	 * runs.
	 */
	public NtpServersPageModelBackingBean() {
		super();
	}
	
	public void setNtpServersTable(RichTable ntpServersTable) {
		this.ntpServersTable = ntpServersTable;
	}

	public RichTable getNtpServersTable() {
		return ntpServersTable;
	}

	public void setNtpServersPanelCollection(RichPanelCollection ntpServersPanelCollection) {
		this.ntpServersPanelCollection = ntpServersPanelCollection;
	}

	public RichPanelCollection getNtpServersPanelCollection() {
		return ntpServersPanelCollection;
	}

	public void setSaveNtpConfigButton(RichCommandButton saveNtpConfigButton) {
		this.saveNtpConfigButton = saveNtpConfigButton;
	}

	public RichCommandButton getSaveNtpConfigButton() {
		return saveNtpConfigButton;
	}

	/**
	 * The push button is kept apart from the save button so that each can be bound and handled on
	 * its own.
	 */
	public void setPushNtpConfigButton(RichCommandButton pushNtpConfigButton) {
		this.pushNtpConfigButton = pushNtpConfigButton;
	}

	public RichCommandButton getPushNtpConfigButton() {
		return pushNtpConfigButton;
	}
	public void setAddNtpServerPopup(RichPopup addNtpServerPopup) {
		this.addNtpServerPopup = addNtpServerPopup;
	}

	public RichPopup getAddNtpServerPopup() {
		return addNtpServerPopup;
	}

	/**
	 * The add and edit popups are held separately, so each must be bound to its own component.
	 */
	public void setEditNtpServerPopup(RichPopup editNtpServerPopup) {
		this.editNtpServerPopup = editNtpServerPopup;
	}

	public RichPopup getEditNtpServerPopup() {
		return editNtpServerPopup;
	}
}
