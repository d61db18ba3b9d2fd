/*
 * A wizard page for the upgrade flow that collects the JVM diagnostics tablespace location and,
 * when enabled, an agent registration password, handed out as one shared instance. The constructor
 * builds the panel and then shows the tablespace field with a focus-change validator and hides the
 * password field. prefillTablespaceLocations fills the tablespace path from the shared OUI input
 * map. When the wizard validates the page, PageValidationListener checks the fields and either
 * blocks the move (unless validation errors count only as warnings) or stores the path and
 * rebuilds the next page from EMGCPortDlg, filling it from the same map.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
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

class EMGCUpgradeOMSDetails extends EMGCWizardPage 
{
	
	JPasswordField m_registrationPassword;
	JTextField m_jvmTableSpace;
	JLabel m_registrationPasswordLabel;
	JLabel m_jvmTableSpaceLabel;
	JTextValidationComponent v_registrationPassword;
	JTextValidationComponent v_jvmTableSpace;
	EMGCUpgradeOMSDetailsListener eventListener;
	JTextValidationHandler handler;
	protected JPanel m_mainPanel ;
	protected JPanel panel1;
	/**
	 * Stays null until the first getInstance call, which stores the page here so later calls
	 * return the same object.
	 */
	private static EMGCUpgradeOMSDetails EMGCUpgradeOMSDetailsObject = null;

	private EMGCUpgradeOMSDetails()
	{
		super(new JLabel()
		,ResourceBundleManager.getString("cs_upgrade_oms_details_title")
		,ResourceBundleManager.getString("cs_upgrade_oms_details_title"),
				"em_install_cs_upgrade_two_system_tblspce_loc");
		
		
		EMGCUtil.useOracleLookAndFeel();			
	    m_mainPanel = createMainPanel();
	    setContent(m_mainPanel);
	    // The handler must exist before setEnableJVMTablespace runs, because that method registers
	    // its validation component with it.
	    handler = new JTextValidationHandler();
	    AddValidatorstoWizardPage();	
	    
	    // The listener's constructor adds itself to both fields, so it has to be built after
	    // createMainPanel has created them.
	    eventListener = new EMGCUpgradeOMSDetailsListener();
	    addWizardValidateListener(new PageValidationListener());   
	    // The page starts with the password row hidden and the tablespace row shown and validated.
	    setDisableRegPassword();
	    setEnableJVMTablespace();
	    
		
	}
	
	public static EMGCUpgradeOMSDetails getInstance()
			 
	{
	    if(EMGCUpgradeOMSDetailsObject == null)
	    {
	    	EMGCUpgradeOMSDetailsObject = new EMGCUpgradeOMSDetails();
	      return EMGCUpgradeOMSDetailsObject;
	    }
	    else
	      return EMGCUpgradeOMSDetailsObject;
	}
	
	
	/**
	 * In GUI mode the two map values are joined with no separator added, so "/u01/data/" and
	 * "jvm.dbf" give "/u01/data/jvm.dbf".
	 */
	void prefillTablespaceLocations()
	{
		
		Map map=EMGCInstallStaticVariables.OUIInputMap;
		
		if(EMGCInstaller.isGUI())
		{
		    // Initializing the jvmdiagnostics tablespace textfield with the proper location
			m_jvmTableSpace.setText((String)map.get("s_tableSpaceBaseDir")
							   + (String)map.get("s_jvmDiagTbsFileName"));
			// Puts the caret just before the last character, which scrolls a long path so its
			// file-name end is visible.
			m_jvmTableSpace.setCaretPosition(m_jvmTableSpace.getText().length() -1);
		}
		else {
			// Outside GUI mode the entry is rewritten only when it is present and starts with the
			// literal "%s_tableSpaceBaseDir%" token. Any other value the user supplied, or a
			// missing key, is left as it is.
			if(map.containsKey("JVM_DIAGNOSTICS_TABLESPACE_LOCATION")
				&& ((String)map.get("JVM_DIAGNOSTICS_TABLESPACE_LOCATION")).startsWith("%s_tableSpaceBaseDir%")) {
				map.put("JVM_DIAGNOSTICS_TABLESPACE_LOCATION",
						(String)map.get("s_tableSpaceBaseDir") + (String)map.get("s_jvmDiagTbsFileName"));
			}
		}
	}
  	public WizardPage getWizardPage() 
  	{
	    return this;
	  }
  	
  	public JPanel getmainPanel()
    {
    	return m_mainPanel;
    }

	@Override
	public Component m_createbillBoardPanel()
	{
		JPanel jp = new JPanel();
		// The empty panel made above is discarded; the billboard comes from ShowDynamicLink for
		// this page's help topic.
		ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
		jp=obj.setBillboard();
		return jp;
	}
	
		  
	  /**
	   * No validators are added here; the setEnable methods attach them per field.
	   */
	  public void AddValidatorstoWizardPage()
      {
      }
	  
	  /**
	   * panel1 holds three rows: the description across three columns, then the password row, then
	   * the tablespace row. In both field rows, glue in column 3 with weight 0.6 takes most of the
	   * spare width. panel2 only holds an empty padded label that spaces the fields from the rest
	   * of the page.
	   */
	  private JPanel createMainPanel() 
	  {
		     
		  JPanel panel1 = new JPanel();
		  panel1.setLayout(new GridBagLayout());
	      MultiLineLabel tablespacePanelDesc = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_ad4jUpgradeDESC"));
	      
	      panel1.add(tablespacePanelDesc,new GridBagConstraints(0, 0, 3, 1, 1.0, .3, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),0,0));
		  m_jvmTableSpaceLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_ad4jLabel"));
	      // The field is tied to the same JVM_DIAGNOSTICS_TABLESPACE_LOCATION key that
	      // prefillTablespaceLocations rewrites in non-GUI mode.
	      m_jvmTableSpace= EMGCComponentUtil.createTextField("JVM_DIAGNOSTICS_TABLESPACE_LOCATION", EMGCInstallStaticVariables.OUIInputMap);
	      m_jvmTableSpaceLabel.setLabelFor(m_jvmTableSpace); 
	      m_jvmTableSpaceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
          
	      m_registrationPassword = EMGCComponentUtil.createPasswdField("AGENT_REGISTRATION_PASSWORD", EMGCInstallStaticVariables.OUIInputMap);
	      m_registrationPasswordLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_omsRegistrationPassword"));
	      m_registrationPasswordLabel.setLabelFor(m_registrationPassword);
	  
	  	      // Replaces the RIGHT alignment set above, so the tablespace label ends up
	  	      // left-aligned while the password label stays right-aligned.
	  	      m_jvmTableSpaceLabel.setHorizontalAlignment(SwingConstants.LEFT);
	  
	      m_registrationPasswordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	   
	  
	  panel1.add(m_registrationPasswordLabel,new GridBagConstraints(0, 1, 1, 1, 0.25, 0.0,
	  		    	GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
	  		       new Insets(2, 5, 2, 2), 90, 1));
	  
	  panel1.add(m_registrationPassword,
			  			new GridBagConstraints(1, 1, 2, 1, .15, 0.0
			  		       ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			  		       new Insets(2, 2, 2, 2), 1, 1));
	  
	  panel1.add(Box.createHorizontalGlue(),new GridBagConstraints(3, 1, 1, 1, .6, 0.0
			  ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 0, 0));
			 
	  panel1.add(m_jvmTableSpaceLabel,new GridBagConstraints(0, 2, 1, 1, 0.25, 0.0,
	  		    	GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
	  		       new Insets(2, 5, 2, 2), 90, 1));
	  		
	  // Unlike the password field, this field spans one column and has a 150-pixel right inset, so
	  // it is laid out narrower.
	  panel1.add(m_jvmTableSpace,new GridBagConstraints(1, 2, 1, 1, .15, 0.0
			       ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			       new Insets(2, 2, 2, 150), 1, 1));
			      
	  panel1.add(Box.createHorizontalGlue(),new GridBagConstraints(3, 2, 1, 1, .6, 0.0
			  ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 0, 0));  
				
			
		
	  /* To seprate the fields */
	  JPanel panel2 = new JPanel();
	  panel2.setLayout(new GridBagLayout());
	  panel2.add(new JLabel(), new GridBagConstraints(0, 0, 1, 1, 0, 0,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 5, 2, 0), 100, 1));
	  
      JPanel panelmain = new JPanel();
      panelmain.setLayout(new GridBagLayout());
	  panelmain.add(panel1, new GridBagConstraints(0, 0, 1, 1, 0.5, .1,
              GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 2, 2), 1, 10));
	  panelmain.add(panel2, new GridBagConstraints(0, 2, 1, 1, 0.5, .4,
	          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 2, 2), 1, 1));
	  
	  return panelmain;
}
	  
	  
	  /**
	   * Each call builds and registers a new validation component. setDisableJVMTablespace removes
	   * only the one stored in v_jvmTableSpace, the latest.
	   */
	  public void setEnableJVMTablespace()
	  {
		  m_jvmTableSpace.setVisible(true);
		  m_jvmTableSpaceLabel.setVisible(true);
		  v_jvmTableSpace = new JTextValidationComponent(m_jvmTableSpace);
		  v_jvmTableSpace.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator); 
	      handler.registerComponent(v_jvmTableSpace);
		  addValidationComponent(v_jvmTableSpace);
	  }
	  public void setDisableJVMTablespace()
	  {
	      m_jvmTableSpace.setVisible(false);
		  m_jvmTableSpaceLabel.setVisible(false);
		  removeValidationComponent(v_jvmTableSpace);
	  }
	  public void setEnableRegPassword()
	  {
		  m_registrationPassword.setVisible(true);
		  m_registrationPasswordLabel.setVisible(true);
		  v_registrationPassword = new JTextValidationComponent(m_registrationPassword);
		  v_registrationPassword.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator); 
	      handler.registerComponent(v_registrationPassword);
		  addValidationComponent(v_registrationPassword);
	  }
	  /**
	   * Hides the row and takes its validation component off the page, so the password no longer
	   * counts toward page validation.
	   */
	  public void setDisableRegPassword()
	  {
	      m_registrationPassword.setVisible(false);
		  m_registrationPasswordLabel.setVisible(false);
		  removeValidationComponent(v_registrationPassword);
	  }
	  
	  
	 
	/**
	 * Both handlers are empty, so registering this listener has no effect on the fields yet.
	 */
	class EMGCUpgradeOMSDetailsListener extends FocusAdapter  implements ActionListener{
		

	    public EMGCUpgradeOMSDetailsListener()
	    {
	    	m_registrationPassword.addFocusListener(this);
	    	m_jvmTableSpace.addFocusListener(this);
	    }
	    
	    public void actionPerformed(ActionEvent ae)
	    {
	    
	    }
	    
	    
		public void focusLost(FocusEvent fe)
	    {	
	    }
	   
	    
	} // end of EMGCUpgradeOMSDetailsListener class
	
	private class PageValidationListener implements WizardValidateListener
	    {
	/**
	 * The tablespace field is validated explicitly before the page check, because its focus-change
	 * validator only runs when focus leaves the field.
	 */
	public void wizardValidatePage(WizardEvent event) 
	    {
		v_jvmTableSpace.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
		if (!areAllFieldsValid())
	    {

			// When validation errors are only warnings, the page is not cancelled and the wizard
			// moves on without storing the path.
			if ( ! EMGCInstaller.b_validationAsWarnings ) {
				((Cancelable) event).cancel();
			}  	
			 
		}
		else
		{
			// The field's name is used as the map key, so the typed path replaces whatever prefill
			// or earlier input left there.
			EMGCInstallStaticVariables.OUIInputMap.put(m_jvmTableSpace.getName(), m_jvmTableSpace.getText());
			
			// The page after this one is given a fresh port panel on each successful validation,
			// and its fields are then set from the current map values.
			WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex()+1);
			nextPage.setContent((EMGCPortDlg.getInstance()).m_createMainPanel());
			EMGCComponentUtil.setDefaultValuesToInputFields((Container)(nextPage.getContent()), 
					 EMGCInstallStaticVariables.OUIInputMap);
			
		}		
	    }
	    }

	 /* Invoke the EMGCUpgradeOMSDetails dialog */
	public static void main( String [] args )
			{
			JFrame frame = new JFrame();
			frame.setSize(600,400);
			// Calls the private constructor directly, so this test frame gets its own page rather
			// than the shared instance.
			EMGCUpgradeOMSDetails adminPwdDlg = new EMGCUpgradeOMSDetails();
			
			frame.add(adminPwdDlg.getmainPanel());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.show();
			}
}
