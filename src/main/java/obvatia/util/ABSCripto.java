package obvatia.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent to the server, which compares them encrypted. The
 * same password always gives the same text.
 */
public class ABSCripto {

	private static final byte[] PASSWORD_KEY = "obvatia-password".getBytes(StandardCharsets.UTF_8);
	private static Cipher passwordCipher;

	private ABSCripto() {
	}

	public static synchronized void initCipherForPWD() throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PASSWORD_KEY, "AES"));
		passwordCipher = cipher;
	}

	public static synchronized String encryptPassword(String password) throws GeneralSecurityException {
		return Base64.getEncoder().encodeToString(passwordCipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
	}
}
