/*
 * Callback whose kind picks one of two jobs. With kind 0 the target is a Session: a response
 * string is handed to a ResponseParser on the ServiceHub executor, and a failure advances the
 * session's RequestCallback. With any other kind the target is a MediaService: the response is cut
 * between two decoded markers, set as the shared player's data source and prepared asynchronously,
 * and failures are ignored. The static decode and decodeKey helpers turn hex constants into text
 * and are also used by ResponseParser.
 */
package com.app.utils;

import android.media.MediaPlayer;

import com.app.music.notification.MediaService;

import java.io.IOException;
import com.app.qqkd6.utils.Session;

import ViewHelper.CacheCleaner;

public final class CallbackTask extends ConfigLoader
{
    public final int kind;

    public final Object target;

    public CallbackTask(int kind, Object target)
    {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreError(Exception e) {}

    @Override
    public final void onSuccess(Object o)
    {
        switch (kind) {
        case 0:
            String response = (String) o;
            Session session = (Session) target;
            ServiceHub hub = (ServiceHub) session.view;
            ResponseParser parser = new ResponseParser(this, response, (RequestCallback) session.holder);
            // Parsing runs on the hub's executor, so onSuccess returns without waiting; the parser
            // reports back through the RequestCallback taken from session.holder.
            hub.executor.execute(parser);
            break;
        default:
            String audioUrl = (String) o;
            try {
                MediaPlayer player = MediaService.getPlayer();
                MediaService service = (MediaService) this.target;
                service.getApplicationContext();

                final String startMarker = decodeKey("2a425b14");
                final String endMarker = decodeKey("55");

                player.setDataSource(CacheCleaner.substringBetween(audioUrl, startMarker, endMarker));
                MediaService.getPlayer().prepareAsync();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
            }
            break;
        }
    }

    @Override
    public final void onFailure(Exception e)
    {
        switch (kind) {
        case 0:
            ((RequestCallback) ((Session) target).holder).advance();
            break;
        default:
            break;
        }
    }

    // Turns the hex text into bytes and undoes the running XOR chain.
    public static String decode(String hex) {
        // A string shorter than two characters gives length 0, so bytes[0] throws; the catch
        // prints it and the method returns an empty string.
        try {
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | high);
            }
            byte previousByte = (byte) (bytes[0] ^ 0x44);
            bytes[0] = previousByte;
            for (int i = 1; i < length; i++) {
                previousByte = (byte) (previousByte ^ bytes[i] ^ 0x6b);
                bytes[i] = previousByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Same scheme as decode, with a different start value and chain key.
    public static String decodeKey(String hex) {
        try {
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | high);
            }
            byte previousByte = (byte) (bytes[0] ^ 0x5f);
            bytes[0] = previousByte;
            for (int i = 1; i < length; i++) {
                previousByte = (byte) (previousByte ^ bytes[i] ^ 0x45);
                bytes[i] = previousByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
