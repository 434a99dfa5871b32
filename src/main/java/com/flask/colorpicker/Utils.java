/*
 * Gathers unrelated static helpers and a set of interface implementations in one class. The
 * helpers compute a centered crop rectangle for a frame size and target aspect ratio, format ARGB
 * colors as hex, do arithmetic on ints read as polynomials over GF(2) (modMultiply reduces through
 * remainder, and both depend on degree), convert and compare ASCII case, and clamp a long to int.
 * The instance methods override methods of zzabn, zzgla, zzgle, zzet and zzdq, mostly by casting
 * their argument to a concrete zz type and building a new object from it. Shared Utils instances
 * and other constants are created once in static fields.
 */
package com.flask.colorpicker;

import android.graphics.Rect;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcbz;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzcjm;
import com.google.android.gms.internal.ads.zzco;
import com.google.android.gms.internal.ads.zzdfm;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfav;
import com.google.android.gms.internal.ads.zzgdd;
import com.google.android.gms.internal.ads.zzghp;
import com.google.android.gms.internal.ads.zzghu;
import com.google.android.gms.internal.ads.zzgkz;
import com.google.android.gms.internal.ads.zzgla;
import com.google.android.gms.internal.ads.zzgle;
import com.google.android.gms.internal.ads.zzglp;
import com.google.android.gms.internal.ads.zzgne;
import com.google.android.gms.internal.ads.zzgog;
import com.google.android.gms.internal.ads.zzgrq;
import com.google.android.gms.internal.ads.zzgrr;
import com.google.android.gms.internal.ads.zzgsk;
import com.google.android.gms.internal.ads.zzgss;
import com.google.android.gms.internal.ads.zzgwi;
import com.google.android.gms.internal.ads.zzit;
import com.google.android.gms.internal.ads.zzku;
import com.google.android.gms.internal.measurement.zzmb;
import com.google.android.gms.internal.measurement.zzmc;
import com.google.android.gms.internal.measurement.zzpm;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.measurement.internal.zzdq;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.material.shape.ShapePath;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.util.List;

public class Utils implements zzabn, zzgla, zzgle, zzet, zzdq {
    public static final zzcjm zza_2 = new zzcjm(1);
    public static final zzdfm zza_3;
    public static final Utils zza_4 = new Utils();
    public static final Utils zza$1 = new Utils();
    public static final Utils zza$2 = new Utils();
    public static final zzmb zza_6 = new zzmb();
    public static final zzmc zzb = new zzmc();
    public static int zza = 2;
    public static final Utils zza$3;

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased at run
     * time, and at the call site T is inferred as an unchecked type. The RuntimeException return
     * type only lets callers write throw rethrow$(e) so the compiler sees that branch end; the
     * method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Crops centrally along one axis only. For example, a 1920x1080 frame (ratio about 1.778) with
     * a 4:3 target (about 1.333) is wider than the target. That gives croppedWidth = round(1.333 *
     * 1080) = 1440 and left = round(480 / 2) = 240, so the result is Rect(240, 0, 1680, 1080).
     */
    public static Rect computeCrop(Size size, AspectRatio ratio) {
        int width = size.mWidth;
        float targetRatio = ratio.toFloat();
        int height = size.mHeight;
        int left;
        int top;
        // Ratios within 0.0005 of each other count as equal, so a frame already at the target
        // ratio is returned whole instead of being cropped by float rounding.
        if (Math.abs(targetRatio - AspectRatio.of(size.mWidth, size.mHeight).toFloat()) <= 5.0E-4F) {
            return new Rect(0, 0, size.mWidth, size.mHeight);
        } else {
            if (AspectRatio.of(size.mWidth, size.mHeight).toFloat() > ratio.toFloat()) {
                // Source is wider than the target: crop the sides.
                int croppedWidth = Math.round(ratio.toFloat() * size.mHeight);
                left = Math.round((float)(size.mWidth - croppedWidth) / 2.0F);
                width = croppedWidth;
                top = 0;
            } else {
                // Source is taller than the target: crop top and bottom.
                int croppedHeight = Math.round(size.mWidth / ratio.toFloat());
                left = 0;
                // Example: for a 1080x1920 frame with a 4:3 target, croppedHeight = round(1080 /
                // 1.333) = 810 and top = round(1110 / 2) = 555, giving Rect(0, 555, 1080, 1365).
                top = Math.round((float)(size.mHeight - croppedHeight) / 2.0F);
                height = croppedHeight;
            }

            // Rect takes right and bottom edges, not sizes, so each size is added to its offset.
            // On the uncropped axis, width or height still holds the full source size.
            return new Rect(left, top, width + left, height + top);
        }
    }

