/*
 * A modal dialog, centred on the screen, where the user types or edits a database connect string,
 * prefilled from EMGCConnectString.getConnectionString(). Test connection opens a connection
 * through EMGCConnectString.getConnection, closes it at once and reports success or failure. OK
 * removes newlines, tabs and spaces, stores the string through setConnectString and hides the
 * dialog only if a connection succeeds. Cancel hides the dialog and clears
 * is_ConnectionStringValid. Callers show the dialog through doModal, which also wires up keyboard
 * handling.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;

/*
 * Enter the connect strings in order to enable a screen where in the user can enter/edit 
 * connection strings.  
 */
public class EMGCConnectStrDlg extends JDialog implements ActionListener,WindowListener
{
    /**
     * Set by every constructor and used by doModal to beep, so doModal must only be called on a
     * constructed dialog; the field is static and shared by all instances.
     */
    private static Toolkit s_toolKit = null;
    /**
     * Fixed dialog size in pixels, also used below to centre the dialog.
     */
    private static final int HEIGHT     = 280;
    private static final int WIDTH      = 400;
    private static final int INSETS     = 10;
    private static final int BUTTON_H_GAP = 10;
    private static final int BUTTON_V_GAP = 10;
    
    private JPanel m_mainPage = null;    
    private JButton m_btnTestConnection = null;
    private JButton m_btnSubmit = null;
    private JButton m_btnCancel = null;
    private MultiLineLabel m_lblConnStr = null;
    private JTextArea m_txtAreaInputStr = null;
    private Frame m_parentFrame = null;
    private JScrollPane m_scrollBottomPane= null;
   
    public EMGCConnectStrDlg(final Frame parentFrame, boolean viewOnly)
    {
        // The final true makes the dialog modal to its parent frame.
        super(parentFrame, ResourceBundleManager.getString("cs_connstr_dlg_title"), true);
        EMGCUtil.useOracleLookAndFeel();        
        m_parentFrame = parentFrame;               
        // The dialog listens to its own window events so that closing it just hides it; see
        // windowClosing.
        addWindowListener(this);     
        JPanel dlg= new JPanel();
        dlg.setLayout(new BorderLayout(10,10));
        
        EmptyBorder tenPixelMargin = new EmptyBorder(INSETS, INSETS, INSETS, INSETS);
        dlg.setBorder(tenPixelMargin);
        
        JPanel btnPanel = createButtonPanel();
        m_mainPage = new JPanel();
        m_mainPage = createTextArea();
        JPanel topPanel = new JPanel();
        GridLayout gLayout = new GridLayout(1,2);
        topPanel.setLayout(gLayout);
        m_lblConnStr = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_connstr_dlg_label"));
        EMGCUtil.setBoldFont(m_lblConnStr);
        topPanel.add(m_lblConnStr);            
        getContentPane().setLayout(new BorderLayout(10,10));
        
        dlg.add(m_mainPage, BorderLayout.CENTER);
        dlg.add(btnPanel, BorderLayout.SOUTH);
        dlg.add(topPanel, BorderLayout.NORTH);
        getContentPane().add(dlg, BorderLayout.CENTER);
        // Centering example: on a 1920x1080 screen, x = 960 - 200 = 760 and y = 540 - 140 = 400.
        int maxWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int maxHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        int x = maxWidth/2 - WIDTH/2;
        int y = maxHeight/2 - HEIGHT/2;
        setBounds(x,y,WIDTH,HEIGHT);
        setBackground(new Color(204,204,204));
        s_toolKit = Toolkit.getDefaultToolkit();
    }
    
    public void enableTestConnection(boolean p_bEnable)
    {
    	// Each button is created in the constructor, so these enable methods act on it once
    	// construction is done.
    	if(m_btnTestConnection != null) 
    	{
    	 	m_btnTestConnection.setEnabled(p_bEnable);
    	}
    }
    
    public void enableSubmit(boolean p_bEnable)
    {
    	if(m_btnSubmit != null) {m_btnSubmit.setEnabled(p_bEnable);}
    }
    
