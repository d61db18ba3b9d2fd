/*
 * Lets the user choose install languages with an EWT Shuttle that moves display names between an
 * available list and a selected list, using two shared DefaultListModels. The constructor fills
 * the available list from a fixed set of fourteen locales and preselects the system default
 * language plus English. showProductLanguagesDlg copies both models before the modal dialog opens
 * and restores the copies if the dialog returns false. On true, it writes locale codes into
 * OUIInputMap. A shuttle listener puts English back whenever it is removed from the selection.
 */
package oracle.sysman.install.oneclick;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Locale;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.oii.oiix.OiixLanguage;

/**
 * This class creates the UI for selecting languages. This UI will utilize the EWT Shuttle control. This
 * class is a Singleton class.
 *
 */
public class EMGCProductLanguagesDlg
{
	// ---------------------- Instance Fields --------------------------------
	Shuttle shuttle = new Shuttle();
	/**
	 * Created eagerly when the class initializes, so the dialog's owner is whatever
	 * EMGCWizardFlow's wizardFrame holds at that moment.
	 */
	private static EMGCProductLanguagesDlg ProductLanguagesDlgInstance = new EMGCProductLanguagesDlg();
	/**
	 * Modal dialog built in the constructor and run by showProductLanguagesDlg.
	 */
	JEWTDialog EMGCProductLanguagesDlg = null;
	/**
	 * Backing model of the available list; showProductLanguagesDlg may replace it on cancel.
	 */
	DefaultListModel availableLangsListModel;
	/**
	 * Backing model of the selected list; both static accessors read it through getInstance.
	 */
	DefaultListModel selectedLangsListModel;
	JList selctedLangsList;
	JList availableLangsList;
	// ---------------------- Methods ----------------------------------------

	public static EMGCProductLanguagesDlg getInstance()
	{
		return ProductLanguagesDlgInstance;
	}

	/**
	 * To display the Language selection dialog.
	 */
	public void showProductLanguagesDlg()
	{
		// Shuttle moves made while the dialog is open change the live models, so copies are taken
		// first for a possible cancel.
		DefaultListModel previousAvailableLangsListModel = new DefaultListModel();
		DefaultListModel previousSelectedLangsListModel = new DefaultListModel();
		for (int index = 0; index < availableLangsListModel.size(); index++)
		{
			previousAvailableLangsListModel.addElement(availableLangsListModel.getElementAt(index));
		}
		for (int index = 0; index < selectedLangsListModel.size(); index++)
		{
			previousSelectedLangsListModel.addElement(selectedLangsListModel.getElementAt(index));
		}

		// A true result writes the selection to the input map; any other result discards the
		// edits.
		boolean retVal = EMGCProductLanguagesDlg.runDialog();
		if (retVal == true)
		{
			addSelectedLanguagesToHashMap();
		}
		else
		{
			// Puts the copies back and rebinds both JLists, which the shuttle pickers still wrap,
			// so the old selection is shown again.
			availableLangsListModel = previousAvailableLangsListModel;
			selectedLangsListModel = previousSelectedLangsListModel;
			availableLangsList.setModel(availableLangsListModel);
			selctedLangsList.setModel(selectedLangsListModel);
		}
	}

	/**
	 * This method is used for adding the user selected languages to the Input Map.
	 */
	public static void addSelectedLanguagesToHashMap()
	{
		// Converts each selected display name back to a Locale and then to a code, in list order.
		String[] selctedLangs = new String[getInstance().selectedLangsListModel.size()];
		for (int index = 0; index < getInstance().selectedLangsListModel.size(); index++)
		{
			Locale l = OiixLanguage.getLocaleFromDisplayName(
					(String) getInstance().selectedLangsListModel.getElementAt(index));
			String lang = l.getLanguage();
			// Appends the country only when it is non-empty. For example, a Locale with language
			// fr and country CA gives fr_CA, while language de with no country gives de.
			lang = l.getCountry().equals("") ? (lang) : (lang + "_" + l.getCountry());    //NOT18N
			selctedLangs[index] = lang;
		}
		// The same array object is stored under both keys.
		EMGCInstallStaticVariables.OUIInputMap.put("SELECTED_LANGUAGES", selctedLangs);    //NOT18N
        EMGCInstallStaticVariables.OUIInputMap.put("COMPONENT_LANGUAGES", selctedLangs);    //NOT18N
	}

