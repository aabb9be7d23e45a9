package com.britetro.mobaravip.utils;

/**
 * Declares native decryption, certificate-hash and key-material methods from the "app" library,
 * loaded on first use.
 */
public class NativeDecryption {
    static {
        System.loadLibrary("app");
    }

    public native String decryptString(String encryptedBase64);

    public native byte[] getExpectedCertHash();
    public native void setKeyMaterial(byte[] bytes);
}
