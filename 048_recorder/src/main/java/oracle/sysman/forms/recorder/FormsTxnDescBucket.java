/*
 * Builds a text description of the user actions seen in a Forms session from the engine's
 * messages. Server create messages (action code 1) record each handler's class id, its name, alert
 * popups and menu item labels. Server update messages (action 2) refresh names, track the current
 * window context and catch status bar changes. Client update messages (action 2) are matched to
 * keyboard shortcuts, menu selections, window closes, alert dismissals, field changes and button
 * presses. Each action is appended to contextList along with the window context at that moment.
 * Names and classes come from the shared tables, so a handler's create message must arrive before
 * its client updates can be named.
 */
package oracle.sysman.forms.recorder;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.forms.engine.Message;

public class FormsTxnDescBucket implements MessageBucketInterface 
{
	/**
	 * Each entry has the form "ACTION,details,window" and entries keep the order they were found
	 * in; nothing here removes them, so the list grows for the whole session.
	 */
	private ArrayList contextList = new ArrayList();
	/**
	 * Maps a handler id to the name taken from property 129, 116 or 514, whichever determineName
	 * finds first.
	 */
	private Hashtable mHandlerIdTable = new Hashtable();
	/**
	 * Maps a handler id to the class id from its create message, for messages that carry no class
	 * id of their own.
	 */
	private Hashtable mWidgetTypeTable = new Hashtable();
	/**
	 * Maps a menu id to the label from a class 13 create message; handleClientUpdate reads it when
	 * property 477 appears.
	 */
	private Hashtable mMenuItems = new Hashtable();
	/**
	 * Stays null until a window context is set, and contextChange appends it as text, so earlier
	 * entries end in ",null".
	 */
	private String mWindowContext = null;

	private int getClassID(Message msg)
	{
		// A positive class id on the message wins; otherwise the class from the create table is
		// used, and 0 (never created) matches no case in handleClientUpdate.
		int classid = msg.getHandlerClassId();
		if(classid > 0)
			return classid;

		Integer clsid = (Integer)mWidgetTypeTable.get(new Integer(msg.getHandlerId()));
		if(clsid != null)
			return clsid.intValue();
		else
			return 0;
	}

	// Point.x holds the key code, Point.y the modifier (0 none, 1 shift, 2 ctrl)
	private void handleKeyboardShortcuts(Message msg)
	{
		// A negative index means the message lacks property 176, so no shortcut is recorded.
		int i = FormsRecorder.getPropertyIndex(msg,176);
		if(i >= 0)
		{
			Point val = (Point)msg.getValueAt(i);
			// Only modifiers 0, 2 and 1 are handled, each with its own key list; any other pair
			// records nothing. Example: Point(116,1) takes the last branch and records
			// SHORTCUT_SHIFT_F5.
			if(val.y == 0)
			{
				switch(val.x)
				{
					case 115:
						contextChange("SHORTCUT_F4");
						break;
					case 116:
						contextChange("SHORTCUT_F5");
						break;
					case 117:
						contextChange("SHORTCUT_F6");
						break;
					case 118:
						contextChange("SHORTCUT_F7");
						break;
					case 119:
						contextChange("SHORTCUT_F8");
						break;
					case 122:
						contextChange("SHORTCUT_F11");
						break;
					case 123:
						contextChange("SHORTCUT_F12");
						break;
					default:
						break;
				}
			}
			else if(val.y == 2)
			{
				switch(val.x)
				{
					case 38:
						contextChange("SHORTCUT_CTRL_UP");
						break;
					case 40:
						contextChange("SHORTCUT_CTRL_DOWN");
						break;
					case 69:
						contextChange("SHORTCUT_CTRL_E");
						break;
					case 83:
						contextChange("SHORTCUT_CTRL_S");
						break;
					case 85:
						contextChange("SHORTCUT_CTRL_U");
						break;
					case 122:
						contextChange("SHORTCUT_CTRL_F11");
						break;
					default:
						break;
				}
			}
			else if(val.y == 1)
			{
				switch(val.x)
				{
					case 116:
						contextChange("SHORTCUT_SHIFT_F5");
						break;
					case 117:
						contextChange("SHORTCUT_SHIFT_F6");
						break;
					default:
						break;
				}
			}
		}
	}

