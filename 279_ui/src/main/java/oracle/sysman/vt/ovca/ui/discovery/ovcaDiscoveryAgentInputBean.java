/*
 * Holds the management agent chosen for discovery. One action opens a single-select target
 * selector limited to the oracle_emd type. The return listener copies the first selected target's
 * EMD URL and host name into bean fields and into the two bound input fields. The input components
 * are kept as ComponentReference handles, set through the binding setters and resolved again on
 * each get. When either component is not bound, only its bean field is updated.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class ovcaDiscoveryAgentInputBean
{

    /**
     * Held as a ComponentReference rather than as the component itself, and resolved back by
     * getAgentEmdUrlInput. It stays null until a non-null component is bound.
     */
    private ComponentReference<RichInputText> agentEmdUrlInputRef;

    private ComponentReference<RichInputText> agentHostnameInputRef;

    /**
     * Starts null, and validateInputForm in the discovery bean treats null or blank as no agent
     * chosen. It is filled from the selector or by the page through the setter.
     */
    private String                            agentEmdUrl  = null;
    /**
     * Starts as an empty string rather than null, unlike agentEmdUrl.
     */
    private String                            agentHost    = "";

    public ovcaDiscoveryAgentInputBean()
    {
        // empty
    }

    // select one emd
    public void prepareDiscoveryAgentSelector(ActionEvent ev)
    {
        // open target selector with appropriate filter set
        TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
        // Only one agent can be picked, which matches the return listener reading just the first
        // selected target.
        tgtSelUIBean.setSingleSelect(true);
        tgtSelUIBean.setSimpleSearchFilters(1);
        String pageHeader = ovcaUiUtil.getResourceString("INPUTS_AGENT_SEARCH_HEADER");
        tgtSelUIBean.setPageHeader(pageHeader);

        // The result table shows two columns, target name and current status, each titled with the
        // column's own display name.
        List<AbstractTargetSelectorColumn> columns = Arrays.asList(
                createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
                createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));

        tgtSelUIBean.setColumns(columns);

        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        // The same single-entry list both filters the search and limits the types offered for
        // choice, so only oracle_emd targets appear.
        ArrayList<String> types = new ArrayList<String>();
        types.add("oracle_emd");

        searchBean.setTargetTypes(types);
        searchBean.setIncludeSimpleSearch(true);
        searchBean.setTargetTypesToChooseFrom(types);
        tgtSelUIBean.setSearchBean(searchBean);

        // Nothing is returned; the configured bean is handed to TargetSelectorUtils for the
        // selector to pick up.
        TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);

    }

    /**
     * Wraps a predefined table column so that it is labelled with its own display name.
     */
    private AbstractTargetSelectorColumn createColumnFromProperty(
                                                                  TargetSelectorUIBean.TABLE_COLUMN col)
    {
        return new TargetSelectorColumn(col.getDisplayName(), col);
    }

    // get one emd
    public void returnFromDiscoveryAgentSelector(ReturnEvent returnEvent)
    {
        // A null return value leaves both fields and both inputs unchanged.
        TargetSelectorUIBean bean = (TargetSelectorUIBean) returnEvent.getReturnValue();
        if (bean == null)
        {
            return;
        }
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        // With no selected targets nothing changes; with several, only the first is used.
        if (targets != null && targets.size() > 0)
        {
            TargetSelectorTarget target = targets.get(0);
            agentEmdUrl = target.getEmdUrl();
            RichInputText agentEmdUrlInput = getAgentEmdUrlInput();
            if (agentEmdUrlInput != null)
            {
                // resetValue drops any locally held value so the input shows the new value set
                // next, and addPartialTarget re-renders just this field.
                agentEmdUrlInput.resetValue();
                agentEmdUrlInput.setValue(agentEmdUrl);
                AdfUtil.addPartialTarget(agentEmdUrlInput);
            }

            // The host name is updated the same way, whether or not the URL input was bound.
            agentHost = target.getHostName();
            RichInputText agentHostnameInput = getAgentHostnameInput();
            if (agentHostnameInput != null)
            {
                agentHostnameInput.resetValue();
                agentHostnameInput.setValue(agentHost);
                AdfUtil.addPartialTarget(agentHostnameInput);
            }
        }
    }

    // getters and setters
    public void setAgentEmdUrl(String agentEmdUrl)
    {
        this.agentEmdUrl = agentEmdUrl;
    }

    public String getAgentEmdUrl()
    {
        return agentEmdUrl;
    }

    public void setAgentEmdUrlInput(RichInputText agentEmdUrlInput)
    {
        // A null component is ignored, so this setter never clears an existing reference.
        if (agentEmdUrlInput != null)
            agentEmdUrlInputRef = ComponentReference.newUIComponentReference(agentEmdUrlInput);
    }

    public RichInputText getAgentEmdUrlInput()
    {
        // Returns null when no component was ever bound, which is why the return listener checks
        // for null.
        return (agentEmdUrlInputRef == null) ? null : agentEmdUrlInputRef.getComponent();
    }

    public String getAgentHost()
    {
        return agentHost;
    }

    public void setAgentHost(String agentHost)
    {
        this.agentHost = agentHost;
    }

    public void setAgentHostnameInput(RichInputText agentHostnameInput)
    {
        if (agentHostnameInput != null)
            agentHostnameInputRef = ComponentReference.newUIComponentReference(agentHostnameInput);
    }

    public RichInputText getAgentHostnameInput()
    {
        return (agentHostnameInputRef == null) ? null : agentHostnameInputRef.getComponent();
    }
}