    // Index of the highest set bit, or -1 for zero.
    public static int degree(int value) {
        int next;
        int result;
        // Example: for 11 (binary 1011) the loop shifts four times, moving result from -1 to 3.
        // Because the shift is unsigned, a negative value yields 31.
        for(result = -1; value != 0; result = next) {
            next = result + 1;
            value >>>= 1;
        }

        return result;
    }

    public static String getHexString(int color, boolean showAlpha) {
        if(showAlpha) {
            // With alpha, all 32 bits print as eight hex digits, so 0x80FF0000 becomes
            // "#80FF0000".
            String withAlpha = String.format("#%08X", color & -1);
            return withAlpha.toUpperCase();
        } else {
            // 16777215 is 0xFFFFFF, which keeps only the RGB bytes: 0x80FF0000 prints as
            // "#FF0000".
            String withoutAlpha = String.format("#%06X", color & 16777215);
            return withoutAlpha.toUpperCase();
        }
    }

    // Carry-less (polynomial) multiplication of a and b, reduced by modulus.
    public static int modMultiply(int a, int b, int modulus) {
        // Both operands are reduced first so that right starts below limit. The loop then keeps
        // right below limit after every shift.
        int left = remainder(a, modulus);
        int right = remainder(b, modulus);
        int product = 0;
        if(right != 0) {
            // limit is the lowest bit above the modulus degree: for modulus 7 (binary 111, degree
            // 2) it is 4.
            int limit = 1 << degree(modulus);

            // Shift-and-add: each set bit of left XORs in the current right, which holds b times
            // x^i mod modulus. Example: a=3, b=3, modulus 7, limit 4. First step: product=3 and
            // right becomes 6, reduced to 1. Second step: product=3^1=2. Result 2.
            while(left != 0) {
                if((byte)(left & 1) == 1) {
                    product ^= right;
                }

                left >>>= 1;
                right <<= 1;
                // After one shift, right can only gain a bit at the modulus degree. XOR with the
                // modulus clears that bit and keeps right reduced.
                if(right >= limit) {
                    right ^= modulus;
                }
            }
        }

        return product;
    }

    // Polynomial remainder over GF(2).
    public static int remainder(int dividend, int divisor) {
        // A zero divisor is reported on standard error and yields 0 instead of an exception.
        if(divisor == 0) {
            System.err.println("Error: to be divided by 0");
            dividend = 0;
        } else {
            int dividendDegree = degree(dividend);

            // Each XOR cancels the top bit of dividend, lowering its degree until it falls below
            // the divisor's. Example: remainder(13, 5): 1101 ^ 1010 = 0111, then 111 ^ 101 = 010,
            // so the result is 2. A dividend of 0 has degree -1 and stops at once.
            for(int divisorDegree = degree(divisor); dividendDegree >= divisorDegree; dividendDegree = degree(dividend)) {
                dividend ^= divisor << dividendDegree - divisorDegree;
            }
        }

        return dividend;
    }

    // Converts ASCII lowercase letters to uppercase.
    public static String zzb(String text) {
        int length = text.length();

        // Scans without allocating until the first lowercase letter and only then copies to a char
        // array, so a string with none comes back as the same instance.
        for(int index = 0; index < length; ++index) {
            char current = text.charAt(index);
            if(current >= 'a' && current <= 'z') {
                char[] chars = text.toCharArray();

                while(index < length) {
                    current = chars[index];
                    if(current >= 'a' && current <= 'z') {
                        // XOR with 32 flips the ASCII case bit: 'a' (97) becomes 'A' (65).
                        // Characters outside a-z, including non-ASCII letters, are left unchanged.
                        chars[index] = (char)(current ^ 32);
                    }

                    ++index;
                }

                return String.valueOf(chars);
            }
        }

        return text;
    }

    // Clamps a long to the int range.
    public static int zzc(long value) {
        // Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE, where a plain (int)
        // cast would give -1294967296.
        return value > 2147483647L ? Integer.MAX_VALUE : (value < -2147483648L ? Integer.MIN_VALUE : (int)value);
    }

