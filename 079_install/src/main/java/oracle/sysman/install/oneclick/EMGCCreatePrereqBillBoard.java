/*
 * Lazily creates a single scrollable panel that holds an HTML details pane, and ties that pane to
 * the shared message dialog. Activating a hyperlink in the pane resets the pane's text and caret
 * to the top and shows the dialog bound to that pane. Hiding the panel hides the dialog again.
 * getBillBoradPanel returns the outer scroll pane made by the last call to createBillBoardPanel.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class EMGCCreatePrereqBillBoard {

  private EMGCHtmlPane detailsPane;
  private JPanel billBoardpanel;
  JScrollPane jsp;

  /**
   * Created on the first getInstance call; the constructor builds the panel, so getMessagePane
   * returns a pane from then on.
   */
  public static EMGCCreatePrereqBillBoard oEMGCCreatePrereqBillBoard = null;

  public static EMGCCreatePrereqBillBoard getInstance() {
    if (oEMGCCreatePrereqBillBoard == null)
      oEMGCCreatePrereqBillBoard = new EMGCCreatePrereqBillBoard();
    return oEMGCCreatePrereqBillBoard;
  }

  private EMGCCreatePrereqBillBoard() {
    createBillBoardPanel();
  }

  /**
   * Each call builds new panes and replaces detailsPane and jsp; the component it returns is the
   * outer scroll pane.
   */
  public Component createBillBoardPanel() {
    detailsPane = new EMGCHtmlPane();

    detailsPane.addHyperlinkListener(new HyperlinkListener()  {
        public void hyperlinkUpdate(HyperlinkEvent e) {
          billBoardpanel.repaint();

          HyperlinkEvent.EventType eventType = e.getEventType();
          if (eventType == HyperlinkEvent.EventType.ACTIVATED)
          {
            // Setting the text back and moving the caret to 0 brings the pane to its start before
            // the dialog opens.
            String rawMessage = getMessagePane().getText();

            getMessagePane().setText(rawMessage);

            getMessagePane().setCaretPosition(0);

            EMGCMessageDialog dialog = EMGCMessageDialog.getInstance(detailsPane);
            dialog.setVisible(true);
          }
        }
      });


    JScrollPane scrollPane = new JScrollPane(detailsPane);

    scrollPane.setBorder(BorderFactory.createEmptyBorder());
    scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    this.billBoardpanel = new JPanel();
    billBoardpanel.setBorder(BorderFactory.createEmptyBorder());
    billBoardpanel.setLayout(new GridBagLayout());

    Insets insets = new Insets(0,0,0,0);

    // Add details pane
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.insets = insets;
    // detailsPane fills the single cell in row 0 and takes all the extra space in both directions.
    billBoardpanel.add(detailsPane, gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.insets = insets;

    // In GUI mode the shared dialog is fetched for this pane before any link is clicked, and it
    // gets the title Details.
    if( EMGCInstaller.isGUI())
    {
    EMGCMessageDialog detailsDialog = EMGCMessageDialog.getInstance(this.detailsPane);
    detailsDialog.setTitle("Details");
    }

    billBoardpanel.addComponentListener(new ComponentAdapter()
                                        {
                                          public void componentHidden(ComponentEvent e) {
                                            hideDetails();
                                          }
                                        });
    jsp = new JScrollPane(billBoardpanel);
    jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

    return jsp;
  }
  /**
   * The no-argument getInstance may return null, so the dialog is hidden only when one exists.
   */
  private void hideDetails() {
    EMGCMessageDialog dialog = EMGCMessageDialog.getInstance();
    if (dialog != null)
      dialog.setVisible(false);
  }

  public EMGCHtmlPane getMessagePane()
  {
    return detailsPane;
  }

  public JScrollPane getBillBoradPanel()
  {
   return jsp;
  }
}
