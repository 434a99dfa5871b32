/*
 * Each instance wraps one untyped object and casts it to a different type depending on the method
 * called, so an instance only works through the methods that match what it was built with. The Int
 * constructor builds either an ordered set or a map. connected removes routes from that set.
 * encode copies a stream to a file through a pooled buffer. zza_3 reads one string from the
 * application's manifest metadata, and zza chooses an output channel and dispatches by argument
 * count.
 */
package androidx.lifecycle

import android.content.pm.PackageManager
import android.os.BaseBundle
import android.util.Log
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.android.gms.measurement.internal.zzef
import com.google.android.gms.measurement.internal.zzeh
import com.google.android.gms.measurement.internal.zzfi
import com.google.android.gms.measurement.internal.zzfr
import com.google.android.play.core.assetpacks.zzu
import com.google.android.play.core.internal.zzcs
import okhttp3.Route
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// The wrapped object's type depends on which role an instance plays:
// a route set, a byte array pool, an asset pack helper or a log target.
class MethodCallsLogger(@JvmField val calledMethods: Any?) : Encoder<Any>, zzcs {

    /**
     * Type 5 gives the insertion-ordered set that connected casts to; any other value gives a map,
     * which connected's cast cannot accept.
     */
    constructor(type: Int) : this(
        if (type != 5)
            HashMap<Any?, Any?>()
        else LinkedHashSet<Any?>()
    )

    /**
     * Synchronized on this instance because LinkedHashSet is not thread-safe; removing an absent
     * or null route leaves the set unchanged.
     */
    @Synchronized
    fun connected(route: Route?) {
        @Suppress("UNCHECKED_CAST")
        val set = calledMethods as MutableSet<Route?>
        set.remove(route)
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val byteArrayPool = calledMethods as ArrayPool
        // The finally block returns this 64 KiB buffer to the pool on both success and failure.
        val buffer: ByteArray = byteArrayPool.get(65536, ByteArray::class.java)
        var os: OutputStream? = null
        return try {
            os = FileOutputStream(file)
            var read: Int
            // Only the bytes actually read are written, so a final partial read of 1000 bytes
            // writes 1000, not 65536.
            while (stream.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            // Failure is reported by returning false, not by throwing.
            false
        } finally {
            // Closes again when an exception came before the close in the try block; any error
            // from this second close is ignored.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }
            }
            byteArrayPool.put(buffer)
        }
    }

    override fun zza_3(): Any? {
        val context = (calledMethods as zzu).zzb()
        val metaData: BaseBundle?
        metaData = try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package gives null, as does a missing metadata bundle.
            return null
        }
        return if (metaData == null) {
            null
        } else metaData.getString("local_testing_dir")
    }

    fun zza(level: Int, message: String?, args: List<Any?>, preferred: Boolean, useDefault: Boolean) {
        val buffer = (calledMethods as zzfi).buffer
        val channel: zzef
        val monitor: zzeh = (buffer as zzfr).zzm
        zzfr.zzR(monitor)
        // With level 1 the result is zzk and with 4 it is zzl; levels 2 and 5 choose by flags, and
        // any other level, including 3, gives zzj.
        channel = when (level - 1) {
            0 -> monitor.zzk
            // preferred takes priority; useDefault is read only when preferred is false.
            1 -> if (preferred) {
                monitor.zze
            } else if (!useDefault) {
                monitor.zzf
            } else {
                monitor.zzd
            }
            3 -> monitor.zzl
            4 -> if (preferred) {
                monitor.zzh
            } else if (!useDefault) {
                monitor.zzi
            } else {
                monitor.zzg
            }
            else -> monitor.zzj
        }
        // An empty list, or one with more than three arguments, sends only the message and drops
        // the arguments.
        when (args.size) {
            1 -> channel.zzb(args[0], message)
            2 -> channel.zzc(message, args[0], args[1])
            3 -> channel.zzd(message, args[0], args[1], args[2])
            else -> channel.zza(message)
        }
    }
}
