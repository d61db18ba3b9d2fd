package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.ui.model.search.AbstractResultDataSet;

/**
 * Table data backed by an array of list rows; a null array behaves as an empty list for length,
 * selection and iteration.
 */
public class ListResultDataSet extends AbstractResultDataSet implements DataObjectList
{
    private static final String DATA_LIST_KEY = "dataList";

    private ListElementDataItem[] _list;

    /**
     * Creates an empty object
     */
    public ListResultDataSet()
    {
        super();
        _list = null;
    }

    /**
     * Creates an object including the objects included in the
     * <code>ArrayList</code> provided.
     * 
     * @param list The <code>ArrayList</code> with the objects to include in the
     * data representation. If list is <code>null</code> or empty to reset the
     * list.
     */
    public ListResultDataSet(ArrayList list)
    {
        super();
        // An ArrayList holding anything other than ListElementDataItem makes toArray throw
        // ArrayStoreException.
        _list = (null == list) ? null : (ListElementDataItem[]) list.toArray(new ListElementDataItem[0]);
    }

    /**
     * Creates an object including the objects contained in the
     * <code>ListElementDataItem[]</code> array provided.
     * 
     * @param list The <code>ListElementDataItem[]</code> array with the objects
     * to include in the data representation. If list is <code>null</code> or
     * empty to reset the list.
     */
    public ListResultDataSet(ListElementDataItem[] list)
    {
        super();
        // The array is kept by reference, so later changes by the caller show through this data
        // set.
        _list = list;
    }

    /**
     * Creates an object initialized with the values of another
     * <code>ListResultDataSet</code> instance.
     * 
     * @param other The reference object to copy all attributes from.
     * @throws NullPointerException If the reference object is <code>null</code>
     */
    public ListResultDataSet(ListResultDataSet other)
    {
        super();
        ListElementDataItem[] otherList = other.getList();

        if (null != otherList)
        {
            // Deep copy: each row is cloned, so changing the selection on the copy leaves the
            // source rows untouched. A null entry in the source array throws NullPointerException
            // here.
            _list = new ListElementDataItem[otherList.length];
            for (int i = 0; i < otherList.length; i++)
                _list[i] = (ListElementDataItem) otherList[i].clone();
        }
    }

    /**
     * Retrieves a copy of the current object using deep copy.
     * 
     * @see oracle.sysman.emgc.provision.ui.model.search.AbstractResultDataSet#clone()
     * @see #ListResultDataSet(ListResultDataSet)
     * 
     * @return The copy of the current object.
     */
    public Object clone()
    {
        // Goes through the copy constructor, so the row array and each row are duplicated, not
        // shared.
        return new ListResultDataSet(this);
    }


    /**
     * Sets the list of objects to include in the data representation
     * 
     * @param list The <code>ListElementDataItem [] </code> with the objects to
     * include into the data represented. It may be <code>null</code> or empty
     * in order to reset the list.
     */
    public void setList(ListElementDataItem[] list)
    {
        _list = list;
    }

    /**
     * Retrieves the complete list of every row item available in this table
     */
    public ListElementDataItem[] getList()
    {
        return _list;
    }

    /**
     * Sets the state of the data items identified by the ID provided as
     * parameter to the boolean value <code>true</code>, and all the rest to
     * <code>false</code>.
     * 
     * @param id Unique identifier of the list item to select.
     * @throws NullPointerException If the <code>id</code> parameter is
     * <code>null</code>.
     */
    public void selectItem(String id)
    {
        // Checked before the empty-list shortcut, so a null id fails even when there are no rows.
        if (null == id)
            throw new NullPointerException("id");

        if (null == _list)
            return;

        for (int i = 0; i < _list.length; i++)
        {
            // Exactly the rows whose id equals the argument become selected; every other row,
            // including one with a null id, is deselected.
            _list[i].setSelection(id.equals(_list[i].getId()));
        }
    }

    /* (non-Javadoc)
     * @see oracle.cabo.ui.data.DataObjectList#getLength()
     */
    public int getLength()
    {
        return (null == _list) ? 0 : _list.length;
    }

    /* (non-Javadoc)
     * @see oracle.cabo.ui.data.DataObjectList#getItem(int)
     */
    public DataObject getItem(int index)
    {
        // Unlike getLength, this does not guard against a null list; callers must stay below
        // getLength(), which is 0 then.
        return _list[index];
    }

    /**
     * Retrieves the property <i>dataList</i> as an <code>ArrayDataSet</code>
     * object including the whole list of data represented by the current
     * object.
     * 
     * @param rc <code>RenderingContext</code> under which the data is to be
     * retrieved
     * @param key Property name to retrieve the value of the mapped data
     */
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        try
        {
            // Only "dataList" is resolved here; every other key returns null and is not passed to
            // the parent class.
            if (DATA_LIST_KEY.equals(key))
            {
                if (null != _list)
                    result = new ArrayDataSet(_list);
                else
                    result = null;
            }
        }
        catch (Exception err)
        {
            rc.getErrorLog().logError(err);
        }
        return result;
    }

    /**
     * Retrieves an iterator to go through the visible data items of the data set
     */
    public Iterator getVisibleDataIterator()
    {
        // A fresh list is built on each call, so removing through the iterator leaves the backing
        // array unchanged.
        ArrayList dataRows = new ArrayList();

        if (null != _list)
        {
            for (int i = 0; i < _list.length; i++)
            {
                if (_list[i].isVisible())
                    dataRows.add(_list[i]);
            }
        }

        return dataRows.iterator();
    }

}
