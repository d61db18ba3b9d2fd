/*
 * Backs an attachment editing page for one software library component. It shows the component's
 * visible attachments and passes additions and removals to the component state held in the input
 * map. setAttachmentInputParam must supply the map before initTaskFlow or isCenterPosition runs,
 * and initTaskFlow must find a component state before addAttachment or removeAttachments is used.
 * An upload arrives through setBrowsedUploadFile and setAttachmentSaveAs, and addAttachment then
 * stores it and adds a row to the displayed list. A download looks the component up again by its
 * URN and reads the current attachment's stream.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.impl.component.ComponentImpl;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class AttachmentPageModel
{
	/**
	 * Task flow parameters, which supply the component state, the mode values and the popup
	 * position.
	 */
	Map m_inputMap;
	ComponentState m_compState;
	URN m_entityURN = null;

	String m_attachmentSaveAs, m_newAttachmentContentType;
	long m_newAttachmentLength;
	InputStream m_newAttachmentStream;

	/**
	 * Row chosen for download; its name selects the attachment in getCurrentAttachmentInputStream.
	 */
	UIAttachment m_currentAttachment = null;
	List<UIAttachment> m_attachments;
	List<UIAttachment> m_selAttachments;
	String m_mode;
	String m_reviewMode;
	boolean m_isReadOnly = false;

	/**
	 * Upload size limit in bytes: 2 * 1024 * 1024 = 2,097,152. Both checks use a strict
	 * greater-than, so a 3,000,000-byte file is refused and a file of exactly 2,097,152 bytes
	 * passes.
	 */
	long MAX_LIMIT = 2L * 1024L * 1024L;

	String POPUP_POSITION = "POPUP_POSITION";
	String RIGHT_AFTER_ADD_BTN = "RIGHT_AFTER_ADD_BTN";

	public AttachmentPageModel()
	{
		m_attachments = new ArrayList<UIAttachment>();
	}

	public String initTaskFlow()
	{
		// When no component state is present, the list stays empty, the URN stays null and the
		// page stays editable.
		m_compState = (ComponentState) m_inputMap.get(Constants.COMP_STATE_PARAM);
		if (m_compState != null)
		{
			m_entityURN = m_compState.getUrn();
			loadAttachments(m_compState.getAttachments());

			m_mode = (String) m_inputMap.get(Constants.MODE_PARAM);
			m_reviewMode = (String) m_inputMap.get(Constants.CREATE_REVIEW_MODE);
			// The page is read-only when the mode is view mode or the review-mode parameter holds
			// the create-review value; any other combination, including both values null, stays
			// editable.
			if ((m_mode != null && m_mode.equals(Constants.VIEW_MODE)) || (m_reviewMode != null && m_reviewMode.equals(Constants.CREATE_REVIEW_MODE)))
			{
				m_isReadOnly = true;
			}
		}
		return "ret_initMethod";
	}

	public void loadAttachments(List<Attachment> attachments)
	{
		// Rows are appended without clearing the list, so rows already in it are kept.
		for (Attachment attachment : attachments)
		{
			// do not show any hidden attachments
			if (!attachment.isHidden())
			{
				// Rows loaded from the component are built with true, while rows added in this
				// session use false.
				UIAttachment uiAttachment = new UIAttachment(attachment.getFileName(), attachment.getSize(), attachment.getContentType(), true);
				m_attachments.add(uiAttachment);
			}
		}
	}

	public boolean isCenterPosition()
	{
		// The popup is centered unless the caller asks for the right-after-add-button position; a
		// missing key also centers it.
		String key = (String) m_inputMap.get(POPUP_POSITION);
		if (key != null && key.equals(RIGHT_AFTER_ADD_BTN))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public boolean isReadOnly()
	{
		return m_isReadOnly;
	}

	public void setCurrentAttachment(UIAttachment current)
	{
		m_currentAttachment = current;
	}

	public UIAttachment getCurrentAttachment()
	{
		return m_currentAttachment;
	}
	
	public InputStream getCurrentAttachmentInputStream()
	{
		try
		{
			// The SWLib context is set before the factory is asked for the component manager that
			// looks the component up by URN.
			SWLibUtil.setSwlibContext();
			ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
			ComponentImpl comp = (ComponentImpl)mgr.getComponent(m_entityURN);

			Attachment att = comp.getAttachment(m_currentAttachment.getName());
			return att.getInputStream();
		}
		catch (SQLException sqle)
		{
			// SQL failures and component failures both surface as the same download error, with
			// the cause attached.
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered while "
					+ "downloading the attachment. Please see logs for detail."), null, sqle );
		}
		catch (ComponentException ce)
		{
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered while "
					+ "downloading the attachment. Please see logs for detail."), null, ce);

		}
	}

	public List<UIAttachment> getAttachments()
	{
		return m_attachments;
	}

	public void addAttachment()
	{
		try
		{
			// The size is checked again because an oversized upload leaves its length in
			// m_newAttachmentLength and its stream already closed, so adding is refused until a
			// smaller file is browsed.
			if (m_newAttachmentLength > MAX_LIMIT)
			{
				String sizeWarning = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ATTACHMENT_SIZE_UI_WARNING",
						NLSUtil.getClientLocale());
				throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
			}

			// The component state is updated first, and the UI row is added only if this call does
			// not throw.
			m_compState.addAttachment(m_attachmentSaveAs, m_newAttachmentStream, m_newAttachmentLength, m_newAttachmentContentType, false);

			UIAttachment uiAttachment = new UIAttachment(m_attachmentSaveAs, m_newAttachmentLength, m_newAttachmentContentType, false);
			m_attachments.add(uiAttachment);
			// Only the name and stream are cleared after a successful add; the length and content type
			// stay from the last upload.
			m_attachmentSaveAs = null;
			m_newAttachmentStream = null;
		}
		catch (ComponentException ce)
		{
			// Any ComponentException here is reported as a duplicate name, formatted with the
			// requested save-as name.
			Object[] args = { m_attachmentSaveAs };
			String dupNameWarning = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_NAME_UI_WARNING", args,
					NLSUtil.getClientLocale());
			throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(dupNameWarning), null, ce);
		}
	}

	public void setBrowsedUploadFile(UploadedFile uploadedFile)
	{
		try
		{
			// The stream of a previously browsed file that was never added is closed before it is
			// replaced.
			if (m_newAttachmentStream != null)
			{
				m_newAttachmentStream.close();
			}
			m_newAttachmentStream = uploadedFile.getInputStream();
			m_newAttachmentLength = uploadedFile.getLength();
			
			// Over the limit, the new stream is closed and the content type is not updated, so it
			// keeps the previous upload's value.
			if (m_newAttachmentLength > MAX_LIMIT)
			{
				m_newAttachmentStream.close();
				String sizeWarning = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ATTACHMENT_SIZE_UI_WARNING",
						NLSUtil.getClientLocale());
				throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
			}
			m_newAttachmentContentType = uploadedFile.getContentType();
		}
		catch (IOException io)
		{
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered while "
					+ "adding the attachment. Please see logs for detail."), null, io);
		}
		
	}

	public void setAttachmentSaveAs(String saveAs)
	{
		m_attachmentSaveAs = saveAs;
	}

	public String getAttachmentSaveAs()
	{
		return m_attachmentSaveAs;
	}

	public void setSelectedAttachments(List<UIAttachment> selAttachments)
	{
		m_selAttachments = selAttachments;
	}

	public List<UIAttachment> getSelectedAttachments()
	{
		return m_selAttachments;
	}

	public void removeAttachments()
	{
		// Each selected row is removed by name from the component state and then from the
		// displayed list; m_selAttachments must be set first.
		for (UIAttachment attachment : m_selAttachments)
		{
			m_compState.removeAttachment(attachment.getName());
			m_attachments.remove(attachment);
		}
		// Clearing the selection means removeAttachments needs a fresh selection before it is
		// called again.
		m_selAttachments = null;
	}

	public void setAttachmentInputParam(Map inputMap)
	{
		m_inputMap = inputMap;
	}
}
