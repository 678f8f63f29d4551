/*
 * Sends printer commands over App's output stream from IntentService's worker thread, which
 * handles intents one after another. print packs a numeric code and optional text into an intent.
 * onHandleIntent turns them into bytes with command, then writes and flushes them.
 */
package com.daldeto.taizhou.widget;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.daldeto.taizhou.app.App;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Writes each queued command, in order, as ESC/POS bytes to the connected printer.
 */
public class PrintIntentService extends IntentService {

    private static final String EXTRA_CODE = "code";
    private static final String EXTRA_TEXT = "text";

    public PrintIntentService() {
        super("PrintIntentService");
    }

    /**
     * Can be called from any Context; code picks a case in command, and only code 107 reads text.
     */
    public static void print(Context context, int code, String text) {
        Intent intent = new Intent(context, PrintIntentService.class);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_TEXT, text);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        OutputStream out = App.getOutputStream();
        // With no connection or no stream, the command is dropped rather than retried or queued.
        if (intent == null || !App.isBtConnect() || out == null) return;
        try {
            // A missing code extra reads as 0, which falls to the default case and writes no
            // bytes.
            out.write(command(intent.getIntExtra(EXTRA_CODE, 0), intent.getStringExtra(EXTRA_TEXT)));
            out.flush();
        } catch (IOException e) {
            // A failed write is only logged, and later intents still try the same stream.
            e.printStackTrace();
        }
    }

    private static byte[] command(int code, String text) {
        switch (code) {
            case 101: // initialise
                return new byte[]{0x1B, 0x40};
            case 102: // align left
                return new byte[]{0x1B, 0x61, 0x00};
            case 103: // align centre
                return new byte[]{0x1B, 0x61, 0x01};
            case 104: // align right
                return new byte[]{0x1B, 0x61, 0x02};
            case 105: // line feed
                return new byte[]{0x0A};
            case 107: // text, then a line feed
                // GBK encodes each Chinese character as two bytes; a null text prints just an
                // empty line.
                byte[] bytes = (text == null ? "" : text).getBytes(Charset.forName("GBK"));
                // For example, "ab" gives two bytes, so line has three and ends in the feed.
                byte[] line = new byte[bytes.length + 1];
                System.arraycopy(bytes, 0, line, 0, bytes.length);
                line[bytes.length] = 0x0A;
                return line;
            case 108: // normal characters
                return new byte[]{0x1D, 0x21, 0x00};
            case 109: // medium: double height
                return new byte[]{0x1D, 0x21, 0x01};
            case 110: // large: double width and height
                return new byte[]{0x1D, 0x21, 0x11};
            case 111: // feed and cut the paper
                return new byte[]{0x1D, 0x56, 0x42, 0x00};
            default:
                return new byte[0];
        }
    }
}
