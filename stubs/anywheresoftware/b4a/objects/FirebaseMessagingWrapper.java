package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the push service's messaging object: the push service can't be had here. Its token
 * is a random one made once for this install and kept in a file in the internal folder.
 */
public class FirebaseMessagingWrapper {
    private static final String TOKEN_FILE = "push_token";

    public synchronized String getToken() {
        File file = new File(BA.applicationContext.getFilesDir(), TOKEN_FILE);
        try {
            if (file.exists()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) {
                token.append(String.format("%02x", b));
            }
            Files.write(file.toPath(), token.toString().getBytes(StandardCharsets.UTF_8));
            return token.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
