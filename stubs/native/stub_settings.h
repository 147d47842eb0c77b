/*
 * Stands in for the hidden values of the app's native key libraries (netkeys, braviaKeys): shared part of the
 * two JNI stand-ins. Each getter returns the value named like the Java method from the settings file
 * (stubs/settings.properties, path fixed at build time as SETTINGS_FILE), or null when the file has no such key.
 * The file is read on every call, so an edited file takes effect without a rebuild.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring settings_value(JNIEnv *env, const char *key) {
    FILE *file = fopen(SETTINGS_FILE, "r");
    if (file == NULL) return NULL;
    char line[2048];
    size_t keyLength = strlen(key);
    jstring result = NULL;
    while (result == NULL && fgets(line, sizeof line, file) != NULL) {
        if (line[0] == '#' || strncmp(line, key, keyLength) != 0) continue;
        char *value = line + keyLength;
        while (*value == ' ' || *value == '\t') value++;
        if (*value != '=' && *value != ':') continue;
        value++;
        while (*value == ' ' || *value == '\t') value++;
        value[strcspn(value, "\r\n")] = '\0';
        result = (*env)->NewStringUTF(env, value);
    }
    fclose(file);
    return result;
}

/* One exported JNI function per Java getter, found by the JVM under its standard name. */
#define GETTER(CLASS, NAME) \
    JNIEXPORT jstring JNICALL Java_##CLASS##_##NAME(JNIEnv *env, jclass cls) { return settings_value(env, #NAME); }
