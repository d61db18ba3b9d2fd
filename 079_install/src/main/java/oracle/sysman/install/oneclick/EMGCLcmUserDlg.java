package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.concurrent.Semaphore;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;

public class EMGCLcmUserDlg extends EMGCWizardPage 
{
	JTextField   m_dbUserNameTF;
	JPasswordField    m_dbPasswdPF;
	JPasswordField  m_sysmanPasswdPF;
	JRadioButton 		m_useSysUserButton, m_useDBUserButton;
	JTextValidationComponent  v_dbUserNameTF;

	JTextValidationComponent v_dbPasswdPF;

	JTextValidationComponent v_sysPasswdPF ;
	JTextValidationComponent v_sysPasswd_forAdmin_PF;
	JPanel          m_mainPanel;

	EMGCLcmUserDlgListener m_eventListener;

	JLabel				dbPasswdLabel, dbUserNameLabel, sysPasswdLabel;
	MultiLineLabel notes_Label1, notes_Label2;
	
	/**
	 * One permit is shared by the install and the upgrade page, so at most one Next validation
	 * runs at a time. tryAcquire in PageValidationListener never waits, so a second click while
	 * the permit is held is cancelled.
	 */
	private static final Semaphore semaphore = new Semaphore(1);

	/**
	 * Builds the page with a fixed help topic. Unlike the factories, it does not set instanceFor,
	 * so the labels follow whichever value that static flag last held.
	 */
	private EMGCLcmUserDlg() 
	{
		super(ResourceBundleManager.getString("cs_user_dlg_navtitle"), ResourceBundleManager.getString("cs_user_dlg_title"), "em_install_cs_adv_connect_to_db");
        EMGCUtil.useOracleLookAndFeel();	
		m_mainPanel = m_createMainPanel();
		setContent(m_mainPanel);
		//adding  validators 
		this.AddValidatorstoWizardPage () ;
		m_eventListener = new EMGCLcmUserDlgListener();
		
		 addWizardValidateListener(new PageValidationListener()) ;
	}	

	private EMGCLcmUserDlg(String helpTitle) 
	{
		super(ResourceBundleManager.getString("cs_user_dlg_navtitle"), ResourceBundleManager.getString("cs_user_dlg_title"), helpTitle);
		EMGCUtil.useOracleLookAndFeel();
		// Order matters here. The panel creates the fields, AddValidatorstoWizardPage wraps them
		// in validation components, and only then can the listener be built. Its constructor
		// attaches itself to the fields and buttons, and its action handler calls the validation
		// components.
		m_mainPanel = m_createMainPanel();
		setContent(m_mainPanel);
		//adding  validators 
		this.AddValidatorstoWizardPage () ;
		m_eventListener = new EMGCLcmUserDlgListener();
		addWizardValidateListener(new PageValidationListener()) ;
	}	

	/**
	 * Lazily created singletons, one per flow. instanceFor is 1 for install and 2 for upgrade, and
	 * m_createMainPanel and the listener constructor read it while a page is built, so it must be
	 * set before the constructor runs.
	 */
	private static EMGCLcmUserDlg EMGCLcmUserDlgInstance = null; 
	private static EMGCLcmUserDlg EMGCLcmUserDlg_upgradeInstance = null;
	private static int instanceFor;

	/**
	 * Returns the install page, creating it with the install help topic on the first call. Later
	 * calls return the same object, so its labels stay as chosen at that first construction.
	 */
	public static EMGCLcmUserDlg getInstance()
	{        
		if(EMGCLcmUserDlgInstance == null){
			instanceFor=1;
			EMGCLcmUserDlgInstance = new EMGCLcmUserDlg("em_install_cs_adv_create_lcm_user");
		}
		return EMGCLcmUserDlgInstance;	
	}


	public static EMGCLcmUserDlg getUpgradeInstance()
	{       
		if(EMGCLcmUserDlg_upgradeInstance == null)
		{
			instanceFor=2;
			EMGCLcmUserDlg_upgradeInstance = new EMGCLcmUserDlg("em_install_cs_upgrade_adv_create_lcm_user");
		}
		return EMGCLcmUserDlg_upgradeInstance;	
	}

