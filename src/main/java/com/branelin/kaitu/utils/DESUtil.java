/*
 * DES helpers. encrypt and decrypt build a key from raw bytes with SecretKeyFactory and run a
 * Cipher with the given transformation and IV. The string helpers instead pass UTF-8 bytes through
 * the native encryptNative and decryptNative and carry the result as lowercase hex. The static
 * block loads native-lib when the class is first initialised, and every native method depends on
 * it.
 */
package com.branelin.kaitu.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil {
    /**
     * DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException when fewer are
     * given; desType names the SecretKeyFactory algorithm.
     */
    private static Key toKey(byte[] key, String desType) throws Exception {
        DESKeySpec dks = new DESKeySpec(key); // 实例化秘钥规则
        SecretKeyFactory skf = SecretKeyFactory.getInstance(desType); // 实例化秘钥工厂
        SecretKey secretKey = skf.generateSecret(dks); // 生成秘钥
        return secretKey; // 返回可用的秘钥
    }

    /**
     * 使用秘钥key,解密数据
     *
     * @param data    待解密的数据
     * @param key     秘钥key
     * @param iv      偏移量IV
     * @param desType 解密方式
     * @param desMode 解密模式/填充方式
     * @return 解密后的数据
     * @throws Exception 解密异常
     */
    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv, String desType, String desMode) throws Exception {
        Key k = toKey(key, desType);
        // desMode is a full Cipher transformation string; init always receives an IvParameterSpec,
        // so the mode must accept an IV.
        Cipher cipher = Cipher.getInstance(desMode);
        cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /**
     * 使用秘钥key,加密数据
     *
     * @param data    待加密的数据
     * @param key     秘钥key
     * @param iv      偏移量IV
     * @param desType 加密方式
     * @param desMode 加密模式/填充方式
     * @return 加密后的数据
     * @throws Exception 加密异常
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv, String desType, String desMode) throws Exception {
        Key k = toKey(key, desType);
        Cipher cipher = Cipher.getInstance(desMode);
        cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
    public static String encryptString(String data) {
        try {
            // Any Exception thrown here is caught, and the method returns an empty string.
            byte[] result=encryptNative(data.getBytes("utf-8"));
            return byteToHex(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptString(String data) {
        try {
            // Odd-length or non-hex input makes hexToByte throw; the exception is caught and the
            // method returns an empty string.
            byte[]result=decryptNative(hexToByte(data));
            return new String(result,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 输入
     * @return 返回HEX
     */
    public static String byteToHex(byte[] bytes) {
        if (bytes.length == 0)
            return "";
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so negatives are shifted into 0..255: -1 becomes 255, written
            // "ff". Values under 16 get a leading 0, so 10 becomes "0a", which keeps two lowercase
            // chars per byte.
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param data 输入HEX
     * @return 返回字节数组
     */
    public static byte[] hexToByte(String data) {
        // Each pair of characters is parsed in base 16 and cast to byte, so "0aff" gives {10, -1};
        // a non-hex pair throws NumberFormatException.
        byte[] btArr = data.getBytes();
        int len = btArr.length;
        if (len % 2 != 0) {
            throw new IllegalArgumentException("长度不为偶数");
        }
        byte[] bt = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            String item = new String(btArr, i, 2);
            bt[i / 2] = (byte) Integer.parseInt(item, 16);
        }
        return bt;
    }
    public static native byte[] encryptNative(byte[] data);
    public static native byte[] decryptNative(byte[] data);




    /**
     * Returns getCNumber's value, or 0 when it throws an Exception; Errors are not caught.
     */
    public static int getANumber() {
        try {
            return getCNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取Native数字
     */
    public static native int getCNumber();

    static {
        // Runs once at class initialisation; if loading fails, initialisation fails and later uses
        // of the class throw.
        System.loadLibrary("native-lib");
    }
}
