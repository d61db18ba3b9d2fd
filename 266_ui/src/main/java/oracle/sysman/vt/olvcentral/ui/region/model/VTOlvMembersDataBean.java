/*
 * Page bean that, once constructed, takes an optional return-data object from the current EM page
 * context's parameter map and keeps it for later reads through its getter.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;

public class VTOlvMembersDataBean
{
    private VTOlvMemberReturnData vtOlvMemberReturnData;

    /**
     * Runs after the container creates the bean. When the "vtOlvMemberReturnData" key is absent,
     * the field stays null; a value of another type fails the cast.
     */
    @PostConstruct
    void init()
    {
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
    
        Map<String, Object> ctxParamMap = pageContext.getParamMap();
        VTOlvMemberReturnData vtOlvMemberReturnData =
            (VTOlvMemberReturnData)ctxParamMap.get("vtOlvMemberReturnData");
        if (vtOlvMemberReturnData != null)
        {
            setVtOlvMemberReturnData(vtOlvMemberReturnData);
        }        
        
    }

    public VTOlvMembersDataBean() {
        super();
    }
    

    public void setVtOlvMemberReturnData(VTOlvMemberReturnData _vtOlvMemberReturnData) {
        this.vtOlvMemberReturnData = _vtOlvMemberReturnData;
    }

    public VTOlvMemberReturnData getVtOlvMemberReturnData() {
        return vtOlvMemberReturnData;
    }
}
