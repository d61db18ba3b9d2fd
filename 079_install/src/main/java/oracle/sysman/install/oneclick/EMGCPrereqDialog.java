package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

public class EMGCPrereqDialog extends EMGCWizardPage
{
	//~ Instance fields ----------------------------------------------------------------------------

	EMGCWizardPage currPage = null;
	/**
	 * Install type from the previous visit, starting at -1. It is compared with
	 * EMGCInstallStaticVariables.INSTALL_TYPE, so a changed type forces a fresh run.
	 */
	private int m_installType = -1;
	/**
	 * Holder for the single instance, set on the first getInstance call.
	 */
	public static EMGCPrereqDialog oemgcprereq = null;
	EMGCExecutePrereq prereqdlg = null;
	EMGCPrereqExecuteonNext prereqExec = null;
	/**
	 * Location seen on the first GUI visit; it is replaced whenever a later visit reads a
	 * different property value.
	 */
	String prereqConfigLocation = null;
    /**
     * Stays true when the next GUI visit must rerun the checks; it is cleared when the location is
     * unchanged, so the earlier panel is reused.
     */
    boolean m_execute = true;
	//~ Constructors -------------------------------------------------------------------------------

	/**
	 * Takes care of populating the prerequisite check dialog
	 *
	 */
	public EMGCPrereqDialog()
	{
		super(ResourceBundleManager.getString("cs_PrequisiteDlg_Navtitle"),
            ResourceBundleManager.getString("cs_PrerequisiteDlg_title"),
			"em_install_cs_common_check_prereqs");    //NOT18N
		EMGCUtil.useOracleLookAndFeel();
		setContent(new JLabel());
		// Validation of the Next click goes through PageValidationListener.
		addWizardValidateListener(new PageValidationListener());
	}

	//~ Methods ------------------------------------------------------------------------------------

	public Component m_createbillBoardPanel()
	{
		// GUI mode returns the shared prerequisite billboard panel; otherwise a label with "Sample
		// Text " followed by the current page title.
		if (EMGCInstaller.isGUI())
		{
			EMGCCreatePrereqBillBoard oemgccreatebillboard = EMGCCreatePrereqBillBoard.getInstance();
			return oemgccreatebillboard.getBillBoradPanel();
		}
		else
		{
			JLabel label = EMGCComponentUtil.createLabel("Sample Text "    //NOT18N
					+ EMGCInstallStaticVariables.dynamicWizard.getCurrentPage().getPageTitle());
			return label;
		}
	}

	/*
	 * returns the curent Wizardpage
	 */
	public WizardPage getwizardPage()
	{
		return this;
	}

	/**
	 * Singleton Instance of the Prequisite check dialog
	 */
	public static EMGCPrereqDialog getInstance()
	{
		// The instance is built on the first call and reused afterwards, so the location, install
		// type and m_execute carry over between visits.
		if (oemgcprereq == null)
			oemgcprereq = new EMGCPrereqDialog();
		return oemgcprereq;
	}

