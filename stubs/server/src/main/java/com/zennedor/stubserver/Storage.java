// Stand-in for the China-Telecom OOS object store (S3-compatible, bucket "bridge-app": temporary
// credentials, signature-v2 PUT, GET) and for the app's update server (checkUpdate and the APK
// download). Not the real services: objects live in memory, seed images are generated PNGs.
package com.zennedor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Storage {
    private static final long HOUR = 3_600_000L;
    private final StubServer server;
    private final Db db;
    private byte[] apk;

    Storage(StubServer server, Db db) {
        this.server = server;
        this.db = db;
    }

    /** common/getOosInfo: fresh temporary credentials, valid for one hour. */
    Object credentials(StubServer.Req r) {
        Db.Credential c = new Db.Credential();
        c.accessKeyId = "STUB" + StubServer.randomHex(8).toUpperCase();
        c.secretAccessKey = StubServer.randomHex(20);
        c.sessionToken = StubServer.randomHex(32);
        c.expiresAt = Db.now() + HOUR;
        db.credentials.put(c.accessKeyId, c);
        return StubServer.map("accessKeyId", c.accessKeyId, "secretAccessKey", c.secretAccessKey,
                "sessionToken", c.sessionToken,
                "expiration", Instant.ofEpochMilli(c.expiresAt).truncatedTo(ChronoUnit.SECONDS).toString());
    }

    /** PUT or GET /bridge-app/<rawKey>. */
    void object(HttpExchange ex, StubServer.Req r, String rawKey) throws IOException {
        String key = URLDecoder.decode(rawKey, StandardCharsets.UTF_8);
        if (r.method.equals("PUT")) {
            String[] error;
            synchronized (db) {
                error = checkSignature(r, rawKey);
                if (error == null) {
                    Db.StoredObject o = new Db.StoredObject();
                    o.key = key;
                    o.bytes = r.body;
                    String type = r.headers.getFirst("Content-Type");
                    o.contentType = type == null || type.isEmpty() ? "application/octet-stream" : type;
                    db.objects.put(key, o);
                }
            }
            if (error == null) {
                StubServer.send(ex, 200, null, new byte[0]);
            } else {
                StubServer.send(ex, Integer.parseInt(error[0]), "application/xml", xmlError(error[1], error[2], key));
            }
        } else if (r.method.equals("GET")) {
            Db.StoredObject o;
            synchronized (db) {
                o = db.objects.get(key);
            }
            if (o == null && key.startsWith("seed/")) {
                o = new Db.StoredObject();
                o.contentType = "image/png";
                o.bytes = png(key);
            }
            if (o == null) {
                StubServer.send(ex, 404, "application/xml", xmlError("NoSuchKey", "The specified key does not exist.", key));
            } else {
                StubServer.send(ex, 200, o.contentType, o.bytes);
            }
        } else {
            StubServer.send(ex, 405, "application/xml", xmlError("MethodNotAllowed", "Only PUT and GET.", key));
        }
    }

    /** null when the PUT carries valid, unexpired credentials and a matching signature; else {status, code, message}. */
    private String[] checkSignature(StubServer.Req r, String rawKey) {
        String auth = r.headers.getFirst("Authorization");
        int colon = auth == null ? -1 : auth.indexOf(':');
        if (auth == null || !auth.startsWith("AWS ") || colon < 0) {
            return new String[] {"403", "AccessDenied", "Missing or malformed Authorization header."};
        }
        Db.Credential c = db.credentials.get(auth.substring(4, colon).trim());
        if (c == null) {
            return new String[] {"403", "InvalidAccessKeyId", "The access key id does not exist."};
        }
        if (Db.now() > c.expiresAt) {
            return new String[] {"403", "ExpiredToken", "The provided token has expired."};
        }
        String token = r.headers.getFirst("x-amz-security-token");
        if (!c.sessionToken.equals(token)) {
            return new String[] {"403", "InvalidToken", "The security token is invalid."};
        }
        // Only x-amz-security-token goes into the string to sign here, and the Date header is
        // always used. S3 signature version 2 instead signs every x-amz- header, lower-cased and
        // sorted, and uses an empty Date line when x-amz-date is sent. So a PUT that carries other
        // x-amz- headers, or that relies on x-amz-date, passes S3's check but gets
        // SignatureDoesNotMatch from this stub.
        String toSign = "PUT\n" + Db.nz(r.headers.getFirst("Content-MD5")) + "\n" + Db.nz(r.headers.getFirst("Content-Type")) + "\n"
                + Db.nz(r.headers.getFirst("Date")) + "\n" + "x-amz-security-token:" + token + "\n"
                + "/bridge-app/" + rawKey;
        byte[] expected = hmacSha1(c.secretAccessKey, toSign);
        byte[] given;
        try {
            given = Base64.getDecoder().decode(auth.substring(colon + 1).trim());
        } catch (IllegalArgumentException e) {
            given = new byte[0];
        }
        if (!MessageDigest.isEqual(expected, given)) {
            return new String[] {"403", "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided."};
        }
        return null;
    }

    /** GET /download/<name>: the APK that checkUpdate points to. */
    void download(HttpExchange ex, String name) throws IOException {
        String version;
        synchronized (db) {
            version = db.update.version;
        }
        if (name.equals("app-" + version + ".apk")) {
            StubServer.send(ex, 200, "application/vnd.android.package-archive", apk(version));
        } else {
            StubServer.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** common/checkUpdate?version=&appKey=: an UpdateAppBean, answered without the envelope. */
    Object checkUpdate(StubServer.Req r) {
        Db.UpdateRecord u;
        synchronized (db) {
            u = db.update;
        }
        byte[] file = apk(u.version);
        boolean newer = compareVersions(u.version, r.p("version")) > 0;
        return StubServer.map("update", newer ? "Yes" : "No", "new_version", u.version,
                "apk_file_url", server.url() + "/download/app-" + u.version + ".apk",
                "update_log", u.log, "update_def_dialog_title", u.title,
                "target_size", String.format("%.1fKB", file.length / 1024.0), "constraint", u.constraint,
                "new_md5", StubServer.md5Hex(file));
    }

    /** Numeric comparison by dot segments: "1.10" > "1.9", "1.0" == "1". */
    static int compareVersions(String a, String b) {
        String[] x = Db.nz(a).split("\\.");
        String[] y = Db.nz(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? digits(x[i]) : 0;
            long q = i < y.length ? digits(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 18 ? d.substring(0, 18) : d);
    }

    private synchronized byte[] apk(String version) {
        if (apk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[] {'P', 'K', 3, 4});
            byte[] line = ("JianBridge stand-in update package, version " + version + "\n").getBytes(StandardCharsets.UTF_8);
            while (out.size() < 16 * 1024) {
                out.writeBytes(line);
            }
            apk = out.toByteArray();
        }
        return apk;
    }

    /** A small solid-colour PNG whose colour follows the key. */
    static byte[] png(String key) {
        int size = 64;
        int rgb = 0x404040 | (key.hashCode() & 0xbfbfbf);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int c = (x / 16 + y / 16) % 2 == 0 ? rgb : rgb ^ 0x202020;
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] xmlError(String code, String message, String key) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><Resource>/bridge-app/" + key + "</Resource></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] hmacSha1(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
