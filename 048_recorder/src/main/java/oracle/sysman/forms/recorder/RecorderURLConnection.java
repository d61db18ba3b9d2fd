/*
 * Wraps an already opened URLConnection so that the bytes of its request and response bodies are
 * copied to the shared stream processor, while the caller uses it like the original connection.
 * Only the two stream getters add behaviour: on first request, each wraps the delegate's stream in
 * a recording stream. Every other overridden method forwards straight to the delegate, so headers,
 * timeouts, request properties and the URL are read from and written to the wrapped connection
 * rather than to this object.
 */
package oracle.sysman.forms.recorder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class RecorderURLConnection extends URLConnection {
	/**
	 * Set once in the constructor; both streams and every forwarded call come from this
	 * connection.
	 */
	private URLConnection delegate;

	/**
	 * Cached so that repeated getInputStream calls return the same wrapper and every response byte
	 * passes through one recorder; it stays null until the first successful call.
	 */
	private RecordingInputStream recordingInput = null;
	private RecordingOutputStream recordingOutput = null;

	public RecorderURLConnection(URLConnection c) {
		// The base class gets a null URL; getURL below reports the delegate's URL instead.
		super(null);
		delegate = c;
	}

	public InputStream getInputStream() throws java.io.IOException {
		// If the delegate throws, the field stays null and the next call tries again, so a failed
		// open is never cached.
		if(recordingInput== null){
			InputStream stream = delegate.getInputStream();
			recordingInput = new RecordingInputStream(stream);
		}
		return recordingInput;
	}

	public OutputStream getOutputStream() throws java.io.IOException {
		// Same lazy pattern as the input side: the delegate's output stream is requested only on
		// the first call, and later calls return the same recording wrapper, so all request bytes
		// are buffered in order.
		if(recordingOutput== null){
			OutputStream stream = delegate.getOutputStream();
			recordingOutput = new RecordingOutputStream(stream);
		}
		return recordingOutput;
	}

	//Delegated Methods

	public void connect() throws java.io.IOException {
		delegate.connect();
	}

	public boolean getAllowUserInteraction() {
		return delegate.getAllowUserInteraction();
	}

	public Object getContent() throws java.io.IOException {
		return delegate.getContent();
	}

	public Object getContent(Class classes[]) throws java.io.IOException {
		return delegate.getContent(classes);
	}

	public String getContentEncoding() {
		return delegate.getContentEncoding();
	}

	public int getContentLength() {
		return delegate.getContentLength();
	}

	public String getContentType() {
		return delegate.getContentType();
	}

	public long getDate() {
		return delegate.getDate();
	}

	public boolean getDefaultUseCaches() {
		return delegate.getDefaultUseCaches();
	}

	public boolean getDoInput() {
		return delegate.getDoInput();
	}

	public boolean getDoOutput() {
		return delegate.getDoOutput();
	}

	public long getExpiration() {
		return delegate.getExpiration();
	}

	public String getHeaderField(int n) {
		return delegate.getHeaderField(n);
	}

	public String getHeaderField(String name) {
		return delegate.getHeaderField(name);
	}

	public long getHeaderFieldDate(String name, long defaultValue) {
		return delegate.getHeaderFieldDate(name, defaultValue);
	}

	public int getHeaderFieldInt(String name, int defaultValue) {
		return delegate.getHeaderFieldInt(name, defaultValue);
	}

	public String getHeaderFieldKey(int n) {
		return delegate.getHeaderFieldKey(n);
	}

	public long getIfModifiedSince() {
		return delegate.getIfModifiedSince();
	}

	public long getLastModified() {
		return delegate.getLastModified();
	}

	public java.security.Permission getPermission() throws java.io.IOException {
		return delegate.getPermission();
	}

	public String getRequestProperty(String key) {
		return delegate.getRequestProperty(key);
	}

	/**
	 * Returns the delegate's URL because the one given to the base constructor is null.
	 */
	public URL getURL() {
		return delegate.getURL();
	}

	public boolean getUseCaches() {
		return delegate.getUseCaches();
	}

	public void setAllowUserInteraction(boolean allowUserInteraction) {
		delegate.setAllowUserInteraction(allowUserInteraction);
	}

	public void setDefaultUseCaches(boolean defaultUseCaches) {
		delegate.setDefaultUseCaches(defaultUseCaches);
	}

	public void setDoInput(boolean doInput) {
		delegate.setDoInput(doInput);
	}

	public void setDoOutput(boolean doOutput) {
		delegate.setDoOutput(doOutput);
	}

	public void setIfModifiedSince(long ifModifiedSince) {
		delegate.setIfModifiedSince(ifModifiedSince);
	}

	public void setRequestProperty(String key, String value) {
		delegate.setRequestProperty(key, value);
	}

	public void setUseCaches(boolean useCaches) {
		delegate.setUseCaches(useCaches);
	}

	public void addRequestProperty(String key, String value) {
		delegate.addRequestProperty(key, value);
	}

	public java.util.Map<String, java.util.List<String>> getRequestProperties() {
		return delegate.getRequestProperties();
	}

	public java.util.Map<String, java.util.List<String>> getHeaderFields() {
		return delegate.getHeaderFields();
	}

	public void setConnectTimeout(int timeout) {
		delegate.setConnectTimeout(timeout);
	}

	public int getConnectTimeout() {
		return delegate.getConnectTimeout();
	}

	public void setReadTimeout(int timeout) {
		delegate.setReadTimeout(timeout);
	}

	public int getReadTimeout() {
		return delegate.getReadTimeout();
	}

	/**
	 * Shows the delegate's description, so log output names the real target connection.
	 */
	public String toString() {
		return delegate.toString();
	}
}
