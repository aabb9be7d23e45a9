/*
 * The native library "app": the config behind NativeConfig's getters, the Xtream-Codes URL
 * builders, and the fetches of the view models, which hand the body (or "Null") to their
 * on…Received callbacks. The configs arrive as plain JSON through FirebaseConfigManager's
 * initialize…Config natives; JSON is read with the platform's org.json.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>
#include <curl/curl.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *native_config;   /* initializeNativeConfig */
static char *domains_config;  /* initializeDomainsConfig: {"server_url": "http://host:port"} */
static char *vpn_config;      /* initializeVpnConfig: {"vpn_enabled": true, "servers": [{…}]} */
static char *username;
static char *password;
static jbyteArray key_material;

static void keep(char **slot, const char *value) {
    pthread_mutex_lock(&lock);
    free(*slot);
    *slot = value ? strdup(value) : NULL;
    pthread_mutex_unlock(&lock);
}

static char *copy_of(char **slot) {
    pthread_mutex_lock(&lock);
    char *c = *slot ? strdup(*slot) : NULL;
    pthread_mutex_unlock(&lock);
    return c;
}

static void keep_jstring(JNIEnv *env, char **slot, jstring value) {
    if (value == NULL) {
        keep(slot, NULL);
        return;
    }
    const char *c = (*env)->GetStringUTFChars(env, value, NULL);
    keep(slot, c);
    (*env)->ReleaseStringUTFChars(env, value, c);
}

static jstring to_jstring(JNIEnv *env, char *owned) {
    if (owned == NULL) return NULL;
    jstring s = (*env)->NewStringUTF(env, owned);
    free(owned);
    return s;
}

/* new JSONObject(text), or NULL when there is no text or it is not JSON. */
static jobject json_object(JNIEnv *env, char **slot) {
    char *text = copy_of(slot);
    if (text == NULL) return NULL;
    jclass cls = (*env)->FindClass(env, "org/json/JSONObject");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    jstring js = (*env)->NewStringUTF(env, text);
    free(text);
    jobject obj = (*env)->NewObject(env, cls, init, js);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return obj;
}

/* obj.optString(key, "") as a malloc'ed C string, or NULL when obj is NULL. */
static char *opt_string(JNIEnv *env, jobject obj, const char *key) {
    if (obj == NULL) return NULL;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, "optString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (*env)->CallObjectMethod(env, obj, m, (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
    const char *c = (*env)->GetStringUTFChars(env, value, NULL);
    char *out = strdup(c);
    (*env)->ReleaseStringUTFChars(env, value, c);
    return out;
}

static jint opt_int(JNIEnv *env, jobject obj, const char *key) {
    if (obj == NULL) return 0;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, "optInt", "(Ljava/lang/String;)I");
    return (*env)->CallIntMethod(env, obj, m, (*env)->NewStringUTF(env, key));
}

static jboolean opt_boolean(JNIEnv *env, jobject obj, const char *key) {
    if (obj == NULL) return JNI_FALSE;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, "optBoolean", "(Ljava/lang/String;)Z");
    return (*env)->CallBooleanMethod(env, obj, m, (*env)->NewStringUTF(env, key));
}

static char *config_string(JNIEnv *env, const char *key) {
    return opt_string(env, json_object(env, &native_config), key);
}

static jint config_int(JNIEnv *env, const char *key) {
    return opt_int(env, json_object(env, &native_config), key);
}

