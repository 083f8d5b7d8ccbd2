package com.rallalio.mylibrary.channel;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that channel packaging writes into the APK Signing Block (id 0x71777777, JSON).
 */
public class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;

    /**
     * The installed APK's channel, or null when it has none or cannot be read.
     */
    public static String getChannel(Context context) {
        try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory: 22 bytes plus a comment of at most 65535 bytes.
            int tailSize = (int) Math.min(file.length(), 22 + 0xFFFF);
            // Example: a 100 KB file reads its last 65557 bytes; a shorter file is read whole.
            ByteBuffer tail = read(file, file.length() - tailSize, tailSize);
            long cdOffset = -1;
            for (int i = tailSize - 22; i >= 0; i--) {
                // 0x06054b50 is the end-of-central-directory signature. The comment-length check
                // requires the comment to end exactly at end of file, which rejects the same bytes
                // met inside a comment.
                if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xFFFF) == tailSize - 22 - i) {
                    // Offset 16 holds the central directory's start as an unsigned 32-bit value.
                    cdOffset = tail.getInt(i + 16) & 0xFFFFFFFFL;
                    break;
                }
            }
            if (cdOffset < 0) {
                return null;
            }
            // The block ends right before the central directory: uint64 size, then the 16-byte magic.
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) {
                return null;
            }
            // The size excludes its own 8 bytes, so the pairs start blockSize bytes before
            // cdOffset and stop 24 bytes short of it. For example, 4096 reads 4072 bytes.
            long blockSize = footer.getLong(0);
            ByteBuffer pairs = read(file, cdOffset - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                // Each pair is a uint64 length covering the 4-byte id and the value, followed by
                // the id.
                int length = (int) pairs.getLong();
                int id = pairs.getInt();
                if (id == CHANNEL_ID) {
                    byte[] value = new byte[length - 4];
                    pairs.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).getString("channel");
                }
                pairs.position(pairs.position() + length - 4);
            }
            return null;
        } catch (Exception e) {
            // Any failure, such as a missing channel key or a bad size, yields null.
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
