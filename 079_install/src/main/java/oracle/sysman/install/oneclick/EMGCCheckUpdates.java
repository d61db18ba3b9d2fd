/*
 * Shows a modal dialog that summarizes the updates reported by the DownloadUpdates singleton and
 * records the user's choice in the downloadUpdates flag. showDialog builds the dialog around
 * createMainPanel. From the reported updates and alreadyDownloaded, createMainPanel sets the found
 * flags and picks the message, one label per update category and the buttons. Because the dialog
 * is modal and ignores the window close button, showDialog returns only after a button listener
 * disposes it, and the caller then reads downloadUpdates(). Separately, restoreInstallerInputs
 * saves the install type, disk location and prerequisite and validation XML locations to a
 * properties file in the user's home directory.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.updates.DownloadUpdates;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

public class EMGCCheckUpdates 
{
  JDialog Dialog;
  JButton cancelButton, okButton, continueButton;
  JPanel MainPanel;
  /**
   * Set by createMainPanel when any shiphome, OUI, OPatch, one-click, prerequisite or validation
   * XML update is reported; it is only ever set to true, so a reused instance keeps an earlier
   * result.
   */
  boolean anyInstallUpdatesFound = false;
  /**
   * Set by createMainPanel when product updates are reported; together with the flag above it
   * picks the found or not-found layout and buttons.
   */
  boolean anyProductUpdatesFound = false;
  boolean patchsetUpdatesFound =false;
  boolean noUpdatesFound = false;
  /**
   * Starts false; the button listener sets it true for OK and false for Skip or Continue.
   */
  private boolean downloadUpdates = false;
  /**
   * When true, the OK button offers to use the updates instead of downloading them, and the
   * restart note uses a fixed warning text.
   */
  boolean alreadyDownloaded = false;
  
  
  /**
   * Meaningful only after showDialog returns, because the modal dialog blocks until a button has
   * set this value.
   */
  public boolean downloadUpdates()
  {
	return downloadUpdates;
	
 }
  public void setDownloadUpdates(boolean useDownloadUpdates)
  {
	downloadUpdates = useDownloadUpdates;
  }

	public EMGCCheckUpdates()
	{
	}
	public EMGCCheckUpdates(boolean alreadyDownloaded)
	{
	  this.alreadyDownloaded = alreadyDownloaded;
	}
	
	
	public void showDialog()
	  {
		Dialog = new JDialog();
       Dialog.setTitle( ResourceBundleManager.getString( "NO_UPDATES_FOUND_DLG_TITLE" ));
       Dialog.setSize( 400, 400 );
       Dialog.setResizable( false );
       Dialog.getContentPane().setLayout( new GridBagLayout() );
       // Closing the window from its frame does nothing, so the dialog can only end through one of
       // the buttons, each of which sets downloadUpdates.
       Dialog.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
       MainPanel = createMainPanel();
	   Dialog.getContentPane().add( MainPanel,
									new GridBagConstraints( 0,
                                                         0,
                                                         1,
                                                         1,
                                                         1.0,
                                                         1.0,
                                                         GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.BOTH,
                                                         new Insets( 10, 10, 10, 10 ),
                                                         1,
                                                         1 ) );
      // Modal, so setVisible below blocks the caller until a listener disposes the dialog; pack
      // replaces the 400 by 400 size with the panel's preferred size, and centering uses that
      // packed size.
      Dialog.setModal(true);
    Dialog.pack();
   WindowUtils.centerWindow( Dialog, MainPanel );
   Dialog.setVisible(true);
	  }
	
	
	JPanel createMainPanel() 
	  {
		//Check which updates found in the download List
	
	     DownloadUpdates du = DownloadUpdates.getInstance();

		// Any of these six install-related categories counts as an install update; product updates
		// are checked separately below.
		if(du.isShiphomeUpdates() || du.isOuiUpdates() || du.isOpatchUpdates() || du.isOneClickUpdates() || du.isPrereqUpdates() || du.isValidationXMLsUpdates())
			{
		  anyInstallUpdatesFound=true;
		  OiiolTextLogger.appendText("Shiphome Updates founds\n");
			}
		else 
	      {
			  OiiolTextLogger.appendText("Shiphome Updates not founds\n");
	      }
	  if(du.isProductUpdates())
			{
		  anyProductUpdatesFound=true;
                  EMGCLoggingUtil.debug( ResourceBundleManager.getString( "UPDATES_FOUND_NOTIFICATION" ) );

			}

    JPanel mainPanel = new JPanel( new BorderLayout() );
    JPanel inputPanel = new JPanel( new GridBagLayout() );
    JPanel notePanel = new JPanel( new GridBagLayout() );
	MultiLineLabel label;
    MultiLineLabel mainPanelDesc;
    // One icon is shared by every category label.
    ImageIcon   icon = new ImageIcon( EMGCInstallStaticVariables.upgradeTipImage );

	
	//NO Updates are found

	if(!anyInstallUpdatesFound && !anyProductUpdatesFound)
		{
        // Label for communicating No updates are found
          mainPanelDesc = EMGCComponentUtil.createMultiLineLabel( ResourceBundleManager.getString( "NO_UPDATES_FOUND_NOTIFICATION" ));		 
		 // Stop the processing dialog when no updates are found
		  EMGCPopupUtil.stopProcessingDialog();
		  // No updates: the description spans six grid columns in row 0, and the processing popup
		  // is stopped only on this path.
		  inputPanel.add( mainPanelDesc,
                            new GridBagConstraints( 0,
                                                    0,
                                                    6,
                                                    1,
                                                    1.0,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    new Insets( 2, 5, 2, 2 ),
                                                    1,
                                                    1 ) );

		
	   // Blank spacer label
		JLabel tempLabel = EMGCComponentUtil.createLabel("                                                                                                           ");
		// A wide blank label in column 5 of row 1 widens the grid so the description has room; its
		// weight of 0.5 lets it take spare width.
		inputPanel.add( tempLabel,
                            new GridBagConstraints( 5,
                                                    1,
                                                    1,
                                                    1,
                                                    0.5,
                                                    0.0,
                                                    GridBagConstraints.NORTHEAST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets( 2, 5, 2, 2 ),
                                                    1,
                                                    1 ) );
		}
		else { 
          // Updates found: the same row-0 slot holds the found title, with a narrower spacer of
          // weight 0.2 in row 1.
          mainPanelDesc = EMGCComponentUtil.createMultiLineLabel( ResourceBundleManager.getString( "UPDATES_FOUND_TITLE" ));
		  inputPanel.add( mainPanelDesc,
                            new GridBagConstraints( 0,
                                                    0,
                                                    6,
                                                    1,
                                                    1.0,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    new Insets( 2, 5, 2, 2 ),
                                                    1,
                                                    1 ) );
		
		
		JLabel tempLabel = EMGCComponentUtil.createLabel("                                               ");
		inputPanel.add( tempLabel,
                            new GridBagConstraints( 5,
                                                    1,
                                                    1,
                                                    1,
                                                    0.2,
                                                    0.0,
                                                    GridBagConstraints.NORTHEAST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets( 2, 5, 2, 2 ),
                                                    1,
                                                    1 ) );

		// Each category has a fixed grid row: 3 for shiphome, 4 for OUI or one-click, 5 for OPatch
		// and 6 for product updates, so the order never changes. Prerequisite and validation XML
		// updates count as found but have no row of their own.
		if(du.isShiphomeUpdates()) 
		{
			OiiolTextLogger.appendText("Shiphome Updates are found\n");
			JLabel  prerequsiteLabel = EMGCComponentUtil.
			             createLabel( ResourceBundleManager.getString( "PREREQUISITE_UPDATES_LABEL" ));
        prerequsiteLabel.setIcon(icon);
       
       inputPanel.add( prerequsiteLabel,
                       new GridBagConstraints( 0,
                                               3,
                                               1,
                                               1,
                                               0.2,
                                               0.0,
                                               GridBagConstraints.NORTHEAST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets( 2, 5, 2, 2 ),
                                               1,
                                               1 ) );
		}
		// OUI and one-click updates share one label in row 4.
		if(du.isOuiUpdates() || du.isOneClickUpdates())
	    {
			JLabel  prerequsiteLabel = EMGCComponentUtil.
			             createLabel( ResourceBundleManager.getString( "OUI_UPDATES_LABEL" ));
        prerequsiteLabel.setIcon(icon);
       
       inputPanel.add( prerequsiteLabel,
                       new GridBagConstraints( 0,
                                               4,
                                               1,
                                               1,
                                               0.2,
                                               0.0,
                                               GridBagConstraints.NORTHEAST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets( 2, 5, 2, 2 ),
                                               1,
                                               1 ) );
	    }
		if(du.isOpatchUpdates())
		 {
			JLabel  prerequsiteLabel = EMGCComponentUtil.
			             createLabel( ResourceBundleManager.getString( "OPATCH_UPDATES_LABEL" ));
       prerequsiteLabel.setIcon(icon);
       
       inputPanel.add( prerequsiteLabel,
                       new GridBagConstraints( 0,
                                               5,
                                               1,
                                               1,
                                               0.2,
                                               0.0,
                                               GridBagConstraints.NORTHEAST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets( 2, 5, 2, 2 ),
                                               1,
                                               1 ) );
		 }
		if(du.isProductUpdates())
		{
			JLabel  prerequsiteLabel = EMGCComponentUtil.
			             createLabel( ResourceBundleManager.getString( "INTERIMPATCH_UPDATES_LABEL" ));
       prerequsiteLabel.setIcon(icon);
       
       inputPanel.add( prerequsiteLabel,
                       new GridBagConstraints( 0,
                                               6,
                                               1,
                                               1,
                                               0.2,
                                               0.0,
                                               GridBagConstraints.NORTHEAST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets( 2, 5, 2, 2 ),
                                               1,
                                               1 ) );

		}


		
		// The note text is chosen here, but it is added to the note panel, in red, only when
		// DownloadUpdates reports that a restart is required; otherwise the centre area stays
		// empty.
		if(alreadyDownloaded)
	      {
			label = EMGCComponentUtil.createMultiLineLabel("Warning   : If you choose to use the updates,the installer will be restarted.");
           
		  }
		  else
		  {
	      label = EMGCComponentUtil.createMultiLineLabel( ResourceBundleManager.getString( "INSTALLER_RESTART_NOTE" ));
		  }
		
	     if(du.isRequireRestart())
		   {
		   label.setForeground( Color.red );
           notePanel.add( label, new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 2, 5, 2, 2 ),1, 1 ) );
		  }
          }          
		JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
	    // No updates gives a single Continue button; updates found give Skip to the left of OK,
	    // because the right-aligned FlowLayout keeps insertion order.
	    if(!anyInstallUpdatesFound && !anyProductUpdatesFound)
	    {

		continueButton    = EMGCComponentUtil.createButton( ResourceBundleManager.getString( "cs_continue" ) );
		buttonPanel.add( continueButton);
		continueButton.addActionListener(new ChekcUpdatesDlgListener());
	}
	else
	{

		// The OK label says use updates when they are already downloaded and download otherwise;
		// the listener handles both the same way.
		if(alreadyDownloaded )
	      {
	      okButton      = EMGCComponentUtil.createButton( ResourceBundleManager.getString( "USEUPDATES" ));
		  }
		else
		{
 		okButton      = EMGCComponentUtil.createButton( ResourceBundleManager.getString( "DOWNLOAD_Updates" ));
		}
        cancelButton      = EMGCComponentUtil.createButton( ResourceBundleManager.getString( "SKIP_UPDATES" ));

        buttonPanel.add( cancelButton );
        buttonPanel.add( okButton );
	    // Each button gets its own listener instance, which tells the buttons apart by comparing
	    // the event source with these fields.
	    okButton.addActionListener(new ChekcUpdatesDlgListener());
	    cancelButton.addActionListener(new ChekcUpdatesDlgListener());
         }
        // The category rows go north, the optional restart note in the centre and the buttons
        // south.
        mainPanel.add( inputPanel, BorderLayout.NORTH );
        mainPanel.add( notePanel, BorderLayout.CENTER );
        mainPanel.add( buttonPanel, BorderLayout.SOUTH );
        return mainPanel;

	 }
	
	
	/**
	 * Saves the current installer inputs to defaultProperties.PROPERTIES in the user's home
	 * directory, replacing any earlier file of that name.
	 */
	void restoreInstallerInputs()
   {
	
	 System.getProperty("oracle.installer.scratchPath");
	 String filePath = System.getProperty("user.home");
	 
     FileOutputStream out = null;
     Properties props = new Properties();
	 // Disk1Loc must not be null, because Properties rejects null values with a
	 // NullPointerException that the catch blocks below do not handle.
	 String diskLoc = EMGCInstallStaticVariables.Disk1Loc;
 	 String prereqLocation = System.getProperty("oracle.installer.prereqConfigLoc");
	 String downloadedXmlLocation = System.getProperty("oracle.installer.validationXMLS");
	
	try 
      {
		 System.out.println("File path is " + filePath +  File.separator + "defaultProperties.PROPERTIES");
         out = new FileOutputStream( filePath +  File.separator + "defaultProperties.PROPERTIES" );
		 props.setProperty( "INSTALL_TYPE", Integer.toString( EMGCInstallStaticVariables.INSTALL_TYPE ));

		 props.setProperty( "DiskLoc",diskLoc);
		 // PrereqLocation is written only when oracle.installer.prereqConfigLoc is set.
		 if(prereqLocation != null)
		   props.setProperty( "PrereqLocation", prereqLocation);
		// validateXMLLocation is skipped for both a missing and an empty property, whereas
		// PrereqLocation only needs to be non-null.
		if(downloadedXmlLocation != null && !downloadedXmlLocation.isEmpty())
		   props.setProperty( "validateXMLLocation", downloadedXmlLocation);	  
		// Write failures are ignored without any log entry.
		props.store(out,null);
        out.close();
         
	  }
	catch( FileNotFoundException e ) 
	  {
       }
	catch( IOException e ) 
	  {
	 }
	finally
	  {
		// Closes the stream when an exception skipped the close above; closing an already closed
		// FileOutputStream again has no effect.
		if(out != null)
		  {
			try { out.close(); } catch( IOException e ) { }
		  }
	  }


	
   }


	/**
	 * Opens the dialog on its own; the user's choice is not printed.
	 */
	public static void main( String[] args ) 
	 {
		 EMGCCheckUpdates oEMGCCheckUpdates = new EMGCCheckUpdates();
		 oEMGCCheckUpdates.showDialog();
	 }
	
	 /**
	  * Matches each event against okButton, cancelButton and continueButton in that order; a
	  * button that createMainPanel left null never matches, because equals(null) is false.
	  */
	 class ChekcUpdatesDlgListener extends FocusAdapter implements ActionListener 
  {
		  public void actionPerformed( ActionEvent e ) 
		  {

			  DownloadUpdates.getInstance();
			  if(e.getSource().equals(okButton))
				 { 
                     // OK is the only choice that sets the flag to true.
                     downloadUpdates = true; 
					  Dialog.dispose();
				 }
			  else if(e.getSource().equals(cancelButton))
                   {
				    // Skip and Continue both dispose the dialog and leave the flag false.
				    Dialog.dispose();
                    downloadUpdates = false;
                
					}
			  else if(e.getSource().equals(continueButton))
               {
			 	Dialog.dispose();
			    downloadUpdates = false;

               }
	   }
 }
}
