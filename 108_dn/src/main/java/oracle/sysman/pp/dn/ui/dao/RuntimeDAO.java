/*
 * A single shared instance copies named runtime variables from a RuntimeDataBean onto a new
 * ReviewBean built from the request, for the review page. It also chooses between named-credential
 * and plain-username mode for the cluster login.
 */
package oracle.sysman.pp.dn.ui.dao;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.pp.dn.ui.beans.ReviewBean;
import oracle.sysman.pp.dn.ui.databeans.RuntimeDataBean;

import org.apache.log4j.Category;

public class RuntimeDAO
{
    private static RuntimeDAO instance =  null;
    private static final Category LOGGER = Category.getInstance (RuntimeDAO.class);

    private RuntimeDAO ()
    {
    }

    public static RuntimeDAO getInstance()
    {
        if (instance == null)
        {
            instance = new RuntimeDAO();
        }

        return instance;
    }

    /**
     * A null input bean still yields a ReviewBean built from the request, with none of the fields
     * below set, and only a debug log entry.
     */
    public ReviewBean getReviewBean (RuntimeDataBean bean, HttpServletRequest request)
    {
        LOGGER.debug("RuntimeDAO.getReviewBean : Method Entry");

        ReviewBean retBean = new ReviewBean (request);

        if (bean != null)
        {
            retBean.setSelectedCRSName (bean.getVariableVal ("SELECTED_CLUSTERWARE_NAME"));
            // The flag is passed on as the raw variable string; no parsing happens here.
            retBean.setRvwTipRendered (bean.getVariableVal ("ALL_NODES_SELECTED_FLAG"));
            retBean.setClusterOracleHome (bean.getVariableVal ("CLUSTERWARE_ORACLE_HOME_LOC"));
            retBean.setClusterTgtName (bean.getVariableVal ("CLUSTER_ORACLE_HOME_NAME"));

            retBean.setRacOracleHome (bean.getVariableVal ("DB_ORACLE_HOME_LOC"));
            retBean.setRacTgtName (bean.getVariableVal ("DB_ORACLE_HOME_NAME"));

            retBean.setAsmOracleHome (bean.getVariableVal ("ASM_ORACLE_HOME_LOC"));
            retBean.setAsmTgtName (bean.getVariableVal ("ASM_ORACLE_HOME_NAME"));

            // The presence of CRS_CREDNAME picks the mode. If it is set, for example to "crsCred",
            // the cluster username is "crsCred" and dp12c is "true". Otherwise the value comes
            // from CRS_USERNAME and dp12c is "false".
            if (bean.getVariableVal ("CRS_CREDNAME") != null)
            {
                retBean.setClusterUsername (bean.getVariableVal ("CRS_CREDNAME"));
                retBean.setDp12c (String.valueOf (Boolean.TRUE));
            }
            else
            {
                retBean.setClusterUsername (bean.getVariableVal ("CRS_USERNAME"));
                retBean.setDp12c (String.valueOf (Boolean.FALSE));
            }

            retBean.setAgentCredName (bean.getVariableVal ("AGENT_USERNAME"));
            retBean.setRootCredName (bean.getVariableVal ("ROOT_CREDNAME"));

            // The RAC user list is passed on as a single string, just as it is stored in the
            // variable.
            retBean.setRacUsername (bean.getVariableVal ("RAC_USERNAME_LIST"));
            retBean.setAsmUsername (bean.getVariableVal ("ASM_USERNAME"));
        }
        else
        {
            LOGGER.debug("Runtime Data Bean is null");
        }

        LOGGER.debug("RuntimeDAO.getReviewBean : Method Exit");
        return retBean;
    }
}
