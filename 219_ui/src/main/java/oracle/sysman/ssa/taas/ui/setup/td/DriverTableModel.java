/*
 * Presents a list of test drivers as a JSF DataModel whose rows are DriverTableRow objects built
 * by load, with rowIndex as the cursor the table moves. load also gathers errors from every row
 * and adds a warning when no drivers are given, and callers read them from getErrors.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.model.DataModel;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class DriverTableModel extends DataModel
{
	private List<DriverTableRow> rows = new ArrayList<DriverTableRow>();
	/**
	 * -1 means no current row, so isRowAvailable stays false until setRowIndex picks a valid
	 * position.
	 */
	private int rowIndex = -1;
	private List<Exception> errors = new ArrayList<Exception>();
	private static final String EMPTY_TEST_DRIVER_MSG =
		"TEST_DRIVER_EMPTY_WARNING_MSG";

	@Override
	public boolean isRowAvailable()
	{
		return rowIndex >= 0 && rowIndex < rows.size();
	}

	@Override
	public int getRowCount()
	{
		return rows.size();
	}

	@Override
	public Object getRowData()
	{
		// Callers should check isRowAvailable first, since ArrayList.get throws for -1 or any
		// index past the end.
		return rows.get(rowIndex);
	}

	@Override
	public int getRowIndex()
	{
		return rowIndex;
	}

	@Override
	public void setRowIndex(int i)
	{
		rowIndex = i;
	}

	@Override
	public Object getWrappedData()
	{
		return null;
	}

	@Override
	public void setWrappedData(Object o)
	{
	}

	public void load(List<TestDriver> drivers,
			Map<Long, TestDriverType> testDriverTypesMap)
	{
		// Both lists are cleared so each load replaces the previous table and its messages.
		errors.clear();
		rows.clear();
		for (TestDriver td : drivers)
		{
			DriverTableRow row = new DriverTableRow();
			TestDriverType tdt = null;
			// With a null map tdt stays null, and DriverTableRow.load then looks the type up
			// itself.
			if (testDriverTypesMap != null)
			{
				tdt = testDriverTypesMap.get(td.getTestDriverTypeId());
			}
			errors.addAll(row.load(td, tdt));
			rows.add(row);
		}
		// An empty driver list adds one warning taken from the message bundle.
		if (rows.size() == 0)
		{
			String msg = MessageUtil.getDefaultBundleString(EMPTY_TEST_DRIVER_MSG);	
		    errors.add(new Exception(msg));
		}
	}

	public List<Exception> getErrors()
	{
		return (errors);
	}

	/**
	 * Returns null for an out-of-range index.
	 */
	public DriverTableRow getRow(int index)
	{
		if (index >= 0 && index < rows.size())
		{
			return rows.get(index);
		}
		else
		{
			return null;
		}
	}

}
