/*
 * Writes a ProfileInfo as one JSON object by walking the ViewProfileState it wraps. serialize
 * caches the generator, the view, the component and the profile reader in fields. It then writes
 * the common head: location, description, owner, creation time, URN, notes, attachments and
 * source. After that it branches on component type. Install media profiles get product, platform,
 * version and a nested file tree. Every other type gets domain flags, platform, WebLogic version,
 * and sections for Oracle home, domain, servers, data sources, JMS servers, authenticators and the
 * OPSS LDAP URL. The private writers read only the cached fields, so they work only inside
 * serialize after those fields are set.
 */
package oracle.sysman.fmw.provisioning.restapi.profile.serializer;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.FmwOracleHome;
import oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource;
import oracle.sysman.fmw.provisioning.model.common.bean.JmsServer;
import oracle.sysman.fmw.provisioning.model.common.bean.LdapAuthenticator;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.profile.bean.InstallMediaNode;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibAttachment;
import oracle.sysman.fmw.provisioning.model.profile.bean.SwlibNote;
import oracle.sysman.fmw.provisioning.model.profile.state.ViewProfileState;
import oracle.sysman.fmw.provisioning.restapi.profile.bean.ProfileInfo;

/**
 * Holds the generator and profile view in fields for the length of one serialize call, so
 * serialize is synchronized and one instance serializes one object at a time.
 */
public class ProfileInfoSerializer extends JsonSerializer<ProfileInfo>{
	
