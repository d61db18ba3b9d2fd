/*
 * Wraps a PeriodicBean so that the PeriodicJob enable flag and refresh interval in hours are read
 * from and written to that bean.
 */
package oracle.sysman.vt.service.infrastructure.recurring.impl;

import java.io.Serializable;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJob;
import oracle.sysman.vt.ovm.integration.beans.recurring.PeriodicBean;

/**
 * 
 * The implementation class of recurring.
 *
 */
public class PeriodicJobImpl implements PeriodicJob, Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1134700826040892018L;
	
	/**
	 * Created here so the getters and setters always have a bean to use; the copying constructor
	 * fills this bean rather than replacing it.
	 */
	private PeriodicBean periodicBean = new PeriodicBean();

	public PeriodicJobImpl() {
		super();
	}
	
	/**
	 * Copies the two values into this object's own bean instead of keeping the argument, so later
	 * changes to the argument are not seen here; a null argument throws NullPointerException.
	 */
	public PeriodicJobImpl(PeriodicBean periodicBean) {
		super();
		this.setEnable(periodicBean.getEnable());
		this.setIntervalHours(periodicBean.getIntervalHours());
	}
	
	@Override
	public void setEnable(Boolean enable) {
		this.periodicBean.setEnable(enable);
	}

	@Override
	public Boolean getEnable() {
		return this.periodicBean.getEnable();
	}

	@Override
	public void setIntervalHours(Integer intervalHours) {
		this.periodicBean.setIntervalHours(intervalHours);
	}

	@Override
	public Integer getIntervalHours() {
		return this.periodicBean.getIntervalHours();
	}

}
