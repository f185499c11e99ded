/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV held
 * as strings on one lazily created shared instance. encrypt turns the text into UTF-8 bytes,
 * encrypts them and returns single-line Base64. decrypt reverses those steps and returns null on
 * any failure instead of throwing. A second decrypt overload takes its key and IV from the caller.
 * encodeBytes is an unrelated static helper that spells bytes as letters.
 */
package com.eltelix.partybuildingredcloud.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: AES对称加密解密工具类
 */
public class AESUtils {


	private static AESUtils instance;


	private AESUtils() {
		super();
	}


	/**
	 * Creates the instance on the first call and hands back that same object on every later call.
	 */
	public static AESUtils getInstance() {
		if (instance == null) {
			instance = new AESUtils();
		}
		return instance;
	}

	/**
	 * AES accepts only 16-, 24- or 32-byte keys; these 16 ASCII characters give 16 bytes, so
	 * AES-128 is used.
	 */
	private String secretKey = "YOUR_AES_KEY_16B";

	/**
	 * 16位偏移位
	 */
	private String ivParameter = "0210021002100200";


	/**
	 * 加密
	 * 
	 * @param content 需要加密的内容
	 * @return Base64 编码的密文
	 */
	public String encrypt(String content) throws Exception {

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// 创建密码器

		// The default charset is used here while decrypt uses ASCII; for an ASCII-only key both
		// give the same 16 bytes.
		byte[] byteContent = secretKey.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(byteContent, "AES");

		// CBC needs an IV of exactly one 16-byte block, or init throws; both methods must use the
		// same IV to round-trip.
		IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());// 使用CBC模式，需要一个向量iv

		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

		byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));

		// NO_WRAP keeps the ciphertext on one line, matching the flag decrypt passes to
		// Base64.decode.
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}


	/**
	 * 解密
	 * 
	 * @param content 待解密内容
	 * @return 明文，失败时为 null
	 */
	public String decrypt(String content) throws Exception {

		// Bad Base64, a wrong key or IV, or broken padding all end in the catch, so callers must
		// check for null.
		try {
			byte[] byteContent = secretKey.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(byteContent, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());// 使用CBC模式，需要一个向量iv
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

			byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));

			return new String(result, "utf-8");
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 解密
	 * 
	 * @param content 待解密内容
	 * @return 明文，失败时为 null
	 */
	public String decrypt(String content, String secretKey, String IVParameter) throws Exception {
		// The key must encode to 16, 24 or 32 ASCII bytes and the IV to 16 bytes; otherwise init
		// fails and null is returned.
		try {
			byte[] byteContent = secretKey.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(byteContent, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec(IVParameter.getBytes());// 使用CBC模式，需要一个向量iv
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

			byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));

			return new String(result, "utf-8");
		} catch (Exception e) {
			return null;
		}

	}


	/**
	 * 把每个字节编码为两个 a-p 的字母
	 */
	public static String encodeBytes(byte[] bytes) {
		// High nibble first, then low, each added to 'a': byte 0x3C gives "dm". Masking with 0xF
		// keeps negative bytes in range, so (byte) 0xF0 gives "pa". An empty array gives "".
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ('a')));
			strBuf.append((char) (((bytes[i]) & 0xF) + ('a')));
		}
		return strBuf.toString();
	}

	/**
	 * Round-trips a sample string; the decrypted output should match the input.
	 */
	public static void main(String[] args) throws Exception {
		// 加密
		String content = "test_01";
		String encryptResult = AESUtils.getInstance().encrypt(content);
		System.out.println("加密后的字串是：" + encryptResult);
		// 解密
		String decryptResult = AESUtils.getInstance().decrypt(encryptResult);
		System.out.println("解密后的字串是：" + decryptResult);
	}
}
