/*
 * Extends the dialog wizard with a billboard panel that shows a locale-specific HTML page of
 * resource links, and routes link clicks to the help system. setBillboard builds the panel once
 * and hands it to the base wizard. It tries the links file with a language and country suffix
 * first, then without one. The HyperListener opens the clicked link's file path as a help topic
 * through the static resourceCenterCshManager, which must be assigned before any link is clicked.
 */
package oracle.sysman.install.oneclick;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.dWizard.DWizard;
import oracle.bali.ewt.wizard.dWizard.WizardSequence;
import oracle.help.CSHManager;

public class EMGCDWizard extends DWizard {
  /**
   * Shared by every instance and not set here; a click before it is assigned raises an exception
   * that the listener only prints.
   */
  public static CSHManager resourceCenterCshManager;

  public JPanel billBoardPanel = null;

  public EMGCDWizard() {
    super();
  }
    public EMGCDWizard(WizardSequence sequence) {
      super(sequence) ;
    }

    HyperListener hyperListenerInstance = new HyperListener();

    public void setBillboard() {
      // The panel is cached, so later calls reuse it and only hand it to the base wizard again.
      if (this.billBoardPanel == null) {

        this.billBoardPanel = new JPanel(new GridBagLayout());

        JScrollPane docLinksScrollPane = new JScrollPane();

        JEditorPane docsLinksPane = null;
        try {
          // Suffix examples: language fr with country FR gives _fr_FR, and fr with no country
          // gives _fr. Exactly Locale.ENGLISH, with no country, gives an empty suffix, while en_US
          // still gives _en_US.
          String lang = "_" + Locale.getDefault().getLanguage();
          lang = Locale.getDefault().getCountry().equals("") ?
              lang :
              lang + "_" + Locale.getDefault().getCountry();
          if (Locale.getDefault().equals(Locale.ENGLISH))
            lang = "";

          // The URL is the links file base name, then the suffix, then the extension, opened as a
          // file URL.
          docsLinksPane = new JEditorPane("file://" +
                                          EMGCInstallStaticVariables.s_resourceCenterLinksFile + lang +
                                          EMGCInstallStaticVariables.s_resourceCenterLinksFileExt);
        }      catch (FileNotFoundException fnfe) {
                //fall back to default link file
                  try {
                  fnfe.printStackTrace();
                  // The fallback drops the locale suffix; if this load also fails, docsLinksPane
                  // stays null.
                  docsLinksPane = new JEditorPane("file://" +
                                                  EMGCInstallStaticVariables.s_resourceCenterLinksFile +
                                                  EMGCInstallStaticVariables.s_resourceCenterLinksFileExt);
                  }
                  catch(IOException ioe){
                    ioe.printStackTrace();
                  }
              }      catch (IOException ioe) {
                      ioe.printStackTrace();
                    }

        // If both loads failed, the null pane throws here and is replaced by an empty pane that
        // has no hyperlink listener.
        try {
          docsLinksPane.setEditable(false);
          docsLinksPane.addHyperlinkListener(hyperListenerInstance);
        }catch(NullPointerException npe){
          npe.printStackTrace();
          docsLinksPane = new JEditorPane();
        }
        docLinksScrollPane.getViewport().add(docsLinksPane);
        docLinksScrollPane.getViewport().setBackground(Color.WHITE);
        docLinksScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); //30
        docLinksScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        this.billBoardPanel.add(docLinksScrollPane,
            new GridBagConstraints(0, 0, 3, 1, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
      }
      super.setBillboard(this.billBoardPanel);
    }

    public void doClose() {
      super.doClose();
    }

    class HyperListener implements HyperlinkListener {
      public void hyperlinkUpdate(HyperlinkEvent hle) {
        try {
          if (hle.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane sourcePane = (JEditorPane) hle.getSource();

            System.out.println(hle.getURL().getFile() + "  " +
                               hle.getURL() + " " + hle.getURL().getQuery() +
                               " " + hle.getURL().getRef());
            // Only the path part of the URL names the help topic; the query and fragment are
            // printed but not used.
            resourceCenterCshManager.showTopic(hle.getURL().getFile());
          }
        } catch (Exception ae) {
          ae.printStackTrace();
        }
      }
    }

    public WizardPage getCurrentPage()
    {
     return (getPageAt(getCurrentPageIndex()));
    }

    public static void main(String[] args) {
    }
}
