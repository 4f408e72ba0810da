/*
 * Rebuilds objects of many unrelated Parcelable types from a Parcel, picking the target class by
 * the integer given at construction. newArray and createFromParcel branch on the same type number,
 * so an instance builds and stores one class, and every number outside 0 to 28 falls to the zzae
 * branch in both. Most branches read values by position and must match the writer's order exactly.
 * Cases 22, 23, 26 and the default branch instead walk id-tagged fields through MetadataReader up
 * to an end offset, skipping ids they do not handle.
 */
package app.model

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import androidx.versionedparcelable.ParcelImpl
import resultreceiver.ResultCallback
import resultreceiver.ResultCallbackProxy
import resultreceiver.ResultCodes
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzon
import com.google.common.collect.ImmutableList
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import com.zalvevel.remotecontrol.tv.model.castmedia.Album
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import parcelreader.MetadataReader
import java.io.File

/**
 * The type number is the only state and never changes, so ParcelCreator(3), for example, always
 * yields PrivFrame objects and PrivFrame arrays.
 */
class ParcelCreator(val type : Int) : Parcelable.Creator<Any> {
    override fun newArray(size: Int): Array<Any> {
        // arrayOfNulls keeps the concrete element class at runtime, so type 3 with size 2 gives a
        // two-slot PrivFrame array filled with nulls; the cast to Array<Any> only changes the
        // static type, since JVM arrays are covariant.
        return when(type){
            0 -> arrayOfNulls<GeobFrame>(size)
            1 -> arrayOfNulls<InternalFrame>(size)
            2 -> arrayOfNulls<MlltFrame>(size)
            3 -> arrayOfNulls<PrivFrame>(size)
            4 -> arrayOfNulls<TextInformationFrame>(size)
            5 -> arrayOfNulls<UrlLinkFrame>(size)
            6 -> arrayOfNulls<MotionPhotoMetadata>(size)
            7 -> arrayOfNulls<SmtaMetadataEntry>(size)
            8 -> arrayOfNulls<PrivateCommand>(size)
            9 -> arrayOfNulls<SpliceInsertCommand>(size)
            10 -> arrayOfNulls<SpliceNullCommand>(size)
            11 -> arrayOfNulls<SpliceScheduleCommand>(size)
            12 -> arrayOfNulls<TimeSignalCommand>(size)
            13 -> arrayOfNulls<ParcelImpl>(size)
            14 -> arrayOfNulls<VorbisComment>(size)
            15 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            16 -> arrayOfNulls<MediaDescriptionCompat>(size)
            17 -> arrayOfNulls<MediaMetadataCompat>(size)
            18 -> arrayOfNulls<RatingCompat>(size)
            19 -> arrayOfNulls<ChannelIPTV>(size)
            20 -> arrayOfNulls<PlayListIPTV>(size)
            21 -> arrayOfNulls<ResultReceiver>(size)
            22 -> arrayOfNulls<AdManagerAdViewOptions>(size)
            23 -> arrayOfNulls<PublisherAdViewOptions>(size)
            24 -> arrayOfNulls<Album>(size)
            25 -> arrayOfNulls<MediaModel>(size)
            26 -> arrayOfNulls<zzl>(size)
            27 -> arrayOfNulls<ActivityResult>(size)
            28 -> arrayOfNulls<IntentSenderRequest>(size)
            else -> {
                // Any type number not listed above, including negatives and values over 28, lands
                // here, matching the default branch of createFromParcel.
                arrayOfNulls<zzae>(size)
            }
        } as Array<Any>
    }

