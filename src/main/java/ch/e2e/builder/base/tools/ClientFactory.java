package ch.e2e.builder.base.tools;

import ch.e2e.secure.TrustAllManager;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.media.multipart.MultiPartFeature;

/**
 * Central Factory for the construction of client instances.
 */
public class ClientFactory {

    public static Client createSimpleTrustingClient() {
        return createClient(true, new Class<?>[0]);
    }

    public static Client createClient(boolean trusting){
        return createClient(trusting, JacksonFeature.class, MultiPartFeature.class);
    }

    /**
     * Creates a client instance with the given components, optionally trusting all certificates and hosts.
     * @param trusting whether all certificates and hosts are trusted.
     * @param componentClasses component to inject.
     * @return the client instance.
     */
    public static Client createClient(boolean trusting, Class<?>... componentClasses) {
        ClientBuilder builder = ClientBuilder.newBuilder();
        Arrays.stream(componentClasses).forEach(builder::register);

        if(trusting){
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

                sslContext.init(null, new TrustManager[] { new TrustAllManager() }, null);
                HostnameVerifier allHostsValid = (hostname, session) -> true;

                builder
                        .sslContext(sslContext)
                        .hostnameVerifier(allHostsValid); //We trust all hosts.
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        }
        return builder.build();
    }
}
