/*
 * Turns an upload request into a PUT request message marked as needing authorization, and fills in
 * the Date, Content-Type and User-Agent headers. It then settles CNAME exclusion and CRC64
 * checking, submits a retrying task to a shared executor and returns a handle on that task. In
 * this role executorProvider must hold the RequestOperation that supplies the endpoint,
 * credentials, HTTP client, context and retry limit. In the scheduler role each field holds a
 * provider instead, and get builds a new scheduler from their five results.
 */
package app.oss.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import backend.BackendRegistry;

import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.utils.CaseInsensitiveHashMap;
import com.alibaba.sdk.android.oss.model.OSSRequest;

import execution.CancellationHandler;
import execution.ExecutionContext;
import execution.RequestTask;

import app.glide.loader.Factory;

import inject.Provider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import jobs.WorkScheduler;

import okhttp3.c0_2;

import operation.CallbackAdapter;
import operation.RequestMessage;
import operation.RequestOperation;
import operation.ResponseParser;
import operation.RetryHandler;
import operation.TaskHandle;

import persistence.EventStore;

import scheduling.DefaultScheduler;

import sync.SynchronizationGuard;

import transfer.ObjectUploadRequest;

import app.upload.ImageUploadCallback;

import utils.DateUtil;
import utils.SignatureUtils;
import utils.UserAgentUtils;
import utils.VersionInfo;

/**
 * Submits put-object requests and also acts as the factory of the default scheduler;
 * the fields hold different objects depending on which of the two roles is used.
 */
public final class PutObjectRequestExecutor implements RequestExecutor, Factory {
    public Object requestConfigProvider;
    public Object client;
    public Object executorProvider;
    public Object settingsProvider;
    public Object credentialsProvider;