	public static String[] getSelectedLangsList()
	{
		// Returns display names exactly as listed, not the codes stored in the input map.
		String[] selctedLangs = new String[getInstance().selectedLangsListModel.size()];
		for (int index = 0; index < getInstance().selectedLangsListModel.size(); index++)
		{
			selctedLangs[index] = (String) getInstance().selectedLangsListModel.getElementAt(index);
		}
		return selctedLangs;
	}

	/**
	 * Constructor
	 */
	EMGCProductLanguagesDlg()
	{
		EMGCUtil.useOracleLookAndFeel();
		// Languages offered for selection
		Locale[] allSupportedLocales = new Locale[] {OiixLanguage.ENGLISH, OiixLanguage.GERMAN,
				OiixLanguage.AR_SPANISH, OiixLanguage.MX_SPANISH, OiixLanguage.SPANISH,
				OiixLanguage.FRENCH, OiixLanguage.CA_FRENCH, OiixLanguage.ITALIAN, OiixLanguage.HEBREW,
				OiixLanguage.JAPANESE, OiixLanguage.KOREAN, OiixLanguage.BR_PORTUGUESE,
				OiixLanguage.SMP_CHIN, OiixLanguage.TR_CHIN};
		// Both models start empty; the checks below rely on this.
		availableLangsListModel = new DefaultListModel();
		selectedLangsListModel = new DefaultListModel();

		// Fill up the Available Languages List box
		for (int i = 0; i < allSupportedLocales.length; i++)
		{
			availableLangsListModel.addElement(OiixLanguage.getDisplayName(allSupportedLocales[i]));
		}

		// Pre-select the default language (as obtained form the system)
		if (selectedLangsListModel.size() == 0)
		{
			selectedLangsListModel.addElement(
					OiixLanguage.getDisplayName(OiixLanguage.getDefaultLocale()));
			availableLangsListModel.removeElement(
					OiixLanguage.getDisplayName(OiixLanguage.getDefaultLocale()));
		}

		// Also, if the default language is not English, move the "English"
		// language to the selected list
		if (!selectedLangsListModel.contains(OiixLanguage.getDisplayName(OiixLanguage.ENGLISH)))
		{
			// Skipped when the default language is already English; otherwise English becomes a
			// second selection.
			selectedLangsListModel.addElement(OiixLanguage.getDisplayName(OiixLanguage.ENGLISH));
			availableLangsListModel.removeElement(OiixLanguage.getDisplayName(OiixLanguage.ENGLISH));
		}

		// This Shuttle receives both pickers and is the one placed in the dialog.
		shuttle = new Shuttle();
		availableLangsList = new JList(availableLangsListModel);
		availableLangsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Sorted picker over the available list, with multi-interval selection.
		ListPicker fromListPicker = new ListPicker(availableLangsList);
		JLabel fromPickerLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("LANGS_AVAILABLE_LBL"));
		fromPickerLabel.setLabelFor(availableLangsList);
		shuttle.add(fromPickerLabel, "FromHeader");
		fromListPicker.setItemsSorted(true);
		shuttle.setFromPicker(fromListPicker);

