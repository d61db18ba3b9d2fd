/*
 * On OK, appends the date-selector model's current start and end dates to its return list,
 * resolving the model from page-flow scope.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.util.Date;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class RequestDateSelectViewBean {
	public RequestDateSelectViewBean() {
		super();
	}

	private RequestDateSelectModelBean getModelBean() {
		return (RequestDateSelectModelBean) AdfUtil.resolveVariable("pageFlowScope.vt_request_dateSelectorModelBean");
	}

	public void onClickOk(ActionEvent event) {
		RequestDateSelectModelBean modelBean = getModelBean();

		Date startDate = modelBean.getStartDate();
		Date endDate = modelBean.getEndDate();

		// Start goes in before end; each click adds two more entries, null dates included.
		modelBean.getReturnDateList().add(startDate);
		modelBean.getReturnDateList().add(endDate);
	}
}