    @Override
    public Object zza(zzfav source) {
        // A source that is not a zzgne fails the cast with ClassCastException, which leaves
        // unchanged through rethrow$. Otherwise a new zzgog is returned on each call.
        try {
            zzgne parameters = (zzgne) source;
            return new zzgog();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static zzcbz zza_2() {
        // Flags are read through zzba.zza.zzd.zza in a fixed order: zzbdc.zzfG wins over
        // zzbdc.zzfF, and zzcca.zze is the fallback. Each value is cast to Boolean, so a flag
        // holding another type throws ClassCastException.
        if(((Boolean)zzba.zza.zzd.zza(zzbdc.zzfG)).booleanValue()) {
            return zzcca.zzc;
        } else if(((Boolean)zzba.zza.zzd.zza(zzbdc.zzfF)).booleanValue()) {
            return zzcca.zza;
        } else {
            return zzcca.zze;
        }
    }

    @Override
    public zzglp zza(zzgdd parameters) {
        // Casts the parameters to zzghp, with ClassCastException otherwise. It then fills key data
        // with a type URL for a KMS AEAD key, a value taken from a zzgsk carrying the parameters'
        // zza key URI, and the RAW output prefix, and wraps the result with zzglp.zzb.
        zzghp kmsParameters = (zzghp)parameters;
        zzgkz keyManager = zzghu.zzc;
        zzgrq keyDataBuilder = zzgrr.zza();
        keyDataBuilder.zzb$2("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        zzgwi keyBuilder = zzgsk.zza$1();
        String keyUri = kmsParameters.zza;
        keyBuilder.zzap();

        zzgsk.zzg((zzgsk)keyBuilder.zza, keyUri);
        keyDataBuilder.zzc$1(((zzgsk)keyBuilder.zzal()).zzau());
        keyDataBuilder.zza(zzgss.RAW);
        return zzglp.zzb((zzgrr)keyDataBuilder.zzal());
    }

    @Override
    public Object zza_3() {
        List flagList = zzdu.zzav;
        // Casts what zzpm.zza.zzb supplies to zzpn and returns the result of its zza().
        zzpn provider = (zzpn)zzpm.zza.zzb.zza_3();
        return provider.zza();
    }

    // Converts ASCII uppercase letters to lowercase.
    public static String zza(String text) {
        int length = text.length();

        for(int index = 0; index < length; ++index) {
            char current = text.charAt(index);
            // Same scan-then-copy approach as zzb in reverse: 'A' (65) XOR 32 gives 'a' (97), and
            // a string with no uppercase comes back unchanged.
            if(current >= 'A' && current <= 'Z') {
                char[] chars = text.toCharArray();

                while(index < length) {
                    current = chars[index];
                    if(current >= 'A' && current <= 'Z') {
                        chars[index] = (char)(current ^ 32);
                    }

                    ++index;
                }

                return String.valueOf(chars);
            }
        }

        return text;
    }

    // ASCII case-insensitive comparison.
    public static boolean zzc(String text, CharSequence other) {
        int length = text.length();
        boolean result;
        // The same reference matches at once; otherwise a length mismatch returns false before any
        // character is read.
        if(text == other) {
            result = true;
        } else if(length != other.length()) {
            result = false;
        } else {
            for(int index = 0; index < length; ++index) {
                char first = text.charAt(index);
                char second = other.charAt(index);
                if(first != second) {
                    // Lowercasing with | 32 and subtracting 'a' maps letters to 0..25. Any other
                    // character wraps to a large char, such as '@' (64 | 32 = 96, minus 97 gives
                    // 65535), so it fails the < 26 test. Differing characters therefore match only
                    // when they are the same letter in opposite case, such as 'A' and 'a' (both
                    // 0).
                    char letterIndex = (char)((first | 32) - 97);
                    if(letterIndex >= 26 || letterIndex != (char)((second | 32) - 97)) {
                        return false;
                    }
                }
            }

            result = true;
        }

        return result;
    }

    @Override
    public void zza(Object target) {
        // Casts target to zzco, with ClassCastException otherwise, and passes it a new zzit built
        // from zzku(1) and the constants 2 and 1003.
        zzco request = (zzco)target;
        zzku config = new zzku(1);
        request.zzj(new zzit(2, config, 1003));
    }

    public void getCornerPath(float angle, float size, ShapePath path) {
        throw null;
    }

    @Override
    public long zza(long value) {
        // Returns its argument unchanged.
        return value;
    }

    static {
        // Runs after the field initializers above, in textual order, and gives the two final
        // fields that have no initializer their values.
        zza_3 = new zzdfm(3);
        zza$3 = new Utils();
    }
}
