/*
 * Holds one row of a selection summary: a component, an operation and a list of status strings
 * shown as one label.
 */
package oracle.sysman.ha.sbrm.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class HaSelectionSummaryItem {
	private String mComponent;
	private String mOperation;
	private ArrayList<String> mStatus;

	
	/**
	 * Joins the statuses with commas, so ["Done","Failed"] gives "Done,Failed". A null or empty
	 * list, or one holding only blank strings, gives "-". A comma is added only after non-blank
	 * text, so ["","B"] gives "B".
	 */
	public String getStatusLabel()
	{
		String label;
		label="-";
		if ((mStatus != null) && (!mStatus.isEmpty()))
		{
			label="";
			Iterator ie = mStatus.iterator();
	        String curLabel = "";
			while (ie.hasNext()) {
			    curLabel = "";
				curLabel = (String) ie.next();
				if (label.trim().length() > 0)
					label+=",";
				label += curLabel;
			}
			if (label.trim().isEmpty())
				label="-";
		}
		return label;
	}


	public void setComponent(String comp)
	{
		mComponent=comp;
	}

	public String getComponent()
	{
		return mComponent;
	}

	public void setOperation(String op)
	{
		mOperation=op;
	}

	public String getOperation()
	{
		return mOperation;
	}

	public void setStatus(ArrayList<String> status)
	{
		mStatus=status;
	}

	public ArrayList<String> getStatus()
	{
		return mStatus;
	}
}
