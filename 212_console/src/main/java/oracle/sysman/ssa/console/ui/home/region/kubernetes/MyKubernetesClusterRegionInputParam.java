/*
 * Holds the parameters given to the Kubernetes cluster region: the row-selection mode, the
 * selected targets, flags for rendering the create-cluster button and the menu, a request id, a
 * service type, and a target name and type. Each value is kept in a field with a plain getter and
 * setter and no validation.
 */
package oracle.sysman.ssa.console.ui.home.region.kubernetes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.ssa.console.model.SSATarget;

/**
 * This bean holds the input parameters to be refed to MyKubernetesClusterRegionViewBean<br>
 *
 */

public class MyKubernetesClusterRegionInputParam {
	/**
	 * Starts as "single"; the setter accepts any string.
	 */
	private String m_rowSelection = "single";
	/**
	 * Starts as an empty list, so the getter returns non-null until the setter is passed null. The
	 * setter stores the caller's list reference, so later changes to that list show here.
	 */
	private List<SSATarget> selectedTargets = new ArrayList<SSATarget>();
	/**
	 * The button is hidden and the menu shown until the setters change them.
	 */
	private boolean renderCreateClusterButton = false;
	private boolean renderMenu = true;

	/**
	 * Null until set, like serviceType, targetName and targetType.
	 */
	private BigDecimal requestId = null;
	private String serviceType = null;
	private String m_targetName;
	private String m_targetType;
	public void setSelectedTargets(List<SSATarget> selectedTargets) {
		this.selectedTargets = selectedTargets;
	}

	public List<SSATarget> getSelectedTargets() {
		return selectedTargets;
	}

	
	public void setRowSelection(String m_rowSelection) {
		this.m_rowSelection = m_rowSelection;
	}

	public String getRowSelection() {
		return m_rowSelection;
	}

    public void setRenderCreateClusterButton(boolean renderCreateClusterButton)
    {
        this.renderCreateClusterButton = renderCreateClusterButton;
    }

    public boolean isRenderCreateClusterButton()
    {
        return renderCreateClusterButton;
    }

    public void setRenderMenu(boolean renderMenu) {
        this.renderMenu = renderMenu;
    }

    public boolean isRenderMenu() {
        return renderMenu;
    }

	
	public void setRequestId(BigDecimal requestId) {
		this.requestId = requestId;
	}

	public BigDecimal getRequestId() {
		return requestId;
	}

	
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setTargetName(String m_targetName) {
		this.m_targetName = m_targetName;
	}

	public String getTargetName() {
		return m_targetName;
	}

	public void setTargetType(String m_targetType) {
		this.m_targetType = m_targetType;
	}

	public String getTargetType() {
		return m_targetType;
	}
}
