/*
 * Backs the page that edits a stored profile's attachments and notes. The constructor builds an
 * EditProfileState from the client locale and the compLocation page-flow value and initializes it;
 * any failure is logged and shown rather than thrown. Handlers pass saving, downloading,
 * uploading, and adding or removing attachments and notes to that state, and show exceptions as
 * page messages. The row to delete is the first selected key of the bound attachments or notes
 * table. The delete buttons' disabled flags come from that row's deletable flag, and the selection
 * listeners re-render those buttons.
 */
package oracle.sysman.fmw.provisioning.ui.profile;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibNote;
import oracle.sysman.fmw.provisioning.model.profile.state.EditProfileState;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class EditProfileView
{
	private EditProfileState state = null;
	private RichCommandToolbarButton deleteAttachmentButton = null;
	private RichTable attachmentsTable = null;

	private RichCommandToolbarButton deleteNoteButton = null;
	private RichTable notesTable = null;

	private final Logger logger = Logger.getLogger(EditProfileView.class);

	/**
	 * EditProfileView.java Constructor.
	 */
	public EditProfileView()
	{
		String compLoc = (String)AdfUtil.evaluateExpression(
				"#{pageFlowScope.compLocation}", String.class);

		state = new EditProfileState(FmwProvisioningUiUtil.getClientLocale(), compLoc);

		try {
			// If initialize fails, the view is still created and the page renders with the error
			// message.
			state.initialize();
		}
		catch (Exception e) {

			logger.severe("Unable to initialize data. " + e.getMessage(), e);
			FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
		}
	}

	public void save(ActionEvent ae)
	{
		if (ae != null) {
			try {
				state.save();
			}
			catch (Exception e) {

				logger.severe("Unable to save profile. " + e.getMessage(), e);
				FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
			}
		}
	}

	public void downloadAttachment(FacesContext context, OutputStream out)
		throws IOException
	{
		if (context != null) {

			try {
				InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
				// The attachment to stream is read from the inter-page param "currAttachment",
				// which must be set before the download runs. Any failure is logged and shown
				// instead of being thrown.
				SwlibAttachment attach = (SwlibAttachment)ipmBean.getParams().get("currAttachment");

				state.downloadFile(out, attach);
			}
			catch (Exception e) {

				logger.severe("Unable to download file. " + e.getMessage(), e);
				FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
			}

		}
	}

	public void fileSelected(ValueChangeEvent vce)
	{
		// The new value is the uploaded file. It is stored in the state, and component "it6" is
		// re-rendered; an error is attached to component "if1".
		UploadedFile file = (UploadedFile)vce.getNewValue();

		try {
			state.setUploadedFile(file);
			AdfUtil.addPartialTarget("it6");
		}
		catch (Exception e) {

			logger.severe("Unable to add file. " + e.getMessage(), e);

			FmwProvisioningUiUtil.addErrorMessage("if1", e.getMessage(), e.getMessage());
		}
	}

	@SuppressWarnings("unused")
	public void launchFileSelector(PopupFetchEvent pfe) throws IOException
	{
		if (pfe != null) {
			// Opening the popup clears any earlier upload, so a stale file is not attached again.
			state.setUploadedFile(null);
		}
	}

	public void addAtachment(DialogEvent de)
	{
		// Only ok adds the uploaded file. Validation messages are shown through the two-argument
		// overload with false, and other errors are attached to "if1".
		if (de.getOutcome().equals(DialogEvent.Outcome.ok)) {

			try {
				state.addAttachment();
			}
			catch (ProvisioningValidationException e) {

				FmwProvisioningUiUtil.addErrorMessages(e.getMessageList(), false);
			}
			catch (Exception e) {

				logger.severe("Unable to add attachment. " + e.getMessage(), e);
				FmwProvisioningUiUtil.addErrorMessage("if1", e.getMessage(), e.getMessage());
			}
		}
	}

	public void deleteAttachment(ActionEvent ae)
	{
		// Removal needs a real event, but the selection is cleared in every case, so the delete
		// button then reports disabled.
		if (ae != null)
			state.removeAttachment(getSelectedAttachment());

		attachmentsTable.getSelectedRowKeys().clear();
	}

	public boolean isDeleteAttachmentDisabled()
	{
		SwlibAttachment attach = getSelectedAttachment();

		// Disabled when no row is selected or the selected attachment is marked not deletable.
		return (attach == null || !attach.isDeletable());
	}

	public void attachmentSelectionListener(SelectionEvent selectionEvent)
	{
		if (selectionEvent != null)
			AdfUtil.addPartialTarget(deleteAttachmentButton);
	}

	public void addNote(ActionEvent ae)
	{
		if (ae != null) {

			// Adds a note through the state; a null event does nothing.
			state.addNote();
		}
	}

	public void deleteNote(ActionEvent ae)
	{
		if (ae != null)
			state.removeNote(getSelectedNote());

		notesTable.getSelectedRowKeys().clear();
	}

	public boolean isDeleteNoteDisabled()
	{
		SwlibNote note = getSelectedNote();

		// Disabled when no row is selected or the selected note is marked not deletable.
		return (note == null || !note.isDeletable());
	}

	public void noteSelectionListener(SelectionEvent selectionEvent)
	{
		if (selectionEvent != null)
			AdfUtil.addPartialTarget(deleteNoteButton);
	}

	/**
	 * Returns null when the table is unbound or has no selection set. Otherwise only the first
	 * selected key is used; setting it as the table's current row key, a side effect that remains,
	 * makes getRowData return that row.
	 */
	private SwlibNote getSelectedNote()
	{
		SwlibNote note = null;

		if (notesTable == null || notesTable.getSelectedRowKeys() == null)
			return note;

		Iterator iter = (Iterator)notesTable.getSelectedRowKeys().iterator();
		if (iter.hasNext()) {

			notesTable.setRowKey(iter.next());
			note = (SwlibNote)notesTable.getRowData();
		}

		return note;
	}

	/**
	 * Same lookup as getSelectedNote, applied to the attachments table.
	 */
	private SwlibAttachment getSelectedAttachment()
	{
		SwlibAttachment attach = null;

		if (attachmentsTable == null || attachmentsTable.getSelectedRowKeys() == null)
			return attach;

		Iterator iter = (Iterator)attachmentsTable.getSelectedRowKeys().iterator();
		if (iter.hasNext()) {

			attachmentsTable.setRowKey(iter.next());
			attach = (SwlibAttachment)attachmentsTable.getRowData();
		}

		return attach;
	}

	public EditProfileState getState()
	{
		return state;
	}

	public void setDeleteAttachmentButton(RichCommandToolbarButton deleteAttachmentButton)
	{
		this.deleteAttachmentButton = deleteAttachmentButton;
	}

	public RichCommandToolbarButton getDeleteAttachmentButton()
	{
		return deleteAttachmentButton;
	}

	public void setAttachmentsTable(RichTable attachmentsTable)
	{
		this.attachmentsTable = attachmentsTable;
	}

	public RichTable getAttachmentsTable()
	{
		return attachmentsTable;
	}

	public void setDeleteNoteButton(RichCommandToolbarButton deleteNoteButton)
	{
		this.deleteNoteButton = deleteNoteButton;
	}

	public RichCommandToolbarButton getDeleteNoteButton()
	{
		return deleteNoteButton;
	}

	public void setNotesTable(RichTable notesTable)
	{
		this.notesTable = notesTable;
	}

	public RichTable getNotesTable()
	{
		return notesTable;
	}
}