    @Override
    public final TaskHandle execute(ObjectUploadRequest request, ImageUploadCallback callback) {
        RequestOperation operation = (RequestOperation) this.executorProvider;
        RequestMessage message = new RequestMessage();
        // checkCrc64 starts as true and stays true only when the request's CRC64 config is YES.
        boolean checkCrc64 = true;
        message.authorizationRequired = true;
        LinkedHashMap parameters = message.parameters = new LinkedHashMap<>();
        message.httpDnsEnabled = false;
        message.pathStyleAccessEnabled = false;
        message.customPathPrefixEnabled = false;
        message.inCustomCnameExcludeList = false;
        message.authorizationRequired = true;
        message.endpoint = operation.endpoint;
        HttpMethod put = message.method = HttpMethod.PUT;
        message.bucketName = request.bucketName;
        message.objectKey = request.objectKey;
        // A null path skips this assignment, and the MIME lookup below then relies on the object
        // key.
        String uploadFilePath = request.uploadFilePath;
        if (uploadFilePath != null) {
            message.uploadFilePath = uploadFilePath;
        }
        CaseInsensitiveHashMap headers = message.headers;
        List<String> signedParameters = SignatureUtils.signedParameters;
        // A Date header that is already present is kept; only a missing one is generated.
        if (headers.get("Date") == null) {
            String date;
            // Current time shifted by the stored clock offset, formatted as an HTTP date
            synchronized (DateUtil.class) {
                long now = System.currentTimeMillis() + DateUtil.timeOffset;
                // A new SimpleDateFormat is built on each call because that class is not
                // thread-safe. The US locale keeps day and month names in English, and the GMT
                // zone formats the offset-adjusted instant in UTC.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setTimeZone(new SimpleTimeZone(0, "GMT"));
                date = format.format(new Date(now));
            }
            headers.put("Date", date);
        }
        HttpMethod method = message.method;
        if ((method == HttpMethod.POST || method == put) && TextUtils.isEmpty((String) headers.get("Content-Type"))) {
            String filePath = message.uploadFilePath;
            String objectKey = message.objectKey;
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String mimeType;
            // The extension is the text after the last dot; with no dot, lastIndexOf gives -1 and
            // the whole string is looked up. For example, "a/cat.jpg" looks up "jpg". If the path
            // gives no mapping, the object key is tried the same way, and if that also fails the
            // type is application/octet-stream.
            if (filePath == null || (mimeType = singleton.getMimeTypeFromExtension(
                    filePath.substring(filePath.lastIndexOf('.') + 1))) == null) {
                if (objectKey != null) {
                    mimeType = singleton.getMimeTypeFromExtension(objectKey.substring(objectKey.lastIndexOf('.') + 1));
                    if (mimeType == null) {
                        mimeType = "application/octet-stream";
                    }
                } else {
                    mimeType = "application/octet-stream";
                }
            }
            headers.put("Content-Type", mimeType);
        }
        message.httpDnsEnabled = false;
        message.credentialProvider = operation.credentialProvider;
        message.pathStyleAccessEnabled = false;
        message.customPathPrefixEnabled = false;
        message.ipWithHeader = null;
        HashMap headerMap = message.headers;
        // The user agent is built only once and cached in the static VersionInfo.userAgent for
        // later calls. It is made from a fixed SDK prefix, the OS name, the Android release, and
        // the device model and build id passed through UserAgentUtils.sanitize.
        if (TextUtils.isEmpty(VersionInfo.userAgent)) {
            StringBuilder builder = new StringBuilder();
            builder.append("aliyun-sdk-android/");
            builder.append("2.9.13");
            String property = System.getProperty("os.name");
            String release = "/Android " + Build.VERSION.RELEASE;
            String device = UserAgentUtils.sanitize(Build.MODEL) + ";" + UserAgentUtils.sanitize(Build.ID);
            String systemInfo = "(" + property + release + "/" + device + ")";
            if (TextUtils.isEmpty(systemInfo)) {
                systemInfo = System.getProperty("http.agent").replaceAll("[^\\p{ASCII}]", "?");
            }
            builder.append(systemInfo);
            VersionInfo.userAgent = builder.toString();
        }
        String userAgent;
        if (TextUtils.isEmpty(null)) {
            userAgent = VersionInfo.userAgent;
        } else {
            StringBuilder suffixed = new StringBuilder();
            suffixed.append(VersionInfo.userAgent);
            suffixed.append("/null");
            userAgent = suffixed.toString();
        }
        headerMap.put("User-Agent", userAgent);
        if (message.headers.containsKey("Range") || parameters.containsKey("x-oss-process")) {
            message.checkCrc64 = false;
        }
        // The host counts as excluded if it ends with any entry, and only the entry is lowercased,
        // not the host; the first match stops the loop. For example, host "a.b.c" with entry "B.C"
        // compares against "b.c", so excluded is true. An empty list gives false.
        String host = operation.endpoint.getHost();
        Iterator iterator = Collections.unmodifiableList(operation.conf.cnameExcludeList).iterator();
        boolean excluded;
        while (true) {
            if (!iterator.hasNext()) {
                excluded = false;
                break;
            }
            if (host.endsWith(((String) iterator.next()).toLowerCase())) {
                excluded = true;
                break;
            }
        }
        message.inCustomCnameExcludeList = excluded;
        // Only CRC64Config.YES keeps checking on; NULL and NO both turn it off. The request's
        // config is then rewritten to YES or NO, so a NULL config does not survive this call.
        Enum crc64Config = request.crc64Config;
        if (crc64Config != OSSRequest.CRC64Config.NULL) {
            if (crc64Config != OSSRequest.CRC64Config.YES) {
                checkCrc64 = false;
            }
        } else {
            checkCrc64 = false;
        }
        message.checkCrc64 = checkCrc64;
        request.crc64Config = checkCrc64 ? OSSRequest.CRC64Config.YES : OSSRequest.CRC64Config.NO;
        c0_2 innerClient = operation.innerClient;
        Context context = operation.applicationContext;
        // The execution context bundles the request, the application context, a new cancellation
        // handler, and a CallbackAdapter that wraps the caller's callback together with the
        // operation.
        ExecutionContext executionContext = new ExecutionContext<>();
        executionContext.cancellationHandler = new CancellationHandler();
        executionContext.request = request;
        executionContext.applicationContext = context;
        executionContext.completedCallback = new CallbackAdapter(operation, callback);
        ResponseParser parser = new ResponseParser();
        int maxRetryCount = operation.maxRetryCount;
        RequestTask task = new RequestTask<>();
        task.currentRetryCount = 0;
        task.responseParser = parser;
        task.message = message;
        task.context = executionContext;
        task.client = innerClient;
        RetryHandler retryHandler = new RetryHandler();
        retryHandler.maxRetryCount = maxRetryCount;
        task.retryHandler = retryHandler;
        // The task runs on the static executorService shared by all RequestOperation instances.
        // The returned handle pairs the task's Future with the execution context that holds the
        // cancellation handler.
        Future future = RequestOperation.executorService.submit(task);
        TaskHandle handle = new TaskHandle<>();
        handle.future = future;
        handle.context = executionContext;
        return handle;
    }

    @Override
    public final Object get() {
        // Each call asks all five providers in turn and builds a new DefaultScheduler. In this
        // role every field must be a Provider whose result has the cast type, or a
        // ClassCastException is thrown.
        Executor executor = (Executor) ((Provider) this.requestConfigProvider).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Provider) this.client).get();
        WorkScheduler workScheduler = (WorkScheduler) ((Provider) this.executorProvider).get();
        EventStore eventStore = (EventStore) ((Provider) this.settingsProvider).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.credentialsProvider).get();
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
    }
}
