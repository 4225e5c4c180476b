/*
 * Turns a string into its MD5 digest written as lowercase hex, either the full 32 characters or an
 * 8-character slice.
 */
package com.calbevex.assistivetouch.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	@SuppressWarnings("static-access")
	public static String md5(String str) {
		char[] mystr = null;
		try {
			// Uses the platform's default charset, unlike md5Short, which encodes as UTF-8.
			byte[] strTemp = str.getBytes();

			char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'a', 'b', 'c', 'd', 'e', 'f' };

			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);

			byte[] md = mdTemp.digest();
			int j = md.length;
			char arr_str[] = new char[j * 2];
			int k = 0;

			for (int i = 0; i < 16; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int, shifted, then masked: for 0xA5 this gives 0xA
				// and 5, written as "a5".
				arr_str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				arr_str[k++] = hexDigits[byte0 & 0xf];
			}

			mystr = arr_str;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mystr != null ? new String(mystr) : null;
	}
	
	
	
	public static String md5Short(String str){ 
	    MessageDigest md = null; 
	    String dstr = null; 
	    try { 
	       md = MessageDigest.getInstance("MD5"); 
	       byte[] digest = md.digest(str.getBytes("UTF-8"));
	       StringBuilder sb = new StringBuilder(digest.length*2); 
	       for (byte b : digest) { 
	           // Pads single-digit bytes, so 0x0f becomes "0f" rather than "f".
	           if ((b & 0xff) < 0x10){ 
	              sb.append("0"); 
	           } 
	           sb.append(Integer.toHexString(b & 0xff)); 
	       } 
	       // Characters 8 to 15 of the 32-digit string, which are digest bytes 4 to 7.
	       dstr = sb.toString().toString().substring(8, 16); 
	    } catch (NoSuchAlgorithmException e) { 
	        e.printStackTrace();
	    } catch (UnsupportedEncodingException e) { 
	        e.printStackTrace();
	    }
	    return dstr; 
	}

}
