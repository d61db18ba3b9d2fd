/*
 * Base bean for page tables that ties a review-mode flag to the table's row selection mode.
 */
package oracle.sysman.ssa.dbaas.model.common.beans;

import oracle.sysman.ssa.dbaas.model.common.SsaDbaasModelConstants;

/**
 * Abstract Input bean for Tables used in pages.
 */
public abstract class AbstractTableInputParam {

	private boolean reviewMode = false;
	private String rowSelection = null;

	public AbstractTableInputParam(){
		rowSelection =  SsaDbaasModelConstants.ROW_SELCTION_MULTIPLE;
	}

	public void setReviewMode(boolean reviewMode) {
		this.reviewMode = reviewMode;
	}

	public boolean isReviewMode() {
		return reviewMode;
	}

	/**
	 * Recomputed from reviewMode on every call, overwriting the constructor's value: true gives
	 * "none", false gives "multiple".
	 */
	public String getRowSelection(){
		if( reviewMode ){
			rowSelection = SsaDbaasModelConstants.ROW_SELCTION_NONE;
		}else {
			rowSelection = SsaDbaasModelConstants.ROW_SELCTION_MULTIPLE;
		}
		return rowSelection;
	}
}
