package oracle.sysman.xa.csdiscovery.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A bean that tracks the output data (customData) and output messages and errors(messages and erros) during a single
 * invocation of one or more Validators (@see IValidator).
 * 
 * The instance of ValidationContext should be accessible for the caller. For CSD internal usage, 
 * the caller would be the ValidationService. 
 * 
 * The caller would be responsible for providing all necessary input data to the ValidationContext) 
 * and the IValidator should be programmed to read only this additional data.
 * 
 * @see IValidator
 * @see ValidationService 
 */
public class ValidationContext
{
	/**
	 * Keys are shared by every validator run against this context, so a later addCustomData with
	 * the same key replaces the earlier value.
	 */
	private Map<String, Object> customData = new HashMap<String, Object>();

	private List<String> messages = new ArrayList<String>();

	private List<String> erros = new ArrayList<String>();

	private Locale m_locale;

	/**
	 * Protected so that, within this package, instances are made by ValidationService rather than
	 * by outside callers.
	 */
	protected ValidationContext()
	{
	}

	public void addCustomData(String key, Object data)
	{
		this.customData.put(key, data);
	}

	public Object getCustomData(String key)
	{
		return this.customData.get(key);
	}

	public void addMessage(String message)
	{
		this.messages.add(message);
	}

	public void addError(String error)
	{
		this.erros.add(error);
	}

	public String getMessageString()
	{
		// The whole message list is rendered by ValidationUtil in insertion order.
		return ValidationUtil.printableString(this.messages);
	}

	public String getErrorString()
	{
		return ValidationUtil.printableString(this.erros);
	}

	public List<String> getMessages()
	{
		// Read-only view over the live list: later addMessage calls show through, but callers
		// cannot modify it.
		return Collections.unmodifiableList(this.messages);
	}

	public List<String> getErros()
	{
		return Collections.unmodifiableList(this.erros);
	}

	public void setLocale(Locale m_locale)
	{
		this.m_locale = m_locale;
	}

	public Locale getLocale()
	{
		// Null until setLocale is called, so validators must handle a missing locale.
		return this.m_locale;
	}

}
