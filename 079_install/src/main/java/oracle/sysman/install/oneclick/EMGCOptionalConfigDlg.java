/*
 * Builds a Swing panel with two optional sections and a button below them. One section holds the
 * Metalink user name and password. The other holds proxy server, port, the donotProxyFor value,
 * user, password and realm. The constructor first sets the look and feel, then lays out every
 * component through m_createMainPanel, storing the inputs and both section panels in fields. Only
 * after that does it create the inner listener, which needs those fields already assigned. Both
 * sections start disabled. Ticking a section's check box enables the components of that section's
 * panel, and clearing it disables them again.
 */
package oracle.sysman.install.oneclick;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;

/**
 * Builds the optional configuration panel holding the Metalink credentials
 * and the proxy settings, each section switched on by its own check box.
 */

public class EMGCOptionalConfigDlg
{
  /**
   * Check box that heads the Metalink section and switches its panel on and off; the two fields
   * after it hold the user name and the password typed into that section.
   */
  JCheckBox                       m_metalinkSelectedCB;
  JTextField                      m_metalinkUserTF;
  JPasswordField                  m_metalinkPasswdPF;

  /**
   * Proxy section inputs: the check box switches the section, and the text and password fields
   * after it hold the values typed into its three input rows.
   */
  JCheckBox                       m_proxySelectedCB;
  JTextField                      m_proxyServerTF;
  JTextField                      m_proxyPortTF;
  JTextField                      m_donotProxyForTF;
  JTextField                      m_proxyUserTF;
  JPasswordField                  m_proxyPasswdPF;
  JTextField                      m_proxyRealmTF;

  /**
   * Button placed on its own row under both sections, at the right edge of the main panel.
   */
  JButton                         m_proxyMetalinkButton;
  /**
   * m_mainPanel is the root returned by getmainPanel; proxyPanel and metalinkPanel are fields
   * rather than locals because the listener enables and disables their components long after
   * construction.
   */
  JPanel                          m_mainPanel;
  JPanel                          proxyPanel;
  JPanel                          metalinkPanel;

  /**
   * Listener attached to every input and to the button; it is created last in the constructor and
   * otherwise only held here.
   */
  EMGCOptionalConfigDlgListener m_eventListener;

  /**
   * Returns the panel built once in the constructor, so every call hands out the same instance; a
   * Swing component has one parent, so adding it to a second container takes it out of the first.
   */
  public JPanel getmainPanel()
  {
    return m_mainPanel;
  }

  /**
   * Order matters here. The look and feel is set before any component exists because a Swing
   * component picks its UI delegate when it is created. The listener comes after the panel because
   * its constructor calls addFocusListener and addActionListener on fields that m_createMainPanel
   * assigns; swapping those two lines would throw a NullPointerException.
   */
  public EMGCOptionalConfigDlg()
  {
    EMGCUtil.useOracleLookAndFeel();
    m_mainPanel    = m_createMainPanel();
    m_eventListener = new EMGCOptionalConfigDlgListener();
  }

