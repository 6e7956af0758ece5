/*
 * A plain mutable holder with no checks: the strings start null and any field may stay null if
 * never set.
 */
package app.upload;

/**
 * The bucket to upload to and the short-lived STS credentials for it, as the OSS info request
 * answers them.
 */
public final class OssInfo {

    public String bucketName;
    public String endPoint;
    public String dataFolder;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    /**
     * When the credentials run out, in seconds since the epoch; 0 when the answer had none.
     */
    public long expiration;
}
