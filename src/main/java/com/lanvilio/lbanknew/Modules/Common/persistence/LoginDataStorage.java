/*
 * Persists the logged-in account's LoginData with its api and secret keys replaced by one
 * encrypted combined copy, and restores the plain keys on load. In debug builds the same data is
 * mirrored under a test or release key chosen by HostSwitcher.isPrimary, and that mirror is read
 * when the main entry is missing. Gesture-pattern entries live in the default file under a key
 * derived from the current login's encrypted api key, so each account has its own pattern and the
 * pattern calls need LoginManager to hold login data.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.JNI.MyJniUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.network.host.HostSwitcher;

public class LoginDataStorage {

    private static final String fileName = "login_data_file";
    private static final String loginKey = "login_data";
    private static final String testKey = "test_data";
    private static final String releaseKey = "release_data";
    private static final String patternKeyPrefix = "pattern_key";

    private static String openPatternKey = "OPEN_PATTERN";

    /**
     * temp_key holds the api key followed by the secret key as one string, and api_key_length
     * marks the split point. Example: api "AB" and secret "XYZ" are saved as encrypted "ABXYZ"
     * with length 2, then decrypted and split back into "AB" and "XYZ". Null or empty data is left
     * as it is.
     */
    public static void decryptLoginData(LoginData loginData){
        if(ObjectUtils.isNotEmpty(loginData)){
            String decryptedKeys = MyJniUtils.decrypt2(AppContextUtils.getApplicationContext(), loginData.getTemp_key());
            loginData.setApi_key(decryptedKeys.substring(0,loginData.getApi_key_length()));
            loginData.setSecret_key(decryptedKeys.substring(loginData.getApi_key_length()));
        }

    }

    public static LoginData getLoginData(){
        // The direct casts throw ClassCastException if an object of another type is stored under
        // these keys.
        LoginData loginData = (LoginData) SpPersistence.loadObject(fileName,loginKey);

        if(DebugSwitch.isDebugEnabled() && ObjectUtils.isEmpty(loginData)){

            if(HostSwitcher.isPrimary()){
                loginData = (LoginData)SpPersistence.loadObject(fileName,testKey);
            }else{
                loginData = (LoginData)SpPersistence.loadObject(fileName,releaseKey);
            }
        }

        // Runs on every load, so the returned object always carries the plain keys rather than
        // empty strings.
        decryptLoginData(loginData);

        return loginData;
    }

    // Only the encrypted form of the keys is persisted; the plain keys are restored on the object afterwards.
    public static void saveLoginData(LoginData loginData){
        // Must run before the keys are blanked below, since it reads both plain keys.
        loginData.setTemp_key(MyJniUtils.encrypt2(AppContextUtils.getApplicationContext(),loginData.getApi_key() + loginData.getSecret_key()));
        loginData.setApi_key_length(loginData.getApi_key().length());

        String tempApiKey = loginData.getApi_key();
        String tempSecretKey = loginData.getSecret_key();
        // Blanked so the plain keys are not written into the serialized bytes.
        loginData.setApi_key("");
        loginData.setSecret_key("");

        SpPersistence.saveObject(loginData,fileName,loginKey);

        if(DebugSwitch.isDebugEnabled()){
            if(HostSwitcher.isPrimary()){
                SpPersistence.saveObject(loginData,fileName,testKey);
            }else{
                SpPersistence.saveObject(loginData,fileName,releaseKey);
            }
        }

        // Restored so the caller's object still holds usable keys after the save.
        loginData.setApi_key(tempApiKey);
        loginData.setSecret_key(tempSecretKey);
    }

    /**
     * Also removes both debug mirrors; clearLoginData removes only the main entry, so a debug
     * build can still fall back to a mirror afterwards.
     */
    public static void clearAllLoginData(){
        SpPersistence.removeKeyFromFile(fileName,testKey);
        SpPersistence.removeKeyFromFile(fileName,releaseKey);

        clearLoginData();
    }

    public static void clearLoginData(){
        SpPersistence.removeKeyFromFile(fileName,loginKey);
    }

    /**
     * Lookups find a saved pattern only if encrypt2 returns the same string for the same api key
     * each time.
     */
    private static String getPatternSuffix(){
        return MyJniUtils.encrypt2(AppContextUtils.getApplicationContext(),LoginManager.getInstance().getLoginData().getApi_key());
    }

    public static String getGesturePattern(){
        return SpPersistence.getStringOrEmpty(AppContextUtils.getApplicationContext(),patternKeyPrefix + getPatternSuffix());
    }

    public static void setGesturePattern(String pattern){
        SpPersistence.saveStringTo(AppContextUtils.getApplicationContext(),patternKeyPrefix + getPatternSuffix(),pattern);
    }

    public static boolean hasGesturePattern(){
        return SpPersistence.hasValue(AppContextUtils.getApplicationContext(),patternKeyPrefix + getPatternSuffix());
    }

    public static boolean isPatternOpen(){
        // The open flag is one fixed key, shared by every account.
        return SpPersistence.getBoolean(openPatternKey,false);
    }

    public static void setPatternOpen(boolean isOpen){
        SpPersistence.saveBoolean(openPatternKey,isOpen);
        // Turning the pattern off also deletes the current account's stored pattern, so enabling
        // it again needs a new one.
        if(!isOpen){
            SpPersistence.removeKey(AppContextUtils.getApplicationContext(),patternKeyPrefix + getPatternSuffix());
        }
    }

}