/* The index-th object of the VPN config's "servers" array, or NULL. */
static jobject vpn_server(JNIEnv *env, jint index) {
    jobject vpn = json_object(env, &vpn_config);
    if (vpn == NULL) return NULL;
    jclass cls = (*env)->GetObjectClass(env, vpn);
    jobject servers = (*env)->CallObjectMethod(env, vpn, (*env)->GetMethodID(env, cls, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;"),
                                               (*env)->NewStringUTF(env, "servers"));
    if (servers == NULL) return NULL;
    jclass arr = (*env)->GetObjectClass(env, servers);
    return (*env)->CallObjectMethod(env, servers, (*env)->GetMethodID(env, arr, "optJSONObject", "(I)Lorg/json/JSONObject;"), index);
}

static jint vpn_server_count(JNIEnv *env) {
    jobject vpn = json_object(env, &vpn_config);
    if (vpn == NULL) return 0;
    jclass cls = (*env)->GetObjectClass(env, vpn);
    jobject servers = (*env)->CallObjectMethod(env, vpn, (*env)->GetMethodID(env, cls, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;"),
                                               (*env)->NewStringUTF(env, "servers"));
    if (servers == NULL) return 0;
    jclass arr = (*env)->GetObjectClass(env, servers);
    return (*env)->CallIntMethod(env, servers, (*env)->GetMethodID(env, arr, "length", "()I"));
}

/* A growing string. */
typedef struct {
    char *data;
    size_t len;
} buffer;

static void append(buffer *b, const char *s, size_t n) {
    b->data = realloc(b->data, b->len + n + 1);
    memcpy(b->data + b->len, s, n);
    b->len += n;
    b->data[b->len] = 0;
}

static void append_str(buffer *b, const char *s) {
    if (s) append(b, s, strlen(s));
}

/* Percent-encodes a query or path value. */
static void append_encoded(buffer *b, const char *s) {
    static const char hex[] = "0123456789ABCDEF";
    for (; s && *s; s++) {
        unsigned char c = (unsigned char) *s;
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || strchr("-._~", c)) {
            append(b, (const char *) &c, 1);
        } else {
            char e[3] = {'%', hex[c >> 4], hex[c & 15]};
            append(b, e, 3);
        }
    }
}

/* The server's base URL without a trailing slash. */
static void append_server(JNIEnv *env, buffer *b) {
    char *server = opt_string(env, json_object(env, &domains_config), "server_url");
    if (server) {
        size_t n = strlen(server);
        while (n > 0 && server[n - 1] == '/') n--;
        append(b, server, n);
        free(server);
    }
}

/* {server}/player_api.php?username=U&password=P */
static buffer player_api(JNIEnv *env) {
    buffer b = {0};
    append_server(env, &b);
    append_str(&b, "/player_api.php?username=");
    char *u = copy_of(&username), *p = copy_of(&password);
    append_encoded(&b, u);
    append_str(&b, "&password=");
    append_encoded(&b, p);
    free(u);
    free(p);
    return b;
}

/* {server}/{kind}/U/P/{id}.{ext} */
static jstring stream_url(JNIEnv *env, const char *kind, const char *id, const char *ext) {
    buffer b = {0};
    append_server(env, &b);
    append_str(&b, "/");
    append_str(&b, kind);
    append_str(&b, "/");
    char *u = copy_of(&username), *p = copy_of(&password);
    append_encoded(&b, u);
    append_str(&b, "/");
    append_encoded(&b, p);
    free(u);
    free(p);
    append_str(&b, "/");
    append_str(&b, id);
    append_str(&b, ".");
    append_str(&b, ext);
    return to_jstring(env, b.data);
}

static const char *chars(JNIEnv *env, jstring s) {
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
}

static void release(JNIEnv *env, jstring s, const char *c) {
    if (s) (*env)->ReleaseStringUTFChars(env, s, c);
}

/* ===== FirebaseConfigManager ===== */

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_utils_FirebaseConfigManager_initializeNativeConfig(JNIEnv *env, jobject thiz, jstring json) {
    keep_jstring(env, &native_config, json);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_utils_FirebaseConfigManager_initializeDomainsConfig(JNIEnv *env, jobject thiz, jstring json) {
    keep_jstring(env, &domains_config, json);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_utils_FirebaseConfigManager_initializeVpnConfig(JNIEnv *env, jobject thiz, jstring json) {
    keep_jstring(env, &vpn_config, json);
}

/* ===== NativeDecryption: no key is made, so nothing is decoded ===== */

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeDecryption_decryptString(JNIEnv *env, jobject thiz, jstring encrypted) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_britetro_mobaravip_utils_NativeDecryption_getExpectedCertHash(JNIEnv *env, jobject thiz) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_utils_NativeDecryption_setKeyMaterial(JNIEnv *env, jobject thiz, jbyteArray bytes) {
    pthread_mutex_lock(&lock);
    if (key_material) (*env)->DeleteGlobalRef(env, key_material);
    key_material = bytes ? (*env)->NewGlobalRef(env, bytes) : NULL;
    pthread_mutex_unlock(&lock);
}

/* ===== NativeConfig ===== */

#define CONFIG_STRING(name, key) \
    JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_##name(JNIEnv *env, jobject thiz) { \
        return to_jstring(env, config_string(env, key)); \
    }
#define CONFIG_INT(name, key) \
    JNIEXPORT jint JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_##name(JNIEnv *env, jobject thiz) { \
        return config_int(env, key); \
    }

CONFIG_STRING(getBackgroundUrl, "background_url")
CONFIG_STRING(getUsernameForDisplay, "username_for_display")
CONFIG_STRING(getApplicationLockPassword, "application_lock_password")
CONFIG_STRING(getUserAgent, "user_agent")
CONFIG_INT(getEpgUpdateTime, "epg_update_time")
CONFIG_INT(getLiveStreamHistoryLimit, "live_stream_history_limit")
CONFIG_INT(getRefreshContentTime, "refresh_content_time")
CONFIG_INT(getHomeScreenUpdateTime, "home_screen_update_time")
CONFIG_INT(getLiveCategoriesUpdateTime, "live_categories_update_time")
CONFIG_INT(getLiveStreamsUpdateTime, "live_streams_update_time")
CONFIG_INT(getMoviesCategoriesUpdateTime, "movies_categories_update_time")
CONFIG_INT(getMoviesStreamsUpdateTime, "movies_streams_update_time")
CONFIG_INT(getSeriesCategoriesUpdateTime, "series_categories_update_time")
CONFIG_INT(getSeriesStreamsUpdateTime, "series_streams_update_time")

/* Replaces {username} and {password} in a URL with the stored credentials. */
static char *resolve_placeholders(const char *raw) {
    buffer b = {0};
    append_str(&b, "");
    char *u = copy_of(&username), *p = copy_of(&password);
    while (raw && *raw) {
        if (strncmp(raw, "{username}", 10) == 0) {
            append_encoded(&b, u);
            raw += 10;
        } else if (strncmp(raw, "{password}", 10) == 0) {
            append_encoded(&b, p);
            raw += 10;
        } else {
            append(&b, raw++, 1);
        }
    }
    free(u);
    free(p);
    return b.data;
}

/* The config's epg_url with the credentials filled in, else {server}/xmltv.php?username=U&password=P. */
JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_getEpgUrl(JNIEnv *env, jobject thiz) {
    char *epg = config_string(env, "epg_url");
    if (epg && *epg) {
        char *resolved = resolve_placeholders(epg);
        free(epg);
        return to_jstring(env, resolved);
    }
    free(epg);
    buffer b = player_api(env);
    buffer x = {0};
    append_server(env, &x);
    append_str(&x, "/xmltv.php");
    append_str(&x, strchr(b.data, '?'));
    free(b.data);
    return to_jstring(env, x.data);
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_resolveCredentialPlaceholders(JNIEnv *env, jobject thiz, jstring raw) {
    if (raw == NULL) return NULL;
    const char *c = chars(env, raw);
    char *resolved = resolve_placeholders(c);
    release(env, raw, c);
    return to_jstring(env, resolved);
}

JNIEXPORT jboolean JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_isVpnEnabled(JNIEnv *env, jobject thiz) {
    return opt_boolean(env, json_object(env, &vpn_config), "vpn_enabled");
}

JNIEXPORT jint JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_getVpnServerCount(JNIEnv *env, jobject thiz) {
    return vpn_server_count(env);
}

#define VPN_STRING(name, key) \
    JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_##name(JNIEnv *env, jobject thiz, jint index) { \
        return to_jstring(env, opt_string(env, vpn_server(env, index), key)); \
    }

VPN_STRING(getVpnServerName, "name")
VPN_STRING(getVpnServerUsername, "username")
VPN_STRING(getVpnServerPassword, "password")
VPN_STRING(getVpnServerConfigUrl, "config_url")

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_setCredentials(JNIEnv *env, jobject thiz, jstring user, jstring pass) {
    keep_jstring(env, &username, user);
    keep_jstring(env, &password, pass);
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_nativeBuildLiveStreamUrl(JNIEnv *env, jobject thiz, jint id) {
    char number[16];
    snprintf(number, sizeof number, "%d", (int) id);
    return stream_url(env, "live", number, "ts");
}

static jstring stream_url_j(JNIEnv *env, const char *kind, jstring id, jstring ext) {
    const char *i = chars(env, id), *e = chars(env, ext);
    jstring url = stream_url(env, kind, i, e);
    release(env, id, i);
    release(env, ext, e);
    return url;
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_nativeBuildMovieStreamUrl(JNIEnv *env, jobject thiz, jstring id, jstring ext) {
    return stream_url_j(env, "movie", id, ext);
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_nativeBuildSeriesEpisodeUrl(JNIEnv *env, jobject thiz, jstring id, jstring ext) {
    return stream_url_j(env, "series", id, ext);
}

/* {server}/player_api.php?username=U&password=P[&action=A][&category_id=C][&vod_id=|&series_id=|&stream_id=I] */
static char *xtream_query(const char *action, const char *category, const char *id, JNIEnv *env) {
    buffer b = player_api(env);
    if (action && *action) {
        append_str(&b, "&action=");
        append_encoded(&b, action);
    }
    if (category && *category) {
        append_str(&b, "&category_id=");
        append_encoded(&b, category);
    }
    if (id && *id) {
        const char *param = "&stream_id=";
        if (action && strcmp(action, "get_vod_info") == 0) param = "&vod_id=";
        if (action && strcmp(action, "get_series_info") == 0) param = "&series_id=";
        append_str(&b, param);
        append_encoded(&b, id);
    }
    return b.data;
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_nativeBuildXtreamQuery(JNIEnv *env, jobject thiz, jstring action) {
    const char *a = chars(env, action);
    char *url = xtream_query(a, NULL, NULL, env);
    release(env, action, a);
    return to_jstring(env, url);
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_nativeBuildXtreamQueryWithCategory(JNIEnv *env, jobject thiz, jstring action, jstring category) {
    const char *a = chars(env, action), *c = chars(env, category);
    char *url = xtream_query(a, c, NULL, env);
    release(env, action, a);
    release(env, category, c);
    return to_jstring(env, url);
}

JNIEXPORT jstring JNICALL Java_com_britetro_mobaravip_utils_NativeConfig_nativeBuildXtreamQueryWithId(JNIEnv *env, jobject thiz, jstring action, jstring category, jstring id) {
    const char *a = chars(env, action), *c = chars(env, category), *i = chars(env, id);
    char *url = xtream_query(a, c, i, env);
    release(env, action, a);
    release(env, category, c);
    release(env, id, i);
    return to_jstring(env, url);
}

/* ===== Fetches: each GETs on the calling thread and hands the body (or "Null") to a callback ===== */

static size_t collect(char *data, size_t size, size_t count, void *userdata) {
    append((buffer *) userdata, data, size * count);
    return size * count;
}

/* The body of a successful GET of url, or NULL. */
static char *http_get(JNIEnv *env, const char *url) {
    CURL *curl = curl_easy_init();
    if (curl == NULL) return NULL;
    buffer body = {0};
    append_str(&body, "");
    char *agent = config_string(env, "user_agent");
    curl_easy_setopt(curl, CURLOPT_URL, url);
    curl_easy_setopt(curl, CURLOPT_FOLLOWLOCATION, 1L);
    curl_easy_setopt(curl, CURLOPT_CONNECTTIMEOUT, 15L);
    curl_easy_setopt(curl, CURLOPT_TIMEOUT, 60L);
    curl_easy_setopt(curl, CURLOPT_NOSIGNAL, 1L);
    curl_easy_setopt(curl, CURLOPT_ACCEPT_ENCODING, "");
    if (agent && *agent) curl_easy_setopt(curl, CURLOPT_USERAGENT, agent);
    curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, collect);
    curl_easy_setopt(curl, CURLOPT_WRITEDATA, &body);
    CURLcode result = curl_easy_perform(curl);
    long status = 0;
    curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, &status);
    curl_easy_cleanup(curl);
    free(agent);
    if (result != CURLE_OK || status < 200 || status >= 300) {
        free(body.data);
        return NULL;
    }
    return body.data;
}

/* Calls thiz.callback(String) with the body of url, or "Null" when the fetch failed. */
static void fetch_to(JNIEnv *env, jobject thiz, const char *url, const char *callback) {
    char *body = url ? http_get(env, url) : NULL;
    jstring answer = (*env)->NewStringUTF(env, body ? body : "Null");
    free(body);
    if ((*env)->ExceptionCheck(env)) {
        /* Not valid modified UTF-8: the answer is unusable. */
        (*env)->ExceptionClear(env);
        answer = (*env)->NewStringUTF(env, "Null");
    }
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID m = (*env)->GetMethodID(env, cls, callback, "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallVoidMethod(env, thiz, m, answer);
}

/* A URL given by the caller is fetched as it is; anything else is the category (or item) id of the action. */
static void fetch_action(JNIEnv *env, jobject thiz, jstring arg, const char *action, const char *callback, int by_id) {
    const char *a = chars(env, arg);
    char *url;
    if (a && strncmp(a, "http", 4) == 0) {
        url = strdup(a);
    } else {
        url = by_id ? xtream_query(action, NULL, a, env) : xtream_query(action, a, NULL, env);
    }
    release(env, arg, a);
    fetch_to(env, thiz, url, callback);
    free(url);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_intro_IntroViewModel_loadActivation(JNIEnv *env, jobject thiz, jstring username) {
    char *url = xtream_query(NULL, NULL, NULL, env);
    fetch_to(env, thiz, url, "onActivationDataReceived");
    free(url);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_home_HomeViewModel_loadLastAddedMoviesNative(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_last_added_movies", "onLatestMoviesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_home_HomeViewModel_loadLastUpdatedSeriesNative(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_last_updated_series", "onLatestSeriesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_live_LiveViewModel_loadLiveData(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_live_streams", "onLiveDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_live_LiveViewModel_loadLiveCategoriesData(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_live_categories", "onLiveCategoriesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_movies_MoviesViewModel_loadMoviesData(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_vod_streams", "onMoviesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_movies_MoviesViewModel_loadMovieCategoriesData(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_vod_categories", "onMovieCategoriesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_series_SeriesViewModel_loadSeriesData(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_series", "onSeriesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_series_SeriesViewModel_loadSeriesCategoriesData(JNIEnv *env, jobject thiz, jstring arg) {
    fetch_action(env, thiz, arg, "get_series_categories", "onSeriesCategoriesDataReceived", 0);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_movie_1info_MovieInfoViewModel_loadMovieInfoData(JNIEnv *env, jobject thiz, jstring id) {
    fetch_action(env, thiz, id, "get_vod_info", "onMovieInfoDataReceived", 1);
}

JNIEXPORT void JNICALL Java_com_britetro_mobaravip_ui_series_1info_SeriesInfoViewModel_loadSeriesInfoData(JNIEnv *env, jobject thiz, jstring id) {
    fetch_action(env, thiz, id, "get_series_info", "onSeriesInfoDataReceived", 1);
}
