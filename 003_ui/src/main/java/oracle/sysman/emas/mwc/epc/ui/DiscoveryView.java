/*
 * Backs the page that submits a discovery or refresh job for the servers held in a
 * page-flow-scoped DiscoveryModel, which the constructor resolves and every other method reads.
 * doEpcDiscovery checks the credentials and the per-server SSH keys, calls the model's discover
 * and returns a navigation outcome. The model's refresh flag picks the outcomes, the header text
 * and the message keys throughout. The remaining getters feed a sortable server table, a tree of
 * status steps with a splitter sized to the step count, and the detail text of the step chosen
 * through onSelection.
 */
package oracle.sysman.emas.mwc.epc.ui;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.epc.uimodel.DiscoveryModel;
import oracle.sysman.emas.mwc.epc.uimodel.StatusNodeDisc;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.SortCriterion;
import org.apache.myfaces.trinidad.model.SortableModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class DiscoveryView
{

    /**
     * Returns the siteSelection.
     * 
     * @return Returns the siteSelection.
     */
    public String getSiteSelection()
    {
        return m_siteSelection;
    }

    private String                         m_siteSelection;

    private DiscoveryModel                 m_model;

    private static Logger                  s_log = Logger
                                                         .getLogger(DiscoveryView.class);
    /**
     * Base name of the message bundle; each method that needs text loads it for the client's
     * locale.
     */
    private String                         m_bundle = "oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg";

    /**
     * Last row picked in the status table; onSelection also pushes it into the model, and
     * getStepDetails reads the model's copy.
     */
    StatusNodeDisc m_selectedNode;

    private SortableModel                  m_serversSortableModel;

    public CollectionModel getHosts()
    {
        // Rows are fetched from the model on each call, so the table follows the model's current
        // server list.
        List<DiscoveryModel.ServerInfo> hosts = m_model.getManagedServers();
        // A new SortableModel is built on every call; it keeps the sort the user picked, or
        // ascending "name" the first time the table asks for its rows.
        List<SortCriterion> criteria = (m_serversSortableModel == null)
                ? Collections.singletonList(new SortCriterion("name", true))
                : m_serversSortableModel.getSortCriteria();
        m_serversSortableModel = new SortableModel(hosts);

        m_serversSortableModel.setSortCriteria(criteria);

        return m_serversSortableModel;
    }

    /**
     * Constructor.
     */
    public DiscoveryView()
    {
        initializeData();
    }

    public void initializeData()
    {
        // Resolved from page-flow scope, so views in the same flow share one model; most methods
        // below dereference it without a null check.
        m_model = (DiscoveryModel) AdfUtil
                .resolveVariable("pageFlowScope.mwc_epc_DiscoveryModel");

    }

    public String doEpcDiscovery()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(m_bundle,
                NLSUtil.getClientLocale());

        String lMsgId = "SUBMIT_JOB_SUCCESS";
        String lMsgFailureId = "SUBMIT_JOB_FAIL";
        String lMsg = null;

        // Checks run in order and stop at the first credential problem: an empty user name is
        // reported even when the password is empty too.
        if (SDKUtil.isEmpty(m_model.getUserName()))
        {
            lMsg = bundle.getString("NOT_NULL_USER");
        }
        else if (SDKUtil.isEmpty(m_model.getPassword()))
        {
            lMsg = bundle.getString("NOT_NULL_PSWD");
        }
        else
        {
            // Only servers without an agent need SSH keys, and a missing public key is reported
            // ahead of the private key. The loop does not stop at a problem, so each later failing
            // server overwrites lMsg: with two keyless servers, the second one's message is shown.
            for (int i = 0; i < m_model.getManagedServers().size(); i++)
            {
                DiscoveryModel.ServerInfo sinfo = (DiscoveryModel.ServerInfo) m_model.getManagedServers().get(i);

                if (!sinfo.getIsAgentExists())
                {
                    if (SDKUtil.isEmpty(sinfo.getOpcSshPubKey()))
                    {
                        lMsg = bundle.getString("NOT_NULL_PUB_KEY");
                    }
                    else
                    {
                        if (SDKUtil.isEmpty(sinfo.getOpcSshPvtKey()))
                        {
                            lMsg = bundle.getString("NOT_NULL_PVT_KEY");
                        }
                    }
                }
            }
        }
        // Any validation message blocks submission; the null outcome keeps the user on this page.
        if (lMsg != null)
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, lMsg, null,
                    false, "emT");
            return null;
        }

        try
        {
            String retu = "";
            // The outcome and message keys depend on the use case, so they are chosen before
            // discover() runs. On failure the refresh case reports with SUBMIT_REFRESH_JOB_FAIL.
            if (m_model.isUseCaseRefresh())
            {
                retu = "epcRefreshDone";
                lMsgId = "SUBMIT_REFRESH_JOB_SUCCESS";
                lMsgFailureId = "SUBMIT_REFRESH_JOB_FAIL";
            }
            else
            {
                retu = "epcDiscoveryDone";
            }

            m_model.discover();

            // The success text takes the service name as argument {0}.
            String confirmationMsg = MessageFormat.format(
                    bundle.getString(lMsgId), m_model.getServiceName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                    confirmationMsg, null, true, "emT:inlineMsgParentLayout");

            return retu;

        } catch (Exception ex)
        {
            // The exception text becomes the second argument of the failure message; if it is
            // null, MessageFormat renders it as the word null.
            String error = ex.getMessage();

            String errMsg = MessageFormat.format(
                    bundle.getString(lMsgFailureId), m_model.getServiceName(),
                    error);

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg,
                    null, true, "emT:inlineMsgParentLayout");

            if (s_log.isFineEnabled())
            {
                s_log.fine(errMsg, ex);
            }
        }
        // Reached only after a failure; null keeps the page open with the error shown.
        return null;
    }

    /**
     * Picks the cancel outcome by use case, matching the done outcomes in doEpcDiscovery.
     */
    public String cancelChanges()
    {
        String retu = "";
        if (m_model.isUseCaseRefresh())
        {
            retu = "epcRefreshCancelled";
        }
        else
        {
            retu = "epcDiscoveryCancelled";

        }
        return retu;
    }

    public String getPageHeader()
    {

        String retu = "";
        ResourceBundle bundle = ResourceBundle.getBundle(m_bundle,
                NLSUtil.getClientLocale());

        if (m_model.isUseCaseRefresh())
        {
            // Both titles take the service name as {0}.
            retu = MessageFormat.format(bundle.getString("REFRESH_WL_TITLE"),
                    m_model.getServiceName());
        }
        else
        {
            retu = MessageFormat.format(bundle.getString("DISCOVER_WL_TITLE"),
                    m_model.getServiceName());
        }

        return retu;
    }

    public TreeModel getStatusNodes()
    {
        String lErrMessage = null;

        TreeModel retu = null;

        try
        {
            lErrMessage = "Constructing Tree";

            List<StatusNodeDisc> lList = m_model.getStatusNodes();

            // Each node's childSteps property supplies its children, so the tree nests as deep as
            // the steps do.
            retu = new ChildPropertyTreeModel(lList, "childSteps");
            return retu;

        } catch (Exception ex)
        {
            // A failure is logged only at fine level and the method returns null.
            String error = ex.getMessage();
            if (s_log.isFineEnabled())
            {
                s_log.fine(error, ex);
            }
        }
        return retu;
    }

    public int getSplitterPosition()
    {

        int position = 65;
        int maxPosition = 202;

        if (m_model.getStatusNodes() != null)
        {
            // Starts at 65 and grows by 15 per status node, capped at 202: 3 nodes give 110, while
            // 10 nodes would give 215 and return 202. With no node list the base 65 is used.
            position = position + (m_model.getStatusNodes().size() * 15);

        }
        return position > maxPosition ? maxPosition : position;

    }

    public void onRefreshDetailClick()
    {
        m_model.initDPStatus();
    }

    public void onSelection(SelectionEvent se)
    {
        List selectedRows = TableUtilBean.getSelectedRowData(se);
        if (selectedRows != null && !selectedRows.isEmpty()) {
            // Only the first selected row is used, and it must be a StatusNodeDisc for the cast to
            // succeed.
            m_selectedNode = (StatusNodeDisc) selectedRows.get(0);
            if (m_model != null) {
                m_model.setSelectedStatusNode(m_selectedNode);
            }
        }

    }

    public String getStepDetails()
    {
        // Empty string rather than null when there is no model or no selection.
        String retu = "";
        if ((m_model != null) && (m_model.getSelectedStatusNode() != null))
        {
            retu = m_model.getSelectedStatusNode().getDetail();
        }
        return retu;
    }

}
