/*
 * Edits four request settings through attribute bindings of the current ADF binding container.
 * Reservation length, retirement period and archive frequency are each written to their binding as
 * -1 when unlimited, while the model keeps the last restricted value in a field so that switching
 * back to restricted writes that value again. The Restricted and Unrestricted getters read the
 * binding itself, whereas the plain getters return the remembered field. The default duration
 * length is held as a string and is parsed when it is written. isValidRequestSettings compares the
 * default duration against the retirement period.
 */
package oracle.sysman.ssa.dbaas.model.setup;

import java.sql.Timestamp;

import oracle.adf.model.BindingContext;
import oracle.binding.AttributeBinding;
import oracle.binding.BindingContainer;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

/**
 * Model class for Request Settings page
 */
public class RequestSettingsModel
{

	/**
	 * -1 in a binding marks a setting as unlimited; 1 becomes the remembered value when a binding
	 * holds -1 or null, so turning a restriction on shows 1.
	 */
	private static final int UNLIMITED = -1;
	private static final int DEFAULT_RESTRICTION = 1;

	/**
	 * These fields remember the last restricted values and can differ from what the bindings
	 * currently hold; only reset and the public setters that take a value change them.
	 */
	private int reservationLength;
	private int retirementPeriod;
	private String defaultDurationLength;
	private int archiveFrequency;

	public RequestSettingsModel()
	{
		this.reset();
	}

	/**
	 * This method is to get the bindings
	 * @return BindingContainer
	 */
	private BindingContainer getBindings()
	{
		return BindingContext.getCurrent().getCurrentBindingsEntry();
	}

	/**
	 * Reloads the remembered values from the bindings. For example, a FutureReservationLength of
	 * 30 gives reservationLength 30, and -1 or null gives 1. When the MaximumArchiveDuration
	 * binding is absent, archiveFrequency keeps its previous value, which is 0 on a new instance.
	 */
	public void reset()
	{
		BindingContainer bindings = this.getBindings();
		AttributeBinding attr;
		oracle.jbo.domain.Number number;
		int value;
		boolean restricted;

		attr = (AttributeBinding) bindings.getControlBinding("FutureReservationLength");
		number = (oracle.jbo.domain.Number) attr.getInputValue();
		value = number != null ? number.intValue() : UNLIMITED;
		restricted = value != UNLIMITED;
		reservationLength = restricted ? value : DEFAULT_RESTRICTION;

		attr = (AttributeBinding) bindings.getControlBinding("DefaultRetirementPeriod");
		number = (oracle.jbo.domain.Number) attr.getInputValue();
		value = number != null ? number.intValue() : UNLIMITED;
		restricted = value != UNLIMITED;
		retirementPeriod = restricted ? value : DEFAULT_RESTRICTION;

		attr = (AttributeBinding) bindings.getControlBinding("DefaultDurationLength");
		number = (oracle.jbo.domain.Number) attr.getInputValue();
		defaultDurationLength = number != null ? Integer.toString(number.intValue())
				: null;

		attr = (AttributeBinding) bindings.getControlBinding("MaximumArchiveDuration");
		if (attr != null)
		{
			number = (oracle.jbo.domain.Number) attr.getInputValue();
			value = number != null ? number.intValue() : UNLIMITED;
			restricted = value != UNLIMITED;
			archiveFrequency = restricted ? value : DEFAULT_RESTRICTION;
		}
	}

	public void setReservationLengthUnrestricted(boolean unrestricted)
	{
		// Passing false writes -1 or the remembered value without touching the field. With
		// reservationLength 30, choosing unrestricted writes -1, and restricting again writes 30
		// back.
		setReservationLengthImpl(unrestricted ? UNLIMITED : reservationLength, false);
	}

