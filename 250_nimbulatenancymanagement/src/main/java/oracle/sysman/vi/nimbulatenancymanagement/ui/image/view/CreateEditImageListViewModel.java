/*
 * Backs a page for creating or editing an image list on a Nimbula target, switching behaviour on
 * one edit-mode flag. regionPreTask runs first. It checks the preferred credentials and sets the
 * mode. In create mode it then loads the customer choices; in edit mode it fetches the named image
 * list and snapshots its entries. While in edit mode, the name, description, default and entry
 * accessors read and write that fetched ImageList in place; in create mode they use this object's
 * own fields. processCreateUpdate then builds a VirtualizationContext and calls the image list
 * manager to add or edit, reporting the outcome in a dialog.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class CreateEditImageListViewModel {

	/** Logger for this class */
	private static final Logger _logger = Logger
			.getLogger(CreateEditImageListViewModel.class);

	private ViewParam previousViewParam;
	private EMTarget nimbulaTarget;
	private String imageListName;
	private String imageListDesc;
	/**
	 * Default entry index for create mode; starts at 1 and is passed to the add call as a string.
	 */
	private Integer defaultValue = 1;
	/**
	 * Entries collected in create mode only; edit mode keeps entries inside selectedImageList
	 * instead.
	 */
	private List<ImageListEntry> imageListEntries = new ArrayList<ImageListEntry>();
	private List<ImageListEntry> selectedImageListEntriesToRemove = new ArrayList<ImageListEntry>();

	private RichTable imageListEntryTable;
	private boolean enableRemoveButton = false;
	private String selectedImagelistName;
	/**
	 * Set by getImageList in edit mode; every edit-mode setter dereferences it, so it must be
	 * loaded before those setters run.
	 */
	private ImageList selectedImageList;

	private boolean editMode;
	private String editModeString;
	private boolean createUpdateSuc = false;

	private List<SelectItem> customerItems = new ArrayList<SelectItem>();
	private String customerName;
	private String groupName;

	private boolean preferredCredentialsValid;

	private String targetName;
	private String targetType;

	private ImageList createdImageList;

	private String pageHeader;

	/**
	 * Snapshot of the entries as first loaded, keeping only name and version; sent to the edit
	 * call as the "before" list next to the current entries.
	 */
	List<ImageListEntry> existingImageListEntryList = new ArrayList<ImageListEntry>();

	public CreateEditImageListViewModel() {
	}

	/*
	 * This method want to make sure that preferred credentials are valid or not
	 * and if user wants to create an imagelist and also wants to edit an
	 * imagelist method has code for it
	 */
	public String regionPreTask(final String targetName,
			final String targetType,
			final String selectedImageListName, final String editMode) {

		// Target fields are stored first because the validation and fetch helpers read them
		// through the getters.
		setTargetName(targetName);
		setTargetType(targetType);
		setSelectedImagelistName(selectedImageListName);

		// Marks that the validator threw and its dialog was already shown, so the
		// missing-credentials dialog below is not shown as well.
		boolean validationThrew = false;
		try {
			setPreferredCredentialsValid(ViServiceUtil
					.validateNimbulaCredentials(getTargetName(), getTargetType()));
		} catch (Exception e) {
			setPreferredCredentialsValid(false);
			validationThrew = true;
			_logger.info("Provided Nimbula credentials are not valid.",
					new Object[] { e });
			final String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		// A null mode string leaves the current flag unchanged, which is false on a new instance.
		if (editMode != null) {
			setEditMode(Boolean.parseBoolean(editMode));
		}

		if (isPreferredCredentialsValid()) {

			// The default customer is the first item after the case-insensitive sort, e.g.
			// discovered "/beta" and "/Alpha" give items "Alpha", "beta", so "Alpha" is chosen.
			if (!isEditMode()) {
				initCustomerList();
				if (customerItems != null && !customerItems.isEmpty()) {
					customerName = customerItems.get(0).getLabel();
				}
			}

			if (isEditMode()) {
				getImageList(selectedImagelistName);
			}

			// The snapshot is taken only when the fetch produced a list, since
			// populateExistingImageListEntryList reads its entries directly.
			if (isEditMode() && selectedImageList != null) {
				populateExistingImageListEntryList();
			}
		}

		else if (!validationThrew) {
			// Reached when validation returned false without throwing; the target name is put into
			// the message pattern.
			final String message = MessageFormat
					.format(ViNimbulatenancymanagementUtil
							.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
							getTargetName());

			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);

		}

		// The same outcome string is returned whatever the credential check or fetch did.
		return "init_model";
	}

	// This method fetches the image for which user wants to edit an imagelist.
	private void getImageList(String imageListName) {

		// Stays null if the pool lookup fails; the context below is still built with it.
		ViCredential cred = null;

		try {
			cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(
					getTargetName(), getTargetType());
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e }); //$NON-NLS-1$
			final String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		nimbulaTarget = new EMTarget(getTargetName(), getTargetType());

		Connection conn = null;
		try {
			// Uses the execution-context connection, whereas processCreateUpdate and
			// initCustomerList go through EMSecurityContext.
			conn = EMExecutionContext.getExecutionContext()
					.getConnection();
		} catch (SQLException e) {
			_logger.severe("Unable to get connection", e);
		}
		VirtualizationContext ctx = new VirtualizationContext(conn,
				nimbulaTarget, cred);

		ArchiveManagerFactory fact = ArchiveManagerFactory
				.getInstance();

		ImageListManager mgr = null;
		try {
			mgr = fact.getImageListManager();
		} catch (ViServiceException e) {
			_logger.severe("Unable to get ImageListManager from factory", e);
		}

		try {
			// On a ViServiceException selectedImageList keeps whatever value it held before, and
			// an error naming the image list is shown.
			selectedImageList = mgr.getImagelist(ctx, imageListName);
		} catch (ViServiceException e) {
			_logger.severe("Error fetching ImageList", e);
			ViNimbulatenancymanagementUtil
					.showErrorMessage(
							e,
							"USER_MANAGEMENT_SELECTED_RESOURCE_FETCH_ERROR",
							ViNimbulatenancymanagementUtil
									.getStringFromResourceBundle("USER_MANAGEMENT_SINGLE_IMAGELIST"),
							imageListName);
		}
	}

	// This method populate list of existing image entries which are part of
	// image list and user wants to modify it.
	private void populateExistingImageListEntryList() {

		// Each copy keeps only name and version, passing null for the other two constructor
		// arguments.
		List<ImageListEntry> existImageListEntryList = selectedImageList
				.getEntries();
		if ((existImageListEntryList != null)
				&& !existImageListEntryList.isEmpty()) {
			ImageListEntry existingImgLstEntry = null;
			for (ImageListEntry entry : existImageListEntryList) {
				existingImgLstEntry = new ImageListEntry(entry.getName(), null,
						entry.getVersion(), null);
				existingImageListEntryList.add(existingImgLstEntry);
			}
		}
	}

	/**
	 * In edit mode this returns the fetched list's own entry list, so changes to it change the
	 * list that processCreateUpdate sends.
	 */
	public List<ImageListEntry> getImageListEntries() {
		if (isEditMode()) {
			return selectedImageList == null ? null : selectedImageList.getEntries();
		}
		return imageListEntries;
	}

	/**
	 * In edit mode the entries are written into the fetched list instead of the local field.
	 */
	public void setImageListEntries(List<ImageListEntry> entries) {
		if (isEditMode()) {
			selectedImageList.setEntries(entries);
		} else {
			imageListEntries = entries;
		}
	}

	/**
	 * Appends each non-null entry whose name is not yet present. The check reads the target list
	 * after earlier appends, so repeats inside one batch are dropped too: existing [a] plus
	 * incoming [b, a, b] adds only b.
	 */
	public void addImageListEntriesToList(List<ImageListEntry> imageListEntries) {
		if ((imageListEntries != null) && !imageListEntries.isEmpty()) {
			for (ImageListEntry entry : imageListEntries) {
				if ((entry != null) && !duplicateImageListEntry(entry)) {
					if (isEditMode()) {
						selectedImageList.getEntries().add(entry);
					} else {
						this.imageListEntries.add(entry);
					}
				}
			}
		}
	}

	/* Checks whether an entry with the same name is already in the image list */
	private boolean duplicateImageListEntry(ImageListEntry entry) {
		// Entries match by name alone; the incoming entry's name must be non-null because equals
		// is called on it.
		boolean isDuplicate = false;
		// The empty list is only a placeholder; it is replaced by the mode's live list just below.
		List<ImageListEntry> existingImageListEntryList = new ArrayList<ImageListEntry>();
		if (isEditMode()) {
			existingImageListEntryList = selectedImageList.getEntries();
		} else {
			existingImageListEntryList = imageListEntries;
		}

		// An empty or null target list means no duplicate, so the first entry added is always
		// accepted.
		if ((entry != null) && (existingImageListEntryList != null)
				&& !existingImageListEntryList.isEmpty()) {
			for (ImageListEntry imageListEntry : existingImageListEntryList) {
				if ((imageListEntry != null)
						&& entry.getName().equals(imageListEntry.getName())) {
					isDuplicate = true;
					break;
				}
			}
		}

		return isDuplicate;
	}

	// This method makes directs image entries to api to do create /edit
	// imagelist
	// operations
	public void processCreateUpdate() {

		/* Get Credentials */
		ViCredential credential = null;

		// Credentials are looked up again here rather than reused; on failure a dialog is shown
		// and the null credential is still used.
		try {
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(
					getTargetName(), getTargetType());
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e }); //$NON-NLS-1$
			final String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		/* Get the connection */
		Connection conn = null;

		try {
			// The security context is fetched before the static connection lookup; any exception
			// leaves conn null and is only logged.
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
		} catch (Exception e) {
			_logger.severe("Failed getting the connection", e);
		}

		nimbulaTarget = new EMTarget(getTargetName(), getTargetType());

		VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget,
				credential);

		ArchiveManagerFactory factory = ArchiveManagerFactory.getInstance();

		ImageListManager imageListManager = null;

		try {
			imageListManager = factory.getImageListManager();

			// Edit passes the name as held by the fetched list, plus the snapshot and the current
			// entries so the manager can compare them.
			if (isEditMode()) {
				createdImageList = imageListManager
						.editImageListWithEntries(context, getImageListName(),
								getImageListDesc(), getDefaultValue().toString(),
								existingImageListEntryList,
								selectedImageList.getEntries());
				// The success flag is set only after the manager call returns without a
				// ViServiceException.
				setCreateUpdateSuc(true);
				String successMsg = ViNimbulatenancymanagementUtil
						.getStringFromResourceBundle("IMAGE_MANAGEMENT_UPDATE_IMAGELIST_SUCCESS");
				String formattedMessage = MessageFormat.format(successMsg,
						getImageListName());
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage,
						true);
			} else {
				// Create sends the full path from getFormedName, not the bare name the user typed.
				createdImageList = imageListManager
						.addImageListWithEntries(context, getFormedName(),
								imageListDesc, defaultValue.toString(),
								imageListEntries);
				setCreateUpdateSuc(true);
				String successMsg = ViNimbulatenancymanagementUtil
						.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_IMAGELIST_SUCCESS");
				// The confirmation shows the bare name, e.g. "base", not "/acme/dev/base".
				String formattedMessage = MessageFormat.format(successMsg,
						getImageListName());
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage,
						true);
			}
		} catch (ViServiceException e) {
			// The failure text carries the root-cause message when there is one, otherwise a
			// pointer to the log.
			String checkLogFileMsg = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
			if (isEditMode()) {
				_logger.severe("Unable to update the Image List", e);
				String msg = ViNimbulatenancymanagementUtil
						.getStringFromResourceBundle("IMAGE_MANAGEMENT_UPDATE_IMAGELIST_FAILED_ERROR");
				String formattedMessage = null;
				if (e.getRootCauseMessage() == null) {
					formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
				} else {
					formattedMessage = MessageFormat.format(msg,
							e.getRootCauseMessage());
				}

				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage,
						false);

			} else {
				_logger.severe("Unable to create the Image List", e);
				String msg = ViNimbulatenancymanagementUtil
						.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_IMAGELIST_FAILED_ERROR");
				String formattedMessage = null;
				if (e.getRootCauseMessage() == null) {
					formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
				} else {
					formattedMessage = MessageFormat.format(msg,
							e.getRootCauseMessage());
				}
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage,
						false);
			}

		}
	}

	public void setSelectedImageList(ImageList selectedImageList) {
		this.selectedImageList = selectedImageList;
	}

	public ImageList getSelectedImageList() {
		return selectedImageList;
	}

	/**
	 * In edit mode this renames the fetched list object itself, which is the name later sent to
	 * the edit call.
	 */
	public void setImageListName(String imageListName) {
		if (isEditMode()) {
			selectedImageList.setName(imageListName);
		} else {
			this.imageListName = imageListName;
		}
	}

	public String getImageListName() {

		if (isEditMode()) {
			return selectedImageList == null ? null : selectedImageList
					.getName();
		}

		return imageListName;
	}

	/**
	 * In edit mode the description is written onto the fetched list.
	 */
	public void setImageListDesc(String imageListDesc) {
		if (isEditMode()) {
			selectedImageList.setDescription(imageListDesc);
		} else {
			this.imageListDesc = imageListDesc;
		}

	}

	public String getImageListDesc() {
		if (isEditMode()) {
			return selectedImageList == null ? null : selectedImageList
					.getDescription();
		}

		return imageListDesc;
	}

	/**
	 * In edit mode the default entry is set on the fetched list; in create mode it replaces the
	 * local default of 1.
	 */
	public void setDefaultValue(Integer defaultValue) {
		if (isEditMode()) {
			selectedImageList.setDefaultEntry(defaultValue);
		} else {
			this.defaultValue = defaultValue;
		}

	}

	/**
	 * Edit mode boxes the list's default entry, or returns null when no list was fetched.
	 */
	public Integer getDefaultValue() {
		if (isEditMode()) {
			return selectedImageList == null ? null : Integer.valueOf(selectedImageList
					.getDefaultEntry());
		}

		return defaultValue;
	}

	public void setPreviousViewParam(ViewParam previous) {
		this.previousViewParam = previous;
	}

	public ViewParam getPreviousViewParam() {
		return previousViewParam;
	}

	public void setSelectedImageListEntriesToRemove(
			List<ImageListEntry> selectedImageListEntriesToRemove) {
		this.selectedImageListEntriesToRemove = selectedImageListEntriesToRemove;
	}

	public List<ImageListEntry> getSelectedImageListEntriesToRemove() {
		return selectedImageListEntriesToRemove;
	}

	public void setImageListEntryTable(RichTable imageListEntryTable) {
		this.imageListEntryTable = imageListEntryTable;
	}

	public RichTable getImageListEntryTable() {
		return imageListEntryTable;
	}

	public void setEnableRemoveButton(boolean enableRemoveButton) {
		this.enableRemoveButton = enableRemoveButton;
	}

	public boolean isEnableRemoveButton() {
		return enableRemoveButton;
	}

	public void setSelectedImagelistName(String selectedImagelistName) {
		this.selectedImagelistName = selectedImagelistName;
	}

	public String getSelectedImagelistName() {
		return selectedImagelistName;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditModeString(String editModeString) {
		this.editModeString = editModeString;
	}

	public String getEditModeString() {
		return editModeString;
	}

	public void setCreateUpdateSuc(boolean createUpdateSuc) {
		this.createUpdateSuc = createUpdateSuc;
	}

	public boolean isCreateUpdateSuc() {
		return createUpdateSuc;
	}

	public void setCustomerItems(List<SelectItem> customerItems) {
		this.customerItems = customerItems;
	}

	public List<SelectItem> getCustomerItems() {
		return customerItems;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerName() {
		return customerName;
	}

	/** Fills the customer select items, sorted by name ignoring case */
	private void initCustomerList() {
		// Uses pooled credentials like processCreateUpdate; a failed lookup shows a dialog and
		// continues with a null credential.
		ViCredential credential = null;
		try {
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(
					getTargetName(), getTargetType());
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e }); //$NON-NLS-1$
			final String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		/* Get the connection */
		Connection conn = null;

		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();

		} catch (Exception e) {
			_logger.severe("Failed getting the connection", e);
		}

		nimbulaTarget = new EMTarget(getTargetName(), getTargetType());

		VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget,
				credential);
		// Starts empty so that a failed discovery leaves the loop below with nothing to add.
		List<String> customers = Collections.emptyList();

		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		CustomerManager customerManager = null;

		try {
			customerManager = factory.getCustomerManager();
			// Customers are discovered under the root path "/".
			customers = customerManager.discoverCustomers(context, "/");

		} catch (ViServiceException e) {
			_logger.info("Unable to list the customers", new Object[] { e });
			ViNimbulatenancymanagementUtil
					.showErrorMessage(
							e,
							"USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
							ViNimbulatenancymanagementUtil
									.getStringFromResourceBundle("USER_MANAGEMENT_CUSTOMERS"));
		}

		if (customers != null) {
			// customer names come with a leading "/", which is stripped
			for (final String customer : customers) {
				// Drops the first character, e.g. "/acme" becomes item "acme". Items are appended
				// to any already present.
				customerItems.add(new SelectItem(customer.substring(1)));
			}
			// Sorts by each item's value string ignoring case, so "Zeta" follows "alpha".
			Collections.sort(customerItems, new Comparator<SelectItem>() {
				@Override
				public int compare(SelectItem o1, SelectItem o2) {
					return o1.getValue().toString()
							.compareToIgnoreCase(o2.getValue().toString());
				}
			});
		}
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return groupName;
	}

	// Builds the full image list name as /customer/group/imagelist
	public String getFormedName() {
		// Example: customer "acme", group "dev" and name "base" give "/acme/dev/base".
		return "/" + getCustomerName() + "/" + getGroupName() + "/"
				+ getImageListName();

	}

	// This method will be called at the time of panel page header
	// Header will be initialized here
	public String getPageHeader() {
		// The header is recomputed from the current mode on every call, so it follows a mode
		// change.
		if (isEditMode()) {
			pageHeader = ViNimbulatenancymanagementUtil
					.getTranslatedString("IMAGE_MANAGEMENT_EDIT_IMAGELIST_LABEL");

		} else {
			pageHeader = ViNimbulatenancymanagementUtil
					.getTranslatedString("IMAGE_MANAGEMENT_CREATE_IMAGELIST_LABEL");
		}
		return pageHeader;

	}

	/* this method is for customer and group multiselect */
	public boolean getGroupMultiSelect() {
		// Returns a fixed false, so single selection is reported.
		return false;
	}

	public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
		this.preferredCredentialsValid = preferredCredentialsValid;
	}

	public boolean isPreferredCredentialsValid() {
		return preferredCredentialsValid;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setCreatedImageList(ImageList createdImageList) {
		this.createdImageList = createdImageList;
	}

	/**
	 * Holds the list returned by the last add or edit call that returned normally; it stays
	 * unchanged when the call throws.
	 */
	public ImageList getCreatedImageList() {
		return createdImageList;
	}
}
