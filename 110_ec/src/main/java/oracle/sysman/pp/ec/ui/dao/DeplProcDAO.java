package oracle.sysman.pp.ec.ui.dao;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;

/**
 * This is data access object used in retrieving deplproc data from the ECProvisionInfo. A
 * singleton class.
 * 
 */
public class DeplProcDAO
{

    private static DeplProcDAO instance = null;


    /**
     * private constructor for Singleton.
     */
    private DeplProcDAO()
    {
    }

    /**
     * It will return a instance of DeplProcDAO class.
     * 
     * @return DeplProcDAO object.
     */
    public static DeplProcDAO getInstance()
    {
        // Lazy creation is not synchronized, so two first callers may each build an instance; the
        // class keeps no state, so either one serves.
        if (instance == null)
            instance = new DeplProcDAO();
        return instance;
    }


    /**
     * Returns an empty bean, never null, when dpGUID is null or no procedure is found, so callers
     * can read headers without a null check.
     */
    public DeplProcDataBean getDeplProcData(HttpServletRequest request, String dpGUID)
    {
        DeplProcDataBean deplProcDataBean = new DeplProcDataBean();
        ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();
        DeplProcedure dp = null;
        if (dpGUID != null)
        {
            dp = dpUtil.getDeplProcedure(request, dpGUID);
            if (dp != null)
            {
                String headerName;
                // First read all headers in dp and set them to the dataBean
                for (Iterator ite = dp.getHeaderNames(); ite.hasNext();)
                {
                    // Header names come from a raw Iterator and are cast to String; any non-String
                    // name fails here with ClassCastException.
                    headerName = (String) ite.next();
                    String headerData = dp.getHeader(headerName);
                    // A repeated header name overwrites the earlier value in the bean's map.
                    deplProcDataBean.setDeplProcHeaderData(headerName, headerData);
                }

            }
        }
        return deplProcDataBean;
    }


}
