/*
 * Backs a QoS selection dialog. initData picks a localized header and loads either storage or
 * network QoS objects through QosUtil on the EM execution context's connection, depending on
 * qosType. For storage, it drops any entry whose name is already in the QosMessageBean storage
 * filter. Table selection events rebuild qosValue and toggle the select button, and cancel clears
 * the chosen name and value. qosType must be set before initData, and for storage so must
 * qosMessageBean, since both are dereferenced there.
 */
package oracle.sysman.vt.infrastructure.ui.qosselector;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosMessageBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.common.util.QosUtil;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class QosSelectorBean
{
	/**
	 * Supplies the storage filter whose names are excluded from the storage list in initData.
	 */
	private QosMessageBean   qosMessageBean;
	private String qosType;
	/**
	 * Holds the QoS objects from the latest table selection. selectStorageSummary rebuilds it on
	 * each event and cancelSelectedQos sets it to null.
	 */
	private List<QosObject> qosValue;
	private String qosHeader;
	private boolean selectButtonEnable;
	private String qosName;
	private boolean networkSelectionType;
	/**
	 * After initData this is the same list object as stQosList or nwQosList, not a copy, so a
	 * removal through either reference shows in both.
	 */
	private ArrayList<QosObject> qosList;
	private ArrayList<NetworkQosObject> nwQosList = null;
	private ArrayList<StorageQosObject> stQosList = null;
	private static final Category logger = Category.getInstance(QosSelectorBean.class);

	@SuppressWarnings("deprecation")
	public QosSelectorBean()
	{
		// The button starts disabled and network mode on, until initData or a row selection
		// changes them.
		setSelectButtonEnable(false);
		setNetworkSelectionType(true);
	}

	@SuppressWarnings("unchecked")
	public void initData()
	{
		Locale locale = AdfUtil.getClientLocale();
		ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", locale);
		// The header key is chosen by an exact, case-sensitive match. Any other qosType leaves the
		// header unset and loads no list.
		if (qosType.equals("storage"))
		{
			setQosHeader(resourceBundle.getString("STORAGE_QOS_SELECTOR"));
		}
		if (qosType.equals("network"))
		{
			setQosHeader(resourceBundle.getString("NETWORK_TYPE_SELECTOR"));
		}
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		try
		{
			OracleConnection conn = (OracleConnection) eCtx.getConnection();
			if (qosType.equals("storage"))
			{
				setNetworkSelectionType(false);
				stQosList = QosUtil.getStorageQos(conn);
				qosList = ( ArrayList ) stQosList;
				// Leave out the storage QoS entries already listed in the storage filter
				List <QosObject> toRemove = new ArrayList<QosObject>();
				// Matches are collected first and removed afterwards, so the list is not changed
				// while it is being iterated. For example, if EM returns A, B and C and the filter
				// holds B, the list becomes A and C.
				for(QosObject qo : qosList)
				{
				    List<String> addedStorageQos = qosMessageBean.getStorageFilter();
				    if(addedStorageQos != null && !addedStorageQos.isEmpty())
				    {
				        for(String name : addedStorageQos)
				        {
				            if(qo.getName().equals(name))
				            {
				                toRemove.add(qo);
				            }
				        }
				    }
				}
				qosList.removeAll(toRemove);
			}
			if (qosType.equals("network"))
			{
				setNetworkSelectionType(true);
				nwQosList = QosUtil.getNetworkQos(conn);
				qosList = ( ArrayList ) nwQosList;
			}
		}
		catch (SQLException e)
		{
            // Failures are only logged. The header may already be set while qosList keeps its
            // previous value.
            logger.error("Sql Exception : ", e);
		}
		catch (Exception e)
		{
			logger.error("Exception :", e);
		}
	}

	public void setQosType(String qosType)
	{
		this.qosType = qosType;
	}

	public String getQosType()
	{
		return qosType;
	}

	public void setQosValue(List<QosObject> qosValue)
	{
		this.qosValue = qosValue;
	}

	public List<QosObject> getQosValue()
	{
		return qosValue;
	}

	public void setNwQosList(ArrayList<NetworkQosObject> nwQosList)
	{
		this.nwQosList = nwQosList;
	}

	public ArrayList<NetworkQosObject> getNwQosList()
	{
		return nwQosList;
	}

	@SuppressWarnings({"unchecked"})
	public void selectStorageSummary(SelectionEvent event)
	{
		try
		{
			// A fresh list on each event replaces the previous selection rather than appending to
			// it.
			qosValue = new ArrayList<QosObject>();
			setSelectButtonEnable(false);
			List rows = TableUtilBean.getSelectedRowData(event);

			Iterator itr;
			for (itr = rows.iterator(); itr.hasNext(); )
			{
				// The button is enabled only when at least one row is selected; an empty
				// selection leaves it off.
				setSelectButtonEnable(true);
				QosObject q = (QosObject) itr.next();
				qosValue.add(q);
			}
		}
		catch (Exception e)
		{
			// If a row fails its cast, the error is logged and qosValue keeps the rows added
			// before the failure.
			logger.error("Exception" + e);
			logger.error(e,e);
		}
	}

    /**
     * Filters the given list in place, removing every element not equal to one returned by
     * QosUtil.getNetworkQos, and returns that same list. A null or empty list is returned
     * untouched. For example, given X and Y where EM returns only Y, the list becomes just Y.
     */
    public ArrayList<QosObject> getFilteredNetworkQos(ArrayList qosList)
    {
        if (qosList != null && !qosList.isEmpty())
        {
            try
            {
                // Keep only the QoS objects that are also returned as network QoS by EM.
                List<NetworkQosObject> QosList = new ArrayList();
                List<NetworkQosObject> tempList = new ArrayList<NetworkQosObject>();
                // Looping over a copy lets elements be removed from qosList without disturbing the
                // iteration.
                tempList = new ArrayList<NetworkQosObject>(qosList);
                QosList = QosUtil.getNetworkQos((OracleConnection)EMExecutionContext.getExecutionContext().getConnection());
                if(QosList == null)
                {
                    logger.error("Error retrieving the EM Network QOS.");
                    // The exception is caught just below, so in this case the list is returned
                    // unfiltered.
                    throw new VirtualizationException("Error retrieving the EM Network QOS.");
                }

                for (NetworkQosObject qos : tempList)
                {
                    if (!QosList.contains(qos))
                    {
                        qosList.remove(qos);
                    }
                }
            }
            catch (Exception ex)
            {
                logger.error(ex.getMessage(), ex);
            }
        }
        return qosList;
    }

	public void setQosHeader(String qosHeader)
	{
		this.qosHeader = qosHeader;
	}

	public String getQosHeader()
	{
		return qosHeader;
	}

	public void setStQosList(ArrayList<StorageQosObject> stQosList)
	{
		this.stQosList = stQosList;
	}

	public ArrayList<StorageQosObject> getStQosList()
	{
		return stQosList;
	}

	public void setQosList(ArrayList qosList)
	{
		// Every list passed here goes through getFilteredNetworkQos. Only entries found among EM's
		// network QoS are stored, whatever qosType is.
		this.qosList = getFilteredNetworkQos(qosList);
	}

	public ArrayList getQosList()
	{
		return qosList;
	}

	public void setQosName(String qosName)
	{
		this.qosName = qosName;
	}

	public String getQosName()
	{
		return qosName;
	}

	public void selectQos(ActionEvent actionEvent)
	{
	}

	public void cancelSelectedQos(ActionEvent actionEvent)
	{
		// Clears the name and the selection, so getQosValue returns null until the next row
		// selection.
		qosName = null;
		qosValue = null;
	}

	public void setSelectButtonEnable(boolean selectButtonEnable)
	{
		this.selectButtonEnable = selectButtonEnable;
	}

	public boolean isSelectButtonEnable()
	{
		return selectButtonEnable;
	}

	public void setNetworkSelectionType(boolean networkSelectionType)
	{
		this.networkSelectionType = networkSelectionType;
	}

	public boolean isNetworkSelectionType()
	{
		return networkSelectionType;
	}

	public void setQosMessageBean(QosMessageBean qosMessageBean)
	{
		this.qosMessageBean = qosMessageBean;
	}

	public QosMessageBean getQosMessageBean()
	{
		return qosMessageBean;
	}
}