    public void enableCancel(boolean p_bEnable)
    {
    	if(m_btnCancel != null) {m_btnCancel.setEnabled(p_bEnable);}
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getSource() == m_btnTestConnection)
        {

            
            // Test uses the text exactly as typed, including whitespace that OK would strip.
            String URL = m_txtAreaInputStr.getText();            
            EMGCLoggingUtil.debug("\n Testing connection for URL \n***"+URL + "xxx");
            // Success needs only a non-null connection. closeIfOpen closes it right away, so
            // testing leaves nothing open. On success focus moves to the button, and on failure to
            // the text area for editing.
            if ((URL != null) && closeIfOpen(EMGCConnectString.getConnection(URL)))
            {
            	JOptionPane.showMessageDialog(m_parentFrame, ResourceBundleManager.getString("cs_connstr_on_test_conn_success"), 
                ResourceBundleManager.getString("cs_connstr_on_test_conn_success_title"), JOptionPane.INFORMATION_MESSAGE);
                m_btnTestConnection.requestFocus();
            }
            else
            {
                JOptionPane.showMessageDialog(m_parentFrame, 
                ResourceBundleManager.getString("cs_connstr_on_test_conn_failure"),
                ResourceBundleManager.getString("UI_ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);
                m_txtAreaInputStr.requestFocus();
            }       
        }
        else if(evt.getSource() == m_btnSubmit)
        {
        	
            String URL = m_txtAreaInputStr.getText();
            // Only newlines, tabs and spaces are removed, so "host:1521/\n svc" becomes
            // "host:1521/svc" before it is checked and stored.
            URL =	URL.replaceAll("\\n","");
            URL = URL.replaceAll("\\t","");
            URL = URL.replaceAll(" ","");
            // The cleaned string is stored only after a connection succeeds; on failure the dialog
            // stays open and shows an error.
            if ((m_txtAreaInputStr.getText() != null) && closeIfOpen(EMGCConnectString.getConnection(URL)))
            {            	
	            EMGCConnectString.setConnectString(URL.replaceAll(" ",""));
                setVisible(false);                          
            }
            else
            {
             JOptionPane.showMessageDialog(m_parentFrame,  
             ResourceBundleManager.getString("cs_connstr_on_OK_failure"),
             ResourceBundleManager.getString("UI_ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);
             }            
             
        }
        else if(evt.getSource() == m_btnCancel)
        {
	        setVisible(false);
	        // Cancel marks the connect string as invalid, which closing the window does not do.
	        EMGCInstallStaticVariables.is_ConnectionStringValid = false;
        }
    }
    
    /**
     * The result depends only on whether a connection was returned, since any SQLException from
     * close is ignored.
     */
    private static boolean closeIfOpen(Connection conn)
    {
        if (conn != null)
        {
            try { conn.close(); } catch (SQLException e) { }
        }
        return conn != null;
    }
    
    private JPanel createTextArea()
    {
        JPanel textPanel = new JPanel();
        GridLayout gLayout = new GridLayout(1,1,BUTTON_H_GAP,BUTTON_V_GAP);
        textPanel.setLayout(gLayout);
        
        // The text area has 8 rows and is prefilled with the string already held by
        // EMGCConnectString.
        m_txtAreaInputStr = new JTextArea(EMGCConnectString.getConnectionString(),8,1);
        m_txtAreaInputStr.setLineWrap(true);
        m_txtAreaInputStr.setWrapStyleWord(true);
        m_scrollBottomPane = new JScrollPane(m_txtAreaInputStr);
        textPanel.add(m_scrollBottomPane);

        return textPanel;
    }
    
    private JPanel createButtonPanel()
    {
        JPanel buttonPanel = new JPanel();
        GridBagLayout gLayout = new GridBagLayout();
        buttonPanel.setLayout(gLayout);
        
        m_btnTestConnection = EMGCComponentUtil.createButton(ResourceBundleManager.getString("cs_connstr_dlg_test_conn_btn"));
        m_btnTestConnection.addActionListener(this);
        // All three buttons sit in grid row 1, in columns 0 to 2, with left insets of 5, 25 and 25
        // pixels.
        buttonPanel.add(m_btnTestConnection,new GridBagConstraints(0,1,1,1,0.0,0.0,
            GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,5,2,2),1,1));

        m_btnSubmit = EMGCComponentUtil.createButton(ResourceBundleManager.getString("cs_connstr_dlg_ok_btn"));
        m_btnSubmit.addActionListener(this);
        buttonPanel.add(m_btnSubmit,new GridBagConstraints(1,1,1,1,0.0,0.0,
            GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,25,2,2),1,1));

        m_btnCancel = EMGCComponentUtil.createButton(ResourceBundleManager.getString("cs_connstr_dlg_cancel_btn"));
        m_btnCancel.addActionListener(this);
        buttonPanel.add(m_btnCancel,new GridBagConstraints(2,1,1,1,0.0,0.0,
            GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,25,2,2),1,1));
        return buttonPanel;
    }
        
    public void windowOpened(WindowEvent e) {}
    public void windowClosing(WindowEvent e) 
    { 
        // Closing the window hides the dialog but leaves is_ConnectionStringValid unchanged,
        // unlike Cancel.
        setVisible(false);
    }
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
    
    public void doModal(boolean p_bVisible) 
    {
        // A new converter is built on every call, linking keys to the test and submit buttons,
        // with this dialog as the action listener.
        EMGCKeyActionConverter keyActionConverter = new  EMGCKeyActionConverter(m_btnTestConnection,m_btnSubmit,this);
        keyActionConverter.setActionListener(this);         
        // Modality is set before setVisible, because in Swing setVisible(true) on a modal dialog
        // blocks until the dialog is hidden.
        setModal(p_bVisible);        
        if (p_bVisible) s_toolKit.beep();
        setVisible(p_bVisible);        
    }
}
