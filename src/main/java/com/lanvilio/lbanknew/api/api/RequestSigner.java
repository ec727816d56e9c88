/*
 * Both sign methods write into the caller's map. The one-argument form takes the keys from the
 * current login, and the three-argument form builds the sorted text, hashes it and stores the
 * result under "sign".
 */
package com.lanvilio.lbanknew.api.api;

import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 私有接口签名：参数加 api_key，按键排序拼接 k=v&...&secret_key=密钥，MD5 大写即 sign
 */
public class RequestSigner {

    /** 用当前登录账户签名；未登录返回 false */
    public static boolean sign(Map<String, String> params) {
        LoginData loginData = LoginManager.getInstance().getLoginData();
        if (loginData == null || loginData.getApi_key() == null || loginData.getSecret_key() == null) {
            return false;
        }
        return sign(params, loginData.getApi_key(), loginData.getSecret_key());
    }

    public static boolean sign(Map<String, String> params, String apiKey, String secretKey) {
        // Dropping any earlier sign keeps it out of the signed text, so signing the same map twice
        // gives the same sign.
        params.remove("sign");
        params.put("api_key", apiKey);
        StringBuilder text = new StringBuilder();
        // TreeMap orders the keys by String order, e.g. {b=2, a=1} plus api_key=K gives
        // "a=1&api_key=K&b=2&". Values are appended as they are, without encoding.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("secret_key=").append(secretKey);
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02X turns each signed byte into two uppercase hex digits, e.g. -1 gives "FF",
                // so the sign is 32 characters.
                sign.append(String.format("%02X", b));
            }
            params.put("sign", sign.toString());
            return true;
        } catch (NoSuchAlgorithmException e) {
            // The map is still changed on this path: any old sign is gone and api_key has been
            // added.
            return false;
        }
    }
}