	@Override
	public synchronized void serialize(ProfileInfo profileInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonGenerationException {
		// The fields are set before any write because the helpers below take no parameters and
		// read them instead. They are not cleared afterwards, so the last profile stays referenced
		// until the next call.
		this.jsonGenerator = jsonGenerator;
		vps = profileInfo.getProfileView();
		// A ProfileInfo without a view, or a view without a component, throws NullPointerException
		// here, before anything is written.
		profileComponent = vps.getProfileComponent();
		profile = profileComponent.getProfile();
		
		// Keys appear in call order: head fields, then type-specific fields, then the closing
		// brace.
		jsonGenerator.writeStartObject();
		jsonGenerator.writeStringField("location", profile.getCompLocation());
		writeNonEmptyString("description", profile.getDesc());
		jsonGenerator.writeStringField("createdBy", profile.getOwner());
		jsonGenerator.writeStringField("createdOn", profile.getCreatedOn());
		jsonGenerator.writeStringField("urn", profile.getComp().getUrn().toString());
		writeNotes();
		writeAttachments();
		jsonGenerator.writeStringField("source", profileComponent.getProfileType());
		// INSTALL_MEDIA is the only type with its own case. Every other component type falls to
		// default and gets the WebLogic-style fields.
		switch (profileComponent.getType()) {
		case INSTALL_MEDIA:
			jsonGenerator.writeStringField("product", vps.getProduct());
			jsonGenerator.writeStringField("platform", profile.getPlatform());
			jsonGenerator.writeStringField("version", profile.getVersion());
			writeInstMediaFiles();
			break;
			
		default:
			// Both flags are written only when the profile has a domain component. The node
			// manager flag becomes "Yes" or "No" depending on whether its home component is
			// present.
			if (profile.isDomainCompPresent()) {
				jsonGenerator.writeStringField("oracleHomeIncluded", vps.getMwhIncluded());
				jsonGenerator.writeStringField("nodeManagerIncluded", profile.isNmHomeCompPresent() ? "Yes" : "No");
			}
			jsonGenerator.writeStringField("platform", profile.getPlatform());
			jsonGenerator.writeStringField("wlsVersion", profile.getVersion());
			writeOracleHome();
			writeDomain();
			writeServers();
			writeDataSources();
			writeJmsServers();
			writeAuthenticators();
			writeNonEmptyString("opssLdapUrl", profile.getOpssLdapUrl());
			break;
		} // END case
		jsonGenerator.writeEndObject();
	}
	
	/**
	 * Leaves the field out entirely, rather than writing null or an empty string, whenever
	 * FmwProvCommonUtil.isNullOrEmpty reports the value as such.
	 */
	private void writeNonEmptyString(String name, String value)  throws IOException, JsonGenerationException {
		if (!FmwProvCommonUtil.isNullOrEmpty(value)) {
			jsonGenerator.writeStringField(name, value);
		}
	}
	
	/**
	 * A null or empty list produces no field at all, so this helper never emits an empty array.
	 */
	private void writeList(String name, List<String> values)  throws IOException, JsonGenerationException {
		if (values != null && ! values.isEmpty())	{
			jsonGenerator.writeArrayFieldStart(name);
			for (String val : values) {
				jsonGenerator.writeString(val);
			}	
			jsonGenerator.writeEndArray();
		}
	}

	/**
	 * Each note becomes an object holding its text, author and date string. The notes key is
	 * absent when the view has none.
	 */
	private void writeNotes() throws IOException, JsonGenerationException {
		if (vps.getNotes()!= null && ! vps.getNotes().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("notes");
			for (SwlibNote note : vps.getNotes()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("note", note.getText());
				jsonGenerator.writeStringField("addedBy", note.getCreator());
				jsonGenerator.writeStringField("addedOn", note.getDateString());
				jsonGenerator.writeEndObject();
			}
			jsonGenerator.writeEndArray();
		}
	}
	
	private void writeAttachments() throws IOException, JsonGenerationException {
		if (vps.getAttachments()!= null && ! vps.getAttachments().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("attachments");
			for (SwlibAttachment attach : vps.getAttachments()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("fileName", attach.getFileName());
				jsonGenerator.writeStringField("size", attach.getSizeString());
				jsonGenerator.writeStringField("contentType", attach.getContentType());
				jsonGenerator.writeStringField("addedBy", attach.getCreator());
				jsonGenerator.writeStringField("addedOn", attach.getDateString());
				jsonGenerator.writeEndObject();
			}
			jsonGenerator.writeEndArray();
		}
	}
	
	/**
	 * Unlike the other sections, this array is always opened. An install media profile with no
	 * roots therefore yields an empty files array, and getRoots must not return null. Each root is
	 * a product carrying its size and a nested files array of id and size pairs.
	 */
	private void writeInstMediaFiles()   throws IOException, JsonGenerationException {
		jsonGenerator.writeArrayFieldStart("files");
		for (InstallMediaNode prod : vps.getRoots()) {
			jsonGenerator.writeStartObject();
			jsonGenerator.writeStringField("product", prod.getDisplayValue());
			jsonGenerator.writeStringField("size", prod.getSizeString());
			jsonGenerator.writeArrayFieldStart("files");
			for (InstallMediaNode file : prod.getFiles()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("fileName", file.getId());
				jsonGenerator.writeStringField("size", file.getSizeString());
				jsonGenerator.writeEndObject();
			}
			jsonGenerator.writeEndArray();
			jsonGenerator.writeEndObject();
		}
		jsonGenerator.writeEndArray();
	}
	
	/**
	 * The oracleHome object appears when the middleware home component is present or the home list
	 * is non-empty. Example: the component alone gives an object holding only size, and homes
	 * without the component give only products.
	 */
	private void writeOracleHome()  throws IOException, JsonGenerationException {
		if (profile.isMwHomeCompPresent() ||
				(profile.getOracleHomes() != null && ! profile.getOracleHomes().isEmpty())) {
			jsonGenerator.writeObjectFieldStart("oracleHome");
			if (profile.isMwHomeCompPresent()) {
				jsonGenerator.writeStringField("size", vps.getMwSize());
			}
			if ((profile.getOracleHomes() != null && ! profile.getOracleHomes().isEmpty())) {
				jsonGenerator.writeArrayFieldStart("products");
				for (FmwOracleHome oh : profile.getOracleHomes()) {
					jsonGenerator.writeStartObject();
					jsonGenerator.writeStringField("name", oh.getDisplayValue());
					jsonGenerator.writeStringField("version", oh.getVersion());
					jsonGenerator.writeEndObject();
				}
				jsonGenerator.writeEndArray();
			}
			jsonGenerator.writeEndObject();
		}
	}
	
	/**
	 * Inside the object, name and size are always written; products is added only when
	 * getProductNames has entries.
	 */
	private void writeDomain() throws IOException, JsonGenerationException {
		if (profile.isDomainCompPresent()) {
			jsonGenerator.writeObjectFieldStart("domain");
			jsonGenerator.writeStringField("name", profile.getDomainName());
			jsonGenerator.writeStringField("size", vps.getDomainSize());
			writeList("products", profile.getProductNames());
			jsonGenerator.writeEndObject();
		}
	}
	
	/**
	 * The emptiness check reads the profile reader's server list, while the loop iterates the
	 * view's server list.
	 */
	private void writeServers() throws IOException, JsonGenerationException {
		if (profile.getServers() != null && ! profile.getServers().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("servers");
			for (WebLogicServer server : vps.getServers()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("name", server.getId());
				jsonGenerator.writeStringField("host", server.getHost());
				jsonGenerator.writeStringField("listendAddress", server.getListenAddress());
				jsonGenerator.writeStringField("nonSslPortEnabled", server.isListenPortEnabled() ? "Yes" : "No");
				// Each port is written only when it is enabled, and as a string through
				// String.valueOf, so port 7001 appears as "7001" rather than a number.
				if (server.isListenPortEnabled()) {
					jsonGenerator.writeStringField("nonSslPort", String.valueOf(server.getListenPort()));
				}
				jsonGenerator.writeStringField("sslPortEnabled", server.isSslListenPortEnabled() ? "Yes" : "No");
				if (server.isSslListenPortEnabled()) {
					jsonGenerator.writeStringField("sslPort", String.valueOf(server.getSslListenPort()));
				}
				// Machine and cluster are optional. Heap and CPU usage are always written, also as
				// strings.
				writeNonEmptyString("machine", server.getMachine());
				writeNonEmptyString("cluster", server.getCluster());
				jsonGenerator.writeStringField("maxHeap", String.valueOf(server.getMaxHeap()));
				jsonGenerator.writeStringField("averageCpuUsage(%)", String.valueOf(server.getAvgCpuUsage()));
				jsonGenerator.writeEndObject();
			}
			jsonGenerator.writeEndArray();
		}
	}
	
	/**
	 * Each data source writes its user name under the schema key. targets appears only when its
	 * list is non-empty.
	 */
	private void writeDataSources() throws IOException, JsonGenerationException {
		if (profile.getDataSources() != null  && ! profile.getDataSources().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("dataSources");
			for (JdbcDataSource ds : profile.getDataSources()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("name", ds.getId());
				jsonGenerator.writeStringField("schema", ds.getUsername());
				jsonGenerator.writeStringField("url", ds.getUrl());
				writeList("targets", ds.getTargets());
				jsonGenerator.writeEndObject();
			}
			jsonGenerator.writeEndArray();
		}
	}
	
	/**
	 * Every JMS server value is written even when null, because writeStringField is called
	 * directly without the empty check.
	 */
	private void writeJmsServers() throws IOException, JsonGenerationException {
		if (profile.getJmsServers() != null  && ! profile.getJmsServers().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("jmsServers");
			for (JmsServer jms : profile.getJmsServers()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("name", jms.getId());
				jsonGenerator.writeStringField("persistentStore", jms.getPersistentStore());
				jsonGenerator.writeStringField("storeType", jms.getStoreType());
				jsonGenerator.writeStringField("directory", jms.getDirectory());
				jsonGenerator.writeStringField("target", jms.getTarget());
				jsonGenerator.writeEndObject();
			}
			jsonGenerator.writeEndArray();
		}
	}
	
	/**
	 * Each LDAP authenticator becomes one object holding its host, port, admin and base DN values,
	 * all written directly without the empty check.
	 */
	private void writeAuthenticators() throws IOException, JsonGenerationException {
		if (profile.getAuthenticators() != null && ! profile.getAuthenticators().isEmpty()) {
			jsonGenerator.writeArrayFieldStart("authenticators ");
			for (LdapAuthenticator auth : profile.getAuthenticators()) {
				jsonGenerator.writeStartObject();
				jsonGenerator.writeStringField("name", auth.getId());
				jsonGenerator.writeStringField("host", auth.getHost());
				jsonGenerator.writeStringField("port", auth.getPort());
				jsonGenerator.writeStringField("princpal", auth.getAdmin());
				jsonGenerator.writeStringField("userBaseDN", auth.getUserBaseDN());
				jsonGenerator.writeStringField("groupBaseDN", auth.getGroupBaseDN());
				jsonGenerator.writeEndObject();
			}			
			jsonGenerator.writeEndArray();
		}
	}
	
	/**
	 * Per-call state set at the top of serialize; null until the first call.
	 */
	private JsonGenerator jsonGenerator = null;
	private ViewProfileState vps = null;
	private FmwProfileComponent profileComponent = null;
	private BaseFmwProfileReader profile = null;

}