    /**
     * Reads one object starting at the current parcel position and leaves the position just after
     * it; a branch that reads more or fewer values than were written misaligns every later read
     * from the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when(type){
            0 -> GeobFrame(parcel)
            1 -> InternalFrame(parcel)
            2 -> MlltFrame(parcel)
            3 -> PrivFrame(parcel)
            // Reads a required string (a null throws from !!), an optional string, then a string
            // array copied into an immutable list; a null array also throws.
            4 -> TextInformationFrame(
                parcel.readString()!!, parcel.readString(),
                ImmutableList.copyOf(parcel.createStringArray()!!)
            )
            5 -> UrlLinkFrame(parcel)
            6 -> MotionPhotoMetadata(parcel)
            7 -> SmtaMetadataEntry(parcel)
            8 -> PrivateCommand(parcel)
            9 -> SpliceInsertCommand(parcel)
            // Nothing is read for this type, so the parcel position does not move.
            10 -> SpliceNullCommand()
            11 -> SpliceScheduleCommand(parcel)
            12 -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
            13 -> ParcelImpl(parcel)
            14 -> VorbisComment(parcel)
            15 -> MediaBrowserCompat.MediaItem(parcel)
            // The bytes are decoded by the platform MediaDescription CREATOR and then converted,
            // so the data must be in the platform layout.
            16 -> MediaDescriptionCompat.fromMediaDescription((MediaDescription.CREATOR.createFromParcel(parcel)))
            17 -> MediaMetadataCompat(parcel)
            18 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            // Booleans are carried as ints, so a final int of 1 (or any non-zero value) gives true
            // and 0 gives false.
            19 -> ChannelIPTV(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // Reads a long, a string, an int, two strings and a boolean-as-int, in that order.
            20 -> PlayListIPTV(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            21 -> {
                val resultReceiver = ResultReceiver()
                // A null binder leaves mReceiver null instead of failing.
                val readStrongBinder: IBinder? = parcel.readStrongBinder()
                // Static read that triggers class initialization
                @Suppress("UNUSED_VARIABLE")
                val transactionCode = ResultCodes.TRANSACTION_SEND
                // queryLocalInterface returns the callback object itself when the binder belongs
                // to this process, so calls skip IPC; otherwise it gives null, or an object that
                // as? turns into null, and a ResultCallbackProxy wrapping the raw binder forwards
                // the calls.
                resultReceiver.mReceiver =
                    if (readStrongBinder == null) null else // this is already a class instance of ResultCallback
                        readStrongBinder.queryLocalInterface(ResultCallback.DESCRIPTOR) as? ResultCallback // or AIDL interface proxy implementation
                        ?: ResultCallbackProxy().also { it.remote = readStrongBinder }
                resultReceiver
            }
            22 -> {
                // The returned offset marks where this object's fields stop; because the loop runs
                // until that offset, fields may arrive in any order and an id seen twice keeps its
                // last value.
                val end = MetadataReader.readObjectHeader(parcel)
                // These defaults remain when an id is absent: false for the flag and null for the
                // binder.
                var flag = false
                var binder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Int.toChar keeps only the low 16 bits of the header, which are the field id
                    // compared below; for example, a header whose low half is 2 goes to the binder
                    // read, and the full header is still passed to each reader.
                    when (header.toChar()) {
                        '\u0001' -> {
                            flag = MetadataReader.readBoolean(parcel, header)
                        }
                        '\u0002' -> {
                            binder = MetadataReader.readBinder(parcel, header)
                        }
                        else -> {
                            // Unhandled ids are skipped rather than rejected, so extra fields from
                            // the writer do not stop parsing.
                            MetadataReader.skipField(parcel, header)
                        }
                    }
                }
                // Runs once the position has reached or passed end, to check the final position
                // against that offset.
                MetadataReader.ensureAtEnd(parcel, end)
                AdManagerAdViewOptions(flag, binder)
            }
            23 -> {
                // Same tagged layout as case 22, plus id 3 for another binder; each binder that is
                // not present stays null.
                var thirdBinder: IBinder? = null
                val end = MetadataReader.readObjectHeader(parcel)
                var flag = false
                var secondBinder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            flag = MetadataReader.readBoolean(parcel, header)
                        }
                        '\u0002' -> {
                            secondBinder = MetadataReader.readBinder(parcel, header)
                        }
                        '\u0003' -> {
                            thirdBinder = MetadataReader.readBinder(parcel, header)
                        }
                        else -> {
                            MetadataReader.skipField(parcel, header)
                        }
                    }
                }
                MetadataReader.ensureAtEnd(parcel, end)
                PublisherAdViewOptions(flag, secondBinder, thirdBinder)
            }
            // A presence int comes before the nested MediaModel: non-zero means one follows and is
            // decoded in place, zero passes null. The last int is read only after that, so the
            // presence int must match what was written.
            24 -> Album(
                parcel.readLong(), parcel.readString(),
                if (parcel.readInt() != 0) MediaModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt()
            )
            // Reads a long, a nested parcelable using MediaModel's class loader, a string, then a
            // Java-serialized value cast to File?; a serialized value that is not a File throws
            // ClassCastException.
            25 -> MediaModel(parcel.readLong(), parcel.readParcelable(MediaModel::class.java.classLoader), parcel.readString(), parcel.readSerializable() as File?)
            26 -> {
                val end = MetadataReader.readObjectHeader(parcel)
                // Ids 2 to 10 fill the constructor arguments in id order, with defaults of false,
                // null, 0f and 0 when absent; id 1 and ids above 10 are skipped.
                var field2 = false
                var field3 = false
                var field5 = false
                var text: String? = null
                var value = 0f
                var count = 0
                var field8 = false
                var field9 = false
                var field10 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> {
                            field2 = MetadataReader.readBoolean(parcel, header)
                        }
                        '\u0003' -> {
                            field3 = MetadataReader.readBoolean(parcel, header)
                        }
                        '\u0004' -> {
                            text = MetadataReader.readString(parcel, header)
                        }
                        '\u0005' -> {
                            field5 = MetadataReader.readBoolean(parcel, header)
                        }
                        '\u0006' -> {
                            value = MetadataReader.readFloat(parcel, header)
                        }
                        '\u0007' -> {
                            count = MetadataReader.readInt(parcel, header)
                        }
                        '\b' -> {
                            field8 = MetadataReader.readBoolean(parcel, header)
                        }
                        '\t' -> {
                            field9 = MetadataReader.readBoolean(parcel, header)
                        }
                        '\n' -> {
                            field10 = MetadataReader.readBoolean(parcel, header)
                        }
                        else -> {
                            MetadataReader.skipField(parcel, header)
                        }
                    }
                }
                MetadataReader.ensureAtEnd(parcel, end)
                zzl(field2, field3, text, field5, value, count, field8, field9, field10)
            }
            27 -> ActivityResult(parcel)
            // The IntentSender is required and !! throws when it was written as null, while the
            // Intent may be null; the two trailing ints are read after both parcelables.
            28 -> IntentSenderRequest(
                parcel.readParcelable<IntentSender>(
                    IntentSender::class.java.classLoader
                )!!, parcel.readParcelable(Intent::class.java.classLoader),
                parcel.readInt(), parcel.readInt()
            )
            else -> {
                // Ids 2 to 12 fill eleven constructor arguments. Each variable is named by its id,
                // and the constructor takes them in id order, so the value under id 11 becomes the
                // tenth argument.
                val end = MetadataReader.readObjectHeader(parcel)
                var long5 = 0L
                var flag6 = false
                var string2: String? = null
                var string3: String? = null
                var long11 = 0L
                var long9 = 0L
                var zzonValue: zzon? = null
                var string7: String? = null
                var zzbf12: zzbf? = null
                var zzbf8: zzbf? = null
                var zzbf10: zzbf? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> {
                            string2 = MetadataReader.readString(parcel, header)
                        }
                        '\u0003' -> {
                            string3 = MetadataReader.readString(parcel, header)
                        }
                        '\u0004' -> {
                            // Nested objects are decoded through the given CREATOR; the cast to a
                            // nullable type accepts null, so an absent or null nested value leaves
                            // the variable null.
                            zzonValue = MetadataReader.readParcelable(parcel, header, (zzon.CREATOR )) as zzon?
                        }
                        '\u0005' -> {
                            long5 = MetadataReader.readLong(parcel, header)
                        }
                        '\u0006' -> {
                            flag6 = MetadataReader.readBoolean(parcel, header)
                        }
                        '\u0007' -> {
                            string7 = MetadataReader.readString(parcel, header)
                        }
                        '\b' -> {
                            // Ids 8, 10 and 12 all decode through the zzbf CREATOR but fill
                            // separate arguments, so swapping their ids on the writing side
                            // silently reorders them.
                            zzbf8 = MetadataReader.readParcelable(parcel, header, (zzbf.CREATOR )) as zzbf?
                        }
                        '\t' -> {
                            long9 = MetadataReader.readLong(parcel, header)
                        }
                        '\n' -> {
                            zzbf10 = MetadataReader.readParcelable(parcel, header, (zzbf.CREATOR )) as zzbf?
                        }
                        '\u000b' -> {
                            long11 = MetadataReader.readLong(parcel, header)
                        }
                        '\u000c' -> {
                            zzbf12 = MetadataReader.readParcelable(parcel, header, (zzbf.CREATOR )) as zzbf?
                        }
                        else -> {
                            MetadataReader.skipField(parcel, header)
                        }
                    }
                }
                // Runs after the last field, once the position has reached or passed end, and
                // checks it against that offset before the object is built.
                MetadataReader.ensureAtEnd(parcel, end)
                zzae(string2, string3, zzonValue, long5, flag6, string7, zzbf8, long9, zzbf10, long11, zzbf12)
            }
        }
    }
}
