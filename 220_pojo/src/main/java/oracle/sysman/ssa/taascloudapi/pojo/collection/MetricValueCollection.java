/*
 * JAXB root element metricValueCollection that writes a uri, then a list of MetricValueEntity
 * items. The class has only the implicit no-arg constructor, so both fields stay null until their
 * setters are called.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.MetricValueEntity;

@XmlRootElement(name="metricValueCollection")
@XmlType(propOrder={"uri", "items"})
public class MetricValueCollection
{

	private String uri;
	
	private List<MetricValueEntity> items;
	
	public void setUri(String metricValueUri) {
		uri = metricValueUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<MetricValueEntity> metricValues) {
		items = metricValues;
	}
	
	public List<MetricValueEntity> getItems() {
		return items;  
	}

}