	/**
	 * Overridden method of EMGCWizardPage to take specific actions prior to displaying the page.
	 */
	public void toDoPriorShowingThisPage()
	{
		// Read on each visit so that a changed location can be detected below.
		String prereqLoc = System.getProperty("oracle.installer.prereqConfigLoc");    //NOT18N
		OiiolTextLogger.appendText("The PrereqLoc is: " + prereqLoc);    //NOT18N
		EMGCLoggingUtil.debug("The PrereqLoc is: " + prereqLoc);    //NOT18N
		if (EMGCInstaller.isGUI())
		{
			// Page at the wizard's current index; its Back and Next buttons are disabled whenever
			// the checks run again.
			currPage = (EMGCWizardPage) EMGCInstallStaticVariables.dynamicWizard.getPageAt(
					EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex());
			/*
			 * set the billboard to null, prerequisite frame has its own billboard
			 */
			EMGCInstallStaticVariables.dynamicWizard.setBillboard(null);
			EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(null);

			/*
			 * This block of code retrieves the prereqexecuter instance, If the prereqconfiglocation is
			 * null, it is a 1st time launch of execute prereq screen, else if the earlier launch had the
			 * same prereqlocation, m_execute is set to false
			 */
			prereqdlg = EMGCExecutePrereq.getInstance();
			if (getPrereqConfigLocation() == null)
			{
				setPrereqConfigLocation(prereqLoc);
			}
			else
			{
				// Compares string content: the same location means the checks already ran there,
				// so m_execute turns false.
				if (getPrereqConfigLocation().compareTo(prereqLoc) == 0)
				{
					m_execute = false;
				}
				else
				{
					m_execute = true;
					setPrereqConfigLocation(prereqLoc);
				}
			}
			// An install type change wins over m_execute, and the checks rerun even when the
			// location matches. Otherwise m_execute chooses between a rerun and getMainPanel for
			// the recorded type.
			if (m_installType != EMGCInstallStaticVariables.INSTALL_TYPE)
			{
				// Clears the failure count and locks navigation on the current page before the new
				// check panel is built.
				prereqdlg.resetFailureCount();
                currPage.setCanAdvance(false);
                currPage.setCanGoBack(false);
				setContent(prereqdlg.initailizeAndExecutePrereq());
			}
            else if (m_execute)
            {
                prereqdlg.resetFailureCount();
                currPage.setCanAdvance(false);
                currPage.setCanGoBack(false);
                setContent(prereqdlg.initailizeAndExecutePrereq());
            }
            else
            {
                setContent(prereqdlg.getMainPanel(m_installType));
            }
		}
		else
		{
			// Non-GUI path: opens a session on the executor and starts the checks there.
			prereqExec = EMGCPrereqExecuteonNext.getInstance();
			prereqExec.initializePrereqSession();
			prereqExec.executePrereq();
			// Polls every millisecond until the executor sets m_sessionStart; an interrupt is
			// printed and the wait continues.
			while (!prereqExec.m_sessionStart)
			{
				try
				{
					Thread.sleep(1);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
		}
		// Recorded after both branches so the next visit compares against this install type.
		m_installType = EMGCInstallStaticVariables.INSTALL_TYPE;
	}

	/**
	 * Initates & executes the prereq Calls the initailizeAndExecutePrereq() method from the executeprereq
	 * dailog
	 */
	public JPanel initailizeAndExecutePrereq()
	{
		prereqdlg = EMGCExecutePrereq.getInstance();
		return prereqdlg.initailizeAndExecutePrereq();
	}

	/**
	 * Sets the prereqConfigLocation
	 */
	public void setPrereqConfigLocation(String prereqConfigLocation)
	{
		this.prereqConfigLocation = prereqConfigLocation;
	}

	/**
	 * Returns the prereqConfigLocation
	 */
	public String getPrereqConfigLocation()
	{
		return prereqConfigLocation;
	}

	// ------------------------- Event Handlers ----------------------------------------------------

	private class PageValidationListener implements WizardValidateListener
	{
		public void wizardValidatePage(WizardEvent wizardEvent)
		{
			// The Next-click outcome comes from actionsOnClickofNext applied to the shared
			// OUIInputMap.
			EMGCPrereqExecuteonNext cPrereqExecuteonNext = EMGCPrereqExecuteonNext.getInstance();
			EMGCReturnType retVal = cPrereqExecuteonNext.actionsOnClickofNext(
					EMGCInstallStaticVariables.OUIInputMap);
			int returnVal = retVal.getExitcode();
			// Exit codes 3 and 0 cancel the page change unless b_validationAsWarnings is set. For
			// example, code 1 lets the wizard advance.
			if (((returnVal == 3) || (returnVal == 0)) && !EMGCInstaller.b_validationAsWarnings)
			{
				((Cancelable) wizardEvent).cancel();
			}
			if (EMGCInstaller.isGUI())
			{
				// Runs whether or not the event was cancelled; it fills the next page's input
				// fields from OUIInputMap.
				WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(
						EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
				//retrieve the default input from the hashmap & set it to the fields
				EMGCComponentUtil.setDefaultValuesToInputFields(
						(Container) (nextPage.getContent()), EMGCInstallStaticVariables.OUIInputMap);
			}
		}
	}

	public static void main(String[] args)
	{
		// Standalone harness: with scratchPath /tmp/s on Unix, the location becomes
		// /tmp/s/stage/prereq, and the check panel opens in a 600 by 400 frame.
		String scratchPath = System.getProperty("oracle.installer.scratchPath");
		System.setProperty("oracle.installer.prereqConfigLoc",
				scratchPath + File.separator + "stage" + File.separator + "prereq");
		EMGCExecutePrereq prereqdlg = EMGCExecutePrereq.getInstance();
		JFrame frame = new JFrame();
		frame.setLayout(new BorderLayout());
		frame.setSize(600, 400);
		frame.add(prereqdlg.initailizeAndExecutePrereq());
		frame.show();
	}
}
