/*
 * Builds the last wizard page of the install, which shows the end-of-install message in a
 * read-only text area in GUI mode or prints it to standard output otherwise. The message follows
 * the EMGCInstaller flags: a plugins-only message; a software-only message naming the OMS home,
 * with UNIX or Windows follow-up text and an upgrade note; or else the lines of a given text file.
 * getInstance keeps one shared page, and m_createMainPanel builds a new panel on each call.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;

/**
 * The constructor sets the page content to an empty panel. m_createMainPanel builds a separate
 * panel, stores it in m_mainPanel and returns it.
 */
public class EMGCEndofInstallDlg extends EMGCWizardPage
{
  JPanel m_mainPanel;

  static EMGCEndofInstallDlg emgcEndofInstallDlg = null;

  public EMGCEndofInstallDlg()
  {
    super(ResourceBundleManager.getString("cs_endOfInstall_dlg_navtitle"),
          ResourceBundleManager.getString("cs_endOfInstall_dlg_title"), "em_install_cs_common_finish");
    EMGCUtil.useOracleLookAndFeel();
    m_mainPanel = new JPanel();
    setContent(m_mainPanel);
  }

  public WizardPage getWizardPage()
  {
    return this;
  }

  public JPanel getmainPanel()
  {
    return m_mainPanel;
  }

  public Component m_createbillBoardPanel()
  {
    return new JPanel();
  }

  /**
   * Creates the page on the first call and returns the same page afterwards.
   */
  public static EMGCEndofInstallDlg getInstance()
  {
    if (emgcEndofInstallDlg == null)
    {
      emgcEndofInstallDlg = new EMGCEndofInstallDlg();
      return emgcEndofInstallDlg;
    }
    else
      return emgcEndofInstallDlg;
  }

  /**
   * In console mode the text goes to standard output and the returned text area stays empty. The
   * file is read only when the install is configured and not plugins-only.
   */
  public JPanel m_createMainPanel(String FileToRead)
  {
    m_mainPanel = new JPanel(new BorderLayout());

    JTextArea endofMsgsTextArea = new JTextArea();
    endofMsgsTextArea.setEditable(false);
    endofMsgsTextArea.setLineWrap(true);
    endofMsgsTextArea.setWrapStyleWord(true);
    endofMsgsTextArea.setOpaque(true);

    JScrollPane endofMsgScrollPane = new JScrollPane(endofMsgsTextArea,
                                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    String currentLine = "";
    // The plugins-only check comes first, so it wins even when b_config is false.
    if (EMGCInstaller.b_onlyPluginsInstall)
    {
      currentLine += ResourceBundleManager.getString("cs_pluginsinstallCompleted");
      if (EMGCInstaller.isGUI())
        endofMsgsTextArea.append(currentLine);
      else
        System.out.println(currentLine);
    }
    else if (! EMGCInstaller.b_config) // software only installation completed
    {
      currentLine = ResourceBundleManager.getString("cs_softwareonlyFinish");
      // b_isUNIX chooses between the Linux and Windows follow-up text placed after the OMS home
      // path.
      if (EMGCInstallStaticVariables.b_isUNIX)
        currentLine += EMGCInstallStaticVariables.OMS_ORACLE_HOME
                       + ResourceBundleManager.getString("cs_softwareonlyFinishLinux");
      else
        currentLine += EMGCInstallStaticVariables.OMS_ORACLE_HOME
                       + ResourceBundleManager.getString("cs_softwareonlyFinishNT");
      if (EMGCInstallStaticVariables.B_UPGRADE)
        currentLine +="\n\nEnsure that you run the emctl command on the old OMS home to stop all the OMS instances that are running.\n\n<Old OMS home>/bin/emctl stop oms -all\n";

      if (EMGCInstaller.isGUI())
        endofMsgsTextArea.append(currentLine);
      else
        System.out.println(currentLine);
    }
    else
    // normal installation
    {
      try
      {
        BufferedReader br = new BufferedReader(new FileReader(FileToRead));
        try
        {
          // Each line gets its newline back, because readLine strips it.
          while ( (currentLine = br.readLine()) != null)
          {
            if (EMGCInstaller.isGUI())
            {
              endofMsgsTextArea.append(currentLine + "\n");
            }
            else
              System.out.println(currentLine);
          }
        }
        catch (IOException ioe)
        {
          ioe.printStackTrace();
        }
        finally
        {
          // The reader is closed whether or not a read fails; lines read before a failure stay
          // shown.
          try
          {
            br.close();
          }
          catch (IOException ioe)
          {
            ioe.printStackTrace();
          }
        }
      }
      catch (FileNotFoundException fne)
      {
        // A missing file produces a message naming the path instead of an exception.
        if (EMGCInstaller.isGUI())
          endofMsgsTextArea.append(FileToRead + " doesn't exists");
        else
          System.out.println(FileToRead + " doesn't exists");
      }
    }
    m_mainPanel.add(endofMsgScrollPane);
    return m_mainPanel;

  }

  public static void main(String args[])
  {
    EMGCInstaller.Disk1Loc = "/scratch/112SH/Disk1";
    EMGCInstaller.EMFileLoc = "/scratch/112SH/Disk1/install/em/";
    EMGCEndofInstallDlg dialog = EMGCEndofInstallDlg.getInstance();
    JFrame frame = new JFrame();
    frame.setSize(600, 400);
    EMGCInstaller.Disk1Loc = "/scratch/112SH/Disk1";
    EMGCInstaller.EMFileLoc = "/scratch/112SH/Disk1/install/em/";
    frame.add(dialog.m_createMainPanel("/scratch/plugindependency/oms/install/setupinfo.txt"));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.show();
  }
}