	/**
	 * Replaces the cached upgrade page. Passing null makes the next getUpgradeInstance call build
	 * a new one with instanceFor set to 2.
	 */
	public static void setUpgradeInstance(EMGCLcmUserDlg inst)
	{       
		EMGCLcmUserDlg_upgradeInstance =  inst;	
	}

	public WizardPage getWizardPage()
	{
		return this;
	}

	public JPanel getmainPanel()
	{
		return m_mainPanel;
	}

	/**
	 * Resets the fields to match the selected button each time the page is about to show. With SYS
	 * selected, the name and password are blanked and disabled. With the database user selected, a
	 * non-empty repoLcmUserName goes into a disabled, read-only name field and only the password
	 * stays open; otherwise both fields are cleared for typing.
	 */
	public void toDoPriorShowingThisPage() 
	{   
		EMGCLoggingUtil.writeToLog("calling toDoPriorShowingThisPage of EMGCNoSeedInstallDetailsDlg_new..");
		// Points the wizard's message pane at the shared validation pane, so this page's
		// validation messages appear there.
		EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane()) ;
		
		if(m_useSysUserButton.isSelected()){
			m_dbUserNameTF.setText("");
			m_dbPasswdPF.setText("");
			m_dbUserNameTF.setEnabled(false);
			m_dbPasswdPF.setEnabled(false);
		}
		if(m_useDBUserButton.isSelected()){
			if((EMGCInstallStaticVariables.repoLcmUserName != null) && (!"".equalsIgnoreCase(EMGCInstallStaticVariables.repoLcmUserName))){
				m_dbUserNameTF.setText(EMGCInstallStaticVariables.repoLcmUserName);
				m_dbUserNameTF.setEnabled(false);
				m_dbUserNameTF.setEditable(false);
				m_dbPasswdPF.setEnabled(true);
				m_dbPasswdPF.setText("");
			}else{
				m_dbUserNameTF.setEnabled(true);
				m_dbUserNameTF.setEditable(true);
				m_dbUserNameTF.setText("");
				m_dbPasswdPF.setText("");
			}
		}
		// This runs last, so a found seed DB overrides the choices above and forces SYS.
		// setSelected fires no ActionEvent, so the listener is called directly to update the fields.
		if (EMGCInstallStaticVariables.SEED_DB_FOUND) {
			m_useDBUserButton.setSelected(false);
			m_useDBUserButton.setEnabled(false);
			m_useSysUserButton.setSelected(true);
			m_eventListener.actionPerformed(new ActionEvent(m_useSysUserButton, ActionEvent.ACTION_PERFORMED, ""));
		}  else {
			m_useDBUserButton.setEnabled(true);
		}
	}

	/**
	 * Creates the billboard from the inherited helpTopicID. The empty panel made first is replaced
	 * by the one setBillboard returns.
	 */
	public Component m_createbillBoardPanel()
	{
		JPanel jp=new JPanel();
		ShowDynamicLink obj=new ShowDynamicLink(helpTopicID);
		jp=obj.setBillboard();
		return jp;
	}	

        
	/**
	 * Places two radio buttons, each followed by a note, and below them the name and password
	 * rows, all inside userSelectionPanel. The main panel puts that panel in row 0 and vertical
	 * glue with weight 0.7 in row 2, so extra height collects below the controls.
	 */
	public JPanel m_createMainPanel() 
	{
		EMGCJPanel mainPanel = new EMGCJPanel();
		mainPanel.setLayout(new GridBagLayout()); 

		JPanel userSelectionPanel = new EMGCJPanel();
		JPanel inputPanel = new EMGCJPanel();
		
		userSelectionPanel.setOpaque(false);
		userSelectionPanel.setLayout(new GridBagLayout());
		inputPanel.setOpaque(false);
		inputPanel.setLayout(new GridBagLayout());

		
		String sysBtnLabel	=	"";
		String dbUserBtnLabel = "";
		// Prerequisite-only mode takes precedence for the button labels. Otherwise instanceFor 2
		// gives the upgrade texts, and any other value gives the install texts.
		if (EMGCInstallStaticVariables.showDbPreReqPageOnly){
			
			sysBtnLabel = ResourceBundleManager.getString("SYS_BUTTON_LABEL_EMPREREQ");
			dbUserBtnLabel = ResourceBundleManager.getString("DB_USER_BUTTON_LABEL_EMPREREQ");
		} else {
			sysBtnLabel	= (instanceFor == 2)? ResourceBundleManager.getString("SYS_BUTTON_LABEL_UPGRADE"): ResourceBundleManager.getString("SYS_BUTTON_LABEL_INSTALL");
			dbUserBtnLabel = (instanceFor == 2)? ResourceBundleManager.getString("DB_USER_BUTTON_LABEL_UPGRADE"):ResourceBundleManager.getString("DB_USER_BUTTON_LABEL_INSTALL");
		}

		m_useSysUserButton = 
			EMGCComponentUtil.createRadioButton(sysBtnLabel);
		m_useDBUserButton = 
			EMGCComponentUtil.createRadioButton(dbUserBtnLabel);
		
		m_useSysUserButton.setOpaque(false);
		// SYS starts selected, and the ButtonGroup below keeps the two buttons mutually exclusive
		// from then on.
		m_useSysUserButton.setSelected(true);

		//Action on selection changes
		m_useDBUserButton.addActionListener(m_eventListener);
		m_useSysUserButton.addActionListener(m_eventListener);

		//Button Group
		ButtonGroup userSelectionButtonGrp = new ButtonGroup();
		userSelectionButtonGrp.add(m_useSysUserButton);
		userSelectionButtonGrp.add(m_useDBUserButton);
		
		// gui to use an non-sys user
		dbUserNameLabel = EMGCComponentUtil.createLabel(
			ResourceBundleManager.getString("DB_USERNAME_LABEL"));
		m_dbUserNameTF = EMGCComponentUtil.createTextField(
			"dbUser", EMGCInstallStaticVariables.OUIInputMap);
             
		dbUserNameLabel.setLabelFor(m_dbUserNameTF); 
		dbUserNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
		dbPasswdLabel = EMGCComponentUtil.createLabel(
			ResourceBundleManager.getString("DB_PASSWD_LABEL"));
		m_dbPasswdPF = EMGCComponentUtil.createShortPasswdField();
		// This name is the key under which the password is stored in OUIInputMap on Next.
		m_dbPasswdPF.setName("dbPassword");
		dbPasswdLabel.setLabelFor(m_dbPasswdPF);
		dbPasswdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dbPasswdLabel.setEnabled(false);
							
		// Both fields start disabled and read-only to match the initial SYS selection. The
		// listener enables them when the database-user button is chosen.
		m_dbUserNameTF.setEditable(false);
		m_dbUserNameTF.setEnabled(false);
		m_dbPasswdPF.setEditable(false);
		m_dbPasswdPF.setEnabled(false);

		// Notes are picked by instanceFor alone, so even in prerequisite-only mode they show the
		// upgrade or install text.
		notes_Label1 =(instanceFor == 2)? EMGCComponentUtil.createMultiLineLabel(
			ResourceBundleManager.getString("DB_USER_DETAIL_UPG_NOTES1")):EMGCComponentUtil.createMultiLineLabel(
						ResourceBundleManager.getString("DB_USER_DETAIL_INSTALL_NOTES1"));

		notes_Label2 =(instanceFor == 2)? EMGCComponentUtil.createMultiLineLabel(
			ResourceBundleManager.getString("DB_USER_DETAIL_UPG_NOTES2")):EMGCComponentUtil.createMultiLineLabel(
						ResourceBundleManager.getString("DB_USER_DETAIL_INSTALL_NOTES2"));
		
		userSelectionPanel.add(m_useSysUserButton, 
				new GridBagConstraints(0,1, 2, 1, 1.0, 0.0, 
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(10,5,2,2), 1, 1));
    	userSelectionPanel.add(notes_Label1, 
    			new GridBagConstraints(0,2, 2, 1, 1.0, 0.0, 
    					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
    					new Insets(10, 5, 2, 2), 1, 1)); 
		userSelectionPanel.add(m_useDBUserButton, 
				new GridBagConstraints(0,3, 2, 1, 1.0, 0.0, 
			    	GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			    	new Insets(10,5,2,2), 1, 1));

    	userSelectionPanel.add(notes_Label2, 
    			new GridBagConstraints(0,4, 2, 1, 1.0, 0.0, 
    					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
    					new Insets(10, 5, 2, 2), 1, 1)); 
    	
		userSelectionPanel.add(dbUserNameLabel, 
    			new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, 
    					GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
    					new Insets(11,52,3,2), 1, 0));
		// The right inset of 200 keeps the text field from stretching across the full width of the
		// panel.
		userSelectionPanel.add(m_dbUserNameTF, 
				new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, 
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 5, 3, 200), 0, 0)); 
		//Adding password
		userSelectionPanel.add(dbPasswdLabel, 
    			new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0, 
    					GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
    					new Insets(10,45,3,2), 1, 0));
		userSelectionPanel.add(m_dbPasswdPF, 
				new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, 
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(10, 5, 3, 200), 0, 0)); 
   

		mainPanel.add(userSelectionPanel, 
				new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, 
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0)); 

		mainPanel.add(Box.createVerticalGlue(), 
				new GridBagConstraints(0, 2, 1, 1, 1.0, 0.7, 
						GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets(0,0,0,0), 0, 0));

		return mainPanel;

	}
	

