/*
 * Queues API requests, runs them on a thread pool and sends each result to the request's own
 * listener and to any global listeners. Callers add requests with queueNetworkRequest or
 * queueToFrontNetworkRequest. A single dispatcher thread (requestRunnable) empties mRequestQueue
 * and hands each request to the pool, where makeRequest is retried only after socket timeouts, for
 * at most three attempts. makeRequest can answer from a file cache that is checked against the
 * server's "age" header through a HEAD request, parses the body, and keeps the latest nonce for
 * the next URL. The cache directory and context must be set before any request that uses the cache
 * runs.
 */
package com.obratia.networking;

import android.content.Context;
import android.util.Pair;

import com.obratia.networking.requests.ApiRequest;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Obtained through getInstance. The queue, the nonce, the current timeout and the listener lists
 * are instance fields shared by the dispatcher thread and every pool thread.
 */
public class NetworkManager {
    private final static String TAG = NetworkManager.class.getSimpleName();
    private static NetworkManager sNetworkManager;
    private static final String NETWORK_SIMPLE_TAG = "NetworkManagerSimple";
    private static final String NETWORK_CACHE_TAG = "NetworkManagerCache";
    /**
     * Stays null until addAllResponseListener or setAllResponseListener is called, so every use
     * checks it for null first.
     */
    private ArrayList<AllResponseListener> mAllResponseListeners;


    //Network request variables
    private final ArrayList<ApiRequest> mRequestQueue = new ArrayList<>();
    /**
     * The dispatcher thread. It is null when no dispatcher is running, and it is set and cleared
     * only while holding the requestRunnable lock.
     */
    private Thread mRequestThread;
    private ThreadPoolExecutor mThreadPoolExecutor;
    private static final long THREAD_KEEP_ALIVE_TIME = 60L;
    /**
     * The core pool size is floor(cpus × 0.75): 8 CPUs give 6 core threads and 4 CPUs give 3.
     * Because the work queue is unbounded, the pool does not grow past its core size.
     */
    private static final double CORE_POOL_SIZE_MULTIPLIER = 0.75;
    private LinkedBlockingQueue<Runnable> mLinkedBlockingQueue;
    /**
     * A request can be sent at most three times. The three timeouts below are used for the first,
     * second and third attempts.
     */
    private static final int MAX_REQUEST_ATTEMPT_ALLOWED = 3;
    private static final int FIRST_TIMEOUT = 15000;
    private static final int SECOND_TIMEOUT = 20000;
    private static final int FINAL_TIMEOUT = 25000;
    private static final int DEFAULT_TIMEOUT = 60000;
    /**
     * Holds the 60 s default only until the first makeRequest. After that it holds the timeout of
     * the latest attempt on any thread, and makeRawRequest reads it.
     */
    private int mNetworkTimeout = DEFAULT_TIMEOUT; //default


    /**
     * Added to each URL by generateHttpRequestUrl. It is replaced by the value that parseString
     * returns, unless that value is empty or "null".
     */
    private String mNonce;

    /**
     * For log listener
     */
    private ArrayList<NetLogListener> mLogListeners = new ArrayList<>();

    /**
     * Caching support
     */
    private boolean mCachingEnabled = true;
    private String mCacheDir;
    private Context mContext;
    /**
     * While this is 0, cacheAge < 0 can never hold, so every cache hit is checked with a HEAD
     * request. Nothing in this class changes the value.
     */
    private int AUTO_CACHE_READ_AGE = 0;     // 0: auto read (check age with server), > 0: read locally without checking with server/
    /**
     * Both codes lie outside the HTTP range. They are reported as the status when the body comes
     * from the cache: 1901 when it was read without asking the server, 1900 when it was read after
     * a HEAD check.
     */
    private final int AUTO_CACHE_READ_STATUS = 1901;
    private final int CACHE_READ_STATUS = 1900; // use HTTP 1900 to indicate using cache
    private final String HEADER_AGE = "age";