	private void handleClientUpdate(Message msg)
	{
		int i = 0;

		// Shortcuts are checked before and apart from the class switch, so one message can add
		// both a shortcut entry and a widget entry.
		handleKeyboardShortcuts(msg);

		switch(getClassID(msg))
		{
			case 4:

				i = FormsRecorder.getPropertyIndex(msg,247);
				if(i >= 0)
				{
					String windowName = getWidgetName(msg.getHandlerId());
					// Only Boolean.TRUE moves the window context; FALSE leaves the current context
					// in place.
					if(Boolean.TRUE.equals((Boolean)msg.getValueAt(i)))
					{
						setWindowContext(windowName);
					}
				}

				// Menu Selection = 477
				i = FormsRecorder.getPropertyIndex(msg,477);
				if(i >= 0)
				{
					// The property value is the key into mMenuItems; an id with no label gives the
					// text "null" in the entry.
					String menuName = (String)mMenuItems.get(msg.getValueAt(i));
					contextChange("MENU_ITEM_SELECTED," + menuName);
				}

				i = FormsRecorder.getPropertyIndex(msg,216);
				if(i >= 0)
				{
					String windowName = getWidgetName(msg.getHandlerId());
					if(Boolean.TRUE.equals((Boolean)msg.getValueAt(i)))
					{
						contextChange("WINDOW_CLOSED," + windowName);
					}
				}

				break;

			case 5:
				i = FormsRecorder.getPropertyIndex(msg,476);
				if(i >= 0)
				{
					String buttonName = getWidgetName(msg.getHandlerId());
					contextChange("ALERT_DISMISSED," + buttonName);
				}

				break;

			case 257:
			case 258:
				i = FormsRecorder.getPropertyIndex(msg,131);
				if(i >= 0)
				{
					String buttonName = getWidgetName(msg.getHandlerId());
					// The entry carries the handler name and the new value, for example
					// "TEXTBOX_CHANGED,NAME,abc" followed by the window context.
					contextChange("TEXTBOX_CHANGED," + buttonName + "," + msg.getValueAt(i));
				}

				break;

			case 262:
			case 267:
				i = FormsRecorder.getPropertyIndex(msg,131);
				if(i >= 0)
				{
					String buttonName = getWidgetName(msg.getHandlerId());
					contextChange("CHECKBOX_CHANGED," + buttonName + "," + msg.getValueAt(i));
				}

				break;

			case 261:
			case 269:
				i = FormsRecorder.getPropertyIndex(msg,325);
				if(i >= 0)
				{
					String buttonName = getWidgetName(msg.getHandlerId());
					contextChange("BUTTON_PRESSED," + buttonName);
				}

				break;

		}

		// The version is taken once, from the first client update carrying property 268; later
		// values are ignored.
		if (FormsRecorder.exactFormsVersion == null)
		{
			i = FormsRecorder.getPropertyIndex(msg,268);
			if (i >= 0)
				FormsRecorder.exactFormsVersion = msg.getValueAt(i).toString();
		}
	}

	public void preprocessClientMsg(Message msg)
	{
		// Only action code 2 is examined; client messages with any other code add nothing.
		if(msg.getActionCode() == 2)
			handleClientUpdate(msg);
	}

	private void determineName(Message msg, boolean useOld)
	{
		// With useOld (create messages) a name already stored is kept; updates pass false and
		// overwrite it.
		if(mHandlerIdTable.containsKey(new Integer(msg.getHandlerId())) && useOld)
			return;

		// Properties are tried in the order 129, 116, 514, and only the first one present is
		// stored; with none present the table is untouched.
		int i = FormsRecorder.getPropertyIndex(msg,129);
		if(i >= 0)
		{
			mHandlerIdTable.put(new Integer(msg.getHandlerId()),msg.getValueAt(i));
			return;
		}

		i = FormsRecorder.getPropertyIndex(msg,116);
		if(i >= 0)
		{
			mHandlerIdTable.put(new Integer(msg.getHandlerId()),msg.getValueAt(i));
			return;
		}

		i = FormsRecorder.getPropertyIndex(msg,514);
		if(i >= 0)
		{
			mHandlerIdTable.put(new Integer(msg.getHandlerId()),msg.getValueAt(i));
			return;
		}
	}

	private String getWidgetName(int id)
	{
		// An unknown id gives "<N/A>", so entries always have a name field.
		String name = (String)mHandlerIdTable.get(new Integer(id));
		if(name == null)
			name = "<N/A>";

		return name;
	}

	private synchronized void setWindowContext(String newCtx)
	{
		mWindowContext = newCtx;
	}

	private void contextChange(String newCtx)
	{
		DynamicAppletWrapper.debug("Found user action " + newCtx);
		// The window context is copied into the entry now, so later context changes do not alter
		// entries already added.
		contextList.add(newCtx + "," + mWindowContext);
	}

	class Context
	{
		String windowName;
		String action;
		String description;
	}

