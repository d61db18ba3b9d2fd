/*
 * Backs a cloud home page that offers zone handlers to choose from. It supplies localized region
 * and selector titles, the navigation rule for creating a zone, and the task flow of whichever
 * handler row is current. The constructor sets up a client-locale bundle and a sortable model over
 * an empty HandlerProxy array, then calls the inherited loadHandlers for the ZONE handler type
 * with no service family. The protected hooks fix this view to zones. Selection is read from the
 * model's current row, so getHandlerTaskFlowId depends on getSelectedHandler.
 */
package oracle.sysman.ssa.cloud.ui;

import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.emInternalSDK.cloud.rsc.util.LocalizeUtil;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.ui.admin.home.CloudHomeModel;
import oracle.sysman.ssa.xaas.ui.setup.HandlerSelectorSupport;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.SortableModel;

public class CloudHomeView extends HandlerSelectorSupport implements
        RefreshListener {

    private static Logger s_log = Logger.getLogger(CloudHomeView.class);
    private static final String RESOURCE_BUNDLE = "oracle.sysman.ssa.cloud.ui.CloudUiMsg";

    private ResourceBundle m_bundle;
    private CollectionModel m_oProxies;

    public CloudHomeView() {
        m_bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE,
                NLSUtil.getClientLocale());
        // Starting from an empty array keeps the model non-null from construction on; with no
        // current row, getSelectedHandler yields null.
        m_oProxies = new SortableModel(new HandlerProxy[0]);
        // The service family argument is null, as returned by getServiceFamily, and the handler
        // type name is "ZONE".
        loadHandlers(null, getHandlerType().name(), getServiceFamily());
    }

    public void reset() {
        initializeData();
    }

    @PostConstruct
    public void initializeData() {
        CloudHomeModel f_model = (CloudHomeModel) AdfUtil
                .resolveVariable("ssa_cloud_CloudHomeModel");

    }

    public String getInstanceRegionTitle() {
        return LocalizeUtil.getLocalizedString("INSTANCES", RESOURCE_BUNDLE);
    }

    public String getRequestsRegionTitle() {
        return LocalizeUtil.getLocalizedString("REQUESTS", RESOURCE_BUNDLE);
    }

    protected HandlerType getHandlerType() {
        return HandlerType.ZONE;
    }

    protected String getServiceFamily() {
        return null;
    }

    protected HandlerProxy getPreferredHandler() {
        return null;
    }

    protected String getCreateNavigationRule() {
        return "goto_cloud-setup-create-zone-taskflow";
    }

    protected String getEditNavigationRule() {
        return null;
    }

    public CollectionModel getCollectionModel() {
        return m_oProxies;
    }

    public String getSelectorTitle() {
        return LocalizeUtil.getLocalizedString("XAAS_ZONE_HANDLER_SELTOR_TITLE", RESOURCE_BUNDLE);
    }

    public HandlerProxy getSelectedHandler() {
        // isRowAvailable guards getRowData so that, with no current row, callers get null instead
        // of a failure.
        return m_oProxies.isRowAvailable() ? (HandlerProxy) m_oProxies.getRowData() : null;
    }

    public TaskFlowId getHandlerTaskFlowId() {
        HandlerProxy f_selectedProxy = getSelectedHandler();
        // With no row selected this returns null rather than parsing a missing task flow
        // reference; otherwise the proxy's reference string is parsed into a TaskFlowId.
        return (f_selectedProxy != null) ? TaskFlowId.parse(f_selectedProxy
                .getTaskflowRef()) : null;
    }
}
