/*
 * native-lib: key encryption for JNI.MyJniUtils.
 * RC4 keystream keyed by a fixed secret and the app's package name; the result is upper-case hex,
 * so the same input and context always give the same text (LoginDataStorage uses it in a key).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char *SECRET = "lbank-key-v1|";
static const char *SECRET2 = "lbank-key-v2|";

static void rc4(const char *key, size_t keylen, unsigned char *data, size_t len) {
    unsigned char s[256];
    int i, j = 0;
    for (i = 0; i < 256; i++) s[i] = (unsigned char) i;
    for (i = 0; i < 256; i++) {
        unsigned char t = s[i];
        j = (j + t + (unsigned char) key[i % keylen]) & 0xFF;
        s[i] = s[j];
        s[j] = t;
    }
    i = j = 0;
    for (size_t n = 0; n < len; n++) {
        i = (i + 1) & 0xFF;
        j = (j + s[i]) & 0xFF;
        unsigned char t = s[i];
        s[i] = s[j];
        s[j] = t;
        data[n] ^= s[(s[i] + s[j]) & 0xFF];
    }
}

/* secret + context.getPackageName() */
static char *make_key(JNIEnv *env, jobject context, const char *secret) {
    jclass cls = (*env)->GetObjectClass(env, context);
    jmethodID mid = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    jstring pkg = (jstring) (*env)->CallObjectMethod(env, context, mid);
    const char *p = (*env)->GetStringUTFChars(env, pkg, NULL);
    char *key = malloc(strlen(secret) + strlen(p) + 1);
    strcpy(key, secret);
    strcat(key, p);
    (*env)->ReleaseStringUTFChars(env, pkg, p);
    return key;
}

static jstring run(JNIEnv *env, jobject context, jstring input, const char *secret, int encrypt) {
    if (input == NULL) return NULL;
    static const char HEX[] = "0123456789ABCDEF";
    const char *in = (*env)->GetStringUTFChars(env, input, NULL);
    size_t inlen = strlen(in);
    char *key = make_key(env, context, secret);
    size_t len = encrypt ? inlen : inlen / 2;
    unsigned char *buf = malloc(len + 1);
    for (size_t n = 0; n < len; n++) {
        if (encrypt) {
            buf[n] = (unsigned char) in[n];
        } else {
            char pair[3] = {in[2 * n], in[2 * n + 1], 0};
            buf[n] = (unsigned char) strtol(pair, NULL, 16);
        }
    }
    (*env)->ReleaseStringUTFChars(env, input, in);
    rc4(key, strlen(key), buf, len);
    free(key);
    char *out;
    if (encrypt) {
        out = malloc(2 * len + 1);
        for (size_t n = 0; n < len; n++) {
            out[2 * n] = HEX[buf[n] >> 4];
            out[2 * n + 1] = HEX[buf[n] & 0x0F];
        }
        out[2 * len] = 0;
    } else {
        out = (char *) buf;
        out[len] = 0;
    }
    jstring result = (*env)->NewStringUTF(env, out);
    if (out != (char *) buf) free(out);
    free(buf);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_lanvilio_lbanknew_JNI_MyJniUtils_encrypt(JNIEnv *env, jclass cls, jobject context, jstring s) {
    return run(env, context, s, SECRET, 1);
}

JNIEXPORT jstring JNICALL
Java_com_lanvilio_lbanknew_JNI_MyJniUtils_decrypt(JNIEnv *env, jclass cls, jobject context, jstring s) {
    return run(env, context, s, SECRET, 0);
}

JNIEXPORT jstring JNICALL
Java_com_lanvilio_lbanknew_JNI_MyJniUtils_encrypt2(JNIEnv *env, jclass cls, jobject context, jstring s) {
    return run(env, context, s, SECRET2, 1);
}

JNIEXPORT jstring JNICALL
Java_com_lanvilio_lbanknew_JNI_MyJniUtils_decrypt2(JNIEnv *env, jclass cls, jobject context, jstring s) {
    return run(env, context, s, SECRET2, 0);
}
