package com.franmontiel.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.Cookie;

/**
 * Stand-in: a cookie's fields written as bytes and kept as a hex string, and read back.
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The fields go out through a DataOutputStream, whereas the library writes this object
        // with Java serialization, so text saved by either one does not decode in the other.
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(cookie.name());
            out.writeUTF(cookie.value());
            out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1);
            out.writeUTF(cookie.domain());
            out.writeUTF(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            out.writeBoolean(cookie.hostOnly());
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * @return the cookie, or null when the text is no encoded cookie.
     */
    public Cookie decode(String encoded) {
        byte[] bytes = new byte[encoded.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(encoded.substring(2 * i, 2 * i + 2), 16);
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            Cookie.Builder builder = new Cookie.Builder().name(in.readUTF()).value(in.readUTF());
            long expiresAt = in.readLong();
            if (expiresAt != -1) builder.expiresAt(expiresAt);
            String domain = in.readUTF();
            builder.path(in.readUTF());
            if (in.readBoolean()) builder.secure();
            if (in.readBoolean()) builder.httpOnly();
            if (in.readBoolean()) builder.hostOnlyDomain(domain);
            else builder.domain(domain);
            return builder.build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