  /**
   * Builds both sections and stacks them in a GridBagLayout root. Each section is a six-column
   * grid: column 0 starts each input row with a label, the other columns alternate inputs, labels
   * and glue, and rows spanning all six columns carry descriptions and vertical filler. As a side
   * effect it assigns every input field plus metalinkPanel and proxyPanel, so it must run before
   * anything touches them.
   */
  private JPanel m_createMainPanel()
  {

    JPanel mainPanel       = new JPanel( new GridBagLayout() );
    metalinkPanel   = new JPanel( new GridBagLayout() );
    // Created unselected to match the disabled state the section is put into at the end of this
    // method; the box is not placed in the grid but handed to a TitledPane together with the
    // panel.
    m_metalinkSelectedCB = EMGCComponentUtil.createCheckBox(ResourceBundleManager
        .getString("METALINK_PAN_TITLE"), false);
    MultiLineLabel metalinkPanelDesc = EMGCComponentUtil
        .createMultiLineLabel(ResourceBundleManager.getString("METALINK_PAN_DESC"));
    // Description across all six columns; its weighty of 0.3, with the 0.7 of the vertical glue in
    // row 2, splits spare height 30 to 70, so the text stays at the top and the input row right
    // under it keeps its preferred height.
    metalinkPanel.add( metalinkPanelDesc , new GridBagConstraints( 0,
                                                                   0,
                                                                   6,
                                                                   1,
                                                                   1.0,
                                                                   0.3,
                                                                   GridBagConstraints.NORTHWEST,
                                                                   GridBagConstraints.BOTH,
                                                                   EMGCInstallStaticVariables.PanelDescInsets,
                                                                   0,
                                                                   0 ) );
    
    
    
    // Row 1 holds label, user field, glue, label, password field and glue in columns 0 to 5, with
    // weightx 0.2, 0.15, 0.1, 0.2, 0.15 and 0.2 adding up to 1.0; 100 spare pixels give each field
    // 15, the middle gap 10 and each label 20.
    JLabel metalinkUserLabel   =
      EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "METALINK_USER_NAME" ) );
    metalinkPanel.add( metalinkUserLabel,
                        new GridBagConstraints( 0,
                                                1,
                                                1,
                                                1,
                                                0.2,
                                                0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH,
                                                EMGCInstallStaticVariables.firstCompsInRowInsets,
                                                0,
                                                0 ) );
    
    // Stored in a field, not a local, so the listener can register on it and the section toggle
    // can reach it.
    m_metalinkUserTF = EMGCComponentUtil.createShortTextField();
    metalinkPanel.add( m_metalinkUserTF,
                        new GridBagConstraints( 1,
                                                1,
                                                1,
                                                1,
                                                0.15,
                                                0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH,
                                                EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                0,
                                                0 ) );
    
    // Glue between the two label and field pairs; with HORIZONTAL fill and weightx 0.1 it takes a
    // tenth of the spare width as a gap instead of that width going to the inputs.
    metalinkPanel.add( Box.createHorizontalGlue(), new GridBagConstraints( 2,
                                                                          1,
                                                                          1,
                                                                          1,
                                                                          0.1,
                                                                          0.0,
                                                                          GridBagConstraints.NORTHWEST,
                                                                          GridBagConstraints.HORIZONTAL,
                                                                          new Insets( 0, 0, 0, 0 ),
                                                                          0,
                                                                          0 ) );
    
    
    // Mid-row cells use otherCompsInRowInsets while column 0 uses firstCompsInRowInsets; keep that
    // split when moving a cell to another column.
    JLabel metalinkPasswdLabel =
        EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "METALINK_PASSWD" ) );
      metalinkPanel.add( metalinkPasswdLabel,
                          new GridBagConstraints( 3,
                                                  1,
                                                  1,
                                                  1,
                                                  0.2,
                                                  0.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.BOTH,
                                                  EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                  0,
                                                  0 ) );
    
      m_metalinkPasswdPF = EMGCComponentUtil.createShortPasswdField();
      metalinkPanel.add( m_metalinkPasswdPF,
                          new GridBagConstraints( 4,
                                                  1,
                                                  1,
                                                  1,
                                                  0.15,
                                                  0.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.BOTH,
                                                  EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                  0,
                                                  0 ) );
    
      // Trailing glue in column 5 completes the weight total of 1.0 and leaves the right edge as
      // empty space rather than widening the password field.
      metalinkPanel.add( Box.createHorizontalGlue(), new GridBagConstraints( 5,
                                                                            1,
                                                                            1,
                                                                            1,
                                                                            0.2,
                                                                            0.0,
                                                                            GridBagConstraints.NORTHWEST,
                                                                            GridBagConstraints.HORIZONTAL,
                                                                            new Insets( 0, 0, 0, 0 ),
                                                                            0,
                                                                            0 ) );

      // Vertical filler in row 2; without it the description in row 0 would be the only row with a
      // weighty and would take all spare height, pushing the input row to the bottom.
      metalinkPanel.add( Box.createVerticalGlue(), new GridBagConstraints( 0,
                                                                        2,
                                                                        6,
                                                                        1,
                                                                        1.0,
                                                                        0.7,
                                                                        GridBagConstraints.NORTHWEST,
                                                                        GridBagConstraints.BOTH,
                                                                        new Insets( 0, 0, 0, 0 ),
                                                                        0,
                                                                        0 ) );   

      // Proxy section uses the same six-column scheme with three input rows: server and port in
      // row 1, the wide field in row 2, and user, password and realm in row 3, followed by filler
      // in row 4 and a closing message in row 5.
      proxyPanel = new JPanel( new GridBagLayout() );
      // Unselected from the start, like the Metalink box, to match the disabled proxy panel.
      m_proxySelectedCB =
          EMGCComponentUtil.createCheckBox( ResourceBundleManager.getString( "PROXY_PAN_TITLE" ),
                                             false );
      MultiLineLabel proxyPanelDesc =
          EMGCComponentUtil.createMultiLineLabel( ResourceBundleManager
              .getString( "PROXY_PAN_DESC" ) );
      // Weighty 0.4 here, 0.2 for the filler in row 4 and 0.4 for the closing message sum to 1.0,
      // so of 50 spare pixels each text gets 20 and the gap before the closing text gets 10; rows
      // 1 to 3 keep their preferred height.
      proxyPanel.add( proxyPanelDesc , new GridBagConstraints( 0,
                                                                     0,
                                                                     6,
                                                                     1,
                                                                     1.0,
                                                                     0.4,
                                                                     GridBagConstraints.NORTHWEST,
                                                                     GridBagConstraints.BOTH,
                                                                     EMGCInstallStaticVariables.PanelDescInsets,
                                                                     0,
                                                                     0 ) );
      
      JLabel proxyServerLabel =
          EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "PROXY_SERVER_LABEL" ) );
      // Row 1 repeats the Metalink row's column weights, with the server field in column 1 and the
      // port field in column 4.
      proxyPanel.add( proxyServerLabel,
                            new GridBagConstraints( 0,
                                                    1,
                                                    1,
                                                    1,
                                                    0.2,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    EMGCInstallStaticVariables.firstCompsInRowInsets,
                                                    0,
                                                    0 ) );
      
      m_proxyServerTF = EMGCComponentUtil.createShortTextField();
      proxyPanel.add( m_proxyServerTF,
                            new GridBagConstraints( 1,
                                                    1,
                                                    1,
                                                    1,
                                                    0.15,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                    0,
                                                    0 ) );
      
      proxyPanel.add( Box.createHorizontalGlue(), new GridBagConstraints( 2,
                                                                              1,
                                                                              1,
                                                                              1,
                                                                              0.1,
                                                                              0.0,
                                                                              GridBagConstraints.NORTHWEST,
                                                                              GridBagConstraints.HORIZONTAL,
                                                                              new Insets( 0, 0, 0, 0 ),
                                                                              0,
                                                                              0 ) );
      
      
      JLabel proxyPortLabel =
        EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "PROXY_PORT_LABEL" ) );
      proxyPanel.add( proxyPortLabel,
                          new GridBagConstraints( 3,
                                                  1,
                                                  1,
                                                  1,
                                                  0.2,
                                                  0.0,
                                                  GridBagConstraints.NORTHWEST,
                                                  GridBagConstraints.BOTH,
                                                  EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                  0,
                                                  0 ) );
  
      // The port is kept as plain text in a JTextField; nothing in this class parses it or checks
      // its range.
      m_proxyPortTF = EMGCComponentUtil.createShortTextField();
        proxyPanel.add( m_proxyPortTF,
                        new GridBagConstraints( 4,
                                                1,
                                                1,
                                                1,
                                                0.15,
                                                0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH,
                                                EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                0,
                                                0 ) );

        proxyPanel.add( Box.createHorizontalGlue(), new GridBagConstraints( 5,
                                                                           1,
                                                                           1,
                                                                           1,
                                                                           0.2,
                                                                           0.0,
                                                                           GridBagConstraints.NORTHWEST,
                                                                           GridBagConstraints.HORIZONTAL,
                                                                           new Insets( 0, 0, 0, 0 ),
                                                                           0,
                                                                           0 ) );  
        
        JLabel donotProxyForLabel =
          EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "DONOT_PROXY_LABEL" ) );
        // Row 2 has only one input after its label, so the field there spans the middle columns
        // instead of using glue between pairs.
        proxyPanel.add( donotProxyForLabel,
                            new GridBagConstraints( 0,
                                                    2,
                                                    1,
                                                    1,
                                                    0.2,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    EMGCInstallStaticVariables.firstCompsInRowInsets,
                                                    0,
                                                    0 ) );
    
        // createTextField, not the short or tiny variant, for the one input that spans four
        // columns.
        m_donotProxyForTF = EMGCComponentUtil.createTextField();
        // Spans columns 1 to 4 with weightx 0.6, covering the width of the server field, the gap,
        // the port label and the port field in the row above; 0.2 plus 0.6 plus the 0.2 of the
        // glue again totals 1.0.
        proxyPanel.add( m_donotProxyForTF,
                            new GridBagConstraints( 1,
                                                    2,
                                                    4,
                                                    1,
                                                    0.6,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                    0,
                                                    0 ) );    
    

        proxyPanel.add( Box.createHorizontalGlue(), new GridBagConstraints( 5,
                                                                               2,
                                                                               1,
                                                                               1,
                                                                               0.2,
                                                                               0.0,
                                                                               GridBagConstraints.NORTHWEST,
                                                                               GridBagConstraints.HORIZONTAL,
                                                                               new Insets( 0, 0, 0, 0 ),
                                                                               0,
                                                                               0 ) );  
        
        
        // Row 3 fits three label and field pairs into the six columns with weightx 0.16 each and
        // no glue. GridBagLayout gives a column the largest weight among its single-cell
        // components, so this section's columns end up weighted 0.2, 0.16, 0.16, 0.2, 0.16 and
        // 0.2, a total of 1.08. 108 spare pixels therefore split 20, 16, 16, 20, 16, 20, and rows
        // 1 and 2 share those column widths.
        JLabel proxyUserLabel =
            EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "PROXY_USER_LABEL" ) );
          proxyPanel.add( proxyUserLabel,
                              new GridBagConstraints( 0,
                                                      3,
                                                      1,
                                                      1,
                                                      0.16,
                                                      0.0,
                                                      GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.BOTH,
                                                      EMGCInstallStaticVariables.firstCompsInRowInsets,
                                                      0,
                                                      0 ) );
      
          // The tiny field variants are used in this row so that three pairs fit where the rows
          // above hold two.
          m_proxyUserTF = EMGCComponentUtil.createTinyTextField();
          proxyPanel.add( m_proxyUserTF,
                              new GridBagConstraints( 1,
                                                      3,
                                                      1,
                                                      1,
                                                      0.16,
                                                      0.0,
                                                      GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.BOTH,
                                                      EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                      0,
                                                      0 ) );
           
          
          JLabel proxyPasswdLabel =
        		  EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "PROXY_PASSWD_LABEL" ) );
        		proxyPanel.add( proxyPasswdLabel,
                                new GridBagConstraints( 2,
                                                        3,
                                                        1,
                                                        1,
                                                        0.16,
                                                        0.0,
                                                        GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.BOTH,
                                                        EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                        0,
                                                        0 ) );
            
        		m_proxyPasswdPF = EMGCComponentUtil.createTinyPasswdField();
        		proxyPanel.add( m_proxyPasswdPF,
                                new GridBagConstraints( 3,
                                                        3,
                                                        1,
                                                        1,
                                                        0.16,
                                                        0.0,
                                                        GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.BOTH,
                                                        EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                        0,
                                                        0 ) );
        		
        		JLabel proxyRealmLabel =
        				EMGCComponentUtil.createLabel( ResourceBundleManager.getString( "PROXY_REALM_LABEL" ) );
        			proxyPanel.add( proxyRealmLabel,
                          new GridBagConstraints( 4,
                                                  3,
                                                  1,
                                                  1,
                                                  0.16,
                                                  0.0,
                                                  GridBagConstraints.NORTHEAST,
                                                  GridBagConstraints.BOTH,
                                                  EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                  0,
                                                  0 ) );
      							
        			// Realm field closes row 3 in column 5, the column where the rows above place
        			// trailing glue.
        			m_proxyRealmTF = EMGCComponentUtil.createTinyTextField();
        			proxyPanel.add( m_proxyRealmTF,
                        		new GridBagConstraints( 5,
                                                        3,
                                                        1,
                                                        1,
                                                        0.16,
                                                        0.0,
                                                        GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.BOTH,
                                                        EMGCInstallStaticVariables.otherCompsInRowInsets,
                                                        0,
                                                        0 ) );
      	
        			// Filler in row 4 separates the input rows from the closing message and takes
        			// only spare height.
        			proxyPanel.add( Box.createVerticalGlue(), new GridBagConstraints( 0,
                                                                                  4,
                                                                                  6,
                                                                                  1,
                                                                                  1.0,
                                                                                  0.2,
                                                                                  GridBagConstraints.NORTHWEST,
                                                                                  GridBagConstraints.BOTH,
                                                                                  new Insets( 0, 0, 0, 0 ),
                                                                                  0,
                                                                                  0 ) );   
        			
        			// Closing message in row 5 across all columns, with the same insets as the
        			// opening description.
        			MultiLineLabel proxyEndDesc =
                        EMGCComponentUtil.createMultiLineLabel( ResourceBundleManager
                            .getString( "PROXY_PAN_ENDMSG" ) );
                    proxyPanel.add( proxyEndDesc , new GridBagConstraints( 0,
                                                                                   5,
                                                                                   6,
                                                                                   1,
                                                                                   1.0,
                                                                                   0.4,
                                                                                   GridBagConstraints.NORTHWEST,
                                                                                   GridBagConstraints.BOTH,
                                                                                   EMGCInstallStaticVariables.PanelDescInsets,
                                                                                   0,
                                                                                   0 ) );
                   
        	
        			
      // Both sections go through the same helper that actionPerformed calls when a box is cleared,
      // so their starting state matches the unselected boxes created above; creating a box
      // selected would need this call changed as well.
      EMGCComponentUtil.disableCompsinContainer( metalinkPanel );
      EMGCComponentUtil.disableCompsinContainer( proxyPanel );
    
      m_metalinkPasswdPF.setEnabled( false );
      
      // Each section goes into a TitledPane with its check box as the title, so the box is not
      // added to the section panel itself. Grid rows 1, 3 and 4 are used; rows 0 and 2 hold
      // nothing, and GridBagLayout gives empty rows no height, so the sections sit back to back.
      // Weighty 0.25, 0.25 and 0.1 split 60 spare pixels 25, 25 and 10.
      mainPanel.add( new TitledPane( m_metalinkSelectedCB, metalinkPanel ), new GridBagConstraints( 0,
                                                                                                    1,
                                                                                                    1,
                                                                                                    1,
                                                                                                    1.0,
                                                                                                    0.25,
                                                                                                    GridBagConstraints.NORTHWEST,
                                                                                                    GridBagConstraints.BOTH,
                                                                                                    EMGCInstallStaticVariables.panelInsets,
                                                                                                    0,
                                                                                                    0 ) );
      
      mainPanel.add( new TitledPane( m_proxySelectedCB, proxyPanel ), new GridBagConstraints( 0,
                                                                                                    3,
                                                                                                    1,
                                                                                                    1,
                                                                                                    1.0,
                                                                                                    0.25,
                                                                                                    GridBagConstraints.NORTHWEST,
                                                                                                    GridBagConstraints.BOTH,
                                                                                                    EMGCInstallStaticVariables.panelInsets,
                                                                                                    0,
                                                                                                    0 ) );
      
      m_proxyMetalinkButton = EMGCComponentUtil.createButton(ResourceBundleManager.getString(
          "PROXY_TEST_BUTTON"));
      
      // Anchor EAST with fill NONE keeps the button at its preferred size, pinned to the right
      // edge of row 4 however wide the panel grows.
      mainPanel.add( m_proxyMetalinkButton, new GridBagConstraints( 0,
                                                                      4,
                                                                      1,
                                                                      1,
                                                                      1.0,
                                                                      0.1,
                                                                      GridBagConstraints.EAST,
                                                                      GridBagConstraints.NONE,
                                                                      EMGCInstallStaticVariables.panelInsets,
                                                                      0,
                                                                      0 ) );  
      
      return mainPanel;
  }      

  /**
   * Inner, non-static class so it reaches the outer fields directly; one instance serves as both
   * focus and action listener, and FocusAdapter supplies the empty focusGained so only focusLost
   * is overridden.
   */
  class EMGCOptionalConfigDlgListener extends FocusAdapter implements ActionListener
  {
    /**
     * Registers on the two check boxes, the button and every text and password field; it runs from
     * the outer constructor after the panel exists, since every field used here must already be
     * assigned.
     */
    EMGCOptionalConfigDlgListener()
    {
      m_metalinkPasswdPF.addFocusListener( this );
      m_metalinkUserTF.addFocusListener( this );
      m_metalinkSelectedCB.addActionListener(this);
      m_proxyMetalinkButton.addActionListener( this );
      m_proxySelectedCB.addActionListener(this);
      
      m_proxyPasswdPF.addFocusListener( this );
      m_proxyPortTF.addFocusListener( this );
      m_proxyRealmTF.addFocusListener( this );
      m_proxyServerTF.addFocusListener( this );
      m_proxyUserTF.addFocusListener( this );
      m_donotProxyForTF.addFocusListener( this );
      
     }

     /**
      * Tells sources apart with equals on getSource. Each check box switches only its own panel,
      * and does so from the box's current isSelected value, so any number of clicks leaves each
      * panel enabled exactly when its box is ticked.
      */
     public void actionPerformed( ActionEvent ae )
     {
       if (ae.getSource().equals( m_metalinkSelectedCB )) 
       { 
         if (m_metalinkSelectedCB.isSelected())
         {
           EMGCComponentUtil.enableCompsinContainer( metalinkPanel );
         }
         else
         {
           EMGCComponentUtil.disableCompsinContainer( metalinkPanel );
         }
       }
       else if (ae.getSource().equals( m_proxySelectedCB )) 
       { 
         if (m_proxySelectedCB.isSelected())
         {
           EMGCComponentUtil.enableCompsinContainer( proxyPanel );
         }
         else
         {
           EMGCComponentUtil.disableCompsinContainer( proxyPanel );  
         }
       }
       else  if ( ae.getSource().equals( m_proxyMetalinkButton ) )
       {
         
       } 
     }

     public void focusLost( FocusEvent fe )
     {
       if ( fe.getSource().equals( m_metalinkPasswdPF ) ||
            fe.getSource().equals( m_metalinkUserTF ) ||
            fe.getSource().equals( m_proxyPasswdPF ) ||
            fe.getSource().equals( m_proxyPortTF ) ||
            fe.getSource().equals( m_proxyRealmTF ) ||
            fe.getSource().equals( m_proxyServerTF ) ||
            fe.getSource().equals( m_proxyUserTF ) ||
            fe.getSource().equals( m_donotProxyForTF ) )
       {
         
       }
     }
  }  
  
  /**
   * Standalone preview that puts the panel into a 600 by 400 frame; closing the frame ends the JVM
   * through EXIT_ON_CLOSE.
   */
  public static void main( String args[] )
  {
    JFrame frame = new JFrame();
    frame.setSize( 600, 400 );
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    EMGCOptionalConfigDlg dialog = new EMGCOptionalConfigDlg();
    frame.add( dialog.getmainPanel() );
    frame.show();
  }
}
