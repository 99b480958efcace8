package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The client-resource side of the stand-in backend: online parameters (the userToken comes and
 * goes AES/CBC/PKCS7-encrypted and Base64-encoded, with the data file's aesKey, its first 16 bytes
 * as the IV unless aesIv is given), ad priorities, the app update, and the React Native and web
 * cache packages, whose zip and apk files are built at start-up and served under /download/.
 */
final class Resources {
    private final JsonObject data;
    private final byte[] key;
    private final byte[] iv;
    private final Map<String, byte[]> downloads = new HashMap<>();
    private final Map<String, String> md5s = new HashMap<>();
    private final Consumer<String> log;

    Resources(JsonObject data, Consumer<String> log) throws IOException {
        this.data = data;
        this.log = log;
        JsonObject settings = Json.obj(data, "settings");
        key = Json.str(settings, "aesKey", "").getBytes(StandardCharsets.UTF_8);
        String ivText = Json.str(settings, "aesIv");
        iv = ivText != null ? ivText.getBytes(StandardCharsets.UTF_8) : Arrays.copyOf(key, 16);

        JsonObject rn = Json.obj(data, "rnResource");
        Map<String, String> rnFiles = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : Json.obj(rn, "files").entrySet()) {
            rnFiles.put(e.getKey(), e.getValue().getAsString());
        }
        store("rn-" + Json.str(rn, "version") + ".zip", zip(rnFiles));

        JsonObject web = Json.obj(data, "webResource");
        Map<String, String> webFiles = new HashMap<>();
        for (JsonElement host : Json.arr(web, "hosts")) {
            for (Map.Entry<String, JsonElement> e : Json.obj(web, "files").entrySet()) {
                webFiles.put("data/" + host.getAsString() + "/" + e.getKey(), e.getValue().getAsString());
            }
        }
        store("web-" + Json.str(web, "version") + ".zip", zip(webFiles));

        String version = Json.str(Json.obj(data, "pkgUpdate"), "newVersion");
        store("app-" + version + ".apk", zip(Map.of("stand-in.txt", "Stand-in package " + version + " served by stubs/backend.\n")));
    }

    private void store(String name, byte[] bytes) {
        downloads.put(name, bytes);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            md5s.put(name, hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A zip whose bytes (and so md5) are the same on every start. */
    private static byte[] zip(Map<String, String> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : files.keySet().stream().sorted().toArray(String[]::new)) {
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(files.get(name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    byte[] download(String name) {
        return downloads.get(name);
    }

    private byte[] aes(int mode, byte[] input) throws GeneralSecurityException {
        // PKCS5Padding is the JDK's name for PKCS7 padding of 16-byte blocks.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }

    /**
     * onlineParams: reads the caller's puid and uid from the encrypted userToken and answers the
     * config map (adConfig as the JSON text the app stores), the uid, and the user parameters
     * encrypted the same way.
     */
    JsonElement onlineParams(Request r) throws ApiException {
        String sealed = Json.str(r.body, "userToken");
        JsonObject token;
        try {
            byte[] plain = aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(sealed.trim()));
            token = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException | GeneralSecurityException e) {
            log.accept("onlineParams: userToken does not decrypt (" + e + ")");
            throw new ApiException(4011, "userToken 无效");
        }
        JsonObject online = Json.obj(data, "onlineParams");
        JsonObject config = (JsonObject) Json.publicCopy(Json.obj(online, "config"));
        JsonElement adConfig = config.get("adConfig");
        if (adConfig != null && !adConfig.isJsonPrimitive()) {
            config.addProperty("adConfig", adConfig.toString());
        }
        String puid = Json.str(token, "puid", "");
        String uid = Json.str(token, "uid", "");
        if (uid.isEmpty() && !puid.isEmpty()) {
            uid = "p" + puid;
        }
        JsonObject params = (JsonObject) Json.publicCopy(Json.obj(online, "userParams"));
        params.addProperty("puid", puid);
        params.addProperty("platform", Json.str(token, "platform", ""));
        String answer;
        try {
            answer = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, params.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return Json.of("config", config, "uid", uid, "userToken", answer);
    }

    JsonElement adPriority() {
        return Json.publicCopy(Json.obj(data, "adPriority"));
    }

    JsonElement pkgUpdate() {
        JsonObject update = (JsonObject) Json.publicCopy(Json.obj(data, "pkgUpdate"));
        String name = "app-" + Json.str(update, "newVersion") + ".apk";
        update.addProperty("apkUrl", "{base}/download/" + name);
        update.addProperty("md5", md5s.get(name));
        return update;
    }

    /** getRnResourceV2: the package and its md5, or the rnResource's zipMd5 where the data gives one. */
    JsonElement reactNative() {
        JsonObject rn = Json.obj(data, "rnResource");
        String version = Json.str(rn, "version");
        String name = "rn-" + version + ".zip";
        return Json.of("version", version, "downloadUrl", "{base}/download/" + name, "zipMd5", Json.str(rn, "zipMd5", md5s.get(name)));
    }

    /** getWebResourceV2: the same package as the current and the silent version. */
    JsonElement webCache() {
        JsonObject web = Json.obj(data, "webResource");
        String version = Json.str(web, "version");
        String name = "web-" + version + ".zip";
        List<String> hosts = new java.util.ArrayList<>();
        for (JsonElement host : Json.arr(web, "hosts")) {
            hosts.add(host.getAsString());
        }
        return Json.of("UrlPrefVersion", version, "UrlPrefZipFile", "{base}/download/" + name,
                "UrlPrefZipFileMd5", md5s.get(name), "UrlPrefUrls", hosts,
                "SilentUrlPrefVersion", version, "SilentUrlPrefZipFile", "{base}/download/" + name,
                "SilentUrlPrefZipFileMd5", md5s.get(name), "SilentUrlPrefUrls", hosts,
                "RedirectSchemes", Json.publicCopy(Json.arr(web, "redirectSchemes")),
                "FinalWebAliaName", Json.str(web, "aliasName", ""));
    }
}