	private void handleCreate(Message msg)
	{
		// The class is stored for every created handler before the switch, so later updates can
		// find it through getClassID or the lookup in preprocessServerMsg.
		mWidgetTypeTable.put(new Integer(msg.getHandlerId()),new Integer(msg.getHandlerClassId()));
		switch (msg.getHandlerClassId())
		{
			case 5:
				String title = null;
				String text = null;
				int i = FormsRecorder.getPropertyIndex(msg,172);
				if(i >= 0)
					text = (String)msg.getValueAt(i);

				i = FormsRecorder.getPropertyIndex(msg,129);
				if(i >= 0)
					title = (String)msg.getValueAt(i);

				// Title or text left unset when property 129 or 172 is missing shows up as "null"
				// in the entry.
				contextChange("ALERT_POPUP," + title + "," + text);

				break;

			case 13:
				// Each property 354 makes its value the current menu id, and the next 116 labels
				// only the most recent id. Example: 354=7, 354=8, 116="Save" maps 8 to "Save" and
				// leaves 7 unlabelled; scanning then goes on for later pairs.
				for(int count=0;count<msg.size();count++)
				{
					if(msg.getPropertyAt(count) == 354)
					{
						Integer menuId = (Integer)msg.getValueAt(count);
						for(count++;count<msg.size();count++)
						{
							if(msg.getPropertyAt(count) == 116)
							{
								mMenuItems.put(menuId,msg.getValueAt(count));
								break;
							}
							else if(msg.getPropertyAt(count) == 354)
							{
								menuId = (Integer)msg.getValueAt(count);
							}

						}
					}
				}

					break;
			case 1000:
				String title22 = null;
				String text22 = null;
				// Values at positions 1 and 3 are used only when they are strings; anything else
				// leaves title22 or text22 null.
				if (msg.getValueAt(1) instanceof String) // Alertname
					title22  = (String)msg.getValueAt(1);
				if (msg.getValueAt(3) instanceof String) // Alerttext
					text22  = (String)msg.getValueAt(3);
				contextChange("ALERT_POPUP," + title22 + "," + text22);
				break;
			default:

		}
	}

	public void preprocessServerMsg(Message msg)
	{
		if(msg.getActionCode() == 1)
		{
			handleCreate(msg);
			// Class and any alert entry are recorded first; the name is then stored only if the
			// handler has none yet.
			determineName(msg,true);
		}
		else if(msg.getActionCode() == 2)
		{
			// The name is refreshed before the switch, so getWidgetName below already returns the
			// new name.
			determineName(msg,false);

			int i = 0;
			Object visibUpdate;
			int obj = msg.getHandlerId();
			int objType = 0;
			// A handler never seen in a create message gets type 0, which matches no case.
			Object objTypeO = mWidgetTypeTable.get(new Integer(obj));
			if (objTypeO != null)
			{
				objType = ((Integer)objTypeO).intValue();
			}

			switch(objType)
			{
				case 4:
					i = FormsRecorder.getPropertyIndex(msg,173);
					if(i >= 0)
					{
						visibUpdate = msg.getValueAt(i);

						String title = getWidgetName(obj);

						// Property 173 counts as shown when it is Boolean.TRUE or a positive
						// Integer; other values leave the context as it was.
						if(visibUpdate instanceof Boolean)
						{
							if(Boolean.TRUE.equals((Boolean)visibUpdate))
							{
								setWindowContext(title);
							}
						}
						else if(visibUpdate instanceof Integer)
						{
							if(((Integer)visibUpdate).intValue() > 0)
							{
								setWindowContext(title);
							}
						}
					}

					i = FormsRecorder.getPropertyIndex(msg,246);
					// The mere presence of property 246 sets the context, whatever its value.
					if(i >= 0)
					{
						setWindowContext(getWidgetName(obj));
					}
				    break;
				case 12:
					i = FormsRecorder.getPropertyIndex(msg,348);
					if(i >= 0)
					{
						String val = (String)msg.getValueAt(i);
						// The whole property 348 value follows the tag, cast to String.
						contextChange("STATUS_BAR_CHANGE," + val);
					}

					break;
			}
		}
	}

	public ArrayList postprocess(ArrayList msgs)
	{
		// Messages pass through unchanged.
		return msgs;
	}

	public HashMap getUserValues()
	{
		// "txnDesc" is always set and each part is followed by "|"; "version" is added only once
		// it has been captured. Example: version V and one entry "A,w" give "V|A,w|"; with neither
		// the value is "".
		StringBuffer txnDescString = new StringBuffer();
		HashMap mymap = new HashMap();
		
		String mVersion = FormsRecorder.exactFormsVersion;
		
		if (mVersion != null)
		{
		  mymap.put("version", mVersion);
		  txnDescString.append(mVersion);
		  txnDescString.append("|");
		}
		for (int i=0; i<contextList.size();i++)
		{
			txnDescString.append(contextList.get(i));
			txnDescString.append("|");
		}
	   mymap.put("txnDesc", txnDescString.toString());

	   return mymap;
	}
}
