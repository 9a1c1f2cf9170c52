/*
 * Implements many callback interfaces in one class, and the int tag fixed at construction picks
 * the branch inside accept, apply, readFromJson and h. apply turns a Cursor into a list of routes
 * or a single Long, or encodes a payload to bytes. readFromJson parses report records, items or
 * image entries, and h rebuilds objects from Bundles keyed by small integers written in base 36.
 * createExtractor picks a Matroska or fragmented MP4 reader by MIME type, getMinSdkVersion reads
 * the app's minimum SDK, and invoke hands a listener a new object wrapping a PlaybackFault. The
 * tag is the only state.
 */
package app.mapping;

import tracks.FormatGroup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.z_2;

import crash.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import events.SignalRegistry;

public final class TypedCallbacks
        implements EventDatabase.Operation,
        util.ListenerGroup.Event,
        com.google.android.exoplayer2.f_2.a_2,
        tags.TagDecoder.FrameFilter,
        codecs.Processor.Factory,
        versions.VersionInfo.Extractor,
        eventbus.EventSource.Subscriber,
        reportjson.ReportJsonParser.ObjectReader,
        transforms.Transformer,
        plugins.ComponentFactory,
        events.Signals.Begin.Listener,
        events.Signals.Load.Listener,
        events.Signals.Close.Listener,
        events.Signals.Query.Listener {
    /**
     * Read by the switches in accept, apply, readFromJson and h. A value that a switch does not
     * list takes that switch's default branch, so one instance can land in different branches in
     * different methods.
     */
    public final int tag;

    public TypedCallbacks(final int n) {
        tag = n;
    }

    @Override
    public void accept(final Object o) {
        // Tags 26 to 28 return straight away, and every other tag only reads
        // SignalRegistry.Flags.current into a local.
        switch (tag) {
            case 26:
            case 27:
            case 28:
                break;
            default:
                final int current = SignalRegistry.Flags.current;
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.tag) {
            case 0:
                input = (Cursor) input;
                ArrayList records = new ArrayList();

                // Reads rows until moveToNext reports none left, so an empty cursor yields an
                // empty list. Each row becomes one route: column 1 is the name, column 2 is mapped
                // through PriorityCodec as the priority, and column 3 holds the extras.
                while (true) {
                    boolean hasRow = ((Cursor) input).moveToNext();
                    if (!hasRow) {
                        return records;
                    }

                    transport.RouteImpl.Builder builder = transport.Route.builder();
                    builder.setName(((Cursor) input).getString(1));
                    builder.setPriority(priority.PriorityCodec.fromValue(((Cursor) input).getInt(2)));
                    String encodedExtras = ((Cursor) input).getString(3);
                    byte[] extras;
                    // A NULL extras column stays null instead of being decoded. A non-null value
                    // must be Base64 text, since Base64.decode throws IllegalArgumentException on
                    // malformed input.
                    if (encodedExtras == null) {
                        extras = null;
                    } else {
                        extras = Base64.decode(encodedExtras, Base64.DEFAULT);
                    }

                    builder.extras = extras;
                    records.add(builder.build());
                }
            case 1:
                input = (Cursor) input;
                Long value;
                // Only the first row's column 0 is read. With no rows the result is null rather
                // than 0, so callers can tell an absent value from a stored zero.
                if (((Cursor) input).moveToNext()) {
                    value = ((Cursor) input).getLong(0);
                } else {
                    value = null;
                }

                return value;
            default:
                payloads.Payload payload = (payloads.Payload) input;
                // Any tag other than 0 and 1 lands here. The two getClass calls fail fast with a
                // NullPointerException if the payload or the shared STREAM_ENCODER is null.
                payload.getClass();
                encoders.StreamEncoder encoder = protocol.ProtocolEncoders.STREAM_ENCODER;
                encoder.getClass();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // An IOException is ignored, so the result holds whatever bytes the encoder wrote
                // before it failed, possibly none.
                try {
                    encoder.encode(payload, stream);
                } catch (IOException ignored) {
                }

                return stream.toByteArray();
        }
    }

    @Override
    public boolean canUseVideoPlaybackAdaptiveness(int version, int first, int second, int third, int fourth) {
        // Returns false for every combination of arguments.
        return false;
    }

    @Override
    public void invoke(Object event) {
        // The same constructor arguments are used on every call, so each event gets a fresh,
        // identical object wrapping a new PlaybackFault. The value read into flag is not passed
        // on.
        com.google.android.exoplayer2.x_2.b_2 listener = (com.google.android.exoplayer2.x_2.b_2) event;
        int flag = com.google.android.exoplayer2.l_2.f0;
        listener.C(new com.google.android.exoplayer2.j_2(2, new playback.PlaybackFault(1), 1003));
    }

    @Override
    public void onEvent(eventbus.Event event) {
    }

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        // Tags 21 and 22 hand the whole value to ReportJsonParser, and any other tag reads one
        // JSON object into an ImageEntry here.
        switch (this.tag) {
            case 21:
                return reportjson.ReportJsonParser.parseRecord(reader);
            case 22:
                return reportjson.ReportJsonParser.parseItem(reader);
            default:
                encoding.ReportEncoder encoder = reportjson.ReportJsonParser.ENCODER;
                crash.ImageEntry.Builder builder = new crash.ImageEntry.Builder();
                reader.beginObject();

                // Keys are matched by exact name and unknown ones are skipped with skipValue, so
                // extra fields do not break parsing. For example,
                // {"name":"a.so","size":4096,"extra":true} sets name and size and leaves uuid and
                // baseAddress unset on the builder.
                while(reader.hasNext()) {
                    String text = reader.nextName();
                    text.getClass();
                    switch(text) {
                        case "name":
                            text = reader.nextString();
                            if (text == null) {
                                throw new NullPointerException("Null name");
                            }

                            builder.name = text;
                            break;
                        case "size":
                            builder.size = reader.nextLong();
                            break;
                        case "uuid":
                            // The decoded bytes become text in the crash report's charset.
                            byte[] raw = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            builder.uuid = new String(raw, CrashReport.TEXT_CHARSET);
                            break;
                        case "baseAddress":
                            builder.baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                    }
                }

                // endObject consumes the closing brace, so the caller's reader is left just after
                // this object.
                reader.endObject();
                return builder.build();
        }
    }

    @Override
    public plugins.Component createFactory(Context context, plugins.ComponentConfig config) throws Exception {
        // Builds a new DefaultComponent from the given context and config on every call, and
        // nothing is cached.
        return new plugins.DefaultComponent(context, config);
    }

    public chunks.WrappedExtractor createExtractor(int type, Format format, boolean enableFlag, ArrayList formats, extractors.ExtractorHook hook) {
        String mimeType = format.k;
        chunks.WrappedExtractor result;

        extractors.ContainerReader inner = null;
        // Types flagged by MimeTypeRules.isExcluded get no extractor at all, and the caller
        // receives null.
        if (util.MimeTypeRules.isExcluded(mimeType)) {
            result = null;
        } else {

            // Matching is by prefix, so a type with parameters such as "audio/webm; codecs=opus"
            // still selects the Matroska reader. A null type skips this test and, if not excluded
            // above, gets the fragmented reader.
            if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
                inner = new matroska.MatroskaReader(1);
            } else {
                byte flags;
                // enableFlag only switches the flags value between 4 and 0 for FragmentedReader,
                // and the formats list and hook are passed straight through.
                if (enableFlag) {
                    flags = 4;
                } else {
                    flags = 0;
                }

                inner = new mp4.FragmentedReader(flags, null, null, formats, hook);
            }

            // The wrapper holds the chosen reader together with the caller's type and format.
            result = new chunks.WrappedExtractor(inner, type, format);
        }

        return result;
    }

    @Override
    public String getMinSdkVersion(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        String version;
        // For a minSdkVersion of 21 this returns "21". When getApplicationInfo yields null, it
        // returns an empty string instead of throwing.
        if (info != null) {
            version = String.valueOf(info.minSdkVersion);
        } else {
            version = "";
        }

        return version;
    }

    @Override
    public com.google.android.exoplayer2.f_2 h(Bundle bundle) {
        // Every key is Integer.toString(n, 36), and for n from 0 to 4 that is just the digit, so
        // Integer.toString(3, 36) yields "3". A missing key falls back to the default passed to
        // each getter.
        switch (this.tag) {
            case 3: {
                TypedCallbacks itemCreator = com.google.android.exoplayer2.q_2.g;
                // Keys 0 to 4 hold the id, config, metadata, clipping and request. Each missing
                // sub-bundle falls back to a static default of its type, and a present one is
                // rebuilt by that type's static creator.
                String id = bundle.getString(Integer.toString(0, 36), "");
                id.getClass();
                Bundle configBundle = bundle.getBundle(Integer.toString(1, 36));
                com.google.android.exoplayer2.q_2.e_2 config;
                if (configBundle == null) {
                    config = com.google.android.exoplayer2.q_2.e_2.f;
                } else {
                    config = (com.google.android.exoplayer2.q_2.e_2) com.google.android.exoplayer2.q_2.e_2.g.h(configBundle);
                }

                Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                com.google.android.exoplayer2.r_2 metadata;
                if (metadataBundle == null) {
                    metadata = com.google.android.exoplayer2.r_2.G;
                } else {
                    metadata = (com.google.android.exoplayer2.r_2) com.google.android.exoplayer2.r_2.H.h(metadataBundle);
                }

                Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                com.google.android.exoplayer2.q_2.c_2 clipping;
                if (clippingBundle == null) {
                    clipping = com.google.android.exoplayer2.q_2.c_2.g;
                } else {
                    clipping = (com.google.android.exoplayer2.q_2.c_2) com.google.android.exoplayer2.q_2.b_2.f.h(clippingBundle);
                }

                Bundle requestBundle = bundle.getBundle(Integer.toString(4, 36));
                com.google.android.exoplayer2.q_2.h_2 request;
                if (requestBundle == null) {
                    request = com.google.android.exoplayer2.q_2.h_2.c;
                } else {
                    request = (com.google.android.exoplayer2.q_2.h_2) com.google.android.exoplayer2.q_2.h_2.d.h(requestBundle);
                }

                // Constructor order differs from key order, with clipping second and config
                // fourth, so keep both sides in step when adding fields.
                return new com.google.android.exoplayer2.q_2(id, clipping, null, config, metadata, request);
            }
            case 4: {
                com.google.android.exoplayer2.q_2.h_2 defaultRequest = com.google.android.exoplayer2.q_2.h_2.c;
                com.google.android.exoplayer2.q_2.h_2.a_2 requestBuilder = new com.google.android.exoplayer2.q_2.h_2.a_2();
                // Absent keys leave the matching builder field null, since getParcelable,
                // getString and getBundle return null for missing keys.
                requestBuilder.a = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                requestBuilder.b = bundle.getString(Integer.toString(1, 36));
                requestBuilder.c = bundle.getBundle(Integer.toString(2, 36));
                return new com.google.android.exoplayer2.q_2.h_2(requestBuilder);
            }
            case 6: {
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                z_2 rating;
                // Key 0 picks one of four creators, and each receives the whole bundle rather than
                // a sub-bundle. A missing key reads as -1 and, like any value outside 0 to 3,
                // throws IllegalArgumentException.
                switch (ratingType) {
                    case 0:
                        rating = (z_2) com.google.android.exoplayer2.o_2.d.h(bundle);
                        break;
                    case 1:
                        rating = (z_2) com.google.android.exoplayer2.u_2.c.h(bundle);
                        break;
                    case 2:
                        rating = (z_2) com.google.android.exoplayer2.b0_2.d.h(bundle);
                        break;
                    case 3:
                        rating = (z_2) d0_2.d.h(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException(android.support.v4.media.a_2.g("Unknown RatingType: ", ratingType));
                }
                return rating;
            }
            case 7: {
                // Every key has a default, so an empty bundle still builds a period with index 0,
                // position 0, placeholder false and AdSchedule.NONE.
                int index = bundle.getInt(Integer.toString(0, 36), 0);
                long duration = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long position = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean placeholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle scheduleBundle = bundle.getBundle(Integer.toString(4, 36));
                ads.AdSchedule schedule;
                if (scheduleBundle != null) {
                    schedule = (ads.AdSchedule) ads.AdSchedule.FROM_BUNDLE.h(scheduleBundle);
                } else {
                    schedule = ads.AdSchedule.NONE;
                }

                e0_2.b_2 period = new e0_2.b_2();
                period.i(null, null, index, duration, position, schedule, placeholder);
                return period;
            }
            case 8: {
                TypedCallbacks groupCreator = FormatGroup.FROM_BUNDLE;
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                // Key 0 is required, and a missing group bundle throws NullPointerException here
                // before any other field is read.
                groupBundle.getClass();
                FormatGroup group = (FormatGroup) groupCreator.h(groupBundle);
                // Missing arrays are replaced by zero-filled ones sized to the group, so a group
                // of three formats with no key 1 gets support {0, 0, 0}. Arrays that are present
                // are used as given, whatever their length.
                int[] support = (int[]) common.Defaults.firstNonNull(bundle.getIntArray(Integer.toString(1, 36)), new int[group.length]);
                boolean[] selected = (boolean[]) common.Defaults.firstNonNull(bundle.getBooleanArray(Integer.toString(3, 36)), new boolean[group.length]);
                boolean adaptive = bundle.getBoolean(Integer.toString(4, 36), false);
                return new f0_2.a_2(group, adaptive, support, selected);
            }
            case 11: {
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                collect.FixedList formats;
                // Without key 0 the group is built with no formats. Otherwise each bundle in the
                // list is converted through Format.H, and the id under key 1 defaults to an empty
                // string.
                if (formatBundles == null) {
                    collect.FixedCollection.Marker marker = collect.FixedCollection.MARKER;
                    formats = collect.ArrayBackedList.EMPTY;
                } else {
                    formats = util.BundleLists.fromBundleList(Format.H, formatBundles);
                }

                String id = bundle.getString(Integer.toString(1, 36), "");
                return new FormatGroup(id, (Format[]) formats.toArray(new Format[0]));
            }
            case 12: {
                ads.AdSchedule none = ads.AdSchedule.NONE;
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
                ads.AdSchedule.Group[] groups;
                if (groupBundles == null) {
                    groups = new ads.AdSchedule.Group[0];
                } else {
                    groups = new ads.AdSchedule.Group[groupBundles.size()];
                    // Groups are rebuilt in list order, so entry i of the stored list becomes
                    // index i of the array. A missing list gives a zero-length array.
                    for (int index = 0; index < groupBundles.size(); index++) {
                        groups[index] = (ads.AdSchedule.Group) ads.AdSchedule.Group.FROM_BUNDLE.h((Bundle) groupBundles.get(index));
                    }
                }

                // Start defaults to 0 and count to 0, since getInt without a default returns 0 for
                // a missing key.
                long start = bundle.getLong(Integer.toString(2, 36), 0L);
                long duration = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                int count = bundle.getInt(Integer.toString(4, 36));
                return new ads.AdSchedule(null, groups, start, duration, count);
            }
            case 15: {
                int groupIndex = bundle.getInt(Integer.toString(0, 36), -1);
                int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                int type = bundle.getInt(Integer.toString(2, 36), -1);
                boolean valid;
                // valid is true only when both the group index and the type are present and
                // non-negative, because a missing key reads as -1.
                if (groupIndex >= 0 && type >= 0) {
                    valid = true;
                } else {
                    valid = false;
                }

                androidx.activity.n_2.v(valid);
                // Key 1 is required, and a missing index array throws NullPointerException. The
                // constructor takes the type before the indices, although they are stored under
                // keys 2 and 1.
                trackIndices.getClass();
                return new selection.TrackChooser.Choice(groupIndex, type, trackIndices);
            }
            case 16: {
                int first = bundle.getInt(Integer.toString(0, 36), -1);
                int second = bundle.getInt(Integer.toString(1, 36), -1);
                // The three ints default to -1 when absent, and the byte array under key 3 is
                // passed as null when missing.
                return new video.ColorSpec(first, second, bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
            }
            default: {
                // Rotation is stored under key 2 and the ratio under key 3, but the constructor
                // takes the ratio first. An empty bundle yields FrameSize(0, 0, 1.0F, 0).
                int width = bundle.getInt(Integer.toString(0, 36), 0);
                int height = bundle.getInt(Integer.toString(1, 36), 0);
                int rotation = bundle.getInt(Integer.toString(2, 36), 0);
                float ratio = bundle.getFloat(Integer.toString(3, 36), 1.0F);
                return new video.FrameSize(width, height, ratio, rotation);
            }
        }
    }

    @Override
    public void release() {
    }
}