	public boolean getReservationLengthUnrestricted()
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("FutureReservationLength");
		oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) attr.getInputValue();
		if (num != null)
		{
			// A null binding value counts as restricted, so getReservationLengthRestricted returns
			// true while the value is unset.
			return num.intValue() == UNLIMITED;
		}
		else
		{
			return false;
		}
	}

	public void setReservationLengthRestricted(boolean restricted)
	{
		setReservationLengthImpl(restricted ? reservationLength : UNLIMITED, false);
	}

	public boolean getReservationLengthRestricted()
	{
		return !getReservationLengthUnrestricted();
	}

	public void setReservationLength(int reservationLength)
	{
		// Passing true both writes the binding and remembers the value for later toggles.
		setReservationLengthImpl(reservationLength, true);
	}

	private void setReservationLengthImpl(int reservationLength, boolean keepAsLastValue)
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("FutureReservationLength");
		attr.setInputValue(new oracle.jbo.domain.Number(reservationLength));
		if (keepAsLastValue)
		{
			this.reservationLength = reservationLength;
		}
	}

	public int getReservationLength()
	{
		return this.reservationLength;
	}

	public void setArchiveFrequencyUnrestricted(boolean unrestricted)
	{
		// Works like the reservation toggle, using the remembered archiveFrequency.
		this.setArchiveFrequencyImpl(unrestricted ? UNLIMITED : archiveFrequency, false);
	}

	public boolean getArchiveFrequencyUnrestricted()
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("MaximumArchiveDuration");
		oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) attr.getInputValue();
		if (num != null)
		{
			return num.intValue() == UNLIMITED;
		}
		else
		{
			return false;
		}
	}

	public void setArchiveFrequencyRestricted(boolean restricted)
	{
		setArchiveFrequencyImpl(restricted ? archiveFrequency : UNLIMITED, false);
	}

	public boolean getArchiveFrequencyRestricted()
	{
		return !getArchiveFrequencyUnrestricted();
	}

	public void setArchiveFrequency(int archiveFrequency)
	{
		this.setArchiveFrequencyImpl(archiveFrequency, true);
	}

	private void setArchiveFrequencyImpl(int archiveFrequency, boolean keepAsLastValue)
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("MaximumArchiveDuration");
		attr.setInputValue(new oracle.jbo.domain.Number(archiveFrequency));
		if (keepAsLastValue)
		{
			this.archiveFrequency = archiveFrequency;
		}
	}

	public int getArchiveFrequency()
	{
		return this.archiveFrequency;
	}

	public void setRetirementPeriodUnrestricted(boolean unrestrcited)
	{
		// Works like the reservation toggle, using the remembered retirementPeriod.
		setRetirementPeriodImpl(unrestrcited ? UNLIMITED : retirementPeriod, false);
	}

	public boolean getRetirementPeriodUnrestricted()
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("DefaultRetirementPeriod");
		oracle.jbo.domain.Number num = (oracle.jbo.domain.Number) attr.getInputValue();
		if (num != null)
		{
			return num.intValue() == UNLIMITED;
		}
		else
		{
			return false;
		}
	}

	public void setRetirementPeriodRestricted(boolean restrcited)
	{
		setRetirementPeriodImpl(restrcited ? retirementPeriod : UNLIMITED, false);
	}

	public boolean getRetirementPeriodRestricted()
	{
		return !getRetirementPeriodUnrestricted();
	}

	public void setRetirementPeriod(int retirementPeriod)
	{
		setRetirementPeriodImpl(retirementPeriod, true);
	}

	private void setRetirementPeriodImpl(int retirementPeriod, boolean keepAsLastValue)
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("DefaultRetirementPeriod");
		attr.setInputValue(new oracle.jbo.domain.Number(retirementPeriod));
		if (keepAsLastValue)
		{
			this.retirementPeriod = retirementPeriod;
		}
	}

	public int getRetirementPeriod()
	{
		return this.retirementPeriod;
	}

	public void setDefaultDurationLength(String defaultDurationLength)
	{
		setDefaultDurationLengthImpl(defaultDurationLength, true);
	}

	private void setDefaultDurationLengthImpl(String defaultDurationLength,
			boolean keepAsLastValue)
	{
		AttributeBinding attr = (AttributeBinding) this.getBindings()
				.getControlBinding("DefaultDurationLength");
		// Integer.parseInt throws NumberFormatException for a null or non-numeric string; in that
		// case neither the binding nor the field changes.
		attr.setInputValue(new oracle.jbo.domain.Number(Integer
				.parseInt(defaultDurationLength)));
		if (keepAsLastValue)
		{
			this.defaultDurationLength = defaultDurationLength;
		}
	}

	public String getDefaultDurationLength()
	{
		return this.defaultDurationLength;
	}

	public boolean isValidRequestSettings()
	{
		// Only a restricted retirement period is checked; an unlimited one always passes. The
		// check is also skipped, returning true, when the duration unit or the duration length is
		// null.
		if (getRetirementPeriodRestricted())
		{
			AttributeBinding defaultDurationUomattr = (AttributeBinding) this
					.getBindings().getControlBinding("DefaultDurationUom");
			Integer defaultDurationUom;
			if ((defaultDurationUom = (Integer) defaultDurationUomattr.getInputValue()) != null
					&& this.getDefaultDurationLength() != null)
			{
				// Both end times are measured from the same start, so the result depends only on
				// the lengths and units, not on the current time.
				Timestamp startTime = SsaCommonUtil.getCurrentTimestamp();
				defaultDurationUom = (Integer) ((AttributeBinding) this.getBindings()
						.getControlBinding("DefaultDurationUom")).getInputValue();

				Timestamp defaultDurationTimestamp = SsaCommonUtil.getTimestamp(
						startTime, Integer.parseInt(this.getDefaultDurationLength()),
						defaultDurationUom);

				Integer defaultRetirementUom = (Integer) ((AttributeBinding) this
						.getBindings().getControlBinding("DefaultRetirementUom"))
						.getInputValue();

				// Uses the remembered retirementPeriod field rather than reading the binding
				// again.
				Timestamp defaultRetirementTimestamp = SsaCommonUtil.getTimestamp(
						startTime, this.getRetirementPeriod(), defaultRetirementUom);

				// An equal end time passes; the settings fail only when the default duration would
				// end after the retirement period.
				return !defaultDurationTimestamp.after(defaultRetirementTimestamp);
			}
		}

		return true;
	}
}
