/*
 * Collects static helpers for the networking layer: null-aware JSON string reads, a response-code
 * check, comma-joined URL parameters, plain and Keystore-backed encrypted file I/O, and three ways
 * to download a URL to disk. writeCacheFile and readCacheFile store text through the
 * encrypted-file helpers and keep the cache time in the file's last-modified stamp, so
 * readCacheFile only returns a meaningful time for files written by writeCacheFile. File and
 * download errors are logged through Logger rather than thrown. QueryUrlBuilder and CacheResponse
 * are small value helpers used alongside these methods.
 */
package com.obratia.networking;

import android.content.Context;
import android.util.Pair;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.GenericGetRequest;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utility {

    /**
     * Log tag passed to Logger by every error path in this class.
     */
    private static String TAG = "Utility";

    /**
     * Sentinel for an int that has not been set; it is Integer.MIN_VALUE, the same value
     * BaseItem.BaseItemType uses for TRAILER.
     */
    public static final int INT_UNSET = Integer.MIN_VALUE;
    public static final int DEFAULT_COMING_SOON_DAYS = 0;
    public static final int DEFAULT_PACKSHOT_WIDTH = 0;
    public static final int DEFAULT_STREAM_TYPE = 0;

    /**
     * Returns null both when the object is null and when the key is missing or holds JSON null,
     * since isNull is true in either case. Other values come back through optString, so a number
     * or boolean is returned as its text.
     */
    public static String parseJSONString(JSONObject object, String key) {
        if (object == null) return null;
        return (!object.isNull(key)) ? object.optString(key) : null;
    }

    /**
     * Same lookup as the two-argument form, but yields def instead of null for a missing or
     * JSON-null key; object must be non-null because isNull is called on it directly.
     */
    public static String parseJSONString(JSONObject object, String key, String def) {
        return (!object.isNull(key)) ? object.optString(key) : def;
    }

    public static boolean isEmptyOrNull(String string) {
        // The four-letter text "null" counts as empty too, alongside a null reference and the
        // empty string.
        return string == null || string.isEmpty() || string.equals("null");
    }

    public static boolean isResponseCodeSuccessful(int responseCode) {
        // Success is the inclusive range 10000 to 19999: 10000 and 19999 pass, while an HTTP-style
        // 200 and 20000 fail.
        return 10000 <= responseCode && responseCode <= 19999;
    }

    public static String concatenateCloudFrontHeader(Map<String, String> cookies) {
        // All three CloudFront cookies must be present; if any one is missing the method returns
        // null rather than a partial header.
        if (cookies.containsKey("CloudFront-Key-Pair-Id") && cookies.containsKey("CloudFront-Signature") && cookies.containsKey("CloudFront-Policy")) {
            // Builds a cookie-style value in a fixed order, Key-Pair-Id then Signature then
            // Policy, each as name=value and separated by "; ".
            return "CloudFront-Key-Pair-Id=" + cookies.get("CloudFront-Key-Pair-Id") + "; CloudFront-Signature=" + cookies.get("CloudFront-Signature") + "; CloudFront-Policy=" + cookies.get("CloudFront-Policy");
        } else {
            return null;
        }
    }

    public static String formatStringListForRequestUrl(List<String> list) {
        // Values are joined as-is with commas and no URL encoding; ["a","b"] gives "a,b" and an
        // empty list gives the empty string.
        StringJoiner joiner = new StringJoiner(",");
        list.forEach(joiner::add);
        return joiner.toString();
    }

    public static String formatIntegerListForRequestUrl(List<Integer> list) {
        StringJoiner joiner = new StringJoiner(",");
        // Each Integer is turned to text with toString, so [3, 17] gives "3,17"; a null element
        // makes toString throw NullPointerException.
        list.forEach((integer) -> joiner.add(integer.toString()));
        return joiner.toString();
    }

    public static void writeFile(String file, byte[] bytes, boolean append) {
        // A null array is a silent no-op: no file or directory is created.
        if (bytes == null) return;

        File item = new File(file);
        // Creates any missing parent directories first, so opening the stream works on a fresh
        // path.
        item.getParentFile().mkdirs();

        // When not appending, any existing file is removed before writing so the new bytes fully
        // replace it.
        if (!append) {
            if (item.exists()) {
                item.delete();
            }
        }

        try (FileOutputStream s = new FileOutputStream(item, append)) {
            s.write(bytes);
        } catch (Exception e) {
            // Write failures are only logged; the caller gets no signal that the file was not
            // written.
            Logger.protectedLog(TAG, "Write file error:" + e.getMessage());
        }
    }

    /**
     * Decrypts a file written by writeEncryptedFile and returns its full contents. It returns null
     * when context is null, the file does not exist, or any step throws, and an empty array for an
     * empty plaintext.
     */
    public static byte[] readEncryptedFile(Context context, String file) {
        if (context == null) return null;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {

            // Fetches, or creates on first use, the AES-256-GCM master key in the Android
            // Keystore; the same alias is used by writeEncryptedFile, which is what lets this
            // method decrypt those files.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            File toRead = new File(file);
            if (!toRead.exists()) return null;

            // The scheme must match the AES256_GCM_HKDF_4KB scheme writeEncryptedFile uses, or
            // decryption fails.
            EncryptedFile encryptedFile = new EncryptedFile.Builder(toRead, context, masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();

            InputStream inputStream = encryptedFile.openFileInput();
            byte[] buf = new byte[4096];
            int nread = 0;
            // Copies the decrypted stream in 4096-byte chunks until read returns -1, writing only
            // the bytes actually read on each pass.
            while (nread != -1) {
                nread = inputStream.read(buf, 0, buf.length);
                if (nread != -1) {
                    byteArrayOutputStream.write(buf, 0, nread);
                }
            }

            inputStream.close();

        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.protectedLog(TAG, "Read file error:" + e.getMessage());
            return null;
        }

        return byteArrayOutputStream.toByteArray();

    }

    /**
     * Encrypts bytes into file with the shared master key; null bytes or a null context make it a
     * no-op, and errors are logged, not thrown.
     */
    public static void writeEncryptedFile(Context context, String file, byte[] bytes) {
        if (bytes == null) return;
        if (context == null) return;
        try {
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            File item = new File(file);
            item.getParentFile().mkdirs();

            // The existing file has to be removed first because EncryptedFile refuses to open
            // output over a file that already exists.
            if (item.exists()) {
                item.delete();
            }

            EncryptedFile encryptedFile = new EncryptedFile.Builder(item, context, masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();

            FileOutputStream outputStream = encryptedFile.openFileOutput();
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Logger.protectedLog(TAG, "Write file error:" + e.getMessage());
        }

    }


    public static void writeCacheFile(Context context, String file, String contents, long cacheTime) {
        // The write must finish before the timestamp is set, since writing updates the
        // last-modified time and would replace cacheTime. The text is encoded with the platform
        // default charset, the same one readCacheFile decodes with.
        writeEncryptedFile(context, file, contents.getBytes());
        File item = new File(file);
        // The cache time lives in the file's last-modified stamp, not inside the encrypted
        // content.
        item.setLastModified(cacheTime);
    }

    public static CacheResponse readCacheFile(Context context, String file) {
        // Returns null when the file is missing or cannot be decrypted; otherwise the text plus
        // the file's last-modified time, which writeCacheFile set to the cache time.
        byte[] fileBytes = readEncryptedFile(context, file);
        if (fileBytes == null) return null;
        String fileContents = new String(fileBytes);
        long cacheTime = new File(file).lastModified();
        return new CacheResponse(fileContents, cacheTime);
    }

    public static void downloadFile(String urlString, String file) {
        // Fire-and-forget variant: downloads on a background thread and ignores whether it
        // succeeded.
        downloadFile(urlString, file, (res) -> {
        });
    }

    /**
     * Downloads through the NetworkManager queue using GenericGetRequest with the given headers,
     * instead of a raw connection. onComplete runs only after a received response has been written
     * to path; on an exception or session error nothing is written and onComplete is never called.
     */
    public static void downloadFile(String url, Map<String, String> headers, String path, Runnable onComplete) {
        ArrayList<Pair<String, String>> headerList = new ArrayList<>();
        if (headers != null) {
            // Headers become a list of pairs, as GenericGetRequest takes them; a null map sends
            // none.
            headers.forEach((k, v) -> headerList.add(new Pair<>(k, v)));
        }

        GenericGetRequest request = new GenericGetRequest(headerList, url);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
                // Overwrites path with the full response body; writeFile does nothing when the
                // body array is null, yet onComplete still runs.
                Utility.writeFile(path, response.getFullResponseByteArray(), false);
                onComplete.run();
            }

            @Override
            public void failedWithException(ApiRequest request, Exception e) {
            }

            @Override
            public void sessionError(ApiRequest request, ApiRequest.ApiResponse response) {

            }
        });
        NetworkManager.getInstance().queueNetworkRequest(request);
    }

    /**
     * Starts a new thread per call and streams the URL straight to file in 2048-byte chunks.
     * onComplete runs on that background thread, not the caller's, with true after the streams
     * close and false if anything throws.
     */
    public static void downloadFile(String urlString, String file, DownloadCompleteRunnable onComplete) {
        new Thread(() -> {
            try {
                URL url = new URL(urlString);
                URLConnection connection = url.openConnection();
                connection.connect();
                // Try-with-resources closes both streams before the success callback, so the
                // listener sees the finished file.
                try (InputStream input = new BufferedInputStream(connection.getInputStream());
                     FileOutputStream output = new FileOutputStream(file)) {

                    byte[] data = new byte[2048];
                    int dataReceived = 0;
                    while (dataReceived != -1) {
                        dataReceived = input.read(data, 0, data.length);
                        if (dataReceived != -1) {
                            output.write(data, 0, dataReceived);
                        }
                    }
                }
                onComplete.run(true);
            } catch (Exception e) {
                Logger.protectedError(TAG, e.toString());
                Logger.protectedError(TAG, "Could not write url:" + urlString);
                onComplete.run(false);
            }
        }).start();
    }


    public interface DownloadCompleteRunnable {
        void run(boolean success);
    }

    /**
     * Shifts every byte up by 137, with the byte cast wrapping the result; for example 10 becomes
     * 147, which as a signed byte is -109.
     */
    public static byte[] basicEncrypt(byte[] base) {
        int encryptionKey = 137;
        byte[] output = new byte[base.length];
        for (int i = 0; i < base.length; i++) {
            byte toEncrypt = base[i];
            output[i] = (byte) (toEncrypt + encryptionKey);
        }
        return output;
    }

    /**
     * Subtracts the same 137 and wraps, reversing basicEncrypt: -109 - 137 = -246, which casts
     * back to 10.
     */
    public static byte[] basicDecrypt(byte[] encryptedBase) {
        int encryptionKey = 137;
        byte[] output = new byte[encryptedBase.length];
        for (int i = 0; i < encryptedBase.length; i++) {
            byte toDecrypt = encryptedBase[i];
            output[i] = (byte) (toDecrypt - encryptionKey);
        }
        return output;
    }

    /**
     * Callback that gets the array and one index, so the caller reads that element and stores it
     * in its own list.
     */
    public interface AddElement {
        void addElement(JSONArray array, int index);
    }


    /**
     * add items to a list from an array
     */
    public static void retrieveItems(JSONArray array, AddElement function) {
        // A null array is treated as empty; otherwise function is called once per index, in order
        // from 0.
        for (int i = 0; array != null && i < array.length(); i++) {
            function.addElement(array, i);
        }
    }

    /**
     * Convenience class to build the url included as a parameter in query calls
     */

    public static class QueryUrlBuilder {
        String mUrl;
        /**
         * LinkedHashMap keeps parameters in insertion order; adding a key again replaces its value
         * but keeps its first position.
         */
        LinkedHashMap<String, String> mQueryMap;

        public QueryUrlBuilder(String url) {
            mUrl = url;
            mQueryMap = new LinkedHashMap<>();
        }

        public QueryUrlBuilder addQuery(String query, Object value) {
            // Skips a null, empty or "null" key, a null value and an empty String value, so
            // optional parameters can be passed unchecked.
            if (isEmptyOrNull(query)) return this;
            if (value == null) return this;
            if (value instanceof String && ((String) value).isEmpty()) return this;

            // Values are stored through String.valueOf and are not URL-encoded, so 5 becomes "5".
            mQueryMap.put(query, String.valueOf(value));
            return this;
        }

        public String build() {
            // Example: url "/items" with x=1 then y="b" builds "/items?x=1&y=b"; with no
            // parameters the url comes back without a "?".
            if (mQueryMap.isEmpty()) return mUrl;
            Iterator<Map.Entry<String, String>> iter = mQueryMap.entrySet().iterator();

            StringBuilder queryBuilder = new StringBuilder("?");
            while (iter.hasNext()) {
                Map.Entry<String, String> query = iter.next();
                queryBuilder.append(query.getKey()).append('=').append(query.getValue());

                // Adds '&' only between entries, so the result has no trailing separator.
                if (iter.hasNext()) {
                    queryBuilder.append('&');
                }
            }

            return mUrl + queryBuilder;
        }

        @Override
        public String toString() {
            // Returns only the base URL, without the query part that build appends.
            return mUrl;
        }
    }

    /**
     * Helper class to time cache data
     */
    public static class CacheResponse {
        /**
         * Milliseconds value taken from the cache file's last-modified stamp.
         */
        private long cacheTime;
        private String response;

        public CacheResponse(String response, long cacheTime) {
            this.response = response;
            this.cacheTime = cacheTime;
        }

        public long getCacheTime() {
            return cacheTime;
        }

        public String getResponse() {
            return response;
        }
    }
}
