/*
 * send builds one multipart form from the report and posts it with a new OkHttpClient, returning
 * true only for a 2xx response. The call blocks until the server answers, so it must run off the
 * main thread, where Android forbids network access. The fields are set once in the constructor
 * and shared by every send.
 */
package common;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.log2.LogSender;
import app.log2.Logger;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a feedback report as a ticket of the support desk at domain (Freshdesk's ticket API:
 * a multipart POST to /api/v2/tickets, the api key as the basic-auth user).
 */
public final class FreshDeskParams implements LogSender {
    public static final Logger LOG = new Logger("FreshDeskParams");
    public final Context context;
    public final String domain;
    public final String apiKey;
    public final String productId;

    public FreshDeskParams(Context context, String domain, String apiKey, String productId) {
        this.context = context;
        this.domain = domain;
        this.apiKey = apiKey;
        this.productId = productId;
    }

    @Override
    public boolean send(String subject, String content, String email, String phone, String contact, List<File> attachments) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("subject", subject)
                .addFormDataPart("description", content == null ? "" : content)
                .addFormDataPart("status", "2")
                .addFormDataPart("priority", "1");
        // Only one contact field is sent, chosen in order: email, else phone, else name. With
        // email null and phone given, only phone is sent.
        if (email != null) {
            body.addFormDataPart("email", email);
        } else if (phone != null) {
            body.addFormDataPart("phone", phone);
        } else {
            body.addFormDataPart("name", contact == null ? "" : contact);
        }
        // product_id is left out when productId is null or empty.
        if (!TextUtils.isEmpty(productId)) {
            body.addFormDataPart("product_id", productId);
        }
        if (attachments != null) {
            for (File file : attachments) {
                // Each file goes under the same attachments[] field as raw bytes, read from disk
                // when the request body is written.
                body.addFormDataPart("attachments[]", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
        }
        // One trailing slash is dropped so the path is not joined with a double slash; domain must
        // not be null.
        String base = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        // The api key is the basic-auth user, with X as the password; a null key is sent as an
        // empty user.
        Request request = new Request.Builder().url(base + "/api/v2/tickets")
                .header("Authorization", Credentials.basic(apiKey == null ? "" : apiKey, "X"))
                .post(body.build()).build();
        // try-with-resources closes the response. A non-2xx code returns false, and a network
        // failure is logged and also returns false.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LOG.debug("Feedback sent, response code: " + response.code());
            return response.isSuccessful();
        } catch (IOException e) {
            LOG.error("Fail to send feedback", e);
            return false;
        }
    }
}
