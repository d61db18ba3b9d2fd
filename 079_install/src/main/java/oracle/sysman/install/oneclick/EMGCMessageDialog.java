/*
 * Shows text in a single shared, always-on-top dialog with a read-only, word-wrapping text area
 * and a Close button. getInstance(Component) creates the instance on first use, owned by the
 * window that holds the given component, and later calls reuse it. getInstance() only returns what
 * was already created, so it yields null before that first call. Text builds up through setDetails
 * until resetTextArea clears it, and Close disposes the same shared instance, which keeps its
 * contents.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.sysman.install.oneclick.util.EMGCComponentUtil;

public class EMGCMessageDialog extends JDialog {
    private EMGCMessageDialog(Frame parent) {
        super(parent);
        init(parent);

    }


    private EMGCMessageDialog(Dialog parent) {
        super(parent);
        init(parent);
    }


    /**
     * Builds the layout for both constructors: the scrolled text area fills the centre and the
     * Close button sits right-aligned along the bottom.
     */
    private void init(Window parent) {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = EMGCComponentUtil.createButton("Close");


        // The handler looks up the shared instance instead of holding a reference, which works
        // because only one dialog is ever created through getInstance(Component).
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EMGCMessageDialog oDialog = EMGCMessageDialog.getInstance();
                oDialog.dispose();
            }
        });


        buttonPanel.add(okButton);
        oTextArea = new JTextArea();
        oTextArea.setLineWrap(true);
        oTextArea.setEditable(false);
        oTextArea.setWrapStyleWord(true);
        setLocationRelativeTo(parent);
        setSize(DEFAULT_SIZE);
        setAlwaysOnTop(true);
        setLayout(new BorderLayout());
        add(new JScrollPane(oTextArea));
        add(buttonPanel, BorderLayout.SOUTH);

    }


    /**
     * Appends rather than replaces, so earlier text stays until resetTextArea is called.
     */
    public void setDetails(final String message) {
        oTextArea.setCaretPosition(0);
        oTextArea.append(message);
    }


    /**
     * Removes the whole range, from offset 0 to the current length, so the area ends up empty; an
     * already empty document gives remove(0, 0).
     */
    public void resetTextArea() {
        try {
            oTextArea.getDocument().remove(0, oTextArea.getDocument().getLength());
        } catch (BadLocationException e) {
        }
    }


    public static EMGCMessageDialog getInstance() {
        return oMessageDialog;
    }


    public static EMGCMessageDialog getInstance(Component component) {
        // The component only matters on the first call; after that the existing dialog is returned
        // with its first owner.
        if (oMessageDialog == null) {
            Window window = SwingUtilities.windowForComponent(component);

            if (window instanceof Frame) {
                oMessageDialog = new EMGCMessageDialog((Frame) window);
            } else if (window instanceof Dialog) {
                oMessageDialog = new EMGCMessageDialog((Dialog) window);
            } else {
                // When the component is not inside a Frame or a Dialog, the dialog is created
                // without an owner.
                oMessageDialog = new EMGCMessageDialog((Frame) null);
            }


            // The adapter adds no behaviour, so closing the window falls back to the dialog's
            // default close operation.
            oMessageDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    // Do nothing
                }
            });
        }

        return oMessageDialog;
    }

    // FIELDS

    private static EMGCMessageDialog oMessageDialog = null;
    public static final Dimension DEFAULT_SIZE = new Dimension(400, 300);
    private EMGCHtmlPane txaMessage;
    private JTextArea oTextArea;
}
