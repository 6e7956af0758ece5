/*
 * Client variant that adds only the User-Agent interceptor and passes debug through to the base
 * client.
 */
package app.network2;

public final class PlainClient extends BaseClient {
    @Override // app.network2.BaseClient
    public final void addInterceptors() {
        builder.addInterceptor(new UserAgentInterceptor());
    }

    public PlainClient(boolean debug) {
        super(debug);
    }
}
