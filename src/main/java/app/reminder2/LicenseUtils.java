/*
 * Gathers static licence checks and file helpers together with one object whose int kind picks how
 * several shared interfaces behave. isConfigured reads AppSettings: missing settings or an expired
 * build make it true, and otherwise it returns the negation of checkLicense. checkLicense turns
 * device-id digits into numbers through android, hashes them with md5 and compares the hash with
 * AppSettings.versionName. shouldShowOldUI and isSubscriptionInfoHidden are derived from that
 * result. The instance methods read, create, close, d and e switch on kind, so close must receive
 * what create returned for the same kind.
 */
package app.reminder2;

import android.content.Context;

import app.api.BabSecondaryApiClient;
import app.core.AppSettings;
import app.factory.StringHelper;
import app.holder.DynamicHolder;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import com.MyApplication;

import io.reactivex.functions.Predicate;
import rpc.CountedEntry;
import rpc.EntryProbe;
import rpc.ReadOperation;
import rpc.ReadableBuffer;
import rpc.SharedResource;
import rpc.TrackedEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class LicenseUtils implements ReadOperation, SharedResource, EntryProbe, Predicate {

    // Selects which behaviour the shared interface methods use.
    public int kind;

    public LicenseUtils() {
        // With no argument the kind is 18, which matches none of the switch cases, so each
        // interface method takes its default branch.
        this(18);
    }

    public LicenseUtils(int kind) {
        this.kind = kind;
    }

    // Only the listed kinds are kept; any other value becomes 0. The second argument is ignored.
    public LicenseUtils(int kind, int extra) {
        // For example, (21, x) and (17, x) both give kind 0 because neither value is listed, so
        // this constructor can never select the timer executor or the TrackedEntry branches.
        this(kind == 2 || kind == 4 || kind == 6 || kind == 7 || kind == 8
                || kind == 10 || kind == 11 || kind == 12
                || kind == 14 || kind == 15 || kind == 16
                || kind == 25 || kind == 26 || kind == 27 || kind == 28 || kind == 29
                ? kind : 0);
    }

    public static boolean isConfigured() {
        // Returns true, meaning no usable licence, when the version name is missing, the build
        // name is empty, or there are fewer than two version codes; checkLicense reads
        // versionCodes up to index 11, and a shorter array ends in its catch block.
        if (AppSettings.versionName == null
                || AppSettings.versionName.isEmpty()
                || AppSettings.buildName.isEmpty()
                || AppSettings.versionCodes == null
                || AppSettings.versionCodes.length <= 1)
            return true;
        else {
            // An expired build counts as unlicensed before any device-id work is done.
            if (isExpired()) {
                return true;
            } else {
                // checkLicense is only reached with a non-empty version name and at least two
                // version codes.
                return !checkLicense();
            }
        }
    }

    /** The old UI is for a holder of a valid legacy licence; an unlicensed user gets false. */
    public static boolean shouldShowOldUI() {
        return !isConfigured();
    }

    /** The profile's subscription card is offered to every signed-in user. */
    public static boolean isSubscriptionInfoEnabled() {
        return true;
    }

    /** A legacy licence holder sees the old UI instead of the subscription card. */
    public static boolean isSubscriptionInfoHidden() {
        return shouldShowOldUI();
    }

    public static boolean copyFile(String path1, String path2) {
        boolean result = false;

        File src = new File(path1);
        File dst = new File(path2);

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {

            // A missing source returns false without touching the destination.
            if (!src.exists())
                return false;

            // The destination is emptied before copying starts, so if the copy then fails, path2
            // keeps whatever was written so far.
            if (dst.exists()) {
                dst.delete();
            }
            dst.createNewFile();
            outChannel = new FileOutputStream(dst).getChannel();

            //obtain source channel
            inChannel = new FileInputStream(src).getChannel();

            long bytesCount = inChannel.size();

            // One transferTo call may move fewer bytes than asked, so the result is true only when
            // the whole size moved in this single call; a 0-byte source gives 0 == 0 and counts as
            // success.
            long bytesTransferred = inChannel.transferTo(0, bytesCount, outChannel);

            // Channels are closed here and again in finally; closing an already closed FileChannel
            // has no effect.
            inChannel.close();
            outChannel.close();

            if (bytesTransferred == bytesCount)
                result = true;

        } catch (Exception e) {
            // Any I/O or security error is printed and the method returns false.
            e.printStackTrace();
        } finally {
            try {
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    public static void deleteFile(String filename) {
        File deletingFile = new File(filename);
        // Returns nothing, so a caller cannot tell whether the file was removed.
        if (deletingFile.exists())
            deletingFile.delete();
    }

    public static boolean isExpired() {
        // An empty build name means no expiry date is set.
        if (AppSettings.buildName.isEmpty())
            return false;

        // buildName is read as a count of seconds and compared with the current time in seconds.
        long time = System.currentTimeMillis() / 1000;

        try {
            // The build is expired only when now is strictly later; the one build name compared
            // here is excluded and never expires.
            if (time > Long.parseLong(AppSettings.buildName) && !AppSettings.buildName.equalsIgnoreCase("1383782400"))
                return true;
            else
                return false;
        } catch (NumberFormatException e) {
            // A non-numeric build name is treated as not expired.
            e.printStackTrace();
            return false;
        }


    }

    // Derives a hash from the device id and compares it with the stored one.
    public static boolean checkLicense() {
        // endCheck ends up as the version name itself, the MD5 hex of the computed digits, or the
        // MD5 of a fixed string, and the method returns whether it equals AppSettings.versionName.
        String endCheck = "";
        Context context = MyApplication.getAppContext();
        String mId;
        String base16Id;
        DynamicHolder androidUtils = new DynamicHolder(15);
        // versionCodes entries 1, 4, 7 and 10 index this array, so they must lie in 0..4.
        int oprations[] = {68, 31, 11, 42, 51};
        mId = androidUtils.getDeviceId(context);
        // With no device id, a non-empty version name and a non-empty versionCodes array, endCheck
        // becomes the version name, so the final comparison returns true.
        if (mId == null) {
            if (AppSettings.versionName != null && AppSettings.versionCodes != null
                    && !AppSettings.versionName.isEmpty() && AppSettings.versionCodes.length > 0)
                endCheck = AppSettings.versionName;
            else
                endCheck = "";
        } else {
            // A colon-separated id is read as hex segments and rewritten as decimal text, with
            // values under 10 padded to two digits: "0a:05" parses to 10 and 5 and becomes "1005".
            if (mId.contains(":")) {
                String mIds[] = mId.split(":");
                int numberToConvert[] = new int[mIds.length];
                int convertedNumber[] = new int[mIds.length];
                StringBuilder convertStringBuilder;
                base16Id = "";
                for (int i = 0; i < numberToConvert.length; i++) {
                    // A segment that is not valid hex throws NumberFormatException here, outside
                    // the later try block, so it leaves checkLicense.
                    numberToConvert[i] = Integer.parseInt(mIds[i], 16);
                }

                for (int i = 0; i < numberToConvert.length; i++) {
                    convertedNumber[i] = numberToConvert[i];
                    if (convertedNumber[i] < 10) {
                        base16Id = StringHelper.concatTwo(base16Id, "0" + convertedNumber[i]);
                    } else {
                        convertStringBuilder = new StringBuilder();
                        base16Id = StringHelper.concatTwo(base16Id,
                                StringHelper.appendIntAndString(convertStringBuilder, convertedNumber[i], ""));
                    }
                }
                mId = base16Id;
            } else {
                int idLEnght;
                int id10[];
                char charid;
                StringBuilder convertStringBuilder;
                // An id containing letters is rewritten so that each letter becomes its char code
                // and each digit its value, padded when under 10: "a1" gives 97 and 1, then
                // "9701"; an id with neither letters nor colons is used unchanged.
                if (mId.matches(".*[a-zA-Z].*")) {
                    idLEnght = mId.length();
                    id10 = new int[idLEnght];
                    for (int i = 0; i < mId.length(); i++) {
                        charid = mId.charAt(i);
                        Character.isDigit(charid);
                        if (!Character.isDigit(charid)) {
                            id10[i] = charid;
                        } else {
                            id10[i] = Integer.parseInt("" + charid);
                        }

                    }
                    base16Id = "";
                    for (int i = 0; i < idLEnght; i++) {

                        if (id10[i] < 10) {
                            base16Id = StringHelper.concatTwo(base16Id, "0" + id10[i]);
                        } else {
                            convertStringBuilder = new StringBuilder();
                            base16Id = StringHelper.concatTwo(base16Id,
                                    StringHelper.appendIntAndString(convertStringBuilder, id10[i], ""));

                        }
                    }
                    mId = base16Id;
                }
            }

            // Each of the four groups uses three version codes: a character position, an index
            // into oprations and a second position, and android combines the two digits.
            try {
                int meghdarAval;
                int indexAval;
                int answer[] = new int[4];
                indexAval = AppSettings.versionCodes[0];
                // The position must lie inside mId and point at a decimal digit; otherwise charAt
                // or parseInt throws and the catch block below applies.
                meghdarAval = Integer.parseInt("" + mId.charAt(indexAval));
                int index2Aval = AppSettings.versionCodes[2];
                int meghdar2Aval = Integer.parseInt("" + mId.charAt(index2Aval));
                int operAval = AppSettings.versionCodes[1];
                // For example, with mId "1005" and codes 0, 1 and 3, the digits 1 and 5 are
                // combined with oprations[1] = 31, giving 1 + 5 = 6.
                answer[0] = android(meghdarAval, meghdar2Aval, oprations[operAval]);
                indexAval = AppSettings.versionCodes[3];
                meghdarAval = Integer.parseInt("" + mId.charAt(indexAval));
                index2Aval = AppSettings.versionCodes[5];
                meghdar2Aval = Integer.parseInt("" + mId.charAt(index2Aval));
                operAval = AppSettings.versionCodes[4];
                answer[1] = android(meghdarAval, meghdar2Aval, oprations[operAval]);
                indexAval = AppSettings.versionCodes[6];
                meghdarAval = Integer.parseInt("" + mId.charAt(indexAval));
                index2Aval = AppSettings.versionCodes[8];
                meghdar2Aval = Integer.parseInt("" + mId.charAt(index2Aval));
                operAval = AppSettings.versionCodes[7];
                answer[2] = android(meghdarAval, meghdar2Aval, oprations[operAval]);
                indexAval = AppSettings.versionCodes[9];
                meghdarAval = Integer.parseInt("" + mId.charAt(indexAval));
                index2Aval = AppSettings.versionCodes[11];
                meghdar2Aval = Integer.parseInt("" + mId.charAt(index2Aval));
                operAval = AppSettings.versionCodes[10];
                answer[3] = android(meghdarAval, meghdar2Aval, oprations[operAval]);
                // The four results are joined as decimal text, so 6, 0, 25 and 1 give "60251", and
                // endCheck becomes its MD5 hex.
                String resultAllstr = "" + answer[0] + answer[1] + answer[2] + answer[3];
                endCheck = md5(resultAllstr);
            } catch (Exception ex) {
                // Any parse or index failure hashes a fixed string instead, so the check passes
                // only if the version name equals that hash.
                endCheck = md5("123");
            }

        }

        return endCheck.equals(AppSettings.versionName);
    }

    // Operation codes: 31 add, 42 multiply, 51 divide, 68 subtract, 11 remainder.
    public static int android(int meghdarFiled, int meghdarSecon, int oprated) {

        // Operands are first reordered so that subtraction and division put the larger value first
        // and no zero divisor reaches / or %.
        int tempValue;
        // For 51 the operands are put smaller first, a zero smaller value becomes 1, then they are
        // swapped back: (7, 3) gives 7 / 3 = 2, (0, 5) gives 5 / 1 = 5, and (0, 0) gives 0 / 1 =
        // 0.
        if (oprated == 51) {
            if (meghdarFiled >= meghdarSecon) {
                tempValue = meghdarSecon;
                meghdarSecon = meghdarFiled;
                meghdarFiled = tempValue;
            }
            if (meghdarFiled == 0) {
                meghdarFiled += 1;
            }
            tempValue = meghdarSecon;
            meghdarSecon = meghdarFiled;
            meghdarFiled = tempValue;
        } else if (oprated == 11) {
            // Only the divisor is guarded and the order is kept: 7 % 0 becomes 7 % 1 = 0, while 3
            // % 7 stays 3.
            if (meghdarSecon == 0) {
                meghdarSecon += 1;
            }
        } else if (oprated == 68) {
            // Subtraction takes larger minus smaller, so (2, 9) gives 7.
            if (meghdarFiled < meghdarSecon) {
                tempValue = meghdarSecon;
                meghdarSecon = meghdarFiled;
                meghdarFiled = tempValue;
            }
        }

        // A code not handled in the switch leaves the result at 0.
        int result = 0;
        switch (oprated) {
            case 31:
                result = meghdarFiled + meghdarSecon;
                break;

            case 51:
                result = meghdarFiled / meghdarSecon;
                break;

            case 42:
                result = meghdarFiled * meghdarSecon;
                break;

            case 11:
                result = meghdarFiled % meghdarSecon;
                System.out.println(meghdarFiled + "  %  " + meghdarSecon + " = " + result);
                break;
            case 68:
                result = meghdarFiled - meghdarSecon;
                break;
        }
        return result;

    }


    public static String md5(String input) {

        // Returns an empty string if MD5 is not available on the platform.
        String md5 = "";

        try {
            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");

            //Update input string in message digest
            digest.update(input.getBytes());

            //Converts message digest value in base 16 (hex)
            byte[] messageDigest = digest.digest();


            // Each byte is masked to 0..255 so negative bytes do not turn into long hex text, then
            // padded to two characters, giving 32 lowercase hex digits for the 16-byte digest.
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;

    }

    @Override
    public int read(ReadableBuffer bufferReader, int length, Object additional, int padding) throws IOException {
        // Kind 19 discards length bytes from the buffer; every other kind copies them into
        // additional, which must then be an OutputStream. Both paths return 0.
        switch (kind) {
            case 19:
                bufferReader.skipBytes(length);
                return 0;
            default:
                bufferReader.readBytes((OutputStream) additional, length);
                return 0;
        }
    }

    @Override
    public Object create() {
        switch (kind) {
            case 21: {
                // Kind 21 builds a one-thread scheduled pool of daemon threads, so pending timers
                // do not keep the process alive.
                ScheduledExecutorService executor =
                        Executors.newScheduledThreadPool(
                                /* corePoolSize= */ 1, new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-timer-%d").build());
                // Ask the pool to drop cancelled tasks where the platform supports it.
                try {
                    // The method is looked up on the runtime class, so the call compiles without
                    // naming a concrete executor type.
                    Method method =
                            executor.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class);
                    method.invoke(executor, true);
                } catch (NoSuchMethodException e) {
                    // Not available; the default policy stays.
                } catch (RuntimeException e) {
                    // Re-throw RuntimeExceptions.
                    throw e;
                } catch (Exception e) {
                    // Checked reflection errors, such as an inaccessible method or one that threw,
                    // are wrapped so create() throws only unchecked exceptions.
                    throw new RuntimeException(e);
                }
                // The wrapper hides the executor's configuration methods, so callers cannot resize
                // the pool or change its policy.
                return Executors.unconfigurableScheduledExecutorService(executor);
            }
            default:
                // Any other kind gets an unbounded cached pool of daemon threads that are created
                // on demand and reused while idle.
                return Executors.newCachedThreadPool(
                        new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-okhttp-%d").build());
        }

    }

    @Override
    public void close(Object executorObj) {
        // The argument must come from create() on an instance of the same kind, or the cast fails.
        switch (kind) {
            // Shutdown lets already submitted tasks finish but accepts no new ones.
            case 21:
                ((ScheduledExecutorService) executorObj).shutdown();
                break;
            default:
                ((ExecutorService) ((Executor) executorObj)).shutdown();
                break;
        }

    }

    @Override
    public boolean d(Object o) {
        // Kind 17 expects a TrackedEntry, and every other kind expects a CountedEntry.
        switch (kind) {
            case 17:
                return ((TrackedEntry) o).w();
            default:
                return ((CountedEntry) o).u();
        }
    }

    @Override
    public int e(Object o) {
        switch (kind) {
            // Uses the same kind split as d, so the same argument type rule applies.
            case 17:
                return ((TrackedEntry) o).v();
            default:
                return ((CountedEntry) o).v();
        }
    }

    @Override
    public boolean test(Object o) {
        // Rejects every item whatever the kind.
        return false;
    }

    public final void deleteRecursively(File f) {
        // A missing path is a no-op.
        if (!f.exists())
            return;

        if (f.isDirectory()) {
            // Children are deleted first, since File.delete() cannot remove a non-empty directory.
            for (File c : f.listFiles())
                deleteRecursively(c);
        }
        // Deletion failures are not reported.
        f.delete();
    }

    /**
     * The shared client is created only once and then stored in BabSecondaryApiClient.instance.
     */
    public final BabSecondaryApiClient getSettings() {
        BabSecondaryApiClient instance;
        // Both reads of the static field happen under this object's monitor, so calls through one
        // instance construct the client at most once.
        synchronized (this) {
            instance = BabSecondaryApiClient.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = BabSecondaryApiClient.instance;
                    if (instance == null) {
                        instance = new BabSecondaryApiClient();
                        BabSecondaryApiClient.instance = instance;
                    }
                }
            }
        }

        return instance;
    }

}
