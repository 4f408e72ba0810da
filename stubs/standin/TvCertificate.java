// Part of the TV stand-ins (not the app's code): the self-signed certificate that the TLS stand-ins (Samsung,
// LG, Fire TV, Vizio, Android TV) serve, made at start by the JDK's keytool.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TvCertificate {
    private TvCertificate() { }

    /** The keys of a new RSA certificate for CN=name; more keytool options (e.g. "-ext", "SAN=...") may follow. */
    public static KeyManagerFactory keyManagers(String name, String... options) throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        File store = new File(dir, "tv.p12");
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "tv", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + name));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin"));
        Process keytool = new ProcessBuilder(command).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "standin".toCharArray());
        }
        store.delete();
        dir.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "standin".toCharArray());
        return keyManagers;
    }

    /** A TLS server context that shows that certificate. */
    public static SSLContext context(String name, String... options) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers(name, options).getKeyManagers(), null, null);
        return context;
    }
}
