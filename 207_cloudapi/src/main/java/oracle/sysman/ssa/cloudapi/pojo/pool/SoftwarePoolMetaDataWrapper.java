/*
 * Wraps a list of software pool metadata records for a REST response. It stores the list reference
 * as given and sets the canonical link from the request URI, and SoftwarePoolMetaDataSerializer
 * writes it out.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData;
import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.SoftwarePoolMetaDataSerializer;

/******
 * 
 * Wrapper Pojo for SoftwarePoolMetadata.
 * at resource/pool level
 *
 */
@JsonSerialize(using = SoftwarePoolMetaDataSerializer.class)
@XmlRootElement(name = "SoftwarePoolMetaDataWrapper")
public class SoftwarePoolMetaDataWrapper extends SSACollectionResourceAttrs
{

	 private List<SoftwarePoolMetaData> mdList;

	 //JAXB needs a NoArg constructor
	 private SoftwarePoolMetaDataWrapper() {
		 super();
	 }

	 /**
	  * uriInfo must be non-null; the list may be null, since it is only stored.
	  */
	 public SoftwarePoolMetaDataWrapper(List<SoftwarePoolMetaData> list, UriInfo uriInfo) {
		 this.mdList = list;
		 setCanonicalLink(uriInfo.getAbsolutePath().toASCIIString());
	 }

	 public void setMdList(List<SoftwarePoolMetaData> mdList)
	 {
		 this.mdList = mdList;
	 }

	 public List<SoftwarePoolMetaData> getMdList()
	 {
		 return mdList;
	 }
}
