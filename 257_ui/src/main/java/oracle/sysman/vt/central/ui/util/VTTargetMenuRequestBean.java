/*
 * Answers whether a target is Exalogic and keeps each answer in an instance map keyed by type and
 * name, so one bean queries the database once per target.
 */
package oracle.sysman.vt.central.ui.util;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

    public class VTTargetMenuRequestBean {
        private Map<String, Boolean> m_targetMap;
        private static final Logger m_logger;
        
        static {
            m_logger = Logger.getLogger(VTTargetMenuRequestBean.class);
        }
        
        public VTTargetMenuRequestBean() {
            m_targetMap = new HashMap<String, Boolean>();
        }

        public boolean isExalogic(String targetName, String targetType) {
            boolean isExalogic = false;
            // For example, type "oracle_vm_server" with name "s1" gives the key
            // "oracle_vm_server:s1".
            String key = targetType + ":" + targetName;

            try {
                if (m_targetMap.containsKey(key)) {
                    // Cached values come from a primitive boolean, so unboxing here cannot meet a
                    // null.
                    isExalogic = m_targetMap.get(key);
                } else {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();

                    isExalogic = VtTargetUtil.isExalogic(targetType, targetName, conn);
                    m_targetMap.put(key, isExalogic);
                }
            } catch(Exception e) {                
                // On failure the method returns false and caches nothing, so the next call for the
                // same key queries again.
                m_logger.severe("An error occurred while checking whether the target is Exalogic or not", e);
            }

            return isExalogic;
        }
    }
