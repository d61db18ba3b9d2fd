/*
 * Links a required, non-null consuming virtual server to free-form string attributes. Without an
 * equals override, two instances are distinct even for the same consumer, and VirtualService's
 * duplicate check treats them that way.
 */
package oracle.sysman.si.extension.model.virt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class VirtualServiceConsumption implements Serializable
{
	private final static long serialVersionUID = 1L;

	private XVirtualServer consumer;
	private Map<String, String> attributes = new HashMap<String, String>();

	public VirtualServiceConsumption(XVirtualServer consumer)
	{
		this.consumer = Objects.requireNonNull(consumer, "consumer == null");
	}

	public XVirtualServer getConsumer()
	{
		return this.consumer;
	}

	public void addConsumptionAttribute(String key, String value)
	{
		// A repeated key replaces the earlier value.
		attributes.put(key, value);
	}

	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer("[VirtualServiceConsumption] {");
		b.append("consumer=");
		b.append(consumer);

		b.append(" attribtues=");
		b.append(attributes);

		b.append("}");

		return b.toString();
	}
}