    /**
     * Main constructor for the manager
     */
    private NetworkManager() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        mLinkedBlockingQueue = mLinkedBlockingQueue == null ? new LinkedBlockingQueue<>() : mLinkedBlockingQueue;
        // With an unbounded queue, new tasks wait in mLinkedBlockingQueue instead of starting
        // extra threads, so the maximum of cpuCount threads is never reached.
        mThreadPoolExecutor = new ThreadPoolExecutor((int) Math.floor(cpuCount * CORE_POOL_SIZE_MULTIPLIER), //Optimal Pool Size, around the 3/4 of available processors
                cpuCount,//Max Pool Size
                THREAD_KEEP_ALIVE_TIME, //Time to Keep Alive when thread idle
                TimeUnit.SECONDS, //Time unit
                mLinkedBlockingQueue
        );
    }

    public boolean isCachingEnabled() {
        return mCachingEnabled;
    }

    public void setCachingEnabled(boolean cachingEnabled) {
        this.mCachingEnabled = cachingEnabled;
    }

    public void setCacheDir(String cacheDir) {
        this.mCacheDir = cacheDir;
    }

    public String getCacheDir() {
        return mCacheDir;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Add a log listener. Can add multiple.
     *
     * @param listener
     */
    public void addLogListener(NetLogListener listener) {
        // Ignores duplicates by equals(), so the same listener is not called twice per event.
        if (!mLogListeners.contains(listener)) {
            mLogListeners.add(listener);
        }
    }

    public void clearLogListeners() {
        mLogListeners.clear();
    }


    /**
     * Clears the list of network requests currently queued.
     */
    public void clearNetworkRequestQueues() {
        mRequestQueue.clear();
        // Removes pool tasks that are waiting but have not started. Their requests get no callback
        // at all.
        mLinkedBlockingQueue.clear();
    }

    /**
     * Closes the network manager
     */
    public void closeNetworkManager() {
        // Work already queued in the pool still finishes. The instance that getInstance returns
        // keeps this shut-down pool, and no code here creates a new one.
        mThreadPoolExecutor.shutdown();
        mRequestQueue.clear();
    }

    /**
     * Return the latest NetworkManager Instance
     *
     * @return NetworkManager
     */
    public static NetworkManager getInstance() {
        if (null == sNetworkManager) {
            // Created lazily on the first call. Every later call returns that same object.
            sNetworkManager = new NetworkManager();
        }
        return sNetworkManager;
    }

    /**
     * Checks if the Request Thread is running
     */
    public void requestThreadCheck() {
        // Inside run, "this" is requestRunnable, so both places lock the same object and at most
        // one dispatcher thread exists at a time.
        synchronized (requestRunnable) {
            if (mRequestThread == null) {
                mRequestThread = new Thread(requestRunnable);
                mRequestThread.start();
            }
        }
    }


    /**
     * Runnable of the Request Thread
     */
    Runnable requestRunnable = new Runnable() {
        public void run() {
            // The size is read without the lock, so the locked block below checks again and gives
            // null if another thread removed the last item first.
            while (mRequestQueue.size() != 0) {
                final ApiRequest currentRequest;
                synchronized (mRequestQueue) {
                    currentRequest = mRequestQueue.size() != 0 ? mRequestQueue.remove(0) : null;

                }
                if (currentRequest == null) continue;

                // Each request becomes its own pool task, so the dispatcher moves on at once and
                // requests run in parallel.
                Runnable mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ApiRequest.ApiResponse generalResponse = new ApiRequest.ApiResponse();
                        generalResponse.setResponseCode(-1);
                        // Worked example: attempt 1 times out (total 1) and is retried with 20 s;
                        // attempt 2 times out (total 2) and is retried with 25 s; attempt 3 ends
                        // the loop (total 3). Any other exception, or a response with no
                        // exception, stops the loop after one attempt.
                        do {
                            generalResponse = makeRequest(currentRequest);
                            currentRequest.incrementRequestAttemptedTotal();
                            // retry only on socket timeouts, until the maximum number of attempts is reached
                        }
                        while (currentRequest.getRequestAttemptedTotal() < MAX_REQUEST_ATTEMPT_ALLOWED && generalResponse.getException() != null && generalResponse.getException() instanceof SocketTimeoutException);
                        // Only failures are reported here. Success and session-error callbacks are
                        // made inside makeRequest.
                        if (generalResponse.getException() != null && currentRequest != null && currentRequest.getResponseListener() != null) {
                            // The count includes attempts made before the request was queued
                            // again, so a request that is resent can reach the limit sooner.
                            if (currentRequest.getRequestAttemptedTotal() >= MAX_REQUEST_ATTEMPT_ALLOWED) {
                                Logger.protectedLog(TAG, currentRequest.getClass().getSimpleName() + " - Max network request limit reached");
                                currentRequest.setExceptionReason(ApiRequest.ExceptionReason.MAX_REQUEST_LIMIT_REACHED);
                                if(mAllResponseListeners != null){
                                    for(AllResponseListener temp : mAllResponseListeners){
                                        temp.onRequestTimeOut();
                                    }
                                }
                            } else currentRequest.setExceptionReason(ApiRequest.ExceptionReason.EXCEPTION_DURING_REQUEST);
                            currentRequest.getResponseListener().failedWithException(currentRequest, generalResponse.getException());
                        }
                    }
                };
                mThreadPoolExecutor.execute(mRunnable);
            }
            // Cleared under the requestRunnable lock (this runnable); a request queued just as the
            // loop ends starts a new dispatcher thread here.
            synchronized (this) {
                mRequestThread = null;
                // This runs under the same lock, which Java lets the thread take again, so a
                // request queued between the loop check and this point still gets a dispatcher.
                if (mRequestQueue.size() != 0) requestThreadCheck();
            }
        }
    };

    /**
     * Returns the current number of requests queued.
     *
     * @return number of requests in the queue
     */
    public int getQueueSize() {
        // Read without the lock, so the value may already be stale when the caller uses it.
        return mRequestQueue.size();
    }

    /**
     * Remove a specific ApiRequest from the queue
     *
     * @param request The request to be removed
     */
    public void remove(ApiRequest request) {
        synchronized (mRequestQueue) {
            mRequestQueue.remove(request);
        }
    }

    /**
     * Queue a specific request's place in the queue to the first item on the list
     *
     * @param request the ApiRequest to queue
     */
    public void queueToFrontNetworkRequest(ApiRequest request) {
        synchronized (mRequestQueue) {
            // Goes to the front whatever its priority, ahead of requests with a non-zero priority
            // as well.
            mRequestQueue.add(0, request);
        }
        requestThreadCheck();
    }

    public void queueNetworkRequest(ApiRequest request) {
        // a request with a non-zero priority is placed before the first request with priority 0
        synchronized (mRequestQueue) {
            if (request.getPriority() == 0 || mRequestQueue.size() == 0) mRequestQueue.add(request);
            else {
                boolean isPriorityPrevailable = false;
                // Example: for the queue [p2, p0, p0], adding p5 gives [p2, p5, p0, p0]. Non-zero
                // requests keep their arrival order among themselves and are not sorted by value,
                // and if no request has priority 0 the new one is added at the end.
                for (int i = 0; i < mRequestQueue.size(); i++) {
                    if (mRequestQueue.get(i).getPriority() == 0) {
                        isPriorityPrevailable = true;
                        mRequestQueue.add(i, request);
                        break;
                    }
                }
                if (!isPriorityPrevailable) {
                    mRequestQueue.add(request);
                }
            }
        }

        requestThreadCheck();
    }

    /**
     * Opens the HTTPS connection for the request and writes its body, if any.
     *
     * @param request the ApiRequest to send
     * @param method the HTTP method to use, or null for the request's own method
     * @return the opened connection
     */
    private HttpsURLConnection makeRawRequest(ApiRequest request, String method) throws Exception {

        // Built with the current nonce, so the URL can change after each parsed response.
        String urlStr = request.generateHttpRequestUrl(mNonce);
        Logger.protectedLog(TAG, "request URL: " + urlStr);
        HttpsURLConnection connection;
        URL url = (new URL(urlStr));

        // Open the connection:
        connection = (HttpsURLConnection) url.openConnection();
        // The body is unzipped in makeRequest when the response declares gzip encoding.
        connection.addRequestProperty("Accept-Encoding", "gzip");
        // The timeout comes from the shared field that makeRequest set for this attempt.
        connection.setConnectTimeout(mNetworkTimeout);
        connection.setReadTimeout(mNetworkTimeout);
        connection.setInstanceFollowRedirects(request.isFollowRedirects());
        // The connection's own cache is turned off, so only the file cache in makeRequest decides
        // whether stored data is reused.
        connection.setDefaultUseCaches(false);
        connection.setUseCaches(false);
        // A non-null method, used for cache HEAD checks, overrides the request's own method. The
        // body is written only when the request's own method is used.
        connection.setRequestMethod((method == null) ? request.getRequestMethod() : method);

        if (request.getHeaders() != null && !request.getHeaders().isEmpty()) {
            for (Pair<String, String> pair : request.getHeaders()) {
                // setRequestProperty replaces any earlier value, so when a header name repeats,
                // its last pair wins.
                connection.setRequestProperty(pair.first, pair.second);
            }
        }

        // Write the request body:
        if (request.getPostBody() != null && method == null) {
            // Writing the body commits the request, which is why the headers are set before this
            // block.
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(request.getPostBody());
            writer.flush();
            writer.close();
            os.close();
        }
        return connection;
    }

    private int getCacheAge(HttpsURLConnection connection) {
        // The server's "age" value in seconds. It is 0 when the header is missing or is not an
        // integer, and 0 makes makeRequest skip the cache.
        String age = connection.getHeaderField(HEADER_AGE);
        if (age != null) {
            try {
                return Integer.parseInt(age);
            } catch (Exception e) {
                Logger.protectedLog(NETWORK_CACHE_TAG, e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Makes the HTTP Request to the server, and executes a callback to the appropriate listener.
     *
     * @param request the ApiRequest to send
     * @return the response from the server for the ApiRequest
     */
    private ApiRequest.ApiResponse makeRequest(ApiRequest request) {
        // The attempt count chooses the timeout: 0 attempts gives 15000 ms, 1 gives 20000 ms, and
        // 2 or more gives 25000 ms.
        switch (request.getRequestAttemptedTotal()) {
            case 0:
                mNetworkTimeout = FIRST_TIMEOUT;
                break;
            case 1:
                mNetworkTimeout = SECOND_TIMEOUT;
                break;
            default:
                mNetworkTimeout = FINAL_TIMEOUT;
                break;
        }
        if (mNetworkTimeout == SECOND_TIMEOUT || mNetworkTimeout == FINAL_TIMEOUT) {
            Logger.protectedLog(TAG, "Requeuing " + request.getClass().getSimpleName() + ", new timeout duration: " + mNetworkTimeout);
        }
        try {
            String urlStr = request.generateHttpRequestUrl(mNonce);
            Logger.protectedLog(NETWORK_SIMPLE_TAG, "id:" + request.getId() + " method: " + request.getRequestMethod() + " url:" + urlStr + " body:" + request.getPostBody() + " headers:" + request.getHeaders());

            // Each URL string maps to one file, named by its hashCode, in the cache directory. If
            // setCacheDir was never called, the path starts with "null/".
            String fileName = getCacheDir() + "/" + urlStr.hashCode() + ".cache";
            HttpsURLConnection connection;

            long beginTime = System.currentTimeMillis();
            // BEGIN events carry -1 for both duration and status. These are filled in only by the
            // END event.
            mLogListeners.forEach(logListener -> logListener.log(new NetLogListener.LogEvent(NetLogListener.LogEventType.BEGIN, urlStr, beginTime, -1,-1)));

            int statusCode = 200;
            boolean isCache = false;
            int serverCacheAge = 0;
            int cacheAge = 0;
            byte[] byteArray = null;
            // A 1 MiB read buffer is allocated on every call, on each pool thread.
            int size = 1024 * 1024;
            byte[] buffer = new byte[size];
            File cacheFile;
            Map<String, List<String>> respHeaders = new HashMap<>();

            // The do-while(false) block lets a cache hit break out and skip the network fetch
            // below.
            do {
                if (request.usesCache() && isCachingEnabled() && ((cacheFile = new File(fileName)).exists())) {
                    // Seconds since the cache file was last modified.
                    cacheAge = (int) ((System.currentTimeMillis() - cacheFile.lastModified()) / 1000);
                    if (cacheAge < AUTO_CACHE_READ_AGE) {
                        // AUTO_CACHE_READ_AGE > 0, we don't get server cache age from server, just read local cache
                        Logger.protectedLog(NETWORK_CACHE_TAG, "Cache age: " + cacheAge + ", use Auto local cache.");
                        statusCode = AUTO_CACHE_READ_STATUS;
                        // Setting MAX_VALUE makes both cache checks below pass, so the local file
                        // is used without asking the server.
                        serverCacheAge = Integer.MAX_VALUE;
                    } else {
                        // check age with server
                        connection = makeRawRequest(request, "HEAD");
                        // getResponseCode sends the HEAD request. It uses the request's headers
                        // but never its body.
                        connection.getResponseCode();
                        serverCacheAge = getCacheAge(connection);
                        Logger.protectedLog(NETWORK_CACHE_TAG, "Server cache age: " + serverCacheAge);
                    }

                    // A server age of 0, such as a missing "age" header, skips the cache and falls
                    // through to a full request.
                    if (serverCacheAge > 0) {
                        Logger.protectedLog(NETWORK_CACHE_TAG, "cache exists:" + urlStr);
                        Utility.CacheResponse response = Utility.readCacheFile(getContext(), fileName);
                        Logger.protectedLog(NETWORK_CACHE_TAG, "cache check: cache age:" + cacheAge + "; server age:" + serverCacheAge + " - " + urlStr);
                        if (response == null) {
                            Logger.protectedLog(NETWORK_CACHE_TAG, "log null on:" + urlStr + "! filename:" + fileName);
                        } else if (serverCacheAge >= cacheAge) {
                            isCache = true;
                            byteArray = response.getResponse().getBytes();
                            Logger.protectedLog(NETWORK_CACHE_TAG, "read cache raw response - " + urlStr);
                            statusCode = (statusCode != AUTO_CACHE_READ_STATUS) ? CACHE_READ_STATUS : statusCode;
                            break;
                        }
                    }
                }

                InputStream inputStream;

                if (byteArray == null) {
                    Logger.protectedLog(NETWORK_CACHE_TAG, "No cache used, make full request - " + urlStr);
                    connection = makeRawRequest(request, null);
                    // getResponseCode sends the request and waits for the status line, within the
                    // current timeout.
                    statusCode = connection.getResponseCode();
                    long endTime = System.currentTimeMillis();
                    final int endStatusCode = statusCode;
                    mLogListeners.forEach(logListener -> logListener.log(new NetLogListener.LogEvent(NetLogListener.LogEventType.END, urlStr, endTime, endTime - beginTime, endStatusCode)));
                    request.setHttpStatusCode(statusCode);
                    // The server age from the full response decides the timestamp of the cache
                    // entry written below.
                    serverCacheAge = getCacheAge(connection);

                    try {
                        // gzip
                        String contentEncoding = connection.getContentEncoding();
                        if (contentEncoding != null && contentEncoding.equals("gzip"))
                            inputStream = new GZIPInputStream(new BufferedInputStream(connection.getInputStream()));
                        else
                            inputStream = new BufferedInputStream(connection.getInputStream());
                    } catch (Exception e) {
                        // getInputStream throws for error statuses, so the error body is read
                        // instead. If there is none, inputStream is null, the read below throws,
                        // and the outer catch returns an exception response.
                        inputStream = connection.getErrorStream();
                        String errorEncoding = connection.getContentEncoding();
                        if (inputStream != null && "gzip".equals(errorEncoding))
                            inputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
                    }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    respHeaders = connection.getHeaderFields();
                    for (Map.Entry<String, List<String>> entry : respHeaders.entrySet()) {
                        Logger.protectedLog(TAG, "HEADER - " + entry.getKey() + " : " + entry.getValue() + " - " + urlStr);
                    }
                    for (int bytesLen; (bytesLen = inputStream.read(buffer)) != -1; ) {
                        byteArrayOutputStream.write(buffer, 0, bytesLen);
                    }
                    byteArrayOutputStream.flush();
                    inputStream.close();
                    connection.disconnect();
                    // The whole body is kept in memory, whatever its size.
                    byteArray = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                }// end of byteArray

            } while (false);

            if (isCachingEnabled()) {
                // A cache hit logs its END event here, because the network branch that logs END
                // was skipped.
                if (isCache) {
                    long endTime = System.currentTimeMillis();
                    final int endStatusCode = statusCode;
                    mLogListeners.forEach(logListener -> logListener.log(new NetLogListener.LogEvent(NetLogListener.LogEventType.END, urlStr, endTime, endTime - beginTime, endStatusCode)));
                } else if(request.usesCache()) {
                    Logger.protectedLog(NETWORK_CACHE_TAG, "writing cache:" + urlStr + "; cache age: " + serverCacheAge);
                    // Writes the body whatever the status code. The time passed is now minus
                    // (serverCacheAge − 1) s; for example, an age of 300 gives now − 299000 ms.
                    Utility.writeCacheFile(getContext(), fileName, new String(byteArray), System.currentTimeMillis() - 1000 * (serverCacheAge - 1));
                }
            }

            // Bytes are turned into text with the platform default charset.
            String parsedStr = new String(byteArray);
            Logger.protectedLog(NETWORK_SIMPLE_TAG, "id:" + request.getId() + " code:" + statusCode + " response:" + parsedStr);

            // The request owns its response object, and this code fills it in place.
            ApiRequest.ApiResponse response = request.getResponse();
            response.setResponseHeaders(respHeaders);
            response.setFullResponseByteArray(byteArray);
            response.setHttpResponseCode(statusCode);
            String tempNonce = response.parseString(parsedStr);
            if (tempNonce != null && tempNonce.length() > 0) {
                // An empty nonce, or the literal "null", keeps the previous nonce.
                if (!tempNonce.equals("null")) mNonce = tempNonce;
            }

            // Fires for every parsed response, including session errors and cache hits.
            if(mAllResponseListeners != null){
                for(AllResponseListener temp : mAllResponseListeners){
                    temp.onSuccessfulRequest();
                }
            }

            // Tests the code that parseString stored, not the HTTP status.
            if(isSessionErrorResponseCode(response.getResponseCode())){
                if (request.getHeaders() != null && !request.getHeaders().isEmpty()) {
                    Pair<String, String> sessionHeader = request.getHeaders().stream().filter(p -> p.first.equalsIgnoreCase("Session")).findFirst().orElse(null);
                    // A Session header with an empty value is reported as a plain failure with an
                    // empty Exception, and sessionError is not called.
                    if(sessionHeader != null && Utility.isEmptyOrNull(sessionHeader.second)){
                        request.getResponseListener().failedWithException(request, new Exception());
                        return response;
                    }
                }
                request.getResponseListener().sessionError(request, response);
            } else if (request.getResponseListener() != null) {
                request.getResponseListener().receivedResponse(request, response);
            }

            return response;
        } catch (Exception e) {
            e.printStackTrace();
            ApiRequest.ApiResponse tempResponse = new ApiRequest.ApiResponse();

            // A host that cannot be resolved is announced to global listeners as a timeout, on
            // each attempt that fails this way.
            if(e instanceof UnknownHostException &&
                    mAllResponseListeners != null){
                for(AllResponseListener temp : mAllResponseListeners){
                    temp.onRequestTimeOut();
                }
            }

            tempResponse.setException(e);
            tempResponse.setResponseCode(-1);
            return tempResponse;
        }
    }

    public ArrayList<AllResponseListener> getAllResponseListener() {
        return mAllResponseListeners;
    }

    public void setAllResponseListener(ArrayList<AllResponseListener> allResponseListener) {
        // Replaces the whole list. A null argument turns off global notifications until
        // addAllResponseListener creates a new list.
        mAllResponseListeners = allResponseListener;
    }

    public void addAllResponseListener(AllResponseListener allResponseListener){
        if(mAllResponseListeners == null){
            mAllResponseListeners = new ArrayList<>();
        }
        // Unlike addLogListener, this allows duplicates, so a listener added twice is called
        // twice.
        mAllResponseListeners.add(allResponseListener);
    }

    /**
     * Application result codes from the parsed body that send the response to sessionError instead
     * of receivedResponse.
     */
    private boolean isSessionErrorResponseCode(int responseCode){
        return (
                responseCode == 20005 || responseCode == 20008 || responseCode == 20014 ||
                responseCode == 40001 || responseCode == 40011 || responseCode == 40154
        );
    }

    /**
     * Receives a BEGIN event before each network or cache lookup and an END event after it. The
     * END event carries the elapsed milliseconds and the status, which can be 1900 or 1901 for
     * cache reads.
     */
    public interface NetLogListener {
        enum LogEventType {BEGIN, END}

        void log(LogEvent event);

        class LogEvent {
            private long time;
            private long duration;
            private String url;
            private LogEventType type;
            private int statusCode;

            public LogEvent(LogEventType type, String url, long time, long duration, int statusCode) {
                this.type = type;
                this.url = url;
                this.time = time;
                this.duration = duration;
                this.statusCode = statusCode;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public LogEventType getType() {
                return type;
            }

            public long getTime() {
                return time;
            }

            public long getDuration() {
                return duration;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
