/*
 * Robolectric tests for CallFrameGUIActivity, started with the number "555". They cover the number
 * display, the mute, speaker, hold and hide-video check boxes, the two gain seek bars and the
 * contact image. call() builds the activity and then idles the main looper, so work the activity
 * posts, such as photo loading, is done before any assertion. Photo sources are PNG streams of
 * different widths registered with the shadow content resolver, so the width of the shown bitmap
 * tells which URI the activity read. reset() puts back the SIPProvider gains and the
 * ContactPhotoUris map after each test, so values set by one test do not carry into the next.
 */
package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.view.View;
import android.widget.*;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ContactPhotoUris;
import com.elvalio.mobiledialer.clickonvoiz_1533644977667_10000.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private CallFrameGUIActivity activity;

    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{PhoneLookup.PHOTO_URI});
            cursor.addRow(new Object[]{"content://photos/" + uri.getLastPathSegment()});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void reset() {
        // SIPProvider is reached through getInstance, and ContactPhotoUris.byNumber is a static
        // map, so gains of 1 and an empty map are restored here to keep later tests from seeing
        // this test's values.
        SIPProvider.getInstance().orgVoiceGain = 1;
        SIPProvider.getInstance().terVoiceGain = 1;
        ContactPhotoUris.byNumber.clear();
    }

    private ImageView call() {
        activity = Robolectric.buildActivity(CallFrameGUIActivity.class, new Intent().putExtra("number", "555")).setup().get();
        // Idling runs the work the activity posted during setup, so the contact image is already
        // chosen when it is returned.
        Host.idle();
        return activity.contactImage;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void check(int id, boolean checked) {
        ((CheckBox) activity.findViewById(id)).setChecked(checked);
    }

    /**
     * Encodes a width-by-2 PNG and registers it as the content of uri. The width marks the source:
     * 3 is used for the contact photo and 5 for the stored URI.
     */
    private static void image(String uri, int width) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));
    }

    @Test
    public void showsNumber_togglesReachAudioStatusAndVideo() {
        call();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        assertEquals("555", text(R.id.call_number));
        check(R.id.mute, true);
        assertTrue(audio.isMicrophoneMute());
        check(R.id.speaker, true);
        assertTrue(audio.isSpeakerphoneOn());
        check(R.id.hold, true);
        assertEquals(activity.getString(R.string.on_hold), text(R.id.call_status));
        check(R.id.hold, false);
        assertEquals("", text(R.id.call_status));
        View video = activity.findViewById(R.id.local_video);
        check(R.id.hide_video, true);
        assertEquals(View.GONE, video.getVisibility());
        check(R.id.hide_video, false);
        assertEquals(View.VISIBLE, video.getVisibility());
    }

    @Test
    public void gainBarsSetProviderGainAndLabel() {
        call();
        ((SeekBar) activity.findViewById(R.id.org_gain)).setProgress(4);
        ((SeekBar) activity.findViewById(R.id.ter_gain)).setProgress(6);
        // Progress 4 gives a gain of 5 and progress 6 gives 7, so each bar sets its gain to its
        // progress plus one.
        assertEquals(5, SIPProvider.getInstance().orgVoiceGain);
        assertEquals(7, SIPProvider.getInstance().terVoiceGain);
        assertEquals(activity.getString(R.string.org_gain, 5), text(R.id.org_gain_label));
        assertEquals(activity.getString(R.string.ter_gain, 7), text(R.id.ter_gain_label));
    }

    @Test
    public void photoFromContactsBeforeStoredUri() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        image("content://photos/555", 3);
        ContactPhotoUris.byNumber.put("555", "content://stored");
        image("content://stored", 5);
        // Both a contact photo (width 3) and a stored URI (width 5) exist here. A width of 3 shows
        // that the contacts lookup is used ahead of the stored URI.
        assertEquals(3, ((BitmapDrawable) call().getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void photoFromStoredUriWithoutContact() {
        ContactPhotoUris.byNumber.put("555", "content://stored");
        image("content://stored", 5);
        assertEquals(5, ((BitmapDrawable) call().getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void placeholderWithoutUriOrImage() {
        assertEquals(R.drawable.person, shadowOf(call().getDrawable()).getCreatedFromResId());
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device
        ContactPhotoUris.byNumber.put("555", "content://none");
        assertEquals(R.drawable.person, shadowOf(call().getDrawable()).getCreatedFromResId());
    }
}
