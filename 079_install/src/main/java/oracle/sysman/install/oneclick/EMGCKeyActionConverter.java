package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;

public class EMGCKeyActionConverter implements KeyListener {
	/**
	 * Default constructor
	 */
	public EMGCKeyActionConverter() {
	}


	/**
	 * Cancel button event source
	 */
	private JButton m_cancel = null;

	/**
	 * Help button event source
	 */
	private JButton m_help = null;

	/**
	 * ActionListener to handle events
	 */
	private ActionListener m_actionListener = null;

	/**
	 * Count of currently pressed keys
	 */
	private int m_iKeyPressed = 0;

	/**
	 * Constructor
	 * @param cancel the source of cancel event
	 * @param help the source of help event
	 * @param al the event listener
	 */
	public EMGCKeyActionConverter(JButton cancel, JButton help, ActionListener al) {
		setHelpButton(help);
		setCancelButton(cancel);
		setActionListener(al);
	}

	/**
	 * Decrease the pressed key count, never below zero
	 * @param e event occurred
	 */
	public void keyReleased(KeyEvent e) {
		// Releases can arrive without a matching press, so the count is clamped at zero rather
		// than going negative.
		m_iKeyPressed--;
		if (0 > m_iKeyPressed)
			m_iKeyPressed = 0;
	}

	/**
	 * Set the pressed key count to zero
	 * @param e event occurred
	 */
	public void keyTyped(KeyEvent e) {
		// A typed key ends the sequence, so the count is reset and the next press is forwarded.
		m_iKeyPressed = 0;
	}

	/**
	 * Only forward the event once
	 * @param e event occurred
	 */
	public void keyPressed(KeyEvent e) {
		m_iKeyPressed++;
		// Skip if it is the nth time to get called:
		//   either the event is consumed, or it also has been pressed currently.
		if ((e.isConsumed() == false) && (m_iKeyPressed <= 1)) {
			ActionEvent event     = null;
			JButton     pressedButton = null;

			switch (e.getKeyCode()) {
				case KeyEvent.VK_ESCAPE:
					pressedButton = m_cancel;
					// The count is reset so that a repeated Escape or Help press is forwarded
					// again.
					m_iKeyPressed = 0; //force to pass next event
					break;
				case KeyEvent.VK_F1:
				case KeyEvent.VK_HELP:
					pressedButton = m_help;
					m_iKeyPressed = 0;
					break;
			}

			if (pressedButton != null) {
				if (pressedButton.isEnabled()) {
					// The event is consumed so that other listeners on the same key do not act on
					// it twice.
					e.consume();
					event = new ActionEvent(pressedButton,
											ActionEvent.ACTION_PERFORMED,
											pressedButton.getLabel());
					m_actionListener.actionPerformed(event);
				}
			}
		}
	}

	/**
	 * Set the cancel button
	 * @param cancel the source of cancel event
	 */
	public void setCancelButton(JButton cancel) {
		m_cancel = cancel;
	}

	/**
	 * Set the help button
	 * @param help the source of help event
	 */
	public void setHelpButton(JButton help) {
		m_help = help;
	}

	/**
	 * Set the action listener
	 * @param listener the ActionListener to handle events
	 */
	public void setActionListener(ActionListener listener) {
		if (listener != null) {
			m_actionListener = listener;
			// The listener must be a Container; a non-Container listener makes this cast throw
			// ClassCastException.
			setActionListenerToContainer((Container)listener);
		}
	}

	/**
	 * Helper method to set the action listener to each component.
	 * @param parent the container for the wizard dialog
	 */
	public void setActionListenerToContainer(Container parent) {
		if (parent == null)
			return;
		int count = parent.getComponentCount();
		for (int i = 0; i < count; i++) {
			Component child = parent.getComponent(i);
			// Only components visible at this moment are covered; components added or shown later
			// get no key listener.
			if (child.isVisible()) {
				if (child.isFocusable())
					child.addKeyListener(this);
				if (child instanceof Container)
					setActionListenerToContainer((Container)child);
			}
		}
	}

}// end of class EMGCKeyActionConverter
