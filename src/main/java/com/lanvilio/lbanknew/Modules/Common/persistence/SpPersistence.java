/*
 * Wraps Android SharedPreferences for the app: ints, booleans, strings and Gson string lists go to
 * one default file, while objects are Java-serialized, hex-encoded and stored in a caller-named
 * file. Every write uses apply, which commits asynchronously but updates the in-memory values at
 * once, so a read right afterwards sees the new value. The storage classes and AppSettings call in
 * with their own file and key names; methods without a Context use the application context from
 * AppContextUtils.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SpPersistence {

    /**
     * One file shared by every key-value helper, so keys from different callers must not collide.
     */
    private static final String defaultFileName = "default_file";

    public static void saveString(String key,String value){
        saveStringTo(AppContextUtils.getApplicationContext(),key,value);
    }

    public static void saveInt(String key,int value){
        Context context = AppContextUtils.getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
        editor.putInt(key,value);
        editor.apply();
    }

    public static int getInt(String key,int defaultValue){
        Context context    = AppContextUtils.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        return sp.getInt(key,defaultValue);
    }

    public static void saveBoolean(String key,boolean value){
        Context context = AppContextUtils.getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public static void putStringValue(String key, String value) {
        Context context = AppContextUtils.getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key,String defaultValue){
        Context context    = AppContextUtils.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        return sp.getString(key,defaultValue);
    }

    public static boolean getBoolean(String key,boolean defaultValue){
        Context context    = AppContextUtils.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key,defaultValue);
    }

    public static boolean isEnabled(String key){
        return getBoolean(key,false);
    }

    /**
     * The Context only gives access; the write always lands in the same default file as the
     * no-Context variants.
     */
    public static void saveStringTo(Context context,String key,String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static void removeKey(Context context,String key){
        SharedPreferences.Editor editor = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Empty string, not null, for a missing key.
     */
    public static String getStringOrEmpty(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        return sp.getString(key,"");
    }

    public static String getStringWithDefault(Context context,String key,String defaultValue){
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        return sp.getString(key,defaultValue);
    }

    /**
     * Stored as a JSON array string; a null list is written as the JSON text null, which
     * getStringList reads back as null.
     */
    public static void saveStringList(String key,List<String> value){
        Context context = AppContextUtils.getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(key,json);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string and Gson returns null for that, so callers get null
     * rather than an empty list.
     */
    public static List<String> getStringList(String key){

        Context context    = AppContextUtils.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        String str = sp.getString(key,"");
        Gson gson = new Gson();
        List<String> list = gson.fromJson(str,new TypeToken<List<String>>(){}.getType());
        return list;

    }


    /**
     * True only for a non-empty string, so a key holding an empty string counts as absent.
     */
    public static boolean hasValue(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
        return ObjectUtils.isNotEmpty(sp.getString(key,""));
    }

    /**
     * Unlike removeKey, this targets a named file, as the serialized-object stores need.
     */
    public static void removeKeyFromFile(String fileName,String key){
        Context context = AppContextUtils.getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    // Objects are Java-serialized and stored as an upper-case hex string.
    public static void saveObject(Object obj,String fileName,String key){
        try {
            Context context = AppContextUtils.getApplicationContext();
            SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws an IOException, which is caught and logged, and nothing is saved.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);

            byte[] bytes = bos.toByteArray();
            String savedStr = toHex(bytes);
            editor.putString(key, savedStr);
            editor.apply();
        }catch (IOException e){
            e.printStackTrace();
            Log.e("","保存obj失败");
        }
    }


    /**
     * Returns null for a missing key, an empty string, malformed hex, or a failed deserialization
     * such as IOException or ClassNotFoundException when stored bytes no longer match the class.
     */
    public static Object loadObject(String fileName, String key){
        try{
            Context context = AppContextUtils.getApplicationContext();
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if(sp.contains(key)){
                String fromBase64=sp.getString(key, "");
                if (TextUtils.isEmpty(fromBase64)) {
                    return null;
                }else{
                    byte[] bytes = fromHex(fromBase64);
                    // fromHex returns null for odd-length input or a non-hex character.
                    if(ObjectUtils.isEmpty(bytes)){
                        return null;
                    }
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    ObjectInputStream bis = new ObjectInputStream(bais);
                    Object result = bis.readObject();
                    return result;
                }
            }
        }catch (IOException|ClassNotFoundException e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Each byte is masked to 0 to 255 and padded to two digits, so the output is exactly twice as
     * long as the input. Example: byte -1 becomes 0xFF, giving "FF"; byte 10 gives "a", padded and
     * upper-cased to "0A".
     */
    private static String toHex(byte[] buf) {
        if (buf == null)
            return null;
        if (buf.length == 0)
            return "";
        StringBuffer result = new StringBuffer(buf.length);
        for (int i = 0; i < buf.length; i++) {
            String intStr = Integer.toHexString(buf[i] & 0xFF);
            if(intStr.length()<2){
                result.append(0);
            }
            result.append(intStr.toUpperCase());
        }
        return result.toString();
    }
    /**
     * Upper-casing and trimming let lower-case digits and edge whitespace through. Example: "0AFF"
     * gives '0' then 'A' for 0*16 + 10 = 10, and 'F' then 'F' for 15*16 + 15 = 255, stored as byte
     * -1. Odd length or any non-hex character gives null.
     */
    private static byte[] fromHex(String hexString) {
        hexString = hexString.toUpperCase().trim();
        byte[] result = null;
        if (hexString.length() % 2 == 0) {
            result = new byte[(hexString.length() / 2)];
            for (int i = 0; i < hexString.length() / 2; i++) {
                int p=2*i;
                int byteValue;
                char hexChar = hexString.charAt(p);
                if(hexChar>=48 && hexChar<=57){
                    byteValue = (hexChar - 48) * 16 ;
                }else if(hexChar>=65 && hexChar<=70){
                    byteValue = (hexChar - 65 + 10) * 16 ;
                }else{
                    return null;
                }
                hexChar = hexString.charAt(p+1);
                if(hexChar>=48 && hexChar<=57){
                    byteValue += hexChar - 48 ;
                }else if(hexChar>=65 && hexChar<=70){
                    byteValue += hexChar - 65 + 10 ;
                }else{
                    return null;
                }
                result[i]=(byte) byteValue;
            }
        }
        return result;
    }

    /**
     * The cast is unchecked, so a wrong stored type throws ClassCastException only at the caller's
     * assignment, and collection element types are never checked. ObjectUtils.isEmpty also maps
     * empty strings, collections and maps to null.
     */
    public static <T> T castOrNull(Object object){
        return ObjectUtils.isEmpty(object) ? null : (T) object;
    }


    /**
     * Removes the cached pair list, basic config and error map, so their getters return null until
     * each is set again.
     */
    public static void initDefaults(){
        AllPairStorage.clearAllPairs();
        BasicConfigStorage.clearBasicConfig();
        ErrorMapStorage.clearErrorMap();
    }

}