		selctedLangsList = new JList(selectedLangsListModel);
		selctedLangsList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ListPicker toListPicker = new ListPicker(selctedLangsList);
		JLabel toPickerLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("LANGS_SELECTED_LBL"));
		toPickerLabel.setLabelFor(selctedLangsList);
		toListPicker.setItemsSorted(true);
		shuttle.add(toPickerLabel, "ToHeader");
		shuttle.setToPicker(toListPicker);
		
		// The listener enforces that English stays selected.
		shuttle.addShuttleListener(new customshuttleListener());

		// Create the dialog
		// /////////////////////////////////////////////////////////
        EMGCProductLanguagesDlg = new JEWTDialog(EMGCWizardFlow.getInstance().wizardFrame, ResourceBundleManager.getString("LANGS_SELECT_TITLE"));

		// Single column with three rows, each weighted 0.2 vertically: the bold heading, the
		// prompt, and the shuttle.
		JPanel contentPanel = new JPanel(new GridBagLayout());
		JLabel languageSelctionHeading = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("LANGS_SELECT_TITLE"));
		EMGCUtil.setBoldFont(languageSelctionHeading);
		EMGCUtil.increaseFontsize(languageSelctionHeading);
		
		contentPanel.add(languageSelctionHeading, 
				         new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.2,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.BOTH,
                                                 new Insets( 5, 2, 10, 5 ), 0, 0 ));
		
		JLabel languageSelctionDesc = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("LANGS_SELECT_PROMPT"));
		contentPanel.add(languageSelctionDesc, 
		                 new GridBagConstraints( 0, 1, 1, 1, 1.0, 0.2,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.BOTH,
                                                 new Insets( 5, 2, 10, 5 ), 0, 0 ));
		
		contentPanel.add(shuttle, 
						 new GridBagConstraints( 0, 2, 1, 1, 1.0, 0.2,
                                                 GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.BOTH,
                                                 new Insets( 5, 5, 10, 5 ), 0, 0 ));
		// The panel becomes the dialog body and is registered with getcshManager() under the id
		// em_install_prod_lang.
		EMGCProductLanguagesDlg.setContent(contentPanel);
		EMGCInstallStaticVariables.getcshManager().addComponent(
				contentPanel, "em_install_prod_lang");    //NOT18N

		// Set the dialog buttons
		EMGCProductLanguagesDlg.setButtonMask(4 | 1 | 2);
		EMGCProductLanguagesDlg.setDefaultCloseOperation(0);
	} // End of Constructor

	/**
	 * This Class is added as a shuttlelistener for the shuttle.
	 */
	class customshuttleListener implements ShuttleListener
	{
		/**
		 * Moves and reorders need no action; only removals are checked.
		 */
		public void shuttleItemsMoved(ShuttleEvent event)
		{
		}
		public void shuttleItemsRemoved(ShuttleEvent shuttleEvent)
		{
			// Scans the removed items in order, reading each as a string flavor.
			Transferable[] items = shuttleEvent.getItems(); //gets the items which are removed from shuttle
			String item = null;
			Locale englishLocale;
			int i = 0;
			while (i < items.length)
			{
				try
				{	//Gets the removed item data
					item = (String)items[i].getTransferData(DataFlavor.stringFlavor);
				}
				catch (UnsupportedFlavorException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();

				}
				englishLocale =  OiixLanguage.ENGLISH;
				//checks if the removed item is english, show validation that english is
				// mandatory and re-adds the removed item to the selected model
				if(item.equalsIgnoreCase(OiixLanguage.getDisplayName(englishLocale)))
				{
					// A case-insensitive match on English's display name triggers a warning and
					// moves the item back from available to selected.
					String message = ResourceBundleManager.getString("LANGS_ENGLISH_DESELECT_ERR");
					EMGCPopupUtil.showWarning(null,message);
					selectedLangsListModel.addElement(item);
					availableLangsListModel.removeElement(item);
					// Stops at the first English match, so any later removed items are not
					// inspected.
					return;
				}
				i++;
			}
		
		}
		public void shuttleItemsReordered(ShuttleEvent event)
		{
		}
	}
	
	/**
	 * Harness that opens the dialog directly through the singleton.
	 */
	public static void main(String[] args)
	{
		EMGCUtil.useOracleLookAndFeel();
		EMGCProductLanguagesDlg dialog = getInstance();
		dialog.showProductLanguagesDlg();
	}
}
