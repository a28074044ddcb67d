/*
 * Static factory methods that each call one Android or Java framework constructor and return the
 * new object, covering notification styles, shortcut and typeface builders, cursor windows,
 * fingerprint crypto objects, remote user info and locale lists. The class keeps no state, so the
 * methods are independent and can be called in any order. The overloads share a name and differ
 * only by parameter types.
 */
package android.support.v4.os;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.database.CursorWindow;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.media.session.MediaSessionManager;
import android.os.LocaleList;

import java.io.FileDescriptor;
import java.security.Signature;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final /* synthetic */ class HandlerCompat$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * The id is forwarded unchanged, and the result is still a builder, so the caller must set its
     * fields and call build to get a ShortcutInfo.
     */
    public static /* synthetic */ ShortcutInfo.Builder m(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * No size check happens here, so windowSizeBytes reaches the CursorWindow constructor exactly
     * as given.
     */
    public static /* synthetic */ CursorWindow m(String name, long windowSizeBytes) {
        return new CursorWindow(name, windowSizeBytes);
    }

    public static /* synthetic */ Typeface.Builder m(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    /**
     * These three CryptoObject overloads differ only by argument type, so Java picks one at
     * compile time from whether a Signature, Cipher or Mac is passed.
     */
    public static /* synthetic */ FingerprintManager.CryptoObject m(Signature signature) {
        return new FingerprintManager.CryptoObject(signature);
    }

    public static /* synthetic */ FingerprintManager.CryptoObject m(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static /* synthetic */ FingerprintManager.CryptoObject m(Mac mac) {
        return new FingerprintManager.CryptoObject(mac);
    }

    /**
     * Arguments keep their order, pid then uid, and since both are int, swapping them at a call
     * site would still compile.
     */
    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }

    /**
     * The array goes straight to the LocaleList constructor, with no null or empty check here.
     */
    public static /* synthetic */ LocaleList m(Locale[] locales) {
        return new LocaleList(locales);
    }
}
