/*
 * Deletes compound targets together with their members. getCompoundMembers lists the direct
 * members through SystemManager and builds one TargetWithDelete row per member. Each row is
 * classified by asking the member type's config handler for a delete-prohibited reason and a
 * delete URL, and it can recurse into members whose handler is itself a compound handler.
 * customDelete walks the direct members: prohibited ones are skipped, members flagged for custom
 * delete go through their own handler's deleteTarget, and the rest go through deleteEntity. The
 * handler queries read the servlet context and request from the current FacesContext, so they only
 * work inside a JSF request.
 */
package oracle.sysman.si.discovery.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

/**
 * Implement logic for customizing the deletion of child targets for compound
 * targets.
 * <p>
 *
 * On delete all members are checked: members whose delete is prohibited are
 * skipped, members whose handler does a custom delete by default are deleted
 * through that handler, the others are deleted as plain entities.
 * <p>
 *
 * The delete page (si-compound-target-delete) displays all targets of the
 * compound target for user information.
 */
public class SiCompoundTargetConfigHandler extends SiDefaultTargetConfigHandler {

    /**
     * Sends deletion of a compound target to the si-compound-target-delete page under this
     * context's faces servlet path, built together with the given properties.
     */
    @Override
    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties) {
        return URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + "/si-compound-target-delete", properties); //$NON-NLS-1$
    }

    /**
     * Collects only direct members (last argument false); the messages from each member's delete
     * are merged into one list.
     */
    @Override
    protected DiscoveredTargetMessageList customDelete(Connection conn, DiscoveredTarget target) {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try {
            // Custom delete of compound members
            List<TargetWithDelete> targets = new ArrayList<>();
            getCompoundMembers(targets, conn, target.getTargetName(), target.getTargetType(), false);
            for (TargetWithDelete tgtcust : targets) {
                // Members whose delete is prohibited are skipped without adding any message.
                if (tgtcust.isDeleteAllowed()) {
                    // Only handlers that extend SiDefaultTargetConfigHandler can take the custom
                    // path; other handlers fall through to a plain entity delete even if flagged.
                    if (tgtcust.doCustomDeleteByDefault && tgtcust.getConfigHandler() instanceof SiDefaultTargetConfigHandler) {
                        SiDefaultTargetConfigHandler handler = (SiDefaultTargetConfigHandler) tgtcust.getConfigHandler();
                        // The member's DiscoveredTarget model is loaded by type and name so that
                        // it can be passed to the member's own handler.
                        DiscoveredTarget assocTarget = DiscoveredTargetSF.getInstance().getTarget(tgtcust.getEntity().getType(), tgtcust.getEntity().getName());
                        DiscoveredTargetMessageList msgsAssoc = handler.deleteTarget(conn, assocTarget, true);
                        // A null message list from a member delete is ignored rather than added.
                        if (msgsAssoc != null) {
                            msgs.add(msgsAssoc);
                        }
                    } else {
                        // deleteEntity takes the name before the type, the reverse of the
                        // getTarget call above.
                        DiscoveredTargetMessageList msgsAssoc = this.deleteEntity(conn, tgtcust.getEntity().getName(), tgtcust.getEntity().getType());
                        if (msgsAssoc != null) {
                            msgs.add(msgsAssoc);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception stops the loop: members deleted before it stay deleted, later ones are
            // not touched, and the failure is reported as a WARNING carrying the target name and
            // the exception's localized message.
            msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", //$NON-NLS-1$
                    MessageType.WARNING, "SI_COMPOUND_TARGET_DELETE_SKIPPED", //$NON-NLS-1$
                    new Object[] {
                            target.getTargetName(), e.getLocalizedMessage()
                    });
        }

        return msgs;
    }

    /**
     * Because this returns true, a compound target found as a member of another compound is
     * deleted through this handler's deleteTarget rather than as a plain entity.
     */
    @Override
    public boolean isDoCustomDeleteByDefault() {
        return true;
    }

    /**
     * NO_DETAIL is the default, DELETE_PROHIBITED is set when the handler gives a non-empty
     * reason, and HAS_CUSTOM_DELETE is set when the delete URL is not the generic delete page.
     */
    public enum DeleteDetail {
        NO_DETAIL, DELETE_PROHIBITED, HAS_CUSTOM_DELETE
    };

    /**
     * Immutable row describing one member; parentTarget is the name of the compound that listed
     * it, which during recursion is the nested compound rather than the top one.
     */
    public static class TargetWithDelete {
        private final ManageableEntity        entity;
        private final String                  localizedType;
        private final String                  parentTarget;
        private final TargetConfigHandler     configHandler;
        private final DeleteDetail            deleteDetail;
        private final boolean                 doCustomDeleteByDefault;
        private final String                  deleteProhibitedReason;

        public TargetWithDelete(ManageableEntity entity, String parentTarget, TargetConfigHandler configHandler, DeleteDetail deleteDetail, boolean doCustomDeleteByDefault, String deleteProhibitedReason) {
            this.entity = entity;
            this.localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(entity.getType());
            this.parentTarget = parentTarget;
            this.configHandler = configHandler;
            this.deleteDetail = deleteDetail;
            this.doCustomDeleteByDefault = doCustomDeleteByDefault;
            this.deleteProhibitedReason = deleteProhibitedReason;
        }

        public ManageableEntity getEntity() {
            return this.entity;
        }

        public String getLocalizedType() {
            return localizedType;
        }

        public TargetConfigHandler getConfigHandler() {
            return configHandler;
        }

        public boolean isDoCustomDeleteByDefault() {
            return doCustomDeleteByDefault;
        }

        public String getParentTarget() {
            return parentTarget;
        }

        public String getDeleteProhibitedReason() {
            return deleteProhibitedReason;
        }

        /**
         * Only DELETE_PROHIBITED blocks deletion, so both NO_DETAIL and HAS_CUSTOM_DELETE count as
         * allowed.
         */
        public boolean isDeleteAllowed() {
            return !DeleteDetail.DELETE_PROHIBITED.equals(deleteDetail);
        }

        public DeleteDetail getDeleteDetail() {
            return deleteDetail;
        }
    }

    /**
     * Retrieve compound members for a target. Decide if they must be deleted, based on the information if they have a custom delete, or not 
     */
    public void getCompoundMembers(List<TargetWithDelete> result, Connection conn, String compoundTargetName, String compoundTargetType,
            boolean includingTransitivellyAsociated) throws SystemException, SQLException {
        // list all members, without any properties
        ManageableEntity[] members = SystemManager.getInstance().getMembers(conn, compoundTargetName, compoundTargetType, 0L);
        // A null member array leaves the result list unchanged.
        if (members != null) {
            // Cache the handlers per target type, to avoid many lookups of the same classes
            Map<String, TargetConfigHandler> handlersCache = new HashMap<>();
            for (ManageableEntity member : members) {
                String targetType = member.getType();
                TargetConfigHandler handler = null;
                // containsKey is used so that a null handler is also cached and the lookup for
                // that type is not repeated.
                if (handlersCache.containsKey(targetType)) {
                  handler = handlersCache.get(targetType);
                } else {
                    handler = SiTargetDeleteBean.getConfigHandlerS(targetType);
                    handlersCache.put(targetType, handler);
                }
                // Set the defaulf value
                DeleteDetail deleteDetail = DeleteDetail.NO_DETAIL;
                boolean doCustomDeleteByDefault = false;
                // We have propper config handler
                String deleteProhibitedReason = null;
                // A member without a handler keeps NO_DETAIL, no custom delete and a null reason,
                // so customDelete deletes it as a plain entity.
                if (handler != null) {
                    deleteProhibitedReason = getDeleteProhibitedReason(member, handler);
                    // An empty reason counts as allowed, the same as null.
                    if (deleteProhibitedReason != null && !deleteProhibitedReason.isEmpty()) {
                        // delete is not allowed
                        deleteDetail = DeleteDetail.DELETE_PROHIBITED;
                    } else {
                        // The delete URL is only requested for members whose delete is allowed.
                        String deleteUrl = getDeleteUrl(member, handler);
                        if (hasCustomDeleteUrl(deleteUrl)) {
                            deleteDetail = DeleteDetail.HAS_CUSTOM_DELETE;
                        }
                        doCustomDeleteByDefault = handler instanceof SiDefaultTargetConfigHandler && ((SiDefaultTargetConfigHandler) handler).isDoCustomDeleteByDefault();

                    }
                }
                // Each row is added before any recursion, so a nested compound appears ahead of
                // its own members in the list; its members are added only when the flag is set and
                // its handler is a SiCompoundTargetConfigHandler.
                result.add(new TargetWithDelete(member, compoundTargetName, handler, deleteDetail, doCustomDeleteByDefault, deleteProhibitedReason));
                // If this target is itself a compound target, accumulate its
                // members as well
                if (includingTransitivellyAsociated && handler != null && handler instanceof SiCompoundTargetConfigHandler) {
                    ((SiCompoundTargetConfigHandler) handler).getCompoundMembers(result, conn, member.getName(), member.getType(), true);
                }
            }
        }
    }

    private String getDeleteUrl(ManageableEntity entity, final TargetConfigHandler handler) {
        return withServletContext(entity, new WithServletContext<String>() {
            public String run(ServletContext context, ServletRequest request, Map<? extends Object, ? extends Object> properties) {
                return handler.getDeleteURL(context, request, properties);
            }
        });
    }

    private String getDeleteProhibitedReason(ManageableEntity entity, final TargetConfigHandler handler) {
        return withServletContext(entity, new WithServletContext<String>() {
                    public String run(ServletContext context, ServletRequest request, Map<? extends Object, ? extends Object> properties) {
                return handler.beforeDeleteValidation(context, request, properties);
            }
        });
    }

    /**
     * A null URL counts as no custom delete; for example, a URL containing
     * "admin/rep/emdConfig/targetDelete" returns false, while any other non-null URL returns true.
     */
    private boolean hasCustomDeleteUrl(String deleteUrl) {
        /*
         * Config handlers that don't implement deleteURL will have a generic
         * implementation, which points to the default target delete page.
         */
        return deleteUrl != null && deleteUrl.indexOf("admin/rep/emdConfig/targetDelete") < 0; //$NON-NLS-1$
    }

    private interface WithServletContext<T> {
        T run(ServletContext context, ServletRequest request, Map<? extends Object, ? extends Object> properties);
    }

    /**
     * Needs a current FacesContext, because the servlet context and request come from its external
     * context.
     */
    private <T> T withServletContext(ManageableEntity entity, WithServletContext<T> toRun) {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ServletContext servletContext = ((ServletContext) facesContext.getExternalContext().getContext());
        HttpServletRequest req = (HttpServletRequest) facesContext.getExternalContext().getRequest();
        Map<String, String> properties = new HashMap<>();
        // The handler gets the member's name under "target", its type under "type", and the fixed
        // value "mock" under "returnUrl".
        properties.put("target", entity.getName()); //$NON-NLS-1$
        properties.put("type", entity.getType()); //$NON-NLS-1$
        properties.put("returnUrl", "mock"); //$NON-NLS-1$ //$NON-NLS-2$
        return toRun.run(servletContext, req, properties);
    }
}
