/*
 * Holds the authentication material for API calls: request and target tenancy OCIDs, an X.509
 * certificate and intermediary certificate, a private key and an optional passphrase. It also
 * carries a token and key pair that are only supplied later through setters. Two constructors take
 * already-parsed objects, and two take the certificate and key as text and parse them with
 * BMCInteractionUtil, turning any parse failure into an IntegrationException. The overloads
 * without a passphrase delegate with null.
 */
package oracle.sysman.vi.bmc.integration.pojo.api.conn.bmc;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.custom.bmc.BMCInteractionUtil;
import oracle.sysman.vi.bmc.integration.pojo.api.exception.IntegrationException;

public class BMCCredential {

	private String requestTenancyOcid;
	private String targetTenancyOcid;
	private X509Certificate certificate;
	private X509Certificate intermediaryCertificate;
	private PrivateKey privateKey;
	private volatile String passphrase;
	/**
	 * No constructor sets token or keyPair, so both are null after construction until setToken and
	 * setKeyPair are called.
	 */
	private String  token;
	private KeyPair keyPair;

	/**
	 * @param passphrase the certificates passphrase, use <code>null</code> for certificates without a passphrase
	 */
	public BMCCredential(String requestTenancyOcid, String targetTenancyOcid, X509Certificate certificate, X509Certificate intermediaryCertificate,
			PrivateKey privateKey, String passphrase) {
		this.requestTenancyOcid = requestTenancyOcid;
		this.targetTenancyOcid = targetTenancyOcid;
		this.certificate = certificate;
		this.intermediaryCertificate = intermediaryCertificate;
		this.privateKey = privateKey;
		this.passphrase = passphrase;
	}

	public BMCCredential(String requestTenancyOcid, String targetTenancyOcid, X509Certificate certificate, X509Certificate intermediaryCertificate,
			PrivateKey privateKey) {
		this(requestTenancyOcid, targetTenancyOcid, certificate, intermediaryCertificate, privateKey, null);
	}

	public BMCCredential(String requestTenancyOcid, String targetTenancyOcid, String certificateContent, String intermediaryCertificateContent,
                         String privateKeyContent) throws IntegrationException {
		this(requestTenancyOcid, targetTenancyOcid, certificateContent, intermediaryCertificateContent, privateKeyContent, null);
	}

	/**
	 * @param passphrase the certificates passphrase, use <code>null</code> for certificates without a passphrase
	 */
	public BMCCredential(String requestTenancyOcid, String targetTenancyOcid, String certificateContent, String intermediaryCertificateContent,
			String privateKeyContent, String passphrase) throws IntegrationException {
		// Parses in a fixed order: certificate, then intermediary certificate, then private key.
		// The first failure stops the constructor with an IntegrationException whose message names
		// the part that failed and whose cause is the original exception.
		X509Certificate certificate = null;
		X509Certificate intermediaryCertificate = null;
		PrivateKey privateKey = null;
		try {
			// FileNotFoundException and CertificateException get the same message as any other
			// IOException, so callers can tell them apart only through the cause.
			certificate = BMCInteractionUtil.readX509Certificate(certificateContent);
		} catch (FileNotFoundException | CertificateException e) {
			throw new IntegrationException("Error while reading x509 certificate", e);
		} catch(IOException e) {
			throw new IntegrationException("Error while reading x509 certificate", e);
		}
		try {
			intermediaryCertificate = BMCInteractionUtil.readX509Certificate(intermediaryCertificateContent);
		} catch (FileNotFoundException | CertificateException e) {
			throw new IntegrationException("Error while reading Intermediate certificate", e);
		}catch(IOException e) {
			throw new IntegrationException("Error while reading Intermediate certificate", e);
		}
		try {
			// Certificate, key-spec and algorithm errors and any other GeneralSecurityException
			// all map to the same message.
			privateKey = BMCInteractionUtil.readPrivateKey(privateKeyContent);
		} catch (CertificateException | InvalidKeySpecException | NoSuchAlgorithmException e) {
			throw new IntegrationException("Error while reading Private key certificates", e);
		} catch (GeneralSecurityException e) {
			throw new IntegrationException("Error while reading Private key certificates", e);
		}

		// The fields are assigned only after all three parsers have returned.
		this.requestTenancyOcid = requestTenancyOcid;
		this.targetTenancyOcid = targetTenancyOcid;
		this.certificate = certificate;
		this.intermediaryCertificate = intermediaryCertificate;
		this.privateKey = privateKey;
		this.passphrase = passphrase;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	public X509Certificate getIntermediaryCertificate() {
		return intermediaryCertificate;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public String getPassphrase() {
		return passphrase;
	}

	public String getTargetTenancyOcid() {
		return targetTenancyOcid;
	}

	/**
	 * Lets the target tenancy be replaced after construction; the request tenancy has no matching
	 * setter and keeps its constructed value.
	 */
	public void setTargetTenancyOcid(String targetTenancyOcid) {
		this.targetTenancyOcid = targetTenancyOcid;
	}

	public String getRequestTenancyOcid() {
		return requestTenancyOcid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return this.token;
	}

	/**
	 * Stored by reference, so getKeyPair returns exactly the KeyPair the caller supplied.
	 */
	public void setKeyPair(KeyPair keyPair) {
		this.keyPair = keyPair;
	}

	public KeyPair getKeyPair() {
		return this.keyPair;
	}
}
