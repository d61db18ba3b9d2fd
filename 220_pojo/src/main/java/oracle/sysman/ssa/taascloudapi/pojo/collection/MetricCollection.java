/*
 * JAXB root element metricCollection that writes a uri, then a list of MetricEntity items. The
 * class has only the implicit no-arg constructor, so both fields stay null until their setters are
 * called.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.MetricEntity;

@XmlRootElement(name="metricCollection")
@XmlType(propOrder={"uri", "items"})
public class MetricCollection
{
	private String uri;
	
	private List<MetricEntity> items;
	
	public void setUri(String metricUri) {
		uri = metricUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<MetricEntity> metrics) {
		items = metrics;
	}
	
	public List<MetricEntity> getItems() {
		return items;  
	}

}