/**
 * Wraps the name and password fields in validation components that run the shared emgcValidator on
 * focus change, and registers each with a handler and with the page. The listener and the Next
 * handler call validateComponent on these same objects.
 */
public void AddValidatorstoWizardPage () 
	   {
		JTextValidationHandler handler = new JTextValidationHandler();
		v_dbPasswdPF = new  JTextValidationComponent(m_dbPasswdPF);
		v_dbUserNameTF = new  JTextValidationComponent(m_dbUserNameTF);
		v_dbPasswdPF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
		handler.registerComponent(v_dbPasswdPF);
		addValidationComponent(v_dbPasswdPF);
		v_dbUserNameTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
		handler.registerComponent(v_dbUserNameTF);
		addValidationComponent(v_dbUserNameTF);        
	   }

	/**
	 * Reacts to the radio buttons and to focus loss on the name field. One instance is created per
	 * page, and it registers itself in its constructor.
	 */
	class EMGCLcmUserDlgListener extends FocusAdapter implements ActionListener
	{
		/**
		 * Attaches itself as focus listener to the name and password fields and as action listener
		 * to both buttons, so those components must already exist when it is built.
		 */
		public EMGCLcmUserDlgListener()
		{	
			if (instanceFor==2)
			{	
				m_dbUserNameTF.addFocusListener(this);
				m_dbPasswdPF.addFocusListener(this);
			}
			else
				if(instanceFor!=2)
				{
					m_dbUserNameTF.addFocusListener(this);
					m_dbPasswdPF.addFocusListener(this);
				}
			 m_useSysUserButton.addActionListener(this);
			 m_useDBUserButton.addActionListener(this);
		}


		/**
		 * Acts only when the event source is also the selected button. Choosing the database user
		 * enables both fields, then disables the name field again if a non-empty repoLcmUserName
		 * is known. Choosing SYS disables and blanks both fields and re-runs their validators, so
		 * their state matches the empty values.
		 */
		public void actionPerformed(ActionEvent ae) 
		{
			if (ae.getSource().equals(m_useDBUserButton) && m_useDBUserButton.isSelected())
			{
				EMGCLoggingUtil.writeToLog("*** Create and use LCM user creation button select ***");
				dbUserNameLabel.setEnabled(true);
				m_dbUserNameTF.setEnabled(true);
				m_dbUserNameTF.setEditable(true);
				dbPasswdLabel.setEnabled(true);
				m_dbPasswdPF.setEnabled(true);
				m_dbPasswdPF.setEditable(true);
				
				if((EMGCInstallStaticVariables.repoLcmUserName != null) && (!EMGCInstallStaticVariables.repoLcmUserName.isEmpty())){
					m_dbUserNameTF.setText(EMGCInstallStaticVariables.repoLcmUserName);
					m_dbUserNameTF.setEnabled(false);
					m_dbUserNameTF.setEditable(false);
				}
			} 
			else if (ae.getSource().equals(m_useSysUserButton) && m_useSysUserButton.isSelected())
			{
				dbUserNameLabel.setEnabled(false);
				m_dbUserNameTF.setEnabled(false);
				m_dbUserNameTF.setEditable(false);
				dbPasswdLabel.setEnabled(false);
				m_dbPasswdPF.setEnabled(false);
				m_dbPasswdPF.setEditable(false);
				m_dbUserNameTF.setText("");
				m_dbPasswdPF.setText("");
				v_dbUserNameTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
				v_dbPasswdPF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
			}
		}

		 /**
		  * Normalizes a typed name when focus leaves it and then validates it again; for example,
		  * " lcmuser " becomes "LCMUSER". An empty field is left alone.
		  */
		 public void focusLost(FocusEvent fe)
		 {

			 	if(fe.getSource().equals(m_dbUserNameTF) && (m_dbUserNameTF.getText() != null) && (!m_dbUserNameTF.getText().isEmpty())){
			 		m_dbUserNameTF.setText(m_dbUserNameTF.getText().trim().toUpperCase());
			 		v_dbUserNameTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
			 	}
		 }
	}


	/**
	 * Runs when the wizard validates this page. Cancelling the event keeps the wizard on the page.
	 */
	private class PageValidationListener implements WizardValidateListener
	{

		int retValue;
		
		PageValidationListener () {}
		
		public void wizardValidatePage(WizardEvent event)
		{
			try {
				//ignore repeated clicks of the next button while a validation is running
				if(semaphore.tryAcquire()){
					try {
						// validate the state of this page
						if( EMGCInstallStaticVariables.B_UPGRADE	){
							// Both flows validate the two fields only when the database-user
							// button is selected; with SYS chosen, the fields are empty and
							// disabled.
							if(m_useDBUserButton.isSelected())
							{

								v_dbUserNameTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
								v_dbPasswdPF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
							}
						}else{
							if(m_useDBUserButton.isSelected())
							{
								v_dbUserNameTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
								v_dbPasswdPF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
							}
						}
						// With b_validationAsWarnings set, invalid fields do not cancel the move.
						// The inputs are then not stored, and the next-step checks are skipped,
						// since they sit in the else branch.
						if (!areAllFieldsValid()) 
						{
							if( !EMGCInstaller.b_validationAsWarnings ) {
								((Cancelable)event).cancel();
							}
						} 
						else
						{
							retValue = 2; //default value

							//ask for confirmation before a new LCM user is created
							if (m_useDBUserButton.isSelected() && m_dbUserNameTF.isEditable()) {
								int retAns = EMGCPopupUtil.showWarningRetryContinue(null,
										ResourceBundleManager.getString("CREATE_USER_CONFIRMATION_MSG"),
										new String[] { "OK", "CANCEL" },
										ResourceBundleManager.getString("INFORMATION"));
								// The name field is editable only when no repoLcmUserName was
								// filled in, so the prompt appears only for a new name. A return
								// of 1 cancels the move. That return still passes through the
								// finally block, which releases the semaphore.
								if (retAns == 1) {
									((Cancelable) event).cancel();
									return;
								}
							}

							// Upgrade stores the name upper-cased and the password untrimmed, and
							// sets SYS_USER for both choices. Install stores the name as the field
							// holds it (focusLost has already upper-cased a typed name) and the
							// password trimmed, and sets SYS_USER only for SYS. The name and
							// password keys are the fields' component names.
							if (EMGCInstallStaticVariables.B_UPGRADE)
							{
								if(m_useDBUserButton.isSelected()){
									EMGCLoggingUtil.writeToLog(" user lcm  is selected for upg  " ) ;
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbUserNameTF.getName(), (m_dbUserNameTF.getText()).toUpperCase()) ;	
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbPasswdPF.getName(), m_dbPasswdPF.getText()) ;
									EMGCInstallStaticVariables.OUIInputMap.put("SYS_USER", "SYS") ;
									EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_WITH_NON_SYS_USER", "TRUE") ;

								}
								if(m_useSysUserButton.isSelected())
								{
									EMGCLoggingUtil.writeToLog(" user sys is selected for upg  " ) ;
									EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_WITH_NON_SYS_USER", "FALSE") ;
									EMGCInstallStaticVariables.OUIInputMap.put("SYS_USER", "SYS") ;

									// With SYS chosen, the name key holds "SYS", and the password
									// key is copied from the SYS_PASSWORD entry already in the
									// map.
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbUserNameTF.getName(), "SYS") ;
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbPasswdPF.getName(), EMGCInstallStaticVariables.OUIInputMap.get("SYS_PASSWORD")) ;

								}
							}
							else
							{
								if(m_useDBUserButton.isSelected()){
									EMGCLoggingUtil.writeToLog(" user lcm  is selected for install " ) ;
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbUserNameTF.getName(),m_dbUserNameTF.getText()) ;	
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbPasswdPF.getName(), m_dbPasswdPF.getText().trim()) ;
									EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_WITH_NON_SYS_USER", "TRUE") ;

								}
								if(m_useSysUserButton.isSelected())
								{
									EMGCLoggingUtil.writeToLog(" user sys is selected for install " ) ;
									EMGCInstallStaticVariables.OUIInputMap.put("INSTALL_WITH_NON_SYS_USER", "FALSE") ;
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbUserNameTF.getName(), "SYS") ;
									EMGCInstallStaticVariables.OUIInputMap.put("SYS_USER", "SYS") ;
									EMGCInstallStaticVariables.OUIInputMap.put(m_dbPasswdPF.getName(), (String) EMGCInstallStaticVariables.OUIInputMap.get("SYS_PASSWORD")) ;

								}						
							}

							if(retValue == 2){


							//next on clicks call
							EMGCReturnType returnVal = EMGCLcmUseronNext.getInstance().actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
							// An exit code of 3 with the DB_BASIC_CHECK error type stops the move
							// unless validation runs as warnings. Any other result runs the
							// database prerequisite step.
							if((returnVal.getExitcode() == 3) && returnVal.getErrorType().equalsIgnoreCase(OneClickConstants.DB_BASIC_CHECK))
							{
								EMGCLoggingUtil.writeToLog("inside cancle block for error in emlcmuseronnext return error tpe" +returnVal.getErrorType());
								if( !EMGCInstaller.b_validationAsWarnings ) 
								{
									((Cancelable)event).cancel();
								}
							}
							//no exit code of 3 returned: run the DB prerequisite checks and show their summary
							else
							{
								
								returnVal = EMGCDbPrereqonNext.getInstance	().actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
								// The page after the current one receives a freshly built summary
								// panel, so the prerequisite results are there when the wizard
								// moves forward.
								WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex()+1);
								 nextPage.setContent(EMGCDbPreReqSummary.getInstance().m_createMainPanel()) ;
								
								}
						


							}

						}
					}
					finally{
						// Released on every path out of the inner try, including the early return
						// after a declined confirmation and any thrown exception.
						semaphore.release();
					}
				}		
				else{
					((Cancelable)event).cancel();
				}

			}catch(Exception ex)
			{
				// Any exception from validation or the next-step calls is logged, and the move to
				// the next page is cancelled.
				EMGCLoggingUtil.writeException(ex);
				((Cancelable)event).cancel();
			}


		}
	}

}
