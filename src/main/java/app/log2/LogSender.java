/*
 * Declares a single send operation that takes a subject, body, contact details and attachment
 * files, and reports with a boolean whether it worked.
 */
package app.log2;

import java.io.File;
import java.util.List;

/**
 * Sends a feedback report (with the collected log and images as attachments) to the support desk.
 * Email and phone are null unless the contact is one of them.
 */
public interface LogSender {
    boolean send(String subject, String content, String email, String phone, String contact, List<File> attachments);
}
